package View;

import Util.TableModel;

import formularios.Repuestos.FormVentaRepuesto;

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
 * Busqueda de vehiculos por chasis, marca o modelo; el elegido (doble clic o ENTER) pasa a
 * FormVentaRepuesto.pasarChasis. modo: 0 desde la tecla F3 del chasis, 1 desde el boton de agregar chasis.
 */
public class FBuscaVehiculos extends JDialog {

    private final int modo;
    private final JTextField txtBuscar = new JTextField();
    private final TableModel modelo = new TableModel();
    private final JTable tabla = new JTable(modelo);

    public FBuscaVehiculos(Frame parent, boolean modal, int modo) {
        super(parent, "BUSCAR VEHICULOS", modal);
        this.modo = modo;
        modelo.setColumnIdentifiers(new Object[]{"CHASIS", "DETALLE"});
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
        setSize(650, 400);
        buscar();
    }

    private void buscar() {
        modelo.setRowCount(0);
        String texto = "%" + txtBuscar.getText().trim() + "%";
        try {
            DB.conecta();
            DB.executeSqlPs("SELECT trim(pro_codori) AS chasis, trim(mar_descripcion) || ' ' || trim(mo_descripcion) || ' ' || "
                    + "trim(anfa_descripcion) || ' ' || trim(co_descripcion) || case when ve_chapanro = '' then '' else ' CHAPA: ' || ve_chapanro end AS detalle "
                    + "FROM productos JOIN vehiculo ON pro_codori = ve_nrochasis JOIN modelo ON ve_modelo = mo_cod "
                    + "JOIN color ON ve_color = co_cod JOIN anfabricacion ON ve_anfabricacion = anfa_cod JOIN marca ON ve_marca = mar_cod "
                    + "WHERE pro_codori ilike ? OR mar_descripcion ilike ? OR mo_descripcion ilike ? ORDER BY pro_codori LIMIT 100");
            for (int i = 1; i <= 3; i++) {
                DB.stmt.setString(i, texto);
            }
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                modelo.addRow(new Object[]{DB.resultset.getString("chasis"), DB.resultset.getString("detalle")});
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
            FormVentaRepuesto.pasarChasis((String) modelo.getValueAt(fila, 0), (String) modelo.getValueAt(fila, 1));
            dispose();
        }
    }
}
