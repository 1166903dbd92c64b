/*
 * Loads the active banks: one query returns the rows with ban_borrado = 0, ordered by ban_codigo,
 * and each row becomes a BancoVO holding its code and description.
 */
package Controler;

import Model.BancoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOBanco {

    public static List<BancoVO> listaBanco() {
        List<BancoVO> lista = new ArrayList<BancoVO>();
        try {
            DB.conecta();
            DB.executeSQLQuery("select ban_codigo, ban_descripcion from banco where ban_borrado = 0 order by ban_codigo");
            while (DB.resultset.next()) {
                BancoVO banco = new BancoVO();
                banco.setCodigo(DB.resultset.getInt("ban_codigo"));
                banco.setDescripcion(DB.resultset.getString("ban_descripcion"));
                lista.add(banco);
            }
        } catch (Exception e) {
            // On any error the user sees a dialog, and the method returns the banks read before
            // the failure, possibly an empty list but never null.
            JOptionPane.showMessageDialog(null, "Error al buscar bancos !!! " + e);
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
