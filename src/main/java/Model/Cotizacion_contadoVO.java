/*
 * Holds eight doubles under a ctc_ prefix, in compra and venta pairs for dolar, real, peso and
 * euro. Unlike CotizacionVO it has no codigo field. Every value starts at 0.0 and is stored
 * exactly as given.
 */
package Model;

public class Cotizacion_contadoVO {
    /**
     * Setters accept any double, including negative values or NaN, and nothing links a compra
     * value to its venta pair.
     */
    private double ctc_dolarcompra;
    /**
     * The credit and cuota inserts shown read CotizacionVO's venta getters, not these ctc_
     * getters, so values set here do not reach those rows.
     */
    private double ctc_dolarventa;
    private double ctc_realcompra;
    private double ctc_realventa;
    private double ctc_pesocompra;
    private double ctc_pesoventa;
    private double ctc_eurocompra;
    private double ctc_euroventa;

    public double getCtc_dolarcompra() {
        return ctc_dolarcompra;
    }

    public void setCtc_dolarcompra(double ctc_dolarcompra) {
        this.ctc_dolarcompra = ctc_dolarcompra;
    }

    /**
     * Returns the stored value only; no rate is recomputed or rounded on read.
     */
    public double getCtc_dolarventa() {
        return ctc_dolarventa;
    }

    public void setCtc_dolarventa(double ctc_dolarventa) {
        this.ctc_dolarventa = ctc_dolarventa;
    }

    public double getCtc_realcompra() {
        return ctc_realcompra;
    }

    public void setCtc_realcompra(double ctc_realcompra) {
        this.ctc_realcompra = ctc_realcompra;
    }

    public double getCtc_realventa() {
        return ctc_realventa;
    }

    public void setCtc_realventa(double ctc_realventa) {
        this.ctc_realventa = ctc_realventa;
    }

    public double getCtc_pesocompra() {
        return ctc_pesocompra;
    }

    public void setCtc_pesocompra(double ctc_pesocompra) {
        this.ctc_pesocompra = ctc_pesocompra;
    }

    public double getCtc_pesoventa() {
        return ctc_pesoventa;
    }

    public void setCtc_pesoventa(double ctc_pesoventa) {
        this.ctc_pesoventa = ctc_pesoventa;
    }

    public double getCtc_eurocompra() {
        return ctc_eurocompra;
    }

    public void setCtc_eurocompra(double ctc_eurocompra) {
        this.ctc_eurocompra = ctc_eurocompra;
    }

    /**
     * The last pair follows the same rule: each getter returns exactly what its setter stored.
     */
    public double getCtc_euroventa() {
        return ctc_euroventa;
    }

    public void setCtc_euroventa(double ctc_euroventa) {
        this.ctc_euroventa = ctc_euroventa;
    }
}
