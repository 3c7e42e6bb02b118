/*
 * Reads a device's product information and then its device configuration in two request steps,
 * filling an SCMdlDevice and an SCMdlProduct that callers read through the getters. The
 * constructor queues the product-info query. handleResult routes each reply by the command ID of
 * the request that produced it: a CMD01 reply fills the product and queues the device-config
 * query, and a CMD03 reply fills the device and marks the sequence COMPLETE. An error-free CMD00
 * status reply is tolerated once per step through the shared retry flag, and any other failure
 * ends in FAILED.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;
import com.telmeria.scale.model.scalecore.data.model.SCMdlProduct;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket01;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket03;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CSReadSystem extends AbstractCommandSequence {

    private static final Logger logger = LoggerFactory.getLogger(CSReadSystem.class.getName());

    /**
     * Set by the first error-free CMD00 reply in a step and cleared by a successful data reply, so
     * two such replies in a row fail the sequence: CMD00 then CMD00 gives FAILED, while CMD00 then
     * CMD01 moves on with retry reset.
     */
    private boolean retry;
    private int step = 0;

    /**
     * Created empty in the constructor and filled field by field by handle03, so its values only
     * mean something once the status is COMPLETE.
     */
    private SCMdlDevice device;
    public SCMdlDevice getDevice() {
        return device;
    }

    /**
     * Filled by handle01 from the product-info reply, before the device query is queued.
     */
    private SCMdlProduct product;
    public SCMdlProduct getProduct() {
        return product;
    }

    public CSReadSystem(DeviceID source, DeviceID destination) {
        super(source, destination);
        device = new SCMdlDevice();
        product = new SCMdlProduct();
        nextPacket = PacketFactory.QueryProductInfo(source,destination);
    }

    @Override
    public void handleResult(final WaiFaiAPIPacket request, final WaiFaiAPIPacket result) {
        logger.info("handleResult({}, {})", request, result);
        // Dispatch is on the request's command, not the reply's; a request with any other command
        // ID fails the sequence.
        switch (request.getCommandIDEnum()) {
            case CMD01:
                handle01(result);
                break;
            case CMD03:
                handle03(result);
                break;
            default:
                acsStatus = ACSStatus.FAILED;
                break;
        }
    }

    private void handle01(final WaiFaiAPIPacket result) {
        logger.info("handle01({})", result);
        WaiFaiAPIPacket01 pkt01 = null;
        WaiFaiAPIPacket00 pkt00 = null;
        switch (result.getCommandIDEnum()) {
            case CMD01:
                retry = false;
                try {
                    pkt01 = new WaiFaiAPIPacket01(result);
                    product.setBuildDate(pkt01.getBuildDate());
                    product.setBuildTime(pkt01.getBuildTime());
                    product.setProductID(pkt01.getProductIDValue());
                    product.setProductVersion(pkt01.getProductVersionValue());
                    product.setSwVersion(pkt01.getSoftwareVersion());
                    // Queues the second step only after every product field was copied; a parse
                    // exception skips this and fails instead.
                    nextPacket = PacketFactory.QueryDeviceConfig(source,destination);
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    acsStatus = ACSStatus.FAILED;
                }
                break;
            // An error-free CMD00 in place of the data reply leaves nextPacket unchanged; the
            // first one only arms retry and the second fails, while a status other than no-error
            // fails at once.
            case CMD00:
                try {
                    pkt00 = new WaiFaiAPIPacket00(result);
                    if (pkt00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        if (retry) acsStatus = ACSStatus.FAILED;
                        else retry = true;
                    } else {
                        logger.warn("Unhandled command status: {}", result.toString());
                        acsStatus = ACSStatus.FAILED;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    private void handle03(final WaiFaiAPIPacket result) {
        logger.info("handle03({})", result);
        WaiFaiAPIPacket03 pkt03 = null;
        WaiFaiAPIPacket00 pkt00 = null;
        switch (result.getCommandIDEnum()) {
            case CMD03:
                retry = false;
                try {
                    pkt03 = new WaiFaiAPIPacket03(result);
                    device.setDeviceID(pkt03.getDeviceID());
                    device.setSerialNmbr(pkt03.getSerialNumber());
                    device.setSerialNmbrProd(pkt03.getSerialNumber2());
                    device.setUserModelCode(pkt03.getUserModelCode());
                    device.setUserModelName(pkt03.getUserModelName());
                    // Reaching this line ends the sequence; no step follows the device
                    // configuration.
                    acsStatus = ACSStatus.COMPLETE;
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    acsStatus = ACSStatus.FAILED;
                }
                break;
            case CMD00:
                try {
                    pkt00 = new WaiFaiAPIPacket00(result);
                    if (pkt00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        if (retry) acsStatus = ACSStatus.FAILED;
                        else retry = true;
                    } else {
                        logger.warn("Unhandled command status: {}", result.toString());
                        acsStatus = ACSStatus.FAILED;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }
}
