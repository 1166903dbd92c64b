/*
 * Records one expense against a vehicle chassis as a row in gastos_vehiculo. The constructor keeps
 * the tipo, usuario and tipogasto given by the caller, and all three go unchanged into every row
 * this dialog inserts. guardar parses the amount and requires a chassis and a positive amount. It
 * then inserts through the shared static DB statement, which has to be opened with DB.conecta
 * before executeSqlPs and released with DB.desconecta in finally.
 */
package formularios;

import Util.FormSimple;

import Util.utGen;

import java.awt.Dialog;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.DB;

/** Gasto sobre un vehiculo (chasis, detalle, monto en guaranies) en gastos_vehiculo, con el tipo y el tipo de gasto dados. */
public class FormVehiculoGasto extends JDialog {

    private final int tipo;
    private final int usuario;
    private final int tipogasto;
    private final utGen ut = new utGen();
    private final JTextField txtChasis = new JTextField();
    private final JTextField txtDetalle = new JTextField();
    private final JTextField txtMonto = new JTextField();
    private final JButton btnGuardar = new JButton("GUARDAR");
    private final JButton btnSalir = new JButton("SALIR");

    public FormVehiculoGasto(Dialog parent, boolean modal, int tipo, int usuario, int tipogasto) {
        super(parent, "GASTO VEHICULO", modal);
        this.tipo = tipo;
        this.usuario = usuario;
        this.tipogasto = tipogasto;
        FormSimple.armar(this, btnGuardar, this::guardar, btnSalir,
                "CHASIS:", txtChasis, "DETALLE:", txtDetalle, "MONTO:", txtMonto);
        setSize(450, 170);
        setLocationRelativeTo(parent);
    }

    private void guardar() {
        // An empty field is taken as 0 without calling cambNumero, so it fails the check below
        // just like a zero or negative amount.
        double monto = txtMonto.getText().trim().isEmpty() ? 0 : ut.cambNumero(txtMonto.getText().trim());
        if (txtChasis.getText().trim().isEmpty() || monto <= 0) {
            JOptionPane.showMessageDialog(this, "Favor completar chasis y monto!!!");
            return;
        }
        try {
            DB.conecta();
            // The six placeholders are, in order, chasis, detalle, monto, tipogasto, tipo and
            // usuario, so the setter indexes below must follow this column order. The date comes
            // from now() on the database, and currency, state, expense code and repuestos are
            // fixed at 0.
            DB.executeSqlPs("insert into gastos_vehiculo (gv_vehiculo, gv_detalle, gv_fecha, gv_monto, gv_moneda, gv_estado, gv_codigogasto, "
                    + "gv_codigotipogasto, gv_repuestos, gv_tipo, gv_usuario) values (?, ?, now(), ?, 0, 0, 0, ?, 0, ?, ?)");
            DB.stmt.setString(1, txtChasis.getText().trim().toUpperCase());
            DB.stmt.setString(2, txtDetalle.getText().trim().toUpperCase());
            DB.stmt.setDouble(3, monto);
            DB.stmt.setInt(4, tipogasto);
            DB.stmt.setInt(5, tipo);
            DB.stmt.setInt(6, usuario);
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(this, "Gasto guardado!!!");
            // The dialog closes only after executeUpdate returns; on an exception it stays open
            // with the data still typed.
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al guardar el gasto !!! " + e.getMessage());
        } finally {
            // desconecta runs after success and after failure, including when conecta itself
            // threw.
            DB.desconecta();
        }
    }
}
