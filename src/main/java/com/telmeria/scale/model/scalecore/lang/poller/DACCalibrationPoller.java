/*
 * Polls the calibration of one DAC channel. getPacket queries selectedDAC on the device whose ID
 * is in the configuration model, and handleResponse copies the channel, gain, offset and span
 * counts of a 0x32 reply into an SCMdlDACCalibration. Decode errors are logged and the reply is
 * dropped. selectedDAC starts at 0 and is read on every getPacket, so setting it changes the
 * channel of the next poll. getPacket applies no model-state check.
 */
package com.telmeria.scale.model.scalecore.lang.poller;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACCalibration;
import com.telmeria.scale.model.scalecore.lang.CmdID;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket32;
import com.telmeria.scale.model.scalecore.lang.controller.DACController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * DAC Calibration Poller
 *
 */
public class DACCalibrationPoller implements Poller {

    private final static Logger logger = LoggerFactory.getLogger(DACController.class.getName());

    // Class properties 
    private DeviceID source;
    /**
     * Used only to look up the destination device ID when a packet is built.
     */
    private SCDeviceModel deviceModel;

    // Internal variables
    private int selectedDAC;

    /**
     * Create a DAC Calibration indexed device poller for a specific data model
     *
     * @param deviceModel
     */
    public DACCalibrationPoller(DeviceID source, SCDeviceModel deviceModel) {
        this.source = source;
        this.deviceModel = deviceModel;
    }

    public int getSelectedDAC() {
        return selectedDAC;
    }

    /**
     * Takes effect on the next getPacket call; the value is not checked against any channel count.
     */
    public void setSelectedDAC(int selectedDAC) {
        this.selectedDAC = selectedDAC;
    }

    public DeviceID getSource() {
        return source;
    }

    public void setSource(DeviceID ds) {
        this.source = ds;
    }

    @Override
    public WaiFaiAPIPacket getPacket() {
        // The destination is resolved on each call, so it follows changes to the configured
        // device.
        return PacketFactory.QueryDACCalibration(source, deviceModel.getSCConfigurationModel().getSCMdlDevice().getDeviceID(), selectedDAC);
    }

    @Override
    public void handleResponse(WaiFaiAPIPacket request, WaiFaiAPIPacket response) {
        // Replies with any other command ID are ignored.
        if (response.getCommandIDEnum() == CmdID.CMD32) {
            try {
                WaiFaiAPIPacket32 wp = new WaiFaiAPIPacket32(response);
                SCMdlDACCalibration dc = new SCMdlDACCalibration();
                dc.setDacchannel(wp.getDACChannel());
                dc.setGain(wp.getGain());
                dc.setOffset(wp.getOffset());
                dc.setMinspan(wp.getCntMinSpan());
                dc.setMaxspan(wp.getCntMaxSpan());

                // The calibration is built but not yet stored in the device tree.
            } catch (Exception ex) {
                // Logged with a null message, so only the exception appears.
                logger.warn(null, ex);
            }

        }
    }

    @Override
    public void handleNoResponse(WaiFaiAPIPacket request) {
        // Nothing is retried or reset; the next poll starts with the next getPacket call.
        logger.warn("Poller-NoResponse");
    }

}
