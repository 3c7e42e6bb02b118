/*
 * Wraps a command 18 packet for one sensor. QUERY gives just the sensor ID, while INDEXED and
 * ASSIGN add a SensorUnitEnum decoded from an integer code. The constructor validates the command
 * ID, the attribute and the exact parameter count before parsing, and rethrows
 * NumberFormatException as IllegalArgumentException. equals and hashCode use the source packet,
 * the sensor ID and the unit.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket18 {

    private WaiFaiAPIPacket packet;
    //Parameters
    private Integer sensorID;
    /**
     * Null for QUERY packets; otherwise whatever SensorUnitEnum.parseValue returns for parameter
     * 1.
     */
    private SensorUnitEnum units;   // SensorUnitEnum

    public WaiFaiAPIPacket18(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD18) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        /**
         * QUERY : [Sensor ID] - 1 param 
         * INDEXED/ASSIGN : [Sensor ID, Units] - 2 param
         */
        switch (packet.getCmdAttribute()) {
            case QUERY:
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    sensorID = packet.getParameterAsInteger(0);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case INDEXED:
            case ASSIGN:
                // Exactly two parameters are required; the sensor ID stays at index 0 in both
                // layouts.
                if (packet.getParameters().length != 2) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    sensorID = packet.getParameterAsInteger(0);
                    // Exceptions from parseValue other than NumberFormatException pass through
                    // unwrapped.
                    units = SensorUnitEnum.parseValue(packet.getParameterAsInteger(1));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case REPLY:
            case RESET:
            case ACTION:
                // These attributes are refused; an attribute with no case would leave both fields
                // null.
                throw new IllegalArgumentException("Unexpected attribute.");
        }
        this.packet = packet;
    }

    public Integer getSensorID() {
        return this.sensorID ;
    }

    public SensorUnitEnum getUnits() {
        return this.units;
    }

    @Override
    public int hashCode() {
        // Example with a packet hash of 0, sensor 5 and null units: 7*29=203, 203*29+5=5892,
        // 5892*29=170868.
        int hash = 7;
        hash = 29 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 29 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 29 * hash + (this.units != null ? this.units.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        final WaiFaiAPIPacket18 packet = (WaiFaiAPIPacket18)o;
        if (this.packet != packet.packet && (this.packet == null || !this.packet.equals(packet.packet))) {
            return false;
        }
        if (this.sensorID != packet.sensorID && (this.sensorID == null || !this.sensorID.equals(
                packet.sensorID))) {
            return false;
        }
        // The enum is compared by reference, which is exact for enum constants.
        if (this.units != packet.units) {
            return false;
        }
        return true;
    }
}
