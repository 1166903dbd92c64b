/*
 * Holds one row of productos_repuesto data as plain fields, with a getter and setter for every
 * field and no other behaviour. Setters assign the argument as given, with no validation, trimming
 * or null check. Numeric fields therefore start at 0 and text fields at null until set. The
 * prr_codigo and prr_descripcion fields share their names with the productos_repuesto columns that
 * DAOVentarepuesto_cab.buscaDetalle joins on and reads.
 */
package Model;

public class Productos_repuestoVO {
/**
 * Two code fields sit side by side: prr_cod is an int and prr_codigo a String. Code reading or
 * writing them has to use the one whose type matches its column.
 */
private int prr_cod;
private String prr_codigo;
private String prr_descripcion;
/**
 * Stock amounts are doubles, so fractional quantities can be held. Nothing in this class compares
 * prr_stock with prr_stockminimo.
 */
private double prr_stock;
private double prr_stockminimo;
/**
 * prr_compra and the three prr_venta fields are independent doubles. No price here is computed
 * from another, so changing one leaves the rest as they were.
 */
private double prr_compra;
private double prr_venta1;
private double prr_venta2;
private double prr_venta3;
private int prr_tipo;
/**
 * prr_localizacion and prr_ubicacion are separate int fields with their own accessors; setting one
 * does not change the other.
 */
private int prr_localizacion;
private String prr_cod_original;
private String prr_tipo_vehiculo;
private String prr_subtipo_vehiculo;
private String prr_aplicacion;
/**
 * prr_color is an int, while the surrounding vehicle and origin fields are Strings, so it holds a
 * number rather than text.
 */
private int prr_color;
private String prr_nro_serie;
private String prr_origen;
/**
 * Date fields such as prr_fechaultima, prr_fechaingreso and prr_fechamodificado are raw Strings.
 * Their format is whatever the caller supplies, and no parsing or checking happens here.
 */
private String prr_fechaultima;
private String prr_chasis;
private int prr_categoria;
private int prr_ubicacion;
/**
 * The creation values (usuario, fechaingreso, maquina) and the modification values
 * (usuariomodificado, fechamodificado, maquinamodificado) are separate fields. Writing one group
 * leaves the other untouched, so callers set each group themselves.
 */
private int prr_usuario;
private String prr_fechaingreso;
private String prr_maquina;
private int prr_usuariomodificado;
private String prr_fechamodificado;
private String prr_maquinamodificado;
/**
 * prr_borrado, prr_deposito, prr_estado and prr_proveedor are plain ints. No allowed range or
 * default other than 0 is enforced in this class.
 */
private int prr_borrado;
private int prr_deposito;
private String prr_observacion;
private int prr_estado;
private int prr_proveedor;

  public int getPrr_ubicacion() {
        return prr_ubicacion;
    }

    public void setPrr_ubicacion(int prr_ubicacion) {
        this.prr_ubicacion = prr_ubicacion;
    }

    public int getPrr_cod() {
        return prr_cod;
    }

    public void setPrr_cod(int prr_cod) {
        this.prr_cod = prr_cod;
    }

    public String getPrr_codigo() {
        return prr_codigo;
    }

    public void setPrr_codigo(String prr_codigo) {
        this.prr_codigo = prr_codigo;
    }

    public String getPrr_descripcion() {
        return prr_descripcion;
    }

    public void setPrr_descripcion(String prr_descripcion) {
        this.prr_descripcion = prr_descripcion;
    }

    public double getPrr_stock() {
        return prr_stock;
    }

    public void setPrr_stock(double prr_stock) {
        this.prr_stock = prr_stock;
    }

    public double getPrr_stockminimo() {
        return prr_stockminimo;
    }

    public void setPrr_stockminimo(double prr_stockminimo) {
        this.prr_stockminimo = prr_stockminimo;
    }

    public double getPrr_compra() {
        return prr_compra;
    }

    public void setPrr_compra(double prr_compra) {
        this.prr_compra = prr_compra;
    }

    public double getPrr_venta1() {
        return prr_venta1;
    }

    public void setPrr_venta1(double prr_venta1) {
        this.prr_venta1 = prr_venta1;
    }

    public double getPrr_venta2() {
        return prr_venta2;
    }

    public void setPrr_venta2(double prr_venta2) {
        this.prr_venta2 = prr_venta2;
    }

    public double getPrr_venta3() {
        return prr_venta3;
    }

    public void setPrr_venta3(double prr_venta3) {
        this.prr_venta3 = prr_venta3;
    }

    public int getPrr_usuario() {
        return prr_usuario;
    }

