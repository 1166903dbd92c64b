/*
 * Dialog for entering a cash expense. Expense types are loaded from tip_gasto into a combo when it
 * opens. The caller may prefill the amount with pasarMonto and set the user with Login. GUARDAR
 * builds a GastoVO and hands it to DAOGasto.alta. The dialog closes only when alta reports
 * success, so after a failed save the entry stays on screen.
 */
package View;

import Util.FormSimple;

import Controler.DAOGasto;

import Model.GastoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import jdbc.Conexion;

/** Carga de un gasto de caja (DAOGasto) por el monto que pasa quien lo abre. */
public class FormGasto extends JDialog implements InterfaceSeguridad {

    private final utGen ut = new utGen();
    /**
     * Stays 0 unless Login is called before saving; it is stored as the expense's user.
     */
    private int usuario = 0;
    private final JComboBox<String> cmbTipoDeGasto = new JComboBox<>();
    /**
     * Index 0 is guaranies and index 1 is dollars; guardar stores index + 1 as the currency code.
     */
    private final JComboBox<String> cmbMoneda = new JComboBox<>(new String[]{"1 - GUARANIES", "2 - DOLARES"});
    private final JTextField txtMonto = new JTextField(12);
    private final JTextField txtMotivo = new JTextField(25);
    private final JButton btnGuardar = new JButton("GUARDAR");
    private final JButton btnCancelar = new JButton("CANCELAR");

    public FormGasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        carTipogasto();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        setTitle("GASTOS");
        FormSimple.armar(this, btnGuardar, this::guardar, btnCancelar, "TIPO DE GASTO:", cmbTipoDeGasto,
                "MONEDA:", cmbMoneda, "MONTO:", txtMonto, "MOTIVO:", txtMotivo);
        pack();
    }

    private void carTipogasto() {
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.prepareStatement("select tg_codigo, tg_descripcion from tip_gasto where tg_borrado = 0 "
                        + "order by tg_codigo").executeQuery()) {
            while (rs.next()) {
                // Only types with tg_borrado = 0 are listed, in code order, each as "code -
                // description" so that guardar can recover the code by splitting.
                cmbTipoDeGasto.addItem(rs.getInt("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pasarMonto(String monto) {
        txtMonto.setText(monto);
    }

    private void guardar() {
        GastoVO gasto = new GastoVO();
        // The new code is one above the value from DAOGasto.ultimoCod, so 41 gives 42.
        gasto.setCodigo(DAOGasto.ultimoCod() + 1);
        gasto.setCaja(ut.nombrePC());
        // Both the expense date and the load date take the current date.
        gasto.setFecha(ut.fechaActual());
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMonto(ut.cambNumero(txtMonto.getText().trim()));
        // valor repeats the entered amount.
        gasto.setValor(gasto.getMonto());
        gasto.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        gasto.setUsuario(usuario);
        gasto.setMotivo(txtMotivo.getText().trim().toUpperCase());
        gasto.setG_deposito(1);
        // Takes the text before " - ", so "3 - COMBUSTIBLE" gives 3. A type must be selected,
        // because an empty combo has no item to split.
        gasto.setG_tipgasto(Integer.parseInt(cmbTipoDeGasto.getSelectedItem().toString().split(" - ")[0]));
        gasto.setIngresarencaja(0);
        if (DAOGasto.alta(gasto)) {
            dispose();
        }
    }

    /**
     * Only the user number is kept; the login flag and the UsuarioVO are not used.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }
}
