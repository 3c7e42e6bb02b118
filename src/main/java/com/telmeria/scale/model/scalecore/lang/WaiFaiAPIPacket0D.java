/*
 * Wraps a WaiFaiAPIPacket carrying command 0D and parses a sensor ID and index, plus a list type,
 * value and decimal point in the INDEXED form, all as integers. QUERY and ASSIGN share a
 * two-parameter layout, INDEXED needs five, and REPLY, RESET and ACTION are refused. The
 * constructor checks the command ID first, then the count for the attribute, then parses in
 * parameter order. Fields absent from the packet's form stay null, and equals and hashCode compare
 * the wrapped packet with all five parsed fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

/**
 *
 * @CMD 0D
 */
public class WaiFaiAPIPacket0D {
    private WaiFaiAPIPacket packet;
    private Integer sid;        // sensor ID
    /**
     * Taken from the second parameter in every accepted form.
     */
    private Integer index;
    private Integer list;       // list type
    private Integer value;
    private Integer dp;         // decimal point

    public WaiFaiAPIPacket0D(WaiFaiAPIPacket packet) {
        super();
        
        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD0D) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch(packet.getCmdAttribute()) {
            case QUERY:
            // ASSIGN shares the QUERY layout, so an assignment carries only the sensor ID and
            // index, and list, value and dp stay null.
            case ASSIGN:
                if (packet.getParameters().length != 2) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sid = packet.getParameterAsInteger(0);
                    this.index = packet.getParameterAsInteger(1);
                }
                catch(NumberFormatException nfe) {
                    throw new IllegalArgumentException(nfe);
                }
                break;
            case INDEXED:
                // Five parameters in fixed order: sensor ID, index, list type, value, decimal
                // point.
                if (packet.getParameters().length != 5) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sid = packet.getParameterAsInteger(0);
                    this.index = packet.getParameterAsInteger(1);
                    this.list = packet.getParameterAsInteger(2);
                    this.value = packet.getParameterAsInteger(3);
                    this.dp = packet.getParameterAsInteger(4);
                }
                catch(NumberFormatException nfe) {
                    // A non-numeric parameter is rethrown as IllegalArgumentException with the
                    // NumberFormatException as cause, so no partly filled instance is ever
                    // returned.
                    throw new IllegalArgumentException(nfe);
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
        return sid;
    }

    public Integer getIndex() {
        return index;
    }

    public Integer getList() {
        return list;
    }

    public Integer getValue() {
        return value;
    }

    public Integer getDecimalPoint() {
        return dp;
    }


    @Override
    public int hashCode() {
        int hash = 5;
        // Each field is folded in with multiplier 97, starting from 5, and nulls add 0; for a
        // QUERY or ASSIGN instance the list, value and dp steps each only multiply by 97, three
        // times in all.
        hash = 97 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 97 * hash + (this.sid != null ? this.sid.hashCode() : 0);
        hash = 97 * hash + (this.index != null ? this.index.hashCode() : 0);
        hash = 97 * hash + (this.list != null ? this.list.hashCode() : 0);
        hash = 97 * hash + (this.value != null ? this.value.hashCode() : 0);
        hash = 97 * hash + (this.dp != null ? this.dp.hashCode() : 0);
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
        final WaiFaiAPIPacket0D other = (WaiFaiAPIPacket0D) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sid != other.sid && (this.sid == null || !this.sid.equals(other.sid))) {
            return false;
        }
        if (this.index != other.index && (this.index == null || !this.index.equals(other.index))) {
            return false;
        }
        if (this.list != other.list && (this.list == null || !this.list.equals(other.list))) {
            return false;
        }
        if (this.value != other.value && (this.value == null || !this.value.equals(other.value))) {
            return false;
        }
        if (this.dp != other.dp && (this.dp == null || !this.dp.equals(other.dp))) {
            return false;
        }
        return true;
    }

}
