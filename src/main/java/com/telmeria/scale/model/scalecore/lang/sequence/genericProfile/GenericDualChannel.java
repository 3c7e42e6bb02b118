/*
 * Builds the dual-channel profile. The constructor gets its command list from convert, which works
 * from a configuration model, and passes that list to the CSSingle00List base, and the object
 * returns itself as its own profile writer. The list keeps the device serial number and switches
 * to industrial standard mode. It then enables load cells 0 and 1 and math sensor 4, rewrites the
 * first math channel, disables every other listed sensor and points the bargraph at sensor 4.
 * CompareProfile checks whether a given model already has that sensor layout.
 */
package com.telmeria.scale.model.scalecore.lang.sequence.genericProfile;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SensorFeaturesBF;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlBargraphConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;
import com.telmeria.scale.model.scalecore.lang.sequence.CSSingle00List;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteBargraph;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteDevice;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteMathConfig;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteSensorConfig;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteStandardMode;
import com.telmeria.scale.model.scalecore.lang.sequence.CSsingle00;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GenericDualChannel
        extends CSSingle00List
        implements GenericProfileInterface {

    /**
     * Constructor. Store information about source device and
     * target device.
     *
     * @param from Source device
     * @param to Target device
     * @param scm Configuration
     */
    public GenericDualChannel(DeviceID from, DeviceID to, SCConfigurationModel scm) {
        // convert runs inside the super call, before the base constructor, so the command list is
        // built once, at construction, from scm as it is at that moment.
        super(from, to, GenericDualChannel.convert(from, to, scm));
    }

    @Override
    public GPEnum getGPEnum() {
        // Reports ABC, the value GPEnum documents as dual channel, which lets callers tell this
        // profile apart from the single-channel one.
        return GPEnum.ABC;
    }

    /**
     * See AbstractCommandSequence
     *
     * @return See AbstractCommandSequence
     */
    @Override
    public String getProfileDescription() {
        return "Dual Channel";
    }

    /**
     * See AbstractCommandSequence
     *
     * @param testModel See AbstractCommandSequence
     * @return See AbstractCommandSequence
     */
    @Override
    public boolean CompareProfile(SCConfigurationModel testModel) {
        // Checks positions 0, 1 and 4 of the model's sensor configs in turn, and each must be of
        // the expected type and enabled. The first mismatch returns false; for example, a model
        // whose position 1 holds a load cell with its enabled flag off fails at the fourth check.
        if (testModel.getSCMdlSensorConfigValueAt(0).getType() != SensorTypeEnum.LOADCELL) {
            return false;
        }
        if (!testModel.getSCMdlSensorConfigValueAt(0).getFeatures().isEnabled()) {
            return false;
        }

        if (testModel.getSCMdlSensorConfigValueAt(1).getType() != SensorTypeEnum.LOADCELL) {
            return false;
        }
        if (!testModel.getSCMdlSensorConfigValueAt(1).getFeatures().isEnabled()) {
            return false;
        }

        // Position 4 must be a math sensor, matching the math4 entry that convert enables.
        if (testModel.getSCMdlSensorConfigValueAt(4).getType() != SensorTypeEnum.MATH) {
            return false;
        }
        if (!testModel.getSCMdlSensorConfigValueAt(4).getFeatures().isEnabled()) {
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
        // The profile is its own writer, so what gets written is the command list built at
        // construction; the two device IDs passed here are not used.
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




        //profile uses cells 0 and 1 and math channel 4
        SCMdlLCSensor cel0 = scm.getSCMdlLCSensor(0);
        SCMdlLCSensor cel1 = scm.getSCMdlLCSensor(1);
        SCMdlLCSensor math4 = scm.getSCMdlLCSensor(4);


        //enable or disable cells as needed
        SCMdlSensorConfig lccfg = new SCMdlSensorConfig(cel0.getSensorCfg());
        // Only the enabled flag is forced on; AC excitation, temperature compensation, reference
        // voltage and filter are read back from the same config, so they keep their current
        // settings.
        lccfg.setFeatures(new SensorFeaturesBF(
                true,
                lccfg.getFeatures().isACExc(),
                lccfg.getFeatures().isTempComp(),
                lccfg.getFeatures().getVRef(),
                lccfg.getFeatures().getFilter()));

        // Each enabled sensor gets its own write entry, added in the order cell 0, cell 1, math 4.
        retObj.add(new CSWriteSensorConfig(
                from,
                to,
                lccfg));

        lccfg = new SCMdlSensorConfig(cel1.getSensorCfg());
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

        // Math sensor 4 is fetched with the same getSCMdlLCSensor call as the load cells and gets
        // the same enable-only change.
        lccfg = new SCMdlSensorConfig(math4.getSensorCfg());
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

        // Only the first math channel in the model's listing is rewritten, with its expression
        // replaced. When the model lists no math channels, no math write is added and the list
        // goes straight to disabling.
        SCMdlMathChannel[] mths = scm.listSCMdlMathChannel().toArray(new SCMdlMathChannel[]{});
        if (mths.length > 0) {
            SCMdlMathChannel mth = new SCMdlMathChannel(mths[0]);
            mth.setExpression("0+1");
            retObj.add(new CSWriteMathConfig(from, to, mth));
        }


        //disable all other sensors
        Collection<SCMdlSensorConfig> lcfgs = scm.listSCMdlSensorConfig();
        for (SCMdlSensorConfig cfg : lcfgs) {
            // Sensors 0, 1 and 4 are skipped, so the list holds no disable entry for the three
            // sensors enabled above. Every other listed sensor gets a write with only its enabled
            // flag cleared.
            if (cfg.getSensorID() == (byte) 0 ||
                    cfg.getSensorID() == (byte) 1 ||
                    cfg.getSensorID() == (byte) 4) {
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


        //set the bargraph to show mth 4
        SCMdlBargraphConfig cfgbg = new SCMdlBargraphConfig(scm.getSCMdlBargraphConfig());
        // The bargraph config is rebuilt from the model's with only its sensor ID changed to 4,
        // the math sensor, and it is the last entry in the list.
        cfgbg.setSensorID((byte) 4);
        retObj.add(new CSWriteBargraph(from, to, cfgbg));

        // Example for a model listing sensors 0 to 5 in ID order with one math channel: device,
        // standard mode, enables for 0, 1 and 4, math config, disables for 2, 3 and 5, then
        // bargraph, which makes ten entries.
        return retObj;
    }
}
