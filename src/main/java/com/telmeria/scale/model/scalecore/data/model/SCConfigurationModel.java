/*
 * Holds one complete scale configuration in memory. It keeps the device, product and standard-mode
 * values, plus ID-keyed maps of sensors, calibration tables, load cell sensors, math and DAC
 * channels, setpoints, listeners, print composites, print formatters and scanlists. Bulk setters
 * sort the incoming list, clear the matching map and refill it with copies, so each map iterates
 * in that sorted order; single-item setters replace or add one entry. Every change goes through
 * fireCfgEvent, which passes a typed event to each handler registered for that event type, and
 * many setters skip the event when the new value equals the old. Sensor configs of LOADCELL and
 * MATH type are also pushed into the load cell sensor entry with the same ID, so the sensors and
 * lcSensors maps share state that setSCMdlSensorConfig keeps in step.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.util.ArgsValidation;
import com.telmeria.util.CollectionFilter;
import com.telmeria.util.ListIndexer;
import com.telmeria.util.ListUtil;
import com.telmeria.util.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uses unsynchronized EnumMap, LinkedHashMap and ArrayList with no locking, and calls handlers on
 * whatever thread calls a setter.
 */
public class SCConfigurationModel {

    /**
     * Used only to record exceptions thrown by handlers during fireCfgEvent and LC sensor lookups
     * that fail while a whole sensor list is applied.
     */
    private static final Logger logger = LoggerFactory.getLogger(SCConfigurationModel.class.getName());
    // EventHandlers Collections
    private final EnumMap<AbstractSCConfigModelEvent.TYPE, List<SCConfigModelEventHandler>> handlers = new EnumMap<AbstractSCConfigModelEvent.TYPE, List<SCConfigModelEventHandler>>(AbstractSCConfigModelEvent.TYPE.class);
    // Device and Product Configuration Elements
    private SCMdlDevice device = new SCMdlDevice();
    private SCMdlProduct product = new SCMdlProduct();
    /**
     * getStandardMode hands out this stored instance directly, and the copy constructor rebuilds
     * it from its getValue.
     */
    private StandardModeBF standardMode = new StandardModeBF();
    // SensorConfig Collections
    private final LinkedHashMap<Integer, SCMdlSensorConfig> sensors = new LinkedHashMap<Integer, SCMdlSensorConfig>();
    // Calibration Tables Collection
    private final LinkedHashMap<Integer, SCMdlCalTable> calTables = new LinkedHashMap<Integer, SCMdlCalTable>();
    // Load Cell/Math Sensor Collection
    private final LinkedHashMap<Integer, SCMdlLCSensor> lcSensors = new LinkedHashMap<Integer, SCMdlLCSensor>();
    // Math Channel Collection
    private final LinkedHashMap<Integer, SCMdlMathChannel> mathChannels = new LinkedHashMap<Integer, SCMdlMathChannel>();
    // DAC Channel Collection
    private final LinkedHashMap<Integer, SCMdlDACChannel> dacChannels = new LinkedHashMap<Integer, SCMdlDACChannel>();
    // Setpoint Configurations Collection
    private final LinkedHashMap<Integer, SCMdlSetpointConfig> setpoints = new LinkedHashMap<Integer, SCMdlSetpointConfig>();
    // Listener Configurations Collection
    private final LinkedHashMap<Integer, SCMdlListenerConfig> listeners = new LinkedHashMap<Integer, SCMdlListenerConfig>();
    // Bargraph Configuration
    private SCMdlBargraphConfig bargraph = new SCMdlBargraphConfig();
    // Print String Composite Collection
    private final LinkedHashMap<Integer, SCMdlPrintStringComposite> printComposites = new LinkedHashMap<Integer, SCMdlPrintStringComposite>();
    // Print Formatter Collection
    private final LinkedHashMap<Integer, SCMdlPrintFormatter> printFormatters = new LinkedHashMap<Integer, SCMdlPrintFormatter>();
    // RF Configuration
    private boolean supportsRFDevice = false;
    /**
     * No setter exists for this or supportsRFDevice, and setAll does not touch them, so they keep
     * these defaults unless the copy constructor takes them from another model.
     */
    private SCMdlRFDevice rfDevice = new SCMdlRFDevice();
    // Ethernet Configuration
    private boolean supportsEthernet = false;
    /**
     * Like the RF fields, the Ethernet flag and object change only through the copy constructor;
     * getSCMdlEthernet returns this stored instance.
     */
    private SCMdlEthernet ethernet = new SCMdlEthernet();
    // Features Configuration
    private boolean supportsFeatures = false;
    /**
     * supportsFeatures changes only through setAll or the copy constructor, while the object can
     * also be replaced by setSCMdlFeaturesConfig.
     */
    private SCMdlFeaturesConfig features = new SCMdlFeaturesConfig();
    // Meter Features Configuration
    private boolean supportsMeterFeatures = false;
    /**
     * Same arrangement as features: the flag comes from setAll or the copy constructor, and the
     * object from setSCMdlMeterFeaturesConfig.
     */
    private SCMdlMeterFeaturesConfig meterFeatures = new SCMdlMeterFeaturesConfig();
    // Sensor Scanlist Collection
    private final LinkedHashMap<Integer, SCMdlSensorScanlist> scanlist = new LinkedHashMap<Integer, SCMdlSensorScanlist>();

    /**
     * Starts with empty maps, no registered handlers, default device, product, mode and bargraph
     * objects, and every supports flag false.
     */
    public SCConfigurationModel() {
    }

    // Copy Constructor
    public SCConfigurationModel(SCConfigurationModel model) {
        // Builds each field through its type's copy constructor and refills every map in the
        // source's iteration order, so ValueAt indices match the source. No events fire while
        // copying. The handlers map is not copied, so the new model starts with no handlers and
        // notifies nobody until register is called on it.
        this.device = new SCMdlDevice(model.device);
        this.product = new SCMdlProduct(model.product);
        // StandardModeBF is rebuilt from its raw value rather than through a copy constructor.
        this.standardMode = new StandardModeBF(model.standardMode.getValue());
        for (Integer id : model.sensors.keySet()) {
            this.sensors.put(id, new SCMdlSensorConfig(model.sensors.get(id)));
        }
        for (Integer id : model.calTables.keySet()) {
            this.calTables.put(id, new SCMdlCalTable(model.calTables.get(id)));
        }
        for (Integer id : model.lcSensors.keySet()) {
            this.lcSensors.put(id, new SCMdlLCSensor(model.lcSensors.get(id)));
        }
        for (Integer id : model.mathChannels.keySet()) {
            this.mathChannels.put(id, new SCMdlMathChannel(model.mathChannels.get(id)));
        }
        for (Integer id : model.dacChannels.keySet()) {
            this.dacChannels.put(id, new SCMdlDACChannel(model.dacChannels.get(id)));
        }
        for (Integer id : model.setpoints.keySet()) {
            this.setpoints.put(id, new SCMdlSetpointConfig(model.setpoints.get(id)));
        }
        for (Integer id : model.listeners.keySet()) {
            this.listeners.put(id, new SCMdlListenerConfig(model.listeners.get(id)));
        }
        this.bargraph = new SCMdlBargraphConfig(model.bargraph);
        for (Integer id : model.printComposites.keySet()) {
            this.printComposites.put(id, new SCMdlPrintStringComposite(model.printComposites.get(id)));
        }
        for (Integer id : model.printFormatters.keySet()) {
            this.printFormatters.put(id, new SCMdlPrintFormatter(model.printFormatters.get(id)));
        }
        this.supportsRFDevice = model.supportsRFDevice;
        this.rfDevice = new SCMdlRFDevice(model.rfDevice);
        this.supportsEthernet = model.supportsEthernet;
        this.ethernet = new SCMdlEthernet(model.ethernet);
        this.supportsFeatures = model.supportsFeatures;
        this.features = new SCMdlFeaturesConfig(model.features);
        this.supportsMeterFeatures = model.supportsMeterFeatures;
        this.meterFeatures = new SCMdlMeterFeaturesConfig(model.meterFeatures);
        for (Integer id : model.scanlist.keySet()) {
            this.scanlist.put(id, new SCMdlSensorScanlist(model.scanlist.get(id)));
        }
    }

