package com.telmeria.scale.model.scalecore.lang.poller;

import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;
import com.telmeria.scale.model.scalecore.lang.sequence.CSsingle00;

/**
 *
 * Basic Single Command Sequencer for 0x00 response packets with syncrhonous
 * call on runAction and blocking on the internal lock.
 *
 */
public class BasicSequencer extends CSsingle00 implements Sequencer {

    private final PacketMultiplexer pktMux;
    /**
     * Private lock used only between runAction and handleAbstractCommandSequence.
     */
    final private Object lock = new Object();

    public BasicSequencer(WaiFaiAPIPacket packetOut, PacketMultiplexer pktMux) {
        super(packetOut);
        this.pktMux = pktMux;
    }

    /**
     * Queue the sequence and block until it has been handled
     */
    public void runAction() throws Exception {
        // Queued while the lock is held, so the handler's notify cannot come before wait().

        synchronized (lock) {
            this.pktMux.queueSequence(this);
            try {
                // An interrupt ends the wait silently, and the caller then reads whatever reply is
                // held.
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
        // Invoked by the multiplexer once the exchange is complete; it releases the blocked
        // runAction.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

}
