package com.telmeria.scale.model.scalecore.lang.controller;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.PeakHoldOpModeEnum;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.scale.model.scalecore.data.model.SCMdlBargraphConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlFeaturesConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLiftCountConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMeterFeaturesConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPeakConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorDisplayConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorMotionConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorScanlist;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTotalConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTtlOnAcceptConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorZeroConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlServiceCounter;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.scale.model.scalecore.lang.poller.BasicSequencer;
import com.telmeria.scale.model.scalecore.lang.poller.PacketMultiplexer;
import com.telmeria.scale.model.scalecore.lang.poller.Sequencer;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadBargraph;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadFeatures;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadMeterFeatures;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadSensorList;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadServiceCounter;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteDisplayCapacity;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteDisplayCountBy;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteDisplayUnits;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteLiftCountConfig;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteSensorConfig;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteSensorName;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteTotalConfig;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteTtlOnAcceptConfig;

import java.util.ArrayList;

/**
 * Provides an interface for sending commands to and configuring the
 * parameters of remote sensors.
 *
 */
public class SensorController implements ControllerInterface {

    /**
     * Read each time a command is built, so setSource changes only commands created afterwards.
     * Sequences already queued keep the address they were built with.
     */
    private DeviceID source;
    /**
     * Every command and read in this class goes to this device. Changing it with setDestination
     * retargets all later calls on the same controller.
     */
    private DeviceID destination;
    /**
     * The shared queue that every sequence in this class is handed to. It is final, so a
     * controller stays bound to one multiplexer for its whole life.
     */
    private final PacketMultiplexer pktMux;

    /**
     * Public constructor
     *
     * @param source the DeviceID of this terminal.
     * @param destination The destination address of the target device.
     */
    public SensorController(DeviceID source, DeviceID destination, PacketMultiplexer pktMux) {
        // The references are stored as given, and no check for null is made here.
        this.source = source;
        this.destination = destination;
        this.pktMux = pktMux;
    }

    /**
     * @return the destination
     */
    @Override
    public DeviceID getDestination() {
        return destination;
    }

    /**
     * @param destination the destination to set
     */
    @Override
    public void setDestination(DeviceID destination) {
        // Only commands built after this call use the new address. A sequence that is already
        // constructed has captured the old one.
        this.destination = destination;
    }

    /**
     * @return the source
     */
    @Override
    public DeviceID getSource() {
        return source;
    }

    /**
     * @param source the source to set
     */
    @Override
    public void setSource(DeviceID source) {
        // Like setDestination, this only affects commands constructed after the change.
        this.source = source;
    }

