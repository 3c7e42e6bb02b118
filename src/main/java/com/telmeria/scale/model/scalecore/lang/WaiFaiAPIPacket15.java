/*
 * Wraps a command 15 packet, which names a calibration table by number. For INDEXED and ASSIGN it
 * also carries an eight-field record: sensor ID, CalStatusEnum status, capacity, cbi, dp,
 * SensorUnitEnum units and tempzone. The constructor checks the command ID, selects the layout
 * from the attribute, verifies the exact parameter count and parses each index in turn. Any
 * failure becomes IllegalArgumentException. QUERY packets set only the table number and leave the
 * other seven fields null. equals and hashCode use the source packet and all eight fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.CalStatusEnum;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket15 {

    private WaiFaiAPIPacket packet;
    //Parameters
    private Integer calTableNmbr;
    /**
     * sid through tempzone are set only by INDEXED and ASSIGN packets.
     */
    private Integer sid;
    private CalStatusEnum status;
    private Double capacity;
    private Integer cbi;
    private Integer dp;
    private SensorUnitEnum units;
    private Double tempzone;

    public WaiFaiAPIPacket15(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD15) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        /**
         * QUERY : [Cal table #] - 1 param 
         * INDEXED/ASSIGN : [Cal table #, Sensor ID, Status, capacity, cbi, dp, units, tempzone] - 8 param
         */
        switch (packet.getCmdAttribute()) {
            case QUERY:
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    calTableNmbr = packet.getParameterAsInteger(0);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case INDEXED:
            case ASSIGN:
                // Seven or nine parameters fail here before any parsing, which keeps the fixed
                // indexes 0 to 7 below in range.
                if (packet.getParameters().length != 8) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    // Each index is tied to its position in the layout comment above. Inserting a
                    // field means shifting every later index and raising the count check together.
                    calTableNmbr = packet.getParameterAsInteger(0);
                    sid = packet.getParameterAsInteger(1);
                    // Status and units arrive as integer codes and are mapped by their enums'
                    // parseValue methods. Exceptions from those methods other than
                    // NumberFormatException are not rewrapped.
                    status = CalStatusEnum.parseValue(packet.getParameterAsInteger(2));
                    capacity = packet.getParameterAsDouble(3);
                    cbi = packet.getParameterAsInteger(4);
                    dp = packet.getParameterAsInteger(5);
                    units = SensorUnitEnum.parseValue(packet.getParameterAsInteger(6));
                    tempzone = packet.getParameterAsDouble(7);

                } catch (NumberFormatException e) {
                    // A failure at any index aborts construction, so no wrapper ever holds a
                    // partly parsed record.
                    throw new IllegalArgumentException(e);
                }
                break;
            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
        }
        this.packet = packet;
    }

    public Integer getCalTableNmbr() {
        return calTableNmbr;
    }

    public Integer getSensorID() {
        return this.sid;
    }

    public CalStatusEnum getStatus() {
        return this.status;
    }

    public Double getCapacity() {
        return this.capacity;
    }

    /**
     * Returns the integer parsed from index 4 into cbi, or null for QUERY.
     */
    public Integer getICountBy() {
        return this.cbi;
    }

    /**
     * Returns the integer parsed from index 5 into dp, or null for QUERY.
     */
    public Integer getDecPoint() {
        return this.dp;
    }

    public SensorUnitEnum getUnit() {
        return this.units;
    }

    public Double getTempZone() {
        return this.tempzone;
    }

    @Override
    public int hashCode() {
        // With nine terms the multiplier grows to 61 to the ninth power, so the int overflows and
        // wraps silently. Only agreement with equals matters, and both use the same nine fields.
        int hash = 3;
        hash = 61 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 61 * hash + (this.calTableNmbr != null ? this.calTableNmbr.hashCode() : 0);
        hash = 61 * hash + (this.sid != null ? this.sid.hashCode() : 0);
        hash = 61 * hash + (this.status != null ? this.status.hashCode() : 0);
        hash = 61 * hash + (this.capacity != null ? this.capacity.hashCode() : 0);
        hash = 61 * hash + (this.cbi != null ? this.cbi.hashCode() : 0);
        hash = 61 * hash + (this.dp != null ? this.dp.hashCode() : 0);
        hash = 61 * hash + (this.units != null ? this.units.hashCode() : 0);
        hash = 61 * hash + (this.tempzone != null ? this.tempzone.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        // The local shares the field's name, so packet.packet below is the other wrapper's source
        // packet.
        final WaiFaiAPIPacket15 packet = (WaiFaiAPIPacket15)o;
        if (this.packet != packet.packet && (this.packet == null || !this.packet.equals(packet.packet))) {
            return false;
        }
        if (this.calTableNmbr != packet.calTableNmbr && (this.calTableNmbr == null || !this.calTableNmbr.equals(
                packet.calTableNmbr))) {
            return false;
        }
        if (this.sid != packet.sid && (this.sid == null || !this.sid.equals(packet.sid))) {
            return false;
        }
        // Enums are compared by reference, which is exact for enum constants.
        if (this.status != packet.status) {
            return false;
        }
        // Double.equals compares bit patterns: NaN equals NaN, but 0.0 differs from -0.0; the same
        // holds for tempzone.
        if (this.capacity != packet.capacity && (this.capacity == null || !this.capacity.equals(
                packet.capacity))) {
            return false;
        }
        if (this.cbi != packet.cbi && (this.cbi == null || !this.cbi.equals(
                packet.cbi))) {
            return false;
        }
        if (this.dp != packet.dp && (this.dp == null || !this.dp.equals(
                packet.dp))) {
            return false;
        }
        if (this.units != packet.units) {
            return false;
        }

        if (this.tempzone != packet.tempzone && (this.tempzone == null || !this.tempzone.equals(
                packet.tempzone))) {
            return false;
        }
        return true;
    }
}
