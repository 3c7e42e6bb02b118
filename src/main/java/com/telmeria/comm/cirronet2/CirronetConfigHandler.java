package com.telmeria.comm.cirronet2;

import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommType;
import com.telmeria.comm.cirronet2.model.AccessModeEnum;
import com.telmeria.comm.cirronet2.model.CirronetConfig;
import com.telmeria.comm.cirronet2.model.DataRateDiviserEnum;
import com.telmeria.comm.cirronet2.model.ProtocolMode;
import com.telmeria.comm.cirronet2.model.TransceiverModeEnum;
import com.telmeria.comm.cirronet2.model.TransmitPowerEnum;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.serial.SerialChannel;
import com.telmeria.comm.serial.SerialParamBaudRate;
import com.telmeria.comm.synchronous.BaseExchange;
import com.telmeria.comm.synchronous.ExchangeSequencer;
import com.telmeria.comm.synchronous.Exchanger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides an interface to configure a C-Net radio through the
 * <b>CommDriverInterface</b> set with {@link #setCommDriverInterface(CommDriverInterface)}.
 * 
 * Configuration reads and writes require the handler to be in configuration mode:
 * <ol><li>cnetConfigHandler = new CirronetConfigHandler()</li>
 * <li>cnetConfigHandler.setCommDriverInterface(comm)</li>
 * <li>cnetConfigHandler.accessConfigMode()</li>
 * <li>cnetConfigHandler.readConfiguration() / write...()</li>
 * <li>cnetConfigHandler.exitConfigMode()</li>
 * <li>cnetConfigHandler.clearCommDriverInterface()</li></ol>
 */
public class CirronetConfigHandler {

    /**
     * Logger name is the fully qualified class name, so log configuration can target this class by
     * package path.
     */
    private static final Logger logger = LoggerFactory.getLogger(CirronetConfigHandler.class.getName());

    private CommDriverInterface comm;

    private boolean inConfigMode;

    /**
     * One controller per handler; it performs the enter-configuration handshake on whatever comm
     * is current when accessConfigMode is called.
     */
    private final AccessConfigController accessCfg = new AccessConfigController();

    /**
     * Constructor for the configuration handler
     */
    public CirronetConfigHandler() {
        inConfigMode = false;
    }

    public void setCommDriverInterface(CommDriverInterface comm)
    {
        this.comm = comm;
    }
    
    public void clearCommDriverInterface()
    {
        this.comm = null;
    }
    /**
     * Returns a boolean indicating if this class is in configuration mode. This class needs to be in 
     * configuration mode when making configuration operations.
     * @return boolean indicating if this class is in configuration mode.
     */
    public boolean isInConfigMode(){
        return inConfigMode;
    }
    
    /**
     * <p>
     * This method is used to perform the C-Net serial baudrate autoscan feature.
     * Can only be performed if the comm driver is an RS232 SerialChannel.
     * </p>
     * @return the result of the baudrate scan.
     * @throws Exception 
     */
    public synchronized SerialParamBaudRate autoScan()
            throws Exception {
        // A missing driver is reported as IllegalArgumentException here, while the configuration
        // methods report the same condition as IllegalStateException.
        if (comm == null) {
            throw new IllegalArgumentException();
        }
        // The scan casts comm to SerialChannel, so only RS232 drivers are accepted; any other type
        // fails before the flag is touched.
        if (comm.getCommType() != CommType.RS232) {
            throw new IllegalStateException();
        }
        // The flag is raised only for the duration of the scan and cleared in finally, so a failed
        // or successful scan both leave the handler out of configuration mode.
        this.inConfigMode = true;
        try {
            return new CNetAutoBaudScan().scan((SerialChannel) comm);
        } finally {
            this.inConfigMode = false;
        }
    }

    /**
     * Access config mode allows to enter to configuration mode.
     * System needs to be in configuration mode to read and 
     * write the C-Net configurations
     * */
    public synchronized String accessConfigMode()
            throws Exception {
        String resp;
        // No null check on comm here; the flag is set only if the controller returns without
        // throwing, so a failed handshake leaves inConfigMode unchanged.
        resp = accessCfg.accessConfigMode(comm);
        inConfigMode = true;

        return resp;
    }

    /**
     * Exits configuration mode.
     * @throws Exception
     */
    public synchronized void exitConfigMode()
            throws Exception {
        // Sends the exit command without waiting for a reply; a null comm throws before the flag
        // is cleared.
        this.comm.transmit(new UByteString(CNetCfgPacketFactory.EXIT_CONFIG_MODE));
        // Short pause after the exit command before the handler reports it has left configuration
        // mode.
        Thread.sleep(50);
        this.inConfigMode = false;
    }

    /**
     * Reads the configuration from the C-Net.
     * @return Returns a CirronetConfig which reflects the configuration which has been read from the
     * C-Net.
     * @throws Exception
     */
    public synchronized CirronetConfig readConfiguration()
            throws Exception {
        // Every read and write requires accessConfigMode first; both checks throw
        // IllegalStateException, so callers cannot tell the two causes apart by type.
        if (this.inConfigMode == false) {
            throw new IllegalStateException();
        }
        if (this.comm == null) {
            throw new IllegalStateException();
        }
        
        CNetCfgPollExchange exch = new CNetCfgPollExchange();
        // A fresh Exchanger per call, always cleared in finally, so no exchange state carries over
        // between configuration operations.
        Exchanger e = new Exchanger(comm);
        try {
            ExchangeSequencer.runSequence(e, exch);
        } finally {
            e.clear();
        }
        // The poll sequence records its failure instead of throwing, so it is rethrown here after
        // the exchanger has been cleared.
        if (exch.getError() != null) {
            throw exch.getError();
        }
        return exch.getCnetConfig();
    }

    /**
     * This method writes Protocol Mode to CNET configuration
     * @return the protocol mode reported back by the C-Net
     * @throws Exception 
     */
    public ProtocolMode writeProtocolMode(ProtocolMode m)
            throws Exception {
        if (this.inConfigMode == false) {
            throw new IllegalStateException();
        }
        if (this.comm == null) {
            throw new IllegalStateException();
        }

        Exchanger e = new Exchanger(comm);
        BaseExchange bd = CNetCfgPacketFactory.writeProtocolMode(m);
        try {
            // The radio echoes the written value as hex; the returned value is what the radio
            // reports, which callers can compare with the argument.
            return ProtocolMode.toProtocolMode(CNetCfgPacketFactory.parseHexResponse(e.Exchange(bd)));
        } finally {
            e.clear();
        }
    }

    /**
     * This method writes Access mode to CNET configuration
     * @return the access mode reported back by the C-Net
     * @throws Exception
     */
    public AccessModeEnum writeAccessMode(AccessModeEnum am)
            throws Exception {
        if (this.inConfigMode == false) {
            throw new IllegalStateException();
        }
        if (this.comm == null) {
            throw new IllegalStateException();
        }

        Exchanger e = new Exchanger(comm);
        BaseExchange bd = CNetCfgPacketFactory.writeAccessMode(am);
        try {
            return AccessModeEnum.toAccessModeEnum(CNetCfgPacketFactory.parseHexResponse(e.Exchange(bd)));
        } finally {
            e.clear();
        }
    }

    /**
     * This method writes transceiver mode to CNET configuration
     * @param  tm Transceiver mode
     * @return the transceiver mode reported back by the C-Net
     * @throws Exception
     */
    public TransceiverModeEnum writeTransceiverMode(TransceiverModeEnum tm)
            throws Exception {
        if (this.inConfigMode == false) {
            throw new IllegalStateException();
        }
        if (this.comm == null) {
            throw new IllegalStateException();
        }

        Exchanger e = new Exchanger(comm);
        BaseExchange bd = CNetCfgPacketFactory.writeTransceiverMode(tm);
        try {
            return TransceiverModeEnum.toTransceiverModeEnum(CNetCfgPacketFactory.parseHexResponse(e.Exchange(bd)));
        } finally {
            e.clear();
        }
    }

    /**
     * This method writes the network number to CNET configuration. 
     * @param  nn Network number.
     * @return the written network number.
     * @throws Exception
     */
    public int writeNetworkNumber(int nn)
            throws Exception {
        if (this.inConfigMode == false) {
            throw new IllegalStateException();
        }
        if (this.comm == null) {
            throw new IllegalStateException();
        }

        Exchanger e = new Exchanger(comm);
        BaseExchange bd = CNetCfgPacketFactory.writeNetworkNumber(nn);
        try {
            // Returns the parsed echo, not the argument, so a mismatch shows in the return value.
            return CNetCfgPacketFactory.parseHexResponse(e.Exchange(bd));
        } finally {
            e.clear();
        }
    }

    /**
     * This method writes the transmit power to CNET configuration. 
     * @param  tp Transmit power
     * @return the transmit power reported back by the C-Net
     * @throws Exception
     */
    public TransmitPowerEnum writeTransmitPower(TransmitPowerEnum tp)
            throws Exception {
        if (this.inConfigMode == false) {
            throw new IllegalStateException();
        }
        if (this.comm == null) {
            throw new IllegalStateException();
        }

        Exchanger e = new Exchanger(comm);
        BaseExchange bd = CNetCfgPacketFactory.writeTransmitPower(tp);
        try {
            return TransmitPowerEnum.toTransmitPowerEnum(CNetCfgPacketFactory.parseHexResponse(e.Exchange(bd)));
        } finally {
            e.clear();
        }
    }

    /**
     * This method writes the data rate diviser to CNET configuration. It changes the baudrate
     * of both the radio and the local serial channel, then queries the diviser at the new
     * baudrate. The penalty on time is about 1 second. If the query fails the local baudrate
     * is restored.
     * This method can only be performed if the comm driver is an RS232 SerialChannel.
     * @param  drd Data rate diviser
     * @return the data rate diviser reported back by the C-Net
     * @throws Exception
     */
    public DataRateDiviserEnum writeDataRateDiviser(DataRateDiviserEnum drd)
            throws Exception {

        if (this.inConfigMode == false) {
            throw new IllegalStateException();
        }
        if (this.comm == null) {
            throw new IllegalStateException();
        }
        // The data rate diviser also changes the local serial baud, which needs a SerialChannel,
        // so other comm types are rejected.
        if (this.comm.getCommType() != CommType.RS232) {
            throw new IllegalStateException();
        }
        Exchanger e = new Exchanger(comm);
        BaseExchange writeExchange = CNetCfgPacketFactory.writeDataRateDivisor(drd);
        // The query is built before sending so it can be issued immediately once the local baud
        // has been switched.
        BaseExchange queryExchange = CNetCfgPacketFactory.queryDataRateDivisor();

        try {
            SerialChannel sc = (SerialChannel) comm;
            // Current baud is saved so it can be restored if the radio does not answer at the new
            // rate.
            SerialParamBaudRate cur_sp = new SerialParamBaudRate(sc.settings.getBaudRate());

            logger.info("Write Data Rate Diviser: {}", writeExchange.getSend());
            // Sent as a plain transmit, not an exchange: the radio switches rate after this
            // command, so no reply is read at the old baud.
            comm.transmit(new UByteString(writeExchange.getSend()));
            // Gives the radio time to switch rate before the local port follows; this accounts for
            // most of the documented one-second cost.
            Thread.sleep(1000);
            int sp_speed = drd.toSerialParamBaudRate().getBaudRate();
            logger.info("Set local baud: {}", sp_speed);
            sc.setBaudRate(sp_speed);
            logger.info("Local baud is: {}", sc.settings.getBaudRate());
            try{
                // The query runs at the new baud; a reply here confirms both ends agree on the
                // rate.
                return DataRateDiviserEnum.toDataRateDiviserEnum(CNetCfgPacketFactory.parseHexResponse(e.Exchange(queryExchange)));
            }catch(Exception ex){
                // On any failure the local port goes back to the saved baud and the exception is
                // rethrown; the radio itself is not reverted.
                sc.setBaudRate(cur_sp.getBaudRate());
                throw ex;
            }
        } finally {
            e.clear();
        }
    }

    /**
     * Writes default memmory scratch pad
     * @throws Exception 
     */
    public void defaultMemory()
            throws Exception {
        if (this.inConfigMode == false) {
            throw new IllegalStateException();
        }
        if (this.comm == null) {
            throw new IllegalStateException();
        }

        Exchanger e = new Exchanger(comm);
        BaseExchange bd = CNetCfgPacketFactory.defaultMemory();
        try {
            e.Exchange(bd);
        } finally {
            e.clear();
        }
    }

    /**
     * Recalls memory scratch pad 
     * @throws Exception 
     */
    public void recallMemory()
            throws Exception {
        if (this.inConfigMode == false) {
            throw new IllegalStateException();
        }
        if (this.comm == null) {
            throw new IllegalStateException();
        }

        Exchanger e = new Exchanger(comm);
        BaseExchange bd = CNetCfgPacketFactory.recallMemory();
        try {
            e.Exchange(bd);
        } finally {
            e.clear();
        }
    }

    /**
     * Stores memory scratch pad
     * @throws Exception 
     */
    public void storeMemory()
            throws Exception {
        if (this.inConfigMode == false) {
            throw new IllegalStateException();
        }
        if (this.comm == null) {
            throw new IllegalStateException();
        }

        Exchanger e = new Exchanger(comm);
        BaseExchange bd = CNetCfgPacketFactory.storeMemory();
        try {
            e.Exchange(bd);
        } finally {
            e.clear();
        }
    }
}
