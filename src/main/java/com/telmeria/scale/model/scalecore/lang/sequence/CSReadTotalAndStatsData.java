/*
 * Chains a totals read and a statistics read for one sensor into one sequence by wrapping a
 * CSReadTotalData and a CSReadStatisticsData. Both children are built up front, but only the
 * totals request is queued first. Replies are routed by the request's command ID, CMD25 to the
 * totals child and CMD26 to the statistics child. Each child's status then decides whether to
 * repeat its next packet, move on to statistics, or end the whole sequence.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlStatistics;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSReadTotalAndStatsData extends AbstractCommandSequence {

    private CSReadStatisticsData csStats;
    private CSReadTotalData csTotal;

    public CSReadTotalAndStatsData ( DeviceID source, DeviceID destination, int sensorID ) {
        super(source, destination);
        csStats = new CSReadStatisticsData(source, destination, sensorID);
        csTotal = new CSReadTotalData(source, destination, sensorID);
        nextPacket = csTotal.getNext();
    }

    @Override
    public void handleResult(final WaiFaiAPIPacket request, final WaiFaiAPIPacket result) {
        switch (request.getCommandIDEnum()) {
            case CMD25:
                csTotal.handleResult(request, result);
                // When totals complete, the outer status is left untouched and the statistics
                // request is queued; only the statistics child can set COMPLETE.
                switch (csTotal.getACSStatus()) {
                    case COMPLETE:
                        nextPacket = csStats.getNext();
                        break;
                    case PENDING:
                        nextPacket = csTotal.getNext();
                        break;
                    case INTERRUPTED:
                    case FAILED:
                        acsStatus = csTotal.getACSStatus();
                        break;
                }
                break;
            case CMD26:
                csStats.handleResult(request, result);
                switch (csStats.getACSStatus()) {
                    case COMPLETE:
                        acsStatus = csStats.getACSStatus();
                        break;
                    case PENDING:
                        nextPacket = csStats.getNext();
                        break;
                    case INTERRUPTED:
                    case FAILED:
                        acsStatus = csStats.getACSStatus();
                        break;
                }
                break;
            // A request carrying any other command ID fails the whole chain.
            default:
                acsStatus = ACSStatus.FAILED;
                break;
        }
    }

    /**
     * This is the sensor ID echoed in the totals reply, not the constructor argument, and it is 0
     * until that reply is parsed.
     */
    public int getSensorID() {
        return csTotal.getSensorID();
    }

    public double getTotal() {
        return csTotal.getTotal();
    }

    public SCMdlStatistics getStatistics() {
        return csStats.getStatistics();
    }

}
