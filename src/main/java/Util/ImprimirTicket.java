package Util;

import Model.ParametroVO;

import jdbc.DB;

/** Datos de los tickets impresos. */
public class ImprimirTicket {

    /** Telefono y mensaje del pie de los tickets (tabla parametro). */
    public static ParametroVO buscaPar() {
        ParametroVO par = new ParametroVO();
        try {
            DB.conecta();
            DB.executeSQLQuery("select par_telefono, par_mensaje from parametro order by par_codigo limit 1");
            if (DB.resultset.next()) {
                par.setTelefono(DB.resultset.getString("par_telefono"));
                par.setMessa(DB.resultset.getString("par_mensaje"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return par;
    }
}
