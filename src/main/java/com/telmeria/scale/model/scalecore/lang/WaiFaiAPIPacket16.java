/*
 * Wraps a command 16 packet that addresses one point of a calibration table. Every accepted layout
 * starts with the table number and point index, so both are parsed for QUERY as well as for
 * INDEXED and ASSIGN. The longer layouts add an ADC count and a Double value. The constructor
 * checks the command ID and the exact parameter count per attribute, and it converts number-format
 * failures into IllegalArgumentException. equals and hashCode cover the source packet and all four
 * fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket16 {

    private WaiFaiAPIPacket packet;
    //Parameters
    private Integer calTableNmbr;
    /**
     * cpoint is read for QUERY too, whereas adccount and value stay null there.
     */
    private Integer cpoint;
    private Integer adccount;
    private Double value;

    public WaiFaiAPIPacket16(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD16) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        /**
         * QUERY : [Cal Table #, Cal point] - 2 param 
         * INDEXED/ASSIGN : [Cal Table #, Cal point, ADC Count, Value] - 4 param
         */
        switch (packet.getCmdAttribute()) {
            case QUERY:
                // QUERY needs two parameters here, because a point is addressed by its table
                // number and its point index together.
                if (packet.getParameters().length != 2) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    calTableNmbr = packet.getParameterAsInteger(0);
                    cpoint = packet.getParameterAsInteger(1);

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
                    calTableNmbr = packet.getParameterAsInteger(0);
                    cpoint = packet.getParameterAsInteger(1);
                    adccount = packet.getParameterAsInteger(2);
                    // Only the last parameter goes through the Double accessor; the other three
                    // are integers.
                    value = packet.getParameterAsDouble(3);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case REPLY:
            case RESET:
            case ACTION:
                // These attributes are refused; an attribute with no case would leave every
                // parameter field null.
                throw new IllegalArgumentException("Unexpected attribute.");
        }
        this.packet = packet;
    }

    /**
     * Returns the table number, parsed from index 0 in both accepted layouts.
     */
    public Integer getCalTable() {
        return this.calTableNmbr;
    }

    public Integer getCalPoint() {
        return this.cpoint;
    }

    public Integer getADCCount() {
        return this.adccount;
    }

    public Double getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Example with a packet hash of 0, table 2 and point 1: 5*79=395, 395*79+2=31207,
        // 31207*79+1=2465354. Each null field then just multiplies by 79, and the last step
        // overflows int and wraps.
        int hash = 5;
        hash = 79 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 79 * hash + (this.calTableNmbr != null ? this.calTableNmbr.hashCode() : 0);
        hash = 79 * hash + (this.cpoint != null ? this.cpoint.hashCode() : 0);
        hash = 79 * hash + (this.adccount != null ? this.adccount.hashCode() : 0);
        hash = 79 * hash + (this.value != null ? this.value.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        // Exact class match first; then each field is compared null-safely, with reference
        // equality short-circuiting equals.
        final WaiFaiAPIPacket16 packet = (WaiFaiAPIPacket16)o;
        if (this.packet != packet.packet && (this.packet == null || !this.packet.equals(packet.packet))) {
            return false;
        }

        if (this.calTableNmbr != packet.calTableNmbr && (this.calTableNmbr == null || !this.calTableNmbr.equals(
                packet.calTableNmbr))) {
            return false;
        }

        if (this.cpoint != packet.cpoint && (this.cpoint == null || !this.cpoint.equals(
                packet.cpoint))) {
            return false;
        }

        if (this.adccount != packet.adccount && (this.adccount == null || !this.adccount.equals(
                packet.adccount))) {
            return false;
        }

        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
        if (this.value != packet.value && (this.value == null || !this.value.equals(
                packet.value))) {
            return false;
        }
        return true;
    }
}
