package com.telmeria.scale.model.scalecore.data.model;

/** 
 * SCSensorDataModelListener - Interface for real time sensor data model 
 * listener such as a scale controller, for example.
 *
 */
public interface SCSensorDataModelListener
{
	/// Supported update types
	public enum SensorDataUpdateTypeEnum
	{
		/**
		 * ADC updates carry only the ADC count and raw value, while DATA updates follow a status
		 * and weight refresh.
		 */
		ADC,
		DATA,
		/**
		 * TOTAL and STATS are listed for listeners, but neither temperature nor voltage model here
		 * fires them.
		 */
		TOTAL, 
		STATS
		
	};
	
	/**
	 * Sensor data model change update entry point
	 * 
	 * @param mdl	SCSensorDataModel Model which changed
	 * @param dut	SensorDataUpdateTypeEnum Update type
	 * 
	 */
	public void Update(SCSensorDataModel mdl, 
			SensorDataUpdateTypeEnum dut);
	
	/**
	 * Sensor data model change system update entry point
	 * 
	 * @param mdl	SCSensorDataModel Model which changed
	 * @param sys	SystemStatus system state
	 * 
	 */
	
	public void Update(SCSensorDataModel mdl,
			SCSensorDataModel.SystemStatus sys);
}
