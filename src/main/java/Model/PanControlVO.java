/*
 * Holds seven values in a mutable bean; each getter returns its field and each setter stores the
 * value given, with no checks, conversion or side effects.
 */
package Model;

public class PanControlVO {
    /**
     * pc_maquina and pc_implegalRecibo are the only String fields, so they start as null; the five
     * int fields start at 0, and a caller can't tell that apart from an explicit 0.
     */
    private String pc_maquina;
    private int pc_moneda;
    private int pc_deposito;
    private String pc_implegalRecibo;
    private int pc_creSolomensual;
    private int pc_cobentrega;
    private int pc_venta2;

    public String getPc_maquina() {
        return pc_maquina;
    }

    public void setPc_maquina(String pc_maquina) {
        this.pc_maquina = pc_maquina;
    }

    public int getPc_moneda() {
        return pc_moneda;
    }

    public void setPc_moneda(int pc_moneda) {
        this.pc_moneda = pc_moneda;
    }

    public int getPc_deposito() {
        return pc_deposito;
    }

    public void setPc_deposito(int pc_deposito) {
        this.pc_deposito = pc_deposito;
    }

    public String getPc_implegalRecibo() {
        return pc_implegalRecibo;
    }

    public void setPc_implegalRecibo(String pc_implegalRecibo) {
        this.pc_implegalRecibo = pc_implegalRecibo;
    }

    public int getPc_creSolomensual() {
        return pc_creSolomensual;
    }

    public void setPc_creSolomensual(int pc_creSolomensual) {
        this.pc_creSolomensual = pc_creSolomensual;
    }

    public int getPc_cobentrega() {
        return pc_cobentrega;
    }

    public void setPc_cobentrega(int pc_cobentrega) {
        this.pc_cobentrega = pc_cobentrega;
    }

    public int getPc_venta2() {
        return pc_venta2;
    }

    public void setPc_venta2(int pc_venta2) {
        this.pc_venta2 = pc_venta2;
    }
}
