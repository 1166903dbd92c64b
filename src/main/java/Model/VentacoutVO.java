/*
 * Stores one cuota as a mutable bean made of ints, three date Strings, five doubles and references
 * to a ClienteVO and a CotizacionVO. Every setter only assigns its own field, so no value here is
 * derived from another. Keeping the values consistent with each other is the caller's job.
 */
package Model;

/** Una cuota de una venta a credito (tabla vencuota). */
public class VentacoutVO {
    private int codigo;
    private int numcuota;
    private int numventa;
    private int numcredito;
    private int tipcobro;
    private int cobrador;
    /**
     * The setter keeps the reference it is given, so this cuota and its caller share one
     * ClienteVO, and a change made through either is seen by both; cotizaciondia works the same
     * way.
     */
    private ClienteVO cliente;
    /**
     * The three dates are plain Strings that this class never parses, so any format passes through
     * as given and a null stays null.
     */
    private String fechapago;
    private String fechavencimiento;
    private String vcta_fechaultpago;
    /**
     * These values are doubles, so sums built from them carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004, not 0.3.
     */
    private double totalpagar;
    private double interespaga;
    /**
     * borrado and pagado are independent ints with no range check; setting entregado or totalpagar
     * leaves pagado unchanged.
     */
    private int borrado;
    private int pagado;
    private double entregado;
    /**
     * vcta_interes and vcta_entinteres are separate fields; neither is computed from totalpagar or
     * interespaga.
     */
    private double vcta_interes;
    private double vcta_entinteres;
    private CotizacionVO cotizaciondia;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getNumcuota() {
        return numcuota;
    }

    public void setNumcuota(int numcuota) {
        this.numcuota = numcuota;
    }

    public int getNumventa() {
        return numventa;
    }

    public void setNumventa(int numventa) {
        this.numventa = numventa;
    }

    public int getNumcredito() {
        return numcredito;
    }

    public void setNumcredito(int numcredito) {
        this.numcredito = numcredito;
    }

    public int getTipcobro() {
        return tipcobro;
    }

    public void setTipcobro(int tipcobro) {
        this.tipcobro = tipcobro;
    }

    public int getCobrador() {
        return cobrador;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public String getFechapago() {
        return fechapago;
    }

    public void setFechapago(String fechapago) {
        this.fechapago = fechapago;
    }

    public String getFechavencimiento() {
        return fechavencimiento;
    }

    public void setFechavencimiento(String fechavencimiento) {
        this.fechavencimiento = fechavencimiento;
    }

    public String getVcta_fechaultpago() {
        return vcta_fechaultpago;
    }

    public void setVcta_fechaultpago(String vcta_fechaultpago) {
        this.vcta_fechaultpago = vcta_fechaultpago;
    }

    public double getTotalpagar() {
        return totalpagar;
    }

    public void setTotalpagar(double totalpagar) {
        this.totalpagar = totalpagar;
    }

    public double getInterespaga() {
        return interespaga;
    }

    public void setInterespaga(double interespaga) {
        this.interespaga = interespaga;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public int getPagado() {
        return pagado;
    }

    public void setPagado(int pagado) {
        this.pagado = pagado;
    }

    public double getEntregado() {
        return entregado;
    }

    public void setEntregado(double entregado) {
        this.entregado = entregado;
    }

    public double getVcta_interes() {
        return vcta_interes;
    }

    public void setVcta_interes(double vcta_interes) {
        this.vcta_interes = vcta_interes;
    }

    public double getVcta_entinteres() {
        return vcta_entinteres;
    }

    public void setVcta_entinteres(double vcta_entinteres) {
        this.vcta_entinteres = vcta_entinteres;
    }

    public CotizacionVO getCotizaciondia() {
        return cotizaciondia;
    }

    public void setCotizaciondia(CotizacionVO cotizaciondia) {
        this.cotizaciondia = cotizaciondia;
    }
}
