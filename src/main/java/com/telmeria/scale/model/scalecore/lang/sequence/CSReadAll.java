/*
 * Reads a device's whole configuration by running a fixed chain of read sub-sequences one at a
 * time, in the order of the CS enum from SYSTEM to SCANLIST. currentSequence points at the active
 * sub-sequence: hasNext and getNext delegate to it, and handleResult passes each reply to the
 * sub-sequence that cs names. When that sub-sequence reports COMPLETE, currentSequence and cs move
 * on together. The load-cell step is built at run time: once the sensor list is read, one
 * per-sensor read is queued for each LOADCELL or MATH sensor, and these run before the
 * math-channel step. After a full run, the getters expose each step's results.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.scale.model.scalecore.data.model.SCMdlBargraphConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;
import com.telmeria.scale.model.scalecore.data.model.SCMdlFeaturesConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMeterFeaturesConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;
import com.telmeria.scale.model.scalecore.data.model.SCMdlProduct;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorScanlist;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class CSReadAll extends AbstractCommandSequence {
    
    /**
     * Names the step whose reply handleResult expects next; it must always match currentSequence,
     * except in the LCSENSOR step, where currentSequence is one of the per-sensor reads.
     */
    private CS cs;
    
    /**
     * These initializers run after the super constructor has assigned source and destination, so
     * each step is built for the same device pair as this sequence.
     */
    private final CSReadSystem readSystem = new CSReadSystem(source, destination);
    private final CSReadStandardMode readStandardMode = new CSReadStandardMode(source, destination);
    private final CSReadSensorList readSensors = new CSReadSensorList(source, destination);
    private final CSReadCalTables readCalTables = new CSReadCalTables(source, destination);
    /**
     * Empty until the sensor list step completes; then it holds one read per load-cell or math
     * sensor, in sensor-list order.
     */
    private final ArrayList<CSReadLCMathSensorConfig> readLCSensors = new ArrayList<>();
    /**
     * Created only when the cal-table step completes; while cs is LCSENSOR, it yields the
     * per-sensor reads still to run.
     */
    private Iterator<CSReadLCMathSensorConfig> iLCSensor;
    private final CSReadMathChannels readMathChannels = new CSReadMathChannels(source, destination);
    private final CSReadDACList readDACList = new CSReadDACList(source, destination);
    private final CSReadSetpoints readSetpoints = new CSReadSetpoints(source, destination);
    private final CSReadListenersConfig readListeners = new CSReadListenersConfig(source, destination);
    private final CSReadPrintStringComposite readPrintComposite = new CSReadPrintStringComposite(source, destination);
    private final CSReadPrintFormatter readPrintFormatter = new CSReadPrintFormatter(source, destination);
    private final CSReadBargraph readBargraph  = new CSReadBargraph(source, destination);
    private final CSReadFeatures readFeatures = new CSReadFeatures(source, destination);
    private final CSReadMeterFeatures readMeterFeatures = new CSReadMeterFeatures(source, destination);
    private final CSReadSensorScanlist readSensorScanlist = new CSReadSensorScanlist(source, destination);
    
    /**
     * Starts at the first step, so getNext works right after construction; null after the last
     * step means nothing is left to send.
     */
    private AbstractCommandSequence currentSequence = readSystem;
    
    /**
     * The order of these constants matches the order in which handleResult moves through the
     * steps.
     */
    private enum CS {SYSTEM,STANDARD,SENSORLIST,CALTABLES,LCSENSOR, MATH,DAC,SETPOINTS, LISTENERS,PRINTCOMPOSITE,PRINTFORMATTER,BARGRAPH,FEATURES,METERFEATURES, SCANLIST}
    
    public CSReadAll(final DeviceID source,final DeviceID destination) {
        super(source, destination);
        this.cs = CS.SYSTEM;
    }
    
    @Override
    public boolean hasNext() {
        // Once all steps are done, this returns false; before that, the answer is the active
        // step's own hasNext, so a step that needs several exchanges keeps the chain going.
        if(this.acsStatus ==ACSStatus.COMPLETE || this.currentSequence == null) return false;
        return this.currentSequence.hasNext();
    }
    
    @Override
    public WaiFaiAPIPacket getNext() throws NoSuchElementException {
        // The packet always comes from the active step, so whichever step is current decides what
        // is sent next.
        return this.currentSequence.getNext();
    }
    
    @Override
    public void handleResult(final WaiFaiAPIPacket sent,final WaiFaiAPIPacket reply) {
        // Each case follows one pattern: pass the reply to its step, then move forward on
        // COMPLETE, or copy the step's status into this sequence. A copied PENDING leaves cs
        // unchanged, so that step's next reply comes back to the same case.
        switch(this.cs) {
            case SYSTEM:
                this.readSystem.handleResult(sent, reply);
                switch(this.readSystem.getACSStatus()) {
                    case COMPLETE:
                        this.currentSequence = this.readStandardMode;
                        this.cs = CS.STANDARD;
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readSystem.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case STANDARD:
                this.readStandardMode.handleResult(sent, reply);
                switch(this.readStandardMode.getACSStatus()) {
                    case COMPLETE:
                        this.currentSequence = this.readSensors;
                        this.cs = CS.SENSORLIST;
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readStandardMode.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case SENSORLIST:
                this.readSensors.handleResult(sent, reply);
                switch(this.readSensors.getACSStatus()) {
                    case COMPLETE:
                        this.currentSequence = this.readCalTables;
                        this.cs = CS.CALTABLES;
                        // Built here because it needs the sensor list just read; the per-sensor
                        // reads only start after the cal tables, but the list must be ready by
                        // then.
                        this.buildReadLCMathSensorList();
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readSensors.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case CALTABLES:
                this.readCalTables.handleResult(sent, reply);
                switch(this.readCalTables.getACSStatus()) {
                    case COMPLETE:
                        // Example: with sensors [LOADCELL 1, MATH 2, another type 3], the iterator
                        // yields two reads, for sensors 1 and 2, and then the math-channel step
                        // runs.
                        this.iLCSensor = this.readLCSensors.iterator();
                        if(this.iLCSensor.hasNext()) {
                            this.currentSequence = this.iLCSensor.next();
                            this.cs = CS.LCSENSOR;
                        }
                        else {
                            this.currentSequence = this.readMathChannels;
                            this.cs = CS.MATH;
                        }
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readCalTables.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case LCSENSOR:
                // Uses currentSequence rather than a named field, because the active per-sensor
                // read changes as the iterator advances.
                this.currentSequence.handleResult(sent, reply);
                switch(this.currentSequence.getACSStatus()) {
                    case COMPLETE:
                        if(this.iLCSensor.hasNext()) {
                            // cs stays LCSENSOR, so the next reply goes to this newly selected
                            // per-sensor read.
                            this.currentSequence = this.iLCSensor.next();
                        }
                        else {
                            this.currentSequence = this.readMathChannels;
                            this.cs = CS.MATH;
                        }
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.currentSequence.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case MATH:
                this.readMathChannels.handleResult(sent, reply);
                switch(this.readMathChannels.getACSStatus()) {
                    case COMPLETE:
                        this.currentSequence = this.readDACList;
                        this.cs = CS.DAC;
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readMathChannels.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case DAC:
                this.readDACList.handleResult(sent, reply);
                switch(this.readDACList.getACSStatus()) {
                    case COMPLETE:
                        this.currentSequence = this.readSetpoints;
                        this.cs = CS.SETPOINTS;
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readDACList.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case SETPOINTS:
                this.readSetpoints.handleResult(sent, reply);
                switch(this.readSetpoints.getACSStatus()) {
                    case COMPLETE:
                        this.currentSequence = this.readListeners;
                        this.cs = CS.LISTENERS;
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readSetpoints.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case LISTENERS:
                this.readListeners.handleResult(sent, reply);
                switch(this.readListeners.getACSStatus()) {
                    case COMPLETE:
                        this.currentSequence = this.readPrintComposite;
                        this.cs = CS.PRINTCOMPOSITE;
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readListeners.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case PRINTCOMPOSITE:
                this.readPrintComposite.handleResult(sent, reply);
                switch(this.readPrintComposite.getACSStatus()) {
                    case COMPLETE:
                        this.currentSequence = this.readPrintFormatter;
                        this.cs = CS.PRINTFORMATTER;
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readPrintComposite.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case PRINTFORMATTER:
                this.readPrintFormatter.handleResult(sent, reply);
                switch(this.readPrintFormatter.getACSStatus()) {
                    case COMPLETE:
                        this.currentSequence = this.readBargraph;
                        this.cs = CS.BARGRAPH;
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readPrintFormatter.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case BARGRAPH:
                this.readBargraph.handleResult(sent,reply);
                switch(this.readBargraph.getACSStatus()) {
                    case COMPLETE:
                        this.currentSequence = this.readFeatures;
                        this.cs = CS.FEATURES;
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readBargraph.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case FEATURES:
                this.readFeatures.handleResult(sent, reply);
                switch(this.readFeatures.getACSStatus()) {
                    case COMPLETE:
                        this.currentSequence = this.readMeterFeatures;
                        this.cs = CS.METERFEATURES;
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readFeatures.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case METERFEATURES:
                this.readMeterFeatures.handleResult(sent, reply);
                switch(this.readMeterFeatures.getACSStatus()) {
                    case COMPLETE:
                        this.currentSequence = this.readSensorScanlist;
                        this.cs = CS.SCANLIST;
                        break;
                    // Unlike every other step, a failed meter-features read does not stop the
                    // chain; the scan-list step still runs, and this sequence's status is left as
                    // it was.
                    case FAILED:
                        this.currentSequence = this.readSensorScanlist;
                        this.cs = CS.SCANLIST;
                        break;
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readMeterFeatures.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            case SCANLIST:
                this.readSensorScanlist.handleResult(sent, reply);
                switch(this.readSensorScanlist.getACSStatus()) {
                    case COMPLETE:
                        // Clearing currentSequence together with setting COMPLETE makes hasNext
                        // return false from here on.
                        this.currentSequence = null;
                        this.acsStatus = ACSStatus.COMPLETE;
                        break;
                    case FAILED:
                    case INTERRUPTED:
                    case PENDING:
                        this.acsStatus = this.readSensorScanlist.getACSStatus();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Example: a sensor list of [LOADCELL 4, MATH 7] adds two reads, for sensor IDs 4 and 7, in
     * that order; all other sensor types get no per-sensor read.
     */
    private void buildReadLCMathSensorList() {
        
        for(SCMdlSensorConfig cfg : this.readSensors.getResult()) {
            if(cfg.getType() == SensorTypeEnum.LOADCELL || cfg.getType() == SensorTypeEnum.MATH) {
                CSReadLCMathSensorConfig lcSensor = new CSReadLCMathSensorConfig(source, destination, cfg.getSensorID());
                this.readLCSensors.add(lcSensor);
            }
        }
    }
    
    @Override
    public void handleFail(final WaiFaiAPIPacket packet, final Exception e) {
        // Marks this sequence and its active step failed, so the step's own status also shows the
        // failure.
        super.handleFail(packet, e);
        this.currentSequence.handleFail(packet, e);
    }
    
    @Override
    public void handleInterrupted() {
        // The interrupt is passed on as well, so the active step records INTERRUPTED just as this
        // sequence does.
        super.handleInterrupted();
        this.currentSequence.handleInterrupted();
    }
    
    /**
     * Each getter reads straight from its step, so the values are only filled once that step has
     * completed.
     */
    public SCMdlDevice getDevice() {
        return this.readSystem.getDevice();
    }
    
    public SCMdlProduct getProduct() {
        return this.readSystem.getProduct();
    }
    
    public StandardModeBF getStandardModeBF() {
        return this.readStandardMode.getStandardMode();
    }
    
    public ArrayList<SCMdlSensorConfig> getSensorList() {
        return this.readSensors.getResult();
    }
    
    public ArrayList<SCMdlCalTable> getCalTables() {
        return this.readCalTables.getResult();
    }
    
    /**
     * Builds a new list on every call, one entry per queued per-sensor read and in the same order,
     * combining the sensor, display, zero, motion, total, lift-count and peak settings read for
     * that sensor.
     */
    public ArrayList<SCMdlLCSensor> getLCSensors() {
        
        ArrayList<SCMdlLCSensor> result = new ArrayList<>();
        
        for(CSReadLCMathSensorConfig cs : this.readLCSensors) {
            SCMdlLCSensor lcSensor = new SCMdlLCSensor (
                                                cs.getSensorCfg()
                                                ,cs.getDisplayCfg()
                                                ,cs.getZeroCfgStd()
                                                ,cs.getZeroCfgNTEP()
                                                ,cs.getZeroCfgOIML()
                                                ,cs.getMotionCfg()
                                                ,cs.getTotalCfg()
                                                ,cs.getTtlOnAcceptCfg()
                                                ,cs.getLiftcountCfg()
                                                ,cs.isPeakSupported()
                                                ,cs.getPeakCfg()
                                              );
            result.add(lcSensor);
        }
        
        return result;
    }
    
    public ArrayList<SCMdlMathChannel> getMathChannels() {
        return this.readMathChannels.getMathChannels();
    }
    
    public ArrayList<SCMdlDACChannel> getDACChannels() {
        return this.readDACList.getDACChannels();
    }
    
    public ArrayList<SCMdlSetpointConfig> getSetpoints() {
        return this.readSetpoints.getSetpoints();
    }
    
    public ArrayList<SCMdlListenerConfig> getListeners() {
        return this.readListeners.getListeners();
    }
    
    public boolean isSupportsPrintStringComposite() {
        // Inverts the step's isNotsupported flag, so this returns true unless that step flagged
        // the feature as not supported.
        return !this.readPrintComposite.isNotsupported();
    }
    
    public ArrayList<SCMdlPrintStringComposite> getPrintStringComposite() {
        return this.readPrintComposite.getListeners();
    }
    
    public boolean isSupportsPrintFormatter() {
        return !this.readPrintFormatter.isNotsupported();
    }
    
    public ArrayList<SCMdlPrintFormatter> getPrintFormatter() {
        return this.readPrintFormatter.getPrintFormatter();
    }
    
    public SCMdlBargraphConfig getBargraph() {
        return this.readBargraph.getBargraph();
    }
    
    public boolean isFeaturesSupported(){
        // Reads the features step's own flag directly, with no inversion, unlike the print and
        // scan-list checks.
        return this.readFeatures.isSupported();
    }
    
    public SCMdlFeaturesConfig getFeatures() {
        return this.readFeatures.getFeatures();
    }
    
    public boolean isMeterFeaturesSupported(){
        return this.readMeterFeatures.isSupported();
    }
    
    public SCMdlMeterFeaturesConfig getMeterFeatures() {
        return this.readMeterFeatures.getMeterFeatures();
    }
    
    public boolean isSupportsSensorScanlist() {
        // Like the print checks, this is the inverse of the step's isNotsupported flag.
        return !this.readSensorScanlist.isNotsupported();
    }
    
    public ArrayList<SCMdlSensorScanlist> getSensorScanlist() {
        return this.readSensorScanlist.getScanlist();
    }
}
