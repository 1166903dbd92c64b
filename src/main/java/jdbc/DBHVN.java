/*
 * Uses the same static connect, prepare or query, and disconnect steps as DB, against the database
 * set under the hvn key. conn, stmt and resultset are shared static state, so callers run conecta
 * first and desconecta when done.
 */
package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Acceso estatico a la base HVN ("NUBE"), con la forma de DB. */
public class DBHVN {

    public static Connection conn;
    public static PreparedStatement stmt;
    public static ResultSet resultset;

    public static void conecta() {
        conn = Conexion.conectar("hvn");
    }

    public static void executeSqlPs(String sql) {
        stmt = DB.preparar(conn, sql);
    }

    public static void executeSQLQuery(String sql) throws SQLException {
        stmt = conn.prepareStatement(sql);
        resultset = stmt.executeQuery();
    }

    public static void desconecta() {
        conn = DB.cerrar(conn);
    }
}
