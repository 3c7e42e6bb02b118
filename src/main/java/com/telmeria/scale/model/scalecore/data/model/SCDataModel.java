/*
 * Holds a scale's live readings as three sorted lists of per-sensor models: load-cell/math,
 * temperature and voltage. Each is keyed by sensor ID and found by a linear search using the inner
 * indexer classes. Package callers add, remove or disable entries. Incoming device frames are
 * routed by sensor ID to the matching child model, and each frame's three setpoint trip flags and
 * system error code are stored here. One inner listener is attached to every child model and
 * re-broadcasts its updates to the registered SCDataModelListener set, alongside list, setpoint
 * and error-code changes.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.SysUsrErrCodeEnum;
import com.telmeria.util.ListIndexer;
import com.telmeria.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCDataModel {

    private static final Logger logger = LoggerFactory.getLogger(SCDataModel.class.getName());

    /**
     * Registered listeners; being a set, adding the same listener twice stores it once, and the
     * order of notification is unspecified.
     */
    private final HashSet<SCDataModelListener> modelListeners = new HashSet<>();
    /**
     * Single forwarder attached to each child model when it is added and detached when it is
     * removed, so child updates reach modelListeners.
     */
    private final SnsDataListener snsDataListener;

    /**
     * Last reported trip state of setpoints 0, 1 and 2, shared by all sensors and all three frame
     * kinds; whichever frame arrives last sets it.
     */
    private boolean sp0;
    private boolean sp1;
    private boolean sp2;
    /**
     * Starts as no-error, so a first frame reporting no error raises no SystemErrorCode event.
     */
    private SysUsrErrCodeEnum sysErrorCode = SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_NO_ERROR;

    /**
     * Re-sorted after each insertion, so the positions used by the ...At getters shift whenever a
     * sensor is added or removed; positions are not sensor IDs.
     */
    private final ArrayList<SCSensorDataModel> dataList = new ArrayList<>();
    private final ArrayList<SCTemperatureDataModel> temperatureList = new ArrayList<>();
    private final ArrayList<SCVoltageDataModel> voltageList = new ArrayList<>();

    public SCDataModel() {
        snsDataListener = new SnsDataListener();
    }

    public SysUsrErrCodeEnum getSysErrorCode() {
        return sysErrorCode;
    }

    public int getSensorDataListSize() {
        return dataList.size();
    }

    public int getTemperatureDataListSize() {
        return temperatureList.size();
    }

    public int getVoltageDataListSize() {
        return voltageList.size();
    }

    public SCSensorDataModel getSensorDataAt(int index) throws IndexOutOfBoundsException {
        return dataList.get(index);
    }

    public SCTemperatureDataModel getTemperatureDataAt(int index) throws IndexOutOfBoundsException {
        return temperatureList.get(index);
    }

    public SCVoltageDataModel getVoltageDataAt(int index) throws IndexOutOfBoundsException {
        return voltageList.get(index);
    }

    /**
     * Looks up by sensor ID; an ID that is not present yields a negative index, which
     * ArrayList.get rejects with IndexOutOfBoundsException, caught and logged by the update
     * methods below.
     */
    public SCSensorDataModel getSensorData(int sensorID) throws IndexOutOfBoundsException {
        return dataList.get(indexOfLCMath(sensorID));
    }

    public SCTemperatureDataModel getTemperatureData(int sensorID) throws IndexOutOfBoundsException {
        return temperatureList.get(indexOfTemperature(sensorID));
    }

    public SCVoltageDataModel getVoltageData(int sensorID) throws IndexOutOfBoundsException {
        return voltageList.get(indexOfVoltage(sensorID));
    }

    /**
     * Linear search from position 0 matching on getSensorID; add and remove treat a negative
     * result as not found.
     */
    public int indexOfLCMath(int sensorID) {
        return ListUtil.indexOf(dataList, new SensorIndexor(sensorID), 0);
    }

    public int indexOfTemperature(int sensorID) {
        return ListUtil.indexOf(temperatureList, new TemperatureIndexor(sensorID), 0);
    }

    public int indexOfVoltage(int sensorID) {
        return ListUtil.indexOf(voltageList, new VoltageIndexor(sensorID), 0);
    }

    /**
     * Marks every child disabled but keeps it in its list and fires no list-change event, so sizes
     * and positions stay unchanged.
     */
    void disableAll() {
        for (SCSensorDataModel sd : dataList) {
            sd.setDisabled();
        }
        for (SCTemperatureDataModel td : temperatureList) {
            td.setDisabled();
        }
        for (SCVoltageDataModel vd : voltageList) {
            vd.setDisabled();
        }
    }

    /**
     * Adds the sensor first if it is missing, firing a list change, so disabling an ID never
     * listed still creates a disabled entry and the lookup below cannot miss.
     */
    void disableSensor(int sensorID) {
        addSensor(sensorID);
        SCSensorDataModel model = getSensorData(sensorID);
        model.setDisabled();
    }

    void disableTemperature(int sensorID) {
        addTemperature(sensorID);
        SCTemperatureDataModel model = getTemperatureData(sensorID);
        model.setDisabled();
    }

    void disableVoltage(int sensorID) {
        addVoltage(sensorID);
        SCVoltageDataModel model = getVoltageData(sensorID);
        model.setDisabled();
    }

    /**
     * Unknown IDs are ignored; the removed model is detached from snsDataListener so it stops
     * forwarding, then listeners learn the list changed.
     */
    synchronized void removeSensor(int sensorID) {
        int idx = indexOfLCMath(sensorID);
        if (idx < 0) {
            return;
        }
        dataList.remove(idx).removeSCSensorDataModelListener(snsDataListener);
        fireSensorDataListChanged();
    }

    synchronized void removeTemperature(int sensorID) {
        int idx = indexOfTemperature(sensorID);
        if (idx < 0) {
            return;
        }
        temperatureList.remove(idx).removeSCTemperatureDataModelListener(snsDataListener);
        fireTemperatureDataListChanged();
    }

    synchronized void removeVoltage(int sensorID) {
        int idx = indexOfVoltage(sensorID);
        if (idx < 0) {
            return;
        }
        voltageList.remove(idx).removeSCVoltageDataModelListener(snsDataListener);
        fireVoltageDataListChanged();
    }

    /**
     * An ID already present returns without any event. A new model is appended, wired to
     * snsDataListener, and the list re-sorted into its natural order before listeners are
     * notified, so they see the final positions.
     */
    synchronized void addSensor(int sensorID) {
        int idx = indexOfLCMath(sensorID);
        if (idx >= 0) {
            return;
        }
        SCSensorDataModel model = new SCSensorDataModel(sensorID);
        dataList.add(model);
        model.addSCSensorDataModelListener(snsDataListener);
        Collections.sort(dataList);
        fireSensorDataListChanged();
    }

    synchronized void addTemperature(int sensorID) {
        int idx = indexOfTemperature(sensorID);
        if (idx >= 0) {
            return;
        }
        SCTemperatureDataModel model = new SCTemperatureDataModel(sensorID);
        temperatureList.add(model);
        model.addSCTemperatureDataModelListener(snsDataListener);
        Collections.sort(temperatureList);
        fireTemperatureDataListChanged();
    }

    synchronized void addVoltage(int sensorID) {
        int idx = indexOfVoltage(sensorID);
        if (idx >= 0) {
            return;
        }
        SCVoltageDataModel model = new SCVoltageDataModel(sensorID);
        voltageList.add(model);
        model.addSCVoltageDataModelListener(snsDataListener);
        Collections.sort(voltageList);
        fireVoltageDataListChanged();
    }

    /**
     * Not synchronized, unlike the frame updates below; an unknown sensor ID is logged and the
     * value dropped.
     */
    public void updateSCMdlADCValue(SCMdlADCValue adcValue) {
        try {
            SCSensorDataModel model = getSensorData(adcValue.getSensorID());
            model.update(adcValue);
        } catch (IndexOutOfBoundsException e) {
            logger.warn(null, e);
        }
    }

    /**
     * Forwards the frame to the matching sensor model, then records setpoint and error state from
     * it even if the sensor was not found. Each setpoint fires only on change: with sp1 false, a
     * frame whose SP1 trip is true fires SetpointStateChange(1, true), and an identical next frame
     * fires nothing.
     */
    public synchronized void updateSCMdlSensorData(SCMdlSensorData mdlSensorData) {
        try {
            SCSensorDataModel model = getSensorData(mdlSensorData.getSensorID());
            model.update(mdlSensorData);
        } catch (IndexOutOfBoundsException e) {
            logger.warn(mdlSensorData.toString(), e);
        }
        boolean osp0 = sp0;
        sp0 = mdlSensorData.getAnc4().isSP0Trip();
        if (osp0 != sp0) {
            fireSetpointStateChange(0, sp0);
        }
        boolean osp1 = sp1;
        sp1 = mdlSensorData.getAnc4().isSP1Trip();
        if (osp1 != sp1) {
            fireSetpointStateChange(1, sp1);
        }
        boolean osp2 = sp2;
        sp2 = mdlSensorData.getAnc4().isSP2Trip();
        if (osp2 != sp2) {
            fireSetpointStateChange(2, sp2);
        }
        fireSystemErrorCode(mdlSensorData.getSysErrorCode());
    }

    /**
     * Same flow as updateSCMdlSensorData but routed to the temperature list; it writes the same
     * shared setpoint and error-code fields, so it overwrites whatever a load-cell frame set.
     */
    public synchronized void updateSCMdlTemperatureData(SCMdlSensorData mdlSensorData) {
        try {
            SCTemperatureDataModel model = getTemperatureData(mdlSensorData.getSensorID());
            model.update(mdlSensorData);
        } catch (IndexOutOfBoundsException e) {
            logger.warn(null, e);
        }
        boolean osp0 = sp0;
        sp0 = mdlSensorData.getAnc4().isSP0Trip();
        if (osp0 != sp0) {
            fireSetpointStateChange(0, sp0);
        }
        boolean osp1 = sp1;
        sp1 = mdlSensorData.getAnc4().isSP1Trip();
        if (osp1 != sp1) {
            fireSetpointStateChange(1, sp1);
        }
        boolean osp2 = sp2;
        sp2 = mdlSensorData.getAnc4().isSP2Trip();
        if (osp2 != sp2) {
            fireSetpointStateChange(2, sp2);
        }
        fireSystemErrorCode(mdlSensorData.getSysErrorCode());
    }

    /**
     * Voltage counterpart of the frame update, sharing the same setpoint and error-code state.
     */
    public synchronized void updateSCMdlVoltageData(SCMdlSensorData mdlSensorData) {
        try {
            SCVoltageDataModel model = getVoltageData(mdlSensorData.getSensorID());
            model.update(mdlSensorData);
        } catch (IndexOutOfBoundsException e) {
            logger.warn(null, e);
        }
        boolean osp0 = sp0;
        sp0 = mdlSensorData.getAnc4().isSP0Trip();
        if (osp0 != sp0) {
            fireSetpointStateChange(0, sp0);
        }
        boolean osp1 = sp1;
        sp1 = mdlSensorData.getAnc4().isSP1Trip();
        if (osp1 != sp1) {
            fireSetpointStateChange(1, sp1);
        }
        boolean osp2 = sp2;
        sp2 = mdlSensorData.getAnc4().isSP2Trip();
        if (osp2 != sp2) {
            fireSetpointStateChange(2, sp2);
        }
        fireSystemErrorCode(mdlSensorData.getSysErrorCode());
    }

    /**
     * Sets a display value on the load-cell/math model for this ID; unknown IDs are logged and
     * ignored.
     */
    public void update(int sensorID, double displayValue) {
        try {
            SCSensorDataModel model = getSensorData(sensorID);
            model.update(displayValue);
        } catch (IndexOutOfBoundsException e) {
            logger.warn(null, e);
        }
    }

    /**
     * Routes statistics by their own sensor ID, to the load-cell/math list only.
     */
    public void update(SCMdlStatistics stats) {
        try {
            SCSensorDataModel model = getSensorData(stats.getSensorID());
            model.update(stats);

        } catch (IndexOutOfBoundsException e) {
            logger.warn(null, e);
        }
    }

    /**
     * Valid numbers are 0, 1 and 2; any other, such as 3, throws IndexOutOfBoundsException.
     */
    public boolean isSetpointState(int spX) {
        switch (spX) {
            case 0:
                return sp0;
            case 1:
                return sp1;
            case 2:
                return sp2;
        }
        throw new IndexOutOfBoundsException("Setpoint number out of range: " + spX);
    }

    public void addSCDataModelListener(SCDataModelListener l) {
        if (l == null) {
            return;
        }
        modelListeners.add(l);
    }

    public void removeSCDataModelListener(SCDataModelListener l) {
        if (l == null) {
            return;
        }
        modelListeners.remove(l);
    }

    /**
     * Iterates a snapshot array, so a listener may add or remove listeners during its callback
     * without a ConcurrentModificationException from the HashSet; the other fire methods do the
     * same.
     */
    private void fireSensorDataListChanged() {
        SCDataModelListener[] ls = modelListeners.toArray(new SCDataModelListener[0]);
        for (SCDataModelListener l : ls) {
            l.SensorDataListChanged(this);
        }
    }

    private void fireTemperatureDataListChanged() {
        SCDataModelListener[] ls = modelListeners.toArray(new SCDataModelListener[0]);
        for (SCDataModelListener l : ls) {
            l.TemperatureDataListChanged(this);
        }
    }

    private void fireVoltageDataListChanged() {
        SCDataModelListener[] ls = modelListeners.toArray(new SCDataModelListener[0]);
        for (SCDataModelListener l : ls) {
            l.VoltageDataListChanged(this);
        }
    }

    /**
     * Called by snsDataListener when a child load-cell/math model reports an update; the child and
     * its update type pass through unchanged.
     */
    private void fireSCSensorDataModelUpdate(SCSensorDataModel model,
                                             SCSensorDataModelListener.SensorDataUpdateTypeEnum sdute) {
        SCDataModelListener[] ls = modelListeners.toArray(new SCDataModelListener[0]);
        for (SCDataModelListener l : ls) {
            l.SCSensorDataModelUpdate(this, model, sdute);
        }
    }

    private void fireSCTemperatureDataModelUpdate(SCTemperatureDataModel model,
                                                  SCTemperatureDataModelListener.TemperatureDataUpdateTypeEnum tdute) {
        SCDataModelListener[] ls = modelListeners.toArray(new SCDataModelListener[0]);
        for (SCDataModelListener l : ls) {
            l.SCTemperatureDataModelUpdate(this, model, tdute);
        }
    }

    private void fireSCVoltageDataModelUpdate(SCVoltageDataModel model,
                                              SCVoltageDataModelListener.VoltageDataUpdateTypeEnum vdute) {
        SCDataModelListener[] ls = modelListeners.toArray(new SCDataModelListener[0]);
        for (SCDataModelListener l : ls) {
            l.SCVoltageDataModelUpdate(this, model, vdute);
        }

    }

    private void fireSetpointStateChange(int setpointNo, boolean spState) {
        SCDataModelListener[] ls = modelListeners.toArray(new SCDataModelListener[0]);
        for (SCDataModelListener l : ls) {
            l.SetpointStateChange(this, setpointNo, spState);
        }
    }

    /**
     * Stores and broadcasts the code only when it differs from the current one, so repeated frames
     * with the same code stay silent. The field is set before listeners run, so getSysErrorCode
     * already returns the new code inside the callback.
     */
    private void fireSystemErrorCode(SysUsrErrCodeEnum sysErrorCode) {
        if (this.sysErrorCode == sysErrorCode) {
            return;
        }
        this.sysErrorCode = sysErrorCode;

        SCDataModelListener[] ls = modelListeners.toArray(new SCDataModelListener[0]);
        for (SCDataModelListener l : ls) {
            l.SystemErrorCode(this, sysErrorCode);
        }
    }

    /**
     * Match predicate for ListUtil.indexOf: true when an element's sensor ID equals the one
     * captured at construction.
     */
    private class SensorIndexor implements ListIndexer<SCSensorDataModel> {

        private int sensorID;

        public SensorIndexor(int sensorID) {
            this.sensorID = sensorID;
        }

        @Override
        public boolean index(SCSensorDataModel source) {
            return source.getSensorID() == sensorID;
        }
    }

    private class TemperatureIndexor implements ListIndexer<SCTemperatureDataModel> {

        private int sensorID;

        public TemperatureIndexor(int sensorID) {
            this.sensorID = sensorID;
        }

        @Override
        public boolean index(SCTemperatureDataModel source) {
            return source.getSensorID() == sensorID;
        }
    }

    private class VoltageIndexor implements ListIndexer<SCVoltageDataModel> {

        private int sensorID;

        public VoltageIndexor(int sensorID) {
            this.sensorID = sensorID;
        }

        @Override
        public boolean index(SCVoltageDataModel source) {
            return source.getSensorID() == sensorID;
        }
    }

    /**
     * Non-static inner class, so its forwards reach this model's listener set; each typed Update
     * maps onto the matching fire...Update method.
     */
    private class SnsDataListener implements SCSensorDataModelListener,
            SCTemperatureDataModelListener,
            SCVoltageDataModelListener {

        @Override
        public void Update(SCSensorDataModel source, SCSensorDataModel.SystemStatus status) {
        }

        @Override
        public void Update(SCSensorDataModel source, SCSensorDataModelListener.SensorDataUpdateTypeEnum sdute) {
            fireSCSensorDataModelUpdate(source, sdute);
        }

        @Override
        public void Update(SCTemperatureDataModel source, SCTemperatureDataModelListener.TemperatureDataUpdateTypeEnum tdute) {
            fireSCTemperatureDataModelUpdate(source, tdute);
        }

        @Override
        public void Update(SCVoltageDataModel source, SCVoltageDataModelListener.VoltageDataUpdateTypeEnum vdute) {
            fireSCVoltageDataModelUpdate(source, vdute);
        }
    }
}
