package Model;

/** Parametros del negocio que salen en los tickets (tabla parametro). */
public class ParametroVO {
    private String telefono;
    private String messa;

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getMessa() {
        return messa;
    }

    public void setMessa(String messa) {
        this.messa = messa;
    }
}
