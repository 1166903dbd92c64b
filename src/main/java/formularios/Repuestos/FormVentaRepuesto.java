/*
 * Runs a modal point-of-sale dialog for spare parts. The user picks a client by cedula and
 * optionally a vehicle chasis, scans products into a table, and saves the sale; the save also
 * updates stock, the cash register or credit, and vehicle costs, all in one database transaction.
 * Most widgets and the price fields are static, so static methods such as buscaCliente,
 * pasarChasis and buscarPro can write selections into the form, and they reach only the components
 * of the latest instance. Entry-row values flow into the nine-column table, actualizarTotal sums
 * it, and btnGuardarActionPerformed turns the rows into header and detail records. After a commit
 * the stored sale is read back and printed, and iniciar clears the form; meanwhile a background
 * thread scrolls the dollar rates into the message label.
 */
package formularios.Repuestos;

import CambioAceite.FIngresoMontoVenta;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAODeposito;
import Controler.DAOEmpleado;
import Controler.DAOEntrasale;
import Controler.DAOPanControl;
import Controler.DAOProductos_repuesto;
import Controler.DAOVentarepuesto_cab;
import Controler.DAOVentarepuesto_det;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.EmpresaVO;
import Model.EntrasaleVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.Productos_repuestoVO;
import Model.UsuarioVO;
import Model.Ventarepuesto_cabVO;
import Model.Ventarepuesto_detVO;

import Util.DialogoAviso;
import Util.ImprimirLegal;
import Util.ImprimirTicket;
import Util.InterfaceSeguridad;
import Util.InterfaceVentacred;
import Util.JTextFieldHint;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import View.FBuscaVehiculos;
import View.FormVentaCredito;

import formularios.DlgBuscadorCiente;
import formularios.FormVehiculoGasto;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import utilidades.CalculoRuc;

/**
 * Implements InterfaceSeguridad, whose Login hands in the logged user, InterfaceVentacred, which
 * supplies the ventaCre, GrabaPago and GrabaPagoRollback callbacks, and Runnable, whose run method
 * drives the rate ticker on the thread held in hilo. One hard-coded cedula, the one
 * jButton4ActionPerformed fills in, is compared in several handlers below and changes how chasis,
 * reclamo and vehicle costs are handled.
 */
public class FormVentaRepuesto extends JDialog implements InterfaceSeguridad, InterfaceVentacred, Runnable{

    /**
     * Set by verEstado to 0 when the selected chasis still has stock and to 1 otherwise, then
     * written as gv_tipo into gastos_vehiculo during credit sales to the jButton4 cedula. iniciar
     * resets it to 0.
     */
    int tipo = 0;
    /**
     * Companion of tipo, set by verEstado to 63 or 1 and written as gv_codigotipogasto in the same
     * insert. iniciar does not reset it, so it keeps the value from the last verEstado call until
     * another one runs.
     */
    int gasto = 0;
    
        /**
         * Static entry point that fills the cedula and name fields and then reloads the chasis
         * list from that client's past sales. Because it works on static components, it affects
         * whichever dialog instance was constructed last.
         */
        public static void buscaCliente(String codigo, String nombre){
            txtCedula.setText(codigo);
            txtCliNombre.setText(nombre);
            buscarchasis(txtCedula.getText());
        }
        
        
        /**
         * Internal code of the product last found by buscarPro. btnAgregar copies it into the
         * hidden ID_PRO column and the save parses that column back with Integer.parseInt, so the
         * value must stay an integer; iniciar resets it to 0.
         */
        static int id_pro = 0;
        /**
         * Replaces the whole chasis list with the single upper-cased chasis it receives and shows
         * its description. For the jButton4 cedula the reclamo combo is derived from the chasis
         * stock by verificarEstado; for any other client it is forced to index 3, CLIENTE.
         */
        public static void pasarChasis(String chasis, String detalle){
            comboChasis.removeAllItems();
            comboChasis.addItem(chasis.toUpperCase());
            txtChasisdetalle.setText(detalle.toUpperCase());
            if(txtCedula.getText().trim().equals("3174238")){
                verificarEstado();
            }else{
                jcreclamo.setSelectedIndex(3);
            }
        }

    
    //EMPLEADOS
    public static void cargarVendedor(int codigovendedor){
        // Rebuilds the seller combo from DAOEmpleado.listaEmpl. Each item starts with the employee
        // code followed by " - ", and btnGuardar splits on that separator to store
        // ver_comisionempleado, so the item format must keep the code first.
        cmbVendedor.removeAllItems();
        List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
        int sw = 0;
        for(int c = 0; c < lista.size(); c++){
            EmpleadoVO v = lista.get(c);
            // sw ends as the list index whose code equals codigovendedor; with no match it stays
            // 0, so the first employee is selected. If several employees share the code, the last
            // one wins.
            if(v.getCodigo() == codigovendedor) sw = c;
            cmbVendedor.addItem(v.getCodigo()+" - "+v.getNombre().trim()+", "+v.getApellido().trim());
        }

        // On an empty employee list index 0 does not exist and JComboBox rejects it, so at least
        // one employee is expected.
        cmbVendedor.setSelectedIndex(sw);
    }
           
    /**
     * Order matters: initComponents creates the components the following calls fill, tablePopular
     * installs the nine-column model, carDeposito and cargarVendedor fill their combos, and cot is
     * loaded before start because run reads it at once to build the ticker text. The instance
     * fields modelo and conf are initialised before this body runs.
     */
    public FormVentaRepuesto(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablePopular();
        carDeposito();
        cargarVendedor(0);
        cot = DAOCotizacion.consultar();
        start();
    }

    /**
     * Builds every widget, places it at fixed pixel rectangles on an AbsoluteLayout, and wires
     * each listener to a private handler method of the same name pattern. The coordinates assume
     * the 1067 by 584 dialog size set at the end.
     */
    private void initComponents() {

        lbNumventa = new JLabel();
        jLabel2 = new JLabel();
        btnAnular = new JButton();
        jPanel2 = new JPanel();
        jLabel33 = new JLabel();
        txtKmactualdiferencial = new JTextField();
        txtKmactualcaja = new JTextField();
        jLabel36 = new JLabel();
        jLabel35 = new JLabel();
        txtKmactualmotor = new JTextField();
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jPanel3 = new JPanel();
        jLabel40 = new JLabel();
        txtKmproximodiferencial = new JTextField();
        txtKmproximocaja = new JTextField();
        jLabel41 = new JLabel();
        jLabel42 = new JLabel();
        txtKmproximomotor = new JTextField();
        jLabel5 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        txtComision = new JTextField();
        txtObservacion = new JTextField();
        jLabel43 = new JLabel();
        txtCedula = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
        // The components from the date field onward are created inside this try because the
        // MaskFormatter constructor declares ParseException. The ##/##/#### mask keeps txtFecha in
        // a dd/MM/yyyy shape, which txtFechaFocusLost relies on when it cuts the year at position
        // 6.
        try{
            MaskFormatter mascara=new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);
        comboChasis = new JComboBox<String>();
        txtChasisdetalle = new JTextField();
        jLabel32 = new JLabel();
        jLabel30 = new JLabel();
        txtCodigoBarra = new JTextField();
        txtDetallePro = new JTextField();
        txtCantidad = new JTextField();
        txtMontoUnitario = new JTextField();
        cmbPrecio = new JComboBox<String>();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        txtItems = new JLabel();
        jLabel22 = new JLabel();
        lbTotalguarani = new JLabel();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnSalir = new JButton();
        btnReimprimir = new JButton();
        btnEliminar = new JButton();
        btnAgregar = new JButton();
        cmbMoneda = new JComboBox<String>();
        jLabel34 = new JLabel();
        mensaje = new JLabel();
        cmbDeposito = new JComboBox<String>();
        jLabel9 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        // txtEmpresa is a JTextFieldHint wrapped around its own JTextField. Its text is saved
        // upper-cased as ver_empleado, and any non-empty value switches the sale type to CREDITO
        // when the field loses focus.
        txtEmpresa = new JTextFieldHint(new JTextField(), "vacio", "Completador");
        cmbTIPO = new JComboBox<String>();
        btnGastoVehiculo = new JButton();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jCheckBox1 = new JCheckBox();
        cmbVendedor = new JComboBox();
        txtobs = new JTextField();
        jLabel10 = new JLabel();
        jcreclamo = new JComboBox<String>();
        txttiket = new JTextField();
        cmbFormadePago = new JComboBox<String>();
        txtComprobante = new JTextField();
        }catch(Exception ee ){
            
        }
        

        lbNumventa.setBackground(new Color(204, 204, 204));
        lbNumventa.setFont(new Font("Tahoma", Font.BOLD, 24)); // NOI18N
        lbNumventa.setForeground(new Color(0, 0, 102));
        lbNumventa.setHorizontalAlignment(SwingConstants.CENTER);
        lbNumventa.setOpaque(true);

