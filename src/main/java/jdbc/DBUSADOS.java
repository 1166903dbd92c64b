package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Acceso estatico a la base USADOS, con la forma de DB. */
public class DBUSADOS {

    public static Connection conn;
    public static PreparedStatement stmt;
    public static ResultSet resultset;

    public static void conecta() {
        conn = Conexion.conectar("usados");
    }

    public static void executeSqlPs(String sql) {
        try {
            stmt = conn.prepareStatement(sql);
        } catch (Exception e) {
            e.printStackTrace();
            stmt = null;
        }
    }

    public static void executeSQLQuery(String sql) throws SQLException {
        stmt = conn.prepareStatement(sql);
        resultset = stmt.executeQuery();
    }

    public static void desconecta() {
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        conn = null;
    }
}
