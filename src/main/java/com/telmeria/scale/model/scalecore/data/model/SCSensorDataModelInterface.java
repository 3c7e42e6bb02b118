package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;

/**
 * SCSensorDataModelInterface - Interface for physical sensor data models 
 * 
 */
public interface SCSensorDataModelInterface
{
	/**
	 * Get system status
	 * @return system status
	 */
	public SCSensorDataModel.SystemStatus getSystemStatus();
	
	/**
	 * Get sensor identifier
	 * @return sensor ID
	 */
	public int getSensorID();
	
	/**
	 * Get sensor health information
	 * @return status
	 */
	public SCSensorDataModel.SensorStatus getSensorStatus();
	
	/**
	 * Get sensor live or statistically averaged ADC count.
	 * 
	 * @return ADC count
	 */
	public int getADCCount();
	
	/**
	 * Get sensor live or statistically averaged raw counts.
	 * 
	 * @return double The raw counts value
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
	 * Get sensor peak weight
	 * 
	 * @return double peak weight
	 */
	public double getPeakWeight();
	
	/**
     * Get sensor weight units
     * 
     * @return Weight units 
     */
	public SensorUnitEnum getUnits();
	
	/**
	 * Get number of lit segments for sensor display
	 * @return number of lit segments
	 */
	public int getLitSegments();
	
	/**
     * Check if sensor involves in motion 
     * 
     * @return boolean
     */
	public boolean isMotion();
	
    /**
     * Check if sensor is COZ 
     * 
     * @return boolean
     */
    public boolean isCoz();
    
    /**
     * Check if sensor is net mode
     * 
     * @return boolean
     */
    public boolean isNetMode();

    public boolean isPeakMode();

 
	/**
	 *  Get min sensor stat value
	 *  
	 * @return double
	 */
	public double getStatMinTtl();
	
	/**
	 * Get max sensor stat value
	 * 
	 * @return double
	 */
	public double getStatMaxTtl();
	
	/**
	 * Get sum sensor stat value
	 * 
	 * @return double
	 */
	public double getStatTotal();
	
	/**
	 * Get sum count sensor stat value
	 * 
	 * @return int
	 */
	public int getStatNumTtl();
	
	/**
	 * Get sum squared sensor stat value
	 * 
	 * @return double
	 */
	public double getStatSumSqr();

	/**
	 * Add a sensor data model listener
	 * 
	 * @param sdl	sensor data model listener
	 */
	public void addSCSensorDataModelListener(SCSensorDataModelListener sdl); 

	/**
	 * Remove a sensor data model listener
	 * 
	 * @param sdl	sensor data model listener
	 */
	public void removeSCSensorDataModelListener(SCSensorDataModelListener sdl);
}
