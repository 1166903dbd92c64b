package formularios.Repuestos;

import javax.swing.JDialog;

/** Mantenimiento de ubicaciones del catalogo de repuestos (tabla ubicacion_repuesto). */
public class FormAdministrarUbicacionRepuesto extends FormAdministrarTabla {

    public FormAdministrarUbicacionRepuesto(JDialog parent, boolean modal) {
        super(parent, modal, "UBICACIONES", "ubicacion_repuesto", "ubr_id", "ubr_descripcion", "ubr_borrado");
    }
}
