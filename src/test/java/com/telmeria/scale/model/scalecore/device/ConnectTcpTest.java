/*
 * Each test opens a StandInFixture, which starts a ScaleCoreDevice on a free port and connects a
 * new DeviceController to it through CommDeviceChanger. The test then checks the controller's
 * state and model, and try-with-resources releases the comm driver and closes the device.
 * checkConfiguration and checkWeightChanges are package-level so that ConnectSerialTest can repeat
 * them over serial. The reconnect test closes the device, waits for DORMANT, then starts a new
 * device on the same port and waits for NORMAL.
 */
package com.telmeria.scale.model.scalecore.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmeria.scale.model.scalecore.data.CalStatusEnum;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import devicestandin.ScaleCoreDevice;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Connect over TCP: the controller reaches NORMAL, holds the stand-in's configuration and polls a
 * changing weight.
 */
public class ConnectTcpTest {

    @Test
    public void connectsReadsAndPolls() throws Exception {
        try (StandInFixture fixture = new StandInFixture()) {
            fixture.connect(fixture.tcpConfig());
            checkConfiguration(fixture.controller);
            checkWeightChanges(fixture.controller);
        }
    }

    /** The poller's round robin: enabled load cell and math sensors in order, wrapping to the first. */
    @Test
    public void pollingStepsOverTheEnabledSensors() throws Exception {
        try (StandInFixture fixture = new StandInFixture()) {
            fixture.connect(fixture.tcpConfig());
            SCConfigurationModel model = fixture.controller.getDeviceModel().getSCConfigurationModel();
            // Starting from -1 gives the first enabled sensor, 0. From 0 the poller passes sensors
            // 1 to 3 and reaches math sensor 4, and from 4 it wraps back to 0.
            assertEquals(0, model.nextActiveLCMSensor(-1).getSensorCfg().getSensorID());
            assertEquals(4, model.nextActiveLCMSensor(0).getSensorCfg().getSensorID());
            assertEquals(0, model.nextActiveLCMSensor(4).getSensorCfg().getSensorID());
        }
    }

    /** A dropped link sends the controller to DORMANT; once the device is back it is read again. */
    @Test
    public void aDroppedLinkEndsInDormantAndReconnects() throws Exception {
        try (StandInFixture fixture = new StandInFixture()) {
            fixture.connect(fixture.tcpConfig());
            // The port is kept before closing so that the replacement device listens where the
            // controller will reconnect.
            int port = fixture.device.getPort();
            // Only the device side closes. The controller is not told and must notice the lost
            // link itself.
            fixture.device.close();
            await(fixture.controller, DeviceController.CtrlrState.DORMANT);
            ScaleCoreDevice back = new ScaleCoreDevice(port);
            back.start();
            try {
                await(fixture.controller, DeviceController.CtrlrState.NORMAL);
            } finally {
                // The replacement is not held by the fixture, so it is closed here.
                back.close();
            }
        }
    }

