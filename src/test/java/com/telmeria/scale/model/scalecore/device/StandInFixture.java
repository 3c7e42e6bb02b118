package com.telmeria.scale.model.scalecore.device;

import com.telmeria.comm.CommConfigInterface;
import com.telmeria.comm.CommDeviceChanger;
import com.telmeria.comm.CommDriverFactory;
import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.persistence.CommConfigEntityConverter;
import com.telmeria.comm.persistence.CommConfigTCPClientEntity;
import devicestandin.ScaleCoreDevice;

import java.io.IOException;

/**
 * A device stand-in on a free port and a new DeviceController connected to it through the
 * program's own path (CommDeviceChanger with a stored comm configuration).
 */
public final class StandInFixture implements AutoCloseable {

    public final ScaleCoreDevice device = new ScaleCoreDevice(0);
    public final DeviceController controller = new DeviceController();

    public StandInFixture() throws IOException {
        // The device is already listening when the constructor returns.
        device.start();
    }

    /** TCP configuration for the stand-in, converted from the stored entity as OpenCommDeviceAction does. */
    public CommConfigInterface tcpConfig() {
        CommConfigTCPClientEntity entity = new CommConfigTCPClientEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(device.getPort());
        return CommConfigEntityConverter.convertEntity(entity);
    }

    /** Opens the link and waits until the controller has read the device and reached NORMAL. */
    public void connect(CommConfigInterface config) throws Exception {
        CommDeviceChanger.Change(controller, config, true);
        long deadline = System.currentTimeMillis() + 10000;
        // Polls every 20 ms. After 10 s it throws, naming the state reached.
        while (controller.getCtrlrState() != DeviceController.CtrlrState.NORMAL) {
            if (System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("No NORMAL state, still " + controller.getCtrlrState());
            }
            Thread.sleep(20);
        }
    }

    @Override
    public void close() {
        // The driver is taken before it is cleared from the controller so that it can still be
        // recycled. The device closes last, after the link is released.
        CommDriverInterface driver = controller.getCommDriverInterface();
        controller.clearCommDriverInterface();
        CommDriverFactory.recycleCommInterface(driver);
        device.close();
    }
}
