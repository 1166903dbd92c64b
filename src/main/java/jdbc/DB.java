package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Acceso estatico a la base principal: conecta, prepara o consulta, desconecta. */
public class DB {

    public static Connection conn;
    public static PreparedStatement stmt;
    public static ResultSet resultset;

    public static void conecta() {
        conn = Conexion.conectar();
    }

    public static void executeSqlPs(String sql) {
        stmt = preparar(conn, sql);
    }

    public static void executeSQLQuery(String sql) throws SQLException {
        stmt = conn.prepareStatement(sql);
        resultset = stmt.executeQuery();
    }

    public static void desconecta() {
        conn = cerrar(conn);
    }

    /** El entero de la primera columna de la primera fila de la consulta (0 si no hay filas), en la conexion dada. */
    public static int entero(Connection con, String sql) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getInt(1) : 0;
        }
    }

    /** La sentencia preparada, o null si no se pudo preparar. */
    static PreparedStatement preparar(Connection conn, String sql) {
        try {
            return conn.prepareStatement(sql);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Cierra la conexion si esta abierta; devuelve null para olvidarla. */
    static Connection cerrar(Connection conn) {
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
