/*
 * Shows a modal dialog for picking a client. It fills a table from the clientes table, filtered by
 * the words typed in the search field. When the dialog opens, and again after each key release in
 * that field, aceptar rebuilds the table with up to 50 rows. When the user accepts a row (double
 * click, Enter, F5 or the Aceptar button), seleccionar reads values from that row and passes them
 * to the receiver chosen by origen, then closes the dialog. Callers must therefore call setOrigen
 * before showing the dialog if they need a receiver other than the owner path used for origen 0.
 */
package formularios;

import CambioAceite.FormListadoParaMAntenimiento;
import CambioAceite.FormVentaCambioAceite;

import Controler.DAOUsuario;

import Model.UsuarioVO;

import Reclamos_soporte.Form_ticket;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RenderGenerico;
import Util.Retraso;
import Util.TableModel;
import Util.utLib;

import formularios.ChapaAgenda.FormAdministrarChapaProvisoria;
import formularios.Cliente.FormHistorialCliente;
import formularios.PreVentas.FormMostrarCreditos;
import formularios.PreVentas.FormMostrarPagareGeneral;
import formularios.PreVentas.GenerarPedidoNew;
import formularios.Prestamos.FormGenerarPrestamo;
import formularios.Repuestos.FormVentaRepuesto;
import formularios.Repuestos.FormVentaRepuestoGrupos;
import formularios.Seguros.FormListadoParaSeguro;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.JTextField;

import jdbc.Conexion;

import utilidades.ClienteBean;
import utilidades.InterfaceCliente;
import utilidades.MessageDialog;

/**
 * The dialog is both a client picker and a security receiver: Login stores the user, and
 * buscaCliente and VisualizarCliente satisfy the client interfaces without doing any work here.
 */
public class DlgBuscadorCiente extends javax.swing.JDialog implements InterfaceCliente, InterfaceClientes, InterfaceSeguridad {

    /**
     * User object received through Login; only Login writes it in this class.
     */
    private UsuarioVO usua;

