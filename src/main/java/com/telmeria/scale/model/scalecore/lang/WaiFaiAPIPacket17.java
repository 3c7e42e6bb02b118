/*
 * Wraps a command 17 packet for one sensor. It parses the sensor ID and, for INDEXED and ASSIGN, a
 * count-by integer, a count-by decimal-point integer and a SensorUnitEnum unit. The constructor
 * checks the command ID, picks the layout from the attribute, demands an exact count and parses
 * fixed indexes. Any failure stops construction with IllegalArgumentException, or with whatever
 * non-NumberFormatException SensorUnitEnum.parseValue throws. A QUERY wrapper carries only the
 * sensor ID, and equals and hashCode combine the source packet with all four fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket17 {

    private WaiFaiAPIPacket packet;
    //Parameters
    private Integer sensorID;
    /**
     * countbyi, countbydp and cbUnits stay null for QUERY packets.
     */
    private Integer countbyi;
    private Integer countbydp;
    private SensorUnitEnum cbUnits;  

    public WaiFaiAPIPacket17(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD17) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        /**
         * QUERY : [Sensor ID] - 1 param 
         * INDEXED/ASSIGN : [Sensor ID, CountBy I, CountBy DP, CbUnits] - 4 param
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
                // Exactly four parameters are required, so indexes 0 to 3 below are in range.
                if (packet.getParameters().length != 4) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    sensorID = packet.getParameterAsInteger(0);
                    countbyi = packet.getParameterAsInteger(1);
                    countbydp = packet.getParameterAsInteger(2);
                    // The unit arrives as an integer code and is mapped by
                    // SensorUnitEnum.parseValue.
                    cbUnits = SensorUnitEnum.parseValue(packet.getParameterAsInteger(3));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
                // REPLY, RESET and ACTION all fall through to the same throw.
                case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
        }
        this.packet = packet;
    }

    public Integer getSensorID() {
        return this.sensorID ;
    }

    /**
     * Returns countbyi, parsed from index 1, or null for QUERY.
     */
    public Integer getCountby() {
        return this.countbyi;
    }

    /**
     * Returns countbydp, parsed from index 2, or null for QUERY.
     */
    public Integer getDecimalPoint() {
        return this.countbydp;
    }

    public SensorUnitEnum getCbUnits() {
        return this.cbUnits;
    }

    @Override
    public int hashCode() {
        // Example QUERY with a packet hash of 0 and sensor 4: 7*37=259, 259*37+4=9587, then three
        // null fields give 354719, 13124603 and 485610311.
        int hash = 7;
        hash = 37 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 37 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 37 * hash + (this.countbyi != null ? this.countbyi.hashCode() : 0);
        hash = 37 * hash + (this.countbydp != null ? this.countbydp.hashCode() : 0);
        hash = 37 * hash + (this.cbUnits != null ? this.cbUnits.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        final WaiFaiAPIPacket17 packet = (WaiFaiAPIPacket17)o;
        if (this.packet != packet.packet && (this.packet == null || !this.packet.equals(packet.packet))) {
            return false;
        }

        if (this.sensorID != packet.sensorID && (this.sensorID == null || !this.sensorID.equals(
                packet.sensorID))) {
            return false;
        }
        if (this.countbyi != packet.countbyi && (this.countbyi == null || !this.countbyi.equals(
                packet.countbyi))) {
            return false;
        }

        if (this.countbydp != packet.countbydp && (this.countbydp == null || !this.countbydp.equals(
                packet.countbydp))) {
            return false;
        }

        // The enum is compared by reference, which is exact for enum constants and also matches
        // when both are null.
        if (this.cbUnits != packet.cbUnits) {
            return false;
        }
        return true;
    }
}
