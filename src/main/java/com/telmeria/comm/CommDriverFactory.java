package com.telmeria.comm;

import com.telmeria.comm.serial.CommConfigSerial;
import com.telmeria.comm.serial.SerialChannel;
import com.telmeria.comm.tcpsocket.TCPParameters;
import com.telmeria.comm.tcpsocket.TCPSocketChannelX;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract Factory for Comm Drivers.  Uses configuration to create the
 * appropriate driver.
 */
public class CommDriverFactory {
  
  /**
   * Used only to log close failures of serial drivers during recycling.
   */
  private static final Logger logger = LoggerFactory.getLogger(CommDriverFactory.class.getName());

  /**
   * Private, default constructor.  No need to have an instantiated object.
   */
  private CommDriverFactory() {
    // Never instantiated; all members are static.
    super();
  }

  /**
   * Build a new Comm Driver based on the configuration.
   *
   * @param cci The configuration for the Comm Interface.
   * @param open True if the resulting Comm Driver should be opened.
   * @return A Comm Interface matching the configuration, or null if the
   * comm type is not supported.
   * @throws Exception If there was a problem creating and opening the Comm Driver.
   */
  public static CommDriverInterface buildCommInterface(CommConfigInterface cci, 
                                                       boolean open) throws Exception {
    CommDriverInterface ret_val = null;
    // A null configuration throws NullPointerException here.
    CommType comtype = cci.getCommType();
    CommConfigSerial serialConfig;
    TCPParameters tcpParams;    
    
    // Factory
    switch (comtype) {
      case RS232:
        // The configuration must be a CommConfigSerial when it reports RS232, otherwise
        // ClassCastException.
        serialConfig = (CommConfigSerial) cci;
        SerialChannel serialChannel = new SerialChannel(serialConfig.getPortname(), serialConfig);

        // Open the Serial Channel.
        if(open) { serialChannel.open(); }
        
        ret_val = serialChannel;
        break;
      case TCPIP:
        // The configuration must be a TCPParameters when it reports TCPIP, otherwise
        // ClassCastException.
        tcpParams = (TCPParameters) cci;
        TCPSocketChannelX tcpSocketChannel = new TCPSocketChannelX(tcpParams);
        // Open the TCPSocket Channel.
        if(open) { tcpSocketChannel.open(); }
       
        ret_val = tcpSocketChannel;
        break;
      default:
        // Return a null value.
        break;
    }

    // Null for any comm type without a case; callers must check before use.
    return ret_val;
  }

  /**
   * Call this method to recycle (delete) a Comm Interface when it 
   * is no longer needed.  This would be used when the current
   * Comm Interface is switched to another and the old should be deleted.
   * @param cdi The communication interface (Comm Driver / Channel 
   * Controller) to recycle.
   */
  public static void recycleCommInterface(CommDriverInterface cdi) {
    // Null is allowed and ignored so callers can pass a device's absent driver.
    if(cdi==null) {
      return;
    }
    // Drivers of other comm types are left as they are, not closed.
    switch(cdi.getCommType()) {
      case RS232:
        try {
          ((SerialChannel)cdi).close();
        } catch (Exception e) {
          // A serial close failure is logged and swallowed so the switch to a new driver can
          // continue.
          logger.warn(null, e);
        }
        break;
      case TCPIP:
        ((TCPSocketChannelX)cdi).close();
        break;
    }
  }
}
