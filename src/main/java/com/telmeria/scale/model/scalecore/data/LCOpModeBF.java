package com.telmeria.scale.model.scalecore.data;

import com.telmeria.util.ArgsValidation;

/**
 * LC/OP Mode Bit Field.
 * <pre>
 * 8-bit bit field object.
 * b7: True Half Capacity
 * b6: NULL
 * b5: NULL
 * b4: Net Mode
 * b3: NULL
 * b2: NULL
 * b1~b0: TareAC Mode.
 *        see/use {@link TareAutoClearEnum}
 * </pre>
 * @see TareAutoClearEnum
 * 
 */
public class LCOpModeBF {
    
    private final int value;

    public LCOpModeBF() {
        this.value = 0x00;
    }

    /**
     * Delegates to the int overload, so the tare auto-clear value is checked a second time there.
     * A null enum throws NullPointerException.
     */
    public LCOpModeBF(boolean trueHalfCapacity, boolean net, TareAutoClearEnum tareAutoClearEnum) {
        this(trueHalfCapacity, net, tareAutoClearEnum.getValue());
    }

    public LCOpModeBF(boolean trueHalfCapacity, boolean net, int tareAutoClear) {
        // Bits 6, 5, 3 and 2 are unused and always stay 0 when built from fields.
        int newValue = 0x00;//always initial state
        if (trueHalfCapacity) {
            newValue |= 0x80;
        }
        if (net) {
            newValue |= 0x10;
        }
        
        // Only 0, 1 and 2 are accepted; 3 would fit in bits 1 to 0 but is rejected here. For
        // example, true, true, 2 gives 0x80 | 0x10 | 0x02 = 0x92.
        switch (tareAutoClear) {
            case 0x00:
                break; //no changes
            case 0x01:
                newValue |= 0x01;
                break;
            case 0x02:
                newValue |= 0x02;
                break;
            default:
                throw new IllegalArgumentException("Invalid TareACMode: " + tareAutoClear);
        }
        
        this.value = newValue;
    }

    /**
     * This constructor does not check the unused bits or the tare value, so 0x03 in bits 1 to 0
     * can be stored. getTareAutoClearEnum may then throw.
     */
    public LCOpModeBF(int value) {
        super();
        ArgsValidation.checkforRange(value, 0x00, 0xFF);
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Set if True Half Capacity Mode is Enabled/Disabled.
     * @return 
     */
    public boolean isTrueHalfCapacity() {
        return ((this.value & 0x80) >> 7) == 1;
    }

    /**
     * Set if Net Mode is enabled/disabled on the scale.
     * @return 
     */
    public boolean isNetMode() {
        return ((this.value & 0x10) >> 4) == 1;
    }

    /**
     * Returns the raw value of bits 1 to 0, 0 to 3, without checking it.
     */
    public int getTareAutoClear() {
        return this.value & 0x03;
    }

    public TareAutoClearEnum getTareAutoClearEnum() {
        return TareAutoClearEnum.parseValue(this.getTareAutoClear());
    }

    /**
     * Equality compares all 8 bits, including the unused ones.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final LCOpModeBF other = (LCOpModeBF) obj;
        if (this.value != other.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 97 * hash + this.value;
        return hash;
    }

}
