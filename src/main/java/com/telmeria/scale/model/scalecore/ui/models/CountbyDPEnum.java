package com.telmeria.scale.model.scalecore.ui.models;

/**
 * Decimal-place exponents offered for a display countby. The countby is countbyi x 10^-dp
 * (SCUtils.buildCountby), so a negative dp multiplies: countbyi 5 with X10 is 50, with X0_01 it is
 * 0.05. The text shown in the combo box is the multiplier.
 */
public enum CountbyDPEnum {

    /**
     * The value is the dp exponent and must stay unique, because getCountbyDPEnum returns the
     * first constant with a matching value.
     */
    X1000(-3, "x1000"),
    X100(-2, "x100"),
    X10(-1, "x10"),
    X1(0, "x1"),
    X0_1(1, "x0.1"),
    X0_01(2, "x0.01"),
    X0_001(3, "x0.001"),
    X0_0001(4, "x0.0001"),
    X0_00001(5, "x0.00001"),
    X0_000001(6, "x0.000001");

    private final int value;
    private final String text;

    private CountbyDPEnum(int value, String text) {
        this.value = value;
        this.text = text;
    }

    /**
     * @return the decimal-place exponent, as stored in SCMdlSensorDisplayConfig.countbydp
     */
    public int getValue() {
        return value;
    }

    /**
     * Maps a stored countbydp back to its constant. A dp outside -3 to 6 throws, like the
     * parseValue methods of the data enums.
     */
    public static CountbyDPEnum getCountbyDPEnum(int dp) throws IndexOutOfBoundsException {
        // getCountbyDPEnum(2) returns X0_01, and getCountbyDPEnum(-1) returns X10.
        for (CountbyDPEnum e : values()) {
            if (e.value == dp) {
                return e;
            }
        }
        throw new IndexOutOfBoundsException("Invalid value: " + dp);
    }

    @Override
    public String toString() {
        return text;
    }
}
