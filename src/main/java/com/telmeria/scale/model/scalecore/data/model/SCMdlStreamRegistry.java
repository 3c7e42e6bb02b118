package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.StreamTypeEnum;

/**
 * <P><b>Description:</b>
 * <UL><LI>This class is a model for a stream
 * registry value.  This is the simplest
 * possible model class as it is just a container
 * for the current attributes of a single
 * Stream Registry Value vector.</UL>
 * <P><b>Folder:</b><UL>com.telmeria.scale.model.scalecore.data.model</UL>
 * 
 */
public class SCMdlStreamRegistry implements Comparable<SCMdlStreamRegistry> {

    private int streamRegistryNumber;
    private DeviceID sourceID;
    private StreamTypeEnum streamType;

    /**
     * The no-argument constructor leaves sourceID and streamType null, which equals, hashCode and
     * toString all accept.
     */
    public SCMdlStreamRegistry() {
    }

    /**
     * @param streamRegistryNumber
     * @param sourceID
     * @param streamType
     */
    public SCMdlStreamRegistry(
            int streamRegistryNumber,
            DeviceID sourceID,
            StreamTypeEnum streamType) {
        this.streamRegistryNumber = streamRegistryNumber;
        // Keeps the DeviceID reference without copying it.
        this.sourceID = sourceID;
        this.streamType = streamType;
    }

    /**
     * @return the sourceID
     */
    public DeviceID getSourceID() {
        return sourceID;
    }

    /**
     * @param sourceID the sourceID to set
     */
    public void setSourceID(DeviceID sourceID) {
        this.sourceID = sourceID;
    }

    /**
     * @return the streamRegistryNumber
     */
    public int getStreamRegistryNumber() {
        return streamRegistryNumber;
    }

    /**
     * @param streamRegistryNumber the streamRegistryNumber to set
     */
    public void setStreamRegistryNumber(int streamRegistryNumber) {
        this.streamRegistryNumber = streamRegistryNumber;
    }

    /**
     * @return the streamType
     */
    public StreamTypeEnum getStreamType() {
        return streamType;
    }

    /**
     * @param streamType the streamType to set
     */
    public void setStreamType(StreamTypeEnum streamType) {
        this.streamType = streamType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlStreamRegistry other = (SCMdlStreamRegistry) obj;
        if (this.streamRegistryNumber != other.streamRegistryNumber) {
            return false;
        }
        // Same references, including both null, count as equal; otherwise DeviceID.equals decides.
        if ((this.sourceID != other.sourceID)
                &&
                ((this.sourceID == null)
                || !this.sourceID.equals(other.sourceID))) {
            return false;
        }
        // A reference comparison is enough here because enum constants are singletons.
        if (this.streamType != other.streamType) {
            return false;
        }
        return true;
    }

    /**
     * Null sourceID or streamType adds 0, which matches how equals treats nulls.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 89 * hash + this.streamRegistryNumber;
        hash = 89 * hash + (this.sourceID != null ? this.sourceID.hashCode() : 0);
        hash = 89 * hash + (this.streamType != null ? this.streamType.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "SCMdlStreamRegistry{"
                + "streamRegistryNumber="
                + streamRegistryNumber
                + ", "
                + "sourceID="
                + sourceID
                + ", "
                + "streamType="
                + streamType
                + '}';
    }

    /**
     * Orders by streamRegistryNumber only; the source and the stream type are ignored.
     */
    @Override
    public int compareTo(SCMdlStreamRegistry o) {
        Integer a = new Integer(this.streamRegistryNumber);
        Integer b = Integer.valueOf(o.streamRegistryNumber);
        return a.compareTo(b);
    }

}
