/*
 * Stream or port kinds, coded 0 to 3.
 */
package com.telmeria.scale.model.scalecore.data;

public enum StreamTypeEnum {

    UART(0),
    UART_1(1),
    SPI(2),
    RFMODEM(3);

    private StreamTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes 0–3 map to the constants in order. Any other value throws IndexOutOfBoundsException
     * instead of returning a default.
     */
    public static StreamTypeEnum parseValue(int value) throws IndexOutOfBoundsException {
        switch (value) {
            case 0:
                return StreamTypeEnum.UART;
            case 1:
                return StreamTypeEnum.UART_1;
            case 2:
                return StreamTypeEnum.SPI;
            case 3:
                return StreamTypeEnum.RFMODEM;
            default:
                throw new IndexOutOfBoundsException("Invalid value: " + value);
        }
    }
    private final int value;
}
