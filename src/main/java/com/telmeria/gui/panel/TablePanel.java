package com.telmeria.gui.panel;

import java.util.HashSet;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * This is a one-stop shop for table selection and you could probably extend this to handle lots of other things like 
 * sort columns etc...
 */
public class TablePanel extends javax.swing.JPanel {
    
    /**
     * A set, so adding the same listener twice still notifies it once per change; iteration order
     * is unspecified.
     */
    private HashSet<TablePanelRowSelectionListener> rowSelectionListeners = new HashSet<TablePanelRowSelectionListener>();
    private TableRowSelectionListener trsl = new TableRowSelectionListener();
    /**
     * Model index of the last selection, -1 while nothing is selected; updated only by the
     * selection listener.
     */
    int selectedRow = -1;

    /**
     * Sets the table model and registers the row selection listener.
     *
     * @param model the model to show in the table
     */
    public void setModel(TableModel model) {
        // add the appropriate model to the table
        this.jTable1.setModel(model);

        // set the row selection model
        this.jTable1.getSelectionModel().addListSelectionListener(trsl);
    }
    
    public void addRowSelectionListener(TablePanelRowSelectionListener listener) {
        this.rowSelectionListeners.add(listener);
    }

    public void setDefaultRenderer(Class<?> key, TableCellRenderer renderer) {
        this.jTable1.setDefaultRenderer(key, renderer);
    }

    public void setDefaultEditor(Class<?> key, TableCellEditor editor) {
        this.jTable1.setDefaultEditor(key, editor);
    }
    
    public TablePanel() {
        initComponents();
    }
    
    /**
     * Returns the currently selected row in model coordinates.
     *
     * @return the selected model row, or -1 if none is selected
     */
    public int getSelectedRow() {
        return this.selectedRow;
    }

    // <editor-fold defaultstate="collapsed" desc="Event Listeners">
    // Event listener for notifying the row selection listeners
    private class TableRowSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent event) {

            // Set the current selected row
            int selectedRow = jTable1.getSelectedRow();
            
            // If we have a selected row, convert the row from the view to the model.
            if (selectedRow >= 0) {
                // The row sorter enabled in initComponents makes view and model order differ, so
                // listeners get model indexes; -1 is passed through unconverted.
                selectedRow = jTable1.convertRowIndexToModel(selectedRow);
            }
            TablePanel.this.selectedRow = selectedRow;

            // Notify all row selection listeners
            for (TablePanelRowSelectionListener listener : rowSelectionListeners) {
                // Listeners run on every selection event, including the one that clears selection,
                // so they must handle -1.
                listener.rowSelected(selectedRow);
            }

            // Done
            return;
        }
    }
    // </editor-fold>
    
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        // Enabling sorting is why valueChanged has to convert view rows to model rows.
        jTable1.setAutoCreateRowSorter(true);
        // Single selection lets getSelectedRow stand for the whole selection.
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jTable1);

        add(jScrollPane1, java.awt.BorderLayout.CENTER);
    }// </editor-fold>
    
    
    // Variables declaration
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    // End of variables declaration
    
}
