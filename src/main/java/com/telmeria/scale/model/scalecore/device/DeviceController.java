/*
 * Drives one scale device over a communications driver through a five-state controller.
 * setCommDriverInterface wraps the driver in a WFAPISynchComm and a PacketMultiplexer, starts a
 * once-per-second packet-count task and enters DORMANT; clearCommDriverInterface undoes this.
 * Every state change goes through setCurrent, which checks stateMap, calls stateKill on the old
 * state object, then stateInit and stateRun on the new one. Driver events, link failures, reads
 * and writes are forwarded to the current state object held in acs. Controllers handed out are
 * remembered so later ID changes can retarget them, and listeners hear of state, ID and
 * packet-count changes.
 */
package com.telmeria.scale.model.scalecore.device;

import com.telmeria.comm.CommDevice;
import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommDriverListener;
import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModel;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;
import com.telmeria.scale.model.scalecore.data.profile.DeviceProfile;
import com.telmeria.scale.model.scalecore.lang.WFAPISynchComm;
import com.telmeria.scale.model.scalecore.lang.WFAPISynchCommListener;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.controller.CalibrationController;
import com.telmeria.scale.model.scalecore.lang.controller.ControllerInterface;
import com.telmeria.scale.model.scalecore.lang.controller.DACController;
import com.telmeria.scale.model.scalecore.lang.controller.MemoryController;
import com.telmeria.scale.model.scalecore.lang.controller.SensorController;
import com.telmeria.scale.model.scalecore.lang.controller.SetpointController;
import com.telmeria.scale.model.scalecore.lang.controller.TestController;
import com.telmeria.scale.model.scalecore.lang.poller.PacketMultiplexer;
import com.telmeria.scale.model.scalecore.lang.poller.Sequencer;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;
import com.telmeria.scale.model.scalecore.lang.sequence.CSCmdChangeDeviceID;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadTotalAndStatsData;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as its own SCDeviceIfc, returning itself from getDeviceController.
 */
