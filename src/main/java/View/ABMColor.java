package View;

import formularios.Repuestos.FormAdministrarTabla;

import javax.swing.JDialog;

/** Mantenimiento de colores del catalogo de repuestos (tabla color). */
public class ABMColor extends FormAdministrarTabla {

    public ABMColor(JDialog parent, boolean modal) {
        super(parent, modal, "COLORES", "color", "co_cod", "co_descripcion", null);
    }
}
