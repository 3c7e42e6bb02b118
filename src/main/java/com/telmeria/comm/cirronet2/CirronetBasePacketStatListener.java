/*
 * Receives a base device's good and bad receive and transmit packet counts.
 */
package com.telmeria.comm.cirronet2;

public interface CirronetBasePacketStatListener {
	
	public void PacketCountUpdate(CirronetBaseDevice base, long rxgood, long rxbad, long txgood, long txfail);
	
}
