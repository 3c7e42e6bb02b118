package com.telmeria.scale.model.scalecore.device;

import com.telmeria.scale.model.scalecore.data.DeviceID;

import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;

/**
 * Records every state change, with the newest event at index 0, and tells its Observable observers
 * after each one. The list grows without limit and is not synchronized.
 */
public class DeviceCtrlrStateLogger
  extends Observable
  implements DeviceCtrlrAdminListener
{
  private ArrayList<DCStateLogBean> events;


  public DeviceCtrlrStateLogger()
  {
    events = new ArrayList<DCStateLogBean>();
  }  // end of public DeviceCtrlrStateLogger()


  public int getSize()
  {
    return events.size();
  }  // end of public getSize()


  public DCStateLogBean getDCStateLogBean( int index )
  {
    return events.get( index );
  }  // end of public DCStateLogBean getDCStateLogBean( int index )


  public void DeviceControllerStateChanged( DeviceController ctrlr,
                                           DeviceController.CtrlrState oldState,
                                           DeviceController.CtrlrState newState )
  {
    // Inserting at the front keeps the newest event first. Only the new state is kept, and the
    // time recorded is when this method runs.
    events.add( 0, new DCStateLogBean( newState ) );
    setChanged();
    notifyObservers();
  }  // end of public DeviceControllerStateChanged( DeviceController ctrlr,...


  public void DeviceIDChanged( DeviceController ctrlr, DeviceID deviceId )
  { /* nothing to do! */ }


  public final class DCStateLogBean
    implements Comparable<DCStateLogBean>
  {
    private final Date date;
    private final DeviceController.CtrlrState newstate;


    public DCStateLogBean( DeviceController.CtrlrState newstate )
    {
      date = new Date();
      this.newstate = newstate;
    }  // end of public DCStateLogBean()

    public Date getDate()
    {
      return date;
    }  // end of public getDate()

    public DeviceController.CtrlrState getEvent()
    {
      return newstate;
    }  // end of public getEvent()


    /**
     * Ordering is by timestamp, oldest first, which is the reverse of how the events list is
     * stored.
     */
    public int compareTo( DCStateLogBean dcStateLogBean )
    {
      return date.compareTo( dcStateLogBean.date );
    }  // end of public compareTo( DCStateLogBean dcStateLogBean )


    public String toString()
    {
      return "DCStateLogBean{" +
             "date=" + date +
             "newstate=" + newstate +
             '}';
    }  // end of public toString()

  }  // end of public final class DCStateLogBean implements Comparable<DCStateLogBean>

}  // end of public class DeviceCtrlrStateLogger extends Observable implements DeviceCtrlrAdminListener
