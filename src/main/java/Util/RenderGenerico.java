package Util;

import javax.swing.table.DefaultTableCellRenderer;

/** Renderizador comun de las grillas. */
public class RenderGenerico extends DefaultTableCellRenderer {
}
