/*
 * Reads the newest interes row, the one with the highest int_codigo, and copies its collector
 * rate, collection type and collector amount into an InteresVO.
 */
package Controler;

import Model.InteresVO;

import jdbc.DB;

public class DAOInteres {

    public static InteresVO buscaInt() {
        InteresVO interes = new InteresVO();
        try {
            DB.conecta();
            DB.executeSQLQuery("select * from interes order by int_codigo desc limit 1");
            // An empty table or an error leaves the defaults of a new InteresVO.
            if (DB.resultset.next()) {
                interes.setIntcobrador(DB.resultset.getDouble("int_cobrador"));
                interes.setTipIcobro(DB.resultset.getInt("int_tipicobro"));
                interes.setMontocobrador(DB.resultset.getDouble("int_montocobrador"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return interes;
    }
}
