/*
 * Checks the spare-parts sales list against sales created through the real sale form. The helper
 * venta drives FormVentaRepuesto end to end for a customer, a fresh chassis and item 7790100, then
 * reads the new sale number back from ventarepuesto_cab. abrir empties the list's static table
 * model and waits until the list has loaded rows. Each test then filters, ticks, selects or
 * presses buttons and compares table cells, totals, database rows, a PDF or the printed receipt. A
 * unit price of 35.000 against a cost of 20.000 gives 15.000 profit per unit, which the expected
 * totals are built from.
 */
package formularios.Repuestos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;



import View.FormEleccionColumnasAImprimir;
import View.FormGasto;
import View.FormPagoFacturas;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pruebas.Gui;

class FormNewListadoVentaRepuestoTest {

    /** Donde deja los recibos la impresora de stubs/impresora-recibo.sh. */
    private static final Path RECIBOS = Path.of("/var/tmp/recibo/recibo.txt");
    /**
     * Set by abrir and disposed after each test; it stays null if a test never opened the list.
     */
    private FormNewListadoVentaRepuesto f;

    /** El listado como lo arma su main (modal, sin usuario), ya cargado con las ventas del mes al abrirse. */
    private void abrir() {
        // modelo is static and shared by every instance, so it is emptied first. Otherwise rows
        // from an earlier list would satisfy the wait before this list loads.
        Gui.enEdt(() -> FormNewListadoVentaRepuesto.modelo.setRowCount(0));
        // The list is modal, so it is shown through Gui.lanzar to keep the test thread free.
        Gui.lanzar(() -> new FormNewListadoVentaRepuesto(null, true).setVisible(true));
        f = Gui.esperarVentana(FormNewListadoVentaRepuesto.class, d -> FormNewListadoVentaRepuesto.modelo.getRowCount() > 0);
        // An empty event-thread task lets the remaining load work finish before the test reads the
        // table.
        Gui.enEdt(() -> { });
    }

    @AfterEach
    void cerrar() {
        if (f != null) {
            Gui.enEdt(f::dispose);
        }
    }

    /**
     * Una venta hecha en FormVentaRepuesto: cliente por cedula, un chasis nuevo (F1), el repuesto 7790100
     * (35.000 la unidad, compra 20.000), contado (0) o credito (1; el credito de un cliente se cancela), sin imprimir.
     */
    private static int venta(String cedula, int tipo, String chasis, int cantidad) throws Exception {
        FormVentaRepuesto[] v = new FormVentaRepuesto[1];
        Gui.enEdt(() -> {
            // A throwaway JFrame is the owner. The sale form's fields are static, so they are
            // reached through the class rather than through v[0].
            v[0] = new FormVentaRepuesto(new JFrame(), false);
            v[0].setVisible(true);
        });
        Gui.enEdt(() -> {
            FormVentaRepuesto.txtCedula.setText(cedula);
            // Enter on the cedula loads the customer before the chassis step.
            tecla(FormVentaRepuesto.txtCedula, KeyEvent.VK_ENTER);
        });
        // F1 opens AgregarChasisVentaR, so it goes through Gui.lanzar and that dialog is awaited.
        Gui.lanzar(() -> tecla(FormVentaRepuesto.comboChasis, KeyEvent.VK_F1));
        AgregarChasisVentaR nuevo = Gui.esperarVentana(AgregarChasisVentaR.class, d -> true);
        Gui.enEdt(() -> {
            ((JTextField) Gui.campo(nuevo, "txtChasis")).setText(chasis);
            ((JTextField) Gui.campo(nuevo, "txtDetalle")).setText("TOYOTA HILUX");
            ((JButton) Gui.campo(nuevo, "btnAceptar")).doClick();
        });
        Gui.enEdt(() -> {
            // Enter on the barcode loads item 7790100 before the quantity is set and the line is
            // added.
            FormVentaRepuesto.txtCodigoBarra.setText("7790100");
            tecla(FormVentaRepuesto.txtCodigoBarra, KeyEvent.VK_ENTER);
            FormVentaRepuesto.txtCantidad.setText(String.valueOf(cantidad));
            ((JButton) Gui.campo(v[0], "btnAgregar")).doClick();
            // cmbTIPO index 0 is cash and index 1 is credit. The observation text is checked later
            // in the list's detail view.
            FormVentaRepuesto.cmbTIPO.setSelectedIndex(tipo);
            ((JTextField) Gui.campo(v[0], "txtobs")).setText("obs " + chasis);
        });
        Gui.lanzar(() -> ((JButton) Gui.campo(v[0], "btnGuardar")).doClick());
        // Gui.contestar answers the confirmation prompt with its btnSi button.
        Gui.contestar("Confirma venta?", "btnSi");
        // Only a credit sale to a customer other than 9999 opens FormVentaCredito. The 9999 sales
        // are the ones the tests call empresa.
        if (tipo == 1 && !cedula.equals("9999")) {
            View.FormVentaCredito credito = Gui.esperarVentana(View.FormVentaCredito.class, d -> true);
            // ESC on the confirm button cancels the credit plan, and the following question is
            // answered yes.
            Gui.lanzar(() -> tecla((JButton) Gui.campo(credito, "btnConfirmar"), KeyEvent.VK_ESCAPE));
            Gui.contestar("Cancelar Credito?", "btnSi");
        }
        assertEquals("OPERACION CONFIRMADA", Gui.mensaje());
        Gui.contestar("Desea imprimir nota de venta!!!", "btnNo");
        Gui.enEdt(v[0]::dispose);
        // Each test uses its own chassis, so the highest sale code for that chassis is the sale
        // just saved, as long as sale codes grow.
        return (int) numero("select max(ver_codigo) from ventarepuesto_cab where ver_chasis = ?", chasis);
    }

