/*
 * The constructor takes the table and column names, builds a two-column grid and calls listar at
 * once. agregar, modificar and borrar each check their input and then call ejecutar, which binds
 * the values by position, runs the statement on its own connection, clears the field and lists the
 * rows again. Selecting a row copies its description into the text field, which modificar and
 * borrar then use. Subclasses only pass the names.
 */
package formularios.Repuestos;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import jdbc.Conexion;

/**
 * Mantenimiento de una tabla de codigo y descripcion que llena un combo del catalogo de repuestos
 * (ubicaciones, proveedores, estantes, colores, categorias): lista, agrega, modifica y borra filas.
 * Con columna de borrado la fila se marca borrada (borrado = 1); sin ella se elimina. Una fila nueva
 * toma el codigo max + 1, como los productos.
 */
public class FormAdministrarTabla extends JDialog implements InterfaceSeguridad {

    /**
     * These four names are placed into the SQL text as table and column names; only the values go
     * through placeholders. When borrado is null, borrar deletes instead of marking.
     */
    private final String tabla;
    private final String id;
    private final String descripcion;
    private final String borrado;
    private int usuario;

    private final TableModel modelo = new TableModel();
    private final JTable grilla = new JTable(modelo);
    private final JTextField txtDescripcion = new JTextField(25);

    public FormAdministrarTabla(Window parent, boolean modal, String titulo, String tabla, String id,
            String descripcion, String borrado) {
        // A Window parent lets subclasses pass a JDialog. With modal true, APPLICATION_MODAL
        // blocks every other window of the application until this dialog closes.
        super(parent, titulo, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.tabla = tabla;
        this.id = id;
        this.descripcion = descripcion;
        this.borrado = borrado;
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION"});
        grilla.setDefaultRenderer(Object.class, new RenderGenerico());
        grilla.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        grilla.getColumnModel().getColumn(0).setPreferredWidth(60);
        grilla.getColumnModel().getColumn(1).setPreferredWidth(340);
        // la fila elegida pasa al campo, para modificarla o borrarla
        grilla.getSelectionModel().addListSelectionListener(e -> {
            // While listar empties the model, the selection is cleared and getSelectedRow is -1,
            // so this guard keeps the listener from reading a row that does not exist.
            if (grilla.getSelectedRow() >= 0) {
                txtDescripcion.setText(modelo.getValueAt(grilla.getSelectedRow(), 1).toString());
            }
        });
        JPanel arriba = new JPanel(new FlowLayout(FlowLayout.LEFT));
        arriba.add(new JLabel("DESCRIPCION:"));
        arriba.add(txtDescripcion);
        JPanel botones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botones.add(boton("AGREGAR", () -> agregar()));
        botones.add(boton("MODIFICAR", () -> modificar()));
        botones.add(boton("BORRAR", () -> borrar()));
        botones.add(boton("SALIR", () -> dispose()));
        getContentPane().add(arriba, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(grilla), BorderLayout.CENTER);
        getContentPane().add(botones, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(520, 400);
        setLocationRelativeTo(parent);
        listar();
    }

    private JButton boton(String texto, Runnable accion) {
        JButton b = new JButton(texto);
        b.addActionListener(e -> accion.run());
        return b;
    }

    private void listar() {
        // Rows are cleared first, so each reload shows only what the database holds now, and after
        // a query error the grid is left empty.
        modelo.setRowCount(0);
        String sql = "select " + id + ", " + descripcion + " from " + tabla
                + (borrado != null ? " where " + borrado + " = 0" : "") + " order by " + id;
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql);
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                // The code is read with getInt and stored as an Integer, which elegido later casts
                // back.
                modelo.addRow(new Object[]{rs.getInt(1), rs.getString(2)});
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al listar " + tabla + " !!! " + e.getMessage());
        }
    }

    /** Ejecuta la sentencia con los valores dados y vuelve a listar; false si no hizo nada. */
    private boolean ejecutar(String sql, Object... valores) {
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                // JDBC placeholders start at 1, hence i + 1; the values must come in the order of
                // the question marks in the SQL.
                ps.setObject(i + 1, valores[i]);
            }
            ps.executeUpdate();
            // The field is cleared and the grid reloaded only after the update succeeds; on
            // failure the typed text stays so the user can retry.
            txtDescripcion.setText("");
            listar();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al grabar " + tabla + " !!! " + e.getMessage());
            return false;
        }
    }

    private String texto() {
        String texto = txtDescripcion.getText().trim().toUpperCase();
        // The empty string is still returned after the warning, and each caller treats empty as
        // nothing to do.
        if (texto.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese la descripcion");
            txtDescripcion.requestFocus();
        }
        return texto;
    }

    /** Codigo de la fila elegida, o -1 (con aviso) si no hay. */
    private int elegido() {
        int fila = grilla.getSelectedRow();
        if (fila < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione una fila");
            return -1;
        }
        // The cast holds because listar stored every code as an Integer in column 0.
        return (Integer) modelo.getValueAt(fila, 0);
    }

    private void agregar() {
        String texto = texto();
        if (!texto.isEmpty()) {
            // The new code is worked out inside the same statement: with codes 1, 2 and 5 present,
            // coalesce(max, 0) + 1 gives 6, and on an empty table it gives 1. Rows marked as
            // deleted still count toward max, because there is no borrado filter here.
            ejecutar("insert into " + tabla + " (" + id + ", " + descripcion + ") select coalesce(max(" + id
                    + "), 0) + 1, ? from " + tabla, texto);
        }
    }

    private void modificar() {
        int codigo = elegido();
        // With no row selected, texto() is skipped, so only the "Seleccione una fila" warning
        // appears and not the description warning as well.
        String texto = codigo < 0 ? "" : texto();
        if (!texto.isEmpty()) {
            ejecutar("update " + tabla + " set " + descripcion + " = ? where " + id + " = ?", texto, codigo);
        }
    }

    private void borrar() {
        int codigo = elegido();
        // The question shows the text now in the field, which the selection listener filled with
        // the row's description unless the user has edited it since.
        if (codigo >= 0 && JOptionPane.showConfirmDialog(this, "¿Borrar " + txtDescripcion.getText() + "?", "Borrar",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // With a borrado column the row is set to 1 and listar hides it from then on; without
            // one, the row is removed.
            ejecutar(borrado != null ? "update " + tabla + " set " + borrado + " = 1 where " + id + " = ?"
                    : "delete from " + tabla + " where " + id + " = ?", codigo);
        }
    }

    /** Solo guarda el codigo del usuario. */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }
}
