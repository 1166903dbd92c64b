/*
 * Shows a filterable list of spare-part sales from ventarepuesto_cab and lets the user settle
 * them. Checked credit rows can be paid as a lot or turned into one-installment credits, and
 * checked cash rows can be handed to a chosen cashier as income. busCuota builds the query from
 * the filter widgets, fills the static table model, and then calculoTabla totals the visible rows
 * per currency; clicking or moving to a row loads its lines into the detail table through
 * pasarPro. The selection column 13 drives actualizarTotal and actualizarTotalContado, and the pay
 * buttons read the same checked rows, while the static flag actualizandoTabla keeps sorter events
 * from re-totalling during a reload. Login must run before any action that records the user, since
 * usuario starts at 0.
 */
package formularios.Repuestos;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOEmpresa;
import Controler.DAOEntrasale;
import Controler.DAOGasto;
import Controler.DAOIngresoEgreso;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Controler.DAOVentarepuesto_cab;
import Controler.DAOVentarepuesto_det;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpresaVO;
import Model.EntrasaleVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.Productos_repuestoVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.Ventarepuesto_cabVO;
import Model.Ventarepuesto_detVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.TableModel;
import Util.utGen;

import View.FormGasto;
import View.FormPagoFacturas;

import formularios.DlgBuscadorCiente;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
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
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableRowSorter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.CalculoRuc;
import utilidades.Comparador;

