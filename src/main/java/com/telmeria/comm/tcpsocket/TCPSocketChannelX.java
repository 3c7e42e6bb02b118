/*
 * Adapts the watchdog-driven socket client to the comm driver interface. Construction registers an
 * internal event listener and a receive adapter on the client. Open starts the client's watchdog
 * thread and asks for a connection, which that thread then makes asynchronously; close asks for
 * disconnection and joins that thread. Client events become driver states, NORMAL on each
 * established connection and DEAD on a broken link or when the connect flag drops, and each change
 * plus all received bytes go to the registered driver listeners.
 */
package com.telmeria.comm.tcpsocket;

import com.telmeria.comm.CommConfigInterface;
import com.telmeria.comm.CommDriverConfigListener;
import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommDriverListener;
import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.CommType;
import com.telmeria.comm.TXBlockedException;
import com.telmeria.comm.TXFailException;
import com.telmeria.comm.lang.UByte;
import com.telmeria.comm.lang.UByteString;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;
import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TCPSocketChannelX implements CommDriverInterface
{
  private static final Logger logger = LoggerFactory.getLogger(TCPSocketChannelX.class.getName());

  /**
   * Owns the socket and the watchdog thread that connects and reconnects it.
   */
  private final JDeviceSocketClient jDeviceSocketClient;
  /**
   * Turns the client's connection events into driver state changes.
   */
  private final JSCLstnr jscLstnr;
  
  //
  // INTERNAL DATA RECEIVER
  private final RXAdapter rxAdapter;
  /**
   * These listeners receive both state changes and received data.
   */
  private final HashSet<CommDriverListener> listeners;
  private final HashSet<CommDriverConfigListener> cfglisteners;
  
  // 
  // TRACK THE COMM DRIVER STATE
  private CommDriverState oldstate = CommDriverState.INIT;
  /**
   * getCommDriverState reports newstate; oldstate keeps the previous value for the change event.
   */
  private CommDriverState newstate = CommDriverState.INIT;

  /**
   * Null Constructor
   */
  public TCPSocketChannelX()
  {
    jDeviceSocketClient = new JDeviceSocketClient();
    jscLstnr = new JSCLstnr();
    rxAdapter = new RXAdapter();
    listeners = new HashSet<>();
    cfglisteners = new HashSet<>();
    
    // Both listeners are registered before open can start the watchdog, so the first connect event
    // already reaches them.
    jDeviceSocketClient.addDeviceSocketClientListener(jscLstnr);
    jDeviceSocketClient.addDeviceRXListener(rxAdapter);
  }
  
  /**
   * Constructor with host and port
   * @param parms - TCP parameters 
   */
  public TCPSocketChannelX(TCPParameters parms)
  {
    jDeviceSocketClient = new JDeviceSocketClient();
    jscLstnr = new JSCLstnr();
    rxAdapter = new RXAdapter();
    listeners = new HashSet<>();
    cfglisteners = new HashSet<>();
    
    jDeviceSocketClient.addDeviceSocketClientListener(jscLstnr);
    jDeviceSocketClient.addDeviceRXListener(rxAdapter);
    
    jDeviceSocketClient.setHost(parms.getHost());
    // The client checks the same 0 to 65535 range again, so valid parameters pass both checks.
    jDeviceSocketClient.setPort(parms.getPort());
  }
  
  
  /**
   * Pass through to JDeviceSocketClient to set the SoTimeout
   * @param sotimeout
   */
  public void setSotimeout(int sotimeout) 
  {
    // The client applies this value only when it opens a socket, so a change takes effect on the
    // next connection or reconnection; a negative value throws IllegalArgumentException.
    jDeviceSocketClient.setSotimeout(sotimeout);
  }
  
  /**
   * Pass through to JDeviceSocketClient to get the SoTimeout
   * @return 
   */
  public int getSotimeout() 
  {
    return jDeviceSocketClient.getSotimeout();      
  }
  
  /**
   * Returns The Class Name With Host And Port
   * @return 
   */
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder(TCPSocketChannelX.class.getName());
    sb.append(" ").append(jDeviceSocketClient.getHost()).append(":").append(jDeviceSocketClient.getPort());
    return sb.toString();
  }
  
  @Override
  public String getDescription()
  {
    StringBuilder sb = new StringBuilder("TCP Socket ");
    sb.append(jDeviceSocketClient.getHost()).append(":").append(jDeviceSocketClient.getPort());
    return sb.toString();
  }
  
  @Override
  public CommType getCommType()
  {
    return CommType.TCPIP;
  }  
  
  @Override
  public CommDriverState getCommDriverState()
  {
    return newstate;
  }
  
  //
  // OPEN AND CLOSE THE PORT.
  @Override
  public void open() throws Exception
  {
    // Returns before the link is up, because the watchdog connects on its own thread and the state
    // becomes NORMAL later. A second open throws IllegalThreadStateException, because the watchdog
    // thread is created once in the client's constructor.
    jDeviceSocketClient.start();
    jDeviceSocketClient.setConnect(true);
  }

  @Override
  public void close()  
  {
    // Clearing the connect flag first fires DEAD at once; stop then joins the watchdog, whose last
    // step closes the socket.
    jDeviceSocketClient.setConnect(false);
    jDeviceSocketClient.stop();    
  }

  //
  // 
  public InetAddress getInetAddress()
  {
    // Valid only while connected, since the client reads its current socket, which is null before
    // the first connection and after a teardown.
    return jDeviceSocketClient.getRemoteInetAddress();
  }
  
  public int getPort()
  {
    return jDeviceSocketClient.getRemotePort();
  }
  
  public int getLocalPort()
  {
    return jDeviceSocketClient.getLocalPort();
  }
  
  public boolean isReachable()
  {
    // May block for up to 3000 ms.
    return jDeviceSocketClient.isReachable();
  }
  
  public boolean isAvailable()
  {
    return jDeviceSocketClient.isAvailable();
  }
 
  @Override
  public void addCommDriverListener(CommDriverListener l)
  {
    if (l == null) return;
    listeners.add(l);
  }

  @Override
  public void removeCommDriverListener(CommDriverListener l)
  {
    if (l == null) return;
    listeners.remove(l);
  }
  
  @Override
  public void addCommDriverConfigListener(CommDriverConfigListener sccl) {
    if (sccl == null) return;
    cfglisteners.add(sccl);
  }

  @Override
  public void removeCommDriverConfigListener(CommDriverConfigListener sccl) {
    if (sccl == null) return;
    cfglisteners.remove(sccl);
  }
  
  /**
   * oldstate and newstate change together under this object's lock; listener exceptions are not
   * caught and abort notification of the rest.
   */
  private void setCommDriverState(CommDriverState state)
  {
    // Example: close sets DEAD through socketState(false), then the watchdog's final disconnect
    // reports DEAD again, and that second call returns here without firing.
    CommDriverState old;
    synchronized (this)
    {
      //
      // Do Not Waste Time On No Change
      if (newstate == state) return;
    
      //
      // Change The State.
      oldstate = newstate;
      newstate = state;
      old = oldstate;
    }
    logger.info("{}setCommDriverState[{},{}]",this,old,state);
    
    //
    // FIRE THE EVENT
    CommDriverListener array[] = listeners.toArray(new CommDriverListener[0]);
    for( CommDriverListener x : array )
    {
      // Called after the lock is released, so a listener may wait for a thread that transmits.
      x.commDriverStateChange(this,old,state);
    }
  }
  
  private void fireReceiveData(UByteString ubstr)
  {
    // Runs on the client's receive thread; a throwing listener stops delivery to the listeners
    // after it, and the client's dispatcher swallows the exception.
    CommDriverListener array[] = listeners.toArray(new CommDriverListener[0]);
    for( CommDriverListener x : array )
    {
      x.commReceiveData(this, ubstr);
    }
  }
  
  private void fireCommConfigChange(CommConfigInterface cci)
  {
    CommDriverConfigListener array[] = cfglisteners.toArray(new CommDriverConfigListener[0]);
    for( CommDriverConfigListener x : array )
    {
      x.CommConfigChange(this,cci);
    }
  }
  
  public void transmitData(UByte ub) throws Exception
  {
    // Wraps the single byte as a one-element string and sends it through the synchronized
    // transmit.
    this.transmit(new UByteString(ub));
  }
  
  public void transmitData(UByteString ubstr) throws Exception
  {
    this.transmit(ubstr);
  }
  
  @Override
  public synchronized void transmit(UByteString ubstr) throws TXBlockedException,TXFailException
  {
    // Blocked means the connect flag is off, as before open or after close. With the flag on but
    // the socket not yet up, the client throws IOException, which becomes TXFailException.
    if(!jDeviceSocketClient.isConnect()) throw new TXBlockedException(ubstr);
    try
    {
      // A failed write also sets a flag that makes the watchdog tear down and reconnect the socket
      // on its next check.
      jDeviceSocketClient.transmit(ubstr.getBytes());
    }
    catch (IOException ioe)
    {
      throw new TXFailException(ubstr,ioe);
    }   
  }
  
  class RXAdapter implements JDeviceRXListener
  {
    public RXAdapter() {}
    
    @Override
    public void rxData(UByteString ubstr)
    {
      TCPSocketChannelX.this.fireReceiveData(ubstr);
    }       
  }   
  
  private class JSCLstnr implements JDeviceSocketClientListener 
  {

    @Override
    public void socketState(boolean up)
    {
      // Only the down direction is handled here; NORMAL waits for an actual connection in
      // socketConnect.
      if(!up) setCommDriverState(CommDriverState.DEAD);
    }

    @Override
    public void socketConnect(Date d, String localhost, int localport, String remotehost, int remoteport)
    {
      // On a reconnection the watchdog first reports socketDisconnect, giving DEAD, then this call
      // gives NORMAL.
      setCommDriverState(CommDriverState.NORMAL);
    }

    @Override
    public void socketDisconnect(Date d)
    {     
      setCommDriverState(CommDriverState.DEAD);
    }

    @Override
    public void socketError(Date d, JDeviceSocketClient.ConnectError ce)
    {
      // Errors leave the state unchanged, and the client reports the same error only once in a
      // row, so a host that keeps refusing is logged once.
      logger.warn("socketError {}",ce.toString());
    }
  }  
}
