package formularios.Repuestos;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Otro chasis para la venta, escrito a mano con su detalle; se pasa a FormVentaRepuesto.pasarChasis. */
public class AgregarChasisVentaR extends JDialog {

    private final JTextField txtChasis = new JTextField();
    private final JTextField txtDetalle = new JTextField();
    private final JButton btnAceptar = new JButton("ACEPTAR");
    private final JButton btnCancelar = new JButton("CANCELAR");

    public AgregarChasisVentaR(Dialog parent, boolean modal) {
        super(parent, "AGREGAR CHASIS", modal);
        JPanel campos = new JPanel(new GridLayout(2, 2, 5, 5));
        campos.add(new JLabel("CHASIS:"));
        campos.add(txtChasis);
        campos.add(new JLabel("DETALLE:"));
        campos.add(txtDetalle);
        JPanel botones = new JPanel();
        botones.add(btnAceptar);
        botones.add(btnCancelar);
        getContentPane().add(campos, BorderLayout.CENTER);
        getContentPane().add(botones, BorderLayout.SOUTH);
        txtChasis.addActionListener(e -> txtDetalle.requestFocus());
        txtDetalle.addActionListener(e -> aceptar());
        btnAceptar.addActionListener(e -> aceptar());
        btnCancelar.addActionListener(e -> dispose());
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(450, 130);
        setLocationRelativeTo(parent);
    }

    private void aceptar() {
        if (txtChasis.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor ingresar el chasis!!!");
            return;
        }
        FormVentaRepuesto.pasarChasis(txtChasis.getText().trim(), txtDetalle.getText().trim());
        dispose();
    }
}