        jLabel2.setBackground(new Color(51, 204, 0));
        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 18)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("TICKET N°");
        jLabel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel2.setOpaque(true);

        btnAnular.setText("F7 ANULAR");

        jPanel2.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true), "KM ACTUAL", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 12), new Color(255, 0, 0))); // NOI18N

        jLabel33.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel33.setText("DIFERENCIAL");

        // Current-km fields start at "0". Their focus-lost handlers rewrite the value with
        // ut.cambDecimal2 and, for a positive reading, fill the matching next-change field of the
        // second panel.
        txtKmactualdiferencial.setHorizontalAlignment(JTextField.RIGHT);
        txtKmactualdiferencial.setText("0");
        txtKmactualdiferencial.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmactualdiferencialFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtKmactualdiferencialFocusLost(evt);
            }
        });
        txtKmactualdiferencial.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtKmactualdiferencialActionPerformed(evt);
            }
        });
        txtKmactualdiferencial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmactualdiferencialKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtKmactualdiferencialKeyTyped(evt);
            }
        });

        txtKmactualcaja.setHorizontalAlignment(JTextField.RIGHT);
        txtKmactualcaja.setText("0");
        txtKmactualcaja.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmactualcajaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtKmactualcajaFocusLost(evt);
            }
        });
        txtKmactualcaja.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmactualcajaKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtKmactualcajaKeyTyped(evt);
            }
        });

        jLabel36.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel36.setText("CAJA");

        jLabel35.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel35.setText("MOTOR");

        txtKmactualmotor.setHorizontalAlignment(JTextField.RIGHT);
        txtKmactualmotor.setText("0");
        txtKmactualmotor.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmactualmotorFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtKmactualmotorFocusLost(evt);
            }
        });
        txtKmactualmotor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtKmactualmotorActionPerformed(evt);
            }
        });
        txtKmactualmotor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmactualmotorKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtKmactualmotorKeyTyped(evt);
            }
        });

        jLabel1.setText("Km");

        jLabel3.setText("Km");

        jLabel4.setText("Km");

        // Three rows, motor, caja and diferencial, each pairing a label, a 110 pixel field and a
        // Km label, stacked with six-pixel gaps.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabel35, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel36, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel33, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addComponent(txtKmactualdiferencial, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel4))
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                            .addComponent(txtKmactualcaja, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel3)))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addComponent(txtKmactualmotor, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel1)))
                .addContainerGap(26, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel35, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(txtKmactualmotor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel1)))
                .addGap(6, 6, 6)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel36, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(txtKmactualcaja, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel3)))
                .addGap(6, 6, 6)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel33, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(txtKmactualdiferencial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel4)))
                .addGap(10, 10, 10))
        );

        // Next-change fields receive values computed from the current km fields but stay editable;
        // their keyTyped handlers pass each key through ut.soloDecimales, and all six values are
        // saved as text in the header.
        jPanel3.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true), "PROXIMO CAMBIO DE ACEITE", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 12), new Color(255, 0, 0))); // NOI18N

        jLabel40.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel40.setText("DIFERENCIAL");

        txtKmproximodiferencial.setHorizontalAlignment(JTextField.RIGHT);
        txtKmproximodiferencial.setText("0");
        txtKmproximodiferencial.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmproximodiferencialFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtKmproximodiferencialFocusLost(evt);
            }
        });
        txtKmproximodiferencial.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtKmproximodiferencialKeyTyped(evt);
            }
        });

        txtKmproximocaja.setHorizontalAlignment(JTextField.RIGHT);
        txtKmproximocaja.setText("0");
        txtKmproximocaja.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmproximocajaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtKmproximocajaFocusLost(evt);
            }
        });
        txtKmproximocaja.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmproximocajaKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtKmproximocajaKeyTyped(evt);
            }
        });

        jLabel41.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel41.setText("CAJA");

        jLabel42.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel42.setText("MOTOR");

        txtKmproximomotor.setHorizontalAlignment(JTextField.RIGHT);
        txtKmproximomotor.setText("0");
        txtKmproximomotor.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmproximomotorFocusGained(evt);
            }
        });
        txtKmproximomotor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtKmproximomotorActionPerformed(evt);
            }
        });
        txtKmproximomotor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmproximomotorKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtKmproximomotorKeyTyped(evt);
            }
        });

        jLabel5.setText("Km");

        jLabel7.setText("Km");

        jLabel8.setText("Km");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addComponent(jLabel42, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtKmproximomotor, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel41, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addComponent(txtKmproximocaja, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel40, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addComponent(txtKmproximodiferencial, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel7)
                    .addComponent(jLabel5)
                    .addComponent(jLabel8))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel8)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(txtKmproximomotor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel42, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .addGap(6, 6, 6)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel41, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(txtKmproximocaja, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel7)))
                        .addGap(6, 6, 6)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel40, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(txtKmproximodiferencial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel5)))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Commission is turned into a number with ut.cambNumero on save and stored as
        // ver_comision; its key handlers rewrite the text with ut.mascaraDecimal on every release
        // and reformat it on focus loss.
        txtComision.setText("0.00");
        txtComision.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtComisionFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtComisionFocusLost(evt);
            }
        });
        txtComision.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtComisionKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtComisionKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtComisionKeyTyped(evt);
            }
        });

        jLabel43.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel43.setText("COMISIÓN                OBSERVACIÓN     ");

        // DISPOSE_ON_CLOSE makes closing fire windowClosed, whose handler stops the ticker thread;
        // windowOpened runs iniciar, so every opening starts from an empty sale with today's date.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        // The cedula starts as "0", which validaciones and both lookup handlers treat as no client
        // chosen.
        txtCedula.setFont(new Font("Arial", Font.PLAIN, 14)); // NOI18N
        txtCedula.setHorizontalAlignment(JTextField.CENTER);
        txtCedula.setText("0");
        txtCedula.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCedulaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtCedulaFocusLost(evt);
            }
        });
        txtCedula.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCedulaKeyTyped(evt);
            }
        });
        getContentPane().add(txtCedula, new AbsoluteConstraints(10, 50, 120, 30));

        btnVercli.setFont(new Font("Tahoma", Font.PLAIN, 10)); // NOI18N
        btnVercli.setText("F2: VER");
        btnVercli.setPreferredSize(new Dimension(69, 29));
        btnVercli.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        getContentPane().add(btnVercli, new AbsoluteConstraints(137, 50, 80, 30));

        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new Font("Arial", Font.PLAIN, 14)); // NOI18N
        txtCliNombre.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCliNombreKeyPressed(evt);
            }
        });
        getContentPane().add(txtCliNombre, new AbsoluteConstraints(310, 50, 340, 30));

        // The date field is not editable; iniciar fills it with ut.fechaActual and the save copies
        // its text unchanged into ver_fecha.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(JTextField.CENTER);
        txtFecha.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        getContentPane().add(txtFecha, new AbsoluteConstraints(656, 50, 140, 30));

        // The chasis combo holds plain chasis strings and starts with a single "0" until iniciar
        // clears it. Several methods read getSelectedItem, which returns null once the list is
        // empty, so those reads are either guarded by getItemCount or wrapped in try blocks.
        comboChasis.setModel(new DefaultComboBoxModel<String>(new String[] { "0" }));
        comboChasis.setToolTipText("F3 - INGRESAR OTRO CHASIS");
        comboChasis.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboChasisItemStateChanged(evt);
            }
        });
        comboChasis.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                comboChasisFocusLost(evt);
            }
        });
        comboChasis.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                comboChasisMouseClicked(evt);
            }
        });
        comboChasis.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboChasisActionPerformed(evt);
            }
        });
        comboChasis.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                comboChasisKeyPressed(evt);
            }
        });
        getContentPane().add(comboChasis, new AbsoluteConstraints(10, 108, 206, 30));

        txtChasisdetalle.setEditable(false);
        txtChasisdetalle.setFont(new Font("Arial", Font.PLAIN, 14)); // NOI18N
        txtChasisdetalle.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtChasisdetalleKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasisdetalle, new AbsoluteConstraints(282, 108, 380, 30));

        jLabel32.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel32.setText("CHASIS - F1 AGREGAR CHASIS               DETALLE DEL VEHICULO                                                                                                               TIPO");
        getContentPane().add(jLabel32, new AbsoluteConstraints(10, 92, 1010, -1));

        jLabel30.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel30.setText("CEDULA DEL CLIENTE                                  NOMBRE Y APELLIDO                                                                                                                 FECHA                                                                       NRO. TICKET");
        getContentPane().add(jLabel30, new AbsoluteConstraints(10, 30, 1030, -1));

        // The barcode field doubles as a command line: Enter with a leading +, - or * edits the
        // selected table row instead of searching for a product.
        txtCodigoBarra.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodigoBarraKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtCodigoBarraKeyReleased(evt);
            }
        });
        getContentPane().add(txtCodigoBarra, new AbsoluteConstraints(10, 165, 206, 30));

        // Disabled so the description cannot be typed over, while setDisabledTextColor keeps the
        // text black and readable.
        txtDetallePro.setForeground(new Color(0, 51, 0));
        txtDetallePro.setDisabledTextColor(new Color(0, 0, 0));
        txtDetallePro.setEnabled(false);
        getContentPane().add(txtDetallePro, new AbsoluteConstraints(284, 165, 320, 30));

        // Quantity and unit price start as "0,00", the same comma form iniciarProducto writes
        // back; both are parsed with ut.cambNumero when a row is added.
        txtCantidad.setHorizontalAlignment(JTextField.RIGHT);
        txtCantidad.setText("0,00");
        txtCantidad.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        txtCantidad.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });
        getContentPane().add(txtCantidad, new AbsoluteConstraints(610, 165, 86, 30));

        txtMontoUnitario.setHorizontalAlignment(JTextField.RIGHT);
        txtMontoUnitario.setText("0,00");
        txtMontoUnitario.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtMontoUnitarioFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtMontoUnitarioFocusLost(evt);
            }
        });
        txtMontoUnitario.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMontoUnitarioKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtMontoUnitarioKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtMontoUnitarioKeyTyped(evt);
            }
        });
        getContentPane().add(txtMontoUnitario, new AbsoluteConstraints(841, 165, 130, 30));

        cmbPrecio.setFont(new Font("Tahoma", Font.PLAIN, 10)); // NOI18N
        // The three entries map by position to precio1, precio2 and precio3 in
        // cmbPrecioItemStateChanged, so their order must match those fields.
        cmbPrecio.setModel(new DefaultComboBoxModel<String>(new String[] { "PRECIO 1 ACME", "PRECIO 2", "PRECIO 3" }));
        cmbPrecio.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbPrecioItemStateChanged(evt);
            }
        });
        cmbPrecio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbPrecioActionPerformed(evt);
            }
        });
        cmbPrecio.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbPrecioKeyPressed(evt);
            }
        });
        getContentPane().add(cmbPrecio, new AbsoluteConstraints(702, 165, 133, 30));

        // This four-column placeholder model is replaced by modelo in tablePopular before the
        // dialog is ever shown.
        tabla.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Double-clicking a row opens the amount dialog handled in tablaMouseClicked; column
        // reordering is disabled because every method reads cells by fixed column index.
        tabla.setToolTipText("Doble click para cambiar valor de la venta");
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new AbsoluteConstraints(10, 209, 960, 170));

        // Shows the sum of the CANTIDAD column rather than the number of rows; the save stores
        // that same sum as ver_items.
        txtItems.setBackground(new Color(153, 204, 255));
        txtItems.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        txtItems.setHorizontalAlignment(JTextField.RIGHT);
        txtItems.setText("0");
        txtItems.setOpaque(true);
        getContentPane().add(txtItems, new AbsoluteConstraints(650, 430, 60, 30));

        jLabel22.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jLabel22.setText("TOTAL ");
        getContentPane().add(jLabel22, new AbsoluteConstraints(710, 430, 60, 30));

        // Holds the formatted total written by actualizarTotal. The save parses it back into
        // ver_total and the cash entry's debit, in whatever currency cmbMoneda currently shows.
        lbTotalguarani.setBackground(new Color(153, 204, 255));
        lbTotalguarani.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(JTextField.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        getContentPane().add(lbTotalguarani, new AbsoluteConstraints(780, 430, 170, 30));

        // Each button icon is loaded from the classpath with getResource; ImageIcon fails on a
        // null URL, so every listed image path must exist at runtime.
        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new AbsoluteConstraints(340, 490, 151, -1));

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F6 CANCELAR");
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new AbsoluteConstraints(500, 490, 152, -1));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new AbsoluteConstraints(820, 490, 145, -1));

        btnReimprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnReimprimir.setText("F8 REIMPRIMIR");
        btnReimprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnReimprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnReimprimir, new AbsoluteConstraints(660, 490, -1, -1));

        btnEliminar.setIcon(new ImageIcon(getClass().getResource("/graficos/1-btn-delete.png"))); // NOI18N
        btnEliminar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEliminarActionPerformed(evt);
            }
        });
        getContentPane().add(btnEliminar, new AbsoluteConstraints(980, 199, 60, 30));

        btnAgregar.setIcon(new ImageIcon(getClass().getResource("/graficos/1-btn-add (2).png"))); // NOI18N
        btnAgregar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAgregar, new AbsoluteConstraints(980, 159, 60, 30));

        cmbMoneda.setFont(new Font("Tahoma", Font.PLAIN, 10)); // NOI18N
        // Items read "code - name". The header stores the index plus one as ver_moneda, and
        // cambiarPrecio compares the part after " - " with the MONEDA column, so the labels must
        // stay GUARANIES and DOLARES.
        cmbMoneda.setModel(new DefaultComboBoxModel<String>(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        cmbMoneda.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                cmbMonedaFocusLost(evt);
            }
        });
        cmbMoneda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                cmbMonedaKeyReleased(evt);
            }
        });
        getContentPane().add(cmbMoneda, new AbsoluteConstraints(810, 50, 100, 30));

        jLabel34.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel34.setText("CODIGO DE BARRA - F3 BUSCAR                                  DETALLE DEL PRODUCTO                                                                CANTIDAD          PRECIO                                 MONTO        ");
        getContentPane().add(jLabel34, new AbsoluteConstraints(10, 146, 961, -1));

        mensaje.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        mensaje.setForeground(new Color(255, 0, 51));
        mensaje.setHorizontalAlignment(SwingConstants.CENTER);
        getContentPane().add(mensaje, new AbsoluteConstraints(10, 9, 1060, 15));

        // The deposit combo is only 20 pixels wide; its selected item, built by carDeposito,
        // supplies ver_empresa from its first field and the receipt heading from its second.
        cmbDeposito.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbDeposito, new AbsoluteConstraints(960, 430, 20, 30));

        jLabel9.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jLabel9.setText("ITEM(S)");
        getContentPane().add(jLabel9, new AbsoluteConstraints(590, 430, -1, 30));

        jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new AbsoluteConstraints(220, 165, 58, 30));

        jButton2.setIcon(new ImageIcon(getClass().getResource("/graficos/ADDCHASIS2.png"))); // NOI18N
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new AbsoluteConstraints(220, 108, 58, 30));

        txtEmpresa.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtEmpresaFocusLost(evt);
            }
        });
        getContentPane().add(txtEmpresa, new AbsoluteConstraints(842, 108, 200, 30));

        cmbTIPO.setFont(new Font("Tahoma", Font.PLAIN, 10)); // NOI18N
        // Index 0 CONTADO and index 1 CREDITO are stored as ver_tipo and choose between the
        // cash-entry and the credit branch of the save.
        cmbTIPO.setModel(new DefaultComboBoxModel<String>(new String[] { "CONTADO", "CREDITO" }));
        cmbTIPO.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                cmbTIPOFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                cmbTIPOFocusLost(evt);
            }
        });
        cmbTIPO.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbTIPOActionPerformed(evt);
            }
        });
        cmbTIPO.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbTIPOKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                cmbTIPOKeyReleased(evt);
            }
        });
        getContentPane().add(cmbTIPO, new AbsoluteConstraints(10, 390, 180, 30));

        btnGastoVehiculo.setText("GASTO VEHICULO");
        btnGastoVehiculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGastoVehiculoActionPerformed(evt);
            }
        });
        getContentPane().add(btnGastoVehiculo, new AbsoluteConstraints(10, 470, 180, 20));

        jButton3.setText("CAJA");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new AbsoluteConstraints(10, 500, 180, -1));

        jButton4.setText("EMPRESA");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new AbsoluteConstraints(220, 50, -1, 30));

        jCheckBox1.setText("COMISION:");
        getContentPane().add(jCheckBox1, new AbsoluteConstraints(210, 430, 90, 30));

        cmbVendedor.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbVendedorItemStateChanged(evt);
            }
        });
        cmbVendedor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbVendedorActionPerformed(evt);
            }
        });
        cmbVendedor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });
        getContentPane().add(cmbVendedor, new AbsoluteConstraints(300, 430, 270, 30));
        getContentPane().add(txtobs, new AbsoluteConstraints(690, 390, 280, 25));

        jLabel10.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel10.setText("OBSERVACION:");
        getContentPane().add(jLabel10, new AbsoluteConstraints(590, 390, 90, 30));

        // Handlers select this combo by number, with 0 EMPRESA, 1 RECLAMO, 2 USADO-TERCEROS and 3
        // CLIENTE, and the save stores the index as ver_reclamo, so the item order must not
        // change.
        jcreclamo.setModel(new DefaultComboBoxModel<String>(new String[] { "EMPRESA", "RECLAMO", "USADO-TERCEROS", "CLIENTE" }));
        getContentPane().add(jcreclamo, new AbsoluteConstraints(680, 110, 150, 30));

        // Enter on a non-empty ticket number loads that ticket's chasis through ticket; keyTyped
        // passes each key through ut.soloDecimales.
        txttiket.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txttiketActionPerformed(evt);
            }
        });
        txttiket.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txttiketKeyTyped(evt);
            }
        });
        getContentPane().add(txttiket, new AbsoluteConstraints(920, 50, 120, 30));

        cmbFormadePago.setFont(new Font("Tahoma", Font.PLAIN, 10)); // NOI18N
        // Index 0 is cash and index 1 bank; validaciones demands a comprobante for bank, and only
        // cash on a CONTADO sale writes a cash-register entry.
        cmbFormadePago.setModel(new DefaultComboBoxModel<String>(new String[] { "PAGO EFECTIVO", "PAGO BANCO" }));
        cmbFormadePago.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                cmbFormadePagoFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                cmbFormadePagoFocusLost(evt);
            }
        });
        cmbFormadePago.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbFormadePagoActionPerformed(evt);
            }
        });
        cmbFormadePago.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbFormadePagoKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                cmbFormadePagoKeyReleased(evt);
            }
        });
        getContentPane().add(cmbFormadePago, new AbsoluteConstraints(210, 390, 160, 30));

        getContentPane().add(txtComprobante, new AbsoluteConstraints(380, 390, 190, 30));

        setSize(new Dimension(1067, 584));
        setLocationRelativeTo(null);
    }

    private void txtChasisdetalleKeyPressed(KeyEvent evt) {
    }

    private void comboChasisItemStateChanged(ItemEvent evt) {

    }

    private void comboChasisFocusLost(FocusEvent evt) {
    }

    private void comboChasisMouseClicked(MouseEvent evt) {

    }

    private void comboChasisActionPerformed(ActionEvent evt) {

    }

    /**
     * F1 opens the add-chasis dialog, Enter loads the vehicle description of the selected chasis,
     * and F3 opens FBuscaVehiculos with argument 0.
     */
    private void comboChasisKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_F1){
            AgregarChasisVentaR dialog = new AgregarChasisVentaR(this, true);
            dialog.show();
        }

        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
          try{
            // Guarded by the item count because getSelectedItem returns null on an empty list and
            // toString would then throw.
            if(comboChasis.getItemCount() > 0){
                String chasis = comboChasis.getSelectedItem().toString();
                DB.conecta();
                // Joins brand, model, year and colour, plus " CHAPA: " and the plate when
                // ve_chapanro is not empty, into one detalle string. Because all joins are inner
                // joins, a chasis missing any of that vehicle data returns no row and the
                // description keeps its old text.
                String sql = " SELECT trim(marca.mar_descripcion) || ' ' || trim(modelo.mo_descripcion) || ' ' ||  trim(anfabricacion.anfa_descripcion) || ' ' ||  trim(color.co_descripcion) ||  case when ve_chapanro = '' then '' else ' CHAPA: ' || ve_chapanro end AS detalle     FROM productos productos    JOIN vehiculo vehiculo ON productos.pro_codori = vehiculo.ve_nrochasis    JOIN modelo modelo ON vehiculo.ve_modelo = modelo.mo_cod    JOIN color color ON vehiculo.ve_color = color.co_cod    JOIN anfabricacion anfabricacion ON vehiculo.ve_anfabricacion = anfabricacion.anfa_cod    JOIN marca marca ON vehiculo.ve_marca = marca.mar_cod   WHERE trim(productos.pro_codori) = '"+escaparSql(chasis)+"'";
                DB.executeSQLQuery(sql);
                System.out.println(sql);
                if(DB.resultset.next()){
                    String deta = DB.resultset.getString("detalle");
                    txtChasisdetalle.setText(deta);
                }
                DB.desconecta();
            }
            txtCodigoBarra.requestFocus();
           // For the jButton4 cedula the stock of the chosen chasis sets tipo and gasto through
           // verEstado; both values feed the gastos_vehiculo insert on a credit save.
           if(txtCedula.getText().trim().equals("3174238") ){
              verEstado();
           }
            
            
          }catch(Exception e){
            e.printStackTrace();
          }
        }
        
        if(evt.getKeyCode() == KeyEvent.VK_F3){
            FBuscaVehiculos fv = new FBuscaVehiculos(null,true,0);
            fv.setLocationRelativeTo(this);
            fv.setVisible(true);
        }
    }

    private void txtCedulaFocusGained(FocusEvent evt) {
      txtCedula.selectAll();

    }

    /**
     * Enter looks the typed cedula up with DAOCliente.buscarClienteReducido; a returned code above
     * 0 means the client exists and fills the name.
     */
    private void txtCedulaKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(!txtCedula.getText().equals("") && !ut.trim(txtCedula.getText()).equals("0")){
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCedula.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if(cliente.getCodigo()>0){
                    txtCliNombre.setText(cliente.getNombre()+" "+cliente.getApellido());
                    // The jButton4 cedula skips the chasis reload, so its list keeps whatever a
                    // vehicle search, pasarChasis or a ticket put there.
                    if(!cliente.getCedula().trim().equals("3174238")) buscarchasis(txtCedula.getText());
                    comboChasis.requestFocus();
                }else{
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
                }
            }else{
                // An empty cedula or "0" is rejected with a message and both fields are reset.
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCedula.setText("0");
                txtCliNombre.setText("");
            }
        }
        
        // F3 triggers the client search button; botonGen then handles the shortcuts shared by all
        // fields.
        if(evt.getKeyCode() == KeyEvent.VK_F3 ) btnVercli.doClick();
        botonGen(evt);
    }


    /**
     * Fills the chasis combo with every product code sold to this cedula in sales that are neither
     * deleted nor marked as desisted. The list is cleared before the rows are read, so a client
     * without such sales ends with an empty list, and the query has no DISTINCT, so a chasis sold
     * in several rows appears that many times.
     */
    public static void buscarchasis(String cedula){
        try{
               DB.conecta();
              String sql = "SELECT trim(ven_cliente)ven_cliente, trim(pro_codori) as chasis FROM  ventacab, ventadet,  productos  WHERE ven_nro = det_nro AND det_codprod = pro_codori and ven_borrado = 0 and ven_desistioya = 0 and ven_cliente = '"+escaparSql(cedula)+"'";
              DB.executeSQLQuery(sql);
              System.out.println("sql->"+sql);
              comboChasis.removeAllItems();
              while(DB.resultset.next()){
                  String chasis = DB.resultset.getString("chasis").trim();
                  comboChasis.addItem(chasis);
              }
          }catch(Exception e){
            e.printStackTrace();
          }
    }

    // duplica las comillas simples para usar el texto dentro de un literal SQL
    private static String escaparSql(String texto){
        // Null passes through unchanged; any other text has each single quote doubled, so ab'c
        // becomes ab''c inside the quoted SQL literal.
        return texto == null ? null : texto.replace("'", "''");
    }

    /**
     * Each typed key goes through ut.Alfanumerico before it reaches the cedula field.
     */
    private void txtCedulaKeyTyped(KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * Opens the client search dialog modally with setOrigen(7).
     */
    private void btnVercliActionPerformed(ActionEvent evt) {
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(7);
        buscacli.show();
    }

    private void btnVercliKeyPressed(KeyEvent evt) {
       botonGen(evt);
    }

    private void txtCliNombreKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Expands a two-digit year before validating: "05/03/24" followed by mask spaces gives
     * substring(6).trim() = "24", then 2024, and the field becomes "05/03/2024". The non-lenient
     * parse then rejects impossible dates such as 31/02/2024 and resets the field to today.
     */
    private void txtFechaFocusLost(FocusEvent evt) {
        String anho = txtFecha.getText().substring(6).trim();
        if(anho.length() == 2){
            int anhos = Integer.parseInt(anho);
            int an = anhos +2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }

        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try{
            df.parse(txtFecha.getText());
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void txtFechaKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){

        }

        botonGen(evt);
    }

    /**
     * Fires for both the deselected and the newly selected item, and each call reads the current
     * index, so both write the same price. Any index other than 0 or 1 takes precio3.
     */
    private void cmbPrecioItemStateChanged(ItemEvent evt) {
        if(cmbPrecio.getSelectedIndex() == 0){
            txtMontoUnitario.setText(ut.cambDecimal(precio1));
        }else if (cmbPrecio.getSelectedIndex() == 1){
            txtMontoUnitario.setText(ut.cambDecimal(precio2));
        }else{
            txtMontoUnitario.setText(ut.cambDecimal(precio3));
        }
    }

    private void cmbPrecioActionPerformed(ActionEvent evt) {

    }

    /**
     * Enter moves on to the amount field, continuing the keyboard chain that ends in btnAgregar.
     */
    private void cmbPrecioKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtMontoUnitario.requestFocus();
        }

        botonGen(evt);
    }

    /**
     * A double click on a non-empty table reprices the selected row through FIngresoMontoVenta,
     * whose static monto is read after the modal dialog closes. Only a positive monto is applied:
     * with quantity 3 and monto 15.000 the PRECIO cell becomes 15.000 and MONTO 45.000, while
     * PRECOM keeps its value. The total is then recomputed.
     */
    private void tablaMouseClicked(MouseEvent evt) {
         if(evt.getClickCount() == 2 && modelo.getRowCount() > 0){
            try{
                // Cells are cast to String because rows are added as String arrays and every
                // setValueAt in this class writes formatted text.
                String codigo = (String)tabla.getValueAt(tabla.getSelectedRow(), 0);
                String detalle = (String)tabla.getValueAt(tabla.getSelectedRow(), 1);
                String cantidad = (String)tabla.getValueAt(tabla.getSelectedRow(), 2);
                String precio  = (String)tabla.getValueAt(tabla.getSelectedRow(), 3);
                String moneda  = (String)tabla.getValueAt(tabla.getSelectedRow(), 4);
                String monto  =  (String)tabla.getValueAt(tabla.getSelectedRow(), 5);
                String precom  =  (String)tabla.getValueAt(tabla.getSelectedRow(), 6);
                FIngresoMontoVenta dialog = new FIngresoMontoVenta(null, true);
                dialog.show();
                if(FIngresoMontoVenta.monto > 0){
                    tabla.setValueAt(ut.cambDecimal(FIngresoMontoVenta.monto), tabla.getSelectedRow(), 3);
                    double total = ut.cambNumero(cantidad) * FIngresoMontoVenta.monto;
                    tabla.setValueAt(ut.cambDecimal(total), tabla.getSelectedRow(), 5);
                    actualizarTotal();
                }
            }catch(Exception e){
               e.printStackTrace();
            }
        }
    }

    private void tablaKeyPressed(KeyEvent evt) {
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCodigoBarra.requestFocus();
        }
         botonGen(evt);
    }

    private void cmbMonedaActionPerformed(ActionEvent evt) {

    }

    private void cmbMonedaFocusGained(FocusEvent evt) {
     
    }

    /**
     * Enter converts the existing rows to the chosen currency, then enables and focuses the cedula
     * field to start the sale.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cambiarPrecio();
            txtCedula.setEnabled(true);
            txtCedula.requestFocus();
        }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Discards the current sale through iniciar; nothing has been written to the database before
     * saving, so no rollback is needed.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        iniciar();
    }

    private void txtKmactualmotorActionPerformed(ActionEvent evt) {

    }

    private void txtKmproximomotorActionPerformed(ActionEvent evt) {

    }

    private void txtKmactualdiferencialActionPerformed(ActionEvent evt) {

    }

    /**
     * All six km fields pass typed keys through ut.soloDecimales the same way.
     */
    private void txtKmactualmotorKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtKmactualcajaKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtKmactualdiferencialKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtKmproximomotorKeyTyped(KeyEvent evt) {
         ut.soloDecimales(evt);
    }

    private void txtKmproximocajaKeyTyped(KeyEvent evt) {
         ut.soloDecimales(evt);
    }

    private void txtKmproximodiferencialKeyTyped(KeyEvent evt) {
         ut.soloDecimales(evt);
    }

    /**
     * Enter walks the km fields in the order motor, caja, diferencial, then the next-change motor
     * and caja fields; botonGen keeps F5, F8, F11 and Escape working here.
     */
    private void txtKmactualmotorKeyPressed(KeyEvent evt) {
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtKmactualcaja.requestFocus();
        }

        botonGen(evt);
    }

    private void txtKmactualcajaKeyPressed(KeyEvent evt) {
          if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtKmactualdiferencial.requestFocus();
        }

        botonGen(evt);
    }

    private void txtKmactualdiferencialKeyPressed(KeyEvent evt) {
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtKmproximomotor.requestFocus();
        }

         botonGen(evt);
    }

    private void txtKmproximomotorKeyPressed(KeyEvent evt) {
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtKmproximocaja.requestFocus();
        }

        botonGen(evt);
    }

    private void txtKmproximocajaKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtKmproximodiferencial.requestFocus();
        }

        botonGen(evt);
    }

    /** PRODUCTOS  
     */


    public static double precio1 = 0;
    /**
     * Sale prices of the product last found by buscarPro, already in the selected currency;
     * cmbPrecio chooses which one fills the amount field. They are static so the static buscarPro
     * can set them.
     */
    public static double precio2 = 0;
    public static double precio3 = 0;
    /**
     * Unit cost of the last found product in the current currency; btnAgregar multiplies it by the
     * quantity into the PRECOM column.
     */
    public static double preciocompra = 0;
    /**
     * Sum of the PRECOM column, recomputed by actualizarTotal and saved as ver_compra.
     */
    public static double totalcompra = 0;

    /**
     * Product record returned by the last lookup; buscarPro checks getPrr_cod above 0 to decide
     * whether it was found.
     */
    public static Productos_repuestoVO producto;
    
    /**
     * Enter either runs a row command or searches the product, and F3 opens the stock list dialog
     * with argument 0.
     */
    private void txtCodigoBarraKeyPressed(KeyEvent evt) {

        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            // Apostrophes are turned into hyphens before any use, so the code reaching the lookup,
            // the table and the command parser contains no quote.
            txtCodigoBarra.setText(txtCodigoBarra.getText().trim().replace("'", "-"));
            String valor = "";
            if(!txtCodigoBarra.getText().equals("")){
                // Only the first character decides: "+3" adds 3 to the selected row, "-1" removes
                // 1 and "*12000" sets its unit price. Without a selected row the command is
                // ignored and the text stays in the field.
                valor = txtCodigoBarra.getText().substring(0, 1);
                if(valor.equals("+") || valor.equals("-") || valor.equals("*")){
                    if(tabla.getSelectedRow() >= 0) actualizarValor(valor);
                }else{
                    buscarPro(txtCodigoBarra.getText());
                }
            }
        }

        if(evt.getKeyCode() == KeyEvent.VK_F3){
            FormStockListaVentaRepuesto dialog = new FormStockListaVentaRepuesto(null, true, 0);
            dialog.show();
        }
    }

    private void txtCantidadFocusGained(FocusEvent evt) {
        txtCantidad.selectAll();
    }

    
    
    /**
     * Adds the entry row to the table after checking quantity and stock. The quantity must be
     * above 0; zero or a negative value shows a message and returns focus to the quantity field.
     */
    private void btnAgregarActionPerformed(ActionEvent evt) {
        double cantidad = ut.cambNumero(txtCantidad.getText());

        if(cantidad > 0){
            String codigopro = txtCodigoBarra.getText().trim();
            String detalle = txtDetallePro.getText().trim();
            double precio = ut.cambNumero(txtMontoUnitario.getText());
            // moneda[1] is the currency name placed in the MONEDA column, which cambiarPrecio
            // later compares against the combo.
            String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
            String chasis = "";
            try{
                // A null selection makes toString throw, so an empty chasis list gives the row an
                // empty chasis.
                chasis = comboChasis.getSelectedItem().toString();
            }catch(Exception e){
               chasis = "";
            }
            
            
            // saberStock shows the shortage message and returns 0 when the remaining stock is
            // below the requested quantity, so nothing is added.
            if(saberStock() > 0){
                int bandera = 0;
                // Rows are keyed by product code plus chasis, so the same part for another vehicle
                // gets its own row. On a match the quantity is added and price, MONTO and PRECOM
                // are recomputed from the current entry: an existing 2 at 10.000 plus 3 entered at
                // 12.000 becomes 5 at 12.000 with MONTO 60.000.
                for(int s = 0; s < tabla.getRowCount(); s++){
                    String cod = tabla.getValueAt(s, 0).toString().trim();
                    String chasiss = tabla.getValueAt(s, 7).toString().trim();
                    if(codigopro.equals(cod) && chasiss.equals(chasis)){
                        bandera = 1; //YA EXISTE ITEM
                        double montoactual = ut.cambNumero(tabla.getValueAt(s, 2).toString()) + cantidad;
                        tabla.setValueAt(ut.cambDecimal(montoactual), s, 2);
                        tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                        tabla.setValueAt(ut.cambDecimal(montoactual * precio), s, 5);
                        tabla.setValueAt(ut.cambDecimal(montoactual * preciocompra), s, 6);
                    }
                }

                if(bandera == 0){
                    // Array order must match the columns from tablePopular: code, detail,
                    // quantity, price, currency, amount, cost, chasis and product id.
                    String[] datos = {codigopro, detalle, ut.cambDecimal(cantidad), ut.cambDecimal(precio), moneda[1], ut.cambDecimal(cantidad * precio), ut.cambDecimal(cantidad * preciocompra), chasis,id_pro+""};
                    modelo.addRow(datos);
                }

                // Refreshes the totals and clears the entry row, which also returns focus to the
                // barcode for the next scan.
                actualizarTotal();
                iniciarProducto();
            }

         }else{
             JOptionPane.showMessageDialog(null, "Cantidad debe ser mayor a 0");
             txtCantidad.requestFocus();
         }

    }

    /**
     * Enter moves to the price list, the next step of the quick-entry chain.
     */
    private void txtCantidadKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbPrecio.requestFocus();
        }
    }

    private void txtCantidadKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Enter on the amount presses the add button, ending the chain barcode, quantity, price list,
     * amount.
     */
    private void txtMontoUnitarioKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnAgregar.doClick();
        }
    }

    private void txtMontoUnitarioKeyTyped(KeyEvent evt) {
      ut.soloDecimales(evt);
    }

    /**
     * Rewrites the quantity through ut.cambNumero and ut.cambDecimal so later parsing always sees
     * the same format; an empty field becomes "0,00".
     */
    private void txtCantidadFocusLost(FocusEvent evt) {
        if(txtCantidad.getText().length() == 0){
            txtCantidad.setText("0,00");
        }else{
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
        }
    }

    private void txtMontoUnitarioFocusLost(FocusEvent evt) {
        if(txtMontoUnitario.getText().length() == 0){
            txtMontoUnitario.setText("0,00");
        }else{
            txtMontoUnitario.setText(ut.cambDecimal(ut.cambNumero(txtMontoUnitario.getText())));
        }
    }

    /**
     * Rewrites the motor reading with ut.cambDecimal2 and, when it is positive, proposes the next
     * motor change 5000 km later, so 45000 gives 50000. An empty field becomes "0,00" and leaves
     * the next-change field untouched.
     */
    private void txtKmactualmotorFocusLost(FocusEvent evt) {
        if(txtKmactualmotor.getText().length() == 0){
            txtKmactualmotor.setText("0,00");
        }else{
            txtKmactualmotor.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualmotor.getText())));

            if(ut.cambNumero(txtKmactualmotor.getText()) > 0){
                double km = ut.cambNumero(txtKmactualmotor.getText()) + 5000;
                txtKmproximomotor.setText(ut.cambDecimal2(km));
            }
        }
    }

    /**
     * Same pattern for the gearbox with a 10000 km step, so 80000 proposes 90000.
     */
    private void txtKmactualcajaFocusLost(FocusEvent evt) {
         if(txtKmactualcaja.getText().length() == 0){
            txtKmactualcaja.setText("0,00");
        }else{
            txtKmactualcaja.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualcaja.getText())));

            if(ut.cambNumero(txtKmactualcaja.getText()) > 0){
                double km = ut.cambNumero(txtKmactualcaja.getText()) + 10000;
                txtKmproximocaja.setText(ut.cambDecimal2(km));
            }
        }
    }

    /**
     * Same pattern for the differential, also with a 10000 km step.
     */
    private void txtKmactualdiferencialFocusLost(FocusEvent evt) {
         if(txtKmactualdiferencial.getText().length() == 0){
            txtKmactualdiferencial.setText("0,00");
        }else{
            txtKmactualdiferencial.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualdiferencial.getText())));

            if(ut.cambNumero(txtKmactualdiferencial.getText()) > 0){
                double km = ut.cambNumero(txtKmactualdiferencial.getText()) + 10000;
                txtKmproximodiferencial.setText(ut.cambDecimal2(km));
            }
        }
    }

    private void txtKmactualmotorFocusGained(FocusEvent evt) {
      txtKmactualmotor.selectAll();
    }

    private void txtKmactualcajaFocusGained(FocusEvent evt) {
        txtKmactualcaja.selectAll();
    }

    private void txtKmactualdiferencialFocusGained(FocusEvent evt) {
       txtKmactualdiferencial.selectAll();
    }

    private void txtKmproximomotorFocusGained(FocusEvent evt) {
       txtKmproximomotor.selectAll();
    }

    private void txtKmproximocajaFocusLost(FocusEvent evt) {
       txtKmproximocaja.selectAll();
    }

    private void txtKmproximodiferencialFocusLost(FocusEvent evt) {
       txtKmproximodiferencial.selectAll();
    }

    private void txtKmproximocajaFocusGained(FocusEvent evt) {
         txtKmproximocaja.selectAll();
    }

    private void txtKmproximodiferencialFocusGained(FocusEvent evt) {
       txtKmproximodiferencial.selectAll();
    }

    /**
     * Resets the form on first display, which also writes today's date.
     */
    private void formWindowOpened(WindowEvent evt) {
        iniciar();

    }

    private void txtMontoUnitarioFocusGained(FocusEvent evt) {
        txtMontoUnitario.selectAll();
    }

    /**
     * Rewrites the amount with ut.mascaraDecimal after every key release.
     */
    private void txtMontoUnitarioKeyReleased(KeyEvent evt) {
        txtMontoUnitario.setText(ut.mascaraDecimal(txtMontoUnitario.getText()));
    }

    
    /**
     * Returns pro_moneda of the product whose code equals the given chasis, or 0 when none matches
     * or the query fails; the finally block disconnects in every case. The save uses it to convert
     * a repair cost into the vehicle's currency.
     */
    public static int monedavehi(String text){
        int volver = 0;
        try{
          DB.conecta();
          String sql = "SELECT pro_moneda FROM productos where pro_codori = '"+escaparSql(text)+"'";
          DB.executeSQLQuery(sql);
          System.out.println("monedavehi -> "+sql);
          if(DB.resultset.next()) volver = DB.resultset.getInt("pro_moneda");
        }catch(Exception e){
           e.printStackTrace();
        }finally{
           DB.desconecta();
        }
        return volver;
    }
    /**
     * Header of the sale being saved, kept static so GrabaPagoRollback can read its code.
     * btnGuardar assigns it before the transaction opens and before the credit dialog is shown.
     */
    public static Ventarepuesto_cabVO ventarepuesto = new Ventarepuesto_cabVO();
    /** GRABA VENTA
     */
    
     private void btnGuardarActionPerformed(ActionEvent evt) {
        // Nothing is written unless the user confirms and validaciones passes.
        DialogoAviso dia = new DialogoAviso(this, true, "Confirma venta?");
        dia.show();
        if(dia.getReturnStatus() == DialogoAviso.RET_OK){
            if(validaciones()){
            Ventarepuesto_cabVO ventarepuesto_cab = new Ventarepuesto_cabVO();
            // The header code is max plus one, read through DAOVentarepuesto_cab.max before the
            // transaction connection is opened.
            ventarepuesto_cab.setVer_codigo(DAOVentarepuesto_cab.max()+1);
            ventarepuesto_cab.setVer_cedula(txtCedula.getText());
            ventarepuesto_cab.setVer_fecha(txtFecha.getText());
            // The combo index plus one gives 1 for guaraníes and 2 for dollars, the same codes
            // imprimir maps back to currency names.
            ventarepuesto_cab.setVer_moneda(cmbMoneda.getSelectedIndex()+1);
            try{
              ventarepuesto_cab.setVer_chasis(comboChasis.getSelectedItem().toString());
            }catch(Exception e){
              ventarepuesto_cab.setVer_chasis("");
            }
            
            ventarepuesto_cab.setVer_chasisdetalle(txtChasisdetalle.getText());
            // Stores the sum of quantities shown in the items label, not the row count.
            ventarepuesto_cab.setVer_items(ut.cambNumero(txtItems.getText()));
            ventarepuesto_cab.setVer_kmactualmotor(txtKmactualmotor.getText());
            ventarepuesto_cab.setVer_kmactualcaja(txtKmactualcaja.getText());
            ventarepuesto_cab.setVer_kmactualdiferencial(txtKmactualdiferencial.getText());
            ventarepuesto_cab.setVer_kmproximomotor(txtKmproximomotor.getText());
            ventarepuesto_cab.setVer_kmproximocaja(txtKmproximocaja.getText());
            ventarepuesto_cab.setVer_kmproximodiferencial(txtKmproximodiferencial.getText());
            ventarepuesto_cab.setVer_estado(1);
            ventarepuesto_cab.setVer_borrado(0);
            ventarepuesto_cab.setVer_usuario(usuario);
            ventarepuesto_cab.setVer_pc(ut.nombrePC());
            
            // The first " - " field of the deposit item is its empresa code.
            String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
            ventarepuesto_cab.setVer_empresa(Integer.parseInt(valor[0]));
            
            ventarepuesto_cab.setVer_total(ut.cambNumero(lbTotalguarani.getText()));
            ventarepuesto_cab.setVer_tipo(cmbTIPO.getSelectedIndex());
            String[] mon = ((String) cmbMoneda.getSelectedItem()).split(" - ");
            ventarepuesto_cab.setVer_monedadetalle(mon[1]);
            int monda = Integer.parseInt(mon[0]);
            ventarepuesto_cab.setVer_compra(totalcompra);
            ventarepuesto_cab.setVer_comision(ut.cambNumero(txtComision.getText()));
            ventarepuesto_cab.setVer_observacion(txtobs.getText().toUpperCase());
            ventarepuesto_cab.setVer_empleado(txtEmpresa.getText().toUpperCase());
            
            // The seller code is the text before the first " - " of the seller item built by
            // cargarVendedor.
            String[] empledo_comision = ((String) cmbVendedor.getSelectedItem()).split(" - ");
            ventarepuesto_cab.setVer_comisionempleado(Integer.parseInt(empledo_comision[0])); 
            ventarepuesto_cab.setVer_reclamo(jcreclamo.getSelectedIndex());
            ventarepuesto_cab.setVer_grupo(0);
            // An empty ticket field is stored as 0; any other text must parse as an int, and a
            // NumberFormatException here leaves the handler before any database work.
            if(txttiket.getText().length() > 0) {
              ventarepuesto_cab.setVer_ticket(Integer.parseInt(txttiket.getText()));
            }else{
              ventarepuesto_cab.setVer_ticket(0);
            }
            ventarepuesto_cab.setVer_formapago(cmbFormadePago.getSelectedIndex());
            ventarepuesto_cab.setVer_comprobante(txtComprobante.getText());
            
            ventarepuesto = ventarepuesto_cab;
            
            
            boolean hecho = false;
                    
            try{
               // CadConexion holds one connection with autocommit off, so the header, every
               // detail, the stock updates, vehicle costs and the cash entry are committed or
               // rolled back together.
               CadConexion.conectar();
               CadConexion.autocommit(false);
               DAOVentarepuesto_cab.insert(CadConexion.getConn(), ventarepuesto_cab);
               venta = ventarepuesto_cab.getVer_codigo();
               List<Ventarepuesto_detVO> listado = new ArrayList<Ventarepuesto_detVO>();
               for(int s = 0; s < tabla.getRowCount(); s++){
                    Ventarepuesto_detVO ventarepuesto_det = new Ventarepuesto_detVO();
                    // Each detail code is max plus one read on the transaction's own connection,
                    // which sees the details inserted earlier in this loop, so codes within one
                    // sale follow one another.
                    ventarepuesto_det.setVrd_codigo(DAOVentarepuesto_det.max(CadConexion.getConn())+1);
                    ventarepuesto_det.setVrd_venta(ventarepuesto_cab.getVer_codigo());
                    ventarepuesto_det.setVrd_codigopro(tabla.getValueAt(s, 0).toString().trim());
                    ventarepuesto_det.setVrd_detallepro(tabla.getValueAt(s, 1).toString().trim());
                    ventarepuesto_det.setVrd_cantidad(ut.cambNumero(tabla.getValueAt(s, 2).toString()));
                    ventarepuesto_det.setVrd_precio(ut.cambNumero(tabla.getValueAt(s, 3).toString()));
                    ventarepuesto_det.setVrd_moneda(tabla.getValueAt(s, 4).toString().trim());
                    ventarepuesto_det.setVrd_monto(ut.cambNumero(tabla.getValueAt(s, 5).toString()));
                    ventarepuesto_det.setVrd_compra(ut.cambNumero(tabla.getValueAt(s, 6).toString()));
                    ventarepuesto_det.setVrd_chasis(tabla.getValueAt(s, 7).toString().trim());
                    // The hidden ID_PRO column is parsed back into an int here, which is why
                    // id_pro must hold a number when the row is added.
                    ventarepuesto_det.setVrd_id_pro(Integer.parseInt(tabla.getValueAt(s, 8).toString().trim()));
                    Productos_repuestoVO prod = new Productos_repuestoVO();
                    prod.setPrr_codigo(ventarepuesto_det.getVrd_codigopro());
                    // Stock is updated through actualizaStockConnection with the row quantity
                    // before the detail is inserted, and the product is identified by its code
                    // only.
                    prod.setPrr_stock(ventarepuesto_det.getVrd_cantidad());
                    DAOVentarepuesto_det.actualizaStockConnection(CadConexion.getConn(), prod);
                    DAOVentarepuesto_det.insertConnection(CadConexion.getConn(), ventarepuesto_det);
                    listado.add(ventarepuesto_det);
                    
                    // Credit sales to the jButton4 cedula also book each row as a cost on its
                    // vehicle: the row amount goes through ut.aCambio with the vehicle's currency
                    // code, is inserted into gastos_vehiculo with today's date, gasto, the sale
                    // code and tipo, and is added to that vehicle's pro_totalcompra.
                    if(cmbTIPO.getSelectedIndex() == 1 && ventarepuesto_cab.getVer_cedula().trim().equals("3174238") ){
                        int monedavehiculo = monedavehi(ventarepuesto_det.getVrd_chasis());
                        double montoVehiculo = ut.aCambio(ventarepuesto_det.getVrd_monto(),monedavehiculo);
                        String sql = "insert into gastos_vehiculo (gv_vehiculo, gv_detalle, gv_fecha, gv_monto, gv_moneda, gv_estado, gv_codigogasto, gv_codigotipogasto,gv_repuestos,gv_tipo)" +""
                                   + "values('"+escaparSql(ventarepuesto_det.getVrd_chasis())+"', '"+escaparSql(ventarepuesto_det.getVrd_detallepro())+"',to_timestamp('"+ut.fechaActual()+"', 'dd/MM/yyyy'), "+montoVehiculo+" , "+monedavehiculo+", 0, 0, '"+gasto+"','"+ventarepuesto_cab.getVer_codigo()+"','"+tipo+"')";
                       ut.executeSQL(CadConexion.getConn(), sql);
                       String us = "update productos set pro_totalcompra = pro_totalcompra + " + montoVehiculo + " where pro_codori = '"+escaparSql(ventarepuesto_det.getVrd_chasis())+"'";
                       ut.executeSQL(CadConexion.getConn(), us);

                    }
                    
               }
               
                // CONTADO may add a cash entry; CREDITO may open the credit dialog.
                if(cmbTIPO.getSelectedIndex() == 0){
                    
                    // Only a cash payment writes a cash-register entry; a CONTADO sale paid
                    // through a bank writes none here.
                    if(cmbFormadePago.getSelectedIndex() == 0){
                        //SI ES EFECTIVO
                        EntrasaleVO entrasale_repuestos = new EntrasaleVO();
                        entrasale_repuestos.setEs_descripcion("VENTA DE "+txtCliNombre.getText());
                        entrasale_repuestos.setEs_moneda(cmbMoneda.getSelectedIndex()+1);
                        // The debit is the total label's value in the combo's currency code, with
                        // no credit part.
                        entrasale_repuestos.setEs_debito(ut.cambNumero(lbTotalguarani.getText()));
                        entrasale_repuestos.setEs_credito(0);
                        entrasale_repuestos.setEs_pc(ut.nombrePC());
                        entrasale_repuestos.setEs_fecha(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                        entrasale_repuestos.setEs_borrado(0);
                        entrasale_repuestos.setEs_hora(ut.getHora());
                        entrasale_repuestos.setEs_venta(ventarepuesto_cab.getVer_codigo());
                        entrasale_repuestos.setEs_usuario(usuario);
                        DAOEntrasale.insertRepuestoConnection(CadConexion.getConn(), entrasale_repuestos);
                    }
                }else{
                    String ver_cedula = ventarepuesto_cab.getVer_cedula().trim();
                    // estas cedulas no generan la venta a credito
                    if(!ver_cedula.equals("3174238") && !ver_cedula.equals("9999") && !ver_cedula.equals("03174238-6")){
                        
                        // The credit dialog is modal and opens while the transaction is still
                        // open, so the sale is committed only after the dialog closes. It receives
                        // the total, the cedula and the fixed arguments 0, 0 and 15.
                        FormVentaCredito ven = new FormVentaCredito(this, true);
                        ven.setLocationRelativeTo(this);
                        ven.setUsuario(usuario);
                        // FormVentaCredito receives the zero-based combo index, not the one-based
                        // code stored in the header.
                        FormVentaCredito.setMoneda(cmbMoneda.getSelectedIndex());
                        FormVentaCredito.empleado = 0;
                        ven.ventaCre(ventarepuesto_cab.getVer_total(), 0, ventarepuesto_cab.getVer_cedula(), 0, 15);
                        ven.show();
                    }
                }
               
               // hecho becomes true only after the commit succeeds.
               CadConexion.commit();
               hecho = true;
               
            }catch(Exception e){
               // Any exception in the block rolls back everything written on this connection and
               // shows its message; hecho stays false, so nothing is printed and the form keeps
               // its data for another attempt.
               CadConexion.rollback();
               JOptionPane.showMessageDialog(this, e.getMessage());
            }finally{
               // The connection is closed in every case. On success the receipt is printed before
               // iniciar, because the receipt takes the client name from txtCliNombre, which
               // iniciar clears.
               CadConexion.close();
               if(hecho){   
               JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
               impresionDocumento();
               iniciar();
               }
            }
           
        }
       }
    }
     
     
     
    /**
     * Asks before printing and, on OK, reloads the header and details just saved under the code in
     * venta, so the receipt shows what the database stored rather than the screen table.
     */
    private void impresionDocumento(){
        DialogoAviso ds = new DialogoAviso(this, true, "Desea imprimir nota de venta!!!");
        ds.show();
        if(ds.getReturnStatus() == DialogoAviso.RET_OK){
            Ventarepuesto_cabVO ventarepuesto_cab = DAOVentarepuesto_cab.buscaVentarepuesto_cab(venta);
            List<Ventarepuesto_detVO> listado = DAOVentarepuesto_det.listar(venta);
            imprimir(ventarepuesto_cab,listado);
        }
        
    }

    private void cmbMonedaKeyReleased(KeyEvent evt) {

       
    }

    /**
     * Leaving the currency combo converts existing rows too, so a change applies even without
     * Enter. cambiarPrecio skips rows already in the chosen currency, so running it twice converts
     * nothing twice.
     */
    private void cmbMonedaFocusLost(FocusEvent evt) {
       cambiarPrecio();
    }

    /**
     * Removes the selected row after confirming with its description, then recomputes the totals;
     * without a selected row nothing happens.
     */
    private void btnEliminarActionPerformed(ActionEvent evt) {
        if(tabla.getRowCount() > 0 && tabla.getSelectedRow() >= 0){
            String detalle = tabla.getValueAt(tabla.getSelectedRow(),1).toString().trim();
            DialogoAviso d = new DialogoAviso(this, true, "¿DESEA QUITAR "+detalle+" ?");
            d.show();
            if(d.getReturnStatus() == DialogoAviso.RET_OK){
                modelo.removeRow(tabla.getSelectedRow());
                actualizarTotal();
            }
        }
    }

    private void cmbDepositoItemStateChanged(ItemEvent evt) {

    }

    private void cmbDepositoActionPerformed(ActionEvent evt) {

    }

    private void cmbDepositoKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    /**
     * Same lookup as Enter, but an empty or "0" cedula is reset silently and focus returns to the
     * field instead of showing a message.
     */
    private void txtCedulaFocusLost(FocusEvent evt) {
        
        if(!txtCedula.getText().equals("") && !ut.trim(txtCedula.getText()).equals("0")){
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCedula.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if(cliente.getCodigo()>0){
                    txtCliNombre.setText(cliente.getNombre()+" "+cliente.getApellido());
                    if(!cliente.getCedula().trim().equals("3174238")) buscarchasis(txtCedula.getText());
                    comboChasis.requestFocus();
                }else{
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
                }
            }else{
                txtCedula.setText("0");
                txtCliNombre.setText("");
                txtCedula.requestFocus();
            }
    }

    /**
     * Opens the search of past parts sales for reprinting.
     */
    private void btnReimprimirActionPerformed(ActionEvent evt) {
        FormBusMovimientosVentasRepuesto dialog = new FormBusMovimientosVentasRepuesto(this, true);
        dialog.show();
    }

    private void txtComisionKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtComisionKeyReleased(KeyEvent evt) {
         txtComision.setText(ut.mascaraDecimal(txtComision.getText()));
    }

    /**
     * Enter moves from the commission to the observation field.
     */
    private void txtComisionKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER) txtObservacion.requestFocus();
    }

    private void txtComisionFocusGained(FocusEvent evt) {
         txtComision.selectAll();

    }

    /**
     * Rewrites the commission through ut.cambNumero and ut.cambDecimal; an empty field becomes
     * "0,00".
     */
    private void txtComisionFocusLost(FocusEvent evt) {
         if(txtComision.getText().length()==0){
            txtComision.setText("0,00");
        }else{
            txtComision.setText(ut.cambDecimal(ut.cambNumero(txtComision.getText())));
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        
        FormStockListaVentaRepuesto dialog = new FormStockListaVentaRepuesto(null, true, 0);
        dialog.show();
        
    }

    /**
     * Opens FBuscaVehiculos with argument 1, unlike the F3 key on the chasis combo, which passes
     * 0.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        FBuscaVehiculos fv = new FBuscaVehiculos(null,true,1);
        fv.setLocationRelativeTo(this);
        fv.setVisible(true);
    }

    /**
     * Upper-cases the barcode on every key release, so lookups and row matching receive upper-case
     * codes.
     */
    private void txtCodigoBarraKeyReleased(KeyEvent evt) {
        txtCodigoBarra.setText(ut.aMayuscula(txtCodigoBarra.getText()));
    }

    private void cmbTIPOFocusGained(FocusEvent evt) {
        
    }

    private void cmbTIPOFocusLost(FocusEvent evt) {
    
    }

    private void cmbTIPOActionPerformed(ActionEvent evt) {
  
    }

    private void cmbTIPOKeyPressed(KeyEvent evt) {
  
    }

    private void cmbTIPOKeyReleased(KeyEvent evt) {
        
    }

    /**
     * Any text in the empresa field switches the sale to CREDITO; clearing it does not switch
     * back.
     */
    private void txtEmpresaFocusLost(FocusEvent evt) {
        if(txtEmpresa.getText().length() > 0){
            cmbTIPO.setSelectedIndex(1);
        }
    }

    /**
     * Opens the vehicle expense form with 0, the logged user and 63.
     */
    private void btnGastoVehiculoActionPerformed(ActionEvent evt) {
  
        FormVehiculoGasto v = new FormVehiculoGasto(this, true, 0,usuario,63);
        v.show();
    }

    /**
     * Opens the cash dialog and passes on the current user through its Login before showing it.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        FormEntraSaleRepuesto dialog = new FormEntraSaleRepuesto(null, true);
        dialog.Login(usuario, true, usua);
        dialog.show();
    }

    /**
     * Fills in the special cedula and its name and selects CREDITO, the combination the save uses
     * to book vehicle costs and to skip the credit dialog. The chasis list is not reloaded.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        txtCedula.setText("3174238");
        txtCliNombre.setText("ACME");
        cmbTIPO.setSelectedIndex(1);
    }

    private void cmbVendedorItemStateChanged(ItemEvent evt) {
        
    }

    private void cmbVendedorActionPerformed(ActionEvent evt) {

    }

    private void cmbVendedorKeyPressed(KeyEvent evt) {

        
    }

    /**
     * Stops the ticker thread when the dialog is disposed.
     */
    private void formWindowClosed(WindowEvent evt) {
        stop();
    }

    private void txttiketKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Only a non-empty number triggers the ticket lookup.
     */
    private void txttiketActionPerformed(ActionEvent evt) {
       if(txttiket.getText().length() > 0){
           ticket();
       }
    }

    private void cmbFormadePagoFocusGained(FocusEvent evt) {
       
    }

    private void cmbFormadePagoFocusLost(FocusEvent evt) {
        
    }

    private void cmbFormadePagoActionPerformed(ActionEvent evt) {
     
    }

    private void cmbFormadePagoKeyPressed(KeyEvent evt) {
     
    }

    private void cmbFormadePagoKeyReleased(KeyEvent evt) {
        
    }


    /**
     * Launches the dialog alone on the event thread and ends the JVM when its window is closed.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormVentaRepuesto dialog = new FormVentaRepuesto(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {

                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    /**
     * Shared key handler that gives F5 save, F8 reprint and F11 or Escape exit from every field
     * whose key handler calls it, by clicking the matching button.
     */
    private void botonGen(KeyEvent e){
         if(e.getKeyCode() == KeyEvent.VK_F5){
             btnGuardar.doClick();
         }
        
        if(e.getKeyCode() == KeyEvent.VK_F4){
        }
        
        if(e.getKeyCode() == KeyEvent.VK_F8){
            btnReimprimir.doClick();
        }
        
        if(e.getKeyCode() == KeyEvent.VK_F11){
            btnSalir.doClick();
        }
        
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
            btnSalir.doClick();
        }
        
    }


    /**
     * Table model for tabla; created with the field declarations, so it exists before the
     * constructor body calls tablePopular.
     */
    private TableModel modelo = new TableModel();
    /**
     * Control-panel settings read once when the dialog is built.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private JButton btnAgregar;
    private JButton btnAnular;
    private JButton btnCancelar;
    private JButton btnEliminar;
    private JButton btnGastoVehiculo;
    private JButton btnGuardar;
    private JButton btnReimprimir;
    private JButton btnSalir;
    private JButton btnVercli;
    /**
     * Ticker thread; null when not running, which start and stop use as their guard.
     */
    Thread hilo;
    /**
     * The combos and text fields other static methods touch are static, so each new dialog
     * replaces them for all callers.
     */
    private static JComboBox cmbDeposito;
    public static JComboBox cmbFormadePago;
    public static JComboBox cmbMoneda;
    public static JComboBox cmbPrecio;
    public static JComboBox cmbTIPO;
    private static JComboBox cmbVendedor;
    public static JComboBox comboChasis;
    /**
     * Exchange quote loaded by the constructor; run reads its buying and selling rates once, so
     * the ticker keeps showing the rates from when the dialog was built.
     */
    CotizacionVO cot;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel22;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel4;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel43;
    private JLabel jLabel5;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    public static JComboBox<String> jcreclamo;
    private JLabel lbNumventa;
    private JLabel lbTotalguarani;
    private JLabel mensaje;
    private JTable tabla;
    public static JTextField txtCantidad;
    public static JTextField txtCedula;
    public static JTextField txtChasisdetalle;
    public static JTextField txtCliNombre;
    public static JTextField txtCodigoBarra;
    private JTextField txtComision;
    private JTextField txtComprobante;
    public static JTextField txtDetallePro;
    private JTextField txtEmpresa;
    private JFormattedTextField txtFecha;
    private JLabel txtItems;
    private JTextField txtKmactualcaja;
    private JTextField txtKmactualdiferencial;
    private JTextField txtKmactualmotor;
    private JTextField txtKmproximocaja;
    private JTextField txtKmproximodiferencial;
    private JTextField txtKmproximomotor;
    public static JTextField txtMontoUnitario;
    private JTextField txtObservacion;
    private JTextField txtobs;
    private JTextField txttiket;
    /**
     * Code of the last saved sale, set inside the transaction and read by impresionDocumento;
     * iniciar resets it to 0.
     */
    int venta = 0;

    /**
     * Shared helper instance used by every method, static ones included.
     */
    public static utGen ut = new utGen();
    
    /**
     * Removes rows from last to first so each removal leaves the remaining indices valid.
     */
    private void vaciaTabla(){
        for(int i = modelo.getRowCount() - 1; i >= 0; i--){
            modelo.removeRow(i);
        }
    }
    
    /**
     * Installs modelo with the nine columns every other method reads by index. MONEDA and PRECOM
     * get preferred width 0 and ID_PRO is hidden through utGen.ocultarColumna, while their values
     * stay in the model for saving.
     */
    private void tablePopular(){

        tabla.setModel(modelo);
        String[] columnas = {"CODIGO", "DETALLE", "CANTIDAD","PRECIO","MONEDA","MONTO", "PRECOM","CHASIS","ID_PRO"};
        modelo.setDataVector((Object[][]) null, columnas);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(0);
        utGen.ocultarColumna(tabla, 8);

    }
    
    /** INICILIZAR COMPONENTES **/
    
    private void iniciar(){
        // Resets client, vehicle, km fields, totals, ticket, product entry and table for a new
        // sale. The currency, type, payment, seller and reclamo combos and the comprobante field
        // keep their current values.
        txtCedula.setText("0");
        txtEmpresa.setText("");
        txtCliNombre.setText("");
        txtFecha.setText(ut.fechaActual());
        comboChasis.removeAllItems();
        txtChasisdetalle.setText("");
        txtItems.setText("0");
        lbTotalguarani.setText("0,00");
        txtKmactualmotor.setText("0");
        txtKmactualcaja.setText("0");
        txtKmactualdiferencial.setText("0");
        txtKmproximomotor.setText("0");
        txtKmproximocaja.setText("0");
        txtKmproximodiferencial.setText("0");
        txtComision.setText("0,00");
        txtObservacion.setText("");
        txtobs.setText("");
        id_pro = 0;
        txttiket.setText("");
        // iniciarProducto asks for focus on the barcode, and the later request on the cedula field
        // takes over.
        iniciarProducto();
        vaciaTabla();
        txtCedula.requestFocus();
        venta = 0;
        tipo = 0;
    }
    
    /**
     * Clears the entry row and returns focus to the barcode.
     */
    private void iniciarProducto(){
        txtCodigoBarra.setText("");
        txtDetallePro.setText("");
        txtCantidad.setText("0,00");
        // Changing the index to 0 fires cmbPrecioItemStateChanged, which writes precio1 into the
        // amount; the next line then overwrites it with "0,00".
        cmbPrecio.setSelectedIndex(0);
        txtMontoUnitario.setText("0,00");
        txtCodigoBarra.requestFocus();
    }
    
    /**
     * Looks a product up by code and prepares the entry row with its description, first price and
     * quantity 1, then moves focus to the quantity.
     */
    public static void buscarPro(String produ) {
         txtCodigoBarra.setText(produ);
         producto = DAOProductos_repuesto.buscaProductos_repuesto(produ.trim());
         // Prices are zeroed before the lookup so a missing product leaves no price from the
         // previous one; preciocompra is not reset here.
         precio1 = 0;
         precio2 = 0;
         precio3 = 0;

         // A product code above 0 means the product was found.
         if (producto.getPrr_cod() > 0) {

            if (cmbMoneda.getSelectedIndex() == 0) {
               precio1 = producto.getPrr_venta1();
               precio2 = producto.getPrr_venta2();
               precio3 = producto.getPrr_venta3();
               preciocompra = producto.getPrr_compra();
            }else{
                // For dollars every price goes through ut.aCambioDivCOMPRA with 1 as second
                // argument; rows already in the table are converted separately by cambiarPrecio.
                precio1 = ut.aCambioDivCOMPRA(producto.getPrr_venta1(), 1);
                precio2 = ut.aCambioDivCOMPRA(producto.getPrr_venta2(), 1);
                precio3 = ut.aCambioDivCOMPRA(producto.getPrr_venta3(), 1);
                preciocompra = ut.aCambioDivCOMPRA(producto.getPrr_compra(), 1);
            }
            
            txtDetallePro.setText(producto.getPrr_descripcion());
            cmbPrecio.setSelectedIndex(0);
            txtMontoUnitario.setText(ut.cambDecimal(precio1));
            // Quantity defaults to 1 and receives focus so the user can overwrite it.
            txtCantidad.setText("1");
            txtCantidad.requestFocus();
            id_pro = producto.getPrr_cod();
        } else {
            JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
            txtCodigoBarra.requestFocus();
        }
    }

    /**
     * Returns the stock left after the quantity already in the table, or 0 after a message when
     * the requested quantity does not fit. It uses the quantity of the last row with the same
     * code, whatever its chasis. With stock 10 and such a row at 4, asking 7 leaves 6, below 7, so
     * it is refused; asking 5 returns 6.
     */
    private double saberStock(){
        double volver = 0;
        String codigopro = txtCodigoBarra.getText().trim();
        double montoactual = 0;
        for(int s = 0; s < tabla.getRowCount(); s++){
              String cod = tabla.getValueAt(s, 0).toString().trim();      
              if(codigopro.equals(cod)){
                     montoactual  = ut.cambNumero(tabla.getValueAt(s, 2).toString());
              }
          }
        
        double stock = DAOProductos_repuesto.stock(codigopro);
        double cantidad = ut.cambNumero(txtCantidad.getText());
        double sobra = stock - montoactual;
        if(sobra < cantidad){
          JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con "+sobra+" unidades!");
          txtCantidad.requestFocus();
        }else{
          volver = sobra;  
        }
        
      return volver;
    }
    
    /**
     * Sums MONTO into the total label, CANTIDAD into the items label and PRECOM into the static
     * totalcompra, all from the table's text cells.
     */
    private void actualizarTotal(){
        double montoactual = 0;
        double cantidad = 0;
        totalcompra = 0;
          for(int s = 0; s < tabla.getRowCount(); s++){
              montoactual += ut.cambNumero(tabla.getValueAt(s, 5).toString());
              cantidad += ut.cambNumero(tabla.getValueAt(s, 2).toString());
              totalcompra += ut.cambNumero(tabla.getValueAt(s, 6).toString());
          }
          txtItems.setText(ut.cambDecimal(cantidad));
          lbTotalguarani.setText(ut.cambDecimal(montoactual));
      }

    
    /**
     * Applies a barcode command to the selected row. With quantity 2 at 5.000, "+3" gives quantity
     * 5 and MONTO 25.000 if stock allows, and "-1" gives 1 and 5.000.
     */
    private void actualizarValor(String valor){
        double cantidad = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 2).toString());
        double precio = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 3).toString());
        // Everything after the command character becomes the amount, so "+2" gives 2.
        double agregarodimi = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));
        // The unit cost is recovered as PRECOM divided by quantity, so adding or removing units
        // keeps PRECOM proportional to the new quantity.
        double compra = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 6).toString()) / cantidad;

        if(valor.equals("+")){
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            // saberStockDirecto compares the stock left after the row's quantity with the amount
            // to add and returns 0 when it does not fit.
            if(saberStockDirecto(codigo,cantidad,tabla.getSelectedRow()) > 0){
                tabla.setValueAt(ut.cambDecimal(cantidad + agregarodimi), tabla.getSelectedRow(), 2);
                tabla.setValueAt(ut.cambDecimal((cantidad + agregarodimi) * precio), tabla.getSelectedRow(), 5);
                tabla.setValueAt(ut.cambDecimal((cantidad + agregarodimi) * compra), tabla.getSelectedRow(), 6);
            }
        }

        if(valor.equals("-")){
            // A result of zero or less is ignored, so a row can only disappear through
            // btnEliminar.
            if((cantidad - agregarodimi) > 0){
                tabla.setValueAt(ut.cambDecimal(cantidad - agregarodimi), tabla.getSelectedRow(), 2);
                tabla.setValueAt(ut.cambDecimal((cantidad - agregarodimi) * precio), tabla.getSelectedRow(), 5);
                tabla.setValueAt(ut.cambDecimal((cantidad - agregarodimi) * compra), tabla.getSelectedRow(), 6);
            }
        }

        if(valor.equals("*")){
            // A positive new unit price replaces PRECIO and MONTO becomes quantity times that
            // price; PRECOM is left unchanged.
            if(agregarodimi > 0){
                tabla.setValueAt(ut.cambDecimal(agregarodimi), tabla.getSelectedRow(), 3);
                tabla.setValueAt(ut.cambDecimal(cantidad * agregarodimi), tabla.getSelectedRow(), 5);
            }
        }

        actualizarTotal();
        iniciarProducto();
    }

    /**
     * Checks an increment typed after "+" against stock minus the row's quantity. With stock 10
     * and a row at 8, "+3" leaves 2, below 3, so a message is shown and 0 returned; "+2" returns
     * 2.
     */
    private double saberStockDirecto(String codigopro, double cantidad,int s){
        double volver = 0;
        double stock = DAOProductos_repuesto.stock(codigopro);
        double sobra = stock - cantidad;
        double agregar = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));

        if(sobra < agregar){
          JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con "+sobra+" unidades!");
        }else{
          volver = sobra;
        }
      return volver;
    }
    
    /**
     * User data and user code handed in through Login; usuario stays 0 until Login is called, and
     * it is saved on the header and cash entry and passed on to the dialogs this form opens.
     */
    private UsuarioVO usua = new UsuarioVO();
    private int usuario;
    
    /**
     * Stores the logged user; the boolean flag is not kept.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usu) {
        usua =usu;
        usuario= usuari;
    }
    
    /**
     * Converts each row whose MONEDA differs from the combo: dollars to guaraníes with
     * ut.aCambioXCOMPRA and guaraníes to dollars with ut.aCambioDivCOMPRA, both with 1 as second
     * argument, then relabels the row and recomputes MONTO as quantity times the new price. Rows
     * already in the chosen currency keep their values.
     */
    private void cambiarPrecio(){
      for(int s = 0; s < tabla.getRowCount(); s++){
          
              // The combo item is split again for each row; the name after " - " is compared with
              // the row's MONEDA text.
              String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
              String monedatabla = tabla.getValueAt(s, 4).toString().trim();
          
              if(moneda[1].equals("GUARANIES")){
                  if(monedatabla.equals("GUARANIES")) tabla.setValueAt("GUARANIES", s, 4);
                  if(monedatabla.equals("DOLARES")){
                      double precio = ut.aCambioXCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()), 1);
                      double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                      tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                      tabla.setValueAt("GUARANIES", s, 4);
                      tabla.setValueAt(ut.cambDecimal(cantidad * precio), s, 5);
                  }
              }
              
              if(moneda[1].equals("DOLARES")){
                  
                  if(monedatabla.equals("GUARANIES")){
                      double precio = ut.aCambioDivCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()), 1);
                      double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                      tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                      tabla.setValueAt("DOLARES", s, 4);
                      tabla.setValueAt(ut.cambDecimal(cantidad * precio), s, 5);
                  }
                  
                  if(monedatabla.equals("DOLARES")) tabla.setValueAt("DOLARES", s, 4);
                  
              }
          
      }
      actualizarTotal();
  }

    /**
     * Types the rate message one character every 100 ms into the message label, waits 4.9 seconds
     * once it is complete, clears it and starts over. The loop never ends by itself; only stop
     * halts it.
     */
    @Override
    public void run() {
        String mensajeDolar = "DOLAR COMPRA: "+ut.cambDecimal(cot.getDolarcompra())+ " - DOLAR VENTA: "+ut.cambDecimal(cot.getDolarventa())+ "";
        int i = 0;
        while(true){
          try {
              Thread.sleep(100);
          } catch (InterruptedException e) {
          }
          if(i < mensajeDolar.length()){
              final char letra = mensajeDolar.charAt(i);
              // Label updates go through EventQueue.invokeLater so Swing is touched only on the
              // event thread; the character is copied into a final local for the lambda.
              EventQueue.invokeLater(() -> mensaje.setText(mensaje.getText()+""+letra));
              i++;
          }else{
              try {
                  // i is reset before the clearing call is queued, so the next cycle starts again
                  // from the first character of an empty label.
                  Thread.sleep(4900);
                  i = 0;
                  EventQueue.invokeLater(() -> mensaje.setText(""));
              } catch (InterruptedException e) {
              }
          }
        }
    }

    /**
     * Halts the ticker thread and clears hilo so a later start can create a new one.
     */
    public void stop(){
      if(hilo!=null){
        hilo.stop();
        hilo=null;
        System.gc();
        System.out.println("para el hilo");
      }
    }

    /**
     * Starts the ticker only when none is running, so a second call does nothing.
     */
    public void start(){
      if(hilo==null){
        hilo=new Thread(this);
        hilo.start();
      }
    }

    /**
     * Checks in order that a client is set, that the table has rows, and that bank payments carry
     * a comprobante; it stops at the first failure, shows a message, moves focus there and returns
     * false.
     */
    private boolean validaciones(){
        boolean volver = true;
        
        if(txtCedula.getText().trim().equals("0") || txtCedula.getText().trim().equals("") || txtCliNombre.getText().trim().equals("")){
             JOptionPane.showMessageDialog(null, "Ingrese cedula del cliente!");
             volver = false;
             txtCedula.requestFocus();
        }else{
        if(modelo.getRowCount() > 0){
            if(cmbFormadePago.getSelectedIndex() == 1 && txtComprobante.getText().length() <= 0){
             JOptionPane.showMessageDialog(this, "favor ingresar comprobante de banco");
                volver = false;
                txtComprobante.requestFocus();
            }
            }else{
                JOptionPane.showMessageDialog(this, "favor ingresar productos");
                volver = false;
                txtCodigoBarra.requestFocus();
            }
        }
        
        return volver;
    }
    
    
    /**
     * Loads the non-deleted empresas, highest code first, so the default selection is the highest
     * code. Each item joins code, name and seven more fields with " - "; the save reads field 0
     * and the receipt field 1. An empty list leaves no index 0 to select.
     */
    public static void carDeposito(){
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
        for(EmpresaVO dep:lisdepossito){
            cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getEmpresa()+" - "+dep.getPropietario()+" - "+dep.getCedula()+" - "+dep.getRucpropietario()+" - "+dep.getVendedornombre()+" - "+dep.getVendedorruc()+" - "+dep.getVendedornacionalidad()+" - "+dep.getVendedorestadocivil());
        }
        cmbDeposito.setSelectedIndex(0);
    }
    
   /**
    * Prints with the name currently shown in txtCliNombre, so it must run before iniciar clears
    * that field.
    */
   private void imprimir(Ventarepuesto_cabVO ventarepuesto_cab, List<Ventarepuesto_detVO> listado){
      imprimir(ventarepuesto_cab, listado, txtCliNombre.getText());
   }

   /** El recibo a nombre del cliente dado (tambien para reimprimir una venta pasada). */
   void imprimir(Ventarepuesto_cabVO ventarepuesto_cab, List<Ventarepuesto_detVO> listado, String nombre){
      // Builds the receipt as plain text lines ended by darEspacio and sends it as raw bytes to
      // the printer named in the control panel; any failure is printed and swallowed.
      try{
        String moneda = "";
        PanControlVO  pan = DAOPanControl.busca(); 
        DAOCotizacion.consultar();
        // Printer parameters supply the phone line and the closing message.
        ParametroVO para = ImprimirTicket.buscaPar();
        
        // The heading is the empresa name from the currently selected deposit item, not from the
        // saved header.
        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        
        CalculoRuc cr = new CalculoRuc();
        // dv is computed by CalculoRuc.Pa_Calcular_Dv_11_A from the sale's cedula with 11 as
        // second argument and printed after it on the RUC line.
        int dv = cr.Pa_Calcular_Dv_11_A(ventarepuesto_cab.getVer_cedula(), 11);
        
        String imp = "";
        imp = imp.concat("----------------------------------------" + darEspacio());
        imp = imp.concat("----------------------------------------" + darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat("RECIBO DE DINERO" + " " + darEspacio());
        imp = imp.concat(ut.trim(valor[1]).toUpperCase() + darEspacio());
        imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
        imp = imp.concat("----------------------------------------" + darEspacio());
        imp = imp.concat("FECHA Y HORA : " + ventarepuesto_cab.getVer_fecha()+ "" + darEspacio());
        imp = imp.concat("NOMBRE : " + nombre + "" + darEspacio());
        imp = imp.concat("RUC : " + ventarepuesto_cab.getVer_cedula() + " - " + dv + "" + darEspacio());
        imp = imp.concat("CONDICION : " + (ventarepuesto_cab.getVer_tipo()==0?"CONTADO":"CREDITO") + "" + darEspacio());
        imp = imp.concat("----------------------------------------" + darEspacio());
        
        // The chasis and vehicle lines are printed only when the sale has a non-empty chasis.
        if(ventarepuesto_cab.getVer_chasis().length() > 0){
            imp = imp.concat("CHASIS : " + ventarepuesto_cab.getVer_chasis() + "" + darEspacio());
            imp = imp.concat("DETALLE : " + ventarepuesto_cab.getVer_chasisdetalle() + "" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
        }
        
        imp = imp.concat("CODIGO           DESCRIPCION" + "    " + darEspacio());
        imp = imp.concat("CANTiDAD" + "         " + "P.U." + "           " + "TOTAL" + darEspacio());
        imp = imp.concat("----------------------------------------" + darEspacio());
        
       for (int i = 0; i < listado.size(); i++) {
           Ventarepuesto_detVO getPro = listado.get(i);
           imp = imp.concat(ut.trim(getPro.getVrd_codigopro()) + " - " + getPro.getVrd_detallepro() + darEspacio());
            imp = imp.concat(ut.cambDecimal(getPro.getVrd_cantidad()) + "   x   " + ut.cambDecimal(getPro.getVrd_precio()) + "       " + ut.cambDecimal(getPro.getVrd_monto()) + darEspacio());
        }   
        
        imp = imp.concat("----------------------------------------" + darEspacio());
        
        // The stored currency codes 1 and 2 are printed as GUARANIES and DOLARES; any other value
        // prints no name.
        if(ventarepuesto_cab.getVer_moneda() == 1){
            moneda = "GUARANIES";
        }else if(ventarepuesto_cab.getVer_moneda() == 2){
            moneda = "DOLARES";
        }
        
        
        imp = imp.concat("TOTAL:" + " "+ut.cambDecimal(ventarepuesto_cab.getVer_total()) + " " + moneda + darEspacio());
        imp = imp.concat("----------------------------------------" + darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
        imp = imp.concat(para.getMessa() + darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(darEspacio());
        imp = imp.concat(" "+darEspacio());
       
        
        // Lists every print service, then keeps the one whose upper-cased name equals the trimmed
        // setting, so the configured name has to be written in upper case to match; if several
        // match, the last wins.
        PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
        // getBytes uses the platform default charset, and the AUTOSENSE flavor leaves the format
        // detection to the print service.
        byte[] bytes = imp.getBytes();
        DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
        Doc doc = new SimpleDoc(bytes, flavor, null);
        DocPrintJob job = null;
             if (services.length > 0) {
                for (PrintService service : services) {
                    System.out.println(": " + service.getName().toUpperCase()+"---> "+ pan.getPc_implegalRecibo().trim());
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())){
                          job = service.createPrintJob();
                          System.out.println(service.getName());
                    }
                    
                }
             }
        // Without a matching printer a message names the configured printer and nothing is
        // printed.
        if(job == null){
            JOptionPane.showMessageDialog(null, "No se encontro la impresora "+pan.getPc_implegalRecibo().trim()+"!!!");
            return;
        }
        try {
                job.print(doc, null);
                System.out.println(doc);
        } catch (PrintException ex) {
                System.out.println(ex);
                ex.printStackTrace();
            }
      }catch(Exception e){
         e.printStackTrace();
      }
  }
      
      
    /**
     * Line separator appended after each receipt line.
     */
    private String darEspacio() {
        return "\n";
    }
    
    
    
    /**
     * Sends a maintenance document with the date, cedula, a description built from the vehicle
     * detail, the total rewritten with ut.cambDecimal2 and the numeric currency prefix to
     * ImprimirLegal.ImprimirLegalMantenimiento.
     */
    private void imprimirLegal(){
       String fecha = txtFecha.getText();
       String cliente = txtCedula.getText();
       String detalle = "SERVICIO DE MANTENIMIENTO A "+txtChasisdetalle.getText().trim();
       String precio = ut.cambDecimal2(ut.cambNumero(lbTotalguarani.getText()));
       String[] mone = cmbMoneda.getSelectedItem().toString().split(" - ");
       int moneda = Integer.parseInt(mone[0]);
       ImprimirLegal imp = new ImprimirLegal();
       imp.ImprimirLegalMantenimiento(fecha, cliente, detalle, precio, moneda);
    }
    
    
     /**
      * InterfaceVentacred callback; this form does nothing when it is called.
      */
     @Override
    public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion) {
        
    }

    /**
     * Writes the code of the sale being saved into venc_operacion_relacionada of credit numcred,
     * using the caller's connection so it joins the caller's transaction. SQL errors propagate to
     * the caller.
     */
    @Override
    public void GrabaPagoRollback(Connection con, int numcred) throws Exception {
        String sql = "update ventacre set venc_operacion_relacionada= ? where venc_nro=?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, ventarepuesto.getVer_codigo());
        ps.setInt(2, numcred);
        ps.executeUpdate();
        ps.close();
    }
    
    /**
     * Reads the stock of the selected chasis; a positive value sets tipo 0 and gasto 63, and zero
     * or no row sets tipo 1 and gasto 1. An exception leaves both unchanged.
     */
    public void verEstado() {
        double volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT sto_cantidad AS cod FROM depstock WHERE sto_codprod = '" + escaparSql(comboChasis.getSelectedItem().toString()) + "'";
            DB.executeSQLQuery(sql);
            // The stock value is read with getInt, so any fraction is dropped before the
            // comparison with 0.
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
            
            if(volver>0){
                tipo = 0;
                gasto = 63;
            }else{
                tipo = 1;
                gasto = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Chooses the reclamo entry from the selected chasis: positive stock selects EMPRESA,
     * otherwise pro_terceros equal to 1 selects USADO-TERCEROS, otherwise RECLAMO. With no
     * depstock row the combo is left as it was.
     */
    public static void verificarEstado() {
        double volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT sto_cantidad AS cod, pro_terceros AS tercero FROM depstock LEFT JOIN productos ON pro_codori = sto_codprod WHERE sto_codprod = '" + escaparSql(comboChasis.getSelectedItem().toString()) + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
                int tercero = DB.resultset.getInt("tercero");
                
                if(volver>0){
                    jcreclamo.setSelectedIndex(0);
                }else if(tercero == 1){
                    jcreclamo.setSelectedIndex(2);
                }else{
                    jcreclamo.setSelectedIndex(1);
                }
                
                
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    /**
     * InterfaceVentacred callback; this form does nothing when it is called.
     */
    @Override
    public void GrabaPago(int numcred) {
        
    }

    /**
     * Loads the chasis of the ticket whose number is typed, marks the sale as RECLAMO and fills
     * the vehicle description. The description is cleared first, so on a miss or a failed lookup
     * it stays empty.
     */
    private void ticket() {
        int codigo = 0;
        txtChasisdetalle.setText("");
        String chasis = "";
        try {
            DB.conecta();
            // A value that does not parse as an int throws here and is caught below, so nothing
            // else changes.
            int numeroTicket = Integer.parseInt(txttiket.getText().trim());
            String sql = "SELECT tic_id AS cod,tic_chasis as chasis FROM ticket WHERE tic_id="+numeroTicket;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("cod");
                chasis = DB.resultset.getString("chasis");
            }
            
            // A found ticket replaces the chasis list with its single chasis and rewrites the
            // ticket field with the stored id.
            if(codigo>0){
                comboChasis.removeAllItems();
                txttiket.setText(""+codigo);
                comboChasis.addItem(chasis);
                jcreclamo.setSelectedIndex(1);
                detallepro();
            }else{
                // An unknown ticket clears both the ticket field and the chasis list.
                txttiket.setText("");
                 comboChasis.removeAllItems();
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Runs the same vehicle-description query as Enter on the chasis combo, then focuses the
     * barcode and, for the jButton4 cedula, sets tipo and gasto through verEstado.
     */
    private void detallepro(){
          try{
            if(comboChasis.getItemCount() > 0){
                String chasis = comboChasis.getSelectedItem().toString();
                DB.conecta();
                String sql = " SELECT trim(marca.mar_descripcion) || ' ' || trim(modelo.mo_descripcion) || ' ' ||  trim(anfabricacion.anfa_descripcion) || ' ' ||  trim(color.co_descripcion) ||  case when ve_chapanro = '' then '' else ' CHAPA: ' || ve_chapanro end AS detalle     FROM productos productos    JOIN vehiculo vehiculo ON productos.pro_codori = vehiculo.ve_nrochasis    JOIN modelo modelo ON vehiculo.ve_modelo = modelo.mo_cod    JOIN color color ON vehiculo.ve_color = color.co_cod    JOIN anfabricacion anfabricacion ON vehiculo.ve_anfabricacion = anfabricacion.anfa_cod    JOIN marca marca ON vehiculo.ve_marca = marca.mar_cod   WHERE trim(productos.pro_codori) = '"+escaparSql(chasis)+"'";
                DB.executeSQLQuery(sql);
                System.out.println(sql);
                if(DB.resultset.next()){
                    String deta = DB.resultset.getString("detalle");
                    txtChasisdetalle.setText(deta);
                }
                DB.desconecta();
            }
            txtCodigoBarra.requestFocus();
            if(txtCedula.getText().trim().equals("3174238") ){
              verEstado();
            }
            
          }catch(Exception e){
            e.printStackTrace();
          }
    }

}
