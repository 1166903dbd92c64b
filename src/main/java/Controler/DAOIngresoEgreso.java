package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;

/** Movimientos de ingreso y egreso de la caja (tabla ingreso_egreso). */
public class DAOIngresoEgreso {

    /** Un movimiento con su fecha, en la transaccion de quien llama. */
    public static void insertarConFecha(Connection con, String tipo, int operacion, String detalle, int moneda, double ingreso,
            double egreso, int usuario, String fecha) throws Exception {
        PreparedStatement ps = con.prepareStatement("insert into ingreso_egreso (ie_tipo, ie_operacion, ie_detalle, ie_moneda, "
                + "ie_ingreso, ie_egreso, ie_usuario, ie_fecha) values (?,?,?,?,?,?,?,?)");
        ps.setString(1, tipo);
        ps.setInt(2, operacion);
        ps.setString(3, detalle);
        ps.setInt(4, moneda);
        ps.setDouble(5, ingreso);
        ps.setDouble(6, egreso);
        ps.setInt(7, usuario);
        ps.setString(8, fecha);
        ps.executeUpdate();
        ps.close();
    }
}
