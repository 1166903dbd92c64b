/*
 * Looks up one usuario by us_nro through the prepared statement kept in the static DB.stmt, stores
 * the cursor in DB.resultset, and closes the shared connection in finally.
 */
package Controler;

import Model.UsuarioVO;

import jdbc.DB;

public class DAOUsuario {

    /** El usuario de ese codigo (solo el codigo si no existe). */
    public static UsuarioVO buscaUsuaxcod(int codigo) {
        UsuarioVO usuario = new UsuarioVO();
        usuario.setCodigo(codigo);
        try {
            DB.conecta();
            DB.executeSqlPs("select us_nro, us_nombre from usuario where us_nro = ?");
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // Only us_nombre is copied from the row. On an exception the trace is printed and the
            // VO comes back exactly as with no match.
            if (DB.resultset.next()) {
                usuario.setNombre(DB.resultset.getString("us_nombre"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return usuario;
    }
}