public class FormNewListadoVentaRepuesto extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

        /**
         * Only read in this class: jButton4ActionPerformed checks it for 1 after the modal payment
         * form closes, to decide whether to mark the checked pending-credit rows as paid. It is
         * static and never reset here, so a value of 1 carries over to later uses.
         */
        public static int actualizar = 0;
        /**
         * Key of the last otros_ingresos row written by cargar. realizarOperacion resets it to 0
         * before each run, and insertarPago passes it on so that the income/egress record points
         * at that row.
         */
        private int codigoIngreso;
        /**
         * Never reassigned, so every otros_ingresos row written by cargar gets 0 in oi_operacion.
         */
        private int codigooperacion = 0;
        private javax.swing.ButtonGroup bgCuotas;
        private javax.swing.JButton btnCalcular;
        private javax.swing.JButton btnFiltro;
        private javax.swing.JButton btnImprimir1;
        private javax.swing.JButton btnSalir;
        private javax.swing.JButton btnVercli;
        private javax.swing.JButton btnrendicion;
        private javax.swing.ButtonGroup buttonGroup1;
        private javax.swing.JComboBox<String> cbtipocliente;
        private javax.swing.JCheckBox checkProductos;
        private javax.swing.JCheckBox chkCliente;
        private javax.swing.JCheckBox chkUltimoPago;
        public static javax.swing.JComboBox cmbTIPO;
        private javax.swing.JComboBox<String> cmbTipoDeGasto;
        private javax.swing.JComboBox<String> cmbUsuario;
        private javax.swing.JButton jButton1;
        private javax.swing.JButton jButton2;
        private javax.swing.JButton jButton3;
        private javax.swing.JButton jButton4;
        private javax.swing.JButton jButton5;
        /**
         * Static, and its doClick is the refresh path used after annulling, after a type change in
         * FormCambiarTipo and when the client type changes. Going through the button also clears
         * the detail and the percentage result.
         */
        public static javax.swing.JButton jButtonBuscar;
        private javax.swing.JComboBox jComboBoxMoneda1;
        private javax.swing.JComboBox<String> jComboIngresoCaja;
        private javax.swing.JComboBox<String> jCreclamo;
        private javax.swing.JLabel jLabel1;
        private javax.swing.JLabel jLabel10;
        private javax.swing.JLabel jLabel11;
        private javax.swing.JLabel jLabel12;
        private javax.swing.JLabel jLabel13;
        private javax.swing.JLabel jLabel14;
        private javax.swing.JLabel jLabel15;
        private javax.swing.JLabel jLabel16;
        private javax.swing.JLabel jLabel17;
        private javax.swing.JLabel jLabel18;
        private javax.swing.JLabel jLabel19;
        private javax.swing.JLabel jLabel2;
        private javax.swing.JLabel jLabel20;
        private javax.swing.JLabel jLabel21;
        private javax.swing.JLabel jLabel22;
        private javax.swing.JLabel jLabel23;
        private javax.swing.JLabel jLabel24;
        private javax.swing.JLabel jLabel25;
        private javax.swing.JLabel jLabel26;
        private javax.swing.JLabel jLabel27;
        private javax.swing.JLabel jLabel28;
        private javax.swing.JLabel jLabel29;
        private javax.swing.JLabel jLabel3;
        private javax.swing.JLabel jLabel30;
        private javax.swing.JLabel jLabel31;
        private javax.swing.JLabel jLabel32;
        private javax.swing.JLabel jLabel4;
        private javax.swing.JLabel jLabel5;
        private javax.swing.JLabel jLabel6;
        private javax.swing.JLabel jLabel7;
        private javax.swing.JLabel jLabel8;
        private javax.swing.JLabel jLabel9;
        private javax.swing.JPanel jPanel1;
        private javax.swing.JPanel jPanel2;
        private javax.swing.JPanel jPanel3;
        private javax.swing.JPanel jPanel4;
        private javax.swing.JPanel jPanel5;
        private javax.swing.JPanel jPanel6;
        private javax.swing.JPanel jPanel7;
        private javax.swing.JPanel jPanel8;
        private javax.swing.JScrollPane jScrollPane1;
        private javax.swing.JScrollPane jScrollPane2;
        /**
         * Read-only total of the checked guaraní amounts of pending-credit rows, written by
         * actualizarTotal and passed as the amount to the payment and expense forms.
         */
        private javax.swing.JTextField jTextField1;
        private javax.swing.JComboBox<String> jtipoventa;
        private javax.swing.JLabel lbCantclientes13;
        private javax.swing.JLabel lbCantclientes14;
        private javax.swing.JLabel lbCantclientes15;
        private javax.swing.JLabel lbCantclientes16;
        private javax.swing.JLabel lbCantclientes5;
        private javax.swing.JLabel lbCantclientes6;
        private javax.swing.JLabel lbCantclientes7;
        private javax.swing.JLabel lbCantclientes8;
        private javax.swing.JTable tabla;
        private javax.swing.JTable tabla_cab;
        private javax.swing.JLabel txtCantidadDolar;
        private javax.swing.JLabel txtCantidadGuaranies;
        private javax.swing.JTextField txtCliNombre;
        private javax.swing.JTextField txtCodCliente;
        private javax.swing.JLabel txtCompraDolar;
        private javax.swing.JLabel txtCompraGuaranies;
        /**
         * Hidden date pair shown only while chkUltimoPago is checked; pressing Enter in either
         * field reruns busCuota.
         */
        private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
        private com.toedter.calendar.JDateChooser txtDesdeFecha;
        private javax.swing.JTextField txtDias1;
        /**
         * Read back by btnCalcular through ut.cambNumero, so its text must stay in the number
         * format that utGen writes.
         */
        private javax.swing.JLabel txtGananciaDolar;
        private javax.swing.JLabel txtGananciaGuaranies;
        private com.toedter.calendar.JDateChooser txtHastaBloqueado;
        private com.toedter.calendar.JDateChooser txtHastaFecha;
        /**
         * Percentage typed by the user; btnCalcular converts it with ut.cambNumero and only
         * refuses an empty field.
         */
        private javax.swing.JTextField txtPorcentaje;
        private javax.swing.JTextField txtProd;
        private javax.swing.JLabel txtResultado;
        private javax.swing.JLabel txtVentaDolar;
        private javax.swing.JLabel txtVentaGuaranies;
        private javax.swing.JTextField txtchasis;
        private javax.swing.JTextField txtcompletador;
        private javax.swing.JTextField txtobservacion;
        /**
         * Read-only sum of checked cash rows still awaiting rendition, written by
         * actualizarTotalContado.
         */
        private javax.swing.JTextField txttotalrendicion;

        /**
         * Builds the widgets first, because every later step touches them. Then the client filter
         * starts disabled, the shared sale model is attached to tabla_cab, the detail columns are
         * set, cmbUsuario is filled with user 1 preselected and cmbTipoDeGasto with type 40
         * preselected. The final setBounds sizes the dialog to the screen's usable area, replacing
         * the size set at the end of initComponents. No query runs here; the first load happens in
         * formWindowOpened.
         */
        public FormNewListadoVentaRepuesto(java.awt.Frame parent, boolean modal) {
                super(parent, modal);
                initComponents();
                txtCodCliente.setEnabled(false);
                btnVercli.setEnabled(false);
                chkCliente.setSelected(false);
                tabPopular();
                tablePopulaDetalle();
                carUsuario(1);
                carTipogasto(40);
                this.setBounds(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        }

        /**
         * Creates every widget, wires each listener to its handler method and lays the panels out
         * with GroupLayout and AbsoluteLayout. The table models set here are placeholders that
         * tabPopular and tablePopulaDetalle replace from the constructor.
         */
        @SuppressWarnings("unchecked")
        private void initComponents() {


                bgCuotas = new javax.swing.ButtonGroup();
                txtDias1 = new javax.swing.JTextField();
                jLabel32 = new javax.swing.JLabel();
                chkUltimoPago = new javax.swing.JCheckBox();
                // These choosers take dd/MM/yyyy text through the ##/##/#### mask, with a space as
                // the placeholder character.
                txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
                txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
                buttonGroup1 = new javax.swing.ButtonGroup();
                jPanel1 = new javax.swing.JPanel();
                jScrollPane1 = new javax.swing.JScrollPane();
                tabla_cab = new javax.swing.JTable();
                btnSalir = new javax.swing.JButton();
                txtCodCliente = new javax.swing.JTextField();
                btnVercli = new javax.swing.JButton();
                txtCliNombre = new javax.swing.JTextField();
                chkCliente = new javax.swing.JCheckBox();
                jButtonBuscar = new javax.swing.JButton();
                btnImprimir1 = new javax.swing.JButton();
                txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
                txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
                jComboBoxMoneda1 = new javax.swing.JComboBox<>();
                jButton1 = new javax.swing.JButton();
                jButton2 = new javax.swing.JButton();
                jPanel2 = new javax.swing.JPanel();
                txtCantidadDolar = new javax.swing.JLabel();
                jLabel1 = new javax.swing.JLabel();
                jLabel2 = new javax.swing.JLabel();
                jLabel3 = new javax.swing.JLabel();
                txtCompraDolar = new javax.swing.JLabel();
                jLabel5 = new javax.swing.JLabel();
                txtGananciaDolar = new javax.swing.JLabel();
                jPanel3 = new javax.swing.JPanel();
                lbCantclientes5 = new javax.swing.JLabel();
                lbCantclientes6 = new javax.swing.JLabel();
                jLabel4 = new javax.swing.JLabel();
                jLabel6 = new javax.swing.JLabel();
                jLabel7 = new javax.swing.JLabel();
                lbCantclientes7 = new javax.swing.JLabel();
                jLabel8 = new javax.swing.JLabel();
                lbCantclientes8 = new javax.swing.JLabel();
                txtVentaDolar = new javax.swing.JLabel();
                jPanel4 = new javax.swing.JPanel();
                txtCantidadGuaranies = new javax.swing.JLabel();
                txtVentaGuaranies = new javax.swing.JLabel();
                jLabel9 = new javax.swing.JLabel();
                jLabel10 = new javax.swing.JLabel();
                jLabel11 = new javax.swing.JLabel();
                txtCompraGuaranies = new javax.swing.JLabel();
                jLabel12 = new javax.swing.JLabel();
                txtGananciaGuaranies = new javax.swing.JLabel();
                jPanel5 = new javax.swing.JPanel();
                lbCantclientes13 = new javax.swing.JLabel();
                lbCantclientes14 = new javax.swing.JLabel();
                jLabel13 = new javax.swing.JLabel();
                jLabel14 = new javax.swing.JLabel();
                jLabel15 = new javax.swing.JLabel();
                lbCantclientes15 = new javax.swing.JLabel();
                jLabel16 = new javax.swing.JLabel();
                lbCantclientes16 = new javax.swing.JLabel();
                jLabel17 = new javax.swing.JLabel();
                cmbTIPO = new javax.swing.JComboBox<>();
                jPanel6 = new javax.swing.JPanel();
                jLabel18 = new javax.swing.JLabel();
                jTextField1 = new javax.swing.JTextField();
                jButton3 = new javax.swing.JButton();
                jButton5 = new javax.swing.JButton();
                jButton4 = new javax.swing.JButton();
                cmbTipoDeGasto = new javax.swing.JComboBox<>();
                jLabel30 = new javax.swing.JLabel();
                jPanel7 = new javax.swing.JPanel();
                txttotalrendicion = new javax.swing.JTextField();
                jLabel19 = new javax.swing.JLabel();
                cmbUsuario = new javax.swing.JComboBox<>();
                jComboIngresoCaja = new javax.swing.JComboBox<>();
                jLabel20 = new javax.swing.JLabel();
                jLabel21 = new javax.swing.JLabel();
                btnrendicion = new javax.swing.JButton();
                jScrollPane2 = new javax.swing.JScrollPane();
                tabla = new javax.swing.JTable();
                txtchasis = new javax.swing.JTextField();
                jLabel24 = new javax.swing.JLabel();
                jLabel25 = new javax.swing.JLabel();
                jLabel26 = new javax.swing.JLabel();
                jLabel27 = new javax.swing.JLabel();
                jLabel29 = new javax.swing.JLabel();
                jLabel23 = new javax.swing.JLabel();
                txtcompletador = new javax.swing.JTextField();
                cbtipocliente = new javax.swing.JComboBox<>();
                txtobservacion = new javax.swing.JTextField();
                jPanel8 = new javax.swing.JPanel();
                txtPorcentaje = new javax.swing.JTextField();
                jLabel22 = new javax.swing.JLabel();
                jLabel28 = new javax.swing.JLabel();
                btnCalcular = new javax.swing.JButton();
                txtResultado = new javax.swing.JLabel();
                checkProductos = new javax.swing.JCheckBox();
                txtProd = new javax.swing.JTextField();
                jCreclamo = new javax.swing.JComboBox<>();
                jtipoventa = new javax.swing.JComboBox<>();
                jLabel31 = new javax.swing.JLabel();
                btnFiltro = new javax.swing.JButton();

                txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                txtDias1FocusGained(evt);
                        }
                });
                txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
                        public void keyPressed(java.awt.event.KeyEvent evt) {
                                txtDias1KeyPressed(evt);
                        }
                });

                jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11));
                jLabel32.setText("DIAS");

                chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
                chkUltimoPago.setText("FILTRO ULTIMO PAGO");
                chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                chkUltimoPagoActionPerformed(evt);
                        }
                });

                setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
                setTitle("INFORME - VENTAS POR REPUESTOS");
                addWindowListener(new java.awt.event.WindowAdapter() {
                        public void windowClosed(java.awt.event.WindowEvent evt) {
                                formWindowClosed(evt);
                        }

                        public void windowOpened(java.awt.event.WindowEvent evt) {
                                formWindowOpened(evt);
                        }
                });

                jPanel1.setBackground(new java.awt.Color(204, 204, 204));
                jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
                jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
                        public void mouseClicked(java.awt.event.MouseEvent evt) {
                                jPanel1MouseClicked(evt);
                        }
                });

                tabla_cab.setFont(new java.awt.Font("Roboto", 0, 12));
                // Empty placeholder; tabPopular replaces it with the static modelo.
                tabla_cab.setModel(new javax.swing.table.DefaultTableModel(
                        new Object [][] {
                        },
                        new String [] {

                        }
                ));
                tabla_cab.addMouseListener(new java.awt.event.MouseAdapter() {
                        public void mouseClicked(java.awt.event.MouseEvent evt) {
                                tabla_cabMouseClicked(evt);
                        }

                        public void mouseEntered(java.awt.event.MouseEvent evt) {
                                tabla_cabMouseEntered(evt);
                        }
                });
                // JTable fires a property change when a cell editor starts or stops, so ticking a
                // checkbox in column 13 reaches tabla_cabPropertyChange and the totals follow each
                // tick.
                tabla_cab.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
                        public void propertyChange(java.beans.PropertyChangeEvent evt) {
                                tabla_cabPropertyChange(evt);
                        }
                });
                tabla_cab.addKeyListener(new java.awt.event.KeyAdapter() {
                        public void keyPressed(java.awt.event.KeyEvent evt) {
                                tabla_cabKeyPressed(evt);
                        }
                        public void keyReleased(java.awt.event.KeyEvent evt) {
                                tabla_cabKeyReleased(evt);
                        }
                });
                jScrollPane1.setViewportView(tabla_cab);

                btnSalir.setFont(new java.awt.Font("Roboto", 0, 12));
                btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png")));
                btnSalir.setText("SALIR");
                btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
                btnSalir.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                btnSalirActionPerformed(evt);
                        }
                });

                txtCodCliente.setFont(new java.awt.Font("Roboto", 0, 11));
                txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
                txtCodCliente.setText("0");
                txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                txtCodClienteFocusGained(evt);
                        }
                });
                txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
                        public void keyPressed(java.awt.event.KeyEvent evt) {
                                txtCodClienteKeyPressed(evt);
                        }
                        public void keyReleased(java.awt.event.KeyEvent evt) {
                                txtCodClienteKeyReleased(evt);
                        }
                        public void keyTyped(java.awt.event.KeyEvent evt) {
                                txtCodClienteKeyTyped(evt);
                        }
                });

                btnVercli.setFont(new java.awt.Font("Roboto", 0, 10));
                btnVercli.setText("F3 VER");
                btnVercli.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                btnVercliActionPerformed(evt);
                        }
                });
                btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
                        public void keyPressed(java.awt.event.KeyEvent evt) {
                                btnVercliKeyPressed(evt);
                        }
                });

                txtCliNombre.setEditable(false);
                txtCliNombre.setFont(new java.awt.Font("Roboto", 0, 11));

                chkCliente.setBackground(new java.awt.Color(204, 204, 204));
                chkCliente.setFont(new java.awt.Font("Roboto", 0, 11));
                chkCliente.setText("CLIENTE");
                chkCliente.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                chkClienteActionPerformed(evt);
                        }
                });

                jButtonBuscar.setFont(new java.awt.Font("Roboto", 0, 11));
                jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png")));
                jButtonBuscar.setText("BUSCAR");
                jButtonBuscar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
                jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                jButtonBuscarActionPerformed(evt);
                        }
                });

                btnImprimir1.setFont(new java.awt.Font("Roboto", 0, 12));
                btnImprimir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/sheet-of-paper - copia.png")));
                btnImprimir1.setText("IMP. LISTA");
                btnImprimir1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
                btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                btnImprimir1ActionPerformed(evt);
                        }
                });

                // Both bounds start at today; formWindowOpened then moves the start back to the
                // first day of the month.
                txtDesdeFecha.setDate(new java.util.Date());
                txtDesdeFecha.setFont(new java.awt.Font("Roboto", 0, 11));

                txtHastaFecha.setDate(new java.util.Date());
                txtHastaFecha.setFont(new java.awt.Font("Roboto", 0, 11));

                jComboBoxMoneda1.setFont(new java.awt.Font("Roboto", 0, 11));
                // The selected index is used directly as ver_moneda in busCuota, so 1 must stay
                // GUARANI and 2 DOLAR; index 0 adds no currency filter.
                jComboBoxMoneda1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));
                jComboBoxMoneda1.addItemListener(new java.awt.event.ItemListener() {
                        public void itemStateChanged(java.awt.event.ItemEvent evt) {
                                jComboBoxMoneda1ItemStateChanged(evt);
                        }
                });

                jButton1.setFont(new java.awt.Font("Roboto", 0, 11));
                jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png")));
                jButton1.setText("REIMPRIMIR");
                jButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
                jButton1.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                jButton1ActionPerformed(evt);
                        }
                });

                jButton2.setFont(new java.awt.Font("Roboto", 0, 11));
                jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1 - copia.png")));
                jButton2.setText("ANULAR");
                jButton2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
                jButton2.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                jButton2ActionPerformed(evt);
                        }
                });

                jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "DOLARES", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Roboto", 0, 11)));
                jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                txtCantidadDolar.setBackground(new java.awt.Color(204, 204, 204));
                txtCantidadDolar.setFont(new java.awt.Font("Roboto", 1, 14));
                txtCantidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                txtCantidadDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                txtCantidadDolar.setOpaque(true);
                jPanel2.add(txtCantidadDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 60, 19));

                jLabel1.setFont(new java.awt.Font("Roboto", 0, 10));
                jLabel1.setText("TOT. VENTA");
                jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 130, 10));

                jLabel2.setFont(new java.awt.Font("Roboto", 0, 10));
                jLabel2.setText("CANTIDAD");
                jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

                jLabel3.setFont(new java.awt.Font("Roboto", 0, 10));
                jLabel3.setText("TOT. COMPRA");
                jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 130, 10));

                txtCompraDolar.setBackground(new java.awt.Color(204, 204, 204));
                txtCompraDolar.setFont(new java.awt.Font("Roboto", 1, 14));
                txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                txtCompraDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                txtCompraDolar.setOpaque(true);
                jPanel2.add(txtCompraDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 36, 130, 19));

                jLabel5.setFont(new java.awt.Font("Roboto", 0, 10));
                jLabel5.setText("TOT. GANANCIA");
                jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 130, 10));

                txtGananciaDolar.setBackground(new java.awt.Color(204, 204, 204));
                txtGananciaDolar.setFont(new java.awt.Font("Roboto", 1, 14));
                txtGananciaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                txtGananciaDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                txtGananciaDolar.setOpaque(true);
                jPanel2.add(txtGananciaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 36, 130, 19));

                jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "GUARANIES"));
                jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                lbCantclientes5.setBackground(new java.awt.Color(204, 204, 204));
                lbCantclientes5.setFont(new java.awt.Font("Tahoma", 1, 14));
                lbCantclientes5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                lbCantclientes5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                lbCantclientes5.setOpaque(true);
                jPanel3.add(lbCantclientes5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 60, 19));

                lbCantclientes6.setBackground(new java.awt.Color(204, 204, 204));
                lbCantclientes6.setFont(new java.awt.Font("Tahoma", 1, 14));
                lbCantclientes6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                lbCantclientes6.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                lbCantclientes6.setOpaque(true);
                jPanel3.add(lbCantclientes6, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 36, 130, 19));

                jLabel4.setFont(new java.awt.Font("Tahoma", 0, 10));
                jLabel4.setText("TOT. VENTA");
                jPanel3.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 130, 10));

                jLabel6.setFont(new java.awt.Font("Tahoma", 0, 10));
                jLabel6.setText("CANTIDAD");
                jPanel3.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

                jLabel7.setFont(new java.awt.Font("Tahoma", 0, 10));
                jLabel7.setText("TOT. COMPRA");
                jPanel3.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 130, 10));

                lbCantclientes7.setBackground(new java.awt.Color(204, 204, 204));
                lbCantclientes7.setFont(new java.awt.Font("Tahoma", 1, 14));
                lbCantclientes7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                lbCantclientes7.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                lbCantclientes7.setOpaque(true);
                jPanel3.add(lbCantclientes7, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 36, 130, 19));

                jLabel8.setFont(new java.awt.Font("Tahoma", 0, 10));
                jLabel8.setText("TOT. GANANCIA");
                jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 130, 10));

                lbCantclientes8.setBackground(new java.awt.Color(204, 204, 204));
                lbCantclientes8.setFont(new java.awt.Font("Tahoma", 1, 14));
                lbCantclientes8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                lbCantclientes8.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                lbCantclientes8.setOpaque(true);
                jPanel3.add(lbCantclientes8, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 36, 130, 19));

                jPanel2.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 420, 500, 60));

                txtVentaDolar.setBackground(new java.awt.Color(204, 204, 204));
                txtVentaDolar.setFont(new java.awt.Font("Roboto", 1, 14));
                txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                txtVentaDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                txtVentaDolar.setOpaque(true);
                jPanel2.add(txtVentaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 36, 130, 19));

                jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "GUARANIES", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Roboto", 0, 11)));
                jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                txtCantidadGuaranies.setBackground(new java.awt.Color(204, 204, 204));
                txtCantidadGuaranies.setFont(new java.awt.Font("Roboto", 1, 14));
                txtCantidadGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                txtCantidadGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                txtCantidadGuaranies.setOpaque(true);
                jPanel4.add(txtCantidadGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 60, 19));

                txtVentaGuaranies.setBackground(new java.awt.Color(204, 204, 204));
                txtVentaGuaranies.setFont(new java.awt.Font("Roboto", 1, 14));
                txtVentaGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                txtVentaGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                txtVentaGuaranies.setOpaque(true);
                jPanel4.add(txtVentaGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 36, 130, 19));

                jLabel9.setFont(new java.awt.Font("Roboto", 0, 10));
                jLabel9.setText("TOT. VENTA");
                jPanel4.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 130, 10));

                jLabel10.setFont(new java.awt.Font("Roboto", 0, 10));
                jLabel10.setText("CANTIDAD");
                jPanel4.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

                jLabel11.setFont(new java.awt.Font("Roboto", 0, 10));
                jLabel11.setText("TOT. COMPRA");
                jPanel4.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 130, 10));

                txtCompraGuaranies.setBackground(new java.awt.Color(204, 204, 204));
                txtCompraGuaranies.setFont(new java.awt.Font("Roboto", 1, 14));
                txtCompraGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                txtCompraGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                txtCompraGuaranies.setOpaque(true);
                jPanel4.add(txtCompraGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 36, 130, 19));

                jLabel12.setFont(new java.awt.Font("Roboto", 0, 10));
                jLabel12.setText("TOT. GANANCIA");
                jPanel4.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 130, 10));

                txtGananciaGuaranies.setBackground(new java.awt.Color(204, 204, 204));
                txtGananciaGuaranies.setFont(new java.awt.Font("Roboto", 1, 14));
                txtGananciaGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                txtGananciaGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                txtGananciaGuaranies.setOpaque(true);
                jPanel4.add(txtGananciaGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 36, 130, 19));

                jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "GUARANIES"));
                jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                lbCantclientes13.setBackground(new java.awt.Color(204, 204, 204));
                lbCantclientes13.setFont(new java.awt.Font("Tahoma", 1, 14));
                lbCantclientes13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                lbCantclientes13.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                lbCantclientes13.setOpaque(true);
                jPanel5.add(lbCantclientes13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 60, 19));

                lbCantclientes14.setBackground(new java.awt.Color(204, 204, 204));
                lbCantclientes14.setFont(new java.awt.Font("Tahoma", 1, 14));
                lbCantclientes14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                lbCantclientes14.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                lbCantclientes14.setOpaque(true);
                jPanel5.add(lbCantclientes14, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 36, 130, 19));

                jLabel13.setFont(new java.awt.Font("Tahoma", 0, 10));
                jLabel13.setText("TOT. VENTA");
                jPanel5.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 130, 10));

                jLabel14.setFont(new java.awt.Font("Tahoma", 0, 10));
                jLabel14.setText("CANTIDAD");
                jPanel5.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

                jLabel15.setFont(new java.awt.Font("Tahoma", 0, 10));
                jLabel15.setText("TOT. COMPRA");
                jPanel5.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 130, 10));

                lbCantclientes15.setBackground(new java.awt.Color(204, 204, 204));
                lbCantclientes15.setFont(new java.awt.Font("Tahoma", 1, 14));
                lbCantclientes15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                lbCantclientes15.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                lbCantclientes15.setOpaque(true);
                jPanel5.add(lbCantclientes15, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 36, 130, 19));

                jLabel16.setFont(new java.awt.Font("Tahoma", 0, 10));
                jLabel16.setText("TOT. GANANCIA");
                jPanel5.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 130, 10));

                lbCantclientes16.setBackground(new java.awt.Color(204, 204, 204));
                lbCantclientes16.setFont(new java.awt.Font("Tahoma", 1, 14));
                lbCantclientes16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                lbCantclientes16.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                lbCantclientes16.setOpaque(true);
                jPanel5.add(lbCantclientes16, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 36, 130, 19));

                jPanel4.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 420, 500, 60));

                jLabel17.setFont(new java.awt.Font("Roboto", 0, 11));
                jLabel17.setForeground(new java.awt.Color(153, 0, 0));
                jLabel17.setText("F5 - CAMBIAR TIPO");

                cmbTIPO.setFont(new java.awt.Font("Roboto", 0, 10));
                cmbTIPO.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "CONTADO", "CREDITO" }));
                cmbTIPO.addItemListener(new java.awt.event.ItemListener() {
                        public void itemStateChanged(java.awt.event.ItemEvent evt) {
                                cmbTIPOItemStateChanged(evt);
                        }
                });
                cmbTIPO.addFocusListener(new java.awt.event.FocusAdapter() {
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                cmbTIPOFocusGained(evt);
                        }
                        public void focusLost(java.awt.event.FocusEvent evt) {
                                cmbTIPOFocusLost(evt);
                        }
                });
                cmbTIPO.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                cmbTIPOActionPerformed(evt);
                        }
                });
                cmbTIPO.addKeyListener(new java.awt.event.KeyAdapter() {
                        public void keyPressed(java.awt.event.KeyEvent evt) {
                                cmbTIPOKeyPressed(evt);
                        }
                        public void keyReleased(java.awt.event.KeyEvent evt) {
                                cmbTIPOKeyReleased(evt);
                        }
                });

                jPanel6.setBackground(new java.awt.Color(204, 204, 204));
                jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder("CREDITO"));
                jPanel6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                jLabel18.setFont(new java.awt.Font("Roboto", 0, 11));
                jLabel18.setText("MONTO PAGAR");
                jPanel6.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 16, 111, -1));

                jTextField1.setFont(new java.awt.Font("Roboto", 0, 12));
                jTextField1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
                jTextField1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
                jTextField1.setEnabled(false);
                jPanel6.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 36, 158, 30));

                jButton3.setFont(new java.awt.Font("Roboto", 0, 11));
                jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_efectivo.png")));
                jButton3.setText("PAGAR");
                jButton3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
                jButton3.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                jButton3ActionPerformed(evt);
                        }
                });
                jPanel6.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 121, 158, 40));

                jButton5.setFont(new java.awt.Font("Roboto", 0, 11));
                jButton5.setText("GASTO");
                jButton5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
                jButton5.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                jButton5ActionPerformed(evt);
                        }
                });
                jPanel6.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 166, 158, 30));

                jButton4.setFont(new java.awt.Font("Roboto", 0, 11));
                jButton4.setText("OTROS ING");
                jButton4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
                jButton4.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                jButton4ActionPerformed(evt);
                        }
                });
                jPanel6.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 207, 158, 30));

                jPanel6.add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 92, 158, -1));

                jLabel30.setText("GASTO");
                jPanel6.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 72, 158, -1));

                jPanel7.setBackground(new java.awt.Color(204, 204, 204));
                jPanel7.setBorder(javax.swing.BorderFactory.createTitledBorder("CONTADO"));

                txttotalrendicion.setEditable(false);
                txttotalrendicion.setFont(new java.awt.Font("Roboto", 0, 12));
                txttotalrendicion.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

                jLabel19.setText("MONTO A PAGAR");

                // Index 0 is NO and 1 is SI. cargar stores the index as oi_caja, and only SI also
                // writes the income/egress row and the cash-book entry.
                jComboIngresoCaja.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "NO", "SI" }));
                // Defaults to SI, so a rendition books the money into the cash records unless the
                // user switches it.
                jComboIngresoCaja.setSelectedIndex(1);

                jLabel20.setText("INGRE. EN CAJA");

                jLabel21.setText("CAJA");

                btnrendicion.setFont(new java.awt.Font("Roboto", 0, 11));
                btnrendicion.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png")));
                btnrendicion.setText("PAGAR");
                btnrendicion.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
                btnrendicion.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                btnrendicionActionPerformed(evt);
                        }
                });

                javax.swing.GroupLayout jPanel7Layout = new javax.swing.GroupLayout(jPanel7);
                jPanel7.setLayout(jPanel7Layout);
                jPanel7Layout.setHorizontalGroup(
                        jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel7Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(txttotalrendicion, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel19, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cmbUsuario, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jComboIngresoCaja, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel20, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel21, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btnrendicion, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(13, Short.MAX_VALUE))
                );
                jPanel7Layout.setVerticalGroup(
                        jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel7Layout.createSequentialGroup()
                                .addGap(5, 5, 5)
                                .addComponent(jLabel19)
                                .addGap(0, 0, 0)
                                .addComponent(txttotalrendicion, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(8, 8, 8)
                                .addComponent(jLabel20)
                                .addGap(1, 1, 1)
                                .addComponent(jComboIngresoCaja, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(8, 8, 8)
                                .addComponent(jLabel21, javax.swing.GroupLayout.PREFERRED_SIZE, 13, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(1, 1, 1)
                                .addComponent(cmbUsuario, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 8, Short.MAX_VALUE)
                                .addComponent(btnrendicion, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                );

                tabla.setFont(new java.awt.Font("Roboto", 0, 12));
                // Four empty placeholder rows; tablePopulaDetalle swaps in modelodetalle before
                // the dialog is shown.
                tabla.setModel(new javax.swing.table.DefaultTableModel(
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
                tabla.addMouseListener(new java.awt.event.MouseAdapter() {
                        public void mouseClicked(java.awt.event.MouseEvent evt) {
                                tablaMouseClicked(evt);
                        }
                });
                tabla.addKeyListener(new java.awt.event.KeyAdapter() {
                        public void keyPressed(java.awt.event.KeyEvent evt) {
                                tablaKeyPressed(evt);
                        }
                });
                jScrollPane2.setViewportView(tabla);

                // When this field has text, busCuota filters on chassis and drops the date range,
                // which is why the tooltip calls the search general.
                txtchasis.setToolTipText("LA BUSQUEDA SERA EN GENERAL !!!");
                txtchasis.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                txtchasisActionPerformed(evt);
                        }
                });
                txtchasis.addKeyListener(new java.awt.event.KeyAdapter() {
                        public void keyReleased(java.awt.event.KeyEvent evt) {
                                txtchasisKeyReleased(evt);
                        }
                });

                jLabel24.setText("HASTA");

                jLabel25.setText("DESDE");

                jLabel26.setText("MONEDA");

                jLabel27.setText("TIPO V.");

                jLabel29.setFont(new java.awt.Font("Roboto", 0, 11));
                jLabel29.setText("CHASIS + ENTER");

                jLabel23.setFont(new java.awt.Font("Roboto", 0, 11));
                jLabel23.setText("COMPLETADOR + ENTER");

                txtcompletador.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                txtcompletadorActionPerformed(evt);
                        }
                });

                // Index 1 keeps clients with cli_empresa 0 and index 2 those with cli_empresa 1.
                // Picking any entry triggers a full search through the search button.
                cbtipocliente.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "CLIENTES", "EMPRESA" }));
                cbtipocliente.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                cbtipoclienteActionPerformed(evt);
                        }
                });

                txtobservacion.setEditable(false);
                txtobservacion.setBackground(new java.awt.Color(204, 255, 204));
                txtobservacion.setFont(new java.awt.Font("Roboto", 0, 12));

                jPanel8.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                txtPorcentaje.setFont(new java.awt.Font("Segoe UI", 1, 12));
                jPanel8.add(txtPorcentaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 40, 60, 30));

                jLabel22.setText("CALCULO DE PORCENTAJE");
                jPanel8.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, 158, 13));

                jLabel28.setText("%");
                jPanel8.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 20, 30));

                btnCalcular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/US-dollar.png")));
                btnCalcular.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                btnCalcularActionPerformed(evt);
                        }
                });
                jPanel8.add(btnCalcular, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 40, 30));

                txtResultado.setFont(new java.awt.Font("Segoe UI", 1, 18));
                txtResultado.setForeground(new java.awt.Color(0, 102, 0));
                txtResultado.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
                txtResultado.setText("0,00");
                jPanel8.add(txtResultado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 140, 30));

                checkProductos.setBackground(new java.awt.Color(204, 204, 204));
                checkProductos.setText("PRODUCTO:");

                txtProd.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                txtProdActionPerformed(evt);
                        }
                });

                // busCuota turns index n (1 to 4) into ver_reclamo = n - 1, which matches the
                // labels the query prints for codes 0 to 3. Index 0 applies no filter.
                jCreclamo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "EMPRESA", "RECLAMO", "USADO TERCEROS", "CLIENTE" }));

                // Index 1 keeps sales whose upper-cased chassis detail matches the pattern used in
                // busCuota, index 2 keeps the rest, and index 0 keeps all.
                jtipoventa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "SCANIA", "JAPON" }));
                jtipoventa.setMinimumSize(new java.awt.Dimension(70, 20));
                jtipoventa.setPreferredSize(new java.awt.Dimension(118, 20));

                jLabel31.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
                jLabel31.setText("TIPO");

                btnFiltro.setText("FILTRO");
                btnFiltro.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                btnFiltroActionPerformed(evt);
                        }
                });

                javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
                jPanel1.setLayout(jPanel1Layout);
                jPanel1Layout.setHorizontalGroup(
                        jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(chkCliente, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(txtCodCliente)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btnVercli)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(txtCliNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 411, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(jLabel26)
                                                .addGap(10, 10, 10)
                                                .addComponent(jComboBoxMoneda1, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(10, 10, 10)
                                                .addComponent(jLabel27, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(10, 10, 10)
                                                .addComponent(cmbTIPO, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(210, 210, 210))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addGap(2, 2, 2)
                                                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                                .addGap(1, 1, 1)
                                                                                .addComponent(jScrollPane1))
                                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                                .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                .addGap(10, 10, 10)
                                                                                .addComponent(jPanel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                                                .addComponent(jScrollPane2)
                                                                                .addGap(1, 1, 1))))
                                                        .addComponent(txtobservacion)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addGap(12, 12, 12)
                                                                .addComponent(jLabel17, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(26, 26, 26)
                                                                .addComponent(btnFiltro)
                                                                .addGap(59, 59, 59)
                                                                .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(10, 10, 10)
                                                                .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(10, 10, 10)
                                                                .addComponent(btnImprimir1, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(20, 20, 20)
                                                                .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(185, 185, 185))
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addComponent(checkProductos, javax.swing.GroupLayout.PREFERRED_SIZE, 126, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(608, 608, 608)
                                                                .addComponent(jLabel31, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(jtipoventa, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(0, 0, Short.MAX_VALUE)))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(jPanel7, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jPanel6, javax.swing.GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
                                                        .addComponent(jPanel8, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addContainerGap())
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .addComponent(jLabel23)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addComponent(txtcompletador, javax.swing.GroupLayout.PREFERRED_SIZE, 174, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(jLabel29, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(txtchasis, javax.swing.GroupLayout.PREFERRED_SIZE, 132, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addComponent(txtProd, javax.swing.GroupLayout.PREFERRED_SIZE, 407, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(jCreclamo, 0, 174, Short.MAX_VALUE)
                                                        .addComponent(cbtipocliente, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addGap(18, 18, 18)
                                                .addComponent(jLabel25, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(0, 0, 0)
                                                .addComponent(txtDesdeFecha, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(10, 10, 10)
                                                .addComponent(jLabel24, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(0, 0, 0)
                                                .addComponent(txtHastaFecha, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(jButtonBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 163, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(37, 37, 37))))
                );
                jPanel1Layout.setVerticalGroup(
                        jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(jLabel26, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(chkCliente)
                                                .addComponent(txtCodCliente, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(txtCliNombre, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jComboBoxMoneda1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel27, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cmbTIPO, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(jLabel29, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel23)
                                                        .addComponent(txtcompletador, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtchasis, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(jLabel25, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(9, 9, 9)
                                                .addComponent(txtDesdeFecha, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(jLabel24, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(txtHastaFecha, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(cbtipocliente, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButtonBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(checkProductos)
                                                        .addComponent(txtProd, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jCreclamo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jtipoventa, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel31))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(txtobservacion, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(10, 10, 10)
                                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jPanel4, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(9, 9, 9)
                                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                                .addComponent(jLabel17, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(btnFiltro))
                                                        .addComponent(jButton1)
                                                        .addComponent(jButton2)
                                                        .addComponent(btnImprimir1)
                                                        .addComponent(btnSalir)))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(jPanel6, javax.swing.GroupLayout.PREFERRED_SIZE, 245, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel7, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel8, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGap(5, 5, 5))))
                );

                // The key listeners of the two hidden choosers are attached to their editors' text
                // fields, cast to JTextField, so typing in the date text is what triggers them.
                txtDesdeBloqueado.setVisible(false);
                ((JTextField)txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(
                        new KeyAdapter() {
                                public void keyPressed(KeyEvent e) {
                                        // The key char of Enter is the newline character, equal to
                                        // VK_ENTER, so the else branch runs only on Enter: focus
                                        // moves to the second chooser and the list reloads.
                                        if ((e.getKeyChar() != KeyEvent.VK_ENTER)) {}
                                        else{
                                                txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                                                busCuota();
                                        }
                                        // Runs for every key, so F3 and F11 also work from this
                                        // field.
                                        botonGen(e);
                                }
                        });

                txtHastaBloqueado.setVisible(false);
                ((JTextField)txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(
                        new KeyAdapter() {
                                public void keyPressed(KeyEvent e) {
                                        // Enter reloads the list; unlike the first chooser, focus
                                        // stays in this field.
                                        if ((e.getKeyChar() != KeyEvent.VK_ENTER)) {}else{
                                                busCuota();
                                        }
                                        botonGen(e);
                                }

                        });

                javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
                getContentPane().setLayout(layout);
                layout.setHorizontalGroup(
                        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
                layout.setVerticalGroup(
                        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
                );

                // The constructor's setBounds call replaces this size right after initComponents
                // returns.
                setSize(new java.awt.Dimension(1352, 690));
                setLocationRelativeTo(null);
        }

        /**
         * ut.fechaActual() is expected as dd/MM/yyyy text. Splitting on the slash and putting 01
         * in the day slot gives the first day of the current month, so the first load covers month
         * start to today. Another date format would break this index-based rebuild.
         */
        private void formWindowOpened(java.awt.event.WindowEvent evt) {
                String[] fec = ut.fechaActual().toString().trim().split("/");
                String fech = "01" + "/" + fec[1] + "/" + fec[2];
                txtDesdeFecha.setDate(ut.stringData(fech));
                busCuota();
        }

        /**
         * modelo is static, so without this its check marks would survive into the next dialog
         * that uses it. Clearing them before dispose keeps stale selections away from the pay
         * buttons.
         */
        private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
                desmarcar();
                this.dispose();
        }

        private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
                txtCodCliente.selectAll();
        }

        private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
                // Key filtering is delegated to utGen.Alfanumerico.
                ut.Alfanumerico(evt);
        }

        /**
         * On Enter, an empty code or 0 clears the client; otherwise the text is looked up as a
         * cedula, and a positive codigo counts as found. A found client is shown as APELLIDO,
         * NOMBRE and the list reloads. A missing one clears the name and warns, leaving the list
         * as it was. F3 opens the search dialog.
         */
        private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
                if ((evt.getKeyCode() == KeyEvent.VK_ENTER)) {
                        if ((txtCodCliente.getText().equals("")) || (ut.trim(txtCodCliente.getText()).equals("0"))) {
                                txtCodCliente.setText("0");
                                txtCliNombre.setText("");
                        } else {
                                clientes = new ClienteVO();
                                clientes.setCedula(txtCodCliente.getText());
                                clientes = DAOCliente.buscarClienteReducido(clientes);
                                if (clientes.getCodigo() > 0) {
                                        txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                                        busCuota();
                                } else {
                                        txtCliNombre.setText("");
                                        JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                                }
                        }
                }
                if (evt.getKeyCode() == KeyEvent.VK_F3) {
                        btnVercli.doClick();
                }
        }

        /**
         * Opens the client search modally with origen 1. buscaCliente only fills and focuses
         * txtCodCliente, so the lookup still waits for Enter in that field.
         */
        private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
                buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
                buscacli.setOrigen(1);
                buscacli.show();
        }

        private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        }

        /**
         * Switching the filter on or off resets the code to 0 without reloading. busCuota ignores
         * the code unless the box is checked and the code is non-empty and not 0.
         */
        private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {

                if (chkCliente.isSelected() == true) {
                        txtCodCliente.setEnabled(true);
                        txtCodCliente.setText("0");
                        btnVercli.setEnabled(true);
                        txtCodCliente.requestFocus();
                } else {
                        txtCodCliente.setEnabled(false);
                        txtCodCliente.setText("0");
                        txtCliNombre.setText("");
                        btnVercli.setEnabled(false);
                }
        }

        /**
         * Maps a currency name to a code from 0 to 4. Matching is exact and case-sensitive, and
         * any unlisted name gives 0, the same code as GUARANIES. Note that ver_moneda in this form
         * uses 1 for guaraníes and 2 for dollars.
         */
        public static int monedaString(String nombreMoneda) {
                int moneda = 0;
                if (nombreMoneda.equals("GUARANIES")) {
                        moneda = 0;
                }
                if (nombreMoneda.equals("DOLARES")) {
                        moneda = 1;
                }
                if (nombreMoneda.equals("REALES")) {
                        moneda = 2;
                }
                if (nombreMoneda.equals("PESOS")) {
                        moneda = 3;
                }
                if (nombreMoneda.equals("EUROS")) {
                        moneda = 4;
                }
                return moneda;
        }

        /**
         * Clears column 13 on every row of the shared model, walking from the last row to the
         * first; used on exit and on window close.
         */
        private void desmarcar(){
                for (int s = (modelo.getRowCount() - 1); s >= 0; s--) {
                        modelo.setValueAt(false, s, 13);
                }
        }

        /**
         * A single click loads the clicked sale's lines. Column 0 holds the operation number as
         * text and column 16 the observation. Any exception, such as no selected row, is swallowed
         * and leaves the detail as it was, because clearing comes after both reads.
         */
        private void tabla_cabMouseClicked(java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 1) {
                        if(tabla_cab.getRowCount()>0){
                        try {
                                String cod = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();
                                String obs = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 16);

                                limpiardetalle();
                                pasarPro(cod);
                                txtobservacion.setText("OBSERVACION: "+obs);

                        } catch (Exception e) {

                        }
                }}

        }

        /**
         * Sums column 6, the guaraní sale amount, over checked rows whose estado is PENDIENTE PAGO
         * and writes the result to jTextField1. For two checked pending rows of 100000 and 50000
         * the field shows 150000 in utGen's decimal format. Checked paid rows and cash rows add
         * nothing, and dollar amounts in column 7 are not included.
         */
        public void actualizarTotal() {
                double totalcompra = 0;
                int cantidad = 0;
                for (int s = 0; s < tabla_cab.getRowCount(); s++) {
                        // Column 13 always holds a Boolean, since busCuota adds false and the
                        // checkbox editor for a Boolean column writes booleans.
                        boolean estado = (boolean) tabla_cab.getValueAt(s, 13);
                        if (estado) {
                                if (tabla_cab.getValueAt(s, 12).toString().trim().equals("PENDIENTE PAGO")) {
                                        totalcompra = totalcompra + ut.cambNumero(tabla_cab.getValueAt(s, 6).toString());
                                        cantidad++;
                                }
                        }
                }
                jTextField1.setText(ut.cambDecimal(totalcompra));
        }

        /**
         * Same sum as actualizarTotal, but over checked rows whose estado is empty, which the
         * query gives to cash sales with ver_pendientecontado 0, not yet handed to a cashier. The
         * result goes to txttotalrendicion.
         */
        public void actualizarTotalContado() {
                double totalcompra = 0;
                int cantidad = 0;
                for (int s = 0; s < tabla_cab.getRowCount(); s++) {
                        boolean estado = (boolean) tabla_cab.getValueAt(s, 13);
                        if (estado) {
                                if (tabla_cab.getValueAt(s, 12).toString().trim().equals("")) {
                                        totalcompra = totalcompra + ut.cambNumero(tabla_cab.getValueAt(s, 6).toString());
                                        cantidad++;
                                }
                        }
                }
                txttotalrendicion.setText(ut.cambDecimal(totalcompra));
        }

        private void tabla_cabMouseEntered(java.awt.event.MouseEvent evt) {


        }

        private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {
        }

        /**
         * Reloads with the current filters, empties the detail table and resets the percentage
         * result, since that figure was based on the previous totals.
         */
        private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {
                busCuota();
                limpiardetalle();
                txtResultado.setText("0,00");
        }

        /**
         * Exports tabla_cab to PDF through utGen with the dialog title as heading; nothing happens
         * on an empty list.
         */
        private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {
                if(tabla_cab.getRowCount()>0){
                        ut.exportarTablaAPDF(tabla_cab, this, "INFORME - VENTAS POR REPUESTOS");
                }

        }

        private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {
        }

        private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {
        }

        /**
         * Only toggles the visibility of the hidden date pair; no query runs.
         */
        private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {
                if (chkUltimoPago.isSelected() == true) {
                        txtDesdeBloqueado.setVisible(true);
                        txtHastaBloqueado.setVisible(true);
                } else {
                        txtDesdeBloqueado.setVisible(false);
                        txtHastaBloqueado.setVisible(false);
                }
        }

        /**
         * After confirmation, reloads the selected sale's head and lines by the number in column 0
         * and prints them through imprimir.
         */
        private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
                DialogoAviso ds = new DialogoAviso(this, true, "Desea reimprimir nota de venta!!!");
                ds.show();
                // Both the OK answer and a selected row are needed; without a selection the
                // question is still asked but nothing prints.
                if (ds.getReturnStatus() == DialogoAviso.RET_OK && tabla_cab.getSelectedRow() >= 0) {
                        String codigo = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();
                        Ventarepuesto_cabVO ventarepuesto_cab = DAOVentarepuesto_cab.buscaVentarepuesto_cab(Integer.parseInt(codigo));
                        List<Ventarepuesto_detVO> listado = DAOVentarepuesto_det.listar(Integer.parseInt(codigo));

                        imprimir(ventarepuesto_cab,listado);

                }
        }

        /**
         * Needs a motive longer than five characters after trimming, and a selected row; a
         * cancelled prompt gives null and stops here. Stock is put back line by line first, then
         * the head is flagged deleted with user, PC, date and motive, then anular marks the
         * related expense and cash rows, and the list reloads. The steps run as separate calls,
         * not as one transaction.
         */
        private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
                String motivoExo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE LA ANULACION");
                if (motivoExo != null && motivoExo.trim().length() > 5 && tabla_cab.getSelectedRow() >= 0) {
                        String codigo = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();
                        List<Ventarepuesto_detVO> listado = DAOVentarepuesto_det.listar(Integer.parseInt(codigo));
                        for (int i = 0; i < listado.size(); i++) {
                                Ventarepuesto_detVO ventarepuesto_det = listado.get(i);
                                Productos_repuestoVO productos = new Productos_repuestoVO();
                                productos.setPrr_codigo(ventarepuesto_det.getVrd_codigopro());
                                // The sold quantity goes in the stock field, with the line's
                                // product code, to DAOVentarepuesto_det.aumentaStock.
                                productos.setPrr_stock(ventarepuesto_det.getVrd_cantidad());
                                DAOVentarepuesto_det.aumentaStock(productos);
                        }
                        Ventarepuesto_cabVO ventarepuesto_cab = new Ventarepuesto_cabVO();
                        ventarepuesto_cab.setVer_codigo(Integer.parseInt(codigo));
                        // Flag 1 together with the user, PC, timestamp and motive below is what
                        // DAOVentarepuesto_cab.delete receives; busCuota then hides the sale
                        // through ver_borrado = 0.
                        ventarepuesto_cab.setVer_borrado(1);
                        ventarepuesto_cab.setVer_usuarioborrado(usuario);
                        ventarepuesto_cab.setVer_pcborrado(ut.nombrePC());
                        ventarepuesto_cab.setVer_fechasctborrado(ut.fechaActual());
                        ventarepuesto_cab.setVer_motivoborrado(motivoExo.trim());
                        DAOVentarepuesto_cab.delete(ventarepuesto_cab);
                        // Runs after the head update, with the untrimmed motive.
                        anular(Integer.parseInt(codigo), motivoExo);

                        // Reload through the button so that the detail and percentage result are
                        // reset too.
                        jButtonBuscar.doClick();
                }
        }


        /**
         * Flags as deleted the vehicle expenses tied to the sale through gv_repuestos and the
         * repuestos cash entries tied through es_venta. The motive is stored with single quotes
         * doubled, so that it stays a valid SQL literal.
         */
        private void anular(int venta, String motivoExo) {
                String sql = "UPDATE gastos_vehiculo SET gv_borrado=1 WHERE gv_repuestos=" + venta;
                ut.executeSQL(sql);
                String sqlcaja = "UPDATE entrasale_repuestos SET es_motivoanulacion='" + motivoExo.replace("'", "''") + "', es_borrado=1 WHERE es_venta=" + venta;
                ut.executeSQL(sqlcaja);
        }
        private void cmbTIPOFocusGained(java.awt.event.FocusEvent evt) {
        }

        private void cmbTIPOFocusLost(java.awt.event.FocusEvent evt) {
        }

        private void cmbTIPOActionPerformed(java.awt.event.ActionEvent evt) {
        }

        private void cmbTIPOKeyPressed(java.awt.event.KeyEvent evt) {
        }

        private void cmbTIPOKeyReleased(java.awt.event.KeyEvent evt) {
        }

        /**
         * Any currency change reruns the query at once.
         */
        private void jComboBoxMoneda1ItemStateChanged(java.awt.event.ItemEvent evt) {
                busCuota();
        }

        private void cmbTIPOItemStateChanged(java.awt.event.ItemEvent evt) {
                busCuota();
        }

        /**
         * Opens the payment form for type 28 with the pending-credit total. Once it closes and the
         * static actualizar is 1, every checked PENDIENTE PAGO row gets ver_pagadocredito=1, one
         * update per row.
         */
        private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
                FormPagoFacturas f = new FormPagoFacturas(this, true);
                f.Login(usuario,true,null);
                f.pasarMonto(28, jTextField1.getText());
                f.show();
                // No reload follows, so the list shows the old estado until the next search.
                if(actualizar == 1){
                        for (int s = 0; s < tabla_cab.getRowCount(); s++) {
                                boolean estado = (boolean) tabla_cab.getValueAt(s, 13);
                                if (estado) {
                                        if (tabla_cab.getValueAt(s, 12).toString().trim().equals("PENDIENTE PAGO")) {
                                                String codigo = tabla_cab.getValueAt(s, 0).toString();
                                                String sql = "UPDATE ventarepuesto_cab SET ver_pagadocredito=1 WHERE ver_codigo=" + codigo;
                                                ut.executeSQL(sql);
                                        }
                                }
                        }
                }
        }

        /**
         * Opens the expense form preloaded with the pending-credit total; nothing in this list
         * changes afterwards.
         */
        private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
                FormGasto g = new FormGasto(null, true);
                g.Login(usuario,true,null);
                g.pasarMonto(jTextField1.getText());
                g.show();
        }

        private void tabla_cabPropertyChange(java.beans.PropertyChangeEvent evt) {
                actualizarTotal();
                if (cmbTIPO.getSelectedIndex() == 1) {
                        actualizarTotalContado();
                }
        }

        /**
         * F1 unchecks and F2 checks every row of the model, including rows hidden by a filter,
         * then the totals are refreshed. F5 opens FormCambiarTipo for the selected sale with its
         * current claim label from column 17, and reloads when that form reports actualizar 1.
         */
        private void tabla_cabKeyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_F1) {
                        for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
                                modelo.setValueAt(false, i, 13);
                        }
                        actualizarTotal();
                        if (cmbTIPO.getSelectedIndex() == 1) {
                                actualizarTotalContado();
                        }

                }
                if (evt.getKeyCode() == KeyEvent.VK_F2) {
                        for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
                                modelo.setValueAt(true, i, 13);
                        }
                        actualizarTotal();
                        // F2 refreshes the cash total whatever the type filter is.
                        actualizarTotalContado();
                        if (cmbTIPO.getSelectedIndex() == 1) {
                                actualizarTotalContado();
                        }

                }
                if (evt.getKeyCode() == KeyEvent.VK_F5) {
                        if (tabla_cab.getRowCount()>0) {
                                String cod = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();
                                String estado = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 17).toString().trim();
                                FormCambiarTipo abn = new FormCambiarTipo(this, true);
                                abn.Login(usuario,true,null);
                                FormCambiarTipo.txtid_detalle.setText(cod);
                                FormCambiarTipo.jcreclamo.setSelectedItem(estado);
                                abn.show();
                                // FormCambiarTipo is modal, so this check runs only after the user
                                // closes it.
                                if(FormCambiarTipo.actualizar == 1){
                                        jButtonBuscar.doClick();
                                }
                        }
                }
        }

        /**
         * Pays the checked credit rows, then reloads so that their estado turns PAGADO.
         */
        private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
                busCuota();
        }

        /**
         * Walks the checked rows in view order and acts only on PENDIENTE PAGO ones. Rows of the
         * three listed identifiers are summed per currency for a lot settlement; any other client
         * gets a one-installment credit through cargaVentacre. Both kinds are then marked paid.
         * After the loop, a positive guaraní sum and a positive dollar sum each produce an expense
         * plus an other-income row of type 28.
         */
        private void guardar() {

                double montos_gs = 0;
                double montos_us = 0;
                for (int s = 0; s < tabla_cab.getRowCount(); s++) {
                        boolean estado = (boolean) tabla_cab.getValueAt(s, 13);
                        System.out.println("estado->" + estado);
                        if (estado) {
                                if (tabla_cab.getValueAt(s, 12).toString().trim().equals("PENDIENTE PAGO")) {
                                        // The query builds column 2 as cedula - name, so element 0
                                        // after splitting on the spaced dash is the cedula.
                                        String[] cliente = tabla_cab.getValueAt(s, 2).toString().split(" - ");

                                         System.out.println("--->" + cliente[0].trim());
                                         // las ventas a la propia empresa se liquidan en lote; las demas generan un credito
                                         if(cliente[0].trim().equals("1234567") || cliente[0].trim().equals("9999")  || cliente[0].trim().equals("01234567-8") ){
                                            System.out.println("--->" + cliente[0].trim());
                                            // Only these lot rows feed the two sums; the other
                                            // credit rows are settled through their own credit
                                            // records.
                                            double montogs = ut.cambNumero(tabla_cab.getValueAt(s, 6).toString());
                                            double montous = ut.cambNumero(tabla_cab.getValueAt(s, 7).toString());
                                            montos_gs = montos_gs + montogs;
                                            montos_us = montos_us + montous;
                                            pagar(Integer.parseInt(tabla_cab.getValueAt(s, 0).toString()));
                                         }else{
                                            // The credit is created before the sale is flagged
                                            // paid; both run as separate statements.
                                            cargaVentacre(Integer.parseInt(tabla_cab.getValueAt(s, 0).toString()));
                                            pagar(Integer.parseInt(tabla_cab.getValueAt(s, 0).toString()));

                                         }



                                }
                        }
                }

                // The expense code is the current highest plus one. The other-income row stores
                // that code in oi_operacion, with currency 1 and the lot total as amount, so that
                // the two records can be matched.
                if (montos_gs > 0) {
                        GastoVO gasto = new GastoVO();
                        gasto.setCodigo(DAOGasto.ultimoCod() + 1);
                        gasto.setCaja(ut.nombrePC());
                        gasto.setFecha(ut.fechaActual());

                        gasto.setMonto(montos_gs);
                        gasto.setMoneda(1);
                        gasto.setUsuario(usuario);
                        gasto.setFechacarga(ut.fechaActual());
                        gasto.setMotivo("LIQUIDACION DE LOTE DE REPUESTO VENDIDOS A CREDITOS A LA EMPRESA");
                        gasto.setG_deposito(1);
                        // Items read code - description, so the prefix is the expense type id. The
                        // guaraní lot uses whatever type the user chose, 40 by default.
                        String[] codgast = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
                        int t_gasto = Integer.parseInt(codgast[0]);
                        gasto.setG_tipgasto(t_gasto);

                        gasto.setValor(montos_gs);
                        gasto.setIngresarencaja(0);
                        DAOGasto.alta(gasto);


                        // The date goes through to_timestamp with the dd/MM/yyyy pattern, which
                        // assumes ut.fechaActual() returns that format.
                        String sql = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) values"
                                + "('0', 'LIQUIDACION DE LOTE DE REPUESTO VENDIDOS A CREDITOS A LA EMPRESA',to_timestamp('"+ut.fechaActual()+"', 'dd/MM/yyyy'), "+montos_gs+" , 28, 1, "+usuario+", "+gasto.getCodigo()+", 0)";
                        ut.executeSQL(sql);


                }
                // Same pair of records in currency 2, but the expense type is fixed at 40 instead
                // of the combo choice.
                if (montos_us > 0) {
                        GastoVO gasto = new GastoVO();
                        gasto.setCodigo(DAOGasto.ultimoCod() + 1);
                        gasto.setCaja(ut.nombrePC());
                        gasto.setFecha(ut.fechaActual());
                        gasto.setMonto(montos_us);
                        gasto.setMoneda(2);
                        gasto.setUsuario(usuario);
                        gasto.setFechacarga(ut.fechaActual());
                        gasto.setMotivo("LIQUIDACION DE LOTE DE REPUESTO VENDIDOS A CREDITOS A LA EMPRESA");
                        gasto.setG_deposito(1);

                        int t_gasto = 40;
                        gasto.setG_tipgasto(t_gasto);
                        gasto.setValor(montos_us);
                        gasto.setIngresarencaja(0);
                        DAOGasto.alta(gasto);

                     String sql = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) values"
                                + "('0', 'LIQUIDACION DE LOTE DE REPUESTO VENDIDOS A CREDITOS A LA EMPRESA',to_timestamp('"+ut.fechaActual()+"', 'dd/MM/yyyy'), "+montos_us+" , 28, 2, "+usuario+", "+gasto.getCodigo()+", 0)";
                        ut.executeSQL(sql);

                }
        }

        private void formWindowClosed(java.awt.event.WindowEvent evt) {
                desmarcar();
        }

        /**
         * The cashier's name is the part after the dash in the selected cmbUsuario item. On Yes
         * the checked cash rows are rendered and the list reloads; on No nothing changes.
         */
        private void btnrendicionActionPerformed(java.awt.event.ActionEvent evt) {
                String[] t = cmbUsuario.getSelectedItem().toString().split(" - ");
                String cajero = t[1];
                int opcion = JOptionPane.showConfirmDialog(null, "DESEA RENDIR FONDO A CAJA DE " + cajero + "?", "Aviso", JOptionPane.YES_NO_OPTION);
                if (opcion == JOptionPane.YES_OPTION) {
                        GuardarContado();
                        busCuota();
                } else {
                        System.out.print("no");
                }
        }

        private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        }

        /**
         * Enter has no action here; F3 and F11 from the detail table go through botonGen.
         */
        private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                }
                this.botonGen(evt);
        }

        /**
         * Keyboard counterpart of the click handler, so arrow keys also load the lines. The String
         * cast works because busCuota stores the operation number as text.
         */
        private void tabla_cabKeyReleased(java.awt.event.KeyEvent evt) {
                if (tabla_cab.getRowCount() > 0) {
                        try {
                                String cod = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0);
                                String obs = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 16);

                                limpiardetalle();
                                pasarPro(cod);
                                txtobservacion.setText("OBSERVACION: "+obs);
                        } catch (Exception e) {

                        }
                }
        }

        private void txtchasisKeyReleased(java.awt.event.KeyEvent evt) {
        }

        /**
         * Enter in the chassis field reloads; while it has text, the query ignores the date range.
         */
        private void txtchasisActionPerformed(java.awt.event.ActionEvent evt) {
                busCuota();
                limpiardetalle();
        }

        private void jPanel1MouseClicked(java.awt.event.MouseEvent evt) {
        }

        /**
         * Enter reloads with a case-insensitive partial match on ver_empleado.
         */
        private void txtcompletadorActionPerformed(java.awt.event.ActionEvent evt) {
                busCuota();
                limpiardetalle();
        }

        /**
         * Goes through the search button so that the detail and the percentage result are reset
         * too.
         */
        private void cbtipoclienteActionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscar.doClick();
        }

        /**
         * Takes the profit labels last written by calculoTabla, converts the dollar profit with
         * ut.aCambioX(montous, 1) and adds it to the guaraní profit, then applies the percentage.
         * With 1000000 guaraní profit, no dollar profit and 10 typed, the result is 1000000 * 10 /
         * 100 = 100000. An empty field shows a prompt instead.
         */
        private void btnCalcularActionPerformed(java.awt.event.ActionEvent evt) {
                if (txtPorcentaje.getText().length() > 0) {
                        double montous = ut.cambNumero(txtGananciaDolar.getText());
                        double montogs = ut.cambNumero(txtGananciaGuaranies.getText());

                        double total = montogs;
                        // A zero or negative dollar profit is left out of the converted total.
                        if (montous > 0) {
                                total = total + ut.aCambioX(montous, 1);
                        }
                        double porcentaje = ut.cambNumero(txtPorcentaje.getText());
                        double calculo = (total * porcentaje) / 100;

                        txtResultado.setText(ut.cambDecimal(calculo));

                } else {
                        JOptionPane.showMessageDialog(null, "Ingrese el porcentaje");

                }


        }

        /**
         * Pressing Enter here does nothing unless checkProductos is ticked, since busCuota only
         * adds the product subquery then.
         */
        private void txtProdActionPerformed(java.awt.event.ActionEvent evt) {
                if (checkProductos.isSelected()) {
                        busCuota();
                        limpiardetalle();
                }
        }

        /**
         * Each press installs a fresh filter and sorter on tabla_cab.
         */
        private void btnFiltroActionPerformed(java.awt.event.ActionEvent evt) {
                aplicarSorter();
        }

        /**
         * Turns one credit sale into a credit record with a single installment for the whole sale
         * total. Saldo, installment amount and total all equal ver_total, interest and down
         * payment are 0, start and delivery dates are the sale date, the operation type is 15, and
         * operacionRelacionada points back to the sale. The day's rates for four currencies come
         * from utGen. The installment is then inserted directly into vencuota.
         */
        private void cargaVentacre(int venta) {

                Ventarepuesto_cabVO ventas = DAOVentarepuesto_cab.buscaVentarepuesto_cab(venta);
                VentacredVO ventacre = new VentacredVO();
                // The code is the current highest plus one, read just before the insert.
                ventacre.setCodigo(DAOVentacred.ultimoCod() + 1);
                ventacre.setCliente(new ClienteVO());
                ventacre.getCliente().setCedula(ut.trim(ventas.getVer_cedula()));
                ventacre.setFecha(ut.fechaActual());
                ventacre.setFechacarga(ut.dataString(ut.getDate()));
                ventacre.setNumventa(0);
                ventacre.setTipoperacion(15);
                ventacre.setTipcobro(0);
                ventacre.setCobrador(0);
                ventacre.setCantcuota(1);
                ventacre.setFechaini(ventas.getVer_fecha());
                ventacre.setInteres(0.00);
                ventacre.setMontoxcuo(ventas.getVer_total());
                ventacre.setTotalcredit(ventas.getVer_total());
                ventacre.setEntrega(0);
                ventacre.setMoneda(ventas.getVer_moneda());
                ventacre.setSaldo(ventas.getVer_total());
                ventacre.setInientrega(0);
                ventacre.setCotizaciondia(new CotizacionVO());
                ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
                ventacre.getCotizaciondia().setRealventa(ut.getReal());
                ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
                ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
                ventacre.setFecentrega(ventas.getVer_fecha());
                ventacre.setOperacionRelacionada(venta);
                ventacre.setEmpleado(0);
                DAOVentacred.alta(ventacre);

                // The installment code follows the same highest-plus-one rule as the credit.
                int ultcod = DAOVentacuota.ultimoCod();
                String sql = "insert into vencuota(vcta_nro, "
                        + "vcta_numcuota, "
                        + "vcta_numventa, "
                        + "vcta_tipcobro, "
                        + "vcta_cliente, "
                        + "vcta_fechapago, "
                        + "vcta_fechavenci, "
                        + "vcta_totcuota, "
                        + "vcta_interescre, "
                        + "vcta_cdolar, "
                        + "vcta_creal, "
                        + "vcta_cpeso, "
                        + "vcta_ceuro, "
                        + "vcta_borrado, "
                        + "vcta_cobrador, "
                        + "vcta_nrocredito, "
                        + "vcta_pagado,"
                        + "vcta_fechaultpago, vcta_tipocuota) values ";

                // The single installment falls due on the sale date, which also fills the
                // last-payment date column.
                String fechaCuota = ventas.getVer_fecha();

                double montoCuotaRefuerzo = ventas.getVer_total();

                VentacoutVO cuotas = new VentacoutVO();
                cuotas.setCodigo(ultcod + 1);
                cuotas.setNumcuota(1);
                cuotas.setNumventa(0);
                cuotas.setNumcredito(ventacre.getCodigo());
                cuotas.setTipcobro(0);
                cuotas.setCliente(new ClienteVO());
                cuotas.getCliente().setCedula(ut.trim(ventas.getVer_cedula()));
                cuotas.setFechapago("");
                cuotas.setFechavencimiento(fechaCuota);
                cuotas.setVcta_fechaultpago(fechaCuota);

                cuotas.setTotalpagar(montoCuotaRefuerzo);
                cuotas.setInterespaga(0);
                cuotas.setCotizaciondia(new CotizacionVO());
                cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
                cuotas.getCotizaciondia().setRealventa(ut.getReal());
                cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
                cuotas.getCotizaciondia().setEuroventa(ut.getEuro());

                // One row in the column order above: installment 1 of the new credit, no payment
                // date, due on the sale date, amount equal to the total, interest 0, borrado 0,
                // pagado 0 and tipo C. The cedula and dates are quoted as text literals.
                sql = sql.concat("(" + cuotas.getCodigo() + "," + cuotas.getNumcuota() + "," + cuotas.getNumventa() + "," + cuotas.getTipcobro() + ",'" + ut.trim(cuotas.getCliente().getCedula()) + "','" + cuotas.getFechapago() + "','" + cuotas.getFechavencimiento() + "'," + cuotas.getTotalpagar() + "," + cuotas.getInterespaga() + "," + cuotas.getCotizaciondia().getDolarventa() + "," + cuotas.getCotizaciondia().getRealventa() + "," + cuotas.getCotizaciondia().getPesoventa() + "," + cuotas.getCotizaciondia().getEuroventa() + "," + 0 + "," + cuotas.getCobrador() + "," + cuotas.getNumcredito() + "," + 0 + ",'" + cuotas.getVcta_fechaultpago() + "', 'C');");


                ut.executeSQL(sql);


        }

        /**
         * Formats a plain-text receipt with one newline per line and sends it as raw bytes to the
         * print service whose upper-cased name equals the receipt printer set in the control
         * panel, trimmed. The configured name must therefore be upper case to match. If no service
         * matches, the user is told and nothing prints; any other failure is printed to the
         * console.
         */
        private void imprimir(Ventarepuesto_cabVO ventarepuesto_cab,List<Ventarepuesto_detVO> listado) {

                try {
                        String moneda = "";
                        PanControlVO pan = DAOPanControl.busca();
                        DAOCotizacion.consultar();
                        ParametroVO para = ImprimirTicket.buscaPar();
                        EmpresaVO empresa = DAOEmpresa.buscaEmpresa(ventarepuesto_cab.getVer_empresa());
                        // The cedula comes from the sale head, with single quotes doubled before
                        // it goes into the query text.
                        ClienteVO cliente = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + ut.trim(ventarepuesto_cab.getVer_cedula()).replace("'", "''") + "'");

                        String imp = "";
                        imp = imp.concat("----------------------------------------" + darEspacio());
                        imp = imp.concat("----------------------------------------" + darEspacio());
                        imp = imp.concat(darEspacio());
                        imp = imp.concat("RECIBO DE DINERO " + darEspacio());
                        imp = imp.concat(empresa.getEmpresa().trim().toUpperCase() + darEspacio());
                        imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
                        imp = imp.concat("----------------------------------------" + darEspacio());
                        imp = imp.concat("FECHA Y HORA : " + ventarepuesto_cab.getVer_fecha() + darEspacio());
                        imp = imp.concat("NOMBRE : " + cliente.getNombre() + " " + cliente.getApellido() + darEspacio());

                        CalculoRuc cr = new CalculoRuc();
                        // The check digit is computed from the cedula by CalculoRuc with base 11
                        // and printed after it as RUC - digit.
                        int dv = cr.Pa_Calcular_Dv_11_A(ventarepuesto_cab.getVer_cedula(), 11);

                        imp = imp.concat("RUC : " + ventarepuesto_cab.getVer_cedula() + " - " + dv + darEspacio());
                        imp = imp.concat("----------------------------------------" + darEspacio());
                        imp = imp.concat("CHASIS : " + ventarepuesto_cab.getVer_chasis() + darEspacio());
                        imp = imp.concat("DETALLE : " + ventarepuesto_cab.getVer_chasisdetalle()+darEspacio());
                        imp = imp.concat(darEspacio());
                        imp = imp.concat("----------------------------------------" + darEspacio());
                        imp = imp.concat("CODIGO           DESCRIPCION    " + darEspacio());
                        imp = imp.concat("CANTiDAD         P.U.           TOTAL"+ darEspacio() );
                        imp = imp.concat("----------------------------------------" + darEspacio());
                        for (int i = 0; i < listado.size(); i++) {
                                Ventarepuesto_detVO getPro = listado.get(i);
                                // Descriptions longer than 24 characters are cut to their first
                                // 24, so that code and text fit one ticket line.
                                if(getPro.getVrd_detallepro().length()>24){
                                imp = imp.concat(ut.trim(getPro.getVrd_codigopro()) + " - " + getPro.getVrd_detallepro().substring(0, 24)+ darEspacio());}
                                else{
                                imp = imp.concat(ut.trim(getPro.getVrd_codigopro()) + " - " + getPro.getVrd_detallepro()+ darEspacio());
                                }
                                // Quantity x unit price followed by the line total, all in utGen's
                                // decimal format.
                                imp = imp.concat(ut.cambDecimal(getPro.getVrd_cantidad()) + "   x   " + ut.cambDecimal(getPro.getVrd_precio()) + "       " + ut.cambDecimal(getPro.getVrd_monto())+ darEspacio());

                        }
                        imp = imp.concat("----------------------------------------" + darEspacio());
                        // Sale currency 1 prints GUARANIES and 2 DOLARES; any other value prints
                        // the total with no currency name.
                        if (ventarepuesto_cab.getVer_moneda() == 1) {
                                moneda = "GUARANIES";
                        } else if (ventarepuesto_cab.getVer_moneda() == 2) {
                                moneda = "DOLARES";
                        }

                        imp = imp.concat("TOTAL: " + ut.cambDecimal(ventarepuesto_cab.getVer_total()) + " " + moneda + darEspacio());
                        imp = imp.concat("----------------------------------------" + darEspacio());
                        imp = imp.concat(darEspacio());

                        // Blank lines leave room for the signature and stamp that follow.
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
                        imp = imp.concat(" " + darEspacio());

                        PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);

                        byte[] bytes;
                        // The text is encoded with the platform default charset, and AUTOSENSE
                        // lets the print service decide how to treat the bytes.
                        bytes = imp.getBytes();
                        DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
                        Doc doc = new SimpleDoc(bytes, flavor, null);
                        DocPrintJob job = null;
                        if (services.length > 0) {
                                // If several services match, the last one in the lookup order
                                // wins.
                                for (PrintService service : services) {
                                        System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());
                                        if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                                                job = service.createPrintJob();
                                                System.out.println(service.getName());
                                        }
                                }
                        }
                        // Returning here skips the print, and no exception reaches the outer
                        // catch.
                        if (job == null) {
                                JOptionPane.showMessageDialog(null, "No se encontro la impresora " + pan.getPc_implegalRecibo().trim() + "!!!");
                                return;
                        }

                        try {
                                job.print(doc, null);
                                System.out.println(doc);
                        } catch (PrintException ex) {
                                System.out.println(ex);
                                ex.printStackTrace();
                        }

                } catch (Exception e) {
                        e.printStackTrace();
                }
        }
        /**
         * Line break used between every ticket line.
         */
        private String darEspacio() {
                return "\n";
        }


        /**
         * Standalone launcher: Login is never called, so usuario stays 0, and closing the window
         * ends the JVM.
         */
        public static void main(String args[]) {
                java.awt.EventQueue.invokeLater(new Runnable() {
                        public void run() {
                                FormNewListadoVentaRepuesto dialog = new FormNewListadoVentaRepuesto(null, true);
                                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                                        public void windowClosing(java.awt.event.WindowEvent e) {
                                                System.exit(0);
                                        }
                                });
                                dialog.setVisible(true);
                        }
                });
        }
        /**
         * Shared helper for number formatting, dates, exchange rates, PC name and direct SQL, used
         * throughout the form.
         */
        private utGen ut = new utGen();
        private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
        private RenderMoroso mor = new RenderMoroso();
        /**
         * Rebuilt on each busCuota with the first 13 columns of every row as text.
         */
        private List<String[]> liss;
        private List<String[]> lisCobrador;
        private List<String[]> liscobrar;
        private List<String[]> lisExtracto;
        private double total;
        private double totaldolar;
        private DlgBuscadorCiente buscacli;
        private ClienteVO clientes;
        /**
         * Loaded once when the dialog is created, before the constructor body runs.
         */
        InteresVO in = DAOInteres.buscaInt();
        private int cantclient = 0;
        /**
         * Logged-in user id set by Login; written as the user on expenses, income rows, cash
         * entries and annulments.
         */
        private int usuario = 0;
        private UsuarioVO usu;
        private String zona = "";

        private TableModel modelodetalle = new TableModel();
        /**
         * Static, so every instance of this dialog shares the same rows and check marks. Column
         * positions used in code: 0 operation number, 2 cedula - client, 5 purchase, 6 guaraní
         * sale, 7 dollar sale, 11 contado or credito, 12 estado, 13 selection, 16 observation, 17
         * claim label shown as TIPO.
         */
        public static javax.swing.table.DefaultTableModel modelo = new javax.swing.table.DefaultTableModel(
                new Object[][]{}, new String[]{
                        "NRO DE OPERACION", "FECHA", "CLIENTE", "CHASIS", "DETALLE", "COMPRA",
                        "VENTA GS", "VENTA USD", "GANANCIA", "FACTURA", "EMPLEADO", "TIPO VENTA", "ESTADO", "SELECCIONAR","COMPLETADOR", "USUARIO","OBSERVACION","TIPO"

                }) {
                // Column 13 is Boolean so that JTable renders and edits it as a checkbox; every
                // other column is text, including the numbers formatted by utGen.
                Class[] types = new Class[] {
                        String.class, String.class, String.class, String.class, String.class, String.class, String.class,
                        String.class, String.class, String.class, String.class, String.class, String.class
                        , Boolean.class, String.class, String.class, String.class, String.class
                };

                @Override
                @SuppressWarnings({"rawtypes", "unchecked"})
                public Class getColumnClass(int columnIndex) {
                        return types[columnIndex];
                }

                // Only the selection column can be edited; every other cell is read-only.
                @Override
                public boolean isCellEditable(int row, int column) {
                        if (column == 13) {
                                return true;
                        } else {
                                return false;
                        }
                }
        };


        /**
         * Attaches the shared model, sets the row height and the first three widths, and hides
         * factura, empleado and observacion (columns 9, 10 and 16) through utGen.ocultarColumna.
         */
        private void tabPopular() {
                tabla_cab.setModel(modelo);
                tabla_cab.setRowHeight(20);
                tabla_cab.getColumnModel().getColumn(0).setPreferredWidth(50);
                tabla_cab.getColumnModel().getColumn(1).setPreferredWidth(100);
                tabla_cab.getColumnModel().getColumn(2).setPreferredWidth(220);
                utGen.ocultarColumna(tabla_cab, 9);
                utGen.ocultarColumna(tabla_cab, 10);
                utGen.ocultarColumna(tabla_cab, 16);
        }

        /**
         * Attaches modelodetalle and gives it the nine detail columns, with reordering disabled so
         * that column positions stay fixed.
         */
        private void tablePopulaDetalle() {
                tabla.setModel(modelodetalle);
                String columnas[] = {"CHASIS", "CODIGO", "DETALLE", "CANTIDAD", "COMPRA", "PRECIO UNITARIO", "TOTAL", "GANANCIA", "MONEDA"};
                modelodetalle.setDataVector((Object[][]) null, columnas);
                tabla.getTableHeader().setReorderingAllowed(false);
                tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
                tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
                tabla.getColumnModel().getColumn(2).setPreferredWidth(200);
                tabla.getColumnModel().getColumn(3).setPreferredWidth(80);
                tabla.getColumnModel().getColumn(4).setPreferredWidth(50);
                tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
                tabla.getColumnModel().getColumn(6).setPreferredWidth(80);

        }


        /**
         * Implements InterfaceClientes: it only fills and focuses the code field, and the lookup
         * runs when the user presses Enter there.
         */
        @Override
        public void buscaCliente(String codigo) {
                txtCodCliente.setText(ut.trim(codigo));
                txtCodCliente.requestFocus();
        }

        /**
         * Re-entry guard shared by busCuota, the sorter listener and calculoTabla. While it is
         * true, sorter events do not recompute totals and calculoTabla returns at once.
         */
        private static boolean actualizandoTabla = false;

        /**
         * Rebuilds the sale list. Rows are cleared, the guard is raised, and the query is
         * assembled from the base join plus one clause per active filter, newest operation first.
         * Each result row becomes one model row with selection false, and per-currency totals are
         * accumulated. The finally block disconnects, lowers the guard and runs calculoTabla, so
         * the labels end up reflecting the rows visible in the view. Errors are printed and keep
         * whatever rows were added so far.
         */
        private void busCuota() {

                try {
                        modelo.setRowCount(0);
                }catch (Exception e){}

                actualizandoTabla = true;

                try {
                        DB.conecta();
                        // The estado expression gives PENDIENTE PAGO for unpaid credit, PAGADO for
                        // paid credit or rendered cash, and an empty string for cash not yet
                        // rendered; the pay buttons rely on these exact values. Amounts and
                        // purchase cost are split into guaraní (ver_moneda 1) and dollar
                        // (ver_moneda 2) columns, with 0 in the other. The WHERE equality on
                        // cli_cedula makes the client join act as an inner join, so sales without
                        // a matching client are left out.
                        String sql = "SELECT ver_codigo AS nrodeoperacion,"
                                        + "ver_empleado as completador,"
                                        + " ver_fecha as fecha,"
                                        + "ver_observacion ,"
                                        + " trim(ver_cedula) || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente,"
                                        + "cli_empresa,"
                                        + " ver_chasis as chasis, "
                                        +" ver_chasisdetalle as detalle,"
                                        + " case when ver_tipo = 0 then 'CONTADO' else 'CREDITO' end as tipo,"
                                        +" case when ver_tipo = 1 and ver_pagadocredito = 0 then 'PENDIENTE PAGO' "
                                        +" when ver_tipo = 1 and ver_pagadocredito = 1 then 'PAGADO'  "
                                        +" when ver_tipo = 0 and ver_pendientecontado = 0 then '' else 'PAGADO'  end as estado,"
                                        +" case when ver_moneda = 1 then ver_total else 0 end as guaranies,"
                                        +" case when ver_moneda = 2 then ver_total else 0 end as dolares,"
                                        +" case when ver_moneda = 1 then ver_compra else 0 end as compraguaranies,"
                                        +" case when ver_moneda = 2 then ver_compra else 0 end as compradolares, "
                                        + " CASE WHEN ver_reclamo = 0 THEN 'EMPRESA' WHEN ver_reclamo = 1 THEN 'RECLAMO' "
                                        + " WHEN ver_reclamo = 2 THEN 'USADO TERCEROS' "
                                        + " ELSE 'CLIENTE' END AS reclamo,"
                                        +" ver_factura as factura,"
                                        +"(emp_nro) || ' - ' || trim(emp_nombre) || ' ' || trim(emp_apelli) as empleado,"
                                        + "us_login "
                                        +"  FROM ventarepuesto_cab "
                                        + "  left join clientes on cli_cedula=ver_cedula "
                                        + "  left join empleado on emp_nro=ver_comisionempleado "
                                        + "  left join usuario on us_nro=ver_usuario "
                                        + "  WHERE cli_cedula = ver_cedula"
                                        +" and ver_borrado = 0";


                        if (checkProductos.isSelected()) {
                                // Keeps sales with at least one line whose upper-cased product
                                // code contains the typed text, with single quotes doubled.
                                sql = sql + " and ver_codigo in (SELECT vrd_venta from ventarepuesto_det, productos_repuesto where prr_codigo = vrd_codigopro AND upper(vrd_codigopro) like '%" + txtProd.getText().toUpperCase().replace("'", "''") + "%')";
                        }
                        // Index 1 keeps details matching the pattern and index 2 the rest.
                        if (jtipoventa.getSelectedIndex()>0){
                                if (jtipoventa.getSelectedIndex()==1){
                                 sql= sql+" and upper(ver_chasisdetalle) like '%SCAN%'";
                                 }else{
                                 sql= sql + " and upper(ver_chasisdetalle) not like '%SCAN%'";
                                }}
                        // The client filter needs the checkbox, a non-empty code and a code other
                        // than 0.
                        if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
                        }
                        if (jComboBoxMoneda1.getSelectedIndex() > 0) {
                                // Combo index 1 or 2 is used as the ver_moneda value itself.
                                sql = sql + " and ver_moneda = " + jComboBoxMoneda1.getSelectedIndex();
                        }
                        if (cmbTIPO.getSelectedIndex() > 0) {
                                // Index 1 (CONTADO) keeps ver_tipo 0 and index 2 (CREDITO)
                                // ver_tipo 1.
                                if (cmbTIPO.getSelectedIndex() == 1) {
                                        sql = sql + " and ver_tipo = 0";
                                } else {
                                        sql = sql + " and ver_tipo = 1";
                                }
                        }

                        if (cbtipocliente.getSelectedIndex() > 0) {
                                if (cbtipocliente.getSelectedIndex() == 1) {
                                        // CLIENTES keeps cli_empresa 0 and EMPRESA keeps
                                        // cli_empresa 1.
                                        sql = sql + " and cli_empresa = 0";
                                } else {
                                        sql = sql + " and cli_empresa = 1";
                                }
                        }

                        if (jCreclamo.getSelectedIndex() > 0) {
                                if (jCreclamo.getSelectedIndex() == 1) {
                                        sql = sql + " and ver_reclamo = 0";
                                }else if (jCreclamo.getSelectedIndex() == 2){
                                        sql = sql + " and ver_reclamo = 1";
                                }else if (jCreclamo.getSelectedIndex() == 3){
                                        sql = sql + " and ver_reclamo = 2";
                                } else {
                                        sql = sql + " and ver_reclamo = 3";
                                }
                        }

                        if (txtcompletador.getText().length() > 0) {
                                // Case-insensitive partial match on the completer text, with
                                // single quotes doubled.
                                sql = sql.concat(" and ver_empleado ilike '%"+txtcompletador.getText().replace("'", "''")+"%'");
                        }
                        // Chassis text takes precedence over the dates: with chassis text the date
                        // range is not applied. Otherwise both chooser dates must be set for the
                        // inclusive range on ver_fecha, which is stored as dd/MM/yyyy text and
                        // converted with to_date.
                        if (txtchasis.getText().isEmpty() == false && txtchasis.getText() != null) {
                                sql = sql.concat(" and ver_chasis ilike '%"+txtchasis.getText().replace("'", "''")+"%'");
                        } else if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                                sql = sql.concat(" and (to_date(ver_fecha,'dd/MM/yyyy') "
                                        + " between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and"
                                        + " to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
                        }

                        // Newest operation first, so the most recent sales sit on top.
                        sql = sql + " order by ver_codigo desc";

                        System.out.println("SQL=" + sql);
                        DB.executeSQLQuery(sql);

                        double opeguarani =0;
                        double opedolar =0;
                        double compraguarani =0;
                        double compradolar =0;
                        double ganancia =0;
                        int cantguarani =0;
                         int cantdolar=0;

                        liss = new ArrayList<String[]>();
                         // Automatic column creation on the detail table is off during the load
                         // and switched back on after it.
                         tabla.setAutoCreateColumnsFromModel(false);

                        while (DB.resultset.next()) {
                                ganancia = 0;
                                int nrodeoperacion = DB.resultset.getInt("nrodeoperacion");
                                String fecha = DB.resultset.getString("fecha");
                                String cliente = DB.resultset.getString("cliente");
                                String chasis = DB.resultset.getString("chasis");
                                String detalle = DB.resultset.getString("detalle");
                                double guaranies = DB.resultset.getDouble("guaranies");
                                double dolares = DB.resultset.getDouble("dolares");
                                // A row carries only one currency, so its profit is that
                                // currency's sale minus purchase and only that currency's count
                                // grows. A guaraní sale of 500000 with purchase 300000 gives a
                                // profit of 200000.
                                if (guaranies > 0){
                                ganancia = DB.resultset.getDouble("guaranies") - DB.resultset.getDouble("compraguaranies");
                             cantguarani=cantguarani+1;
                                }
                                if (dolares > 0){
                                ganancia = DB.resultset.getDouble("dolares") - DB.resultset.getDouble("compradolares");
                              cantdolar = cantdolar+1;
                                }
                                String factura = DB.resultset.getString("factura");
                                double guaraniesc = DB.resultset.getDouble("compraguaranies");
                                double dolaresc = DB.resultset.getDouble("compradolares");
                                String empleado = DB.resultset.getString("empleado");
                                // This local String shadows the int field usuario inside the loop;
                                // it holds the login name for column 15.
                                String usuario = DB.resultset.getString("us_login");
                                String completador = DB.resultset.getString("completador");
                                String tipo = DB.resultset.getString("tipo");
                                String estado = DB.resultset.getString("estado");
                                String obs=DB.resultset.getString("ver_observacion");
                                String reclamo = DB.resultset.getString("reclamo");

                  // datos keeps the first 13 columns for liss; datos2 adds the unticked selection,
                  // completer, user login, observation and claim label to fill all 18 model
                  // columns.
                  String[] datos = {nrodeoperacion + "",
                      fecha, cliente,chasis,detalle,ut.cambDecimal(guaraniesc + dolaresc), ut.cambDecimal(guaranies), ut.cambDecimal(dolares), ut.cambDecimal(ganancia), factura, empleado, tipo, estado};
                                Object[] datos2 = {nrodeoperacion + "",

                                                        fecha, cliente,chasis,detalle,ut.cambDecimal(guaraniesc + dolaresc), ut.cambDecimal(guaranies), ut.cambDecimal(dolares), ut.cambDecimal(ganancia), factura, empleado, tipo, estado,
                                                        false,
                                                        completador, usuario,obs,reclamo

                                                  };

                                modelo.addRow(datos2);

                                opeguarani =opeguarani + guaranies;
                                opedolar = opedolar + dolares;
                                compraguarani = compraguarani + guaraniesc;
                                compradolar = compradolar + dolaresc;
                                liss.add(datos);
                        }
                        // calculoTabla in the finally block overwrites these labels, recounting
                        // from the view.
                        txtCantidadDolar.setText(cantdolar+"");
                        txtVentaDolar.setText(ut.cambDecimal(opedolar));
                        txtCompraDolar.setText(ut.cambDecimal(compradolar));
                        txtGananciaDolar.setText(ut.cambDecimal((opedolar - compradolar)));

                        txtCantidadGuaranies.setText(cantguarani+"");
                          txtVentaGuaranies.setText(ut.cambDecimal(opeguarani));
                        txtCompraGuaranies.setText(ut.cambDecimal(compraguarani));
                        txtGananciaGuaranies.setText(ut.cambDecimal((opeguarani - compraguarani)));

                        tabla.setAutoCreateColumnsFromModel(true);

                } catch (Exception e) {
                        e.printStackTrace();
                } finally {
                        // Runs even after a failure, so the guard is always lowered and the totals
                        // match the visible rows.
                        DB.desconecta();
                        actualizandoTabla = false;
                        calculoTabla();
                }

        }

        /**
         * Enables the swingbits column filter popup and search on tabla_cab, then installs a
         * TableRowSorter over the same model with Comparador on every column. Whenever the sort or
         * filter changes, totals are recomputed from the visible rows unless a reload is in
         * progress.
         */
        public void aplicarSorter() {
                JTable tb = TableRowFilterSupport.forTable(tabla_cab).searchable(true).enableRightClick(true).apply();
                TableRowSorter sorter = new TableRowSorter(tb.getModel());

                for (int i = 0; i < tb.getColumnCount(); i++) {
                        sorter.setComparator(i, new Comparador());
                }
                sorter.addRowSorterListener(new RowSorterListener() {
                        @Override
                        public void sorterChanged(RowSorterEvent e) {
                                // While busCuota is filling the model, each added row may fire
                                // sorter events; the guard defers the totals to the single
                                // calculoTabla call in busCuota's finally block.
                                if (!actualizandoTabla) {
                                        calculoTabla();
                                }
                        }
                });
                tb.setRowSorter(sorter);
        }

        /**
         * Totals the rows visible in the view per currency, since the JTable row count is taken
         * after sorting and filtering. Column 5 holds guaraní plus dollar purchase, and each row
         * has only one currency, so it goes into the bucket whose sale is positive. Rows of 500000
         * Gs (cost 300000) and 1000 USD (cost 700) give 500000/300000/200000 and 1000/700/300,
         * with counts 1 and 1. Rows with zero in both sale columns are not counted.
         */
        private void calculoTabla() {

                // evita recalcular mientras la tabla se esta cargando
                if (actualizandoTabla) {
                        return;
                }
                // Raising the guard here keeps nested sorter events from re-entering while the
                // labels are written.
                actualizandoTabla = true;

                int cantguarani =0;
                int cantdolar=0;

                double guaraniesA = 0.0;
                double dolaresA = 0.0;
                double com_guaraniesA = 0.0;
                double com_dolaresA = 0.0;
                double gan_guaraniesA = 0.0;
                double gan_dolaresA = 0.0;


                int columna_Gs = 6;
                int columna_US = 7;
                int columna_compra = 5;

                for (int i = 0; i < tabla_cab.getRowCount(); i++) {
                        double gs = ut.cambNumero(tabla_cab.getValueAt(i, columna_Gs).toString());
                        double us = ut.cambNumero(tabla_cab.getValueAt(i, columna_US).toString());
                        // The sale is read twice, once as a test and once as the added amount;
                        // both use ut.cambNumero on the formatted text.
                        if (gs>0) {
                        guaraniesA += ut.cambNumero(tabla_cab.getValueAt(i, columna_Gs).toString());
                        com_guaraniesA += ut.cambNumero(tabla_cab.getValueAt(i, columna_compra).toString());
                        gan_guaraniesA = guaraniesA - com_guaraniesA;

                        cantguarani = cantguarani+1;

                        }
                        if (us>0) {
                        dolaresA += ut.cambNumero(tabla_cab.getValueAt(i, columna_US).toString());
                        com_dolaresA += ut.cambNumero(tabla_cab.getValueAt(i, columna_compra).toString());
                        // Profit is recomputed from the running sums on each qualifying row, so
                        // the last value equals total sale minus total purchase for that currency.
                        gan_dolaresA = dolaresA - com_dolaresA;

                        cantdolar = cantdolar +1;
                        }

                }

                txtVentaGuaranies.setText(ut.cambDecimal(guaraniesA));
                txtVentaDolar.setText(ut.cambDecimal(dolaresA));
                txtCompraGuaranies.setText(ut.cambDecimal(com_guaraniesA));
                txtCompraDolar.setText(ut.cambDecimal(com_dolaresA));
                txtGananciaGuaranies.setText(ut.cambDecimal(gan_guaraniesA));
                txtGananciaDolar.setText(ut.cambDecimal(gan_dolaresA));
                txtCantidadDolar.setText(cantdolar+"");
                txtCantidadGuaranies.setText(cantguarani+"");

                actualizandoTabla = false;
        }

        /**
         * Stores the user id and record; the login flag is not used here. Must run before any
         * action that writes the user.
         */
        @Override
        public void Login(int usuari, boolean login, UsuarioVO usua) {
                usu = usua;
                usuario = usuari;
        }

        /**
         * F3 opens the client search and F11 closes the dialog, from any field whose key handler
         * calls this.
         */
        private void botonGen(KeyEvent e) {
                if ((e.getKeyCode() == java.awt.event.KeyEvent.VK_F3)) {
                        btnVercli.doClick();
                }
                if ((e.getKeyCode() == java.awt.event.KeyEvent.VK_F11)) {
                        btnSalir.doClick();
                }
        }


        /**
         * Counts, per client, the unpaid installments whose due date is before today and writes
         * each count to cli_cantcuotasatrasadas in one batch. Clients with no overdue unpaid
         * installment are not in the result, so their stored count is left as it was. Any error
         * shows a short message and prints the trace.
         */
        private void actualizaAtrazosClientes() {
                String sql = "update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))";
                String fecha = ut.fechaActual();
                try {
                        Connection con = Conexion.conectar();
                        String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
                        PreparedStatement ps = con.prepareStatement(sql1);
                        ps.setString(1, fecha);
                        ResultSet rs = ps.executeQuery();
                        PreparedStatement psUpdate = con.prepareStatement(sql);
                        int i = 0;
                        while (rs.next()) {

                                // Cedula matching in the update trims and upper-cases both sides,
                                // so padding or case differences between vencuota and clientes do
                                // not prevent it.
                                psUpdate.setInt(1, rs.getInt("num"));
                                psUpdate.setString(2, rs.getString("vcta_cliente"));
                                psUpdate.addBatch();
                                i++;
                                System.out.println(i + " " + rs.getInt("num") + "  "+rs.getString("vcta_cliente"));
                        }
                        System.out.println(sql);
                        psUpdate.executeBatch();
                        psUpdate.close();
                        ps.close();
                        rs.close();
                        con.close();
                } catch (Exception ex) {
                        JOptionPane.showMessageDialog(null, "Error ");
                        ex.printStackTrace();
                }
        }

        /**
         * Returns the account label for a currency code: 1 guaraníes, 2 dollars, 3 real, and any
         * other value, 0 included, euro.
         */
        private String saberMoneda(int aInt) {
                String volver = "";
                if (aInt == 1) {
                        volver = " (CUENTA EN GUARANIES)";
                } else if (aInt == 2) {
                        volver = " (CUENTA EN DOLARES)";
                } else if (aInt == 3) {
                        volver = " (CUENTA EN REAL)";
                } else {
                        volver = " (CUENTA EN EURO)";
                }
                return volver;
        }

