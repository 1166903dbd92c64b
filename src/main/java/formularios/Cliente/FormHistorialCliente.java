package formularios.Cliente;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class FormHistorialCliente {

    public static String cedula;

    public static void buscaCliente(String cedula) {
        FormHistorialCliente.cedula = cedula;
    }
}
