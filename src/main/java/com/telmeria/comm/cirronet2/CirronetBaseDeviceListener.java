/*
 * Callbacks when a base device's driver is attached or cleared, or its state changes.
 */
package com.telmeria.comm.cirronet2;

import com.telmeria.comm.CommDriverState;

public interface CirronetBaseDeviceListener {
	
	public void commInterfaceChange(CirronetBaseDevice base, boolean isset);
	public void commDriverStateChange(CirronetBaseDevice base, CommDriverState oldstate, CommDriverState newstate);
	
}