    private static void tecla(java.awt.Component c, int codigo) {
        // Sends KEY_PRESSED only, with no character.
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED));
    }

    /** Primera columna de la primera fila de la consulta. */
    private static String valor(String sql, Object... parametros) throws Exception {
        // Parameters bind in order starting at index 1, so each ? gets the matching argument.
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < parametros.length; i++) {
                ps.setObject(i + 1, parametros[i]);
            }
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    private static double numero(String sql, Object... parametros) throws Exception {
        // Double.parseDouble throws on null, so this fails whenever the query returns no row.
        return Double.parseDouble(valor(sql, parametros));
    }

    private JTable tabla() {
        // tabla_cab holds one row per sale. The item lines live in the table named tabla.
        return Gui.campo(f, "tabla_cab");
    }

    private int fila(int venta) {
        JTable t = tabla();
        for (int r = 0; r < t.getRowCount(); r++) {
            // Column 0 holds the sale number as text. A return of -1 means the sale is not shown,
            // which tests use to prove it was filtered out or removed.
            if (t.getValueAt(r, 0).equals(String.valueOf(venta))) {
                return r;
            }
        }
        return -1;
    }

    private void boton(String campo) {
        Gui.enEdt(() -> ((AbstractButton) Gui.campo(f, campo)).doClick());
    }

    /** El boton de la ventana con ese texto. */
    private static JButton boton(java.awt.Container c, String texto) {
        // Searches nested containers depth-first and returns the first button with exactly that
        // text, or null.
        for (java.awt.Component h : c.getComponents()) {
            if (h instanceof JButton && texto.equals(((JButton) h).getText())) {
                return (JButton) h;
            }
            if (h instanceof java.awt.Container && boton((java.awt.Container) h, texto) != null) {
                return boton((java.awt.Container) h, texto);
            }
        }
        return null;
    }

    /** Como el usuario: ENTER en un campo de texto del filtro. */
    private void escribirYEnter(String campo, String texto) {
        Gui.enEdt(() -> {
            JTextField t = Gui.campo(f, campo);
            t.setText(texto);
            // postActionEvent fires the field's action listeners the same way Enter does.
            t.postActionEvent();
        });
    }

    /** Clic en la casilla SELECCIONAR de la venta. */
    private void tildar(int venta) {
        Gui.enEdt(() -> {
            int r = fila(venta);
            // Column 13 is the SELECCIONAR checkbox. Editing the cell and clicking its editor
            // toggles the box the way a mouse click would.
            tabla().editCellAt(r, 13);
            ((JCheckBox) tabla().getEditorComponent()).doClick();
        });
    }

    private void seleccionar(int venta) {
        Gui.enEdt(() -> tabla().setRowSelectionInterval(fila(venta), fila(venta)));
    }

    /** Responde el proximo JOptionPane de ingreso de texto con ese texto y ACEPTAR. */
    private static void responder(String texto) {
        // Waits for a dialog that contains a JOptionPane. The first button found is taken to be
        // ACEPTAR.
        JDialog d = Gui.esperarVentana(JDialog.class, w -> Gui.buscar(w, JOptionPane.class) != null);
        Gui.enEdt(() -> {
            ((JTextField) Gui.buscar(d, JTextField.class)).setText(texto);
            Gui.buscar(d, JButton.class).doClick();
        });
    }

    @Test
    void listaFiltraYMuestraElDetalle() throws Exception {
        // 2, 3 and 1 units at 35.000 give 70.000 cash, 105.000 customer credit and 35.000 empresa
        // credit.
        int contado = venta("2345678", 0, "LIS-LISTA", 2);
        int credito = venta("2345678", 1, "LIS-LISTA", 3);
        int empresa = venta("9999", 1, "LIS-LISTA", 1);
        abrir();
        // Column 2 shows the cedula with the name. Column 12 shows the payment state: empty for
        // cash, PENDIENTE PAGO for both credits.
        assertEquals("2345678 - LUCIA FERNANDEZ", tabla().getValueAt(fila(contado), 2));
        assertEquals("", tabla().getValueAt(fila(contado), 12));
        assertEquals("PENDIENTE PAGO", tabla().getValueAt(fila(credito), 12));
        assertEquals("PENDIENTE PAGO", tabla().getValueAt(fila(empresa), 12));

        // A lowercase chassis still matches and leaves only this test's three sales.
        escribirYEnter("txtchasis", "lis-lista");
        assertEquals(3, tabla().getRowCount());
        // The sales add up to 70.000 + 105.000 + 35.000 = 210.000. The profit is 6 units times
        // 15.000 = 90.000.
        assertEquals("210.000,00", ((JLabel) Gui.campo(f, "txtVentaGuaranies")).getText());
        assertEquals("90.000,00", ((JLabel) Gui.campo(f, "txtGananciaGuaranies")).getText());

        // Type index 2 keeps the two credit sales and drops the cash sale. Index 0 brings all
        // three back before the customer-type filter keeps only the 9999 sale.
        Gui.enEdt(() -> ((JComboBox<?>) Gui.campo(f, "cmbTIPO")).setSelectedIndex(2));
        assertEquals(2, tabla().getRowCount());
        assertEquals(-1, fila(contado));
        Gui.enEdt(() -> ((JComboBox<?>) Gui.campo(f, "cmbTIPO")).setSelectedIndex(0));
        Gui.enEdt(() -> ((JComboBox<?>) Gui.campo(f, "cbtipocliente")).setSelectedIndex(2));
        assertEquals(1, tabla().getRowCount());
        assertEquals(String.valueOf(empresa), tabla().getValueAt(0, 0));

        seleccionar(empresa);
        // A click on the selected sale fills the detail table and the observation field, which
        // shows the observation uppercased after a label.
        Gui.enEdt(() -> tabla().dispatchEvent(new java.awt.event.MouseEvent(tabla(), java.awt.event.MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false)));
        JTable detalle = Gui.campo(f, "tabla");
        assertEquals("7790100", detalle.getValueAt(0, 1));
        // Column 7 of the detail is the line profit: one unit at 35.000 - 20.000 = 15.000.
        assertEquals("15.000,00", detalle.getValueAt(0, 7));
        assertEquals("OBSERVACION: OBS LIS-LISTA", ((JTextField) Gui.campo(f, "txtobservacion")).getText());

        Gui.enEdt(() -> ((JComboBox<?>) Gui.campo(f, "cbtipocliente")).setSelectedIndex(0));
        Gui.enEdt(() -> tecla(tabla(), KeyEvent.VK_F2));
        // 140.000 equals the two credit sales, 105.000 + 35.000. After F1 the same field must read
        // 0,00.
        assertEquals("140.000,00", ((JTextField) Gui.campo(f, "jTextField1")).getText());
        Gui.enEdt(() -> tecla(tabla(), KeyEvent.VK_F1));
        assertEquals("0,00", ((JTextField) Gui.campo(f, "jTextField1")).getText());

        // With the filter toggled, an ascending sort on column 6 must put the empresa sale first
        // and the customer credit third.
        boton("btnFiltro");
        Gui.enEdt(() -> tabla().getRowSorter().toggleSortOrder(6));
        assertEquals(String.valueOf(empresa), tabla().getValueAt(0, 0));
        assertEquals(String.valueOf(credito), tabla().getValueAt(2, 0));
    }

    @Test
    void filtroPorColumnaConClicDerechoEnElTitulo() throws Exception {
        // 3 units in cash make 105.000, and 1 unit on credit makes 35.000.
        int contado = venta("2345678", 0, "LIS-COLUMNA", 3);
        int credito = venta("2345678", 1, "LIS-COLUMNA", 1);
        abrir();
        escribirYEnter("txtchasis", "LIS-COLUMNA");
        boton("btnFiltro");
        Gui.enEdt(() -> {
            javax.swing.table.JTableHeader titulo = tabla().getTableHeader();
            // Column 11 is TIPO VENTA. A right-button press inside its header rectangle, with the
            // popup-trigger flag set, is expected to open that column's checklist filter.
            java.awt.Rectangle r = titulo.getHeaderRect(11);
            titulo.dispatchEvent(new java.awt.event.MouseEvent(titulo, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
        });
        javax.swing.JPopupMenu filtro = null;
        // Every window is searched, and the last popup that is showing is kept.
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            javax.swing.JPopupMenu p = Gui.buscar(w, javax.swing.JPopupMenu.class);
            filtro = p != null && p.isShowing() ? p : filtro;
        }
        assertNotNull(filtro, "el clic derecho en TIPO VENTA no abrio su filtro");
        javax.swing.JList<?> valores = Gui.buscar(filtro, javax.swing.JList.class);
        org.oxbow.swingbits.list.ICheckListModel<?> marcados = (org.oxbow.swingbits.list.ICheckListModel<?>) valores.getModel();
        JButton aplicar = boton(filtro, "Apply");
        Gui.enEdt(() -> {
            // Unchecking CREDITO and applying keeps only the cash sale, so the total drops to
            // 105.000.
            for (int i = 0; i < marcados.getSize(); i++) {
                if (String.valueOf(marcados.getElementAt(i)).equals("CREDITO")) {
                    marcados.setCheckedIndex(i, false);
                }
            }
            aplicar.doClick();
        });
        assertEquals(1, tabla().getRowCount());
        assertEquals(String.valueOf(contado), tabla().getValueAt(0, 0));
        assertEquals(-1, fila(credito));
        assertEquals("105.000,00", ((JLabel) Gui.campo(f, "txtVentaGuaranies")).getText());
    }

    @Test
    void filtraPorClienteDesdeElBuscadorOPorSuCedulaConGuion() throws Exception {
        // The insert runs through valor because its returning clause makes it a query. The
        // not-exists guard lets repeated runs reuse the client.
        valor("insert into clientes (cli_cedula, cli_nombre, cli_apelli) select '80012345-6', 'TALLER', 'SUR' "
                + "where not exists (select 1 from clientes where cli_cedula = '80012345-6') returning cli_cedula");
        int venta = venta("2345678", 0, "LIS-CLIENTE", 1);
        venta("9999", 1, "LIS-CLIENTE", 1);
        int taller = venta("80012345-6", 0, "LIS-CLIENTE", 1);
        abrir();
        // The client checkbox is ticked before searching by client.
        boton("chkCliente");
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "btnVercli")).doClick());
        formularios.DlgBuscadorCiente buscador = Gui.esperarVentana(formularios.DlgBuscadorCiente.class, d -> true);
        JTable clientes = Gui.campo(buscador, "tabla");
        Gui.enEdt(() -> {
            for (int r = 0; r < clientes.getRowCount(); r++) {
                // Column 1 of the client search holds the cedula. Enter on the chosen row must
                // pass that cedula to txtCodCliente.
                if (clientes.getValueAt(r, 1).equals("2345678")) {
                    clientes.setRowSelectionInterval(r, r);
                }
            }
            clientes.dispatchEvent(new KeyEvent(clientes, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
        assertEquals("2345678", ((JTextField) Gui.campo(f, "txtCodCliente")).getText());
        Gui.enEdt(() -> {
            JTextField t = Gui.campo(f, "txtCodCliente");
            // Enter in txtCodCliente looks up the name, which is shown surname first.
            t.dispatchEvent(new KeyEvent(t, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
        assertEquals("FERNANDEZ, LUCIA", ((JTextField) Gui.campo(f, "txtCliNombre")).getText());
        escribirYEnter("txtchasis", "LIS-CLIENTE");
        // Of the three sales on this chassis, only the one for 2345678 remains.
        assertEquals(1, tabla().getRowCount());
        assertEquals(String.valueOf(venta), tabla().getValueAt(0, 0));

        Gui.enEdt(() -> {
            JTextField t = Gui.campo(f, "txtCodCliente");
            // A cedula with a hyphen, typed directly, must also resolve and switch the filter to
            // that client.
            t.setText("80012345-6");
            tecla(t, KeyEvent.VK_ENTER);
        });
        assertEquals("SUR, TALLER", ((JTextField) Gui.campo(f, "txtCliNombre")).getText());
        assertEquals(1, tabla().getRowCount());
        assertEquals(String.valueOf(taller), tabla().getValueAt(0, 0));
    }

    @Test
    void imprimeLaListaEnPdfConLasColumnasElegidasYSusSumas() throws Exception {
        venta("2345678", 0, "LIS-PDF", 1);
        venta("2345678", 0, "LIS-PDF", 2);
        abrir();
        escribirYEnter("txtchasis", "LIS-PDF");
        // The report goes to a fixed path, so the file is deleted first and only a new PDF is
        // read.
        File pdf = new File("c:/REPORTES/default.pdf");
        pdf.delete();
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "btnImprimir1")).doClick());
        FormEleccionColumnasAImprimir eleccion = Gui.esperarVentana(FormEleccionColumnasAImprimir.class, d -> true);
        Gui.enEdt(() -> {
            java.util.List<JCheckBox> checks = Gui.campo(eleccion, "checks");
            for (JCheckBox c : checks) {
                // Only CHASIS and VENTA GS are ticked, so CLIENTE must not appear in the report.
                c.setSelected(c.getText().equals("CHASIS") || c.getText().equals("VENTA GS"));
            }
            boton(eleccion, "IMPRIMIR").doClick();
        });
        // Waits up to 10 seconds for the file to appear, then another 500 ms for the write to
        // finish.
        long fin = System.currentTimeMillis() + 10000;
        while (!pdf.exists() && System.currentTimeMillis() < fin) {
            Gui.esperar(100);
        }
        Gui.esperar(500);
        String texto = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(texto.contains("INFORME - VENTAS POR REPUESTOS"), texto);
        assertTrue(texto.contains("CHASIS") && texto.contains("VENTA GS"), texto);
        assertFalse(texto.contains("CLIENTE"), texto);
        // 1 + 2 units give 3 times 35.000 = 105.000 as the VENTA GS sum.
        assertTrue(texto.contains("105.000,00"), texto);
    }

    @Test
    void reimprimeElReciboEnLaImpresora() throws Exception {
        int venta = venta("2345678", 0, "LIS-RECIBO", 1);
        // The file size before the reprint is the offset from which the new receipt text is read.
        long antes = Files.exists(RECIBOS) ? Files.size(RECIBOS) : 0;
        abrir();
        seleccionar(venta);
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "jButton1")).doClick());
        Gui.contestar("Desea reimprimir nota de venta!!!", "btnSi");
        long fin = System.currentTimeMillis() + 10000;
        // Waits up to 10 seconds for the file to grow past that offset.
        while ((!Files.exists(RECIBOS) || Files.size(RECIBOS) <= antes) && System.currentTimeMillis() < fin) {
            Gui.esperar(100);
        }
        String recibo = Files.readString(RECIBOS).substring((int) antes);
        assertTrue(recibo.contains("RECIBO DE DINERO \nREPUESTOS DEL ESTE"), recibo);
        assertTrue(recibo.contains("NOMBRE : LUCIA FERNANDEZ"), recibo);
        assertTrue(recibo.contains("CHASIS : LIS-RECIBO"), recibo);
        // One unit was sold, so the total is 35.000.
        assertTrue(recibo.contains("TOTAL: 35.000,00 GUARANIES"), recibo);
    }

    @Test
    void anulaLaVentaYDevuelveElStock() throws Exception {
        int venta = venta("2345678", 0, "LIS-ANULAR", 2);
        // Stock is read after the sale, so annulling must add back the 2 units sold.
        String stock = valor("select prr_stock from productos_repuesto where prr_codigo = '7790100'");
        abrir();
        seleccionar(venta);
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "jButton2")).doClick());
        // The annul button asks for a reason in a text prompt, and that reason is stored as
        // ver_motivoborrado.
        responder("CLIENTE DEVOLVIO");
        Gui.enEdt(() -> { });
        assertEquals(Double.parseDouble(stock) + 2, Double.parseDouble(valor("select prr_stock from productos_repuesto where prr_codigo = '7790100'")));
        assertEquals(1, numero("select ver_borrado from ventarepuesto_cab where ver_codigo = ?", venta));
        assertEquals("CLIENTE DEVOLVIO", valor("select ver_motivoborrado from ventarepuesto_cab where ver_codigo = ?", venta));
        // The stock movement for the sale must be marked deleted as well, and the sale must leave
        // the list.
        assertEquals(1, numero("select es_borrado from entrasale_repuestos where es_venta = ?", venta));
        assertEquals(-1, fila(venta));
    }

    @Test
    void pagarCreditoLiquidaLaEmpresaYDaCreditoAlCliente() throws Exception {
        int empresa = venta("9999", 1, "LIS-CREDITO", 1);
        int cliente = venta("2345678", 1, "LIS-CREDITO", 2);
        abrir();
        // Both credit sales are ticked before jButton3 pays them.
        tildar(empresa);
        tildar(cliente);
        boton("jButton3");
        assertEquals(1, numero("select ver_pagadocredito from ventarepuesto_cab where ver_codigo = ?", empresa));
        assertEquals("PAGADO", tabla().getValueAt(fila(empresa), 12));
        assertEquals("PAGADO", tabla().getValueAt(fila(cliente), 12));
        // The 35.000 empresa sale must show up as a gasto of type 40, matched by another income of
        // type 28 under that gasto's code.
        String gasto = valor("select max(g_codigo) from gastos where g_monto = 35000 and g_tipgasto = 40");
        assertEquals(35000, numero("select oi_monto from otros_ingresos where oi_operacion = ? and oi_tipo = 28", Integer.parseInt(gasto)));
        String credito = valor("select venc_nro from ventacre where venc_operacion_relacionada = ?", cliente);
        // The customer's 2 units, 70.000, become a credit linked to the sale, and its first
        // installment row also holds 70.000.
        assertEquals(70000, numero("select venc_totalcredit from ventacre where venc_nro = ?", Integer.parseInt(credito)));
        assertEquals(70000, numero("select vcta_totcuota from vencuota where vcta_nrocredito = ?", Integer.parseInt(credito)));
    }

    @Test
    void pagarContadoRindeLaCajaAlCajeroElegido() throws Exception {
        int venta = venta("2345678", 0, "LIS-CONTADO", 3);
        int credito = venta("9999", 1, "LIS-CONTADO", 1);
        abrir();
        JComboBox<?> caja = Gui.campo(f, "cmbUsuario");
        // ADMIN is preselected, but the cash is handed to CAJA CENTRAL, user 2, instead.
        assertEquals("1 - ADMIN", caja.getSelectedItem());
        Gui.enEdt(() -> caja.setSelectedItem("2 - CAJA CENTRAL"));
        tildar(venta);
        // The credit sale is ticked too, but only the cash sale may be marked, as the 0 below
        // checks.
        tildar(credito);
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "btnrendicion")).doClick());
        // The first message is the confirmation naming the chosen cashier; the second is the save
        // notice.
        assertEquals("DESEA RENDIR FONDO A CAJA DE CAJA CENTRAL?", Gui.mensaje());
        assertEquals("GUARDADO", Gui.mensaje());
        Gui.enEdt(() -> { });
        assertEquals(1, numero("select ver_pendientecontado from ventarepuesto_cab where ver_codigo = ?", venta));
        assertEquals(0, numero("select ver_pendientecontado from ventarepuesto_cab where ver_codigo = ?", credito));
        // The detail text ends with a comma and the sale number. 3 units give the 105.000 checked
        // in both tables.
        String ingreso = valor("select oi_codigo from otros_ingresos where oi_detalle = ? and oi_usuario = 2 and oi_caja = 1",
                "RENDICION DE CAJA DE REPUESTO POR VENTA CONTADO NRO:," + venta);
        assertEquals(105000, numero("select ie_ingreso from ingreso_egreso where ie_operacion = ? and ie_tipo = 'OTRO INGRESO'",
                Integer.parseInt(ingreso)));
        assertEquals(105000, numero("select es_credito from entrasale_repuestos where es_descripcion like ?",
                "RENDICION DE CAJA A CAJA CENTRAL%," + venta));
    }

    @Test
    void otrosIngresosGuardaElIngresoYMarcaPagadasYCancelarNoMarca() throws Exception {
        int venta = venta("9999", 1, "LIS-INGRESO", 4);
        int otra = venta("9999", 1, "LIS-INGRESO", 1);
        abrir();
        tildar(venta);
        // jButton4 opens FormPagoFacturas prefilled with the ticked sales' total: 4 units times
        // 35.000 = 140.000.
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "jButton4")).doClick());
        FormPagoFacturas pago = Gui.esperarVentana(FormPagoFacturas.class, d -> true);
        assertEquals("140.000,00", ((JTextField) Gui.campo(pago, "txtMonto")).getText());
        Gui.enEdt(() -> ((JButton) Gui.campo(pago, "btnGuardar")).doClick());
        Gui.enEdt(() -> { });
        assertEquals(28, numero("select oi_tipo from otros_ingresos where oi_monto = 140000"));
        assertEquals(1, numero("select ver_pagadocredito from ventarepuesto_cab where ver_codigo = ?", venta));

        tildar(otra);
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "jButton4")).doClick());
        // The second dialog must be a new instance, not the one already saved.
        FormPagoFacturas cancelado = Gui.esperarVentana(FormPagoFacturas.class, d -> d != pago);
        // Cancelling must leave the other sale unpaid.
        Gui.enEdt(() -> ((JButton) Gui.campo(cancelado, "btnCancelar")).doClick());
        Gui.enEdt(() -> { });
        assertEquals(0, numero("select ver_pagadocredito from ventarepuesto_cab where ver_codigo = ?", otra));
    }

    @Test
    void gastoGuardaElGastoPorElMontoElegido() throws Exception {
        // 5 units times 35.000 = 175.000 is the gasto amount checked below, and the typed motive
        // must be stored uppercased.
        int venta = venta("9999", 1, "LIS-GASTO", 5);
        abrir();
        tildar(venta);
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "jButton5")).doClick());
        FormGasto gasto = Gui.esperarVentana(FormGasto.class, d -> true);
        Gui.enEdt(() -> {
            ((JTextField) Gui.campo(gasto, "txtMotivo")).setText("flete");
            ((JButton) Gui.campo(gasto, "btnGuardar")).doClick();
        });
        assertEquals("FLETE", valor("select g_motivo from gastos where g_monto = 175000 and g_tipgasto = 1"));
    }

    @Test
    void f5CambiaElTipoDeLaVenta() throws Exception {
        int venta = venta("2345678", 0, "LIS-TIPO", 1);
        abrir();
        seleccionar(venta);
        // F5 opens FormCambiarTipo for the selected sale, showing its number and its current type
        // CLIENTE.
        Gui.lanzar(() -> tecla(tabla(), KeyEvent.VK_F5));
        FormCambiarTipo cambio = Gui.esperarVentana(FormCambiarTipo.class, d -> true);
        assertEquals(String.valueOf(venta), FormCambiarTipo.txtid_detalle.getText());
        assertEquals("CLIENTE", FormCambiarTipo.jcreclamo.getSelectedItem());
        Gui.enEdt(() -> {
            FormCambiarTipo.jcreclamo.setSelectedItem("USADO TERCEROS");
            ((JButton) Gui.campo(cambio, "btnGuardar")).doClick();
        });
        Gui.enEdt(() -> { });
        // USADO TERCEROS is stored as code 2 and shown in column 17.
        assertEquals(2, numero("select ver_reclamo from ventarepuesto_cab where ver_codigo = ?", venta));
        assertEquals("USADO TERCEROS", tabla().getValueAt(fila(venta), 17));
    }

    @Test
    void calculaElPorcentajeDeLaGanancia() throws Exception {
        venta("2345678", 0, "LIS-PORCENTAJE", 2);
        abrir();
        // Only this test's sale is listed. 2 units at 15.000 profit each give 30.000, and 10
        // percent of that is 3.000.
        escribirYEnter("txtchasis", "LIS-PORCENTAJE");
        Gui.enEdt(() -> {
            ((JTextField) Gui.campo(f, "txtPorcentaje")).setText("10");
            ((JButton) Gui.campo(f, "btnCalcular")).doClick();
        });
        assertEquals("3.000,00", ((JLabel) Gui.campo(f, "txtResultado")).getText());
    }
}
