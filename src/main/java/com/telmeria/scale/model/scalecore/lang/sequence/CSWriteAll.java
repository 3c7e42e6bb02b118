/*
 * Writes a whole configuration model to a device as one flat CSSingle00List, built by convert
 * before the list runner starts and logged as it runs. CSWriteAllConfig flags choose which groups
 * of write sequences are included. Groups are added in a fixed order, device, sensors, math, DAC,
 * setpoints, I/O, bargraph, and the list runs in that order. Feature, meter-feature and scanlist
 * writes are appended last and depend only on the model, not on the flags.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorScanlist;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;

import java.util.ArrayList;

public class CSWriteAll extends CSSingle00List {

    /**
     * Uses a fresh CSWriteAllConfig, whose flags all default to true, so every group is written.
     */
    public CSWriteAll (
            final DeviceID source,
            final DeviceID destination,
            final SCConfigurationModel model) {
        super(
                source,
                destination,
                convert(source, destination, model, new CSWriteAllConfig())
        );
        // Turns on the per-reply logging in CSSingle00List.
        logit=true;
    }

    public CSWriteAll (
            final DeviceID source,
            final DeviceID destination,
            final SCConfigurationModel model,
            final CSWriteAllConfig cwAllCfg) {
        super(
                source,
                destination,
                convert(source, destination, model, cwAllCfg)
        );
        logit=true;
    }

    /**
     * If every flag is off and the model supports no features and lists no scanlists, the list is
     * empty and the CSSingle00List constructor throws NoSuchElementException.
     */
    private static ArrayList<CSsingle00> convert(
            final DeviceID source,
            final DeviceID destination,
            final SCConfigurationModel model,
            final CSWriteAllConfig cwAllCfg) {

        final ArrayList<CSsingle00> list
                = new ArrayList<>();

        if (cwAllCfg.isDevice()) {
            list.add(new CSWriteDevice(source, destination,model.getSCMdlDevice()));
        }

        // The standard mode is written first, then a config write and a name write for each
        // sensor, so each sensor's config comes before its name.
        if (cwAllCfg.isSensors()) {
            list.add(new CSWriteStandardMode(source, destination, model.getStandardMode()));
            for (SCMdlSensorConfig c : model.listSCMdlSensorConfig()) {
                list.add(new CSWriteSensorConfig(source, destination, c));
                list.add(new CSWriteSensorName(source, destination, c));
            }
            // Only tables whose overhead sensor ID is 3 or less are written, so a table with
            // sensor ID 4 is skipped. Each kept table is flattened into its overhead and point
            // writes, and each of those runs as its own list entry.
            for (SCMdlCalTable c : model.listSCMdlCalTable()) {
                if (c.getOverhead().getSensorID()<=3)
                    list.addAll(new CSWriteCalTable(source, destination, c).getCslist());
            }
            // Flattened the same way, by taking the child list of each CSWriteLCSensor.
            for (SCMdlLCSensor c : model.listSCMdlLCSensor()) {
                list.addAll(new CSWriteLCSensor(source, destination, c).getCslist());
            }
        }

        if (cwAllCfg.isMath()) {
            for (SCMdlMathChannel c : model.listSCMdlMathChannel()) {
                list.add(new CSWriteMathConfig(source, destination, c));
            }
        }

        if (cwAllCfg.isDac()) {
            for (SCMdlDACChannel c : model.listSCMdlDACChannel()) {
                list.add(new CSWriteDACConfig(source, destination, c));
            }
        }

        if (cwAllCfg.isSetpoint()) {
            for (SCMdlSetpointConfig c : model.listSCMdlSetpointConfig()) {
                list.add( new CSWriteSetpointConfig(source, destination, c) );
            }
        }

        if (cwAllCfg.isIo()) {
            for (SCMdlListenerConfig c : model.listSCMdlListenerConfig()) {
                list.add( new CSWriteListenerConfig(source, destination, c) );
            }
            for (SCMdlPrintStringComposite c : model.listSCMdlPrintStringComposite()) {
                list.add(new CSWritePrintStringComposite(source,destination,c));
            }
            for (SCMdlPrintFormatter c : model.listSCMdlPrintFormatter()) {
                list.add(new CSWritePrintFormatter(source,destination,c));
            }
        }

        if (cwAllCfg.isBargraph()) {
            list.add(new CSWriteBargraph(source,destination,model.getSCMdlBargraphConfig()));
        }

        // These writes and the scanlist loop below are added whatever the flags say.
        if ( model.supportsSCMdlFeaturesConfig() ) {
            list.add(new CSWriteFeatures (source,destination,model.getSCMdlFeaturesConfig()));
        }
        if ( model.supportsSCMdlMeterFeaturesConfig() ) {
            list.add(new CSWriteMeterFeatures (source, destination, model.getSCMdlMeterFeaturesConfig()));
        }
        for (SCMdlSensorScanlist c : model.listSCMdlSensorScanlist()) {
            list.add(new CSWriteSensorScanlist(source, destination, c));
        }

        return list;
    }

}
