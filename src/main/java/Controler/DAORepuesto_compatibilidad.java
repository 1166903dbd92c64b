package Controler;

import Model.Repuesto_compatibilidadVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/** Marcas, modelos y años de vehiculo con que es compatible cada repuesto, y el resumen de sus ventas. */
public class DAORepuesto_compatibilidad {

    /** Lista plana marca, modelo, año, marca, modelo, año... de las compatibilidades del repuesto. */
    public static List<String> obtenerDescripciones(int idRepuesto) {
        List<String> lista = new ArrayList<String>();
        try {
            DB.conecta();
            DB.executeSqlPs("select mar_descripcion, mo_descripcion, anfa_descripcion from repuesto_compatibilidad"
                    + " join marca on mar_cod = rc_idmarca join modelo on mo_cod = rc_idmodelo"
                    + " join anfabricacion on anfa_cod = rc_id_anio where rc_idrepuesto = ? order by rc_id");
            DB.stmt.setInt(1, idRepuesto);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                lista.add(DB.resultset.getString("mar_descripcion"));
                lista.add(DB.resultset.getString("mo_descripcion"));
                lista.add(DB.resultset.getString("anfa_descripcion"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /** Fecha de la ultima venta (dd/MM/yyyy) y precio promedio de venta del repuesto; vacia si nunca se vendio. */
    public static List<String> obtenerVenta(int idRepuesto) throws SQLException {
        List<String> lista = new ArrayList<String>();
        double promedio = 0;
        try {
            DB.conecta();
            DB.executeSqlPs("select to_char(max(to_date(ver_fecha, 'DD/MM/YYYY')), 'DD/MM/YYYY') as ultima,"
                    + " avg(vrd_precio) as promedio from ventarepuesto_det"
                    + " join ventarepuesto_cab on ver_codigo = vrd_venta and ver_borrado = 0"
                    + " join productos_repuesto on prr_codigo = vrd_codigopro where prr_cod = ?");
            DB.stmt.setInt(1, idRepuesto);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next() && DB.resultset.getString("ultima") != null) {
                lista.add(DB.resultset.getString("ultima"));
                promedio = DB.resultset.getDouble("promedio");
            }
        } finally {
            DB.desconecta();
        }
        // utGen consulta la base al crearse: se crea despues de leer el resultado
        if (!lista.isEmpty()) {
            lista.add(new utGen().cambDecimal(promedio));
        }
        return lista;
    }

    /** Quita las compatibilidades del repuesto en la transaccion dada, antes de grabarlas de nuevo. */
    public static void modificarcompatibilidad(int idRepuesto, Connection conn) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement("delete from repuesto_compatibilidad where rc_idrepuesto = ?")) {
            ps.setInt(1, idRepuesto);
            ps.executeUpdate();
        }
    }

    public static int RecuperarIdMarca(String descripcion) throws SQLException {
        return recuperarId("select mar_cod from marca where trim(mar_descripcion) = ?", descripcion);
    }

    public static int RecuperarIdModelo(String descripcion) throws SQLException {
        return recuperarId("select mo_cod from modelo where trim(mo_descripcion) = ?", descripcion);
    }

    public static int RecuperarIdAnio(String descripcion) throws SQLException {
        return recuperarId("select anfa_cod from anfabricacion where trim(anfa_descripcion) = ?", descripcion);
    }

    /** Codigo de la fila cuya descripcion es la dada, 0 si no hay. */
    private static int recuperarId(String sql, String descripcion) throws SQLException {
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, descripcion.trim());
            DB.resultset = DB.stmt.executeQuery();
            return DB.resultset.next() ? DB.resultset.getInt(1) : 0;
        } finally {
            DB.desconecta();
        }
    }

    public static void insert(Connection conn, Repuesto_compatibilidadVO vo) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement("insert into repuesto_compatibilidad"
                + " (rc_idrepuesto, rc_idmarca, rc_idmodelo, rc_id_anio) values (?, ?, ?, ?)")) {
            ps.setInt(1, vo.getRc_idrepuesto());
            ps.setInt(2, vo.getRc_idmarca());
            ps.setInt(3, vo.getRc_idmodelo());
            ps.setInt(4, vo.getRc_id_anio());
            ps.executeUpdate();
        }
    }
}
