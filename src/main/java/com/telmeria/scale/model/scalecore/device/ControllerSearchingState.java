/*
 * State a device controller sits in while it looks for a device to talk to. stateInit stops and
 * restarts the packet multiplexer and marks the device model disconnected. stateRun then registers
 * an inner poller that keeps sending a device configuration query. When a CMD03 reply arrives, the
 * poller stores the replying source ID and moves the controller to DISCOVERY. Reads and writes are
 * refused while searching, and a driver state other than NORMAL sends the controller to DORMANT.
 */
package com.telmeria.scale.model.scalecore.device;

import com.telmeria.comm.CommDriverState;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.profile.DeviceProfile;
import com.telmeria.scale.model.scalecore.lang.CmdID;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.poller.Poller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ControllerSearchingState extends AbstractControllerState {

    private static final Logger logger
            = LoggerFactory.getLogger(ControllerSearchingState.class.getName());

    private DeviceSearchPoller searchPoller;

    public ControllerSearchingState(DeviceController controller) {
        super(controller);
        searchPoller = new DeviceSearchPoller();
    }
    @Override
    public void stateKill() {
        isActive = false;
        try {
            controller.pktMux.removeBackgroundPoller(searchPoller);
        } catch (Exception ex) {
            logger.info("{} Error:doShutdown {}",
                    controller.deviceName, ex.getMessage());
        }
    }

    @Override
    public void stateInit() {
        isActive = true;
        // The Stop and Start pair resets the multiplexer before the search poller is added in
        // stateRun.
        controller.pktMux.Stop();
        controller.pktMux.Start();
        controller.getDeviceModel().setStateDisconnected();
    }

    @Override
    public void stateRun() {
        controller.pktMux.addBackgroundPoller(searchPoller);
    }

    @Override
    public void handleCDIStateChange(CommDriverState state) {
        switch (state) {
            case NORMAL:
                break;
            default:
                try {
                    if (isActive) {
                        // Only switches while active; a failed transition is logged and the state
                        // is left as it is.
                        controller.setCurrent(DeviceController.CtrlrState.DORMANT, "SEARCH-handleCDI");
                    }
                } catch (DeviceCtrlrStateException ex) {
                    logger.error(controller.deviceName, ex);
                } catch (Exception ex) {
                    logger.error(controller.deviceName, ex);
                }
                break;
        }
    }

    @Override
    public void handleWriteDevice(DeviceProfile dp) throws DeviceCtrlrStateException {
        throw new DeviceCtrlrStateException();
    }

    @Override
    public void handleReadDevice() throws DeviceCtrlrStateException {
        throw new DeviceCtrlrStateException();
    }

    @Override
    public void handleCommFail() {
    }

    void updateSourceID(DeviceID newSrc) {
        // Swaps in a freshly built query from the current app device ID; getPacket returns the new
        // packet from then on.
        searchPoller.discoveryPacket = PacketFactory.QueryDeviceConfig(controller
                .getAppDeviceID(), new DeviceID(0xFF)
        );
    }

    /**
     * Broadcasts a device configuration query until a device answers.
     */
    private class DeviceSearchPoller implements Poller {

        /**
         * The packet is built once, when the state is constructed, from the app device ID at that
         * moment.
         */
        private WaiFaiAPIPacket discoveryPacket = PacketFactory.QueryDeviceConfig(controller
                .getAppDeviceID(), new DeviceID(0xFF)
        );

        @Override
        public WaiFaiAPIPacket getPacket() {
            return discoveryPacket;
        }

        @Override
        public void handleResponse(WaiFaiAPIPacket outPkt, WaiFaiAPIPacket pkt) {
            // Replies with any other command ID are dropped, and the poller keeps running.
            if (pkt.getCommandIDEnum() == CmdID.CMD03) {
                // The model is updated before the switch, so DISCOVERY reads the new ID from both
                // the model and setDiscoverID.
                controller.getDeviceModel().getSCConfigurationModel()
                        .getSCMdlDevice().setDeviceID(pkt.getSourceID()
                        );
                try {
                    controller.discoveryState.setDiscoverID(pkt.getSourceID());
                    if (isActive) {
                        controller.setCurrent(DeviceController.CtrlrState.DISCOVERY, "SEARCH-Found");
                    }
                } catch (DeviceCtrlrStateException ex) {
                    logger.error(controller.deviceName, ex);
                }
            }
        }

        @Override
        public void handleNoResponse(WaiFaiAPIPacket outPkt) {
            logger.info("{} Search-NoResponse", controller.deviceName);
        }
    }
}
