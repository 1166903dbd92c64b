package Util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class utGenTest {

    private final utGen ut = new utGen();

    @Test
    void formateaYLeeNumerosYFechasEnCastellano() {
        assertEquals("1.234.567,50", ut.cambDecimal(1234567.5));
        assertEquals(1234567.5, ut.cambNumero("1.234.567,50"));
        assertEquals("25/12/2026", ut.dataString(ut.stringData("25/12/2026")));
    }

    @Test
    void convierteConLaCotizacionDeLaBase() {
        // cotizacion sembrada: dolar a 7.400 la venta; la maquina trabaja en guaranies
        assertEquals(7400.0, ut.getDolar());
        assertEquals(740000.0, ut.aGuarani(100, 1));
        assertEquals(100.0, ut.aCambio(740000, 1));
        assertEquals(1234.0, ut.aGuarani(1234, 0));
    }
}
