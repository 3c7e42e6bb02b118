package com.telmeria.comm.ui;

import com.telmeria.lang.AbstractBoundInteger;

/**
 * Received signal strength.
 * <pre>
 * min: 0
 * max: 255
 * </pre>
 */
public final class RSSI extends AbstractBoundInteger {

    /**
     * The range of one unsigned byte. Both bounds are passed to the base class.
     */
    public final static int MIN = 0;
    public final static int MAX = 255;

    public RSSI(int value) {
        super(value, MIN, MAX);
    }
}
