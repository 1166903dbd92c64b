/*
 * Reads and writes rows of the clientes table by cedula. Lookups trim the cedula on both sides, so
 * padding in the stored value or spaces typed by the user do not prevent a match, and they fill a
 * new ClienteVO from the first matching row only. Methods without a Connection parameter run on
 * their own and call DB.desconecta in finally. actDeuda runs on the caller's Connection, so
 * committing or rolling back is left to the caller.
 */
package Controler;

import Model.ClienteVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOCliente {

    /** Codigo y nombre del cliente de esa cedula; codigo 0 si no existe. */
    public static ClienteVO buscarClienteReducido(ClienteVO cliente) {
        // Delegates to buscarCliente, so the result also carries cedula, apellido, cobrador,
        // credito and saldo, not only codigo and nombre.
        return buscarCliente(cliente);
    }

    /** Alta de un cliente con los datos que muestra el buscador. */
    public static boolean insertar(ClienteVO cliente) {
        try {
            DB.conecta();
            DB.executeSqlPs("insert into clientes (cli_cedula, cli_nombre, cli_apelli, cli_tel, cli_esposa, cli_segundonombre) "
                    + "values (?,?,?,?,?,?)");
            // Parameters follow the column list: cedula, nombre, apellido, telefono, esposa,
            // segundo nombre.
            DB.stmt.setString(1, cliente.getCedula());
            DB.stmt.setString(2, cliente.getNombre());
            DB.stmt.setString(3, cliente.getApellido());
            DB.stmt.setString(4, cliente.getTelefono());
            DB.stmt.setString(5, cliente.getCli_esposa());
            DB.stmt.setString(6, cliente.getCli_segundonombre());
            DB.stmt.executeUpdate();
            // Returns true only after executeUpdate completes; any exception shows its message in
            // a dialog and returns false, and desconecta still runs in finally.
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar el cliente !!! " + e.getMessage());
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** El cliente de esa cedula con su cobrador, su limite de credito y su deuda; codigo 0 si no existe. */
    public static ClienteVO buscarCliente(ClienteVO cliente) {
        ClienteVO volver = new ClienteVO();
        try {
            DB.conecta();
            DB.executeSqlPs("select cli_cod, trim(cli_cedula) cli_cedula, trim(cli_nombre) cli_nombre, trim(cli_apelli) cli_apelli, "
                    + "cli_cobrador, cli_credito, cli_saldo from clientes where trim(cli_cedula) = ?");
            // A null cedula throws here, inside the try; the exception is printed and an empty
            // ClienteVO comes back, just as for an unknown cedula.
            DB.stmt.setString(1, cliente.getCedula().trim());
            DB.resultset = DB.stmt.executeQuery();
            // Only the first matching row is read; if several clients share the trimmed cedula,
            // the rest are ignored.
            if (DB.resultset.next()) {
                volver.setCodigo(DB.resultset.getInt("cli_cod"));
                volver.setCedula(DB.resultset.getString("cli_cedula"));
                volver.setNombre(DB.resultset.getString("cli_nombre"));
                volver.setApellido(DB.resultset.getString("cli_apelli"));
                volver.setCobrador(DB.resultset.getInt("cli_cobrador"));
                volver.setCredito(DB.resultset.getDouble("cli_credito"));
                volver.setSaldo(DB.resultset.getDouble("cli_saldo"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /** Los datos del cliente y de su codeudor (cli_esposa) que lleva el pagare. */
    public static ClienteVO buscarClientePagare(ClienteVO cliente) {
        ClienteVO volver = new ClienteVO();
        try {
            DB.conecta();
            DB.executeSqlPs("select trim(cli_cedula) cli_cedula, trim(cli_nombre) cli_nombre, trim(cli_apelli) cli_apelli, "
                    + "trim(cli_tel) cli_tel, trim(cli_direc) cli_direc, trim(cli_esposa) cli_esposa, trim(cli_cedcodeudor) cli_cedcodeudor, "
                    + "trim(cli_telcodeudor) cli_telcodeudor, trim(cli_dircodeudor) cli_dircodeudor from clientes where trim(cli_cedula) = ?");
            DB.stmt.setString(1, cliente.getCedula().trim());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                volver.setCedula(DB.resultset.getString("cli_cedula"));
                volver.setNombre(DB.resultset.getString("cli_nombre"));
                volver.setApellido(DB.resultset.getString("cli_apelli"));
                volver.setTelefono(DB.resultset.getString("cli_tel"));
                volver.setDireccion(DB.resultset.getString("cli_direc"));
                // The codeudor name comes from cli_esposa, while the codeudor's cedula, telefono
                // and direccion come from their own columns.
                volver.setCodeudor(DB.resultset.getString("cli_esposa"));
                volver.setCedcodeudor(DB.resultset.getString("cli_cedcodeudor"));
                volver.setTelcodeudor(DB.resultset.getString("cli_telcodeudor"));
                volver.setDireccioncodeudor(DB.resultset.getString("cli_dircodeudor"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /** La deuda del cliente pasa a ser el total dado, en la transaccion abierta. */
    public static void actDeuda(Connection con, double total, String cedula) throws Exception {
        // Replaces the stored saldo with total instead of adding to it, so the caller passes the
        // full new debt: for example, an old 500000 plus a 200000 sale means passing 700000. Every
        // row with that trimmed cedula is updated.
        PreparedStatement ps = con.prepareStatement("update clientes set cli_saldo = ? where trim(cli_cedula) = ?");
        ps.setDouble(1, total);
        ps.setString(2, cedula.trim());
        ps.executeUpdate();
        ps.close();
    }

    /** El cliente que trae la consulta dada: nombre, apellido, ruc, dv, direccion y telefono. */
    public static ClienteVO buscarClienteSQL(String sql) {
        ClienteVO volver = new ClienteVO();
        try {
            DB.conecta();
            // The caller's SQL runs as given and must return the seven columns read below; a
            // missing column throws, the exception is printed, and the fields set up to that point
            // are kept.
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver.setCli_contribuyente(DB.resultset.getInt("cli_contribuyente"));
                volver.setNombre(DB.resultset.getString("cli_nombre"));
                volver.setApellido(DB.resultset.getString("cli_apelli"));
                volver.setRuc(DB.resultset.getString("cli_ruc"));
                volver.setDiv(DB.resultset.getString("cli_dv"));
                volver.setDireccion(DB.resultset.getString("cli_direc"));
                volver.setTelefono(DB.resultset.getString("cli_tel"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }
}
