/*
 * Carries eleven values as plain fields with a getter and setter each. No method computes or
 * checks anything, so any field the caller leaves unset keeps 0, 0.0 or null.
 */
package Model;

/** Entrada o salida de la caja de repuestos (tabla entrasale_repuestos). */
public class EntrasaleVO {
    private int es_codigo;
    private String es_descripcion;
    private int es_moneda;
    /**
     * es_debito and es_credito are separate doubles. Nothing here keeps one at 0 when the other is
     * set, so an instance may carry both, or neither.
     */
    private double es_debito;
    private double es_credito;
    /**
     * es_pc is held as text and may be null until set.
     */
    private String es_pc;
    /**
     * es_fecha and es_hora are separate Strings, so date and time are neither combined nor parsed
     * here, and their format is not checked.
     */
    private String es_fecha;
    /**
     * es_borrado is an int rather than a boolean; any value is accepted.
     */
    private int es_borrado;
    private String es_hora;
    /**
     * es_venta and es_usuario are plain ints that read 0 until set, with no link to any other
     * object kept here.
     */
    private int es_venta;
    private int es_usuario;

    public int getEs_codigo() {
        return es_codigo;
    }

    public void setEs_codigo(int es_codigo) {
        this.es_codigo = es_codigo;
    }

    public String getEs_descripcion() {
        return es_descripcion;
    }

    public void setEs_descripcion(String es_descripcion) {
        this.es_descripcion = es_descripcion;
    }

    public int getEs_moneda() {
        return es_moneda;
    }

    public void setEs_moneda(int es_moneda) {
        this.es_moneda = es_moneda;
    }

    public double getEs_debito() {
        return es_debito;
    }

    public void setEs_debito(double es_debito) {
        this.es_debito = es_debito;
    }

    public double getEs_credito() {
        return es_credito;
    }

    public void setEs_credito(double es_credito) {
        this.es_credito = es_credito;
    }

    public String getEs_pc() {
        return es_pc;
    }

    public void setEs_pc(String es_pc) {
        this.es_pc = es_pc;
    }

    public String getEs_fecha() {
        return es_fecha;
    }

    public void setEs_fecha(String es_fecha) {
        this.es_fecha = es_fecha;
    }

    public int getEs_borrado() {
        return es_borrado;
    }

    public void setEs_borrado(int es_borrado) {
        this.es_borrado = es_borrado;
    }

    public String getEs_hora() {
        return es_hora;
    }

    public void setEs_hora(String es_hora) {
        this.es_hora = es_hora;
    }

    public int getEs_venta() {
        return es_venta;
    }

    public void setEs_venta(int es_venta) {
        this.es_venta = es_venta;
    }

    public int getEs_usuario() {
        return es_usuario;
    }

    public void setEs_usuario(int es_usuario) {
        this.es_usuario = es_usuario;
    }
}
