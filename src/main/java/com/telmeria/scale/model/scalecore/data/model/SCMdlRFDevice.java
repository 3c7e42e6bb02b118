package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.NetworkModeEnum;
import com.telmeria.scale.model.scalecore.data.RFDeviceStatusBF;
import com.telmeria.scale.model.scalecore.data.RFDeviceTypeEnum;

/**
 * Holds the radio settings and status of an RF device; there is no validation and no default
 * values.
 */
public class SCMdlRFDevice
{

    private RFDeviceStatusBF rfDeviceStatusBF; // RF Device Status
    /**
     * The 11-26 range is not enforced anywhere in this class.
     */
    private int channel; // Radio Channel (11-26 if enabled)
    /**
     * Only the high 16 bits are kept here, so two networks that differ only in the low half look
     * the same.
     */
    private int network; // High 16 bits of a unique 32-bit network ID
    private RFDeviceTypeEnum rfDeviceTypeEnum; // Radio Device Type
    private NetworkModeEnum networkModeEnum; // Current Network Mode

    /**
     * All reference fields start as null and channel and network as 0, so callers must cope with
     * nulls until they set values.
     */
    public SCMdlRFDevice()
    {

    }

    public SCMdlRFDevice(RFDeviceStatusBF rfDeviceStatusBF, int channel, int network, RFDeviceTypeEnum rfDeviceTypeEnum, NetworkModeEnum networkModeEnum)
    {
        this.rfDeviceStatusBF = rfDeviceStatusBF;
        this.channel = channel;
        this.network = network;
        this.rfDeviceTypeEnum = rfDeviceTypeEnum;
        this.networkModeEnum = networkModeEnum;
    }

    /**
     * A null source gives the same all-default object as the no-argument constructor instead of
     * throwing.
     */
    public SCMdlRFDevice(SCMdlRFDevice copy)
    {
        if (copy != null)
        {
            // The status object is shared, not copied; it cannot be changed in place.
            this.rfDeviceStatusBF = copy.rfDeviceStatusBF;
            this.channel = copy.channel;
            this.network = copy.network;
            this.rfDeviceTypeEnum = copy.rfDeviceTypeEnum;
            this.networkModeEnum = copy.networkModeEnum;
        }
    }

    /**
     * @return Radio Channel (11-26 if enabled)
     */
    public int getChannel()
    {
        return channel;
    }

    /**
     * @param channel Radio Channel (11-26 if enabled)
     */
    public void setChannel(int channel)
    {
        this.channel = channel;
    }

    /**
     * @return High 16 bits of a unique 32-bit network ID
     */
    public int getNetwork()
    {
        return network;
    }

    /**
     * @param network High 16 bits of a unique 32-bit network ID
     */
    public void setNetwork(int network)
    {
        this.network = network;
    }

    /**
     * @return the networkModeEnum
     */
    public NetworkModeEnum getNetworkModeEnum()
    {
        return networkModeEnum;
    }

    /**
     * @param networkModeEnum the Current Network Mode
     */
    public void setNetworkModeEnum(NetworkModeEnum networkModeEnum)
    {
        this.networkModeEnum = networkModeEnum;
    }

    /**
     * @return the rfDeviceStatusBF
     */
    public RFDeviceStatusBF getRfDeviceStatusBF()
    {
        return rfDeviceStatusBF;
    }

    /**
     * @param rfDeviceStatusBF the RF Device Status
     */
    public void setRfDeviceStatusBF(RFDeviceStatusBF rfDeviceStatusBF)
    {
        this.rfDeviceStatusBF = rfDeviceStatusBF;
    }

    /**
     * @return Radio Device Type
     */
    public RFDeviceTypeEnum getRfDeviceTypeEnum()
    {
        return rfDeviceTypeEnum;
    }

    /**
     * @param rfDeviceTypeEnum the Radio Device Type
     */
    public void setRfDeviceTypeEnum(RFDeviceTypeEnum rfDeviceTypeEnum)
    {
        this.rfDeviceTypeEnum = rfDeviceTypeEnum;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final SCMdlRFDevice other = (SCMdlRFDevice) obj;
        // Compares the status bit field by value, and by reference first so that two nulls match.
        if (this.rfDeviceStatusBF != other.rfDeviceStatusBF && (this.rfDeviceStatusBF == null || !this.rfDeviceStatusBF.equals(other.rfDeviceStatusBF)))
        {
            return false;
        }
        if (this.channel != other.channel)
        {
            return false;
        }
        if (this.network != other.network)
        {
            return false;
        }
        // Enums are compared by reference, which also makes two nulls equal.
        if (this.rfDeviceTypeEnum != other.rfDeviceTypeEnum)
        {
            return false;
        }
        if (this.networkModeEnum != other.networkModeEnum)
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 7;
        hash = 61 * hash + (this.rfDeviceStatusBF != null ? this.rfDeviceStatusBF.hashCode() : 0);
        hash = 61 * hash + this.channel;
        hash = 61 * hash + this.network;
        hash = 61 * hash + (this.rfDeviceTypeEnum != null ? this.rfDeviceTypeEnum.hashCode() : 0);
        hash = 61 * hash + (this.networkModeEnum != null ? this.networkModeEnum.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString()
    {
        return "SCMdlRFDevice{" + "rfDeviceStatusBF=" + rfDeviceStatusBF + ", channel=" + channel + ", network=" + network + ", rfDeviceTypeEnum=" + rfDeviceTypeEnum + ", networkModeEnum=" + networkModeEnum + '}';
    }
}
