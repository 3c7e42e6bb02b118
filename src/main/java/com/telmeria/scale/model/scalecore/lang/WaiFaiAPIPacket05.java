/*
 * Validates a CMD05 packet and decodes sensor values from it; the accepted shape depends on the
 * attribute. ASSIGN takes a sensor ID and a value type. INDEXED takes either those same two or a
 * full ten-field reading: value, unit, lit segment count, four bit-field words and an error code.
 * QUERY takes only a sensor ID. ACTION, REPLY, RESET, a wrong command ID or a wrong count throw
 * IllegalArgumentException. Fields that a given shape does not carry stay null, so callers must
 * check for null before using them.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.Anc1BF;
import com.telmeria.scale.model.scalecore.data.Anc2BF;
import com.telmeria.scale.model.scalecore.data.Anc3BF;
import com.telmeria.scale.model.scalecore.data.Anc4BF;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.data.SysUsrErrCodeEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket05 {

    private WaiFaiAPIPacket packet;
    /**
     * Filled by every accepted shape, since ASSIGN, both INDEXED forms and QUERY each read it from
     * parameter 0.
     */
    private Integer sensorID;
    private SensorValueTypeEnum type;
    /**
     * The reading fields, from data through sysErrorCode, are set only by the ten-parameter
     * INDEXED form.
     */
    private Double data;
    private SensorUnitEnum unit;
    private Integer litSegments;

    private Anc1BF anc1;
    private Anc2BF anc2;
    private Anc3BF anc3;
    private Anc4BF anc4;

    private SysUsrErrCodeEnum sysErrorCode;

    public WaiFaiAPIPacket05(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() == CmdID.CMD05) {
            switch (packet.getCmdAttribute()) {
                case ACTION:
                case REPLY:
                case RESET:
                    throw new IllegalArgumentException("Unexpected attribute.");
                case ASSIGN:
                    if (packet.getParameters().length == 2) {
                        try {
                            sensorID = packet.getParameterAsInteger(0);
                            type = SensorValueTypeEnum.parseValue(packet.getParameterAsInteger(1));
                        } catch (NumberFormatException ex) {
                            // The packet text becomes the exception message here, and the parse
                            // failure is kept as the cause.
                            throw new IllegalArgumentException(packet.toString(), ex);
                        }
                    } else {
                        throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                    }
                    break;
                case INDEXED:
                    // Rejects every count except 2 and 10 up front, so exactly one of the two
                    // blocks below runs; a 5-parameter INDEXED packet, for example, fails here.
                    if ((packet.getParameters().length != 2 && packet.getParameters().length != 10)) {
                        throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                    }
                    if (packet.getParameters().length == 2) {
                        try {
                            sensorID = packet.getParameterAsInteger(0);
                            type = SensorValueTypeEnum.parseValue(packet.getParameterAsInteger(1));
                        } catch (NumberFormatException ex) {
                            throw new IllegalArgumentException(packet.toString(), ex);
                        }
                    }
                    if (packet.getParameters().length == 10) {
                        try {
                            // Parameter order in the full form is: 0 sensor ID, 1 value type, 2
                            // value as double, 3 unit code, 4 lit segments, 5 to 8 the four
                            // bit-field words, 9 error code.
                            sensorID = packet.getParameterAsInteger(0);
                            type = SensorValueTypeEnum.parseValue(packet.getParameterAsInteger(1));
                            data = packet.getParameterAsDouble(2);
                            unit = SensorUnitEnum.parseValue(packet.getParameterAsInteger(3));
                            litSegments = packet.getParameterAsInteger(4);

                            // Each of the four words at positions 5 to 8 is parsed as an integer
                            // and handed to its own wrapper type.
                            anc1 = new Anc1BF(packet.getParameterAsInteger(5));
                            anc2 = new Anc2BF(packet.getParameterAsInteger(6));
                            anc3 = new Anc3BF(packet.getParameterAsInteger(7));
                            anc4 = new Anc4BF(packet.getParameterAsInteger(8));

                            sysErrorCode = SysUsrErrCodeEnum.parseValue(packet.getParameterAsInteger(9));
                        } catch (NumberFormatException ex) {
                            throw new IllegalArgumentException(packet.toString(), ex);
                        }
                    }
                    break;
                case QUERY:
                    if (packet.getParameters().length == 1) {
                        try {
                            // A QUERY names the sensor being asked about, so only its ID is
                            // parsed.
                            sensorID = packet.getParameterAsInteger(0);
                        } catch (NumberFormatException ex) {
                            throw new IllegalArgumentException(packet.toString(), ex);
                        }
                    } else {
                        throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                    }
                    break;
            }
            // Reached for every accepted attribute, so the packet is kept whatever subset of
            // fields was decoded.
            this.packet = packet;
        } else {
            throw new IllegalArgumentException("Invalid command ID.");
        }
    }

    public Integer getSensorID() {
        return sensorID;
    }

    public SensorValueTypeEnum getValueType() {
        return type;
    }

    /**
     * Returns parameter 2 as raw text from the packet, whereas getData holds the parsed double;
     * only the ten-parameter INDEXED form was checked to carry it.
     */
    public String getDataFormatted() {
        return packet.getParameter(2);
    }

    public Double getData() {
        return data;
    }

    public SensorUnitEnum getUnit() {
        return unit;
    }

    public Integer getLitSegments() {
        return litSegments;
    }

    public Anc1BF getAnc1() {
        return anc1;
    }

    public Anc2BF getAnc2() {
        return anc2;
    }

    public Anc3BF getAnc3() {
        return anc3;
    }

    public Anc4BF getAnc4() {
        return anc4;
    }

    public SysUsrErrCodeEnum getSysErrorCode() {
        return sysErrorCode;
    }

    @Override
    public int hashCode() {
        // Folds the packet and all ten decoded fields in the same order that equals checks them,
        // multiplying by 61 at each step; null fields add 0.
        int hash = 3;
        hash = 61 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 61 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 61 * hash + (this.type != null ? this.type.hashCode() : 0);
        hash = 61 * hash + (this.data != null ? this.data.hashCode() : 0);
        hash = 61 * hash + (this.unit != null ? this.unit.hashCode() : 0);
        hash = 61 * hash + (this.litSegments != null ? this.litSegments.hashCode() : 0);
        hash = 61 * hash + (this.anc1 != null ? this.anc1.hashCode() : 0);
        hash = 61 * hash + (this.anc2 != null ? this.anc2.hashCode() : 0);
        hash = 61 * hash + (this.anc3 != null ? this.anc3.hashCode() : 0);
        hash = 61 * hash + (this.anc4 != null ? this.anc4.hashCode() : 0);
        hash = 61 * hash + (this.sysErrorCode != null ? this.sysErrorCode.hashCode() : 0);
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
        final WaiFaiAPIPacket05 other = (WaiFaiAPIPacket05) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        // Enum fields compare by reference, which is enough because each enum constant is a single
        // instance.
        if (this.type != other.type) {
            return false;
        }
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
        if (this.data != other.data && (this.data == null || !this.data.equals(other.data))) {
            return false;
        }
        if (this.unit != other.unit) {
            return false;
        }
        if (this.litSegments != other.litSegments && (this.litSegments == null || !this.litSegments.equals(other.litSegments))) {
            return false;
        }
        if (this.anc1 != other.anc1 && (this.anc1 == null || !this.anc1.equals(other.anc1))) {
            return false;
        }
        if (this.anc2 != other.anc2 && (this.anc2 == null || !this.anc2.equals(other.anc2))) {
            return false;
        }
        if (this.anc3 != other.anc3 && (this.anc3 == null || !this.anc3.equals(other.anc3))) {
            return false;
        }
        if (this.anc4 != other.anc4 && (this.anc4 == null || !this.anc4.equals(other.anc4))) {
            return false;
        }
        if (this.sysErrorCode != other.sysErrorCode) {
            return false;
        }
        return true;
    }
}
