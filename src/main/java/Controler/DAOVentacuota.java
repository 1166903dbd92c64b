/*
 * Writes cuotas to vencuota and reads the highest vcta_nro. The Connection form lets the caller
 * keep cuota inserts on the same connection as the ventacre header; the no-argument ultimoCod
 * opens and closes its own connection and maps failure to 0. vcta_nro comes from the VO's codigo,
 * which the caller assigns.
 */
package Controler;

import Model.VentacoutVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import jdbc.Conexion;
import jdbc.DB;

/** Cuotas de las ventas a credito (tabla vencuota). */
public class DAOVentacuota {

    /** El mayor numero de cuota cargado (0 si no hay ninguno), leido en la transaccion abierta. */
    public static int ultimoCod(Connection con) throws Exception {
        // An empty vencuota gives 0 through coalesce instead of NULL. With vcta_nro values 1 to 12
        // stored it returns 12.
        return DB.entero(con, "select coalesce(max(vcta_nro), 0) from vencuota");
    }

    /** Graba una cuota; la cuota 0 es la entrega inicial (tipo 'E'). */
    public static void alta(Connection con, VentacoutVO cuota) throws Exception {
        // Twenty-two placeholders are bound below in the order of the column list; keep both lists
        // aligned when adding a column.
        PreparedStatement ps = con.prepareStatement("insert into vencuota (vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, "
                + "vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar, vcta_creal, "
                + "vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado, vcta_fechaultpago, "
                + "vcta_tipocuota, vcta_entrega, vcta_interes, vcta_entinteres) "
                + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        ps.setInt(1, cuota.getCodigo());
        ps.setInt(2, cuota.getNumcuota());
        ps.setInt(3, cuota.getNumventa());
        ps.setInt(4, cuota.getTipcobro());
        // The cliente and its cedula must be non-null, since trim is called on it; the value is
        // stored without surrounding blanks.
        ps.setString(5, cuota.getCliente().getCedula().trim());
        ps.setString(6, cuota.getFechapago());
        ps.setString(7, cuota.getFechavencimiento());
        ps.setDouble(8, cuota.getTotalpagar());
        ps.setDouble(9, cuota.getInterespaga());
        // Only the getters ending in venta of getCotizaciondia() go into the four vcta_c columns,
        // so that object must be set.
        ps.setDouble(10, cuota.getCotizaciondia().getDolarventa());
        ps.setDouble(11, cuota.getCotizaciondia().getRealventa());
        ps.setDouble(12, cuota.getCotizaciondia().getPesoventa());
        ps.setDouble(13, cuota.getCotizaciondia().getEuroventa());
        ps.setInt(14, cuota.getBorrado());
        ps.setInt(15, cuota.getCobrador());
        ps.setInt(16, cuota.getNumcredito());
        ps.setInt(17, cuota.getPagado());
        ps.setString(18, cuota.getVcta_fechaultpago());
        // The tipo is derived from numcuota alone. 0 stores "E"; 1, 5 or any other value,
        // negatives included, stores "C".
        ps.setString(19, cuota.getNumcuota() == 0 ? "E" : "C");
        ps.setDouble(20, cuota.getEntregado());
        ps.setDouble(21, cuota.getVcta_interes());
        ps.setDouble(22, cuota.getVcta_entinteres());
        ps.executeUpdate();
        ps.close();
    }

    /** El mayor numero de cuota cargado (0 si no hay ninguno), con una conexion propia. */
    public static int ultimoCod() {
        // The connection is closed by try-with-resources on both paths. Any exception prints its
        // trace and returns 0.
        try (Connection con = Conexion.conectar()) {
            return ultimoCod(con);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
