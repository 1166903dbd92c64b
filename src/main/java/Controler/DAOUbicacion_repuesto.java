/*
 * Reads the rows of ubicacion_repuesto whose ubr_borrado is 0 into Ubicacion_repuestoVO objects,
 * using the static connection, cursor DB.resultset and helpers of DB. DB.conecta must run before
 * the query, and desconecta runs in finally on every path.
 */
package Controler;

import Model.Ubicacion_repuestoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOUbicacion_repuesto {

    /** Ubicaciones no borrados, por codigo. */
    public static List<Ubicacion_repuestoVO> listarUbicacion_repuesto() {
        List<Ubicacion_repuestoVO> lista = new ArrayList<Ubicacion_repuestoVO>();
        try {
            DB.conecta();
            DB.executeSQLQuery("select ubr_id, ubr_descripcion from ubicacion_repuesto where ubr_borrado = 0 order by ubr_id");
            while (DB.resultset.next()) {
                Ubicacion_repuestoVO vo = new Ubicacion_repuestoVO();
                vo.setUbr_id(DB.resultset.getInt("ubr_id"));
                vo.setUbr_descripcion(DB.resultset.getString("ubr_descripcion"));
                lista.add(vo);
            }
        } catch (Exception e) {
            // Any exception, including a failed connect, shows a modal dialog with its text. The
            // method still returns the list, holding the rows read before the failure, or none.
            JOptionPane.showMessageDialog(null, "Error al buscar ubicacion_repuesto !!! " + e);
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
