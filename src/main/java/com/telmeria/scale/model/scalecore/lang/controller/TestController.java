/*
 * Runs service and test commands against one device: a one-shot self test, a memory check,
 * clearing service counters, lift and overload counter queries, an LC bridge status query, a
 * stream registry read, and XBee enable and disable. Each public method builds its request from
 * the current source and destination and queues it on the shared PacketMultiplexer inside a
 * sequencer. The caller then blocks until the multiplexer invokes that sequencer's handler, and
 * the method returns the decoded reply. Commands answered by a plain 0x00 packet use
 * BasicSequencer. The others use private inner sequences that follow the same lock, queue, wait
 * and notify pattern but extend another base sequence, add a delay or add a typed decoder.
 */
package com.telmeria.scale.model.scalecore.lang.controller;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SystemRunModeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlStreamRegistry;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket2D;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket2E;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket38;
import com.telmeria.scale.model.scalecore.lang.poller.BasicSequencer;
import com.telmeria.scale.model.scalecore.lang.poller.PacketMultiplexer;
import com.telmeria.scale.model.scalecore.lang.poller.Sequencer;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadRegistry;
import com.telmeria.scale.model.scalecore.lang.sequence.CSsingle00;
import com.telmeria.scale.model.scalecore.lang.sequence.CSsingleMatch;
import com.telmeria.scale.model.scalecore.lang.sequence.Response00Exception;

import java.util.ArrayList;

/* Test controller
 * Provides simpilified functions for service and test utility functions.
 */
public class TestController implements ControllerInterface {

    /**
     * Three seconds (3 * 1000 ms) that OneShotTestSequence sleeps in its handler before waking the
     * caller. OneShotSeltTest therefore returns at least this long after the multiplexer hands
     * back the sequence.
     */
    public static final long ONESHOTSELFTEST_DELAY = (3 * 1000L);

    /**
     * The setters change the addresses of requests built after the change; a sequence already
     * queued keeps the packet its constructor built.
     */
    private DeviceID source;
    private DeviceID destination;
    /**
     * Every inner sequence queues itself on this multiplexer through TestController.this.
     */
    private final PacketMultiplexer pktMux;

    public TestController(DeviceID source, DeviceID destination, PacketMultiplexer pktMux) {
        this.source = source;
        this.destination = destination;
        this.pktMux = pktMux;
    }

    @Override
    public DeviceID getDestination() {
        return destination;
    }

    @Override
    public void setDestination(DeviceID destination) {
        this.destination = destination;
    }

    @Override
    public DeviceID getSource() {
        return source;
    }

    @Override
    public void setSource(DeviceID source) {
        this.source = source;
    }

    /**
     * Issue ONE-SHOT self test and return the 0x00 response
     *
     * @return
     */
    public WaiFaiAPIPacket00 OneShotSeltTest() throws Exception {
        // A dedicated sequence is used instead of BasicSequencer so that the return is held back
        // by ONESHOTSELFTEST_DELAY; the request sets the system run mode to ONESHOTTEST.
        OneShotTestSequence ost = new OneShotTestSequence(source, destination);
        ost.runAction();
        return ost.getWaiFaiAPIPacket00();
    }

    /**
     * Run RAM memory check
     *
     * @param checksum
     * @return
     * @throws Exception
     */
    public WaiFaiAPIPacket00 MemoryCheck(final String checksum) throws Exception {

        // The checksum string is passed unchanged to PacketFactory.CmdMemoryTest.
        BasicSequencer bs = new BasicSequencer(
                PacketFactory.CmdMemoryTest(source, destination, checksum),
                pktMux);

        bs.runAction();
        return bs.getWaiFaiAPIPacket00();
    }

    public void DisplayBoardTest() {
    }

