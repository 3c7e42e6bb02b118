/*
 * Validates a CMD03 packet and pulls typed values out of it. ASSIGN and REPLY need exactly five
 * parameters: parameter 0 becomes a DeviceID, 1 an integer model code and 3 a long serial.
 * Parameters 2 and 4 stay as text and are read from the packet on demand. QUERY must carry no
 * parameters, and any other attribute or command ID is rejected with IllegalArgumentException.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket03 {

    private WaiFaiAPIPacket packet;

    private DeviceID deviceID;
    /**
     * These three decoded fields stay null when the packet is a QUERY.
     */
    private Integer umc;
    private Long sn;

    public WaiFaiAPIPacket03(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() == CmdID.CMD03) {
            switch (packet.getCmdAttribute()) {
                case ASSIGN:
                case REPLY:
                    if (packet.getParameters().length == 5) {
                        // A NumberFormatException from any of the three parses is rewrapped as
                        // IllegalArgumentException, and the constructor then throws, so no partly
                        // filled instance is returned.
                        try {
                            deviceID = new DeviceID(packet.getParameterAsInteger(0));
                            umc = packet.getParameterAsInteger(1);
                            sn = packet.getParameterAsLong(3);
                        } catch (NumberFormatException ex) {
                            throw new IllegalArgumentException(ex);
                        }
                    } else {
                        throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                    }
                    break;
                case QUERY:
                    if (packet.getParameters().length != 0) {
                        throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                    }
                    break;
                case ACTION:
                case INDEXED:
                case RESET:
                    throw new IllegalArgumentException("Unexpected attribute.");
            }
            this.packet = packet;
        } else {
            throw new IllegalArgumentException("Invalid command ID.");
        }
    }

    public DeviceID getDeviceID() {
        return deviceID;
    }

    public Integer getUserModelCode() {
        return umc;
    }

    /**
     * Reads parameter 2 straight from the stored packet rather than from a decoded field, so it
     * returns the raw text unparsed.
     */
    public String getUserModelName() {
        return packet.getParameter(2);
    }

    public Long getSerialNumber() {
        return sn;
    }

    /**
     * Parameter 4 is likewise returned as raw text from the packet; unlike getSerialNumber, which
     * holds parameter 3, it is not parsed.
     */
    public String getSerialNumber2() {
        return packet.getParameter(4);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 59 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 59 * hash + (this.deviceID != null ? this.deviceID.hashCode() : 0);
        hash = 59 * hash + (this.umc != null ? this.umc.hashCode() : 0);
        hash = 59 * hash + (this.sn != null ? this.sn.hashCode() : 0);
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
        final WaiFaiAPIPacket03 other = (WaiFaiAPIPacket03) obj;
        // Each reference field counts as equal when both sides are the same reference, including
        // both null, or when equals holds between them.
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.deviceID != other.deviceID && (this.deviceID == null || !this.deviceID.equals(other.deviceID))) {
            return false;
        }
        if (this.umc != other.umc && (this.umc == null || !this.umc.equals(other.umc))) {
            return false;
        }
        if (this.sn != other.sn && (this.sn == null || !this.sn.equals(other.sn))) {
            return false;
        }
        return true;
    }
}
