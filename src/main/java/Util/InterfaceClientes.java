package Util;

/** Quien abre DlgBuscadorCiente y recibe el cliente elegido. */
public interface InterfaceClientes {

    void buscaCliente(String codigo);
}
