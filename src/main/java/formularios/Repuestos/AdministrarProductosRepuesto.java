/*
 * Swing dialog for creating and editing spare-part product records. A barcode lookup fills the
 * form from DAOProductos_repuesto, the compatibility lookups and the sales summary. Saving writes
 * the product and its marca/modelo/año compatibility rows on one JDBC connection with a single
 * commit. Images are sent separately as an HTTP multipart POST to a host read from host.txt, and
 * fetched back by GET into lblImagen. Nearly all components, and the table model modelo2, are
 * static, so the static helpers always act on the dialog built most recently. btnGuardar's caption
 * carries the mode: 'F5 GUARDAR' inserts and 'ACTUALIZAR' updates.
 */
package formularios.Repuestos;

import Controler.DAOLocalizacion_Repuesto;
import Controler.DAOPanControl;
import Controler.DAOProductos_repuesto;
import Controler.DAOProveedor_respuesto;
import Controler.DAORepuesto_compatibilidad;
import Controler.DAOUbicacion_repuesto;

import Model.Localizacion_repuestoVO;
import Model.PanControlVO;
import Model.Productos_repuestoVO;
import Model.Proveedor_respuestoVO;
import Model.Repuesto_compatibilidadVO;
import Model.Ubicacion_repuestoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.RepCodbarra;
import Util.utGen;

import View.ABMColor;

import com.toedter.components.JSpinField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * Implements InterfaceSeguridad only through Login, which keeps the numeric user code in the
 * static usuario. That value is stamped on saved records, passed to the maintenance dialogs and
 * checked by modificar.
 */
public class AdministrarProductosRepuesto extends JDialog implements InterfaceSeguridad{

    /**
     * Order matters here. initComponents must create the components before tabPopular2 binds
     * modelo2 and the addItem calls fill the combos from the database. Each addItem call gets code
     * 0, so each combo starts on its placeholder, or on the first colour for cmbColor. setBounds
     * runs last and replaces the fixed size set in initComponents with the screen's usable area.
     */
    public AdministrarProductosRepuesto(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular2();
        codigoProducto="";
        addItemUbicacion(0);
        addItemProveedor(0);
        addItemlocalizacion(0);
        addItemColor(0);
        addItemCategoria(0);
        setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
    }
    /**
     * Barcode to load when the window opens. formWindowOpened passes it to pasarID only when it is
     * not empty, so set it with setCodigoProducto after construction and before the dialog is
     * shown.
     */
    private String codigoProducto = "";
    /**
     * Image chosen by drag-and-drop on label or through the file chooser. Saving and SUBIR IMAGEN
     * upload it only when it is non-null, and iniciar does not reset it.
     */
    private File imagenFile;
      public String getCodigoProducto() {
        return codigoProducto;
    }

    public void setCodigoProducto(String codigoProducto) {
        this.codigoProducto = codigoProducto;
    }
    
