/*
 * Builds the small touch text editor on the event dispatch thread with the text S0*. Choosing
 * Numeric in its combo box must show the panel holding the 2 key and hide the panel holding Q.
 * With the caret at 3, the end of S0*, pressing 2 appends the digit, giving S0*2.
 */
package com.telmeria.touchscreen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.telmeria.app.sccmp2.AppFixture;

/**
 * The touch text editor of Edit Math Channel: the pad selector brings its pad to the front.
 */
public class TSASCIIStringEditorSmallDialogTest {

	@Test
	public void numericBringsTheNumericPadToTheFront() throws Exception {
		EventQueue.invokeAndWait(() -> {
			TSASCIIStringEditorSmallDialog d = new TSASCIIStringEditorSmallDialog(null, "Expression", "S0*");
			AbstractButton two = AppFixture.findButton(d, "2");
			AbstractButton q = AppFixture.findButton(d, "Q");
			assertFalse(two.getParent().isVisible());
			AppFixture.find(d, JComboBox.class).setSelectedItem("Numeric");
			assertTrue(two.getParent().isVisible());
			assertFalse(q.getParent().isVisible());
			JTextField text = AppFixture.find(d, JTextField.class);
			text.setCaretPosition(3);
			two.doClick();
			assertEquals("S0*2", text.getText());
			d.dispose();
		});
	}
}
