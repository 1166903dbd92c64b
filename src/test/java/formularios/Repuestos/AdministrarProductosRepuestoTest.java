/*
 * Exercises the spare-parts catalog dialog against the database and a separate image-server
 * process. A @BeforeAll step starts stubs/ServidorImagenes.java in its own JVM over a temporary
 * folder, writes a sample PNG there and polls until the server answers. The static servidor,
 * imagenes and foto are shared by all tests, and one test stops and restarts the server. Each test
 * opens the dialog modally through abrir and fills named fields. It then sends keys, a drop or
 * button clicks, and checks the tables with consulta and the stored image with descargar.
 */
package formularios.Repuestos;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Container;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.toedter.components.JSpinField;

import jdbc.Conexion;
import pruebas.Gui;

/** El catalogo de repuestos como lo abre su main, sobre la base real y el servidor de imagenes de stubs/. */
class AdministrarProductosRepuestoTest {

    private static Process servidor;
    private static Path imagenes;
    private static File foto;

    @BeforeAll
    static void arrancarServidorDeImagenes() throws Exception {
        imagenes = Files.createTempDirectory("imagenes");
        // Runs the stub with the current JDK's java binary in source-file mode. inheritIO sends
        // the stub's output to the test console.
        servidor = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ServidorImagenes.java",
                imagenes.toString()).inheritIO().start();
        foto = imagenes.resolve("foto.png").toFile();
        // A blank 40x30 PNG is enough, because the tests only compare the uploaded bytes with the
        // downloaded ones.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", foto);
        // Any answer for code 0 counts as ready. The loop gives up after 100 tries of 200 ms,
        // about 20 seconds, and the tests then run regardless.
        for (int i = 0; i < 100 && descargar(0) == null; i++) {
            Gui.esperar(200);
        }
    }

    @AfterAll
    static void pararServidor() {
        // This is also called from inside a test before a restart, so the process destroyed here
        // is always the last one started.
        servidor.destroy();
    }

    /** Bytes que el servidor de imagenes tiene para el codigo, null si no tiene o no responde. */
    private static byte[] descargar(int codigo) {
        // A 4xx reply makes openStream throw. An unknown code and an unreachable server therefore
        // both end in the catch and return null.
        try (InputStream in = new URL("http://localhost:3000/api/imagenes_productos/" + codigo).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            return null;
        }
    }

    private static String consulta(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            // Only the first column of the first row is read. A query with no rows gives null,
            // which the tests use to assert that something is gone.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    private static void ejecutar(String sql) throws Exception {
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate(sql);
        }
    }

    private AdministrarProductosRepuesto abrir() {
        AdministrarProductosRepuesto[] f = new AdministrarProductosRepuesto[1];
        AtomicBoolean abierto = new AtomicBoolean();
        // The dialog is modal, so setVisible blocks until the dialog closes. Gui.lanzar keeps that
        // block off the test thread.
        Gui.lanzar(() -> {
            f[0] = new AdministrarProductosRepuesto(null, true);
            // despues del windowOpened del dialogo, que deja el formulario en alta
            f[0].addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    abierto.set(true);
                }
            });
            f[0].setVisible(true);
        });
        // Checking both the instance and the flag keeps a catalog from an earlier test, or one not
        // yet opened, from being returned.
        return Gui.esperarVentana(AdministrarProductosRepuesto.class, d -> d == f[0] && abierto.get());
    }

    private static <T> T campo(String nombre) {
        return Gui.campo(AdministrarProductosRepuesto.class, nombre);
    }

    private static void tecla(String componente, int codigo) {
        JComponent c = campo(componente);
        // Only KEY_PRESSED is dispatched, with no character. The tests rely on the pressed-key
        // handlers alone for Enter and F5.
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED));
    }

    /** Escribe el codigo de barra y pulsa Enter, como un lector de codigos. */
    private static void leerCodigo(String codigo) {
        // The text and the Enter go in one event-thread task, so the lookup runs on exactly this
        // code.
        Gui.enEdt(() -> {
            ((JTextField) campo("txtCodigoBarra")).setText(codigo);
            tecla("txtCodigoBarra", KeyEvent.VK_ENTER);
        });
    }

    private static String texto(String nombre) {
        return ((JTextField) campo(nombre)).getText();
    }

    private static JButton boton(Container c, String texto) {
        // Searches nested containers depth-first. The first button whose text matches exactly is
        // returned, and null means none was found.
        for (java.awt.Component hijo : c.getComponents()) {
            if (hijo instanceof JButton && texto.equals(((AbstractButton) hijo).getText())) {
                return (JButton) hijo;
            }
            JButton b = hijo instanceof Container ? boton((Container) hijo, texto) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /** Suelta el archivo sobre la zona de la imagen, como un arrastre desde el explorador. */
    private static void soltar(AdministrarProductosRepuesto f, File archivo) {
        // The drop is delivered straight to the label's DropTarget instead of through a real drag,
        // so no native drag-and-drop is involved.
        DropTarget destino = ((JLabel) Gui.campo(f, "label")).getDropTarget();
        Transferable lista = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[]{DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor sabor) {
                return DataFlavor.javaFileListFlavor.equals(sabor);
            }

            public Object getTransferData(DataFlavor sabor) {
                return List.of(archivo);
            }
        };
        // The anonymous event overrides getTransferable, because a hand-built DropTargetDropEvent
        // carries no transfer data of its own. The point 5,5 only needs to lie inside the label.
        Gui.enEdt(() -> destino.drop(new DropTargetDropEvent(destino.getDropTargetContext(), new Point(5, 5),
                DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            @Override
            public Transferable getTransferable() {
                return lista;
            }
        }));
    }

    /**
     * Da de alta un repuesto nuevo con F5: ubicacion SALON, estado NUEVO, estante B (codigo 7),
     * categoria FRENOS, compatible con TOYOTA HILUX 2015 y NISSAN FRONTIER 2018, y la foto soltada.
     */
    private AdministrarProductosRepuesto alta(String codigo, String descripcion) {
        // The order matters. The code read by llenar puts the form in new-item mode, the fields
        // are filled, the photo is dropped, and only then does F5 save.
        AdministrarProductosRepuesto f = abrir();
        llenar(codigo, descripcion);
        soltar(f, foto);
        // F5 goes through Gui.lanzar because the save ends in a message that the test reads with
        // Gui.mensaje.
        Gui.lanzar(() -> tecla("txtDescripcion", KeyEvent.VK_F5));
        assertEquals("Guardado correctamente!", Gui.mensaje());
        return f;
    }

    /** Lee un codigo nuevo y llena los datos del alta, sin imagen. */
    private static void llenar(String codigo, String descripcion) {
        leerCodigo(codigo);
        // The combo indexes match the alta javadoc: ubicacion 2 is SALON, estado 1 is NUEVO,
        // localizacion 2 is ESTANTE B and categoria 2 is FRENOS.
        Gui.enEdt(() -> {
            ((JTextField) campo("txtDescripcion")).setText(descripcion);
            ((JTextField) campo("txtVenta1")).setText("35.000,00");
            ((JComboBox<?>) campo("cmbUbicacion")).setSelectedIndex(2);
            ((JComboBox<?>) campo("cmbEstado")).setSelectedIndex(1);
            ((JComboBox<?>) campo("jClocalizacion")).setSelectedIndex(2);
            ((JComboBox<?>) campo("cmbCategoria")).setSelectedIndex(2);
            // Hands two brand, model and year rows to the dialog through its static pasarDatos,
            // without opening the Form_Modelos picker.
            DefaultTableModel elegidos = new DefaultTableModel(new Object[][]{{"TOYOTA", "HILUX", "2015"},
                {"NISSAN", "FRONTIER", "2018"}}, new Object[]{"MARCA", "MODELO", "AÑO"});
            AdministrarProductosRepuesto.pasarDatos(elegidos);
        });
    }

    private static void cerrar(AdministrarProductosRepuesto f) {
        // Closes through btnSalir. The assertion proves the dialog was disposed, not just hidden.
        Gui.enEdt(() -> ((JButton) campo("btnSalir")).doClick());
        assertFalse(f.isDisplayable());
    }

    @Test
    void alAbrirLlenaLosCombosDeLaBaseYProponeElProximoCodigo() throws Exception {
        AdministrarProductosRepuesto f = abrir();
        assertEquals(3, ((JComboBox<?>) campo("cmbUbicacion")).getItemCount());
        assertEquals("SALON", ((JComboBox<?>) campo("cmbUbicacion")).getItemAt(2).toString());
        assertEquals("IMPORTADORA CENTRAL", ((JComboBox<?>) campo("cmbProveedor")).getItemAt(1).toString());
        assertEquals("ESTANTE B", ((JComboBox<?>) campo("jClocalizacion")).getItemAt(2).toString());
        assertEquals("BLANCO-1", ((JComboBox<?>) campo("cmbColor")).getSelectedItem());
        assertEquals("FRENOS-2", ((JComboBox<?>) campo("cmbCategoria")).getItemAt(2));
        // coalesce makes an empty table propose code 1. Otherwise the proposal is one above the
        // highest prr_cod, for example 41 after 40.
        int proximo = Integer.parseInt(consulta("select coalesce(max(prr_cod), 0) + 1 from productos_repuesto"));
        assertEquals(String.valueOf(proximo), texto("txtCodigo"));
        cerrar(f);
    }

    @Test
    void f5GrabaElRepuestoConSusCompatibilidadesYSubeLaImagen() throws Exception {
        cerrar(alta("ALTA-1", "FILTRO DE AIRE"));
        String cod = consulta("select prr_cod from productos_repuesto where prr_codigo = 'ALTA-1'");
        // The expected ids follow the selections in llenar: ubicacion is stored as 2, ESTANTE B as
        // localizacion code 7, estado as 1 and categoria as 2.
        assertEquals("FILTRO DE AIRE|2|7|1|2", consulta("select prr_descripcion || '|' || prr_ubicacion || '|'"
                + " || prr_localizacion || '|' || prr_estado || '|' || prr_categoria from productos_repuesto where prr_cod = " + cod));
        // Rows are ordered by rc_id, so the first compatibility row given to pasarDatos comes out
        // as 1-1-1 and the second as 2-2-2.
        assertEquals("1-1-1,2-2-2", consulta("select string_agg(rc_idmarca || '-' || rc_idmodelo || '-' || rc_id_anio, ','"
                + " order by rc_id) from repuesto_compatibilidad where rc_idrepuesto = " + cod));
        // The image is stored on the server under prr_cod, not under the barcode, so it is fetched
        // with the numeric code.
        assertArrayEquals(Files.readAllBytes(foto.toPath()), descargar(Integer.parseInt(cod)));
    }

    @Test
    void laImagenVaSoloConElRepuestoQueLaLlevaYSiNoSubeElRepuestoNoSeGraba() throws Exception {
        AdministrarProductosRepuesto f = alta("FOTO-1", "ESPEJO IZQUIERDO");
        // The second save reuses the open dialog without dropping a file. The null download proves
        // the previous photo was not carried over to FOTO-2.
        llenar("FOTO-2", "ESPEJO DERECHO");
        Gui.lanzar(() -> tecla("txtDescripcion", KeyEvent.VK_F5));
        assertEquals("Guardado correctamente!", Gui.mensaje());
        assertNull(descargar(Integer.parseInt(consulta("select prr_cod from productos_repuesto where prr_codigo = 'FOTO-2'"))));

        // waitFor makes sure the server is down before the save, so the upload has to fail.
        pararServidor();
        servidor.waitFor();
        try {
            llenar("FOTO-3", "ESPEJO RETROVISOR");
            soltar(f, foto);
            Gui.lanzar(() -> tecla("txtDescripcion", KeyEvent.VK_F5));
            // A failed upload must stop the whole save, which leaves no FOTO-3 row.
            assertTrue(Gui.mensaje().startsWith("Ocurrió un error: "));
            assertEquals("0", consulta("select count(*) from productos_repuesto where prr_codigo = 'FOTO-3'"));
        } finally {
            // Restarting in finally keeps the server up for the remaining tests even if an
            // assertion above fails. The restart also creates a fresh temp folder and photo.
            arrancarServidorDeImagenes();
        }
        cerrar(f);
    }

    @Test
    void elCodigoDeBarraTraeElRepuestoYUnoDesconocidoPasaAAlta() throws Exception {
        cerrar(alta("BUSCA-1", "PASTILLA DELANTERA"));
        // Two sales of BUSCA-1: one unit at 30.000 and two units at 40.000.
        ejecutar("insert into ventarepuesto_cab (ver_codigo, ver_cedula, ver_fecha) values (901, '1', '10/03/2026'), (902, '1', '05/11/2026')");
        ejecutar("insert into ventarepuesto_det (vrd_codigo, vrd_venta, vrd_codigopro, vrd_cantidad, vrd_precio, vrd_monto)"
                + " values (901, 901, 'BUSCA-1', 1, 30000, 30000), (902, 902, 'BUSCA-1', 2, 40000, 80000)");
        AdministrarProductosRepuesto f = abrir();
        // An unknown code switches the form to new-item mode and keeps the typed code for the new
        // item.
        leerCodigo("NO-EXISTE-9");
        assertEquals("F5 GUARDAR", ((JButton) campo("btnGuardar")).getText());
        assertTrue(((JTextField) campo("txtDescripcion")).isEnabled());
        assertEquals("NO-EXISTE-9", texto("txtCodigoBarra"));

        // A lowercase code with a quote in place of the dash must still find BUSCA-1 and show its
        // stored barcode.
        leerCodigo("busca'1");
        assertEquals("BUSCA-1", texto("txtCodigoBarra"));
        assertEquals("PASTILLA DELANTERA", texto("txtDescripcion"));
        assertEquals("35.000,00", texto("txtVenta1"));
        assertEquals("SALON", ((JComboBox<?>) campo("cmbUbicacion")).getSelectedItem().toString());
        assertEquals("ESTANTE B", ((JComboBox<?>) campo("jClocalizacion")).getSelectedItem().toString());
        assertEquals("FRENOS-2", ((JComboBox<?>) campo("cmbCategoria")).getSelectedItem());
        JTable tabla = campo("tabla");
        assertEquals(2, tabla.getRowCount());
        assertEquals("NISSAN FRONTIER 2018", tabla.getValueAt(1, 0) + " " + tabla.getValueAt(1, 1) + " " + tabla.getValueAt(1, 2));
        assertNotNull(((JLabel) campo("lblImagen")).getIcon());
        assertEquals("05/11/2026", texto("txtUltimaFecha"));
        // 35.000,00 is the mean of the two unit prices, (30.000 + 40.000) / 2. It is not the mean
        // of the amounts, which would be 110.000 / 3.
        assertEquals("35.000,00", texto("txtVentaPromedio"));
        // A found item opens read-only: modify is enabled, while save and the fields are disabled.
        assertTrue(((JButton) campo("btnModificar")).isEnabled());
        assertFalse(((JButton) campo("btnGuardar")).isEnabled());
        assertFalse(((JTextField) campo("txtDescripcion")).isEnabled());
        cerrar(f);
    }

    @Test
    void sinCategoriaNoGrabaYLoDice() throws Exception {
        AdministrarProductosRepuesto f = abrir();
        leerCodigo("SIN-CATEGORIA");
        Gui.enEdt(() -> {
            ((JTextField) campo("txtDescripcion")).setText("RETEN");
            ((JComboBox<?>) campo("cmbUbicacion")).setSelectedIndex(1);
            ((JComboBox<?>) campo("cmbEstado")).setSelectedIndex(2);
        });
        Gui.lanzar(() -> ((JButton) campo("btnGuardar")).doClick());
        assertEquals("Seleccionar una Categoria", Gui.mensaje());
        assertEquals("Por favor, complete todos los campos correctamente.", Gui.mensaje());
        assertEquals("0", consulta("select count(*) from productos_repuesto where prr_codigo = 'SIN-CATEGORIA'"));
        cerrar(f);
    }

    @Test
    void modificarActualizaElRepuestoYCancelarVuelveAlAlta() throws Exception {
        AdministrarProductosRepuesto f = alta("MODI-1", "CORREA");
        leerCodigo("MODI-1");
        String cod = texto("txtCodigo");
        // In edit mode the save button reads ACTUALIZAR and stock cannot be edited. Removing the
        // first compatibility row leaves one of the two rows saved by alta.
        Gui.enEdt(() -> {
            ((JButton) campo("btnModificar")).doClick();
            assertEquals("ACTUALIZAR", ((JButton) campo("btnGuardar")).getText());
            assertFalse(((JTextField) campo("txtStock")).isEnabled());
            ((JTextField) campo("txtDescripcion")).setText("CORREA DE DISTRIBUCION");
            ((JTable) campo("tabla")).setRowSelectionInterval(0, 0);
            ((JButton) Gui.campo(f, "btnquitar1")).doClick();
        });
        Gui.lanzar(() -> ((JButton) campo("btnGuardar")).doClick());
        assertEquals("Modificado correctamente!", Gui.mensaje());
        assertEquals("CORREA DE DISTRIBUCION", consulta("select prr_descripcion from productos_repuesto where prr_cod = " + cod));
        // One of the two compatibilities was removed, so one row remains for this item.
        assertEquals("1", consulta("select count(*) from repuesto_compatibilidad where rc_idrepuesto = " + cod));

        leerCodigo("MODI-1");
        // Cancel must clear the form and return it to new-item mode with an empty compatibility
        // table.
        Gui.enEdt(() -> ((JButton) campo("btnCancelar")).doClick());
        assertEquals("", texto("txtCodigoBarra"));
        assertEquals("", texto("txtDescripcion"));
        assertTrue(((JButton) campo("btnGuardar")).isEnabled());
        assertFalse(((JButton) campo("btnModificar")).isEnabled());
        assertEquals(0, ((JTable) campo("tabla")).getRowCount());
        cerrar(f);
    }

    @Test
    void anadirEligeMarcaModeloYAnioYQuitarBorraLaFila() {
        AdministrarProductosRepuesto f = abrir();
        // btnAñadir opens the Form_Modelos picker, so the click goes through Gui.lanzar and the
        // picker is awaited.
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "btnAñadir")).doClick());
        Form_Modelos modelos = Gui.esperarVentana(Form_Modelos.class, d -> true);
        Gui.enEdt(() -> {
            ((JComboBox<?>) Gui.campo(modelos, "cmbMarca")).setSelectedItem("NISSAN");
            ((JComboBox<?>) Gui.campo(modelos, "cmbModelo")).setSelectedItem("FRONTIER");
            ((JComboBox<?>) Gui.campo(modelos, "cmbAnio")).setSelectedItem("2018");
            // The first AGREGAR adds the chosen brand, model and year. The second changes only the
            // brand, so the model and year repeat. ACEPTAR then closes the picker.
            boton(modelos.getContentPane(), "AGREGAR").doClick();
            ((JComboBox<?>) Gui.campo(modelos, "cmbMarca")).setSelectedItem("TOYOTA");
            boton(modelos.getContentPane(), "AGREGAR").doClick();
            boton(modelos.getContentPane(), "ACEPTAR").doClick();
        });
        assertFalse(modelos.isDisplayable());
        JTable tabla = campo("tabla");
        assertEquals(2, tabla.getRowCount());
        assertEquals("TOYOTA FRONTIER 2018", tabla.getValueAt(1, 0) + " " + tabla.getValueAt(1, 1) + " " + tabla.getValueAt(1, 2));

        // With no row selected, quitar only warns and removes nothing.
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "btnquitar1")).doClick());
        assertEquals("Selecciona una fila para eliminar.", Gui.mensaje());
        Gui.enEdt(() -> {
            // Removing row 0 drops the first brand, so the second brand moves up to row 0.
            tabla.setRowSelectionInterval(0, 0);
            ((JButton) Gui.campo(f, "btnquitar1")).doClick();
        });
        assertEquals(1, tabla.getRowCount());
        assertEquals("TOYOTA", tabla.getValueAt(0, 0));
        cerrar(f);
    }

    @Test
    void laImagenElegidaConUnClickSeVeSeSubeYSeDescarga() throws Exception {
        AdministrarProductosRepuesto f = abrir();
        JLabel zona = Gui.campo(f, "label");
        JLabel imagen = campo("lblImagen");
        // A single MOUSE_CLICKED on the drop label should open a file chooser in a dialog. That is
        // why the click goes through Gui.lanzar and the test waits for a JDialog holding a
        // JFileChooser.
        Gui.lanzar(() -> zona.dispatchEvent(new MouseEvent(zona, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
        JDialog dialogo = Gui.esperarVentana(JDialog.class, d -> Gui.buscar(d, JFileChooser.class) != null);
        Gui.enEdt(() -> {
            JFileChooser selector = Gui.buscar(dialogo, JFileChooser.class);
            selector.setSelectedFile(foto);
            // approveSelection acts like pressing the chooser's accept button.
            selector.approveSelection();
        });
        // The fixed 300 ms pause gives the label time to show the file name and the preview.
        Gui.esperar(300);
        assertEquals("Archivo listo: foto.png", zona.getText());
        assertNotNull(imagen.getIcon());

        int cod = Integer.parseInt(texto("txtCodigo"));
        // The upload uses the code proposed in txtCodigo, which the download below reads back.
        Gui.enEdt(() -> ((JButton) Gui.campo(f, "btnSubirArchivo")).doClick());
        assertEquals("Imagen subida correctamente", zona.getText());
        assertArrayEquals(Files.readAllBytes(foto.toPath()), descargar(cod));
        Gui.enEdt(() -> {
            // Clearing the icon first proves that btnDescargar itself reloads the image from the
            // server.
            imagen.setIcon(null);
            ((JButton) Gui.campo(f, "btnDescargar")).doClick();
        });
        assertNotNull(imagen.getIcon());
        cerrar(f);
    }

    @Test
    void imprimirBarraHaceUnaEtiquetaPdfConElCodigoDibujadoPorCopia() throws Exception {
        // The label PDF goes to a fixed path. Deleting the file first keeps an old PDF from
        // passing the checks.
        File pdf = new File("c:/REPORTES/codbarra.pdf");
        pdf.delete();
        AdministrarProductosRepuesto f = abrir();
        // A spin value of 3 asks for three copies, which are checked as three pages below.
        Gui.enEdt(() -> {
            ((JTextField) campo("txtCodigoBarra")).setText("7791234567890");
            ((JTextField) campo("txtDescripcion")).setText("AMORTIGUADOR TRASERO");
            ((JTextField) campo("txtVenta1")).setText("120.000,00");
            ((JSpinField) Gui.campo(f, "jSpinField1")).setValue(3);
            ((JButton) Gui.campo(f, "jButton1")).doClick();
        });
        PdfReader lector = new PdfReader(pdf.getPath());
        assertEquals(3, lector.getNumberOfPages());
        // The third page is the one read, so the label and its barcode must be drawn on every
        // copy, not only on the first.
        assertEquals(170, Math.round(lector.getPageSize(3).getWidth()));
        String texto = PdfTextExtractor.getTextFromPage(lector, 3);
        assertTrue(texto.contains("AMORTIGUADOR TRASERO") && texto.contains("7791234567890") && texto.contains("120.000,00"), texto);
        PdfDictionary recursos = lector.getPageN(3).getAsDict(PdfName.RESOURCES);
        // An XObject in the page resources shows the bars are drawn as a graphic object, not only
        // written as text.
        assertNotNull(recursos.getAsDict(PdfName.XOBJECT), "las barras van dibujadas en la etiqueta");
        lector.close();
        cerrar(f);
    }

    /**
     * Set by mantenimiento once the button's click returns. salir waits for it as the sign that
     * the catalog has reloaded its combo.
     */
    private static final AtomicBoolean recargado = new AtomicBoolean();

    /** Abre el dialogo de mantenimiento con su boton del catalogo y devuelve el dialogo. */
    private static FormAdministrarTabla mantenimiento(AdministrarProductosRepuesto f, String boton) {
        // Reset before each opening, so a flag left by the previous dialog cannot end the wait in
        // salir early.
        recargado.set(false);
        Gui.lanzar(() -> {
            ((JButton) Gui.campo(f, boton)).doClick();
            recargado.set(true);
        });
        return Gui.esperarVentana(FormAdministrarTabla.class, d -> true);
    }

    /** Sale del mantenimiento y espera a que el catalogo recargue su combo. */
    private static void salir(FormAdministrarTabla d) {
        Gui.enEdt(() -> boton(d.getContentPane(), "SALIR").doClick());
        // Polls up to 100 times every 50 ms, about five seconds, then fails if the flag never
        // came.
        for (int i = 0; i < 100 && !recargado.get(); i++) {
            Gui.esperar(50);
        }
        assertTrue(recargado.get());
    }

    private static void escribir(FormAdministrarTabla d, String texto, String accion) {
        Gui.enEdt(() -> {
            ((JTextField) Gui.campo(d, "txtDescripcion")).setText(texto);
            // AGREGAR and MODIFICAR both use the same txtDescripcion field; only the clicked
            // button differs.
            boton(d.getContentPane(), accion).doClick();
        });
    }

    private static void elegirUltima(FormAdministrarTabla d) {
        Gui.enEdt(() -> {
            JTable grilla = Gui.campo(d, "grilla");
            // The new row is taken to be the last one in the grid, so the row just added is the
            // one modified or deleted.
            grilla.setRowSelectionInterval(grilla.getRowCount() - 1, grilla.getRowCount() - 1);
        });
    }

    private static boolean enCombo(String combo, String texto) {
        JComboBox<?> c = campo(combo);
        for (int i = 0; i < c.getItemCount(); i++) {
            // Matches on a prefix of toString, because some combo items carry extra text after the
            // description, as in FRENOS-2.
            if (c.getItemAt(i).toString().startsWith(texto)) {
                return true;
            }
        }
        return false;
    }

    @Test
    void cadaBotonMasAgregaYModificaFilasQueSeVenEnSuCombo() {
        AdministrarProductosRepuesto f = abrir();
        // Each pair is a + button and the catalog combo it maintains.
        String[][] casos = {{"jButton2", "cmbUbicacion"}, {"jButton3", "cmbProveedor"}, {"jButton4", "jClocalizacion"},
            {"jButton6", "cmbColor"}, {"jButton7", "cmbCategoria"}};
        for (String[] caso : casos) {
            FormAdministrarTabla d = mantenimiento(f, caso[0]);
            escribir(d, "nuevo", "AGREGAR");
            elegirUltima(d);
            // The description is typed in lowercase, but the combo must show it uppercased, for
            // example CAMBIADO CMBCOLOR. No item may still start with NUEVO.
            escribir(d, "cambiado " + caso[1], "MODIFICAR");
            salir(d);
            assertTrue(enCombo(caso[1], "CAMBIADO " + caso[1].toUpperCase()), caso[1]);
            assertFalse(enCombo(caso[1], "NUEVO"), caso[1]);
        }
        cerrar(f);
    }

    @Test
    void borrarQuitaLaFilaDelCombo() throws Exception {
        AdministrarProductosRepuesto f = abrir();
        for (String[] caso : new String[][]{{"jButton7", "cmbCategoria", "ACEITES"}, {"jButton6", "cmbColor", "ROJO"}}) {
            FormAdministrarTabla d = mantenimiento(f, caso[0]);
            escribir(d, caso[2], "AGREGAR");
            elegirUltima(d);
            // BORRAR asks for confirmation first, so it runs through Gui.lanzar and the prompt
            // text is checked.
            Gui.lanzar(() -> boton(d.getContentPane(), "BORRAR").doClick());
            assertEquals("¿Borrar " + caso[2] + "?", Gui.mensaje());
            salir(d);
            assertFalse(enCombo(caso[1], caso[2]), caso[1]);
        }
        // A deleted category is only marked with cr_borrado, while a deleted color leaves no row
        // at all.
        assertEquals("1", consulta("select count(*) from categoria_repuesto where cr_descripcion = 'ACEITES' and cr_borrado = 1"));
        assertNull(consulta("select co_cod from color where co_descripcion = 'ROJO'"));
        cerrar(f);
    }

    @Test
    void elBuscadorEncuentraPorPalabrasYPasaElRepuestoElegido() throws Exception {
        // The product is inserted straight into the table with the next free prr_cod, without
        // going through the catalog form.
        ejecutar("insert into productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_venta1)"
                + " select coalesce(max(prr_cod), 0) + 1, 'NGK-77', 'BUJIA IRIDIUM NGK', 25000 from productos_repuesto");
        AdministrarProductosRepuesto f = abrir();
        Gui.lanzar(() -> ((JButton) Gui.campo(f, "jButton5")).doClick());
        FormBuscadorProRepuesto buscador = Gui.esperarVentana(FormBuscadorProRepuesto.class, d -> true);
        JTable tabla = Gui.campo(buscador, "tabla");
        Gui.enEdt(() -> {
            JTextField buscar = Gui.campo(buscador, "txtBuscar");
            // Lowercase words in reverse order must still match the stored description. The
            // KEY_RELEASED event is what the test relies on to run the search, because setText
            // sends no key event.
            buscar.setText("iridium bujia");
            buscar.dispatchEvent(new KeyEvent(buscar, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
        });
        assertEquals(1, tabla.getRowCount());
        // Column 3 shows the price with dots for thousands and a comma for decimals.
        assertEquals("25.000,00", tabla.getValueAt(0, 3));
        Gui.enEdt(() -> {
            tabla.setRowSelectionInterval(0, 0);
            // Enter on the selected row must close the search dialog and load that item into the
            // catalog in read-only mode.
            tabla.dispatchEvent(new KeyEvent(tabla, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
        assertFalse(buscador.isDisplayable());
        assertEquals("NGK-77", texto("txtCodigoBarra"));
        assertEquals("BUJIA IRIDIUM NGK", texto("txtDescripcion"));
        assertTrue(((JButton) campo("btnModificar")).isEnabled());
        cerrar(f);
    }
}
