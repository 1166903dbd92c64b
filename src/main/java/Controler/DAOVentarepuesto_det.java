/*
 * Handles the lines of ventarepuesto_det and the stock counts in productos_repuesto. max,
 * actualizaStockConnection and insertConnection run on a Connection the caller passes in and let
 * exceptions propagate, so one sale's lines and stock changes can go through the caller's
 * connection together. listar and aumentaStock open and close the static DB connection themselves,
 * and report failure by a printed trace plus a partial list or false.
 */
package Controler;

import Model.Productos_repuestoVO;
import Model.Ventarepuesto_detVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOVentarepuesto_det {

    public static int max(Connection con) throws Exception {
        // No coalesce wraps this max, unlike the ultimoCod queries, so an empty table hands
        // DB.entero SQL NULL rather than 0.
        return DB.entero(con, "SELECT max(vrd_codigo) as cod FROM ventarepuesto_det");
    }

    /** Descuenta del stock la cantidad vendida (prr_stock del VO). */
    public static void actualizaStockConnection(Connection con, Productos_repuestoVO producto) throws Exception {
        // Both sides are trimmed, so a stored ' A1 ' matches a VO code 'A1'. With 10 in the row
        // and prr_stock 3 in the VO, the row ends at 7. A code matching no row changes nothing and
        // raises no error.
        PreparedStatement ps = con.prepareStatement("update productos_repuesto set prr_stock = prr_stock - ? where trim(prr_codigo) = ?");
        ps.setDouble(1, producto.getPrr_stock());
        ps.setString(2, producto.getPrr_codigo().trim());
        ps.executeUpdate();
        ps.close();
    }

    public static void insertConnection(Connection con, Ventarepuesto_detVO det) throws Exception {
        // Eleven placeholders are bound below in column order. vrd_codigo is taken from the VO, so
        // the caller must assign it before calling.
        PreparedStatement ps = con.prepareStatement("insert into ventarepuesto_det (vrd_codigo, vrd_venta, vrd_codigopro, vrd_detallepro, "
                + "vrd_cantidad, vrd_precio, vrd_moneda, vrd_monto, vrd_compra, vrd_chasis, vrd_id_pro) values (?,?,?,?,?,?,?,?,?,?,?)");
        ps.setInt(1, det.getVrd_codigo());
        ps.setInt(2, det.getVrd_venta());
        ps.setString(3, det.getVrd_codigopro());
        ps.setString(4, det.getVrd_detallepro());
        ps.setDouble(5, det.getVrd_cantidad());
        ps.setDouble(6, det.getVrd_precio());
        ps.setString(7, det.getVrd_moneda());
        ps.setDouble(8, det.getVrd_monto());
        ps.setDouble(9, det.getVrd_compra());
        ps.setString(10, det.getVrd_chasis());
        ps.setInt(11, det.getVrd_id_pro());
        ps.executeUpdate();
        ps.close();
    }

    /** Las lineas de una venta. */
    public static List<Ventarepuesto_detVO> listar(int venta) {
        List<Ventarepuesto_detVO> lista = new ArrayList<Ventarepuesto_detVO>();
        try {
            DB.conecta();
            // select * is read by column name, so the table's column order does not matter. Lines
            // come back in vrd_codigo order, and an error leaves the lines read so far in the
            // list.
            DB.executeSqlPs("select * from ventarepuesto_det where vrd_venta = ? order by vrd_codigo");
            DB.stmt.setInt(1, venta);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                Ventarepuesto_detVO det = new Ventarepuesto_detVO();
                det.setVrd_codigo(DB.resultset.getInt("vrd_codigo"));
                det.setVrd_venta(DB.resultset.getInt("vrd_venta"));
                det.setVrd_codigopro(DB.resultset.getString("vrd_codigopro"));
                det.setVrd_detallepro(DB.resultset.getString("vrd_detallepro"));
                det.setVrd_cantidad(DB.resultset.getDouble("vrd_cantidad"));
                det.setVrd_precio(DB.resultset.getDouble("vrd_precio"));
                det.setVrd_moneda(DB.resultset.getString("vrd_moneda"));
                det.setVrd_monto(DB.resultset.getDouble("vrd_monto"));
                det.setVrd_compra(DB.resultset.getDouble("vrd_compra"));
                det.setVrd_chasis(DB.resultset.getString("vrd_chasis"));
                det.setVrd_id_pro(DB.resultset.getInt("vrd_id_pro"));
                lista.add(det);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /** Devuelve al stock la cantidad (prr_stock del VO), al anular una venta. */
    public static boolean aumentaStock(Productos_repuestoVO producto) {
        try {
            DB.conecta();
            // This does the reverse of actualizaStockConnection, with the same trimmed match: a
            // row at 7 plus prr_stock 3 becomes 10. true means no exception was thrown, even if no
            // code matched.
            DB.executeSqlPs("update productos_repuesto set prr_stock = prr_stock + ? where trim(prr_codigo) = ?");
            DB.stmt.setDouble(1, producto.getPrr_stock());
            DB.stmt.setString(2, producto.getPrr_codigo().trim());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // finally runs after the return value is chosen, so the connection closes on both the
            // true and the false path.
            DB.desconecta();
        }
    }
}
