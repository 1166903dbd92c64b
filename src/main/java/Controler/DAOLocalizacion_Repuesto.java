/*
 * Lists the shelf locations whose lr_borrado is 0, ordered by lr_id, each as a
 * Localizacion_repuestoVO holding its id and description.
 */
package Controler;

import Model.Localizacion_repuestoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOLocalizacion_Repuesto {

    /** Estantes (localizaciones) no borrados, por codigo. */
    public static List<Localizacion_repuestoVO> listarUbicacion_repuesto() {
        List<Localizacion_repuestoVO> lista = new ArrayList<Localizacion_repuestoVO>();
        try {
            DB.conecta();
            DB.executeSQLQuery("select lr_id, lr_descripcion from localizacion_repuesto where lr_borrado = 0 order by lr_id");
            while (DB.resultset.next()) {
                Localizacion_repuestoVO vo = new Localizacion_repuestoVO();
                vo.setLr_id(DB.resultset.getInt("lr_id"));
                vo.setLr_descripcion(DB.resultset.getString("lr_descripcion"));
                lista.add(vo);
            }
        } catch (Exception e) {
            // A failure shows a dialog and returns the entries read up to that point, possibly
            // none; the list is never null.
            JOptionPane.showMessageDialog(null, "Error al buscar localizacion_repuesto !!! " + e);
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
