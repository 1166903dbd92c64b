package jdbc;

import Model.UsuarioVO;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * Conexiones a las bases de datos. Los datos de conexion se leen del archivo
 * conexion.properties del directorio de trabajo (otro archivo con -Dconexion=ruta).
 */
public class Conexion {

    private static Properties config;
    private static UsuarioVO usua = new UsuarioVO();

    public static synchronized Properties config() {
        if (config == null) {
            config = new Properties();
            try (InputStream in = new FileInputStream(System.getProperty("conexion", "conexion.properties"))) {
                config.load(in);
            } catch (Exception e) {
                System.out.println("sin conexion.properties, se usan los valores por defecto: " + e.getMessage());
            }
        }
        return config;
    }

    /** Abre una conexion nueva a la base indicada por su clave en la configuracion (principal, hvn, usados). */
    public static Connection conectar(String base) {
        Properties p = config();
        String url = "jdbc:postgresql://" + p.getProperty("db.host", "localhost") + ":" + p.getProperty("db.puerto", "5432")
                + "/" + p.getProperty("db." + base, base);
        try {
            return DriverManager.getConnection(url, p.getProperty("db.usuario", "postgres"), p.getProperty("db.clave", "postgres"));
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo conectar a " + url + "\n" + e.getMessage());
            return null;
        }
    }

    /** Conexion nueva a la base principal; quien la pide la cierra. */
    public static Connection conectar() {
        return conectar("principal");
    }

    /** Usuario actual; codigo 0 mientras nadie inicio sesion (formulario abierto desde su main). */
    public static UsuarioVO getUsua() {
        return usua;
    }

    public static void setUsua(UsuarioVO usuario) {
        usua = usuario;
    }
}
