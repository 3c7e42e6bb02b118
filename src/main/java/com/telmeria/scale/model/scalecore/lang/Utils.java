/*
 * Decides whether a received WaiFaiAPIPacket answers a given CmdID, either by the packet's own
 * command ID or, for CMD00 packets, by the ID it wraps.
 */
package com.telmeria.scale.model.scalecore.lang;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Utils {

	private static final Logger logger = LoggerFactory.getLogger( Utils.class.getName() );
	
	public static boolean isResponse( WaiFaiAPIPacket rpkt, CmdID cmdID ) {
		boolean isResponse = false;
		if( rpkt.getCommandIDEnum() == cmdID )
			isResponse = true;

		// a CMD00 packet is also matched by the command id it carries
		if( rpkt.getCommandIDEnum() == CmdID.CMD00 ) {
			// If wrapping fails, the exception is logged at info level and the direct-ID result
			// stands.
			try { if( new WaiFaiAPIPacket00( rpkt ).getCmdID() == cmdID ) isResponse = true; }
			catch( Exception e) { logger.info( null, e ); }
		}
		return isResponse;
	}
}
