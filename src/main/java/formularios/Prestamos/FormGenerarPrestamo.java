package formularios.Prestamos;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class FormGenerarPrestamo {

    public static String cedula;
    public static String nombre;

    public static void buscaCliente(String cedula, String nombre) {
        FormGenerarPrestamo.cedula = cedula;
        FormGenerarPrestamo.nombre = nombre;
    }
}
