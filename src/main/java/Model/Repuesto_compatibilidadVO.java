/*
 * Groups four int ids for one compatibility row in a mutable bean whose setters store values
 * without checks.
 */
package Model;

/** Una marca, modelo y año de vehiculo con que es compatible un repuesto (tabla repuesto_compatibilidad). */
public class Repuesto_compatibilidadVO {
    /**
     * All four ids read 0 until set, and equals is Object identity here, so two objects with the
     * same four ids compare unequal and a list can hold both.
     */
    private int rc_idrepuesto;
    private int rc_idmarca;
    private int rc_idmodelo;
    private int rc_id_anio;

    public int getRc_idrepuesto() {
        return rc_idrepuesto;
    }

    public void setRc_idrepuesto(int rc_idrepuesto) {
        this.rc_idrepuesto = rc_idrepuesto;
    }

    public int getRc_idmarca() {
        return rc_idmarca;
    }

    public void setRc_idmarca(int rc_idmarca) {
        this.rc_idmarca = rc_idmarca;
    }

    public int getRc_idmodelo() {
        return rc_idmodelo;
    }

    public void setRc_idmodelo(int rc_idmodelo) {
        this.rc_idmodelo = rc_idmodelo;
    }

    public int getRc_id_anio() {
        return rc_id_anio;
    }

    public void setRc_id_anio(int rc_id_anio) {
        this.rc_id_anio = rc_id_anio;
    }
}
