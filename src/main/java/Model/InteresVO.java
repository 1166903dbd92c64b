/*
 * Holds intcobrador and montocobrador as doubles and tipIcobro as an int, with plain getters and
 * setters. Nothing here computes one of them from the others.
 */
package Model;

public class InteresVO {
    private double intcobrador;
    private int tipIcobro;
    private double montocobrador;

    public double getIntcobrador() {
        return intcobrador;
    }

    public void setIntcobrador(double intcobrador) {
        this.intcobrador = intcobrador;
    }

    public int getTipIcobro() {
        return tipIcobro;
    }

    public void setTipIcobro(int tipIcobro) {
        this.tipIcobro = tipIcobro;
    }

    public double getMontocobrador() {
        return montocobrador;
    }

    public void setMontocobrador(double montocobrador) {
        this.montocobrador = montocobrador;
    }
}
