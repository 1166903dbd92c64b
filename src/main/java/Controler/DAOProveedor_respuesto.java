/*
 * Lists the spare-part suppliers whose prr_borrado is 0, ordered by prr_id, each as a
 * Proveedor_respuestoVO holding its id and description.
 */
package Controler;

import Model.Proveedor_respuestoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOProveedor_respuesto {

    /** Proveedores no borrados, por codigo. */
    public static List<Proveedor_respuestoVO> listarProveedor_respuesto() {
        List<Proveedor_respuestoVO> lista = new ArrayList<Proveedor_respuestoVO>();
        try {
            DB.conecta();
            DB.executeSQLQuery("select prr_id, prr_descripcion from proveedor_repuesto where prr_borrado = 0 order by prr_id");
            while (DB.resultset.next()) {
                Proveedor_respuestoVO vo = new Proveedor_respuestoVO();
                vo.setPrr_id(DB.resultset.getInt("prr_id"));
                vo.setPrr_descripcion(DB.resultset.getString("prr_descripcion"));
                lista.add(vo);
            }
        } catch (Exception e) {
            // On any error the user sees a dialog and gets the suppliers read before the failure;
            // the result is never null but may be empty.
            JOptionPane.showMessageDialog(null, "Error al buscar proveedor_repuesto !!! " + e);
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
