package com.telmeria.scale.model.scalecore.device;

import com.telmeria.comm.CommDriverFactory;
import com.telmeria.comm.serial.CommConfigSerial;
import com.telmeria.comm.serial.SerialChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class AutoDetectSinglePortSC.
 */
public class AutoDetectSinglePortSC {

    /**
     * The Constant logger.
     */
    private static final Logger logger = LoggerFactory.getLogger(AutoDetectSinglePortSC.class.getName());

    /**
     * The portname.
     */
    private final String portname;

    /**
     * The ads.
     */
    private AutoDetectSerialSC ads;

    /**
     * Instantiates a new auto detect single port SC.
     *
     * @param portnme the portnme
     */
    public AutoDetectSinglePortSC(String portnme) {
	super();
	this.ads = new AutoDetectSerialSC();
	portname = portnme;
    }

    /**
     * Scan.
     *
     * @return the auto detect result
     */
    public AutoDetectResult scan() {
	AutoDetectResult adr;
	CommConfigSerial serc;
	serc = new CommConfigSerial();
	serc.setPortname(portname);
	SerialChannel txif = null;
	try {
	    // The port is opened and recycled here; if the scan throws, the port is still recycled
	    // and the result carries the exception message with null lists.
	    txif = (SerialChannel) CommDriverFactory.buildCommInterface(serc, true);
	    try {
		adr = ads.scan(txif);
	    } finally {
		CommDriverFactory.recycleCommInterface(txif);
	    }
	} catch (Exception e) {
	    logger.info(null, e);
	    adr = new AutoDetectResult(false, serc, null, null);
	    adr.setErrormsg(e.getMessage());
	}
	return adr;
    }
}
