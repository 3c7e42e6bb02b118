/*
 * Reads the full configuration of one load-cell or math sensor from a device through a fixed chain
 * of queries, sending one request per reply. The constructor queues the first query. handleResult
 * picks a handler by the command ID of the request that was answered. Each handler copies the
 * decoded reply into a model object and puts the next query in nextPacket, or ends the run by
 * setting acsStatus to COMPLETE or FAILED. The order is: sensor configuration, name, count-by,
 * units, capacity, three zero settings, totals, target weigh, lift counter, motion, and peak
 * settings for load cells only.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLiftCountConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPeakConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorDisplayConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorMotionConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTotalConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTtlOnAcceptConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorZeroConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket17;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket18;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket19;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket1E;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket1F;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket20;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket21;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket22;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket23;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket24;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket2B;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket2E;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket3F;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Works through the inherited fields source, destination, nextPacket and acsStatus. A handler
 * either replaces nextPacket with the following query or sets acsStatus to a final value. The only
 * state shared between steps is the fields below, so the handlers depend on running in chain
 * order.
 */
public class CSReadLCMathSensorConfig extends AbstractCommandSequence {
    private static final Logger logger = LoggerFactory.getLogger(CSReadLCMathSensorConfig.class.getName());

    /**
     * Guards against repeated empty status replies within the current step. It starts false by
     * Java default. A status-only CMD00 NO_ERROR reply sets it, and each parsed data reply clears
     * it, so every step gets its own single allowance.
     */
    private boolean retry;
    /**
     * The index given to every query in the chain. The sensorID values stored inside the models
     * come from the replies instead, so the two could differ if a device answered for another
     * index.
     */
    private final int sensorID;
    /**
     * Filled from the first reply (ID, features, conversion speed, type) and then the name reply.
     * Its type is read again in handle1F to decide whether the peak query is sent.
     */
    private SCMdlSensorConfig sensorCfg;
    private SCMdlSensorDisplayConfig displayCfg;
    /**
     * The three zero models share one type and are filled by three consecutive steps, STD, NTEP
     * and then OIML, each with the same seven fields.
     */
    private SCMdlSensorZeroConfig zeroCfgStd;
    private SCMdlSensorZeroConfig zeroCfgNTEP;
    private SCMdlSensorZeroConfig zeroCfgOIML;
    private SCMdlSensorMotionConfig motionCfg;
    private SCMdlSensorTotalConfig totalCfg;
    private SCMdlSensorTtlOnAcceptConfig ttlOnAcceptCfg;
    private SCMdlLiftCountConfig liftcountCfg;
    /**
     * Set to true only after a peak reply parses. It stays false for math sensors, which skip the
     * peak query, and for devices that answer the peak query with NO_SUCH_CMD.
     */
    private boolean peakSupported = false;
    /**
     * Keeps its default-constructed values whenever peakSupported stays false, so callers should
     * check isPeakSupported before trusting it.
     */
    private SCMdlPeakConfig peakCfg;

    /**
     * Set only when the first query is rejected with CMD_STATUS_ERROR_INDEX. It lets a caller tell
     * a sensor index the device does not know apart from other failures; no later step sets it.
     */
    private boolean invalidIndex;


    /**
     * Allocates every model up front, so the getters never return null, even after an early
     * failure. The models then hold whatever was filled before the sequence stopped.
     */
    public CSReadLCMathSensorConfig(DeviceID source, DeviceID destination, int sensorID) {
        super(source, destination);
        this.sensorID = sensorID;

        // The sensor-configuration query must come first: it supplies the sensor type that
        // handle1E checks and that handle1F later branches on.
        this.nextPacket = PacketFactory.QuerySensorConfiguration(source, destination, sensorID);

        sensorCfg = new SCMdlSensorConfig();
        displayCfg = new SCMdlSensorDisplayConfig();
        zeroCfgStd = new SCMdlSensorZeroConfig();
        zeroCfgNTEP = new SCMdlSensorZeroConfig();
        zeroCfgOIML = new SCMdlSensorZeroConfig();
        motionCfg = new SCMdlSensorMotionConfig();
        totalCfg = new SCMdlSensorTotalConfig();
        ttlOnAcceptCfg = new SCMdlSensorTtlOnAcceptConfig();
        liftcountCfg = new SCMdlLiftCountConfig();
        peakCfg = new SCMdlPeakConfig();
        invalidIndex = false;
    }

