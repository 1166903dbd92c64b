/*
 * Vehicle lookup dialog built on DlgBuscador. Each keystroke in the search field reruns a database
 * query and refills the table. Choosing a row sends its chassis and description to
 * FormVentaRepuesto.pasarChasis and closes the dialog. The constructor runs a first search with an
 * empty filter, so the table opens with up to 100 vehicles.
 */
package View;

import Util.DlgBuscador;

import formularios.Repuestos.FormVentaRepuesto;

import java.awt.Frame;

import jdbc.DB;

/**
 * Busqueda de vehiculos por chasis, marca o modelo; el elegido (doble clic o ENTER) pasa a
 * FormVentaRepuesto.pasarChasis. modo: 0 desde la tecla F3 del chasis, 1 desde el boton de agregar chasis.
 */
public class FBuscaVehiculos extends DlgBuscador {

    private final int modo;

    public FBuscaVehiculos(Frame parent, boolean modal, int modo) {
        super(parent, "BUSCAR VEHICULOS", modal, new Object[]{"CHASIS", "DETALLE"}, 650);
        this.modo = modo;
        buscar();
    }

    @Override
    protected void buscar() {
        // Clears earlier results first, so each search shows only its own matches.
        modelo.setRowCount(0);
        // Wraps the typed text in % wildcards for ilike, so "toy" matches any chassis, brand or
        // model containing it regardless of case; an empty field matches all.
        String texto = "%" + txtBuscar.getText().trim() + "%";
        try {
            DB.conecta();
            // The detail joins brand, model, year and colour, and appends " CHAPA: " and the plate
            // only when the plate is not empty. Because the joins are inner joins, only vehicles
            // whose chassis is also a product code appear. Rows are ordered by chassis and capped
            // at 100.
            DB.executeSqlPs("SELECT trim(pro_codori) AS chasis, trim(mar_descripcion) || ' ' || trim(mo_descripcion) || ' ' || "
                    + "trim(anfa_descripcion) || ' ' || trim(co_descripcion) || case when ve_chapanro = '' then '' else ' CHAPA: ' || ve_chapanro end AS detalle "
                    + "FROM productos JOIN vehiculo ON pro_codori = ve_nrochasis JOIN modelo ON ve_modelo = mo_cod "
                    + "JOIN color ON ve_color = co_cod JOIN anfabricacion ON ve_anfabricacion = anfa_cod JOIN marca ON ve_marca = mar_cod "
                    + "WHERE pro_codori ilike ? OR mar_descripcion ilike ? OR mo_descripcion ilike ? ORDER BY pro_codori LIMIT 100");
            // The same pattern fills all three placeholders: chassis, brand description and model
            // description.
            for (int i = 1; i <= 3; i++) {
                DB.stmt.setString(i, texto);
            }
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                modelo.addRow(new Object[]{DB.resultset.getString("chasis"), DB.resultset.getString("detalle")});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    @Override
    protected void elegir() {
        int fila = tabla.getSelectedRow();
        // Does nothing when no row is selected, and the dialog stays open.
        if (fila >= 0) {
            FormVentaRepuesto.pasarChasis((String) modelo.getValueAt(fila, 0), (String) modelo.getValueAt(fila, 1));
            dispose();
        }
    }
}
