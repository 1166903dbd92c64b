/*
 * Reads and writes sale headers in the ventarepuesto_cab table through static methods. The lookup,
 * logical delete, highest-code and detail-text queries go through the static DB helper: each calls
 * DB.conecta, runs SQL, then reads DB.resultset or binds DB.stmt, so query results live in shared
 * static fields, not local variables. The insert instead binds its own PreparedStatement on a
 * Connection the caller passes in, and leaves that connection open. Delete, lookup and
 * buscaDetalle call DB.desconecta in a finally block.
 */
package Controler;

import Model.Ventarepuesto_cabVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOVentarepuesto_cab {

    /**
     * Constructor por defecto
     */
    public DAOVentarepuesto_cab() {
        super();
    }

    /**
     * Returns the largest ver_codigo, e.g. 12 when the codes are 5, 9 and 12. On an empty table
     * MAX yields SQL NULL, which getInt reads as 0. An exception is printed and also leaves 0, so
     * a caller cannot tell an empty table from a failed query.
     */
    public static int max(){
        int volver = 0;

        try {
            DB.conecta();
            String sql = "SELECT max(ver_codigo) as cod FROM ventarepuesto_cab";
            DB.executeSQLQuery(sql);
            // The aggregate query returns exactly one row, so this branch runs whenever the query
            // succeeds.
            if (DB.resultset.next()) {
               volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
                e.printStackTrace();
        }
      return volver;
    }

    /**
     * Inserts one header row with 30 bound parameters. It neither opens, commits nor closes the
     * given connection, and SQL errors propagate to the caller because nothing is caught here.
     */
    public static void insert(Connection con, Ventarepuesto_cabVO ventarepuesto_cab) throws Exception{
        // The column list and the thirty placeholders, split 28 plus 2 across the two string
        // parts, must stay in the same order as the bind indexes below. Adding a column means
        // adding a placeholder and a bind call at the matching position.
        String insert = "INSERT INTO ventarepuesto_cab (ver_codigo,ver_cedula,ver_fecha,ver_moneda,ver_chasis,ver_chasisdetalle,ver_items,ver_kmactualmotor,ver_kmactualcaja,ver_kmactualdiferencial,ver_kmproximomotor,ver_kmproximocaja,ver_kmproximodiferencial,ver_estado,ver_borrado,ver_total,ver_usuario,ver_empresa,ver_pc,ver_compra,ver_comision,ver_observacion,ver_empleado,ver_tipo ,ver_comisionempleado,ver_reclamo,ver_grupos,ver_ticket, ver_formapago, ver_comprobante ) values ( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"
            + " ,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, ventarepuesto_cab.getVer_codigo());
        ps.setString(2, ventarepuesto_cab.getVer_cedula());
        ps.setString(3, ventarepuesto_cab.getVer_fecha());
        ps.setInt(4, ventarepuesto_cab.getVer_moneda());
        ps.setString(5, ventarepuesto_cab.getVer_chasis());
        ps.setString(6, ventarepuesto_cab.getVer_chasisdetalle());
        ps.setDouble(7, ventarepuesto_cab.getVer_items());
        ps.setString(8, ventarepuesto_cab.getVer_kmactualmotor());
        ps.setString(9, ventarepuesto_cab.getVer_kmactualcaja());
        ps.setString(10, ventarepuesto_cab.getVer_kmactualdiferencial());
        ps.setString(11, ventarepuesto_cab.getVer_kmproximomotor());
        ps.setString(12, ventarepuesto_cab.getVer_kmproximocaja());
        ps.setString(13, ventarepuesto_cab.getVer_kmproximodiferencial());
        ps.setInt(14, ventarepuesto_cab.getVer_estado());
        ps.setInt(15, ventarepuesto_cab.getVer_borrado());
        ps.setDouble(16, ventarepuesto_cab.getVer_total());
        ps.setInt(17, ventarepuesto_cab.getVer_usuario());
        ps.setInt(18, ventarepuesto_cab.getVer_empresa());
        ps.setString(19, ventarepuesto_cab.getVer_pc());
        ps.setDouble(20, ventarepuesto_cab.getVer_compra());
        ps.setDouble(21, ventarepuesto_cab.getVer_comision());
        ps.setString(22, ventarepuesto_cab.getVer_observacion());
        ps.setString(23,ventarepuesto_cab.getVer_empleado());
        ps.setInt(24, ventarepuesto_cab.getVer_tipo());
        ps.setInt(25, ventarepuesto_cab.getVer_comisionempleado());
        ps.setInt(26, ventarepuesto_cab.getVer_reclamo());
        ps.setInt(27, ventarepuesto_cab.getVer_grupo());
        ps.setInt(28, ventarepuesto_cab.getVer_ticket());
        ps.setInt(29, ventarepuesto_cab.getVer_formapago());
        ps.setString(30, ventarepuesto_cab.getVer_comprobante());
        ps.executeUpdate();
        ps.close();
    }


    //Metodo que Borra logicamente una venta de repuestos
     public static boolean delete(Ventarepuesto_cabVO ventarepuesto_cab) {
        try {
            DB.conecta();
            // Marks the row as deleted by writing the borrado flag plus the user, PC, timestamp
            // string and reason from the VO; the row stays in the table. The code goes into the
            // WHERE clause by concatenation, while the other five values are bound as parameters 1
            // to 5.
            String modify = "UPDATE ventarepuesto_cab SET ver_borrado=?,ver_usuarioborrado=?,ver_pcborrado=?,ver_fechasctborrado=?, ver_motivoborrado=?" +
                    " WHERE ver_codigo = " + ventarepuesto_cab.getVer_codigo();
            DB.executeSqlPs(modify);
            // The binds below rely on DB.executeSqlPs leaving a prepared statement in DB.stmt.
            // When it is null the method returns false, and the finally block still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, ventarepuesto_cab.getVer_borrado());
            DB.stmt.setInt(2, ventarepuesto_cab.getVer_usuarioborrado());
            DB.stmt.setString(3, ventarepuesto_cab.getVer_pcborrado());
            DB.stmt.setString(4, ventarepuesto_cab.getVer_fechasctborrado());
            DB.stmt.setString(5, ventarepuesto_cab.getVer_motivoborrado());
            DB.stmt.executeUpdate();

            // True only means no exception was thrown. The row count from executeUpdate is not
            // checked, so a code that matches no row also returns true.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

     /**
      * Loads the header whose ver_codigo equals codigo into a new VO. When no row matches, the VO
      * comes back with defaults (0 and null) rather than null. Null is returned only after an
      * exception, which is also shown in a dialog.
      */
     public static Ventarepuesto_cabVO buscaVentarepuesto_cab(int codigo){
      try{
            DB.conecta();
            Ventarepuesto_cabVO ventarepuesto_cab = new Ventarepuesto_cabVO();
            String busca = "select * from ventarepuesto_cab where ver_codigo="+codigo;
            DB.executeSQLQuery(busca);
            // Each matching row overwrites the same VO, so if several rows matched, the last one
            // read wins.
            while (DB.resultset.next()){
            ventarepuesto_cab.setVer_codigo(DB.resultset.getInt("ver_codigo"));
            ventarepuesto_cab.setVer_cedula(DB.resultset.getString("ver_cedula"));
            ventarepuesto_cab.setVer_fecha(DB.resultset.getString("ver_fecha"));
            ventarepuesto_cab.setVer_moneda(DB.resultset.getInt("ver_moneda"));
            ventarepuesto_cab.setVer_chasis(DB.resultset.getString("ver_chasis"));
            ventarepuesto_cab.setVer_chasisdetalle(DB.resultset.getString("ver_chasisdetalle"));
            ventarepuesto_cab.setVer_items(DB.resultset.getDouble("ver_items"));
            ventarepuesto_cab.setVer_kmactualmotor(DB.resultset.getString("ver_kmactualmotor"));
            ventarepuesto_cab.setVer_kmactualcaja(DB.resultset.getString("ver_kmactualcaja"));
            ventarepuesto_cab.setVer_kmactualdiferencial(DB.resultset.getString("ver_kmactualdiferencial"));
            ventarepuesto_cab.setVer_kmproximomotor(DB.resultset.getString("ver_kmproximomotor"));
            ventarepuesto_cab.setVer_kmproximocaja(DB.resultset.getString("ver_kmproximocaja"));
            ventarepuesto_cab.setVer_kmproximodiferencial(DB.resultset.getString("ver_kmproximodiferencial"));
            ventarepuesto_cab.setVer_estado(DB.resultset.getInt("ver_estado"));
            ventarepuesto_cab.setVer_borrado(DB.resultset.getInt("ver_borrado"));
            ventarepuesto_cab.setVer_total(DB.resultset.getDouble("ver_total"));
            ventarepuesto_cab.setVer_usuario(DB.resultset.getInt("ver_usuario"));
            ventarepuesto_cab.setVer_empresa(DB.resultset.getInt("ver_empresa"));
            ventarepuesto_cab.setVer_tipo(DB.resultset.getInt("ver_tipo"));
            ventarepuesto_cab.setVer_pc(DB.resultset.getString("ver_pc")); 
             ventarepuesto_cab.setVer_usuarioborrado(DB.resultset.getInt("ver_usuarioborrado"));
            ventarepuesto_cab.setVer_pcborrado(DB.resultset.getString("ver_pcborrado"));
            ventarepuesto_cab.setVer_fechasctborrado(DB.resultset.getString("ver_fechasctborrado"));
            ventarepuesto_cab.setVer_facturado(DB.resultset.getInt("ver_facturado"));
            ventarepuesto_cab.setVer_factura(DB.resultset.getString("ver_factura"));
            ventarepuesto_cab.setVer_observacion(DB.resultset.getString("ver_observacion"));
            ventarepuesto_cab.setVer_comision(DB.resultset.getDouble("ver_comision"));
            // ver_monedadetalle is derived, not read: moneda 1 gives "GUARANIES", and any other
            // value, 0 included, gives "DOLARES".
            if ( ventarepuesto_cab.getVer_moneda() == 1){
                ventarepuesto_cab.setVer_monedadetalle("GUARANIES");
            }
            else{
                ventarepuesto_cab.setVer_monedadetalle("DOLARES");
            }
            }
            return ventarepuesto_cab;
        } catch (Exception e) {
          JOptionPane.showMessageDialog(null, "Error al buscar ventarepuesto_cab !!! "+ e);
            return null;
        }finally{
        DB.desconecta();
        }
}

/**
 * Builds one line naming the parts of sale codigo. For example, parts "FILTRO " and "ACEITE"
 * become "REPUESTO: FILTRO, ACEITE" after trim and string_agg join them with a comma and space.
 */
public static String buscaDetalle(int codigo) {
    String volver = "";
    // With no GROUP BY the aggregate always yields one row. When the sale has no detail rows,
    // string_agg gives NULL and the concatenation stays NULL, so getString returns null, not an
    // empty string.
    String sql = "   SELECT 'REPUESTO: ' || string_agg(trim(prr_descripcion), ', ') as detalle "
            + "  FROM ventarepuesto_cab inner join ventarepuesto_det on vrd_venta = ver_codigo "
            + " inner join productos_repuesto on prr_codigo = vrd_codigopro where ver_codigo =" + codigo;
    try {
        DB.conecta();
        DB.executeSQLQuery(sql);
        if (DB.resultset.next()) {
            volver = DB.resultset.getString("detalle");
        }
        return volver;
    } catch (Exception e) {
        // Errors are swallowed and reported as an empty string, with no stack trace.
        return "";
    } finally {
        DB.desconecta();
    }
}
} //class
