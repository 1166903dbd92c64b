/*
 * Drives the spare-parts sale form end to end on a test database, acting as a user would. It uses
 * the Gui helper to open windows, type, press keys and click. It then checks the form's fields,
 * the rows written to the sale, detail, stock, vehicle-expense and cash tables, and the text
 * appended to the receipt file. Each test opens a fresh form through abrir. Stock for the two
 * seeded parts is reset before every test, and every open window is disposed after it. Actions
 * that open a modal dialog go through Gui.lanzar, so the test thread can keep going and answer the
 * dialog.
 */
package formularios.Repuestos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import CambioAceite.FIngresoMontoVenta;

import Util.DialogoAviso;

import View.FBuscaVehiculos;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.FormVehiculoGasto;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pruebas.Gui;

/** La venta de repuestos y sus dialogos, como los usa una persona, sobre la base de prueba. */
class FormVentaRepuestoTest {

    /** Donde deja los recibos la impresora de stubs/impresora-recibo.sh. */
    private static final Path RECIBOS = Path.of("/var/tmp/recibo/recibo.txt");

    /**
     * The form under test, set by abrir on the event thread and read by the helpers and tests
     * afterwards.
     */
    private FormVentaRepuesto f;

    /**
     * Builds and shows the form with a fresh parent frame, then blocks until txtFecha shows
     * today's date in dd/MM/yyyy. That date is the sign that the form has finished its start-up,
     * so the test can begin working with it.
     */
    private FormVentaRepuesto abrir() {
        Gui.enEdt(() -> {
            f = new FormVentaRepuesto(new JFrame(), false);
            f.setVisible(true);
        });
        String hoy = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        esperarQue(() -> hoy.equals(((JTextField) Gui.campo(f, "txtFecha")).getText()));
        return f;
    }

    /** Los repuestos sembrados con stock, aunque otras pruebas los hayan vendido. */
    @BeforeEach
    void reponerStock() throws Exception {
        // Ten units of each part is more than any single test sells, so sales from earlier tests
        // cannot starve later ones. It is also far below the 90 that the increment test asks for,
        // so that request must still fail.
        ejecutar("update productos_repuesto set prr_stock = 10 where prr_codigo in ('7790001', '7790002')");
    }

