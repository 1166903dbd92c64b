package CambioAceite;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class FormVentaCambioAceite {

    public static String cedula;
    public static String nombre;

    public static void buscaCliente(String cedula, String nombre) {
        FormVentaCambioAceite.cedula = cedula;
        FormVentaCambioAceite.nombre = nombre;
    }
}
