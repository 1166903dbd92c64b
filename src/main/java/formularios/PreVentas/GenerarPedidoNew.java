package formularios.PreVentas;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class GenerarPedidoNew {

    public static String cedula;

    public static void buscaCliente(String cedula) {
        GenerarPedidoNew.cedula = cedula;
    }
}
