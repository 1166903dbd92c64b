/*
 * Plain holder of cc_id, cc_descripcion and cc_borrado with no checks. An unset instance has cc_id
 * 0, a null description and cc_borrado 0, and cc_borrado accepts any int.
 */
package Model;

public class CanalclienteVO {
    private int cc_id;
    private String cc_descripcion;
    private int cc_borrado;

    public int getCc_id() {
        return cc_id;
    }

    public void setCc_id(int cc_id) {
        this.cc_id = cc_id;
    }

    public String getCc_descripcion() {
        return cc_descripcion;
    }

    public void setCc_descripcion(String cc_descripcion) {
        this.cc_descripcion = cc_descripcion;
    }

    public int getCc_borrado() {
        return cc_borrado;
    }

    public void setCc_borrado(int cc_borrado) {
        this.cc_borrado = cc_borrado;
    }
}
