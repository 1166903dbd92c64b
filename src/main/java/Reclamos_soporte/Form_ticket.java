package Reclamos_soporte;

/** Formulario de otro programa: aqui solo guarda el cliente que le entrega DlgBuscadorCiente. */
public class Form_ticket {

    public static String cedula;

    public static void pasardatos(String cedula) {
        Form_ticket.cedula = cedula;
    }
}
