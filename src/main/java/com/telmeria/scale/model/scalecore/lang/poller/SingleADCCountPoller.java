/*
 * Polls the ADC count of one sensor on every pass. Each request is a query built from the source
 * ID, the device's ID and the stored sensor ID, and each CMD14 reply is written into the device
 * model's ADC value.
 */
package com.telmeria.scale.model.scalecore.lang.poller;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlADCValue;
import com.telmeria.scale.model.scalecore.lang.CmdID;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket14;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SingleADCCountPoller implements Poller {

    private static final Logger logger = LoggerFactory.getLogger(SingleADCCountPoller.class.getName());

    private DeviceID source;
    private final SCDeviceModel deviceModel;

    /**
     * Defaults to 0 until setSensorID is called; a change takes effect on the next getPacket.
     */
    private int sensorID;

    public SingleADCCountPoller(DeviceID source, SCDeviceModel deviceModel) {
        this.source = source;
        this.deviceModel = deviceModel;
    }

    public int getSensorID() {
        return sensorID;
    }

    public void setSensorID(int sensorID) {
        this.sensorID = sensorID;
    }

    public DeviceID getSource() {
        return source;
    }

    public void setSource(DeviceID source) {
        this.source = source;
    }

    @Override
    public WaiFaiAPIPacket getPacket() {
        // Never returns null, so this poller sends a query on every pass of the multiplexer.
        return PacketFactory.QueryADCValue(source, deviceModel.getSCConfigurationModel().getSCMdlDevice().getDeviceID(), sensorID);
    }

    @Override
    public void handleResponse(WaiFaiAPIPacket pollPacket, WaiFaiAPIPacket responsePacket) {

        // Replies with any other command ID are ignored; a CMD14 reply that fails to decode is
        // logged and dropped, so nothing is thrown to the poll thread.
        if (responsePacket.getCommandIDEnum() == CmdID.CMD14) {
            try {
                WaiFaiAPIPacket14 packet = new WaiFaiAPIPacket14(responsePacket);
                SCMdlADCValue adcvalue = new SCMdlADCValue(packet.getSensorID().intValue(), packet.getADCCount().intValue(), packet.getValue().doubleValue());
                deviceModel.getScDataModel().updateSCMdlADCValue(adcvalue);
            } catch (Exception e) {
                logger.warn(null, e);
            }
        }

    }

    @Override
    public void handleNoResponse(WaiFaiAPIPacket pollPacket) {
        // Only logs; the next pass simply queries again.
        logger.warn("Poller-NoResponse");
    }

}
