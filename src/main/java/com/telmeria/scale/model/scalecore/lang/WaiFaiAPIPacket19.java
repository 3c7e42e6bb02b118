/*
 * Wraps a command 19 packet for one sensor. QUERY carries only the sensor ID, while INDEXED and
 * ASSIGN add a Double capacity and an integer underload percentage. The constructor checks the
 * command ID, selects the layout from the attribute, requires the exact parameter count and parses
 * fixed indexes. Count, format and attribute failures are turned into IllegalArgumentException.
 * equals and hashCode combine the source packet with the three parsed fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket19 {

    private WaiFaiAPIPacket packet;
    //Parameters
    private Integer sensorID;
    private Double capacity;
    /**
     * Read with the integer accessor, whereas capacity uses the Double one.
     */
    private Integer pcntUnderload;

    public WaiFaiAPIPacket19(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD19) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        /**
         * QUERY : [Sensor ID] - 1 param 
         * INDEXED/ASSIGN : [Sensor ID, Capacity, % of Underload] - 3 param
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
                // Exactly three parameters are required, so indexes 0 to 2 below are in range.
                if (packet.getParameters().length != 3) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    sensorID = packet.getParameterAsInteger(0);
                    // Capacity is the only parameter of this command parsed as a Double.
                    capacity = packet.getParameterAsDouble(1);
                    pcntUnderload = packet.getParameterAsInteger(2);
                } catch (NumberFormatException e) {
                    // Whichever index fails, construction stops, so a wrapper never holds a
                    // capacity without its percentage.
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

    public Integer getSensorID() {
        return this.sensorID ;
    }

    public Double getCapacity() {
        return this.capacity;
    }
     /**
      * Returns the percentage from index 2, or null for a QUERY packet.
      */
     public Integer getPcntUnderload() {
        return this.pcntUnderload;
    }

    @Override
    public int hashCode() {
        // Example QUERY with a packet hash of 0 and sensor 1: 3*97=291, 291*97+1=28228, then two
        // null fields give 2738116 and 265597252.
        int hash = 3;
        hash = 97 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 97 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 97 * hash + (this.capacity != null ? this.capacity.hashCode() : 0);
        hash = 97 * hash + (this.pcntUnderload != null ? this.pcntUnderload.hashCode() : 0);
        return hash;
    }
    @Override
    public boolean equals(Object o) {
        // No same-reference shortcut; the exact getClass check makes subclass instances unequal.
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        final WaiFaiAPIPacket19 packet = (WaiFaiAPIPacket19)o;
        if (this.packet != packet.packet && (this.packet == null || !this.packet.equals(packet.packet))) {
            return false;
        }
        if (this.sensorID != packet.sensorID && (this.sensorID == null || !this.sensorID.equals(
                packet.sensorID))) {
            return false;
        }
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
        if (this.capacity != packet.capacity && (this.capacity == null || !this.capacity.equals(
                packet.capacity))) {
            return false;
        }

        if (this.pcntUnderload != packet.pcntUnderload && (this.pcntUnderload == null || !this.pcntUnderload.equals(
                packet.pcntUnderload))) {
            return false;
        }
        return true;
    }
}
