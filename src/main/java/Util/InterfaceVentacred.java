package Util;

import java.sql.Connection;

/** Quien abre FormVentaCredito: recibe el credito grabado dentro de su transaccion. */
public interface InterfaceVentacred {

    void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion);

    void GrabaPagoRollback(Connection con, int numcred) throws Exception;

    void GrabaPago(int numcred);
}
