/*
 * Holds a repuesto sale header as a mutable bean with 37 fields, each with a getter and a setter
 * that only assigns. Nothing is computed here: totals, flags, codes and their text forms are all
 * set separately by the caller, so keeping them consistent happens outside this class. Unset ints
 * and doubles read as 0 and 0.0, and unset Strings read as null.
 */
package Model;

/** Cabecera de una venta de repuestos (tabla ventarepuesto_cab). */
public class Ventarepuesto_cabVO {
    private int ver_codigo;
    /**
     * ver_cedula is a String, so leading zeros and any characters passed in are kept, and no
     * format is checked.
     */
    private String ver_cedula;
    /**
     * ver_fecha is stored as unparsed text, so a null or badly formatted date passes through
     * unchanged.
     */
    private String ver_fecha;
    /**
     * ver_moneda and ver_monedadetalle are independent: setting the int code does not fill or
     * update the String, and setting the String does not change the code.
     */
    private int ver_moneda;
    private String ver_monedadetalle;
    /**
     * ver_chasis and ver_chasisdetalle are two separate Strings, and nothing keeps them in step.
     */
    private String ver_chasis;
    private String ver_chasisdetalle;
    /**
     * ver_items is a double, so it can hold a fractional value such as 2.5, and it is not counted
     * from any line objects.
     */
    private double ver_items;
    /**
     * The six km fields are Strings, so they are never checked as numbers and need parsing before
     * any arithmetic; empty or non-numeric text is stored as given.
     */
    private String ver_kmactualmotor;
    private String ver_kmactualcaja;
    private String ver_kmactualdiferencial;
    private String ver_kmproximomotor;
    private String ver_kmproximocaja;
    private String ver_kmproximodiferencial;
    /**
     * ver_estado and ver_borrado are bare ints with no range check, and setting one has no effect
     * on the other.
     */
    private int ver_estado;
    private int ver_borrado;
    /**
     * ver_total, ver_compra and ver_comision are doubles kept as given, and ver_total is not
     * summed from anything here. A running sum of doubles can drift; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double ver_total;
    /**
     * ver_usuario is an int while ver_empleado below is a String, so the two are set through
     * different types.
     */
    private int ver_usuario;
    private int ver_empresa;
    private String ver_pc;
    private double ver_compra;
    /**
     * ver_comision is a double while ver_comisionempleado is an int, and neither is calculated
     * from the other.
     */
    private double ver_comision;
    private String ver_observacion;
    private String ver_empleado;
    /**
     * ver_tipo, ver_reclamo, ver_grupo, ver_ticket and ver_formapago are ints with no checks, and
     * each reads as 0 until set.
     */
    private int ver_tipo;
    private int ver_comisionempleado;
    private int ver_reclamo;
    private int ver_grupo;
    private int ver_ticket;
    private int ver_formapago;
    /**
     * ver_comprobante is free text kept as given, and it is null when unset.
     */
    private String ver_comprobante;
    /**
     * These four fields are set independently of ver_borrado. Changing that int leaves
     * ver_usuarioborrado, ver_pcborrado, ver_fechasctborrado and ver_motivoborrado untouched, so
     * each must be set by its own setter.
     */
    private int ver_usuarioborrado;
    private String ver_pcborrado;
    private String ver_fechasctborrado;
    private String ver_motivoborrado;
    /**
     * ver_facturado is an int and ver_factura is a String; setting one does not set the other.
     */
    private int ver_facturado;
    private String ver_factura;

    public int getVer_codigo() {
        return ver_codigo;
    }

    public void setVer_codigo(int ver_codigo) {
        this.ver_codigo = ver_codigo;
    }

    public String getVer_cedula() {
        return ver_cedula;
    }

    public void setVer_cedula(String ver_cedula) {
        this.ver_cedula = ver_cedula;
    }

    public String getVer_fecha() {
        return ver_fecha;
    }

    public void setVer_fecha(String ver_fecha) {
        this.ver_fecha = ver_fecha;
    }

    public int getVer_moneda() {
        return ver_moneda;
    }

    public void setVer_moneda(int ver_moneda) {
        this.ver_moneda = ver_moneda;
    }

    public String getVer_monedadetalle() {
        return ver_monedadetalle;
    }

    public void setVer_monedadetalle(String ver_monedadetalle) {
        this.ver_monedadetalle = ver_monedadetalle;
    }

    public String getVer_chasis() {
        return ver_chasis;
    }

    public void setVer_chasis(String ver_chasis) {
        this.ver_chasis = ver_chasis;
    }

    public String getVer_chasisdetalle() {
        return ver_chasisdetalle;
    }

    public void setVer_chasisdetalle(String ver_chasisdetalle) {
        this.ver_chasisdetalle = ver_chasisdetalle;
    }

    public double getVer_items() {
        return ver_items;
    }

    public void setVer_items(double ver_items) {
        this.ver_items = ver_items;
    }

    public String getVer_kmactualmotor() {
        return ver_kmactualmotor;
    }

    public void setVer_kmactualmotor(String ver_kmactualmotor) {
        this.ver_kmactualmotor = ver_kmactualmotor;
    }

    public String getVer_kmactualcaja() {
        return ver_kmactualcaja;
    }

