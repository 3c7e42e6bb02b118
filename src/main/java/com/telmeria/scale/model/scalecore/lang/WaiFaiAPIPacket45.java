/*
 * Validates a generic packet as a CMD45 message and decodes a sensor ID, a SensorValueTypeEnum
 * and, optionally, a Double value. QUERY carries only the sensor ID, and ASSIGN carries the ID and
 * type. INDEXED carries either the ID and type, or those plus the value at index 2. All parsing is
 * done in the constructor, and getDataFormatted reads the raw text of parameter 2 from the stored
 * packet.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket45 {
    private WaiFaiAPIPacket packet;
    private Integer sensorID;
    private SensorValueTypeEnum type;
    private Double data;

    public WaiFaiAPIPacket45(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD45) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        // Process the packet based on command attribute
        switch (packet.getCmdAttribute()) {
            // QUERY parse errors wrap only the cause, without the packet text that the other
            // branches put in the message.
            case QUERY:
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                } catch (NumberFormatException nfe) {
                    throw new IllegalArgumentException(nfe);
                }
            break;
            case INDEXED:
                // Exactly 2 or 3 parameters are accepted, and the blocks below then handle each
                // count. Only the 3-parameter form sets data.
                if (packet.getParameters().length != 2 && packet.getParameters().length != 3) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                if (packet.getParameters().length == 2) {
                try {
                        this.sensorID = packet.getParameterAsInteger(0);
                        this.type = SensorValueTypeEnum.parseValue(packet.getParameterAsInteger(1));
                    } catch (NumberFormatException nfe) {
                        throw new IllegalArgumentException(packet.toString(), nfe);
                    }
                }
                if (packet.getParameters().length == 3) {
                    try {
                        this.sensorID = packet.getParameterAsInteger(0);
                        this.type = SensorValueTypeEnum.parseValue(packet.getParameterAsInteger(1));
                        this.data = packet.getParameterAsDouble(2);
                    } catch (NumberFormatException nfe) {
                        throw new IllegalArgumentException(packet.toString(), nfe);
                    }
                }
                break;
            case ASSIGN:
                if (packet.getParameters().length != 2) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                    this.type = SensorValueTypeEnum.parseValue(packet.getParameterAsInteger(1));
                } catch (NumberFormatException nfe) {
                    throw new IllegalArgumentException(packet.toString(), nfe);
                }
            break;
            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
            // Any other attribute is accepted without checks, leaving all three decoded fields
            // null.
            default:
        }
        this.packet = packet;
    }

    public Integer getSensorID() {
        return sensorID;
    }

    public SensorValueTypeEnum getValueType() {
        return type;
    }

    /**
     * Returns parameter 2 unparsed. That index exists only in the 3-parameter INDEXED form.
     */
    public String getDataFormatted() {
        return packet.getParameter(2);
    }

    public Double getData() {
        return data;
    }
}