    /**
     * Dispatches on the request's command ID rather than the response's, because a reply may be a
     * generic CMD00 status packet instead of the matching data packet. Each handler then switches
     * on the response ID to tell those two cases apart. A response with any other ID falls through
     * the handler's switch and leaves all state as it was.
     */
    @Override
    public void handleResult(WaiFaiAPIPacket request, WaiFaiAPIPacket response) {
        logger.info("handleResult({}, {})", request, response);

        switch (request.getCommandIDEnum()) {
            case CMD1E:
                handle1E(response);
                break;

            case CMD2B:
                handle2B(response);
                break;

            case CMD17:
                handle17(response);
                break;

            case CMD18:
                handle18(response);
                break;

            case CMD19:
                handle19(response);
                break;

            case CMD20:
                handle20(response);
                break;

            case CMD21:
                handle21(response);
                break;

            case CMD22:
                handle22(response);
                break;

            case CMD23:
                handle23(response);
                break;

            case CMD24:
                handle24(response);
                break;

            case CMD2E:
                handle2E(response);
                break;

            case CMD1F:
                handle1F(response);
                break;

            case CMD3F:
                handle3F(response);
                break;

            // A request whose command ID is not one of the thirteen queries in this chain ends the
            // sequence as FAILED.
            default:
                this.acsStatus = ACSStatus.FAILED;
                break;
        }
    }

