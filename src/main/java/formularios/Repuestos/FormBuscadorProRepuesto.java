/*
 * Each key released in the search field runs DAOProductos_repuesto.buscarPorPalabras again with
 * the whole text and refills the grid, while the Down arrow moves focus to the first row instead.
 * Enter or a double click on a row calls elegir, which closes the dialog. Only when tipo is 0 does
 * elegir first send the trimmed code to AdministrarProductosRepuesto.pasarID; any other tipo just
 * closes.
 */
package formularios.Repuestos;

import Controler.DAOProductos_repuesto;

import Model.Productos_repuestoVO;

import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Busca repuestos por palabras de su descripcion o codigo. Enter o doble click en una fila la elige:
 * con tipo 0 (llamado desde el catalogo) su codigo de barra va a AdministrarProductosRepuesto.pasarID.
 */
public class FormBuscadorProRepuesto extends JDialog {

    private final int tipo;
    private final JTextField txtBuscar = new JTextField(40);
    private final TableModel modelo = new TableModel();
    private final JTable tabla = new JTable(modelo);
    private final utGen ut = new utGen();

    public FormBuscadorProRepuesto(JDialog parent, boolean modal, int tipo) {
        super(parent, "BUSCAR REPUESTO", modal);
        this.tipo = tipo;
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION", "STOCK", "PRECIO VENTA"});
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.getColumnModel().getColumn(1).setPreferredWidth(400);
        txtBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                // keyReleased fires for every key, including Shift and the arrows, so any key
                // other than Down with rows present starts a new search; Down on an empty grid
                // also searches.
                if (evt.getKeyCode() == KeyEvent.VK_DOWN && modelo.getRowCount() > 0) {
                    tabla.requestFocus();
                    // Selecting row 0 as focus moves means an immediate Enter chooses the first
                    // result.
                    tabla.setRowSelectionInterval(0, 0);
                } else {
                    buscar();
                }
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consuming the event stops JTable's own Enter action, which would move the
                    // selection to the next row, so elegir reads the row the user was on.
                    evt.consume();
                    elegir();
                }
            }
        });
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    elegir();
                }
            }
        });
        JPanel arriba = new JPanel(new FlowLayout(FlowLayout.LEFT));
        arriba.add(new JLabel("BUSCAR:"));
        arriba.add(txtBuscar);
        getContentPane().add(arriba, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tabla), BorderLayout.CENTER);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(800, 450);
        setLocationRelativeTo(parent);
    }

    private void buscar() {
        modelo.setRowCount(0);
        for (Productos_repuestoVO p : DAOProductos_repuesto.buscarPorPalabras(txtBuscar.getText())) {
            // Stock and price go in as display text from cambDecimal; the code is stored as
            // returned, and elegir turns it into text with toString().trim().
            modelo.addRow(new Object[]{p.getPrr_codigo(), p.getPrr_descripcion(), ut.cambDecimal(p.getPrr_stock()),
                ut.cambDecimal(p.getPrr_venta1())});
        }
    }

    private void elegir() {
        int fila = tabla.getSelectedRow();
        // With no row selected, nothing happens and the dialog stays open.
        if (fila >= 0) {
            if (tipo == 0) {
                AdministrarProductosRepuesto.pasarID(modelo.getValueAt(fila, 0).toString().trim());
            }
            dispose();
        }
    }
}