/**
 * Returns pro_moneda of the product whose pro_codori equals the text, or 0 when none matches or
 * the query fails; only the first match is read.
 */
public static int monedavehi(String text) {
        int volver = 0;
        try {
                Connection con = Conexion.conectar();
                String sql = "SELECT pro_moneda FROM productos where pro_codori = ?";
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, text);
                ResultSet rs = ps.executeQuery();
                System.out.println("monedavehi -> " + sql);
                if (rs.next()) {
                        volver = rs.getInt("pro_moneda");

                }
                rs.close();
                ps.close();
                con.close();
        } catch (Exception e) {
                e.printStackTrace();
        }
        return volver;
}

    /**
     * Flags a credit sale as paid. Any exception is printed and not passed on, so guardar
     * continues with the next row.
     */
    private void pagar(int venta) {
        try {
                String sql = "UPDATE ventarepuesto_cab SET ver_pagadocredito=1 WHERE ver_codigo=" + venta;
                ut.executeSQL(sql);

        } catch (Exception e) {
                e.printStackTrace();
        }
    }

        /**
         * Renders checked cash rows that are still pending, shown by an empty estado. Each one is
         * flagged rendered at once through pagarcontado, and its id is appended to a list that
         * starts with a comma, so ids 12 and 15 give ,12,15. The sums per currency then become one
         * income operation each. The flag updates go through ut.executeSQL, separate from the
         * connection that realizarOperacion commits or rolls back.
         */
        private void GuardarContado() {

                double montos_gs = 0;
                double montos_us = 0;
                String nro_venta = "";
                int nro =0;
                for (int s = 0; s < tabla_cab.getRowCount(); s++) {
                        boolean estado = (boolean) tabla_cab.getValueAt(s, 13);
                        System.out.println("estado->" + estado);
                        if (estado) {
                                if (tabla_cab.getValueAt(s, 12).toString().trim().equals("")) {
                                        String[] cliente = tabla_cab.getValueAt(s, 2).toString().split(" - ");
                                        Integer id = Integer.parseInt(tabla_cab.getValueAt(s, 0).toString());
                                            System.out.println("--->" + cliente[0].trim());

                                        double montogs = ut.cambNumero(tabla_cab.getValueAt(s, 6).toString());
                                        double montous = ut.cambNumero(tabla_cab.getValueAt(s, 7).toString());
                                        montos_gs = montos_gs + montogs;
                                        montos_us = montos_us + montous;
                                             pagarcontado(Integer.parseInt(tabla_cab.getValueAt(s, 0).toString()));
                                                nro = id;
                        // Building the text as comma plus id on each pass is what puts the leading
                        // comma on the list.
                        nro_venta= nro_venta+","+nro;
                                }
                        }
                }

                if (montos_gs > 0) {
                        // Currency 1 is guaraníes and 2 dollars, as in ver_moneda; both calls put
                        // the same id list in the detail text.
                        realizarOperacion(1,montos_gs,"RENDICION DE CAJA DE REPUESTO POR VENTA CONTADO NRO:"+nro_venta);
                }
                if (montos_us > 0) {
                        realizarOperacion(2,montos_us,"RENDICION DE CAJA DE REPUESTO POR VENTA CONTADO NRO:"+nro_venta);
                }

        }

    /**
     * Sets ver_pendientecontado=1, which makes the query report the sale as PAGADO from then on;
     * exceptions are printed and the loop goes on.
     */
    private void pagarcontado(int venta) {
        try {
                String sql = "UPDATE ventarepuesto_cab SET ver_pendientecontado=1 WHERE ver_codigo=" + venta;
                ut.executeSQL(sql);

        } catch (Exception e) {
                e.printStackTrace();
        }
    }

    /**
     * Fills cmbUsuario with every non-deleted user as us_nro - us_nombre in number order, and
     * selects the user whose number equals codigo, or the first item when none matches or codigo
     * is 0. With no users, setSelectedIndex(0) throws on the empty combo; the exception is caught
     * and printed.
     */
    private void carUsuario(int codigo) {
        cmbUsuario.removeAllItems();
        try (Connection con = Conexion.conectar()) {
                String sql = "select * from usuario where us_borrado = 0 ";
                System.out.println("-- " + usuario);
                sql = sql + " order by us_nro";
                System.out.println("sql- " + sql);
                ResultSet rs = con.prepareStatement(sql).executeQuery();
                int index = 0;
                int i = 0;
                while (rs.next()) {
                        cmbUsuario.addItem(ut.trim(rs.getString("us_nro")+" - "+ut.trim(rs.getString("us_nombre"))));
                        if (codigo != 0) {
                                if (codigo == rs.getInt("us_nro")) {
                                        index = i;
                                }
                        }
                        i++;
                }
                cmbUsuario.setSelectedIndex(index);
                rs.close();
                con.close();
        } catch (Exception ex) {
                ex.printStackTrace();
        }
    }

    /**
     * Runs cargar inside one transaction on the shared CadConexion connection: autocommit off,
     * commit on success. On any exception it rolls back, shows the error and returns, and the
     * finally block still closes the connection. hecho stays empty in that case, so the success
     * message appears only after a commit.
     */
    private void realizarOperacion(int moneda, double monto, String detalle){
    String hecho = "";
    codigoIngreso = 0;
    try{
    CadConexion.conectar();
    CadConexion.autocommit(false);
    hecho = cargar(CadConexion.getConn(),moneda,monto,detalle);
    CadConexion.commit();
    }catch(Exception e){
    CadConexion.rollback();
    e.printStackTrace();
    JOptionPane.showMessageDialog(this, "ERROR! "+e);
    return;
    }finally{
    CadConexion.close();
    if(!hecho.equals("")){
    Icon icono = new ImageIcon(getClass().getResource("/graficos/Accept.png"));
    JOptionPane.showMessageDialog(this, hecho, "Mensaje", JOptionPane.INFORMATION_MESSAGE, icono);
    }
    }
    }

    /**
     * Inserts the other-income row with the detail, today's date, amount, type 28, currency, the
     * cashier chosen in cmbUsuario and the caja index. With SI selected, the income/egress record
     * and the cash-book entry are written on the same connection, so they commit or roll back
     * together with the income row.
     */
    private String cargar(Connection con, int moneda, double monto, String detalle) throws Exception{
    String operacion = "";
    PreparedStatement ps = null;
     
    String[] cod_usu = cmbUsuario.getSelectedItem().toString().split(" - ");

    // oi_caja receives the combo index, 0 for NO and 1 for SI, and oi_operacion the constant
    // codigooperacion.
    String sql = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, "
    + "oi_usuario, oi_operacion, oi_caja) values"
    + "( '0000000', '"+detalle+"',to_timestamp('"+ut.fechaActual()+"', "
    + "'dd/MM/yyyy'), "+monto+" , '28', "+moneda+", "+Integer.parseInt(cod_usu[0])+", "+codigooperacion+", "+jComboIngresoCaja.getSelectedIndex()+")";

    ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
    // executeUpdate returns the affected row count, normally 1; it is kept only until the
    // generated key replaces it.
    codigoIngreso = ps.executeUpdate();

    if (codigoIngreso > 0){
    ResultSet rs = ps.getGeneratedKeys();
    if(rs.next()){
    // The first generated column is taken as the new row's key for insertarPago.
    codigoIngreso = rs.getInt(1);
    }
    rs.close();
    }
    ps.close();
    operacion = "GUARDADO";
    if(jComboIngresoCaja.getSelectedIndex()==1){
    insertarPago(con,detalle,moneda,monto);
    salida(con,detalle,moneda,monto);
    }
    return operacion;
    }

    /**
     * Records an OTRO INGRESO movement linked to codigoIngreso, with the upper-cased detail,
     * currency, amount, the cashier's number from cmbUsuario and today's date, on the caller's
     * connection.
     */
    private void insertarPago(Connection con,String detalle,int moneda,double monto) throws Exception{
    String [] cod_usu = cmbUsuario.getSelectedItem().toString().split(" - ");
    DAOIngresoEgreso.insertarConFecha(con, "OTRO INGRESO", codigoIngreso, detalle.toUpperCase(), moneda, monto, 0, Integer.parseInt(cod_usu[0]), ut.fechaActual());
    }

    /**
     * Writes a credit entry to the repuestos cash book in the given currency, with today's date
     * and time, the PC name, venta 0 and the logged-in user. The description names the chosen
     * cashier and repeats the detail, which already carries the sale numbers.
     */
    private void salida(Connection con,String detalle,int moneda,double monto) throws Exception{
     String[] t = cmbUsuario.getSelectedItem().toString().split(" - ");
     String cajero = t[1];
    EntrasaleVO entrasale_repuestos = new EntrasaleVO();
    entrasale_repuestos.setEs_descripcion("RENDICION DE CAJA A "+cajero+ " Por Venta Contado Nro:"+detalle);
    entrasale_repuestos.setEs_moneda(moneda);
    entrasale_repuestos.setEs_debito(0);
    entrasale_repuestos.setEs_credito(monto);
    entrasale_repuestos.setEs_pc(ut.nombrePC());
    entrasale_repuestos.setEs_fecha(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
    entrasale_repuestos.setEs_borrado(0);
    entrasale_repuestos.setEs_hora(ut.getHora());
    entrasale_repuestos.setEs_venta(0);
    entrasale_repuestos.setEs_usuario(usuario);
    DAOEntrasale.insertRepuestoConnection(con, entrasale_repuestos);
    }

           /**
            * Appends one detail row per sale line, so callers clear the table first. Profit per
            * line is the line amount minus purchase, so 150000 - 90000 gives 60000. A non-numeric
            * code makes Integer.parseInt throw, which the table handlers catch.
            */
           void pasarPro(String cod) {
        List<Ventarepuesto_detVO> listado = DAOVentarepuesto_det.listar(Integer.parseInt(cod));

        double total = 0;
        for (int i = 0; i < listado.size(); i++) {
            Ventarepuesto_detVO ventarepuesto_det = listado.get(i);
            total = total+ventarepuesto_det.getVrd_monto();
            String[] datos = {ventarepuesto_det.getVrd_chasis(),ventarepuesto_det.getVrd_codigopro(), ventarepuesto_det.getVrd_detallepro(),
             ut.cambDecimal(ventarepuesto_det.getVrd_cantidad()), ut.cambDecimal(ventarepuesto_det.getVrd_compra()), ut.cambDecimal(ventarepuesto_det.getVrd_precio()),ut.cambDecimal(ventarepuesto_det.getVrd_monto()),ut.cambDecimal(ventarepuesto_det.getVrd_monto()-ventarepuesto_det.getVrd_compra()),ventarepuesto_det.getVrd_moneda()};

            modelodetalle.addRow(datos);
        }
    }

           /**
            * Clears the observation and every detail row; an exception from the model is ignored.
            */
           private void limpiardetalle() {
        txtobservacion.setText("");
        try {
                modelodetalle.setRowCount(0);
        }catch (Exception e){}

    }

    /**
     * Fills cmbTipoDeGasto with non-deleted expense types as tg_codigo - tg_descripcion and
     * selects the one equal to codigo, or else the first. guardar parses the prefix before the
     * dash as the type id.
     */
    public void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        try {
                Connection con = Conexion.conectar();
                String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
                ResultSet rs = con.prepareStatement(sql).executeQuery();
                int index = 0;
                int i = 0;
                while (rs.next()) {
                        cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
                        if (codigo != 0) {
                                if (codigo == rs.getInt("tg_codigo")) {
                                        index = i;
                                }
                        }
                        i++;
                }
                // With no expense types, selecting index 0 throws on the empty combo and the error
                // message is shown.
                cmbTipoDeGasto.setSelectedIndex(index);
                con.close();
                rs.close();
        } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
                ex.printStackTrace();
        }
    }


}
