/*
 * Links a scanlistID to a remoteDeviceID and a remoteSensorID through three reference fields that
 * are never checked for null. The no-argument constructor leaves all three null and every setter
 * accepts null. equals and hashCode treat null fields as ordinary values, but compareTo calls
 * compareTo on scanlistID, so sorting entries that lack a scanlistID throws NullPointerException.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.DeviceID;

public class SCMdlSensorScanlist implements Comparable<SCMdlSensorScanlist> {
    /**
     * Boxed, so it can be null, as after the no-argument constructor; compareTo needs it set on
     * both sides.
     */
    private Integer scanlistID;
    private DeviceID remoteDeviceID;
    private Integer remoteSensorID;

    public SCMdlSensorScanlist() {
    }

    public SCMdlSensorScanlist(Integer scanlistID, DeviceID remoteDeviceID, Integer remoteSensorID) {
        this.scanlistID = scanlistID;
        this.remoteDeviceID = remoteDeviceID;
        this.remoteSensorID = remoteSensorID;
    }

    /**
     * Copies the three references; the DeviceID object itself is shared with the source, not
     * duplicated.
     */
    public SCMdlSensorScanlist(SCMdlSensorScanlist that) {
        this.scanlistID = that.scanlistID;
        this.remoteDeviceID = that.remoteDeviceID;
        this.remoteSensorID = that.remoteSensorID;
    }

    public Integer getScanlistID() {
        return scanlistID;
    }

    public void setScanlistID(Integer scanlistID) {
        this.scanlistID = scanlistID;
    }

    public DeviceID getRemoteDeviceID() {
        return remoteDeviceID;
    }

    public void setRemoteDeviceID(DeviceID remoteDeviceID) {
        this.remoteDeviceID = remoteDeviceID;
    }

    public Integer getRemoteSensorID() {
        return remoteSensorID;
    }

    public void setRemoteSensorID(Integer remoteSensorID) {
        this.remoteSensorID = remoteSensorID;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 79 * hash + (this.scanlistID != null ? this.scanlistID.hashCode() : 0);
        hash = 79 * hash + (this.remoteDeviceID != null ? this.remoteDeviceID.hashCode() : 0);
        hash = 79 * hash + (this.remoteSensorID != null ? this.remoteSensorID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlSensorScanlist other = (SCMdlSensorScanlist) obj;
        // The != test catches identical references or two nulls; Integer values outside the boxing
        // cache can be distinct objects with the same value, so equals then decides.
        if (this.scanlistID != other.scanlistID && (this.scanlistID == null || !this.scanlistID.equals(other.scanlistID))) {
            return false;
        }
        if (this.remoteDeviceID != other.remoteDeviceID && (this.remoteDeviceID == null || !this.remoteDeviceID.equals(other.remoteDeviceID))) {
            return false;
        }
        if (this.remoteSensorID != other.remoteSensorID && (this.remoteSensorID == null || !this.remoteSensorID.equals(other.remoteSensorID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SCMdlSensorScanlist{" + "scanlistID=" + scanlistID + ", remoteDeviceID=" + remoteDeviceID + ", remoteSensorID=" + remoteSensorID + '}';
    }

    @Override
    public int compareTo(SCMdlSensorScanlist that) {
        // Orders by scanlistID alone, so 2 versus 5 gives a negative value; a null scanlistID on
        // either side throws NullPointerException.
        return this.scanlistID.compareTo(that.scanlistID);
    }
    
}
