/*
 * Collects a client's data in a modal dialog, with the cedula passed by the caller already filled
 * in, and stores it through DAOCliente.insertar when GUARDAR is pressed. The constructor lays out
 * the fields with FormSimple.armar and wires guardar to the save button. guardar validates the
 * fields, builds a ClienteVO from trimmed text, and closes the dialog only when the insert returns
 * true. Login keeps the user code and the UsuarioVO handed over through InterfaceSeguridad.
 */
package formularios;

import Util.FormSimple;

import Controler.DAOCliente;

import Model.ClienteVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** Alta de un cliente con los datos que muestra el buscador de clientes. */
public class AbmClientes extends JDialog implements InterfaceSeguridad {

    /** 0: alta de un cliente nuevo. */
    public int est = 0;
    private int usuario = 0;
    private UsuarioVO usua = new UsuarioVO();

    private final JTextField txtCedula = new JTextField();
    private final JTextField txtNombre = new JTextField();
    private final JTextField txtApellido = new JTextField();
    private final JTextField txtTelefono = new JTextField();
    private final JTextField txtCodeudor = new JTextField();
    private final JTextField txtSegundoTitular = new JTextField();
    private final JButton btnGuardar = new JButton("GUARDAR");
    private final JButton btnSalir = new JButton("SALIR");

    public AbmClientes(Frame parent, String cedula) {
        super(parent, "CLIENTES", true);
        FormSimple.armar(this, btnGuardar, this::guardar, btnSalir, "CEDULA:", txtCedula, "NOMBRE:", txtNombre,
                "APELLIDO:", txtApellido, "TELEFONO:", txtTelefono, "CODEUDOR:", txtCodeudor, "SEGUNDO TITULAR:", txtSegundoTitular);
        // The cedula is set after the layout is built, so the user sees the number already typed
        // and can still edit it before saving.
        txtCedula.setText(cedula);
        setSize(420, 260);
        setLocationRelativeTo(null);
    }

    private void guardar() {
        // Only cedula and nombre are required, and trimming first means a field holding only
        // spaces counts as empty; the dialog stays open so the user can correct it.
        if (txtCedula.getText().trim().isEmpty() || txtNombre.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor completar cedula y nombre!!!");
            return;
        }
        ClienteVO cliente = new ClienteVO();
        // Cedula and telefono keep their case as typed, while the name fields below are
        // upper-cased.
        cliente.setCedula(txtCedula.getText().trim());
        cliente.setNombre(txtNombre.getText().trim().toUpperCase());
        cliente.setApellido(txtApellido.getText().trim().toUpperCase());
        cliente.setTelefono(txtTelefono.getText().trim());
        // The CODEUDOR field is stored through setCli_esposa and SEGUNDO TITULAR through
        // setCli_segundonombre.
        cliente.setCli_esposa(txtCodeudor.getText().trim().toUpperCase());
        cliente.setCli_segundonombre(txtSegundoTitular.getText().trim().toUpperCase());
        // When insertar returns false, this method shows no message and leaves the dialog open
        // with the typed data.
        if (DAOCliente.insertar(cliente)) {
            JOptionPane.showMessageDialog(this, "Cliente guardado!!!");
            dispose();
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }
}
