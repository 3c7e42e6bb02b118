/*
 * These callbacks report unexpected packets, status-query retries and comm failures, and the last
 * of these runs on its own thread.
 */
package com.telmeria.scale.model.scalecore.lang;

public interface WFAPISynchCommListener {

    public void UnexpectedPacket(WFAPISynchComm src, WaiFaiAPIPacket p);

    public void RetryPacket(WFAPISynchComm src, WaiFaiAPIPacket p);

    public void CommFail(WFAPISynchComm src);
}
