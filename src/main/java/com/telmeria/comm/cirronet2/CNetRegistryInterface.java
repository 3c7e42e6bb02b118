/*
 * Indexed read access to registry channels plus listener registration, implemented by registry and
 * device.
 */
package com.telmeria.comm.cirronet2;

public interface CNetRegistryInterface {

	public int getSize();
	public RegistryChannel getElementAt(int index) throws IndexOutOfBoundsException;
	public void addCNetRegistryListener(CNetRegistryListener l);
	public void removeCNetRegistryListener(CNetRegistryListener l);
}
