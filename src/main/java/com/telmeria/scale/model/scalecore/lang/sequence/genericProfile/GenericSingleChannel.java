package com.telmeria.scale.model.scalecore.lang.sequence.genericProfile;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SensorFeaturesBF;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.scale.model.scalecore.data.TotalModeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlBargraphConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTotalConfig;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;
import com.telmeria.scale.model.scalecore.lang.sequence.CSSingle00List;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteBargraph;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteDevice;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteSensorConfig;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteStandardMode;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteTotalConfig;
import com.telmeria.scale.model.scalecore.lang.sequence.CSsingle00;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Profile that enables load cell 0, turns off its totaling and disables every other sensor.
 */
public class GenericSingleChannel
        extends CSSingle00List
        implements GenericProfileInterface {

    /**
     * Construct a generic single channel object.
     *
     * @param from Source device
     * @param to Target device
     * @param scm Configuration
     */
    public GenericSingleChannel(DeviceID from, DeviceID to, SCConfigurationModel scm) {
        // The send list is built before the superclass is constructed, so convert must stay
        // static.
        super(from, to, GenericSingleChannel.convert(from, to, scm));
    }

    @Override
    public GPEnum getGPEnum() {
        return GPEnum.SINGLE;
    }

    /**
     * See AbstractCommandSequence
     *
     * @return See AbstractCommandSequence
     */
    @Override
    public String getProfileDescription() {
        return "Single Sensor";
    }

    /**
     * See AbstractCommandSequence
     *
     * @param testModel See AbstractCommandSequence
     * @return See AbstractCommandSequence
     */
    @Override
    public boolean CompareProfile(SCConfigurationModel testModel) {
        //cell 0 must be an enabled load cell
        if (testModel.getSCMdlSensorConfigValueAt(0).getType() != SensorTypeEnum.LOADCELL) {
            // Only sensor 0 is checked, so a dual channel configuration also matches this profile.
            return false;
        }
        if (!testModel.getSCMdlSensorConfigValueAt(0).getFeatures().isEnabled()) {
            return false;
        }

        return true;
    }

    /**
     * See AbstractCommandSequence
     *
     * @param clientDeviceID See AbstractCommandSequence
     * @param serverDeviceID See AbstractCommandSequence
     * @return See AbstractCommandSequence
     */
    @Override
    public AbstractCommandSequence getProfileWriter(DeviceID clientDeviceID, DeviceID serverDeviceID) {
        // The profile is its own writer; the device IDs passed here are ignored.
        return this;
    }

    /**
     * Generate the final send list
     *
     * @param from Source device
     * @param to Target Device
     * @param scm Configuration
     * @return The list of packets to be sent
     */
    private static ArrayList<CSsingle00> convert(DeviceID from, DeviceID to, SCConfigurationModel scm) {
        //initial return list
        ArrayList<CSsingle00> retObj = new ArrayList<>();

        //keep the original serial number
        retObj.add(new CSWriteDevice(
                from,
                to,
                0,
                "",
                scm.getSCMdlDevice().getSerialNmbrProd()));


        //set the standard mode to industrial mode, and enable standard mode
        retObj.add(new CSWriteStandardMode(
                from,
                to,
                new StandardModeBF(true,
                        false,
                        false,
                        StandardModeBF.convert(StandardModeBF.StdMode.INDUSTRY))));


        //profile uses cell 0 only
        SCMdlLCSensor cel0 = scm.getSCMdlLCSensor(0);


        //enable cell 0 and disable its totaling
        SCMdlSensorConfig lccfg = new SCMdlSensorConfig(cel0.getSensorCfg());
        // Only the enabled flag is forced to true; the other feature settings are kept as they
        // are.
        lccfg.setFeatures(new SensorFeaturesBF(
                true,
                lccfg.getFeatures().isACExc(),
                lccfg.getFeatures().isTempComp(),
                lccfg.getFeatures().getVRef(),
                lccfg.getFeatures().getFilter()));
        retObj.add(new CSWriteSensorConfig(
                from,
                to,
                lccfg));
        // Copies the total config before setting it to DISABLED, so the source model is not
        // changed.
        SCMdlSensorTotalConfig totcfg = new SCMdlSensorTotalConfig(cel0.getTotalCfg());
        totcfg.setTotalMode(TotalModeEnum.DISABLED);
        retObj.add(new CSWriteTotalConfig(
                from,
                to,
                totcfg));


        //disable all other sensors
        Collection<SCMdlSensorConfig> lcfgs = scm.listSCMdlSensorConfig();
        for (SCMdlSensorConfig cfg : lcfgs) {
            // Skips sensor 0 so its enable written above is not overwritten later in the list.
            if (cfg.getSensorID() == (byte) 0) {
                continue;
            }

            lccfg = new SCMdlSensorConfig(cfg);
            lccfg.setFeatures(new SensorFeaturesBF(
                    false,
                    lccfg.getFeatures().isACExc(),
                    lccfg.getFeatures().isTempComp(),
                    lccfg.getFeatures().getVRef(),
                    lccfg.getFeatures().getFilter()));
            retObj.add(new CSWriteSensorConfig(from, to, lccfg));
        }

        //set the bargraph to show the cell 0
        SCMdlBargraphConfig cfgbg = new SCMdlBargraphConfig(scm.getSCMdlBargraphConfig());
        // Points the bargraph at sensor 0, the only enabled sensor.
        cfgbg.setSensorID((byte) 0);
        retObj.add(new CSWriteBargraph(from, to, cfgbg));


        return retObj;
    }
}
