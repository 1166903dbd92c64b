/*
 * Writes one movement of the spare-parts cash box inside the caller's transaction; nothing here
 * commits or closes the connection.
 */
package Controler;

import Model.EntrasaleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOEntrasale {

    /** Movimiento de la caja de repuestos, en la transaccion de quien llama. */
    public static void insertRepuestoConnection(Connection con, EntrasaleVO es) throws Exception {
        PreparedStatement ps = con.prepareStatement("insert into entrasale_repuestos (es_descripcion, es_moneda, es_debito, es_credito, "
                + "es_pc, es_fecha, es_borrado, es_hora, es_venta, es_usuario) values (?,?,?,?,?,?,?,?,?,?)");
        // Values are bound in the order of the column list. fecha and hora go in as strings, so
        // they are stored in whatever format the VO holds.
        ps.setString(1, es.getEs_descripcion());
        ps.setInt(2, es.getEs_moneda());
        ps.setDouble(3, es.getEs_debito());
        ps.setDouble(4, es.getEs_credito());
        ps.setString(5, es.getEs_pc());
        ps.setString(6, es.getEs_fecha());
        ps.setInt(7, es.getEs_borrado());
        ps.setString(8, es.getEs_hora());
        ps.setInt(9, es.getEs_venta());
        ps.setInt(10, es.getEs_usuario());
        ps.executeUpdate();
        ps.close();
    }
}
