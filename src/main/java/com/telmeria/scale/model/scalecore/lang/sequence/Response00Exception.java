/*
 * A checked exception that carries the 00 reply packet, so a caller catching it can read that
 * packet's status.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;

public class Response00Exception extends Exception {
	private final WaiFaiAPIPacket00 pkt00;

	public Response00Exception(WaiFaiAPIPacket00 pkt00) {
		this.pkt00 = pkt00;
	}
	
	public WaiFaiAPIPacket00 getPkt00() {
		return pkt00;
	}
	
}