public class DeviceController
  implements CommDevice, SCDeviceIfc
{
  private static final Logger logger = LoggerFactory.getLogger( DeviceController.class );

  /**
   * Label prefixed to every log message from this controller; set to "DC" until setDeviceName
   * changes it.
   */
  String deviceName;

  /**
   * Address used as this side's source ID until setAppDeviceID replaces it.
   */
  public static final DeviceID DEFAULT_DEVICEID = new DeviceID( 62 );

  /**
   * Source address given to every controller and command sequence created here.
   */
  private DeviceID deviceID;
  
  /**
   * Written only inside setCurrent while stateLock is held; getters and logging read it without
   * the lock.
   */
  private CtrlrState ctrlrState;
  /**
   * Serialises transitions, so the stateKill, acs swap and stateInit steps of two transitions
   * never interleave.
   */
  private final Object stateLock; 
  
  /**
   * Held in a HashSet, so adding the same listener twice registers it once.
   */
  private final HashSet<DeviceCtrlrAdminListener> adminListeners = new HashSet<DeviceCtrlrAdminListener>();
  private final HashSet<DeviceCtrlrPacketCountListener> pktCountListeners = new HashSet<DeviceCtrlrPacketCountListener>();

  /**
   * Non-null while a driver is attached; a second setCommDriverInterface call is refused while it
   * is set.
   */
  CommDriverInterface cdi;
  private final CDIListener cdiListener = new CDIListener();
  
  /**
   * Null whenever no driver is attached; the packet-count getters and PktCountMonitor test it to
   * tell whether a link exists.
   */
  private WFAPISynchComm syncComm;
  private final SyncCommListener syncCommListener = new SyncCommListener();
  /**
   * Command-sequence queue over syncComm; while it is null, the controller getters throw.
   */
  PacketMultiplexer pktMux;
  
  /**
   * A new Timer and a new monitor are made on every driver attach.
   */
  private Timer pktCntMonitorTimer;
  private PktCountMonitor pktCntMonitor;
  
  private final SCDeviceModel deviceModel = new SCDeviceModel();
  
  /**
   * Every controller handed out, kept so setAppDeviceID and a completed CfgDeviceID can update it;
   * the list grows with each getter call.
   */
  private final ArrayList<ControllerInterface> controllerInterfaces = new ArrayList<ControllerInterface>();
  
  private final ArrayList<DeviceSensor> deviceSensors = new ArrayList<DeviceSensor>();
  
  /**
   * State object matching ctrlrState; all forwarded events go to whichever object this holds.
   */
  private AbstractControllerState acs;
  /**
   * True while a driver is attached; states can read it through isRunning.
   */
  private boolean running;


  public enum CtrlrState
  { DORMANT, SEARCHING, DISCOVERY, CONFIGURING, NORMAL }

  /**
   * For each current state, the set of targets setCurrent accepts.
   */
  private static final EnumMap<CtrlrState, EnumSet<CtrlrState>> stateMap;

  /**
   * One instance per state, each holding a reference back to this controller and reused across
   * every transition.
   */
  ControllerDormantState dormantState;
  ControllerSearchingState searchingState;
  ControllerDiscoveryState discoveryState;
  ControllerNormalState normalState;
  ControllerConfiguringState configuringState;
  
  
  /**
   * From SEARCHING a request for NORMAL is rejected, so NORMAL is entered from DISCOVERY or on
   * return from CONFIGURING, and CONFIGURING only from NORMAL. DORMANT is reachable from every
   * state, itself included, which lets setCommDriverInterface request it right after construction.
   */
  static
  {
    stateMap = new EnumMap<DeviceController.CtrlrState, EnumSet<DeviceController.CtrlrState>>( DeviceController.CtrlrState.class );
    //            from                    to
    stateMap.put( CtrlrState.DORMANT,     EnumSet.of( CtrlrState.DORMANT, CtrlrState.SEARCHING ) );
    stateMap.put( CtrlrState.SEARCHING,   EnumSet.of( CtrlrState.DORMANT, CtrlrState.DISCOVERY ) );
    stateMap.put( CtrlrState.DISCOVERY,   EnumSet.of( CtrlrState.DORMANT, CtrlrState.SEARCHING, 
                                                      CtrlrState.NORMAL ) );
    stateMap.put( CtrlrState.CONFIGURING, EnumSet.of( CtrlrState.DORMANT, CtrlrState.SEARCHING, 
                                                      CtrlrState.NORMAL ) );
    stateMap.put( CtrlrState.NORMAL,      EnumSet.of( CtrlrState.DORMANT, CtrlrState.SEARCHING, 
                                                      CtrlrState.DISCOVERY, CtrlrState.CONFIGURING ) );
  }

  
  //**************************************************************************
  // constructor()
  //**************************************************************************
  public DeviceController()
  {
    deviceName = "DC";
    deviceID = DEFAULT_DEVICEID;
    ctrlrState = CtrlrState.DORMANT;
    stateLock = new Object();
    running = false;
    pktCntMonitor = new PktCountMonitor();

    dormantState = new ControllerDormantState( this );
    searchingState = new ControllerSearchingState( this );
    discoveryState = new ControllerDiscoveryState( this );
    normalState = new ControllerNormalState( this );
    configuringState = new ControllerConfiguringState( this );
    
    // The constructor does not call stateInit here; the first setCurrent does, after calling
    // stateKill on this same dormant object.
    acs = dormantState;
  }  // end of public DeviceController()
  
  @Override
  public DeviceController getDeviceController()
  { return this; }  // end of public getDeviceController();
  
  
  /**
   * @return the deviceName
   */
  @Override
  public String getDeviceName()
  { return deviceName; }  // end of public getDeviceName()


  /**
   * @param deviceName the deviceName to set
   */
  public void setDeviceName( String deviceName )
  { this.deviceName = deviceName; }  // end of public setDeviceName( String deviceName )

  
  @Override
  public CommDriverInterface getCommDriverInterface()
  { return cdi; }
  
  @Override
  public void setCommDriverInterface( CommDriverInterface cdi ) throws Exception
  {
    // Only one driver at a time; clearCommDriverInterface must run before another can be attached.
    if ( this.cdi != null )  throw new Exception( "Communications Driver already set." );
    
    logger.info( "{} setCDI", deviceName );
    
    running = true;
    // A fresh TimerTask is needed because a TimerTask cannot be scheduled again once it has been
    // scheduled or cancelled. Its counters also start at zero, so the first update's deltas equal
    // the totals so far.
    pktCntMonitor = new PktCountMonitor();
    pktCntMonitorTimer = new Timer();
    // First run after one second and then every second; runs return at once until syncComm is
    // assigned below.
    pktCntMonitorTimer.scheduleAtFixedRate( pktCntMonitor, 1000, 1000 );
    
    this.cdi = cdi;
    // From here on, driver state changes reach the current state object.
    this.cdi.addCommDriverListener( cdiListener );
    syncComm = new WFAPISynchComm( this.cdi );
    syncComm.addWFAPICommunicatorListener( syncCommListener );
    // Controllers and sequences created after this point all share this one multiplexer.
    pktMux = new PacketMultiplexer( syncComm );
    
    // Re-enters DORMANT now that the link exists, so the dormant state gets stateKill, stateInit
    // and stateRun with syncComm and pktMux in place.
    setCurrent( CtrlrState.DORMANT, "setCDI" );
  }  // end of public setCommDriverInterface( CommDriverInterface cdi )
  
  @Override
  public void clearCommDriverInterface()
  {
    logger.info( "{} clearCDI", deviceName );
    // Cleared before the transition, so isRunning already returns false while the states run
    // stateKill, stateInit and stateRun.
    running = false;
    // A rejected transition is only logged and teardown continues.
    try { setCurrent( CtrlrState.DORMANT, "clearCDI" );}
    catch ( DeviceCtrlrStateException dcse )
    { logger.error( deviceName, dcse ); }
    
    if ( pktCntMonitorTimer != null )
    {
      pktCntMonitorTimer.cancel();
      pktCntMonitor.cancel();
    }
    // With no driver attached, syncComm and pktMux are left as they are.
    if ( cdi == null )  return;
    
    cdi.removeCommDriverListener( cdiListener );
    // Once pktMux and syncComm are null, the controller getters throw and the packet-count getters
    // return zero.
    pktMux = null;
    if ( syncComm != null )
      syncComm.removeWFAPICommunicatorListener( syncCommListener );
    syncComm = null;
    cdi = null;
    
  }  // end of public clearCommDriverInterface()

  
  public CtrlrState getCtrlrState()
  { return ctrlrState; }
  
  
  public DeviceID getAppDeviceID()
  { return deviceID; }

  
  /**
   * Changes the address this side sends from. The searching state and each handed-out controller
   * receive the new source, then admin listeners get DeviceIDChanged. Sequences built later pick
   * it up, because they read deviceID when they are created.
   */
  public void setAppDeviceID( DeviceID deviceID )
  {
    this.deviceID = deviceID;
    searchingState.updateSourceID( deviceID );
    for ( ControllerInterface ci : controllerInterfaces )
      ci.setSource( this.deviceID );
    fireDeviceIDChanged();
  }  // end of public setAppDeviceID( DeviceID deviceID )


  //**************************************************************************
  // method:  setDeviceID()
  // purpose: changes the device's ID and waits for the command to finish
  //**************************************************************************
  public void setDeviceID( DeviceID id ) throws Exception
  {
    // Queues a change-ID sequence addressed to the device ID now in the model and blocks until it
    // is handed back. On COMPLETE, the model and every handed-out controller's destination switch
    // to id. Without a driver, pktMux is null and the call throws.
    new CfgDeviceID( id ).runAction();
  }  // end of public setDeviceID( DeviceID id )
  
  
  boolean isRunning()
  { return running; }
  
  
  public SCDeviceModel getDeviceModel()
  { return deviceModel; }

  public void configureDeviceMode( DeviceProfile dmd )
      throws DeviceCtrlrStateException
  {
      // The current state object decides what to do with the profile; a DeviceCtrlrStateException
      // it throws passes straight to the caller.
      acs.handleWriteDevice( dmd );
  }  // end of public configureDeviceMode( DeviceProfile dmd )
  
  
  public void readDevice()
      throws DeviceCtrlrStateException
  { acs.handleReadDevice(); }
  
  
  /**
   * Source is this side's ID and destination is the model's device ID, both read now. A new
   * controller is built on each call, even for the same sensorID, and is recorded so later ID
   * changes reach it.
   */
  public CalibrationController getCalibrationController( int sensorID )
    throws Exception
  {
    if ( pktMux == null )  throw new Exception( "No communications" );
    
    CalibrationController cc =
        new CalibrationController( sensorID, deviceID,
            deviceModel.getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
            pktMux );
    controllerInterfaces.add( cc );
    return cc;
  }  // end of public getCalibrationController( int sensorID )
  
  
  /**
   * Follows the same rules as getCalibrationController: one new, registered instance per call.
   */
  public DACController getDACController( int sensorID )
    throws Exception
  {
    if ( pktMux == null )  throw new Exception( "No communications" );
    
    DACController dc = new DACController( sensorID, deviceID,
        deviceModel.getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
        pktMux );
    controllerInterfaces.add( dc );
    return dc;
  }  // end of public getDACController( int sensorID )

  
  /**
   * Whole-device controllers such as this one take no sensor ID but follow the same addressing and
   * registration rules.
   */
  public SensorController getSensorController()
      throws Exception
  {
    if ( pktMux == null )  throw new Exception( "No communications" );

    SensorController sc = new SensorController( deviceID,
        deviceModel.getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
        pktMux );
    controllerInterfaces.add( sc );
    return sc;
  }  // end of public getSensorController() throw Exception


  public TestController getTestController()
      throws Exception
  {
    if ( pktMux == null )  throw new Exception( "No communications" );

    TestController tc = new TestController( deviceID,
        deviceModel.getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
        pktMux );
    controllerInterfaces.add( tc );
    return tc;
  }  // end of public getTestController() throw Exception


  public SetpointController getSetpointController()
      throws Exception
  {
    if ( pktMux == null )  throw new Exception( "No communications" );

    SetpointController sc = new SetpointController( deviceID,
        deviceModel.getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
        pktMux );
    controllerInterfaces.add( sc );
    return sc;
  }  // end of public getSetpointController() throw Exception

  
  public MemoryController getMemoryController()
      throws Exception
  {
    if ( pktMux == null )  throw new Exception( "No communications" );

    MemoryController mc  = new MemoryController( deviceID, 
        deviceModel.getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
        pktMux );
    controllerInterfaces.add( mc );
    return mc;
  }  // end of public getMemoryController() throw Exception
  
  
  /**
   * Find-or-create: repeated calls with one sensor ID return the same DeviceSensor, and an unseen
   * ID appends a new one after a linear scan.
   */
  public DeviceSensor getDeviceSensor( int sensorID )
  {
    for ( DeviceSensor ds : deviceSensors )
      if ( ds.getSensorID() == sensorID )
        return ds;
    DeviceSensor ds = new DeviceSensor( this, sensorID );
    deviceSensors.add( ds );
    return ds;
  }  // end of public getDeviceSensor( int sensorID )
  
  
  /**
   * These getters return zero while no link exists; otherwise they return what the monitor last
   * recorded, refreshed once a second.
   */
  public long getPktCountGoodDelta()
  { return ( syncComm == null ) ? ( 0L ) : ( pktCntMonitor.goodDelta ); }

  
  public long getPktCountGood()
  { return ( syncComm == null ) ? ( 0L ) : ( pktCntMonitor.goodPkts ); }

  
  public long getPktCountBadDelta()
  { return ( syncComm == null ) ? ( 0L ) : ( pktCntMonitor.badDelta ); }

  
  public long getPktCountBad()
  { return ( syncComm == null ) ? ( 0L ) : ( pktCntMonitor.badPkts ); }

  
  public long getPktCountRetryDelta()
  { return ( syncComm == null ) ? ( 0L ) : ( pktCntMonitor.retryDelta ); }

  
  public long getPktCountRetry()
  { return ( syncComm == null ) ? ( 0L ) : ( pktCntMonitor.retryPkts ); }

  
  /**
   * Polling flags live in the normal state object, which is reused, so they can be set in any
   * state and persist across transitions.
   */
  public void setPollVoltage( boolean pp )
  {
    normalState.setPollVoltage( pp );
  }  // end of public setPollVoltage( boolean pp )
  
  
  public void setPollTotal( boolean pp )
  {
    normalState.setPollTotal( pp );
  }  // end of public setPollTotal( boolean pp )


  public void setPollTemperature( boolean pp )
  {
    normalState.setPollTemperature( pp );
  }  // end of public setPollTemperature( boolean pp )
  
  
  public void setPollADCCountActive( boolean pp )
  {
    normalState.setPollADCCountActive( pp );
  }  // end of public setPollADCCountActive( boolean pp )
  
  
  public boolean isPollVoltage()
  { return normalState.isPollVoltage(); }
  
  
  public boolean isPollTotal()
  { return normalState.isPollTotal(); }
  
  
  public boolean isPollTemperature()
  { return normalState.isPollTemperature(); }
  
  
  public boolean isPollADCCountActive()
  { return normalState.isPollADCCountActive(); }
  
  
  public void addSCDeviceModelListener( SCDeviceModelListener listener )
  { deviceModel.addSCDeviceModelListener( listener ); }
  
  
  public void removeSCDeviceModelListener( SCDeviceModelListener listener )
  { deviceModel.removeSCDeviceModelListener( listener ); }
  
  
  /**
   * Null is ignored here and in the other add and remove methods.
   */
  public void addCHICtrlrAdminListener( DeviceCtrlrAdminListener listener )
  { if ( listener == null )  return; else adminListeners.add( listener ); }


  public void removeCHICtrlrAdminListener( DeviceCtrlrAdminListener listener )
  { if ( listener == null )  return; else adminListeners.remove( listener ); }


  public void addDeviceCtrlrPacketCountListener( DeviceCtrlrPacketCountListener listener )
  { if ( listener == null )  return; else pktCountListeners.add( listener ); }


  public void removeDeviceCtrlrPacketCountListener( DeviceCtrlrPacketCountListener listener )
  { if ( listener == null )  return; else pktCountListeners.remove( listener ); }


  /**
   * Iterates over an array copy, so a listener may add or remove listeners during its callback
   * without disturbing the loop. It runs while setCurrent holds stateLock.
   */
  private void fireControllerStateChange( CtrlrState oldState, CtrlrState newState )
  {
    DeviceCtrlrAdminListener[] listeners = adminListeners.toArray( new DeviceCtrlrAdminListener[ 0 ] );
    for ( DeviceCtrlrAdminListener listener : listeners )
      listener.DeviceControllerStateChanged( this, oldState, newState );
  }  // end of private fireControllerStateChange( CtrlrState oldState, CtrlrState newState )


  /**
   * Called from PktCountMonitor on the Timer thread, not the thread that attached the driver.
   */
  private void firePacketCountUpdate( long goodDelta, long goodPkts,
                                      long retryDelta, long retryPkts,
                                      long badDelta, long badPkts )
  {
    DeviceCtrlrPacketCountListener[] listeners = pktCountListeners.toArray( new DeviceCtrlrPacketCountListener[ 0 ] );
    for ( DeviceCtrlrPacketCountListener l : listeners )
      l.PacketCountUpdate( this, goodDelta, goodPkts, retryDelta, retryPkts, badDelta, badPkts );
  }  // end of private firePacketCountUpdate( long goodDelta, long goodPkts, ...


  private void fireDeviceIDChanged()
  {
    DeviceCtrlrAdminListener[] listeners = adminListeners.toArray( new DeviceCtrlrAdminListener[ 0 ] );
    for ( DeviceCtrlrAdminListener l : listeners )
      l.DeviceIDChanged( this, deviceID );
  }  // end of private fireDeviceIDChanged()


  //**************************************************************************
  // method:  UpdateTotalStats()
  // purpose: queues a read of the total and statistics for the given sensor
  //**************************************************************************
  public void UpdateTotalStats( int sensorID )
  {
    // Without a driver, pktMux is null; that exception, like any queueing failure, is only logged.
    try { pktMux.queueSequence( new AutoTotalReader( sensorID ) ); }
    catch ( Exception e )
    { logger.warn( deviceName, e ); }
  }  // end of public UpdateTotalStats( int sensorID )
  
  
  //**************************************************************************
  // private inner class CDIListener
  //**************************************************************************
  private class CDIListener
    implements CommDriverListener
  {

		@Override
		public void commDriverStateChange(
				CommDriverInterface cdi,
				CommDriverState oldState,
				CommDriverState newState) {
			// Every driver state change goes to whichever state object is current at that moment.
			acs.handleCDIStateChange( newState );
		}

    /**
     * Raw received bytes are not used by this listener.
     */
    @Override
    public void commReceiveData(CommDriverInterface cdi, UByteString data) {}
  }  // end of private inner class CDIListener

  
  //**************************************************************************
  // inner class SyncCommListener
  //**************************************************************************
  class SyncCommListener
    implements WFAPISynchCommListener
  {

    /**
     * Unexpected and retried packets are only logged and leave the controller state alone.
     */
    @Override
    public void UnexpectedPacket( WFAPISynchComm wfc, WaiFaiAPIPacket pkt )
    { logger.info( deviceName + " UnexpectedPacket: {}", pkt ); }


    @Override
    public void RetryPacket( WFAPISynchComm wfc, WaiFaiAPIPacket pkt )
    { logger.info( deviceName + " RetryPacket: {}", pkt ); }


    @Override
    public void CommFail( WFAPISynchComm synchComm )
    {
      logger.warn( deviceName + " CommFail - State: {}", ctrlrState );
            // The current state object handles the link failure.
            acs.handleCommFail();
    }
  }  // end of inner class SyncCommListener
  
  
  //**************************************************************************
  // private inner class AutoTotalReader
  //**************************************************************************
  private class AutoTotalReader
  implements Sequencer
  {
    private CSReadTotalAndStatsData csReadTtlStats;

    
    public AutoTotalReader( int sensorID )
    {
      // Addresses are captured when the reader is built, so a later ID change does not alter a
      // read already queued.
      csReadTtlStats = new CSReadTotalAndStatsData
          ( deviceID, deviceModel.getSCConfigurationModel().getSCMdlDevice().getDeviceID(), sensorID );
      
    }  // end of public AutoTotalReader( int sensorID )
    
    
    @Override
    public AbstractCommandSequence getAbstractCommandSequence()
    { return csReadTtlStats; }

    
    @Override
    public void handleAbstractCommandSequence( AbstractCommandSequence cs )
    {
      // Writes the sensor's total first, then the statistics, into the data model.
      deviceModel.getScDataModel().update( csReadTtlStats.getSensorID(), csReadTtlStats.getTotal() );
      deviceModel.getScDataModel().update( csReadTtlStats.getStatistics() );
    }  // end of public handleAbstractCommandSequence( AbstractCommandSequence cs )

  }  // end of private class AutoTotalReader


  //**************************************************************************
  // private inner class PktCountMonitor
  //**************************************************************************
  private class PktCountMonitor
    extends TimerTask
  {
    /**
     * Last recorded cumulative counts, each paired with its change from the previous recorded
     * value; read by the getters from other threads.
     */
    private long goodDelta;
    private long goodPkts;
    private long retryDelta;
    private long retryPkts;
    private long badDelta;
    private long badPkts;
    
    
    public PktCountMonitor() {  /* empty! */ }


    @Override
    public void run()
    {
      // If no count has changed since the last run, the deltas keep their previous values instead
      // of resetting to zero, and no update is fired.
      if ( syncComm == null )  return;
      // if new packet data...
      if ( ( goodPkts != syncComm.getGoodPackets() ) ||
          ( retryPkts != syncComm.getRetryPackets() ) ||
          ( badPkts != syncComm.getBadPackets() ) )
      {
          // For example, if goodPkts was 100 and the link now reports 130, with retries and bad
          // packets unchanged, then goodDelta is 30, goodPkts is 130, the other two deltas are 0,
          // and listeners are told.
          goodDelta = syncComm.getGoodPackets() - goodPkts;
          goodPkts = syncComm.getGoodPackets();
          retryDelta = syncComm.getRetryPackets() - retryPkts;
          retryPkts = syncComm.getRetryPackets();
          badDelta = syncComm.getBadPackets() - badPkts;
          badPkts = syncComm.getBadPackets();
        firePacketCountUpdate( goodDelta, goodPkts, retryDelta, retryPkts, badDelta, badPkts );
      }  // end of if new data
    }  // end of public void run()
    
  }  // end of private class PktCountMonitor extends TimerTask
  
  
  //**************************************************************************
  // private inner class CfgDeviceID
  //**************************************************************************
  private class CfgDeviceID
    extends CSCmdChangeDeviceID
    implements Sequencer
  {
    /**
     * lock and done let runAction block until pktMux hands the sequence back to
     * handleAbstractCommandSequence.
     */
    private final Object lock;
    private DeviceID newDeviceID;
    private boolean done;
    
    
    public CfgDeviceID( DeviceID id )
    {
      // Sent from this side's ID to the device ID currently in the model, carrying id as the new
      // address.
      super( deviceID, 
        deviceModel.getSCConfigurationModel().getSCMdlDevice().getDeviceID(), 
        id );
      lock = new Object();
      newDeviceID = id;
    }  // end of public CfgDeviceID( DeviceID id )
    
    
    public void runAction() throws Exception
    {
      // Queues the sequence before waiting. Looping on done covers a reply that arrives before the
      // caller reaches wait, and an interrupt ends the wait without an exception.
      pktMux.queueSequence( this );
      synchronized( lock )
      { try { while ( !done ) lock.wait();} catch ( InterruptedException e ) { /*don't care*/ } }
    }  // end of public runAction() throws Exception
    
    /**
     * This object is both the sequence and its Sequencer.
     */
    @Override
    public AbstractCommandSequence getAbstractCommandSequence()
    { return this; }

    
    @Override
    public void handleAbstractCommandSequence( AbstractCommandSequence cs )
    {
      // On COMPLETE, a copy of the model's device record is made with the new ID and every
      // handed-out controller is retargeted; any other status is only logged.
      if ( cs.getACSStatus() == ACSStatus.COMPLETE )
      {
        try
        {
          SCMdlDevice sdmd = deviceModel.getSCConfigurationModel().getSCMdlDevice();
          SCMdlDevice device = new SCMdlDevice( newDeviceID, 
                                                sdmd.getUserModelCode(),
                                                sdmd.getUserModelName(),
                                                sdmd.getSerialNmbr(),
                                                sdmd.getSerialNmbrProd() );
          deviceModel.getSCConfigurationModel().setSCMdlDevice( device );
          for ( ControllerInterface ci : controllerInterfaces )
            ci.setDestination( newDeviceID );
        }
        catch ( Exception e ) { logger.error( deviceName, e ); }
      }  // end of if command completed successfully
      else
      {
        logger.error( deviceName + " CfgDeviceID:{}", cs.getACSStatus() );
      }
      
      // Reached on every outcome, including a caught exception, so runAction returns once the
      // sequence has been handed back.
      synchronized( lock )
      { done = true; lock.notifyAll(); }
    }  // end of public handleAbstractCommandSequence( AbstractCommandSequence cs )
    
  }  // end of private class CfgDeviceID extends CSCmdChangeDeviceID


  //**************************************************************************
  // private isReachable()
  // Returns true if the target state is immediately reachable from this state.
  //**************************************************************************
  private boolean isReachable( CtrlrState targetState )
  { return stateMap.get( ctrlrState ).contains( targetState ); }
  
  
  //**************************************************************************
  // method:  setCurrent()
  // purpose: switches to the requested state if it is reachable
  //**************************************************************************
  void setCurrent( CtrlrState requestedState, String reason )
      throws DeviceCtrlrStateException
  {
    // Under the lock the steps run in this order: reject an unreachable target before changing
    // anything, kill the old state, swap ctrlrState and acs, init the new state, then notify admin
    // listeners.
    synchronized ( stateLock )
    {
      logger.info( "{} at state: {}; requesting state: {}; because: {}", deviceName, ctrlrState, requestedState, reason );
      // For example, a request for NORMAL while in SEARCHING throws here and leaves the state
      // unchanged.
      if ( !isReachable( requestedState ) )
          throw new DeviceCtrlrStateException();
      
      logger.info( "stateKill" );
      // stateKill runs even when the target equals the current state, as in DORMANT to DORMANT.
      acs.stateKill();
      CtrlrState previousState = ctrlrState;
      ctrlrState = requestedState;
  
      // Every enum constant has a case, so acs matches ctrlrState after the switch.
      switch( ctrlrState )
      {
        case DORMANT:
          acs = dormantState;
          break;

        case SEARCHING:
          acs = searchingState;
          break;

        case DISCOVERY:
          acs = discoveryState;
          break;

        case NORMAL:
          acs = normalState;
          break;
          
        case CONFIGURING:
          acs = configuringState;
          break;
      }  // end of switch( ctrlrState )
      
      acs.stateInit();
  
      fireControllerStateChange( previousState, ctrlrState );
    }  // end of synchronized
    
    // stateRun executes outside stateLock, so another thread can begin a transition while it runs.
    acs.stateRun();
    
  }  // end of void setCurrent( CtrlrState requestedState, String reason )  throws DeviceCtrlrStateException

}  // end of public class DeviceController
