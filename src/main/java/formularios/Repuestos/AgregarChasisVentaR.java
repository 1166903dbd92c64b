/*
 * Asks for an extra chassis and its detail, hands both to FormVentaRepuesto.pasarChasis and
 * closes. Enter in the chassis field moves focus to the detail, and Enter in the detail accepts,
 * so the whole form can be filled from the keyboard.
 */
package formularios.Repuestos;

import Util.FormSimple;

import java.awt.Dialog;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** Otro chasis para la venta, escrito a mano con su detalle; se pasa a FormVentaRepuesto.pasarChasis. */
public class AgregarChasisVentaR extends JDialog {

    private final JTextField txtChasis = new JTextField();
    private final JTextField txtDetalle = new JTextField();
    private final JButton btnAceptar = new JButton("ACEPTAR");
    private final JButton btnCancelar = new JButton("CANCELAR");

    public AgregarChasisVentaR(Dialog parent, boolean modal) {
        super(parent, "AGREGAR CHASIS", modal);
        FormSimple.armar(this, btnAceptar, this::aceptar, btnCancelar, "CHASIS:", txtChasis, "DETALLE:", txtDetalle);
        txtChasis.addActionListener(e -> txtDetalle.requestFocus());
        txtDetalle.addActionListener(e -> aceptar());
        setSize(450, 130);
        setLocationRelativeTo(parent);
    }

    private void aceptar() {
        // Only the chassis is required; an empty detail is passed on as an empty string.
        if (txtChasis.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor ingresar el chasis!!!");
            return;
        }
        // Both values are trimmed but keep their case as typed.
        FormVentaRepuesto.pasarChasis(txtChasis.getText().trim(), txtDetalle.getText().trim());
        dispose();
    }
}
