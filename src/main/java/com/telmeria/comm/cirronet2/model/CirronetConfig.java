/*
 * Holds one radio's full configuration as a set of mutable fields, seeded with defaults by the
 * constructor and read or replaced through plain getters and setters. No setter checks range or
 * null, so values are stored exactly as given, with the int fields in the units noted beside them.
 * equals and hashCode both cover every field, so two configurations match only when all settings
 * agree. Because hashCode follows the mutable fields, a config changed after being placed in a
 * hash-based collection will no longer be found there.
 */
package com.telmeria.comm.cirronet2.model;

public class CirronetConfig
{
	protected DataRateDiviserEnum datarate;
	protected ProtocolMode protocolmode;
	protected SerialModeEnum serialmode;
	protected AccessModeEnum accessmode;
	protected TransceiverModeEnum transceivermode;
	protected boolean globalnetworkmode;
	protected int lockoutkey;
	protected int networknumber;
	protected int repeaternetworknumber;
	protected TransmitPowerEnum transmitpower;
	protected int rerangingperiod; // units of 256 frames
	protected boolean dcdmodeenable;
	protected AltFrequencyEnum alternatefrequency;
	protected int hopduration; // number of dwells
	protected int minimumdatalength;
	protected int maximumdatalength;
	protected int maximumnumberremotes;
	protected int packetattemptslimit;
	protected int datatransmitdelay; // milliseconds
	protected int baseslotsize;
	protected boolean bannerdisplay;
	protected EscapeSequenceModeEnum escapesequencemode;
	protected String banner; // reported by device as a null-terminated string of up to 16 characters
	protected CNetSerialNumber serialnumber; // reported by device in the format mm ddd sssss where mm is the month
											 // the transceiver was shipped, ddd is the three-digit day of the
											 // year the transceiver was shipped and sssss is the production
											 // sequence number
	protected boolean rtspinenable; // Enables the flow control using the RTS signal. When set to 1, the
									// Cirronet radio will enable flow control using the RTS signal when the
									// CTS signal of the attached device is not being controlled.
	protected boolean sleeppinenable; // Enable the sleep function using the SLEEP signal. When set to 1 and the
									  // hardware signal is held to 0 V by the external host for 132 ms, the radio
									  // enters the quiescent state and disables the hardware sleep signal.

	public CirronetConfig()
	{
		// Every reference field gets a non-null starting value here, so a fresh config never takes
		// the null branches in equals and hashCode; those branches only matter after a setter
		// stores null.
		datarate = DataRateDiviserEnum.DATARATE_9600;
		// All five flags false gives a ProtocolMode whose mask is 0.
		protocolmode = new ProtocolMode(false, false, false, false, false);
		serialmode = SerialModeEnum.N81;
		accessmode = AccessModeEnum.CSMA_POLLING;
		transceivermode = TransceiverModeEnum.REMOTE;
		globalnetworkmode = false;
		lockoutkey = 0;
		networknumber = 0;
		repeaternetworknumber = 0;
		transmitpower = TransmitPowerEnum.MEDIUM;
		rerangingperiod = 0;
		dcdmodeenable = false;
		alternatefrequency = AltFrequencyEnum.FCC;
		hopduration = 144;
		// Minimum and maximum data length start at 1 and 212; no setter compares the two, so
		// nothing here keeps the minimum at or below the maximum.
		minimumdatalength = 1;
		maximumdatalength = 212;
		maximumnumberremotes = 8;
		packetattemptslimit = 8;
		datatransmitdelay = 0;
		baseslotsize = 8;
		bannerdisplay = true;
		escapesequencemode = EscapeSequenceModeEnum.UNLIMITED;
		banner = "";
		serialnumber = new CNetSerialNumber(0, 0, 0);
		rtspinenable = true;
		sleeppinenable = true;
	}

	public DataRateDiviserEnum getDatarate()
	{
		return datarate;
	}

	/**
	 * Like every setter here, this one stores the value with no range or null check and changes
	 * hashCode, so a config used as a hash key must not be modified while it is stored.
	 */
	public void setDatarate(DataRateDiviserEnum datarate)
	{
		this.datarate = datarate;
	}

	public ProtocolMode getProtocolmode()
	{
		return protocolmode;
	}

	/**
	 * ProtocolMode holds only one final int, so sharing the same instance between configs cannot
	 * change this config's settings later.
	 */
	public void setProtocolmode(ProtocolMode protocolmode)
	{
		this.protocolmode = protocolmode;
	}

	public SerialModeEnum getSerialmode()
	{
		return serialmode;
	}

	public void setSerialmode(SerialModeEnum serialmode)
	{
		this.serialmode = serialmode;
	}

	public AccessModeEnum getAccessmode()
	{
		return accessmode;
	}

	public void setAccessmode(AccessModeEnum accessmode)
	{
		this.accessmode = accessmode;
	}

	public TransceiverModeEnum getTransceivermode()
	{
		return transceivermode;
	}

