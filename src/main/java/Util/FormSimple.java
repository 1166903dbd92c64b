/*
 * Lays out a simple entry dialog: the variadic arguments fill a two-column grid in order, and the
 * grabar and cerrar buttons go in a row below, wired to the given action and to dispose.
 */
package Util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Arma los dialogos de carga simples: pares etiqueta / campo en dos columnas y, abajo, grabar y cerrar. */
public class FormSimple {

    /**
     * etiquetasYCampos alternates label and field: each String becomes a JLabel and anything else
     * must be a Component, so "MONTO:", txtMonto gives one row. An odd count leaves the last row
     * half filled. The dialog is not packed here.
     */
    public static void armar(JDialog dialogo, JButton btnGrabar, Runnable grabar, JButton btnCerrar, Object... etiquetasYCampos) {
        JPanel campos = new JPanel(new GridLayout(0, 2, 5, 5));
        for (Object o : etiquetasYCampos) {
            campos.add(o instanceof String ? new JLabel((String) o) : (Component) o);
        }
        JPanel botones = new JPanel();
        botones.add(btnGrabar);
        botones.add(btnCerrar);
        dialogo.getContentPane().add(campos, BorderLayout.CENTER);
        dialogo.getContentPane().add(botones, BorderLayout.SOUTH);
        // grabar decides for itself whether to close the dialog; only cerrar always disposes it.
        btnGrabar.addActionListener(e -> grabar.run());
        btnCerrar.addActionListener(e -> dialogo.dispose());
        dialogo.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    }
}
