/*
 * Carries nine values, an int codigo and eight Strings, with a getter and setter each and no
 * logic. The Strings start null and are stored exactly as given: nothing here trims, splits or
 * validates them.
 */
package Model;

/** Empresa que vende (tabla empresa). */
public class EmpresaVO {
    private int codigo;
    private String empresa;
    /**
     * The propietario group (propietario, cedula, rucpropietario) and the vendedor group below are
     * set independently; no setter copies values between them.
     */
    private String propietario;
    /**
     * cedula is not trimmed here. The DAO inserts shown trim a ClienteVO cedula before binding,
     * but this class does no such thing for its own field.
     */
    private String cedula;
    private String rucpropietario;
    private String vendedornombre;
    private String vendedorruc;
    /**
     * vendedornacionalidad is a plain String, not a NacionalidadVO reference, so any text can be
     * stored.
     */
    private String vendedornacionalidad;
    /**
     * vendedorestadocivil is likewise free text with no fixed set of values enforced here.
     */
    private String vendedorestadocivil;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getPropietario() {
        return propietario;
    }

    public void setPropietario(String propietario) {
        this.propietario = propietario;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getRucpropietario() {
        return rucpropietario;
    }

    public void setRucpropietario(String rucpropietario) {
        this.rucpropietario = rucpropietario;
    }

    public String getVendedornombre() {
        return vendedornombre;
    }

    public void setVendedornombre(String vendedornombre) {
        this.vendedornombre = vendedornombre;
    }

    public String getVendedorruc() {
        return vendedorruc;
    }

    public void setVendedorruc(String vendedorruc) {
        this.vendedorruc = vendedorruc;
    }

    public String getVendedornacionalidad() {
        return vendedornacionalidad;
    }

    public void setVendedornacionalidad(String vendedornacionalidad) {
        this.vendedornacionalidad = vendedornacionalidad;
    }

    public String getVendedorestadocivil() {
        return vendedorestadocivil;
    }

    public void setVendedorestadocivil(String vendedorestadocivil) {
        this.vendedorestadocivil = vendedorestadocivil;
    }
}
