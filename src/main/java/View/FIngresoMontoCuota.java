/*
 * Amount-entry dialog for an instalment. The caller creates and shows it, then reads the static
 * monto. It holds the parsed amount after ACEPTAR or Enter, and 0 after cancel, Escape, closing
 * the window or accepting an empty field.
 */
package View;

import Util.utGen;

import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Ingreso del monto de una cuota (refuerzo): queda en el estatico monto, 0 si se cancela. */
public class FIngresoMontoCuota extends JDialog {

    /**
     * Static and reset by every constructor, so it reflects only the latest dialog.
     */
    public static double monto = 0;
    private final utGen ut = new utGen();
    private final JTextField txtMonto = new JTextField(12);
    private final JButton btnAceptar = new JButton("ACEPTAR");
    private final JButton btnCancelar = new JButton("CANCELAR");

    public FIngresoMontoCuota(JDialog parent, boolean modal) {
        super(parent, modal);
        monto = 0;
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        setTitle("MONTO DE LA CUOTA");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel panel = new JPanel(new FlowLayout());
        panel.add(new JLabel("MONTO:"));
        panel.add(txtMonto);
        panel.add(btnAceptar);
        panel.add(btnCancelar);
        getContentPane().add(panel);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                // utGen.soloDecimales sees each typed character before it reaches the field.
                ut.soloDecimales(evt);
            }

            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    aceptar();
                }
                if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    dispose();
                }
            }
        });
        btnAceptar.addActionListener(evt -> aceptar());
        btnCancelar.addActionListener(evt -> dispose());
        pack();
    }

    private void aceptar() {
        // An empty field leaves monto at 0 and still closes the dialog, so it reads the same as
        // cancelling.
        if (txtMonto.getText().trim().length() > 0) {
            monto = ut.cambNumero(txtMonto.getText().trim());
        }
        dispose();
    }
}
