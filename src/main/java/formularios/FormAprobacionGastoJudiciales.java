package formularios;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class FormAprobacionGastoJudiciales {

    public static String cedula;

    public static void buscaCliente(String cedula) {
        FormAprobacionGastoJudiciales.cedula = cedula;
    }
}
