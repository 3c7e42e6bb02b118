package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;

/**
 * SCTemperatureDataModelInterface - Interface for physical sensor data models 
 *
 */
public interface SCTemperatureDataModelInterface
{
	/**
	 * Get sensor identifier
	 * 
	 * @return SCSensor identifier
	 */
	public int getSensorID();
	
	/**
	 * Get sensor health information
	 * @return sensor health info
	 */
	public SCTemperatureDataModel.SensorStatus getSensorStatus();
	
	/**
	 * Get sensor live ADC count
	 * 
	 * @return ADC count
	 */
	public int getADCCount();
	
	/**
	 * Get sensor live or statistically averaged raw count.
	 * 
	 * @return double raw count value
	 */
	public double getValue();
	
	/**
	 * Get sensor gross weight
	 * 
	 * @return double gross weight
	 */
	public double getGrossWeight();
	
	/**
	 * Get sensor net weight
	 * 
	 * @return double net weight
	 */
	public double getNetWeight();
	
	/**
	 * Get sensor tare weight
	 * 
	 * @return double tare weight
	 */
	public double getTareWeight();
	
	/**
     * Get sensor weight units
     * 
     * @return SensorUnitEnum units
     */
	public SensorUnitEnum getUnits();
	
	/**
	 * Get sensor motion is active
	 * 
	 * @return boolean motion status
	 */
	public boolean isMotion();
	
	/**
	 * Checks if sensor center of zero
	 * 
	 * @return boolean center of zero status
	 */
	public boolean isCoz();
	
	/**
	 * Checks if dll sensor net mode 
	 * 
	 * @return boolean net mode status
	 */
	public boolean isNetMode();

	/**
	 * Get peak weight for sensor
	 * 
	 * @return double peak weight 
	 */
	public double getPeakWeight();
	
	/**
	 * Get number of lit segments for sensor display
	 * 
	 * @return int number of lit segments
	 */
	public int getLitSegments();


	/**
	 * Add a sensor data model listener
	 * 
	 * @param sdl	SCTemperatureDataModelListener Listener to add.
	 */
	public void addSCTemperatureDataModelListener(SCTemperatureDataModelListener sdl);
	
	/**
	 * Remove a sensor data model listener
	 * 
	 * @param sdl	SCTemperatureDataModelListener Listener to remove
	 */
	public void removeSCTemperatureDataModelListener(SCTemperatureDataModelListener sdl);
}
