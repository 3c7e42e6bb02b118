/*
 * Drives the regular load-cell readings of one linked device. Each getPacket call either returns a
 * queued follow-up request or advances to the next active load-cell sensor and asks for its
 * current-mode value. Replies are decoded by unit and stored in the device model as weight,
 * temperature or voltage data. Weight replies may queue follow-ups such as an ADC-count query or a
 * peak request, and these go out on the next calls before the next load cell. Temperature and
 * voltage requests are only queued after a one-shot timer fires three seconds after construction.
 */
package com.telmeria.scale.model.scalecore.lang.poller;

import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.data.TotalModeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlADCValue;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorData;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket05;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket14;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Temperature and voltage sensors are polled in two separate round robins

public class SensorPoller implements Poller {

    private static final Logger logger = LoggerFactory.getLogger(SensorPoller.class.getName());

    /**
     * These four flags gate optional work: ADC follow-up queries, the temperature and voltage
     * round robins, and total updates.
     */
    private boolean pollADCCountActive = true;
    private boolean pollTemperature = true;
    private boolean pollVoltage = true;
    private boolean pollTotal = true;

    /**
     * Owns a background thread used only to switch on temperature and voltage polling after the
     * initial delay.
     */
    private Timer timedpolling;
    private final IntervalMonitor intervalMonitor = new IntervalMonitor();

    /**
     * Written by the timer thread and read by the poll thread; stays false for the first INTERVAL
     * milliseconds.
     */
    private boolean doPolling = false;
    /**
     * Delay in milliseconds before temperature and voltage polling starts; it is also passed as
     * the period, but the task cancels the timer after its first run.
     */
    private static final long INTERVAL = 3000L;

    /**
     * Last sensor ID used in each round robin (load cell, temperature, voltage); each starts at 0
     * and is passed back to the model to pick the next active sensor.
     */
    private int sidindex;
    private int tidindex;
    private int vidindex;

    private DeviceController controller;

    /**
     * Follow-up requests; getPacket sends one per call, before any new load-cell request.
     */
    private final Queue<WaiFaiAPIPacket> queue = new LinkedList<WaiFaiAPIPacket>();

    public SensorPoller(DeviceController controller) {
        this.controller = controller;

        timedpolling = new Timer();
        timedpolling.scheduleAtFixedRate(intervalMonitor, INTERVAL, INTERVAL);

    }

    public boolean isPollADCCountActive() {
        return pollADCCountActive;
    }

    public void setPollADCCountActive(boolean pollADCCountActive) {
        this.pollADCCountActive = pollADCCountActive;
    }

    public boolean isPollTemperature() {
        return pollTemperature;
    }

    public void setPollTemperature(boolean pollTemperature) {
        this.pollTemperature = pollTemperature;
    }

    public boolean isPollTotal() {
        return pollTotal;
    }

    public void setPollTotal(boolean pollTotal) {
        this.pollTotal = pollTotal;
    }

    public boolean isPollVoltage() {
        return pollVoltage;
    }

    public void setPollVoltage(boolean pollVoltage) {
        this.pollVoltage = pollVoltage;
    }

    @Override
    public WaiFaiAPIPacket getPacket() {

        // Returning null makes the multiplexer skip this poller for the pass, so nothing is sent
        // until the model is LINKED and has at least one load-cell sensor.
        if (controller.getDeviceModel().getModelState() != SCDeviceModel.ModelState.LINKED) {
            return null;

        } else if (controller.getDeviceModel().getSCConfigurationModel().sizeSCMdlLCSensor() < 1) {
            return null;

        } else {

            // Queued follow-ups are served first, one per call.
            WaiFaiAPIPacket dequePacket = queue.poll();
            if (dequePacket != null) {
                return dequePacket;
            }

            // The model picks the next active load cell from the last polled ID; null means none
            // is active, so nothing is sent.
            SCMdlLCSensor sensor = controller.getDeviceModel().getSCConfigurationModel().nextActiveLCMSensor(sidindex);
            if (sensor == null) {
                return null;
            } else {
                sidindex = sensor.getSensorCfg().getSensorID();
            }

            // Once the timer has fired, each new load-cell request also queues one temperature and
            // one voltage request. The next calls then send those, followed by any follow-ups the
            // load-cell reply queued, before the next load cell.
            if (doPolling) {

                if (pollTemperature) {
                    QueueNextTemperature();
                }

                if (pollVoltage) {
                    QueueNextVoltage();
                }
            }

            return PacketFactory.ActionValueOutputPacket(controller.getAppDeviceID(), controller.getDeviceModel().getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
                    sidindex, SensorValueTypeEnum.CUR_MODE);
        }
    }

