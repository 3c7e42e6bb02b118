package com.telmeria.appframework.dialog;

import javax.swing.JComponent;

/**
 * An editor hosted by {@link EditorDialog}. The dialog asks for the component first, so an editor
 * may build it lazily there; reset and save are only called after that.
 *
 * @param <T> type of the value being edited
 */
public interface EditorDialogInterface<T> {

	/**
	 * @return the component placed in the centre of the dialog
	 */
	public JComponent getEditorComponent();

	/**
	 * @return the dialog title
	 */
	public String getEditorTitle();

	/**
	 * Build the edited value from the user input. Called on OK once validation has passed.
	 */
	public void saveUserInput();

	/**
	 * @return true if the dialog should offer a Reset button
	 */
	public boolean supportsReset();

	/**
	 * Put the original value back into the editor component.
	 */
	public void resetUserInput();

	/**
	 * @return an error message to show, or null if the input is valid
	 */
	public String validateUserInput();

	/**
	 * @return the value built by {@link #saveUserInput()}, null before it ran
	 */
	public T getEditedValue();
}
