/*
 * Small date-entry dialog. The caller creates it, may call mostrar to prefill a date, shows it,
 * and then reads the static fecha. fecha holds the validated text after ACEPTAR and stays empty
 * after cancel, Escape or closing the window. Each new dialog resets fecha and becomes the one
 * that mostrar fills.
 */
package View;

import Util.utGen;

import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Ingreso de la fecha de una cuota (dd/MM/yyyy): queda en el estatico fecha, vacio si se cancela. */
public class FIngresoFecha extends JDialog {

    /**
     * Static, so it is shared by all instances and is still readable after dispose; each
     * constructor clears it.
     */
    public static String fecha = "";
    /**
     * Points at the most recently constructed dialog; mostrar needs at least one to exist.
     */
    private static FIngresoFecha ultimo;
    private final JTextField txtFecha = new JTextField(10);
    private final utGen ut = new utGen();
    private final JButton btnAceptar = new JButton("ACEPTAR");
    private final JButton btnCancelar = new JButton("CANCELAR");

    public FIngresoFecha(JDialog parent, boolean modal) {
        super(parent, modal);
        fecha = "";
        ultimo = this;
        initComponents();
        setLocationRelativeTo(parent);
    }

    /** La fecha que muestra, para corregir, el ultimo dialogo creado. */
    public static void mostrar(String actual) {
        // Selecting all the text lets the first keystroke replace the proposed date.
        ultimo.txtFecha.setText(actual);
        ultimo.txtFecha.selectAll();
    }

    private void initComponents() {
        setTitle("FECHA DE LA CUOTA");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel panel = new JPanel(new FlowLayout());
        panel.add(new JLabel("FECHA (dd/mm/aaaa):"));
        panel.add(txtFecha);
        panel.add(btnAceptar);
        panel.add(btnCancelar);
        getContentPane().add(panel);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    aceptar();
                }
                // Escape closes without touching fecha, which stays empty from the constructor.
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
        String texto = txtFecha.getText().trim();
        // utGen.fechaCorrecta decides validity. A rejected date shows a message and keeps the
        // dialog open for another try.
        if (ut.fechaCorrecta(texto)) {
            fecha = texto;
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!!");
            txtFecha.requestFocus();
        }
    }
}
