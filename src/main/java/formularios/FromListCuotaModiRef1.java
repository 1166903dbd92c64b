package formularios;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class FromListCuotaModiRef1 {

    public static String cedula;

    public static void buscaCliente(String cedula) {
        FromListCuotaModiRef1.cedula = cedula;
    }
}
