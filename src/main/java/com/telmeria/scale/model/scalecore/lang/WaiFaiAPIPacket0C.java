/*
 * Wraps a WaiFaiAPIPacket carrying command 0C and reads a sensor's unit, capacity and temperature
 * zone from its positional parameters. A QUERY carries only the sensor ID, while INDEXED and
 * ASSIGN share one four-parameter layout: sensor ID, unit code, capacity and zone. The constructor
 * checks the command ID and the parameter count for the attribute before parsing, and the fields
 * that the QUERY form lacks stay null. equals and hashCode take in the wrapped packet along with
 * every parsed field.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.util.ArgsValidation;

/**
 *
 * @CMD 0C
 */
public class WaiFaiAPIPacket0C {
    private WaiFaiAPIPacket packet;
    private Integer sensorID;
    private SensorUnitEnum unit;
    private Double capacity;
    private Integer tmpzone;


    public WaiFaiAPIPacket0C(WaiFaiAPIPacket packet) {
        super();
        
        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD0C) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch(packet.getCmdAttribute()) {
            case QUERY:
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                }
                catch(NumberFormatException nfe) {
                    throw new IllegalArgumentException(nfe);
                }
                break;
            // INDEXED has no statements of its own and falls into the ASSIGN case, so both are
            // checked for four parameters and parsed the same way.
            case INDEXED:
            case ASSIGN:
                if (packet.getParameters().length != 4) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                    // The unit arrives as an integer code and is converted by
                    // SensorUnitEnum.parseValue; capacity is the only parameter read as a Double.
                    this.unit = SensorUnitEnum.parseValue(packet.getParameterAsInteger(1));
                    this.capacity = packet.getParameterAsDouble(2);
                    this.tmpzone = packet.getParameterAsInteger(3);
                }
                catch(NumberFormatException nfe) {
                    // A parameter that fails numeric parsing surfaces as IllegalArgumentException
                    // carrying the NumberFormatException as its cause.
                    throw new IllegalArgumentException(nfe);
                }
                break;
            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        this.packet = packet;
    }

    public Integer getSensorID() {
        return sensorID;
    }

    public SensorUnitEnum getUnits() {
        return unit;
    }

    public Double getCapacity() {
        return capacity;
    }

    public Integer getTmpZone() {
        return tmpzone;
    }


    @Override
    public int hashCode() {
        int hash = 5;
        // Starts from 5 and multiplies by 17 before adding each field's hash, with nulls adding 0,
        // so for a QUERY the unit, capacity and zone steps only multiply.
        hash = 17 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 17 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 17 * hash + (this.unit != null ? this.unit.hashCode() : 0);
        hash = 17 * hash + (this.capacity != null ? this.capacity.hashCode() : 0);
        hash = 17 * hash + (this.tmpzone != null ? this.tmpzone.hashCode() : 0);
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
        final WaiFaiAPIPacket0C other = (WaiFaiAPIPacket0C) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        // The unit is compared by identity, so both instances must hold the same object or both
        // hold null.
        if (this.unit != other.unit) {
            return false;
        }
        if (this.capacity != other.capacity && (this.capacity == null || !this.capacity.equals(other.capacity))) {
            return false;
        }
        if (this.tmpzone != other.tmpzone && (this.tmpzone == null || !this.tmpzone.equals(other.tmpzone))) {
            return false;
        }
        return true;
    }

}