    /**
     * Static entry point that loads a product by barcode into the static components. It writes the
     * barcode into txtCodigoBarra, normalises it and asks DAOProductos_repuesto for the record. A
     * prr_cod of 0 is treated as not found, which switches the form to add mode and keeps the
     * typed barcode. Otherwise every field, combo, the compatibility table, the image and the
     * sales summary are filled, and editing stays locked until MODIFICAR is pressed.
     * txtCodigoBarraKeyPressed repeats the same steps when Enter is pressed.
     */
    static void pasarID(String codigo) {
    // Limpiar imagen anterior
    lblImagen.setIcon(null);
    txtCodigoBarra.setText(codigo);
    
    // Buscar producto
    String buscar = txtCodigoBarra.getText().trim().toUpperCase();
    // The text is uppercased and every apostrophe is turned into a dash before the lookup, so
    // ab'12 is searched as AB-12. The normalised text is written back into the field only when a
    // product is found.
    buscar = buscar.replaceAll("'", "-");
    Productos_repuestoVO producto = new Productos_repuestoVO();
    producto = DAOProductos_repuesto.buscaProductos_repuesto(buscar);

    // Not found: the value fields become editable, MODIFICAR is disabled, and iniciarAgregar
    // clears the values and proposes max()+1 as the internal number. Colour, category, tipo,
    // estante and the compatibility rows keep whatever they held before.
    if (producto.getPrr_cod() == 0) {
        // Producto no encontrado
        setEnable(true);
        btnModificar.setEnabled(false);
        iniciarAgregar();
    } else {
        // Producto encontrado - cargar datos básicos
        txtCodigoBarra.setText(buscar);
        // Found: the inputs are locked and only MODIFICAR is enabled. With btnGuardar disabled,
        // neither a click nor F5 can save the loaded record again as a new product.
        setEnable(false);
        btnModificar.setEnabled(true);
        btnGuardar.setEnabled(false);
        txtCodigo.setText(producto.getPrr_cod() + "");
        txtDescripcion.setText(producto.getPrr_descripcion());
        txtStock.setText(ut.cambDecimal(producto.getPrr_stock()));
        txtStockminimo.setText(ut.cambDecimal(producto.getPrr_stockminimo()));
        txtCompra.setText(ut.cambDecimal(producto.getPrr_compra()));
        txtVenta1.setText(ut.cambDecimal(producto.getPrr_venta1()));
        txtVenta2.setText(ut.cambDecimal(producto.getPrr_venta2()));
        txtVenta3.setText(ut.cambDecimal(producto.getPrr_venta3()));
        // Combos backed by lookup lists are rebuilt with the stored id so the matching entry is
        // selected. Estado and tipo are restored with setSelectedIndex because cargarDatos saves
        // them as positions in their fixed lists.
        addItemUbicacion(producto.getPrr_ubicacion());
        addItemProveedor(producto.getPrr_proveedor());
        txtObservacion.setText(producto.getPrr_observacion());
        cmbEstado.setSelectedIndex(producto.getPrr_estado());
        jctipo.setSelectedIndex(producto.getPrr_tipo());  
        addItemlocalizacion(producto.getPrr_localizacion());
        txtoriginal.setText(producto.getPrr_cod_original());
        txtTipoVehiculo.setText(producto.getPrr_tipo_vehiculo());
        txtSubTipo.setText(producto.getPrr_subtipo_vehiculo());
        txtAplicacion.setText(producto.getPrr_aplicacion());
        addItemColor(producto.getPrr_color());
        txtSerie.setText(producto.getPrr_nro_serie());
        txtOrigen.setText(producto.getPrr_origen());
        txtChasis.setText(producto.getPrr_chasis());
        addItemCategoria(producto.getPrr_categoria());
        // Cargar imagen
        cargarImagen(Integer.parseInt(txtCodigo.getText().trim()));
        // Cargar marcas/modelos compatibles
        List<String> descripciones = DAORepuesto_compatibilidad.obtenerDescripciones(Integer.parseInt(txtCodigo.getText()));
        // The DAO returns the compatibility data as one flat list of marca, modelo, año triples.
        // The table is cleared, then refilled with one row per complete triple. With 7 entries,
        // rows start at indexes 0 and 3, and the lone entry at 6 is dropped because 6+2 is not
        // below 7.
        modelo2.setRowCount(0);
        for (int i = 0; i < descripciones.size(); i += 3) {
            // Verificar que hay suficientes elementos para agregar una fila completa
            if (i + 2 < descripciones.size()) {
                modelo2.addRow(new Object[]{
                    descripciones.get(i).trim(),
                    descripciones.get(i + 1).trim(),
                    descripciones.get(i + 2).trim()
                });
            }
        }

        // Cargar datos de venta
        try {
            // In the sales summary, element 0 goes to the last-date field and element 1 to the
            // average field. A null or empty list blanks both fields, and any exception is only
            // printed.
            List<String> datosVentas = DAORepuesto_compatibilidad.obtenerVenta(Integer.parseInt(txtCodigo.getText()));
            if (datosVentas != null && !datosVentas.isEmpty()) {
                txtUltimaFecha.setText(datosVentas.get(0).trim());
                txtVentaPromedio.setText(datosVentas.get(1).trim());
            } else {
                txtUltimaFecha.setText("");
                txtVentaPromedio.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    }

    /**
     * Rebuilds cmbUbicacion with a 'SELECCIONA' string at index 0, then every Ubicacion_repuestoVO
     * in DAO order. The entry whose getUbr_id equals codigo is selected at its list position plus
     * one, to skip the placeholder. For ids 5, 7, 9 and codigo 7, the loop records i=1 and index 2
     * is selected. No match, including codigo 0 when no id is 0, selects the placeholder. If ids
     * repeat, the last match wins.
     */
    public static void addItemUbicacion(int codigo) {
        cmbUbicacion.removeAllItems();
        cmbUbicacion.addItem("SELECCIONA");
        List<Ubicacion_repuestoVO> lista = DAOUbicacion_repuesto.listarUbicacion_repuesto();
        int mostrar = -1;
        for (int i = 0; i < lista.size(); i++) {
            Ubicacion_repuestoVO c = lista.get(i);
            if (codigo == c.getUbr_id()) {
                mostrar = i;
            }
            cmbUbicacion.addItem(c);
        }
        if (mostrar >= 0) {
            cmbUbicacion.setSelectedIndex(mostrar + 1);
        } else {
            cmbUbicacion.setSelectedIndex(0);
        }
    }

    /**
     * Same scheme for cmbProveedor, matching on getPrr_id. The placeholder is a String, so
     * cargarDatos' cast to Proveedor_respuestoVO fails and proveedor 0 is saved.
     */
    public static void addItemProveedor(int codigo) {
        cmbProveedor.removeAllItems();
        cmbProveedor.addItem("SELECCIONA");
        List<Proveedor_respuestoVO> lista = DAOProveedor_respuesto.listarProveedor_respuesto();
        int mostrar = -1;
        for (int i = 0; i < lista.size(); i++) {
            Proveedor_respuestoVO c = lista.get(i);
            if (codigo == c.getPrr_id()) {
                mostrar = i;
            }
            cmbProveedor.addItem(c);
        }
        if (mostrar >= 0) {
            cmbProveedor.setSelectedIndex(mostrar + 1);
        } else {
            cmbProveedor.setSelectedIndex(0);
        }
    }

    /**
     * Same scheme for jClocalizacion, matching Localizacion_repuestoVO on getLr_id. cargarDatos
     * turns the placeholder into localizacion 0 through the same failed cast.
     */
    public static void addItemlocalizacion(int codigo) {
        jClocalizacion.removeAllItems();
        jClocalizacion.addItem("SELECCIONA");
        List<Localizacion_repuestoVO> lista = DAOLocalizacion_Repuesto.listarUbicacion_repuesto();
        int mostrar = -1;
        for (int i = 0; i < lista.size(); i++) {
            Localizacion_repuestoVO c = lista.get(i);
            if (codigo == c.getLr_id()) {
                mostrar = i;
            }
            jClocalizacion.addItem(c);
        }
        if (mostrar >= 0) {
            jClocalizacion.setSelectedIndex(mostrar + 1);
        } else {
            jClocalizacion.setSelectedIndex(0);
        }
    }

    /**
     * Creates every component, sets its fixed properties and wires each listener to a handler
     * method below. Two GroupLayouts then position everything. Most component fields are static,
     * so each call replaces the components that any earlier instance was using.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        txtCodigo = new JTextField();
        jLabel3 = new JLabel();
        txtCodigoBarra = new JTextField();
        jLabel4 = new JLabel();
        txtDescripcion = new JTextField();
        jLabel5 = new JLabel();
        txtStock = new JTextField();
        jLabel6 = new JLabel();
        txtStockminimo = new JTextField();
        jLabel7 = new JLabel();
        txtCompra = new JTextField();
        jLabel8 = new JLabel();
        txtVenta1 = new JTextField();
        jLabel9 = new JLabel();
        txtVenta2 = new JTextField();
        btnSalir = new JButton();
        btnGuardar = new JButton();
        btnModificar = new JButton();
        btnCancelar = new JButton();
        jButton5 = new JButton();
        jButton1 = new JButton();
        jSpinField1 = new JSpinField();
        cmbUbicacion = new JComboBox<>();
        jLabel10 = new JLabel();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jLabel11 = new JLabel();
        cmbProveedor = new JComboBox<>();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        cmbEstado = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        txtObservacion = new JTextArea();
        jLabel14 = new JLabel();
        txtVenta3 = new JTextField();
        jLabel15 = new JLabel();
        jctipo = new JComboBox<>();
        jLabel16 = new JLabel();
        jButton4 = new JButton();
        jClocalizacion = new JComboBox<>();
        jLabel17 = new JLabel();
        txtoriginal = new JTextField();
        label = new JLabel();
        btnSubirArchivo = new JButton();
        btnDescargar = new JButton();
        lblImagen = new JLabel();
        jLabel18 = new JLabel();
        txtTipoVehiculo = new JTextField();
        jLabel19 = new JLabel();
        txtSubTipo = new JTextField();
        jLabel20 = new JLabel();
        txtAplicacion = new JTextField();
        jLabel21 = new JLabel();
        txtSerie = new JTextField();
        jLabel22 = new JLabel();
        txtOrigen = new JTextField();
        jLabel23 = new JLabel();
        txtUltimaFecha = new JTextField();
        jLabel24 = new JLabel();
        cmbColor = new JComboBox<>();
        jPanel1 = new JPanel();
        jScrollPane2 = new JScrollPane();
        tabla = new JTable();
        jLabel25 = new JLabel();
        btnAñadir = new JButton();
        btnquitar1 = new JButton();
        txtChasis = new JTextField();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        txtVentaPromedio = new JTextField();
        jButton6 = new JButton();
        cmbCategoria = new JComboBox<>();
        jLabel28 = new JLabel();
        jButton7 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The first iniciar and the optional pasarID run from windowOpened, not from the
        // constructor, so a codigoProducto set after construction is still loaded.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Key presses on the dialog itself go to botonGen, so the F-key shortcuts also work when
        // the dialog has focus.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jLabel1.setFont(new Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new Color(0, 0, 204));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("INVENTARIO INICIAL - CARGA DE REPUESTOS");

        jLabel2.setText("NRO INTERNO:");

        txtCodigo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtCodigo.setHorizontalAlignment(SwingConstants.CENTER);
        txtCodigo.setDisabledTextColor(new Color(0, 0, 0));
        // txtCodigo is never editable. It shows either the max()+1 proposal or the loaded prr_cod.
        // Saving, cargarCompatibles, image upload and download all parse it as an int.
        txtCodigo.setEnabled(false);

        jLabel3.setText("CÓDIGO DE BARRA:");

        // A locked barcode is drawn in green because it uses the disabled text colour set here.
        txtCodigoBarra.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        txtCodigoBarra.setDisabledTextColor(new Color(0, 102, 0));
        // The barcode gets three handlers: losing focus uppercases the whole text, which covers
        // pasted input; keyTyped uppercases each typed character; keyPressed runs the lookup on
        // Enter.
        txtCodigoBarra.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                txtCodigoBarraFocusLost(evt);
            }
        });
        txtCodigoBarra.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtCodigoBarraKeyPressed(evt);
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                txtCodigoBarraKeyReleased(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                txtCodigoBarraKeyTyped(evt);
            }
        });

        jLabel4.setText("DESCRIPCIÓN:");

        txtDescripcion.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtDescripcion.setDisabledTextColor(new Color(0, 0, 0));
        // The value fields start disabled. setEnable switches them on when a barcode is not found
        // or MODIFICAR is pressed.
        txtDescripcion.setEnabled(false);
        txtDescripcion.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtDescripcionFocusGained(evt);
            }
        });
        txtDescripcion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });

        jLabel5.setText("STOCK:");

        txtStock.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtStock.setDisabledTextColor(new Color(0, 153, 0));
        txtStock.setEnabled(false);
        txtStock.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtStockFocusGained(evt);
            }
            @Override
            public void focusLost(FocusEvent evt) {
                txtStockFocusLost(evt);
            }
        });
        // Each numeric field uses the same three handlers. keyTyped filters characters through
        // ut.soloDecimales, keyReleased reformats the text with ut.mascaraDecimal, and focusLost
        // normalises the final value.
        txtStock.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtStockKeyPressed(evt);
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                txtStockKeyReleased(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                txtStockKeyTyped(evt);
            }
        });

        jLabel6.setText("STOCK MINIMO:");

        txtStockminimo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtStockminimo.setDisabledTextColor(new Color(0, 0, 0));
        txtStockminimo.setEnabled(false);
        txtStockminimo.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtStockminimoFocusGained(evt);
            }
            @Override
            public void focusLost(FocusEvent evt) {
                txtStockminimoFocusLost(evt);
            }
        });
        txtStockminimo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtStockminimoActionPerformed(evt);
            }
        });
        txtStockminimo.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtStockminimoKeyPressed(evt);
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                txtStockminimoKeyReleased(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                txtStockminimoKeyTyped(evt);
            }
        });

        jLabel7.setText("PRECIO COMPRA:");

        txtCompra.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtCompra.setDisabledTextColor(new Color(0, 0, 0));
        txtCompra.setEnabled(false);
        txtCompra.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtCompraFocusGained(evt);
            }
            @Override
            public void focusLost(FocusEvent evt) {
                txtCompraFocusLost(evt);
            }
        });
        txtCompra.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtCompraKeyPressed(evt);
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                txtCompraKeyReleased(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                txtCompraKeyTyped(evt);
            }
        });

        jLabel8.setText("P. DE VENTA 1 HVN:");

        txtVenta1.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtVenta1.setDisabledTextColor(new Color(0, 0, 0));
        txtVenta1.setEnabled(false);
        txtVenta1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtVenta1FocusGained(evt);
            }
            @Override
            public void focusLost(FocusEvent evt) {
                txtVenta1FocusLost(evt);
            }
        });
        txtVenta1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtVenta1KeyPressed(evt);
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                txtVenta1KeyReleased(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                txtVenta1KeyTyped(evt);
            }
        });

        jLabel9.setText("UBICACION:");

        txtVenta2.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtVenta2.setDisabledTextColor(new Color(0, 0, 0));
        txtVenta2.setEnabled(false);
        txtVenta2.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtVenta2FocusGained(evt);
            }
            @Override
            public void focusLost(FocusEvent evt) {
                txtVenta2FocusLost(evt);
            }
        });
        txtVenta2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtVenta2KeyPressed(evt);
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                txtVenta2KeyReleased(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                txtVenta2KeyTyped(evt);
            }
        });

        // Button icons are loaded from /graficos on the classpath. A missing resource makes
        // getResource return null, and the ImageIcon constructor then throws, so the dialog cannot
        // be built.
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });

        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        // The caption shows the F5 shortcut and also acts as the save-mode flag.
        // btnGuardarActionPerformed compares it verbatim with 'F5 GUARDAR'.
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });

        btnModificar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save-as.png"))); // NOI18N
        btnModificar.setText("F6 MODIFICAR");
        btnModificar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnModificarActionPerformed(evt);
            }
        });
        btnModificar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnModificarKeyPressed(evt);
            }
        });

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });

        jButton5.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton5.setText("BUSCAR");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        jButton1.setText("IMP. BARRA");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // Number of barcode labels jButton1 prints; starts at one.
        jSpinField1.setValue(1);

        cmbUbicacion.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                cmbUbicacionFocusLost(evt);
            }
        });
        cmbUbicacion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbUbicacionKeyPressed(evt);
            }
        });

        jLabel10.setText("PRECIO DE VENTA 2:");

        jButton2.setIcon(new ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setIcon(new ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jLabel11.setText("PROVEEDOR:");

        cmbProveedor.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                cmbProveedorFocusLost(evt);
            }
        });
        cmbProveedor.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbProveedorKeyPressed(evt);
            }
        });

        jLabel12.setText("ESTADO:");

        jLabel13.setText("OBSERVACION:");

        // Estado is stored as the selected position: 1 NUEVO, 2 USADO, 3 AVERIADO. Index 0 is
        // rejected by valido. Reordering or inserting entries changes the meaning of values
        // already saved.
        cmbEstado.setModel(new DefaultComboBoxModel<>(new String[] { "--SELECCIONAR--", "NUEVO", "USADO", "AVERIADO" }));
        cmbEstado.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbEstadoKeyPressed(evt);
            }
        });

        txtObservacion.setColumns(20);
        txtObservacion.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtObservacion.setRows(1);
        txtObservacion.setTabSize(1);
        txtObservacion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtObservacionKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(txtObservacion);

        jLabel14.setText("PRECIO DE VENTA 3:");

        txtVenta3.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtVenta3.setDisabledTextColor(new Color(0, 0, 0));
        txtVenta3.setEnabled(false);
        txtVenta3.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtVenta3FocusGained(evt);
            }
            @Override
            public void focusLost(FocusEvent evt) {
                txtVenta3FocusLost(evt);
            }
        });
        txtVenta3.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtVenta3KeyPressed(evt);
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                txtVenta3KeyReleased(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                txtVenta3KeyTyped(evt);
            }
        });

        jLabel15.setText("TIPO:");

        // Tipo is also saved as its position. It is 0 when left on --SELECCIONAR--, and valido
        // accepts that.
        jctipo.setModel(new DefaultComboBoxModel<>(new String[] { "--SELECCIONAR--", "REP. JAPON", "REP. SCANIA" }));
        jctipo.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jctipoKeyPressed(evt);
            }
        });

        jLabel16.setText("ESTANTE:");

        jButton4.setIcon(new ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jClocalizacion.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jClocalizacionFocusLost(evt);
            }
        });
        jClocalizacion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jClocalizacionKeyPressed(evt);
            }
        });

        jLabel17.setText("CODIGO ORIGINAL:");

        txtoriginal.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtoriginal.setDisabledTextColor(new Color(0, 0, 0));
        txtoriginal.setEnabled(false);
        txtoriginal.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtoriginalFocusGained(evt);
            }
        });
        txtoriginal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtoriginalActionPerformed(evt);
            }
        });
        txtoriginal.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtoriginalKeyPressed(evt);
            }
        });

        // label is both the click target for the file chooser and, through the DropTarget set up
        // at the end of initComponents, the drop zone. Its text reports the chosen file and the
        // upload result.
        label.setBackground(new Color(204, 204, 204));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setText("<html>Arrastra y suelta una imagen aquí<br>o haz click aquí</html>");
        label.setBorder(BorderFactory.createEtchedBorder());
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                labelMouseClicked(evt);
            }
        });

        btnSubirArchivo.setText("SUBIR IMAGEN");
        btnSubirArchivo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSubirArchivoActionPerformed(evt);
            }
        });

        btnDescargar.setIcon(new ImageIcon(getClass().getResource("/graficos/carga_doc.png"))); // NOI18N
        btnDescargar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDescargarActionPerformed(evt);
            }
        });

        // lblImagen only displays previews and downloaded images. Each image is scaled to
        // lblImagen's size at the moment the image arrives.
        lblImagen.setHorizontalAlignment(SwingConstants.CENTER);
        lblImagen.setBorder(BorderFactory.createEtchedBorder());

        jLabel18.setText("TIPO DE VEHICULO");

        jLabel19.setText("SUBTIPO");

        jLabel20.setText("APLICACION");

        jLabel21.setText("NRO°  DE SERIE");

        jLabel22.setText("ORIGEN");

        jLabel23.setText("ULTIMA FECHA");

        // Last sale date and average sale are read-only and are filled only from obtenerVenta.
        txtUltimaFecha.setEditable(false);

        jLabel24.setText("COLOR");

        cmbColor.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                cmbColorFocusGained(evt);
            }
        });
        cmbColor.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbColorKeyPressed(evt);
            }
        });

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        // Four-column placeholder model. tabPopular2 replaces it with modelo2 right after
        // initComponents returns.
        tabla.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String[] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane2.setViewportView(tabla);

        jLabel25.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel25.setText("MARCAS,MODELO COMPATIBLE");

        btnAñadir.setIcon(new ImageIcon(getClass().getResource("/graficos/add1.png"))); // NOI18N
        btnAñadir.setText("AÑADIR");
        btnAñadir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAñadirActionPerformed(evt);
            }
        });

        btnquitar1.setIcon(new ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnquitar1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnquitar1ActionPerformed(evt);
            }
        });

        // Panel holding the compatibility table with its AÑADIR and remove buttons above it.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel25, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(btnAñadir)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btnquitar1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 386, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel25)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(btnAñadir)
                    .addComponent(btnquitar1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        txtChasis.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtChasis.setDisabledTextColor(new Color(0, 0, 0));
        txtChasis.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtChasisFocusGained(evt);
            }
        });
        txtChasis.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtChasisActionPerformed(evt);
            }
        });
        txtChasis.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
        });

        jLabel26.setText("CHASIS");

        jLabel27.setText("VENTA PROMEDIO");

        txtVentaPromedio.setEditable(false);

        jButton6.setText("...");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        // Placeholder items; the constructor's addItemCategoria call replaces them with
        // 'description-id' strings.
        cmbCategoria.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabel28.setText("CATEGORIA");

        jButton7.setIcon(new ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        // Main horizontal layout: the title spans the top, then the barcode and value fields, the
        // lookup combos with their add buttons, the compatibility panel, the drop area, lblImagen
        // and the download button. The bottom row holds the sales summary, the observation area
        // and the four action buttons.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 1480, GroupLayout.PREFERRED_SIZE)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel27, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(txtVentaPromedio, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
                            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(jLabel23, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                                .addGap(3, 3, 3)
                                .addComponent(txtUltimaFecha, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 337, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(btnGuardar, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btnModificar, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btnCancelar, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cmbUbicacion, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cmbProveedor, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel18)
                                        .addGap(18, 18, 18)
                                        .addComponent(txtTipoVehiculo, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel19)
                                        .addGap(74, 74, 74)
                                        .addComponent(txtSubTipo, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                                        .addGap(24, 24, 24)
                                        .addComponent(txtAplicacion, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel24, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cmbColor, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(txtSerie, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                                        .addGap(3, 3, 3)
                                        .addComponent(txtOrigen, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)))
                                .addGap(10, 10, 10)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(txtoriginal, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(txtDescripcion, GroupLayout.PREFERRED_SIZE, 460, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(txtStock, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                        .addGap(20, 20, 20)
                                        .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(cmbEstado, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                    .addComponent(txtStockminimo, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(txtCompra, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(txtVenta1, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(txtVenta2, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                                                .addGap(20, 20, 20)
                                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                    .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(jLabel16)
                                                    .addComponent(jLabel26, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(txtVenta3, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(jLabel28, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                                        .addGap(10, 10, 10)
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                            .addComponent(jctipo, 0, 190, Short.MAX_VALUE)
                                            .addComponent(jClocalizacion, 0, 190, Short.MAX_VALUE)
                                            .addComponent(txtChasis, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE)
                                            .addComponent(cmbCategoria, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(layout.createSequentialGroup()
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(txtCodigoBarra, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(txtCodigo, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(jSpinField1, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)))))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(label, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(btnSubirArchivo, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE))))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(lblImagen, GroupLayout.PREFERRED_SIZE, 402, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btnDescargar))))
        );
        // The vertical groups mirror the horizontal ones. The product fields and the lookup block
        // stack beside the tall lblImagen, with the summary and action-button row below them.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lblImagen, GroupLayout.PREFERRED_SIZE, 560, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnDescargar)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGap(30, 30, 30)
                                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(label, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(btnSubirArchivo, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                                .addGap(13, 13, 13))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(txtCodigo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                .addGap(9, 9, 9)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(txtCodigoBarra, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(jSpinField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(7, 7, 7)
                                .addComponent(txtoriginal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(9, 9, 9)
                                .addComponent(txtDescripcion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(9, 9, 9)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(txtStock, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cmbEstado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(8, 8, 8)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(txtStockminimo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addGap(9, 9, 9)
                                                .addComponent(txtCompra, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addGap(9, 9, 9)
                                                .addComponent(txtVenta1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addGap(9, 9, 9)
                                                .addComponent(txtVenta2, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                .addGap(20, 20, 20)
                                                .addComponent(jLabel16, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                .addGap(10, 10, 10)
                                                .addComponent(jLabel26, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(jctipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(jClocalizacion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addGap(8, 8, 8)
                                                .addComponent(txtChasis, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(layout.createSequentialGroup()
                                                .addGap(50, 50, 50)
                                                .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(txtVenta3, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(layout.createSequentialGroup()
                                                .addGap(8, 8, 8)
                                                .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))))
                                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                            .addComponent(cmbCategoria, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(jLabel28, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(ComponentPlacement.RELATED)))))
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .addComponent(cmbUbicacion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGap(12, 12, 12)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .addComponent(cmbProveedor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGap(6, 6, 6)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(3, 3, 3)
                                    .addComponent(jLabel18))
                                .addComponent(txtTipoVehiculo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGap(12, 12, 12)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(6, 6, 6)
                                    .addComponent(jLabel19))
                                .addComponent(txtSubTipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGap(12, 12, 12)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(3, 3, 3)
                                    .addComponent(jLabel20))
                                .addComponent(txtAplicacion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGap(12, 12, 12)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(2, 2, 2)
                                    .addComponent(jLabel24))
                                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(cmbColor, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                            .addGap(11, 11, 11)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(3, 3, 3)
                                    .addComponent(jLabel21))
                                .addComponent(txtSerie, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGap(8, 8, 8)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addComponent(jLabel22))
                                .addComponent(txtOrigen, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addGap(14, 14, 14)
                            .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(8, 8, 8)
                            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel23)
                            .addComponent(txtUltimaFecha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel27, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtVentaPromedio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .addGap(28, 28, 28))
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(btnGuardar, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnModificar, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnCancelar, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(18, Short.MAX_VALUE))
        );

        // Configuración del DropTarget
        new DropTarget(label, new DropTargetListener() {
            // Accepting a copy on drag entry tells the drag source that a drop on label is
            // allowed.
            @Override
            public void dragEnter(DropTargetDragEvent dtde) {
                dtde.acceptDrag(DnDConstants.ACTION_COPY);
            }
            
            @Override
            public void dragOver(DropTargetDragEvent dtde) {}
            
            @Override
            public void dropActionChanged(DropTargetDragEvent dtde) {}
            
            @Override
            public void dragExit(DropTargetEvent dte) {}
            
            @Override
            public void drop(DropTargetDropEvent dtde) {
                try {
                    // acceptDrop has to be called before getTransferData. Only a Java file list is
                    // handled, and only its first file is kept, replacing any earlier choice.
                    dtde.acceptDrop(DnDConstants.ACTION_COPY);
                    Transferable transferable = dtde.getTransferable();
                    
                    if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                        @SuppressWarnings("unchecked")
                        List<File> files = (List<File>) transferable.getTransferData(DataFlavor.javaFileListFlavor);
                        if (!files.isEmpty()) {
                            imagenFile = files.get(0);
                            label.setText("Archivo listo: " + imagenFile.getName());
                            
                            // Mostrar vista previa
                            ImageIcon icono = new ImageIcon(imagenFile.getAbsolutePath());
                            // The preview is stretched to lblImagen's current width and height, so
                            // the aspect ratio is not kept. Any failure while dropping is printed
                            // and shown in label's text.
                            Image imagen = icono.getImage().getScaledInstance(
                                lblImagen.getWidth(), 
                                lblImagen.getHeight(), 
                                Image.SCALE_SMOOTH);
                            lblImagen.setIcon(new ImageIcon(imagen));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    label.setText("Error al soltar el archivo");
                }
            }
        });
        // This size holds only until the constructor's setBounds call replaces it.
        setSize(new Dimension(1394, 724));
        setLocationRelativeTo(null);
    }
     private void btnSalirActionPerformed(ActionEvent evt) {                                         
        // Disposing closes only this window. Static state such as modelo2, usuario and cerrarPasar
        // keeps its values for the next dialog.
        dispose();
    }                                        

    private void btnCancelarActionPerformed(ActionEvent evt) {                                            
         // iniciar clears the form and restores the insert caption. GUARDAR is then re-enabled,
         // because loading a product had disabled it.
         iniciar();
         btnGuardar.setEnabled(true);
    }                                           

    private void formWindowOpened(WindowEvent evt) {                                  
        // The reset runs first, so a preloaded product overwrites the fresh state and is not
        // itself cleared.
        iniciar();
         if(!codigoProducto.equals("")){
              pasarID(codigoProducto);    
         }
    }                                 

    /**
     * Checks the required inputs in a fixed order and stops at the first failure, showing its
     * message and moving focus. The order is: barcode text, description text, a real
     * Ubicacion_repuestoVO in cmbUbicacion, estado past its placeholder, category past its
     * placeholder. A true result is the precondition cargarDatos relies on for the ubicación cast
     * and the category parse.
     */
    private boolean valido() {
        boolean volver = false;
        if (txtCodigoBarra.getText().length() > 0) {
            volver = true;
            if (txtDescripcion.getText().length() > 0) {
                volver = true;
              try {
                  // The cast is the test itself. The 'SELECCIONA' placeholder, or text typed into
                  // the editable combo, is a String, so the cast throws ClassCastException and the
                  // error message is shown.
                  Ubicacion_repuestoVO ubicacion =(Ubicacion_repuestoVO) cmbUbicacion.getSelectedItem();
                  volver=true;
              } catch (Exception e) {
                  volver=false;
                  cmbUbicacion.requestFocus();
                  JOptionPane.showMessageDialog(null,"Ubicacion no pueder vacío");
                  return volver;
              }
             
                if (cmbEstado.getSelectedIndex() > 0) {
                    volver = true;
                    
                      // An index above 0 guarantees the selected category text has the '-id'
                      // suffix that cargarDatos splits off; the placeholder has none.
                      if (cmbCategoria.getSelectedIndex() > 0) {
                          volver = true;
                    } else {
                     volver = false;
                     JOptionPane.showMessageDialog(null, "Seleccionar una Categoria");
                     cmbCategoria.requestFocus();
                }  
                } else {
                    volver = false;
                    JOptionPane.showMessageDialog(null, "Seleccionar estado");
                    cmbEstado.requestFocus();
                }
                  
            } else {
                volver = false;
                JOptionPane.showMessageDialog(null, "Descripcion no pueder vacío");
                txtDescripcion.requestFocus();
            }
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Codigo Barra no pueder vacío");
            txtCodigoBarra.requestFocus();
        }

        return volver;
    }
   
    /**
     * Validates the form, then inserts or updates on one connection with auto-commit off, so the
     * product row and its compatibility rows commit or roll back together. A failed check shows
     * valido's own message followed by this general one. The finally block restores auto-commit,
     * closes the connection and always calls iniciar, so the form is cleared after both success
     * and failure.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
    if (!valido()) {
        JOptionPane.showMessageDialog(null, "Por favor, complete todos los campos correctamente.");
        return;
    }

    Connection conn = null;
    try {
        conn = Conexion.conectar();
        conn.setAutoCommit(false);
        Productos_repuestoVO productos_repuesto = new Productos_repuestoVO();
        // cargarDatos runs inside the try, so parse or cast failures from the form become a
        // reported, rolled-back error and do not escape the handler.
        cargarDatos(productos_repuesto);

        // The caption selects the path: 'F5 GUARDAR', set by iniciar and iniciarAgregar, inserts.
        // Any other caption, in practice ACTUALIZAR set by MODIFICAR, updates.
        if (btnGuardar.getText().equals("F5 GUARDAR")) {
            // Operación de INSERCIÓN
            int nuevoCodigo = DAOProductos_repuesto.max() + 1;
            // The new code is max()+1 read at save time, not the number iniciar displayed earlier.
            // The field is updated here because cargarCompatibles takes the product id from
            // txtCodigo.
            txtCodigo.setText(String.valueOf(nuevoCodigo));
            productos_repuesto.setPrr_cod(nuevoCodigo);

            if (!DAOProductos_repuesto.insert(productos_repuesto, conn)) {
                throw new Exception("Error al insertar el producto en la base de datos.");
            }

            // Cargar las compatibilidades
            cargarCompatibles(conn);
          // The upload goes to the HTTP server before the commit and outside the database
          // transaction. An IOException from it is caught below and rolls back the product, but a
          // rollback never removes an image that was already sent.
          if (imagenFile != null) {
                enviarImagen(imagenFile, nuevoCodigo);
                label.setText("Imagen subida correctamente");
            } else {
                label.setText("No hay archivo seleccionado");
            }
            conn.commit();
            JOptionPane.showMessageDialog(null, "Guardado correctamente!");
            // Only after the commit: if cerrarPasar was 1, it is overwritten with the new product
            // code and the dialog is disposed.
            if(cerrarPasar==1){
                cerrarPasar=productos_repuesto.getPrr_cod();
                dispose();
            }
        } else {
            // Operación de MODIFICACIÓN
            int codido= Integer.parseInt(txtCodigo.getText().trim());
            // An update keeps the internal number shown in txtCodigo, and cargarCompatibles reads
            // the same field.
            productos_repuesto.setPrr_cod(Integer.parseInt(txtCodigo.getText()));
            if (!DAOProductos_repuesto.modify(productos_repuesto, conn)) {
                throw new Exception("Error al modificar el producto en la base de datos.");
            }

            // Cargar las compatibilidades para modificación
            cargarCompatibles(conn);
            if (imagenFile != null) {
                enviarImagen(imagenFile, codido);
                label.setText("Imagen subida correctamente");
            } else {
                label.setText("No hay archivo seleccionado");
            }
            conn.commit(); // Confirmar todos los cambios en la base de datos
            JOptionPane.showMessageDialog(null, "Modificado correctamente!");
        }
    } catch (Exception ex) {
        ex.printStackTrace();
        JOptionPane.showMessageDialog(null, "Ocurrió un error: " + ex.getMessage());
        // Rollback discards the product and compatibility changes made on conn. A failure of the
        // rollback itself gets its own message.
        if (conn != null) {
            try {
                conn.rollback(); // Revertir cambios si ocurre un error
            } catch (SQLException e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error al revertir la transacción: " + e.getMessage());
            }
        }
    } finally {
        if (conn != null) {
            try {
                conn.setAutoCommit(true); // Restaurar autocommit
                conn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // This runs even after an error, so the form is cleared and the product has to be looked
        // up again before retrying.
        iniciar();
    }
}

/**
 * Rewrites the compatibility rows for the product whose number is in txtCodigo, on the caller's
 * transactional connection. It first calls modificarcompatibilidad for that id, then inserts one
 * row per table row. Each row's marca, modelo and año text is turned back into ids by the
 * RecuperarId lookups. A failure on any row shows its message and is rethrown as SQLException with
 * the zero-based row number, so btnGuardar rolls everything back. A non-integer txtCodigo throws
 * NumberFormatException, which propagates the same way.
 */
public void cargarCompatibles(Connection conn) throws SQLException, NumberFormatException {
    // Guard so the inserts never run on a missing or closed connection.
    if (conn == null || conn.isClosed()) {
        throw new SQLException("La conexión a la base de datos no es válida.");
    }

    int idProducto = Integer.parseInt(txtCodigo.getText().trim());
  
    // Modificar compatibilidad existente usando la conexión transaccional
    DAORepuesto_compatibilidad.modificarcompatibilidad(idProducto, conn);

    // Walks tabla's rows. tabla's model is modelo2 and no sorter is installed, so view rows and
    // model rows match. An empty table inserts nothing after the initial call.
    for (int i = 0; i < tabla.getRowCount(); i++) {
        try {
            int idMarca = DAORepuesto_compatibilidad.RecuperarIdMarca(tabla.getValueAt(i, 0).toString());
            int idModelo = DAORepuesto_compatibilidad.RecuperarIdModelo(tabla.getValueAt(i, 1).toString());
            int idAnio = DAORepuesto_compatibilidad.RecuperarIdAnio(tabla.getValueAt(i, 2).toString());

            Repuesto_compatibilidadVO respues = new Repuesto_compatibilidadVO();
            respues.setRc_idrepuesto(idProducto);
            respues.setRc_idmarca(idMarca);
            respues.setRc_idmodelo(idModelo);
            respues.setRc_id_anio(idAnio);

            // Insertar compatibilidad usando la misma conexión transaccional
            DAORepuesto_compatibilidad.insert(conn, respues);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            // Lanzar la excepción para revertir la transacción
            throw new SQLException("Error en la fila " + i + ": " + ex.getMessage());
        }
    }
}
/**
 * Copies the form into the given VO and returns it. Numeric fields go through ut.cambNumero. The
 * creation and modification user, date and machine are all filled on every save. Estado and tipo
 * are stored as combo positions. Colour and category are parsed from their 'description-id' item
 * text. Proveedor and localización fall back to 0 on the placeholder. Ubicación is cast with no
 * fallback, which relies on valido having passed.
 */
public Productos_repuestoVO cargarDatos(Productos_repuestoVO productos_repuesto) {

        productos_repuesto.setPrr_codigo(txtCodigoBarra.getText().trim());
        productos_repuesto.setPrr_descripcion(txtDescripcion.getText());
        productos_repuesto.setPrr_stock(ut.cambNumero(txtStock.getText()));
        productos_repuesto.setPrr_stockminimo(ut.cambNumero(txtStockminimo.getText()));
        productos_repuesto.setPrr_compra(ut.cambNumero(txtCompra.getText()));
        productos_repuesto.setPrr_venta1(ut.cambNumero(txtVenta1.getText()));
        productos_repuesto.setPrr_venta2(ut.cambNumero(txtVenta2.getText()));
        productos_repuesto.setPrr_venta3(ut.cambNumero(txtVenta3.getText()));
        productos_repuesto.setPrr_usuario(usuario);
        productos_repuesto.setPrr_fechaingreso(ut.fechaActual());
        productos_repuesto.setPrr_maquina(ut.nombrePC());
        productos_repuesto.setPrr_usuariomodificado(usuario);
        productos_repuesto.setPrr_fechamodificado(ut.fechaActual());
        productos_repuesto.setPrr_maquinamodificado(ut.nombrePC());
        productos_repuesto.setPrr_borrado(0);
        // Depósito comes from the static PanControlVO loaded once when the class is initialised.
        productos_repuesto.setPrr_deposito(conf.getPc_deposito());
        productos_repuesto.setPrr_observacion(txtObservacion.getText());
        productos_repuesto.setPrr_tipo(jctipo.getSelectedIndex());
        productos_repuesto.setPrr_cod_original(txtoriginal.getText());
        productos_repuesto.setPrr_tipo_vehiculo(txtTipoVehiculo.getText().trim());
        productos_repuesto.setPrr_subtipo_vehiculo(txtSubTipo.getText().trim());
        productos_repuesto.setPrr_aplicacion(txtAplicacion.getText().trim());

        // Obtener el color seleccionado del JComboBox (cmbColor)
        String[] catecolor = cmbColor.getSelectedItem().toString().trim().split("-");
        // The id is the last '-'-separated piece of the item text: 'ROJO-3' splits into ROJO and
        // 3, giving colour 3, and 'GRIS-PLATA-5' gives 5.
        int idColor = Integer.parseInt(catecolor[catecolor.length - 1]);

         // Seteamos el valor del color en el objeto productos_repuesto
        productos_repuesto.setPrr_color(idColor);

        // Continuar con otros datos
        productos_repuesto.setPrr_nro_serie(txtSerie.getText().trim());
        productos_repuesto.setPrr_origen(txtOrigen.getText().trim());
        productos_repuesto.setPrr_fechaultima(txtUltimaFecha.getText().trim());
        productos_repuesto.setPrr_chasis(txtChasis.getText().trim());
        
         // Obtener la categoría seleccionada del JComboBox (cmbCategoria)
        String[] catevalor = cmbCategoria.getSelectedItem().toString().trim().split("-");
        // Category uses the same parse: 'FILTROS-12' gives 12. The placeholder 'SELECCIONE
        // CATEGORIA' has no id piece, which is why valido requires an index above 0.
        int idCategoria = Integer.parseInt(catevalor[catevalor.length - 1]);
        productos_repuesto.setPrr_categoria(idCategoria);
        
        try {
            // A String placeholder fails this cast and proveedor 0 is saved instead. The
            // localización block below works the same way.
            Proveedor_respuestoVO proveedores = (Proveedor_respuestoVO) cmbProveedor.getSelectedItem();
            productos_repuesto.setPrr_proveedor(proveedores.getPrr_id());
        } catch (Exception e) {
            productos_repuesto.setPrr_proveedor(0);
        }
         try {
         Localizacion_repuestoVO localizacion = (Localizacion_repuestoVO) jClocalizacion.getSelectedItem();
         productos_repuesto.setPrr_localizacion(localizacion.getLr_id());
         } catch (Exception e) {
        productos_repuesto.setPrr_localizacion(0);
         } 
    productos_repuesto.setPrr_estado(cmbEstado.getSelectedIndex());
    Ubicacion_repuestoVO ubicacion = (Ubicacion_repuestoVO) cmbUbicacion.getSelectedItem();
    productos_repuesto.setPrr_ubicacion(ubicacion.getUbr_id());
    return productos_repuesto;
}

    /**
     * Unlocks the fields of a loaded product and changes btnGuardar's caption to ACTUALIZAR, which
     * selects the update path on save. modificar runs last, so its per-user decision on the stock
     * field overrides what setEnable just set.
     */
    private void btnModificarActionPerformed(ActionEvent evt) {                                             
        OPERACION = 1;
        setEnable(true);
        btnModificar.setEnabled(false);
        btnGuardar.setEnabled(true);
        btnGuardar.setText("ACTUALIZAR");
        OPERACION = 1;
        txtDescripcion.requestFocus();
        txtCodigoBarra.setEnabled(true);
        modificar();

    }                                            

    /**
     * Enter runs the same lookup and form fill as pasarID, using the text already typed instead of
     * a passed code. All keys, Enter included, then reach botonGen for the F-key shortcuts.
     */
    private void txtCodigoBarraKeyPressed(KeyEvent evt) {                                          
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
            
            lblImagen.setIcon(null);
            String buscar= txtCodigoBarra.getText().trim().toUpperCase();
            buscar=buscar.replaceAll("'","-");
            Productos_repuestoVO producto= new Productos_repuestoVO();
            producto= DAOProductos_repuesto.buscaProductos_repuesto(buscar);
            if (producto.getPrr_cod()== 0) {
               setEnable(true);
                btnModificar.setEnabled(false);
                iniciarAgregar();
            } else {
                txtCodigoBarra.setText(buscar);
               setEnable(false);
               btnModificar.setEnabled(true);
               btnGuardar.setEnabled(false);
               txtCodigo.setText(producto.getPrr_cod()+"");
               txtDescripcion.setText(producto.getPrr_descripcion());
               txtStock.setText(ut.cambDecimal(producto.getPrr_stock()));
               txtStockminimo.setText(ut.cambDecimal(producto.getPrr_stockminimo()));
               txtCompra.setText(ut.cambDecimal(producto.getPrr_compra()));
               txtVenta1.setText(ut.cambDecimal(producto.getPrr_venta1()));
               txtVenta2.setText(ut.cambDecimal(producto.getPrr_venta2()));
               txtVenta3.setText(ut.cambDecimal(producto.getPrr_venta3()));
                addItemUbicacion(producto.getPrr_ubicacion());
                addItemProveedor(producto.getPrr_proveedor());
                txtObservacion.setText(producto.getPrr_observacion());
                cmbEstado.setSelectedIndex(producto.getPrr_estado());
                jctipo.setSelectedIndex(producto.getPrr_tipo());
               addItemlocalizacion(producto.getPrr_localizacion());
               txtoriginal.setText(producto.getPrr_cod_original());
               txtTipoVehiculo.setText(producto.getPrr_tipo_vehiculo());
               txtSubTipo.setText(producto.getPrr_subtipo_vehiculo());
               txtAplicacion.setText(producto.getPrr_aplicacion());
               addItemColor(producto.getPrr_color());
               txtSerie.setText(producto.getPrr_nro_serie());
               txtOrigen.setText(producto.getPrr_origen());
               txtChasis.setText(producto.getPrr_chasis());
               addItemCategoria(producto.getPrr_categoria());
                cargarImagen(Integer.parseInt(txtCodigo.getText().trim()));
                    // Cargar datos adicionales de compatibilidad
                List<String> descripciones = DAORepuesto_compatibilidad.obtenerDescripciones(Integer.parseInt(txtCodigo.getText()));
                // Same triple grouping as in pasarID: rows are rebuilt from complete marca,
                // modelo, año groups, and a partial group at the end is dropped.
                modelo2.setRowCount(0);
                for (int i = 0; i < descripciones.size(); i += 3) {
                    if (i + 2 < descripciones.size()) {
                        modelo2.addRow(new Object[]{
                            descripciones.get(i).trim(),
                    descripciones.get(i + 1).trim(),
                    descripciones.get(i + 2).trim() });
                    }
                }                
                // Cargar datos de venta
                try {
                    List<String> datosVentas = DAORepuesto_compatibilidad.obtenerVenta(Integer.parseInt(txtCodigo.getText()));
                    if (datosVentas != null && !datosVentas.isEmpty()) {
                        txtUltimaFecha.setText(datosVentas.get(0).trim());
                        txtVentaPromedio.setText(datosVentas.get(1).trim());
                    } else {
                        txtUltimaFecha.setText("");
                        txtVentaPromedio.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
        }
        botonGen(evt);
    }                                         

    private void txtStockminimoActionPerformed(ActionEvent evt) {                                               
    
    }                                              

    private void txtDescripcionKeyPressed(KeyEvent evt) {                                          
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
            // When noHabilitarStock is 1, setEnable keeps txtStock disabled and a disabled field
            // would not take focus, so Enter jumps straight to the minimum stock.
            if (noHabilitarStock==1) {
               txtStockminimo.requestFocus(); 
            } else {
            txtStock.requestFocus(); 
            }
            
        }
        botonGen(evt);
    }                                         

    private void txtStockKeyPressed(KeyEvent evt) {                                    
     // Enter moves along a fixed chain: stock, mínimo, compra, venta 1, venta 2, venta 3,
     // ubicación, proveedor, estado, tipo, estante, then GUARDAR.
     if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
        txtStockminimo.requestFocus(); 
        }
       botonGen(evt);
    }                                   

    private void txtStockminimoKeyPressed(KeyEvent evt) {                                          
              if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
        txtCompra.requestFocus(); 
        }
       botonGen(evt);  
    }                                         

    private void txtCompraKeyPressed(KeyEvent evt) {                                     
     if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
        txtVenta1.requestFocus(); 
        }
       botonGen(evt); 
    }                                    

    private void txtVenta1KeyPressed(KeyEvent evt) {                                    
      if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
        txtVenta2.requestFocus(); 
        }
       botonGen(evt); 
    }                                   

