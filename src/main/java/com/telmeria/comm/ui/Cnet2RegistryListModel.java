/*
 * Exposes the registry of a CirronetBaseDevice as a Swing list model. Size and elements are read
 * live from the attached device, never copied. A private listener on the device turns every
 * registry callback into a whole-list contents-changed event. That event is raised on the Swing
 * event thread, either directly or through an EDTUpdate queued with invokeLater. One device is
 * attached at a time.
 */
package com.telmeria.comm.ui;

import com.telmeria.comm.cirronet2.CNetRegistryListener;
import com.telmeria.comm.cirronet2.CirronetBaseDevice;
import com.telmeria.comm.cirronet2.model.CNetSerialNumber;

import javax.swing.AbstractListModel;
import javax.swing.SwingUtilities;

public class Cnet2RegistryListModel extends AbstractListModel {
	
	private CirronetBaseDevice base;
	private BaseListener baseListener = new BaseListener();
	/**
	 * Null is ignored, so clearBase is the way to detach. Re-attaching the current device returns
	 * early instead of registering the listener twice. A different device first detaches the old
	 * one, which fires or queues its own refresh.
	 */
	public void setBase(CirronetBaseDevice base) {
		if(base==null) {
			return;
		}
		if(this.base != null) {
			if (this.base == base) {
				return;
			}
			clearBase();
		}
		this.base = base;
		this.base.addCNetRegistryListener(baseListener);
		if(SwingUtilities.isEventDispatchThread()) {
			updateAll();
		} else {
			SwingUtilities.invokeLater(new EDTUpdate());
		}
	}
	public void clearBase() {
		if(base==null) {
			return;
		}
		base.removeCNetRegistryListener(baseListener);
		base = null;
		if(SwingUtilities.isEventDispatchThread()) {
			updateAll();
		} else {
			SwingUtilities.invokeLater(new EDTUpdate());
		}
	}
	@Override
	public int getSize() {
		if(base==null) {
			return 0;
		}
		return base.getSize();
	}
	@Override
	public Object getElementAt(int index) {
		if(base==null)
		{
			return null;
		}
		return base.getElementAt(index);
	}
	/**
	 * With no device this reports the range 0 to 0; otherwise it reports 0 to the device's current
	 * size.
	 */
	private void updateAll() {
		if(base==null) {
			fireContentsChanged(this, 0, 0);
		} else {
			fireContentsChanged(this, 0, base.getSize());
		}
	}
	/**
	 * Every callback ignores its arguments, and its base parameter shadows the field, so the
	 * refresh always uses the model's current device.
	 */
	private class BaseListener implements CNetRegistryListener {

		@Override
		public void registryAdd(CirronetBaseDevice base, CNetSerialNumber cnet) {
			if(SwingUtilities.isEventDispatchThread()) {
				updateAll();
			} else {
				SwingUtilities.invokeLater(new EDTUpdate());
			}
		}

		@Override
		public void propertyChange(CirronetBaseDevice base, int index) {
			if(SwingUtilities.isEventDispatchThread()) {
				updateAll();
			} else {
				SwingUtilities.invokeLater(new EDTUpdate());
			}
		}

		@Override
		public void registryChange(CirronetBaseDevice base) {
			if(SwingUtilities.isEventDispatchThread()) {
				updateAll();
			} else {
				SwingUtilities.invokeLater(new EDTUpdate());
			}
		}		
	}
	/**
	 * Reads base when it runs, not when it was queued, so a refresh queued before clearBase
	 * reports the detached, empty list.
	 */
	private class EDTUpdate implements Runnable {
		@Override
		public void run() {
			updateAll();
		}		
	}
}
