/*
 * Shows a modal keypad dialog for entering one number, with a decimal or a hexadecimal keypad
 * chosen from the mode of the NumberBuilder passed in. Button presses and handled key strokes are
 * forwarded to that builder, which holds the number being edited. The read-only display is updated
 * only when the builder reports an EDITSTRING_PROPERTY change back through propertyChange. OK can
 * check the builder's value against an integer range before hiding the dialog with OK status, and
 * Cancel hides it with CANCEL status. The caller constructs the dialog, calls setVisible(true),
 * which blocks because the dialog is modal, and then reads getDialogStatus, getEditedValue or
 * getEditedString.
 */
package com.telmeria.touchscreen;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;

/**
 * The dialog is itself the property-change listener registered on the builder, which is how
 * builder edits reach the display.
 */
public class TSNumberEntryDialog extends javax.swing.JDialog implements PropertyChangeListener {

    /**
     * Result reported by getDialogStatus. It starts as CANCEL_OPTION, so closing the window with
     * its close box, which only disposes the dialog, reads as a cancel. Only the OK handler sets
     * OK_OPTION, and only after checkRange passes.
     */
    private int dlgStatus = JOptionPane.CANCEL_OPTION;

    /**
     * Model of the number being edited, supplied by the caller. The keypad buttons, the key
     * listeners, the OK range check and both getters read or write it, and the display follows it
     * through property-change events.
     */
    private NumberBuilder aNmbrBldr;

    /**
     * Decimal keypad digit buttons. jButton0 to jButton9 also receive the key listener built in
     * the constructor, in either mode.
     */
    private javax.swing.JButton jButton0;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JButton jButtonBackspace;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonClear;
    private javax.swing.JButton jButtonDecimal;
    /**
     * Hexadecimal keypad buttons. For 0 to 9 they call the same builder append methods as the
     * decimal digits, and the letters call appendA to appendF.
     */
    private javax.swing.JButton jButtonHex0;
    private javax.swing.JButton jButtonHex1;
    private javax.swing.JButton jButtonHex2;
    private javax.swing.JButton jButtonHex3;
    private javax.swing.JButton jButtonHex4;
    private javax.swing.JButton jButtonHex5;
    private javax.swing.JButton jButtonHex6;
    private javax.swing.JButton jButtonHex7;
    private javax.swing.JButton jButtonHex8;
    private javax.swing.JButton jButtonHex9;
    private javax.swing.JButton jButtonHexA;
    private javax.swing.JButton jButtonHexB;
    private javax.swing.JButton jButtonHexC;
    private javax.swing.JButton jButtonHexD;
    private javax.swing.JButton jButtonHexE;
    private javax.swing.JButton jButtonHexF;
    private javax.swing.JButton jButtonNegative;
    private javax.swing.JButton jButtonOK;
    private javax.swing.JPanel jPanelDialogControl;
    private javax.swing.JPanel jPanelEditControls;
    private javax.swing.JPanel jPanelNumberDisplay;
    /**
     * Card panel holding both keypads under the names "decimal" and "hexadecimal". The constructor
     * shows one of them.
     */
    private javax.swing.JPanel jPanelNumberEntry;
    private javax.swing.JPanel jPanelNumberEntryDecimal;
    private javax.swing.JPanel jPanelNumberEntryHexadecimal;
    /**
     * Read-only display of the builder's edit string. It starts as "0" and changes only in
     * propertyChange.
     */
    private javax.swing.JTextField jTextFieldNumericValue;

    /**
     * Holds the key listener created for the chosen mode. The listener attaches itself to the
     * buttons in its own constructor, so this field only keeps a reference to it.
     */
    private KeyListener keylistener;

