package formularios.Repuestos;

import javax.swing.JDialog;

/** Mantenimiento de categorias del catalogo de repuestos (tabla categoria_repuesto). */
public class FormAdministrarCategoria extends FormAdministrarTabla {

    public FormAdministrarCategoria(JDialog parent, boolean modal) {
        super(parent, modal, "CATEGORIAS", "categoria_repuesto", "cr_id", "cr_descripcion", "cr_borrado");
    }
}
