/*
 * Immutable one-byte bit field of sensor feature settings. Bit 7 means enabled, bit 6 AC
 * excitation and bit 5 temperature compensation. Bits 4–3 hold vRef (0–3) and bits 1–0 the
 * software filter level (0–3). The getters mask and shift the stored byte. Equality and hashing
 * use only that packed value.
 */
package com.telmeria.scale.model.scalecore.data;

import com.telmeria.util.ArgsValidation;

public final class SensorFeaturesBF {

    public SensorFeaturesBF() {
        value = 0;
    }

    public SensorFeaturesBF(boolean enabled, boolean acExc, boolean tempComp,
            int vRef, int swFilter) {
        int val = 0;

        if (enabled) {
            val |= 0x80;
        }

        if (acExc) {
            val |= 0x40;
        }

        if (tempComp) {
            val |= 0x20;
        }

        // vRef lands in bits 3–4, so code 2 sets 0x10 and code 3 sets 0x18. Values outside 0–3
        // throw before anything is stored.
        switch (vRef) {

            case 0:
                break;
            case 1:
                val |= 0x08;
                break;
            case 2:
                val |= 0x10;
                break;
            case 3:
                val |= 0x18;
                break;
            default:
                throw new IllegalArgumentException(
                        "Invalid vRef: " + vRef);
        }

        // The filter level is stored directly in the low two bits. Example: enabled, tempComp and
        // HI give 0x80 | 0x20 | 0x03 = 0xA3.
        switch (swFilter) {

            case 0:
                //OFF
                break;
            case 1:
                //LOW
                val |= 0x01;
                break;
            case 2:
                //MEDIUM
                val |= 0x02;
                break;
            case 3:
                //HI
                val |= 0x03;
                break;
            default:
                throw new IllegalArgumentException(
                        "Invalid swFilter: " + swFilter);
        }

        this.value = val;
    }

    public SensorFeaturesBF(int value) {
        // The raw byte is range-checked against 0–255 and then stored as given, so bit 2 keeps
        // whatever the caller set even though no getter reads it.
        ArgsValidation.checkforRange(value, 0, 255);
        this.value = value;
    }

    public SensorFeaturesBF(SensorFeaturesBF sfBF) {
        // Copying goes through the int constructor, so the range check runs again. A null argument
        // throws NullPointerException.
        this(sfBF.value);
    }

    public int getValue() {
        return value;
    }

    public boolean isEnabled() {
        // Example: for 0xA3, 0xA3 & 0x80 is 0x80, which shifts down to 1, so this returns true.
        return ((value & 0x80) >> 7) == 1;
    }

    public boolean isACExc() {
        return ((value & 0x40) >> 6) == 1;
    }

    public boolean isTempComp() {
        return ((value & 0x20) >> 5) == 1;
    }

    public int getVRef() {
        // Example: 0x18 masked and shifted right by 3 gives 3. 0xA3 has neither bit set and gives
        // 0.
        return ((value & 0x18) >> 3);
    }

    public int getFilter() {
        // Returns 0 for off up to 3 for high. These match the ordinals of SWFilter.
        return (value & 0x03);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final SensorFeaturesBF other = (SensorFeaturesBF) obj;
        if (this.value != other.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Only value feeds the hash, which keeps it consistent with equals.
        hash = 19 * hash + this.value;
        return hash;
    }

    public enum SWFilter {

        DISABLED,
        LOW,
        MEDIUM,
        HI;
    }
    private final int value;
}
