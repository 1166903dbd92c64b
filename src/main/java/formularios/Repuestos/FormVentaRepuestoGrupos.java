package formularios.Repuestos;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class FormVentaRepuestoGrupos {

    public static String cedula;
    public static String nombre;

    public static void buscaCliente(String cedula, String nombre) {
        FormVentaRepuestoGrupos.cedula = cedula;
        FormVentaRepuestoGrupos.nombre = nombre;
    }
}
