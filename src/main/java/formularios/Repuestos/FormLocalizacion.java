package formularios.Repuestos;

import javax.swing.JDialog;

/** Mantenimiento de estantes del catalogo de repuestos (tabla localizacion_repuesto). */
public class FormLocalizacion extends FormAdministrarTabla {

    public FormLocalizacion(JDialog parent, boolean modal) {
        super(parent, modal, "ESTANTES", "localizacion_repuesto", "lr_id", "lr_descripcion", "lr_borrado");
    }
}
