/*
 * Mirrors the fields of a bargraph configuration for UI binding. setSCMdlBargraphConfig copies
 * each field from the model object. For each field whose value differs, it queues a
 * property-change notification on the event dispatch thread carrying the old and new values.
 * Fields are written at once on the calling thread while notifications run later. A listener may
 * therefore read getters that already hold a newer value than its event reports. Units and value
 * type are exposed as enum text.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.AbstractPropertyChangeBean;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlBargraphConfig;

import java.io.Serializable;

import javax.swing.SwingUtilities;

public class SCBargraphBean extends AbstractPropertyChangeBean implements Serializable
{
    //use defaults
    private int sensorID;
    /**
     * Each PROP_ constant is the property name sent with the notification; listeners match on
     * these strings.
     */
    public static final String PROP_SENSORID = "sensorID";
    /**
     * The numeric fields start at Java's default of 0, so a first configuration whose value is 0
     * fires no event for that field; value type and units start at GROSS_NOF and LB.
     */
    private SensorValueTypeEnum valueType = SensorValueTypeEnum.GROSS_NOF;
    public static final String PROP_VALUETYPE = "valueType";
    private SensorUnitEnum units = SensorUnitEnum.LB;
    public static final String PROP_UNITS = "units";
    private int maxSegments;
    public static final String PROP_MAXSEGMENTS = "maxSegments";
    private double firstSegment;
    public static final String PROP_FIRSTSEGMENT = "firstSegment";
    private double lastSegment;
    public static final String PROP_LASTSEGMENT = "lastSegment";

    public double getFirstSegment()
    {
        return firstSegment;
    }

    public double getLastSegment()
    {
        return lastSegment;
    }

    public int getMaxSegments()
    {
        return maxSegments;
    }

    public int getSensorID()
    {
        return sensorID;
    }

    /**
     * Returns the enum's text, for example the text of LB when no configuration has been applied.
     */
    public String getUnits()
    {
        return units.toString();
    }

    public String getValueType()
    {
        return valueType.toString();
    }

    /**
     * newValue must be non-null. Each field is compared on its own, so only changed fields notify.
     * Notifications are queued in this fixed order: sensor ID, value type, units, max segments,
     * first segment, last segment.
     */
    public void setSCMdlBargraphConfig(SCMdlBargraphConfig newValue) 
    {
        if ( sensorID != newValue.getSensorID() )
        {
            int oldSensorID = this.sensorID;
            this.sensorID = newValue.getSensorID();
            SwingUtilities.invokeLater(new EDTUpdateInt(PROP_SENSORID, oldSensorID, sensorID));
        }
        // Enum constants are compared by reference, since each value has a single instance.
        if ( valueType != newValue.getValueType() )
        {
            SensorValueTypeEnum oldValueType = this.valueType;
            this.valueType = newValue.getValueType();
            SwingUtilities.invokeLater(new EDTUpdate(PROP_VALUETYPE, oldValueType, valueType));
        }
        if ( units != newValue.getUnits() )
        {
            SensorUnitEnum oldUnits = this.units;
            this.units = newValue.getUnits();
            SwingUtilities.invokeLater(new EDTUpdate(PROP_UNITS, oldUnits, units));
        }
        if ( maxSegments != newValue.getMaxSegments() )
        {
            int oldMaxSegments = this.maxSegments;
            this.maxSegments = newValue.getMaxSegments();
            SwingUtilities.invokeLater(new EDTUpdateInt(PROP_MAXSEGMENTS, oldMaxSegments, maxSegments));
        }
        // Doubles are compared with !=; for example, a change from 10.0 to 10.5 notifies, while
        // 10.0 to 10.0 does not.
        if ( firstSegment != newValue.getFirstSegment() )
        {
            double oldFirstSegment = this.firstSegment;
            this.firstSegment = newValue.getFirstSegment();
            SwingUtilities.invokeLater(new EDTUpdate(PROP_FIRSTSEGMENT, oldFirstSegment, firstSegment));
        }
        if ( lastSegment != newValue.getLastSegment() )
        {
            double oldLastSegment = this.lastSegment;
            this.lastSegment = newValue.getLastSegment();
            SwingUtilities.invokeLater(new EDTUpdate(PROP_LASTSEGMENT, oldLastSegment, lastSegment));
        }
    }
    
}
