/*
 * Turns an asynchronous comm driver into a blocking request and response call. Exchange stores the
 * packet, resets the shared volatile flags, transmits, then polls until a timer task sets
 * timedout, the listener accepts a matching response, the sleep is interrupted, or the driver
 * leaves NORMAL. The listener runs on the driver's callback thread, appending received text to a
 * shared regex buffer. The constructor registers the listener and clear removes it, so Exchange
 * needs to run before clear.
 */
package com.telmeria.comm.synchronous;

import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommDriverListener;
import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.TXBlockedException;
import com.telmeria.comm.TXFailException;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.util.RegexParseBuffer;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class SynchComm {
	private static final long SLEEP_TIME = 5;
	private CommDriverInterface cdi;
	private final CommDriverLstnr cdl = new CommDriverLstnr();
	/**
	 * The listener appends to and parses this buffer, and Exchange may flush it before and after
	 * each exchange.
	 */
	private final RegexParseBuffer regexParserBuffer = new RegexParseBuffer(64,
			256);
	private volatile boolean timedout;
	private volatile boolean interrupted;
	private volatile boolean receivedresponse;
	private Timer queryTimeoutTimer;
	private QueryTimeout queryTimeout;
	/**
	 * These fields are volatile because Exchange writes them and the driver's callback thread
	 * reads them.
	 */
	private volatile ExchangePacketIfc currentPacket;
	private volatile String result;
	public Set<String> unexpectedPatterns = new HashSet<String>();

	private class QueryTimeout extends TimerTask {
		public void run() {
			timedout = true;
		}
	}

	public SynchComm(CommDriverInterface cdi) {
		this.cdi = cdi;
		this.cdi.addCommDriverListener(cdl);
	}

	public void clear() {
		if (cdi != null) {
			cdi.removeCommDriverListener(cdl);
			cdi = null;
		}
	}

	public void addUnexpected(String key) {
		unexpectedPatterns.add(key);
	}

	private class CommDriverLstnr implements CommDriverListener {

		public void commDriverStateChange(CommDriverInterface cdi,
				CommDriverState oldstate, CommDriverState newstate) {
		}

		public void commReceiveData(CommDriverInterface _cdi,
				UByteString ubstring) {

			regexParserBuffer.append(ubstring.toString());

			// A packet that expects no response is never matched, so its Exchange ends only on
			// timeout, interrupt or a state change, and returns null.
			if ((currentPacket != null) && (currentPacket.getExpectResponse())) {
				String match = regexParserBuffer.parse(currentPacket
						.getPattern());

				if (match != null && currentPacket.acceptResponse(match)) {
					// result is set before the flag, so the polling thread sees it once
					// receivedresponse reads true.
					result = match;
					receivedresponse = true;
				}
			}

			// Unexpected patterns are parsed out of the buffer but not reported
			for (String cmd : unexpectedPatterns) {
				String match = regexParserBuffer.parse(cmd);
				if (match != null) {
				}
			}
		}
	}

	public String Exchange(ExchangePacketIfc packet, boolean flush)
			throws TXBlockedException, TXFailException,
			ExchangeTimeoutException {
		this.currentPacket = packet;
		// Clear the control flags for the Exchange
		timedout = false;
		interrupted = false;
		receivedresponse = false;
		result = null;

		// Flush the comm buffer if flag is set
		if (flush)
			regexParserBuffer.flush();

		// Transmit the packet
		cdi.transmit(packet.getSend());

		// Make a timer for the allotted timeout
		queryTimeoutTimer = new Timer();
		queryTimeout = new QueryTimeout();
		queryTimeoutTimer.schedule(queryTimeout, packet.getTimeout());

		// Wait for either a timeout, response or comm state change
		while (timedout == false && interrupted == false
				&& receivedresponse == false
				&& cdi.getCommDriverState() == CommDriverState.NORMAL)
			try {
				Thread.sleep(SLEEP_TIME);
			} catch (InterruptedException e) {
				interrupted = true;
			}

		// Stop the timer if it hadn't gone off already
		queryTimeoutTimer.cancel();

		// Flush the comm buffer if flag is set
		if (flush)
			regexParserBuffer.flush();

		// A timeout throws even if a response also arrived, and an interrupt or state change with
		// no response throws the same exception.
		if ((timedout == true || receivedresponse == false) && (packet.getExpectResponse()))
			throw new ExchangeTimeoutException();
		else
			return result;
	}

}
