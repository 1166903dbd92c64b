package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;

/** Acceso estatico a la base USADOS, con la forma de DB. */
public class DBUSADOS {

    public static Connection conn;
    public static PreparedStatement stmt;

    public static void conecta() {
        conn = Conexion.conectar("usados");
    }

    public static void executeSqlPs(String sql) {
        stmt = DB.preparar(conn, sql);
    }

    public static void desconecta() {
        conn = DB.cerrar(conn);
    }
}
