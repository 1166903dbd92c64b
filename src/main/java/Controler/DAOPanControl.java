/*
 * Loads this machine's settings row from pancontrol, matched on the trimmed name from
 * utGen.nombrePC, and copies seven of its columns into a PanControlVO.
 */
package Controler;

import Model.PanControlVO;

import Util.utGen;

import jdbc.DB;

public class DAOPanControl {

    /** Configuracion de esta maquina (fila de pancontrol con su nombre, ver utGen.nombrePC). */
    public static PanControlVO busca() {
        PanControlVO pan = new PanControlVO();
        // The name is read before the try, so an exception from that call is not caught here and
        // reaches the caller.
        String maquina = new utGen().nombrePC().trim();
        try {
            DB.conecta();
            DB.executeSqlPs("select * from pancontrol where pc_maquina = ?");
            DB.stmt.setString(1, maquina);
            DB.resultset = DB.stmt.executeQuery();
            // If there is no row for this machine, or an error occurs, the PanControlVO returns as
            // constructed.
            if (DB.resultset.next()) {
                pan.setPc_maquina(DB.resultset.getString("pc_maquina"));
                pan.setPc_moneda(DB.resultset.getInt("pc_moneda"));
                pan.setPc_deposito(DB.resultset.getInt("pc_deposito"));
                pan.setPc_implegalRecibo(DB.resultset.getString("pc_implegalrecibo"));
                pan.setPc_creSolomensual(DB.resultset.getInt("pc_cresolomensual"));
                pan.setPc_cobentrega(DB.resultset.getInt("pc_cobentrega"));
                pan.setPc_venta2(DB.resultset.getInt("pc_venta2"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return pan;
    }
}
