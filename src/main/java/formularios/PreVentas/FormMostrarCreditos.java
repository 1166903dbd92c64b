package formularios.PreVentas;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class FormMostrarCreditos {

    public static String cedula;

    public static void pasardatos(String cedula) {
        FormMostrarCreditos.cedula = cedula;
    }
}