	public void setTransceivermode(TransceiverModeEnum transceivermode)
	{
		this.transceivermode = transceivermode;
	}

	public boolean isGlobalnetworkmode()
	{
		return globalnetworkmode;
	}

	public void setGlobalnetworkmode(boolean globalnetworkmode)
	{
		this.globalnetworkmode = globalnetworkmode;
	}

	public int getLockoutkey()
	{
		return lockoutkey;
	}

	public void setLockoutkey(int lockoutkey)
	{
		this.lockoutkey = lockoutkey;
	}

	public int getNetworknumber()
	{
		return networknumber;
	}

	public void setNetworknumber(int networknumber)
	{
		this.networknumber = networknumber;
	}

	public int getRepeaternetworknumber()
	{
		return repeaternetworknumber;
	}

	public void setRepeaternetworknumber(int repeaternetworknumber)
	{
		this.repeaternetworknumber = repeaternetworknumber;
	}

	public TransmitPowerEnum getTransmitpower()
	{
		return transmitpower;
	}

	public void setTransmitpower(TransmitPowerEnum transmitpower)
	{
		this.transmitpower = transmitpower;
	}

	public int getRerangingperiod()
	{
		return rerangingperiod;
	}

	public void setRerangingperiod(int rerangingperiod)
	{
		this.rerangingperiod = rerangingperiod;
	}

	public boolean isDcdmodeenable()
	{
		return dcdmodeenable;
	}

	public void setDcdmodeenable(boolean dcdmodeenable)
	{
		this.dcdmodeenable = dcdmodeenable;
	}

	public AltFrequencyEnum getAlternatefrequency()
	{
		return alternatefrequency;
	}

	public void setAlternatefrequency(AltFrequencyEnum alternatefrequency)
	{
		this.alternatefrequency = alternatefrequency;
	}

	public int getHopduration()
	{
		return hopduration;
	}

	public void setHopduration(int hopduration)
	{
		this.hopduration = hopduration;
	}

	public int getMinimumdatalength()
	{
		return minimumdatalength;
	}

	public void setMinimumdatalength(int minimumdatalength)
	{
		this.minimumdatalength = minimumdatalength;
	}

	public int getMaximumdatalength()
	{
		return maximumdatalength;
	}

	public void setMaximumdatalength(int maximumdatalength)
	{
		this.maximumdatalength = maximumdatalength;
	}

	public int getMaximumnumberremotes()
	{
		return maximumnumberremotes;
	}

	public void setMaximumnumberremotes(int maximumnumberremotes)
	{
		this.maximumnumberremotes = maximumnumberremotes;
	}

	public int getPacketattemptslimit()
	{
		return packetattemptslimit;
	}

	public void setPacketattemptslimit(int packetattemptslimit)
	{
		this.packetattemptslimit = packetattemptslimit;
	}

	public int getDatatransmitdelay()
	{
		return datatransmitdelay;
	}

	public void setDatatransmitdelay(int datatransmitdelay)
	{
		this.datatransmitdelay = datatransmitdelay;
	}

	public int getBaseslotsize()
	{
		return baseslotsize;
	}

	public void setBaseslotsize(int baseslotsize)
	{
		this.baseslotsize = baseslotsize;
	}

	public boolean isBannerdisplay()
	{
		return bannerdisplay;
	}

	public void setBannerdisplay(boolean bannerdisplay)
	{
		this.bannerdisplay = bannerdisplay;
	}

	public EscapeSequenceModeEnum getEscapesequencemode()
	{
		return escapesequencemode;
	}

	public void setEscapesequencemode(EscapeSequenceModeEnum escapesequencemode)
	{
		this.escapesequencemode = escapesequencemode;
	}

	public String getBanner()
	{
		return banner;
	}

	/**
	 * A null banner is accepted; equals treats null as equal only to null, and hashCode counts it
	 * as 0.
	 */
	public void setBanner(String banner)
	{
		this.banner = banner;
	}

	public CNetSerialNumber getSerialnumber()
	{
		return serialnumber;
	}

	/**
	 * The reference is stored as given; whether two serial numbers match is later decided by
	 * CNetSerialNumber.equals.
	 */
	public void setSerialnumber(CNetSerialNumber serialnumber)
	{
		this.serialnumber = serialnumber;
	}

	public boolean isRtspinenable()
	{
		return rtspinenable;
	}

	public void setRtspinenable(boolean rtspinenable)
	{
		this.rtspinenable = rtspinenable;
	}

	public boolean isSleeppinenable()
	{
		return sleeppinenable;
	}

	public void setSleeppinenable(boolean sleeppinenable)
	{
		this.sleeppinenable = sleeppinenable;
	}

