/*
 * Queries the running total for one sensor with a single request. Once CSsingleMatch marks the
 * reply COMPLETE, the reply is parsed as a WaiFaiAPIPacket25 to capture the sensor ID and the
 * total.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket25;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CSReadTotalData extends CSsingleMatch {

    private static final Logger logger
            = LoggerFactory.getLogger(CSReadBargraph.class.getName());

    /**
     * Filled from the reply rather than the constructor argument; both fields keep their defaults,
     * 0 and 0.0, until a matched reply is parsed.
     */
    private int sensorID;
    public int getSensorID() {
        return sensorID;
    }

    private double total;
    public double getTotal() {
        return total;
    }

    public CSReadTotalData(DeviceID source, DeviceID destination, int sensorID) {
        super(PacketFactory.QueryTotals(source, destination, sensorID));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket request, final WaiFaiAPIPacket result) {
        super.handleResult(request, result);
        WaiFaiAPIPacket25 pkt25;
        if (acsStatus == ACSStatus.COMPLETE) {
            try {
                pkt25 = new WaiFaiAPIPacket25(result);
                sensorID = pkt25.getSensorID();
                total = pkt25.getTotal();
                acsStatus = ACSStatus.COMPLETE;
            } catch (Exception ex) {
                logger.warn(null, ex);
                acsStatus = ACSStatus.FAILED;
            }
        }
    }

}
