/*
 * Fetches the current exchange rates from either cotizacion or cotizacion_santarosa through one
 * shared private reader; the newest row is the one with the highest cot_codigo.
 */
package Controler;

import Model.CotizacionVO;

import jdbc.DB;

public class DAOCotizacion {

    /** Cotizacion vigente (la ultima cargada). */
    public static CotizacionVO consultar() {
        return consultar("cotizacion");
    }

    /** Cotizacion vigente de la sucursal Santa Rosa. */
    public static CotizacionVO consultarSantaRosa() {
        return consultar("cotizacion_santarosa");
    }

    private static CotizacionVO consultar(String tabla) {
        CotizacionVO cotizacion = new CotizacionVO();
        try {
            DB.conecta();
            // tabla is concatenated into the SQL instead of bound as a parameter, so only the
            // fixed names passed by the two public methods reach it.
            DB.executeSQLQuery("select * from " + tabla + " order by cot_codigo desc limit 1");
            // With an empty table or an error, the CotizacionVO comes back as newly constructed,
            // with no rates set, and the exception is only printed.
            if (DB.resultset.next()) {
                cotizacion.setCodigo(DB.resultset.getInt("cot_codigo"));
                cotizacion.setDolarcompra(DB.resultset.getDouble("cot_dolarcompra"));
                cotizacion.setDolarventa(DB.resultset.getDouble("cot_dolarventa"));
                cotizacion.setRealcompra(DB.resultset.getDouble("cot_realcompra"));
                cotizacion.setRealventa(DB.resultset.getDouble("cot_realventa"));
                cotizacion.setPesocompra(DB.resultset.getDouble("cot_pesocompra"));
                cotizacion.setPesoventa(DB.resultset.getDouble("cot_pesoventa"));
                cotizacion.setEurocompra(DB.resultset.getDouble("cot_eurocompra"));
                cotizacion.setEuroventa(DB.resultset.getDouble("cot_euroventa"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return cotizacion;
    }
}
