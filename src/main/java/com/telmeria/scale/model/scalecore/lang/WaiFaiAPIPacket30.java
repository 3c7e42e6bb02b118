/*
 * Wraps a CMD30 packet that describes a DAC channel setup and parses its parameters into typed
 * values. QUERY carries only the channel number. ASSIGN and INDEXED share one seven-parameter
 * layout: channel, an integer given to DACStatusBF, sensor ID, unit and value-type codes mapped
 * through the enums' parseValue, and minimum and maximum read as doubles. REPLY, RESET and ACTION
 * are refused. NumberFormatException and IndexOutOfBoundsException raised while parsing are
 * rethrown as IllegalArgumentException, and equals and hashCode include the packet and every
 * parsed field.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.DACStatusBF;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.util.ArgsValidation;

/**
 * DAC channel configuration packet.
 *
 */
public class WaiFaiAPIPacket30 {

    /**
     * Stored only once the constructor's checks pass, and read only by equals and hashCode.
     */
    private WaiFaiAPIPacket packet;
    private Integer channel; // DAC channel
    /**
     * This field and those below it are set only for ASSIGN and INDEXED; after a QUERY they stay
     * null and their getters return null.
     */
    private DACStatusBF status;
    private Integer sensorID; // sensor ID
    private SensorUnitEnum units;
    private SensorValueTypeEnum type;
    private Double vMin; // sensor value minimum
    private Double vMax; // sensor value maximum

    public WaiFaiAPIPacket30(WaiFaiAPIPacket packet) {

        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD30) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch (packet.getCmdAttribute()) {

            case QUERY:

                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }

                try {
                    // A query names the channel to ask about and nothing else.
                    this.channel = packet.getParameterAsInteger(0);

                } catch (NumberFormatException ex) {
                    throw new IllegalArgumentException(ex);
                }

                break;

            case ASSIGN:

                // Exactly seven parameters at indexes 0 to 6; a count of 6 or 8 is rejected before
                // any parsing starts.
                if (packet.getParameters().length != 7) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }

                try {

                    this.channel = packet.getParameterAsInteger(0);
                    this.status = new DACStatusBF(packet.getParameterAsInteger(1));
                    this.sensorID = packet.getParameterAsInteger(2);
                    // Parameters 3 and 4 are read as integer codes, and parseValue maps each one
                    // to a value of its enum.
                    this.units = SensorUnitEnum.parseValue(packet.getParameterAsInteger(3));
                    this.type = SensorValueTypeEnum.parseValue(packet.getParameterAsInteger(4));
                    // The range bounds are read as doubles, unlike the integer fields before them.
                    this.vMin = packet.getParameterAsDouble(5);
                    this.vMax = packet.getParameterAsDouble(6);

                } catch (NumberFormatException ex) {
                    throw new IllegalArgumentException(ex);

                } catch (IndexOutOfBoundsException ex) {
                    throw new IllegalArgumentException(ex);
                }

                break;

            case INDEXED:

                // Same layout and parsing as ASSIGN; only this count message leaves out the packet
                // text.
                if (packet.getParameters().length != 7) {
                    throw new IllegalArgumentException("Invalid number of parameters.");
                }

                try {

                    this.channel = packet.getParameterAsInteger(0);
                    this.status = new DACStatusBF(packet.getParameterAsInteger(1));
                    this.sensorID = packet.getParameterAsInteger(2);
                    this.units = SensorUnitEnum.parseValue(packet.getParameterAsInteger(3));
                    this.type = SensorValueTypeEnum.parseValue(packet.getParameterAsInteger(4));
                    this.vMin = packet.getParameterAsDouble(5);
                    this.vMax = packet.getParameterAsDouble(6);

                } catch (NumberFormatException ex) {
                    throw new IllegalArgumentException(ex);

                } catch (IndexOutOfBoundsException ex) {
                    throw new IllegalArgumentException(ex);
                }

                break;

            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        // Assigned last, so no object exists unless every step above passed.
        this.packet = packet;

    }

    public Integer getDACChannel() {
        return channel;
    }

    public DACStatusBF getStatus() {
        return status;
    }

    public Integer getSensorID() {
        return sensorID;
    }

    public SensorUnitEnum getSensorUnits() {
        return units;
    }

    public SensorValueTypeEnum getSensorValueType() {
        return type;
    }

    public Double getSensorVMin() {
        return vMin;
    }

    public Double getSensorVMax() {
        return vMax;
    }

    @Override
    public int hashCode() {
        // Seed 3 and multiplier 73 over eight fields, each null adding 0; a QUERY result mixes
        // only the packet and the channel.
        int hash = 3;
        hash = 73 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 73 * hash + (this.channel != null ? this.channel.hashCode() : 0);
        hash = 73 * hash + (this.status != null ? this.status.hashCode() : 0);
        hash = 73 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 73 * hash + (this.units != null ? this.units.hashCode() : 0);
        hash = 73 * hash + (this.type != null ? this.type.hashCode() : 0);
        hash = 73 * hash + (this.vMin != null ? this.vMin.hashCode() : 0);
        hash = 73 * hash + (this.vMax != null ? this.vMax.hashCode() : 0);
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

        final WaiFaiAPIPacket30 other = (WaiFaiAPIPacket30) obj;

        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }

        if (this.channel != other.channel && (this.channel == null || !this.channel.equals(other.channel))) {
            return false;
        }

        if (this.status != other.status && (this.status == null || !this.status.equals(other.status))) {
            return false;
        }

        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }

        // Units and type are compared with != alone, by reference, with no equals() fallback.
        if (this.units != other.units) {
            return false;
        }

        if (this.type != other.type) {
            return false;
        }

        // Double.equals compares bit patterns, so NaN matches NaN while 0.0 and -0.0 differ;
        // Double.hashCode agrees with this.
        if (this.vMin != other.vMin && (this.vMin == null || !this.vMin.equals(other.vMin))) {
            return false;
        }

        if (this.vMax != other.vMax && (this.vMax == null || !this.vMax.equals(other.vMax))) {
            return false;
        }

        return true;
    }

}
