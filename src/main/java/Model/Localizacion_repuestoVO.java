/*
 * Plain holder of lr_id and lr_descripcion whose toString returns only the description text.
 */
package Model;

/** Fila de localizacion_repuesto; el combo muestra la descripcion. */
public class Localizacion_repuestoVO {
    private int lr_id;
    private String lr_descripcion;

    public int getLr_id() {
        return lr_id;
    }

    public void setLr_id(int lr_id) {
        this.lr_id = lr_id;
    }

    public String getLr_descripcion() {
        return lr_descripcion;
    }

    public void setLr_descripcion(String lr_descripcion) {
        this.lr_descripcion = lr_descripcion;
    }

    @Override
    public String toString() {
        // Rows with equal descriptions print the same. Before setLr_descripcion this returns null.
        return lr_descripcion;
    }
}
