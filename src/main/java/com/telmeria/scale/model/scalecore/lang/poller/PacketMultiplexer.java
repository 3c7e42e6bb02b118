/*
 * Serialises all traffic over one synchronous link. A single poll thread owns the channel, and on
 * each pass it first applies any queued poller additions and removals. It then sends one whole
 * queued command sequence if there is one; otherwise it polls every registered poller once, or
 * sleeps when there is nothing to poll. Other threads only enqueue into the sync queues, and
 * finished sequences go back to their Sequencer on a small thread pool so callbacks do not hold up
 * the channel. Start() must come before queueSequence(), and Stop() blocks until the poll thread
 * has handed back leftover sequences as interrupted.
 */
package com.telmeria.scale.model.scalecore.lang.poller;

import com.telmeria.comm.TXBlockedException;
import com.telmeria.comm.TXFailException;
import com.telmeria.comm.util.SyncQueue;
import com.telmeria.scale.model.scalecore.lang.WFAPISynchComm;
import com.telmeria.scale.model.scalecore.lang.WFAPISynchCommException;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PacketMultiplexer {
    private static final Logger logger = LoggerFactory.getLogger(PacketMultiplexer.class);

    public static enum MuxState {
        RUNNING, STOPPED,
    };

    private final WFAPISynchComm syncComm;

    /**
     * Read by the poll thread on every loop; it also starts as STOPPED, so queueSequence rejects
     * work until Start() has run.
     */
    private MuxState state = MuxState.STOPPED;

    /**
     * Pending sequences; one whole sequence runs per loop iteration, ahead of any polling.
     */
    private SyncQueue<Sequencer> sequences = new SyncQueue<Sequencer>();

    /**
     * Poller changes wait here until the poll thread applies them at the top of its loop, so only
     * that thread touches its poller list, even while iterating it.
     */
    private SyncQueue<Poller> addPollersBuffer = new SyncQueue<Poller>();
    private SyncQueue<Poller> removePollersBuffer = new SyncQueue<Poller>();

    private PollThread pthread;

    /**
     * Sleep in milliseconds when no sequence is queued and no poller is registered.
     */
    private static long INTERVAL_POLLING = 100;

    /**
     * Size of the pool that runs Sequencer callbacks.
     */
    private static final int NMBR_EXECUTORS = 3;

    public PacketMultiplexer(WFAPISynchComm syncComm) {
        this.syncComm = syncComm;
    }

    public void addBackgroundPoller(Poller poller) {
        addPollersBuffer.enqueue(poller);
    }

    public void removeBackgroundPoller(Poller poller) {
        removePollersBuffer.enqueue(poller);
    }

    /**
     * Throws a plain Exception while stopped; otherwise the sequence runs on the poll thread after
     * those already queued.
     */
    public void queueSequence(Sequencer sequencer) throws Exception {
        if (state == MuxState.STOPPED) {
            throw new Exception("Stopped");
        }
        sequences.enqueue(sequencer);
    }

    public MuxState getState() {
        return this.state;
    }

    /**
     * A fresh poll thread is made on each call; state is set to RUNNING before start() so the
     * thread's loop condition holds on its first check.
     */
    public synchronized void Start() {
        logger.info("Start");
        pthread = new PollThread();
        state = MuxState.RUNNING;
        pthread.start();
    }

    private static final Object stoplock = new Object();

    /**
     * Blocks the caller until the poll thread leaves its loop and sets finished; if the wait is
     * interrupted it returns early and still clears pthread.
     */
    public void Stop() {
        logger.info("Stop");
        state = MuxState.STOPPED;

        if (pthread != null) {
            synchronized (stoplock) {
                try {
                    // The loop guards against spurious wakeups, and the flag is read under the
                    // same lock the poll thread sets it under.
                    while (!pthread.finished) {
                        stoplock.wait();
                    }
                } catch (InterruptedException ie) {

                }
            }
        }
        logger.info("Stopped");
        pthread = null;
    }

    /**
     * All packet sending in this class happens on this thread.
     */
    class PollThread extends Thread {

        private ArrayList<Poller> pollers = new ArrayList<Poller>();
        private ExecutorService es;
        /**
         * Set under stoplock as the last step of run(); Stop() waits on it.
         */
        private boolean finished = false;

        public PollThread() {
            // The thread name carries the comm driver's description so each link's poll thread can
            // be told apart.
            super("PollThread(" + syncComm.getCommDriverInterface().getDescription() + ")");
            es = Executors.newFixedThreadPool(NMBR_EXECUTORS);
        }

        @Override
        public void run() {

            logger.info("BEGIN: PollThread.run");

            while (state == MuxState.RUNNING) {

                // Additions are applied before removals, so a poller added and removed within one
                // pass ends up absent; ArrayList.remove drops only the first equal entry, so a
                // poller added twice needs two removals.
                while (addPollersBuffer.size() > 0) {
                    pollers.add(addPollersBuffer.dequeue());
                }
                while (removePollersBuffer.size() > 0) {
                    pollers.remove(removePollersBuffer.dequeue());
                }

                // A queued sequence takes priority: all of its packets are sent back to back
                // before any poller gets a turn.
                if (sequences.size() > 0) {

                    Sequencer sequencer = sequences.dequeue();
                    AbstractCommandSequence abstractCommandSequence = sequencer.getAbstractCommandSequence();

                    while (abstractCommandSequence.hasNext()) {
                        // Once stopped, each remaining step is reported as interrupted instead of
                        // sent; the loop ends only when hasNext turns false.
                        if (state == MuxState.STOPPED) {
                            abstractCommandSequence.handleInterrupted();
                            continue;
                        }

                        WaiFaiAPIPacket packet = null;
                        try {
                            packet = abstractCommandSequence.getNext();
                        } catch (NoSuchElementException nsee) {
                            // The sequence is cut short here and is still handed back to its
                            // Sequencer below.
                            logger.error(null, nsee);
                            break;
                        }
                        try {

                            // packet is sent and the returned packet is
                            // handed to the sequence

                            WaiFaiAPIPacket responsePacket = syncComm.sendPacket(packet);
                            abstractCommandSequence.handleResult(packet, responsePacket);

                        } catch (WFAPISynchCommException bte) {
                            // Every failure reaches handleFail with the packet that caused it, and
                            // the loop moves on to the next step; only the transport and generic
                            // exceptions are logged.
                            abstractCommandSequence.handleFail(packet, bte);

                        } catch (TXBlockedException te) {
                            logger.warn(null, te);
                            abstractCommandSequence.handleFail(packet, te);

                        } catch (TXFailException te) {
                            logger.warn(null, te);
                            abstractCommandSequence.handleFail(packet, te);

                        } catch (Exception e) {
                            logger.error(null, e);
                            abstractCommandSequence.handleFail(packet, e);

                        }

                    }

                    // The completion callback runs on the pool so a slow Sequencer does not stall
                    // the channel.
                    es.execute(new HandleSequenceThread(sequencer, abstractCommandSequence));

                } else if (pollers.isEmpty() || (state != MuxState.RUNNING)) {

                    try {
                        Thread.sleep(INTERVAL_POLLING);
                    } catch (InterruptedException e) {
                    }

                } else {

                    // One pass sends each poller's packet in list order and waits for its reply
                    // before moving to the next.
                    for (Poller poller : pollers) {
                        if (state != MuxState.RUNNING) {
                            logger.warn("Break from Poller - MuxState {}", state);
                            break;
                        }

                        WaiFaiAPIPacket pollPacket = poller.getPacket();
                        // A null packet means the poller has nothing to send right now, e.g.
                        // SensorPoller before the device is linked.
                        if (pollPacket == null) {
                            continue;
                        }

                        try {
                            WaiFaiAPIPacket responsePacket = syncComm.sendPacket(pollPacket);
                            poller.handleResponse(pollPacket, responsePacket);

                        } catch (WFAPISynchCommException bte) {
                            // A synchronous-comm failure affects only this poller, so the pass
                            // continues; the transport errors below end the pass, and the next
                            // iteration starts again from the first poller.
                            poller.handleNoResponse(pollPacket);

                        } catch (TXBlockedException te) {
                            poller.handleNoResponse(pollPacket);
                            break;

                        } catch (TXFailException te) {
                            poller.handleNoResponse(pollPacket);
                            break;

                        } catch (Exception e) {
                            logger.error("Poller: " + poller.toString(), e);
                            poller.handleNoResponse(pollPacket);
                            break;
                        }

                    }

                }

            }

            // interrupt leftover sequences
            while (sequences.size() > 0) {
                Sequencer sequencer = sequences.dequeue();
                AbstractCommandSequence abstractCommandSequence = sequencer.getAbstractCommandSequence();
                abstractCommandSequence.handleInterrupted();
                es.execute(new HandleSequenceThread(sequencer, abstractCommandSequence));
            }

            // shutdown lets callbacks already submitted finish but accepts no new ones; this
            // thread does not wait for them.
            es.shutdown();

            // Wakes Stop(). Stop() waits until finished is set, so a notify that arrives
            // before Stop() is waiting is not missed.
            synchronized (stoplock) {
                finished = true;
                stoplock.notifyAll();
            }

            logger.info("END: PollThread.run");
        }

        class HandleSequenceThread implements Runnable {

            Sequencer sequencer;
            AbstractCommandSequence sequence;

            public HandleSequenceThread(Sequencer sequencer, AbstractCommandSequence sequence) {
                this.sequencer = sequencer;
                this.sequence = sequence;
            }

            @Override
            public void run() {
                // Runs on a pool thread, not on the poll thread.
                sequencer.handleAbstractCommandSequence(sequence);
            }

        }

    }

}
