/*
 * Carries twelve values as plain fields with a getter and setter each. Nothing in the class
 * derives one field from another, so each value the caller needs must be set explicitly.
 */
package Model;

/** Un gasto (tabla gastos). */
public class GastoVO {
    private int codigo;
    private String caja;
    /**
     * fecha and fechacarga are two separate Strings with no format check. DAOVentacred binds
     * fields of the same names on VentacredVO with setString.
     */
    private String fecha;
    private String fechacarga;
    /**
     * monto and valor are independent doubles; neither is computed from the other or from moneda.
     */
    private double monto;
    private double valor;
    /**
     * moneda is an int with no range check.
     */
    private int moneda;
    private int usuario;
    /**
     * Only g_deposito and g_tipgasto carry the g_ prefix; both are ints that start at 0.
     */
    private int g_deposito;
    private int g_tipgasto;
    /**
     * ingresarencaja is an int, not a boolean, so any value set is kept.
     */
    private int ingresarencaja;
    /**
     * motivo stays null until setMotivo is called.
     */
    private String motivo;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getCaja() {
        return caja;
    }

    public void setCaja(String caja) {
        this.caja = caja;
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

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public int getG_deposito() {
        return g_deposito;
    }

    public void setG_deposito(int g_deposito) {
        this.g_deposito = g_deposito;
    }

    public int getG_tipgasto() {
        return g_tipgasto;
    }

    public void setG_tipgasto(int g_tipgasto) {
        this.g_tipgasto = g_tipgasto;
    }

    public int getIngresarencaja() {
        return ingresarencaja;
    }

    public void setIngresarencaja(int ingresarencaja) {
        this.ingresarencaja = ingresarencaja;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }
}