    //region Model Event Registration
    public void register(SCConfigModelEventHandler handler) {
        // Adds the handler to the list of each type it reports from getTypes. ArrayList accepts
        // duplicates, so registering the same handler twice, or reporting a type twice, makes it
        // receive each event of that type more than once.
        AbstractSCConfigModelEvent.TYPE[] types = handler.getTypes();
        for (AbstractSCConfigModelEvent.TYPE type : types) {
            getHandlers(type).add(handler);
        }
    }

    public void unregister(SCConfigModelEventHandler handler) {
        // Removes one occurrence from each type's list, matched by the handler's equals. Types are
        // read from getTypes again here, so a handler whose reported types changed since register
        // stays in the lists of types it no longer reports.
        AbstractSCConfigModelEvent.TYPE[] types = handler.getTypes();
        for (AbstractSCConfigModelEvent.TYPE type : types) {
            getHandlers(type).remove(handler);
        }
    }

    private void fireCfgEvent(AbstractSCConfigModelEvent event) {
        // Calls the handlers for the event's type in registration order, on the caller's thread,
        // before the setter returns. Each call is wrapped so an exception from one handler is
        // logged and the remaining handlers still run; no handler exception reaches the setter
        // that fired.
        List<SCConfigModelEventHandler> handlers = getHandlers(event.getType());
        for (SCConfigModelEventHandler handler : handlers) {
            try {
                handler.handleSCConfigModelEvent(event);
            } catch (Exception ex) {
                logger.error("Broken handler", ex);
            }
        }
    }

    private List<SCConfigModelEventHandler> getHandlers(AbstractSCConfigModelEvent.TYPE type) {
        // Creates and stores an empty list the first time a type is asked for, so callers always
        // get a live, non-null list they can add to, remove from or loop over. Even firing an
        // event with no handlers, or unregistering a never-registered type, leaves an empty list
        // behind.
        List<SCConfigModelEventHandler> list = handlers.get(type);
        if (list == null) {
            list = new ArrayList<SCConfigModelEventHandler>();
            handlers.put(type, list);
        }

        return list;
    }
    //endregion Model Event Registration

    /**
     * Convenience function to set all configuration options.
     **/
    public void setAll(SCMdlDevice device, SCMdlProduct product, StandardModeBF standardMode,
                       ArrayList<SCMdlSensorConfig> sensors, ArrayList<SCMdlCalTable> caltables,
                       ArrayList<SCMdlLCSensor> lcsensors, ArrayList<SCMdlMathChannel> math,
                       ArrayList<SCMdlDACChannel> dac, ArrayList<SCMdlSetpointConfig> setpoints,
                       ArrayList<SCMdlListenerConfig> listeners, ArrayList<SCMdlPrintStringComposite> compositions,
                       ArrayList<SCMdlPrintFormatter> formatters, SCMdlBargraphConfig bargraph,
                       boolean supportFeatures, SCMdlFeaturesConfig features,
                       boolean supportMeterFeatures, SCMdlMeterFeaturesConfig meterFeatures,
                       ArrayList<SCMdlSensorScanlist> scanlist) {
        // Applies each part through its own setter, so each one fires its own event: device,
        // product and mode only when changed, and every list always. Handlers that run early in
        // this sequence see a model whose later parts still hold the old values. Sensors go
        // through the raw setter, which leaves LC sensor entries alone, and the LC sensors are
        // then replaced wholesale from lcsensors. Every list argument is sorted in place, and the
        // RF and Ethernet settings are not part of this call.
        setSCMdlDevice(device);
        setSCMdlProduct(product);
        setStandardMode(standardMode);
        setSCMdlSensorConfigRaw(sensors);
        setSCMdlCalTable(caltables);
        setSCMdlLCSensor(lcsensors);
        setSCMdlMathChannel(math);
        setSCMdlDACChannel(dac);
        setSCMdlSetpointConfig(setpoints);
        setSCMdlListenerConfig(listeners);
        setSCMdlPrintStringComposite(compositions);
        setSCMdlPrintFormatter(formatters);
        setSCMdlBargraphConfig(bargraph);
        // The flag is assigned before the features setter runs, so handlers of the features event
        // already see the new flag; the flags themselves fire no event.
        this.supportsFeatures = supportFeatures;
        setSCMdlFeaturesConfig(features);
        this.supportsMeterFeatures = supportMeterFeatures;
        setSCMdlMeterFeaturesConfig(meterFeatures);
        setSCMdlSensorScanlist(scanlist);
    }

    //region Device/Product
    public SCMdlDevice getSCMdlDevice() {
        // Hands out a new SCMdlDevice built from the stored one rather than the stored instance.
        return new SCMdlDevice(device);
    }

    public void setSCMdlDevice(final SCMdlDevice device) {
        // Stores the caller's instance itself. Later changes to that object therefore change the
        // model without any event. An equal device is ignored and fires nothing.
        ArgsValidation.checkforNull(device);
        if (this.device.equals(device)) return;
        this.device = device;
        fireCfgEvent(new SCConfigModelEventDevice(this));
    }

    public SCMdlProduct getSCMdlProduct() {
        // Like the device getter, this returns a new SCMdlProduct built from the stored one.
        return new SCMdlProduct(product);
    }

    public void setSCMdlProduct(final SCMdlProduct product) {
        ArgsValidation.checkforNull(product);
        // Stores the caller's object and fires only when it differs from the current product.
        if (this.product.equals(product)) return;
        this.product = product;
        fireCfgEvent(new SCConfigModelEventProduct(this));
    }

    public StandardModeBF getStandardMode() {
        // Unlike the device and product getters, this returns the stored instance, so changing it
        // alters the model without an event.
        return standardMode;
    }

    public void setStandardMode(StandardModeBF standardMode) {
        ArgsValidation.checkforNull(standardMode);
        // A mode equal to the current one is ignored, so repeated calls with the same value fire
        // no event.
        if (this.standardMode.equals(standardMode)) return;
        this.standardMode = standardMode;
        fireCfgEvent(new SCConfigModelEventStandardMode(this));
    }

    //endregion Device/Product

    //region SensorConfig Accessors
    public Collection<SCMdlSensorConfig> listSCMdlSensorConfig() {
        // Returns the map's live values view in map order. It reflects later setter calls, and
        // removing through it removes from the model without an event.
        return sensors.values();
    }

