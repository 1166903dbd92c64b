/*
 * Lets the user pick which columns to print and the page orientation. There is one checkbox per
 * ColumnasAImprimir, preset from isImprimir, plus vertical and horizontal radio buttons. After the
 * modal dialog closes, the caller checks isImprimir and, if true, reads getLista and
 * getDisposicion. The components keep their state after dispose, so these calls still give the
 * user's choices.
 */
package View;

import Model.ColumnasAImprimir;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.BorderFactory;

/** Eleccion de las columnas a imprimir en el PDF de una tabla, y de la disposicion de la hoja. */
public class FormEleccionColumnasAImprimir extends JDialog {

    /**
     * The dialog never modifies this list; getLista builds a new one from it.
     */
    private final List<ColumnasAImprimir> lista;
    /**
     * Holds one box per entry of lista, in the same order; getLista relies on this to pair them by
     * index.
     */
    private final List<JCheckBox> checks = new ArrayList<>();
    private final JRadioButton rbVertical = new JRadioButton("VERTICAL", true);
    private final JRadioButton rbHorizontal = new JRadioButton("HORIZONTAL");
    /**
     * Only IMPRIMIR sets it; cancel and closing the window leave it false.
     */
    private boolean imprimir = false;

    public FormEleccionColumnasAImprimir(JDialog parent, boolean modal, List<ColumnasAImprimir> lista) {
        super(parent, modal);
        this.lista = lista;
        setTitle("COLUMNAS A IMPRIMIR");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        JPanel columnas = new JPanel(new GridLayout(0, 1));
        for (ColumnasAImprimir columna : lista) {
            // The initial tick comes from the column's own isImprimir flag; changing the box does
            // not update that flag.
            JCheckBox check = new JCheckBox(columna.getNombre(), columna.isImprimir());
            checks.add(check);
            columnas.add(check);
        }
        JScrollPane scroll = new JScrollPane(columnas);
        scroll.setBorder(BorderFactory.createTitledBorder("COLUMNAS"));

        // The group makes the two orientations exclusive; vertical starts selected.
        ButtonGroup grupo = new ButtonGroup();
        grupo.add(rbVertical);
        grupo.add(rbHorizontal);
        JPanel disposicion = new JPanel(new FlowLayout());
        disposicion.setBorder(BorderFactory.createTitledBorder("DISPOSICION"));
        disposicion.add(rbVertical);
        disposicion.add(rbHorizontal);

        JButton btnImprimir = new JButton("IMPRIMIR");
        btnImprimir.addActionListener(e -> {
            imprimir = true;
            dispose();
        });
        JButton btnCancelar = new JButton("CANCELAR");
        btnCancelar.addActionListener(e -> dispose());
        JPanel botones = new JPanel(new FlowLayout());
        botones.add(btnImprimir);
        botones.add(btnCancelar);

        JPanel sur = new JPanel(new BorderLayout());
        sur.add(disposicion, BorderLayout.NORTH);
        sur.add(botones, BorderLayout.SOUTH);
        getContentPane().add(scroll, BorderLayout.CENTER);
        getContentPane().add(sur, BorderLayout.SOUTH);
        setSize(320, 420);
    }

    public boolean isImprimir() {
        return imprimir;
    }

    /** Las columnas marcadas. */
    public List<ColumnasAImprimir> getLista() {
        // With three columns and the first and third ticked, it returns those two in their
        // original order; with none ticked it returns an empty list.
        List<ColumnasAImprimir> elegidas = new ArrayList<>();
        for (int i = 0; i < lista.size(); i++) {
            if (checks.get(i).isSelected()) {
                elegidas.add(lista.get(i));
            }
        }
        return elegidas;
    }

    /** 1 = horizontal, 0 = vertical. */
    public int getDisposicion() {
        // Vertical is the default, so any state other than horizontal gives 0.
        return rbHorizontal.isSelected() ? 1 : 0;
    }
}
