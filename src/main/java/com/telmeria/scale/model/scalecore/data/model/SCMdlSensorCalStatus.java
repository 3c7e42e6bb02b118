package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.CalErrorEnum;
import com.telmeria.scale.model.scalecore.data.CalStatusEnum;
import com.telmeria.util.ArgsValidation;

/**
 * <pre>
 * Information transmitted before, during and after the calibration process.
 * It describes a calibrated sensor's mechanical status.
 * </pre>
 *
 * @umlmodel
 */
public class SCMdlSensorCalStatus implements Comparable<SCMdlSensorCalStatus>
{
    private int sensorID;  //Sensor Unique ID
    private CalStatusEnum status; //Last Calibration Status Code
    private CalErrorEnum error; //Last Calibration Error Code

    //Constructors
    public SCMdlSensorCalStatus()
    {
        // A new sensor starts as uncalibrated with no error, so both enums are non-null from the
        // start.
        this.status = CalStatusEnum.CAL_STATUS_UNCAL;
        this.error = CalErrorEnum.CAL_ERROR_NONE;
    }

    /**
     * Status and error must not be null; the setters enforce the same rule, so these fields are
     * never null once built.
     */
    public SCMdlSensorCalStatus(int sensorID, CalStatusEnum status, CalErrorEnum error)
    {
        ArgsValidation.checkforNull(status);
        ArgsValidation.checkforNull(error);

        this.sensorID = sensorID;
        this.status = status;
        this.error = error;
    }

    public SCMdlSensorCalStatus(SCMdlSensorCalStatus copy)
    {
        // Goes through the checking constructor; a null copy argument throws before anything is
        // assigned.
        this(copy.sensorID, copy.status, copy.error);
    }

    /**
     * @return The Last Calibration Error Code
     */
    public CalErrorEnum getError()
    {
        return error;
    }

    /**
     * @param error the Last Calibration Error Code
     */
    public void setError(CalErrorEnum error)
    {

        ArgsValidation.checkforNull(error);
        this.error = error;
    }

    /**
     * @return Sensor Unique ID
     */
    public int getSensorID()
    {
        return sensorID;
    }

    /**
     * @param sensorID Sensor Unique ID
     */
    public void setSensorID(int sensorID)
    {
        this.sensorID = sensorID;
    }

    /**
     * @return the Last Calibration Status Code
     */
    public CalStatusEnum getStatus()
    {
        return status;
    }

    /**
     * @param status the Last Calibration Status Code
     */
    public void setStatus(CalStatusEnum status)
    {

        ArgsValidation.checkforNull(status);
        this.status = status;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final SCMdlSensorCalStatus other = (SCMdlSensorCalStatus) obj;
        if (this.sensorID != other.sensorID)
        {
            return false;
        }
        // The null branches cannot be reached while the non-null rule holds, but they keep equals
        // from throwing.
        if (this.status != other.status && (this.status == null || !this.status.equals(other.status)))
        {
            return false;
        }
        if (this.error != other.error && (this.error == null || !this.error.equals(other.error)))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 3;
        hash = 89 * hash + this.sensorID;
        hash = 89 * hash + (this.status != null ? this.status.hashCode() : 0);
        hash = 89 * hash + (this.error != null ? this.error.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString()
    {
        // The sensor ID is left out, so two sensors with the same status print the same way.
        return "SensorStatus(" + status + ", " + error + ")";
    }

    /**
     * Ordered by sensor ID alone, ascending, so it can return 0 for statuses that are not equal.
     */
    @Override
    public int compareTo(SCMdlSensorCalStatus other)
    {
        Integer sensor = new Integer(sensorID);
        Integer otherSensor = Integer.valueOf(other.sensorID);
        return sensor.compareTo(otherSensor);
    }
}
