/*
 * Lists up to 100 parts sales that are not marked deleted, newest first, filtered by date and by
 * cedula or client name, and reprints the chosen one. The constructor puts today's date in the
 * date field and runs buscar at once; Enter in either field and the BUSCAR button run it again.
 * reimprimir loads the header and details of the selected sale through the DAO classes and passes
 * them, with the client name, to imprimir on the parent FormVentaRepuesto, so the dialog needs
 * that parent.
 */
package formularios.Repuestos;

import Controler.DAOVentarepuesto_cab;
import Controler.DAOVentarepuesto_det;

import Util.TableModel;
import Util.utGen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.DB;

/** Ventas de repuestos ya hechas, por fecha o por cliente; REIMPRIMIR vuelve a imprimir el recibo de la elegida. */
public class FormBusMovimientosVentasRepuesto extends JDialog {

    private final FormVentaRepuesto venta;
    private final utGen ut = new utGen();
    private final JTextField txtFecha = new JTextField(8);
    private final JTextField txtCliente = new JTextField(15);
    private final JButton btnBuscar = new JButton("BUSCAR");
    private final JButton btnReimprimir = new JButton("REIMPRIMIR");
    private final TableModel modelo = new TableModel();
    private final JTable tabla = new JTable(modelo);

    public FormBusMovimientosVentasRepuesto(FormVentaRepuesto parent, boolean modal) {
        super(parent, "REIMPRIMIR VENTAS", modal);
        venta = parent;
        // reimprimir reads the code from column 0 and the client name from column 3, so these
        // positions must stay as they are.
        modelo.setColumnIdentifiers(new Object[]{"NRO", "FECHA", "CEDULA", "CLIENTE", "TOTAL", "MONEDA"});
        JPanel filtros = new JPanel(new FlowLayout(FlowLayout.LEFT));
        filtros.add(new JLabel("FECHA:"));
        filtros.add(txtFecha);
        filtros.add(new JLabel("CLIENTE:"));
        filtros.add(txtCliente);
        filtros.add(btnBuscar);
        filtros.add(btnReimprimir);
        getContentPane().add(filtros, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tabla), BorderLayout.CENTER);
        txtFecha.setText(ut.fechaActual());
        txtFecha.addActionListener(e -> buscar());
        txtCliente.addActionListener(e -> buscar());
        btnBuscar.addActionListener(e -> buscar());
        btnReimprimir.addActionListener(e -> reimprimir());
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(750, 400);
        setLocationRelativeTo(parent);
        buscar();
    }

    /** Fecha dd/MM/yyyy (vacia: todas) y cedula o nombre del cliente (vacio: todos). */
    private void buscar() {
        modelo.setRowCount(0);
        try {
            DB.conecta();
            // The left join keeps sales whose cedula has no client row, and their name becomes a
            // blank. Both cedulas are trimmed before comparing, so padding on either side does not
            // stop a match.
            DB.executeSqlPs("select ver_codigo, ver_fecha, trim(ver_cedula) ver_cedula, trim(coalesce(cli_nombre, '')) || ' ' || trim(coalesce(cli_apelli, '')) cliente, "
                    + "ver_total, ver_moneda from ventarepuesto_cab left join clientes on trim(cli_cedula) = trim(ver_cedula) "
                    + "where ver_borrado = 0 and (? = '' or ver_fecha = ?) "
                    + "and (ver_cedula ilike ? or coalesce(cli_nombre, '') || ' ' || coalesce(cli_apelli, '') ilike ?) order by ver_codigo desc limit 100");
            String fecha = txtFecha.getText().trim();
            // The % on both sides together with ilike makes this a case-insensitive substring
            // match, and an empty field gives "%%", which matches any non-null text.
            String cliente = "%" + txtCliente.getText().trim() + "%";
            DB.stmt.setString(1, fecha);
            DB.stmt.setString(2, fecha);
            DB.stmt.setString(3, cliente);
            DB.stmt.setString(4, cliente);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                modelo.addRow(new Object[]{DB.resultset.getInt("ver_codigo"), DB.resultset.getString("ver_fecha"),
                    DB.resultset.getString("ver_cedula"), DB.resultset.getString("cliente").trim(),
                    ut.cambDecimal(DB.resultset.getDouble("ver_total")), DB.resultset.getInt("ver_moneda") == 1 ? "GUARANIES" : "DOLARES"});
            }
        } catch (Exception e) {
            // Errors are only printed; the grid keeps whatever rows were added before the failure,
            // and finally still disconnects.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void reimprimir() {
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar una venta!!!");
            return;
        }
        // The table sets no sorter, so the view row from getSelectedRow also indexes the model
        // directly.
        int codigo = (Integer) modelo.getValueAt(fila, 0);
        venta.imprimir(DAOVentarepuesto_cab.buscaVentarepuesto_cab(codigo), DAOVentarepuesto_det.listar(codigo),
                (String) modelo.getValueAt(fila, 3));
    }
}
