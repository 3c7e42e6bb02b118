/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package com.telmeria.appframework.wizard;

public class WizardPanelNotFoundException extends RuntimeException {

}
