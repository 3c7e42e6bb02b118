/*
 * Drives calibration of one sensor on a remote device by building request packets, handing them to
 * a shared PacketMultiplexer and blocking the caller until each reply has been handled.
 * Single-command writes wrap one packet in a BasicSequencer. Reads and the RCal writes use private
 * inner sequences that queue themselves, wait on their own lock and collect results as reply
 * packets arrive. Two background pollers, added by startBackground and removed by stopBackground,
 * repeatedly query the ADC reading and calibration status and pass the parsed results to
 * registered listeners. The source, destination and sensorID fields are read again whenever a
 * packet is built, so changing them affects every later request and poll.
 */
package com.telmeria.scale.model.scalecore.lang.controller;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.RCalStatusEnum;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlADCValue;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalCBOption;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint0A;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorCalStatus;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorDisplayConfig;
import com.telmeria.scale.model.scalecore.lang.CmdID;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket0A;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket0B;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket0D;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket14;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket35;
import com.telmeria.scale.model.scalecore.lang.poller.BasicSequencer;
import com.telmeria.scale.model.scalecore.lang.poller.PacketMultiplexer;
import com.telmeria.scale.model.scalecore.lang.poller.Poller;
import com.telmeria.scale.model.scalecore.lang.poller.Sequencer;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadCalTable;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadCalTables;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadList;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadSensorDisplayConfig;
import com.telmeria.scale.model.scalecore.lang.sequence.CSsingle00;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalibrationController implements ControllerInterface {

    private static final Logger logger = LoggerFactory.getLogger(CalibrationController.class.getName());

    /**
     * Pause in milliseconds (two seconds) that setRCal adds after the device replies to an ENABLE
     * request, before control returns to the caller.
     */
    public static final long RCAL_DELAY = 2000;

    /**
     * Sensor addressed by every packet this controller builds. It can be changed through
     * setSensorID, and each later request or poll uses the new value.
     */
    private int sensorID;
    private DeviceID source;
    private DeviceID destination;
    /**
     * Multiplexer supplied by the caller. It carries every queued sequence and the background
     * pollers; this class only adds and removes work on it.
     */
    private final PacketMultiplexer pktMux;
    /**
     * Plain list with no null entries. The same listener may appear more than once, and it is then
     * called once per entry.
     */
    private final ArrayList<CalibrationControllerListener> listeners = new ArrayList<>();
    /**
     * Both pollers are created once and kept, so stopBackground can remove the very instances that
     * startBackground added.
     */
    private final ADCValuePoller adcValP = new ADCValuePoller();
    private final CalStatusPoller calStatP = new CalStatusPoller();

    public CalibrationController(int sensorID, DeviceID source, DeviceID destination, PacketMultiplexer pktMux) {
        this.sensorID = sensorID;
        this.source = source;
        this.destination = destination;
        this.pktMux = pktMux;
    }

    public int getSensorID() {
        return sensorID;
    }

    public void setSensorID(int sensorID) {
        this.sensorID = sensorID;
    }

    @Override
    public DeviceID getDestination() {
        return destination;
    }

    @Override
    public void setDestination(DeviceID destination) {
        this.destination = destination;
    }

    @Override
    public DeviceID getSource() {
        return source;
    }

    @Override
    public void setSource(DeviceID source) {
        this.source = source;
    }

    /**
     * Starts the periodic ADC and calibration-status queries. Their parsed replies reach listeners
     * through fireADCValueUpdated and fireCalStepUpdated.
     */
    public void startBackground() {
        pktMux.addBackgroundPoller(adcValP);
        pktMux.addBackgroundPoller(calStatP);
    }

    /**
     * Passes the same two poller objects that startBackground registered, because they are final
     * fields.
     */
    public void stopBackground() {
        pktMux.removeBackgroundPoller(adcValP);
        pktMux.removeBackgroundPoller(calStatP);
    }

    /**
     * Blocks until the device replies and, for ENABLE, for a further RCAL_DELAY. Returns the
     * acknowledgement captured by the sequence.
     */
    public WaiFaiAPIPacket00 setRCal(RCalStatusEnum rcse) throws Exception {
        CalibrationController.SetRCalStatus op = new CalibrationController.SetRCalStatus(source, destination, rcse);
        op.runAction();
        return op.getWaiFaiAPIPacket00();
    }

    /**
     * Sends capacity and unit together in one SetCalSettings packet; the last argument is always
     * passed as 0.
     */
    public WaiFaiAPIPacket00 setCapacityUnits(double capacity, SensorUnitEnum unit) throws Exception {
        BasicSequencer seq = new BasicSequencer(
                PacketFactory.SetCalSettings(source, destination, sensorID, unit, capacity, 0), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }
    
    /**
     * Requests count-by options one index at a time until the device reports the last one. If the
     * sequence failed part-way, the returned list holds only the options gathered so far.
     */
    public ArrayList<SCMdlCalCBOption> readCountbyList() throws Exception {
        CalibrationController.CalOpReadCountbyList op = new CalibrationController.CalOpReadCountbyList(source, destination);
        op.runAction();
        return op.getCountbyList();
    }

    public WaiFaiAPIPacket00 setCountby(final int value)
            throws Exception {
        BasicSequencer seq = new BasicSequencer(
                PacketFactory.SetCountby(source, destination, sensorID, value), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();        
    }
    
    public WaiFaiAPIPacket00 setCountbyCustom(final int value, final int custom)
            throws Exception {
        BasicSequencer seq = new BasicSequencer(
                PacketFactory.SetCountbyCustom(source, destination, sensorID, value, custom), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();        
    }
    
    public WaiFaiAPIPacket00 setZero() throws Exception {
        BasicSequencer seq = new BasicSequencer(
                PacketFactory.SetCalZero(source, destination, sensorID), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    public WaiFaiAPIPacket00 setSpanPoint(double value) throws Exception {
        BasicSequencer seq = new BasicSequencer(
                PacketFactory.SetCalSpanpoint(source, destination, sensorID, value), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();        
    }

    /**
     * Builds the same SetCalSpanpoint packet as setSpanPoint does with the given value.
     */
    public WaiFaiAPIPacket00 setRCalSpan(double value) throws Exception {
        BasicSequencer seq = new BasicSequencer(
                PacketFactory.SetCalSpanpoint(source, destination, sensorID, value), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }
    
    public WaiFaiAPIPacket00 saveCalibration() throws Exception {
        BasicSequencer seq = new BasicSequencer(
                PacketFactory.CmdCalSave(source, destination, sensorID), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();        
    }

    /**
     * Returns getRcalValue of the CMD35 reply. getWaiFaiAPIPacket35 yields null when no CMD35
     * reply was captured or it could not be parsed.
     */
    public String readRCalNumber() throws Exception {
        CalibrationController.CalOpReadRCal op = new CalibrationController.CalOpReadRCal(source, destination);
        op.runAction();
        return op.getWaiFaiAPIPacket35().getRcalValue();
    }

    public WaiFaiAPIPacket00 abortCalibration() throws Exception {
        BasicSequencer seq = new BasicSequencer(
                PacketFactory.CmdCalAbort(source, destination, sensorID), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }

    /**
     * Walks the calibration points from index 0 upward and returns them in the order they arrived.
     */
    public ArrayList<SCMdlCalPoint0A> readCalPoints() throws Exception {
        CalibrationController.CalOpReadCalPoints op = new CalibrationController.CalOpReadCalPoints(source, destination);
        op.runAction();
        return op.getCalPoints();
    }

    public SCMdlCalTable readCalTable(int calTableNmbr) throws Exception {
        CalibrationController.ReadCalTable op = new CalibrationController.ReadCalTable(source, destination, calTableNmbr);
        op.runAction();
        return op.getSCMdlCalTable();
    }

    public ArrayList<SCMdlCalTable> readCalTables() throws Exception {
        CalibrationController.ReadCalTables op = new CalibrationController.ReadCalTables(source, destination);
        op.runAction();
        return op.getCalTables();
    }

    /**
     * Table number, point index, ADC count and value all come from cpt. No sensorID is passed
     * here, unlike the other writes.
     */
    public WaiFaiAPIPacket00 writeCalPoint(SCMdlCalPoint cpt) throws Exception {
        BasicSequencer seq = new BasicSequencer(
                PacketFactory.SetCalTable(source, destination, cpt.getCalTableNmbr(), cpt.getCalPoint(), cpt.getAdcCount(), cpt.getValue()), pktMux);
        seq.runAction();
        return seq.getWaiFaiAPIPacket00();
    }
    
    public SCMdlSensorDisplayConfig readDisplayConfiguration() throws Exception {
        CalibrationController.ReadDisplayConfig rdc = new CalibrationController.ReadDisplayConfig(source, destination);
        rdc.runAction();
        return rdc.getResult();
    }
    
    /**
     * A null listener is ignored. A listener that is already present is added again.
     */
    public void addCalibrationControllerListener(CalibrationControllerListener l) {
        if (l == null) {
            return;
        }
        listeners.add(l);
    }
    
    /**
     * ArrayList.remove drops only the first matching entry. A null or absent listener leaves the
     * list unchanged.
     */
    public void removeCalibrationControllerListener(CalibrationControllerListener l) {
        if (l == null) {
            return;
        }
        listeners.remove(l);
    }

    private void fireADCValueUpdated(SCMdlADCValue adcValue) {
        // Copies the list before the loop, so a listener that adds or removes listeners during its
        // callback does not disturb the iteration.
        CalibrationControllerListener[] ls = listeners.toArray(new CalibrationControllerListener[0]);
        for (CalibrationControllerListener l : ls) {
            l.ADCValueUpdated(this, adcValue);
        }
    }
    
    private void fireCalStepUpdated(SCMdlSensorCalStatus calStep) {
        // Uses the same snapshot approach as fireADCValueUpdated, for calibration-status updates.
        CalibrationControllerListener[] ls = listeners.toArray(new CalibrationControllerListener[0]);
        for (CalibrationControllerListener l : ls) {
            l.CalStepUpdated(this, calStep);
        }
    }

    /**
     * Inner classes share this pattern: runAction queues the sequence and waits on a private lock
     * until handleAbstractCommandSequence calls notifyAll. It queues while holding the lock, so
     * the notify cannot come before wait() starts. An interrupt ends the wait
     * early, and results read afterwards may be incomplete.
     */
    @SuppressWarnings("serial")
    private class SetRCalStatus extends CSsingle00 implements Sequencer {

        private final Object lock = new Object();
        /**
         * Kept so that runAction can decide, after the reply, whether the RCAL_DELAY pause
         * applies.
         */
        private RCalStatusEnum rcalstat;

        public SetRCalStatus(DeviceID src, DeviceID dst, RCalStatusEnum rcalstat) {
            // sensorID is read from the enclosing controller when the sequence is constructed.
            super(PacketFactory.SetRCalStatus(src, dst, sensorID, rcalstat));
            this.rcalstat = rcalstat;
        }

        public void runAction() throws Exception {

            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    // Ignore
                }
            }
            
            // Runs only after the wait ends, so the pause follows the device's reply. An interrupt
            // during the sleep is logged and cuts the pause short.
            if (rcalstat == RCalStatusEnum.ENABLE) {
                try {
                    Thread.sleep(RCAL_DELAY);
                } catch (InterruptedException ie) {
                    logger.warn(null, ie);
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence seq) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    @SuppressWarnings("serial")
    private class CalOpReadCalPoints extends CSReadList implements Sequencer {

        private final Object lock = new Object();
        /**
         * Index of the most recently requested point. It starts at 0, matching the query built in
         * the constructor.
         */
        private int index = 0;
        private ArrayList<SCMdlCalPoint0A> calPoints = new ArrayList<>();

        public CalOpReadCalPoints(DeviceID src, DeviceID dst) {
            // The first query always asks for point 0; later queries come from increment.
            super(PacketFactory.QueryCalPointValue(src, dst, sensorID, 0));
            // CMD_STATUS_OUT_RANGE_INPUT is handed to the CSReadList base through
            // setListendindication, and the base class decides how it is used.
            super.setListendindication(CommandStatusEnum.CMD_STATUS_OUT_RANGE_INPUT);
        }

        public void runAction() throws Exception {

            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    // Ignore
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence seq) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
        
        @Override
        protected void addResult(WaiFaiAPIPacket packet) {
            WaiFaiAPIPacket0A pkt0A = new WaiFaiAPIPacket0A(packet);
            SCMdlCalPoint0A calPoint = new SCMdlCalPoint0A();
            calPoint.setSensorID(pkt0A.getSensorID());
            calPoint.setCalPoint(pkt0A.getCalpoint());
            calPoint.setAdcCount(pkt0A.getADCCount());
            calPoint.setValue(pkt0A.getValue());
            calPoints.add(calPoint);            
        }
        
        @Override
        protected WaiFaiAPIPacket increment() {
            return PacketFactory.QueryCalPointValue(source, destination, sensorID, ++index);
        }

        /**
         * Returns the same list instance that addResult appends to, not a copy.
         */
        public ArrayList<SCMdlCalPoint0A> getCalPoints() {
            return calPoints;
        }
    }

    @SuppressWarnings("serial")
    private class ReadDisplayConfig extends CSReadSensorDisplayConfig implements Sequencer {

        private final Object lock = new Object();

        public ReadDisplayConfig(DeviceID src, DeviceID dst) {
            super(src, dst, sensorID);
        }

        public void runAction() throws Exception {

            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    // Ignore
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence seq) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    @SuppressWarnings("serial")
    private class ReadCalTables extends CSReadCalTables implements Sequencer {

        private final Object lock = new Object();

        public ReadCalTables(DeviceID src, DeviceID dst) {
            super(src, dst);
        }

        public void runAction() throws Exception {

            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    // Ignore
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence seq) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
        
        public ArrayList<SCMdlCalTable> getCalTables() {
            // Returns the result that the CSReadCalTables base collected.
            return super.getResult();
        }
    }

    @SuppressWarnings("serial")
    private class ReadCalTable extends CSReadCalTable implements Sequencer {

        private final Object lock = new Object();

        public ReadCalTable(DeviceID src, DeviceID dst, int calTableNmbr) {
            super(src, dst, calTableNmbr);
        }

        public void runAction() throws Exception {

            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    // Ignore
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence seq) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        public SCMdlCalTable getSCMdlCalTable() {
            // Builds a new SCMdlCalTable on each call from the overhead and calibration points
            // held by the CSReadCalTable base.
            return new SCMdlCalTable(super.getOverhead(), super.getCalpoints());
        }
    }

    @SuppressWarnings("serial")
    private class CalOpReadCountbyList extends AbstractCommandSequence implements Sequencer {

        private final Object lock = new Object();
        /**
         * Set by a NO_ERROR CMD00 reply and cleared by any CMD0D reply. A second NO_ERROR CMD00
         * while it is set fails the sequence.
         */
        private boolean retry = false;
        /**
         * Index of the next count-by entry to request. It advances by one per accepted CMD0D
         * reply.
         */
        private int cbindex = 0;
        private ArrayList<SCMdlCalCBOption> countbyList = new ArrayList<>(); 

        public CalOpReadCountbyList(DeviceID src, DeviceID dst) {
            super(src, dst);
            // The first query always asks for index 0; handle0D sets every later nextPacket.
            nextPacket = PacketFactory.QueryCountby(src, dst, sensorID, cbindex);
        }

        public void runAction() throws Exception {

            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    // Ignore
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence seq) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void handleResult(WaiFaiAPIPacket outgoingPkt,
                WaiFaiAPIPacket resultPacket) {

            logger.info("handleResult({}, {})", outgoingPkt, resultPacket);
            
            // Only sequences whose outgoing packet is CMD0D are processed. A reply to any other
            // outgoing command marks the sequence FAILED.
            switch (outgoingPkt.getCommandIDEnum()) {
                case CMD0D:
                    handle0D(resultPacket);
                    break;
                default:
                    acsStatus = ACSStatus.FAILED;
            }
        }
        
        private void handle0D(WaiFaiAPIPacket resultPacket) {
            logger.info("handle0D({})",resultPacket);
            
            // Reply IDs other than CMD0D and CMD00 fall through both cases and leave acsStatus
            // unchanged.
            switch (resultPacket.getCommandIDEnum()) {
                case CMD0D:
                    retry = false;
                    try {
                        WaiFaiAPIPacket0D pkt0D = new WaiFaiAPIPacket0D(resultPacket);
                        SCMdlCalCBOption option = new SCMdlCalCBOption();
                        option.setSensorID(pkt0D.getSensorID());
                        option.setIndex(pkt0D.getIndex());
                        option.setList(pkt0D.getList());
                        option.setValue(pkt0D.getValue());
                        option.setDp(pkt0D.getDecimalPoint());
                        countbyList.add(option);
                        // For example, with getList() equal to 3, replies with index 0 and 1 each
                        // queue the next query and the reply with index 2 completes the sequence.
                        // The next index comes from cbindex, not from the reply's own index.
                        if (pkt0D.getIndex() < (pkt0D.getList() - 1)) {
                            // Built from the controller's current source and destination fields,
                            // not from the constructor arguments.
                            nextPacket = PacketFactory.QueryCountby(source, destination, sensorID, ++cbindex);
                        } else {
                            acsStatus = ACSStatus.COMPLETE;
                        }
                    } catch (Exception ex) {
                        logger.warn(null, ex);
                        acsStatus = ACSStatus.FAILED;
                    }
                    break;
                case CMD00:
                    try {
                        WaiFaiAPIPacket00 pkt00 = new WaiFaiAPIPacket00(resultPacket);
                        // A first NO_ERROR reply only sets retry and leaves nextPacket unchanged.
                        // For example, replies 0D, 00, 00 end in FAILED, while 00, 0D, 00 do not,
                        // because the 0D reply clears retry in between.
                        if (pkt00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                            if (retry) {
                                acsStatus = ACSStatus.FAILED;
                            } else {
                                retry = true;
                            }
                        } else {
                            // Any CMD00 status other than NO_ERROR is logged and fails the
                            // sequence.
                            logger.warn("Unhandled command status: {}", resultPacket.toString());
                            acsStatus = ACSStatus.FAILED;
                        }
                        break;
                    } catch (Exception ex) {
                        logger.warn(null, ex);
                        acsStatus = ACSStatus.FAILED;
                    }
                    break;
            }
        }

        public ArrayList<SCMdlCalCBOption> getCountbyList() {
            // Returns the same list that handle0D fills, not a copy.
            return countbyList;
        }
    }

    @SuppressWarnings("serial")
    private class CalOpReadRCal extends CSsingle00 implements Sequencer {

        private final Object lock = new Object();

        public CalOpReadRCal(DeviceID src, DeviceID dst) {
            super(PacketFactory.QueryRcalValue(src, dst, sensorID));
        }

        public void runAction() throws Exception {

            synchronized (lock) {
                pktMux.queueSequence(this);
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    // Ignore
                }
            }
        }

        @Override
        public AbstractCommandSequence getAbstractCommandSequence() {
            return this;
        }

        @Override
        public void handleAbstractCommandSequence(AbstractCommandSequence seq) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        public WaiFaiAPIPacket35 getWaiFaiAPIPacket35() {
            // Returns a parsed packet only when the captured reply exists and has ID CMD35. It
            // returns null when there is no reply, when the reply has another ID, or when parsing
            // throws (the exception is logged).
            WaiFaiAPIPacket pkt = getReceivePacket();
            if (pkt != null) {
                if (pkt.getCommandIDEnum() == CmdID.CMD35) {
                    try {
                        return new WaiFaiAPIPacket35(pkt);
                    } catch (Exception ex) {
                        logger.warn(null, ex);
                        return null;
                    }
                }
            }
            return null;
        }
    }

    private class ADCValuePoller implements Poller {

        @Override
        public WaiFaiAPIPacket getPacket() {
            // Builds a fresh query on each poll from the controller's current source, destination
            // and sensorID.
            return PacketFactory.QueryADCValue(source, destination, sensorID);
        }

        @Override
        public void handleResponse(WaiFaiAPIPacket request,
                WaiFaiAPIPacket response) {
            // Only CMD14 replies are turned into an ADC value. Replies with any other ID are
            // dropped without logging.
            if (response.getCommandIDEnum() == CmdID.CMD14) {
                try {
                    WaiFaiAPIPacket14 pkt = new WaiFaiAPIPacket14(response);
                    SCMdlADCValue adcValue = new SCMdlADCValue(pkt.getSensorID(), pkt.getADCCount(),
                            pkt.getValue());
                    fireADCValueUpdated(adcValue);
                } catch (Exception ex) {
                    logger.warn(null, ex);
                }
            }
        }

        @Override
        public void handleNoResponse(WaiFaiAPIPacket request) {
            // A missing reply is only logged; listeners are not told.
            logger.warn("Poller-NoResponse");
        }
    }
    
    private class CalStatusPoller implements Poller {

        @Override
        public WaiFaiAPIPacket getPacket() {
            // Built anew on each poll, so setter changes on the controller apply to the next
            // status query.
            return PacketFactory.QueryCalStatusPacket(source, destination, sensorID);
        }

        @Override
        public void handleResponse(WaiFaiAPIPacket request,
                WaiFaiAPIPacket response) {
            // Only CMD0B replies are turned into a calibration status. Other IDs are dropped, and
            // parse failures are logged without notifying listeners.
            if (response.getCommandIDEnum()== CmdID.CMD0B) {
                try {
                    WaiFaiAPIPacket0B pkt = new WaiFaiAPIPacket0B(response);
                    SCMdlSensorCalStatus scs = new SCMdlSensorCalStatus();
                    scs.setSensorID(pkt.getSensorID());
                    scs.setStatus(pkt.getCalStatus());
                    scs.setError(pkt.getCalError());
                    fireCalStepUpdated(scs);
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
}