    public void setSCMdlSensorConfig(final ArrayList<SCMdlSensorConfig> sensors) {
        // After replacing the whole sensor map, pushes each LOADCELL or MATH sensor into the LC
        // sensor entry with the same ID. A sensor without an LC entry is logged as a warning and
        // skipped, so the call does not fail. Only the sensors event is fired, not an LC sensor
        // event.
        setSCMdlSensorConfigRaw(sensors);
        // If we overwritten all our sensors, then overwrite all our lcsensors too.
        for (SCMdlSensorConfig s : sensors) {
            if (s.getType() == SensorTypeEnum.LOADCELL || s.getType() == SensorTypeEnum.MATH) {
                try {
                    // Hands the caller's own list element to setSensorCfg, not the copy just
                    // placed in the sensors map.
                    getPrivateSCMdlLCSensor(s.getSensorID()).setSensorCfg(s);
                } catch (IndexOutOfBoundsException ex) {
                    logger.warn(null, ex);
                }
            }
        }
    }

    private void setSCMdlSensorConfigRaw(final ArrayList<SCMdlSensorConfig> sensors) {
        // A null list fails with NullPointerException at toArray, before ArgsValidation is
        // reached.
        ArgsValidation.checkforNull(sensors.toArray());
        // Sorts the caller's list in place by the elements' natural order. The map keeps that
        // order because LinkedHashMap iterates in insertion order, so index i in
        // getSCMdlSensorConfigValueAt means the i-th sensor in sorted order.
        Collections.sort(sensors);
        // Deep Copy
        this.sensors.clear();
        for (SCMdlSensorConfig _sensors : sensors) {
            // Keyed by sensor ID, so two elements with the same ID leave only the later one in
            // sorted order, held at the position where the first was inserted.
            this.sensors.put(_sensors.getSensorID(), new SCMdlSensorConfig(_sensors));
        }
        // Fires even when the new list equals the old one, and for an empty list, which leaves the
        // model with no sensors.
        fireCfgEvent(new SCConfigModelEventSensors(this));
    }

    public void setSCMdlSensorConfig(final SCMdlSensorConfig sensor) throws IndexOutOfBoundsException {
        // Only updates an existing sensor: an unknown ID throws IndexOutOfBoundsException before
        // anything changes. An equal config is not stored again and fires no sensors event.
        SCMdlSensorConfig osensorcfg = getPrivateSCMdlSensorConfig(sensor.getSensorID());
        if (!osensorcfg.equals(sensor)) {
            // Stores a copy, and because the key already exists, the entry keeps its place in map
            // order.
            sensors.put(sensor.getSensorID(), new SCMdlSensorConfig(sensor));
            fireCfgEvent(new SCConfigModelEventSensors(this));
        }
        // For LOADCELL and MATH sensors, the LC entry is checked even when the sensor itself was
        // unchanged, so an LC entry that differs is brought back in step. If no LC entry exists,
        // IndexOutOfBoundsException is thrown after the sensor map change and its event have
        // already happened.
        if ((sensor.getType() == SensorTypeEnum.LOADCELL) || (sensor.getType() == SensorTypeEnum.MATH)) {
            SCMdlLCSensor lcsensor = getPrivateSCMdlLCSensor(sensor.getSensorID());
            if (!lcsensor.getSensorCfg().equals(sensor)) {
                lcsensor.setSensorCfg(sensor);
                fireCfgEvent(new SCConfigModelEventLCSensors(this));
            }
        }
    }

    public int sizeSCMdlSensorConfig() {
        return sensors.size();
    }

    public SCMdlSensorConfig getSCMdlSensorConfigValueAt(int i) throws IndexOutOfBoundsException {
        // Copies the values into a new ArrayList on every call and indexes it, so the cost is O(n)
        // and i follows map order. An i outside 0 to size minus 1 throws IndexOutOfBoundsException
        // from ArrayList.get. The element returned is the stored object, so changing it changes
        // the model without an event.
        return new ArrayList<SCMdlSensorConfig>(listSCMdlSensorConfig()).get(i);
    }

    private SCMdlSensorConfig getPrivateSCMdlSensorConfig(int sensorID) throws IndexOutOfBoundsException {

        // Shared lookup for the copying getter and the single-item setter. A missing ID becomes
        // IndexOutOfBoundsException naming the ID instead of a null return.
        SCMdlSensorConfig ret = sensors.get(sensorID);

        if (ret == null) throw new IndexOutOfBoundsException("No Sensor ID: " + sensorID);
        return ret;
    }

    public SCMdlSensorConfig getSCMdlSensorConfig(int sensorID) throws IndexOutOfBoundsException {
        // Wraps the stored config in a new SCMdlSensorConfig rather than handing out the map's
        // instance.
        return new SCMdlSensorConfig(getPrivateSCMdlSensorConfig(sensorID));
    }

    public SCMdlSensorConfig[] getSCMdlSensorConfigByType(SensorTypeEnum stype) {
        // Collects sensors of the given type in map order. The array holds the stored objects, not
        // copies, and is empty when nothing matches.
        ArrayList<SCMdlSensorConfig> rsensors = new ArrayList<SCMdlSensorConfig>();
        for(SCMdlSensorConfig sensor : listSCMdlSensorConfig()) {
            if(sensor.getType() == stype)
                rsensors.add(sensor);
        }
        return rsensors.toArray(new SCMdlSensorConfig[0]);
    }

    //endregion SensorConfig Accessors

    //region LCMSensor Accessors
    public void setSCMdlSensorDisplayConfig(final SCMdlSensorDisplayConfig cfg) throws IndexOutOfBoundsException {
        // Every LC sensor sub-setter here follows the same pattern. It finds the LC entry by the
        // config's sensor ID, throwing IndexOutOfBoundsException if absent, and compares the
        // config with the current part. Only on a difference does it update the stored entry in
        // place and fire one LC sensor event.
        SCMdlLCSensor lcsensor = getPrivateSCMdlLCSensor(cfg.getSensorID());
        if (!lcsensor.getDisplayCfg().equals(cfg)) {
            lcsensor.setDisplayCfg(cfg);
            fireCfgEvent(new SCConfigModelEventLCSensors(this));
        }
    }

    public void setSCMdlSensorZeroConfigStd(final SCMdlSensorZeroConfig cfg) throws IndexOutOfBoundsException {
        SCMdlLCSensor lcsensor = getPrivateSCMdlLCSensor(cfg.getSensorID());
        // Standard, NTEP and OIML zero configs are three separate slots on the LC entry, each
        // compared and replaced only by its own setter.
        if (!lcsensor.getZeroCfgStd().equals(cfg)) {
            lcsensor.setZeroCfgStd(cfg);
            fireCfgEvent(new SCConfigModelEventLCSensors(this));
        }
    }

    public void setSCMdlSensorZeroConfigNTEP(final SCMdlSensorZeroConfig cfg) throws IndexOutOfBoundsException {
        SCMdlLCSensor lcsensor = getPrivateSCMdlLCSensor(cfg.getSensorID());
        if (!lcsensor.getZeroCfgNTEP().equals(cfg)) {
            lcsensor.setZeroCfgNTEP(cfg);
            fireCfgEvent(new SCConfigModelEventLCSensors(this));
        }
    }

    public void setSCMdlSensorZeroConfigOIML(final SCMdlSensorZeroConfig cfg) throws IndexOutOfBoundsException {
        SCMdlLCSensor lcsensor = getPrivateSCMdlLCSensor(cfg.getSensorID());
        if (!lcsensor.getZeroCfgOIML().equals(cfg)) {
            lcsensor.setZeroCfgOIML(cfg);
            fireCfgEvent(new SCConfigModelEventLCSensors(this));
        }
    }

    public void setSCMdlSensorMotionConfig(final SCMdlSensorMotionConfig cfg) throws IndexOutOfBoundsException {
        SCMdlLCSensor lcsensor = getPrivateSCMdlLCSensor(cfg.getSensorID());
        if (!lcsensor.getMotionCfg().equals(cfg)) {
            lcsensor.setMotionCfg(cfg);
            fireCfgEvent(new SCConfigModelEventLCSensors(this));
        }
    }