    /**
     * Handles the first step. A CMD1E data reply is accepted only for a load cell or math sensor.
     * A CMD00 reply is classified as an invalid index, another error, or an empty success that
     * uses up the retry.
     */
    private void handle1E(WaiFaiAPIPacket packet) {
        logger.info("handle1E({})", packet);

        switch (packet.getCommandIDEnum()) {
            case CMD1E:
                // Cleared before parsing, so a later step starts with its own retry allowance,
                // even if this parse then fails.
                retry = false;

                try {
                    WaiFaiAPIPacket1E cmd = new WaiFaiAPIPacket1E(packet);

                    // Any other sensor type fails the whole sequence before anything is stored,
                    // leaving sensorCfg at its defaults.
                    if (cmd.getSensorType() != SensorTypeEnum.LOADCELL && cmd.getSensorType() != SensorTypeEnum.MATH) {
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    this.sensorCfg.setSensorID(cmd.getSensorID());
                    this.sensorCfg.setFeatures(cmd.getFeatures());
                    this.sensorCfg.setCnvSpeed(cmd.getCnvSpeed());
                    // The stored type decides at the end of the chain whether the peak query is
                    // sent, so it must be set here before any later step runs.
                    this.sensorCfg.setType(cmd.getSensorType());

                    // Queues the name query; its reply goes to handle2B.
                    this.nextPacket = PacketFactory.QuerySensorName(source, destination, sensorID);
                } catch (Exception ex) {
                    // Any exception from decoding the reply, or from building the next query, ends
                    // the run as FAILED. The partially filled model stays as it is.
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;

            case CMD00:
                try {
                    WaiFaiAPIPacket00 cmd0 = new WaiFaiAPIPacket00(packet);
                    // Checked before the general error test, so an unknown sensor index is flagged
                    // through invalidIndex instead of being logged as an unhandled status.
                    if (cmd0.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_ERROR_INDEX) {
                        this.invalidIndex = true;
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    if (cmd0.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        logger.warn("Unhandled command status: {}", packet.toString());
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    // A NO_ERROR status without data leaves nextPacket holding the same query and
                    // acsStatus unchanged; only a second one in a row fails. Example: the first
                    // query gets NO_ERROR, so retry becomes true; another NO_ERROR sets FAILED; a
                    // CMD1E reply instead clears retry and moves on to the name query.
                    if (retry) {
                        this.acsStatus = ACSStatus.FAILED;
                    } else {
                        retry = true;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    /**
     * Handles the name step: stores the sensor name in sensorCfg and moves on to the count-by
     * query. Its CMD00 handling is the common pattern: any error status fails the run, and an
     * empty NO_ERROR uses the single retry.
     */
    private void handle2B(WaiFaiAPIPacket packet) {
        logger.info("handle2B({})", packet);

        switch (packet.getCommandIDEnum()) {
            case CMD2B:
                retry = false;

                try {
                    WaiFaiAPIPacket2B cmd = new WaiFaiAPIPacket2B(packet);

                    this.sensorCfg.setName(cmd.getSensorName());

                    // The count-by reply is handled by handle17, which fills the display model.
                    this.nextPacket = PacketFactory.QueryCountBy(source, destination, sensorID);
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;

            case CMD00:
                try {
                    WaiFaiAPIPacket00 cmd0 = new WaiFaiAPIPacket00(packet);
                    if (cmd0.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        logger.warn("Unhandled command status: {}", packet.toString());
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    if (retry) {
                        this.acsStatus = ACSStatus.FAILED;
                    } else {
                        retry = true;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    /**
     * Handles the count-by step. It starts displayCfg with the sensor ID, the count-by value, its
     * decimal point and the count-by units, then moves on to the units query.
     */
    private void handle17(WaiFaiAPIPacket packet) {
        logger.info("handle17({})", packet);

        switch (packet.getCommandIDEnum()) {
            case CMD17:
                retry = false;

                try {
                    WaiFaiAPIPacket17 cmd = new WaiFaiAPIPacket17(packet);

                    this.displayCfg.setSensorID(cmd.getSensorID());
                    this.displayCfg.setCountbyi(cmd.getCountby());
                    this.displayCfg.setCountbydp(cmd.getDecimalPoint());
                    this.displayCfg.setCbUnits(cmd.getCbUnits());

                    // Next comes the operating units, which handle18 adds to the same displayCfg.
                    this.nextPacket = PacketFactory.QueryUnits(source, destination, sensorID);
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;

            case CMD00:
                try {
                    WaiFaiAPIPacket00 cmd0 = new WaiFaiAPIPacket00(packet);
                    if (cmd0.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        logger.warn("Unhandled command status: {}", packet.toString());
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    if (retry) {
                        this.acsStatus = ACSStatus.FAILED;
                    } else {
                        retry = true;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    /**
     * Handles the units step. It adds the operating units to displayCfg, which handle17 started,
     * and then moves on to the capacity query.
     */
    private void handle18(WaiFaiAPIPacket packet) {
        logger.info("handle18({})", packet);

        switch (packet.getCommandIDEnum()) {
            case CMD18:
                retry = false;

                try {
                    WaiFaiAPIPacket18 cmd = new WaiFaiAPIPacket18(packet);

                    this.displayCfg.setOpUnits(cmd.getUnits());

                    // The capacity reply completes displayCfg in handle19.
                    this.nextPacket = PacketFactory.QueryCapacity(source, destination, sensorID);
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;

            case CMD00:
                try {
                    WaiFaiAPIPacket00 cmd0 = new WaiFaiAPIPacket00(packet);
                    if (cmd0.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        logger.warn("Unhandled command status: {}", packet.toString());
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    if (retry) {
                        this.acsStatus = ACSStatus.FAILED;
                    } else {
                        retry = true;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    /**
     * Handles the capacity step. It adds the capacity and underload percentage to displayCfg,
     * which completes the display model, then moves on to the first zero query.
     */
    private void handle19(WaiFaiAPIPacket packet) {
        logger.info("handle19({})", packet);

        switch (packet.getCommandIDEnum()) {
            case CMD19:
                retry = false;

                try {
                    WaiFaiAPIPacket19 cmd = new WaiFaiAPIPacket19(packet);

                    this.displayCfg.setCapacity(cmd.getCapacity());
                    this.displayCfg.setPcntUnderload(cmd.getPcntUnderload());

                    // Starts the three zero steps, STD, NTEP and then OIML. Each fills its own
                    // SCMdlSensorZeroConfig with the same seven fields.
                    this.nextPacket = PacketFactory.QueryZeroConfigSTD(source, destination, sensorID);
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;

            case CMD00:
                try {
                    WaiFaiAPIPacket00 cmd0 = new WaiFaiAPIPacket00(packet);
                    if (cmd0.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        logger.warn("Unhandled command status: {}", packet.toString());
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    if (retry) {
                        this.acsStatus = ACSStatus.FAILED;
                    } else {
                        retry = true;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    /**
     * Handles the STD zero step. It copies the zero band limits, the AZM range and period, and the
     * power-up zero band into zeroCfgStd.
     */
    private void handle20(WaiFaiAPIPacket packet) {
        logger.info("handle20({})", packet);

        switch (packet.getCommandIDEnum()) {
            case CMD20:
                retry = false;

                try {
                    WaiFaiAPIPacket20 cmd = new WaiFaiAPIPacket20(packet);
                    this.zeroCfgStd.setSensorID(cmd.getSensorID());
                    this.zeroCfgStd.setZeroBandLow(cmd.getZeroBandLow());
                    this.zeroCfgStd.setZeroBandHi(cmd.getZeroBandHigh());
                    this.zeroCfgStd.setAzmRange(cmd.getAZMRange());
                    this.zeroCfgStd.setAzmPeriod(cmd.getAZMPeriod());
                    this.zeroCfgStd.setPwrupZeroLow(cmd.getZeroPwrUpBandLow());
                    this.zeroCfgStd.setPwrupZeroHi(cmd.getZeroPwrUpBandHigh());

                    // Next is the NTEP zero query, answered through handle21.
                    this.nextPacket = PacketFactory.QueryZeroConfigNTEP(source, destination, sensorID);
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;

            case CMD00:
                try {
                    WaiFaiAPIPacket00 cmd0 = new WaiFaiAPIPacket00(packet);
                    if (cmd0.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        logger.warn("Unhandled command status: {}", packet.toString());
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    if (retry) {
                        this.acsStatus = ACSStatus.FAILED;
                    } else {
                        retry = true;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    /**
     * Handles the NTEP zero step. It fills zeroCfgNTEP with the same fields as handle20 and then
     * queues the OIML query.
     */
    private void handle21(WaiFaiAPIPacket packet) {
        logger.info("handle21({})", packet);

        switch (packet.getCommandIDEnum()) {
            case CMD21:
                retry = false;

                try {
                    WaiFaiAPIPacket21 cmd = new WaiFaiAPIPacket21(packet);
                    this.zeroCfgNTEP.setSensorID(cmd.getSensorID());
                    this.zeroCfgNTEP.setZeroBandLow(cmd.getZeroBandLow());
                    this.zeroCfgNTEP.setZeroBandHi(cmd.getZeroBandHigh());
                    this.zeroCfgNTEP.setAzmRange(cmd.getAZMRange());
                    this.zeroCfgNTEP.setAzmPeriod(cmd.getAZMPeriod());
                    this.zeroCfgNTEP.setPwrupZeroLow(cmd.getZeroPwrUpBandLow());
                    this.zeroCfgNTEP.setPwrupZeroHi(cmd.getZeroPwrUpBandHigh());

                    this.nextPacket = PacketFactory.QueryZeroConfigOIML(source, destination, sensorID);
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;

            case CMD00:
                try {
                    WaiFaiAPIPacket00 cmd0 = new WaiFaiAPIPacket00(packet);
                    if (cmd0.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        logger.warn("Unhandled command status: {}", packet.toString());
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    if (retry) {
                        this.acsStatus = ACSStatus.FAILED;
                    } else {
                        retry = true;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    /**
     * Handles the OIML zero step, which is the last of the three zero models. It then moves on to
     * the total-configuration query.
     */
    private void handle22(WaiFaiAPIPacket packet) {
        logger.info("handle22({})", packet);

        switch (packet.getCommandIDEnum()) {
            case CMD22:
                retry = false;

                try {
                    WaiFaiAPIPacket22 cmd = new WaiFaiAPIPacket22(packet);
                    this.zeroCfgOIML.setSensorID(cmd.getSensorID());
                    this.zeroCfgOIML.setZeroBandLow(cmd.getZeroBandLow());
                    this.zeroCfgOIML.setZeroBandHi(cmd.getZeroBandHigh());
                    this.zeroCfgOIML.setAzmRange(cmd.getAZMRange());
                    this.zeroCfgOIML.setAzmPeriod(cmd.getAZMPeriod());
                    this.zeroCfgOIML.setPwrupZeroLow(cmd.getZeroPwrUpBandLow());
                    this.zeroCfgOIML.setPwrupZeroHi(cmd.getZeroPwrUpBandHigh());

                    // The totals reply is handled in handle23.
                    this.nextPacket = PacketFactory.QueryTotalConfiguration(source, destination, sensorID);
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;

            case CMD00:
                try {
                    WaiFaiAPIPacket00 cmd0 = new WaiFaiAPIPacket00(packet);
                    if (cmd0.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        logger.warn("Unhandled command status: {}", packet.toString());
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    if (retry) {
                        this.acsStatus = ACSStatus.FAILED;
                    } else {
                        retry = true;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    /**
     * Handles the totals step. It copies the load-cell operating modes, total mode, drop and rise
     * thresholds and minimum stable time into totalCfg.
     */
    private void handle23(WaiFaiAPIPacket packet) {
        logger.info("handle23({})", packet);

        switch (packet.getCommandIDEnum()) {
            case CMD23:
                retry = false;

                try {
                    WaiFaiAPIPacket23 cmd = new WaiFaiAPIPacket23(packet);
                    this.totalCfg.setSensorID(cmd.getSensorID());
                    this.totalCfg.setLcOpMode(cmd.getLCopModes());
                    this.totalCfg.setTotalMode(cmd.gettotalMode());
                    this.totalCfg.setTtlDropThreshold(cmd.getdropThreshold());
                    this.totalCfg.setTtlRiseThreshold(cmd.getriseThreshold());
                    this.totalCfg.setMinStableTime(cmd.getminStableTime());

                    // This query is answered through handle24, which stores the on-accept lower
                    // and upper weights.
                    this.nextPacket = PacketFactory.QueryTargetWeighConfiguration(source, destination, sensorID);
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;

            case CMD00:
                try {
                    WaiFaiAPIPacket00 cmd0 = new WaiFaiAPIPacket00(packet);
                    if (cmd0.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        logger.warn("Unhandled command status: {}", packet.toString());
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    if (retry) {
                        this.acsStatus = ACSStatus.FAILED;
                    } else {
                        retry = true;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    /**
     * Handles the target-weigh step. It stores the on-accept lower and upper weights into
     * ttlOnAcceptCfg and then moves on to the lift-counter query.
     */
    private void handle24(WaiFaiAPIPacket packet) {
        logger.info("handle24({})", packet);

        switch (packet.getCommandIDEnum()) {
            case CMD24:
                retry = false;

                try {
                    WaiFaiAPIPacket24 cmd = new WaiFaiAPIPacket24(packet);
                    this.ttlOnAcceptCfg.setSensorID(cmd.getSensorID());
                    this.ttlOnAcceptCfg.setOnAcceptLower(cmd.getonAcceptLowerWt());
                    this.ttlOnAcceptCfg.setOnAcceptUpper(cmd.getonAcceptUpperWt());

                    // The lift-counter reply is handled in handle2E.
                    this.nextPacket = PacketFactory.QueryLiftCounter(source, destination, sensorID);
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;

            case CMD00:
                try {
                    WaiFaiAPIPacket00 cmd0 = new WaiFaiAPIPacket00(packet);
                    if (cmd0.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        logger.warn("Unhandled command status: {}", packet.toString());
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    if (retry) {
                        this.acsStatus = ACSStatus.FAILED;
                    } else {
                        retry = true;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    /**
     * Handles the lift-counter step. It copies the lift and drop threshold percentages and the
     * status into liftcountCfg.
     */
    private void handle2E(WaiFaiAPIPacket packet) {
        logger.info("handle2E({})", packet);

        switch (packet.getCommandIDEnum()) {
            case CMD2E:
                retry = false;

                try {
                    WaiFaiAPIPacket2E cmd = new WaiFaiAPIPacket2E(packet);
                    this.liftcountCfg.setSensorID(cmd.getSensorID());
                    this.liftcountCfg.setLiftThresholdPcnt(cmd.getLiftThresholdPcnt());
                    this.liftcountCfg.setDropThresholdPcnt(cmd.getDropThresholdPcnt());
                    this.liftcountCfg.setStatus(cmd.getStatus());

                    // The motion query is the last step that every accepted sensor type goes
                    // through.
                    this.nextPacket = PacketFactory.QueryMotionConfig(source, destination, sensorID);
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;

            case CMD00:
                try {
                    WaiFaiAPIPacket00 cmd0 = new WaiFaiAPIPacket00(packet);
                    if (cmd0.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        logger.warn("Unhandled command status: {}", packet.toString());
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    if (retry) {
                        this.acsStatus = ACSStatus.FAILED;
                    } else {
                        retry = true;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    /**
     * Handles the motion step and chooses how the chain ends. A load cell goes on to the peak
     * query; a math sensor completes here, so peakSupported stays false.
     */
    private void handle1F(WaiFaiAPIPacket packet) {
        logger.info("handle1F({})", packet);

        switch (packet.getCommandIDEnum()) {
            case CMD1F:
                retry = false;

                try {
                    WaiFaiAPIPacket1F cmd = new WaiFaiAPIPacket1F(packet);
                    // The sensor ID for this model comes from the reply's channel field instead of
                    // a sensor ID getter.
                    this.motionCfg.setSensorID(cmd.getChannel());
                    this.motionCfg.setBand(cmd.getMtnBand());
                    this.motionCfg.setPeriod(cmd.getMtnPeriod());
                    this.motionCfg.setPendingTime(cmd.getPendingTime());

                    // Relies on the type stored by handle1E. The check on the first reply allows
                    // only LOADCELL and MATH, so the else branch covers math sensors.
                    if (this.sensorCfg.getType() == SensorTypeEnum.LOADCELL) {
                        this.nextPacket = PacketFactory.QueryPeakConfig(source, destination, sensorID);
                    } else {
                        this.acsStatus = ACSStatus.COMPLETE;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;

            case CMD00:
                try {
                    WaiFaiAPIPacket00 cmd0 = new WaiFaiAPIPacket00(packet);
                    if (cmd0.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        logger.warn("Unhandled command status: {}", packet.toString());
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    if (retry) {
                        this.acsStatus = ACSStatus.FAILED;
                    } else {
                        retry = true;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    /**
     * Handles the optional peak step, which runs only for load cells. A parsed reply fills
     * peakCfg, marks peak as supported and completes the run. A NO_SUCH_CMD status also completes
     * the run, but peakCfg stays at its defaults.
     */
    private void handle3F(WaiFaiAPIPacket packet) {
        logger.info("handle3F({})", packet);

        switch (packet.getCommandIDEnum()) {
            case CMD3F:
                retry = false;

                try {
                    WaiFaiAPIPacket3F cmd = new WaiFaiAPIPacket3F(packet);
                    this.peakCfg.setSensorID(cmd.getSensorID());
                    this.peakCfg.setOpMode(cmd.getOpMode());
                    this.peakCfg.setSampleSpeed(cmd.getSampleSpeed());

                    // COMPLETE is set before peakSupported. An exception can only come from
                    // decoding or the setters, so both flags are reached together.
                    this.acsStatus = ACSStatus.COMPLETE;
                    peakSupported = true;
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;

            case CMD00:
                try {
                    WaiFaiAPIPacket00 cmd0 = new WaiFaiAPIPacket00(packet);
                    // Device without peak support: finish without peak configuration
                    if (cmd0.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_SUCH_CMD) {
                        this.acsStatus = ACSStatus.COMPLETE;
                        return;
                    }
                    // The NO_SUCH_CMD test above must come first, because this check would
                    // otherwise turn an unsupported peak query into a failure of the whole read.
                    if (cmd0.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                        logger.warn("Unhandled command status: {}", packet.toString());
                        this.acsStatus = ACSStatus.FAILED;
                        return;
                    }

                    // Same single-retry rule as the other steps. The peak step also needs a real
                    // CMD3F reply or NO_SUCH_CMD to complete.
                    if (retry) {
                        this.acsStatus = ACSStatus.FAILED;
                    } else {
                        retry = true;
                    }
                } catch (Exception ex) {
                    logger.warn(null, ex);
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
        }
    }

    /**
     * Returns the index given to the constructor, not the one reported in any reply.
     */
    public int getSensorID() {
        return sensorID;
    }

    /**
     * Returns the live model that the handlers filled in place. Values are final only once
     * acsStatus is COMPLETE; after a failure, later models keep their defaults.
     */
    public SCMdlSensorConfig getSensorCfg() {
        return sensorCfg;
    }

    public SCMdlSensorDisplayConfig getDisplayCfg() {
        return displayCfg;
    }

    public SCMdlSensorZeroConfig getZeroCfgStd() {
        return zeroCfgStd;
    }

    public SCMdlSensorZeroConfig getZeroCfgNTEP() {
        return zeroCfgNTEP;
    }

    public SCMdlSensorZeroConfig getZeroCfgOIML() {
        return zeroCfgOIML;
    }

    public SCMdlSensorMotionConfig getMotionCfg() {
        return motionCfg;
    }

    public SCMdlLiftCountConfig getLiftcountCfg() {
        return liftcountCfg;
    }

    public SCMdlSensorTotalConfig getTotalCfg() {
        return totalCfg;
    }

    public SCMdlSensorTtlOnAcceptConfig getTtlOnAcceptCfg() {
        return ttlOnAcceptCfg;
    }

    /**
     * False for math sensors, for devices that answer the peak query with NO_SUCH_CMD, and for any
     * run that stopped before the peak reply.
     */
    public boolean isPeakSupported() {
        return peakSupported;
    }

    /**
     * Meaningful only when isPeakSupported returns true; otherwise the model holds its constructor
     * defaults.
     */
    public SCMdlPeakConfig getPeakCfg() {
        return peakCfg;
    }

    /**
     * True only when the first query was rejected with CMD_STATUS_ERROR_INDEX. In that case
     * acsStatus is also FAILED and every model is still at its defaults.
     */
    public boolean isInvalidIndex() {
        return invalidIndex;
    }
}