    /**
     * Creates new form TSNumberEntryDialog
     */
    public TSNumberEntryDialog(java.awt.Window parent, String label, NumberBuilder builder) {
        // The default modality type is application-modal, so setVisible(true) blocks the caller
        // until the dialog is hidden or disposed.
        super(parent, java.awt.Dialog.DEFAULT_MODALITY_TYPE);
        // Components must exist before the builder is attached, because propertyChange writes to
        // the text field and the key listeners register on the buttons.
        initComponents();
        setTitle(label);
        // Runs after the pack() call at the end of initComponents, so the window is centered using
        // its final size.
        setLocationRelativeTo(parent);

        aNmbrBldr = builder;
        // From here on, each builder change that fires EDITSTRING_PROPERTY reaches propertyChange
        // and refreshes the display.
        aNmbrBldr.addPropertyChangeListener(this);

        // The cast holds because initComponents installs a CardLayout on this panel.
        CardLayout cl = (CardLayout) jPanelNumberEntry.getLayout();
        // HEXINTEGER selects the hex keypad and the hex key listener. Every other mode, such as
        // DOUBLE in main, falls through to the decimal keypad with its decimal point and sign
        // buttons.
        if (aNmbrBldr.getMode() == NumberBuilderMode.HEXINTEGER) {
            keylistener = new HexNumberKeyListener();
            // The card names passed to show must match the names used when the panels were added
            // in initComponents. An unknown name leaves the first card added, the decimal one, on
            // screen.
            cl.show(jPanelNumberEntry, "hexadecimal");
        } else {
            keylistener = new NumberKeyListener();
            cl.show(jPanelNumberEntry, "decimal");
        } 
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Each component is created first and configured below. The order of the later add calls
        // sets where buttons land in the grids.
        jPanelNumberDisplay = new javax.swing.JPanel();
        jTextFieldNumericValue = new javax.swing.JTextField();
        jPanelEditControls = new javax.swing.JPanel();
        jButtonClear = new javax.swing.JButton();
        jButtonBackspace = new javax.swing.JButton();
        jPanelNumberEntry = new javax.swing.JPanel();
        jPanelNumberEntryDecimal = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();
        jButton0 = new javax.swing.JButton();
        jButtonDecimal = new javax.swing.JButton();
        jButtonNegative = new javax.swing.JButton();
        jPanelNumberEntryHexadecimal = new javax.swing.JPanel();
        jButtonHexA = new javax.swing.JButton();
        jButtonHex1 = new javax.swing.JButton();
        jButtonHex2 = new javax.swing.JButton();
        jButtonHex3 = new javax.swing.JButton();
        jButtonHexB = new javax.swing.JButton();
        jButtonHex4 = new javax.swing.JButton();
        jButtonHex5 = new javax.swing.JButton();
        jButtonHex6 = new javax.swing.JButton();
        jButtonHexC = new javax.swing.JButton();
        jButtonHex7 = new javax.swing.JButton();
        jButtonHex8 = new javax.swing.JButton();
        jButtonHex9 = new javax.swing.JButton();
        jButtonHexD = new javax.swing.JButton();
        jButtonHexE = new javax.swing.JButton();
        jButtonHexF = new javax.swing.JButton();
        jButtonHex0 = new javax.swing.JButton();
        jPanelDialogControl = new javax.swing.JPanel();
        jButtonOK = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();

        // Closing the window disposes it without touching dlgStatus, so closing without pressing
        // OK leaves the initial CANCEL_OPTION.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("TSNumberEntryDialog"); // NOI18N

        jPanelNumberDisplay.setLayout(new java.awt.BorderLayout());

        jTextFieldNumericValue.setBackground(new java.awt.Color(0, 102, 102));
        // The field is not editable, so text reaches it only through propertyChange, and the
        // builder stays the one source of the shown value.
        jTextFieldNumericValue.setEditable(false);
        jTextFieldNumericValue.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        jTextFieldNumericValue.setForeground(new java.awt.Color(255, 255, 255));
        // Trailing alignment keeps the digits against the right edge of the display.
        jTextFieldNumericValue.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        jTextFieldNumericValue.setText("0");
        jTextFieldNumericValue.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jPanelNumberDisplay.add(jTextFieldNumericValue, java.awt.BorderLayout.CENTER);

        // Clear and Backspace sit under the display and act on the builder in either keypad mode.
        jPanelEditControls.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 2, 2));

        jButtonClear.setText("Clear");
        jButtonClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonClearActionPerformed(evt);
            }
        });
        jPanelEditControls.add(jButtonClear);

        jButtonBackspace.setText("Backspace");
        jButtonBackspace.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBackspaceActionPerformed(evt);
            }
        });
        jPanelEditControls.add(jButtonBackspace);

        jPanelNumberDisplay.add(jPanelEditControls, java.awt.BorderLayout.SOUTH);

        // A JDialog content pane uses BorderLayout by default, so the display goes NORTH, the
        // keypad CENTER and OK/Cancel SOUTH.
        getContentPane().add(jPanelNumberDisplay, java.awt.BorderLayout.NORTH);

        jPanelNumberEntry.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // CardLayout shows one keypad at a time. The constructor picks the card after reading the
        // builder's mode.
        jPanelNumberEntry.setLayout(new java.awt.CardLayout());

        // Four rows of three hold the twelve decimal buttons, filled row by row in add order: 1 2
        // 3, 4 5 6, 7 8 9, then 0 . -.
        jPanelNumberEntryDecimal.setLayout(new java.awt.GridLayout(4, 3, 2, 2));

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton1.setText("1");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanelNumberEntryDecimal.add(jButton1);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton2.setText("2");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanelNumberEntryDecimal.add(jButton2);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton3.setText("3");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanelNumberEntryDecimal.add(jButton3);

        jButton4.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton4.setText("4");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanelNumberEntryDecimal.add(jButton4);

        jButton5.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton5.setText("5");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanelNumberEntryDecimal.add(jButton5);

        jButton6.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton6.setText("6");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanelNumberEntryDecimal.add(jButton6);

        jButton7.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton7.setText("7");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanelNumberEntryDecimal.add(jButton7);

        jButton8.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton8.setText("8");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanelNumberEntryDecimal.add(jButton8);

        jButton9.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton9.setText("9");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanelNumberEntryDecimal.add(jButton9);

        jButton0.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButton0.setText("0");
        jButton0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton0ActionPerformed(evt);
            }
        });
        jPanelNumberEntryDecimal.add(jButton0);

        jButtonDecimal.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonDecimal.setText(".");
        jButtonDecimal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDecimalActionPerformed(evt);
            }
        });
        jPanelNumberEntryDecimal.add(jButtonDecimal);

        jButtonNegative.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonNegative.setText("-");
        jButtonNegative.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNegativeActionPerformed(evt);
            }
        });
        jPanelNumberEntryDecimal.add(jButtonNegative);

        // The name "decimal" is the key the constructor passes to CardLayout.show.
        jPanelNumberEntry.add(jPanelNumberEntryDecimal, "decimal");

        // Four rows of four hold the sixteen hex buttons. With this add order the rows read A 1 2
        // 3, B 4 5 6, C 7 8 9, D E F 0.
        jPanelNumberEntryHexadecimal.setLayout(new java.awt.GridLayout(4, 4, 2, 2));

        jButtonHexA.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHexA.setText("A");
        jButtonHexA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHexAActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHexA);

        jButtonHex1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHex1.setText("1");
        jButtonHex1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHex1ActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHex1);

        jButtonHex2.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHex2.setText("2");
        jButtonHex2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHex2ActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHex2);

        jButtonHex3.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHex3.setText("3");
        jButtonHex3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHex3ActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHex3);

        jButtonHexB.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHexB.setText("B");
        jButtonHexB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHexBActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHexB);

        jButtonHex4.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHex4.setText("4");
        jButtonHex4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHex4ActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHex4);

        jButtonHex5.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHex5.setText("5");
        jButtonHex5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHex5ActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHex5);

        jButtonHex6.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHex6.setText("6");
        jButtonHex6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHex6ActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHex6);

        jButtonHexC.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHexC.setText("C");
        jButtonHexC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHexCActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHexC);

        jButtonHex7.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHex7.setText("7");
        jButtonHex7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHex7ActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHex7);

        jButtonHex8.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHex8.setText("8");
        jButtonHex8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHex8ActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHex8);

        jButtonHex9.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHex9.setText("9");
        jButtonHex9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHex9ActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHex9);

        jButtonHexD.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHexD.setText("D");
        jButtonHexD.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHexDActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHexD);

        jButtonHexE.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHexE.setText("E");
        jButtonHexE.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHexEActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHexE);

        jButtonHexF.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHexF.setText("F");
        jButtonHexF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHexFActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHexF);

        jButtonHex0.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jButtonHex0.setText("0");
        jButtonHex0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonHex0ActionPerformed(evt);
            }
        });
        jPanelNumberEntryHexadecimal.add(jButtonHex0);

        // Added second, under "hexadecimal". CardLayout shows the first card added, the decimal
        // one, until show is called.
        jPanelNumberEntry.add(jPanelNumberEntryHexadecimal, "hexadecimal");

        getContentPane().add(jPanelNumberEntry, java.awt.BorderLayout.CENTER);

        jPanelDialogControl.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanelDialogControl.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 2, 2));

        jButtonOK.setText("OK");
        jButtonOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOKActionPerformed(evt);
            }
        });
        jPanelDialogControl.add(jButtonOK);

        jButtonCancel.setText("Cancel");
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });
        jPanelDialogControl.add(jButtonCancel);

        getContentPane().add(jPanelDialogControl, java.awt.BorderLayout.SOUTH);

        // pack sizes the dialog to the preferred sizes of its parts before the constructor sets
        // its title and centers it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButtonClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonClearActionPerformed
        // Each handler only forwards to the builder. The display is refreshed afterwards by
        // propertyChange, when the builder fires its edit-string event.
        aNmbrBldr.clear();
    }//GEN-LAST:event_jButtonClearActionPerformed

    private void jButtonBackspaceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBackspaceActionPerformed
        aNmbrBldr.backspace();
    }//GEN-LAST:event_jButtonBackspaceActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Decimal digit buttons call the same append methods as the matching hex buttons, so the
        // builder alone decides how a digit is taken in each mode.
        aNmbrBldr.append1();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        aNmbrBldr.append2();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        aNmbrBldr.append3();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        aNmbrBldr.append4();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        aNmbrBldr.append5();
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        aNmbrBldr.append6();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        aNmbrBldr.append7();
    }//GEN-LAST:event_jButton7ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        aNmbrBldr.append8();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        aNmbrBldr.append9();
    }//GEN-LAST:event_jButton9ActionPerformed

    private void jButton0ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton0ActionPerformed
        aNmbrBldr.append0();
    }//GEN-LAST:event_jButton0ActionPerformed

    private void jButtonDecimalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonDecimalActionPerformed
        // Adds a decimal point through the builder. This button exists only on the decimal keypad.
        aNmbrBldr.appendDecimal();
    }//GEN-LAST:event_jButtonDecimalActionPerformed

    private void jButtonNegativeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonNegativeActionPerformed
        // Flips the sign through the builder rather than appending a minus character to the text.
        aNmbrBldr.toggleSign();
    }//GEN-LAST:event_jButtonNegativeActionPerformed

    private void jButtonHexAActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHexAActionPerformed
        // Hex letters have their own builder methods. Only the hexadecimal keypad and
        // HexNumberKeyListener call them.
        aNmbrBldr.appendA();
    }//GEN-LAST:event_jButtonHexAActionPerformed

    private void jButtonHex1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHex1ActionPerformed
        aNmbrBldr.append1();
    }//GEN-LAST:event_jButtonHex1ActionPerformed

    private void jButtonHex2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHex2ActionPerformed
        aNmbrBldr.append2();
    }//GEN-LAST:event_jButtonHex2ActionPerformed

    private void jButtonHex3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHex3ActionPerformed
        aNmbrBldr.append3();
    }//GEN-LAST:event_jButtonHex3ActionPerformed

    private void jButtonHexBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHexBActionPerformed
        aNmbrBldr.appendB();
    }//GEN-LAST:event_jButtonHexBActionPerformed

    private void jButtonHex4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHex4ActionPerformed
        aNmbrBldr.append4();
    }//GEN-LAST:event_jButtonHex4ActionPerformed

    private void jButtonHex5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHex5ActionPerformed
        aNmbrBldr.append5();
    }//GEN-LAST:event_jButtonHex5ActionPerformed

    private void jButtonHex6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHex6ActionPerformed
        aNmbrBldr.append6();
    }//GEN-LAST:event_jButtonHex6ActionPerformed

    private void jButtonHexCActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHexCActionPerformed
        aNmbrBldr.appendC();
    }//GEN-LAST:event_jButtonHexCActionPerformed

    private void jButtonHex7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHex7ActionPerformed
        aNmbrBldr.append7();
    }//GEN-LAST:event_jButtonHex7ActionPerformed

    private void jButtonHex8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHex8ActionPerformed
        aNmbrBldr.append8();
    }//GEN-LAST:event_jButtonHex8ActionPerformed

    private void jButtonHex9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHex9ActionPerformed
        aNmbrBldr.append9();
    }//GEN-LAST:event_jButtonHex9ActionPerformed

    private void jButtonHexDActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHexDActionPerformed
        aNmbrBldr.appendD();
    }//GEN-LAST:event_jButtonHexDActionPerformed

    private void jButtonHexEActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHexEActionPerformed
        aNmbrBldr.appendE();
    }//GEN-LAST:event_jButtonHexEActionPerformed

    private void jButtonHexFActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHexFActionPerformed
        aNmbrBldr.appendF();
    }//GEN-LAST:event_jButtonHexFActionPerformed

    private void jButtonHex0ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonHex0ActionPerformed
        aNmbrBldr.append0();
    }//GEN-LAST:event_jButtonHex0ActionPerformed

    private void jButtonOKActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonOKActionPerformed
        // checkRange returns true when checking is off, so by default OK always accepts. Hiding
        // the dialog rather than disposing it keeps the builder and the text field readable after
        // setVisible(true) returns in the caller.
        if (checkRange()) {
            dlgStatus = JOptionPane.OK_OPTION;
            this.setVisible(false);
        } else {
            // On failure the dialog stays open with its status unchanged. The message shows the
            // configured bounds; with the default fields it reads "Value out of range (-100000,
            // 1000000)."
            JOptionPane.showMessageDialog(this,
                    "Value out of range (" + min + ", " + max + ").",
                    "Out of Range",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    private void jButtonCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonCancelActionPerformed
        // Setting the status here means Cancel reports CANCEL_OPTION even if an earlier OK on the
        // same dialog had set OK_OPTION.
        dlgStatus = JOptionPane.CANCEL_OPTION;
        this.setVisible(false);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        /*
         * Create and display the dialog
         */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Demo run: a DOUBLE builder selects the decimal keypad, and a fresh frame serves
                // as the owner window.
                TSNumberEntryDialog dialog = new TSNumberEntryDialog(new javax.swing.JFrame(), 
                    "DOUBLE",
                    new NumberBuilder(NumberBuilderMode.DOUBLE));
                // Blocks here, inside the event-thread task, until OK or Cancel hides the dialog,
                // because a modal dialog pumps events itself while it is shown.
                dialog.setVisible(true);
                // Both values are read after the dialog is hidden. This works because neither OK
                // nor Cancel disposes the dialog.
                System.out.println("Number: " + dialog.getEditedValue().toString());
                System.out.println("String: " + dialog.getEditedString());
                // Exits explicitly, because the hidden dialog is not disposed and the AWT event
                // thread would otherwise keep running.
                System.exit(0);
            }
        });
    }

    /**
     * @return the dlgStatus
     */
    public int getDialogStatus() {
        // Either JOptionPane.OK_OPTION or JOptionPane.CANCEL_OPTION, so compare against those
        // constants.
        return dlgStatus;
    }

    public Number getEditedValue() {
        // Returns whatever the builder produces now, whether or not OK was pressed, so callers
        // check getDialogStatus first.
        return aNmbrBldr.getNewNumber();
    }

    public String getEditedString() {
        // Reads the displayed text rather than the builder. The result is the last edit string
        // received through propertyChange, or "0" if none has arrived.
        String editString = jTextFieldNumericValue.getText();
        // Drops one trailing decimal point: "12." becomes "12", while "12.5" stays as it is. This
        // expects non-empty text; the field starts as "0".
        if(editString.charAt(editString.length() - 1) == '.') {
            editString = editString.substring(0, editString.length() - 1);
        }
        return editString;
    }

    /**
     * The range check is off by default. setCheckrange(true) turns it on for the next OK press.
     */
    private boolean checkrange = false;
    /**
     * Inclusive integer bounds. checkRange uses them, and the OK error message shows them.
     */
    private int min = -100000;
    private int max = 1000000;

    private boolean checkRange() {
        if (!checkrange)
           return true;
        // Bounds where min is not below max, for example min 5 and max 5, count as no range and
        // accept any value.
        if (min >= max)
            return true;
        // For a Double value, intValue truncates toward zero, so the fraction is ignored. With the
        // defaults, 1000000.9 becomes 1000000 and passes max, and -100000.9 becomes -100000 and
        // passes min.
        int val = aNmbrBldr.getNewNumber().intValue();
        // Both ends are inclusive, so min and max themselves pass.
        if ((val < min) || (val > max ))
            return false;
        else
            return true;
    }

    /**
     * @return the checkrange
     */
    public boolean isCheckrange() {
        return checkrange;
    }

    /**
     * @param checkrange the checkrange to set
     */
    public void setCheckrange(boolean checkrange) {
        // Takes effect at the next OK press. It does not recheck the current value.
        this.checkrange = checkrange;
    }

    /**
     * @return the max
     */
    public int getMax() {
        return max;
    }

    /**
     * @param max the max to set
     */
    public void setMax(int max) {
        // setMax and setMin are not checked against each other. If min ends up at or above max,
        // checkRange treats the range as unset.
        this.max = max;
    }

    /**
     * @return the min
     */
    public int getMin() {
        return min;
    }

    /**
     * @param min the min to set
     */
    public void setMin(int min) {
        // Changing min also changes the lower bound printed in the out-of-range message.
        this.min = min;
    }

    @Override
    public void propertyChange(PropertyChangeEvent pce) {
        // Events from any other source, or for any other property, are ignored, so only the
        // builder's edit string updates the display.
        if(pce.getSource() == aNmbrBldr && NumberBuilder.EDITSTRING_PROPERTY.equals(pce.getPropertyName())) {
            // Copies the builder's current edit string rather than the event's new value, so the
            // display matches what getEditString returns at that moment.
            jTextFieldNumericValue.setText(aNmbrBldr.getEditString());
        }
    }

    /**
     * Inner Class Handles Key Events of button
     */
    private class NumberKeyListener implements KeyListener {

        /**
         * Registers itself on the ten decimal digit buttons in its constructor, so creating it is
         * enough to route typed keys while one of those buttons has keyboard focus. The other
         * buttons get no key listener.
         */
        public NumberKeyListener() {
            jButton0.addKeyListener(this);
            jButton1.addKeyListener(this);
            jButton2.addKeyListener(this);
            jButton3.addKeyListener(this);
            jButton4.addKeyListener(this);
            jButton5.addKeyListener(this);
            jButton6.addKeyListener(this);
            jButton7.addKeyListener(this);
            jButton8.addKeyListener(this);
            jButton9.addKeyListener(this);
        }
        
        @Override
        public void keyTyped(KeyEvent ke) {
            // Works on typed characters, which is why keyPressed and keyReleased are empty. A
            // character with no case here is ignored.
            char kt = ke.getKeyChar();
            switch(kt) {
                case '0': case KeyEvent.VK_NUMPAD0:
                    aNmbrBldr.append0();
                    break;
                case '1': case KeyEvent.VK_NUMPAD1:
                    aNmbrBldr.append1();
                    break;
                case '2': case KeyEvent.VK_NUMPAD2:
                    aNmbrBldr.append2();
                    break;
                case '3': case KeyEvent.VK_NUMPAD3:
                    aNmbrBldr.append3();
                    break;
                case '4': case KeyEvent.VK_NUMPAD4:
                    aNmbrBldr.append4();
                    break;
                case '5': case KeyEvent.VK_NUMPAD5:
                    aNmbrBldr.append5();
                    break;
                case '6': case KeyEvent.VK_NUMPAD6:
                    aNmbrBldr.append6();
                    break;
                case '7': case KeyEvent.VK_NUMPAD7:
                    aNmbrBldr.append7();
                    break;
                case '8': case KeyEvent.VK_NUMPAD8:
                    aNmbrBldr.append8();
                    break;
                case '9': case KeyEvent.VK_NUMPAD9:
                    aNmbrBldr.append9();
                    break;
                // Backspace and Delete arrive in key-typed events as the characters '\b' and DEL,
                // which equal these constants' values.
                case KeyEvent.VK_BACK_SPACE:
                    aNmbrBldr.backspace();
                    break;
                case KeyEvent.VK_DELETE:
                    aNmbrBldr.clear();
                    break;
                // Typing n adds the decimal point. No key is mapped to the sign toggle.
                case 'n':
                    aNmbrBldr.appendDecimal();
                    break;
            }
        }

        /**
         * Empty, because only keyTyped is used; the KeyListener interface requires this method.
         */
        @Override
        public void keyPressed(KeyEvent ke) {

        }

        @Override
        public void keyReleased(KeyEvent ke) {

        }
        
    }

    /**
     * Inner Class Handles Key Events of button
     */
    private class HexNumberKeyListener implements KeyListener {

        /**
         * Registers itself on the decimal digit buttons jButton0 to jButton9 and on the six hex
         * letter buttons in its constructor.
         */
        public HexNumberKeyListener() {
            jButton0.addKeyListener(this);
            jButton1.addKeyListener(this);
            jButton2.addKeyListener(this);
            jButton3.addKeyListener(this);
            jButton4.addKeyListener(this);
            jButton5.addKeyListener(this);
            jButton6.addKeyListener(this);
            jButton7.addKeyListener(this);
            jButton8.addKeyListener(this);
            jButton9.addKeyListener(this);
            jButtonHexA.addKeyListener(this);
            jButtonHexB.addKeyListener(this);
            jButtonHexC.addKeyListener(this);
            jButtonHexD.addKeyListener(this);
            jButtonHexE.addKeyListener(this);
            jButtonHexF.addKeyListener(this);
        }
        
        @Override
        public void keyTyped(KeyEvent ke) {
            // Control characters such as backspace and delete pass through toUpperCase unchanged,
            // so they still reach their cases below.
            char kt = Character.toUpperCase(ke.getKeyChar());
            switch(kt) {
                case '0': case KeyEvent.VK_NUMPAD0:
                    aNmbrBldr.append0();
                    break;
                case '1': case KeyEvent.VK_NUMPAD1:
                    aNmbrBldr.append1();
                    break;
                case '2': case KeyEvent.VK_NUMPAD2:
                    aNmbrBldr.append2();
                    break;
                case '3': case KeyEvent.VK_NUMPAD3:
                    aNmbrBldr.append3();
                    break;
                case '4': case KeyEvent.VK_NUMPAD4:
                    aNmbrBldr.append4();
                    break;
                case '5': case KeyEvent.VK_NUMPAD5:
                    aNmbrBldr.append5();
                    break;
                case '6': case KeyEvent.VK_NUMPAD6:
                    aNmbrBldr.append6();
                    break;
                case '7': case KeyEvent.VK_NUMPAD7:
                    aNmbrBldr.append7();
                    break;
                case '8': case KeyEvent.VK_NUMPAD8:
                    aNmbrBldr.append8();
                    break;
                case '9': case KeyEvent.VK_NUMPAD9:
                    aNmbrBldr.append9();
                    break;
                // The typed character is upper-cased first, so a to f match these cases too.
                case 'A':
                    aNmbrBldr.appendA();
                    break;
                case 'B':
                    aNmbrBldr.appendB();
                    break;
                case 'C':
                    aNmbrBldr.appendC();
                    break;
                case 'D':
                    aNmbrBldr.appendD();
                    break;
                case 'E':
                    aNmbrBldr.appendE();
                    break;
                case 'F':
                    aNmbrBldr.appendF();
                    break;
                case KeyEvent.VK_BACK_SPACE:
                    aNmbrBldr.backspace();
                    break;
                // Delete clears the whole value. There is no decimal point or sign key in hex
                // mode.
                case KeyEvent.VK_DELETE:
                    aNmbrBldr.clear();                    
                    break;
            }
        }

        /**
         * Empty, because only keyTyped is used; the KeyListener interface requires this method.
         */
        @Override
        public void keyPressed(KeyEvent ke) {

        }

        @Override
        public void keyReleased(KeyEvent ke) {

        }
        
    }

}
