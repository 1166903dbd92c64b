/*
 * Plain holder of codigo, nombre, apellido and cobrador. Strings start null and ints start at 0.
 */
package Model;

public class EmpleadoVO {
    private int codigo;
    private String nombre;
    private String apellido;
    /**
     * cobrador is an int with no range check, so any value passed to setCobrador is kept as is.
     */
    private int cobrador;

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

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public int getCobrador() {
        return cobrador;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }
}
