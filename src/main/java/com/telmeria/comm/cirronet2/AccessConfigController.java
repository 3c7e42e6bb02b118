package com.telmeria.comm.cirronet2;

import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommDriverListener;
import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.util.RegexUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Puts a modem into configuration mode over an open driver and returns the banner header it
 * reports.
 */
public class AccessConfigController {
	
	private static final Logger logger = LoggerFactory.getLogger(AccessConfigController.class.getName());

  /** 300 ms wait between transactions. */
	public final static long CONFIG_WAIT = 300L;
  
	/**
	 * Filled by CDListener from the driver's receive thread; StringBuffer is synchronized for
	 * that.
	 */
	private StringBuffer buffer;

	private CDListener cdListener;
	
	public AccessConfigController() {
	  this.buffer = new StringBuffer();
	  this.cdListener = new CDListener();
	}
	
  /**
   * The driver must be non-null and in NORMAL state, else IllegalArgumentException or
   * IllegalStateException before anything is sent.
   */
  public String accessConfigMode(CommDriverInterface cdi) throws Exception {

	  if(cdi==null)
		  throw new IllegalArgumentException();
	  if(cdi.getCommDriverState() != CommDriverState.NORMAL)
		  throw new IllegalStateException();
	  
	  // String to return modem id/version banner.
	  String modem = null;
	  
	  try {
		  
		  // Replaced before the listener is attached so leftovers from an earlier call cannot
		  // match the prompt.
		  this.buffer = new StringBuffer();
		  
  	  // Add the modem buffer listener.
		  cdi.addCommDriverListener(cdListener);

      // Send the "Enter Configuration Mode" sequence.
      cdi.transmit(new UByteString(CNetCfgPacketFactory.ENTER_CONFIG_MODE));
      // Fixed wait for the reply; there is no polling, so a slower reply is missed.
      Thread.sleep(CONFIG_WAIT);

      // Check for the prompt.  If we got the prompt, we're in.  If not, we're not.
      if(RegexUtil.search(buffer.toString(), CNetCfgPacketFactory.REGEX_PROMPT) != null) {
      	// Reset so the banner search sees only the reply to SHOW_BANNER.
      	this.buffer = new StringBuffer();	
        //get the modem id/version
        cdi.transmit(new UByteString(CNetCfgPacketFactory.SHOW_BANNER));
        Thread.sleep(CONFIG_WAIT);
        // Returns the matched header text, or null if the banner did not arrive in time.
        modem = RegexUtil.search(buffer.toString(), 
                                 CNetCfgPacketFactory.REGEX_BANNER_HEADER);
	    }

      // Fail with Exception if no modem id/version was fetched.
	    if(modem == null) {
        // Covers both no prompt and no banner after the prompt.
        throw new Exception("No Modem Found");
	    }
	    
    } catch(Exception e) {
      // Rethrow.
      throw e;
    } finally {
      // Remove the buffer listener. 
    	cdi.removeCommDriverListener(cdListener);
	    // Clear the buffer. Don't assign Null.
    	this.buffer = new StringBuffer();
    }

	  // Never null here; a missing banner throws instead.
	  return modem;
  }

	/**
	 * Nested class for receiving data from the selected comm driver.
	 */
	private class CDListener implements CommDriverListener {

    @Override
    public void commDriverStateChange(CommDriverInterface cdi, 
                                      CommDriverState oldStatus,
                                      CommDriverState newStatus) {
      // Do nothing.
    }

    @Override
    public void commReceiveData(CommDriverInterface cdi, UByteString rxdata) {
      // Every received chunk is logged at info level.
      logger.info("RX: {}", rxdata);
      // Reads the outer field at each call, so it appends to whichever buffer is current.
      buffer.append(rxdata.toString());
    }
	}
	
}
