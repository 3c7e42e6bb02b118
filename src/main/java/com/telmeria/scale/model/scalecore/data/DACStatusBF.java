package com.telmeria.scale.model.scalecore.data;

import com.telmeria.util.ArgsValidation;

/**
 * DAC Status 8-bit bit field.
 *
 * Bit-7: DAC in calibrated state
 * Bit-6: DAC is enabled
 * Bit-5: DAC in Cal Mode
 * Bit-4: DAC in Manual Mode
 * Bit-3: DAC in Overrange
 * Bit-2~0: DAC Output Mode. See {@link DACOutputModeEnum}
 * @see DACOutputModeEnum
 * 
 */
public final class DACStatusBF {

    private final int value;

    public DACStatusBF() {
        this.value = 0;
    }

    /**
     * Packs the flags into bits 7 to 3 and ORs the output mode into the low bits. A null
     * dacOutputMode throws NullPointerException, and no range check is applied to its value.
     */
    public DACStatusBF(boolean bridgeCalibrated, boolean dacEnabled, boolean calMode,
        boolean manualMode, boolean overrange, DACOutputModeEnum dacOutputMode) {
        int newValue = 0x00;

        if (bridgeCalibrated) newValue |= 0x80;
        if (dacEnabled) newValue |= 0x40;
        if (calMode) newValue |= 0x20;
        if (manualMode) newValue |= 0x10;
        if (overrange) newValue |= 0x08;
        newValue |= dacOutputMode.getValue();

        this.value = newValue;
    }

    /**
     * Packs the flags into bits 7 to 4 as the class header gives them; the low three bits stay 0.
     */
    public DACStatusBF(boolean bridgeCalibrated, boolean dacEnabled,
        boolean calMode, boolean manualMode) {
        int newValue = 0x00;

        if (bridgeCalibrated) newValue |= 0x80;
        if (dacEnabled) newValue |= 0x40;
        if (calMode) newValue |= 0x20;
        if (manualMode) newValue |= 0x10;

        this.value = newValue;
    }

    public DACStatusBF(int value) {
        super();
        // Only an unsigned byte, 0x00 to 0xFF, is accepted, so every getter works on 8 bits.
        ArgsValidation.checkforRange(value, 0x00, 0xFF);
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public boolean isCalibrated() {
        return ((this.value & 0x80) >> 7) == 1;
    }

    public boolean isEnabled() {
        return ((this.value & 0x40) >> 6) == 1;
    }

    public boolean isInCalMode() {
        return ((this.value & 0x20) >> 5) == 1;
    }

    public boolean isManualMode() {
        return ((this.value & 0x10) >> 4) == 1;
    }

    public boolean isOverrange() {
        return ((this.value & 0x08) >> 3) == 1;
    }

    /**
     * Returns the raw low three bits, 0 to 7, even when no enum constant matches them.
     */
    public int getDACOutputMode() {
        return this.value & 0x07;
    }

    /**
     * Throws whatever DACOutputModeEnum.parseValue throws for a low-bit value it does not know.
     */
    public DACOutputModeEnum getDACOutputModeEnum() {
        return DACOutputModeEnum.parseValue(this.getDACOutputMode());
    }

    /**
     * Two instances are equal only when their whole byte matches, including bits no getter reads.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final DACStatusBF other = (DACStatusBF) obj;
        if (this.value != other.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 59 * hash + this.value;
        return hash;
    }

}
