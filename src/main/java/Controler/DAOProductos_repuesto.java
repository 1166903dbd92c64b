/*
 * Reads and writes spare-part rows of productos_repuesto and lists categoria_repuesto entries. The
 * lookups and the stock query put their work between DB.conecta and DB.desconecta and read results
 * through DB.resultset. insert and modify instead take a Connection from the caller, use their own
 * PreparedStatement, and leave that connection open. Text codes are matched against
 * trim(prr_codigo) with single quotes doubled. A lookup that finds nothing returns an object whose
 * prr_cod is 0, while a lookup that fails returns null.
 */
package Controler;

import Model.Productos_repuestoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOProductos_repuesto {
    
    /**
     * Reads the highest prr_cod. SQL max over an empty table yields NULL, which getInt turns into
     * 0, so an empty table and a failed query both return 0. DB.conecta is called before the try,
     * so anything it throws leaves this method without reaching the finally.
     */
    public static int max(){
    int volver =0;    
    DB.conecta();
        try {
            String sql ="SELECT max(prr_cod) as cod FROM productos_repuesto";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver=DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return volver;
        }finally{
               DB.desconecta();  
        }
        return volver;
    
    }
    
    /**
     * Both the column and the argument are trimmed, so "AB12 " matches a stored " AB12". With no
     * matching row, or on an error, the result stays 0.0, so a missing product reads as zero
     * stock. A null codigo throws inside the try and ends in the dialog.
     */
    public static double stock(String codigo){
    double volver =0.0;
    try {
        DB.conecta(); 
            // quotes are doubled so the code cannot break out of the SQL literal
            String sql ="SELECT prr_stock as cod FROM productos_repuesto "
            + "where trim(prr_codigo)='"+codigo.trim().replace("'", "''")+"'";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver=DB.resultset.getDouble("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al buscar stock !!! " + e);
            return volver;
        }finally{
               DB.desconecta();  
        }
        return volver;
    
    }
    
    /**
     * The caller owns conn: it is neither opened, committed nor closed here, so commit and close
     * are left to the caller. Only the statement is closed, in finally. The method either returns
     * true or throws, because an SQLException is printed and rethrown as a RuntimeException that
     * carries it as the cause. prr_cod is bound from the object as given and is not generated
     * here.
     */
    public static boolean insert(Productos_repuestoVO productos_repuesto, Connection conn) {
        PreparedStatement ps = null;
        try {
            // The 30 placeholders follow the column list in order, and the setters below bind by
            // that position, so prr_cod is 1 and prr_categoria is 30. Adding a column means adding
            // it to this list, adding a ?, and keeping every later index in step.
            String insert = "INSERT INTO productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, " +
                    "prr_stockminimo, prr_compra, prr_venta1, prr_venta2, prr_usuario, prr_fechaingreso, " +
                    "prr_maquina, prr_borrado, prr_deposito, prr_ubicacion, prr_estado, prr_proveedor, " +
                    "prr_observacion, prr_venta3, prr_tipo, prr_localizacion, " +
                    "prr_codigo_original, prr_tipo_vehiculo, prr_subtipo_vehiculo, prr_aplicacion, prr_color, " +
                    "prr_nro_serie, prr_origen, prr_fechaultima, prr_chasis,prr_categoria) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

            ps = conn.prepareStatement(insert);
            ps.setInt(1, productos_repuesto.getPrr_cod());
            ps.setString(2, productos_repuesto.getPrr_codigo());
            ps.setString(3, productos_repuesto.getPrr_descripcion());
            ps.setDouble(4, productos_repuesto.getPrr_stock());
            ps.setDouble(5, productos_repuesto.getPrr_stockminimo());
            ps.setDouble(6, productos_repuesto.getPrr_compra());
            ps.setDouble(7, productos_repuesto.getPrr_venta1());
            ps.setDouble(8, productos_repuesto.getPrr_venta2());
            ps.setInt(9, productos_repuesto.getPrr_usuario());
            ps.setString(10, productos_repuesto.getPrr_fechaingreso());
            ps.setString(11, productos_repuesto.getPrr_maquina());
            ps.setInt(12, productos_repuesto.getPrr_borrado());
            ps.setInt(13, productos_repuesto.getPrr_deposito());
            ps.setInt(14, productos_repuesto.getPrr_ubicacion());
            ps.setInt(15, productos_repuesto.getPrr_estado());
            ps.setInt(16, productos_repuesto.getPrr_proveedor());
            ps.setString(17, productos_repuesto.getPrr_observacion());
            ps.setDouble(18, productos_repuesto.getPrr_venta3());         
            ps.setInt(19, productos_repuesto.getPrr_tipo());
            ps.setInt(20, productos_repuesto.getPrr_localizacion());
            // Parameter 21 fills the prr_codigo_original column from getPrr_cod_original.
            ps.setString(21, productos_repuesto.getPrr_cod_original());
            ps.setString(22, productos_repuesto.getPrr_tipo_vehiculo());
            ps.setString(23, productos_repuesto.getPrr_subtipo_vehiculo());
            ps.setString(24, productos_repuesto.getPrr_aplicacion());
            ps.setInt(25, productos_repuesto.getPrr_color());
            ps.setString(26, productos_repuesto.getPrr_nro_serie());
            ps.setString(27, productos_repuesto.getPrr_origen());
            ps.setString(28, productos_repuesto.getPrr_fechaultima());
            ps.setString(29, productos_repuesto.getPrr_chasis());
            ps.setInt(30, productos_repuesto.getPrr_categoria());

            ps.executeUpdate();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException("Error al insertar el producto: " + e.getMessage(), e);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Ownership and error handling match insert: the caller's conn stays open, only the statement
     * is closed, and an SQLException becomes a RuntimeException. Unlike insert, it writes the
     * modified-by user, date and machine in place of prr_usuario, prr_fechaingreso and
     * prr_maquina, and it leaves prr_deposito untouched.
     */
    public static boolean modify(Productos_repuestoVO productos_repuesto, Connection conn) {
        PreparedStatement ps = null;
        try {
            // The 28 SET placeholders come first, and the key prr_cod is the 29th and last one.
            // The update count is not read, so the method returns true whether one row or none was
            // changed.
            String modify = "UPDATE productos_repuesto SET prr_codigo=?, prr_descripcion=?, prr_stock=?, " +
                    "prr_stockminimo=?, prr_compra=?, prr_venta1=?, prr_venta2=?, prr_usuariomodificado=?, " +
                    "prr_fechamodificado=?, prr_maquinamodificado=?, prr_borrado=?, " +
                    "prr_ubicacion=?, prr_estado=?, prr_proveedor=?, prr_observacion=?, " +
                    "prr_venta3=?, prr_tipo=?, prr_localizacion=?, " +
                    "prr_codigo_original=?, prr_tipo_vehiculo=?, prr_subtipo_vehiculo=?, prr_aplicacion=?, " +
                    "prr_color=?, prr_nro_serie=?, prr_origen=?, prr_fechaultima=?, prr_chasis=?,prr_categoria=? "
                    + "WHERE prr_cod = ?";

            ps = conn.prepareStatement(modify);
            ps.setString(1, productos_repuesto.getPrr_codigo());
            ps.setString(2, productos_repuesto.getPrr_descripcion());
            ps.setDouble(3, productos_repuesto.getPrr_stock());
            ps.setDouble(4, productos_repuesto.getPrr_stockminimo());
            ps.setDouble(5, productos_repuesto.getPrr_compra());
            ps.setDouble(6, productos_repuesto.getPrr_venta1());
            ps.setDouble(7, productos_repuesto.getPrr_venta2());
            ps.setInt(8, productos_repuesto.getPrr_usuariomodificado());
            ps.setString(9, productos_repuesto.getPrr_fechamodificado());
            ps.setString(10, productos_repuesto.getPrr_maquinamodificado());
            ps.setInt(11, productos_repuesto.getPrr_borrado());
            ps.setInt(12, productos_repuesto.getPrr_ubicacion());
            ps.setInt(13, productos_repuesto.getPrr_estado());
            ps.setInt(14, productos_repuesto.getPrr_proveedor());
            ps.setString(15, productos_repuesto.getPrr_observacion());
            ps.setDouble(16, productos_repuesto.getPrr_venta3());   
          
            ps.setInt(17, productos_repuesto.getPrr_tipo());
            ps.setInt(18, productos_repuesto.getPrr_localizacion());
            ps.setString(19, productos_repuesto.getPrr_cod_original());
            ps.setString(20, productos_repuesto.getPrr_tipo_vehiculo());
            ps.setString(21, productos_repuesto.getPrr_subtipo_vehiculo());
            ps.setString(22, productos_repuesto.getPrr_aplicacion());
            ps.setInt(23, productos_repuesto.getPrr_color());
            ps.setString(24, productos_repuesto.getPrr_nro_serie());
            ps.setString(25, productos_repuesto.getPrr_origen());
            ps.setString(26, productos_repuesto.getPrr_fechaultima());
            ps.setString(27, productos_repuesto.getPrr_chasis());
            ps.setInt(28, productos_repuesto.getPrr_categoria());
            
            // prr_cod is bound after every SET value because the WHERE placeholder is the last ?
            // in the statement. A prr_cod with no row updates nothing and raises no error.
            ps.setInt(29, productos_repuesto.getPrr_cod());

            ps.executeUpdate();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException("Error al modificar el producto: " + e.getMessage(), e);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads every column of the first row whose trimmed prr_codigo equals the trimmed argument.
     * When no row matches, the new object is returned with prr_cod set to 0, which lets callers
     * tell not-found from a hit. Any exception shows a dialog and returns null.
     */
    public static Productos_repuestoVO buscaProductos_repuesto(String codigo) {
        
        try {
            DB.conecta();

            Productos_repuestoVO productos_repuesto = new Productos_repuestoVO();

            // quotes are doubled so the code cannot break out of the SQL literal
            String busca ="select * from productos_repuesto "
            + "where trim(prr_codigo)='"+codigo.trim().replace("'", "''")+"'";
                         
            DB.executeSQLQuery(busca);
            // Only the first row is read, so if several rows share a trimmed code, which one is
            // returned depends on the order the database gives.
            if (DB.resultset.next()) {
                    productos_repuesto.setPrr_cod(DB.resultset.getInt("prr_cod"));
                    productos_repuesto.setPrr_codigo(DB.resultset.getString("prr_codigo"));
                    productos_repuesto.setPrr_descripcion(DB.resultset.getString("prr_descripcion"));
                    productos_repuesto.setPrr_stock(DB.resultset.getDouble("prr_stock"));
                    productos_repuesto.setPrr_stockminimo(DB.resultset.getDouble("prr_stockminimo"));
                    productos_repuesto.setPrr_compra(DB.resultset.getDouble("prr_compra"));
                    productos_repuesto.setPrr_venta1(DB.resultset.getDouble("prr_venta1"));
                    productos_repuesto.setPrr_venta2(DB.resultset.getDouble("prr_venta2"));
                    productos_repuesto.setPrr_usuario(DB.resultset.getInt("prr_usuario"));
                    productos_repuesto.setPrr_fechaingreso(DB.resultset.getString("prr_fechaingreso"));
                    productos_repuesto.setPrr_maquina(DB.resultset.getString("prr_maquina"));
                    productos_repuesto.setPrr_usuariomodificado(DB.resultset.getInt("prr_usuariomodificado"));
                    productos_repuesto.setPrr_fechamodificado(DB.resultset.getString("prr_fechamodificado"));
                    productos_repuesto.setPrr_maquinamodificado(DB.resultset.getString("prr_maquinamodificado"));
                    productos_repuesto.setPrr_borrado(DB.resultset.getInt("prr_borrado"));
                    productos_repuesto.setPrr_deposito(DB.resultset.getInt("prr_deposito"));                  
                    productos_repuesto.setPrr_ubicacion(DB.resultset.getInt("prr_ubicacion"));
                    productos_repuesto.setPrr_proveedor(DB.resultset.getInt("prr_proveedor"));         
                    productos_repuesto.setPrr_estado(DB.resultset.getInt("prr_estado"));
                    productos_repuesto.setPrr_observacion(DB.resultset.getString("prr_observacion"));
                    productos_repuesto.setPrr_venta3(DB.resultset.getDouble("prr_venta3"));
                  
                    productos_repuesto.setPrr_tipo(DB.resultset.getInt("prr_tipo"));
                    productos_repuesto.setPrr_localizacion(DB.resultset.getInt("prr_localizacion"));
                    productos_repuesto.setPrr_cod_original(DB.resultset.getString("prr_codigo_original"));
                    productos_repuesto.setPrr_tipo_vehiculo(DB.resultset.getString("prr_tipo_vehiculo"));
                    productos_repuesto.setPrr_subtipo_vehiculo(DB.resultset.getString("prr_subtipo_vehiculo"));
                    productos_repuesto.setPrr_aplicacion(DB.resultset.getString("prr_aplicacion"));
                    productos_repuesto.setPrr_color(DB.resultset.getInt("prr_color"));
                    productos_repuesto.setPrr_nro_serie(DB.resultset.getString("prr_nro_serie"));
                    productos_repuesto.setPrr_origen(DB.resultset.getString("prr_origen"));
                    productos_repuesto.setPrr_fechaultima(DB.resultset.getString("prr_fechaultima"));
                    productos_repuesto.setPrr_chasis(DB.resultset.getString("prr_chasis"));
                    productos_repuesto.setPrr_categoria(DB.resultset.getInt("prr_categoria"));

                }else{
                  productos_repuesto.setPrr_cod(0);  
                }

            return productos_repuesto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! " +  e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
    
    
    /**
     * Looks up by the numeric key and fills only prr_cod, prr_codigo and prr_descripcion, so every
     * other field keeps the default of a new Productos_repuestoVO. Not-found gives prr_cod 0 and
     * an error gives null, as in the String overload.
     */
    public static Productos_repuestoVO buscaProductos_repuesto(int codigo) {
        
        try {
            DB.conecta();

            Productos_repuestoVO productos_repuesto = new Productos_repuestoVO();

            String busca ="select prr_cod, prr_codigo, prr_descripcion from productos_repuesto "
            + "where prr_cod = "+codigo;
                         
            DB.executeSQLQuery(busca);
            if (DB.resultset.next()) {
                    productos_repuesto.setPrr_cod(DB.resultset.getInt("prr_cod"));
                    productos_repuesto.setPrr_codigo(DB.resultset.getString("prr_codigo"));                    
                    productos_repuesto.setPrr_descripcion(DB.resultset.getString("prr_descripcion"));                    

                }else{
                  productos_repuesto.setPrr_cod(0);  
                }

            return productos_repuesto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! " +  e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Picks the column from the input. "125" parses and is matched as prr_cod = 125, while
     * "FR-125" or " 125" (the leading space makes parseInt fail) falls back to matching
     * trim(prr_codigo) against the text. Only the fields up to prr_deposito are filled, fewer than
     * the String overload of buscaProductos_repuesto fills.
     */
    public static Productos_repuestoVO buscaProductos(String codig) {
        Object codigo="";
        int sw=0;
        // numeric input searches by prr_cod, anything else by prr_codigo
        try {          
            codigo = Integer.parseInt(codig);            
        } catch (Exception e) {
            codigo = codig;
            // sw = 1 records that parsing failed, so the query below compares prr_codigo instead
            // of prr_cod.
            sw=1;
        }
        try {
            DB.conecta();

            Productos_repuestoVO productos_repuesto = new Productos_repuestoVO();
            String busca="";
            if(sw==1){
              busca ="select * from productos_repuesto "
                + "where trim(prr_codigo)='"+codigo.toString().replace("'", "''")+"'";
            }else{
              // In this branch codigo holds an Integer, so its toString is digits with at most a
              // leading minus sign and needs no quote doubling.
              busca ="select * from productos_repuesto "
                + "where prr_cod = "+codigo.toString(); 
            }
            System.out.println(busca);
            DB.executeSQLQuery(busca);
            if (DB.resultset.next()) {
                    productos_repuesto.setPrr_cod(DB.resultset.getInt("prr_cod"));
                    productos_repuesto.setPrr_codigo(DB.resultset.getString("prr_codigo"));
                    productos_repuesto.setPrr_descripcion(DB.resultset.getString("prr_descripcion"));
                    productos_repuesto.setPrr_stock(DB.resultset.getDouble("prr_stock"));
                    productos_repuesto.setPrr_stockminimo(DB.resultset.getDouble("prr_stockminimo"));
                    productos_repuesto.setPrr_compra(DB.resultset.getDouble("prr_compra"));
                    productos_repuesto.setPrr_venta1(DB.resultset.getDouble("prr_venta1"));
                    productos_repuesto.setPrr_venta2(DB.resultset.getDouble("prr_venta2"));
                    productos_repuesto.setPrr_usuario(DB.resultset.getInt("prr_usuario"));
                    productos_repuesto.setPrr_fechaingreso(DB.resultset.getString("prr_fechaingreso"));
                    productos_repuesto.setPrr_maquina(DB.resultset.getString("prr_maquina"));
                    productos_repuesto.setPrr_usuariomodificado(DB.resultset.getInt("prr_usuariomodificado"));
                    productos_repuesto.setPrr_fechamodificado(DB.resultset.getString("prr_fechamodificado"));
                    productos_repuesto.setPrr_maquinamodificado(DB.resultset.getString("prr_maquinamodificado"));
                    productos_repuesto.setPrr_borrado(DB.resultset.getInt("prr_borrado"));
                    productos_repuesto.setPrr_deposito(DB.resultset.getInt("prr_deposito"));
                }else{
                  productos_repuesto.setPrr_cod(0);  
                }
          
            return productos_repuesto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! " +  e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
    
    // 0: ID, 1: Descripción
    private static final int COLS = 2;

    /**
     * Each entry is a two-cell array holding the id as text and cr_descripcion, in cr_id order and
     * limited to rows with cr_borrado=0. An empty table gives an empty list and a failure gives
     * null.
     */
    public static List<String[]> listarCategoria() {
        List<String[]> lista = new ArrayList<>();

        try {
            DB.conecta();

            String busca = "SELECT * FROM public.categoria_repuesto where cr_borrado=0 order by cr_id";

            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                String[] datos = new String[COLS];

                datos[0] = String.valueOf(DB.resultset.getInt("cr_id"));
                datos[1] = DB.resultset.getString("cr_descripcion");

                lista.add(datos);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar !!! " + e.getMessage());
            return null;
        } finally {
            DB.desconecta();
        }

        return lista;
    }

    /** Repuestos no borrados cuya descripcion o codigo de barra tienen todas las palabras dadas (200 a lo sumo). */
    public static List<Productos_repuestoVO> buscarPorPalabras(String texto) {
        List<Productos_repuestoVO> lista = new ArrayList<>();
        // The text is trimmed, uppercased and split on runs of whitespace, so "  filtro   aceite "
        // gives ["FILTRO", "ACEITE"]. A blank text gives one empty word, whose pattern "%%" adds
        // no condition beyond a non-null value.
        String[] palabras = texto.trim().toUpperCase().split("\\s+");
        String sql = "select prr_codigo, prr_descripcion, prr_stock, prr_venta1 from productos_repuesto where prr_borrado = 0";
        // One LIKE condition is appended per word and joined with and, so a row must contain every
        // word in its uppercased description, a space, and its code. One word can therefore hit
        // the description while another hits the code.
        for (int i = 0; i < palabras.length; i++) {
            sql += " and upper(prr_descripcion || ' ' || prr_codigo) like ?";
        }
        try {
            DB.conecta();
            DB.executeSqlPs(sql + " order by prr_descripcion limit 200");
            // Placeholders are numbered from 1 in the order the conditions were appended, so word
            // i binds to index i + 1, wrapped in % for a substring match.
            for (int i = 0; i < palabras.length; i++) {
                DB.stmt.setString(i + 1, "%" + palabras[i] + "%");
            }
            // The result is stored in DB.resultset so the loop reads it through the same field the
            // other lookups use.
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                Productos_repuestoVO productos_repuesto = new Productos_repuestoVO();
                productos_repuesto.setPrr_codigo(DB.resultset.getString("prr_codigo"));
                productos_repuesto.setPrr_descripcion(DB.resultset.getString("prr_descripcion"));
                productos_repuesto.setPrr_stock(DB.resultset.getDouble("prr_stock"));
                productos_repuesto.setPrr_venta1(DB.resultset.getDouble("prr_venta1"));
                lista.add(productos_repuesto);
            }
        } catch (Exception e) {
            // Unlike the other lookups, an error shows a dialog but still returns the list with
            // whatever rows were read before the failure, so this method never returns null.
            JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! " + e);
        } finally {
            DB.desconecta();
        }
        return lista;
    }

}
