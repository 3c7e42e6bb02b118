package com.telmeria.comm.cirronet2.model;

/**
 * Lists all valid Access Modes that are possible<br>
 * The remote needs to match the settings of the base.
 */
public enum AccessModeEnum
{

    CSMA_POLLING(0x00),
    CSMA_CONTENTION(0x01),
    TDMA_AUTOSLOTS(0x02),
    TDMA_FIXEDSLOTS(0x03),
    TDMA_OVERRIDE(0x04);

    private int value;

    AccessModeEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }    
    
    /**
     * Maps a wire value back to its constant; any other value throws IllegalArgumentException.
     */
    public static AccessModeEnum toAccessModeEnum(int value) throws IllegalArgumentException
    {
        switch (value)
        {
            case 0x00:
                return CSMA_POLLING;
            case 0x01:
                return CSMA_CONTENTION;
            case 0x02:
                return TDMA_AUTOSLOTS;
            case 0x03:
                return TDMA_FIXEDSLOTS;
            case 0x04:
                return TDMA_OVERRIDE;
        }
        throw new IllegalArgumentException();
    }
}
