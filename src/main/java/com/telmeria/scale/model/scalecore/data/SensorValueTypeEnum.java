/*
 * Codes for which value a sensor reports. Base kinds use 0x00–0x08. Setting bit 0x80 gives the
 * matching _NOF variant with the same low bits, e.g. NET 0x01 and NET_NOF 0x81.
 */
package com.telmeria.scale.model.scalecore.data;

public enum SensorValueTypeEnum {

	GROSS(0x00),
	NET(0x01),
	TOTAL(0x02),
	TARE(0x03),
	ZERO(0x04),
	PEAK(0x05),
	ADC_COUNT(0x06),
	CUR_MODE(0x07),
	TTL_COUNT(0x08),

	/**
	 * The _NOF codes are the base codes with 0x80 added. TTL_COUNT (0x08) has no 0x88 partner.
	 */
	GROSS_NOF(0x80),
	NET_NOF(0x81),
	TOTAL_NOF(0x82),
	TARE_NOF(0x83),
	ZERO_NOF(0x84),
	PEAK_NOF(0x85),
	ADC_COUNT_NOF(0x86),
	CUR_MODE_NOF(0x87);

	private SensorValueTypeEnum(int val) {
		this.value = val;
	}
	
	public int getValue(){
	    return value;
	}
	
	/**
	 * Only the seventeen listed codes are accepted. Anything else, such as 9, 0x7F or 0x88, throws
	 * IndexOutOfBoundsException.
	 */
	public static SensorValueTypeEnum parseValue(int val) throws IndexOutOfBoundsException {
	    switch(val){
	        case 0:
	            return SensorValueTypeEnum.GROSS;
	        case 1:
	            return SensorValueTypeEnum.NET;
	        case 2:
	            return SensorValueTypeEnum.TOTAL;
	        case 3:
	            return SensorValueTypeEnum.TARE;
	        case 4:
	            return SensorValueTypeEnum.ZERO;
	        case 5:
	            return SensorValueTypeEnum.PEAK;
	        case 6:
	            return SensorValueTypeEnum.ADC_COUNT;
	        case 7:
	            return SensorValueTypeEnum.CUR_MODE;
	        case 8:
	            return SensorValueTypeEnum.TTL_COUNT;
	        case 0x80:
	            return SensorValueTypeEnum.GROSS_NOF;
	        case 0x81:
	            return SensorValueTypeEnum.NET_NOF;
	        case 0x82:
	            return SensorValueTypeEnum.TOTAL_NOF;
	        case 0x83:
	            return SensorValueTypeEnum.TARE_NOF;
	        case 0x84:
	            return SensorValueTypeEnum.ZERO_NOF;
	        case 0x85:
	            return SensorValueTypeEnum.PEAK_NOF;
	        case 0x86:
	            return SensorValueTypeEnum.ADC_COUNT_NOF;
	        case 0x87:
	            return SensorValueTypeEnum.CUR_MODE_NOF;
	        default:
	         throw new IndexOutOfBoundsException("Invalid value: "+val);
	    }
	}
	
	private final int value;
}
