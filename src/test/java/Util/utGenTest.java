/*
 * Tests utGen's Spanish-style number and date formatting, currency conversion using rates stored
 * in the database, and that nuevafactura writes no invoice when it cannot read the next number.
 */
package Util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import pruebas.Gui;

class utGenTest {

    private final utGen ut = new utGen();

    @Test
    void formateaYLeeNumerosYFechasEnCastellano() {
        assertEquals("1.234.567,50", ut.cambDecimal(1234567.5));
        assertEquals(1234567.5, ut.cambNumero("1.234.567,50"));
        assertEquals("25/12/2026", ut.dataString(ut.stringData("25/12/2026")));
        // montos de guaranies de diez millones y de mas de dos mil millones
        assertEquals("12345678,5", ut.cambDecimalTodos(12345678.5));
        // The preemptive 5-second timeout makes a hang in redondeo fail the test instead of
        // blocking it; 3,000,000,000.6 must round up to 3,000,000,001.
        assertEquals("3.000.000.001,00", assertTimeoutPreemptively(Duration.ofSeconds(5), () -> ut.redondeo(3000000000.6)));
    }

    @Test
    void convierteConLaCotizacionDeLaBase() {
        // cotizacion sembrada: venta del dolar a 7.400, del real a 1.350, del peso a 8 y del euro a 8.000;
        // la maquina trabaja en guaranies
        assertEquals(7400.0, ut.getDolar());
        // Currency 1 uses the dollar rate: 100 × 7,400 = 740,000, and aCambio divides back to 100.
        // Currency 0 leaves 1,234 unchanged.
        assertEquals(740000.0, ut.aGuarani(100, 1));
        assertEquals(100.0, ut.aCambio(740000, 1));
        assertEquals(1234.0, ut.aGuarani(1234, 0));
        // Codes 2, 3 and 4 divide by the real, peso and euro rates: 135,000 / 1,350, 800 / 8 and
        // 800,000 / 8,000 all give 100.
        assertEquals(100.0, ut.aCambioDivVENTA(135000, 2));
        assertEquals(100.0, ut.aCambioDivVENTA(800, 3));
        assertEquals(100.0, ut.aCambioDivVENTA(800000, 4));
    }

    @Test
    void sinLeerLaUltimaFacturaNoGrabaUnaFacturaSinNumero() throws Exception {
        ut.executeSQL("insert into registro_f (rf_nrof) values ('12')");
        // nuevafactura runs on another thread so the test thread is free to read its error message
        // through Gui.mensaje; grabada.get then must return false.
        CompletableFuture<Boolean> grabada = CompletableFuture.supplyAsync(() -> ut.nuevafactura(1, 1, 50000));
        assertTrue(Gui.mensaje().startsWith("Error al buscar proxima factura"));
        assertFalse(grabada.get());
        // The single row inserted at the start must be the only one, which shows that no invoice
        // row was written.
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery("select count(*) from registro_f")) {
            rs.next();
            assertEquals(1, rs.getInt(1));
        }
        ut.executeSQL("delete from registro_f");
    }
}
