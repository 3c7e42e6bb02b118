package com.telmeria.scale.model.scalecore.device;

import com.telmeria.comm.serial.CommConfigSerial;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;
import com.telmeria.scale.model.scalecore.data.model.SCMdlProduct;

import java.util.List;

/**
 * The Class AutoDetectResult.
 */
public class AutoDetectResult {

    /**
     * The found.
     */
    private boolean found;

    /**
     * The errormsg.
     */
    private String errormsg;

    /**
     * The comm config serial.
     */
    private CommConfigSerial commConfigSerial;

    /**
     * The devicelist.
     */
    private List<SCMdlDevice> devicelist;

    /**
     * The productlist.
     */
    private List<SCMdlProduct> productlist;

    /**
     * Instantiates a new auto detect result.
     *
     * @param bl   the bl
     * @param serc the serc
     * @param devs the devs
     * @param prds the prds
     */
    public AutoDetectResult(boolean bl, CommConfigSerial serc, List<SCMdlDevice> devs, List<SCMdlProduct> prds) {
	// errormsg starts empty rather than null, so callers can read it without a null check even
	// when detection succeeded.
	super();
	errormsg = "";
	found = bl;
	commConfigSerial = serc;
	// The lists are stored as given, not copied; the single-port scan passes null for both when
	// scanning throws.
	devicelist = devs;
	productlist = prds;
    }

    /**
     * Gets the errormsg.
     *
     * @return the errormsg
     */
    public String getErrormsg() {
	return errormsg;
    }

    /**
     * Sets the errormsg.
     *
     * @param errormsg the new errormsg
     */
    public void setErrormsg(String errormsg) {
	this.errormsg = errormsg;
    }

    /**
     * Gets the comm config serial.
     *
     * @return the comm config serial
     */
    public CommConfigSerial getCommConfigSerial() {
	return commConfigSerial;
    }

    /**
     * Gets the devicelist.
     *
     * @return the devicelist
     */
    public List<SCMdlDevice> getDevicelist() {
	return devicelist;
    }

    /**
     * Gets the productlist.
     *
     * @return the productlist
     */
    public List<SCMdlProduct> getProductlist() {
	return productlist;
    }

    /**
     * Checks if is found.
     *
     * @return true, if is found
     */
    public boolean isFound() {
	return found;
    }
}
