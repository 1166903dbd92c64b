/*
 * Lists up to 100 non-deleted spare parts with stock above zero whose code or description contains
 * the typed text, ordered by description. The chosen code goes to FormVentaRepuesto.buscarPro
 * after the dialog closes. buscar runs once from the constructor to fill the grid, and elegir
 * reads the code from the first column of the selected row.
 */
package formularios.Repuestos;

import Util.DlgBuscador;
import Util.utGen;

import java.awt.Frame;

import jdbc.DB;

/**
 * Repuestos con stock, filtrados por codigo o descripcion mientras se escribe; el elegido (doble clic o ENTER)
 * pasa a FormVentaRepuesto.buscarPro. origen 0: la venta de repuestos.
 */
public class FormStockListaVentaRepuesto extends DlgBuscador {

    private final int origen;
    private final utGen ut = new utGen();

    public FormStockListaVentaRepuesto(Frame parent, boolean modal, int origen) {
        super(parent, "REPUESTOS EN STOCK", modal, new Object[]{"CODIGO", "DESCRIPCION", "STOCK", "PRECIO"}, 700);
        this.origen = origen;
        setLocationRelativeTo(null);
        buscar();
    }

    @Override
    protected void buscar() {
        // The grid is cleared first so each search replaces the earlier rows instead of adding to
        // them.
        modelo.setRowCount(0);
        // The trimmed text is wrapped in % on both sides, so ilike matches it anywhere in the code
        // or description, ignoring case.
        String texto = "%" + txtBuscar.getText().trim() + "%";
        try {
            DB.conecta();
            DB.executeSqlPs("select trim(prr_codigo) prr_codigo, trim(prr_descripcion) prr_descripcion, prr_stock, prr_venta1 "
                    + "from productos_repuesto where prr_borrado = 0 and prr_stock > 0 and (prr_codigo ilike ? or prr_descripcion ilike ?) "
                    + "order by prr_descripcion limit 100");
            DB.stmt.setString(1, texto);
            DB.stmt.setString(2, texto);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                modelo.addRow(new Object[]{DB.resultset.getString("prr_codigo"), DB.resultset.getString("prr_descripcion"),
                    ut.cambDecimal(DB.resultset.getDouble("prr_stock")), ut.cambDecimal(DB.resultset.getDouble("prr_venta1"))});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the shared connection even when the query fails; errors
            // are only printed, so the grid may be left empty or partly filled.
            DB.desconecta();
        }
    }

    @Override
    protected void elegir() {
        int fila = tabla.getSelectedRow();
        if (fila >= 0) {
            // The dialog is disposed before the code is handed to the sale form.
            dispose();
            FormVentaRepuesto.buscarPro((String) modelo.getValueAt(fila, 0));
        }
    }
}