    /**
     * Disposing every window, not only the form, also closes dialogs that a failed test left open.
     * Otherwise a later esperarVentana could find a stale dialog instead of the new one.
     */
    @AfterEach
    void cerrar() {
        Gui.enEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /**
     * Sends a KEY_PRESSED event straight to the component's listeners on the event thread. Keys
     * such as ENTER, F3 or F5 therefore reach the form's handlers without the component needing
     * focus.
     */
    private static void tecla(Component c, int codigo) {
        Gui.enEdt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED)));
    }

    /** Como tecla, pero sin esperar: para lo que abre un dialogo modal. */
    private static void teclaModal(Component c, int codigo) {
        Gui.lanzar(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED)));
    }

    /**
     * setText alone fires no key event, so a KEY_RELEASED is dispatched afterwards. This makes
     * listeners that search on key release run as if the user had typed the text.
     */
    private static void escribir(JTextField campo, String texto) {
        Gui.enEdt(() -> {
            campo.setText(texto);
            campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
        });
    }

    /**
     * Goes through Gui.lanzar because many of these buttons open a modal dialog, which would block
     * the calling thread until the dialog is answered.
     */
    private static void clic(Object dialogo, String boton) {
        Gui.lanzar(() -> ((JButton) Gui.campo(dialogo, boton)).doClick());
    }

    /** Responde SI al proximo DialogoAviso y devuelve su ventana. */
    private static void si() {
        // Waits for any DialogoAviso at all, so it answers whichever confirmation comes next. The
        // order of si calls must therefore match the order in which the form asks its questions.
        DialogoAviso d = Gui.esperarVentana(DialogoAviso.class, x -> true);
        Gui.enEdt(() -> ((JButton) Gui.campo(d, "btnSi")).doClick());
    }

    /**
     * Polls every 100 ms for up to 10 seconds. If the condition is still false after the deadline,
     * the test fails with that message.
     */
    private static void esperarQue(BooleanSupplier condicion) {
        long fin = System.currentTimeMillis() + 10000;
        while (!condicion.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < fin, "no se cumplio a tiempo");
            Gui.esperar(100);
        }
    }

    private static String valor(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /**
     * Each call opens and closes its own connection. Whether a change becomes visible to the form
     * depends on how Conexion.conectar sets up that connection.
     */
    private static void ejecutar(String sql) throws Exception {
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate(sql);
        }
    }

    /**
     * Looks up the form's sale-lines table by field name on each call, so it always reads the
     * current form f.
     */
    private JTable tabla() {
        return Gui.campo(f, "tabla");
    }

    /** Codigo de barra + ENTER, cantidad y agregar. */
    private void agregar(String codigo, String cantidad) {
        // txtCodigoBarra and txtCantidad are static fields of FormVentaRepuesto, so they are
        // reached through the class rather than through Gui.campo. ENTER on the barcode loads the
        // part before the quantity is set and the line is added.
        Gui.enEdt(() -> FormVentaRepuesto.txtCodigoBarra.setText(codigo));
        tecla(FormVentaRepuesto.txtCodigoBarra, KeyEvent.VK_ENTER);
        Gui.enEdt(() -> {
            FormVentaRepuesto.txtCantidad.setText(cantidad);
            ((JButton) Gui.campo(f, "btnAgregar")).doClick();
        });
    }

    @Test
    void ventaContadoConClienteDelBuscadorChasisYDosRepuestosQuedaEnLaBaseYSeImprime() throws Exception {
        abrir();
        double stock1 = Double.parseDouble(valor("select prr_stock from productos_repuesto where prr_codigo='7790001'"));
        double stock2 = Double.parseDouble(valor("select prr_stock from productos_repuesto where prr_codigo='7790002'"));
        long recibos = Files.exists(RECIBOS) ? Files.size(RECIBOS) : 0;

        clic(f, "btnVercli");
        // The client search dialog is found by its type alone, since clic has already returned and
        // the dialog is opened without waiting.
        DlgBuscadorCiente buscador = Gui.esperarVentana(DlgBuscadorCiente.class, d -> true);
        escribir(Gui.campo(buscador, "jTxtNombres"), "benitez carlos");
        JTable clientes = Gui.campo(buscador, "tabla");
        esperarQue(() -> clientes.getRowCount() == 1);
        Gui.enEdt(() -> {
            clientes.setRowSelectionInterval(0, 0);
            ((JButton) Gui.campo(buscador, "jBtnAceptar")).doClick();
        });
        // Accepting a row in the search dialog fills the form's id and name fields directly.
        assertEquals("1234567", FormVentaRepuesto.txtCedula.getText());
        assertEquals("CARLOS BENITEZ", FormVentaRepuesto.txtCliNombre.getText());

        // ENTER on the chassis combo loads the chosen client's vehicle and fills the chassis
        // detail text.
        tecla(FormVentaRepuesto.comboChasis, KeyEvent.VK_ENTER);
        assertEquals("JTF123456", FormVentaRepuesto.comboChasis.getSelectedItem());
        assertEquals("TOYOTA HILUX 2015 BLANCO CHAPA: ABC 123", FormVentaRepuesto.txtChasisdetalle.getText());

        agregar("7790001", "2");
        // F3 opens the stock list as a modal dialog. ENTER on the selected row returns that part
        // to the form, and the test waits until its description appears.
        teclaModal(FormVentaRepuesto.txtCodigoBarra, KeyEvent.VK_F3);
        FormStockListaVentaRepuesto lista = Gui.esperarVentana(FormStockListaVentaRepuesto.class, d -> true);
        escribir(Gui.campo(lista, "txtBuscar"), "pastilla");
        JTable stock = Gui.campo(lista, "tabla");
        esperarQue(() -> stock.getRowCount() == 1);
        Gui.enEdt(() -> stock.setRowSelectionInterval(0, 0));
        tecla(stock, KeyEvent.VK_ENTER);
        esperarQue(() -> "PASTILLA DE FRENO".equals(FormVentaRepuesto.txtDetallePro.getText()));
        // The quantity field is not set here, so the second line is added with whatever quantity
        // the form keeps. The database check below shows it as 1.
        Gui.enEdt(() -> ((JButton) Gui.campo(f, "btnAgregar")).doClick());
        assertEquals(2, tabla().getRowCount());
        // The total is the sum of the two lines: 7790001 x 2 = 70000 plus 7790002 x 1 = 95000
        // gives 165000, shown with a dot for thousands and a comma for decimals.
        assertEquals("165.000,00", ((JLabel) Gui.campo(f, "lbTotalguarani")).getText());

        clic(f, "btnGuardar");
        // The first si confirms the save and the second answers yes to printing. Only then does
        // the form clear its lines.
        si();
        assertEquals("OPERACION CONFIRMADA", Gui.mensaje());
        si();
        esperarQue(() -> tabla().getRowCount() == 0);

        // The newest sale is found by the highest ver_codigo. For this reason the reprint test
        // deletes the sale row it inserts with code 900.
        String venta = valor("select max(ver_codigo) from ventarepuesto_cab");
        // The fields are id, chassis, total, sale type and currency. A cash sale in guaranies is
        // stored with type 0 and currency 1.
        assertEquals("1234567|JTF123456|165000|0|1", valor("select ver_cedula||'|'||ver_chasis||'|'||ver_total||'|'||ver_tipo||'|'||ver_moneda "
                + "from ventarepuesto_cab where ver_codigo=" + venta));
        assertEquals("7790001 x 2 = 70000; 7790002 x 1 = 95000", valor("select string_agg(vrd_codigopro||' x '||vrd_cantidad||' = '||vrd_monto, '; ' "
                + "order by vrd_codigo) from ventarepuesto_det where vrd_venta=" + venta));
        // Each part's stock must drop by exactly the quantity sold, measured against the values
        // read before the sale.
        assertEquals(stock1 - 2, Double.parseDouble(valor("select prr_stock from productos_repuesto where prr_codigo='7790001'")));
        assertEquals(stock2 - 1, Double.parseDouble(valor("select prr_stock from productos_repuesto where prr_codigo='7790002'")));
        assertEquals("165000|VENTA DE CARLOS BENITEZ", valor("select es_debito||'|'||es_descripcion from entrasale_repuestos where es_venta=" + venta));

        // The receipt is written asynchronously, so the test waits until the file grows past its
        // earlier size and then checks only the new text.
        esperarQue(() -> Files.exists(RECIBOS) && RECIBOS.toFile().length() > recibos);
        String recibo = Files.readString(RECIBOS).substring((int) recibos);
        assertTrue(recibo.contains("RECIBO DE DINERO"), recibo);
        assertTrue(recibo.contains("NOMBRE : CARLOS BENITEZ"), recibo);
        assertTrue(recibo.contains("CHASIS : JTF123456"), recibo);
        assertTrue(recibo.contains("7790002 - PASTILLA DE FRENO"), recibo);
        assertTrue(recibo.contains("TOTAL: 165.000,00 GUARANIES"), recibo);
    }

    @Test
    void ventaContadoEnDolaresEntraEnLaCajaEnDolares() throws Exception {
        abrir();
        // Typing an id and pressing ENTER loads that client without using the search dialog.
        Gui.enEdt(() -> FormVentaRepuesto.txtCedula.setText("2345678"));
        tecla(FormVentaRepuesto.txtCedula, KeyEvent.VK_ENTER);
        JComboBox<?> moneda = FormVentaRepuesto.cmbMoneda;
        // Index 1 of the currency combo selects dollars, which the database check stores as
        // currency 2.
        Gui.enEdt(() -> moneda.setSelectedIndex(1));
        tecla(moneda, KeyEvent.VK_ENTER);
        agregar("7790002", "1");
        clic(f, "btnGuardar");
        si();
        assertEquals("OPERACION CONFIRMADA", Gui.mensaje());
        DialogoAviso imprimir = Gui.esperarVentana(DialogoAviso.class, d -> true);
        // Answering No to the print question skips the receipt, so the receipt file is not
        // touched.
        Gui.enEdt(() -> ((JButton) Gui.campo(imprimir, "btnNo")).doClick());
        // Puts the currency combo back to its first entry before the window is closed, as the
        // line-editing test also does.
        Gui.enEdt(() -> moneda.setSelectedIndex(0));

        String venta = valor("select max(ver_codigo) from ventarepuesto_cab");
        // The cash movement must be in the same currency as the sale and must equal its total.
        // Since the part is priced at 95000 guaranies, a total below 95000 shows that the amount
        // was converted to dollars.
        assertEquals("2|2|true", valor("select ver_moneda||'|'||es_moneda||'|'||(es_debito = ver_total and ver_total < 95000) "
                + "from ventarepuesto_cab join entrasale_repuestos on es_venta = ver_codigo where ver_codigo=" + venta));
    }

    @Test
    void clienteRegistradoConMasSeEncuentraEnElBuscador() throws Exception {
        abrir();
        clic(f, "btnVercli");
        DlgBuscadorCiente buscador = Gui.esperarVentana(DlgBuscadorCiente.class, d -> true);
        // jButton1 in the search dialog opens the client form used to register a new client.
        clic(buscador, "jButton1");
        AbmClientes abm = Gui.esperarVentana(AbmClientes.class, d -> true);
        Gui.enEdt(() -> {
            ((JTextField) Gui.campo(abm, "txtCedula")).setText("4445556");
            ((JTextField) Gui.campo(abm, "txtNombre")).setText("Rosa");
            ((JTextField) Gui.campo(abm, "txtApellido")).setText("Villalba");
            ((JTextField) Gui.campo(abm, "txtTelefono")).setText("0985777888");
            ((JTextField) Gui.campo(abm, "txtSegundoTitular")).setText("Pedro Villalba");
        });
        clic(abm, "btnGuardar");
        assertEquals("Cliente guardado!!!", Gui.mensaje());
        // The name and surname typed in lower or mixed case are stored in upper case.
        assertEquals("ROSA|VILLALBA|0985777888", valor("select cli_nombre||'|'||cli_apelli||'|'||cli_tel from clientes where cli_cedula='4445556'"));

        escribir(Gui.campo(buscador, "jTxtNombres"), "pedro villalba");
        JTable clientes = Gui.campo(buscador, "tabla");
        // Searching by the second holder's name must find the new client. Column 1 must hold the
        // new client's id.
        esperarQue(() -> clientes.getRowCount() == 1 && "4445556".equals(clientes.getValueAt(0, 1)));
        Gui.enEdt(() -> clientes.setRowSelectionInterval(0, 0));
        // ENTER on the selected row sends the client back to the sale form, where the name is
        // shown in upper case.
        tecla(clientes, KeyEvent.VK_ENTER);
        assertEquals("ROSA VILLALBA", FormVentaRepuesto.txtCliNombre.getText());
    }

    @Test
    void cedulaConEnterTraeElClienteYSusChasisYEmpresaPoneLaCedulaPropia() {
        abrir();
        Gui.enEdt(() -> FormVentaRepuesto.txtCedula.setText("1234567"));
        tecla(FormVentaRepuesto.txtCedula, KeyEvent.VK_ENTER);
        assertEquals("CARLOS BENITEZ", FormVentaRepuesto.txtCliNombre.getText());
        assertEquals("JTF123456", FormVentaRepuesto.comboChasis.getItemAt(0));

        Gui.enEdt(() -> FormVentaRepuesto.txtCedula.setText("999"));
        // An unknown id opens a modal warning, so teclaModal is used and Gui.mensaje reads the
        // warning's text.
        teclaModal(FormVentaRepuesto.txtCedula, KeyEvent.VK_ENTER);
        assertEquals("Favor verificar cliente!!!", Gui.mensaje());

        // jButton4 turns the sale into one for the company itself: it fills in its own id and name
        // and sets the type combo to index 1.
        Gui.enEdt(() -> ((JButton) Gui.campo(f, "jButton4")).doClick());
        assertEquals("3174238", FormVentaRepuesto.txtCedula.getText());
        assertEquals("ACME", FormVentaRepuesto.txtCliNombre.getText());
        assertEquals(1, FormVentaRepuesto.cmbTIPO.getSelectedIndex());
    }

    @Test
    void elChasisVieneDelTicketDeF1YDelBuscadorDeVehiculos() {
        abrir();
        JTextField ticket = Gui.campo(f, "txttiket");
        Gui.enEdt(() -> {
            ticket.setText("1");
            // postActionEvent fires the field's action listeners as ENTER would. Ticket 1 brings
            // in its chassis, its detail and the complaint marker.
            ticket.postActionEvent();
        });
        assertEquals("NSX987654", FormVentaRepuesto.comboChasis.getSelectedItem());
        assertEquals("NISSAN FRONTIER 2018 GRIS", FormVentaRepuesto.txtChasisdetalle.getText());
        assertEquals("RECLAMO", FormVentaRepuesto.jcreclamo.getSelectedItem());

        // F1 on the chassis combo opens a dialog that adds a chassis not yet registered.
        teclaModal(FormVentaRepuesto.comboChasis, KeyEvent.VK_F1);
        AgregarChasisVentaR agregar = Gui.esperarVentana(AgregarChasisVentaR.class, d -> true);
        Gui.enEdt(() -> {
            ((JTextField) Gui.campo(agregar, "txtChasis")).setText("abc999");
            ((JTextField) Gui.campo(agregar, "txtDetalle")).setText("moto honda");
            ((JButton) Gui.campo(agregar, "btnAceptar")).doClick();
        });
        // The entered chassis and detail come back in upper case, and adding a chassis by hand
        // sets the complaint combo to CLIENTE.
        assertEquals("ABC999", FormVentaRepuesto.comboChasis.getSelectedItem());
        assertEquals("MOTO HONDA", FormVentaRepuesto.txtChasisdetalle.getText());
        assertEquals("CLIENTE", FormVentaRepuesto.jcreclamo.getSelectedItem());

        // jButton2 opens the vehicle search. Filtering by model and pressing ENTER on the only row
        // brings back that vehicle's chassis and detail.
        clic(f, "jButton2");
        FBuscaVehiculos vehiculos = Gui.esperarVentana(FBuscaVehiculos.class, d -> true);
        escribir(Gui.campo(vehiculos, "txtBuscar"), "hilux");
        JTable lista = Gui.campo(vehiculos, "tabla");
        esperarQue(() -> lista.getRowCount() == 1);
        Gui.enEdt(() -> lista.setRowSelectionInterval(0, 0));
        tecla(lista, KeyEvent.VK_ENTER);
        assertEquals("JTF123456", FormVentaRepuesto.comboChasis.getSelectedItem());
        assertEquals("TOYOTA HILUX 2015 BLANCO CHAPA: ABC 123", FormVentaRepuesto.txtChasisdetalle.getText());
    }

    @Test
    void lasLineasSeCambianConMasMenosPorDobleClicSeQuitanYSeConviertenDeMoneda() {
        abrir();
        agregar("7790002", "1");
        JTable tabla = tabla();
        Gui.enEdt(() -> tabla.setRowSelectionInterval(0, 0));
        // A value that starts with + or - changes the quantity of the selected line. One that
        // starts with * sets that line's unit price.
        Gui.enEdt(() -> FormVentaRepuesto.txtCodigoBarra.setText("+1"));
        tecla(FormVentaRepuesto.txtCodigoBarra, KeyEvent.VK_ENTER);
        assertEquals("2,00", tabla.getValueAt(0, 2));
        assertEquals("120.000,00", tabla.getValueAt(0, 6));
        Gui.enEdt(() -> FormVentaRepuesto.txtCodigoBarra.setText("+90"));
        // Asking for 90 more than the stock of 10 is refused with a modal warning, so the line
        // keeps its quantity of 2.
        teclaModal(FormVentaRepuesto.txtCodigoBarra, KeyEvent.VK_ENTER);
        assertTrue(Gui.mensaje().startsWith("Stock insuficiente"));
        Gui.enEdt(() -> FormVentaRepuesto.txtCodigoBarra.setText("-1"));
        tecla(FormVentaRepuesto.txtCodigoBarra, KeyEvent.VK_ENTER);
        Gui.enEdt(() -> FormVentaRepuesto.txtCodigoBarra.setText("*80000"));
        tecla(FormVentaRepuesto.txtCodigoBarra, KeyEvent.VK_ENTER);
        // After -1 the quantity is back to 1, and the unit price column 5 now holds the 80000
        // given after the star.
        assertEquals("1,00", tabla.getValueAt(0, 2));
        assertEquals("80.000,00", tabla.getValueAt(0, 5));

        // A MOUSE_CLICKED with a click count of 2 at (5, 5) lands on the first row. It is
        // dispatched without waiting because it opens the price dialog modally.
        Gui.lanzar(() -> tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)));
        FIngresoMontoVenta precio = Gui.esperarVentana(FIngresoMontoVenta.class, d -> true);
        Gui.enEdt(() -> {
            ((JTextField) Gui.campo(precio, "txtMonto")).setText("73.000");
            ((JButton) Gui.campo(precio, "btnAceptar")).doClick();
        });
        // The new price of 73.000 also becomes the total, since the only line has a quantity of 1.
        esperarQue(() -> "73.000,00".equals(((JLabel) Gui.campo(f, "lbTotalguarani")).getText()));
        assertEquals("73.000,00", tabla.getValueAt(0, 3));

        JComboBox<?> moneda = FormVentaRepuesto.cmbMoneda;
        Gui.enEdt(() -> moneda.setSelectedIndex(1));
        tecla(moneda, KeyEvent.VK_ENTER);
        // Switching the sale to dollars rewrites the line's currency column and converts its
        // amount.
        assertEquals("DOLARES", tabla.getValueAt(0, 4));
        assertEquals("10,00", tabla.getValueAt(0, 3));

        // Removing the line asks for confirmation, which si answers.
        clic(f, "btnEliminar");
        si();
        esperarQue(() -> tabla.getRowCount() == 0);
        // The currency combo is a static field, so it is reset to its first entry before the next
        // test.
        Gui.enEdt(() -> moneda.setSelectedIndex(0));
    }

    @Test
    void elConsumoDeLaEmpresaGrabaElGastoDelVehiculo() throws Exception {
        abrir();
        Gui.enEdt(() -> ((JButton) Gui.campo(f, "jButton4")).doClick());
        JTextField ticket = Gui.campo(f, "txttiket");
        Gui.enEdt(() -> {
            ticket.setText("1");
            ticket.postActionEvent();
        });
        agregar("7790001", "1");
        // F5 on the lines table saves the sale as the company's own consumption, after one
        // confirmation and a print question.
        teclaModal(tabla(), KeyEvent.VK_F5);
        si();
        assertEquals("OPERACION CONFIRMADA", Gui.mensaje());
        DialogoAviso imprimir = Gui.esperarVentana(DialogoAviso.class, d -> true);
        Gui.enEdt(() -> ((JButton) Gui.campo(imprimir, "btnNo")).doClick());

        String venta = valor("select max(ver_codigo) from ventarepuesto_cab");
        // The consumption is stored under the company's own id, with type 1 and complaint 1 taken
        // from the ticket.
        assertEquals("3174238|1|1", valor("select ver_cedula||'|'||ver_tipo||'|'||ver_reclamo from ventarepuesto_cab where ver_codigo=" + venta));
        // One unit of 7790001, priced at 35000, is charged as an expense of type 63 to the
        // ticket's vehicle. The same amount also appears in that vehicle's product row.
        assertEquals("NSX987654|35000|63|0", valor("select gv_vehiculo||'|'||gv_monto::int||'|'||gv_codigotipogasto||'|'||gv_tipo "
                + "from gastos_vehiculo where gv_repuestos=" + venta));
        assertEquals("35000", valor("select pro_totalcompra::int from productos where pro_codori='NSX987654'"));
        // No cash movement is written for a company consumption, so the query finds no row and
        // valor returns null.
        assertEquals(null, valor("select es_codigo from entrasale_repuestos where es_venta=" + venta));
    }

    @Test
    void gastoVehiculoYCajaGuardanSusMovimientos() throws Exception {
        abrir();
        clic(f, "btnGastoVehiculo");
        FormVehiculoGasto gasto = Gui.esperarVentana(FormVehiculoGasto.class, d -> true);
        Gui.enEdt(() -> {
            ((JTextField) Gui.campo(gasto, "txtChasis")).setText("jtf123456");
            ((JTextField) Gui.campo(gasto, "txtDetalle")).setText("lavado");
            ((JTextField) Gui.campo(gasto, "txtMonto")).setText("50.000");
        });
        clic(gasto, "btnGuardar");
        assertEquals("Gasto guardado!!!", Gui.mensaje());
        // The chassis and detail are stored in upper case, and the amount typed as 50.000 is
        // stored as 50000.
        assertEquals("50000|63|0", valor("select gv_monto||'|'||gv_codigotipogasto||'|'||gv_tipo from gastos_vehiculo "
                + "where gv_vehiculo='JTF123456' and gv_detalle='LAVADO'"));

        // jButton3 opens the cash-movement form. Type index 1 records the amount as a credit,
        // leaving the debit at 0.
        clic(f, "jButton3");
        FormEntraSaleRepuesto caja = Gui.esperarVentana(FormEntraSaleRepuesto.class, d -> true);
        Gui.enEdt(() -> {
            ((JTextField) Gui.campo(caja, "txtDescripcion")).setText("pago de luz");
            ((JComboBox<?>) Gui.campo(caja, "cmbTipo")).setSelectedIndex(1);
            ((JTextField) Gui.campo(caja, "txtMonto")).setText("120.000");
        });
        clic(caja, "btnGuardar");
        assertEquals("Movimiento guardado!!!", Gui.mensaje());
        assertEquals("0|120000|1", valor("select es_debito||'|'||es_credito||'|'||es_moneda from entrasale_repuestos where es_descripcion='PAGO DE LUZ'"));
    }

    @Test
    void reimprimirBuscaLaVentaDelClienteYVuelveAImprimirSuRecibo() throws Exception {
        // The sale with code 900 and its detail row are inserted directly, so this test does not
        // depend on an earlier sale.
        ejecutar("insert into ventarepuesto_cab (ver_codigo, ver_cedula, ver_fecha, ver_chasis, ver_total) values (900, '2345678', '01/02/2026', '', 95000)");
        ejecutar("insert into ventarepuesto_det (vrd_codigo, vrd_venta, vrd_codigopro, vrd_detallepro, vrd_cantidad, vrd_precio, vrd_moneda, vrd_monto) "
                + "values (900, 900, '7790002', 'PASTILLA DE FRENO', 1, 95000, 'GUARANIES', 95000)");
        // The rows are always deleted, even on failure, because a leftover code 900 would become
        // max(ver_codigo) for the other tests. The detail rows go first since they refer to the
        // header through vrd_venta.
        try {
            reimprimir();
        } finally {
            ejecutar("delete from ventarepuesto_det where vrd_venta = 900");
            ejecutar("delete from ventarepuesto_cab where ver_codigo = 900");
        }
    }

    private void reimprimir() throws Exception {
        // The receipt file's size is read before the form opens, so that only the text added by
        // the reprint is checked.
        long recibos = Files.exists(RECIBOS) ? Files.size(RECIBOS) : 0;
        abrir();
        // F8 on the id field opens the search for past sales as a modal dialog.
        teclaModal(FormVentaRepuesto.txtCedula, KeyEvent.VK_F8);
        FormBusMovimientosVentasRepuesto busqueda = Gui.esperarVentana(FormBusMovimientosVentasRepuesto.class, d -> true);
        JTable ventas = Gui.campo(busqueda, "tabla");
        Gui.enEdt(() -> {
            ((JTextField) Gui.campo(busqueda, "txtFecha")).setText("01/02/2026");
            ((JTextField) Gui.campo(busqueda, "txtCliente")).setText("lucia");
            ((JButton) Gui.campo(busqueda, "btnBuscar")).doClick();
        });
        // The search runs through Gui.enEdt, so the table is already filled when the row count is
        // checked here, without polling.
        assertEquals(1, ventas.getRowCount());
        // A lower-case part of the name is enough to find the sale, and column 3 shows the
        // client's full name in upper case.
        assertEquals("LUCIA FERNANDEZ", ventas.getValueAt(0, 3));
        Gui.enEdt(() -> {
            ventas.setRowSelectionInterval(0, 0);
            ((JButton) Gui.campo(busqueda, "btnReimprimir")).doClick();
        });
        esperarQue(() -> Files.exists(RECIBOS) && RECIBOS.toFile().length() > recibos);
        String recibo = Files.readString(RECIBOS).substring((int) recibos);
        assertTrue(recibo.contains("NOMBRE : LUCIA FERNANDEZ"), recibo);
        assertTrue(recibo.contains("TOTAL: 95.000,00 GUARANIES"), recibo);
    }
}
