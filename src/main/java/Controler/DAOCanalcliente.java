/*
 * Stores, edits, soft-deletes and lists rows of the canalcliente table through static methods that
 * each put their work between DB.conecta and DB.desconecta, the latter in a finally block so it
 * runs on every exit path. Writes go through the DB.stmt field after DB.executeSqlPs, and reads go
 * through DB.resultset after DB.executeSQLQuery, so every call uses the same fields. anular marks
 * a row with cc_borrado=1, and buscaCanalcliente returns only rows with cc_borrado=0, which is how
 * an annulled channel drops out of lists.
 */
package Controler;

import Model.CanalclienteVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOCanalcliente {

    /**
     * Returns true only when executeUpdate completes. A null DB.stmt after preparing returns false
     * with no dialog, while an exception shows its message in a dialog and also returns false.
     * Only cc_descripcion is bound, so cc_id and cc_borrado are left to the table.
     */
    public static boolean insert(CanalclienteVO canalcliente) {
        try {
            String insert;

            DB.conecta();

            insert = "INSERT INTO canalcliente (cc_descripcion ) values(" +
                     " ?)";

            DB.executeSqlPs(insert);

            if (DB.stmt == null){
                return false;
            }

            DB.stmt.setString(1, canalcliente.getCc_descripcion());
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
        return true;
    }

    public static boolean modify(CanalclienteVO canalcliente) {
        try {
            String modify;

            DB.conecta();

            // The description is bound as parameter 1 and the id is concatenated into the WHERE
            // clause. Unlike insert and anular, a failure here is only printed and is never shown
            // in a dialog.
            modify = "UPDATE canalcliente SET " +
                    "cc_descripcion=?" +
                    " WHERE cc_id = "+canalcliente.getCc_id();
            
            DB.executeSqlPs(modify);
            if (DB.stmt == null){
                return false;
            }
            DB.stmt.setString(1, canalcliente.getCc_descripcion());
         

            DB.stmt.executeUpdate();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
        return true;
    }
    
    public static boolean anular(int id) {
        try {
            String modify;

            DB.conecta();

            modify = "UPDATE canalcliente SET " +
                    "cc_borrado=1" +
                    " WHERE cc_id = "+id;

            DB.executeSqlPs(modify);
            if (DB.stmt == null){
                return false;
            }

            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
        return true;
    }

    /**
     * Returns an empty list when no row has cc_borrado=0 and null when the query fails, so callers
     * must tell these two results apart.
     */
    public static List<CanalclienteVO> buscaCanalcliente() {
        List<CanalclienteVO> lista = new ArrayList<CanalclienteVO>();

        try {
            DB.conecta();

            String busca ="select cc_id, cc_descripcion, cc_borrado from canalcliente "
            + "WHERE cc_borrado=0  ";
                  
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                    CanalclienteVO canalcliente = new CanalclienteVO();

                    canalcliente.setCc_id(DB.resultset.getInt("cc_id"));
                    canalcliente.setCc_descripcion(DB.resultset.getString("cc_descripcion"));
                    canalcliente.setCc_borrado(DB.resultset.getInt("cc_borrado"));

                lista.add(canalcliente);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar canalcliente !!! " +  e);
            return null;
        } finally {
            DB.desconecta();
        }

        return lista;
    }
}