    public void setSCMdlSensorTotalConfig(final SCMdlSensorTotalConfig cfg) throws IndexOutOfBoundsException {
        SCMdlLCSensor lcsensor = getPrivateSCMdlLCSensor(cfg.getSensorID());
        if (!lcsensor.getTotalCfg().equals(cfg)) {
            lcsensor.setTotalCfg(cfg);
            fireCfgEvent(new SCConfigModelEventLCSensors(this));
        }
    }

    public void setSCMdlSensorTtlOnAcceptConfig(final SCMdlSensorTtlOnAcceptConfig cfg) throws IndexOutOfBoundsException {
        SCMdlLCSensor lcsensor = getPrivateSCMdlLCSensor(cfg.getSensorID());
        // The TtlOnAccept config is compared with and stored through the entry's target accessors,
        // getTargetCfg and setTargetCfg.
        if (!lcsensor.getTargetCfg().equals(cfg)) {
            lcsensor.setTargetCfg(cfg);
            fireCfgEvent(new SCConfigModelEventLCSensors(this));
        }
    }

    public void setSCMdlLiftCountConfig(final SCMdlLiftCountConfig cfg) throws IndexOutOfBoundsException {
        SCMdlLCSensor lcsensor = getPrivateSCMdlLCSensor(cfg.getSensorID());
        if (!lcsensor.getLiftcountCfg().equals(cfg)) {
            lcsensor.setLiftcountCfg(cfg);
            fireCfgEvent(new SCConfigModelEventLCSensors(this));
        }
    }

    public void setSCMdlPeakConfig(final SCMdlPeakConfig cfg) throws IndexOutOfBoundsException {
        SCMdlLCSensor lcsensor = getPrivateSCMdlLCSensor(cfg.getSensorID());
        if (!lcsensor.getPeakCfg().equals(cfg)) {
            lcsensor.setPeakCfg(cfg);
            fireCfgEvent(new SCConfigModelEventLCSensors(this));
        }
    }

    //endregion LCMSensor Accessors

    //region CalTable Accessors
    public int sizeSCMdlCalTable() {
        return calTables.size();
    }

    public SCMdlCalTable getSCMdlCalTableValueAt(int i) throws IndexOutOfBoundsException {
        // Same rules as the sensor ValueAt: O(n) copy per call, map order, and the stored object
        // is returned.
        return new ArrayList<SCMdlCalTable>(listSCMdlCalTable()).get(i);
    }

    private SCMdlCalTable getPrivateSCMdlCalTable(int tableNum) throws IndexOutOfBoundsException {

        // A missing table number becomes IndexOutOfBoundsException with the number in the message.
        SCMdlCalTable ret = calTables.get(tableNum);

        if (ret == null) throw new IndexOutOfBoundsException("No Calibration Table: " + tableNum);
        return ret;
    }

    public SCMdlCalTable getSCMdlCalTable(int tableNum) throws IndexOutOfBoundsException {
        // Returns a new SCMdlCalTable built from the stored table.
        return new SCMdlCalTable(getPrivateSCMdlCalTable(tableNum));
    }

    public Collection<SCMdlCalTable> listSCMdlCalTable() {
        // Live values view, in the order left by the last bulk set.
        return this.calTables.values();
    }

    public void setSCMdlCalTable(final ArrayList<SCMdlCalTable> caltables) {
        // Tables are keyed by the table number held in each table's overhead, not by list
        // position. Sorting first fixes the map order, and a repeated table number keeps only the
        // later table. The cal table event fires on every call.
        ArgsValidation.checkforNull(caltables.toArray());
        Collections.sort(caltables);
        // Deep Copy
        this.calTables.clear();
        for (SCMdlCalTable _caltable : caltables) {
            this.calTables.put(_caltable.getOverhead().getCalTableNmbr(), new SCMdlCalTable(_caltable));
        }
        fireCfgEvent(new SCConfigModelEventCalTables(this));
    }

    public SCMdlCalTable[] getSCMdlCalTablesforSensor(int sensorID) {
        ArrayList<SCMdlCalTable> tables = new ArrayList<SCMdlCalTable>();
        // Scans every table and keeps those whose overhead names this sensor, in map order. A
        // sensor may have zero or several tables; the array holds stored objects and is empty when
        // none match.
        for (SCMdlCalTable ct : calTables.values()) {
            if (ct.getOverhead().getSensorID() == sensorID) {
                tables.add(ct);
            }
        }
        return tables.toArray(new SCMdlCalTable[0]);
    }

    //endregion CalTable Accessors

    //region LCSensor Accessors
    public int sizeSCMdlLCSensor() {
        return lcSensors.size();
    }

    public SCMdlLCSensor getSCMdlLCSensorValueAt(int i) throws IndexOutOfBoundsException {
        // Same O(n) copy and map-order indexing as the other ValueAt methods, and the returned
        // entry is the stored object.
        return new ArrayList<SCMdlLCSensor>(listSCMdlLCSensor()).get(i);
    }

    private SCMdlLCSensor getPrivateSCMdlLCSensor(int ch) throws IndexOutOfBoundsException {

        // Shared by the public getter, the LC sub-setters and setSCMdlSensorConfig; the
        // sub-setters mutate the entry this returns.
        SCMdlLCSensor ret = lcSensors.get(ch);

        if (ret == null) throw new IndexOutOfBoundsException("No LC Sensor: " + ch);
        return ret;
    }

    public SCMdlLCSensor getSCMdlLCSensor(int ch) throws IndexOutOfBoundsException {
        return new SCMdlLCSensor(getPrivateSCMdlLCSensor(ch));
    }

    public Collection<SCMdlLCSensor> listSCMdlLCSensor() {
        return this.lcSensors.values();
    }

    private void setSCMdlLCSensor(final ArrayList<SCMdlLCSensor> lcsensors) {
        // Reached only through setAll. Each entry is keyed by the ID inside its own sensor config,
        // which is the same key the sensor setters use to find it.
        ArgsValidation.checkforNull(lcsensors.toArray());
        Collections.sort(lcsensors);
        // Deep Copy
        this.lcSensors.clear();
        for (SCMdlLCSensor lcsensor : lcsensors) {
            this.lcSensors.put(lcsensor.getSensorCfg().getSensorID(), new SCMdlLCSensor(lcsensor));
        }
        fireCfgEvent(new SCConfigModelEventLCSensors(this));
    }

    public SCMdlLCSensor nextActiveLCMSensor(int sensorID) {

        // Keeps only LC entries whose sensor config is enabled, in map order. It then finds the
        // position of sensorID in that list, with 0 passed as indexOf's extra argument, and
        // returns ListUtil.next for that position. Which entry counts as next depends on the map
        // order left by the setters.
        List<SCMdlLCSensor> active = CollectionFilter.filter(lcSensors.values(),
                new LCMSensorActivePredicate());
        return ListUtil.next(active,
                ListUtil.indexOf(active, new LCMSensorIDIndexor(sensorID), 0));
    }

    public int[] getLCSensorsRef() {

        // Reads from the sensors map, not lcSensors, so every LOADCELL config is listed whether or
        // not an LC entry exists for it. Example: sensors 1 LOADCELL, 2 TEMP and 3 MATH, in that
        // order, give [1] here and [1, 3] from getLCMathSensorsRef.
        List<SCMdlSensorConfig> sl = CollectionFilter.filter(sensors.values(),
                new LCSensorTypePredicate());
        int i = 0;
        // The array is sized from the filtered list, and i advances once per element, so each ID
        // lands in the next slot and the array is exactly filled.
        int[] r = new int[sl.size()];
        for (SCMdlSensorConfig s : sl) {
            r[i++] = s.getSensorID();
        }
        return r;
    }

