/*
 * Holds a credit sale header as a mutable bean whose setters only assign, so no field is derived
 * from another and the caller fills them all. Ints hold numbers, codes and counts, four Strings
 * hold dates, and doubles hold interest and amounts. Two object fields point to a ClienteVO and a
 * CotizacionVO.
 */
package Model;

/** Cabecera de una venta a credito (tabla ventacre). */
public class VentacredVO {
    private int codigo;
    /**
     * The stored ClienteVO is the same object that was passed in, so it is shared with the caller;
     * cotizaciondia works the same way.
     */
    private ClienteVO cliente;
    /**
     * The dates stay as the Strings given, unparsed and unchecked, so a null or any text format
     * passes through.
     */
    private String fecha;
    private String fechacarga;
    private String fechaini;
    private String fecentrega;
    private int numventa;
    private int tipoperacion;
    private int tipopago;
    private int tipcobro;
    private int cobrador;
    /**
     * cantcuota, montoxcuo and totalcredit are not tied together. With cantcuota 12 and
     * totalcredit 1200.0 set, montoxcuo stays 0.0 until setMontoxcuo is called; it does not become
     * 100.0.
     */
    private int cantcuota;
    /**
     * moneda is a bare int code with no range check; it reads as 0 if never set.
     */
    private int moneda;
    private int empleado;
    /**
     * operacionRelacionada is 0 when never set, and that can't be told apart from an explicit 0.
     */
    private int operacionRelacionada;
    /**
     * interes is stored as given; this class never applies it to totalcredit or montoxcuo.
     */
    private double interes;
    private double montoxcuo;
    private double totalcredit;
    /**
     * entrega, saldo and inientrega are separate doubles. Changing entrega does not lower saldo,
     * so saldo keeps its old value unless it is set too.
     */
    private double entrega;
    private double saldo;
    private double inientrega;
    private CotizacionVO cotizaciondia;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public String getFechaini() {
        return fechaini;
    }

    public void setFechaini(String fechaini) {
        this.fechaini = fechaini;
    }

    public String getFecentrega() {
        return fecentrega;
    }

    public void setFecentrega(String fecentrega) {
        this.fecentrega = fecentrega;
    }

    public int getNumventa() {
        return numventa;
    }

    public void setNumventa(int numventa) {
        this.numventa = numventa;
    }

    public int getTipoperacion() {
        return tipoperacion;
    }

    public void setTipoperacion(int tipoperacion) {
        this.tipoperacion = tipoperacion;
    }

    public int getTipopago() {
        return tipopago;
    }

    public void setTipopago(int tipopago) {
        this.tipopago = tipopago;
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

    public int getCantcuota() {
        return cantcuota;
    }

    public void setCantcuota(int cantcuota) {
        this.cantcuota = cantcuota;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public int getEmpleado() {
        return empleado;
    }

    public void setEmpleado(int empleado) {
        this.empleado = empleado;
    }

    public int getOperacionRelacionada() {
        return operacionRelacionada;
    }

    public void setOperacionRelacionada(int operacionRelacionada) {
        this.operacionRelacionada = operacionRelacionada;
    }

    public double getInteres() {
        return interes;
    }

    public void setInteres(double interes) {
        this.interes = interes;
    }

    public double getMontoxcuo() {
        return montoxcuo;
    }

    public void setMontoxcuo(double montoxcuo) {
        this.montoxcuo = montoxcuo;
    }

    public double getTotalcredit() {
        return totalcredit;
    }

    public void setTotalcredit(double totalcredit) {
        this.totalcredit = totalcredit;
    }

    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public double getInientrega() {
        return inientrega;
    }

    public void setInientrega(double inientrega) {
        this.inientrega = inientrega;
    }

    public CotizacionVO getCotizaciondia() {
        return cotizaciondia;
    }

    public void setCotizaciondia(CotizacionVO cotizaciondia) {
        this.cotizaciondia = cotizaciondia;
    }
}
