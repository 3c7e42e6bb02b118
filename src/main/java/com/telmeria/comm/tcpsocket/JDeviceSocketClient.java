package com.telmeria.comm.tcpsocket;

import com.telmeria.comm.lang.UByteString;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TCP client socket with a watchdog thread that keeps the connection up.
 */
public class JDeviceSocketClient implements JDeviceLink
{
  /**
   * Logger name is the fully qualified class name.
   */
  private static final Logger logger = LoggerFactory.getLogger(JDeviceSocketClient.class.getName());  

  /**
   * Milliseconds allowed for one connect attempt before it fails with a timeout and the watchdog
   * retries on its next cycle.
   */
  private final static int CONNECT_TIMEOUT = 2000;
  /**
   * Milliseconds the watchdog sleeps between checks; notify() from setConnect or reset cuts the
   * wait short.
   */
  private final static long MONITOR_WAIT = 1000; // Wait time for the watchdog timer.
  /**
   * Milliseconds the receive thread pauses before each read pass.
   */
  private final static long RECEIVER_WAIT = 10;
  
  //
  // RX BUFFER SIZE
  private final static int MAX_DATA = 64;
  
  //
  //
  private boolean connect = false;
  private String host = "127.0.0.1";
  private int port = 23;
  private Socket socket;
  
  /**
   * Read timeout in milliseconds applied at connect time; a change takes effect only on the next
   * connection. Zero means reads block without a timeout.
   */
  private int sotimeout = 1000; // SoTimeout = Default 1 second

  //
  // IO STREAMs
  private BufferedOutputStream transmitstream;
  private BufferedInputStream receivestream;
 
  //
  // DATA THREADS
  private SocketRXThread SocketRXThread;
  /**
   * Created once per client; a Thread can be started only once, so start() after stop() throws
   * IllegalThreadStateException.
   */
  private final SocketMonitor SocketMonitor;
  
  //
  // HASH
  private HashSet<JDeviceRXListener> datalisteners;
  
  //
  private HashSet<JDeviceSocketClientListener> listeners;
  
  //
  // ERROR FLAGS 
  public static enum ConnectError
  {
    CONNECTION_REFUSED,
    NOROUTETOHOST,
    UNKNOWN_HOST
  };
  
  //
  // LAST ERROR
  private ConnectError error = null;

  
  /**
   * Default Constructor
   */
  public JDeviceSocketClient()
  {
    // Listener sets are plain HashSets; callers copy them to arrays before notifying so a listener
    // may add or remove listeners during a callback.
    datalisteners = new HashSet<>();
    listeners = new HashSet<>();
    
    //
    // Create, But Do Not Start The Monitor Thread
    SocketMonitor = new SocketMonitor();    
  }

  /**
   * Starts the watchdog; it does nothing until setConnect(true) is called.
   */
  public void start() throws IllegalThreadStateException
  {
    SocketMonitor.start();
  }

  public void stop()
  {
    // The watchdog sees this after its current wait ends, so stop() can block for up to
    // MONITOR_WAIT plus one reconnect attempt.
    SocketMonitor.monitorOn = false;
    try
    {
      SocketMonitor.join();
    }
    catch (InterruptedException ie)
    {
      logger.warn(null,ie);
    }
  }

  @Override
  public boolean isConnect()
  {
    return connect;
  }

