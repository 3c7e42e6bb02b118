/*
 * Exposes the device controller's four polling switches (ADC count, total, temperature, voltage)
 * as bound bean properties and saves each change to Java preferences. The controller holds the
 * live values: each getter reads it, and each setter writes it, calls EDTPropertyChange with the
 * prior and new values, then stores the new value under its device.poll key. setDeviceController
 * and setPreferences must both be called before restorePreferences or any setter, since every
 * setter uses both.
 */
package com.telmeria.app.sccmp2;

import com.telmeria.appframework.AbstractPropertyChangeBean;
import com.telmeria.appframework.PreferencesPersistenceBeanIfc;
import com.telmeria.scale.model.scalecore.device.DeviceController;

import java.util.prefs.Preferences;

public class DCPreferencesModel extends AbstractPropertyChangeBean implements PreferencesPersistenceBeanIfc {

	private DeviceController deviceController;
	
	private Preferences preferences;
	
	public void setDeviceController(DeviceController dc) {
		deviceController = dc;
	}
	
	@Override		
	public void setPreferences(Preferences p) {
		this.preferences = p;
	}
	
	/**
	 * Restore the DC poll preferences, defaulting each to enabled.
	 */
	@Override
	public void restorePreferences() {
		// Restoring goes through the setters, so each loaded value is also pushed to the
		// controller, announced to listeners and written back to the same key.
		setPollADCCountActive(preferences.getBoolean("device.poll.adc", true));
		setPollTotal(preferences.getBoolean("device.poll.total", true));
		setPollTemperature(preferences.getBoolean("device.poll.temperature", true));
		setPollVoltage(preferences.getBoolean("device.poll.voltage", true));
	}
		
	
	public void setPollVoltage(boolean t) {
		// The old value is read before the controller changes, so the event reports the real
		// transition, for example true to false.
		boolean orig = deviceController.isPollVoltage();
		deviceController.setPollVoltage(t);

		EDTPropertyChange("pollVoltage", orig,t);
		preferences.putBoolean("device.poll.voltage", t);	
	}
		
	public void setPollTotal(boolean t) {
		boolean orig = deviceController.isPollTotal();
		deviceController.setPollTotal(t);
		EDTPropertyChange("pollTotal", orig, t);
		preferences.putBoolean("device.poll.total", t);
	}
		
	public void setPollTemperature(boolean t) {
		boolean orig = deviceController.isPollTemperature();
		deviceController.setPollTemperature(t);
		EDTPropertyChange("pollTemperature",orig,t);
		preferences.putBoolean("device.poll.temperature", t);	

	}
	
	public void setPollADCCountActive(boolean t) {
		boolean orig = deviceController.isPollADCCountActive();
		deviceController.setPollADCCountActive(t);
		EDTPropertyChange("pollADCCountActive", orig, t);
		preferences.putBoolean("device.poll.adc", t);
	}
	
	
	public boolean isPollVoltage(){
		return deviceController.isPollVoltage();
	}
		
	public boolean isPollTotal() {
		return deviceController.isPollTotal();
	}
		
	public boolean isPollTemperature() {
		return deviceController.isPollTemperature();
	}
	
	public boolean isPollADCCountActive() {
		return deviceController.isPollADCCountActive();
	}
}
