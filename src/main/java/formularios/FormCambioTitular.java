package formularios;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class FormCambioTitular {

    public static String cedula;
    public static String nombre;

    public static void buscaCliente(String cedula, String nombre) {
        FormCambioTitular.cedula = cedula;
        FormCambioTitular.nombre = nombre;
    }
}