    /**
     * lcsid is passed through to the QueryLCStatus request, and the matched reply is decoded as a
     * 0x38 packet.
     */
    public WaiFaiAPIPacket38 LCBridgeStatus(int lcsid) throws Exception {
        LCBridgeTestSequence db = new LCBridgeTestSequence(source, destination, lcsid);
        db.runAction();
        return db.getWaiFaiAPIPacket38();
    }

    /**
     * Sends a QueryLiftCounter request for lcsid and decodes the reply as a 0x2E packet.
     */
    public WaiFaiAPIPacket2E ReadLiftCounter(int lcsid) throws Exception {
        LiftCounterSequence lsc = new LiftCounterSequence(source, destination, lcsid);
        lsc.runAction();
        return lsc.getWaiFaiAPIPacket2E();
    }

    /**
     * The request comes from PacketFactory.QueryServiceCounter, and the reply is decoded as a 0x2D
     * packet.
     */
    public WaiFaiAPIPacket2D ReadOverloadCounter(int lcsid) throws Exception {
        OverCounterSequence osc = new OverCounterSequence(source, destination, lcsid);
        osc.runAction();
        return osc.getWaiFaiAPIPacket2D();
    }

    /**
     * The list is read from the CSReadRegistry base through getStreamregistry once the sequence
     * has been handled.
     */
    public ArrayList<SCMdlStreamRegistry> ReadStreamRegistry() throws Exception {
        ReadStreamRegistry rsr = new ReadStreamRegistry(source, destination);
        rsr.runAction();
        return rsr.getStreamregistry();
    }

    /**
     * port and sockid go into the four-argument SetXBee overload; XBeeDisable uses the
     * two-argument one.
     */
    public WaiFaiAPIPacket00 XBeeEnable(int port, int sockid) throws Exception {
        XBeeEnableSequence xev = new XBeeEnableSequence(source, destination, port, sockid);
        xev.runAction();
        return xev.getWaiFaiAPIPacket00();
    }

    public WaiFaiAPIPacket00 XBeeDisable() throws Exception {
        XBeeDisableSequence xev = new XBeeDisableSequence(source, destination);
        xev.runAction();
        return xev.getWaiFaiAPIPacket00();
    }

    /**
     * Clear service counters
     *
     * @param checksum
     * @return
     * @throws Exception
     */
    public WaiFaiAPIPacket00 ClearServiceCounters(final String checksum) throws Exception {
        // As in MemoryCheck, the checksum is forwarded unchanged and the 0x00 reply is returned.
        BasicSequencer bs = new BasicSequencer(
                PacketFactory.CmdClearServiceCounters(source, destination, checksum),
                pktMux);

        bs.runAction();
        return bs.getWaiFaiAPIPacket00();
    }

    /**
     * An inner, non-static class so that runAction can reach the outer pktMux; CSsingle00 supplies
     * the 0x00 reply read by getWaiFaiAPIPacket00.
     */
    private class XBeeDisableSequence extends CSsingle00 implements Sequencer {

        /**
         * One lock per instance, so concurrent commands from this controller wake only their own
         * caller.
         */
        private final Object lock = new Object();

        public XBeeDisableSequence(DeviceID source, DeviceID destination) {
            super(PacketFactory.SetXBee(source, destination));
        }

        public void runAction() throws Exception {
            // Queued while holding the lock, so the handler's notify cannot come before wait().

            synchronized (lock) {
                TestController.this.pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }

        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            // The sequence is its own command sequence, so the multiplexer processes this same
            // object and returns it to the handler.
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence acs) {
            synchronized (lock) {
                // Wakes the thread blocked in runAction. The handler can take the lock only after
                // that thread has entered wait() and released it.
                lock.notifyAll();
            }
        }

    }

    /**
     * Same pattern as XBeeDisableSequence, but the packet comes from the four-argument SetXBee.
     */
    private class XBeeEnableSequence extends CSsingle00 implements Sequencer {

        private final Object lock = new Object();

        public XBeeEnableSequence(DeviceID source, DeviceID destination, int port, int sockid) {
            super(PacketFactory.SetXBee(source, destination, port, sockid));

        }

