/*
 * Reads the latest rates for cash sales: the cotizacion_contado row with the highest ctc_codigo,
 * copying the buy and sell rates for dollar, real, peso and euro into a Cotizacion_contadoVO.
 */
package Controler;

import Model.Cotizacion_contadoVO;

import jdbc.DB;

public class DAOCotizacion_contado {

    /** Cotizacion vigente para ventas al contado (la ultima cargada). */
    public static Cotizacion_contadoVO buscaCotizacion_contado() {
        Cotizacion_contadoVO cotizacion = new Cotizacion_contadoVO();
        try {
            DB.conecta();
            DB.executeSQLQuery("select * from cotizacion_contado order by ctc_codigo desc limit 1");
            // Unlike DAOCotizacion, the row code is not copied. An empty table or an error leaves
            // the returned object as constructed, and the exception is only printed.
            if (DB.resultset.next()) {
                cotizacion.setCtc_dolarcompra(DB.resultset.getDouble("ctc_dolarcompra"));
                cotizacion.setCtc_dolarventa(DB.resultset.getDouble("ctc_dolarventa"));
                cotizacion.setCtc_realcompra(DB.resultset.getDouble("ctc_realcompra"));
                cotizacion.setCtc_realventa(DB.resultset.getDouble("ctc_realventa"));
                cotizacion.setCtc_pesocompra(DB.resultset.getDouble("ctc_pesocompra"));
                cotizacion.setCtc_pesoventa(DB.resultset.getDouble("ctc_pesoventa"));
                cotizacion.setCtc_eurocompra(DB.resultset.getDouble("ctc_eurocompra"));
                cotizacion.setCtc_euroventa(DB.resultset.getDouble("ctc_euroventa"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return cotizacion;
    }
}
