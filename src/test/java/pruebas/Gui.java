package pruebas;

import Util.DialogoAviso;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Ayudas de las pruebas para manejar los formularios Swing como lo hace un usuario. */
public final class Gui {

    private Gui() {
    }

    /** El valor de un campo (privado o no) del formulario, por su nombre. */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object objeto, String nombre) {
        try {
            Class<?> c = objeto instanceof Class ? (Class<?>) objeto : objeto.getClass();
            while (true) {
                try {
                    Field f = c.getDeclaredField(nombre);
                    f.setAccessible(true);
                    return (T) f.get(objeto instanceof Class ? null : objeto);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                    if (c == null) {
                        throw e;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(nombre, e);
        }
    }

    /** Ejecuta en el hilo de Swing y espera a que termine. */
    public static void enEdt(Runnable accion) {
        try {
            SwingUtilities.invokeAndWait(accion);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lanza en el hilo de Swing sin esperar (para lo que abre un dialogo modal). */
    public static void lanzar(Runnable accion) {
        SwingUtilities.invokeLater(accion);
    }

    /** Espera hasta 10 s a que una ventana visible cumpla la condicion. */
    public static <T extends Window> T esperarVentana(Class<T> tipo, Predicate<T> condicion) {
        long fin = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < fin) {
            for (Window w : Window.getWindows()) {
                if (tipo.isInstance(w) && w.isShowing() && condicion.test(tipo.cast(w))) {
                    return tipo.cast(w);
                }
            }
            esperar(100);
        }
        throw new AssertionError("no aparecio la ventana " + tipo.getSimpleName());
    }

    /** Espera el proximo mensaje de JOptionPane, devuelve su texto y lo cierra con su primer boton (SI / Aceptar). */
    public static String mensaje() {
        JDialog dialogo = esperarVentana(JDialog.class, d -> buscar(d, JOptionPane.class) != null);
        JOptionPane panel = buscar(dialogo, JOptionPane.class);
        String texto = String.valueOf(panel.getMessage());
        enEdt(() -> {
            Object[] opciones = panel.getOptions();
            panel.setValue(opciones != null ? opciones[0] : JOptionPane.OK_OPTION);
            dialogo.dispose();
        });
        return texto;
    }

    /** Contesta con ese boton (btnSi, btnNo) el DialogoAviso que hace esa pregunta. */
    public static void contestar(String pregunta, String boton) {
        DialogoAviso d = esperarVentana(DialogoAviso.class, x -> {
            JLabel texto = buscar(x, JLabel.class);
            return texto != null && texto.getText().equals(pregunta);
        });
        enEdt(() -> ((JButton) campo(d, boton)).doClick());
    }

    /** Primer componente del tipo dado dentro del contenedor. */
    public static <T extends Component> T buscar(Container c, Class<T> tipo) {
        for (Component hijo : c.getComponents()) {
            if (tipo.isInstance(hijo)) {
                return tipo.cast(hijo);
            }
            if (hijo instanceof Container) {
                T t = buscar((Container) hijo, tipo);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static void esperar(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
