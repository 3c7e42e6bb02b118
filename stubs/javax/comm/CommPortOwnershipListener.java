/*
 * Small replacement for the javax.comm API, backed by jSerialComm, written for this project.
 */
package javax.comm;

import java.util.EventListener;

public interface CommPortOwnershipListener extends EventListener {
	public static final int PORT_OWNED = 1;
	public static final int PORT_UNOWNED = 2;
	public static final int PORT_OWNERSHIP_REQUESTED = 3;

	void ownershipChange(int type);
}
