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
