/*
 * Queries the bargraph configuration with one packet. If the inherited handling marks the exchange
 * COMPLETE, the reply is parsed as a WaiFaiAPIPacket39, and its segment range, maximum segment
 * count, sensor ID, units and value type are copied into bargraph. If parsing or copying throws,
 * the error is logged and the status becomes FAILED, so callers only see COMPLETE when every field
 * was copied.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlBargraphConfig;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket39;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CSReadBargraph extends CSsingleMatch {
    
    private static final Logger logger = LoggerFactory.getLogger(CSReadBargraph.class.getName());
    
    /**
     * Created up front, so getBargraph returns an object even before a reply has been parsed; its
     * fields keep their defaults until then.
     */
    private SCMdlBargraphConfig bargraph = new SCMdlBargraphConfig();
    
    public CSReadBargraph(final DeviceID source, final DeviceID destination) {
        super(PacketFactory.QueryBargraphConfig(source, destination));
    }
    
    @Override
    public void handleResult(final WaiFaiAPIPacket sent,final WaiFaiAPIPacket reply) {
        // The inherited handling sets acsStatus first; the reply is only parsed when that result
        // is COMPLETE.
        super.handleResult(sent, reply);
        
        if(acsStatus == ACSStatus.COMPLETE) {
            try {
                WaiFaiAPIPacket39 packet = new WaiFaiAPIPacket39(reply);
                this.bargraph.setFirstSegment(packet.getFirstSeg());
                this.bargraph.setLastSegment(packet.getLastSeg());
                this.bargraph.setMaxSegments(packet.getMaxNumSeg());
                this.bargraph.setSensorID(packet.getSensorID());
                this.bargraph.setUnits(packet.getUnits());
                this.bargraph.setValueType(packet.getValueType());
                
                // Set again so that COMPLETE is only kept once every field has been copied without
                // an exception.
                this.acsStatus = ACSStatus.COMPLETE;
            }
            catch(Exception e) {
                logger.warn(null,e);
                // A reply that cannot be parsed fails this sequence, even though the inherited
                // check accepted the reply.
                this.acsStatus = ACSStatus.FAILED;
            }            
        }        
    }

    /**
     * @return the bargraph
     */
    public SCMdlBargraphConfig getBargraph() {
        return bargraph;
    }
}
