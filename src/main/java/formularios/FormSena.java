package formularios;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class FormSena {

    public static String cedula;
    public static String nombre;

    public static void buscaCliente(String cedula, String nombre) {
        FormSena.cedula = cedula;
        FormSena.nombre = nombre;
    }
}
