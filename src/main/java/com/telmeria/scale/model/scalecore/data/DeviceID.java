/*
 * An immutable device identifier limited to 0 through 255, whose text form is two hex digits
 * rather than decimal.
 */
package com.telmeria.scale.model.scalecore.data;

import com.telmeria.comm.lang.UByte;
import com.telmeria.lang.AbstractBoundInteger;

/**
 * Device ID.
 * <pre>
 * min: 0
 * max: 255
 * </pre>
 * 
 */
public final class DeviceID extends AbstractBoundInteger {

    public final static int MIN = 0;
    public final static int MAX = 255;

    /**
     * MIN and MAX are passed to the superclass, which holds and range-handles the value.
     */
    public DeviceID(int value) {
        super(value, MIN, MAX);
    }

    //Override parent
    @Override
    public String toString() {
        return new UByte(super.getValue()).toHexString2Digit();
    }

}
