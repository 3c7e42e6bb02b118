/*
 * Wraps a generic WaiFaiAPIPacket carrying command 0A and copies its positional parameters into
 * typed fields describing one calibration point of a sensor. The constructor rejects a packet with
 * another command ID, then picks a parameter layout by the packet's attribute: QUERY carries the
 * sensor ID and calpoint index, and INDEXED adds the ADC count and the calpoint value. Fields that
 * a layout lacks stay null, so on a QUERY the getters for the ADC count and the value return null.
 * equals and hashCode compare the wrapped packet together with every parsed field.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

/**
 *
 * @CMD 0A
 */
public class WaiFaiAPIPacket0A {
    private WaiFaiAPIPacket packet;
    private Integer sid;           // sensor ID
    private Integer cpindex;       // calpoint index
    private Integer adcCount;      // ADC value in AD counts.
    private Double value;          // calpoint value

    public WaiFaiAPIPacket0A(WaiFaiAPIPacket packet) {
        super();

        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD0A) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch(packet.getCmdAttribute()) {
            case QUERY:
                // Parameters are read by position, so the count must match exactly; a QUERY with
                // three parameters is refused rather than having its extra one ignored.
                if (packet.getParameters().length != 2) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sid = packet.getParameterAsInteger(0);
                    this.cpindex = packet.getParameterAsInteger(1);
                }
                catch(NumberFormatException nfe) {
                    // A parameter that fails numeric parsing is rethrown as
                    // IllegalArgumentException with the NumberFormatException as its cause, so
                    // callers handle one exception type for any malformed packet.
                    throw new IllegalArgumentException(nfe);
                }
                break;
            case INDEXED:
                if (packet.getParameters().length != 4) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sid = packet.getParameterAsInteger(0);
                    this.cpindex = packet.getParameterAsInteger(1);
                    this.adcCount = packet.getParameterAsInteger(2);
                    this.value = packet.getParameterAsDouble(3);
                }
                catch(NumberFormatException nfe) {
                    throw new IllegalArgumentException(nfe);
                }
                break;
            case REPLY:
            case ASSIGN:
            case RESET:
            case ACTION:
                // These attributes are refused outright, so only QUERY and INDEXED packets can be
                // wrapped.
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        this.packet = packet;
    }

    public Integer getSensorID() {
        return sid;
    }

    public Integer getCalpoint() {
        return cpindex;
    }

    public Integer getADCCount() {
        return adcCount;
    }

    public Double getValue() {
        return value;
    }


    @Override
    public int hashCode() {
        int hash = 7;
        // Each step multiplies by 37 and adds the next field's hash, with null fields adding 0;
        // for a QUERY the last two steps therefore only multiply by 37.
        hash = 37 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 37 * hash + (this.sid != null ? this.sid.hashCode() : 0);
        hash = 37 * hash + (this.cpindex != null ? this.cpindex.hashCode() : 0);
        hash = 37 * hash + (this.adcCount != null ? this.adcCount.hashCode() : 0);
        hash = 37 * hash + (this.value != null ? this.value.hashCode() : 0);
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
        final WaiFaiAPIPacket0A other = (WaiFaiAPIPacket0A) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sid != other.sid && (this.sid == null || !this.sid.equals(other.sid))) {
            return false;
        }
        if (this.cpindex != other.cpindex && (this.cpindex == null || !this.cpindex.equals(other.cpindex))) {
            return false;
        }
        if (this.adcCount != other.adcCount && (this.adcCount == null || !this.adcCount.equals(other.adcCount))) {
            return false;
        }
        if (this.value != other.value && (this.value == null || !this.value.equals(other.value))) {
            return false;
        }
        return true;
    }
}
