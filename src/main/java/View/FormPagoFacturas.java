/*
 * Dialog for entering other cash income. The caller sets the income type and amount with
 * pasarMonto and the user with Login, and GUARDAR inserts one otros_ingresos row dated today. The
 * static flag FormNewListadoVentaRepuesto.actualizar is 0 from construction and becomes 1 only
 * after a successful insert, so the listing can tell whether to mark its sales paid.
 */
package View;

import Util.FormSimple;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import formularios.Repuestos.FormNewListadoVentaRepuesto;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;

/**
 * Otro ingreso de caja (tabla otros_ingresos) del tipo y monto que pasa quien lo abre. Al guardar deja
 * FormNewListadoVentaRepuesto.actualizar = 1, para que el listado marque pagadas las ventas elegidas.
 */
public class FormPagoFacturas extends JDialog implements InterfaceSeguridad {

    private final utGen ut = new utGen();
    private int usuario = 0;
    /**
     * Income type from pasarMonto; it stays 0 if pasarMonto is never called.
     */
    private int tipo = 0;
    private final JLabel lblTipo = new JLabel();
    /**
     * Prefilled with "0" as the invoice number.
     */
    private final JTextField txtFactura = new JTextField("0", 15);
    private final JTextField txtDetalle = new JTextField(25);
    private final JComboBox<String> cmbMoneda = new JComboBox<>(new String[]{"1 - GUARANIES", "2 - DOLARES"});
    private final JTextField txtMonto = new JTextField(12);
    private final JButton btnGuardar = new JButton("GUARDAR");
    private final JButton btnCancelar = new JButton("CANCELAR");

    public FormPagoFacturas(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        // Reset on every open, so a 1 left by an earlier dialog cannot count as this save.
        FormNewListadoVentaRepuesto.actualizar = 0;
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        setTitle("OTROS INGRESOS");
        FormSimple.armar(this, btnGuardar, this::guardar, btnCancelar, "TIPO DE INGRESO:", lblTipo,
                "FACTURA:", txtFactura, "DETALLE:", txtDetalle, "MONEDA:", cmbMoneda, "MONTO:", txtMonto);
        pack();
    }

    public void pasarMonto(int tipo, String monto) {
        this.tipo = tipo;
        // The label shows only the numeric type, and the user cannot edit it.
        lblTipo.setText(String.valueOf(tipo));
        txtMonto.setText(monto);
    }

    private void guardar() {
        String sql = "insert into otros_ingresos (oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, "
                + "oi_operacion, oi_caja) values (?, ?, to_timestamp(?, 'dd/MM/yyyy'), ?, ?, ?, ?, 0, 0)";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, txtFactura.getText().trim());
            ps.setString(2, txtDetalle.getText().trim().toUpperCase());
            // Expects fechaActual to return text in dd/MM/yyyy to match the to_timestamp pattern.
            ps.setString(3, ut.fechaActual());
            ps.setDouble(4, ut.cambNumero(txtMonto.getText().trim()));
            ps.setInt(5, tipo);
            ps.setInt(6, cmbMoneda.getSelectedIndex() + 1);
            ps.setInt(7, usuario);
            ps.executeUpdate();
            // Set only after executeUpdate returns, so any failure leaves the flag at 0.
            FormNewListadoVentaRepuesto.actualizar = 1;
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the dialog stays open with the error shown, so the user can correct the
            // data and retry.
            JOptionPane.showMessageDialog(this, "ERROR! " + e.getMessage());
        }
    }

    /**
     * Only the user number is used; the login flag and the UsuarioVO are not.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }
}
