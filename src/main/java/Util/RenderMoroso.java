package Util;

import javax.swing.table.DefaultTableCellRenderer;

/** Renderizador de las grillas de clientes morosos. */
public class RenderMoroso extends DefaultTableCellRenderer {
}
