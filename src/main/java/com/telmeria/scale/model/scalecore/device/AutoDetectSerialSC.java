/*
 * Probes one open serial channel for devices by trying a fixed list of baud rates and sending a
 * device-config query at each one. The parser is attached to the channel only while scan runs, and
 * the inner listener turns matching reply packets into device and product models kept in two
 * lists. At the first rate where any device replies, each device is asked for product info. The
 * channel's serial settings are then copied into the returned result together with those lists.
 */
package com.telmeria.scale.model.scalecore.device;

import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.serial.CommConfigSerial;
import com.telmeria.comm.serial.SerialChannel;
import com.telmeria.comm.serial.SerialParamBaudRate;
import com.telmeria.comm.serial.SerialParameters;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;
import com.telmeria.scale.model.scalecore.data.model.SCMdlProduct;
import com.telmeria.scale.model.scalecore.lang.CmdID;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.Utils;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket01;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket03;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIParser;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIParserListener;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class AutoDetectSerialSC.
 */
public class AutoDetectSerialSC {

    /**
     * The Constant logger.
     */
    private static final Logger logger = LoggerFactory.getLogger(AutoDetectSerialSC.class.getName());

    /**
     * The Constant WAIT_BAUDCHANGE.
     */
    private static final long WAIT_BAUDCHANGE = 60L;

    /**
     * The parser.
     */
    private WaiFaiAPIParser parser;

    /**
     * The plstnr.
     */
    private ParserListener plstnr;

    /**
     * The app device ID.
     */
    private DeviceID appDeviceID;

    /**
     * The discovery packet.
     */
    private WaiFaiAPIPacket discoveryPacket;

    /**
     * The product packet.
     */
    private WaiFaiAPIPacket productPacket;

    /**
     * <p>
     * Gets the appDeviceID property.
     * </p>
     *
     * @return the appDeviceID.
     */
    public DeviceID getAppDeviceID() {
        return appDeviceID;
    }

    /**
     * <p>
     * Sets the appDeviceID property.
     * </p>
     *
     * @param appDeviceID the appDeviceID to set.
     */
    public void setAppDeviceID(DeviceID appDeviceID) {
        this.appDeviceID = appDeviceID;
        // The discovery query is built from the app device ID, so it is rebuilt whenever that ID
        // changes; the product query is not, because scan rebuilds it for each device.
        this.discoveryPacket = PacketFactory.QueryDeviceConfig(this.appDeviceID, new DeviceID(255));
    }

    /**
     * Instantiates a new auto detect serial SC.
     */
    public AutoDetectSerialSC() {
        super();
        this.parser = new WaiFaiAPIParser();
        this.plstnr = new ParserListener();
        // The listener is registered on the parser once here; the parser itself is added to a
        // channel only inside scan.
        parser.addWaiFaiAPIParserListener(this.plstnr);
        this.appDeviceID = DeviceController.DEFAULT_DEVICEID;
        this.discoveryPacket = PacketFactory.QueryDeviceConfig(this.appDeviceID, new DeviceID(255));
        this.productPacket = PacketFactory.QueryProductInfo(this.appDeviceID, new DeviceID(255));
    }

