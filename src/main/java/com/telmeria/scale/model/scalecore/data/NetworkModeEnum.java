package com.telmeria.scale.model.scalecore.data;

/**
 * Network Modes Enumeration.
 * 
 *
 */
public enum NetworkModeEnum {

    PEER_TO_PEER(0x00),
    MASTER_SLAVE(0x01);

    private final int val;

    private NetworkModeEnum(int value) {
        this.val = value;
    }

    public int getValue() {
        return this.val;
    }

    /**
     * Get Network Mode using a value.
     * <pre>
     *   {@link NetworkModeEnum}
     *   0x00 - Peer-To-Peer
     *   0x01 - Master/Slave
     * </pre>
     * @param value
     * @return
     * @throws IndexOutOfBoundsException invalid value
     */
    public static NetworkModeEnum parseValue(int value) throws IndexOutOfBoundsException {
        // Only 0 and 1 are valid; any other value throws IndexOutOfBoundsException.
        switch (value) {
            case 0x00: return PEER_TO_PEER;
            case 0x01: return MASTER_SLAVE;
            default: throw new IndexOutOfBoundsException("Invalid value: " + value);
        }
    }
}
