package com.telmeria.scale.model.scalecore.data.model;

/** Interface for real time sensor data listener such as a scale controller, for example
 * 
 *
 */
public interface SCVoltageDataModelListener
{
	/**
	 * Supported update types
	 */
	public enum VoltageDataUpdateTypeEnum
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
	 * @param sd	SCVoltageDataModel Model which changed
	 * @param dut	VoltageDataUpdateTypeEnum Update type
	 * 
	 */
	public void Update(SCVoltageDataModel sd, 
			VoltageDataUpdateTypeEnum dut);
}