    /**
     * Scan.
     *
     * @param txif the txif
     * @return the auto detect result
     * @throws Exception the exception
     */
    public AutoDetectResult scan(SerialChannel txif) throws Exception {
        // The channel must be non-null and its driver in NORMAL state, otherwise scan throws
        // before changing the port or registering anything.
        if (txif == null) {
            throw new IllegalArgumentException();
        }
        if (txif.getCommDriverState() != CommDriverState.NORMAL) {
            throw new IllegalStateException();
        }
        // The serial parameters are reset before probing, and only the baud rate changes per
        // attempt; data bits, flow control, parity and stop bits are read back from these
        // parameters on success.
        txif.setSerialparams(new SerialParameters());
        // Fresh lists for each scan: a result from an earlier scan keeps the listener's former
        // lists, so clearing during this scan does not touch them.
        plstnr.devices = new ArrayList<>();
        plstnr.products = new ArrayList<>();
        txif.addCommDriverListener(parser);

        SerialParamBaudRate[] baudrates;
        // Rates are tried in this order and the first one with any reply wins. With no replies the
        // sleeps alone take 4 × (60 + 500) = 2240 ms, while two devices answering at 38400 take 60
        // + 500 + 2 × 500 = 1560 ms.
        baudrates = new SerialParamBaudRate[]{new SerialParamBaudRate(38400), new SerialParamBaudRate(9600),
                new SerialParamBaudRate(115200), new SerialParamBaudRate(57600)};
        CommConfigSerial serc = new CommConfigSerial();
        // Only the port name is set here, so when nothing answers the result's config carries just
        // this port name.
        serc.setPortname(txif.getPortName());
        try {
            for (final SerialParamBaudRate baudb : baudrates) {
                logger.info("Set baud: {}", baudb);
                try {
                    txif.setBaudRate(baudb.getBaudRate());
                } catch (Exception e) {
                    logger.warn("Baud Change Error", e);
                    // A rate the channel refuses is logged and skipped rather than ending the
                    // scan.
                    continue;
                }
                Thread.sleep(WAIT_BAUDCHANGE);
                // A late answer to the previous rate's query must not count for this rate.
                plstnr.devices.clear();
                plstnr.products.clear();
                txif.transmit(discoveryPacket.getSend());
                // The 500 ms sleep is the whole reply window; the devices list is checked only
                // once it ends.
                Thread.sleep(500L);
                if (!plstnr.devices.isEmpty()) {
                    // devices responded
                    for (final SCMdlDevice dev : plstnr.devices) {
                        // Each product query is addressed to the reporting device's ID. Products
                        // are appended in arrival order, so the products list is not indexed by
                        // device and is shorter when a device does not answer.
                        this.productPacket = PacketFactory.QueryProductInfo(appDeviceID, dev.getDeviceID());
                        txif.transmit(productPacket.getSend());
                        Thread.sleep(500L);
                    }
                    serc.setBaudRate(baudb.getBaudRate());
                    serc.setDataBits(txif.getSerialparams().getDataBits());
                    serc.setFlowControl(txif.getSerialparams().getFlowControl());
                    serc.setParity(txif.getSerialparams().getParity());
                    serc.setStopBits(txif.getSerialparams().getStopBits());
                    break;
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            // The parser is detached even when sleep or transmit throws, so later traffic on the
            // channel no longer reaches the listener.
            txif.removeCommDriverListener(parser);
        }
        // found is true only when the loop broke on a rate with replies; otherwise the lists are
        // empty and the message is set.
        final AutoDetectResult result = new AutoDetectResult(!plstnr.devices.isEmpty(), serc, plstnr.devices,
                plstnr.products);
        if (plstnr.devices.isEmpty()) {
            result.setErrormsg("No response");
        }
        return result;
    }

    /**
     * Collects the devices and products reported by the parsed response packets.
     */
    private class ParserListener implements WaiFaiAPIParserListener {

	/**
	 * The devices.
	 */
	ArrayList<SCMdlDevice> devices;

	/**
	 * The products.
	 */
	ArrayList<SCMdlProduct> products;

	/**
	 * Instantiates a new parser listener.
	 */
	ParserListener() {
	    super();
	    devices = new ArrayList<>();
	    products = new ArrayList<>();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.telmeria.scale.model.scalecore.lang.WaiFaiAPIParserListener#PacketReceived(
	 * com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket)
	 */
	@Override
	public void PacketReceived(WaiFaiAPIPacket pkt) {
	    // Discovery replies are matched on the discovery query's command ID, and each decoded
	    // reply adds one device, so a device that replies twice within the window is added twice.
	    if (Utils.isResponse(pkt, discoveryPacket.getCommandIDEnum())) {
		try {
		    WaiFaiAPIPacket03 pkt03 = new WaiFaiAPIPacket03(pkt);
		    SCMdlDevice mdldev = new SCMdlDevice();
		    /**
		     * Device Level
		     */
		    mdldev.setDeviceID(pkt03.getDeviceID());
		    mdldev.setSerialNmbr(pkt03.getSerialNumber());
		    mdldev.setSerialNmbrProd(pkt03.getSerialNumber2());
		    mdldev.setUserModelCode(pkt03.getUserModelCode());
		    mdldev.setUserModelName(pkt03.getUserModelName());
		    devices.add(mdldev);
		} catch (Exception ex) {
		}
	    } else if (Utils.isResponse(pkt, CmdID.CMD01)) {
		try {
		    WaiFaiAPIPacket01 packet01q = new WaiFaiAPIPacket01(pkt);

		    SCMdlProduct mdlprod = new SCMdlProduct();
		    mdlprod.setBuildDate(packet01q.getBuildDate());
		    mdlprod.setBuildTime(packet01q.getBuildTime());
		    mdlprod.setProductID(packet01q.getProductIDValue());
		    mdlprod.setProductVersion(packet01q.getProductVersionValue());
		    mdlprod.setSwVersion(packet01q.getSoftwareVersion());
		    products.add(mdlprod);
		} catch (Exception ex) {
		}

	    }
	}
    }
}
