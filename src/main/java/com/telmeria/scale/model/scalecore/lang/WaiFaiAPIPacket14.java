/*
 * Wraps a command 14 packet and parses a sensor ID, plus an ADC count and a Double value for
 * INDEXED packets. The constructor verifies the command ID and chooses the parameter layout from
 * the packet's attribute. It turns count mismatches, number-format failures and refused attributes
 * into IllegalArgumentException. Unlike the wrappers for commands 13 and 15 to 19, this one
 * refuses ASSIGN, so only QUERY and INDEXED packets can be wrapped. equals and hashCode cover the
 * source packet and all three parsed fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket14 {

    private WaiFaiAPIPacket packet;
    //Parameters
    private Integer sid;
    /**
     * adccount and value stay null for QUERY packets.
     */
    private Integer adccount;
    private Double value;

    public WaiFaiAPIPacket14(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD14) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        /**
         * QUERY : [Sensor ID] - 1 param 
         * INDEXED : [Sensor ID, ADC Count, Value] - 3 param
         * REPLY: N/A
         * ASSIGN/ACTION/RESET: N/A
         */
        switch (packet.getCmdAttribute()) {
            case QUERY:
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    sid = packet.getParameterAsInteger(0);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case INDEXED:
                // Exactly three parameters are required; an ASSIGN packet never reaches this
                // branch, even with three.
                if (packet.getParameters().length != 3) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    sid = packet.getParameterAsInteger(0);
                    adccount = packet.getParameterAsInteger(1);
                    // Only this last index goes through the Double accessor; the sensor ID and ADC
                    // count use the integer one.
                    value = packet.getParameterAsDouble(2);
                } catch (NumberFormatException e) {
                    // If any of the three reads fails, construction stops, so a wrapper never
                    // holds a partial INDEXED record.
                    throw new IllegalArgumentException(e);
                }
                break;
            case REPLY:
            case ASSIGN:
            case RESET:
            case ACTION:
                // ASSIGN is grouped with the refused attributes, so wrapping an ASSIGN command 14
                // packet always throws.
                throw new IllegalArgumentException("Unexpected attribute.");
        }
        this.packet = packet;
    }

    public Integer getSensorID() {
        return this.sid;
    }

    public Integer getADCCount() {
        return this.adccount;
    }

    public Double getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Example with a packet hash of 0, sid 2, and null count and value: 7*29=203,
        // 203*29+2=5889, 5889*29=170781, 170781*29=4952649.
        int hash = 7;
        hash = 29 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 29 * hash + (this.sid != null ? this.sid.hashCode() : 0);
        hash = 29 * hash + (this.adccount != null ? this.adccount.hashCode() : 0);
        hash = 29 * hash + (this.value != null ? this.value.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        final WaiFaiAPIPacket14 packet = (WaiFaiAPIPacket14)o;
        if (this.packet != packet.packet && (this.packet == null || !this.packet.equals(packet.packet))) {
            return false;
        }
        if (this.sid != packet.sid && (this.sid == null || !this.sid.equals(packet.sid))) {
            return false;
        }
        if (this.adccount != packet.adccount && (this.adccount == null || !this.adccount.equals(packet.adccount))) {
            return false;
        }
        // Double.equals compares bit patterns, so two NaN values count as equal while 0.0 and -0.0
        // do not.
        if (this.value != packet.value && (this.value == null || !this.value.equals(packet.value))) {
            return false;
        }
        return true;
    }
}
