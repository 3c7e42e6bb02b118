/*
 * Maps each alternate frequency setting to an integer code from 0x00 to 0x0A and converts codes
 * back. getValue and toAltFrequencyEnum are inverses for every constant.
 */
package com.telmeria.comm.cirronet2.model;

/**
 * List of available AltFrequency settings
 */
public enum AltFrequencyEnum
{
    
    FCC(0x00),
    AVOID_1_2(0x01),
    AVOID_3_4(0x02),
    AVOID_5_6(0x03),
    AVOID_7_8(0x04),
    AVOID_9_10(0x05),
    AVOID_11_12(0x06),
    AVOID_1_10_11_12(0x07),
    AVOID_1T6(0x08),
    AVOID_6T12(0x09),
    AVOID_1_2_3_11(0x0a);
    
    private int value;
    
    AltFrequencyEnum(int value)
    {
        this.value=value;
    }
    
    public int getValue()
    {
        return value;
    }

    /**
     * Example: 0x07 gives AVOID_1_10_11_12, while 0x0B or any negative value falls through to the
     * exception.
     */
    public static AltFrequencyEnum toAltFrequencyEnum(int value) throws IllegalArgumentException
    {
    
        switch (value)
        {
            case 0x00:
                return FCC;
            case 0x01:
                return AVOID_1_2;
            case 0x02:
                return AVOID_3_4;
            case 0x03:
                return AVOID_5_6;
            case 0x04:
                return AVOID_7_8;
            case 0x05:
                return AVOID_9_10;
            case 0x06:
                return AVOID_11_12;
            case 0x07:
                return AVOID_1_10_11_12;
            case 0x08:
                return AVOID_1T6;
            case 0x09:
                return AVOID_6T12;
            case 0x0a:
                return AVOID_1_2_3_11;
            
        }
        
        // The exception carries no message, so callers learn only that the code was not
        // recognized.
        throw new IllegalArgumentException();
    }
    
}
