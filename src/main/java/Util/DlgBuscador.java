package Util;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Buscador de una tabla: filtra mientras se escribe, ENTER pasa a la tabla, y doble clic o ENTER en una
 * fila la elige.
 */
public abstract class DlgBuscador extends JDialog {

    protected final JTextField txtBuscar = new JTextField();
    protected final TableModel modelo = new TableModel();
    protected final JTable tabla = new JTable(modelo);

    protected DlgBuscador(Frame parent, String titulo, boolean modal, Object[] columnas, int ancho) {
        super(parent, titulo, modal);
        modelo.setColumnIdentifiers(columnas);
        getContentPane().add(txtBuscar, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tabla), BorderLayout.CENTER);
        txtBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    tabla.requestFocus();
                } else {
                    buscar();
                }
            }
        });
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    elegir();
                }
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    e.consume();
                    elegir();
                }
            }
        });
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(ancho, 400);
    }

    /** Llena la tabla con lo que coincide con txtBuscar. */
    protected abstract void buscar();

    /** Entrega la fila seleccionada a quien abrio el buscador. */
    protected abstract void elegir();
}
