/*
 * Maintains the gastos table: ultimoCod reads the highest g_codigo, and alta inserts a gasto whose
 * code the caller supplies. Each call runs separately, with DB.desconecta in finally.
 */
package Controler;

import Model.GastoVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/** Gastos de caja (tabla gastos). */
public class DAOGasto {

    /** El mayor codigo de gasto cargado (0 si no hay ninguno). */
    public static int ultimoCod() {
        int codigo = 0;
        try {
            DB.conecta();
            // coalesce turns the max of an empty table into 0, so a fresh table reports 0; an
            // error also leaves the result at 0.
            DB.executeSQLQuery("select coalesce(max(g_codigo), 0) as cod from gastos");
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return codigo;
    }

    public static boolean alta(GastoVO gasto) {
        try {
            DB.conecta();
            DB.executeSqlPs("insert into gastos (g_codigo, g_caja, g_fecha, g_fechacarga, g_monto, g_valor, g_moneda, g_usuario, "
                    + "g_deposito, g_tipgasto, g_ingresarencaja, g_motivo) values (?,?,?,?,?,?,?,?,?,?,?,?)");
            // The database does not generate g_codigo here; it comes from the GastoVO, and the
            // values are bound in the order of the column list.
            DB.stmt.setInt(1, gasto.getCodigo());
            DB.stmt.setString(2, gasto.getCaja());
            DB.stmt.setString(3, gasto.getFecha());
            DB.stmt.setString(4, gasto.getFechacarga());
            DB.stmt.setDouble(5, gasto.getMonto());
            DB.stmt.setDouble(6, gasto.getValor());
            DB.stmt.setInt(7, gasto.getMoneda());
            DB.stmt.setInt(8, gasto.getUsuario());
            DB.stmt.setInt(9, gasto.getG_deposito());
            DB.stmt.setInt(10, gasto.getG_tipgasto());
            DB.stmt.setInt(11, gasto.getIngresarencaja());
            DB.stmt.setString(12, gasto.getMotivo());
            DB.stmt.executeUpdate();
            // Returns true only when executeUpdate completes; otherwise the user sees the message,
            // the stack trace is printed and false is returned.
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar el gasto !!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
