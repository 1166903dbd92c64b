/*
 * Holds one column's index, name and print flag. Index and name are fixed by the constructor; only
 * the flag can change afterwards.
 */
package Model;

/** Columna de una tabla a exportar; dos columnas son iguales si tienen el mismo indice. */
public class ColumnasAImprimir {
    /**
     * Equality and the hash depend only on indice, which has no setter, so it stays stable while
     * an instance sits in a HashSet.
     */
    private int indice;
    private String nombre;
    private boolean imprimir;

    public ColumnasAImprimir(int indice, String nombre, boolean imprimir) {
        this.indice = indice;
        this.nombre = nombre;
        this.imprimir = imprimir;
    }

    public int getIndice() {
        return indice;
    }

    public String getNombre() {
        return nombre;
    }

    public boolean isImprimir() {
        return imprimir;
    }

    public void setImprimir(boolean imprimir) {
        this.imprimir = imprimir;
    }

    @Override
    public boolean equals(Object o) {
        // A null or a different type gives false through instanceof; name and flag are never
        // compared.
        return o instanceof ColumnasAImprimir && ((ColumnasAImprimir) o).indice == indice;
    }

    @Override
    public int hashCode() {
        // Returning indice keeps hashCode consistent with equals. Adding (2,"A",true) then
        // (2,"B",false) to a HashSet keeps only the first.
        return indice;
    }

    @Override
    public String toString() {
        // For example, (3,"Precio",true) prints "3 - Precio - true".
        return indice + " - " + nombre + " - " + imprimir;
    }
}
