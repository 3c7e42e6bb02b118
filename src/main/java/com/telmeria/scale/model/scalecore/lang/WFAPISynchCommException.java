/*
 * Carries the reason a synchronous exchange failed, TIMEOUT after the status-query retry or
 * NO_RESPONSE, together with the packet that was sent.
 */
package com.telmeria.scale.model.scalecore.lang;

public class WFAPISynchCommException extends Exception {

    public enum WFSyncCommFail {TIMEOUT, NO_RESPONSE};
    private final WFSyncCommFail fail;
    private final WaiFaiAPIPacket packet;

    public WFAPISynchCommException(WFSyncCommFail f, WaiFaiAPIPacket p) {
        fail = f;
        packet = p;
    }

    public WFSyncCommFail getFail() {
        return fail;
    }

    public WaiFaiAPIPacket getPacket() {
        return packet;
    }
}