    /**
     * Set the sensor display units.
     *
     * @param sensorId the target sensor ID
     * @param sensorUnits the desired sensor units
     * @return The response packet. Should match the TX packet
     * @throws Exception
     */
    public WaiFaiAPIPacket00 CmdUnitsSelect(int sensorId, SensorUnitEnum sensorUnits) throws Exception {
        // Each command follows the same pattern. The packet is built from the current source and
        // destination, wrapped in a BasicSequencer on the shared multiplexer, and runAction is
        // called before the response is read back.
        BasicSequencer seq = new BasicSequencer(PacketFactory.SetUnits(source, destination, sensorId, sensorUnits), pktMux);
        // runAction must come before getWaiFaiAPIPacket00, because the response is read from the
        // sequencer only after runAction returns.
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a command to a sensor to zero itself
     *
     * @param sensorId the target sensor ID
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CmdZeroSensor(int sensorId) throws Exception {
        BasicSequencer seq = new BasicSequencer(PacketFactory.CmdZero(source, destination, sensorId), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a command to a sensor to return the zero
     *
     * @param sensorId the target sensor ID
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CmdZeroReturnSensor(int sensorId) throws Exception {
        BasicSequencer seq = new BasicSequencer(PacketFactory.CmdClearZero(source, destination, sensorId), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a command to a sensor to tare itself
     *
     * @param sensorId the target sensor ID
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CmdTareSensor(int sensorId) throws Exception {
        BasicSequencer seq = new BasicSequencer(PacketFactory.CmdTare(source, destination, sensorId), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a command to a sensor to clear the tare value
     *
     * @param sensorId the target sensor ID
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CmdTareClearSensor(int sensorId) throws Exception {
        BasicSequencer seq = new BasicSequencer(PacketFactory.CmdTareClear(source, destination, sensorId), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }
    
    /**
     * Represents a command to a sensor to rotate the sensor's net/gross mode
     * once
     *
     * @param sensorId the target sensor ID
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CmdNetGrossSensor(int sensorId) throws Exception {
        BasicSequencer seq = new BasicSequencer(PacketFactory.CmdNetGross(source, destination, sensorId), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a command to a sensor to execute the manual total function
     *
     * @param sensorId the target sensor ID
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CmdTotal(int sensorId) throws Exception {
        BasicSequencer seq = new BasicSequencer(PacketFactory.CmdManualTotal(source, destination, sensorId), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a command to a sensor to clear its total
     *
     * @param sensorId the target sensor ID
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CmdTotalClear(int sensorId) throws Exception {
        BasicSequencer seq = new BasicSequencer(PacketFactory.CmdClearTotal(source, destination, sensorId), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a command to configure the standard mode bitfield.
     *
     * @param standardMode the standard mode object being changed
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgStandardMode(StandardModeBF standardMode) throws Exception {
        // This command carries no sensor ID. The whole bitfield is sent as the single value that
        // getValue returns, so every flag in standardMode is written at once.
        BasicSequencer seq = new BasicSequencer(PacketFactory.SetScaleStandardMode(source, destination, standardMode.getValue()), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a command to configure a sensor.
     *
     * @param sensorCfg the sensor configuration to be sent to the sensor.
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgSensor(SCMdlSensorConfig sensorCfg) throws Exception {
        // This uses an inner sequence rather than a BasicSequencer, so the write goes through the
        // CSWriteSensorConfig command sequence and the caller blocks on its own lock.
        CfgSensorSequence seq = new CfgSensorSequence(source, destination, sensorCfg);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a command to configure a sensor name. 
     *
     * @param sensorCfg the sensor configuration to be read to get the sensor name
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgSensorName(SCMdlSensorConfig sensorCfg) throws Exception {
        // The name is taken from the sensor configuration. The same SCMdlSensorConfig type
        // used by CfgSensor is passed, but this goes through CSWriteSensorName.
        CfgSensorNameSequence seq = new CfgSensorNameSequence(source, destination, sensorCfg);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a command to configure the zeroing algorithm parameters
     *
     * @param zeroCfg the zero configuration parameters
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgSensorZero(SCMdlSensorZeroConfig zeroCfg) throws Exception {
        // The six zero parameters are passed in a fixed positional order: band low, band high, AZM
        // range, AZM period, power-up low and power-up high. Swapping getters of the same type
        // would still compile.
        BasicSequencer seq = new BasicSequencer(PacketFactory.SetZeroConfigSTD(
                source,
                destination,
                zeroCfg.getSensorID(),
                zeroCfg.getZeroBandLow(),
                zeroCfg.getZeroBandHi(),
                zeroCfg.getAzmRange(),
                zeroCfg.getAzmPeriod(),
                zeroCfg.getPwrupZeroLow(),
                zeroCfg.getPwrupZeroHi()),
                pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a command to configure the motion algorithm parameters
     *
     * @param motionCfg the motion configuration parameters
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgSensorMotion(SCMdlSensorMotionConfig motionCfg) throws Exception {
        // The argument order is period, band and then pending time. It must match the parameter
        // order of SetMotionConfig.
        BasicSequencer seq = new BasicSequencer(PacketFactory.SetMotionConfig(
                source,
                destination,
                motionCfg.getSensorID(),
                motionCfg.getPeriod(),
                motionCfg.getBand(),
                motionCfg.getPendingTime()),
                pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a command to configure the bargraph parameters
     *
     * @param bargraphCfg the bargraph configuration parameters
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgBargraph(SCMdlBargraphConfig bargraphCfg) throws Exception {
        // The segment values are passed as max, then first, then last, after the value type and
        // units.
        BasicSequencer seq = new BasicSequencer(PacketFactory.SetBargraphConfig(
                source,
                destination,
                bargraphCfg.getSensorID(),
                bargraphCfg.getValueType(),
                bargraphCfg.getUnits(),
                bargraphCfg.getMaxSegments(),
                bargraphCfg.getFirstSegment(),
                bargraphCfg.getLastSegment()),
                pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a command to read the bargraph parameters of the displayed
     * sensor.
     *
     * @return the bargraph configuration parameters
     * @throws java.lang.Exception
     */
    public SCMdlBargraphConfig readBargraph() throws Exception {
        // Blocks until the read sequence completes, then returns what the sequence collected. No
        // sensor ID is sent; the read targets whatever the destination reports.
        ReadBargraphSequencer seq = new ReadBargraphSequencer(source, destination);
        seq.runAction();
        return seq.getBargraph();
    }

    /**
     * Represents a command to configure feature parameters.
     *
     * @param features the features configuration parameters
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgFeatures(SCMdlFeaturesConfig features) throws Exception {
        // The two function key definitions come first, then the power-off, LED sleep and LED
        // intensity settings, in that order.
        BasicSequencer seq = new BasicSequencer(PacketFactory.SetFunctionkeysDisplay(
                source,
                destination,
                features.getfKeyDefEnum1(),
                features.getfKeyDefEnum2(),
                features.getSysPowerOffModeEnum(),
                features.getLedSleepModeEnum(),
                features.getLedIntensityEnum()),
                pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Reads the remote features configuration parameters.
     *
     * @return the features parameters of the remote terminal.
     * @throws java.lang.Exception
     */
    public SCMdlFeaturesConfig readFeatures() throws Exception {
        ReadFeaturesSequencer seq = new ReadFeaturesSequencer(source, destination);
        seq.runAction();
        return seq.getFeatures();
    }

    /**
     * Represents a command for the terminal to configure meter feature
     * parameters.
     *
     * @param meterFeatures the meter features configuration parameter
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgMeterFeatures(SCMdlMeterFeaturesConfig meterFeatures) throws Exception {
        // The focus sensor and sensor count precede the two summing modes. Focus summing mode is
        // passed before the general summing mode.
        BasicSequencer seq = new BasicSequencer(PacketFactory.SetMeterFeatures(
                source,
                destination,
                meterFeatures.getFocusSensor(),
                meterFeatures.getMaxNumSensor(),
                meterFeatures.getSummingModeFocus(),
                meterFeatures.getSummingMode(),
                meterFeatures.getRerouteMode()),
                pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Reads the meter feature parameters from the remote terminal.
     *
     * @return the meter feature parameters
     * @throws java.lang.Exception
     */
    public SCMdlMeterFeaturesConfig readMeterFeatures() throws Exception {
        ReadMeterFeaturesSequencer seq = new ReadMeterFeaturesSequencer(source, destination);
        seq.runAction();
        return seq.getMeterFeatures();
    }

    /**
     * Configures a remote terminal with a remote math channel.
     *
     * @param mathChannel the remote math channel configuration
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgMathChannel(SCMdlMathChannel mathChannel) throws Exception {
        // The math channel number comes first, then the sensor ID, the status bitfield and the
        // expression.
        BasicSequencer seq = new BasicSequencer(PacketFactory.SetMath(
                source,
                destination,
                mathChannel.getMathChannel(),
                mathChannel.getSensorID(),
                mathChannel.getStatusBF(),
                mathChannel.getExpression()),
                pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Configures a sensor scanlist entry of the remote terminal.
     *
     * @param sensorScan the sensor scanlist configuration
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgSensorScanlist(SCMdlSensorScanlist sensorScan) throws Exception {
        // Maps scanlist slot getScanlistID to the sensor getRemoteSensorID on the device
        // getRemoteDeviceID.
        BasicSequencer seq = new BasicSequencer(PacketFactory.SetSensorScanlist(
                source,
                destination,
                sensorScan.getScanlistID(),
                sensorScan.getRemoteDeviceID(),
                sensorScan.getRemoteSensorID()),
                pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents the command to configure the base-line peak and valley
     * parameters of the remote sensor
     *
     * @param peakCfg the configuration parameters for peak and valley
     * measurements
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgPeak(SCMdlPeakConfig peakCfg) throws Exception {
        // Only the sensor ID and sample speed from peakCfg are sent. Any other fields of the
        // config are not used by this call.
        BasicSequencer seq = new BasicSequencer(PacketFactory.SetPeakConfigSampleSpeed(
                source,
                destination,
                peakCfg.getSensorID(),
                peakCfg.getSampleSpeed()),
                pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents the command to configure the enabling of peak and valley
     * measurements
     *
     * @param peakCfg the configuration parameters for peak and valley
     * measurements
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CmdPeakEnable(SCMdlPeakConfig peakCfg) throws Exception {
        BasicSequencer seq = new BasicSequencer(PacketFactory.CmdPeakHoldMode(
                source,
                destination,
                peakCfg.getSensorID(),
                peakCfg.getOpMode()),
                pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents the command to configure the peak mode of operation
     *
     * @param sensorId the target sensor ID
     * @param peakHoldMode the peak mode of operation
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CmdPeakHoldMode(int sensorId, PeakHoldOpModeEnum peakHoldMode) throws Exception {
        BasicSequencer seq = new BasicSequencer(PacketFactory.CmdPeakHoldMode(source, destination, sensorId, peakHoldMode), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents the call to configure sensor capacity parameters
     *
     * @param displayCfg the display configuration to be sent to the remote
     * terminal
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgDisplayCapacity(SCMdlSensorDisplayConfig displayCfg) throws Exception {
        // The capacity, units and count-by writes are three separate sequences built from the same
        // SCMdlSensorDisplayConfig. Each call sends only its own subset of fields.
        CfgDisplayCapacitySequence seq = new CfgDisplayCapacitySequence(source, destination, displayCfg);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents the call to configure sensor operating units parameters
     *
     * @param displayCfg the display configuration to be sent to the remote
     * terminal
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgDisplayUnits(SCMdlSensorDisplayConfig displayCfg) throws Exception {
        CfgDisplayUnitsSequence seq = new CfgDisplayUnitsSequence(source, destination, displayCfg);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents the call to configure sensor count by parameters
     *
     * @param displayCfg the display configuration to be sent to the remote
     * terminal
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgDisplayCountby(SCMdlSensorDisplayConfig displayCfg) throws Exception {
        CfgDisplayCountbySequence seq = new CfgDisplayCountbySequence(source, destination, displayCfg);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents a method that configures the total operator of a sensor
     *
     * @param totalConfig the configuration information for the total operator
     * @return The response packet. Should match the TX packet
     * @throws java.lang.Exception
     */
    public WaiFaiAPIPacket00 CfgLCOpTotal(SCMdlSensorTotalConfig totalConfig) throws Exception {
        // This blocks on the CSWriteTotalConfig sequence in the same way as the other inner
        // sequences.
        CfgLCOpTotalSequence seq = new CfgLCOpTotalSequence(source, destination, totalConfig);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }
    
    /**
     * Represents a method that configures the total on accept feature of the lift count sensor
     * 
     * @param ttlOnAccept The total on accept configuration information for the lift count operator.
     * @return The response packet. Should match the TX packet.
     * @throws java.lang.Exception 
     */
    public WaiFaiAPIPacket00 CfgTtlOnAccept(SCMdlSensorTtlOnAcceptConfig ttlOnAccept) throws Exception {
    	CfgTtlOnAcceptSequence seq = new CfgTtlOnAcceptSequence(source, destination, ttlOnAccept);
    	seq.runAction();
    	return seq.getWaiFaiAPIPacket00();
    }
    
    /**
     * Represents a method that configures the lift count feature of the lift count sensor
     * 
     * @param liftCount The configuration information for the lift count feature
     * @return The response packet. Should match the TX packet.
     * @throws java.lang.Exception 
     */
    public WaiFaiAPIPacket00 CfgLiftCount(SCMdlLiftCountConfig liftCount) throws Exception {
    	CfgLiftCountSequence seq = new CfgLiftCountSequence(source, destination, liftCount);
    	seq.runAction();
    	return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Represents the call to read the service counter of a specific sensor
     *
     * @param sensorID the sensor ID from which service data is required
     * @return the service counter configuration parameters
     * @throws java.lang.Exception
     */
    public SCMdlServiceCounter readServiceCounter(int sensorID) throws Exception {
        // The sensor ID is fixed into the sequence when it is constructed. Changing it requires a
        // new call.
        ReadServiceCounterSequencer seq = new ReadServiceCounterSequencer(source, destination, sensorID);
        seq.runAction();
        return seq.getServiceCounter();
    }

    /**
     * Reads the sensor configurations from the remote terminal
     *
     * @return the list of sensor configurations
     * @throws Exception
     */
    public ArrayList<SCMdlSensorConfig> readSensors() throws Exception {
        // Returns the list produced by the read sequence through getSensors, once runAction has
        // returned.
        ReadSensorList list = new ReadSensorList(source, destination);
        list.runAction();
        return list.getSensors();
    }

    /**
     * Implementation for reading meter feature parameters.
     */
    private class ReadMeterFeaturesSequencer extends CSReadMeterFeatures implements Sequencer {

        /**
         * Each sequence instance owns its own monitor, so notifyAll here wakes only the thread
         * waiting on this particular request.
         */
        private final Object lock = new Object();

        public ReadMeterFeaturesSequencer(DeviceID source, DeviceID destination) {
            super(source, destination);
        }

        /**
         * The sequence is queued first and then the caller waits. runAction returns only after
         * handleAbstractCommandSequence has been invoked on this object, or after the waiting
         * thread is interrupted.
         */
        public void runAction() throws Exception {
            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    // An InterruptedException is caught and ignored, so an interrupt ends the wait
                    // and runAction returns normally without the result having been signalled.
                    lock.wait();
                } catch (InterruptedException ex) {
                }
            }
        }

        /**
         * The object acts both as the command sequence the multiplexer runs and as the Sequencer
         * that receives completion, so it returns itself.
         */
        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        /**
         * The completion callback. The argument is not inspected; the results are read from this
         * object's own state by the getter after the wake-up.
         */
        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence as) {
            synchronized (lock) {
                // Acquiring the same lock the caller waits on is required; notifyAll outside a
                // block synchronized on lock would throw IllegalMonitorStateException.
                lock.notifyAll();
            }
        }
    }

    /**
     * Implementation for reading features parameters.
     */
    private class ReadFeaturesSequencer extends CSReadFeatures implements Sequencer {

        /**
         * This class follows the same queue-then-wait pattern as ReadMeterFeaturesSequencer, with
         * its own per-instance lock.
         */
        private final Object lock = new Object();

        public ReadFeaturesSequencer(DeviceID source, DeviceID destination) {
            super(source, destination);
        }

        public void runAction() throws Exception {
            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence as) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /**
     * Implementation for reading bargraph parameters.
     */
    private class ReadBargraphSequencer extends CSReadBargraph implements Sequencer {

        /**
         * The per-instance lock keeps concurrent bargraph reads from waking each other.
         */
        private final Object lock = new Object();

        public ReadBargraphSequencer(DeviceID source, DeviceID destination) {
            super(source, destination);
        }

        public void runAction() throws Exception {
            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence as) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /**
     * Implementation for reading the service counter of a sensor.
     */
    private class ReadServiceCounterSequencer extends CSReadServiceCounter implements Sequencer {

        /**
         * The same blocking pattern is used here, with the sensor ID passed to the
         * CSReadServiceCounter constructor.
         */
        private final Object lock = new Object();

        public ReadServiceCounterSequencer(DeviceID source, DeviceID destination, int sensorID) {
            super(source, destination, sensorID);
        }

        public void runAction() throws Exception {
            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence as) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

     /**
      * Implementation for the lift count configuration
      */
     private class CfgLiftCountSequence extends CSWriteLiftCountConfig implements Sequencer {
    	 /**
    	  * The per-instance lock is waited on in runAction and notified in
    	  * handleAbstractCommandSequence.
    	  */
    	 private final Object lock = new Object();
    	 
    	 public CfgLiftCountSequence(DeviceID source, DeviceID destination,
    			 SCMdlLiftCountConfig liftCount) {
    		 super(source,destination,liftCount);
    	 }
    	 
    	 public void runAction() throws Exception {
    		 synchronized(lock) {
    			 pktMux.queueSequence(this);
    			 try {
    				 lock.wait();
    			 } catch (InterruptedException ex){}
    		 }
    	 }
    	 
    	 @Override
    	 public AbstractCommandSequence getAbstractCommandSequence() {
    		 return this;
    	 }
    	 
    	 @Override
    	 public void handleAbstractCommandSequence(AbstractCommandSequence as) {
    		 synchronized (lock) {
    			 lock.notifyAll();
    		 }
    	 }
     }

     /**
      * Implementation for the lift count total on accept feature configuration.
      */
     private class CfgTtlOnAcceptSequence extends CSWriteTtlOnAcceptConfig implements Sequencer {
         /**
          * The same blocking pattern is used for the total-on-accept configuration write.
          */
         private final Object lock = new Object();
         
         public CfgTtlOnAcceptSequence(DeviceID source, DeviceID destination, 
                 SCMdlSensorTtlOnAcceptConfig ttlOnAccept) {
             super(source, destination, ttlOnAccept);
         }
         
         public void runAction() throws Exception {
             synchronized(lock){
                 pktMux.queueSequence(this);
                 try{
                     lock.wait();
                 } catch (InterruptedException ex){}
             }
         }
         
         @Override
         public AbstractCommandSequence getAbstractCommandSequence() {
             return this;
         }
         
         @Override
         public void handleAbstractCommandSequence(AbstractCommandSequence as) {
             synchronized (lock) {
                 lock.notifyAll();
             }
         }
     }

    /**
     * Implementation for configuring the total operator.
     */
    private class CfgLCOpTotalSequence extends CSWriteTotalConfig implements Sequencer {

        /**
         * The same blocking pattern is used for the total configuration write.
         */
        private final Object lock = new Object();

        public CfgLCOpTotalSequence(DeviceID source, DeviceID destination, SCMdlSensorTotalConfig totalConfig) {
            super(source, destination, totalConfig);
        }

        public void runAction() throws Exception {
            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence as) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /**
     * Implementation for configuring sensor count by parameters.
     */
    private class CfgDisplayCountbySequence extends CSWriteDisplayCountBy implements Sequencer {

        private final Object lock = new Object();

        public CfgDisplayCountbySequence(DeviceID source, DeviceID destination, SCMdlSensorDisplayConfig displayCfg) {
            // The sensor ID, count-by integer, count-by decimal point and count-by units are read
            // from displayCfg once, at construction. Later changes to displayCfg do not reach this
            // sequence.
            super(source, destination, displayCfg.getSensorID(), displayCfg.getCountbyi(),
                    displayCfg.getCountbydp(), displayCfg.getCbUnits());
        }

        public void runAction() throws Exception {
            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence as) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /**
     * Implementation for configuring sensor operating units parameters.
     */
    private class CfgDisplayUnitsSequence extends CSWriteDisplayUnits implements Sequencer {

        private final Object lock = new Object();

        public CfgDisplayUnitsSequence(DeviceID source, DeviceID destination, SCMdlSensorDisplayConfig displayCfg) {
            // Only the sensor ID and operating units are taken from displayCfg.
            super(source, destination, displayCfg.getSensorID(), displayCfg.getOpUnits());
        }

        public void runAction() throws Exception {
            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence as) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /**
     * Implementation for configuring sensor capacity parameters.
     */
    private class CfgDisplayCapacitySequence extends CSWriteDisplayCapacity implements Sequencer {

        private final Object lock = new Object();

        public CfgDisplayCapacitySequence(DeviceID source, DeviceID destination, SCMdlSensorDisplayConfig displayCfg) {
            // Only the sensor ID, capacity and underload percentage are taken from displayCfg,
            // read at construction.
            super(source, destination, displayCfg.getSensorID(), displayCfg.getCapacity(), displayCfg.getPcntUnderload());
        }

        public void runAction() throws Exception {
            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence as) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }
    
    /**
     * Implementation for writing sensor names from sensor configurations.
     */
    private class CfgSensorNameSequence extends CSWriteSensorName implements Sequencer {

        private final Object lock = new Object();

        public CfgSensorNameSequence(DeviceID source, DeviceID destination, SCMdlSensorConfig sensorCfg) {
            // The sensor configuration is handed to CSWriteSensorName, which takes the name from it.
            super(source, destination, sensorCfg);
        }

        public void runAction() throws Exception {
            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence as) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /**
     * Implementation for configuring a sensor.
     */
    private class CfgSensorSequence extends CSWriteSensorConfig implements Sequencer {

        private final Object lock = new Object();

        public CfgSensorSequence(DeviceID source, DeviceID destination, SCMdlSensorConfig sensorCfg) {
            // The whole sensor configuration is handed to CSWriteSensorConfig.
            super(source, destination, sensorCfg);
        }

        public void runAction() throws Exception {
            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence as) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }
    
    /**
     * Implementation for reading off sensor configurations
     */
    private class ReadSensorList extends CSReadSensorList implements Sequencer {

        /**
         * The same blocking pattern is used here. The result is exposed through getSensors.
         */
        private final Object lock = new Object();

        public ReadSensorList(DeviceID source, DeviceID destination) {
            super(source, destination);
        }

        public void runAction() throws Exception {
            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence as) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        /**
         * Valid only after runAction has returned; before that, it returns whatever getResult
         * holds at that moment.
         */
        public ArrayList<SCMdlSensorConfig> getSensors() {
            return getResult();
        }
    }
}
