package utilidades;

/** Cliente que se muestra en una ficha (InterfaceCliente.VisualizarCliente). */
public class ClienteBean {
}