  /**
   * CTRL the state of the Channel.
   * Open Case
   *  -> Notify the Monitor Thread
   *  -> Monitor Thread Opens The Connection Or Keeps Monitoring The Connection
   * Closed Case
   *  -> Monitor Thread Tears Down The Connection
   * @param connect 
   */
  @Override
  public void setConnect(boolean connect)
  {
    //
    // Do Not Waste Time On No Change
    if(this.connect == connect) return;

    //
    // Change The State.
    this.connect = connect;

    //
    // Turn On MONITOR LOOP which will
    //   -> CONNECT/DISCONNECT
    //   -> RX/TX Flag see State Changes
    synchronized(SocketMonitor) { SocketMonitor.notify(); }

    //
    // Fire A State Change To The Client. 
    JDeviceSocketClientListener array[] = listeners.toArray(new JDeviceSocketClientListener[0]);
    // Listeners learn the requested state here, before the watchdog has actually connected or
    // disconnected.
    for( JDeviceSocketClientListener x : array )
    {
      // If Throw_Exception_On_Notify - Ignore The Error.
      try{ x.socketState(connect); }catch(Exception e){}
    }
    
  }
  

  public String getHost()
  {
    return host;
  }
  
  public void setHost(String host)
  {
    if (host == null) throw new NullPointerException("Host name can not be null");
    this.host = host;
  }

  public int getPort()
  {
    return port;
  }

  public void setPort(int port)
  {
    // Accepts 0 to 65535; port 0 then fails at connect time rather than here.
    if ((port < 0) || (port > 0xFFFF))
      throw new IllegalArgumentException("Invalid port number " + port);
    this.port = port;
  }

  public int getSotimeout()
  {
    return sotimeout;
  }
  
  public void setSotimeout(int sotimeout) 
  {
    // Zero is allowed and means an infinite read timeout.
    if (sotimeout < 0) {
      throw new IllegalArgumentException();
    }
    this.sotimeout = sotimeout;
  }
  
  public InetAddress getRemoteInetAddress()    
  {
    // Throws NullPointerException while no socket exists, before the first connect or after a
    // teardown; the same holds for the next two getters.
    return socket.getInetAddress();    
  } 
  
  public int getRemotePort()   
  {
    return socket.getPort();    
  } 

  public int getLocalPort()   
  {
    return socket.getLocalPort();    
  } 
  
  public boolean isReachable()
  {
    try
    {
      // Waits up to 3000 ms; a failed probe is reported as unreachable.
      return socket.getInetAddress().isReachable(3000);
    }
    catch(IOException e)
    {
      return false;
    }
  }
  
  @Override
  public void reset()
  {
    // THIS WILL FORCE THE WATCHDOG TO TEARDOWN THE CONNECTION
    SocketMonitor.flagClientTimeout = true;
    // Wakes the watchdog at once so the teardown and reconnect do not wait for the full
    // MONITOR_WAIT.
    synchronized(SocketMonitor) { SocketMonitor.notify(); }
  }

  /**
   * Transmit A String / one byte per char, as UByteString does
   * @param string
   * @throws IOException 
   */
  @Override
  public void transmit(String string) throws IOException
  {
    // Order matters: the requested state is checked first, then whether the watchdog has actually
    // brought a socket up.
    if (!connect) throw  new IOException("Socket not connected");
    if(!isAvailable()) throw new IOException("Socket not available");     
    try
    {
      // ISO-8859-1 gives one byte per char 0..255, the same bytes on every host.
      byte[] bytes = string.getBytes(StandardCharsets.ISO_8859_1);
      transmitstream.write(bytes, 0, bytes.length);
      transmitstream.flush();
    }
    catch(SocketException se)
    {
      // Flags are read by the watchdog, which then tears down and reconnects; the exception is
      // still passed to the caller.
      SocketMonitor.flagTXSocketException = true;
      logger.warn(null,se);
      throw se;
    }
    catch(IOException ioe)
    {
      SocketMonitor.flagTXIOException = true;
      logger.warn(null,ioe);
      throw ioe;

    }
    catch(Exception ex)
    {
      SocketMonitor.flagTXException = true;
      logger.warn(null,ex);
      // Unchecked failures are wrapped so callers see only IOException.
      throw new IOException(ex);
    }
  }
  
