/*
 * Small replacement for the javax.comm API, backed by jSerialComm, written for this project.
 */
package javax.comm;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class CommPort {

	public abstract InputStream getInputStream();

	public abstract OutputStream getOutputStream();

	public abstract void close();
}
