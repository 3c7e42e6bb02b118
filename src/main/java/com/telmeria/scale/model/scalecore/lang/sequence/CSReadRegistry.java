package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlStreamRegistry;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket1B;

import java.util.ArrayList;

/**
 * Class to query a target device for a list of SCMdlStreamRegistry's
 *
 *
 */
public class CSReadRegistry extends CSReadList {

    /** index of the current in-progress stream registry entry (this will change with each incrementing packet) **/
    private int index = 0;

    private ArrayList<SCMdlStreamRegistry> streamregistry;

    /**
     * Constructor
     *
     * @param source
     * @param destination
     */
    public CSReadRegistry(DeviceID source, DeviceID destination) {
        // The first registry query always asks for entry 0; increment() asks for 1 and upward
        // after that.
        super(PacketFactory.Query1B(source, destination, 0));
        this.streamregistry = new ArrayList<SCMdlStreamRegistry>();
    }

    @Override
    protected void addResult(WaiFaiAPIPacket packet) {
        // One SCMdlStreamRegistry is appended per handled response, in the order the responses
        // arrive.
        WaiFaiAPIPacket1B p1B = new WaiFaiAPIPacket1B(packet);
        SCMdlStreamRegistry result = new SCMdlStreamRegistry();
        result.setStreamRegistryNumber(p1B.getStreamRegistryNumber());
        result.setSourceID(p1B.getSourceID());
        result.setStreamType(p1B.getStreamType());
        this.streamregistry.add(result);
    }

    @Override
    protected WaiFaiAPIPacket increment() {
        // Pre-increment is needed because index 0 was already sent by the constructor;
        // post-increment would ask for entry 0 twice.
        return PacketFactory.Query1B(source, destination, ++index);
    }

    /**
     * This is the working list itself, so it is only complete once the sequence has finished.
     */
    public ArrayList<SCMdlStreamRegistry> getStreamregistry() {
        return streamregistry;
    }

}
