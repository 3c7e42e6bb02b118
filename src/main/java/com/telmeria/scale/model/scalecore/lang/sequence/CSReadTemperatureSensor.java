/*
 * Reads one sensor's gross value by sending a single value-output request and, when CSsingleMatch
 * marks the reply COMPLETE, parsing it as a WaiFaiAPIPacket05. The unit is stored from every
 * parsed reply, but the sensor ID and reading are kept only when the unit is TEMPC, TEMPF or
 * TEMPK. With any other unit the sequence still completes and temperature stays 0.0.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket05;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CSReadTemperatureSensor extends CSsingleMatch {

    private static final Logger logger = LoggerFactory.getLogger(CSReadTemperatureSensor.class.getName());

    private SensorUnitEnum unit;
    public SensorUnitEnum getUnit() {
        return unit;
    }

    /**
     * Taken from the reply, not from the constructor argument, so it stays 0 until a reply with a
     * temperature unit is parsed.
     */
    private int sensorID;
    public int getSensorID() {
        return sensorID;
    }

    private double temperature;
    public double getTemperature() {
        return temperature;
    }

    public CSReadTemperatureSensor(
            DeviceID source, DeviceID destination, int sensorID) {
        super(PacketFactory.ActionValueOutputPacket(source, destination,
                sensorID, SensorValueTypeEnum.GROSS));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket request, final WaiFaiAPIPacket result) {
        super.handleResult(request, result);
        WaiFaiAPIPacket05 pkt05;
        if (acsStatus == ACSStatus.COMPLETE) {
            try {
                pkt05 = new WaiFaiAPIPacket05(result);
                unit = pkt05.getUnit();
                if (unit==SensorUnitEnum.TEMPC
                        || unit==SensorUnitEnum.TEMPF
                        || unit==SensorUnitEnum.TEMPK) {
                    sensorID = pkt05.getSensorID();
                    temperature = pkt05.getData();
                }
                acsStatus = ACSStatus.COMPLETE;
            } catch (Exception ex) {
                logger.warn(null, ex);
                acsStatus = ACSStatus.FAILED;
            }
        }
    }

}