    public void setPrr_usuario(int prr_usuario) {
        this.prr_usuario = prr_usuario;
    }

    public String getPrr_fechaingreso() {
        return prr_fechaingreso;
    }

    public void setPrr_fechaingreso(String prr_fechaingreso) {
        this.prr_fechaingreso = prr_fechaingreso;
    }

    public String getPrr_maquina() {
        return prr_maquina;
    }

    public void setPrr_maquina(String prr_maquina) {
        this.prr_maquina = prr_maquina;
    }

    public int getPrr_usuariomodificado() {
        return prr_usuariomodificado;
    }

    public void setPrr_usuariomodificado(int prr_usuariomodificado) {
        this.prr_usuariomodificado = prr_usuariomodificado;
    }

    public String getPrr_fechamodificado() {
        return prr_fechamodificado;
    }

    public void setPrr_fechamodificado(String prr_fechamodificado) {
        this.prr_fechamodificado = prr_fechamodificado;
    }

    public String getPrr_maquinamodificado() {
        return prr_maquinamodificado;
    }

    public void setPrr_maquinamodificado(String prr_maquinamodificado) {
        this.prr_maquinamodificado = prr_maquinamodificado;
    }

    public int getPrr_borrado() {
        return prr_borrado;
    }

    public void setPrr_borrado(int prr_borrado) {
        this.prr_borrado = prr_borrado;
    }

    public int getPrr_deposito() {
        return prr_deposito;
    }

    public void setPrr_deposito(int prr_deposito) {
        this.prr_deposito = prr_deposito;
    }

    public int getPrr_tipo() {
        return prr_tipo;
    }

    public void setPrr_tipo(int prr_tipo) {
        this.prr_tipo = prr_tipo;
    }

    public int getPrr_localizacion() {
        return prr_localizacion;
    }

    /**
     * Like every setter here, this one overwrites the field with no side effects on other fields.
     */
    public void setPrr_localizacion(int prr_localizacion) {
        this.prr_localizacion = prr_localizacion;
    }

    public String getPrr_cod_original() {
        return prr_cod_original;
    }

    public void setPrr_cod_original(String prr_cod_original) {
        this.prr_cod_original = prr_cod_original;
    }

    public String getPrr_observacion() {
        return prr_observacion;
    }

    public void setPrr_observacion(String prr_observacion) {
        this.prr_observacion = prr_observacion;
    }

    public int getPrr_estado() {
        return prr_estado;
    }

    public void setPrr_estado(int prr_estado) {
        this.prr_estado = prr_estado;
    }

    public int getPrr_proveedor() {
        return prr_proveedor;
    }

    public void setPrr_proveedor(int prr_proveedor) {
        this.prr_proveedor = prr_proveedor;
    }

    public String getPrr_tipo_vehiculo() {
        return prr_tipo_vehiculo;
    }

    public void setPrr_tipo_vehiculo(String prr_tipo_vehiculo) {
        this.prr_tipo_vehiculo = prr_tipo_vehiculo;
    }

    public String getPrr_subtipo_vehiculo() {
        return prr_subtipo_vehiculo;
    }

    public void setPrr_subtipo_vehiculo(String prr_subtipo_vehiculo) {
        this.prr_subtipo_vehiculo = prr_subtipo_vehiculo;
    }

    public String getPrr_aplicacion() {
        return prr_aplicacion;
    }

    public void setPrr_aplicacion(String prr_aplicacion) {
        this.prr_aplicacion = prr_aplicacion;
    }

    public String getPrr_nro_serie() {
        return prr_nro_serie;
    }

    public void setPrr_nro_serie(String prr_nro_serie) {
        this.prr_nro_serie = prr_nro_serie;
    }

    public String getPrr_origen() {
        return prr_origen;
    }

    public void setPrr_origen(String prr_origen) {
        this.prr_origen = prr_origen;
    }

    public String getPrr_fechaultima() {
        return prr_fechaultima;
    }

    public void setPrr_fechaultima(String prr_fechaultima) {
        this.prr_fechaultima = prr_fechaultima;
    }

    public String getPrr_chasis() {
        return prr_chasis;
    }

    public void setPrr_chasis(String prr_chasis) {
        this.prr_chasis = prr_chasis;
    }

    public int getPrr_color() {
        return prr_color;
    }

    public void setPrr_color(int prr_color) {
        this.prr_color = prr_color;
    }

    public int getPrr_categoria() {
        return prr_categoria;
    }

    /**
     * prr_categoria is an int, and this setter stores any value, negative or zero included,
     * without checks.
     */
    public void setPrr_categoria(int prr_categoria) {
        this.prr_categoria = prr_categoria;
    }

   
    
}
