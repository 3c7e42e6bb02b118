package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;

import java.util.ArrayList;

/**
 * SCVoltageDataModel - Real Time Data Model for Gross, Tare, Peak and
 * Net weight Data.
 *
 */
public class SCVoltageDataModel implements SCVoltageDataModelInterface, 
	Comparable<SCVoltageDataModel>
{
	/// Collection of listener objects
	private final ArrayList<SCVoltageDataModelListener> listeners =
			new ArrayList<SCVoltageDataModelListener>();
	
	/// Sensor configuration EID of this model
	private final int sensorID;
	
	/// Live sensor current adc count
	private int adccount;
	
	/// Live sensor current value
	private double value;
	
	/// Net weight as returned from scale DLL 
	private double wgtNet;
	
	/// Gross weight as returned from scale DLL
	private double wgtGross;
	
	/// Tare weight 
	private double wgtTare;
	
	/// Peak weight
	private double wgtPeak;
	
	/// Sensor alarm status that is per the scale DLL
	private boolean motion;
	private boolean coz;
	
	/// Net mode flag associated with gross or net
	private boolean netmode;
	
	/// The weight unit associated with the live weight
	private SensorUnitEnum unit; 
	
	/// The number of lit segments that are counted  for a display
	private int litSegments;
	
	/** Encapsulates the status of a sensor.
	 * 
	 *
	 */
	public static enum SensorStatus
	{
		DISABLED, INPUTS_DISABLED, IN_CALIBRATION, UNCALIBRATED, 
			OVER_RANGE, UNDER_RANGE, OVER_LOAD, UNDER_LOAD, NORMAL
	}
	
	/// The derived sensor status
	private SensorStatus status;
	
	/**
	 * Constructs a SCVoltageDataModel
	 * 
	 * @param eid	int The sensor configuration EID from which
	 * 				this physical sensor data model receives Value 
	 * 				Updates.
	 */
	public SCVoltageDataModel(int eid)
	{
		sensorID = eid;
		unit = SensorUnitEnum.LB;
		status = SensorStatus.DISABLED;
	}
	
	/**
	 * Set the physical sensor disabled.
	 */
	void setDisabled()
	{
		status = SensorStatus.DISABLED;
		fireUpdate(SCVoltageDataModelListener.VoltageDataUpdateTypeEnum.DATA);
	}
	
	/**
	 * Update the sensor from an adc object.
	 */
	public void update(SCMdlADCValue adc)
	{
		if(adc == null || adc.getSensorID() != sensorID)
			return;
		
		adccount = adc.getAdccount();
		value = adc.getValue();
		
		fireUpdate(SCVoltageDataModelListener.VoltageDataUpdateTypeEnum.ADC);
	}
	
	/**
	 * Update the physical sensor data model with an SCMdlSensorData object.
	 * 
	 * @param sd	SCMdlSensorData The sensor data results.
	 */
	public void update(SCMdlSensorData sd)
	{
		if(sd == null || sd.getSensorID() != sensorID)
			return;

		boolean bSetData = false;
		
		
		// Checks run in priority order, so a disabled sensor reports DISABLED even if it is also
		// in calibration or over range.
		if(!sd.getAnc1().isEnabled())
			status = SensorStatus.DISABLED;
		else if(sd.getAnc3().isInputsDisabled())
			status = SensorStatus.INPUTS_DISABLED;
		else if(sd.getAnc1().isInCal())
			status = SensorStatus.IN_CALIBRATION;
		else if(sd.getAnc3().isUncalibrated())
			status = SensorStatus.UNCALIBRATED;
		else if(!sd.getAnc2().isGotValidWgt() || sd.getAnc3().isADCBusy())
			;
		else if(sd.getAnc3().isWrongMathExpression())
			status = SensorStatus.DISABLED;
		else if(sd.getAnc3().isOverRange()) {
			// Out of limit states still store the reading, so weights stay current while over or
			// under range or load.
			status = SensorStatus.OVER_RANGE;
			bSetData = true;
		}
		else if(sd.getAnc3().isUnderRange()) {
			status = SensorStatus.UNDER_RANGE;
			bSetData = true;
		}
		else if(sd.getAnc2().isOverload()) {
			status = SensorStatus.OVER_LOAD;
			bSetData = true;
		}
		else if(sd.getAnc2().isUnderload()) {
			status = SensorStatus.UNDER_LOAD;
			bSetData = true;
		}
		else {
			status = SensorStatus.NORMAL;
			bSetData = true;
		}
		
		// Weights, unit and flags change only when a status from OVER_RANGE through NORMAL was
		// set; otherwise they keep their last values.
		if(bSetData)
		{
			switch(sd.getType())
			{
			case GROSS:
			case GROSS_NOF:
				wgtGross = sd.getData();
				break;
			case NET:
			case NET_NOF:
				wgtNet = sd.getData();
				break;
			case TARE:
			case TARE_NOF:
				wgtTare = sd.getData();
				break;
			case CUR_MODE:
			case CUR_MODE_NOF:
				// CUR_MODE writes net or gross depending on the net mode flag in the same reading,
				// so a reading with the flag set lands in wgtNet.
				if(sd.getAnc3().isNetMode())
					wgtNet = sd.getData();
				else
					wgtGross = sd.getData();
				break;
			case PEAK:
			case PEAK_NOF:
				wgtPeak = sd.getData();
				break;
			// Unlisted data types still refresh the unit and flags below without changing any
			// weight.
			default:
				break;
			}
			
			unit = sd.getUnit();

			motion = sd.getAnc2().isMotion();
			coz = sd.getAnc2().isCOZ();
			
			netmode = sd.getAnc3().isNetMode();
			litSegments = sd.getLitSegments();
		}

		// Fired even when the reading was ignored, so listeners must not assume any field changed.
		fireUpdate(SCVoltageDataModelListener.VoltageDataUpdateTypeEnum.DATA);
	}
	
	@Override
	public int getSensorID()
	{
		return sensorID;
	}
	
	@Override
	public SensorStatus getSensorStatus()
	{
		return status;
	}

	@Override
	public int getADCCount()
	{
		return adccount;
	}
	
	@Override
	public double getValue()
	{
		return value;
	}

	@Override
	public double getGrossWeight()
	{
		return wgtGross;
	}

	@Override
	public double getNetWeight()
	{
		return wgtNet;
	}

	@Override
	public double getTareWeight()
	{
		return wgtTare;
	}
	
	@Override
	public SensorUnitEnum getUnits()
	{
		return unit;
	}

	@Override
	public boolean isMotion()
	{
		return motion;
	}
	
	@Override
	public boolean isCoz()
	{
		return coz;
	}

	@Override
	public boolean isNetMode()
	{
		return netmode;
	}

	@Override
	public double getPeakWeight() {
		return wgtPeak;
	}

	@Override
	public int getLitSegments()
	{
		return litSegments;
	}
	
	@Override
	public void addSCVoltageDataModelListener(
			SCVoltageDataModelListener stl)
	{
		if(stl == null)
			return;
		
		listeners.add(stl);
	}

	@Override
	public void removeSCVoltageDataModelListener(
			SCVoltageDataModelListener stl)
	{
		if(stl == null)
			return;
		
		listeners.remove(stl);
	}
	
	private void fireUpdate(SCVoltageDataModelListener.VoltageDataUpdateTypeEnum type)
	{
		// Listeners are copied first so one can add or remove listeners during Update without
		// disturbing this loop.
		SCVoltageDataModelListener[] larray = 
				listeners.toArray(new SCVoltageDataModelListener[0]); 
		for(SCVoltageDataModelListener l : larray)
			l.Update(this, type);
	}
	
	@Override
	public int compareTo(SCVoltageDataModel another)
	{
		// Ordering is by sensor ID alone, so two models with the same ID compare equal.
		return new Integer(this.sensorID).compareTo(another.sensorID);   	
	}
}
