package CambioAceite;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class FormListadoParaMAntenimiento {

    public static String cedula;
    public static String nombre;

    public static void buscaCliente(String cedula, String nombre) {
        FormListadoParaMAntenimiento.cedula = cedula;
        FormListadoParaMAntenimiento.nombre = nombre;
    }
}
