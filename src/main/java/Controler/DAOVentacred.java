/*
 * Writes credit headers to ventacre and reads the highest venc_nro. Each operation has two forms.
 * One takes the caller's Connection and throws, so a header and its cuotas can be written on one
 * connection the caller controls. The other opens its own connection with Conexion.conectar,
 * closes it with try-with-resources, and turns any failure into 0 or false. alta stores whatever
 * codigo the VO carries; nothing here adds 1 to ultimoCod.
 */
package Controler;

import Model.VentacredVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import jdbc.Conexion;
import jdbc.DB;

/** Cabeceras de las ventas a credito (tabla ventacre). */
public class DAOVentacred {

    /** El mayor numero de credito cargado (0 si no hay ninguno), leido en la transaccion abierta. */
    public static int ultimoCod(Connection con) throws Exception {
        // coalesce turns the NULL max of an empty table into 0. With numbers 3 and 7 stored it
        // returns 7, and with none it returns 0.
        return DB.entero(con, "select coalesce(max(venc_nro), 0) from ventacre");
    }

    public static void alta(Connection con, VentacredVO ventacre) throws Exception {
        // The 25 placeholders are bound below in the same order as the column list, so a new
        // column needs both a ? and a setter at the matching index.
        PreparedStatement ps = con.prepareStatement("insert into ventacre (venc_nro, venc_cliente, venc_fecha, venc_fechacarga, "
                + "venc_numventa, venc_tipoperacion, venc_tipopago, venc_tipcobro, venc_cobrador, venc_cantcuota, venc_fechaini, "
                + "venc_interes, venc_montoxcuo, venc_totalcredit, venc_entrega, venc_moneda, venc_saldo, venc_inientrega, "
                + "venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_fecentrega, venc_empleado, venc_operacion_relacionada) "
                + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        ps.setInt(1, ventacre.getCodigo());
        // getCliente() and its cedula must not be null here, or trim throws. The trim means the
        // stored value carries no surrounding blanks.
        ps.setString(2, ventacre.getCliente().getCedula().trim());
        // Dates are bound with setString, so they reach the database exactly as the VO holds them;
        // no parsing or formatting happens here.
        ps.setString(3, ventacre.getFecha());
        ps.setString(4, ventacre.getFechacarga());
        ps.setInt(5, ventacre.getNumventa());
        ps.setInt(6, ventacre.getTipoperacion());
        ps.setInt(7, ventacre.getTipopago());
        ps.setInt(8, ventacre.getTipcobro());
        ps.setInt(9, ventacre.getCobrador());
        ps.setInt(10, ventacre.getCantcuota());
        ps.setString(11, ventacre.getFechaini());
        ps.setDouble(12, ventacre.getInteres());
        ps.setDouble(13, ventacre.getMontoxcuo());
        ps.setDouble(14, ventacre.getTotalcredit());
        ps.setDouble(15, ventacre.getEntrega());
        ps.setInt(16, ventacre.getMoneda());
        ps.setDouble(17, ventacre.getSaldo());
        ps.setDouble(18, ventacre.getInientrega());
        // Only the getters ending in venta of the CotizacionVO are stored, into the four venc_c
        // columns. getCotizaciondia must not return null.
        ps.setDouble(19, ventacre.getCotizaciondia().getDolarventa());
        ps.setDouble(20, ventacre.getCotizaciondia().getRealventa());
        ps.setDouble(21, ventacre.getCotizaciondia().getPesoventa());
        ps.setDouble(22, ventacre.getCotizaciondia().getEuroventa());
        ps.setString(23, ventacre.getFecentrega());
        ps.setInt(24, ventacre.getEmpleado());
        ps.setInt(25, ventacre.getOperacionRelacionada());
        ps.executeUpdate();
        ps.close();
    }

    /** El mayor numero de credito cargado (0 si no hay ninguno), con una conexion propia. */
    public static int ultimoCod() {
        // Try-with-resources closes the connection whether ultimoCod returns or throws. A failure,
        // even a failed connect, yields 0, the same value as an empty table.
        try (Connection con = Conexion.conectar()) {
            return ultimoCod(con);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Graba el credito con una conexion propia. */
    public static boolean alta(VentacredVO ventacre) {
        try (Connection con = Conexion.conectar()) {
            alta(con, ventacre);
            // true means alta finished without throwing. Otherwise the trace is printed and false
            // is returned.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
