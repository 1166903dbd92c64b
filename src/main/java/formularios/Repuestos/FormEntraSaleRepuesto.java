/*
 * Records one movement of the parts cash box, made of a description, entry or exit, currency and
 * amount. The movement is stored as an EntrasaleVO through DAOEntrasale.insertRepuestoConnection
 * on a connection opened here and closed by try-with-resources. The user code saved by Login goes
 * into the record, so Login needs to be called before GUARDAR is pressed; until then usuario stays
 * 0.
 */
package formularios.Repuestos;

import Util.FormSimple;

import Controler.DAOEntrasale;

import Model.EntrasaleVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.Frame;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;

/** Entrada (debito) o salida (credito) de dinero de la caja de repuestos. */
public class FormEntraSaleRepuesto extends JDialog implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua = new UsuarioVO();
    private final utGen ut = new utGen();
    private final JTextField txtDescripcion = new JTextField();
    private final JComboBox<String> cmbTipo = new JComboBox<>(new String[]{"ENTRADA", "SALIDA"});
    private final JComboBox<String> cmbMoneda = new JComboBox<>(new String[]{"GUARANIES", "DOLARES"});
    private final JTextField txtMonto = new JTextField();
    private final JButton btnGuardar = new JButton("GUARDAR");
    private final JButton btnSalir = new JButton("SALIR");

    public FormEntraSaleRepuesto(Frame parent, boolean modal) {
        super(parent, "CAJA DE REPUESTOS", modal);
        FormSimple.armar(this, btnGuardar, this::guardar, btnSalir,
                "DESCRIPCION:", txtDescripcion, "MOVIMIENTO:", cmbTipo, "MONEDA:", cmbMoneda, "MONTO:", txtMonto);
        setSize(420, 200);
        setLocationRelativeTo(null);
    }

    private void guardar() {
        // An empty field is taken as 0 without parsing, so it fails the positive-amount check
        // below.
        double monto = txtMonto.getText().trim().isEmpty() ? 0 : ut.cambNumero(txtMonto.getText().trim());
        if (txtDescripcion.getText().trim().isEmpty() || monto <= 0) {
            JOptionPane.showMessageDialog(this, "Favor completar descripcion y monto!!!");
            return;
        }
        EntrasaleVO es = new EntrasaleVO();
        es.setEs_descripcion(txtDescripcion.getText().trim().toUpperCase());
        // The combo index is shifted by one: GUARANIES at index 0 is stored as 1, and DOLARES as
        // 2.
        es.setEs_moneda(cmbMoneda.getSelectedIndex() + 1);
        // ENTRADA puts the amount in debito and SALIDA puts it in credito, with the other side
        // left at 0; e.g. a SALIDA of 50000 gives debito 0 and credito 50000.
        es.setEs_debito(cmbTipo.getSelectedIndex() == 0 ? monto : 0);
        es.setEs_credito(cmbTipo.getSelectedIndex() == 1 ? monto : 0);
        // PC name, date and hour are taken from utGen when the movement is saved, not when the
        // dialog was opened.
        es.setEs_pc(ut.nombrePC());
        es.setEs_fecha(ut.fechaActual());
        es.setEs_borrado(0);
        es.setEs_hora(ut.getHora());
        // es_venta and es_borrado are 0 for every movement saved from this dialog.
        es.setEs_venta(0);
        es.setEs_usuario(usuario);
        try (Connection con = Conexion.conectar()) {
            DAOEntrasale.insertRepuestoConnection(con, es);
            JOptionPane.showMessageDialog(this, "Movimiento guardado!!!");
            // The dialog closes only when the insert returns without throwing; on error it stays
            // open with the data still typed.
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al guardar el movimiento !!! " + e.getMessage());
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }
}