    public int[] getLCMathSensorsRef() {

        // Same as getLCSensorsRef but also admits MATH sensors, again taken from the sensors map
        // in its order.
        List<SCMdlSensorConfig> sl = CollectionFilter.filter(sensors.values(),
                new LCMathSensorTypePredicate());
        int i = 0;
        int[] r = new int[sl.size()];
        for (SCMdlSensorConfig s : sl) {
            r[i++] = s.getSensorID();
        }
        return r;
    }

    //endregion LCSensor Accessors

    //region Temp Sensor Methods
    public SCMdlSensorConfig nextActiveTemperatureSensor(int sensorID) {

        // Only TEMP sensors whose features are enabled take part, so disabled temperature sensors
        // are skipped when stepping.
        List<SCMdlSensorConfig> active = CollectionFilter.filter(sensors.values(),
                new SensorTypeStatusPredicate(SensorTypeEnum.TEMP, true));
        return ListUtil.next(active,
                ListUtil.indexOf(active, new SensorIDIndexor(sensorID), 0));
    }

    public int[] getTempSensorsRef() {

        // Lists every TEMP sensor, disabled ones included, unlike nextActiveTemperatureSensor.
        List<SCMdlSensorConfig> sl = CollectionFilter.filter(sensors.values(),
                new SensorTypePredicate(SensorTypeEnum.TEMP));

        int i = 0;
        int[] r = new int[sl.size()];
        for (SCMdlSensorConfig s : sl) {
            r[i++] = s.getSensorID();
        }
        return r;
    }
    //endregion Temp Sensor Methods

    //region Voltage Sensor Methods
    public SCMdlSensorConfig nextActiveVoltageSensor(int sensorID) {

        // Same stepping as the temperature version, over enabled VOLTMON sensors only.
        List<SCMdlSensorConfig> active = CollectionFilter.filter(sensors.values(),
                new SensorTypeStatusPredicate(SensorTypeEnum.VOLTMON, true));
        return ListUtil.next(active,
                ListUtil.indexOf(active, new SensorIDIndexor(sensorID), 0));
    }

    public int[] getVoltSensorsRef() {

        // Lists every VOLTMON sensor whether enabled or not.
        List<SCMdlSensorConfig> sl = CollectionFilter.filter(sensors.values(),
                new SensorTypePredicate(SensorTypeEnum.VOLTMON));

        int i = 0;
        int[] r = new int[sl.size()];
        for (SCMdlSensorConfig s : sl) {
            r[i++] = s.getSensorID();
        }
        return r;
    }
    //endregion Voltage Sensor Methods

    //region MathChannel Accessors
    public int sizeSCMdlMathChannel() {
        return mathChannels.size();
    }

    public SCMdlMathChannel getSCMdlMathChannelValueAt(int i) throws IndexOutOfBoundsException {
        // O(n) copy per call; returns the stored channel in map order.
        return new ArrayList<SCMdlMathChannel>(listSCMdlMathChannel()).get(i);
    }

    private SCMdlMathChannel getPrivateSCMdlMathChannel(int ch) throws IndexOutOfBoundsException {

        // A missing channel number becomes IndexOutOfBoundsException naming the channel.
        SCMdlMathChannel ret = mathChannels.get(ch);

        if (ret == null) throw new IndexOutOfBoundsException("No Math Channel: " + ch);

        return ret;
    }

    public SCMdlMathChannel getSCMdlMathChannel(int ch) throws IndexOutOfBoundsException {
        return new SCMdlMathChannel(getPrivateSCMdlMathChannel(ch));
    }

    public SCMdlMathChannel getSCMdlMathChannelForSensor(int sensorID) throws IndexOutOfBoundsException {

        SCMdlMathChannel mathchannel = null;
        // Returns the first math channel in map order whose sensor ID matches, so if several
        // channels name the same sensor only the first of them is found. A miss throws
        // IndexOutOfBoundsException whose message is just the ID.
        for (SCMdlMathChannel m : mathChannels.values()) {
            if (m.getSensorID() == sensorID) {
                mathchannel = m;
                break;
            }
        }
        if (mathchannel == null) throw new IndexOutOfBoundsException(Integer.toString(sensorID));

        return new SCMdlMathChannel(mathchannel);
    }

    public Collection<SCMdlMathChannel> listSCMdlMathChannel() {
        return this.mathChannels.values();
    }

    private void setSCMdlMathChannel(final ArrayList<SCMdlMathChannel> mathchannels) {
        // Channels are keyed by their own channel number, and a repeated number keeps the later
        // channel. The math event fires on every call.
        ArgsValidation.checkforNull(mathchannels.toArray());
        Collections.sort(mathchannels);
        // Deep Copy
        this.mathChannels.clear();
        for (SCMdlMathChannel mathchannel : mathchannels) {
            this.mathChannels.put(mathchannel.getMathChannel(), new SCMdlMathChannel(mathchannel));
        }
        fireCfgEvent(new SCConfigModelEventMath(this));
    }

    public void setSCMdlMathChannel(final SCMdlMathChannel mathchannel) throws IndexOutOfBoundsException {
        ArgsValidation.checkforNull(mathchannel);
        // Unlike the single sensor setter, a channel number not yet present is added and appended
        // at the end of map order, so the map may then no longer be sorted. The caller's instance
        // is stored as is, not copied.
        SCMdlMathChannel oldmc = mathChannels.get(mathchannel.getMathChannel());
        if ((oldmc == null) || !oldmc.equals(mathchannel)) {
            mathChannels.put(mathchannel.getMathChannel(), mathchannel);
            fireCfgEvent(new SCConfigModelEventMath(this));
        }
    }

    //endregion MathChannel Accessors

    //region DACChannel Accessors
    public int sizeSCMdlDACChannel() {
        return dacChannels.size();
    }

    public SCMdlDACChannel getSCMdlDACChannelValueAt(int i) throws IndexOutOfBoundsException {
        // O(n) copy per call; returns the stored DAC channel.
        return new ArrayList<SCMdlDACChannel>(listSCMdlDACChannel()).get(i);
    }

    private SCMdlDACChannel getPrivateSCMdlDACChannel(int ch) throws IndexOutOfBoundsException {

        // A missing channel becomes IndexOutOfBoundsException with the channel in the message.
        SCMdlDACChannel ret = dacChannels.get(ch);

        if (ret == null) throw new IndexOutOfBoundsException("No DAC Channel: " + ch);

        return ret;
    }

    public SCMdlDACChannel getSCMdlDACChannel(int ch) throws IndexOutOfBoundsException {
        return new SCMdlDACChannel(getPrivateSCMdlDACChannel(ch));
    }

    public Collection<SCMdlDACChannel> listSCMdlDACChannel() {
        return this.dacChannels.values();
    }

    private void setSCMdlDACChannel(final ArrayList<SCMdlDACChannel> dacs) {
        ArgsValidation.checkforNull(dacs.toArray());
        Collections.sort(dacs);
        // Deep Copy
        this.dacChannels.clear();
        for (SCMdlDACChannel dac : dacs) {
            // DAC channels are keyed by getChannel, and the DAC event fires on every call, even
            // for an empty list.
            this.dacChannels.put(dac.getChannel(), new SCMdlDACChannel(dac));
        }
        fireCfgEvent(new SCConfigModelEventDAC(this));
    }

