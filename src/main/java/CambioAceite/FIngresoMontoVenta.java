package CambioAceite;

import View.FIngresoMontoCuota;

import javax.swing.JDialog;

/** Ingreso de otro precio unitario para una linea de la venta: queda en el estatico monto, 0 si se cancela. */
public class FIngresoMontoVenta extends FIngresoMontoCuota {

    public FIngresoMontoVenta(JDialog parent, boolean modal) {
        super(parent, modal);
        setTitle("PRECIO UNITARIO");
    }
}
