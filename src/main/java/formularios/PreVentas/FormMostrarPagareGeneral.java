package formularios.PreVentas;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class FormMostrarPagareGeneral {

    public static String cedula;

    public static void pasardatos(String cedula) {
        FormMostrarPagareGeneral.cedula = cedula;
    }
}