    public void setSCMdlDACChannel(final SCMdlDACChannel dac) throws IndexOutOfBoundsException {
        ArgsValidation.checkforNull(dac);
        // Same add-or-replace rule as math channels: an unknown channel is appended, an equal one
        // fires nothing, and the caller's object is stored directly.
        SCMdlDACChannel olddac = dacChannels.get(dac.getChannel());
        if ((olddac == null) || !olddac.equals(dac)) {
            dacChannels.put(dac.getChannel(), dac);
            fireCfgEvent(new SCConfigModelEventDAC(this));
        }
    }

    //endregion DACChannel Accessors

    //region SetpointConfig Accessors
    public int sizeSCMdlSetpointConfig() {
        return setpoints.size();
    }

    public SCMdlSetpointConfig getSCMdlSetpointConfigValueAt(int i) throws IndexOutOfBoundsException {
        // O(n) copy per call; returns the stored setpoint.
        return new ArrayList<SCMdlSetpointConfig>(listSCMdlSetpointConfig()).get(i);
    }

    private SCMdlSetpointConfig getPrivateSCMdlSetpointConfig(int ch) throws IndexOutOfBoundsException {

        // A missing setpoint number becomes IndexOutOfBoundsException with the number in the
        // message.
        SCMdlSetpointConfig ret = setpoints.get(ch);

        if (ret == null) throw new IndexOutOfBoundsException("No Setpoint: " + ch);

        return ret;
    }

    public SCMdlSetpointConfig getSCMdlSetpointConfig(int ch) throws IndexOutOfBoundsException {
        return new SCMdlSetpointConfig(getPrivateSCMdlSetpointConfig(ch));
    }

    public Collection<SCMdlSetpointConfig> listSCMdlSetpointConfig() {
        return this.setpoints.values();
    }

    private void setSCMdlSetpointConfig(final ArrayList<SCMdlSetpointConfig> setpoints) {
        ArgsValidation.checkforNull(setpoints.toArray());
        Collections.sort(setpoints);
        // Deep Copy
        this.setpoints.clear();
        for (SCMdlSetpointConfig setpoint : setpoints) {
            // Setpoints are keyed by getNumber; a repeated number keeps the later setpoint.
            this.setpoints.put(setpoint.getNumber(), new SCMdlSetpointConfig(setpoint));
        }
        fireCfgEvent(new SCConfigModelEventSetpoints(this));
    }

    public void setSCMdlSetpointConfig(final SCMdlSetpointConfig setpoint) throws IndexOutOfBoundsException {
        ArgsValidation.checkforNull(setpoint);
        // Adds an unknown setpoint number at the end of map order, or replaces a differing one;
        // the caller's object is kept, not a copy.
        SCMdlSetpointConfig oldsetpoint = setpoints.get(setpoint.getNumber());
        if ((oldsetpoint == null) || !oldsetpoint.equals(setpoint)) {
            setpoints.put(setpoint.getNumber(), setpoint);
            fireCfgEvent(new SCConfigModelEventSetpoints(this));
        }
    }

    //endregion SetpointConfig Accessors

    //region ListenerConfig Accessors
    public int sizeSCMdlListenerConfig() {
        return listeners.size();
    }

    public SCMdlListenerConfig getSCMdlListenerConfigValueAt(int i) throws IndexOutOfBoundsException {
        // O(n) copy per call; returns the stored listener config.
        return new ArrayList<SCMdlListenerConfig>(listSCMdlListenerConfig()).get(i);
    }

    private SCMdlListenerConfig getPrivateSCMdlListenerConfig(int ch) throws IndexOutOfBoundsException {

        // A missing listener number becomes IndexOutOfBoundsException with the number in the
        // message.
        SCMdlListenerConfig ret = listeners.get(ch);

        if (ret == null) throw new IndexOutOfBoundsException("No Listener: " + ch);

        return ret;
    }

    public SCMdlListenerConfig getSCMdlListenerConfig(int ch) throws IndexOutOfBoundsException {
        return new SCMdlListenerConfig(getPrivateSCMdlListenerConfig(ch));
    }

    public Collection<SCMdlListenerConfig> listSCMdlListenerConfig() {
        return this.listeners.values();
    }

    private void setSCMdlListenerConfig(final ArrayList<SCMdlListenerConfig> listeners) {
        ArgsValidation.checkforNull(listeners.toArray());
        Collections.sort(listeners);
        // Deep Copy
        this.listeners.clear();
        for (SCMdlListenerConfig listener : listeners) {
            // Listener configs are keyed by getListenerNmbr; the listeners event fires on every
            // call.
            this.listeners.put(listener.getListenerNmbr(), new SCMdlListenerConfig(listener));
        }
        fireCfgEvent(new SCConfigModelEventListeners(this));
    }

    public void setSCMdlListenerConfig(final SCMdlListenerConfig listener) throws IndexOutOfBoundsException {
        ArgsValidation.checkforNull(listener);
        // Adds or replaces by listener number, storing the caller's object and firing only on a
        // difference.
        SCMdlListenerConfig oldlistener = listeners.get(listener.getListenerNmbr());
        if ((oldlistener == null) || !oldlistener.equals(listener)) {
            listeners.put(listener.getListenerNmbr(), listener);
            fireCfgEvent(new SCConfigModelEventListeners(this));
        }
    }

    //endregion ListenerConfig Accessors

    //region PrintStringComposite Accessors
    public int sizeSCMdlPrintStringComposite() {
        return printComposites.size();
    }

    public SCMdlPrintStringComposite getSCMdlPrintStringCompositeValueAt(int i) throws IndexOutOfBoundsException {
        // O(n) copy per call; returns the stored composite.
        return new ArrayList<SCMdlPrintStringComposite>(listSCMdlPrintStringComposite()).get(i);
    }

    public Collection<SCMdlPrintStringComposite> listSCMdlPrintStringComposite() {
        // Live values view; no keyed lookup by composite exists here, only by position.
        return this.printComposites.values();
    }

    private void setSCMdlPrintStringComposite(final ArrayList<SCMdlPrintStringComposite> composites) {
        ArgsValidation.checkforNull(composites.toArray());
        Collections.sort(composites);
        // Deep Copy
        this.printComposites.clear();
        for (SCMdlPrintStringComposite composite : composites) {
            // Composites are keyed by their getListenerNmbr, so the map holds at most one
            // composite per listener number, and a repeated number keeps the later one.
            this.printComposites.put(composite.getListenerNmbr(), new SCMdlPrintStringComposite(composite));
        }
        fireCfgEvent(new SCConfigModelEventPrintComposite(this));
    }

    public void setSCMdlPrintStringComposite(final SCMdlPrintStringComposite composite) throws IndexOutOfBoundsException {
        ArgsValidation.checkforNull(composite);
        // Adds or replaces by listener number, storing the caller's object and firing only on a
        // difference.
        SCMdlPrintStringComposite oldcomposite = printComposites.get(composite.getListenerNmbr());
        if ((oldcomposite == null) || !oldcomposite.equals(composite)) {
            printComposites.put(composite.getListenerNmbr(), composite);
            fireCfgEvent(new SCConfigModelEventPrintComposite(this));
        }
    }

    //endregion PrintStringComposite Accessors

    //region PrintFormatter Accessors
    public int sizeSCMdlPrintFormatter() {
        return printFormatters.size();
    }

