/*
 * Lists the non-deleted employees ordered by name. The Connection overload runs the query and
 * leaves the connection open for its caller; the no-argument overload wraps it with its own
 * connection, and ListCobrador filters that result in memory.
 */
package Controler;

import Model.EmpleadoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

public class DAOEmpleado {

    public static List<EmpleadoVO> listaEmpl() {
        // try-with-resources closes the connection once the list is built, whether the query
        // succeeds or fails.
        try (Connection con = Conexion.conectar()) {
            return listaEmpl(con);
        } catch (Exception e) {
            e.printStackTrace();
            // Any error, including a failure to connect, yields an empty list instead of null.
            return new ArrayList<EmpleadoVO>();
        }
    }

    /** Los empleados que cobran cuotas (emp_cobrador = 1). */
    public static List<EmpleadoVO> ListCobrador() {
        List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
        // Filtering in Java keeps the name order from the query, and drops employees whose
        // emp_cobrador is anything other than 1.
        for (EmpleadoVO empleado : listaEmpl()) {
            if (empleado.getCobrador() == 1) {
                lista.add(empleado);
            }
        }
        return lista;
    }

    /** Los empleados, leidos en la transaccion abierta. */
    public static List<EmpleadoVO> listaEmpl(Connection con) throws Exception {
        List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
        PreparedStatement ps = con.prepareStatement("select emp_codigo, emp_nombre, emp_apellido, emp_cobrador from empleado "
                + "where emp_borrado = 0 order by emp_nombre");
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            EmpleadoVO empleado = new EmpleadoVO();
            empleado.setCodigo(rs.getInt("emp_codigo"));
            empleado.setNombre(rs.getString("emp_nombre"));
            empleado.setApellido(rs.getString("emp_apellido"));
            empleado.setCobrador(rs.getInt("emp_cobrador"));
            lista.add(empleado);
        }
        rs.close();
        ps.close();
        return lista;
    }
}
