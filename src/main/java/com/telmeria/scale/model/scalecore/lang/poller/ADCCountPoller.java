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

/*
 * ADC value query packet (LC ADC Count Poller)
 * Pack value will rotate through the active LC sensors.
 * Note that the poller only polls when the model is LINKED and returns NULL otherwise.
 *  
 */
public class ADCCountPoller implements Poller {
            /**
             * Logger shared by all instances of this poller.
             */
            private final static Logger logger= LoggerFactory.getLogger(ADCCountPoller.class.getName());    
 
    // Internal variables
    private int sidindex = 0;
    private DeviceID source;
    private SCDeviceModel deviceModel;    
    
    
    /**
     * Create a LC sensor poller for a particular data model
     * 
     * @param sdm 
     */
    public ADCCountPoller(DeviceID source, SCDeviceModel sdm) {
        this.source = source;
        this.deviceModel = sdm;
    }
    
    public DeviceID getSource() {
        return source;
    }

    public void setSource(DeviceID ds) {
        this.source = ds;
    }
                   

    /**
     * Returns null, meaning no packet this cycle, unless the model is LINKED and has at least one
     * LC sensor.
     */
    @Override
    public WaiFaiAPIPacket getPacket() {
        if (deviceModel.getModelState() != SCDeviceModel.ModelState.LINKED)  {
            return null;
        }

        // Revisit: may be better to use a state flag in the data model.
        // Verify that there are one or more LC sensors defined
        if (deviceModel.getSCConfigurationModel().sizeSCMdlLCSensor()  < 1)
            return null;

        // Circular sensor ID index traversal through the list of LC sensor sensor IDs
        int [] SIDS = deviceModel.getSCConfigurationModel().getLCSensorsRef();        
        // The index is advanced before use, so after construction the first packet goes to the
        // sensor at index 1, or index 0 when there is only one sensor.
        sidindex ++;
        // Also resets the index when the sensor list has shrunk since the last call.
        if (sidindex >= SIDS.length) 
            sidindex = 0;

        return PacketFactory.QueryADCValue(source,deviceModel.getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
                SIDS[sidindex]);
    }

    @Override
    public void handleResponse(WaiFaiAPIPacket request, WaiFaiAPIPacket response) {
        // Replies with any other command id are ignored.
        if (response.getCommandIDEnum() == CmdID.CMD14) {
            try {
                WaiFaiAPIPacket14 wp14 = new WaiFaiAPIPacket14(response);

                // Update sensor ADC value on the device tree.
                SCMdlADCValue sdv = new SCMdlADCValue(wp14.getSensorID().intValue(),wp14.getADCCount().intValue(),
                        wp14.getValue().doubleValue());
                // A parse failure is only logged, so the device tree keeps its previous ADC value.
                deviceModel.getScDataModel().updateSCMdlADCValue(sdv);

            } catch (Exception ex) {
                logger.warn(null, ex);
            }
        }
    }

    @Override
    public void handleNoResponse(WaiFaiAPIPacket request) {
        logger.warn("Poller-NoResponse");
    }
    

    
}
