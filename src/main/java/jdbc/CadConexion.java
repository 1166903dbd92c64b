package jdbc;

import java.sql.Connection;

/** Una transaccion compartida entre varios DAO: conectar, autocommit(false), commit o rollback, close. */
public class CadConexion {

    private static Connection conn;

    public static void conectar() {
        conn = Conexion.conectar();
    }

    /** La conexion abierta, o null si no hay ninguna (o ya se cerro). */
    public static Connection getConn() {
        return conn;
    }

    public static void autocommit(boolean valor) throws Exception {
        conn.setAutoCommit(valor);
    }

    public static void commit() throws Exception {
        conn.commit();
    }

    public static void rollback() {
        try {
            if (conn != null) {
                conn.rollback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void close() {
        conn = DB.cerrar(conn);
    }
}
