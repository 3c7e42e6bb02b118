/*
 * Polls the configuration of one DAC channel and stores it in the device model. getPacket queries
 * selectedDAC on the device whose ID is in the configuration model. handleResponse copies the
 * channel, status, sensor ID, units, value type and min and max from a 0x30 reply into a new
 * SCMdlDACChannel and passes it to setSCMdlDACChannel. Any exception is logged and the reply is
 * dropped. selectedDAC starts at 0 and is read per call, so it can change between polls.
 */
package com.telmeria.scale.model.scalecore.lang.poller;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.lang.CmdID;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket30;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * DAC Configuration Poller
 *
 */
public class DACConfigPoller implements Poller {

    private final static Logger logger = LoggerFactory.getLogger(DACConfigPoller.class.getName());

    // Class properties 
    private DeviceID source;
    /**
     * Supplies the destination ID and receives each decoded channel.
     */
    private SCDeviceModel deviceModel;

    // Internal variables
    private int selectedDAC;

    /**
     * Create a DAC Config indexed device poller for a specific data model
     *
     * @param deviceModel
     */
    public DACConfigPoller(DeviceID source, SCDeviceModel deviceModel) {
        this.source = source;
        this.deviceModel = deviceModel;
    }

    public int getSelectedDAC() {
        return selectedDAC;
    }

    /**
     * Takes effect on the next getPacket call.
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
        // The destination device ID is looked up on every call, not cached.
        return PacketFactory.QueryDACConfiguration(source, deviceModel.getSCConfigurationModel().getSCMdlDevice().getDeviceID(), selectedDAC);
    }

    @Override
    public void handleResponse(WaiFaiAPIPacket request, WaiFaiAPIPacket response) {
        // Replies with any other command ID are ignored.
        if (response.getCommandIDEnum() == CmdID.CMD30) {
            try {
                // Any getter or the store may throw; the exception skips the remaining steps and
                // is logged below.
                WaiFaiAPIPacket30 wp = new WaiFaiAPIPacket30(response);
                SCMdlDACChannel ds = new SCMdlDACChannel();
                ds.setChannel(wp.getDACChannel());
                ds.setStatus(wp.getStatus());
                ds.setSensorID(wp.getSensorID());
                ds.setUnits(wp.getSensorUnits());
                ds.setType(wp.getSensorValueType());
                ds.setvMin(wp.getSensorVMin());
                ds.setvMax(wp.getSensorVMax());

                // Store the DAC channel configuration in the device tree.
                deviceModel.getSCConfigurationModel().setSCMdlDACChannel(ds);

            } catch (Exception ex) {
                // Logged with a null message, so only the exception appears.
                logger.warn(null, ex);
            }
        }
    }

    @Override
    public void handleNoResponse(WaiFaiAPIPacket request) {
        // The stored channel stays as it was; the next poll is simply the next getPacket call.
        logger.warn("Poller-NoResponse");
    }

}
