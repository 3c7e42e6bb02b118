/*
 * Background poll source: supplies a packet, or null to skip, then receives its reply or failure.
 */
package com.telmeria.scale.model.scalecore.lang.poller;

import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public interface Poller {

    WaiFaiAPIPacket getPacket();

    void handleResponse(WaiFaiAPIPacket pollPacket, WaiFaiAPIPacket responsePacket);

    void handleNoResponse(WaiFaiAPIPacket pollPacket);

}
