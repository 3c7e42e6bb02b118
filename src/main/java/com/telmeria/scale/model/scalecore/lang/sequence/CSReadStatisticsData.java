package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlStatistics;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket26;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for obtaining the statistics bargraph data for a given sensor
 *
 *
 */
public class CSReadStatisticsData extends CSsingleMatch {
    /** LOGGER **/
    private static final Logger logger = LoggerFactory.getLogger(CSReadBargraph.class.getName());
    /** data model to store the statistics */
    private SCMdlStatistics statistics;

    /**
     * Constructor
     *
     * @param source
     * @param destination
     * @param index
     */
    public CSReadStatisticsData(DeviceID source, DeviceID destination, int index) {
        // The index is sent as given; nothing checks it here.
        super(PacketFactory.QueryStatistics(source, destination, index));
        this.statistics = new SCMdlStatistics();
    }

    @Override
    public void handleResult(WaiFaiAPIPacket previous, WaiFaiAPIPacket packet) {
        // call the base class
        super.handleResult(previous, packet);
        // handle the result if it matches
        if (acsStatus == ACSStatus.COMPLETE) {
            // unpack each field
            WaiFaiAPIPacket26 p26;
            try {
                // A parse error downgrades COMPLETE to FAILED, and may leave some fields of the
                // model already set.
                p26 = new WaiFaiAPIPacket26(packet);
                statistics.setSensorID(p26.getSensorID());
                statistics.setSumsqr(p26.getSumSqrTtl());
                statistics.setNumttl(p26.getNmbrTtl());
                statistics.setMinttl(p26.getMinTtl());
                statistics.setMaxttl(p26.getMaxTtl());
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
     * @return the statistics data
     */
    public SCMdlStatistics getStatistics() {
        // The returned model is never null, but it is only meaningful once the status is COMPLETE.
        return statistics;
    }
}
