/*
 * Dialog that builds a list of brand, model and year triples for a spare part. The three combos
 * are filled once, each from its own table. AGREGAR appends the current selection of all three as
 * a row, and ACEPTAR hands the whole table model to AdministrarProductosRepuesto.pasarDatos before
 * closing. Rows hold the descriptions, not ids. SALIR and the window's close button dispose the
 * dialog without passing anything.
 */
package formularios.Repuestos;

import Util.RenderGenerico;
import Util.TableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jdbc.DB;

/**
 * Elige las marcas, modelos y años de vehiculo con que es compatible un repuesto. AGREGAR suma la
 * eleccion de los combos a la grilla; ACEPTAR la pasa al catalogo (AdministrarProductosRepuesto.pasarDatos)
 * con las descripciones, que el catalogo vuelve a codigos al grabar.
 */
public class Form_Modelos extends JDialog {

    private final JComboBox<String> cmbMarca = new JComboBox<>();
    private final JComboBox<String> cmbModelo = new JComboBox<>();
    private final JComboBox<String> cmbAnio = new JComboBox<>();
    /**
     * Filled by agregar and passed as it is on ACEPTAR; nothing filters duplicates, so the same
     * triple can be added twice.
     */
    private final TableModel modelo = new TableModel();

    public Form_Modelos(JDialog parent, boolean modal) {
        super(parent, "MARCAS, MODELOS Y AÑOS COMPATIBLES", modal);
        // Each combo gets trimmed descriptions in alphabetical order. A failed query shows an
        // error and leaves that combo without a selection, which then blocks agregar.
        llenar(cmbMarca, "select mar_descripcion from marca order by mar_descripcion");
        llenar(cmbModelo, "select mo_descripcion from modelo order by mo_descripcion");
        llenar(cmbAnio, "select anfa_descripcion from anfabricacion order by anfa_descripcion");
        modelo.setColumnIdentifiers(new String[]{"MARCA", "MODELO", "AÑO"});
        JTable tabla = new JTable(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        JButton btnAgregar = new JButton("AGREGAR");
        btnAgregar.addActionListener(e -> agregar());
        JButton btnAceptar = new JButton("ACEPTAR");
        // ACEPTAR passes the model even when it has no rows.
        btnAceptar.addActionListener(e -> {
            AdministrarProductosRepuesto.pasarDatos(modelo);
            dispose();
        });
        JButton btnSalir = new JButton("SALIR");
        btnSalir.addActionListener(e -> dispose());
        JPanel arriba = new JPanel(new FlowLayout(FlowLayout.LEFT));
        arriba.add(new JLabel("MARCA:"));
        arriba.add(cmbMarca);
        arriba.add(new JLabel("MODELO:"));
        arriba.add(cmbModelo);
        arriba.add(new JLabel("AÑO:"));
        arriba.add(cmbAnio);
        arriba.add(btnAgregar);
        JPanel abajo = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        abajo.add(btnAceptar);
        abajo.add(btnSalir);
        getContentPane().add(arriba, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tabla), BorderLayout.CENTER);
        getContentPane().add(abajo, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(640, 360);
        setLocationRelativeTo(parent);
    }

    /**
     * Opens and closes its own connection on each call, so the constructor uses three separate
     * connections in turn. A null description makes trim throw; the error is shown and the combo
     * keeps the items read before it.
     */
    private void llenar(JComboBox<String> combo, String sql) {
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                combo.addItem(DB.resultset.getString(1).trim());
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar !!! " + e);
        } finally {
            DB.desconecta();
        }
    }

    private void agregar() {
        // All three combos need a selection; an empty combo gives null here and the click does
        // nothing.
        if (cmbMarca.getSelectedItem() != null && cmbModelo.getSelectedItem() != null && cmbAnio.getSelectedItem() != null) {
            modelo.addRow(new Object[]{cmbMarca.getSelectedItem(), cmbModelo.getSelectedItem(), cmbAnio.getSelectedItem()});
        }
    }
}
