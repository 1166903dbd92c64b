package formularios.FormaPagos;

/** Tipos de cotizacion con que se cobra: los usa utGen.aCotizacionDelDia. */
public class FormCobranzaGenerica {
    public static final int COTIZACION_COMPRA = 1;
    public static final int COTIZACION_VENTA = 2;
}