    public SCMdlPrintFormatter getSCMdlPrintFormatterValueAt(int i) throws IndexOutOfBoundsException {
        // O(n) copy per call; returns the stored formatter.
        return new ArrayList<SCMdlPrintFormatter>(listSCMdlPrintFormatter()).get(i);
    }

    public Collection<SCMdlPrintFormatter> listSCMdlPrintFormatter() {
        return this.printFormatters.values();
    }

    private void setSCMdlPrintFormatter(final ArrayList<SCMdlPrintFormatter> formatters) {
        ArgsValidation.checkforNull(formatters.toArray());
        Collections.sort(formatters);
        // Deep Copy
        this.printFormatters.clear();
        for (SCMdlPrintFormatter formatter : formatters) {
            // Formatters are keyed by getFormatternumber; the formatter event fires on every call.
            this.printFormatters.put(formatter.getFormatternumber(), new SCMdlPrintFormatter(formatter));
        }
        fireCfgEvent(new SCConfigModelEventPrintFormatter(this));
    }

    public void setSCMdlPrintFormatter(final SCMdlPrintFormatter formatter) throws IndexOutOfBoundsException {
        ArgsValidation.checkforNull(formatter);
        // Adds or replaces by formatter number, storing the caller's object and firing only on a
        // difference.
        SCMdlPrintFormatter oldformatter = printFormatters.get(formatter.getFormatternumber());
        if ((oldformatter == null) || !oldformatter.equals(formatter)) {
            printFormatters.put(formatter.getFormatternumber(), formatter);
            fireCfgEvent(new SCConfigModelEventPrintFormatter(this));
        }
    }

    //endregion PrintFormatter Accessors

    //region Bargraph Config Accessors
    public SCMdlBargraphConfig getSCMdlBargraphConfig() {
        // Returns the stored instance, so changes to it skip the event.
        return this.bargraph;
    }

    public void setSCMdlBargraphConfig(SCMdlBargraphConfig config) {
        ArgsValidation.checkforNull(config);
        // Replaced only when unequal, and the caller's object becomes the stored one.
        if (!bargraph.equals(config)) {
            bargraph = config;
            fireCfgEvent(new SCConfigModelEventBargraph(this));
        }
    }
    //endregion Bargraph Config Accessors

    //region RFDevice Config Accessors
    public boolean supportsSCMdlRFDevice() {
        return this.supportsRFDevice;
    }

    public SCMdlRFDevice getSCMdlRFDevice() {
        // Returns the stored instance; the model offers no way to replace it.
        return this.rfDevice;
    }
    //endregion RFDevice Config Accessors

    //region Ethernet Config Accessors
    public boolean supportsSCMdlEthernet() {
        return this.supportsEthernet;
    }

    public SCMdlEthernet getSCMdlEthernet() {
        // Returns the stored instance; the model offers no way to replace it.
        return this.ethernet;
    }
    //endregion Ethernet Config Accessors

    //region Feature Accessors
    public boolean supportsSCMdlFeaturesConfig() {
        return this.supportsFeatures;
    }

    public SCMdlFeaturesConfig getSCMdlFeaturesConfig() {
        return this.features;
    }

    public void setSCMdlFeaturesConfig(SCMdlFeaturesConfig config) {
        ArgsValidation.checkforNull(config);
        // No equality check: the features event fires on every call, even with an equal config.
        // Setting the config leaves supportsFeatures unchanged.
        this.features = config;
        fireCfgEvent(new SCConfigModelEventFeatures(this));
    }
    //endregion Feature Accessors

    //region Meter Feature Accessors
    public boolean supportsSCMdlMeterFeaturesConfig() {
        return this.supportsMeterFeatures;
    }

    public SCMdlMeterFeaturesConfig getSCMdlMeterFeaturesConfig() {
        return this.meterFeatures;
    }

    public void setSCMdlMeterFeaturesConfig(SCMdlMeterFeaturesConfig config) {
        ArgsValidation.checkforNull(config);
        // Like the features setter, this fires on every call and leaves supportsMeterFeatures
        // unchanged.
        this.meterFeatures = config;
        fireCfgEvent(new SCConfigModelEventMeterFeatures(this));
    }
    //endregion Meter Feature Accessors

    //region Scanlist Accessors
    public int sizeSCMdlSensorScanlist() {
        return scanlist.size();
    }

    public SCMdlSensorScanlist getSCMdlSensorScanlistValueAt(int i) throws IndexOutOfBoundsException {
        // O(n) copy per call; returns the stored scanlist.
        return new ArrayList<SCMdlSensorScanlist>(listSCMdlSensorScanlist()).get(i);
    }

    public Collection<SCMdlSensorScanlist> listSCMdlSensorScanlist() {
        return this.scanlist.values();
    }

    private void setSCMdlSensorScanlist(final ArrayList<SCMdlSensorScanlist> slist) {
        ArgsValidation.checkforNull(slist.toArray());
        Collections.sort(slist);
        // Deep Copy
        scanlist.clear();
        for (SCMdlSensorScanlist l : slist) {
            // Scanlists are keyed by getScanlistID; a repeated ID keeps the later one.
            scanlist.put(l.getScanlistID(), new SCMdlSensorScanlist(l));
        }
        fireCfgEvent(new SCConfigModelEventScanlist(this));
    }

    public void setSCMdlSensorScanlist(final SCMdlSensorScanlist slist) throws IndexOutOfBoundsException {
        ArgsValidation.checkforNull(slist);
        // Adds an unknown scanlist ID at the end of map order or replaces a differing one, storing
        // the caller's object.
        SCMdlSensorScanlist oldlist = scanlist.get(slist.getScanlistID());
        if ((oldlist == null) || !oldlist.equals(slist)) {
            scanlist.put(slist.getScanlistID(), slist);
            fireCfgEvent(new SCConfigModelEventScanlist(this));
        }
    }

    //endregion Scanlist Accessors

    //region Overrides

