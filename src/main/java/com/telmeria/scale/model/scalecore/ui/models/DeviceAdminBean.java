package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.AbstractPropertyChangeBean;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModel;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModelListener;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.device.DeviceCtrlrAdminListener;
import com.telmeria.scale.model.scalecore.device.DeviceCtrlrPacketCountListener;

import java.io.Serializable;

import javax.swing.SwingUtilities;

/**
 * <p>Implements a Java Bean reflection on the DeviceController handling of administrative information 
 * from an attached DeviceController instances. This bean supplies get methods of state 
 * and various packet count properties related to the activity and connectivity of the DeviceController instances 
 * attached models. This bean only reflects limited information of these attached models and does not allow 
 * administration or control over the attached models (DeviceController instances). This bean simply 
 * attaches as a listener to multiple running DeviceController instances and reflects administrative 
 * properties.</p>
 * <p>This class implements a DeviceCtrlrPacketCountListener and DeviceCtrlrAdminListener to receive events 
 * from the attached DeviceController instances to reflect the administrative properties.</p>
 * @see com.telmeria.scale.model.scalecore.data.model.SCDeviceModel
 * @see com.telmeria.scale.model.scalecore.device.DeviceController
 */
public class DeviceAdminBean extends AbstractPropertyChangeBean implements
        DeviceCtrlrPacketCountListener,
        DeviceCtrlrAdminListener, SCDeviceModelListener, Serializable 
{
  /** BoundProperty naming for DeviceController model state */
  public static final String PROP_MODELSTATE = "modelState";
  /** BoundProperty naming for DeviceController controller state */
  public static final String PROP_CONTROLLERSTATE = "controllerState";
  /** BoundProperty name for the number of good packets */
  public static final String PROP_GOOD = "good";

  public static final String PROP_GOODDelta = "goodDelta";

  public static final String PROP_BAD = "bad";
  public static final String PROP_BADDelta = "badDelta";
  public static final String PROP_RETRY = "retry";
  public static final String PROP_RETRYDelta = "retryDelta";
  public static final String PROP_APPDEVICEID = "appDeviceID";
  /**
   * The string fields start with default state names, so the getters return text before any
   * controller reports in.
   */
  private String modelState = SCDeviceModel.ModelState.DEFAULT.toString();
  private String controllerState = DeviceController.CtrlrState.DORMANT.toString();
  /**
   * Counts are kept as longs, but the getters and property events expose them only as decimal
   * strings.
   */
  private long goodDelta, good,
          retryDelta, retry,
          badDelta, bad;
  /**
   * Internal property storage for the attached device appID identification name.
   */
  private String appDeviceID = DeviceController.DEFAULT_DEVICEID.toString();

  /**
   * Pulls every value straight from the controller and fires one event per property, in a fixed
   * order: state, then good, retry and bad, each delta before its total.
   */
  public void update(DeviceController controller) {
    String oldvalue;
    oldvalue = controllerState;
    // Fields are written on the caller's thread, but listeners get the change later on the event
    // dispatch thread.
    controllerState = controller.getCtrlrState().toString();
    // The new value is read through the getter right away, so the queued event holds this call's
    // value even if another update lands first.
    SwingUtilities.invokeLater(new EDTUpdate(PROP_CONTROLLERSTATE,
            oldvalue,
            getControllerState()));
            
    // Old values are turned into strings before the field is overwritten, to match the String form
    // that the getters report.
    oldvalue = Long.toString(goodDelta);
    goodDelta = controller.getPktCountGoodDelta();
    SwingUtilities.invokeLater(new EDTUpdate(PROP_GOODDelta,
            oldvalue,
            getGoodDelta()));
            
    oldvalue = Long.toString(good);
    good = controller.getPktCountGood();
    SwingUtilities.invokeLater(new EDTUpdate(PROP_GOOD, 
            oldvalue, 
            getGood()));
            
    oldvalue = Long.toString(retryDelta);
    retryDelta = controller.getPktCountRetryDelta();
    SwingUtilities.invokeLater(new EDTUpdate(PROP_RETRYDelta,
            oldvalue,
            getRetryDelta()));
            
    oldvalue = Long.toString(retry);
    retry = controller.getPktCountRetry();
    SwingUtilities.invokeLater(new EDTUpdate(PROP_RETRY,
            oldvalue,
            getRetry()));
            
    oldvalue = Long.toString(badDelta);
    badDelta = controller.getPktCountBadDelta();
    SwingUtilities.invokeLater(new EDTUpdate(PROP_BADDelta,
            oldvalue,
            getBadDelta()));
            
    oldvalue = Long.toString(bad);
    bad = controller.getPktCountBad();
    SwingUtilities.invokeLater(new EDTUpdate(PROP_BAD,
            oldvalue,
            getBad()));
            
  }

  /**
   * Called when the DeviceController model state changes
   * @param model SCDeviceModel signaling the state change.
   * @param oldState the original Model state before the state change
   * @param newState the new Model state after the state change
   */
  public void ModelStateChanged(SCDeviceModel model, SCDeviceModel.ModelState oldState, SCDeviceModel.ModelState newState) {
    // The value from the listener argument is used, and the oldState argument is ignored; the old
    // value comes from this bean's own last stored value.
    String oldvalue = modelState;
    modelState = newState.toString();
    SwingUtilities.invokeLater(new EDTUpdate(PROP_MODELSTATE, 
            oldvalue, 
            getModelState()));
  }

  /**
   * Called when the DeviceController global state changes
   * @param controller DeviceController signaling the state change.
   * @param oldState the original Model state before the state change
   * @param newState the new Model state after the state change
   */
  public void DeviceControllerStateChanged(DeviceController controller, DeviceController.CtrlrState oldState, DeviceController.CtrlrState newState) {
    // Shares PROP_CONTROLLERSTATE with update, so listeners cannot tell a pushed state change from
    // a polled one.
    String oldvalue = controllerState;
    controllerState = newState.toString();
    SwingUtilities.invokeLater(new EDTUpdate(PROP_CONTROLLERSTATE,
            oldvalue,
            getControllerState()));
  }

  /**
   * Called when the DeviceController packet response stats are changed
   * @param controller DeviceController invoking the packet stat change event.
   * @param goodDelta delta count from the last packet count good.
   * @param good the packet count of packet response successes
   * @param retryDelta delta count from the last packet retries
   * @param retry the packet count of packets requeued
   * @param badDelta delta count from the last packet count bad.
   * @param bad the packet count of the failed packet responses
   */
  public void PacketCountUpdate(DeviceController controller, long goodDelta, long good, long retryDelta, long retry, long badDelta, long bad) {
    // Same order and event form as update, but the values come from the arguments instead of the
    // controller.
    long oldvalue = this.goodDelta;
    this.goodDelta = goodDelta;
    SwingUtilities.invokeLater(new EDTUpdate(PROP_GOODDelta,
            Long.toString(oldvalue),
            getGoodDelta()));
    oldvalue = this.good;
    this.good = good;
    SwingUtilities.invokeLater(new EDTUpdate(PROP_GOOD,
            Long.toString(oldvalue),
            getGood()));
    oldvalue = this.retryDelta;
    this.retryDelta = retryDelta;
    SwingUtilities.invokeLater(new EDTUpdate(PROP_RETRYDelta,
            Long.toString(oldvalue),
            getRetryDelta()));
    oldvalue = this.retry;
    this.retry = retry;
    SwingUtilities.invokeLater(new EDTUpdate(PROP_RETRY,
            Long.toString(oldvalue),
            getRetry()));
    oldvalue = this.badDelta;
    this.badDelta = badDelta;
    SwingUtilities.invokeLater(new EDTUpdate(PROP_BADDelta,
            Long.toString(oldvalue),
            getBadDelta()));
    oldvalue = this.bad;
    this.bad = bad;
    SwingUtilities.invokeLater(new EDTUpdate(PROP_BAD,
            Long.toString(oldvalue),
            getBad()));
  }

  /**
   * Called when the DeviceController DeviceID is changed. 
   * @param controller DeviceController invoking the DeviceID change event.
   * @param id DeviceID object reference defining the application Device Name.
   */
  public void DeviceIDChanged(DeviceController controller, DeviceID id) {
    String oldvalue = appDeviceID;
    // A null id throws before anything is stored or fired.
    appDeviceID = id.toString();
    SwingUtilities.invokeLater(new EDTUpdate(PROP_APPDEVICEID,
            oldvalue,
            getAppDeviceID()));
  }

  /** READ ONLY
   * Retrieves the current application DeviceID name used to describe the DeviceController's 
   * device physically connected to the application.
   * @return String value of any DeviceController application DeviceID property value.
   */
  public String getAppDeviceID() {
    return appDeviceID;
  }

  /** READ ONLY
   * Retrieves the String representing the applied scale controllers state.
   * @return String value of the last state change of the scale controller.
   */
  public String getControllerState() {
    return controllerState;
  }

  /** READ ONLY
   * Retrieves the String representing the applied scale models state change
   * @return String value of the last state change of the scale model.
   */
  public String getModelState() {
    return modelState;
  }

  /**
   * Retrieves the current BAD packet count.
   * @return String representing a long description of the bad packet count valuation.
   */
  public String getBad() {
    return Long.toString(bad);
  }

  /**
   * Retrieves the current delta of bad count values delta from last to current BadCount of the controllers.
   * @return String representing a long description of the bad packet count valuation.
   */
  public String getBadDelta() {
    return Long.toString(badDelta);
  }

  /**
   * Retrieves the current good packet count
   * @return String representing a long description of the good packet valuation.
   */
  public String getGood() {
    return Long.toString(good);
  }

  /**
   * Retrieves the current delta of good count values delta from last to current GoodCount of the controllers.
   * @return String representing a long description of the good packet count valuation.
   */
  public String getGoodDelta() {
    return Long.toString(goodDelta);
  }

  /**
   * Retrieves the current retry packet count
   * @return String representing a long description of the retried packet valuation.
   */
  public String getRetry() {
    return Long.toString(retry);
  }

  /**
   * Retrieves the current delta of retried count values delta from last to current RetryCount of the controllers.
   * @return String representing a long description of the retried packet count valuation.
   */
  public String getRetryDelta() {
    return Long.toString(retryDelta);
  }
}