    /**
     * Polls every 20 ms for up to 20 seconds. The deadline is checked before each sleep, and the
     * failure message names the state the controller stayed in.
     */
    private static void await(DeviceController controller, DeviceController.CtrlrState state) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (controller.getCtrlrState() != state) {
            assertTrue(System.currentTimeMillis() < deadline, "still " + controller.getCtrlrState());
            Thread.sleep(20);
        }
    }

    /** The stand-in's default configuration, as read by the controller. */
    static void checkConfiguration(DeviceController controller) {
        // Every expected value below is the device's default configuration. Changing that default
        // means changing these numbers, which ConnectSerialTest also uses.
        SCConfigurationModel model = controller.getDeviceModel().getSCConfigurationModel();
        assertEquals(1, model.getSCMdlDevice().getDeviceID().getValue());
        assertEquals("SC-StandIn", model.getSCMdlDevice().getUserModelName());
        assertEquals(100123L, model.getSCMdlDevice().getSerialNmbr());
        assertEquals("100001", model.getSCMdlDevice().getSerialNmbrProd());

        assertEquals(5, model.sizeSCMdlSensorConfig());
        assertEquals("Load Cell 0", model.getSCMdlSensorConfig(0).getName());
        assertEquals(SensorTypeEnum.LOADCELL, model.getSCMdlSensorConfig(0).getType());
        assertTrue(model.getSCMdlSensorConfig(0).getFeatures().isEnabled());
        assertEquals(SensorTypeEnum.LOADCELL, model.getSCMdlSensorConfig(1).getType());
        assertFalse(model.getSCMdlSensorConfig(1).getFeatures().isEnabled());
        assertEquals(SensorTypeEnum.TEMP, model.getSCMdlSensorConfig(2).getType());
        assertEquals(SensorTypeEnum.VOLTMON, model.getSCMdlSensorConfig(3).getType());
        assertEquals(SensorTypeEnum.MATH, model.getSCMdlSensorConfig(4).getType());

        assertEquals(3, model.sizeSCMdlLCSensor());
        assertEquals(1000.0, model.getSCMdlLCSensor(0).getDisplayCfg().getCapacity());
        assertEquals(2, model.getSCMdlLCSensor(0).getDisplayCfg().getCountbyi());
        assertEquals(1, model.getSCMdlLCSensor(0).getDisplayCfg().getCountbydp());

        SCMdlCalTable table = model.getSCMdlCalTable(0);
        assertEquals(0, table.getOverhead().getSensorID());
        assertEquals(CalStatusEnum.CAL_STATUS_COMPLETED, table.getOverhead().getCalStatus());
        // Three cal points, the last at ADC count 58000 for value 1000.0, which equals load cell
        // 0's capacity above.
        assertEquals(3, table.getCalpoints().size());
        assertEquals(58000, table.getCalpoints().get(2).getAdcCount());
        assertEquals(1000.0, table.getCalpoints().get(2).getValue());

        // Math channel 0 is sensor 4 with S0*2, the relation DeviceViewsTest checks between
        // displays A and C of the ABC meter.
        assertEquals("S0*2", model.getSCMdlMathChannel(0).getExpression());
        assertEquals(4, model.getSCMdlMathChannel(0).getSensorID());
        assertEquals(1000.0, model.getSCMdlDACChannel(0).getvMax());
        assertEquals(250.0, model.getSCMdlSetpointConfig(0).getValue());
        assertEquals(1, model.sizeSCMdlListenerConfig());
        assertEquals(1, model.sizeSCMdlPrintFormatter());
        assertTrue(model.supportsSCMdlFeaturesConfig());
        assertTrue(model.supportsSCMdlMeterFeaturesConfig());
        // Scan list entry 0 names remote device 2, not this device's ID 1.
        assertEquals(2, model.getSCMdlSensorScanlistValueAt(0).getRemoteDeviceID().getValue());
    }

    /** The polled gross weight of load cell 0 takes at least two values within a few seconds. */
    static void checkWeightChanges(DeviceController controller) throws InterruptedException {
        // Distinct non-empty gross strings collect in a set, so a repeated value counts once. The
        // loop ends at two values or after 8 seconds.
        Set<String> seen = new HashSet<>();
        long deadline = System.currentTimeMillis() + 8000;
        while (seen.size() < 2 && System.currentTimeMillis() < deadline) {
            String gross = controller.getDeviceModel().getScDataModel().getSensorData(0).getWgtGrossString();
            if (gross != null && !gross.isEmpty()) {
                seen.add(gross);
            }
            Thread.sleep(50);
        }
        assertTrue(seen.size() >= 2, "weights seen: " + seen);
        // The state is checked after polling, so a link that dropped during the wait fails here.
        assertEquals(DeviceController.CtrlrState.NORMAL, controller.getCtrlrState());
    }
}
