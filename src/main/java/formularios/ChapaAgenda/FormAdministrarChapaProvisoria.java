package formularios.ChapaAgenda;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class FormAdministrarChapaProvisoria {

    public static String cedula;
    public static String nombre;

    public static void pasardatos(String cedula, String nombre) {
        FormAdministrarChapaProvisoria.cedula = cedula;
        FormAdministrarChapaProvisoria.nombre = nombre;
    }
}
