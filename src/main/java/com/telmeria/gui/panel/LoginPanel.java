/*
 * Login form with a username text field, a password field and a button, laid out in a three-row
 * GridBagLayout with labels read from a resource bundle. The username is exposed as the bound
 * property userIn, which a read-write beans binding set up in initComponents keeps in sync with
 * the text field. The password is read straight from its field on demand. The button does nothing
 * until setLoginAction supplies an Action, which can then read getUserIn and getPassIn.
 */
package com.telmeria.gui.panel;

import javax.swing.Action;

public class LoginPanel extends javax.swing.JPanel {

    public LoginPanel() {
        initComponents();
    }
    /**
     * Bound to the username text field in both directions: typing updates this field, and
     * setUserIn changes the text shown.
     */
    protected String userIn;
    public static final String PROP_USERIN = "userIn";

    public char[] getPassIn() {

        // Returns the password as a char array rather than a String; the field hands back a new
        // array on each call, which the caller can clear after use.
        return jPasswordField1.getPassword();

    }

    /**
     * Get the value of userIn
     *
     * @return the value of userIn
     */
    public String getUserIn() {
        return userIn;
    }

    /**
     * Set the value of userIn
     *
     * @param userIn new value of userIn
     */
    public void setUserIn(String userIn) {
        String oldUserIn = this.userIn;
        this.userIn = userIn;
        // The property change event is what lets the beans binding push a value set here into the
        // text field.
        firePropertyChange(PROP_USERIN, oldUserIn, userIn);
    }

    public void setLoginAction(Action loginAction) {
        // The button takes its text, icon and enabled state from the Action, so it shows no label
        // until this is called.
        loginButton.setAction(loginAction);
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        // The group is created first so bindings can be added to it; none of them take effect
        // until bind() runs at the end.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jPasswordField1 = new javax.swing.JPasswordField();
        loginButton = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages"); // NOI18N
        jLabel1.setText(bundle.getString("label.username")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        add(jLabel1, gridBagConstraints);

        jTextField1.setColumns(12);

        // READ_WRITE copies the text field's text into userIn as the user types, and copies userIn
        // back into the field when the property changes.
        org.jdesktop.beansbinding.AutoBinding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${userIn}"), jTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // No gridx or gridy is set, so relative placement puts the field beside the username label
        // in row 0.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints1.insets = new java.awt.Insets(2, 2, 2, 2);
        add(jTextField1, gridBagConstraints1);

        jLabel2.setText(bundle.getString("label.password")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        add(jLabel2, gridBagConstraints);

        jPasswordField1.setColumns(12);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        add(jPasswordField1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // Spanning both columns centres the button under the label column and the field column.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        add(loginButton, gridBagConstraints);

        // Activates every binding in the group; from here on, userIn and the text field stay in
        // sync.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPasswordField jPasswordField1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JButton loginButton;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