    private void txtVenta2KeyPressed(KeyEvent evt) {                                    
     if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
         txtVenta3.requestFocus(); 
        }
       botonGen(evt); 
    }                                   

    private void btnGuardarKeyPressed(KeyEvent evt) {                                      
        // Enter clicks the focused action button; the next three handlers do the same for their
        // buttons.
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
        btnGuardar.doClick(); 
        }
       botonGen(evt);  
    }                                     

    private void btnModificarKeyPressed(KeyEvent evt) {                                        
      if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
        btnModificar.doClick(); 
        }
       botonGen(evt); 
    }                                       

    private void btnCancelarKeyPressed(KeyEvent evt) {                                       
     if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
        btnCancelar.doClick(); 
        }
       botonGen(evt); 
    }                                      

    private void btnSalirKeyPressed(KeyEvent evt) {                                     
      if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
        btnSalir.doClick(); 
        }
       botonGen(evt); 
    }                                    

    private void txtDescripcionFocusGained(FocusEvent evt) {                                           
        txtDescripcion.selectAll();
    }                                          

    /**
     * Empty text becomes '0,00' before ut.cambNumero parses it. ut.cambDecimal then writes the
     * value back in the same format used when a product is loaded. The other price and stock
     * fields repeat this on focus loss.
     */
    private void txtStockFocusLost(FocusEvent evt) {                                   
        if (txtStock.getText().equals("")) {
             txtStock.setText("0,00");  
        }
        txtStock.setText(ut.cambDecimal(ut.cambNumero(txtStock.getText())));
    }                                  

    private void txtStockminimoFocusLost(FocusEvent evt) {                                         
            if (txtStockminimo.getText().equals("")) {
             txtStockminimo.setText("0,00");  
        }
        txtStockminimo.setText(ut.cambDecimal(ut.cambNumero(txtStockminimo.getText())));
    }                                        

    private void txtCompraFocusLost(FocusEvent evt) {                                    
       if (txtCompra.getText().equals("")) {
             txtCompra.setText("0,00");  
        }
        txtCompra.setText(ut.cambDecimal(ut.cambNumero(txtCompra.getText())));
    }                                   

    private void txtStockFocusGained(FocusEvent evt) {                                     
        txtStock.selectAll();
    }                                    

    private void txtStockminimoFocusGained(FocusEvent evt) {                                           
        txtStockminimo.selectAll();
    }                                          

    private void txtCompraFocusGained(FocusEvent evt) {                                     
        txtCompra.selectAll();
    }                                    

    private void txtVenta1FocusGained(FocusEvent evt) {                                      
        txtVenta1.selectAll();
    }                                     

    private void txtVenta2FocusGained(FocusEvent evt) {                                      
        txtVenta2.selectAll();
    }                                     

    private void txtStockKeyTyped(KeyEvent evt) {                                  
        // Typed characters pass through ut.soloDecimales before reaching the field. Stock, mínimo,
        // compra, venta 1 and venta 2 share this filter.
        ut.soloDecimales(evt);
    }                                 

    private void txtStockminimoKeyTyped(KeyEvent evt) {                                        
       ut.soloDecimales(evt);
    }                                       

    private void txtCompraKeyTyped(KeyEvent evt) {                                   
       ut.soloDecimales(evt);
    }                                  

    private void txtVenta1KeyTyped(KeyEvent evt) {                                   
        ut.soloDecimales(evt);
    }                                  

    private void txtVenta2KeyTyped(KeyEvent evt) {                                   
     ut.soloDecimales(evt);
    }                                  

    private void txtStockKeyReleased(KeyEvent evt) {                                     
       // After every key release the whole text is reformatted in place by ut.mascaraDecimal.
       txtStock.setText(ut.mascaraDecimal(txtStock.getText()));
    }                                    

    private void txtStockminimoKeyReleased(KeyEvent evt) {                                           
          txtStockminimo.setText(ut.mascaraDecimal(txtStockminimo.getText())); 
    }                                          

    private void txtCompraKeyReleased(KeyEvent evt) {                                     
     txtCompra.setText(ut.mascaraDecimal(txtCompra.getText()));
    }                                    

    private void txtVenta1KeyReleased(KeyEvent evt) {                                     
     txtVenta1.setText(ut.mascaraDecimal(txtVenta1.getText()));
    }                                    

    private void txtVenta2KeyReleased(KeyEvent evt) {                                     
      txtVenta2.setText(ut.mascaraDecimal(txtVenta2.getText()));
    }                                    

    private void txtVenta1FocusLost(FocusEvent evt) {                                    
      if (txtVenta1.getText().equals("")) {
             txtVenta1.setText("0,00");  
        }
        txtVenta1.setText(ut.cambDecimal(ut.cambNumero(txtVenta1.getText())));
    }                                   

    private void txtVenta2FocusLost(FocusEvent evt) {                                    
        if (txtVenta2.getText().equals("")) {
             txtVenta2.setText("0,00");  
        }
        txtVenta2.setText(ut.cambDecimal(ut.cambNumero(txtVenta2.getText())));
    }                                   

    private void formKeyPressed(KeyEvent evt) {                                
     botonGen(evt);
    }                               

    private void jButton5ActionPerformed(ActionEvent evt) {                                         
     // Opens FormBuscadorProRepuesto with argument 0. Nothing in this handler reads a result back
     // from it.
     FormBuscadorProRepuesto dialog = new FormBuscadorProRepuesto(null, true, 0);
        dialog.show();
    }                                        

    private void jButton1ActionPerformed(ActionEvent evt) {                                         
       // Prints barcode labels only when both barcode and description are filled. It builds one
       // row per copy in jSpinField1, each holding description, barcode, an empty third value and
       // venta 1, and passes the list to RepCodbarra.runReport60x30. A spinner value of 3 gives
       // three identical rows.
       if (txtCodigoBarra.getText().trim().length()>0 && txtDescripcion.getText().trim().length()>0 ) {
            List<String[]> lis = new ArrayList<>();
        for (int i=0; i < jSpinField1.getValue(); i++) {
            String[] dat = new String[]{txtDescripcion.getText(),txtCodigoBarra.getText(),"",txtVenta1.getText()};
            lis.add(dat);
        }
            try {        
            RepCodbarra r = new RepCodbarra();
            r.runReport60x30(lis);
        } catch (Exception ex) {
        }
       }
    }                                        

    private void txtCodigoBarraFocusLost(FocusEvent evt) {                                         
         aMayuscula();
    }                                        

    private void txtCodigoBarraKeyReleased(KeyEvent evt) {                                           
       
    }                                          

    private void txtCodigoBarraKeyTyped(KeyEvent evt) {                                        
       // Replacing the key character inside keyTyped makes the field insert the uppercase letter,
       // so typing 'a' stores 'A'.
       aMayuscula(evt);
    }                                       

    private void cmbUbicacionFocusLost(FocusEvent evt) {                                       
       
    }                                      

    /**
     * The first key press here makes cmbUbicacion editable with AutoCompleteDecorator type-ahead;
     * every key press reopens its popup and, on Enter, moves focus to cmbProveedor. Once the combo
     * is editable, typed text matching no entry is left selected as a String, which valido rejects.
     */
    private void cmbUbicacionKeyPressed(KeyEvent evt) {                                        
        if (!cmbUbicacion.isEditable()) {
            JTextField editorcomp = (JTextField) cmbUbicacion.getEditor().getEditorComponent();
            editorcomp.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    int index = 0;
                    for (int i = 0; i < cmbUbicacion.getItemCount() - 1; i++) {
                        if (cmbUbicacion.getItemAt(i).toString().contains(editorcomp.getText())) {
                            index = i;
                        }
                    }
                    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                        cmbProveedor.requestFocus();
                    }
                }
            });
            cmbUbicacion.setEditable(true);
            AutoCompleteDecorator.decorate(cmbUbicacion);
        }
        cmbUbicacion.hidePopup();
        cmbUbicacion.showPopup();
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbProveedor.requestFocus();
        }
        botonGen(evt);
    }                                       

    private void jButton2ActionPerformed(ActionEvent evt) {                                         
         // Opens the ubicación maintenance dialog with the current user. After show() returns,
         // cmbUbicacion is rebuilt with code 0, so its selection goes back to the placeholder.
         FormAdministrarUbicacionRepuesto dialog = new FormAdministrarUbicacionRepuesto(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
        addItemUbicacion(0);
    }                                        

    private void jButton3ActionPerformed(ActionEvent evt) {                                         
     // Same for proveedores. Rebuilding with code 0 drops the current proveedor selection.
     FormAdministrarProveedorRepuesto dialog = new FormAdministrarProveedorRepuesto(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
        addItemProveedor(0);
    }                                        

    private void cmbProveedorFocusLost(FocusEvent evt) {                                       
        
    }                                      

    /**
     * Same editable autocomplete setup as for ubicación. Enter moves focus on to cmbEstado.
     */
    private void cmbProveedorKeyPressed(KeyEvent evt) {                                        
        if (!cmbProveedor.isEditable()) {
            JTextField editorcomp = (JTextField) cmbProveedor.getEditor().getEditorComponent();
            editorcomp.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    int index = 0;
                    for (int i = 0; i < cmbProveedor.getItemCount() - 1; i++) {
                        if (cmbProveedor.getItemAt(i).toString().contains(editorcomp.getText())) {
                            index = i;
                        }
                    }
                    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                        cmbEstado.requestFocus();
                    }
                }
            });
            cmbProveedor.setEditable(true);
            AutoCompleteDecorator.decorate(cmbProveedor);
        }
        cmbProveedor.hidePopup();
        cmbProveedor.showPopup();
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbEstado.requestFocus();
        }
        botonGen(evt);
    }                                       

    private void txtObservacionKeyPressed(KeyEvent evt) {                                          
       // Enter in the observation area also requests focus for GUARDAR.
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }                                         

    private void txtVenta3FocusGained(FocusEvent evt) {                                      
       
    }                                     

    private void txtVenta3FocusLost(FocusEvent evt) {                                    
          // Venta 3 gets the same empty-to-'0,00' normalisation on focus loss as the other price
          // fields.
          if (txtVenta3.getText().equals("")) {
             txtVenta3.setText("0,00");  
        }
        txtVenta3.setText(ut.cambDecimal(ut.cambNumero(txtVenta3.getText())));
    }                                   

    private void txtVenta3KeyPressed(KeyEvent evt) {                                    
       // Enter leaves the price block and moves to cmbUbicacion.
       if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
         cmbUbicacion.requestFocus(); 
        }
       botonGen(evt);
    }                                   

    private void txtVenta3KeyReleased(KeyEvent evt) {                                     
       txtVenta3.setText(ut.mascaraDecimal(txtVenta3.getText()));
    }                                    

    private void txtVenta3KeyTyped(KeyEvent evt) {                                   
        
    }                                  

    private void jButton4ActionPerformed(ActionEvent evt) {                                         
        // Opens the estante dialog with the current user, then rebuilds jClocalizacion with code
        // 0.
        FormLocalizacion dialog = new FormLocalizacion(null, true);
       dialog.Login(usuario, true, null);
       dialog.show();
        addItemlocalizacion(0);
    }                                        

    private void jClocalizacionFocusLost(FocusEvent evt) {                                         
          
    }                                        

    private void jClocalizacionKeyPressed(KeyEvent evt) {                                          
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
    }                                         

    private void cmbEstadoKeyPressed(KeyEvent evt) {                                     
          if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jctipo.requestFocus();
        }
    }                                    

    private void jctipoKeyPressed(KeyEvent evt) {                                  
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jClocalizacion.requestFocus();
        }
    }                                 

    private void txtoriginalFocusGained(FocusEvent evt) {                                        
       
    }                                      

    private void txtoriginalKeyPressed(KeyEvent evt) {                                       
        
    }                                      

    private void txtoriginalActionPerformed(ActionEvent evt) {                                            
      // The Enter action in the original-code field moves focus to the description.
      txtDescripcion.requestFocus();
    }                                           

    private void btnSubirArchivoActionPerformed(ActionEvent evt) {                                                
       // Uploads the pending image right away, under the number in txtCodigo. For a product not
       // yet saved, that number is the max()+1 proposal set by iniciar or iniciarAgregar.
       if (imagenFile != null) {
            try {
                // Enviar la imagen al servidor
                enviarImagen(imagenFile,Integer.parseInt(txtCodigo.getText().trim()));
                label.setText("Imagen subida correctamente");
            } catch (IOException ex) {
                ex.printStackTrace();
                label.setText("Error al subir la imagen");
            }
        } else {
            label.setText("No hay archivo seleccionado");
        }
    }                                               

    private void cmbColorFocusGained(FocusEvent evt) {                                        
     
    }                                       

    private void cmbColorKeyPressed(KeyEvent evt) {                                    
        // Colour gets the same editable autocomplete setup, with no Enter focus move.
        if (!cmbColor.isEditable()) {
            JTextField editorcomp = (JTextField) cmbColor.getEditor().getEditorComponent();
            editorcomp.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    int index = 0;
                    for (int i = 0; i < cmbColor.getItemCount() - 1; i++) {
                        if (cmbColor.getItemAt(i).toString().contains(editorcomp.getText())) {
                            index = i;
                        }
                    }
               
                }
            });
            cmbColor.setEditable(true);
            AutoCompleteDecorator.decorate(cmbColor);
        }
        cmbColor.hidePopup();
        cmbColor.showPopup();
        
        botonGen(evt);
       
    }                                   

    private void btnAñadirActionPerformed(ActionEvent evt) {                                          
    // Opens Form_Modelos and refreshes nothing afterwards. pasarDatos is the static method through
    // which rows can be merged into modelo2.
    Form_Modelos mode= new Form_Modelos(null, true);
        mode.setVisible(true);

    }                                         

    private void btnquitar1ActionPerformed(ActionEvent evt) {                                           
       // Removes the selected row directly from modelo2; the view index is a valid model index
       // because no sorter is installed. The removal reaches the database only on the next save,
       // when cargarCompatibles rewrites the rows.
       int selectedRow = tabla.getSelectedRow();
        if (selectedRow != -1) {
            modelo2.removeRow(selectedRow);
        } else {
            JOptionPane.showMessageDialog(null,
                "Selecciona una fila para eliminar.",
                "Advertencia",
                JOptionPane.WARNING_MESSAGE);
        }
    }                                          

    private void txtChasisFocusGained(FocusEvent evt) {                                      
      
    }                                     

    private void txtChasisActionPerformed(ActionEvent evt) {                                          

    }                                         

    private void txtChasisKeyPressed(KeyEvent evt) {                                     
       
    }                                    

    private void jButton6ActionPerformed(ActionEvent evt) {                                         
      // Opens ABMColor modally with this dialog as parent, then rebuilds the colour list with code
      // 0, which selects the first colour, and returns focus to the combo.
      ABMColor c= new ABMColor(this,true);
        c.setVisible(true);
          addItemColor(0);
       cmbColor.requestFocus();
    }                                        

    private void jButton7ActionPerformed(ActionEvent evt) {                                         
      // Opens the category dialog, then rebuilds cmbCategoria with code 0, so the placeholder is
      // selected again.
      FormAdministrarCategoria cate=new FormAdministrarCategoria(null, true);
      cate.setVisible(true);
       addItemCategoria(0);
    }                                        

  /**
   * Switches the global look and feel to the system one before building the chooser. UIManager
   * settings are application-wide, so components created afterwards also use it. The chooser opens
   * in Documents under user.home and filters jpg, png and gif by extension. On approval the file
   * goes into imagenFile and is previewed, stretched to lblImagen.
   */
  private void labelMouseClicked(MouseEvent evt) {                                   
    try {
        // Establecer el look and feel del sistema
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception e) {
        e.printStackTrace();
    }

    JFileChooser fileChooser = new JFileChooser(new File(System.getProperty("user.home") + "\\Documents"));
    fileChooser.setDialogTitle("Seleccionar imagen");
    
    // Filtro para aceptar solo ciertos formatos de imagen
    FileNameExtensionFilter filter = new FileNameExtensionFilter("Imágenes (JPG, PNG, GIF)", "jpg", "png", "gif");
    fileChooser.setFileFilter(filter);
    
    int seleccion = fileChooser.showOpenDialog(this);
    
    if (seleccion == JFileChooser.APPROVE_OPTION) {
        imagenFile = fileChooser.getSelectedFile();
        label.setText("Archivo listo: " + imagenFile.getName());
        
        // Mostrar vista previa de la imagen
        ImageIcon icono = new ImageIcon(imagenFile.getAbsolutePath());
        Image imagen = icono.getImage().getScaledInstance(
            lblImagen.getWidth(), 
            lblImagen.getHeight(), 
            Image.SCALE_SMOOTH);
        lblImagen.setIcon(new ImageIcon(imagen));
    }
     
    }                                  

    private void btnDescargarActionPerformed(ActionEvent evt) {                                             
        // Downloads the image again for the number in txtCodigo; a non-integer there makes
        // parseInt throw inside this handler.
        cargarImagen(Integer.parseInt(txtCodigo.getText().trim()));
    }                                            

    /**
     * Uploads one image as a hand-built multipart/form-data POST with two parts: the product code
     * in field id and the file bytes in field imagen. The host is the first line of host.txt in
     * the working directory; port and path are fixed. I/O failures and any HTTP status other than
     * 200 reach the caller as IOException.
     */
    private void enviarImagen(File imagenFile, int codigo) throws IOException {
    String host = "";
    // A read failure is printed and host stays empty; the URL is built either way.
    try (BufferedReader br = new BufferedReader(new FileReader("host.txt"))) {
        host = br.readLine();
    } catch (IOException e) {
        e.printStackTrace();
    }
    
    String url = "http://"+host+":3000/api/imagenes_productos";
    // Fixed boundary value. Each part starts with '--', this value and CRLF, and the body ends
    // with '--', the value and a final '--'.
    String boundary = "----WebKitFormBoundary7MA4YWxkTrZu0gW";
    
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    
    // No streaming mode is set, so HttpURLConnection buffers the body. Closing the stream ends the
    // body, and getResponseCode below performs the exchange.
    try (OutputStream outputStream = connection.getOutputStream()) {
        // Escribir el campo "id"
        String idPart = "--" + boundary + "\r\n" +
                        "Content-Disposition: form-data; name=\"id\"\r\n\r\n" +
                        codigo + "\r\n";
        // getBytes uses the platform default charset, which also applies to the file name written
        // in the part header.
        outputStream.write(idPart.getBytes());
        
        // Escribir la imagen
        String imagePart = "--" + boundary + "\r\n" +
                           "Content-Disposition: form-data; name=\"imagen\"; filename=\"" + imagenFile.getName() + "\"\r\n" +
                           "Content-Type: image/jpeg\r\n\r\n";
        // The part headers end with a blank line (CRLF CRLF), and the raw file bytes follow
        // immediately.
        outputStream.write(imagePart.getBytes());
        
        // Leer y escribir el contenido de la imagen
        Files.copy(imagenFile.toPath(), outputStream);
        // This CRLF ends the file part, so the closing boundary starts on its own line as
        // multipart requires.
        outputStream.write("\r\n".getBytes());
        
        // Finalizar la solicitud
        String endBoundary = "--" + boundary + "--\r\n";
        outputStream.write(endBoundary.getBytes());
    }

    // Verificar respuesta del servidor
    int responseCode = connection.getResponseCode();
    if (responseCode == HttpURLConnection.HTTP_OK) {
        System.out.println("Imagen subida correctamente "+codigo);
    } else {
        throw new IOException("Error al subir la imagen. Código de respuesta: " + responseCode);
    }
}
    /**
     * Static so pasarID can call it. It sends a GET for idImagen to the same host and path as
     * enviarImagen, with the id appended, and shows the result in lblImagen. Any status other than
     * 200 returns without touching lblImagen; the lookup paths clear it beforehand, so a product
     * without an image shows nothing. All exceptions are printed, not thrown.
     */
    public static void cargarImagen(int idImagen) {
        // Obtener el host desde host.txt
        String host = "";
        try (BufferedReader br = new BufferedReader(new FileReader("host.txt"))) {
            host = br.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Construir la URL completa
        String apiUrl = "http://" + host + ":3000/api/imagenes_productos/" + idImagen;

        try {
            // Conexión directa HTTP 
            URL url = new URL(apiUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", "Mozilla/5.0");
            connection.setRequestProperty("Accept", "image/*");

            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                System.out.println("Error al cargar la imagen. Código: " + responseCode);
                connection.disconnect();
                return;
            }

            // Leer y mostrar la imagen
            InputStream inputStream = connection.getInputStream();
            // ImageIO.read returns null for data it cannot decode. The scaling below then throws,
            // and the catch handles it.
            BufferedImage image = ImageIO.read(inputStream);
            inputStream.close();

            // Ajustar tamaño para lblImagen
            int labelWidth = lblImagen.getWidth();
            int labelHeight = lblImagen.getHeight();

            // Escalar la imagen sin conservar la proporción
            if (labelWidth > 0 && labelHeight > 0) {
                Image scaledImage = image.getScaledInstance(labelWidth, labelHeight, Image.SCALE_SMOOTH);
                ImageIcon imageIcon = new ImageIcon(scaledImage);
                lblImagen.setIcon(imageIcon);
            } else {
                // Tamaño por defecto si el label no tiene dimensiones
                labelWidth = 400;
                labelHeight = 300;
                Image scaledImage = image.getScaledInstance(labelWidth, labelHeight, Image.SCALE_SMOOTH);
                ImageIcon imageIcon = new ImageIcon(scaledImage);
                lblImagen.setIcon(imageIcon);
            }

            connection.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles editability of the barcode, original code, description and the six numeric fields.
     * Combos, observation and vehicle fields are left as they are. txtStock is set twice: the
     * final branch disables it whenever noHabilitarStock is 1, whatever enable is.
     */
    public static void setEnable(boolean enable) {
        txtDescripcion.setEnabled(enable);
        txtStock.setEnabled(enable);
        txtStockminimo.setEnabled(enable);
        txtCompra.setEnabled(enable);
        txtVenta1.setEnabled(enable);
        txtVenta2.setEnabled(enable);
        txtVenta3.setEnabled(enable);
        txtCodigoBarra.setEnabled(enable);
        txtoriginal.setEnabled(enable);
        if(noHabilitarStock==1){
           txtStock.setEnabled(false); 
        }else{
           txtStock.setEnabled(enable); 
        }       
    }

    /**
     * Standalone launch with no parent and usuario left at 0; closing the window exits the JVM.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                AdministrarProductosRepuesto dialog = new AdministrarProductosRepuesto(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    
     /**
      * Loads colours straight from the color table ordered by co_cod, as 'description-code'
      * strings with no placeholder, so index 0 is the first colour. The entry whose co_cod equals
      * codigo is selected. Codigo 0, or a code not found, selects index 0. With codes 1, 3, 4 and
      * codigo 3, the loop records i=1. Any failure shows an error message.
      */
     public static void addItemColor(int codigo){
         cmbColor.removeAllItems();
         try (Connection con = Conexion.conectar()) {
          String sql = "select * from color order by co_cod";
          PreparedStatement ps; ResultSet rs;
          ps = con.prepareStatement(sql);
          rs = ps.executeQuery();
          int index = 0;
          int i = 0;
          while(rs.next()){
              // The item text carries the code after '-', which cargarDatos parses back: AZUL with
              // co_cod 4 becomes AZUL-4.
              cmbColor.addItem(ut.trim(rs.getString("co_descripcion").trim()+"-"+ut.trim(rs.getString("co_cod").trim())));
              if(codigo!=0){
                if(codigo==rs.getInt("co_cod")){
                    index=i;
                }
              }
              i++;
          }
          rs.close();
          cmbColor.setSelectedIndex(index);
      } catch (Exception e) {
          JOptionPane.showMessageDialog(null, "Error al buscar color!");
          e.printStackTrace();
      }
    }
     
    /**
     * Categories come from listarCategoria as [id, description] string pairs. They become
     * 'description-id' items after a 'SELECCIONE CATEGORIA' placeholder. Unlike the other loaders,
     * mostrar already includes the placeholder offset: for ids 2, 5 and codigo 5, mostrar is 2 and
     * that index is selected. A non-numeric id makes parseInt throw out of the method.
     */
    private static void addItemCategoria(int codigo) {
        cmbCategoria.removeAllItems();
        cmbCategoria.addItem("SELECCIONE CATEGORIA");
        List<String[]> lista = DAOProductos_repuesto.listarCategoria();
        int mostrar = -1;

        for (int i = 0; i < lista.size(); i++) {
            String[] c = lista.get(i);
            int tr_id = Integer.parseInt(c[0]);
            String tr_descripcion = c[1];

            if (codigo == tr_id) {
                mostrar = i + 1; 
            }
            cmbCategoria.addItem(tr_descripcion+"-"+tr_id);  // Descripción seguida del id
        }

        if (mostrar >= 0) {
            cmbCategoria.setSelectedIndex(mostrar);
        } else {
            cmbCategoria.setSelectedIndex(0);  // "SELECCIONE CATEGORIA"
        }
    }
    
    //Llenar Tabla
    public static javax.swing.table.DefaultTableModel modelo2 = new javax.swing.table.DefaultTableModel(
        new Object[][]{},
        new String[]{
            "MARCA", "MODELO", "AÑO"
        }
    ) {
        // modelo2 is static and shared: every dialog instance and pasarDatos see the same rows,
        // and iniciar clears them. All three columns report String, so JTable looks for a String
        // renderer and falls back to the Object renderer installed by tabPopular2.
        Class[] types = new Class[]{
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class
        };

        // Indexes the three-entry array, so only column indexes 0 to 2 are valid.
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }
    };

    /**
     * Most components below are static. Each new dialog reassigns them in initComponents, so
     * static methods always reach the most recently built dialog's components.
     */
    private JButton btnAñadir;
    public static JButton btnCancelar;
    private JButton btnDescargar;
    public static JButton btnGuardar;
    public static JButton btnModificar;
    public static JButton btnSalir;
    private JButton btnSubirArchivo;
    private JButton btnquitar1;
    private static JComboBox<String> cmbCategoria;
    public static JComboBox cmbColor;
   private static JComboBox<String> cmbEstado;
    public static JComboBox cmbProveedor;
    public static JComboBox cmbUbicacion;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    public static JComboBox jClocalizacion;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSpinField jSpinField1;
    public static JComboBox<String> jctipo;
    private JLabel label;
    private static JLabel lblImagen;
    private static JTable tabla;
    private static JTextField txtAplicacion;
    public static JTextField txtChasis;
    public static JTextField txtCodigo;
    public static JTextField txtCodigoBarra;
    public static JTextField txtCompra;
    public static JTextField txtDescripcion;
    private static JTextArea txtObservacion;
    private static JTextField txtOrigen;
    private static JTextField txtSerie;
    public static JTextField txtStock;
    public static JTextField txtStockminimo;
    private static JTextField txtSubTipo;
    private static JTextField txtTipoVehiculo;
    private static JTextField txtUltimaFecha;
    public static JTextField txtVenta1;
    public static JTextField txtVenta2;
    public static JTextField txtVenta3;
    private static JTextField txtVentaPromedio;
    public static JTextField txtoriginal;

    /**
     * Binds tabla to modelo2 and locks column order, so cargarCompatibles can read columns 0, 1
     * and 2 as marca, modelo and año. It also installs RenderGenerico for all cells and narrows
     * the first column.
     */
    private static void tabPopular2() {
        tabla.setModel(modelo2);
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(50);
    }
    
    /**
     * Merges rows from another table model into modelo2, skipping any row whose first three values
     * all equal an existing row. Rows are copied with all of the source's columns, but only the
     * first three are compared. If modelo2 holds (M1, X, 2010), an incoming (M1, X, 2010) is
     * skipped and (M1, X, 2011) is added. Repeats within the incoming model are also skipped,
     * because each added row is visible to the next check.
     */
    public static void pasarDatos(DefaultTableModel modeloRecibido) {

    int rowCount = modeloRecibido.getRowCount();
    int columnCount = modeloRecibido.getColumnCount();
    
    // Recorrer todas las filas del modelo recibido
    for (int i = 0; i < rowCount; i++) {
        Object[] rowData = new Object[columnCount];
        
        // Copiar los datos de cada fila del modelo origen
        for (int j = 0; j < columnCount; j++) {
            rowData[j] = modeloRecibido.getValueAt(i, j);
        }
        
        // Verificar si esta fila ya existe en modelo2 (evitar duplicados)
        boolean existe = false;
        for (int k = 0; k < modelo2.getRowCount(); k++) {
            if (modelo2.getValueAt(k, 0).equals(rowData[0]) && 
                modelo2.getValueAt(k, 1).equals(rowData[1]) &&
                modelo2.getValueAt(k, 2).equals(rowData[2])) {
                existe = true;
                break;
            }
        }
        
        if (!existe) {
            // Agregar la fila solo si no existe (modelo2 está sincronizado con tabla)
            modelo2.addRow(rowData);
        }
    }
}
    //<editor-fold defaultstate="collapsed" desc="Metodos Seguridad">
    public static int OPERACION = 0;
    /**
     * User code set by Login. cargarDatos stamps it as creator and modifier, modificar checks it,
     * and it is handed to the maintenance dialogs.
     */
    public static int usuario;
    /**
     * Shared helper for number formatting, decimal key filtering, current date and machine name.
     */
    public static final utGen ut = new utGen();
    /**
     * Loaded once, when the class is initialised, which queries the database before any dialog
     * exists; cargarDatos reads the depósito from it.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    /**
     * When it is 1 at a successful insert, it is replaced by the new product code and the dialog
     * closes, so code that set it can read the code after the dialog returns.
     */
    public static int cerrarPasar=0;
    /**
     * When 1, setEnable keeps the stock field disabled and Enter on the description skips it;
     * modificar can still enable stock for its listed users.
     */
    public static int noHabilitarStock=0;
    /**
     * Returns the whole form to a blank insert state: caption 'F5 GUARDAR', MODIFICAR disabled,
     * the max()+1 proposal shown, values zeroed and every combo on index 0. It does not change
     * which fields are enabled.
     */
    private void iniciar() {
       // Clearing modelo2 drops the previous product's compatibility rows; any exception from this
       // is ignored.
       try {modelo2.setRowCount(0);} catch (Exception e) {}
        btnGuardar.setText("F5 GUARDAR");
        btnModificar.setEnabled(false);
        txtoriginal.setText("");
        // Shows max()+1 only as a proposal; an insert reads max() again at save time.
        txtCodigo.setText(DAOProductos_repuesto.max() + 1 + "");
        txtCodigoBarra.setText("");
        txtDescripcion.setText("");
        txtStock.setText("0,00");
        txtStockminimo.setText("0,00");
        txtCompra.setText("0,00");
        txtVenta1.setText("0,00");
        txtVenta2.setText("0,00");
        txtVenta3.setText("0,00");
        txtObservacion.setText("");
        txtTipoVehiculo.setText("");
        txtSubTipo.setText("");
        txtAplicacion.setText("");
        cmbColor.setSelectedIndex(0);
        txtSerie.setText("");
        txtOrigen.setText("");
        txtUltimaFecha.setText("");
        OPERACION = 0;
        cmbUbicacion.setSelectedIndex(0);
        cmbProveedor.setSelectedIndex(0);
        cmbEstado.setSelectedIndex(0);
        cmbCategoria.setSelectedIndex(0);
        txtCodigoBarra.setEnabled(true);
        // Focus goes back to the barcode so the next scan or typed code starts a new lookup.
        txtCodigoBarra.requestFocus();
      
        jctipo.setSelectedIndex(0);
        jClocalizacion.setSelectedIndex(0);
        lblImagen.setIcon(null);
        imagenFile = null;
    }
    
    
    /**
     * Lighter reset used when a looked-up barcode does not exist. It keeps the barcode, clears the
     * value fields and ubicación, proveedor and estado, proposes max()+1 and puts focus on the
     * original code. Colour, category, tipo, estante, the table and the image are left as they
     * are.
     */
    public static void iniciarAgregar() {
        btnGuardar.setText("F5 GUARDAR");
        btnModificar.setEnabled(false);
        txtCodigo.setText(DAOProductos_repuesto.max() + 1 + "");
        txtDescripcion.setText("");
        txtObservacion.setText("");
        txtStock.setText("0,00");
        txtStockminimo.setText("0,00");
        txtCompra.setText("0,00");
        txtVenta1.setText("0,00");
        txtVenta2.setText("0,00");
        txtVenta3.setText("0,00");
        txtoriginal.requestFocus();
        txtoriginal.setText("");
        cmbUbicacion.setSelectedIndex(0);
        cmbEstado.setSelectedIndex(0);
        cmbProveedor.setSelectedIndex(0);
        OPERACION = 0;
        
    }

    /**
     * Only the numeric user is kept; the login flag and UsuarioVO are ignored.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;    
    }

    /**
     * Maps F11, F5, F6 and F8 to SALIR, GUARDAR, MODIFICAR and CANCELAR. doClick fires nothing on
     * a disabled button, so a shortcut cannot bypass the current enabled state.
     */
    private void botonGen(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            btnModificar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }  }
    
 /**
  * Uppercases the whole barcode text on focus loss, catching pasted or otherwise inserted
  * lowercase.
  */
 private void aMayuscula() {
        txtCodigoBarra.setText(txtCodigoBarra.getText().toUpperCase());
    }

    private void aMayuscula(KeyEvent evt) {
        char c = evt.getKeyChar();
        if (Character.isLowerCase(c)) {
            evt.setKeyChar(Character.toUpperCase(c));
        }
    }
    
    /**
     * Stock becomes editable during modification only for the four user codes listed; for everyone
     * else it stays disabled, overriding setEnable.
     */
    public void modificar(){
        if (usuario== 1989 || usuario== 36 || usuario== 2 || usuario== 33) {
            txtStock.setEnabled(true);
        } else {
         txtStock.setEnabled(false);
        }
    }

   
    //</editor-fold>

 
}
