/*
 * Mutable pair of an int code and a String name, 0 and null when unset, with getters and setters
 * that do no checks.
 */
package Model;

public class UsuarioVO {
    private int codigo;
    private String nombre;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
