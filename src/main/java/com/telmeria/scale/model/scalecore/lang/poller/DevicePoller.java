package com.telmeria.scale.model.scalecore.lang.poller;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorData;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket05;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Value output packet (LC Polling Packet)
 * Pack value will rotate through the LC math sensors.
 * Note that the poller only polls when the model is LINKED and returns NULL otherwise.
 *  
 */
public class DevicePoller implements Poller {
    private final static Logger logger= LoggerFactory.getLogger(DevicePoller.class.getName());
  
    // Class properties 
    private DeviceID source;
    
    private final SCDeviceModel deviceModel;
    
    // Internal variables
    private int sidindex = 0;
    /**
     * Value type requested in each output packet; it defaults to the current mode.
     */
    private SensorValueTypeEnum valueType = SensorValueTypeEnum.CUR_MODE;
    
    
    /**
     * Create a LC sensor poller for a particular data model
     * 
     * @param sdm 
     */
    public DevicePoller(DeviceID ds, SCDeviceModel sdm) {
        this.source = ds;
        this.deviceModel = sdm;
    }

    public DeviceID getSource() {
        return source;
    }

    public void setSource(DeviceID ds) {
        this.source = ds;
    }

    public SensorValueTypeEnum getValueType() {
        return valueType;
    }

    public void setValueType(SensorValueTypeEnum valueType) {
        this.valueType = valueType;
    }
    

    /**
     * Returns null, meaning no packet this cycle, unless the model is LINKED and has LC sensors.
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

        // Circular sensor ID index traversal through the list of LC math sensor IDs
        int [] SIDS = deviceModel.getSCConfigurationModel().getLCMathSensorsRef();       
        if (SIDS.length < 1)
            return null;
        // The index is advanced before use, so after construction the first packet goes to index
        // 1, or index 0 when there is a single entry.
        sidindex ++;
        if (sidindex >= SIDS.length) 
            sidindex = 0;

        return PacketFactory.ActionValueOutputPacket(source, deviceModel.getSCConfigurationModel().getSCMdlDevice().getDeviceID(), SIDS[sidindex], valueType);
    }

    @Override
    public void handleResponse(WaiFaiAPIPacket request, WaiFaiAPIPacket response) {
        // Only value output replies of command 0x05 update the model; all other command ids fall
        // through to the default case and are ignored.
        switch (response.getCommandIDEnum()) {
        case CMD05:
            try {
                WaiFaiAPIPacket05 wp05 = new WaiFaiAPIPacket05(response);
                
                // Update sensor data on the device tree.
                SCMdlSensorData sdv = new SCMdlSensorData(
                    wp05.getSensorID().intValue(), wp05.getValueType(), 
                    wp05.getDataFormatted(), wp05.getData().doubleValue(), wp05.getUnit(), 
                    wp05.getLitSegments().intValue(), wp05.getAnc1(),wp05.getAnc2(),
                    wp05.getAnc3(),wp05.getAnc4(), wp05.getSysErrorCode());
                    
                // A parse failure is only logged, leaving the previous sensor data in the device
                // tree.
                deviceModel.getScDataModel().updateSCMdlSensorData(sdv);

            } catch (Exception ex) {
                logger.warn(null, ex);
            }
            break;
        
        default:
            break;    
        }
    }
    

    @Override
    public void handleNoResponse(WaiFaiAPIPacket request) {
        logger.warn("Poller-NoResponse");
    }

}
