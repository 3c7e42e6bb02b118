package com.telmeria.gui.dialog;

import javax.swing.JFrame;

/**
 * Password dialog; after it closes, callers read getStatus and getPasswordAccepted.
 */
public class jDialog_PasswordPrompt extends jDialog_OKCancel {

	// status values: 0 = OK, 2 = cancelled
	private int status = 2;
	/**
	 * Stays false until ok() finds a match; cancel resets it.
	 */
	private boolean pass_ok = false;
	private char[] pass;
	private char[] defpass;
	/**
	 * Set only when a non-blank default password is given, which enables the second comparison.
	 */
	private boolean check_default = false;

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton jButton_Cancel;
	private javax.swing.JButton jButton_OK;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel_PasswordRequired;
	private javax.swing.JPanel jPanel_Password;
	private javax.swing.JPanel jPanel_Header;
	private javax.swing.JPanel jPanel_Interface;
	private javax.swing.JPasswordField jPasswordField_UserValue;
	// End of variables declaration//GEN-END:variables

	/**
	 * Creates new jDialog_PasswordPrompt
	 *
	 * @param parent             the parent of the jDialog_PasswordPrompt
	 * @param modal              modal flag, true=modal, false=not modal
	 * @param password           the system's password for this transaction
	 * @param defaultPassword    any known default password (i.e. not subject to change)
	 */
	public jDialog_PasswordPrompt(java.awt.Frame parent, boolean modal, String password, String defaultPassword) {
		super(parent, modal);
		initComponents();

		// A null password or defaultPassword throws here.
		this.pass = password.toCharArray();
		// A blank or whitespace-only default disables the default check, so it can never be used
		// as a password.
		if (!defaultPassword.trim().equals("")) {
			this.defpass = defaultPassword.toCharArray();
			this.check_default = true;
		}

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		jPanel_Header = new javax.swing.JPanel();
		jLabel1 = new javax.swing.JLabel();
		jLabel2 = new javax.swing.JLabel();
		jPanel_Password = new javax.swing.JPanel();
		jLabel_PasswordRequired = new javax.swing.JLabel();
		jPasswordField_UserValue = new javax.swing.JPasswordField();
		jPanel_Interface = new javax.swing.JPanel();
		jButton_OK = new javax.swing.JButton();
		jButton_Cancel = new javax.swing.JButton();

		setTitle("Password Required");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		jPanel_Header.setLayout(new java.awt.GridLayout(2, 1));

		jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel1.setText(" Please enter the required password to continue ");
		jPanel_Header.add(jLabel1);

		jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel2.setText("(case sensitive)");
		jPanel_Header.add(jLabel2);

		getContentPane().add(jPanel_Header, java.awt.BorderLayout.NORTH);

		jLabel_PasswordRequired.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/images/key.gif")));
		jPanel_Password.add(jLabel_PasswordRequired);

		jPasswordField_UserValue.setColumns(12);
		jPasswordField_UserValue.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				jPasswordField_UserValueFocusGained(evt);
			}
		});

		jPanel_Password.add(jPasswordField_UserValue);

		getContentPane().add(jPanel_Password, java.awt.BorderLayout.CENTER);

		jButton_OK.setText("OK");
		jButton_OK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton_OKActionPerformed(evt);
			}
		});

		jPanel_Interface.add(jButton_OK);

		jButton_Cancel.setText("Cancel");
		jButton_Cancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton_CancelActionPerformed(evt);
			}
		});

		jPanel_Interface.add(jButton_Cancel);

		getContentPane().add(jPanel_Interface, java.awt.BorderLayout.SOUTH);

		pack();
	}//GEN-END:initComponents

	private void jPasswordField_UserValueFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jPasswordField_UserValueFocusGained
		// select all the text in the text field
		jPasswordField_UserValue.selectAll();
	}//GEN-LAST:event_jPasswordField_UserValueFocusGained

	private void jButton_OKActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_OKActionPerformed
		ok();
	}//GEN-LAST:event_jButton_OKActionPerformed

	private void jButton_CancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_CancelActionPerformed
		cancel();
	}//GEN-LAST:event_jButton_CancelActionPerformed

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {

		jDialog_PasswordPrompt dia = new jDialog_PasswordPrompt(new JFrame(), true, "<password>", "<default-password>");
		dia.setLocationRelativeTo(null);
		dia.setVisible(true);
		// Status 0 only means OK was pressed; pass_ok tells whether the password matched.
		if (dia.getStatus() == 0) {
			if (dia.pass_ok) System.out.println("Password OK");
			else System.out.println("Password Invalid");
		} else {
			System.out.println("Cancelled");
		}
		System.exit(0);
	}

	/**
	 * Compares the provided password to the correct password.
	 *
	 * @param userpass    the password as provided by the user
	 * @param correctpass the correct password
	 * @return true if it is the correct password, false otherwise
	 */
	private boolean isPasswordCorrect(char[] userpass, char[] correctpass) {
		// Every character is compared even after a mismatch, so equal-length inputs take the same
		// time to check.
		boolean isCorrect = true;
		if (userpass.length != correctpass.length) {
			// Passwords of different length can never match
			//
			isCorrect = false;
		} else {
			// A password length matches a correct password
			// so check each character
			//
			for (int i = 0; i < userpass.length; i++) {
				if (userpass[i] != correctpass[i]) isCorrect = false;
			}
		}
		return isCorrect;
	}

	//
	//Overridden jDialog_OKCancel methods
	//

	/**
	 * Status accessor. Possible values are 0 (OK) and 2 (cancelled).
	 *
	 * @return 0 if user hit OK, 2 otherwise
	 */
	public int getStatus() {
		return this.status;
	}

	/**
	 * Gets if a password was entered and accepted.
	 *
	 * @return true if the entered password was accepted, false if the dialog was cancelled or the password was wrong
	 */
	public boolean getPasswordAccepted() {
		return pass_ok;
	}

	/**
	 * Sets status and ignores all other steps in an "ok" when dialog should just be closed.
	 */
	@Override
	public void cancel() {
		status = 2;
		pass_ok = false;
		setVisible(false);
	}

	/**
	 * Sets status and goes through "ok" procedure.
	 */
	@Override
	public void ok() {

		// OK is reported even when the password is wrong; callers must check getPasswordAccepted.
		status = 0;

		char[] userpass = jPasswordField_UserValue.getPassword();
		if (isPasswordCorrect(userpass, pass)) {
			pass_ok = true;
		} else if (check_default && isPasswordCorrect(userpass, defpass)) {
			pass_ok = true;
		} else {
			pass_ok = false;
		}

		// For security, be sure to erase
		// the password in memory
		//
		for (int i = 0; i < userpass.length; i++) {
			// Clears the char array returned by the field after comparing; the stored pass and
			// defpass arrays are not cleared.
			userpass[i] = 0;
		}

		// Leave quietly
		//
		setVisible(false);
	}

}
