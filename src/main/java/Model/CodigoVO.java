package Model;

/** Base de los VO que se identifican por un codigo. */
public class CodigoVO {
    private int codigo;
    private int estado;

    public CodigoVO(int codigo, int estado) {
        this.codigo = codigo;
        this.estado = estado;
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }
}
