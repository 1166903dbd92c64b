/*
 * Turns the rows of a query supplied by the caller into EmpresaVO objects, reading company, owner
 * and seller columns of the empresa table.
 */
package Controler;

import Model.EmpresaVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAODeposito {

    /** Las empresas que trae la consulta dada (select * from empresa ...). */
    public static List<EmpresaVO> ListaEmpresa(String sql) {
        List<EmpresaVO> lista = new ArrayList<EmpresaVO>();
        try {
            DB.conecta();
            // The SQL runs verbatim, so it must select all nine emp_ columns read below; a missing
            // one throws on the first row, the exception is printed, and an empty list is
            // returned.
            DB.executeSQLQuery(sql);
            // Each row becomes one EmpresaVO in result order; an error partway through keeps the
            // rows already added.
            while (DB.resultset.next()) {
                EmpresaVO empresa = new EmpresaVO();
                empresa.setCodigo(DB.resultset.getInt("emp_cod"));
                empresa.setEmpresa(DB.resultset.getString("emp_empresa"));
                empresa.setPropietario(DB.resultset.getString("emp_propietario"));
                empresa.setCedula(DB.resultset.getString("emp_cedula"));
                empresa.setRucpropietario(DB.resultset.getString("emp_rucpropietario"));
                empresa.setVendedornombre(DB.resultset.getString("emp_vendedornombre"));
                empresa.setVendedorruc(DB.resultset.getString("emp_vendedorruc"));
                empresa.setVendedornacionalidad(DB.resultset.getString("emp_vendedornacionalidad"));
                empresa.setVendedorestadocivil(DB.resultset.getString("emp_vendedorestadocivil"));
                lista.add(empresa);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
