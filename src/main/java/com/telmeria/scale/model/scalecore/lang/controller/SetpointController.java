/*
 * Writes a setpoint configuration to a device and returns the device's 0x00 reply. The number,
 * sensor, cmp, hyst and value fields of an SCMdlSetpointConfig go into a packet addressed from
 * source to destination. A BasicSequencer queues that packet on the shared PacketMultiplexer, and
 * the calling thread blocks until the multiplexer hands the sequence back.
 */
package com.telmeria.scale.model.scalecore.lang.controller;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.scale.model.scalecore.lang.poller.BasicSequencer;
import com.telmeria.scale.model.scalecore.lang.poller.PacketMultiplexer;

/* Setpoint controller
 * Provides simpilified functions to write setpoint configurations.
 */
public class SetpointController implements ControllerInterface {

    /**
     * Source and destination are read only when a packet is built, so the setters affect later
     * writes only.
     */
    private DeviceID source;
    private DeviceID destination;
    private final PacketMultiplexer pktMux;

    public SetpointController(DeviceID source, DeviceID destination, PacketMultiplexer pktMux) {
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

    public WaiFaiAPIPacket00 writeSCMdlSetpointConfig(SCMdlSetpointConfig scsc) throws Exception {

        BasicSequencer bs = new BasicSequencer(
                PacketFactory.SetSetpointConfiguration(source, destination, scsc.getNumber(), scsc.getSensor(), scsc.getCmp(), scsc.getHyst(), scsc.getValue()),
                pktMux);

        // Blocks until the multiplexer calls the sequencer's handler; an interrupt also ends the
        // wait.
        bs.runAction();
        return bs.getWaiFaiAPIPacket00();
    }

}
