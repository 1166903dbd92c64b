package utilidades;

/** Quien puede mostrar la ficha de un cliente. */
public interface InterfaceCliente {

    void VisualizarCliente(ClienteBean cliente);
}
