/*
 * Modal dialog that splits the unpaid part of a credit sale into dated installments, then writes
 * the credit, its installment rows, an optional down-payment row and that payment's receipt to the
 * database in one JDBC transaction. The caller loads it through ventaCre, plus the static
 * setMoneda and empleado, and optionally setSena and setVehiculo. On opening, calculaMonto divides
 * saldo by the installment count and cambMon shows every amount in the chosen display currency.
 * GENERAR fills the shared table model modeloCuota through cargaCuotas, and hand edits to a row's
 * amount or date go through recalcular, which spreads what remains over the plain installments.
 * Confirming runs confirmaVencre, which opens its own connection only when CadConexion has none;
 * realizarOperacion then inserts the credit before the installments, because every installment
 * carries the new credit code.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceActualizar;
import Util.InterfaceVentacred;
import Util.ReportPagare;
import Util.TableModel;
import Util.utGen;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.CadConexion;
import jdbc.Conexion;

public class FormVentaCredito extends javax.swing.JDialog implements InterfaceVentacred, InterfaceActualizar{
    /**
     * Initial value handed to the JFormattedTextField built for txtFechaEntrega; no code in this
     * class assigns it, and inicializa later sets that field's value to today's date through
     * ut.fechaActual.
     */
    private Object mascara;
    /**
     * Result flag the caller reads through isOperacionRealizada after the modal dialog returns.
     * confirmaVencre clears it at the start of each attempt. It sets it only after
     * realizarOperacion finishes and, when the dialog opened its own connection, after the commit
     * succeeds. The same flag decides whether the promissory note prompt, the owner refresh and
     * dispose run.
     */
    private boolean operacionRealizada = false;    
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnConfirmar;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JButton jButtonGenerar;
    private com.toedter.calendar.JDateChooser jDateChooser1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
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
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextFieldDiasCuotas;
    private javax.swing.JLabel lbEntrega;
    private javax.swing.JLabel lbinteres;
    private javax.swing.JRadioButton rbMensual;
    private javax.swing.JRadioButton rbQuincenal;
    private javax.swing.JRadioButton rbSemanal;
    private javax.swing.ButtonGroup tipopago;
    private javax.swing.JTextField txtDeudatotal;
    private javax.swing.JTextField txtEntregadoventa;
    private com.toedter.calendar.JDateChooser txtFecha;
    private javax.swing.JFormattedTextField txtFechaEntrega;
    private javax.swing.JTextField txtLimitecredito;
    private javax.swing.JTextField txtMontoxcuota;
    private javax.swing.JTextField txtNumcuota;
    private javax.swing.JTextField txtSaldoventa;
    private javax.swing.JTextField txtTotalventa;
    
    public boolean isOperacionRealizada() {
        return operacionRealizada;
    }

    public void setOperacionRealizada(boolean operacionRealizada) {
        this.operacionRealizada = operacionRealizada;
    }
    
    /** Creates new form FormVentaCredito */
    public FormVentaCredito(javax.swing.JDialog FormPagoVenta, boolean modal) {
        super(FormPagoVenta, modal);
        initComponents();
        table();
        cmbMoneda();
        inicializa();

        // A zero pc_creSolomensual setting hides the weekly and fortnightly buttons and leaves
        // monthly selected, so cargaVentacre then stores payment type 3.
        if (conf.getPc_creSolomensual()==0) {
            rbSemanal.setVisible(false);
            rbQuincenal.setVisible(false);
            rbMensual.setSelected(true);
        }
    }

    /**
     * Builds every widget with absolute positions and connects each listener to a private handler
     * below. The F5, F8 and Escape shortcuts have no dialog-wide binding; they work only in
     * widgets whose key handler calls botonGen.
     */
    private void initComponents() {

        tipopago = new javax.swing.ButtonGroup();
        jPanel2 = new javax.swing.JPanel();
        rbQuincenal = new javax.swing.JRadioButton();
        rbMensual = new javax.swing.JRadioButton();
        rbSemanal = new javax.swing.JRadioButton();
        jLabel17 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jDateChooser1 = new com.toedter.calendar.JDateChooser();
        jLabel4 = new javax.swing.JLabel();
        chkCobrador = new javax.swing.JCheckBox();
        cmbCobrador = new javax.swing.JComboBox<>();
        jSeparator4 = new javax.swing.JSeparator();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtNumcuota = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtMontoxcuota = new javax.swing.JTextField();
        jPanel4 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        txtTotalventa = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtEntregadoventa = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtSaldoventa = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtLimitecredito = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtDeudatotal = new javax.swing.JTextField();
        lbinteres = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        // Exceptions raised while constructing the widgets inside this block are caught and
        // dropped; the statements after the block use txtFechaEntrega and lbEntrega directly.
        try{
            txtFechaEntrega=new JFormattedTextField(mascara);
        lbEntrega = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel11 = new javax.swing.JLabel();
        jTextFieldDiasCuotas = new javax.swing.JTextField();
        jButtonGenerar = new javax.swing.JButton();
        // The chooser's pattern dd/MM/yyyy is the same one SimpleDateFormat uses elsewhere to read
        // the start date back out, so the text validated by ut.fechaCorrecta has the shape the
        // operator sees.
        txtFecha= new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jPanel3 = new javax.swing.JPanel();
        btnConfirmar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "FORMA DE PAGO", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11))); // NOI18N
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The three payment-frequency buttons share the group tipopago, so selecting one clears
        // the others. The selected one sets the credit's payment type code in cargaVentacre and,
        // on click or focus, resets the first due date.
        tipopago.add(rbQuincenal);
        rbQuincenal.setFont(new java.awt.Font("Tahoma", 1, 11));
        rbQuincenal.setText("Quincenal");
        rbQuincenal.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                rbQuincenalMouseClicked(evt);
            }
        });
        rbQuincenal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                rbQuincenalFocusGained(evt);
            }
        });
        rbQuincenal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbQuincenalKeyPressed(evt);
            }
        });
        jPanel2.add(rbQuincenal, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, -1, -1));

        tipopago.add(rbMensual);
        rbMensual.setFont(new java.awt.Font("Tahoma", 1, 11));
        rbMensual.setSelected(true);
        rbMensual.setText("Mensual");
        rbMensual.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                rbMensualMouseClicked(evt);
            }
        });
        rbMensual.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                rbMensualFocusGained(evt);
            }
        });
        rbMensual.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbMensualKeyPressed(evt);
            }
        });
        jPanel2.add(rbMensual, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 21, -1, 20));

        tipopago.add(rbSemanal);
        rbSemanal.setFont(new java.awt.Font("Tahoma", 1, 11));
        rbSemanal.setText("Semanal");
        rbSemanal.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                rbSemanalMouseClicked(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                rbSemanalMouseReleased(evt);
            }
        });
        rbSemanal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                rbSemanalFocusGained(evt);
            }
        });
        rbSemanal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbSemanalKeyPressed(evt);
            }
        });
        jPanel2.add(rbSemanal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel17.setText("MONEDA");

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Initial items; the constructor replaces them through cmbMoneda(). Only the selected
        // index matters downstream, because cambMon passes it to ut.aCambio as the currency
        // number.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel4.setText("SELECCIONE EL COBRADOR ");

        chkCobrador.setText("COBRADOR");
        chkCobrador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCobradorActionPerformed(evt);
            }
        });
        chkCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCobradorKeyPressed(evt);
            }
        });

        // Starts disabled; chkCobradorActionPerformed enables it only while the collector box is
        // ticked, and cobrador and salCobrador read its selected text only on that path.
        cmbCobrador.setEnabled(false);

        // The window's close button does nothing by itself; formWindowClosing routes it to salir,
        // which asks for confirmation before disposing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("CANTIDAD DE CUOTAS");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 130, -1, -1));

        txtNumcuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumcuota.setText("0");
        txtNumcuota.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumcuotaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNumcuotaFocusLost(evt);
            }
        });
        txtNumcuota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumcuotaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumcuotaKeyTyped(evt);
            }
        });
        jPanel1.add(txtNumcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 150, 120, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setText("FECHA DE INCIO DE PAG.");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 130, 140, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("MONTO X CUOTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 180, -1, -1));

        txtMontoxcuota.setEditable(false);
        txtMontoxcuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel1.add(txtMontoxcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 200, 180, -1));

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "INFROMACION DE VENTA", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11))); // NOI18N
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel5.setText("TOTAL");
        jPanel4.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 40, -1, -1));

        txtTotalventa.setEditable(false);
        txtTotalventa.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel4.add(txtTotalventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 100, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel6.setText("ENTREGADO");
        jPanel4.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 40, -1, -1));

        txtEntregadoventa.setEditable(false);
        txtEntregadoventa.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel4.add(txtEntregadoventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 60, 110, -1));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel7.setText("SALDO");
        jPanel4.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 40, -1, -1));

        txtSaldoventa.setEditable(false);
        txtSaldoventa.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel4.add(txtSaldoventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 60, 130, -1));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel8.setText("LIMITE DE CREDITO");
        jPanel4.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 40, -1, -1));

        txtLimitecredito.setEditable(false);
        txtLimitecredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel4.add(txtLimitecredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 60, 170, -1));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel9.setText("DEUDA ACTUAL");
        jPanel4.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 40, -1, -1));

        txtDeudatotal.setEditable(false);
        txtDeudatotal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel4.add(txtDeudatotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 60, 190, -1));

        jPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 810, 90));
        jPanel4.getAccessibleContext().setAccessibleName("\"INFORMACION DE VENTA\"");

        jPanel1.add(lbinteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, -30, 110, 20));
        jPanel1.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 820, 10));
        }catch(Exception e){}

        txtFechaEntrega.setHorizontalAlignment(JTextField.CENTER);
        txtFechaEntrega.addKeyListener(new KeyAdapter(){
            public void keyPressed(java.awt.event.KeyEvent evt){
                txtFechaEntregaKeyPressed(evt); } });
        jPanel1.add(txtFechaEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 150, 120, -1));

        lbEntrega.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbEntrega.setText("FECHA DE ENTREGA");
        jPanel1.add(lbEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 130, -1, -1));

        // Initial empty four-column model; table() replaces it with modeloCuota, whose four
        // columns hold installment number, due date, amount text and row type.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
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
        // A double-click replaces one row's amount and the F key replaces one row's date; both
        // edits end in recalcular.
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 180, -1, 170));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel11.setText("DIAS ENTRE CUOTAS");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 130, -1, -1));

        jTextFieldDiasCuotas.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldDiasCuotas.setText("0");
        jTextFieldDiasCuotas.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldDiasCuotasFocusGained(evt);
            }
        });
        jTextFieldDiasCuotas.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldDiasCuotasKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldDiasCuotasKeyTyped(evt);
            }
        });
        jPanel1.add(jTextFieldDiasCuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 150, 120, -1));

        jButtonGenerar.setText("GENERAR");
        jButtonGenerar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        jButtonGenerar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });
        jPanel1.add(jButtonGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 150, 140, -1));

        txtFecha.setMinSelectableDate(new java.util.Date(-62135751502000L));
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 150, 130, -1));

        // The listener sits on the date editor's inner text component, the part that receives
        // keystrokes. Enter moves on to the days-between-installments field, and the shared
        // shortcuts still apply.
        txtFecha.getDateEditor().getUiComponent().addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                
                if(e.getKeyChar()=='\n') jTextFieldDiasCuotas.requestFocus();
                botonGen(e);
            }
        });

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 830, 360));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnConfirmar.setFont(new java.awt.Font("Arial", 1, 12));
        btnConfirmar.setText("F5: Confirmar");
        btnConfirmar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConfirmarActionPerformed(evt);
            }
        });
        btnConfirmar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnConfirmarKeyPressed(evt);
            }
        });
        jPanel3.add(btnConfirmar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, 20));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12));
        btnCancelar.setText("F8: Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel3.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, -1, -1));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 450, 240, 40));

        jLabel10.setFont(new java.awt.Font("Arial", 1, 18));
        jLabel10.setForeground(new java.awt.Color(0, 0, 153));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("FRACCIONAMIENTO DE CUOTAS");
        jLabel10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 820, -1));

        getContentPane().add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 410, 840, 10));

        getContentPane().add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 40, 820, 10));

        setSize(new Dimension(899, 557));
        setLocationRelativeTo(null);

    }


    /**
     * Typed characters pass through ut.soloEnteros; the field is later read with Integer.parseInt,
     * which throws NumberFormatException on any text that is not a plain integer.
     */
    private void txtNumcuotaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * Enter disables the currency combo, which fixes the display currency for the rest of the
     * session. Focus then moves to the collector checkbox when at least one collector was loaded
     * into cmbCobrador, otherwise straight to the installment count.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){                        
            cmbMoneda.setEnabled(false);
            if (cmbCobrador.getItemCount()>0)
                chkCobrador.requestFocus();
            else
                txtNumcuota.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Each change of selected currency re-renders all displayed amounts through cambMon; the
     * stored figures themselves are never converted.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        cambMon();
    }

    /**
     * Selecting the whole text on focus lets the next keystroke replace the value instead of
     * appending to it, so typing 2 over a default 1 gives 2 rather than 12.
     */
    private void txtNumcuotaFocusGained(FocusEvent evt) {
        txtNumcuota.selectAll();
    }

    /**
     * Enter jumps past the frequency buttons straight to the start-date editor; leaving this field
     * also fires txtNumcuotaFocusLost, which recomputes the per-installment amount.
     */
    private void txtNumcuotaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
            txtFecha.getDateEditor().getUiComponent().requestFocus();
        botonGen(evt);
    }

    /**
     * Arrow keys move both focus and selection along the on-screen row weekly, fortnightly,
     * monthly: Left from fortnightly selects weekly, Right selects monthly. Selecting this way
     * does not fire the click handlers, but focus moves to the new button, and that button's focus
     * handler then resets the start date.
     */
    private void rbQuincenalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            rbMensual.requestFocus();
            rbMensual.setSelected(true);
        }
        if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            rbSemanal.requestFocus();
            rbSemanal.setSelected(true);
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
            txtFecha.getDateEditor().getUiComponent().requestFocus();
        botonGen(evt);
    }

    /**
     * From monthly, Enter goes to the delivery-date field, whose own Enter handler then moves on
     * to the start date.
     */
    private void rbMensualKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            rbQuincenal.requestFocus();
            rbQuincenal.setSelected(true);
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) txtFechaEntrega.requestFocus();
        botonGen(evt);
    }

    /**
     * Recomputes montocuota and montcuotai each time the count loses focus, so the amount
     * cargaCuotas copies into generated rows reflects the latest count.
     */
    private void txtNumcuotaFocusLost(FocusEvent evt) {
        calculaMonto();
    }

    /**
     * Toggling only enables or disables the combo. calculaMonto applies the collector surcharge
     * according to this box's state at the moment it runs, for example when the count field loses
     * focus.
     */
    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkCobrador.isSelected())
            cmbCobrador.setEnabled(true);
        else
            cmbCobrador.setEnabled(false);
    }

    private void chkCobradorKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNumcuota.requestFocus();
        }
        botonGen(evt);

    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    /**
     * Confirmation needs at least one row in modeloCuota, because grabaCuotas takes every
     * installment's date, amount and type from the table rather than from the input fields.
     */
    private void btnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (modeloCuota.getRowCount()>0)
                confirmaVencre();
            else
                JOptionPane.showMessageDialog(this, "GENERAR CUOTAS!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btnConfirmarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) btnConfirmar.doClick();
        botonGen(evt);
    }

    private void formWindowClosing(WindowEvent evt) {
        salir();
    }

    private void btnCancelarKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Right from weekly selects fortnightly; Enter focuses the chooser component itself rather
     * than the inner editor the other handlers target.
     */
    private void rbSemanalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            rbQuincenal.requestFocus();
            rbQuincenal.setSelected(true);
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) txtFecha.requestFocus();
        botonGen(evt);
    }

    /**
     * With monthly selected, focusing the button sets the first due date to today plus one
     * calendar month, using the deprecated Date setters, which roll over leniently. From day 31 of
     * a month followed by a 30-day month, the result lands on day 1 of the month after.
     */
    private void rbMensualFocusGained(java.awt.event.FocusEvent evt) {
        if (rbMensual.isSelected()){
            Date data=new Date();
            data.setMonth(data.getMonth()+1);
            txtFecha.setDate(data);
        }
    }

    /**
     * Fortnightly puts the first due date 15 days ahead; an overflowing day number rolls into the
     * next month, so day 20 of a 31-day month becomes day 4 of the next.
     */
    private void rbQuincenalFocusGained(java.awt.event.FocusEvent evt) {
        if (rbQuincenal.isSelected()){
            Date data=new Date();
            data.setDate(data.getDate()+15);
            txtFecha.setDate(data);
        }
    }

    /**
     * Weekly puts the first due date 8 days after today, overwriting whatever the start-date
     * editor held.
     */
    private void rbSemanalFocusGained(java.awt.event.FocusEvent evt) {
        if (rbSemanal.isSelected()){
            Date data=new Date();
            data.setDate(data.getDate()+8);
            txtFecha.setDate(data);
        }
    }

    /**
     * saldo is nonzero here only if the caller ran ventaCre before making the dialog visible;
     * calculaMonto then divides it by the default count of 1 set in inicializa.
     */
    private void formWindowOpened(WindowEvent evt) {
        calculaMonto();
        txtNumcuota.requestFocus();
    }

    private void txtFechaEntregaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) txtFecha.requestFocus();
    }

    private void rbSemanalMouseReleased(MouseEvent evt) {

    }

    /**
     * Mouse clicks repeat the focus handler's rule: with weekly selected, the first due date
     * becomes today plus 8 days, replacing any date typed into the start-date editor.
     */
    private void rbSemanalMouseClicked(MouseEvent evt) {
        if (rbSemanal.isSelected()){
            Date data=new Date();
            data.setDate(data.getDate()+8);
            txtFecha.setDate(data);
        }
    }

    /**
     * Same rule as the fortnightly focus handler: a click resets the first due date to today plus
     * 15 days.
     */
    private void rbQuincenalMouseClicked(MouseEvent evt) {
        if (rbQuincenal.isSelected()){
            Date data=new Date();
            data.setDate(data.getDate()+15);
            txtFecha.setDate(data);
        }
    }

    /**
     * Same rule as the monthly focus handler: a click resets the first due date to today plus one
     * calendar month.
     */
    private void rbMensualMouseClicked(MouseEvent evt) {
        if (rbMensual.isSelected()){
            Date data=new Date();
            data.setMonth(data.getMonth()+1);
            txtFecha.setDate(data);
        }
    }

    /**
     * Double-clicking any row except the down-payment row E opens the modal amount dialog; show
     * blocks until that dialog closes, and only then is its static monto read. A positive amount
     * turns the row into a hand-fixed row R, and recalcular spreads the rest of the balance over
     * the remaining C rows.
     */
    private void jTable1MouseClicked(MouseEvent evt) {
        if (evt.getClickCount()==2 && jTable1.getSelectedRow()>=0 && !modeloCuota.getValueAt(jTable1.getSelectedRow(), 3).equals("E")){
            FIngresoMontoCuota f=new FIngresoMontoCuota(this, true);
            f.show();
            if (FIngresoMontoCuota.monto>0){
                int fila=jTable1.getSelectedRow();
                modeloCuota.setValueAt("R", fila, 3);
                modeloCuota.setValueAt(ut.cambDecimal(FIngresoMontoCuota.monto), fila, 2);
                recalcular();

            }
        }
    }

    /**
     * Enter leaves the table for the confirm button. The F key opens the modal date dialog,
     * prefilled through the static FIngresoFecha.mostrar with the row's current date text, and a
     * non-empty static fecha afterwards replaces column 1. This path does not exclude the E row,
     * and it runs recalcular just as an amount edit does.
     */
    private void jTable1KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnConfirmar.requestFocus();
        if (evt.getKeyCode()==KeyEvent.VK_F && jTable1.getSelectedRow()>=0){

            FIngresoFecha f=new FIngresoFecha(this, true);
            FIngresoFecha.mostrar(modeloCuota.getValueAt(jTable1.getSelectedRow(), 1).toString());
            f.show();
            if (FIngresoFecha.fecha.length()>0){
                int fila=jTable1.getSelectedRow();
                modeloCuota.setValueAt(FIngresoFecha.fecha, fila, 1);
                recalcular();
            }

        }
    }

    private void jTextFieldDiasCuotasKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)jButtonGenerar.requestFocus();
    }

    /**
     * Generation runs only when the count and the days-between value are both positive and the
     * start date, formatted as dd/MM/yyyy, passes ut.fechaCorrecta. A zero or empty count or
     * interval, or a rejected date, leaves the table untouched without a message.
     */
    private void jButtonGenerarActionPerformed(java.awt.event.ActionEvent evt) {
        if (txtNumcuota.getText().length()>0&&Integer.parseInt(txtNumcuota.getText())>0)
            if (jTextFieldDiasCuotas.getText().length()>0&&Integer.parseInt(jTextFieldDiasCuotas.getText())>0){
                Date fecha=txtFecha.getDate();
                String fechaInicio=new SimpleDateFormat("dd/MM/yyyy").format(fecha);
                if (ut.fechaCorrecta(fechaInicio)){
                    cargaCuotas();
                }
            }
    }


    /**
     * Whole days between two instants: the millisecond difference is divided by 86,400,000 and
     * truncated toward zero. So 36 hours gives 1, 47 hours 59 minutes still gives 1, and a mayor
     * earlier than menor gives a negative count. The divisor is computed in int arithmetic and
     * fits without overflow.
     */
    public static int diferenciaEnDias(Date mayor, Date menor) {
        long diferencia = mayor.getTime() - menor.getTime();
        long dias = diferencia/(1000 * 60 * 60 * 24);
        return (int)dias;
    }
    private void jTextFieldDiasCuotasKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void jTextFieldDiasCuotasFocusGained(FocusEvent evt) {
        jTextFieldDiasCuotas.selectAll();
    }

    /**
     * Enter activates GENERAR through doClick, so keyboard and mouse share
     * jButtonGenerarActionPerformed.
     */
    private void jButtonGenerarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER) jButtonGenerar.doClick();
    }

    /**
     * Standalone launcher with no owner dialog; closing the window exits the process. The
     * constructor still reads panel and interest settings from the database, so a reachable
     * database is needed even here.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormVentaCredito dialog = new FormVentaCredito(null, true);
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
     * Shared helper for formatting and parsing numbers (cambDecimal, cambNumero), currency
     * conversion (aCambio, aGuarani), dates and exchange rates. As an instance field initializer
     * it exists before initComponents runs.
     */
    private utGen ut = new utGen();
    /**
     * Sale total, delivered amount, client credit limit and client debt, as received from ventaCre
     * and the client lookup. They stay unconverted; cambMon converts copies for display only.
     */
    private double totalc;
    private double entregadoc;
    private double limitecre;
    private double deuda;
    /**
     * montocuota is saldo divided by the installment count, and cargaVentacre stores it as the
     * amount per installment. montcuotai adds the collector surcharge when the collector box is
     * ticked; the screen shows it and cargaCuotas copies it into rows. saldo is total minus
     * delivered, and interes holds the fixed collector amount when the interest setting is not
     * percentage-based.
     */
    private double montcuotai, montocuota, saldo, interes;
    private int numventac;
    private int tipoperacionc;
    private int usuario;
    /**
     * Static index of the sale currency, set through setMoneda and shared by every instance.
     * cargaVentacre stores it plus one, pagare names it, and setSena and setVehiculo convert into
     * it.
     */
    public static int moneda;
    private String clientec = "";
    private VentacredVO ventacre;
    /**
     * Panel settings, read once when the dialog is built. They decide the visible frequencies, the
     * order of the currency list, whether the down payment counts as already paid, and the
     * receipt's deposit.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Installment table shared by cargaCuotas, the row editors, recalcular and grabaCuotas. Each
     * row holds the installment number, a date text, an amount text and a type: E for the down
     * payment, C for a regular installment, R for one whose amount was entered by hand.
     */
    private TableModel modeloCuota = new TableModel();
    /**
     * senagua accumulates the deposit amounts passed to setSena, converted into the currency at
     * index moneda; CreaEntrega compares it, together with vehiculogua, against the down payment.
     */
    private double senagua, senadol, senarea, senapes, senaeur;
    /**
     * vehiculogua is the same converted total for the amounts passed to setVehiculo; CreaEntrega
     * adds it to senagua.
     */
    private double vehiculogua, vehiculodol, vehiculorea, vehiculopes, vehiculoeur;
    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }
    /**
     * Column order here is fixed by the indexes 0 to 3 used in every read and write of
     * modeloCuota; installing modeloCuota on jTable1 makes the grid show those rows directly.
     */
    private void table() {
        String[] col = {"N. CUOTA", "FECHA", "MONTO", "TIPO"};
        modeloCuota.setColumnIdentifiers(col);
        jTable1.setModel(modeloCuota);
    }
    /**
     * Entry point for the caller. It stores the sale figures, derives saldo, and looks up the
     * client by trimmed cédula for its collector, credit limit and current debt, then refreshes
     * the display. For a total of 1,000,000 with 250,000 delivered, saldo is 750,000. With nothing
     * delivered, the delivery-date field and its label are hidden, and cargaCuotas adds no E row.
     */
    public void ventaCre(double total, double entregado,
            String cliente, int numventa, int tipoperacion) {

        totalc = total;
        clientec = ut.trim(cliente);
        entregadoc = entregado;
        numventac = numventa;
        tipoperacionc = tipoperacion;
        saldo=total-entregado;
        ClienteVO cli = new ClienteVO();
        cli.setCedula(ut.trim(cliente));
        cli=DAOCliente.buscarCliente(cli);
        // Refills the collector combo and preselects the client's current collector when it has
        // one.
        addItemCobrador(cli.getCobrador());
        limitecre=cli.getCredito();
        deuda=cli.getSaldo();
        cambMon();
        if (entregado==0){
            txtFechaEntrega.setVisible(false);            
            lbEntrega.setVisible(false);
        }
    }
    /**
     * Index 0 shows the stored figures unchanged; indexes 1 to 4 pass each figure through
     * ut.aCambio with the index as the currency number. lbinteres is overwritten only when interes
     * is positive, so in percentage mode it keeps the text set in inicializa.
     */
    private void cambMon() {
        if (cmbMoneda.getSelectedIndex() == 0) {
            txtTotalventa.setText(ut.cambDecimal(totalc));
            txtEntregadoventa.setText(ut.cambDecimal(entregadoc));
            txtSaldoventa.setText(ut.cambDecimal(saldo));
            txtLimitecredito.setText(ut.cambDecimal(limitecre));
            txtDeudatotal.setText(ut.cambDecimal(deuda));
            txtMontoxcuota.setText(ut.cambDecimal(montcuotai));
            if (interes>0) lbinteres.setText(ut.cambDecimal(interes));
        }
        if (cmbMoneda.getSelectedIndex() == 1) {
            txtTotalventa.setText(ut.cambDecimal(ut.aCambio(totalc, 1)));
            txtEntregadoventa.setText(ut.cambDecimal(ut.aCambio(entregadoc, 1)));
            txtSaldoventa.setText(ut.cambDecimal(ut.aCambio(saldo, 1)));
            txtLimitecredito.setText(ut.cambDecimal(ut.aCambio(limitecre, 1)));
            txtDeudatotal.setText(ut.cambDecimal(ut.aCambio(deuda, 1)));
            txtMontoxcuota.setText(ut.cambDecimal(ut.aCambio(montcuotai, 1)));
            if (interes>0) lbinteres.setText(ut.cambDecimal(ut.aCambio(interes, 1)));
        }
        if (cmbMoneda.getSelectedIndex() == 2) {
            txtTotalventa.setText(ut.cambDecimal(ut.aCambio(totalc, 2)));
            txtEntregadoventa.setText(ut.cambDecimal(ut.aCambio(entregadoc, 2)));
            txtSaldoventa.setText(ut.cambDecimal(ut.aCambio(saldo, 2)));
            txtLimitecredito.setText(ut.cambDecimal(ut.aCambio(limitecre, 2)));
            txtDeudatotal.setText(ut.cambDecimal(ut.aCambio(deuda, 2)));
            txtMontoxcuota.setText(ut.cambDecimal(ut.aCambio(montcuotai, 2)));
            if (interes>0) lbinteres.setText(ut.cambDecimal(ut.aCambio(interes, 2)));
        }
        if (cmbMoneda.getSelectedIndex() == 3) {
            txtTotalventa.setText(ut.cambDecimal(ut.aCambio(totalc, 3)));
            txtEntregadoventa.setText(ut.cambDecimal(ut.aCambio(entregadoc, 3)));
            txtSaldoventa.setText(ut.cambDecimal(ut.aCambio(saldo, 3)));
            txtLimitecredito.setText(ut.cambDecimal(ut.aCambio(limitecre, 3)));
            txtDeudatotal.setText(ut.cambDecimal(ut.aCambio(deuda, 3)));
            txtMontoxcuota.setText(ut.cambDecimal(ut.aCambio(montcuotai, 3)));
            if (interes>0) lbinteres.setText(ut.cambDecimal(ut.aCambio(interes, 3)));
        }
        if (cmbMoneda.getSelectedIndex() == 4) {
            txtTotalventa.setText(ut.cambDecimal(ut.aCambio(totalc, 4)));
            txtEntregadoventa.setText(ut.cambDecimal(ut.aCambio(entregadoc, 4)));
            txtSaldoventa.setText(ut.cambDecimal(ut.aCambio(saldo, 4)));
            txtLimitecredito.setText(ut.cambDecimal(ut.aCambio(limitecre, 4)));
            txtDeudatotal.setText(ut.cambDecimal(ut.aCambio(deuda, 4)));
            txtMontoxcuota.setText(ut.cambDecimal(ut.aCambio(montcuotai, 4)));
            if (interes>0) lbinteres.setText(ut.cambDecimal(ut.aCambio(interes, 4)));
        }
    }
    /**
     * Sets the defaults shown when the dialog first appears: first due date one calendar month
     * from today, delivery date today, installment count 1 and the first currency.
     */
    private void inicializa() {
        Date date=new Date();
        date.setMonth(date.getMonth()+1);        
        txtFecha.setDate(date);
        txtFechaEntrega.setValue(ut.fechaActual());
        // The interest setting picks one of two collector-charge modes. Type 1 is a percentage: it
        // is shown in lbinteres, applied later through ut.calIntcobrador, and interes stays 0. Any
        // other type is a fixed amount, kept in interes and added per installment in calculaMonto.
        InteresVO inte=DAOInteres.buscaInt();
        if (inte.getTipIcobro()==1){
        lbinteres.setText(ut.cambDecimal(inte.getIntcobrador())+" %");
        interes=0;
        }else{
        interes=inte.getMontocobrador();
        }
        cmbMoneda.setSelectedIndex(0);
        txtNumcuota.setText("1");
        // doClick selects monthly through the button model and fires action events, not mouse
        // events, so rbMensualMouseClicked does not run; the monthly first due date comes from the
        // lines above.
        rbMensual.doClick();
        btnConfirmar.requestFocus();
        cambMon();
    }

    /**
     * Fills ventacre for the insert in realizarOperacion. It has to run first, because
     * grabaCuotas, CreaEntrega and cargaPago all read ventacre.getCodigo().
     */
    private void cargaVentacre(Connection conexion) throws Exception {

        // The new credit code is the highest existing code plus one, read through the same
        // connection: a highest code of 57 gives 58.
        Integer codigoCredito = DAOVentacred.ultimoCod(conexion) + 1;
        ventacre.setCodigo(codigoCredito);
        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(ut.trim(clientec));
        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));
        ventacre.setNumventa(numventac);
        ventacre.setTipoperacion(tipoperacionc);
        // Frequency codes: 1 weekly, 2 fortnightly, 3 monthly. Exactly one applies, because the
        // buttons share a ButtonGroup and monthly starts selected.
        if (rbSemanal.isSelected()) {
            ventacre.setTipopago(1);
        }
        if (rbQuincenal.isSelected()) {
            ventacre.setTipopago(2);
        }
        if (rbMensual.isSelected()) {
            ventacre.setTipopago(3);
        }
        // With the collector box ticked, the credit records collection type 1 and the selected
        // collector's code, and salCobrador also rewrites the client's assigned collector in the
        // same transaction; otherwise both values are 0.
        if (chkCobrador.isSelected()){
            ventacre.setTipcobro(1);
            ventacre.setCobrador(cobrador(conexion));
            salCobrador(conexion);
        }else{
            ventacre.setTipcobro(0);
            ventacre.setCobrador(0);
        }
        ventacre.setCantcuota(Integer.parseInt(txtNumcuota.getText()));
        ventacre.setFechaini(new SimpleDateFormat("dd/MM/yyyy").format(txtFecha.getDate()));
        ventacre.setInteres(0);      
        // The stored amount per installment is montocuota, without the collector surcharge that
        // montcuotai includes.
        ventacre.setMontoxcuo(montocuota);
        ventacre.setTotalcredit(totalc);
        ventacre.setEntrega(entregadoc);
        // The credit stores the currency as a 1-based number, so index 0 is stored as 1.
        ventacre.setMoneda(moneda+1);
        ventacre.setSaldo(totalc-entregadoc);
        ventacre.setInientrega(entregadoc);
        // Snapshot of the four selling rates held by ut at the moment of saving, stored with the
        // credit.
        ventacre.setCotizaciondia(new CotizacionVO());
        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacre.setFecentrega(txtFechaEntrega.getText());
        ventacre.setEmpleado(empleado);
    }

    /**
     * Employee code copied into the credit by cargaVentacre; because it is static, the caller sets
     * it before confirming and all instances share it.
     */
    public static int empleado=0;
    /**
     * Confirm flow: ask, validate both dates and the count, run realizarOperacion inside a
     * transaction, and report the outcome. On success it offers printing, refreshes the owner and
     * closes. On failure the dialog stays open with its table intact, so the operator can confirm
     * again.
     */
    private void confirmaVencre() {
        operacionRealizada = false;        
        try {            
            DialogoAviso dia=new DialogoAviso(null, true, "Desea Confirmar credito?!!");
            dia.show();
            if (dia.getReturnStatus()==DialogoAviso.RET_OK){
                if (ut.fechaCorrecta(new SimpleDateFormat("dd/MM/yyyy").format(txtFecha.getDate()))&&ut.fechaCorrecta(txtFechaEntrega.getText())){
                    if (Integer.parseInt(txtNumcuota.getText())>0){
                        // Connection ownership: when CadConexion has no open connection, the
                        // dialog opens one, turns autocommit off, and becomes responsible for
                        // commit, rollback and close. When one already exists it belongs to the
                        // caller; this dialog only writes through it and leaves commit or rollback
                        // to that caller.
                        boolean nuevaConexion = CadConexion.getConn() == null;
                        System.out.println("nueva conexion?: " + nuevaConexion);
                        try {
                            if (nuevaConexion) {
                                CadConexion.conectar();
                                CadConexion.autocommit(false);
                            }
                            realizarOperacion(CadConexion.getConn());                            
                            if (nuevaConexion) {
                                CadConexion.commit();
                            }
                            operacionRealizada = true;
                            JOptionPane.showMessageDialog(this, "OPERACI\u00d3N REALIZADA!");                            
                        } catch (Exception e) {
                            // Rollback happens only on a connection this dialog opened. On a
                            // borrowed connection the error is shown here, and the caller's
                            // transaction is left for the caller to settle.
                            if (nuevaConexion) {
                                CadConexion.rollback();
                            }
                            e.printStackTrace();
                            JOptionPane.showMessageDialog(this, "ERROR! " + e);
                        } finally {
                            if (nuevaConexion) {
                                CadConexion.close();
                            }
                            // The post-success steps sit in finally after the close, so on an
                            // owned connection the note prompt and owner refresh come after the
                            // data was committed.
                            if (operacionRealizada){
                                impresionPagare();                               
                                // Refreshing the owner is optional: an owner that does not
                                // implement InterfaceActualizar, or whose refresh throws, is
                                // ignored and the dialog still closes.
                                try {
                                    ((InterfaceActualizar) getOwner()).actualizar();
                                } catch (Exception e) {
                                }
                                dispose();
                            }
                        }
                    }else{
                        JOptionPane.showMessageDialog(null, "Favor introducir cantidad de cuotas mayor a 0!!!");
                        txtNumcuota.requestFocus();
                    }
                }else{
                    JOptionPane.showMessageDialog(null, "Favor introducir fecha correcta !!!");//alerta cuando la fecha es incorrecta
                    txtFechaEntrega.requestFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the data array and one synthetic installment for ReportPagare. The note covers the
     * whole outstanding balance: that installment's total is txtSaldoventa parsed back to a
     * number, so it is in the currency currently displayed.
     */
    private void pagare() {
        String[] datos = new String[25];
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
            "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        ClienteVO clienteS = new ClienteVO();
        clienteS.setCedula(clientec);
        ClienteVO cliente = DAOCliente.buscarClientePagare(clienteS);
        datos[0] = "0";
        // The date in words is cut from ut.fechaActual by position, which assumes the dd/MM/yyyy
        // shape. Characters 0-1 give the day, characters 3-4 give the month, which indexes meses
        // after subtracting one, and characters 8-9 give the last two digits of the year.
        datos[1] = ut.fechaActual().substring(0, 2) + " de "
                + meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1]
                + " del " + ut.fechaActual().substring(8, 10);
        datos[2] = cliente.getNombre() + " " + cliente.getApellido();
        datos[3] = cliente.getCedula();
        datos[4] = cliente.getTelefono();
        datos[5] = cliente.getDireccion();
        datos[6] = cliente.getCodeudor();
        datos[7] = cliente.getCedcodeudor() + "";
        datos[8] = cliente.getTelcodeudor();
        datos[9] = cliente.getDireccioncodeudor();
        // Slots 10 to 13 hold fixed text; slots 15 to 24 of the array stay null.
        datos[10] = "4";
        datos[11] = "COMERCIAL EJEMPLO";
        datos[12] = "NOMBRE APELLIDO EJEMPLO";
        datos[13] = "1.234.567";
        // Index 1 is written out as DOLARES; any other index is described by
        // utGen.obtenerDescripcionMoneda from the 1-based currency number.
        if (moneda==1)
            datos[14] = "DOLARES";
        else
            datos[14] = utGen.obtenerDescripcionMoneda(moneda + 1);        
        List<VentacoutVO> listacuot = new ArrayList<>();
        VentacoutVO cuota = new VentacoutVO();
        cuota.setNumcuota(1);
        cuota.setNumventa(0);
        cuota.setTipcobro(3);
        cuota.setCliente(new ClienteVO());
        cuota.getCliente().setCedula(clientec);
        cuota.setFechapago(ut.fechaActual());
        cuota.setFechavencimiento(ut.fechaActual());
        cuota.setTotalpagar(ut.cambNumero(txtSaldoventa.getText()));
        cuota.setInterespaga(0);
        cuota.setBorrado(0);
        cuota.setPagado(0);
        cuota.setNumcredito(0);
        cuota.setEntregado(0);
        cuota.setVcta_interes(0);
        cuota.setVcta_entinteres(0);
        listacuot.add(cuota);
        ReportPagare p = new ReportPagare();
        p.runReportHvnIniciarDeuda(datos, listacuot);
    }

    /**
     * Writes the installments. First CreaEntrega inserts the down-payment row, then every C and R
     * row of modeloCuota goes into one multi-row INSERT built here.
     */
    private void grabaCuotas(Connection con) throws Exception {
        CreaEntrega(con);
        int tippago = 0;
        Date date = txtFecha.getDate();
        // ultimoCod is read after CreaEntrega, so the new codes continue after the down-payment
        // row: with a highest code of 100 and three table installments, the codes are 101, 102 and
        // 103.
        int ultcod = DAOVentacuota.ultimoCod(con);
        String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, "
                + "vcta_tipcobro, vcta_cliente, vcta_fechapago, vcta_fechavenci, "
                + "vcta_totcuota, vcta_interescre, vcta_cdolar, vcta_creal, "
                + "vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, "
                + "vcta_nrocredito, vcta_pagado,vcta_fechaultpago, vcta_tipocuota) values ";
        int dfebrero = 0;
        int i = 1;
        List<Object> parametros = new ArrayList<>();
        for (int s = 0; s < modeloCuota.getRowCount(); s++) {
             // E rows are skipped because CreaEntrega already inserted the down payment. i counts
             // only the rows kept, so installment numbers run consecutively from 1 even though the
             // E row sits first in the table.
             if (!modeloCuota.getValueAt(s, 3).equals("E")) {
            // Due date and amount come from the table, so hand edits made through the row dialogs
            // are what gets saved; ut.cambNumero turns the amount text back into a number.
            String fechaCuota=modeloCuota.getValueAt(s, 1).toString();
            double montoCuotaRefuerzo=ut.cambNumero(modeloCuota.getValueAt(s, 2).toString());
            VentacoutVO cuotas = new VentacoutVO();
            cuotas.setCodigo(ultcod + i);
            cuotas.setNumcuota(i);
            cuotas.setNumventa(numventac);
            cuotas.setNumcredito(ventacre.getCodigo());
            // The collector is looked up again for each row through cobrador, and each lookup
            // queries the employee list on this connection.
            if(chkCobrador.isSelected()){
            cuotas.setTipcobro(1);
            cuotas.setCobrador(cobrador(con));
            }else{
                cuotas.setTipcobro(0);
            }
            cuotas.setCliente(new ClienteVO());
            cuotas.getCliente().setCedula(ut.trim(clientec));
            cuotas.setFechapago("");
            date.setDate(date.getDate() + tippago);           
            cuotas.setFechavencimiento(fechaCuota);
            cuotas.setVcta_fechaultpago(fechaCuota);
            cuotas.setTotalpagar(montoCuotaRefuerzo);               
            cuotas.setInterespaga(0.0);
            cuotas.setCotizaciondia(new CotizacionVO());
            cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
            cuotas.getCotizaciondia().setRealventa(ut.getReal());
            cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
            cuotas.getCotizaciondia().setEuroventa(ut.getEuro());
            // Each kept row appends one group of 19 placeholders, matching the 19 columns listed
            // above, and the lines below add exactly 19 values to parametros in column order.
            sql = sql.concat("(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?),");
            parametros.add(cuotas.getCodigo());
            parametros.add(cuotas.getNumcuota());
            parametros.add(cuotas.getNumventa());
            parametros.add(cuotas.getTipcobro());
            parametros.add(ut.trim(cuotas.getCliente().getCedula()));
            parametros.add(cuotas.getFechapago());
            parametros.add(cuotas.getFechavencimiento());
            parametros.add(cuotas.getTotalpagar());
            parametros.add(cuotas.getInterespaga());
            parametros.add(cuotas.getCotizaciondia().getDolarventa());
            parametros.add(cuotas.getCotizaciondia().getRealventa());
            parametros.add(cuotas.getCotizaciondia().getPesoventa());
            parametros.add(cuotas.getCotizaciondia().getEuroventa());
            // The two literal zeros in this group fill vcta_borrado here and vcta_pagado further
            // down, so every new installment starts as not deleted and unpaid.
            parametros.add(0);
            parametros.add(cuotas.getCobrador());
            parametros.add(cuotas.getNumcredito());
            parametros.add(0);
            parametros.add(cuotas.getVcta_fechaultpago());
            // The row type, C or R, fills vcta_tipocuota.
            parametros.add(modeloCuota.getValueAt(s, 3).toString().trim());
                
                if (rbSemanal.isSelected()) {
                    tippago = 8;
                }
                if (rbQuincenal.isSelected()) {
                    tippago = 15;
                }
                if (rbMensual.isSelected()) {
                    //si el mes de inicio de pago es enero
                    if (dfebrero == 0) {
                        if (date.getMonth() == 0) {
                            if (date.getDate() > 28) {
                                dfebrero = date.getDate();
                                date.setDate(28);
                                date.setMonth(1);
                            } else {
                                date.setMonth(date.getMonth() + 1);
                            }
                        } else {
                            date.setMonth(date.getMonth() + 1);
                        }
                    } else {
                        date.setMonth(date.getMonth() + 1);
                        date.setDate(dfebrero);
                        dfebrero = 0;
                    }
                }
                i++;
            }
        }
        System.out.println(sql);
        // The substring drops the comma left after the last value group; parameters are then bound
        // by position starting at 1, as JDBC requires.
        PreparedStatement ps = con.prepareStatement(sql.substring(0, sql.length() - 1));
        for (int p = 0; p < parametros.size(); p++) {
            ps.setObject(p + 1, parametros.get(p));
        }
        ps.executeUpdate();
        ps.close();
    }

    public void GrabaPago(int numcredito) {
    }

    /**
     * Asks before closing; on OK the dialog is disposed without saving, and operacionRealizada
     * keeps its current value.
     */
    private void salir() {        
        DialogoAviso con=new DialogoAviso(null, true, "Cancelar Credito?");
        con.show();
        if (con.getReturnStatus()==DialogoAviso.RET_OK){
            dispose();
        }
    }

    /**
     * Shared shortcuts called from most key handlers: F5 clicks confirm, F8 clicks cancel and
     * Escape calls salir directly, so F8 and Escape both end in the same confirmation prompt.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5)
            btnConfirmar.doClick();
        if (e.getKeyCode() == KeyEvent.VK_F8)
            btnCancelar.doClick();
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            salir();
    }
    /**
     * Lists each collector from DAOEmpleado.ListCobrador as code, then ' - ', then surname and
     * name; cobrador and salCobrador parse the code back out of that text. When cod is positive,
     * the entry with the matching code is selected, or the first entry if none matches; with cod 0
     * the combo keeps whatever selection addItem gave it.
     */
    private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo())
                    index = i;
            }
            cmbCobrador.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++){
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }
    }
    /**
     * Returns the code parsed from the selected combo text, but only when an employee with that
     * code has its collector flag set to 1; otherwise it returns 0. For an item starting '7 - ',
     * temp[0] is '7'.
     */
    private int cobrador(Connection con) throws Exception {
        int cobrador=0;
        List<EmpleadoVO> emp = DAOEmpleado.listaEmpl(con);
        String ced = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        String[] temp = ced.split(" - ");
        for (int i = 0; i < emp.size(); i++) {
            EmpleadoVO emple = emp.get(i);
            if (emple.getCobrador() == 1 && emple.getCodigo() == Integer.parseInt(temp[0]))
                cobrador=emple.getCodigo();
        }
        return cobrador;
    }
    /**
     * Derives both per-installment figures from saldo and the count. With saldo 900,000 and 3
     * installments, montocuota is 300,000. With the collector box ticked and a fixed charge of
     * 10,000, montcuotai becomes 310,000; a percentage charge adds ut.calIntcobrador(300,000)
     * instead. An empty or zero count resets the field to 0 and both figures to 0.
     */
    private void calculaMonto() {
        if (!txtNumcuota.getText().equals("")&& Integer.parseInt(txtNumcuota.getText())>0) {
            if (chkCobrador.isSelected()){
            montocuota = saldo / Integer.parseInt(txtNumcuota.getText());
            InteresVO inte=DAOInteres.buscaInt();
                if (inte.getTipIcobro()==1){
                    montcuotai = montocuota + ut.calIntcobrador(montocuota);
                }else{
                    montcuotai=montocuota+(inte.getMontocobrador());                    
                }
            cambMon();
            }else{
                montocuota = saldo/Integer.parseInt(txtNumcuota.getText());
                montcuotai = montocuota;
                cambMon();
            }
        }else{
            txtNumcuota.setText("0");
            montcuotai=0;
            montocuota=0;
            cambMon();
        }
    }
     /**
      * Inserts installment 0 for the down payment, only when something was delivered, using the
      * delivery date as its due, payment and last-payment dates.
      */
     private void CreaEntrega(Connection conexion) throws Exception {
        if (entregadoc>0){        
        VentacoutVO cuotas=new VentacoutVO();
        Integer codigoCuota = DAOVentacuota.ultimoCod(conexion) + 1;
            cuotas.setCodigo(codigoCuota);
            cuotas.setNumcuota(0);
            cuotas.setNumventa(numventac);
            cuotas.setNumcredito(ventacre.getCodigo());
        if(chkCobrador.isSelected()){
            cuotas.setTipcobro(1);
            cuotas.setCobrador(cobrador(conexion));
        }else{
            cuotas.setTipcobro(0);
        }
        cuotas.setCliente(new ClienteVO());
        cuotas.getCliente().setCedula(ut.trim(clientec));
        cuotas.setFechapago(txtFechaEntrega.getText());
        cuotas.setFechavencimiento(txtFechaEntrega.getText());
        cuotas.setVcta_fechaultpago(txtFechaEntrega.getText());
        cuotas.setTotalpagar(entregadoc);
        cuotas.setInterespaga(0);
        cuotas.setCotizaciondia(new CotizacionVO());
        cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
        cuotas.getCotizaciondia().setRealventa(ut.getReal());
        cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
        cuotas.getCotizaciondia().setEuroventa(ut.getEuro());
        // For operation types other than 8 and 9, with pc_cobentrega or pc_venta2 nonzero, the row
        // stays unpaid. Otherwise it is marked paid with the full amount as delivered, and for any
        // type except 8 cargaPago also records a receipt.
        if (tipoperacionc!=8&&tipoperacionc!=9&&(conf.getPc_cobentrega()!=0||conf.getPc_venta2()!=0)) {
            cuotas.setPagado(0);
            cuotas.setEntregado(0);
        }else{
            cuotas.setPagado(1);
            cuotas.setEntregado(entregadoc);//esta forma de pago ya esta cargada no sale por caja
            if (tipoperacionc!=8) cargaPago(conexion);
        }
        DAOVentacuota.alta(conexion, cuotas);
        // When deposit or vehicle amounts were supplied, their sum goes into vcta_entrega of the
        // row just inserted. The row is marked paid only if the down payment equals that sum
        // exactly: 500,000 delivered against a 300,000 deposit plus a 200,000 vehicle gives pagado
        // 1, while a 450,000 sum gives 0.
        if (senagua>0||vehiculogua>0){
            if (cuotas.getTotalpagar()==senagua+vehiculogua){
                String sqla="UPDATE vencuota SET vcta_entrega="+(senagua+vehiculogua)+", vcta_pagado=1 WHERE vcta_nro="+cuotas.getCodigo()+" and vcta_tipocuota='E'";
                System.out.println(sqla);
                PreparedStatement ps = conexion.prepareStatement(sqla);
                ps.executeUpdate();
                ps.close();
            }else{
                String sqla="UPDATE vencuota SET vcta_entrega="+(senagua+vehiculogua)+", vcta_pagado=0 WHERE vcta_nro="+cuotas.getCodigo()+" and vcta_tipocuota='E'";
                System.out.println(sqla);
                PreparedStatement ps = conexion.prepareStatement(sqla);
                ps.executeUpdate();
                ps.close();
            }
        }
    }
    }
     /**
      * Parses the collector code from the selected combo text and assigns it to the client whose
      * trimmed cédula matches, through the transaction's connection.
      */
     private void salCobrador(Connection con) throws Exception {
         String cod = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
      String[] tem = cod.split(" - ");
       String sql="update clientes set cli_cobrador="+Integer.parseInt(tem[0])+" where trim(cli_cedula)=?";
       PreparedStatement ps = con.prepareStatement(sql);
       ps.setString(1, ut.trim(clientec));
       ps.executeUpdate();
       ps.close();
   }
    /**
     * Recomputes the client's total debt as the sum of venc_saldo over its non-deleted credits,
     * which within this transaction already includes the credit just inserted, and stores it
     * through DAOCliente.actDeuda. SUM returns one row even with no matches, and getDouble reads
     * its SQL NULL as 0.
     */
    private void saldoCli(Connection con,String ced)throws Exception {
        double totsaldo=0;
        String sql="select SUM(venc_saldo) as total from ventacre where trim(venc_cliente)=? and venc_borrado = 0";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, ut.trim(ced));
        ResultSet rs = ps.executeQuery();
        while (rs.next())
            totsaldo=rs.getDouble("total");
        rs.close();
        ps.close();
        DAOCliente.actDeuda(con, totsaldo,ced);
    }
    /**
     * Records the down payment as a cash-only receipt. Cash totals are given in the base amount
     * and, through ut.aCambio, in currencies 1 to 4; every card, cheque, note and change total is
     * set to 0.
     */
    private void cargaPago(Connection con) throws Exception {
        PagoventaVO pago = new PagoventaVO();
        pago.setNroperacion(ventacre.getCodigo());
        pago.setFecha(ut.fechaActual());
        pago.setHora(ut.getHora());
        pago.setTipooperacion(4);
        pago.setCobrador(1);
        pago.setTiptcredito(1);
        pago.setNumtcredito("0");
        pago.setTiptdebito(1);
        pago.setNumtdebito("0");
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(ut.trim(clientec));
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(Conexion.getUsua().getCodigo());
        pago.setExoneracion(0);
        pago.setTotalgs(entregadoc);
        pago.setTotald(ut.aCambio(entregadoc, 1));
        pago.setTotalr(ut.aCambio(entregadoc, 2));
        pago.setTotalp(ut.aCambio(entregadoc, 3));
        pago.setTotale(ut.aCambio(entregadoc, 4));
        pago.setMontoreci(entregadoc);
        pago.setMontorecid(ut.aCambio(entregadoc, 1));
        pago.setMontorecir(ut.aCambio(entregadoc, 2));
        pago.setMontorecip(ut.aCambio(entregadoc, 3));
        pago.setMontorecie(ut.aCambio(entregadoc, 4));
        pago.setMontofalt(0);
        pago.setVuelto(0);
        pago.setMoneda(moneda);
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        pago.setEfectivo(1);
        pago.setTotalefectivo(entregadoc);
        pago.setToteguarani(entregadoc);
        pago.setTotedolar(ut.aCambio(entregadoc, 1));
        pago.setTotereal(ut.aCambio(entregadoc, 2));
        pago.setTotepeso(ut.aCambio(entregadoc, 3));
        pago.setToteeuro(ut.aCambio(entregadoc, 4));
        pago.setCheque(0);
        pago.setTotalcheque(0);
        pago.setTotcguarani(0);
        pago.setTotcdolar(0);
        pago.setTotcreal(0);
        pago.setTotcpeso(0);
        pago.setTotceuro(0);
        pago.setTcredito(0);
        pago.setTiptcredito(1);
        pago.setNumtcredito("0");
        pago.setTotaltcredito(0);
        pago.setTottcguarani(0);
        pago.setTottcdolar(0);
        pago.setTottcreal(0);
        pago.setTottcpeso(0);
        pago.setTottceuro(0);
        pago.setTdebito(0);
        pago.setTiptdebito(1);
        pago.setNumtdebito("0");
        pago.setTotaltdebito(0);
        pago.setTottdguarani(0);
        pago.setTottddolar(0);
        pago.setTottdreal(0);
        pago.setTottdpeso(0);
        pago.setTottdeuro(0);
        pago.setNota(0);
        pago.setTotalnota(0);
        pago.setTotnguarani(0);
        pago.setTotndolar(0);
        pago.setTotnreal(0);
        pago.setTotnpeso(0);
        pago.setTotneuro(0);
        pago.setBorrado(0);
        pago.setTotvueguarani(0);
        pago.setTotvuedolar(0);
        pago.setTotvuereal(0);
        pago.setTotvuepeso(0);
        pago.setTotvueeuro(0);
        pago.setNrosuboperacion(0);
        pago.setPven_deposito(conf.getPc_deposito());
        // The receipt number comes from DAOPagoventa.nextNrorecibo on this connection.
        // altaEntregaID returns the code of the inserted payment, which the detail line below
        // needs.
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo(con));
        Integer codigoPagoVenta = DAOPagoventa.altaEntregaID(con, pago);
        pago.setCodigo(codigoPagoVenta);
        // The detail line ties the payment to the credit as installment 0 with no interest. Its
        // values are concatenated into the SQL text, with the date inside quotes.
        String sql="insert into det_recibo (dr_nropago, dr_nrocuota, dr_monto, dr_fecha, "
            + "dr_numcredito, dr_montointeres)values("+pago.getCodigo()+", 0, "+pago.getTotalgs()+", '"+ut.fechaActual()+"', "+ventacre.getCodigo()+",0);";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.executeUpdate();
        ps.close();
        // Operation type 9 skips the final update of the payment record.
        if (tipoperacionc!=9) DAOPagoventa.update(con, pago);
    }
    /**
     * Rebuilds the currency list so the panel's base currency (pc_moneda 0 to 4) comes first,
     * swapping GUARANI into the slot that currency held, while the other positions keep their
     * order. With pc_moneda 2 the list reads REAL, DOLAR, GUARANI, PESO, EURO. Any other setting
     * value leaves all five names empty after their number prefix.
     */
    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANI";//pc_moneda
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }
    /**
     * Regenerates the whole table: it removes every row, adds the E row when there is a down
     * payment, then adds one C row per installment from the chosen start date. Each C row copies
     * the amount shown in txtMontoxcuota, so it is in the display currency and includes any
     * collector surcharge.
     */
    private void cargaCuotas() {
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--)
            modeloCuota.removeRow(i);

        try {
        int cantcuotas=Integer.parseInt(txtNumcuota.getText());        
        int inicio=1;        
        String[] dia=new SimpleDateFormat("dd/MM/yyyy").format(txtFecha.getDate()).split("/");
        int diav=Integer.parseInt(dia[0]);
        Date fechainicia=txtFecha.getDate();
        String[] dat=new String[4];
        // The E row appears only when the displayed delivered amount parses to a positive number;
        // it carries the delivery date and that displayed text.
        if (txtEntregadoventa.getText().length()>0 && ut.cambNumero(txtEntregadoventa.getText())>0){
        dat[0]="0";
        dat[1]=txtFechaEntrega.getText();
        dat[2]=txtEntregadoventa.getText();
        dat[3]="E";
        modeloCuota.addRow(dat);
        System.out.println(moneda);
        }
        // The stepping rule depends on the start day. Every month has days up to 28, so for those,
        // adding one month keeps the same day number.
        if (diav<=28){

            while (inicio<=cantcuotas){
                String[] datos=new String[4];
                datos[0]=inicio+"";
                datos[1]=ut.dataString(fechainicia);
                datos[2]=txtMontoxcuota.getText();
                datos[3]="C";
                modeloCuota.addRow(datos);
                
                // Monthly stepping applies only when the interval text is exactly 30. Any other
                // value, 31 included, advances by that many days, and Date rolls any overflow into
                // the next month.
                if (jTextFieldDiasCuotas.getText().equals("30")){
                    fechainicia.setMonth(fechainicia.getMonth()+1);
                }else{
                    fechainicia.setDate(fechainicia.getDate()+Integer.parseInt(jTextFieldDiasCuotas.getText()));
                }
            inicio++;
            }
        }else{
            // Start on day 31: each monthly step moves the Calendar one month, then takes that
            // month's last day, giving 28, 29, 30 or 31 as the month allows; the result goes to
            // text and back through ut.stringData.
            if (diav==31){
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(txtFecha.getDate());
                    System.out.println("sss");
            while (inicio<=cantcuotas){
                String[] datos=new String[4];
                datos[0]=inicio+"";
                datos[1]=ut.dataString(fechainicia);
                datos[2]=txtMontoxcuota.getText();
                datos[3]="C";
                modeloCuota.addRow(datos);
                if (jTextFieldDiasCuotas.getText().equals("30")){
                cal.add(Calendar.MONTH, 1);
                int ultimo =  cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                fechainicia =ut.stringData(ultimo+"/"+(cal.get(Calendar.MONTH)+1)+"/"+cal.get(Calendar.YEAR));
                }else{
                    fechainicia.setDate(fechainicia.getDate()+Integer.parseInt(jTextFieldDiasCuotas.getText()));
                }            
            inicio++;
            }
            }else{
                    // Start on day 29 or 30: Calendar.add clamps to the end of any shorter month,
                    // so a step into February lands on its last day.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(txtFecha.getDate());
                    System.out.println("sss");
            while (inicio<=cantcuotas){
                    String[] datos=new String[4];
                    datos[0]=inicio+"";
                    datos[1]=ut.dataString(fechainicia);
                    datos[2]=txtMontoxcuota.getText();
                    datos[3]="C";
                    modeloCuota.addRow(datos);
                    if (jTextFieldDiasCuotas.getText().equals("30")){
                        //tras febrero se recupera el dia original de vencimiento
                        if (cal.getTime().getMonth()==1){
                            // Worked case: starting on day 30, the step into February clamps to
                            // day 28. From February the month is advanced and 30 - 28 = 2 days are
                            // added, landing back on day 30; in a leap year, 30 - 29 = 1 day does
                            // the same.
                            String[] fe=new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");
                            int diaf=Integer.parseInt(fe[0]);
                            int diaagregar=diav-diaf;
                            cal.add(Calendar.MONTH, 1);
                            cal.add(Calendar.DAY_OF_MONTH, diaagregar);
                            fechainicia=cal.getTime();
                        }else{
                            cal.add(Calendar.MONTH, 1);
                            fechainicia=cal.getTime();
                        }
                    }else{
                        fechainicia.setDate(fechainicia.getDate()+Integer.parseInt(jTextFieldDiasCuotas.getText()));
                    }
            inicio++;
            }
            }
        }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al generar datos!");
            ex.printStackTrace();
        }
    }

    /**
     * Spreads what remains over the C rows after the hand-fixed R rows: the displayed total minus
     * the displayed delivered amount minus the sum of R amounts, divided equally among the C rows.
     * With a total of 1,000,000, 100,000 delivered, one R row of 300,000 and three C rows, each C
     * row becomes 200,000. The figures come from the display fields, so they are in the display
     * currency and carry no collector surcharge.
     */
    private void recalcular() {
        if (modeloCuota.getRowCount()>0){
            double refuerzo=0;
            double cuotas=0;
            int numeroref=0;
            int numerocuota=0;
            //calculo de cual es el total de las cuotas y el de los refuerzos, para calcular cuanto debera ser cada cuota
                for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
                    //si es cuota
                    if (modeloCuota.getValueAt(i, 3).toString().equals("C")){
                        cuotas+=ut.cambNumero(modeloCuota.getValueAt(i, 2).toString());
                        numerocuota++;
                    }
                    //si es refuerzo
                    if (modeloCuota.getValueAt(i, 3).toString().equals("R")) {
                        numeroref++;
                        refuerzo+=ut.cambNumero(modeloCuota.getValueAt(i, 2).toString());
                    }
                }
            double total=ut.cambNumero(txtTotalventa.getText())-ut.cambNumero(txtEntregadoventa.getText())-refuerzo;            
            //CalculoCuotas
            double montocuotafin=total/numerocuota;            
             for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
                 if (modeloCuota.getValueAt(i, 3).toString().equals("C"))
                modeloCuota.setValueAt(ut.cambDecimal(montocuotafin), i, 2);
             }
                     
        
             btnConfirmar.requestFocus();
            }
    }
    /**
     * Sets the static sale-currency index shared by all instances; setSena and setVehiculo read it
     * when they convert, so it needs to be set before they are called.
     */
    public static void setMoneda(int indiceMoneda) {
    moneda=indiceMoneda;
    }
    /**
     * Converts the five deposit amounts into the currency at index moneda and keeps the sum in
     * senagua. For index 0 the first amount is added as is and the others are converted with
     * ut.aGuarani. For indexes 1 to 4 the amount already in that currency is added as is, and each
     * other one is brought to guaraní where needed and converted with ut.aCambio. An index outside
     * 0 to 4 leaves senagua unchanged.
     */
    void setSena(double gua, double dol, double rea, double pes, double eur) {
        if (moneda==0){
            senagua=gua+ut.aGuarani(dol, 1)+ut.aGuarani(rea, 2)+ut.aGuarani(pes, 3)+ut.aGuarani(eur, 4);            
        }else
            if (moneda==1){
                senagua=ut.aCambio(gua, moneda)+dol+ut.aCambio(ut.aGuarani(rea,2), moneda)
                        +ut.aCambio(ut.aGuarani(pes,3), moneda)+ut.aCambio(ut.aGuarani(eur,4), moneda);
            }else
            if (moneda==2){
            senagua=ut.aCambio(gua, moneda)+ut.aCambio(ut.aGuarani(dol, 1), moneda)+rea
            +ut.aCambio(ut.aGuarani(pes, 3), moneda)+ut.aCambio(ut.aGuarani(eur, 4), moneda);
            }else
            if (moneda==3){
            senagua=ut.aCambio(gua, moneda)+ut.aCambio(ut.aGuarani(dol, 1), moneda)
            +ut.aCambio(ut.aGuarani(rea, 2), moneda)+pes+ut.aCambio(ut.aGuarani(eur, 4), moneda);
            }else 
            if (moneda==4){
            senagua=ut.aCambio(gua, moneda)+ut.aCambio(ut.aGuarani(dol, 1), moneda)
            +ut.aCambio(ut.aGuarani(rea, 2), moneda)+ut.aCambio(ut.aGuarani(pes, 3), moneda)+eur;
            }            
        
    }

    /**
     * Same conversion as setSena, applied to the vehicle amounts and stored in vehiculogua;
     * CreaEntrega adds the two totals.
     */
    void setVehiculo(double gua, double dol, double rea, double pes, double eur) {
       if (moneda==0){
            vehiculogua=gua+ut.aGuarani(dol, 1)+ut.aGuarani(rea, 2)+ut.aGuarani(pes, 3)+ut.aGuarani(eur, 4);            
        }else
            if (moneda==1){
                vehiculogua=ut.aCambio(gua, moneda)+dol+ut.aCambio(ut.aGuarani(rea,2), moneda)
                        +ut.aCambio(ut.aGuarani(pes,3), moneda)+ut.aCambio(ut.aGuarani(eur,4), moneda);
            }else
            if (moneda==2){
            vehiculogua=ut.aCambio(gua, moneda)+ut.aCambio(ut.aGuarani(dol, 1), moneda)+rea
            +ut.aCambio(ut.aGuarani(pes, 3), moneda)+ut.aCambio(ut.aGuarani(eur, 4), moneda);
            }else
            if (moneda==3){
            vehiculogua=ut.aCambio(gua, moneda)+ut.aCambio(ut.aGuarani(dol, 1), moneda)
            +ut.aCambio(ut.aGuarani(rea, 2), moneda)+pes+ut.aCambio(ut.aGuarani(eur, 4), moneda);
            }else 
            if (moneda==4){
            vehiculogua=ut.aCambio(gua, moneda)+ut.aCambio(ut.aGuarani(dol, 1), moneda)
            +ut.aCambio(ut.aGuarani(rea, 2), moneda)+ut.aCambio(ut.aGuarani(pes, 3), moneda)+eur;
            }            
        
    }

    /**
     * Write order inside the transaction: build the credit, which assigns its code, and insert it.
     * Then insert the down payment and the installments that reference that code, and recompute
     * the client's debt so the new credit's saldo is counted. Last, the owner dialog records its
     * own payment on the same connection. Any exception propagates to confirmaVencre.
     */
    private void realizarOperacion(Connection con) throws Exception {
        ventacre = new VentacredVO();
                cargaVentacre(con);
                DAOVentacred.alta(con, ventacre);
                grabaCuotas(con);
                saldoCli(con, ut.trim(clientec));
                ((InterfaceVentacred) getOwner()).GrabaPagoRollback(con, ventacre.getCodigo());
    }

    /**
     * Asks before printing; confirmaVencre calls this only after a successful save, and the note
     * prints only on OK.
     */
    private void impresionPagare() {
        DialogoAviso con=new DialogoAviso(null, true, "Desea imprimir pagare?");
        con.show();
        if (con.getReturnStatus()==DialogoAviso.RET_OK){
            pagare();
        }
    }

    /**
     * InterfaceVentacred callback; here it only passes the credit number on to GrabaPago, whose
     * body is empty.
     */
    public void GrabaPagoRollback(Connection con, int numcred) throws Exception {
        GrabaPago(numcred);
    }

    /**
     * Calling this on the dialog throws UnsupportedOperationException.
     */
    public void actualizar() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
