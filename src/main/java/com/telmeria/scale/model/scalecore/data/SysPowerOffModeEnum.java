/*
 * Auto power-off settings coded 0 to 4. Code 0 disables power-off, and codes 1–4 step up by
 * fifteen minutes each.
 */
package com.telmeria.scale.model.scalecore.data;

public enum SysPowerOffModeEnum {

	DISABLED(0),
	OFFIN_15MIN(1),
	OFFIN_30MIN(2),
	OFFIN_45MIN(3),
	OFFIN_60MIN(4);

	private SysPowerOffModeEnum(int val) {
		this.value = val;
	}
	
	public int getValue(){
	    return value;
	}

	/**
	 * Codes 0–4 map directly. Any other value, such as 5, throws IndexOutOfBoundsException.
	 */
	public static SysPowerOffModeEnum parseValue(int value) throws IndexOutOfBoundsException {
	    switch(value){
	        case 0:
	            return SysPowerOffModeEnum.DISABLED;
	        case 1:
	            return SysPowerOffModeEnum.OFFIN_15MIN;
	        case 2:
	            return SysPowerOffModeEnum.OFFIN_30MIN;
	        case 3:
	            return SysPowerOffModeEnum.OFFIN_45MIN;
	        case 4:
	            return SysPowerOffModeEnum.OFFIN_60MIN;
	        default:
	         throw new IndexOutOfBoundsException("Invalid Value: "+value);
	    }
	}
	
	private final int value;
}
