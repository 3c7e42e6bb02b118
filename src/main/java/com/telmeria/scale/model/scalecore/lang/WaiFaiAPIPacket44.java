/*
 * Validates a generic packet as a CMD44 message and decodes a typed sensor value. QUERY carries a
 * sensor ID, and ASSIGN carries a sensor ID plus a SensorValueTypeEnum. INDEXED is either that
 * same two-parameter pair or a twelve-parameter record. The record adds the value, a LiftTtlCntBF,
 * count-by integers, a unit, four ancillary fields and a SysUsrErrCodeEnum error code. Parsing
 * happens once in the constructor, and the getters return the stored results, with null for
 * anything the accepted form lacks.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.Anc1BF;
import com.telmeria.scale.model.scalecore.data.Anc2BF;
import com.telmeria.scale.model.scalecore.data.Anc3BF;
import com.telmeria.scale.model.scalecore.data.Anc4BF;
import com.telmeria.scale.model.scalecore.data.LiftTtlCntBF;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.data.SysUsrErrCodeEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket44 {
    /**
     * Retained for getDataFormatted and for equality. It is assigned only after validation.
     */
    private WaiFaiAPIPacket packet;
    private Integer sensorID;
    private SensorValueTypeEnum type;
    private Double data;
    private LiftTtlCntBF liftTtlCntBF;
    private Integer countbyi;
    private Integer countbydp;
    private SensorUnitEnum unit;
    private Anc1BF anc1;
    private Anc2BF anc2;
    private Anc3BF anc3;
    private Anc4BF anc4;
    private SysUsrErrCodeEnum sysErrorCode;

    public WaiFaiAPIPacket44(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD44) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        // Process the packet based on command attribute
        switch (packet.getCmdAttribute()) {
            case QUERY:
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                } catch (NumberFormatException nfe) {
                    throw new IllegalArgumentException(packet.toString(), nfe);
                }
                break;
            // INDEXED accepts exactly 2 or 12 parameters, so after this check only one of the two
            // blocks below runs. The 12-parameter block parses the ID and type again itself.
            case INDEXED:
                if (packet.getParameters().length != 2 && packet.getParameters().length != 12) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                // Short form with the same layout as ASSIGN, so data and all later fields stay
                // null.
                if (packet.getParameters().length == 2) {
                    try {
                        this.sensorID = packet.getParameterAsInteger(0);
                        this.type = SensorValueTypeEnum.parseValue(packet.getParameterAsInteger(1));
                    } catch (NumberFormatException nfe) {
                        throw new IllegalArgumentException(packet.toString(), nfe);
                    }
                }
                // Long form. Compared with CMD43, there is no lit-segments parameter, and a single
                // value at index 2 replaces the three weights. This shifts every later index; for
                // example, the error code sits at 11 instead of 13.
                if (packet.getParameters().length == 12) {
                    try {
                        this.sensorID = packet.getParameterAsInteger(0);
                        this.type = SensorValueTypeEnum.parseValue(packet.getParameterAsInteger(1));
                        this.data = packet.getParameterAsDouble(2);
                        liftTtlCntBF = new LiftTtlCntBF(packet.getParameterAsInteger(3));
                        this.countbyi = packet.getParameterAsInteger(4);
                        this.countbydp = packet.getParameterAsInteger(5);
                        this.unit = SensorUnitEnum.parseValue(packet.getParameterAsInteger(6));
                        anc1 = new Anc1BF(packet.getParameterAsInteger(7));
                        anc2 = new Anc2BF(packet.getParameterAsInteger(8));
                        anc3 = new Anc3BF(packet.getParameterAsInteger(9));
                        anc4 = new Anc4BF(packet.getParameterAsInteger(10));
                        // The error code is mapped to SysUsrErrCodeEnum here, whereas CMD43 keeps
                        // its error code as a plain Integer.
                        this.sysErrorCode = SysUsrErrCodeEnum.parseValue(packet.getParameterAsInteger(11));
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
            // Other attribute values bypass validation and leave every decoded field null.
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
     * Returns the unparsed text of parameter 2, which holds the value only in the 12-parameter
     * INDEXED form.
     */
    public String getDataFormatted() {
        return packet.getParameter(2);
    }

    public Double getData() {
        return data;
    }

    public LiftTtlCntBF getLiftTtlCntBF() {
        return liftTtlCntBF;
    }

    public Integer getCountbyi() {
        return countbyi;
    }

    public Integer getCountbydp() {
        return countbydp;
    }

    public SensorUnitEnum getUnit() {
        return unit;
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
        // Example: for a QUERY with sensor ID 4, the running value after the sensor term is 89 *
        // (89 * 7 + packet hash) + 4. Each of the eleven null fields that follow then multiplies
        // it by 89.
        int hash = 7;
        hash = 89 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 89 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 89 * hash + (this.type != null ? this.type.hashCode() : 0);
        hash = 89 * hash + (this.data != null ? this.data.hashCode() : 0);
        hash = 89 * hash + (this.liftTtlCntBF != null ? this.liftTtlCntBF.hashCode() : 0);
        hash = 89 * hash + (this.countbyi != null ? this.countbyi.hashCode() : 0);
        hash = 89 * hash + (this.countbydp != null ? this.countbydp.hashCode() : 0);
        hash = 89 * hash + (this.unit != null ? this.unit.hashCode() : 0);
        hash = 89 * hash + (this.anc1 != null ? this.anc1.hashCode() : 0);
        hash = 89 * hash + (this.anc2 != null ? this.anc2.hashCode() : 0);
        hash = 89 * hash + (this.anc3 != null ? this.anc3.hashCode() : 0);
        hash = 89 * hash + (this.anc4 != null ? this.anc4.hashCode() : 0);
        hash = 89 * hash + (this.sysErrorCode != null ? this.sysErrorCode.hashCode() : 0);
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
        final WaiFaiAPIPacket44 other = (WaiFaiAPIPacket44) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        // type, unit and sysErrorCode are enums, so they are compared by reference, which also
        // treats two nulls as equal.
        if (this.type != other.type) {
            return false;
        }
        if (this.data != other.data && (this.data == null || !this.data.equals(other.data))) {
            return false;
        }
        if (this.liftTtlCntBF != other.liftTtlCntBF && (this.liftTtlCntBF == null || !this.liftTtlCntBF.equals(other.liftTtlCntBF))) {
            return false;
        }
        if (this.countbyi != other.countbyi && (this.countbyi == null || !this.countbyi.equals(other.countbyi))) {
            return false;
        }
        if (this.countbydp != other.countbydp && (this.countbydp == null || !this.countbydp.equals(other.countbydp))) {
            return false;
        }
        if (this.unit != other.unit) {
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
