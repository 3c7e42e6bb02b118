/*
 * Small replacement for the javax.comm API, backed by jSerialComm, written for this project.
 */
package javax.comm;

public class PortInUseException extends Exception {

	public PortInUseException(String message) {
		super(message);
	}
}
