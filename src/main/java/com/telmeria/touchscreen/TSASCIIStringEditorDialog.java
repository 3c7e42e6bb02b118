package com.telmeria.touchscreen;

import java.awt.Window;

/**
 * Touch-screen string editor with a modality flag; the keypad, length limits, status and result
 * all come from {@link TSASCIIStringEditorSmallDialog}.
 */
public class TSASCIIStringEditorDialog extends TSASCIIStringEditorSmallDialog {

	/**
	 * @param parent the owner, centred on
	 * @param modal  true blocks setVisible(true) until OK or Cancel
	 * @param title  dialog title
	 * @param s      starting text, returned unchanged unless OK is pressed
	 */
	public TSASCIIStringEditorDialog(Window parent, boolean modal, String title, String s) {
		super(parent, title, s);
		// Modality set on a visible dialog only takes effect when it is next shown. The flag
		// therefore works as intended only if the dialog is shown after construction.
		setModal(modal);
	}
}
