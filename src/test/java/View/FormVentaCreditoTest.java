/*
 * Drives the credit-sale dialog end to end through the real sale form. Each test resets stock,
 * enters a sale of two parts for customer 1234567 as CREDITO, saves it and waits for the
 * FormVentaCredito window. Helpers generate three installments, edit one amount and one date, and
 * confirm or cancel, answering each question through Gui. Results are read back from the grid, the
 * database and a generated PDF. Plain Swing work runs on the event thread through Gui.enEdt, while
 * actions that open modal dialogs go through Gui.lanzar so the test can answer them.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import formularios.Repuestos.FormVentaRepuesto;


import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import com.toedter.calendar.JDateChooser;

import jdbc.Conexion;

import org.junit.jupiter.api.Test;

import pruebas.Gui;

/** La venta a credito tal como la abre FormVentaRepuesto al guardar una venta CREDITO. */
class FormVentaCreditoTest {

    /**
     * The sale form of the current test; the confirm and cancel paths dispose it once the credit
     * dialog has finished.
     */
    private FormVentaRepuesto venta;

    /** Venta de dos repuestos (2 x 35.000 + 1 x 95.000 = 165.000) al cliente 1234567, guardada como CREDITO. */
    private FormVentaCredito abrirCredito() {
        // Both codes are set back to a stock of 10 so that earlier runs cannot leave too little
        // stock for this sale.
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("update productos_repuesto set prr_stock = 10 where prr_codigo in ('7790001', '7790002')");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Gui.enEdt(() -> {
            venta = new FormVentaRepuesto(new JFrame(), false);
            venta.setVisible(true);
        });
        // Enter is how the cedula and code fields are submitted. The rows are added before cmbTIPO
        // is switched to index 1.
        Gui.enEdt(() -> {
            FormVentaRepuesto.txtCedula.setText("1234567");
            tecla(FormVentaRepuesto.txtCedula, KeyEvent.VK_ENTER);
            agregar("7790001", "2");
            agregar("7790002", "1");
            FormVentaRepuesto.cmbTIPO.setSelectedIndex(1);
        });
        // Saving goes through lanzar because its confirmation is modal. Gui.contestar clicks yes,
        // then the test waits for the credit window to appear.
        Gui.lanzar(() -> ((JButton) Gui.campo(venta, "btnGuardar")).doClick());
        Gui.contestar("Confirma venta?", "btnSi");
        return Gui.esperarVentana(FormVentaCredito.class, f -> true);
    }

    /**
     * Runs inside the caller's enEdt block. The code is submitted with Enter before the quantity
     * is set and btnAgregar is clicked.
     */
    private void agregar(String codigo, String cantidad) {
        FormVentaRepuesto.txtCodigoBarra.setText(codigo);
        tecla(FormVentaRepuesto.txtCodigoBarra, KeyEvent.VK_ENTER);
        FormVentaRepuesto.txtCantidad.setText(cantidad);
        ((JButton) Gui.campo(venta, "btnAgregar")).doClick();
    }

