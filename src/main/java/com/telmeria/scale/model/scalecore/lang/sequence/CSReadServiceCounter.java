package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlServiceCounter;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket2D;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for obtaining the service counter bargraph data for a given sensor
 *
 *
 */
public class CSReadServiceCounter extends CSsingleMatch {
    /** LOGGER **/
    private static final Logger logger = LoggerFactory.getLogger(CSReadServiceCounter.class.getName());
    /** data model to store the service counters */
    private SCMdlServiceCounter serviceCounter;

    /**
     * Constructor
     *
     * @param source
     * @param destination
     * @param index
     */
    public CSReadServiceCounter(DeviceID source, DeviceID destination, int index) {
        // The index is passed straight through to the query; this class does no range check.
        super(PacketFactory.QueryServiceCounter(source, destination, index));
        this.serviceCounter = new SCMdlServiceCounter();
    }

    @Override
    public void handleResult(WaiFaiAPIPacket previous, WaiFaiAPIPacket packet) {
        // call the base class
        super.handleResult(previous, packet);
        // handle the result if it matches
        if (acsStatus == ACSStatus.COMPLETE) {
            // unpack each field
            WaiFaiAPIPacket2D p2D;
            try {
                // A parse failure turns an already COMPLETE status into FAILED, so callers must
                // check the status before using the counters.
                p2D = new WaiFaiAPIPacket2D(packet);
                serviceCounter.setSensorID(p2D.getSensorID());
                serviceCounter.setLiftCounter(p2D.getLiftCounter());
                serviceCounter.setOverloadCounter(p2D.getOverloadCounter());
                this.acsStatus = ACSStatus.COMPLETE;
            } catch (Exception ex) {
                logger.warn(null, ex);
                this.acsStatus = ACSStatus.FAILED;
            }
        }
    }

    /**
     * Return the result of this sequence
     *
     * @return the service counter data
     */
    public SCMdlServiceCounter getServiceCounter() {
        // Before completion, or after a failure, this is an empty or partly filled model and not
        // null.
        return serviceCounter;
    }
}
