/*
 * Callback the parser fires for each packet it builds successfully.
 */
package com.telmeria.scale.model.scalecore.lang;

public interface WaiFaiAPIParserListener {
	void PacketReceived(WaiFaiAPIPacket packet);
}
