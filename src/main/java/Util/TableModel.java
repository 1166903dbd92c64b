package Util;

import javax.swing.table.DefaultTableModel;

/** Modelo de tabla de solo lectura: las celdas no se editan en la grilla. */
public class TableModel extends DefaultTableModel {

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