	/**
	 * Compares every field, primitives and enum constants with ==, which is exact for enums
	 * because each constant is a single instance, and the three object fields protocolmode, banner
	 * and serialnumber through their own equals with null handling.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;

		// Requiring the exact same class keeps equals symmetric: a subclass instance never equals
		// a plain CirronetConfig, even with identical settings.
		if (getClass() != obj.getClass())
			return false;

		final CirronetConfig other = (CirronetConfig) obj;

		if (this.datarate != other.datarate)
			return false;

		// Passes when both references are the same, including both null; if only this field is
		// null the test fails, otherwise ProtocolMode.equals compares the two masks.
		if (this.protocolmode != other.protocolmode &&
			(this.protocolmode == null || !this.protocolmode.equals(other.protocolmode)))
		{
			return false;
		}

		if (this.serialmode != other.serialmode)
			return false;

		if (this.accessmode != other.accessmode)
			return false;

		if (this.transceivermode != other.transceivermode)
			return false;

		if (this.globalnetworkmode != other.globalnetworkmode)
			return false;

		if (this.lockoutkey != other.lockoutkey)
			return false;

		if (this.networknumber != other.networknumber)
			return false;

		if (this.repeaternetworknumber != other.repeaternetworknumber)
			return false;

		if (this.transmitpower != other.transmitpower)
			return false;

		if (this.rerangingperiod != other.rerangingperiod)
			return false;

		if (this.dcdmodeenable != other.dcdmodeenable)
			return false;

		if (this.alternatefrequency != other.alternatefrequency)
			return false;

		if (this.hopduration != other.hopduration)
			return false;

		if (this.minimumdatalength != other.minimumdatalength)
			return false;

		if (this.maximumdatalength != other.maximumdatalength)
			return false;

		if (this.maximumnumberremotes != other.maximumnumberremotes)
			return false;

		if (this.packetattemptslimit != other.packetattemptslimit)
			return false;

		if (this.datatransmitdelay != other.datatransmitdelay)
			return false;

		if (this.baseslotsize != other.baseslotsize)
			return false;

		if (this.bannerdisplay != other.bannerdisplay)
			return false;

		if (this.escapesequencemode != other.escapesequencemode)
			return false;

		if (this.banner == null ? other.banner != null : !this.banner.equals(other.banner))
			return false;

		// Same null handling as protocolmode, with the final match left to
		// CNetSerialNumber.equals.
		if (this.serialnumber != other.serialnumber &&
			(this.serialnumber == null || !this.serialnumber.equals(other.serialnumber)))
		{
			return false;
		}

		if (this.rtspinenable != other.rtspinenable)
			return false;

		if (this.sleeppinenable != other.sleeppinenable)
			return false;

		// Reached only after all fields have matched.
		return true;
	}

	/**
	 * Combines every field that equals compares, so equal configs always share a hash; booleans
	 * add 1 or 0, null references add 0, and int overflow wraps silently.
	 */
	@Override
	public int hashCode()
	{
		// Each step multiplies the running value by 53 and adds the next field, so after datarate
		// the hash is 53 * 7 + datarate.hashCode(), that is 371 plus that code.
		int hash = 7;
		hash = 53 * hash + (this.datarate != null ? this.datarate.hashCode() : 0);
		hash = 53 * hash + (this.protocolmode != null ? this.protocolmode.hashCode() : 0);
		hash = 53 * hash + (this.serialmode != null ? this.serialmode.hashCode() : 0);
		hash = 53 * hash + (this.accessmode != null ? this.accessmode.hashCode() : 0);
		hash = 53 * hash + (this.transceivermode != null ? this.transceivermode.hashCode() : 0);
		hash = 53 * hash + (this.globalnetworkmode ? 1 : 0);
		// Int fields are added as their raw values, so a negative setting simply lowers the sum.
		hash = 53 * hash + this.lockoutkey;
		hash = 53 * hash + this.networknumber;
		hash = 53 * hash + this.repeaternetworknumber;
		hash = 53 * hash + (this.transmitpower != null ? this.transmitpower.hashCode() : 0);
		hash = 53 * hash + this.rerangingperiod;
		hash = 53 * hash + (this.dcdmodeenable ? 1 : 0);
		hash = 53 * hash + (this.alternatefrequency != null ? this.alternatefrequency.hashCode() : 0);
		hash = 53 * hash + this.hopduration;
		hash = 53 * hash + this.minimumdatalength;
		hash = 53 * hash + this.maximumdatalength;
		hash = 53 * hash + this.maximumnumberremotes;
		hash = 53 * hash + this.packetattemptslimit;
		hash = 53 * hash + this.datatransmitdelay;
		hash = 53 * hash + this.baseslotsize;
		hash = 53 * hash + (this.bannerdisplay ? 1 : 0);
		hash = 53 * hash + (this.escapesequencemode != null ? this.escapesequencemode.hashCode() : 0);
		hash = 53 * hash + (this.banner != null ? this.banner.hashCode() : 0);
		hash = 53 * hash + (this.serialnumber != null ? this.serialnumber.hashCode() : 0);
		hash = 53 * hash + (this.rtspinenable ? 1 : 0);
		hash = 53 * hash + (this.sleeppinenable ? 1 : 0);
		return hash;
	}
} // CirronetConfig
