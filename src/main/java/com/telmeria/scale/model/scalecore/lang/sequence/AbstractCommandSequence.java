package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

import java.util.NoSuchElementException;

/**
 * Base for a multi-step exchange: callers loop hasNext/getNext, send the packet, then feed the
 * reply to handleResult. Status starts PENDING and only subclasses or the fail/interrupt hooks
 * move it.
 */
public abstract class AbstractCommandSequence {
    
    protected final DeviceID source;
    protected final DeviceID destination;
    protected ACSStatus acsStatus;
    
    public static enum ACSStatus {PENDING, COMPLETE,FAILED,INTERRUPTED}
    
    protected WaiFaiAPIPacket nextPacket;
    
    public AbstractCommandSequence(final DeviceID source, final DeviceID destination) {
        this.source = source;
        this.destination = destination;
        this.acsStatus = ACSStatus.PENDING;
    }
    
    /**
     * True only while the command sequence is still pending.
     * @return whether another packet is expected to be sent
     */
    public boolean hasNext() {
        return (this.acsStatus == ACSStatus.PENDING);
    }
    
    /**
     * Returns the same packet until a subclass replaces nextPacket, so a caller that resends
     * without handleResult resends the same request.
     */
    public WaiFaiAPIPacket getNext() throws NoSuchElementException {
        if(nextPacket == null) throw new NoSuchElementException();
        if(this.acsStatus == ACSStatus.COMPLETE) throw new NoSuchElementException();
        return nextPacket;
    }
    
    /**
     * Packet received from the previously returned packet from getNext()
     * @param sent
     * @param reply 
     */
    public abstract void handleResult(final WaiFaiAPIPacket sent,final WaiFaiAPIPacket reply);
    
    /**
     * Any send failure ends the sequence as FAILED; the packet and exception are not looked at
     * here.
     */
    public void handleFail(final WaiFaiAPIPacket packet, final Exception e) {
        this.acsStatus = ACSStatus.FAILED;
    }
    
    public void handleInterrupted() {
        this.acsStatus = ACSStatus.INTERRUPTED;
    }

    /**
     * @return the acsStatus
     */
    public ACSStatus getACSStatus() {
        return acsStatus;
    }    
}
