/*
 * Carries an id and a description; the setters store values unchecked and toString shows only the
 * description.
 */
package Model;

/** Fila de ubicacion_repuesto; el combo muestra la descripcion. */
public class Ubicacion_repuestoVO {
    private int ubr_id;
    private String ubr_descripcion;

    public int getUbr_id() {
        return ubr_id;
    }

    public void setUbr_id(int ubr_id) {
        this.ubr_id = ubr_id;
    }

    public String getUbr_descripcion() {
        return ubr_descripcion;
    }

    public void setUbr_descripcion(String ubr_descripcion) {
        this.ubr_descripcion = ubr_descripcion;
    }

    @Override
    public String toString() {
        // If the description was never set, this returns null rather than text.
        return ubr_descripcion;
    }
}