    @Override
    public int hashCode() {
        // Seeds with 7 and folds each field in declaration order as hash = 29 * hash + fieldHash,
        // letting int overflow wrap; booleans count as 1 or 0. Registered handlers never affect
        // the result, matching equals. Map hashes depend on entries, not order. Example: flipping
        // supportsRFDevice alone changes the result by 29 to the 8th power, wrapped to int,
        // because eight more fields are folded in after it.
        int hash = 7;
        hash = 29 * hash + (this.device != null ? this.device.hashCode() : 0);
        hash = 29 * hash + (this.product != null ? this.product.hashCode() : 0);
        hash = 29 * hash + (this.standardMode != null ? this.standardMode.hashCode() : 0);
        hash = 29 * hash + (this.sensors != null ? this.sensors.hashCode() : 0);
        hash = 29 * hash + (this.calTables != null ? this.calTables.hashCode() : 0);
        hash = 29 * hash + (this.lcSensors != null ? this.lcSensors.hashCode() : 0);
        hash = 29 * hash + (this.mathChannels != null ? this.mathChannels.hashCode() : 0);
        hash = 29 * hash + (this.dacChannels != null ? this.dacChannels.hashCode() : 0);
        hash = 29 * hash + (this.setpoints != null ? this.setpoints.hashCode() : 0);
        hash = 29 * hash + (this.listeners != null ? this.listeners.hashCode() : 0);
        hash = 29 * hash + (this.bargraph != null ? this.bargraph.hashCode() : 0);
        hash = 29 * hash + (this.printComposites != null ? this.printComposites.hashCode() : 0);
        hash = 29 * hash + (this.printFormatters != null ? this.printFormatters.hashCode() : 0);
        hash = 29 * hash + (this.supportsRFDevice ? 1 : 0);
        hash = 29 * hash + (this.rfDevice != null ? this.rfDevice.hashCode() : 0);
        hash = 29 * hash + (this.supportsEthernet ? 1 : 0);
        hash = 29 * hash + (this.ethernet != null ? this.ethernet.hashCode() : 0);
        hash = 29 * hash + (this.supportsFeatures ? 1 : 0);
        hash = 29 * hash + (this.features != null ? this.features.hashCode() : 0);
        hash = 29 * hash + (this.supportsMeterFeatures ? 1 : 0);
        hash = 29 * hash + (this.meterFeatures != null ? this.meterFeatures.hashCode() : 0);
        hash = 29 * hash + (this.scanlist != null ? this.scanlist.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares every configuration field but not the handlers. Using getClass rather than
        // instanceof means a subclass instance never equals a plain model.
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCConfigurationModel other = (SCConfigurationModel) obj;
        // Each field check passes on the same reference or on equals. The maps compare by entries
        // regardless of insertion order, so two models holding the same sensors added in different
        // orders are equal even though their ValueAt indices differ.
        if (this.device != other.device && (this.device == null || !this.device.equals(other.device))) {
            return false;
        }
        if (this.product != other.product && (this.product == null || !this.product.equals(other.product))) {
            return false;
        }
        if (this.standardMode != other.standardMode && (this.standardMode == null || !this.standardMode.equals(other.standardMode))) {
            return false;
        }
        if (this.sensors != other.sensors && (this.sensors == null || !this.sensors.equals(other.sensors))) {
            return false;
        }
        if (this.calTables != other.calTables && (this.calTables == null || !this.calTables.equals(other.calTables))) {
            return false;
        }
        if (this.lcSensors != other.lcSensors && (this.lcSensors == null || !this.lcSensors.equals(other.lcSensors))) {
            return false;
        }
        if (this.mathChannels != other.mathChannels && (this.mathChannels == null || !this.mathChannels.equals(other.mathChannels))) {
            return false;
        }
        if (this.dacChannels != other.dacChannels && (this.dacChannels == null || !this.dacChannels.equals(other.dacChannels))) {
            return false;
        }
        if (this.setpoints != other.setpoints && (this.setpoints == null || !this.setpoints.equals(other.setpoints))) {
            return false;
        }
        if (this.listeners != other.listeners && (this.listeners == null || !this.listeners.equals(other.listeners))) {
            return false;
        }
        if (this.bargraph != other.bargraph && (this.bargraph == null || !this.bargraph.equals(other.bargraph))) {
            return false;
        }
        if (this.printComposites != other.printComposites && (this.printComposites == null || !this.printComposites.equals(other.printComposites))) {
            return false;
        }
        if (this.printFormatters != other.printFormatters && (this.printFormatters == null || !this.printFormatters.equals(other.printFormatters))) {
            return false;
        }
        if (this.supportsRFDevice != other.supportsRFDevice) {
            return false;
        }
        if (this.rfDevice != other.rfDevice && (this.rfDevice == null || !this.rfDevice.equals(other.rfDevice))) {
            return false;
        }
        if (this.supportsEthernet != other.supportsEthernet) {
            return false;
        }
        if (this.ethernet != other.ethernet && (this.ethernet == null || !this.ethernet.equals(other.ethernet))) {
            return false;
        }
        if (this.supportsFeatures != other.supportsFeatures) {
            return false;
        }
        if (this.features != other.features && (this.features == null || !this.features.equals(other.features))) {
            return false;
        }
        if (this.supportsMeterFeatures != other.supportsMeterFeatures) {
            return false;
        }
        if (this.meterFeatures != other.meterFeatures && (this.meterFeatures == null || !this.meterFeatures.equals(other.meterFeatures))) {
            return false;
        }
        if (this.scanlist != other.scanlist && (this.scanlist == null || !this.scanlist.equals(other.scanlist))) {
            return false;
        }
        return true;
    }
    //endregion Overrides

    //region SensorTypeStatus Object Selector
    class SensorTypeStatusPredicate implements Predicate<SCMdlSensorConfig> {
        /**
         * Non-static inner class, so each instance carries a hidden reference to its model, though
         * none of these selectors reads the model's fields.
         */
        private SensorTypeEnum stype;
        private boolean active;

        public SensorTypeStatusPredicate(SensorTypeEnum stype, boolean active) {
            this.stype = stype;
            this.active = active;
        }

        @Override
        public boolean apply(SCMdlSensorConfig source) {
            // Both conditions must hold: the type matches and the enabled flag equals active, so
            // passing false selects only disabled sensors of that type.
            return source.getType() == this.stype && source.getFeatures().isEnabled() == this.active;
        }
    }
    //endregion SensorTypeStatus Object Selector

    //region SensorType Object Selector
    class SensorTypePredicate implements Predicate<SCMdlSensorConfig> {
        private SensorTypeEnum stype;

        public SensorTypePredicate(SensorTypeEnum stype) {
            this.stype = stype;
        }

        @Override
        public boolean apply(SCMdlSensorConfig source) {
            // Ignores the enabled flag, which is why the Ref methods list disabled sensors.
            return source.getType() == this.stype;
        }
    }
    //endregion SensorType Object Selector

    //region LCMathSensorType Object Selector
    class LCMathSensorTypePredicate implements Predicate<SCMdlSensorConfig> {

        @Override
        public boolean apply(SCMdlSensorConfig source) {
            // Admits LOADCELL and MATH, the same two types the sensor setters push into LC
            // entries.
            return (source.getType() == SensorTypeEnum.LOADCELL) || (source.getType() == SensorTypeEnum.MATH);
        }
    }
    //endregion LCMathSensorType Object Selector

    //region LCSensorType Object Selector
    class LCSensorTypePredicate implements Predicate<SCMdlSensorConfig> {

        @Override
        public boolean apply(SCMdlSensorConfig source) {
            return (source.getType() == SensorTypeEnum.LOADCELL);
        }
    }
    //endregion LCSensorType Object Selector

    //region SensorID Object Indexor
    class SensorIDIndexor implements ListIndexer<SCMdlSensorConfig> {
        private int sensorID;

        public SensorIDIndexor(int sensorID) {
            this.sensorID = sensorID;
        }

        @Override
        public boolean index(SCMdlSensorConfig object) {
            // Exact ID match, used by ListUtil.indexOf to find a sensor's position in the filtered
            // list.
            return object.getSensorID() == sensorID;
        }
    }
    //endregion SensorID Object Indexor

    //region LCMSensorID Object Indexor
    class LCMSensorIDIndexor implements ListIndexer<SCMdlLCSensor> {
        private int sensorID;

        public LCMSensorIDIndexor(int sensorID) {
            this.sensorID = sensorID;
        }

        @Override
        public boolean index(SCMdlLCSensor object) {
            // Reads the ID through the entry's sensor config, the same value used as the lcSensors
            // key.
            return object.getSensorCfg().getSensorID() == sensorID;
        }
    }
    //endregion LCMSensorID Object Indexor

    //region LCMActive Object Selector
    class LCMSensorActivePredicate implements Predicate<SCMdlLCSensor> {

        @Override
        public boolean apply(SCMdlLCSensor source) {
            // Checks only the enabled flag of the entry's sensor config, not its sensor type.
            return source.getSensorCfg().getFeatures().isEnabled();
        }
    }
    //endregion LCMActive Object Selector
}
