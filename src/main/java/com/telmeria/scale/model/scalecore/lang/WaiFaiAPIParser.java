package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommDriverListener;
import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.util.RegexParseBuffer;

import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collects received text until a full braced packet matches, then hands each parsed packet to
 * every registered listener.
 */
public class WaiFaiAPIParser implements CommDriverListener {

	private static final Logger logger
			= LoggerFactory.getLogger(WaiFaiAPIParser.class);

	/**
	 * Matches a brace, six hex digits, one attribute character from the class, then printable
	 * ASCII with no braces, then a closing brace.
	 */
	private final static String BUFFERED_PATTERN_WAIFAI = "\\{[0-9a-fA-F]{6}[ri\\?=zg]{1}[\\x20-\\x7E&&[^\\{\\}]]*\\}"; //assumed to be Ascii

	private final RegexParseBuffer rpbuff = new RegexParseBuffer();

	private final HashSet<WaiFaiAPIParserListener> listeners = new HashSet<WaiFaiAPIParserListener>();

	public WaiFaiAPIParser() {
		// Caching the pattern once lets each receive call reuse it.
		rpbuff.cachePattern(BUFFERED_PATTERN_WAIFAI);
	}

	@Override
	public void commDriverStateChange(CommDriverInterface source, CommDriverState prev, CommDriverState current) {
	}

	/**
	 * Process receive data. This method will parse for packet data. If a packet
	 * is found, it will fire a packetReceived event.
	 *
	 * @param cdi CommDriverInterface that received the data.
	 * @param data UByteString of data to process
	 */
	@Override
	public void commReceiveData(CommDriverInterface cdi, UByteString data) {
		rpbuff.append(data.toString());
		// Every complete packet already buffered is taken in turn.
		String str = rpbuff.parseFlush(BUFFERED_PATTERN_WAIFAI);
		while (str != null) {
			WaiFaiAPIPacket packet = null;

			try {
				packet = new WaiFaiAPIPacket(new UByteString(str));
				logger.debug("ReceivePacket: {}", packet);

			} catch (Exception e) {
				logger.warn(null, e);
			}

			if (packet != null) {
				firePacketReceived(packet);
			}
			str = rpbuff.parseFlush(BUFFERED_PATTERN_WAIFAI);
		}
	}

	/**
	 * Add WaiFaiAPIParserListener
	 *
	 * @param listener the listener to add
	 */
	public void addWaiFaiAPIParserListener(WaiFaiAPIParserListener listener) {
		if (listener == null) {
			return;
		}
		listeners.add(listener);
	}

	/**
	 * Remove WaiFaiAPIParserListener
	 *
	 * @param listener the listener to remove
	 */
	public void removeWaiFaiAPIParserListener(WaiFaiAPIParserListener listener) {
		if (listener == null) {
			return;
		}
		listeners.remove(listener);
	}

	private void firePacketReceived(WaiFaiAPIPacket packet) {
		// Iterating a copy lets listeners add or remove themselves during delivery.
		WaiFaiAPIParserListener[] snapshot
				= listeners.toArray(new WaiFaiAPIParserListener[0]);

		for (WaiFaiAPIParserListener listener : snapshot) {
			try {
				listener.PacketReceived(packet);
			} catch (Exception e) {
				logger.warn(null, e);
			}

		}
	}

}
