/*
 * Shows the devices found by an auto-detect scan in a sortable, single-selection table and lets a
 * caller read back the row the user picked. The caller passes in the result list, which is handed
 * to the table model. The caller may also add buttons for its own actions. The Close button and
 * its key binding both call closeCallback(), which hides the dialog with status 2.
 * getSelectedAutoDetectResult() maps the selected table row back to the model's row and looks up
 * that index in the same list.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CloseAction;
import com.telmeria.appframework.action.DialogCloseIfc;
import com.telmeria.scale.model.scalecore.device.AutoDetectResult;
import com.telmeria.scale.model.scalecore.ui.actions.AutoDetectResultsActionIfc;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * A dialog to display the results of auto-detecting devices
 */
public class JDialogAutoScanResults extends JDialog
            implements DialogCloseIfc, SelectedAutoDetectResultIfc
{
    /**
     * Same list given to the table model, so the model's row indexes must line up with positions
     * in this list for getSelectedAutoDetectResult() to return the matching entry.
     */
    private List<AutoDetectResult> results;
    /**
     * 2 is the only value ever stored here, both at start and in close().
     */
    private int dialogstatus = 2;

//
//  Public methods
//   
    
    /** A dialog to display results from auto-detecting scan */
    public JDialogAutoScanResults(java.awt.Window parent, boolean modal, List<AutoDetectResult> results) 
    {
        // Starts application modal, then setModal(modal) overrides it: false makes the dialog
        // modeless, and true keeps it blocking the caller's setVisible(true) until close() hides
        // it.
        super(parent, java.awt.Dialog.DEFAULT_MODALITY_TYPE);
        setModal(modal);
        // Must run before the next two lines, because the table model is only created inside
        // initComponents().
        initComponents();
        this.results = results;
        autoDetectResultTableModel1.setScanResults(results);
    }

    /** Add an auto detect result action. */
    public void addAutoDetectResultsActionIfc(AutoDetectResultsActionIfc action)
    {
        // Each action becomes another button in the centre of the bottom bar, to the left of the
        // Close button.
        this.jPanel3.add(new JButton(action));
    }
 
    /** Get dialog status: always 2 (cancel), this is a cancel-only dialog */
    public int getDialogstatus()
    {
        return dialogstatus;
    }
    
//
//  Dialog close interface methods
//   
    
    /**
     * This method gets executed by the CloseAction instance's actionPerformed().
     */
    public void closeCallback()
    {
        this.close();
    }

    /** Close and cancel */
    public void close()
    {
        // Only hides the window; it is not disposed, so the caller can still read the selection
        // after setVisible(true) returns.
        dialogstatus = 2;
        this.setVisible(false);
    }    
    
//
//  SelectedAutoDetectResultIfc implementation
//  
    
    /** Get the selected auto-detect result, Can be null if user did not select one. */
    public AutoDetectResult getSelectedAutoDetectResult() 
    {
        AutoDetectResult selectedResult = null;
        // getSelectedRow() returns -1 when nothing is selected, which leaves the result null.
        int selected = jTable1.getSelectedRow();
        if (selected >= 0)
        {
            // Needed because the row sorter can reorder the view. For example, with three rows
            // sorted in reverse, view row 0 is model row 2.
            int modelRowIndex = jTable1.convertRowIndexToModel(selected);
            selectedResult = results.get(modelRowIndex);
        }
        return selectedResult;
    }
    
//
// Member data
//
    
    private CloseAction closeAction1;
    private com.telmeria.scale.model.scalecore.ui.models.AutoDetectResultTableModel autoDetectResultTableModel1;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    
    private void initComponents() 
    {
        autoDetectResultTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.AutoDetectResultTableModel();
        closeAction1 = new CloseAction();
        this.closeAction1.setDialogCloseIfc(this);
        this.closeAction1.setKeyBinding(this);
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();

        // Applies only to the window's own close control. The Close button goes through close(),
        // which hides rather than disposes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel1.setText("<html>Select the ScaleCore device from the results below and press Open.  If the device is not listed, close this dialog, check the device and run the scan again.</html>");
        jLabel1.setName("jLabel1"); // NOI18N
        getContentPane().add(jLabel1, java.awt.BorderLayout.NORTH);

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new java.awt.BorderLayout());

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        jTable1.setAutoCreateRowSorter(true);
        jTable1.setModel(autoDetectResultTableModel1);
        jTable1.setName("jTable1"); // NOI18N
        // Single selection makes getSelectedRow() the only selected row.
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setLayout(new java.awt.BorderLayout());

        jPanel3.setName("jPanel3"); // NOI18N
        jPanel2.add(jPanel3, java.awt.BorderLayout.CENTER);

        jPanel4.setName("jPanel4"); // NOI18N

        jButton1.setAction(this.closeAction1);
        jButton1.setName("jButton1"); // NOI18N
        jPanel4.add(jButton1);

        jPanel2.add(jPanel4, java.awt.BorderLayout.EAST);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        pack();
    }
}