  public void transmit(byte[] b) throws IOException
  {
    if (!connect) throw  new IOException("Socket not connected");
    if(!isAvailable()) throw new IOException("Socket not available"); 
    try
    {
      transmitstream.write(b, 0, b.length);
      transmitstream.flush();
    }
    catch(SocketException se)
    {
      SocketMonitor.flagTXSocketException = true;
      logger.warn(null,se);
      throw se;
    }
    catch(IOException ioe)
    {
      SocketMonitor.flagTXIOException = true;
      logger.warn(null,ioe);
      throw ioe;

    }
    catch(Exception ex)
    {
      SocketMonitor.flagTXException = true;
      logger.warn(null,ex);
      throw new IOException(ex);
    }
  }
  
  @Override
  public void addDeviceRXListener(JDeviceRXListener dl)
  {
    if(dl == null) return;
    datalisteners.add(dl);
  }

  @Override
  public void removeDeviceRXListener(JDeviceRXListener dl)
  {
    if(dl == null) return;
    datalisteners.remove(dl);
  }

  public void addDeviceSocketClientListener(JDeviceSocketClientListener l)
  {
    if(l == null) return;
    listeners.add(l);
  }

  public void removeDeviceSocketClientListener(JDeviceSocketClientListener l)
  {
    if(l == null) return;
    listeners.remove(l);
  }

  /**
   * Connect to the server
   */
  private boolean connect()
  {
    try
    {
      // A new Socket is created on every attempt; a socket that failed to connect is left in the
      // field for disconnect() to close.
      socket = new Socket();
      socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
      socket.setTcpNoDelay(true);
      socket.setKeepAlive(true);
      // Read timeout makes read() in the receive thread wake with SocketTimeoutException so it can
      // check receiveOn.
      socket.setSoTimeout(sotimeout);
      socket.setSoLinger(false, 0);
      transmitstream = new BufferedOutputStream(socket.getOutputStream());
      receivestream = new BufferedInputStream(socket.getInputStream());
      
      // CREATE AND START THE TCP DATA PROCESSING THREAD
      String threadname = "TCPSocketClient.SocketThread(" + host + ":" + port + ")";
      SocketRXThread = new SocketRXThread(threadname);
      // The receive thread starts only after both streams exist, since it reads receivestream
      // straight away.
      SocketRXThread.start();
    }
    catch (ConnectException ce)
    {      
      SocketMonitor.flagConnectException = true;
      fireError(ConnectError.CONNECTION_REFUSED);
      return false;
    }
    catch (NoRouteToHostException nre)
    {
      SocketMonitor.flagConnectException = true;
      fireError(ConnectError.NOROUTETOHOST);
      return false;
    }
    catch(SocketException | InterruptedIOException se)
    {
      SocketMonitor.flagConnectException = true;   
      return false;
    }
    catch (UnknownHostException uhe) 
    {
      SocketMonitor.flagConnectException = true;
      fireError(ConnectError.UNKNOWN_HOST);
      return false;
    }
    catch (IOException ioe)
    {
      SocketMonitor.flagConnectException = true; 
      return false;
    }
    catch (Exception e)
    {
      logger.warn(null,e);
      // Every failure path sets this flag; the watchdog clears it before the next attempt.
      SocketMonitor.flagConnectException = true; 
      return false;
    }
    return true;
  }
  
