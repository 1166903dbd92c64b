/*
 * Holds a codigo and eight doubles, a compra and a venta value for each of dolar, real, peso and
 * euro, each set separately with no checks. DAOVentacred.alta and DAOVentacuota.alta read the four
 * venta getters into their c columns.
 */
package Model;

public class CotizacionVO {
    /**
     * The two inserts shown never bind codigo; they store only the venta values.
     */
    private int codigo;
    /**
     * The compra fields are not read by those inserts, and nothing here relates a compra value to
     * its venta partner.
     */
    private double dolarcompra;
    private double dolarventa;
    private double realcompra;
    private double realventa;
    private double pesocompra;
    private double pesoventa;
    private double eurocompra;
    private double euroventa;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public double getDolarcompra() {
        return dolarcompra;
    }

    public void setDolarcompra(double dolarcompra) {
        this.dolarcompra = dolarcompra;
    }

    /**
     * Bound to venc_cdolar in the credit insert and to vcta_cdolar in the cuota insert.
     */
    public double getDolarventa() {
        return dolarventa;
    }

    public void setDolarventa(double dolarventa) {
        this.dolarventa = dolarventa;
    }

    public double getRealcompra() {
        return realcompra;
    }

    public void setRealcompra(double realcompra) {
        this.realcompra = realcompra;
    }

    /**
     * Bound to venc_creal and vcta_creal by the same inserts.
     */
    public double getRealventa() {
        return realventa;
    }

    public void setRealventa(double realventa) {
        this.realventa = realventa;
    }

    public double getPesocompra() {
        return pesocompra;
    }

    public void setPesocompra(double pesocompra) {
        this.pesocompra = pesocompra;
    }

    /**
     * Bound to venc_cpeso and vcta_cpeso.
     */
    public double getPesoventa() {
        return pesoventa;
    }

    public void setPesoventa(double pesoventa) {
        this.pesoventa = pesoventa;
    }

    public double getEurocompra() {
        return eurocompra;
    }

    public void setEurocompra(double eurocompra) {
        this.eurocompra = eurocompra;
    }

    /**
     * Bound to venc_ceuro and vcta_ceuro. Like every field here it reads 0.0 until set.
     */
    public double getEuroventa() {
        return euroventa;
    }

    public void setEuroventa(double euroventa) {
        this.euroventa = euroventa;
    }
}
