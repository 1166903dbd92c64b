package Util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;

/** Campo de texto que muestra una ayuda en gris mientras esta vacio; getText() no la incluye. */
public class JTextFieldHint extends JTextField {

    private final String hint;

    public JTextFieldHint(JTextField campo, String hint) {
        this.hint = hint;
        setFont(campo.getFont());
    }

    /** icono: nombre de un icono de /graficos ("vacio": ninguno); no se dibuja. */
    public JTextFieldHint(JTextField campo, String icono, String hint) {
        this(campo, hint);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (getText().isEmpty() && !hasFocus()) {
            Insets in = getInsets();
            g.setColor(Color.GRAY);
            g.drawString(hint, in.left + 2, (getHeight() + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2);
        }
    }
}
