/*
 * Wraps a WaiFaiAPIPacket carrying command 0B and reads a sensor ID from it, plus a calibration
 * status and error decoded from integer codes in the INDEXED form. The constructor checks the
 * command ID, then the parameter count for the packet's attribute, then parses, and any failure
 * ends in an IllegalArgumentException. After a QUERY only the sensor ID is set, and the status and
 * error getters return null. equals and hashCode cover the wrapped packet and all three parsed
 * fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.CalErrorEnum;
import com.telmeria.scale.model.scalecore.data.CalStatusEnum;
import com.telmeria.util.ArgsValidation;

/**
 *
 * @CMD 0B
 */
public class WaiFaiAPIPacket0B {
    private WaiFaiAPIPacket packet;
    private Integer sensorID;
    private CalStatusEnum status;
    private CalErrorEnum error;

    public WaiFaiAPIPacket0B(WaiFaiAPIPacket packet) {
        super();

        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD0B) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch(packet.getCmdAttribute()) {
            case QUERY:
                // A QUERY takes exactly one parameter, the sensor ID; any other count is refused
                // before parsing.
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
            case INDEXED:
                if (packet.getParameters().length != 3) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                    // The second and third parameters are parsed as integers and handed to the
                    // parseValue methods, which map the codes to CalStatusEnum and CalErrorEnum
                    // values.
                    this.status = CalStatusEnum.parseValue(packet.getParameterAsInteger(1));
                    this.error = CalErrorEnum.parseValue(packet.getParameterAsInteger(2));
                }
                catch(NumberFormatException nfe) {
                    throw new IllegalArgumentException(nfe);
                }
                break;
            case ASSIGN: // cannot be assigned
            case REPLY:
            case RESET:
            case ACTION:
                // ASSIGN, REPLY, RESET and ACTION all end here.
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        this.packet = packet;
    }

    public Integer getSensorID() {
        return sensorID;
    }

    public CalStatusEnum getCalStatus() {
        return status;
    }

    public CalErrorEnum getCalError() {
        return error;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 73 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 73 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 73 * hash + (this.status != null ? this.status.hashCode() : 0);
        hash = 73 * hash + (this.error != null ? this.error.hashCode() : 0);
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
        final WaiFaiAPIPacket0B other = (WaiFaiAPIPacket0B) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        // Status and error are compared by identity rather than equals, so two instances match
        // only when both hold the same objects or both hold null.
        if (this.status != other.status) {
            return false;
        }
        if (this.error != other.error) {
            return false;
        }
        return true;
    }
}
