/*
 * Carries an id and a description; the setters store values unchecked and toString shows only the
 * description.
 */
package Model;

/** Fila de proveedor_repuesto; el combo muestra la descripcion. */
public class Proveedor_respuestoVO {
    private int prr_id;
    private String prr_descripcion;

    public int getPrr_id() {
        return prr_id;
    }

    public void setPrr_id(int prr_id) {
        this.prr_id = prr_id;
    }

    public String getPrr_descripcion() {
        return prr_descripcion;
    }

    public void setPrr_descripcion(String prr_descripcion) {
        this.prr_descripcion = prr_descripcion;
    }

    @Override
    public String toString() {
        // If the description was never set, this returns null rather than text.
        return prr_descripcion;
    }
}
