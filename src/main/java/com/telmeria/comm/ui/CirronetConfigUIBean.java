/*
 * Extends the radio configuration model into an observable JavaBean. Each setter stores its value
 * in the inherited field and then notifies registered PropertyChangeListeners, so bound views
 * refresh when a configuration is edited or loaded. setCirronetConfig copies a whole configuration
 * through these setters, emitting one event for each property that changes. Access mode and
 * alternate frequency also keep a display string produced by CNetConfigFormatter, published as a
 * second event right after the raw one. Events are delivered synchronously on the thread that
 * calls the setter, and nothing here switches to the Swing event thread.
 */
package com.telmeria.comm.ui;

import com.telmeria.comm.cirronet2.model.AccessModeEnum;
import com.telmeria.comm.cirronet2.model.AltFrequencyEnum;
import com.telmeria.comm.cirronet2.model.CNetSerialNumber;
import com.telmeria.comm.cirronet2.model.CirronetConfig;
import com.telmeria.comm.cirronet2.model.DataRateDiviserEnum;
import com.telmeria.comm.cirronet2.model.EscapeSequenceModeEnum;
import com.telmeria.comm.cirronet2.model.ProtocolMode;
import com.telmeria.comm.cirronet2.model.SerialModeEnum;
import com.telmeria.comm.cirronet2.model.TransceiverModeEnum;
import com.telmeria.comm.cirronet2.model.TransmitPowerEnum;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class CirronetConfigUIBean extends CirronetConfig {
	/**
	 * Created with this bean as the event source. PropertyChangeSupport skips an event when the
	 * old and new values are equal and non-null, so setting a value to what it already is notifies
	 * nobody.
	 */
	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	/**
	 * Display text for accessmode. It stays null until setAccessmode first runs, and afterwards is
	 * never null, because the formatter returns "" for null.
	 */
	private String fmtaccessmode;

	/**
	 * Copies each listed property through this class's overriding setters, one after another.
	 * config must not be null, or the first getter call throws. Each setter fires separately, so a
	 * listener can see a partly copied state between events, e.g. the new access mode alongside
	 * the old data rate. A property not listed here is not copied.
	 */
	public void setCirronetConfig(CirronetConfig config)
	{
		setAccessmode(config.getAccessmode());
		setAlternatefrequency(config.getAlternatefrequency());
		setBanner(config.getBanner());
		setBannerdisplay(config.isBannerdisplay());
		setBaseslotsize(config.getBaseslotsize());
		setDatarate(config.getDatarate());
		setDatatransmitdelay(config.getDatatransmitdelay());
		setDcdmodeenable(config.isDcdmodeenable());
		setEscapesequencemode(config.getEscapesequencemode());
		setGlobalnetworkmode(config.isGlobalnetworkmode());
		setHopduration(config.getHopduration());
		setLockoutkey(config.getLockoutkey());
		setMaximumdatalength(config.getMaximumdatalength());
		setMaximumnumberremotes(config.getMaximumnumberremotes());
		setMinimumdatalength(config.getMinimumdatalength());
		setNetworknumber(config.getNetworknumber());
		setPacketattemptslimit(config.getPacketattemptslimit());
		setProtocolmode(config.getProtocolmode());
		setRepeaternetworknumber(config.getRepeaternetworknumber());
		setRerangingperiod(config.getRerangingperiod());
		setRtspinenable(config.isRtspinenable());
		setSerialmode(config.getSerialmode());
		setSerialnumber(config.getSerialnumber());
		setSleeppinenable(config.isSleeppinenable());
		setTransceivermode(config.getTransceivermode());
		setTransmitpower(config.getTransmitpower());

	}
	public String getFmtaccessmode() {
		return fmtaccessmode;
	}
	/**
	 * Both old values are captured before assignment so each event reports the true previous
	 * value. The raw event fires before the formatted one: switching from CSMA_POLLING to
	 * TDMA_OVERRIDE fires accessmode, then fmtaccessmode going from "CSMA polling" to "TDMA
	 * override".
	 */
	@Override
	public void setAccessmode(AccessModeEnum accessmode) {
		AccessModeEnum oldAccessmode = this.accessmode;
		String oldFmtaccessmode = this.fmtaccessmode;
		this.accessmode = accessmode;
		fmtaccessmode = CNetConfigFormatter.format(accessmode);
		propertyChangeSupport.firePropertyChange("accessmode", oldAccessmode, this.accessmode);
		propertyChangeSupport.firePropertyChange(PROP_FMTACCESSMODE, oldFmtaccessmode, this.fmtaccessmode);
	}
	/**
	 * Event name for the derived access-mode text. The raw properties are fired under literal
	 * strings, which must be edited by hand if a property is renamed.
	 */
	public static final String PROP_FMTACCESSMODE = "fmtaccessmode";
	
	/**
	 * Display text for alternatefrequency, null until its setter first runs.
	 */
	private String fmtalternatefrequency;
	public String getFmtalternatefrequency() {
		return fmtalternatefrequency;
	}
	/**
	 * Uses the same two-event pattern as setAccessmode, e.g. FCC publishes the raw constant, then
	 * the FCC/ETSI label.
	 */
	@Override
	public void setAlternatefrequency(AltFrequencyEnum alternatefrequency) {
		AltFrequencyEnum oldAlternatefrequency = this.alternatefrequency;
		String oldFmtalternatefrequency = this.fmtalternatefrequency;
		this.alternatefrequency = alternatefrequency;
		fmtalternatefrequency = CNetConfigFormatter.format(alternatefrequency);
		propertyChangeSupport.firePropertyChange("alternatefrequency", oldAlternatefrequency, this.alternatefrequency);
		propertyChangeSupport.firePropertyChange(PROP_FMTALTERNATEFREQUENCY, oldFmtalternatefrequency, this.fmtalternatefrequency);
	}
	public static final String PROP_FMTALTERNATEFREQUENCY = "fmtalternatefrequency";
	
	/**
	 * From here on, each setter writes the inherited field directly and fires one event under the
	 * property's name.
	 */
	@Override
	public void setBanner(String value) {
		String oldBanner = this.banner;
		this.banner = value;
		propertyChangeSupport.firePropertyChange("banner", oldBanner, this.banner);
	}
	@Override
	public void setBannerdisplay(boolean value) {
		boolean oldBannerdisplay = this.bannerdisplay;
		this.bannerdisplay = value;
		propertyChangeSupport.firePropertyChange("bannerdisplay", oldBannerdisplay, this.bannerdisplay);
	}
	/**
	 * Primitive values are boxed for the event, so setting baseslotsize from 5 to 5 compares two
	 * equal Integers and fires nothing.
	 */
	@Override
	public void setBaseslotsize(int value) {
		int oldBaseslotsize = this.baseslotsize;
		this.baseslotsize = value;
		propertyChangeSupport.firePropertyChange("baseslotsize", oldBaseslotsize, this.baseslotsize);		
	}
	/**
	 * No formatted companion is kept for the data rate; a view that wants "9600"-style text must
	 * call CNetConfigFormatter itself.
	 */
	@Override
	public void setDatarate(DataRateDiviserEnum value) {
		DataRateDiviserEnum oldDatarate = this.datarate;
		this.datarate = value;
		propertyChangeSupport.firePropertyChange("datarate", oldDatarate, this.datarate);		
	}
	@Override
	public void setDatatransmitdelay(int value) {
		int oldDatatransmitdelay = this.datatransmitdelay;
		this.datatransmitdelay = value;
		propertyChangeSupport.firePropertyChange("datatransmitdelay", oldDatatransmitdelay, this.datatransmitdelay);		
	}
	@Override
	public void setDcdmodeenable(boolean value) {
		boolean oldDcdmodeenable = this.dcdmodeenable;
		this.dcdmodeenable = value;
		propertyChangeSupport.firePropertyChange("dcdmodeenable", oldDcdmodeenable, this.dcdmodeenable);		
	}
	@Override
	public void setEscapesequencemode(EscapeSequenceModeEnum value) {
		EscapeSequenceModeEnum old = this.escapesequencemode;
		this.escapesequencemode = value;
		propertyChangeSupport.firePropertyChange("escapesequencemode", old, this.escapesequencemode);		
	}
	@Override
	public void setGlobalnetworkmode(boolean value) {
		boolean oldGlobalnetworkmode = this.globalnetworkmode;
		this.globalnetworkmode = value;
		propertyChangeSupport.firePropertyChange("globalnetworkmode", oldGlobalnetworkmode, this.globalnetworkmode);		
	}
	@Override
	public void setHopduration(int value) {
		int oldHopduration = this.hopduration;
		this.hopduration = value;
		propertyChangeSupport.firePropertyChange("hopduration", oldHopduration, this.hopduration);		
	}
	@Override
	public void setLockoutkey(int value) {
		int oldLockoutkey = this.lockoutkey;
		this.lockoutkey = value;
		propertyChangeSupport.firePropertyChange("lockoutkey", oldLockoutkey, this.lockoutkey);		
	}
	@Override
	public void setMaximumdatalength(int value) {
		int oldMaximumdatalength = this.maximumdatalength;
		this.maximumdatalength = value;
		propertyChangeSupport.firePropertyChange("maximumdatalength", oldMaximumdatalength, this.maximumdatalength);		
	}
	@Override
	public void setMaximumnumberremotes(int value) {
		int oldMaximumnumberremotes = this.maximumnumberremotes;
		this.maximumnumberremotes = value;
		propertyChangeSupport.firePropertyChange("maximumnumberremotes", oldMaximumnumberremotes, this.maximumnumberremotes);		
	}
	@Override
	public void setMinimumdatalength(int value) {
		int oldMinimumdatalength = this.minimumdatalength;
		this.minimumdatalength = value;
		propertyChangeSupport.firePropertyChange("minimumdatalength", oldMinimumdatalength, this.minimumdatalength);		
	}
	@Override
	public void setNetworknumber(int value) {
		int oldNetworknumber = this.networknumber;
		this.networknumber = value;
		propertyChangeSupport.firePropertyChange("networknumber", oldNetworknumber, this.networknumber);		
	}
	@Override
	public void setPacketattemptslimit(int value) {
		int oldPacketattemptslimit = this.packetattemptslimit;
		this.packetattemptslimit = value;
		propertyChangeSupport.firePropertyChange("packetattemptslimit", oldPacketattemptslimit, this.packetattemptslimit);		
	}
	/**
	 * As with the data rate, no hex display string is derived here, although CNetConfigFormatter
	 * has a ProtocolMode overload.
	 */
	@Override
	public void setProtocolmode(ProtocolMode value) {
		ProtocolMode oldProtocolmode = this.protocolmode;
		this.protocolmode = value;
		propertyChangeSupport.firePropertyChange("protocolmode", oldProtocolmode, this.protocolmode);		
	}
	@Override
	public void setRepeaternetworknumber(int value) {
		int oldRepeaternetworknumber = this.repeaternetworknumber;
		this.repeaternetworknumber = value;
		propertyChangeSupport.firePropertyChange("repeaternetworknumber", oldRepeaternetworknumber, this.repeaternetworknumber);		
	}
	@Override
	public void setRerangingperiod(int value) {
		int oldRerangingperiod = this.rerangingperiod;
		this.rerangingperiod = value;
		propertyChangeSupport.firePropertyChange("rerangingperiod", oldRerangingperiod, this.rerangingperiod);		
	}
	@Override
	public void setRtspinenable(boolean value) {
		boolean oldRtspinenable = this.rtspinenable;
		this.rtspinenable = value;
		propertyChangeSupport.firePropertyChange("rtspinenable", oldRtspinenable, this.rtspinenable);		
	}
	@Override
	public void setSerialmode(SerialModeEnum value) {
		SerialModeEnum oldSerialmode = this.serialmode;
		this.serialmode = value;
		propertyChangeSupport.firePropertyChange("serialmode", oldSerialmode, this.serialmode);		
	}
	/**
	 * Whether an event fires is decided by CNetSerialNumber.equals on the old and new objects.
	 */
	@Override
	public void setSerialnumber(CNetSerialNumber value) {
		CNetSerialNumber oldSerialnumber = this.serialnumber;
		this.serialnumber = value;
		propertyChangeSupport.firePropertyChange("serialnumber", oldSerialnumber, this.serialnumber);		
	}
	@Override
	public void setSleeppinenable(boolean value) {
		boolean oldSleeppinenable = this.sleeppinenable;
		this.sleeppinenable = value;
		propertyChangeSupport.firePropertyChange("sleeppinenable", oldSleeppinenable, this.sleeppinenable);		
	}
	@Override
	public void setTransceivermode(TransceiverModeEnum value) {
		TransceiverModeEnum oldTransceivermode = this.transceivermode;
		this.transceivermode = value;
		propertyChangeSupport.firePropertyChange("transceivermode", oldTransceivermode, this.transceivermode);		
	}
	@Override
	public void setTransmitpower(TransmitPowerEnum value) {
		TransmitPowerEnum oldTransmitpower = this.transmitpower;
		this.transmitpower = value;
		propertyChangeSupport.firePropertyChange("transmitpower", oldTransmitpower, this.transmitpower);		
	}
	
	/**
	 * The listener receives events from every setter above, including the sequence fired by
	 * setCirronetConfig. Adding the same listener twice makes it notified twice.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
	/**
	 * Removes one registration of the listener; a listener that was never added is ignored.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}
}
