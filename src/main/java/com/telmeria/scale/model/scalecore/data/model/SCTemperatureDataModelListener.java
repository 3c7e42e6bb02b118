package com.telmeria.scale.model.scalecore.data.model;

/** Interface for real time sensor data listener such as a scale controller, for example
 * 
 *
 */
public interface SCTemperatureDataModelListener
{
	/**
	 * Supported update types
	 */
	public enum TemperatureDataUpdateTypeEnum
	{
		/**
		 * ADC follows a raw count update; DATA follows a status or weight update, including
		 * setDisabled.
		 */
		ADC,
		DATA,
	};
	
	/**
	 * Sensor data model change update entry point
	 * 
	 * @param sd	SCTemperatureDataModel Model which changed
	 * @param dut	TemperatureDataUpdateTypeEnum Update type
	 * 
	 */
	public void Update(SCTemperatureDataModel sd, 
			TemperatureDataUpdateTypeEnum dut);
}
