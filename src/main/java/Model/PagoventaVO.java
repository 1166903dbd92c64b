/*
 * Carries every value of one pagoventa record as mutable fields with a getter and setter each, and
 * no logic: nothing here adds, converts, rounds or checks amounts. Ints start at 0, doubles at
 * 0.0, and the String and object fields at null. The fields fall into groups: per-currency totals,
 * received amounts, and for each payment form an int followed by a total and five per-currency
 * doubles. Whatever the caller does not set keeps its default.
 */
package Model;

/** Un pago de una venta (tabla pagoventa): totales por moneda y por forma de pago. */
public class PagoventaVO {
    /**
     * codigo and nroperacion are independent ints; this class never assigns or increments either
     * one.
     */
    private int codigo;
    private int nroperacion;
    /**
     * fecha and hora are separate free-text Strings. Their format is not checked, and both are
     * null until set.
     */
    private String fecha;
    private String hora;
    /**
     * tipooperacion and cobrador are plain ints with no range check.
     */
    private int tipooperacion;
    private int cobrador;
    /**
     * tiptcredito is an int, while numtcredito is kept as a String, so leading zeros in the number
     * survive. The tiptdebito and numtdebito pair below has the same shape.
     */
    private int tiptcredito;
    private String numtcredito;
    private int tiptdebito;
    private String numtdebito;
    /**
     * Holds the very ClienteVO passed to setCliente, not a copy, so later changes to that object
     * show through this field.
     */
    private ClienteVO cliente;
    /**
     * caja is free text and usuario an int; neither is checked.
     */
    private String caja;
    private int usuario;
    private double exoneracion;
    /**
     * totalgs, totald, totalr, totalp and totale hold one total per currency suffix. Each is set
     * separately, and none is computed from another or from the cotizaciondia rates.
     */
    private double totalgs;
    private double totald;
    private double totalr;
    private double totalp;
    private double totale;
    /**
     * montoreci and the montorecid, montorecir, montorecip and montorecie fields follow the same
     * per-currency pattern as the totals above.
     */
    private double montoreci;
    private double montorecid;
    private double montorecir;
    private double montorecip;
    private double montorecie;
    /**
     * montofalt and vuelto are stand-alone doubles. Nothing here derives them from the totals or
     * the received amounts.
     */
    private double montofalt;
    private double vuelto;
    private int moneda;
    /**
     * Shares the CotizacionVO given to setCotizaciondia by reference, like cliente, so reading its
     * rates needs it set first.
     */
    private CotizacionVO cotizaciondia;
    /**
     * efectivo is an int, not a boolean. It is never checked against totalefectivo, so efectivo 0
     * with totalefectivo 5000 is accepted.
     */
    private int efectivo;
    /**
     * totalefectivo is not kept equal to toteguarani + totedolar + totereal + totepeso + toteeuro.
     * With 1000 and 2 in the first two, it still holds whatever was last set.
     */
    private double totalefectivo;
    private double toteguarani;
    private double totedolar;
    private double totereal;
    private double totepeso;
    private double toteeuro;
    /**
     * cheque, totalcheque and the five totc fields repeat the efectivo layout with a c infix,
     * under the same no-sum rule.
     */
    private int cheque;
    private double totalcheque;
    private double totcguarani;
    private double totcdolar;
    private double totcreal;
    private double totcpeso;
    private double totceuro;
    /**
     * tcredito uses a tc infix for its five fields, and tdebito below uses td. These groups are
     * separate from tiptcredito and tiptdebito above.
     */
    private int tcredito;
    private double totaltcredito;
    private double tottcguarani;
    private double tottcdolar;
    private double tottcreal;
    private double tottcpeso;
    private double tottceuro;
    private int tdebito;
    private double totaltdebito;
    private double tottdguarani;
    private double tottddolar;
    private double tottdreal;
    private double tottdpeso;
    private double tottdeuro;
    /**
     * nota repeats the same int-plus-six-doubles layout with an n infix.
     */
    private int nota;
    private double totalnota;
    private double totnguarani;
    private double totndolar;
    private double totnreal;
    private double totnpeso;
    private double totneuro;
    /**
     * borrado is a plain int flag with no range check.
     */
    private int borrado;
    /**
     * The five totvue fields split a value by currency suffix, but vuelto is not updated when they
     * change, nor they when it does.
     */
    private double totvueguarani;
    private double totvuedolar;
    private double totvuereal;
    private double totvuepeso;
    private double totvueeuro;
    /**
     * nrosuboperacion is independent of nroperacion; neither is derived from the other.
     */
    private int nrosuboperacion;
    /**
     * pven_deposito and pven_nrorecibo are the only fields with a pven_ prefix; both are ints
     * starting at 0.
     */
    private int pven_deposito;
    private int pven_nrorecibo;

