package formularios.Repuestos;

import Util.FormSimple;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;

/**
 * Cambia el tipo (ver_reclamo) de una venta de repuestos. Quien la abre pone la venta en txtid_detalle y su
 * tipo actual en jcreclamo; al guardar queda actualizar = 1.
 */
public class FormCambiarTipo extends JDialog implements InterfaceSeguridad {

    public static int actualizar = 0;
    public static JTextField txtid_detalle;
    public static JComboBox<String> jcreclamo;
    private int usuario = 0;
    private final JButton btnGuardar = new JButton("GUARDAR");
    private final JButton btnCancelar = new JButton("CANCELAR");

    public FormCambiarTipo(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        actualizar = 0;
        txtid_detalle = new JTextField(8);
        // el indice es el valor de ver_reclamo, en el orden en que el listado los muestra
        jcreclamo = new JComboBox<>(new String[]{"EMPRESA", "RECLAMO", "USADO TERCEROS", "CLIENTE"});
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        setTitle("CAMBIAR TIPO DE VENTA");
        txtid_detalle.setEditable(false);
        FormSimple.armar(this, btnGuardar, this::guardar, btnCancelar, "NRO DE OPERACION:", txtid_detalle, "TIPO:", jcreclamo);
        pack();
    }

    private void guardar() {
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("update ventarepuesto_cab set ver_reclamo = ? where ver_codigo = ?")) {
            ps.setInt(1, jcreclamo.getSelectedIndex());
            ps.setInt(2, Integer.parseInt(txtid_detalle.getText().trim()));
            ps.executeUpdate();
            actualizar = 1;
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ERROR! " + e.getMessage());
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }
}
