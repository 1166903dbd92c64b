package formularios.Repuestos;

import Util.TableModel;
import Util.utGen;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.DB;

/**
 * Repuestos con stock, filtrados por codigo o descripcion mientras se escribe; el elegido (doble clic o ENTER)
 * pasa a FormVentaRepuesto.buscarPro. origen 0: la venta de repuestos.
 */
public class FormStockListaVentaRepuesto extends JDialog {

    private final int origen;
    private final utGen ut = new utGen();
    private final JTextField txtBuscar = new JTextField();
    private final TableModel modelo = new TableModel();
    private final JTable tabla = new JTable(modelo);

    public FormStockListaVentaRepuesto(Frame parent, boolean modal, int origen) {
        super(parent, "REPUESTOS EN STOCK", modal);
        this.origen = origen;
        modelo.setColumnIdentifiers(new Object[]{"CODIGO", "DESCRIPCION", "STOCK", "PRECIO"});
        getContentPane().add(txtBuscar, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tabla), BorderLayout.CENTER);
        txtBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    tabla.requestFocus();
                } else {
                    buscar();
                }
            }
        });
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    elegir();
                }
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    e.consume();
                    elegir();
                }
            }
        });
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(700, 400);
        setLocationRelativeTo(null);
        buscar();
    }

    private void buscar() {
        modelo.setRowCount(0);
        String texto = "%" + txtBuscar.getText().trim() + "%";
        try {
            DB.conecta();
            DB.executeSqlPs("select trim(prr_codigo) prr_codigo, trim(prr_descripcion) prr_descripcion, prr_stock, prr_venta1 "
                    + "from productos_repuesto where prr_borrado = 0 and prr_stock > 0 and (prr_codigo ilike ? or prr_descripcion ilike ?) "
                    + "order by prr_descripcion limit 100");
            DB.stmt.setString(1, texto);
            DB.stmt.setString(2, texto);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                modelo.addRow(new Object[]{DB.resultset.getString("prr_codigo"), DB.resultset.getString("prr_descripcion"),
                    ut.cambDecimal(DB.resultset.getDouble("prr_stock")), ut.cambDecimal(DB.resultset.getDouble("prr_venta1"))});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void elegir() {
        int fila = tabla.getSelectedRow();
        if (fila >= 0) {
            dispose();
            FormVentaRepuesto.buscarPro((String) modelo.getValueAt(fila, 0));
        }
    }
}
