/*
 * Small replacement for the javax.comm API, backed by jSerialComm, written for this project.
 */
package javax.comm;

public class NoSuchPortException extends Exception {

	public NoSuchPortException(String message) {
		super(message);
	}
}