    public int getCodigo() {
        return codigo;
    }

    /**
     * Every setter stores its argument as is. None trims, rounds or range-checks, so a negative
     * total or a blank caja is kept.
     */
    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getNroperacion() {
        return nroperacion;
    }

    public void setNroperacion(int nroperacion) {
        this.nroperacion = nroperacion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public int getTipooperacion() {
        return tipooperacion;
    }

    public void setTipooperacion(int tipooperacion) {
        this.tipooperacion = tipooperacion;
    }

    public int getCobrador() {
        return cobrador;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }

    public int getTiptcredito() {
        return tiptcredito;
    }

    public void setTiptcredito(int tiptcredito) {
        this.tiptcredito = tiptcredito;
    }

    /**
     * Returns null if setNumtcredito was never called, unlike the int fields, which read 0.
     */
    public String getNumtcredito() {
        return numtcredito;
    }

    public void setNumtcredito(String numtcredito) {
        this.numtcredito = numtcredito;
    }

    public int getTiptdebito() {
        return tiptdebito;
    }

    public void setTiptdebito(int tiptdebito) {
        this.tiptdebito = tiptdebito;
    }

    public String getNumtdebito() {
        return numtdebito;
    }

    public void setNumtdebito(String numtdebito) {
        this.numtdebito = numtdebito;
    }

    /**
     * Returns the stored reference itself, so a chained call such as getCliente().getCedula()
     * throws NullPointerException while cliente is unset.
     */
    public ClienteVO getCliente() {
        return cliente;
    }

    /**
     * Passing null clears the reference; the previous ClienteVO object is left untouched.
     */
    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public String getCaja() {
        return caja;
    }

    public void setCaja(String caja) {
        this.caja = caja;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public double getExoneracion() {
        return exoneracion;
    }

    public void setExoneracion(double exoneracion) {
        this.exoneracion = exoneracion;
    }

    /**
     * Returns the stored value, not a sum of the other currency totals.
     */
    public double getTotalgs() {
        return totalgs;
    }

    public void setTotalgs(double totalgs) {
        this.totalgs = totalgs;
    }

    public double getTotald() {
        return totald;
    }

    public void setTotald(double totald) {
        this.totald = totald;
    }

    public double getTotalr() {
        return totalr;
    }

    public void setTotalr(double totalr) {
        this.totalr = totalr;
    }

    public double getTotalp() {
        return totalp;
    }

    public void setTotalp(double totalp) {
        this.totalp = totalp;
    }

    public double getTotale() {
        return totale;
    }

    public void setTotale(double totale) {
        this.totale = totale;
    }

    /**
     * Returns only what setMontoreci stored; it is not recomputed from the montoreci fields with a
     * currency suffix.
     */
    public double getMontoreci() {
        return montoreci;
    }

    public void setMontoreci(double montoreci) {
        this.montoreci = montoreci;
    }

    public double getMontorecid() {
        return montorecid;
    }

    public void setMontorecid(double montorecid) {
        this.montorecid = montorecid;
    }

    public double getMontorecir() {
        return montorecir;
    }

    public void setMontorecir(double montorecir) {
        this.montorecir = montorecir;
    }

    public double getMontorecip() {
        return montorecip;
    }

    public void setMontorecip(double montorecip) {
        this.montorecip = montorecip;
    }

    public double getMontorecie() {
        return montorecie;
    }

    public void setMontorecie(double montorecie) {
        this.montorecie = montorecie;
    }

    /**
     * montofalt is returned as stored and is not computed from totalgs minus montoreci.
     */
    public double getMontofalt() {
        return montofalt;
    }

    public void setMontofalt(double montofalt) {
        this.montofalt = montofalt;
    }

    /**
     * vuelto is returned as stored and is never recalculated from the received amounts.
     */
    public double getVuelto() {
        return vuelto;
    }

    public void setVuelto(double vuelto) {
        this.vuelto = vuelto;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    /**
     * Same shared-reference rule as getCliente: getCotizaciondia().getDolarventa() throws
     * NullPointerException until a CotizacionVO is set.
     */
    public CotizacionVO getCotizaciondia() {
        return cotizaciondia;
    }

    /**
     * Later changes to the passed CotizacionVO show through this object, because no copy is made.
     */
    public void setCotizaciondia(CotizacionVO cotizaciondia) {
        this.cotizaciondia = cotizaciondia;
    }

    public int getEfectivo() {
        return efectivo;
    }

    public void setEfectivo(int efectivo) {
        this.efectivo = efectivo;
    }

    /**
     * Returns the stored total, which can differ from the sum of the five tote getters.
     */
    public double getTotalefectivo() {
        return totalefectivo;
    }

    public void setTotalefectivo(double totalefectivo) {
        this.totalefectivo = totalefectivo;
    }

    public double getToteguarani() {
        return toteguarani;
    }

    public void setToteguarani(double toteguarani) {
        this.toteguarani = toteguarani;
    }

    public double getTotedolar() {
        return totedolar;
    }

    public void setTotedolar(double totedolar) {
        this.totedolar = totedolar;
    }

    public double getTotereal() {
        return totereal;
    }

    public void setTotereal(double totereal) {
        this.totereal = totereal;
    }

    public double getTotepeso() {
        return totepeso;
    }

    public void setTotepeso(double totepeso) {
        this.totepeso = totepeso;
    }

    public double getToteeuro() {
        return toteeuro;
    }

    public void setToteeuro(double toteeuro) {
        this.toteeuro = toteeuro;
    }

    public int getCheque() {
        return cheque;
    }

    public void setCheque(int cheque) {
        this.cheque = cheque;
    }

    /**
     * Same rule for the cheque group: the total is stored and never summed from totc values.
     */
    public double getTotalcheque() {
        return totalcheque;
    }

    public void setTotalcheque(double totalcheque) {
        this.totalcheque = totalcheque;
    }

    public double getTotcguarani() {
        return totcguarani;
    }

    public void setTotcguarani(double totcguarani) {
        this.totcguarani = totcguarani;
    }

    public double getTotcdolar() {
        return totcdolar;
    }

    public void setTotcdolar(double totcdolar) {
        this.totcdolar = totcdolar;
    }

    public double getTotcreal() {
        return totcreal;
    }

    public void setTotcreal(double totcreal) {
        this.totcreal = totcreal;
    }

    public double getTotcpeso() {
        return totcpeso;
    }

    public void setTotcpeso(double totcpeso) {
        this.totcpeso = totcpeso;
    }

    public double getTotceuro() {
        return totceuro;
    }

    public void setTotceuro(double totceuro) {
        this.totceuro = totceuro;
    }

    public int getTcredito() {
        return tcredito;
    }

    public void setTcredito(int tcredito) {
        this.tcredito = tcredito;
    }

    /**
     * The tarjeta-credito total is stored and independent of the five tottc values.
     */
    public double getTotaltcredito() {
        return totaltcredito;
    }

    public void setTotaltcredito(double totaltcredito) {
        this.totaltcredito = totaltcredito;
    }

    public double getTottcguarani() {
        return tottcguarani;
    }

    public void setTottcguarani(double tottcguarani) {
        this.tottcguarani = tottcguarani;
    }

    public double getTottcdolar() {
        return tottcdolar;
    }

    public void setTottcdolar(double tottcdolar) {
        this.tottcdolar = tottcdolar;
    }

    public double getTottcreal() {
        return tottcreal;
    }

    public void setTottcreal(double tottcreal) {
        this.tottcreal = tottcreal;
    }

    public double getTottcpeso() {
        return tottcpeso;
    }

    public void setTottcpeso(double tottcpeso) {
        this.tottcpeso = tottcpeso;
    }

    public double getTottceuro() {
        return tottceuro;
    }

    public void setTottceuro(double tottceuro) {
        this.tottceuro = tottceuro;
    }

    public int getTdebito() {
        return tdebito;
    }

    public void setTdebito(int tdebito) {
        this.tdebito = tdebito;
    }

    /**
     * The tdebito total is stored and independent of the five tottd values.
     */
    public double getTotaltdebito() {
        return totaltdebito;
    }

    public void setTotaltdebito(double totaltdebito) {
        this.totaltdebito = totaltdebito;
    }

    public double getTottdguarani() {
        return tottdguarani;
    }

    public void setTottdguarani(double tottdguarani) {
        this.tottdguarani = tottdguarani;
    }

    public double getTottddolar() {
        return tottddolar;
    }

    public void setTottddolar(double tottddolar) {
        this.tottddolar = tottddolar;
    }

    public double getTottdreal() {
        return tottdreal;
    }

    public void setTottdreal(double tottdreal) {
        this.tottdreal = tottdreal;
    }

    public double getTottdpeso() {
        return tottdpeso;
    }

    public void setTottdpeso(double tottdpeso) {
        this.tottdpeso = tottdpeso;
    }

    public double getTottdeuro() {
        return tottdeuro;
    }

    public void setTottdeuro(double tottdeuro) {
        this.tottdeuro = tottdeuro;
    }

    public int getNota() {
        return nota;
    }

    public void setNota(int nota) {
        this.nota = nota;
    }

    /**
     * totalnota is returned as stored, with no sum over the totn fields.
     */
    public double getTotalnota() {
        return totalnota;
    }

    public void setTotalnota(double totalnota) {
        this.totalnota = totalnota;
    }

    public double getTotnguarani() {
        return totnguarani;
    }

    public void setTotnguarani(double totnguarani) {
        this.totnguarani = totnguarani;
    }

    public double getTotndolar() {
        return totndolar;
    }

    public void setTotndolar(double totndolar) {
        this.totndolar = totndolar;
    }

    public double getTotnreal() {
        return totnreal;
    }

    public void setTotnreal(double totnreal) {
        this.totnreal = totnreal;
    }

    public double getTotnpeso() {
        return totnpeso;
    }

    public void setTotnpeso(double totnpeso) {
        this.totnpeso = totnpeso;
    }

    public double getTotneuro() {
        return totneuro;
    }

    public void setTotneuro(double totneuro) {
        this.totneuro = totneuro;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    /**
     * Reads one currency part of the totvue group; vuelto is not consulted.
     */
    public double getTotvueguarani() {
        return totvueguarani;
    }

    public void setTotvueguarani(double totvueguarani) {
        this.totvueguarani = totvueguarani;
    }

    public double getTotvuedolar() {
        return totvuedolar;
    }

    public void setTotvuedolar(double totvuedolar) {
        this.totvuedolar = totvuedolar;
    }

    public double getTotvuereal() {
        return totvuereal;
    }

    public void setTotvuereal(double totvuereal) {
        this.totvuereal = totvuereal;
    }

    public double getTotvuepeso() {
        return totvuepeso;
    }

    public void setTotvuepeso(double totvuepeso) {
        this.totvuepeso = totvuepeso;
    }

    public double getTotvueeuro() {
        return totvueeuro;
    }

    public void setTotvueeuro(double totvueeuro) {
        this.totvueeuro = totvueeuro;
    }

    /**
     * Returns the stored int, which starts at 0 until set.
     */
    public int getNrosuboperacion() {
        return nrosuboperacion;
    }

    public void setNrosuboperacion(int nrosuboperacion) {
        this.nrosuboperacion = nrosuboperacion;
    }

    /**
     * pven_deposito is returned as stored, 0 until set.
     */
    public int getPven_deposito() {
        return pven_deposito;
    }

    public void setPven_deposito(int pven_deposito) {
        this.pven_deposito = pven_deposito;
    }

    /**
     * pven_nrorecibo reads 0 until setPven_nrorecibo is called; nothing here generates receipt
     * numbers.
     */
    public int getPven_nrorecibo() {
        return pven_nrorecibo;
    }

    /**
     * Any int is accepted, including 0 or negative values, with no uniqueness check.
     */
    public void setPven_nrorecibo(int pven_nrorecibo) {
        this.pven_nrorecibo = pven_nrorecibo;
    }
}