    public void setVer_kmactualcaja(String ver_kmactualcaja) {
        this.ver_kmactualcaja = ver_kmactualcaja;
    }

    public String getVer_kmactualdiferencial() {
        return ver_kmactualdiferencial;
    }

    public void setVer_kmactualdiferencial(String ver_kmactualdiferencial) {
        this.ver_kmactualdiferencial = ver_kmactualdiferencial;
    }

    public String getVer_kmproximomotor() {
        return ver_kmproximomotor;
    }

    public void setVer_kmproximomotor(String ver_kmproximomotor) {
        this.ver_kmproximomotor = ver_kmproximomotor;
    }

    public String getVer_kmproximocaja() {
        return ver_kmproximocaja;
    }

    public void setVer_kmproximocaja(String ver_kmproximocaja) {
        this.ver_kmproximocaja = ver_kmproximocaja;
    }

    public String getVer_kmproximodiferencial() {
        return ver_kmproximodiferencial;
    }

    public void setVer_kmproximodiferencial(String ver_kmproximodiferencial) {
        this.ver_kmproximodiferencial = ver_kmproximodiferencial;
    }

    public int getVer_estado() {
        return ver_estado;
    }

    public void setVer_estado(int ver_estado) {
        this.ver_estado = ver_estado;
    }

    public int getVer_borrado() {
        return ver_borrado;
    }

    public void setVer_borrado(int ver_borrado) {
        this.ver_borrado = ver_borrado;
    }

    public double getVer_total() {
        return ver_total;
    }

    public void setVer_total(double ver_total) {
        this.ver_total = ver_total;
    }

    public int getVer_usuario() {
        return ver_usuario;
    }

    public void setVer_usuario(int ver_usuario) {
        this.ver_usuario = ver_usuario;
    }

    public int getVer_empresa() {
        return ver_empresa;
    }

    public void setVer_empresa(int ver_empresa) {
        this.ver_empresa = ver_empresa;
    }

    public String getVer_pc() {
        return ver_pc;
    }

    public void setVer_pc(String ver_pc) {
        this.ver_pc = ver_pc;
    }

    public double getVer_compra() {
        return ver_compra;
    }

    public void setVer_compra(double ver_compra) {
        this.ver_compra = ver_compra;
    }

    public double getVer_comision() {
        return ver_comision;
    }

    public void setVer_comision(double ver_comision) {
        this.ver_comision = ver_comision;
    }

    public String getVer_observacion() {
        return ver_observacion;
    }

    public void setVer_observacion(String ver_observacion) {
        this.ver_observacion = ver_observacion;
    }

    public String getVer_empleado() {
        return ver_empleado;
    }

    public void setVer_empleado(String ver_empleado) {
        this.ver_empleado = ver_empleado;
    }

    public int getVer_tipo() {
        return ver_tipo;
    }

    public void setVer_tipo(int ver_tipo) {
        this.ver_tipo = ver_tipo;
    }

    public int getVer_comisionempleado() {
        return ver_comisionempleado;
    }

    public void setVer_comisionempleado(int ver_comisionempleado) {
        this.ver_comisionempleado = ver_comisionempleado;
    }

    public int getVer_reclamo() {
        return ver_reclamo;
    }

    public void setVer_reclamo(int ver_reclamo) {
        this.ver_reclamo = ver_reclamo;
    }

    public int getVer_grupo() {
        return ver_grupo;
    }

    public void setVer_grupo(int ver_grupo) {
        this.ver_grupo = ver_grupo;
    }

    public int getVer_ticket() {
        return ver_ticket;
    }

    public void setVer_ticket(int ver_ticket) {
        this.ver_ticket = ver_ticket;
    }

    public int getVer_formapago() {
        return ver_formapago;
    }

    public void setVer_formapago(int ver_formapago) {
        this.ver_formapago = ver_formapago;
    }

    public String getVer_comprobante() {
        return ver_comprobante;
    }

    public void setVer_comprobante(String ver_comprobante) {
        this.ver_comprobante = ver_comprobante;
    }

    public int getVer_usuarioborrado() {
        return ver_usuarioborrado;
    }

    public void setVer_usuarioborrado(int ver_usuarioborrado) {
        this.ver_usuarioborrado = ver_usuarioborrado;
    }

    public String getVer_pcborrado() {
        return ver_pcborrado;
    }

    public void setVer_pcborrado(String ver_pcborrado) {
        this.ver_pcborrado = ver_pcborrado;
    }

    public String getVer_fechasctborrado() {
        return ver_fechasctborrado;
    }

    public void setVer_fechasctborrado(String ver_fechasctborrado) {
        this.ver_fechasctborrado = ver_fechasctborrado;
    }

    public String getVer_motivoborrado() {
        return ver_motivoborrado;
    }

    public void setVer_motivoborrado(String ver_motivoborrado) {
        this.ver_motivoborrado = ver_motivoborrado;
    }

    public int getVer_facturado() {
        return ver_facturado;
    }

    public void setVer_facturado(int ver_facturado) {
        this.ver_facturado = ver_facturado;
    }

    public String getVer_factura() {
        return ver_factura;
    }

    public void setVer_factura(String ver_factura) {
        this.ver_factura = ver_factura;
    }
}
