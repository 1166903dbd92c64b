/*
 * Holds one repuesto sale line as a mutable bean whose setters only assign. The caller fills in
 * the line's amounts and ids, and none of them is worked out here.
 */
package Model;

/** Linea de una venta de repuestos (tabla ventarepuesto_det). */
public class Ventarepuesto_detVO {
    private int vrd_codigo;
    /**
     * vrd_venta is a plain int that reads 0 until set, and this class does no lookup or check on
     * it.
     */
    private int vrd_venta;
    /**
     * vrd_codigopro is a String and vrd_id_pro is an int; the two are stored independently, and
     * nothing keeps them in step.
     */
    private String vrd_codigopro;
    private String vrd_detallepro;
    /**
     * vrd_monto is not derived. With vrd_cantidad 2.0 and vrd_precio 50.0 set, getVrd_monto still
     * returns 0.0 until setVrd_monto is called; it does not return 100.0.
     */
    private double vrd_cantidad;
    private double vrd_precio;
    /**
     * vrd_moneda is a String here, while ver_moneda on Ventarepuesto_cabVO is an int, so values
     * copied between them need converting.
     */
    private String vrd_moneda;
    private double vrd_monto;
    private double vrd_compra;
    private String vrd_chasis;
    private int vrd_id_pro;

    public int getVrd_codigo() {
        return vrd_codigo;
    }

    public void setVrd_codigo(int vrd_codigo) {
        this.vrd_codigo = vrd_codigo;
    }

    public int getVrd_venta() {
        return vrd_venta;
    }

    public void setVrd_venta(int vrd_venta) {
        this.vrd_venta = vrd_venta;
    }

    public String getVrd_codigopro() {
        return vrd_codigopro;
    }

    public void setVrd_codigopro(String vrd_codigopro) {
        this.vrd_codigopro = vrd_codigopro;
    }

    public String getVrd_detallepro() {
        return vrd_detallepro;
    }

    public void setVrd_detallepro(String vrd_detallepro) {
        this.vrd_detallepro = vrd_detallepro;
    }

    public double getVrd_cantidad() {
        return vrd_cantidad;
    }

    public void setVrd_cantidad(double vrd_cantidad) {
        this.vrd_cantidad = vrd_cantidad;
    }

    public double getVrd_precio() {
        return vrd_precio;
    }

    public void setVrd_precio(double vrd_precio) {
        this.vrd_precio = vrd_precio;
    }

    public String getVrd_moneda() {
        return vrd_moneda;
    }

    public void setVrd_moneda(String vrd_moneda) {
        this.vrd_moneda = vrd_moneda;
    }

    public double getVrd_monto() {
        return vrd_monto;
    }

    public void setVrd_monto(double vrd_monto) {
        this.vrd_monto = vrd_monto;
    }

    public double getVrd_compra() {
        return vrd_compra;
    }

    public void setVrd_compra(double vrd_compra) {
        this.vrd_compra = vrd_compra;
    }

    public String getVrd_chasis() {
        return vrd_chasis;
    }

    public void setVrd_chasis(String vrd_chasis) {
        this.vrd_chasis = vrd_chasis;
    }

    public int getVrd_id_pro() {
        return vrd_id_pro;
    }

    public void setVrd_id_pro(int vrd_id_pro) {
        this.vrd_id_pro = vrd_id_pro;
    }
}
