/*
 * Looks up one company by emp_cod using a bound parameter and fills in only its code and name.
 */
package Controler;

import Model.EmpresaVO;

import jdbc.DB;

public class DAOEmpresa {

    /** La empresa de ese codigo (vacia si no existe). */
    public static EmpresaVO buscaEmpresa(int codigo) {
        EmpresaVO empresa = new EmpresaVO();
        try {
            DB.conecta();
            DB.executeSqlPs("select emp_cod, emp_empresa from empresa where emp_cod = ?");
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // With no row or an error, the EmpresaVO returns as constructed and the exception is
            // only printed.
            if (DB.resultset.next()) {
                empresa.setCodigo(DB.resultset.getInt("emp_cod"));
                empresa.setEmpresa(DB.resultset.getString("emp_empresa"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return empresa;
    }
}
