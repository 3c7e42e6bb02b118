/*
 * Sends one packet at a time over a comm driver and blocks the caller until a matching reply is
 * parsed, a timer fires, the driver leaves NORMAL state or the thread is interrupted. Received
 * data arrives on the driver's listener, which appends it to a shared regex buffer, checks it
 * against the pending packet and sets volatile flags; the sending thread polls those flags,
 * sleeping SLEEP_TIME ms between checks. If the first wait times out and a reply is expected, one
 * command-status query is sent as a retry before the call gives up with an exception. Good, retry
 * and bad counters, plus a run of consecutive failures, drive the listener callbacks.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommDriverListener;
import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.TXBlockedException;
import com.telmeria.comm.TXFailException;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.util.RegexParseBuffer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WFAPISynchComm {

    private static final Logger logger = LoggerFactory.getLogger(WFAPISynchComm.class);

    /**
     * With the default of 1, a single failed exchange is enough to report a comm failure.
     */
    public static final int DEFAULT_FAILTHRESHOLD = 1;
    private static final long SLEEP_TIME = 1L;
    protected CommDriverInterface cdi;
    private final CommDriverLstnr cdl;
    private final RegexParseBuffer regexParserBuffer;
    /**
     * These three flags are written by the timer thread and the driver listener and read by the
     * polling loops in sendPacket; volatile makes those writes visible across threads.
     */
    private volatile boolean timedout;
    private volatile boolean interrupted;
    private volatile boolean receivedresponse;
    private Timer queryTimeoutTimer;
    private QueryTimeout queryTimeout;
    private final ArrayList<WFAPISynchCommListener> listeners;
    /**
     * This is the packet awaiting a reply, and the listener reads its pattern and acceptResponse.
     * sendPacket never clears it, so data received later is still checked against the last packet
     * sent.
     */
    private WaiFaiAPIPacket currentPacket;
    private WaiFaiAPIPacket responsepacket;
    private long goodPackets;
    private long retryPackets;
    private long badPackets;
    /**
     * This counts failures since the last good reply, and fireCommFail is called once it reaches
     * failThreshold.
     */
    private int sequentialBadPackets;
    private int failThreshold;
    /**
     * Every receive scans the buffer with each pattern in this set, and every match is reported to
     * listeners as an unexpected packet.
     */
    public Set<String> unexpectedPatterns = new HashSet<String>();

    public WFAPISynchComm(CommDriverInterface cdi) {
        this.cdl = new CommDriverLstnr();
        regexParserBuffer = new RegexParseBuffer();
        listeners = new ArrayList<WFAPISynchCommListener>();

        this.cdi = cdi;
        this.cdi.addCommDriverListener(cdl);
        this.badPackets = 0;
        this.retryPackets = 0;
        this.goodPackets = 0;
        this.sequentialBadPackets = 0;
        this.failThreshold = DEFAULT_FAILTHRESHOLD;

        // Registering the general packet pattern means any well-formed packet found in the buffer
        // by the scan is reported as unexpected.
        unexpectedPatterns.add(WaiFaiAPIPacket.WFAPIREGEX);
    }

    public CommDriverInterface getCommDriverInterface() {
        return cdi;
    }

    public long getBadPackets() {
        return badPackets;
    }

    public long getGoodPackets() {
        return goodPackets;
    }

    public long getRetryPackets() {
        return retryPackets;
    }

    public int getFailThreshold() {
        return failThreshold;
    }

    /**
     * Values outside 0 to 10 are ignored and the old threshold is kept. A value of 0 suppresses
     * comm-fail callbacks, because fireCommFail only acts when the threshold is above 0.
     */
    public void setFailThreshold(int failThreshold) {
        if (failThreshold < 0 || failThreshold > 10) {
            return;
        }
        this.failThreshold = failThreshold;
    }

    /**
     * This method is synchronized so only one exchange at a time uses the shared flags and
     * currentPacket. It returns the parsed reply, returns null for a packet that expects no reply
     * once its timer fires, or throws WFAPISynchCommException. Transmit exceptions propagate
     * unchanged.
     */
    public synchronized WaiFaiAPIPacket sendPacket(final WaiFaiAPIPacket currentPacket) throws WFAPISynchCommException, TXBlockedException, TXFailException {
        // The flags are cleared before transmitting so that values left over from the previous
        // exchange cannot end this wait at once.
        this.currentPacket = currentPacket;
        timedout = false;
        interrupted = false;
        receivedresponse = false;

        //Normal initial transmit
        logger.debug("TX:{}", this.currentPacket.getSend());
        cdi.transmit(this.currentPacket.getSend());
        // Each wait gets a new Timer because a cancelled Timer cannot be scheduled again. The
        // timeout is 500 ms plus the packet's cmdDelay.
        queryTimeoutTimer = new java.util.Timer();
        queryTimeout = new QueryTimeout();
        queryTimeoutTimer.schedule(queryTimeout, this.currentPacket.getTimeout());
        // If the driver leaves NORMAL state, the loop ends with no flag set, and the code falls
        // through to the NO_RESPONSE branch.
        while (!timedout && !interrupted//Waiting for initial response
                && !receivedresponse
                && cdi.getCommDriverState() == CommDriverState.NORMAL) {
            try {
                Thread.sleep(SLEEP_TIME);
            } catch (InterruptedException e) {
                // An interrupt ends the wait. With no reply received, the exchange ends in
                // NO_RESPONSE and no retry is made.
                interrupted = true;
            }
        }

        // Cancelling stops the timer thread. A timeout that has already fired leaves timedout set
        // for the checks below.
        queryTimeoutTimer.cancel();

        // The retry happens only when the first wait timed out, was not interrupted, a reply is
        // expected and the driver is still NORMAL.
        if (timedout && !interrupted && this.currentPacket.getExpectResponse()
                && cdi.getCommDriverState() == CommDriverState.NORMAL) {
            // timedout is cleared so the second loop waits for the query's own timer.
            timedout = false;
            //Query device for status of command.
            WaiFaiAPIPacket query = PacketFactory.QueryCommandStatus(this.currentPacket.getSourceID(), this.currentPacket.getDestinationID());
            logger.info("RETRY:{}{}", this.currentPacket.getSend(), query.getSend());
            cdi.transmit(query.getSend());
            queryTimeoutTimer = new java.util.Timer();
            queryTimeout = new QueryTimeout();
            queryTimeoutTimer.schedule(queryTimeout, query.getTimeout());
            retryPackets++;
            // A long counter that overflows wraps negative, and all three counters are then reset
            // together.
            if (retryPackets < 0L) {
                retryPackets = badPackets = goodPackets = 0L;
            }
            fireRetryPacket(query);
            // Unlike the first wait, this loop does not check the driver state.
            while (!timedout && !interrupted //Waiting for status query response
                    && !receivedresponse) {
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }

            queryTimeoutTimer.cancel();

            // The query also got no reply in time, so the exchange counts as bad and ends with
            // TIMEOUT instead of NO_RESPONSE.
            if (timedout) {
                badPackets++;
                if (badPackets < 0L) {
                    retryPackets = badPackets = goodPackets = 0L;
                }
                sequentialBadPackets++;
                if (sequentialBadPackets >= failThreshold) {
                    fireCommFail();
                }
                throw new WFAPISynchCommException(WFAPISynchCommException.WFSyncCommFail.TIMEOUT, this.currentPacket);
            }
        }

        // This is reached only for a packet that expects no reply and whose timer fired. It
        // returns null without touching any counter.
        if (timedout && !this.currentPacket.getExpectResponse()) {
            return null;
        }

        // A good reply resets the failure run, so for example with a threshold of 3, two failures
        // followed by a success start the count again from 0.
        if (receivedresponse) {
            goodPackets++;
            if (goodPackets < 0L) {
                retryPackets = badPackets = goodPackets = 0L;
            }
            sequentialBadPackets = 0;
            return responsepacket;
        } else {
            // The comparison is >=, so with a threshold of 3 the third consecutive failure and
            // every later one each call fireCommFail.
            badPackets++;
            if (badPackets < 0L) {
                retryPackets = badPackets = goodPackets = 0L;
            }
            sequentialBadPackets++;
            if (sequentialBadPackets >= failThreshold) {
                fireCommFail();
            }
            throw new WFAPISynchCommException(WFAPISynchCommException.WFSyncCommFail.NO_RESPONSE, this.currentPacket);
        }
    }

    public void addWFAPICommunicatorListener(WFAPISynchCommListener l) {
        if (l == null) {
            return;
        }
        listeners.add(l);
    }

    public void removeWFAPICommunicatorListener(WFAPISynchCommListener l) {
        if (l == null) {
            return;
        }
        listeners.remove(l);
    }

    private void fireUnexpectedPacket(WaiFaiAPIPacket p) {
        // Copying the listeners to an array lets a callback add or remove listeners without
        // disturbing this loop.
        WFAPISynchCommListener[] ls = listeners.toArray(new WFAPISynchCommListener[]{});
        for (WFAPISynchCommListener l : ls) {
            l.UnexpectedPacket(this, p);
        }
    }

    private void fireRetryPacket(WaiFaiAPIPacket p) {
        WFAPISynchCommListener[] ls = listeners.toArray(new WFAPISynchCommListener[]{});
        for (WFAPISynchCommListener l : ls) {
            l.RetryPacket(this, p);
        }
    }

    /**
     * The callbacks run on a new thread, so sendPacket goes on to throw without waiting for them.
     */
    private void fireCommFail() {
        if (failThreshold > 0) {
            new CommFailThread(this).start();
        }
    }

    private class CommFailThread extends Thread {

        private final WFAPISynchComm src;

        public CommFailThread(WFAPISynchComm src) {
            this.src = src;
        }

        @Override
        public void run() {
            WFAPISynchCommListener[] ls = listeners.toArray(new WFAPISynchCommListener[]{});
            for (WFAPISynchCommListener l : ls) {
                l.CommFail(src);
            }
        }
    }

    /**
     * This task runs on the Timer's thread and only sets the flag that the polling loop reads.
     */
    private class QueryTimeout extends TimerTask {

        @Override
        public void run() {
            timedout = true;
        }
    }

    /**
     * This listener runs on the driver's callback thread. State changes are ignored because the
     * first wait loop reads the driver state directly.
     */
    private class CommDriverLstnr implements CommDriverListener {

        @Override
        public void commDriverStateChange(CommDriverInterface cdi, CommDriverState oldState, CommDriverState newState) {
        }

        @Override
        public void commReceiveData(CommDriverInterface cdi, UByteString data) {
            // Data is accumulated because one packet may arrive split over several callbacks.
            regexParserBuffer.append(data.toString());
            String p;
            // The reply is matched only while the pending packet expects one. A parsed string that
            // acceptResponse rejects does not set receivedresponse.
            if (currentPacket != null && currentPacket.getExpectResponse()) {
                p = regexParserBuffer.parseFlush(currentPacket.getPattern());
                if (p != null) {
                    if (currentPacket.acceptResponse(p)) {
                        responsepacket = new WaiFaiAPIPacket(new UByteString(p));
                        receivedresponse = true;
                        logger.debug("ReceivePacket: {}", p);
                    }
                }
            }

            // Matches found here count as good packets even though they answer no send.
            for (String pattern : unexpectedPatterns) {
                p = regexParserBuffer.parse(pattern);
                if (p != null) {
                    goodPackets++;
                    if (goodPackets < 0L) {
                        retryPackets = badPackets = goodPackets = 0L;
                    }
                    fireUnexpectedPacket(new WaiFaiAPIPacket(new UByteString(p)));
                }
            }
        }
    }
}
