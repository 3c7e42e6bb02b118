package com.telmeria.comm.cirronet2;

import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommDriverListener;
import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.serial.SerialChannel;
import com.telmeria.comm.serial.SerialParamBaudRate;
import com.telmeria.comm.util.RegexUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CNetAutoBaudScan class provides a method for scanning for the Cirronet 
 * Modem's baud rate automatically. The scan method attempts to enter the 
 * modem's config mode at each possible baud rate. Once the prompt is seen,
 * the escape sequence "z>\r" is sent to put the modem back in monitor
 * mode at the current baud rate.
 *
 */
public class CNetAutoBaudScan {

  /**
   * Logs each baud tried, the prompt result and received data.
   */
  private static final Logger logger = LoggerFactory.getLogger(CNetAutoBaudScan.class.getName());
  
  /** Time to wait after changing baud. */
  private static final long WAIT_BAUDCHANGE = 60L;
  
  /** StringBuffer for receiving data from the Modem. */
  private StringBuffer buffer;

  /** Data Listener instance. */
  private CDListener cdListener;
  
  /**
   * Constructor.
   */
  public CNetAutoBaudScan() {
    // The buffer is never left null because the listener appends to it without checking.
    buffer = new StringBuffer();
    cdListener = new CDListener();
  }
  
  /**
   * Scan for the Cirronet Modem on this serial channel.
   * @param serialChannel The Serial Channel connected to the Cirronet Modem's serial interface.
   * @return The Baud Rate of the Cirronet Modem.
   * @throws Exception If the modem was not successfully found during the scan.
   */
  public SerialParamBaudRate scan(SerialChannel serialChannel) throws Exception {

    // The channel must be non-null and NORMAL before any baud is changed.
    if(serialChannel==null) {
      throw new IllegalArgumentException();
    }
    
    if(serialChannel.getCommDriverState() != CommDriverState.NORMAL) {
      throw new IllegalStateException();
    }

    // Baud rate at which the modem answered.
    SerialParamBaudRate modemBaudRate = null;
      
    try {
      
      // Fresh buffer so a prompt left from earlier traffic cannot count as a match.
      this.buffer = new StringBuffer();
      
      // Add the modem buffer listener.
      serialChannel.addCommDriverListener(this.cdListener);
  
      // The channel is left at the last baud tried; on success that is the modem's baud.
      SerialParamBaudRate baudRate;
      
      // Baud rates to try, in order.
      SerialParamBaudRate[] baudRates = new SerialParamBaudRate[] {
          new SerialParamBaudRate(9600),
          new SerialParamBaudRate(115200),    // Highest.
          new SerialParamBaudRate(38400),
          new SerialParamBaudRate(57600),
          new SerialParamBaudRate(19200),
          new SerialParamBaudRate(1200),
          new SerialParamBaudRate(2400),
          new SerialParamBaudRate(4800)
      };
      // The buffer is cleared at each rate before the prompt is requested, so a late prompt
      // from an earlier rate is not credited to a later one.
      for(int i=0;i<baudRates.length;i++) {
        baudRate = baudRates[i];
        // Set the Serial Channel's baud rate.
        logger.info("Set baud: {}", baudRate);
        try {
          // A rate the port rejects is skipped rather than ending the scan.
          serialChannel.setBaudRate(baudRate.getBaudRate());
        }
        catch(Exception e) {
          // Skip this baud rate.
          logger.warn("Baud Change Error", e);
          // Skips the transmit and wait for this rate.
          continue;
        }
        
        // Wait...
        Thread.sleep(WAIT_BAUDCHANGE);
        
        // Discard data received before this rate's prompt request.
        this.buffer.setLength(0);
        
        // Enter config mode and check for the prompt.
        serialChannel.transmit(new UByteString(CNetCfgPacketFactory.ENTER_CONFIG_MODE));
        // Each successful rate change costs 60 ms plus 300 ms, so trying all eight rates takes
        // about 2.9 s.
        Thread.sleep(AccessConfigController.CONFIG_WAIT);
        // Null when the prompt "> " has not appeared in the data received so far.
        String match = RegexUtil.search(this.buffer.toString(),
                                        CNetCfgPacketFactory.REGEX_PROMPT);
        logger.info("Prompt: {}", match);
        // The first rate whose reply contains the prompt wins; later rates are not tried.
        if(match!=null) {
          // Transmit "Exit Config Mode" sequence.
          serialChannel.transmit(new UByteString(CNetCfgPacketFactory.EXIT_CONFIG_MODE));
          // We got a baud rate match.  So the modem is found.
          // Set the return value and exit the loop.
          modemBaudRate = baudRate;
          // Stops at this rate so the channel stays configured at the matching baud.
          break;
        }
      }
      
      // Fail with Exception if no baud rate matched.
      if(modemBaudRate==null) {
        // Also reached when every baud change failed.
        throw new Exception("No modem found");
      }

    } catch(Exception e) {
      // Rethrow.
      throw e;
    } finally {
      // Remove the buffer listener. 
      serialChannel.removeCommDriverListener(this.cdListener);
      // Clear the buffer. Don't assign Null.
      this.buffer = new StringBuffer();
    }
    // Never null; no match throws instead.
    return modemBaudRate;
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
