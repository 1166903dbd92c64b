/*
 * Shows a yes/no confirmation centred on its parent dialog. The caller opens it and then reads
 * getReturnStatus, which stays RET_CANCEL unless SI is pressed. Both buttons and the Escape key go
 * through cerrar, which records the choice before disposing the window.
 */
package Util;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/** Pregunta de confirmacion SI / NO; getReturnStatus() da 1 si se eligio SI. */
public class DialogoAviso extends JDialog {

    public static final int RET_CANCEL = 0;
    public static final int RET_OK = 1;

    /**
     * Starts as RET_CANCEL, so closing with the window's close box, which disposes without calling
     * cerrar, reads as NO.
     */
    private int returnStatus = RET_CANCEL;
    private final JButton btnSi = new JButton("SI");
    private final JButton btnNo = new JButton("NO");

    public DialogoAviso(Dialog parent, boolean modal, String mensaje) {
        super(parent, "AVISO", modal);
        JLabel texto = new JLabel(mensaje, SwingConstants.CENTER);
        texto.setFont(new Font("Tahoma", Font.BOLD, 14));
        texto.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 20, 20, 20));
        JPanel botones = new JPanel(new FlowLayout());
        botones.add(btnSi);
        botones.add(btnNo);
        btnSi.addActionListener(e -> cerrar(RET_OK));
        btnNo.addActionListener(e -> cerrar(RET_CANCEL));
        // Escape is bound on the root pane for the whole focused window, so it answers NO
        // whichever component has focus.
        getRootPane().registerKeyboardAction(e -> cerrar(RET_CANCEL), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Enter presses SI as the default button.
        getRootPane().setDefaultButton(btnSi);
        getContentPane().add(texto, BorderLayout.CENTER);
        getContentPane().add(botones, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(parent);
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    /**
     * The status is set before dispose, so a caller blocked on a modal setVisible sees the answer
     * when the call returns.
     */
    private void cerrar(int estado) {
        returnStatus = estado;
        dispose();
    }
}
