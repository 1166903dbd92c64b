package Util;

import javax.swing.Timer;

/** Ejecuta una tarea en el hilo de Swing cuando pasan unos milisegundos sin otra llamada. */
public class Retraso {

    private Timer timer;

    public void ejecutarConRetraso(Runnable tarea, int milisegundos) {
        if (timer != null) {
            timer.stop();
        }
        timer = new Timer(milisegundos, e -> tarea.run());
        timer.setRepeats(false);
        timer.start();
    }
}
