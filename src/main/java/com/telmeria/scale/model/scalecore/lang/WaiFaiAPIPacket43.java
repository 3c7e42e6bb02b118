/*
 * Validates a generic packet as a CMD43 message and decodes a sensor reading from it. QUERY and
 * ASSIGN each carry only a sensor ID. INDEXED carries a fixed 14-parameter record: gross, net and
 * tare weights, a LiftTtlCntBF, two count-by integers, a unit, lit segments, Anc1BF to Anc4BF
 * values and a system error code. The constructor does all parsing up front, and the getters
 * return null for fields the accepted attribute does not carry. The formatted getters instead read
 * raw text straight from the stored packet, so the original string is available alongside each
 * parsed Double.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.Anc1BF;
import com.telmeria.scale.model.scalecore.data.Anc2BF;
import com.telmeria.scale.model.scalecore.data.Anc3BF;
import com.telmeria.scale.model.scalecore.data.Anc4BF;
import com.telmeria.scale.model.scalecore.data.LiftTtlCntBF;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket43 {
    /**
     * Kept so the formatted getters can return the unparsed parameter text. It is set only after
     * all checks pass.
     */
    private WaiFaiAPIPacket packet;
    private Integer sensorID;
    private Double grossWgt;
    private Double netWgt;
    private Double tareWgt;
    private LiftTtlCntBF liftTtlCntBF;
    private Integer countbyi;
    private Integer countbydp;
    private SensorUnitEnum unit;
    private Integer litSegments;
    private Anc1BF anc1;
    private Anc2BF anc2;
    private Anc3BF anc3;
    private Anc4BF anc4;
    private Integer sysErrorCode;

    public WaiFaiAPIPacket43(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD43) {
            throw new IllegalArgumentException("Invalid command ID.");
        }
        // Process the packet based on command attribute
        switch (packet.getCmdAttribute()) {
            // QUERY names only the sensor, so every other reading field stays null.
            case QUERY:
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                } catch (NumberFormatException nfe) {
                    // The packet's text becomes the exception message, so the rejected input shows
                    // in the error alongside the parse cause.
                    throw new IllegalArgumentException(packet.toString(), nfe);
                }
                break;
            // INDEXED is the full reading. Parameter positions are fixed, so adding or reordering
            // a field means changing both the count of 14 and every later index.
            case INDEXED:
                if (packet.getParameters().length != 14) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                    this.grossWgt = packet.getParameterAsDouble(1);
                    this.netWgt = packet.getParameterAsDouble(2);
                    this.tareWgt = packet.getParameterAsDouble(3);
                    // Parameters 4 and 9 to 12 are wrapped in their own types built from the raw
                    // integer. Parameter 7 is mapped through SensorUnitEnum.parseValue.
                    liftTtlCntBF = new LiftTtlCntBF(packet.getParameterAsInteger(4));
                    this.countbyi = packet.getParameterAsInteger(5);
                    this.countbydp = packet.getParameterAsInteger(6);
                    this.unit = SensorUnitEnum.parseValue(packet.getParameterAsInteger(7));
                    this.litSegments = packet.getParameterAsInteger(8);
                    anc1 = new Anc1BF(packet.getParameterAsInteger(9));
                    anc2 = new Anc2BF(packet.getParameterAsInteger(10));
                    anc3 = new Anc3BF(packet.getParameterAsInteger(11));
                    anc4 = new Anc4BF(packet.getParameterAsInteger(12));
                    this.sysErrorCode = packet.getParameterAsInteger(13);
                } catch (NumberFormatException nfe) {
                    throw new IllegalArgumentException(packet.toString(), nfe);
                }
                break;
            // ASSIGN uses the same one-parameter layout as QUERY.
            case ASSIGN:
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                } catch (NumberFormatException nfe) {
                    throw new IllegalArgumentException(packet.toString(), nfe);
                }
                break;
            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
            // Other attribute values skip all checks and leave every decoded field null.
            default:
        }
        this.packet = packet;
    }

    public Integer getSensorID() {
        return sensorID;
    }

    /**
     * Returns parameter 1 exactly as received. That parameter is the gross weight text only in the
     * 14-parameter INDEXED form. The same holds for index 2 in the net getter and index 3 in the
     * tare getter below.
     */
    public String getGrossFormatted() {
        return packet.getParameter(1);
    }

    public Double getGrossWgt() {
        return grossWgt;
    }

    public String getNetFormatted() {
        return packet.getParameter(2);
    }

    public Double getNetWgt() {
        return netWgt;
    }

    public String getTareFormatted() {
        return packet.getParameter(3);
    }

    public Double getTareWgt() {
        return tareWgt;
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

    public Integer getSysErrorCode() {
        return sysErrorCode;
    }

    @Override
    public int hashCode() {
        // Combines the packet and all fourteen decoded fields using multiplier 97, and null fields
        // add 0. Example: with sensor ID 2 and everything else null, the running value after the
        // sensor term is 97 * (97 * 7 + packet hash) + 2. It is then multiplied by 97 thirteen
        // more times.
        int hash = 7;
        hash = 97 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 97 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 97 * hash + (this.grossWgt != null ? this.grossWgt.hashCode() : 0);
        hash = 97 * hash + (this.netWgt != null ? this.netWgt.hashCode() : 0);
        hash = 97 * hash + (this.tareWgt != null ? this.tareWgt.hashCode() : 0);
        hash = 97 * hash + (this.liftTtlCntBF != null ? this.liftTtlCntBF.hashCode() : 0);
        hash = 97 * hash + (this.countbyi != null ? this.countbyi.hashCode() : 0);
        hash = 97 * hash + (this.countbydp != null ? this.countbydp.hashCode() : 0);
        hash = 97 * hash + (this.unit != null ? this.unit.hashCode() : 0);
        hash = 97 * hash + (this.litSegments != null ? this.litSegments.hashCode() : 0);
        hash = 97 * hash + (this.anc1 != null ? this.anc1.hashCode() : 0);
        hash = 97 * hash + (this.anc2 != null ? this.anc2.hashCode() : 0);
        hash = 97 * hash + (this.anc3 != null ? this.anc3.hashCode() : 0);
        hash = 97 * hash + (this.anc4 != null ? this.anc4.hashCode() : 0);
        hash = 97 * hash + (this.sysErrorCode != null ? this.sysErrorCode.hashCode() : 0);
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
        final WaiFaiAPIPacket43 other = (WaiFaiAPIPacket43) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        if (this.grossWgt != other.grossWgt && (this.grossWgt == null || !this.grossWgt.equals(other.grossWgt))) {
            return false;
        }
        if (this.netWgt != other.netWgt && (this.netWgt == null || !this.netWgt.equals(other.netWgt))) {
            return false;
        }
        if (this.tareWgt != other.tareWgt && (this.tareWgt == null || !this.tareWgt.equals(other.tareWgt))) {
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
        // unit is an enum, so a reference comparison is enough and also treats two nulls as equal.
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
        if (this.sysErrorCode != other.sysErrorCode && (this.sysErrorCode == null || !this.sysErrorCode.equals(other.sysErrorCode))) {
            return false;
        }
        return true;
    }
}
