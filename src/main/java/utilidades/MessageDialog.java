/*
 * Prints the stack trace, then shows the exception's message in an error dialog over padre.
 */
package utilidades;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Mensajes de error comunes. */
public class MessageDialog {

    public static void showError(Component padre, Exception e) {
        e.printStackTrace();
        JOptionPane.showMessageDialog(padre, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
    }
}
