/*
 * Drives the payment dialog FormCobroPintura through its own fields. abrir builds and shows the
 * dialog with a total on the event thread, and escribir types into a named text field. Each test
 * then clicks btnaceptar and reads the dialog's public fields and its static venta flag. The bank
 * combo is filled from the banco table, so the second test marks rows deleted and restores them
 * before it asserts anything.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import jdbc.Conexion;

import org.junit.jupiter.api.Test;

import pruebas.Gui;

class FormCobroPinturaTest {

    /**
     * A one-slot array carries the dialog out of the lambda, because a lambda cannot assign a
     * local variable.
     */
    private FormCobroPintura abrir(double total) {
        FormCobroPintura[] f = new FormCobroPintura[1];
        Gui.enEdt(() -> {
            f[0] = new FormCobroPintura(null, false);
            f[0].pasardatos(total, 1);
            f[0].setVisible(true);
        });
        return f[0];
    }

    private void escribir(FormCobroPintura f, String campo, String texto) {
        Gui.enEdt(() -> {
            JTextField t = Gui.campo(f, campo);
            t.setText(texto);
        });
    }

    @Test
    void losBancosVienenDeLaBaseYUnPagoCombinadoSeAcepta() {
        // 100.000 in cash plus 50.000 by transfer add up exactly to the 150.000 total, which is
        // the combined payment the dialog should accept.
        FormCobroPintura f = abrir(150000);
        JComboBox<String> bancos = Gui.campo(f, "jcbanco");
        assertEquals("1 - BANCO FAMILIAR", bancos.getItemAt(0));
        assertEquals(7, bancos.getItemCount());

        escribir(f, "txtefectivo", "100.000");
        escribir(f, "txttransferencia", "50.000");
        escribir(f, "txtnumero", "778899");
        boolean[] pagado = new boolean[1];
        Gui.enEdt(() -> {
            // Index 2 is the third item, so the bank code checked below is 3.
            bancos.setSelectedIndex(2);
            ((JButton) Gui.campo(f, "btnaceptar")).doClick();
            pagado[0] = FormCobroPintura.venta; // lo que lee quien llamo, al volver de show()
        });

        assertTrue(pagado[0]);
        assertEquals(2, f.forma_pago);
        assertEquals(100000, f.total_efectivo);
        assertEquals(50000, f.total_transferencia);
        assertEquals(3, f.banco);
        assertEquals("778899", f.numeroboleta);
        assertFalse(f.isDisplayable());
    }

    @Test
    void conMenosDeSeisBancosSeAbreYAceptaUnaTransferenciaAlPrimero() throws Exception {
        // Banks with a code above 3 are marked deleted only while the dialog loads. The finally
        // block clears ban_borrado on every row, so later tests see the full bank list again even
        // if opening fails.
        try (java.sql.Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("update banco set ban_borrado = 1 where ban_codigo > 3");
        }
        FormCobroPintura f;
        try {
            f = abrir(80000);
        } finally {
            try (java.sql.Connection con = Conexion.conectar()) {
                con.createStatement().executeUpdate("update banco set ban_borrado = 0");
            }
        }
        JComboBox<String> bancos = Gui.campo(f, "jcbanco");
        assertEquals("3 - BANCO ITAU", bancos.getSelectedItem());
        escribir(f, "txttransferencia", "80.000");
        escribir(f, "txtnumero", "5511");
        Gui.enEdt(() -> bancos.setSelectedIndex(0));
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "btnaceptar")).doClick());
        // An empty task on the event thread lets the click started by Gui.lanzar finish before the
        // fields are read.
        Gui.enEdt(() -> { });
        assertEquals(1, f.banco);
        assertFalse(f.isDisplayable());
    }

    @Test
    void muestraElVueltoYRechazaUnDebitoSinNumero() {
        FormCobroPintura f = abrir(100000);
        escribir(f, "txtefectivo", "120.000");
        // setText alone fires no key event. The test relies on this KEY_RELEASED to recompute the
        // change: 120.000 paid on a 100.000 total gives Gs 20.000,00.
        Gui.enEdt(() -> ((JTextField) Gui.campo(f, "txtefectivo")).dispatchEvent(new java.awt.event.KeyEvent(
                (JTextField) Gui.campo(f, "txtefectivo"), java.awt.event.KeyEvent.KEY_RELEASED,
                System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_0, '0')));
        assertEquals("Gs 20.000,00", ((JLabel) Gui.campo(f, "lblvuelto")).getText());

        escribir(f, "txtefectivo", "50.000");
        // Cash and debit add up to the total, but txtnumero stays empty. The dialog must refuse
        // and stay open, so it is disposed by hand afterwards.
        escribir(f, "txtdebito", "50.000");
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "btnaceptar")).doClick());
        assertEquals("VERFIQUE LOS DATOS !!", Gui.mensaje());
        assertTrue(f.isDisplayable());
        Gui.enEdt(f::dispose);
    }
}
