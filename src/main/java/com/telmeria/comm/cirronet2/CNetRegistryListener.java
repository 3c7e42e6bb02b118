/*
 * Callbacks for a base device's registry: channel added, channel changed at an index, or driver
 * state changed.
 */
package com.telmeria.comm.cirronet2;

import com.telmeria.comm.cirronet2.model.CNetSerialNumber;

public interface CNetRegistryListener {
	
	public void registryAdd(CirronetBaseDevice base, CNetSerialNumber toadd);
	public void propertyChange(CirronetBaseDevice base, int index);
	public void registryChange(CirronetBaseDevice base);

}
