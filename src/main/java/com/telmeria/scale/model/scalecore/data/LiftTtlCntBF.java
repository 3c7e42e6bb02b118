package com.telmeria.scale.model.scalecore.data;

/**
 * Lift and Power Cycle Bit Field.
 * <pre>
 * usage: set of 2 digits by hex value
 *   0xXY
 *   X - lift count
 *   Y - power on count
 * </pre>
 * 
 */
public final class LiftTtlCntBF {

    private final int value;

    /**
     * The value is not range-checked. Bits above 7 are ignored by both getters but still affect
     * equals.
     */
    public LiftTtlCntBF(int value) {
        super();
        this.value = value;
    }

    /**
     * The high nibble is the lift count, 0 to 15. For example, 0x3A gives 3.
     */
    public int getLiftCount() {
        return (this.value & 0xF0) >> 4;
    }

    /**
     * The low nibble is the power-on count. For example, 0x3A gives 10.
     */
    public int getTotalCount() {
        return this.value & 0x0F;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final LiftTtlCntBF other = (LiftTtlCntBF) obj;
        if (this.value != other.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 19 * hash + this.value;
        return hash;
    }
}
