package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.SensorFeaturesBF;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.util.ArgsValidation;

/**
 * Configuration (that can change) to describe a scale cell (sensor).
 * <ul>
 * <li>sensor ID
 * <li>name
 * <li>type
 * <li>capabilities
 * <li>Analog-To-Digital converter speed
 * </ul>
 *
 * @umlmodel
 */
public class SCMdlSensorConfig implements Comparable<SCMdlSensorConfig>
{
    private int sensorID;
    private SensorFeaturesBF features;
    private int cnvSpeed;
    private SensorTypeEnum type;
    private String name;

    /**
     * Defaults keep features, type and name non-null: an empty bit field, UNDEFINED and an empty
     * name.
     */
    public SCMdlSensorConfig()
    {
        this.sensorID = 0;
        this.features = new SensorFeaturesBF();
        this.cnvSpeed = 0;
        this.type = SensorTypeEnum.UNDEFINED;
        this.name = "";
    }

    /**
     * Features, type and name are checked for null; sensorID and cnvSpeed are not checked against
     * any range.
     */
    public SCMdlSensorConfig(int sensorID, SensorFeaturesBF features, int cnvSpeed, SensorTypeEnum type, String name)
    {

        ArgsValidation.checkforNull(features);
        ArgsValidation.checkforNull(type);
        ArgsValidation.checkforNull(name);

        this.sensorID = sensorID;
        // The caller's SensorFeaturesBF instance is kept as is; it cannot be changed in place.
        this.features = features;
        this.cnvSpeed = cnvSpeed;
        this.type = type;
        this.name = name;
    }

    public SCMdlSensorConfig(SCMdlSensorConfig copy)
    {
        // Copies the features bit field; the type and name are immutable and are shared.
        this(copy.sensorID, new SensorFeaturesBF(copy.features), copy.cnvSpeed, copy.type, copy.name);
    }

    /**
     * @return the Analog-To-Digital converter speed
     */
    public int getCnvSpeed()
    {
        return cnvSpeed;
    }

    /**
     * @param cnvSpeed the Analog-To-Digital converter speed
     */
    public void setCnvSpeed(int cnvSpeed)
    {
        this.cnvSpeed = cnvSpeed;
    }

    /**
     * @return the capabilities bit field
     */
    public SensorFeaturesBF getFeatures()
    {
        return features;
    }

    /**
     * @param features the capabilities bit field
     */
    public void setFeatures(SensorFeaturesBF features)
    {
        ArgsValidation.checkforNull(features);
        this.features = features;
    }

    /**
     * @return the sensor name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name the sensor name
     */
    public void setName(String name)
    {
        ArgsValidation.checkforNull(name);
        this.name = name;
    }

    /**
     * @return the sensor ID
     */
    public int getSensorID()
    {
        return sensorID;
    }

    /**
     * @param sensorID the sensor ID
     */
    public void setSensorID(int sensorID)
    {
        this.sensorID = sensorID;
    }

    /**
     * @return the sensor type
     */
    public SensorTypeEnum getType()
    {
        return type;
    }

    /**
     * @param type the sensor type
     */
    public void setType(SensorTypeEnum type)
    {
        ArgsValidation.checkforNull(type);
        this.type = type;
    }

    @Override
    public boolean equals(Object refObject)
    {
        if (refObject == null)
        {
            return (false);
        }
        if (this.getClass() != refObject.getClass())
        {
            return (false);
        }

        SCMdlSensorConfig obj = (SCMdlSensorConfig) refObject;
        // The null-safe branches are kept even though the constructors and setters keep these
        // fields non-null.
        return ((sensorID == obj.sensorID)
                && (features == obj.features || (features != null && features.equals(obj.features)))
                && (cnvSpeed == obj.cnvSpeed)
                && (type == obj.type || (type != null && type.equals(obj.type)))
                && (name == null ? obj.name == null : name.equals(obj.name)));
    }

    @Override
    public int hashCode()
    {
        int hash = 7;
        hash = 97 * hash + this.sensorID;
        hash = 97 * hash + (this.features != null ? this.features.hashCode() : 0);
        hash = 97 * hash + this.cnvSpeed;
        hash = 97 * hash + (this.type != null ? this.type.hashCode() : 0);
        hash = 97 * hash + (this.name != null ? this.name.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString()
    {
        // Prints the ID, the type and the quoted name only; features and cnvSpeed are left out.
        return "SensorConfig: " + sensorID + " " + type + " '" + name + "'";
    }

    /**
     * Ordered by sensor ID only, in line with the other sensor-keyed models in this package.
     */
    @Override
    public int compareTo(SCMdlSensorConfig other)
    {
        final Integer thisId = new Integer(sensorID);
        final Integer otherId = Integer.valueOf(other.sensorID);
        return thisId.compareTo(otherId);
    }
}