    /**
     * Sends only a KEY_PRESSED event with no modifiers straight to the component's listeners, so
     * it triggers handlers bound to key presses.
     */
    private static void tecla(Component c, int codigo) {
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED));
    }

    /** 3 cuotas cada 30 dias desde el 10/03/2027. */
    private void generar(FormVentaCredito f) {
        // setText does not run the field's focus handler, so focusLost is called by hand. Then the
        // start date, the 30-day interval and the Generar click follow. 165,000 / 3 gives 55,000
        // per installment.
        Gui.enEdt(() -> {
            JTextField cuotas = Gui.campo(f, "txtNumcuota");
            cuotas.setText("3");
            for (FocusListener l : cuotas.getFocusListeners()) {
                l.focusLost(new FocusEvent(cuotas, FocusEvent.FOCUS_LOST));
            }
            Calendar inicio = Calendar.getInstance();
            inicio.set(2027, Calendar.MARCH, 10);
            ((JDateChooser) Gui.campo(f, "txtFecha")).setDate(inicio.getTime());
            ((JTextField) Gui.campo(f, "jTextFieldDiasCuotas")).setText("30");
            ((JButton) Gui.campo(f, "jButtonGenerar")).doClick();
        });
    }

    /**
     * Each row becomes its number, due date, amount and type joined by single spaces, the form the
     * assertions compare against.
     */
    private static List<String> filas(FormVentaCredito f) {
        TableModel m = ((JTable) Gui.campo(f, "jTable1")).getModel();
        List<String> filas = new ArrayList<>();
        for (int i = 0; i < m.getRowCount(); i++) {
            filas.add(m.getValueAt(i, 0) + " " + m.getValueAt(i, 1) + " " + m.getValueAt(i, 2) + " " + m.getValueAt(i, 3));
        }
        return filas;
    }

    /** Refuerzo de 70.000 en la primera cuota y la tercera pasada al 20/05/2027. */
    private void editar(FormVentaCredito f) {
        JTable tabla = Gui.campo(f, "jTable1");
        Gui.enEdt(() -> tabla.setRowSelectionInterval(0, 0));
        // A click event with a count of 2 on row 0 opens the amount dialog; it goes through lanzar
        // because that dialog is modal.
        Gui.lanzar(() -> tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)));
        FIngresoMontoCuota monto = Gui.esperarVentana(FIngresoMontoCuota.class, x -> true);
        Gui.enEdt(() -> {
            JTextField t = Gui.campo(monto, "txtMonto");
            t.setText("70000");
            // 70,000 on installment 1 leaves 95,000 for the other two, so each gets 47,500, and
            // row 1 becomes type R, as the later assertions expect.
            tecla(t, KeyEvent.VK_ENTER);
        });
        Gui.enEdt(() -> tabla.setRowSelectionInterval(2, 2));
        // F on a selected row opens the date dialog, filled in with that row's current due date.
        Gui.lanzar(() -> tecla(tabla, KeyEvent.VK_F));
        FIngresoFecha fecha = Gui.esperarVentana(FIngresoFecha.class, x -> true);
        JTextField t = Gui.campo(fecha, "txtFecha");
        assertEquals("10/05/2027", t.getText());
        Gui.lanzar(() -> {
            // 31/02/2027 does not exist, so the dialog must reject it with a message before the
            // valid date is entered.
            t.setText("31/02/2027");
            tecla(t, KeyEvent.VK_ENTER);
        });
        assertEquals("Favor introducir fecha correcta!!!", Gui.mensaje());
        Gui.enEdt(() -> {
            t.setText("20/05/2027");
            tecla(t, KeyEvent.VK_ENTER);
        });
        // An empty enEdt call waits until events queued by the last Enter have been handled, so
        // callers read an updated grid.
        Gui.enEdt(() -> { });
    }

    /**
     * Answers three questions and reads two messages in a fixed order: confirm the credit, the
     * done message, print the promissory note (yes or no by pagare), the confirmed message, then
     * no to the sale note.
     */
    private void confirmar(FormVentaCredito f, boolean pagare) {
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "btnConfirmar")).doClick());
        Gui.contestar("Desea Confirmar credito?!!", "btnSi");
        assertEquals("OPERACI\u00d3N REALIZADA!", Gui.mensaje());
        Gui.contestar("Desea imprimir pagare?", pagare ? "btnSi" : "btnNo");
        assertEquals("OPERACION CONFIRMADA", Gui.mensaje());
        Gui.contestar("Desea imprimir nota de venta!!!", "btnNo");
        Gui.enEdt(venta::dispose);
    }

    /**
     * Returns column 1 of the first row as a double; callers cast counts and ids where they need
     * an int. A sum over no rows gives SQL null, which reads as 0.
     */
    private static double numero(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getDouble(1);
        }
    }

    private static double deuda() throws Exception {
        return numero("select cli_saldo from clientes where cli_cedula = '1234567'");
    }

    @Test
    void generaLasCuotasMensualesYCancelarNoDejaCredito() throws Exception {
        // The credit count and the customer's balance are read beforehand so the test can check
        // that cancelling changes neither.
        double creditos = numero("select count(*) from ventacre");
        double deuda = deuda();
        FormVentaCredito f = abrirCredito();
        // The dialog must show the credit limit, the current balance formatted by utGen and the
        // 165,000 sale total.
        assertEquals("10.000.000,00", ((JTextField) Gui.campo(f, "txtLimitecredito")).getText());
        assertEquals(new Util.utGen().cambDecimal(deuda), ((JTextField) Gui.campo(f, "txtDeudatotal")).getText());
        assertEquals("165.000,00", ((JTextField) Gui.campo(f, "txtSaldoventa")).getText());
        // F5 pressed before any installments are generated must only produce this message.
        Gui.lanzar(() -> tecla((Component) Gui.campo(f, "btnConfirmar"), KeyEvent.VK_F5));
        assertEquals("GENERAR CUOTAS!!", Gui.mensaje());
        generar(f);
        assertEquals("55.000,00", ((JTextField) Gui.campo(f, "txtMontoxcuota")).getText());
        assertEquals(List.of("1 10/03/2027 55.000,00 C", "2 10/04/2027 55.000,00 C", "3 10/05/2027 55.000,00 C"), filas(f));

        // F8 cancels the credit. The sale still finishes, but isOperacionRealizada stays false and
        // neither ventacre nor the balance changes.
        Gui.lanzar(() -> tecla((Component) Gui.campo(f, "btnConfirmar"), KeyEvent.VK_F8));
        Gui.contestar("Cancelar Credito?", "btnSi");
        assertEquals("OPERACION CONFIRMADA", Gui.mensaje());
        Gui.contestar("Desea imprimir nota de venta!!!", "btnNo");
        Gui.enEdt(venta::dispose);
        assertFalse(f.isOperacionRealizada());
        assertEquals(creditos, numero("select count(*) from ventacre"));
        assertEquals(deuda, deuda());
    }

    @Test
    void elMontoYLaFechaDeUnaCuotaSeCorrigenYElRefuerzoSigueSiendoRefuerzo() {
        FormVentaCredito f = abrirCredito();
        generar(f);
        editar(f);
        // After editing, row 1 holds 70,000 as type R, rows 2 and 3 split the rest, and row 3 has
        // the new date.
        assertEquals(List.of("1 10/03/2027 70.000,00 R", "2 10/04/2027 47.500,00 C", "3 20/05/2027 47.500,00 C"), filas(f));

        JTable tabla = Gui.campo(f, "jTable1");
        Gui.enEdt(() -> tabla.setRowSelectionInterval(0, 0));
        // Changing the date of the type R row must keep it as type R.
        Gui.lanzar(() -> tecla(tabla, KeyEvent.VK_F));
        FIngresoFecha fecha = Gui.esperarVentana(FIngresoFecha.class, x -> true);
        Gui.enEdt(() -> {
            JTextField t = Gui.campo(fecha, "txtFecha");
            t.setText("15/03/2027");
            tecla(t, KeyEvent.VK_ENTER);
        });
        Gui.enEdt(() -> { });
        assertEquals(List.of("1 15/03/2027 70.000,00 R", "2 10/04/2027 47.500,00 C", "3 20/05/2027 47.500,00 C"), filas(f));
        // Escape leads to the same cancel question and messages as F8.
        Gui.lanzar(() -> tecla((Component) Gui.campo(f, "btnConfirmar"), KeyEvent.VK_ESCAPE));
        Gui.contestar("Cancelar Credito?", "btnSi");
        assertEquals("OPERACION CONFIRMADA", Gui.mensaje());
        Gui.contestar("Desea imprimir nota de venta!!!", "btnNo");
        Gui.enEdt(venta::dispose);
    }

    @Test
    void confirmarGrabaElCreditoSusCuotasYLaDeudaEnLaTransaccionDeLaVenta() throws Exception {
        // The baseline comes from open ventacre balances, while the final check reads
        // clientes.cli_saldo, so the balance is expected to equal the open credits plus this sale.
        double deuda = numero("select sum(venc_saldo) from ventacre where venc_cliente = '1234567' and venc_borrado = 0");
        FormVentaCredito f = abrirCredito();
        generar(f);
        editar(f);
        confirmar(f, false);
        assertTrue(f.isOperacionRealizada());
        // The newest credit and sale are found by their maximum ids. The credit must point back to
        // the sale, which must have type 1 and two detail rows.
        int credito = (int) numero("select max(venc_nro) from ventacre");
        int ventaNro = (int) numero("select max(ver_codigo) from ventarepuesto_cab");
        assertEquals(ventaNro, numero("select venc_operacion_relacionada from ventacre where venc_nro = " + credito));
        assertEquals(1, numero("select ver_tipo from ventarepuesto_cab where ver_codigo = " + ventaNro));
        assertEquals(2, numero("select count(*) from ventarepuesto_det where vrd_venta = " + ventaNro));
        assertEquals(165000, numero("select venc_saldo from ventacre where venc_cliente = '1234567' and venc_nro = " + credito));
        assertEquals(3, numero("select venc_cantcuota from ventacre where venc_nro = " + credito));
        // The installments add up to the sale total: 70,000 + 47,500 + 47,500 = 165,000.
        assertEquals(165000, numero("select sum(vcta_totcuota) from vencuota where vcta_nrocredito = " + credito));
        assertEquals(1, numero("select count(*) from vencuota where vcta_nrocredito = " + credito
                + " and vcta_numcuota = 1 and vcta_tipocuota = 'R' and vcta_totcuota = 70000 and vcta_fechavenci = '10/03/2027'"));
        assertEquals(1, numero("select count(*) from vencuota where vcta_nrocredito = " + credito
                + " and vcta_numcuota = 3 and vcta_tipocuota = 'C' and vcta_totcuota = 47500 and vcta_fechavenci = '20/05/2027'"));
        assertEquals(deuda + 165000, deuda());
    }

    @Test
    void elPagareLlevaAlClienteAlCodeudorYElMonto() throws Exception {
        // The note is written to a fixed path; deleting it first makes the exists check show that
        // this run produced the file.
        File pdf = new File("c:/REPORTES/pagare.pdf");
        pdf.delete();
        FormVentaCredito f = abrirCredito();
        generar(f);
        confirmar(f, true);
        assertTrue(pdf.exists());
        // The text of page 1 must name the debtor and the co-debtor with their ID numbers, and
        // give the amount after GUARANIES.
        String texto = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(texto.contains("DEUDOR: CARLOS BENITEZ   C.I. N\u00b0 1234567"), texto);
        assertTrue(texto.contains("CODEUDOR: ANA ROJAS   C.I. N\u00b0 3456789"), texto);
        assertTrue(texto.contains("GUARANIES 165.000,00"), texto);
    }
}