    /**
     * Always builds a modal dialog, because super receives true whatever the modal argument is;
     * msg becomes the window title.
     */
    public DlgBuscadorCiente(javax.swing.JDialog parent, boolean modal, String msg) {
        super(parent, true);
        setTitle(msg);
        initComponents();
        setLocationRelativeTo(null);
        // tabPopular must run after initComponents, because it needs the table to exist so it can
        // install the model and headers on it.
        tabPopular();
        // Adds the Enter-to-select listener on the table and asks for focus on the search field.
        inicializar();
        tabla.getTableHeader().setReorderingAllowed(false);
    }
    /**
     * Shared delay helper used by every key release in the search field; each release hands it
     * aceptar together with the value 500.
     */
    private Retraso retraso = new Retraso();
    /**
     * Installs the shared model on the table and resets it to no rows with seven headers, then
     * sets RenderGenerico as the renderer for every cell.
     */
    public void tabPopular() {
        tabla.setModel(modelo);
        // Header order must match the order of dat in aceptar: index 0 is the client code, 1 the
        // cedula, 2 the name and 3 the surname, and seleccionar reads rows by these indexes.
        String col[] = {"CODIGO CLIENTE", "CEDULA", "NOMBRE", "APELLIDO", "TELEFONO", "CODEUDOR", "SEGUNDO TITULAR"};
        modelo.setDataVector(null, col);
        //setear renderer
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel3 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jBtnAceptar = new javax.swing.JButton();
        jBtnCancelar = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        // The search field is a JTextFieldHint showing a prompt that lists the columns aceptar
        // searches.
        jTxtNombres = new JTextFieldHint(new JTextField(), "Busqueda de Cliente por Cedula, Nombre, Apellido, Nro de Celular, Codeudor, Seg Titular");
        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setModal(true);
        // Opening the window runs aceptar once, so the table is filled before the user types
        // anything.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // Stops users from dragging columns, so the fixed indexes that seleccionar uses keep
        // pointing at the same data.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        // Routes Escape, F8 and F5 pressed on the table to botonGen; Enter on the table is handled
        // by a second listener added in inicializar.
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jBtnAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        jBtnAceptar.setText("F5 Aceptar");
        jBtnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnAceptarActionPerformed(evt);
            }
        });
        jBtnAceptar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnAceptarKeyPressed(evt);
            }
        });

        jBtnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        jBtnCancelar.setText("F8 Cancelar");
        jBtnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnCancelarActionPerformed(evt);
            }
        });
        jBtnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnCancelarKeyPressed(evt);
            }
        });

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search.png"))); // NOI18N

        // Key press handles Enter and the shortcut keys, and key release starts a new search, so a
        // search follows every typed character.
        jTxtNombres.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtNombresKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTxtNombresKeyReleased(evt);
            }
        });

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cliente.png"))); // NOI18N
        jButton1.setText("AGREGAR");
        jButton1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButton1.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 810, Short.MAX_VALUE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(6, 6, 6)
                        .addComponent(jTxtNombres)
                        .addGap(6, 6, 6)
                        .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 127, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(10, 10, 10))
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jBtnAceptar, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jBtnCancelar, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTxtNombres, javax.swing.GroupLayout.PREFERRED_SIZE, 42, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 41, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(10, 10, 10)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE)
                .addGap(10, 10, 10)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jBtnAceptar)
                    .addComponent(jBtnCancelar))
                .addContainerGap())
        );

        // Overrides the earlier "AGREGAR" text with a two-line HTML label; the earlier text stays
        // in place only until this line runs.
        jButton1.setText("<html><p>Agregar</p><p>cliente</p></html>");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel3, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Fixed starting size; the GroupLayout lets the scroll pane grow when the window is
        // resized.
        setSize(new java.awt.Dimension(846, 487));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void jBtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnAceptarActionPerformed
        seleccionar();

    }//GEN-LAST:event_jBtnAceptarActionPerformed

    /**
     * Enter in the search field does not select anything. It moves focus to the table, where a
     * second Enter then selects the highlighted row.
     */
    private void jTxtNombresKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtNombresKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tabla.requestFocus();
        }
        botonGen(evt);

    }//GEN-LAST:event_jTxtNombresKeyPressed

    /**
     * Enter on the focused Aceptar button selects the row, just like a click.
     */
    private void jBtnAceptarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnAceptarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            seleccionar();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnAceptarKeyPressed

    /**
     * Enter on the focused Cancelar button closes the dialog without selecting.
     */
    private void jBtnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnCancelarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            dispose();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnCancelarKeyPressed

    /**
     * Each released key hands aceptar to the Retraso helper with 500, rather than calling aceptar
     * directly.
     */
    private void jTxtNombresKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtNombresKeyReleased
         retraso.ejecutarConRetraso (()-> aceptar(), 500);
    }//GEN-LAST:event_jTxtNombresKeyReleased

    private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnCancelarActionPerformed
        dispose();
    }//GEN-LAST:event_jBtnCancelarActionPerformed

    /**
     * The first search runs with the field still empty, which fills the table with the first 50
     * clients in name order.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        aceptar();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Only a double click selects a row; a single click just moves the table selection.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
            seleccionar();
        }
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * Shortcut keys pressed on the table go through the same botonGen used by the field and the
     * buttons.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed
    /**
     * This field is static, so every instance shares it; both Login and the add-client button
     * write it.
     */
    public static int usuario = 0;

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jBtnAceptar;
    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jTxtNombres;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Opens the client maintenance form with the current connection user already logged in;
        // est is set to 0 before the form is shown.
        AbmClientes abc = new AbmClientes(null, "");
        usuario = Conexion.getUsua().getCodigo();

         UsuarioVO usu = new UsuarioVO();
        usu.setCodigo(usuario);
        // For any code other than 1989, the full user is reloaded through DAOUsuario. For 1989,
        // the bare object carrying only the code is passed on.
        if(usu.getCodigo() != 1989){
            usu = DAOUsuario.buscaUsuaxcod(usu.getCodigo());
        }
        // Login receives the code, true and the user object, in that order, before setVisible.
        abc.Login(usu.getCodigo(), true, usu);
        abc.est = 0;    
        abc.setVisible(true);
    }//GEN-LAST:event_jButton1ActionPerformed
    private String[] columnsNames = {"Código", "Nombres", "Apellidos", "Celular", "CODEUDOR", "SEG. TITULAR", ""};
    /**
     * Chooses the receiver in seleccionar. Its default of 0 sends the row to the owner window,
     * which must implement InterfaceClientes or the cast fails.
     */
    private int origen = 0;
    /**
     * Holds the last value passed on by the owner-based branches (0, 1 and 2); the other branches
     * use local variables and leave it unchanged.
     */
    private String codigo;
    private utLib ut = new utLib();
    /**
     * Single model instance shared by tabPopular, aceptar and the table.
     */
    private TableModel modelo = new TableModel();

    /**
     * Returns the value taken from column 1 (the cedula column) by the origen 0, 1 or 2 branches,
     * or null if none has run yet.
     */
    public String getCodigo() {

        return codigo;
    }

    /**
     * Must be called before the user accepts a row, because seleccionar reads origen only at that
     * moment.
     */
    public void setOrigen(int origen) {
        this.origen = origen;
    }

    @Override
    public void VisualizarCliente(ClienteBean cliente) {
    }

    /**
     * Adds a second key listener to the table, so Enter there selects the row in addition to the
     * shortcuts handled by botonGen.
     */
    private void inicializar() {

        tabla.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    seleccionar();
                }
            }
        });
        // Focus is requested during construction, so when the dialog opens the cursor is already
        // in the search field.
        jTxtNombres.requestFocus();
    }

    /**
     * Each origen value matches at most one if-block, so one receiver gets the data and the dialog
     * is disposed. If origen matches none, nothing happens and the dialog stays open. With no row
     * selected, getSelectedRow returns -1 and getValueAt throws; the catch below then shows the
     * error and the dialog stays open.
     */
    protected void seleccionar() {
        try {
            if (origen == 0) {
                int i = tabla.getSelectedRow();
                // Column 1 is the cedula, so the value passed to buscaCliente here is the cedula
                // and not cli_cod.
                this.codigo = (String) tabla.getValueAt(i, 1);
                ((InterfaceClientes) getOwner()).buscaCliente(this.codigo);
                this.dispose();
            }
            if (origen == 1) {
                int i = tabla.getSelectedRow();
                this.codigo = (String) tabla.getValueAt(i, 1);
                ((InterfaceClientes) getOwner()).buscaCliente(this.codigo);
                this.dispose();
            }
            if (origen == 2) {
                int i = tabla.getSelectedRow();
                this.codigo = (String) tabla.getValueAt(i, 1);
                // Origen 2 and 4 call static receivers instead of the owner, so they work no
                // matter which window created the dialog.
                GenerarPedidoNew.buscaCliente(this.codigo);
                this.dispose();
            }
            if (origen == 4) {
                int i = tabla.getSelectedRow();
                this.codigo = (String) tabla.getValueAt(i, 1);
                FromListCuotaModiRef1.buscaCliente(this.codigo);
                this.dispose();
            }
            // Branches that also pass a name build it as name plus a space plus surname from
            // columns 2 and 3, for example "JUAN" and "PEREZ" give "JUAN PEREZ".
            if (origen == 5) { //VENTA DE CAMBIO DE ACEITE
                int i = tabla.getSelectedRow();
                String codigos = tabla.getValueAt(i, 1).toString();
                String nombre = tabla.getValueAt(i, 2).toString() + " " + tabla.getValueAt(i, 3).toString();
                FormVentaCambioAceite.buscaCliente(codigos,nombre);
                this.dispose();
            }
            if (origen == 7) { //VENTA DE REPUESTOS
                int i = tabla.getSelectedRow();
                String codigos = tabla.getValueAt(i, 1).toString();
                String nombre = tabla.getValueAt(i, 2).toString() + " " + tabla.getValueAt(i, 3).toString();
                FormVentaRepuesto.buscaCliente(codigos,nombre);
                this.dispose();
            }
            if (origen == 8) { //CAMBIO DE TITULARIDAD
                int i = tabla.getSelectedRow();
                String codigos = tabla.getValueAt(i, 1).toString();
                String nombre = tabla.getValueAt(i, 2).toString() + " " + tabla.getValueAt(i, 3).toString();
                FormCambioTitular.buscaCliente(codigos,nombre);
                this.dispose();
            }
            if (origen == 9) {
                int i = tabla.getSelectedRow();
                String codigos = tabla.getValueAt(i, 1).toString();
                String nombre = tabla.getValueAt(i, 2).toString() + " " + tabla.getValueAt(i, 3).toString();
                FormSena.buscaCliente(codigos,nombre);
                this.dispose();
            }
            if (origen == 10) {//mantenimiento
                int i = tabla.getSelectedRow();
                String codigos = tabla.getValueAt(i, 1).toString();
                String nombre = tabla.getValueAt(i, 2).toString() + " " + tabla.getValueAt(i, 3).toString();
                FormListadoParaMAntenimiento.buscaCliente(codigos,nombre);
                this.dispose();
            }
            if (origen == 11) {
                int i = tabla.getSelectedRow();
                // Origen 11 is the only branch that reads column 0, so here the owner receives the
                // client code rather than the cedula.
                String codigo = tabla.getValueAt(i, 0).toString();
                ((InterfaceClientes) getOwner()).buscaCliente(codigo);
                this.dispose();
            }
            if (origen == 12) { //Historial completo del cliente
                int i = tabla.getSelectedRow();
                String codigo = tabla.getValueAt(i, 1).toString();
                FormHistorialCliente.buscaCliente(codigo);
                this.dispose();
            }
            if (origen == 13) { //Aprobacion de gastos judiciales
                int i = tabla.getSelectedRow();
                String codigo = tabla.getValueAt(i, 1).toString();
                 FormAprobacionGastoJudiciales.buscaCliente(codigo);
                this.dispose();
            }
            if (origen == 14) {// Generar prestamos
                int i = tabla.getSelectedRow();
                String codigo = tabla.getValueAt(i, 1).toString();
                String descripcion = tabla.getValueAt(i, 2).toString() + " " + tabla.getValueAt(i, 3).toString();
                FormGenerarPrestamo.buscaCliente(codigo, descripcion);
                this.dispose();
            }
            if (origen == 15) {// Administracion de seguros
                int i = tabla.getSelectedRow();
                String codigo = tabla.getValueAt(i, 1).toString();
                String descripcion = tabla.getValueAt(i, 2).toString() + " " + tabla.getValueAt(i, 3).toString();
                FormListadoParaSeguro.buscaCliente(codigo, descripcion);
                this.dispose();
            }
            if (origen == 16) {// Venta de repuestos por grupos
                int i = tabla.getSelectedRow();
                String codigos = tabla.getValueAt(i, 1).toString();
                String nombre = tabla.getValueAt(i, 2).toString() + " " + tabla.getValueAt(i, 3).toString();
                FormVentaRepuestoGrupos.buscaCliente(codigos,nombre);
                this.dispose();
            }
            // Origen 17, 18 and 19 pass only the column 1 value, through each form's static
            // pasardatos method.
            if (origen == 17) {
                int i = tabla.getSelectedRow();
                String codigos = tabla.getValueAt(i, 1).toString();
                FormMostrarPagareGeneral.pasardatos(codigos);
                this.dispose();
            }    
            if (origen == 18) {
                int i = tabla.getSelectedRow();
                String codigos = tabla.getValueAt(i, 1).toString();
                Form_ticket.pasardatos(codigos);
                this.dispose();
            }                 
             if (origen == 19) {
                int i = tabla.getSelectedRow();
                String codigos = tabla.getValueAt(i, 1).toString();
                FormMostrarCreditos.pasardatos(codigos);
                this.dispose();
            } 
                  // Origen 20 passes both the column 1 value and the combined name, like the sale
                  // branches above.
                  if (origen == 20) {// Administrar chapas provisorias
                int i = tabla.getSelectedRow();
                String codigos = tabla.getValueAt(i, 1).toString();
                String nombre = tabla.getValueAt(i, 2).toString() + " " + tabla.getValueAt(i, 3).toString();
                FormAdministrarChapaProvisoria.pasardatos(codigos,nombre);
                this.dispose();
            }    
            
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.showError(this, e);
        }
    }

    /**
     * Rebuilds the table from the database using the current search text. Each word becomes an AND
     * group that must match at least one of five columns, and the results are ordered by name and
     * capped at 50 rows.
     */
    private void aceptar() {
        // Rows are removed from the last index down, so removing one does not shift the indexes of
        // the rows still to be removed.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        Connection conn = Conexion.conectar();
        // try-with-resources on conn closes the connection even when the query throws.
        try (conn) {
            ArrayList<Map<String, Object>> li = new ArrayList<>();
    
            String sql = " select \n"
                    + "cli_cod,\n"
                    + " trim(cli_nombre)cli_nombre, trim(cli_apelli)cli_apelli,\n"
                    + " trim(cli_cedula)cli_cedula, \n"
                    + " trim(cli_tel)cli_tel, trim(cli_esposa)cli_esposa, trim(cli_segundonombre)cli_segundonombre\n"
                    + "from clientes ";

            // The fixed condition cli_cod > 0 lets every word group be added with a leading "and".
            sql = sql.concat(" where cli_cod >0 ");

            // Splitting on single spaces keeps empty words. An empty field gives one empty word,
            // and "A  B" gives "A", "", "B"; each empty word adds a group with the pattern "%%",
            // which ilike matches against any non-null value.
            String[] palabras = jTxtNombres.getText().trim().toUpperCase().split(" ");
            // cada palabra buscada se pasa como parametro en las cinco columnas
            ArrayList<String> parametros = new ArrayList<>();

            // Example: "juan 555" gives two groups and 10 parameters. The first five are "%JUAN%"
            // and the next five "%555%", so a row must contain JUAN in some column and 555 in some
            // column.
            for (String palabra : palabras) {

                sql+=" and (";
                // Name and surname are joined with a space, so a single word can match either
                // part.
                sql+=" upper(cli_nombre||' '||cli_apelli) ilike ? or ";
                sql+=" upper(cli_cedula) ilike ? or ";
                sql+=" upper(cli_tel) ilike ? or ";
                sql+=" upper(cli_esposa) ilike ? or ";
                sql+=" upper(cli_segundonombre) ilike ? ";            
                sql+=" )";
                String patron = "%" + palabra.toUpperCase() + "%";
                // Five placeholders per group, in the same order as the five ilike clauses just
                // appended, so the parameter at index p lines up with placeholder p+1.
                for (int p = 0; p < 5; p++) {
                    parametros.add(patron);
                }
            }
            // LIMIT 50 caps the table size; a broad search shows only the first 50 names in
            // alphabetical order.
            sql = sql.concat(" order by cli_nombre LIMIT 50");
            System.out.println("buscador : "+sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            // JDBC parameter indexes start at 1, so list position p binds to placeholder p + 1.
            for (int p = 0; p < parametros.size(); p++) {
                ps.setString(p + 1, parametros.get(p));
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // Seven values in the header order from tabPopular; the cedula goes into index 1,
                // the column that seleccionar reads for most origins.
                Object[] dat = new Object[7];
                dat[0] = rs.getString("cli_cod");
                dat[1] = rs.getString("cli_cedula");
                dat[2] = rs.getString("cli_nombre");
                dat[3] = rs.getString("cli_apelli");
                dat[4] = rs.getString("cli_tel");
                dat[5] = rs.getString("cli_esposa");
                dat[6] = rs.getString("cli_segundonombre");
                modelo.addRow(dat);
            }
            ps.close();
            rs.close();
            conn.close();

        } catch (Exception e) {
            // Connection or query errors are shown to the user. The table keeps whatever rows were
            // added before the failure, which may be none because the rows were cleared first.
            MessageDialog.showError(this, e);
        }

    }

    @Override
    public void buscaCliente(String codigo) {
        
    }
    
    /**
     * Shared shortcut handler. Escape and F8 close the dialog, and F5 clicks Aceptar, which runs
     * seleccionar through the button's action listener.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {

            dispose();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            dispose();
        }
        // doClick fires the button's action listener as a real click would, so F5 and a mouse
        // click follow the same path.
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            jBtnAceptar.doClick();
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Writes the static usuario through this, so the change is visible to every instance of
        // the dialog.
        this.usuario = usuario;
        this.usua = usua;
    }

}
