/*
 * Validates a CMD06 packet and decodes five settings from it. ASSIGN and REPLY must carry exactly
 * five integer parameters, mapped in order to two function key definitions, a power off mode, an
 * LED sleep mode and an LED intensity. QUERY must carry none, which leaves all five fields null.
 * ACTION, INDEXED, RESET, a wrong command ID or a wrong count throw IllegalArgumentException.
 * Equality, hashing and toString cover the packet plus these five decoded values.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.FKeyDefEnum;
import com.telmeria.scale.model.scalecore.data.LedIntensityEnum;
import com.telmeria.scale.model.scalecore.data.LedSleepModeEnum;
import com.telmeria.scale.model.scalecore.data.SysPowerOffModeEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket06 {

    private WaiFaiAPIPacket packet;

    /**
     * Parameters 0 and 1 both decode through FKeyDefEnum, giving two separate key definitions.
     */
    private FKeyDefEnum fKeyDefEnum1;
    private FKeyDefEnum fKeyDefEnum2;
    private SysPowerOffModeEnum sysPowerOffModeEnum;
    private LedSleepModeEnum ledSleepModeEnum;
    private LedIntensityEnum ledIntensityEnum;

    public WaiFaiAPIPacket06(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() == CmdID.CMD06) {
            switch (packet.getCmdAttribute()) {
                case ACTION:
                case INDEXED:
                case RESET:
                    throw new IllegalArgumentException("Unexpected attribute.");
                case ASSIGN:
                case REPLY:
                    if (packet.getParameters().length == 5) {
                        try {
                            // Any exception from an integer parse or from parseValue is caught
                            // below and rethrown as IllegalArgumentException, so no instance is
                            // built.
                            fKeyDefEnum1 = FKeyDefEnum.parseValue(packet.getParameterAsInteger(0));
                            fKeyDefEnum2 = FKeyDefEnum.parseValue(packet.getParameterAsInteger(1));
                            sysPowerOffModeEnum = SysPowerOffModeEnum.parseValue(packet.getParameterAsInteger(2));
                            ledSleepModeEnum = LedSleepModeEnum.parseValue(packet.getParameterAsInteger(3));
                            ledIntensityEnum = LedIntensityEnum.parseValue(packet.getParameterAsInteger(4));
                        } catch (Exception ex) {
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
            }
            // Assigned after the switch, so both the checked ASSIGN/REPLY path and the empty QUERY
            // path keep the packet.
            this.packet = packet;
        } else {
            throw new IllegalArgumentException("Invalid command ID.");
        }

    }

    /**
     * Returns null for a QUERY packet; the same holds for the other four getters.
     */
    public FKeyDefEnum getfKeyDefEnum1() {
        return fKeyDefEnum1;
    }

    public FKeyDefEnum getfKeyDefEnum2() {
        return fKeyDefEnum2;
    }

    public LedIntensityEnum getLedIntensityEnum() {
        return ledIntensityEnum;
    }

    public LedSleepModeEnum getLedSleepModeEnum() {
        return ledSleepModeEnum;
    }

    public SysPowerOffModeEnum getSysPowerOffModeEnum() {
        return sysPowerOffModeEnum;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final WaiFaiAPIPacket06 other = (WaiFaiAPIPacket06) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        // The enum fields compare with != since each constant is a single instance, and null on
        // both sides counts as equal.
        if (this.fKeyDefEnum1 != other.fKeyDefEnum1) {
            return false;
        }
        if (this.fKeyDefEnum2 != other.fKeyDefEnum2) {
            return false;
        }
        if (this.sysPowerOffModeEnum != other.sysPowerOffModeEnum) {
            return false;
        }
        if (this.ledSleepModeEnum != other.ledSleepModeEnum) {
            return false;
        }
        if (this.ledIntensityEnum != other.ledIntensityEnum) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Starting at 3, each step computes 79*hash plus the next field's hash in field order;
        // null fields add 0, and int overflow simply wraps.
        hash = 79 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 79 * hash + (this.fKeyDefEnum1 != null ? this.fKeyDefEnum1.hashCode() : 0);
        hash = 79 * hash + (this.fKeyDefEnum2 != null ? this.fKeyDefEnum2.hashCode() : 0);
        hash = 79 * hash + (this.sysPowerOffModeEnum != null ? this.sysPowerOffModeEnum.hashCode() : 0);
        hash = 79 * hash + (this.ledSleepModeEnum != null ? this.ledSleepModeEnum.hashCode() : 0);
        hash = 79 * hash + (this.ledIntensityEnum != null ? this.ledIntensityEnum.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        // Prints the wrapped packet and every decoded field; for a QUERY the fields appear as the
        // text null.
        return "WaiFaiAPIPacket06{" + "packet=" + packet + ", fKeyDefEnum1=" + fKeyDefEnum1 + ", fKeyDefEnum2=" + fKeyDefEnum2 + ", sysPowerOffModeEnum=" + sysPowerOffModeEnum + ", ledSleepModeEnum=" + ledSleepModeEnum + ", ledIntensityEnum=" + ledIntensityEnum + '}';
    }
}
