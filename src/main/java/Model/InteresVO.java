package Model;

public class InteresVO {
    private double intcobrador;

    public double getIntcobrador() {
        return intcobrador;
    }

    public void setIntcobrador(double intcobrador) {
        this.intcobrador = intcobrador;
    }
}
