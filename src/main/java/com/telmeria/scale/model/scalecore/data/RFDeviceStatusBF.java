package com.telmeria.scale.model.scalecore.data;

import com.telmeria.util.ArgsValidation;

/**
 * RF Device Status.
 *
 * <pre>
 * Bit 7: 1/0=Enabled/Disabled
 * Bit 6: 1/0=Installed/Not Installed
 * Bit 5: 1 Requesting Setting
 * Bit 4: 1 Requesting Read from EEPROM
 * Bit 3: 1 Value returned from RF device
 * Bit 2: Not used
 * Bit 1: Not used
 * Bit 0: Not used
 * </pre>
 * 
 */
public final class RFDeviceStatusBF {

    private final int value;

    public RFDeviceStatusBF() {
        this.value = 0x00;
    }

    /**
     * Contruct RF Device Status using a byte value.
     * <pre>
     * value
     * [b0-b2] Not used
     * [b3] Value returned from RFdevice
     * [b4] Requesting Read from EEPROM
     * [b5] Requesting Setting
     * [b6] Installed/Not Installed
     * [b7] Enabled/Disabled
     * </pre>
     * @param value a byte value
     */
    public RFDeviceStatusBF(int value) {
        // Bits 2 to 0 are unused but are kept as given, so they still affect equals and getValue.
        super();
        ArgsValidation.checkforRange(value, 0x00, 0xFF);
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public boolean isEnabled() {
        return ((this.value & 0x80) >> 7) == 1;
    }

    public boolean isInstalled() {
        return ((this.value & 0x40) >> 6) == 1;
    }

    /**
     * Reads bit 5, the request-setting flag.
     */
    public boolean isRequestSetting() {
        return ((this.value & 0x20) >> 5) == 1;
    }

    /**
     * Reads bit 4, the request-read flag.
     */
    public boolean isRequestRead() {
        return ((this.value & 0x10) >> 4) == 1;
    }

    /**
     * Reads bit 3, set when the value came from the RF device.
     */
    public boolean isValuefromRFdevice() {
        return ((this.value & 0x08) >> 3) == 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final RFDeviceStatusBF other = (RFDeviceStatusBF) obj;
        if (this.value != other.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 19 * hash + this.value;
        return hash;
    }
}