  /**
   * Tear down the connection.
   */
  private void disconnect()
  {
    //
    // Stop The RX Data Thread    
    if(SocketRXThread != null)
    {
      // The receive thread checks this only between reads, so the join waits up to 1000 ms, about
      // one read timeout.
      SocketRXThread.receiveOn = false;
      try { SocketRXThread.join(1000); } catch(InterruptedException ie){};
      SocketRXThread = null;      
    }
    
    if(socket != null)
    {
      // Closing the socket also unblocks a read still pending in the receive thread.
      try { socket.close(); } catch (IOException ioe) { };     
      socket = null;      
    }
    if(transmitstream != null)
    {
      try { transmitstream.close(); } catch(IOException ioe) {}
      transmitstream = null;      
    }
    if(receivestream != null)
    {
      try { receivestream.close(); } catch(IOException ioe) {}
      receivestream = null;      
    }
    
    //
    // Fire ONLY If A Connection Had Been Established By The Monitor
    if(SocketMonitor.fireDisconnect)
    {
      SocketMonitor.fireDisconnect = false;
      Date date = new Date();
      JDeviceSocketClientListener array[] = listeners.toArray(new JDeviceSocketClientListener[0]);
      for( JDeviceSocketClientListener x : array )
      {
        // If Fire_Exception_On_Notify - Ignore The Error.
        try{ x.socketDisconnect(date); }catch(Exception e){}
      }
    }    
  }
  
  /**
   * Data received from the server
   *
   * @param ubstr
   */
  private void fireReceiveData(UByteString ubstr)
  {
    // Data still arriving after setConnect(false) is dropped.
    if (!connect) return;
    JDeviceRXListener array[] = datalisteners.toArray(new JDeviceRXListener[0]);
    for( JDeviceRXListener x : array )
    {
      // Throw_Exception_On_Notify
      try{ x.rxData(ubstr); }catch(Exception e){}
    }
  }

  private void fireError(ConnectError ce)
  {
    // Null clears the last error so the next failure of any kind is reported again.
    if(ce == null)
    {
      error = null;
      return;
    }
    
    // Report each error only once in a row
    if (error == ce) return;
    error = ce;
    
    //
    Date date = new Date();
    JDeviceSocketClientListener array[] = listeners.toArray(new JDeviceSocketClientListener[0]);
    for( JDeviceSocketClientListener x : array )
    {
      // If Throw_Exception_On_Notify - Ignore The Error.
      try{ x.socketError(date,ce); }catch(Exception e){}
    }
  }
  
  /**
   * Simple State Query
   */
  public boolean isAvailable()
  {
    if(socket == null) return false;
    
    // isConnected stays true once connected, even after a close, so the isClosed and shutdown
    // checks below are still needed.
    if( !socket.isConnected()) return false;
    
    try 
    {
      if(socket.getInetAddress()==null)   return false;     
      if(socket.getPort() == 0)           return false;
      if(socket.getRemoteSocketAddress()==null) return false; 
      if(socket.isClosed()) return false;     
      if(socket.isInputShutdown()) return false;     
      if(socket.isOutputShutdown()) return false;      
      // Both calls throw IOException on a closed or shut-down socket, which counts as unavailable.
      socket.getInputStream();
      socket.getOutputStream();
    }
    catch(IOException e)
    {     
      return false;
    }     
    return true;    
  } 
  
  
  private class SocketRXThread extends Thread
  {
    /**
     * Each read delivers at most MAX_DATA (64) bytes; larger messages arrive split across several
     * rxData calls.
     */
    byte[] buffer = new byte[MAX_DATA];
    int numBytes = 0;
    boolean receiveOn = true;
    
    public SocketRXThread(String name)
    {
      super(name);
    }
    
    @Override
    public void run()
    {
      logger.info("SocketRXThread.START");      
      while(receiveOn)
      {
        try 
        {
          synchronized(this) { wait(RECEIVER_WAIT); }                       
        } 
        catch (InterruptedException ie) 
        {          
        }
        
        try
        {
          // Loops while read returns data; -1 at end of stream leaves the inner loop, flags the
          // watchdog and ends the thread.
          while( (numBytes=receivestream.read(buffer)) >=0)
          {
            // The buffer is reused, so each delivery gets its own copy trimmed to numBytes; for
            // example, 5 bytes read gives a 5-byte string.
            fireReceiveData(new UByteString(Arrays.copyOf(buffer, numBytes)));
            if(!receiveOn) break;
          }
          if (numBytes < 0) { SocketMonitor.flagRXSocketException = true; break; }
        }
        catch(SocketTimeoutException e)
        {
          logger.info("RX Timeout");          
        }
        catch(IOException e)
        {          
          logger.warn("RX Error",e);
          SocketMonitor.flagRXSocketException = true;
          // Ends the thread; the watchdog sees the flag, tears down and starts a new receive
          // thread.
          break;
        }
      }
      logger.info("SocketRXThread.END");
    }  
  }
 