        public void runAction() throws Exception {

            synchronized (lock) {
                // Queueing inside the synchronized block keeps the handler from notifying before
                // wait() releases the lock.
                TestController.this.pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }

        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence acs) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

    }

    /**
     * Uses the CSsingleMatch base instead of CSsingle00; getWaiFaiAPIPacket2D decodes the received
     * packet as 0x2D.
     */
    private class OverCounterSequence extends CSsingleMatch implements Sequencer {

        private final Object lock = new Object();

        public OverCounterSequence(DeviceID source, DeviceID destination, int lcsid) {
            super(PacketFactory.QueryServiceCounter(source, destination, lcsid));
        }

        public void runAction() throws Exception {

            synchronized (lock) {
                TestController.this.pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }

        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence acs) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        public WaiFaiAPIPacket2D getWaiFaiAPIPacket2D() throws Response00Exception {
            // Reads the packet stored by the base sequence, so call it only after runAction
            // returns. A Response00Exception from the decoder propagates to ReadOverloadCounter.
            return new WaiFaiAPIPacket2D(getReceivePacket());
        }

    }

    /**
     * Same as OverCounterSequence except that it sends QueryLiftCounter and decodes the reply as
     * 0x2E.
     */
    private class LiftCounterSequence extends CSsingleMatch implements Sequencer {

        private final Object lock = new Object();

        public LiftCounterSequence(DeviceID source, DeviceID destination, int lcsid) {
            super(PacketFactory.QueryLiftCounter(source, destination, lcsid));
        }

        public void runAction() throws Exception {

            synchronized (lock) {
                TestController.this.pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }

        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence acs) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        public WaiFaiAPIPacket2E getWaiFaiAPIPacket2E() throws Response00Exception {
            return new WaiFaiAPIPacket2E(getReceivePacket());
        }

    }

    /**
     * Same shape as the counter sequences, built from QueryLCStatus, with the match decoded as
     * 0x38.
     */
    private class LCBridgeTestSequence extends CSsingleMatch implements Sequencer {

        private final Object lock = new Object();

        public LCBridgeTestSequence(DeviceID source, DeviceID destination, int lcsid) {
            super(PacketFactory.QueryLCStatus(source, destination, lcsid));
        }

        public void runAction() throws Exception {

            synchronized (lock) {
                TestController.this.pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }

        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence acs) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        public WaiFaiAPIPacket38 getWaiFaiAPIPacket38() throws Response00Exception {
            return new WaiFaiAPIPacket38(getReceivePacket());
        }

    }

    /**
     * Sets the run mode to ONESHOTTEST; unlike the other sequences, its handler pauses before
     * waking the caller.
     */
    private class OneShotTestSequence extends CSsingle00 implements Sequencer {

        private final Object lock = new Object();

        public OneShotTestSequence(DeviceID source, DeviceID destination) {
            super(PacketFactory.SetSystemMode(source, destination, SystemRunModeEnum.ONESHOTTEST));
        }

        public void runAction() throws Exception {
            synchronized (lock) {
                TestController.this.pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }

        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence acs) {
            // The sleep runs on whichever thread calls this handler, so that thread is also held
            // for three seconds. An interrupt cuts the delay short and wakes the caller at once.
            try {
                Thread.sleep(ONESHOTSELFTEST_DELAY);
            } catch (InterruptedException ex) {
            }
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /**
     * The base class gets only the two addresses, not a prebuilt packet; this subclass adds the
     * blocking runAction and the wake-up handler.
     */
    private class ReadStreamRegistry extends CSReadRegistry implements Sequencer {

        private final Object lock = new Object();

        public ReadStreamRegistry(DeviceID source, DeviceID destination) {
            super(source, destination);
        }

        public void runAction() throws Exception {

            synchronized (lock) {
                TestController.this.pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }

        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence acs) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

    }

}
