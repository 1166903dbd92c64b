package Controler;

import Model.EmpleadoVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOEmpleado {

    public static List<EmpleadoVO> listaEmpl() {
        List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
        try {
            DB.conecta();
            DB.executeSQLQuery("select emp_codigo, emp_nombre, emp_apellido, emp_cobrador from empleado "
                    + "where emp_borrado = 0 order by emp_nombre");
            while (DB.resultset.next()) {
                EmpleadoVO empleado = new EmpleadoVO();
                empleado.setCodigo(DB.resultset.getInt("emp_codigo"));
                empleado.setNombre(DB.resultset.getString("emp_nombre"));
                empleado.setApellido(DB.resultset.getString("emp_apellido"));
                empleado.setCobrador(DB.resultset.getInt("emp_cobrador"));
                lista.add(empleado);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
