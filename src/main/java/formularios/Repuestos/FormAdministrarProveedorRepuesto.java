package formularios.Repuestos;

import javax.swing.JDialog;

/** Mantenimiento de proveedores del catalogo de repuestos (tabla proveedor_repuesto). */
public class FormAdministrarProveedorRepuesto extends FormAdministrarTabla {

    public FormAdministrarProveedorRepuesto(JDialog parent, boolean modal) {
        super(parent, modal, "PROVEEDORES", "proveedor_repuesto", "prr_id", "prr_descripcion", "prr_borrado");
    }
}