  /**
   * 
   * Monitor Thread Class
   * 
   * While connected, the socket availability and the error flags raised
   * by the transmit and receive sides are checked periodically.
   * On any failure the connection is torn down, the flags are cleared
   * and the connection is opened again.
   * While not connected, the connection is torn down.
   *
   */
  private class SocketMonitor extends Thread
  {
    //
    // State Control 
    boolean monitorOn = true;
    
    //
    // Boolean Flags
    boolean flagConnectException = false;    
    /**
     * Flags are plain booleans written by other threads and read here without synchronization.
     */
    boolean flagRXSocketException = false;
    boolean flagTXException = false;
    boolean flagTXIOException = false;
    boolean flagTXSocketException = false;  
    boolean flagClientTimeout = false;
    boolean fireDisconnect = false;
    
    @Override
    public void run()
    {
      while (monitorOn)
      {
        try
        {
          // notify() from setConnect or reset ends this wait early; InterruptedException is
          // ignored and the loop goes on.
          synchronized(this) { wait(MONITOR_WAIT);}
        }
        catch (InterruptedException ie) 
        {
        }
        
        if (connect)
        {  
          // Also fails before the first connect because no socket exists, so the first connect
          // happens here.
          if (!testConnection())
          {
            disconnect();
            // Clears flags raised by the old connection or by the teardown itself so they do not
            // fail the new connection.
            clearFlags();//Reset All Flags
            if(connect()) //Start Again
            {
              fireError(null);
              // Armed before socketConnect is sent so any later teardown sends exactly one
              // disconnect event.
              fireDisconnect = true;
              Date date = new Date();
              JDeviceSocketClientListener array[] = listeners.toArray(new JDeviceSocketClientListener[0]);
              for( JDeviceSocketClientListener x : array )
              {
                // If Fire_Exception_On_Notify - Ignore The Error.
                try{ x.socketConnect(date, socket.getLocalAddress().toString(), socket.getLocalPort(), socket.getInetAddress().toString(),socket.getPort() ); }catch(Exception e){}
              }
            }
          }
        }
        else
        {
          // testDisconnected always returns false, so teardown runs on every cycle while not
          // connected.
          if (!testDisconnected())
          {
            disconnect();
            fireError(null);
          }
        }
      }
      disconnect();
    }
       
    /**
     * Returns false when the socket is not available or any error flag is set.
     * Set flags are cleared.
     * @return 
     */
    private boolean testConnection()
    {
      // AVAILABLE
      if (!isAvailable()) return false;     
      
      // FLAGS            
      if (flagConnectException) 
      {
        // Any set flag clears all flags and reports a failure, so one teardown covers every error
        // raised since the last check.
        clearFlags();
        return false;
      }
      if (flagRXSocketException)
      {
        clearFlags();
        return false;
      }
      if(flagTXException)
      {
        clearFlags();
        return false;
      }
      
      if(flagTXIOException)
      {
        clearFlags();
        return false;
      }
      
      if(flagTXSocketException)
      {
        clearFlags();
        return false;
      }
      
      if(flagClientTimeout)
      {
        clearFlags();
        return false;
      }
      return true;
    }    
    
    private boolean testDisconnected()
    {
      return false;
    }
    
    
    private void clearFlags()
    {
      flagConnectException = false;   
      flagRXSocketException = false;      
      flagTXException = false;
      flagTXIOException = false;
      flagTXSocketException = false;     
      flagClientTimeout = false;        
    }
  }  
}