    @Override
    public void handleResponse(WaiFaiAPIPacket pollPacket, WaiFaiAPIPacket responsePacket) {

        // Dispatches on the reply's command ID; other IDs are ignored.
        switch (responsePacket.getCommandIDEnum()) {

            case CMD05:
                try {
                    WaiFaiAPIPacket05 packet = new WaiFaiAPIPacket05(responsePacket);

                    // A CMD05 reply is routed by its unit: weight units go through handleWeight05,
                    // temperature and voltage units are stored directly, and any other unit is
                    // dropped.
                    switch (packet.getUnit()) {
                        case GRAM:
                        case KG:
                        case KNWT:
                        case LB:
                        case MTON:
                        case OZ:
                        case TON:
                            handleWeight05(packet);
                            break;

                        case TEMPC:
                        case TEMPF:
                        case TEMPK:
                            controller.getDeviceModel().getScDataModel()
                                    .updateSCMdlTemperatureData(new SCMdlSensorData(packet.getSensorID(), packet.getValueType(), packet.getDataFormatted(), packet.getData()
                                            .doubleValue(), packet.getUnit(), packet.getLitSegments(), packet.getAnc1(), packet.getAnc2(), packet.getAnc3(), packet
                                            .getAnc4(), packet.getSysErrorCode()));
                            break;

                        case V:
                            controller.getDeviceModel().getScDataModel()
                                    .updateSCMdlVoltageData(new SCMdlSensorData(packet.getSensorID(), packet.getValueType(), packet.getDataFormatted(), packet.getData()
                                            .doubleValue(), packet.getUnit(), packet.getLitSegments(), packet.getAnc1(), packet.getAnc2(), packet.getAnc3(), packet
                                            .getAnc4(), packet.getSysErrorCode()));
                            break;

                        default:
                            break;

                    }

                } catch (Exception e) {
                    // A reply that cannot be decoded is logged and dropped, so the exception never
                    // reaches the poll thread.
                    logger.warn(null, e);
                }
                break;

            case CMD14:
                try {
                    WaiFaiAPIPacket14 packet = new WaiFaiAPIPacket14(responsePacket);
                    // ADC-count replies, such as those to queries queued by handleWeight05, update
                    // the model's ADC value.
                    SCMdlADCValue adcvalue = new SCMdlADCValue(packet.getSensorID().intValue(), packet.getADCCount().intValue(), packet.getValue().doubleValue());
                    controller.getDeviceModel().getScDataModel().updateSCMdlADCValue(adcvalue);
                } catch (Exception e) {
                    logger.warn(null, e);
                }
                break;

            default:

        }

    }

    @Override
    public void handleNoResponse(WaiFaiAPIPacket pollPacket) {
        // Only logs; the sensor is not retried, and the round robin simply moves on at the next
        // call.
        logger.warn("Poller-NoResponse");
    }

