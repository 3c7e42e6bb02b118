/*
 * Describes one listener: its number, a destination DeviceID, a stream type, the sensorID whose
 * data it gets, an output mode and an interval. The full constructor and the setters for the
 * object fields check for null, while the copy constructor copies all six fields directly. equals
 * and hashCode cover every field, toString gives a one-line summary, and instances sort by
 * listenerNmbr.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.ListenerModeEnum;
import com.telmeria.scale.model.scalecore.data.StreamTypeEnum;
import com.telmeria.util.ArgsValidation;

/**
 * Structure to store the attributes of a listener configuration
 */
public class SCMdlListenerConfig
        implements Comparable<SCMdlListenerConfig> {

    private int listenerNmbr;
    /**
     * Held by reference; the copy constructor hands the same DeviceID to the new object instead of
     * a copy.
     */
    private DeviceID destID;
    private StreamTypeEnum streamType; // type of data stream to produce
    private int sensorID;
    private ListenerModeEnum outputMode; // mode of the data output
    /**
     * No range check is applied here or in setInterval.
     */
    private int interval;

    /**
     * Starts as destination DeviceID(0), stream UART and mode COMMAND, with the three ints at 0,
     * so none of the object fields is null.
     */
    public SCMdlListenerConfig() {
        this.destID = new DeviceID(0);
        this.streamType = StreamTypeEnum.UART;
        this.outputMode = ListenerModeEnum.COMMAND;
    }

    public SCMdlListenerConfig(int listenerNmbr, DeviceID destID, StreamTypeEnum streamType, int sensorID, ListenerModeEnum outputMode, int interval) {
        ArgsValidation.checkforNull(destID);
        ArgsValidation.checkforNull(streamType);
        ArgsValidation.checkforNull(outputMode);
        this.listenerNmbr = listenerNmbr;
        this.destID = destID;
        this.streamType = streamType;
        this.sensorID = sensorID;
        this.outputMode = outputMode;
        this.interval = interval;
    }

    /**
     * This path does no null checks, so it carries over whatever src holds. A null src throws
     * NullPointerException.
     */
    public SCMdlListenerConfig(SCMdlListenerConfig src) {
        this.listenerNmbr = src.listenerNmbr;
        this.destID = src.destID;
        this.streamType = src.streamType;
        this.sensorID = src.sensorID;
        this.outputMode = src.outputMode;
        this.interval = src.interval;
    }

    public DeviceID getDestID() {
        return destID;
    }

    public void setDestID(DeviceID destID) {
        ArgsValidation.checkforNull(destID);
        this.destID = destID;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getListenerNmbr() {
        return listenerNmbr;
    }

    public void setListenerNmbr(int listenerNmbr) {
        this.listenerNmbr = listenerNmbr;
    }

    public ListenerModeEnum getOutputMode() {
        return outputMode;
    }

    public void setOutputMode(ListenerModeEnum outputMode) {
        ArgsValidation.checkforNull(outputMode);
        this.outputMode = outputMode;
    }

    public int getSensorID() {
        return sensorID;
    }

    public void setSensorID(int sensorID) {
        this.sensorID = sensorID;
    }

    public StreamTypeEnum getStreamType() {
        return streamType;
    }

    public void setStreamType(StreamTypeEnum streamType) {
        ArgsValidation.checkforNull(streamType);
        this.streamType = streamType;
    }

    /**
     * The enum fields are compared by reference first; for enums, equals also tests identity, so
     * the fallback gives the same answer.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlListenerConfig other = (SCMdlListenerConfig) obj;
        if (this.listenerNmbr != other.listenerNmbr) {
            return false;
        }
        if (this.destID != other.destID && (this.destID == null || !this.destID.equals(other.destID))) {
            return false;
        }
        if (this.streamType != other.streamType && (this.streamType == null || !this.streamType.equals(other.streamType))) {
            return false;
        }
        if (this.sensorID != other.sensorID) {
            return false;
        }
        if (this.outputMode != other.outputMode && (this.outputMode == null || !this.outputMode.equals(other.outputMode))) {
            return false;
        }
        if (this.interval != other.interval) {
            return false;
        }
        return true;
    }

    /**
     * Starts at 5, then multiplies by 89 and adds each field's hash in declaration order, with 0
     * for a null object field.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 89 * hash + this.listenerNmbr;
        hash = 89 * hash + (this.destID != null ? this.destID.hashCode() : 0);
        hash = 89 * hash + (this.streamType != null ? this.streamType.hashCode() : 0);
        hash = 89 * hash + this.sensorID;
        hash = 89 * hash + (this.outputMode != null ? this.outputMode.hashCode() : 0);
        hash = 89 * hash + this.interval;
        return hash;
    }

    /**
     * Example: listener 2 for sensor 3 with UART, COMMAND and interval 100 prints "Listener(2): "
     * followed by the destID text and then ",UART,3,COMMAND,100".
     */
    @Override
    public String toString() {
        return "Listener(" + listenerNmbr + "): " + destID + "," + streamType + "," + sensorID + "," + outputMode + "," + interval;
    }

    /**
     * Sorts ascending by listenerNmbr only; two listeners with the same number compare as 0
     * whatever their other fields.
     */
    @Override
    public int compareTo(SCMdlListenerConfig src) {
        return new Integer(this.listenerNmbr).compareTo(new Integer(src.listenerNmbr));
    }

}
