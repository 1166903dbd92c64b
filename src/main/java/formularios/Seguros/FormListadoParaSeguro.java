package formularios.Seguros;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class FormListadoParaSeguro {

    public static String cedula;
    public static String nombre;

    public static void buscaCliente(String cedula, String nombre) {
        FormListadoParaSeguro.cedula = cedula;
        FormListadoParaSeguro.nombre = nombre;
    }
}