    /**
     * Stores a weight reading and may queue follow-up requests for the same sensor.
     */
    private void handleWeight05(WaiFaiAPIPacket05 packet) {

        // While temperature or voltage polling is on, weight replies from sensors other than
        // load-cell or math sensors are ignored; with both flags off, every weight reply is
        // stored.
        if (pollTemperature || pollVoltage) {
            SCMdlSensorConfig cfg = controller.getDeviceModel().getSCConfigurationModel().getSCMdlSensorConfig(packet.getSensorID());
            if (cfg.getType() != SensorTypeEnum.LOADCELL && cfg.getType() != SensorTypeEnum.MATH) {
                return;
            }
        }

        controller.getDeviceModel().getScDataModel()
                .updateSCMdlSensorData(
                        new SCMdlSensorData(packet.getSensorID().intValue(), packet.getValueType(), packet.getDataFormatted(), packet.getData().doubleValue(), packet
                                .getUnit(), packet.getLitSegments(), packet.getAnc1(), packet.getAnc2(), packet.getAnc3(), packet.getAnc4(), packet.getSysErrorCode()));

        // Only current-mode replies from load cells trigger an ADC-count query, so peak replies do
        // not cause a second query.
        if (pollADCCountActive && packet.getValueType() == SensorValueTypeEnum.CUR_MODE) {
            if (controller.getDeviceModel().getSCConfigurationModel().getSCMdlSensorConfig(packet.getSensorID()).getType() == SensorTypeEnum.LOADCELL) {
                queue.add(PacketFactory.QueryADCValue(controller.getAppDeviceID(), controller.getDeviceModel().getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
                        packet.getSensorID()));
            }
        }

        // Totals are refreshed when the device flags a new total, or on every weight reply while
        // total polling is on and the load cell at sidindex has totalling enabled.
        if (packet.getAnc2().isNewTotal() || (pollTotal && controller.getDeviceModel().getSCConfigurationModel().getSCMdlLCSensor(sidindex).getTotalCfg().getTotalMode() != TotalModeEnum.DISABLED)) {
            controller.UpdateTotalStats(packet.getSensorID());
        }

        // With peak hold on, a current-mode reply queues a PEAK request for the same sensor; the
        // PEAK reply does not match this test, so it queues nothing further.
        if (packet.getAnc1().isPeakHoldEnabled() && packet.getValueType() == SensorValueTypeEnum.CUR_MODE) {
            queue.add(PacketFactory.ActionValueOutputPacket(controller.getAppDeviceID(), controller.getDeviceModel().getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
                    packet.getSensorID(), SensorValueTypeEnum.PEAK));
        }

    }

    /**
     * Advances the temperature round robin and queues a GROSS request for the next active
     * temperature sensor; nothing is queued if none is active.
     */
    private void QueueNextTemperature() {

        SCMdlSensorConfig sensor = controller.getDeviceModel().getSCConfigurationModel().nextActiveTemperatureSensor(tidindex);

        if (sensor == null) {
            return;
        } else {
            tidindex = sensor.getSensorID();
        }

        queue.add(PacketFactory.ActionValueOutputPacket(controller.getAppDeviceID(), controller.getDeviceModel().getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
                tidindex, SensorValueTypeEnum.GROSS));

    }

    /**
     * Same as QueueNextTemperature but for voltage sensors, with its own index.
     */
    private void QueueNextVoltage() {

        SCMdlSensorConfig sensor = controller.getDeviceModel().getSCConfigurationModel().nextActiveVoltageSensor(vidindex);

        if (sensor == null) {
            return;
        } else {
            vidindex = sensor.getSensorID();
        }

        queue.add(PacketFactory.ActionValueOutputPacket(controller.getAppDeviceID(), controller.getDeviceModel().getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
                vidindex, SensorValueTypeEnum.GROSS));

    }

    /**
     * Timer thread task; it sets doPolling to true once and then ends the timer thread.
     */
    private class IntervalMonitor extends TimerTask {
        @Override
        public void run() {
            // Takes effect on the poll thread's next getPacket, which then starts queuing
            // temperature and voltage requests.
            doPolling = true;
            timedpolling.cancel();
        }
    }

}
