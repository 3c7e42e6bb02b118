/*
 * Compares the configuration models of two profiles part by part and records one pass or fail
 * result per check, each with a text label that begins with a hex code string. Checks run in a
 * fixed order: device, product, standard mode, each per-item list, bargraph, then features. Lists
 * are matched by position, so the same items in a different order count as mismatches, and a
 * length difference yields one size entry instead of per-item entries. Results accumulate across
 * calls to compare and are never cleared.
 */
package com.telmeria.scale.model.scalecore.data.profile;

import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;

import java.util.ArrayList;

public class ProfileCompare {
    /**
     * Shared by every compare call and returned directly by getResults, so callers see the live
     * list and can change it.
     */
    private ArrayList<ProfileCompareResult> results = new ArrayList<ProfileCompareResult>();

    /**
     * Both profiles need non-null configuration models, since every check dereferences them. For
     * two identical models with one sensor, one LC/math sensor, no other list entries and no
     * features support, six entries are posted, all true: device, product, standard mode, sensor,
     * LC/math sensor and bargraph.
     */
    public void compare(ConfigProfile a, ConfigProfile b) {

        // Uses whole-object equals on the top-level part; the label is the same whether or not it
        // matches, and only the flag differs.
        if (a.getConfigModel().getSCMdlDevice().equals(b.getConfigModel().getSCMdlDevice())) {
            post(true, "0x03 Device");
        } else {
            post(false, "0x03 Device");
        }

        if (a.getConfigModel().getSCMdlProduct().equals(b.getConfigModel().getSCMdlProduct())) {
            post(true, "0x01 Product");
        } else {
            post(false, "0x01 Product");
        }

        if (a.getConfigModel().getStandardMode().equals(b.getConfigModel().getStandardMode())) {
            post(true, "0x12 Standard Mode");
        } else {
            post(false, "0x12 Standard Mode");
        }

        SCMdlSensorConfig[] arr = a.getConfigModel().listSCMdlSensorConfig().toArray(new SCMdlSensorConfig[0]);
        SCMdlSensorConfig[] barr = b.getConfigModel().listSCMdlSensorConfig().toArray(new SCMdlSensorConfig[0]);

        // With equal lengths, element i of a is compared with element i of b; two empty lists post
        // nothing.
        if (arr.length == barr.length) {
            for (int i = 0; i < arr.length; i++) {
                if (arr[i].equals(barr[i])) {
                    post(true, "0x1E Sensor " + arr[i].getSensorID());
                } else {
                    // The failure label names both profile IDs and list lengths but not the
                    // sensor; profiles P1 and P2 with three sensors each give "0x1E P1 3-Sensors
                    // P2 3-Sensors".
                    post(false, "0x1E " + a.getProfileID() + " " + arr.length + "-Sensors " + b.getProfileID() + " " + barr.length + "-Sensors");
                }
            }
        } else {
            post(false, "0x1E Sensors List Size");
        }

        SCMdlLCSensor[] arrlc = a.getConfigModel().listSCMdlLCSensor().toArray(new SCMdlLCSensor[0]);
        SCMdlLCSensor[] barrlc = b.getConfigModel().listSCMdlLCSensor().toArray(new SCMdlLCSensor[0]);

        if (arrlc.length == barrlc.length) {
            for (int i = 0; i < arrlc.length; i++) {
                if (arrlc[i].equals(barrlc[i])) {
                    post(true, "0x1E LC/Math Sensor " + arrlc[i].getSensorCfg().getSensorID());
                } else {
                    // When the whole LC/math sensor differs, ten sub-checks are posted instead of
                    // one, each comparing a single sub-configuration and labelled with a's sensor
                    // ID, so the caller can see which parts differ.
                    post(arrlc[i].getSensorCfg().equals(barrlc[i].getSensorCfg()), "0x1E LC/Math Sensor " + arrlc[i].getSensorCfg().getSensorID());
                    post(arrlc[i].getDisplayCfg().equals(barrlc[i].getDisplayCfg()), "0x1E LC/Math Sensor Display " + arrlc[i].getSensorCfg().getSensorID());
                    post(arrlc[i].getZeroCfgStd().equals(barrlc[i].getZeroCfgStd()), "0x20 LC/Math Sensor ZeroStd " + arrlc[i].getSensorCfg().getSensorID());
                    post(arrlc[i].getZeroCfgNTEP().equals(barrlc[i].getZeroCfgNTEP()), "0x21 LC/Math Sensor ZeroNTEP " + arrlc[i].getSensorCfg().getSensorID());
                    post(arrlc[i].getZeroCfgOIML().equals(barrlc[i].getZeroCfgOIML()), "0x22 LC/Math Sensor ZeroOIML " + arrlc[i].getSensorCfg().getSensorID());
                    post(arrlc[i].getMotionCfg().equals(barrlc[i].getMotionCfg()), "0x1F LC/Math Sensor Motion " + arrlc[i].getSensorCfg().getSensorID());
                    post(arrlc[i].getTotalCfg().equals(barrlc[i].getTotalCfg()), "0x23 LC/Math Sensor Total " + arrlc[i].getSensorCfg().getSensorID());
                    post(arrlc[i].getTtlOnAcceptCfg().equals(barrlc[i].getTtlOnAcceptCfg()), "0x24 LC/Math Sensor Ttl On Accept " + arrlc[i].getSensorCfg().getSensorID());
                    post(arrlc[i].getLiftcountCfg().equals(barrlc[i].getLiftcountCfg()), "0x2E LC/Math Sensor Lift " + arrlc[i].getSensorCfg().getSensorID());
                    post(arrlc[i].getPeakCfg().equals(barrlc[i].getPeakCfg()), "0x3F LC/Math Sensor Peak " + arrlc[i].getSensorCfg().getSensorID());
                }
            }
        } else {
            post(false, "0x1E LC/Math Sensors List Size");
        }

        SCMdlCalTable[] tblA = a.getConfigModel().listSCMdlCalTable().toArray(new SCMdlCalTable[0]);
        SCMdlCalTable[] tblB = b.getConfigModel().listSCMdlCalTable().toArray(new SCMdlCalTable[0]);

        if (tblA.length == tblB.length) {
            for (int i = 0; i < tblA.length; i++) {
                if (tblA[i].equals(tblB[i])) {
                    post(true, "0x15 Cal Tables " + tblA[i].getOverhead().getCalTableNmbr());
                } else {
                    // The failure label pairs each profile ID with its own table number, e.g.
                    // "0x15 P1 2 P2 2" for table 2 on both sides.
                    post(false, "0x15 " + a.getProfileID() + " " + tblA[i].getOverhead().getCalTableNmbr() + " " + b.getProfileID() + " " + tblB[i].getOverhead().getCalTableNmbr());
                }
            }
        } else {
            post(false, "0x15 Cal Tables List Size");
        }

        SCMdlMathChannel[] mathtblA = a.getConfigModel().listSCMdlMathChannel().toArray(new SCMdlMathChannel[0]);
        SCMdlMathChannel[] mathtblB = b.getConfigModel().listSCMdlMathChannel().toArray(new SCMdlMathChannel[0]);
        if (mathtblA.length == mathtblB.length) {
            for (int i = 0; i < mathtblA.length; i++) {
                // Only channel, sensor ID and expression decide a match here, not the object's
                // equals, so the math channel's other fields do not affect the result.
                if (mathtblA[i].getMathChannel() == mathtblB[i].getMathChannel()
                        && mathtblA[i].getSensorID() == mathtblB[i].getSensorID()
                        && mathtblA[i].getExpression().equals(mathtblB[i].getExpression())) {
                    post(true, "0x34 Math Channel " + mathtblA[i].getMathChannel());
                } else {
                    post(false, "0x34 " + a.getProfileID() + " " + mathtblA[i].getMathChannel() + "-Math Channel " + b.getProfileID() + " " + mathtblB[i].getMathChannel() + "-Math Channel");
                }
            }
        } else {
            post(false, "0x34 Math Channel List Size");
        }

        SCMdlDACChannel[] dacA = a.getConfigModel().listSCMdlDACChannel().toArray(new SCMdlDACChannel[0]);
        SCMdlDACChannel[] dacB = b.getConfigModel().listSCMdlDACChannel().toArray(new SCMdlDACChannel[0]);

        if (dacA.length == dacB.length) {
            for (int i = 0; i < dacA.length; i++) {
                if (dacA[i].equals(dacB[i])) {
                    post(true, "0x30 DAC Channel " + dacA[i].getChannel());
                } else {
                    // The label shows the channel from each side, e.g. "0x30 P1 1-DAC Channel P2
                    // 2-DAC Channel" when this position holds channel 1 in a and channel 2 in b.
                    post(false, "0x30 " + a.getProfileID() + " " + dacA[i].getChannel() + "-DAC Channel " + b.getProfileID() + " " + dacB[i].getChannel() + "-DAC Channel");
                }
            }
        } else {
            post(false, "0x30 DAC Channel List Size");
        }

        SCMdlSetpointConfig[] setA = a.getConfigModel().listSCMdlSetpointConfig().toArray(new SCMdlSetpointConfig[0]);
        SCMdlSetpointConfig[] setB = b.getConfigModel().listSCMdlSetpointConfig().toArray(new SCMdlSetpointConfig[0]);

        if (setA.length == setB.length) {
            for (int i = 0; i < setA.length; i++) {
                if (setA[i].equals(setB[i])) {
                    post(true, "0x2C Setpoints " + setA[i].getNumber());
                } else {
                    // Setpoint, listener, print composite and formatter lists follow the same
                    // positional pattern, each labelling a failure with the identifier from both
                    // sides.
                    post(false, "0x2C " + a.getProfileID() + " " + setA[i].getNumber() + "-Setpoint " + b.getProfileID() + " " + setB[i].getNumber() + "-Setpoint");
                }
            }
        } else {
            post(false, "0x2C Setpoints List Size");
        }

        SCMdlListenerConfig[] listA = a.getConfigModel().listSCMdlListenerConfig().toArray(new SCMdlListenerConfig[0]);
        SCMdlListenerConfig[] listB = b.getConfigModel().listSCMdlListenerConfig().toArray(new SCMdlListenerConfig[0]);

        if (listA.length == listB.length) {
            for (int i = 0; i < listA.length; i++) {
                if (listA[i].equals(listB[i])) {
                    post(true, "0x1A Listeners " + listA[i].getListenerNmbr());
                } else {
                    post(false, "0x1A " + a.getProfileID() + " " + listA[i].getListenerNmbr() + "-Listener " + b.getProfileID() + " " + listB[i].getListenerNmbr() + "-Listener");
                }
            }
        } else {
            post(false, "0x1A Listeners List Size");
        }

        SCMdlPrintStringComposite[] compA = a.getConfigModel().listSCMdlPrintStringComposite().toArray(new SCMdlPrintStringComposite[0]);
        SCMdlPrintStringComposite[] compB = b.getConfigModel().listSCMdlPrintStringComposite().toArray(new SCMdlPrintStringComposite[0]);

        if (compA.length == compB.length) {
            for (int i = 0; i < compA.length; i++) {
                if (compA[i].equals(compB[i])) {
                    // Print composites are labelled by the number from getListenerNmbr.
                    post(true, "0x40 Print Composite " + compA[i].getListenerNmbr());
                } else {
                    post(false, "0x40 " + a.getProfileID() + " " + compA[i].getListenerNmbr() + "-Print Composite " + b.getProfileID() + " " + compB[i].getListenerNmbr() + "-Print Composite");
                }
            }
        } else {
            post(false, "0x40 Print Composite List Size");
        }

        SCMdlPrintFormatter[] f1 = a.getConfigModel().listSCMdlPrintFormatter().toArray(new SCMdlPrintFormatter[0]);
        SCMdlPrintFormatter[] f2 = b.getConfigModel().listSCMdlPrintFormatter().toArray(new SCMdlPrintFormatter[0]);

        if (f1.length == f2.length) {
            for (int i = 0; i < f1.length; i++) {
                if (f1[i].equals(f2[i])) {
                    post(true, "0x41 Print Formatter " + f1[i].getFormatternumber());
                } else {
                    post(false, "0x41 " + a.getProfileID() + " " + f1[i].getFormatternumber() + "-Print Formatter " + b.getProfileID() + " " + f2[i].getFormatternumber() + "-Print Formatter");
                }
            }
        } else {
            post(false, "0x41 Print Formatter List Size");
        }

        // The bargraph check always runs and posts exactly one entry, as the device, product and
        // standard mode checks do.
        if (a.getConfigModel().getSCMdlBargraphConfig().equals(b.getConfigModel().getSCMdlBargraphConfig())) {
            post(true, "0x39 Bargraph");
        } else {
            post(false, "0x39 Bargraph");
        }

        boolean aSupportsFeatures = a.getConfigModel().supportsSCMdlFeaturesConfig();
        boolean bSupportsFeatures = b.getConfigModel().supportsSCMdlFeaturesConfig();

        // features are only reported when at least one side supports them
        if (aSupportsFeatures || bSupportsFeatures) {
            // Inside this branch at least one side supports features, so this test passes only
            // when both do; when only one does, a single false entry is posted and neither
            // features config is read.
            if (aSupportsFeatures == bSupportsFeatures && bSupportsFeatures == true) {
                if (a.getConfigModel().getSCMdlFeaturesConfig().equals(b.getConfigModel().getSCMdlFeaturesConfig())) {
                    post(true, "0x06 Features");
                } else {
                    post(false, "0x06 Features");
                }
            } else {
                post(false, "0x06 Features");
            }
        }
    }

    public ArrayList<ProfileCompareResult> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "ProfileCompare{" + "results=" + results + '}';
    }

    /**
     * Details are stored as an Object; compare always passes a String label.
     */
    private void post(boolean result, Object details) {
        results.add(new ProfileCompareResult(result, details));
    }
}
