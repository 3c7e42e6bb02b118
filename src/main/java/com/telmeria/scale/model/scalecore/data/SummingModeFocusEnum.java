/*
 * Summing focus targets coded 0 to 3: none, all, or one of two pairs.
 */
package com.telmeria.scale.model.scalecore.data;

public enum SummingModeFocusEnum { 
	SUMMING_MODE_FOCUS_NONE(0), 
	SUMMING_MODE_FOCUS_ALL(1),
	SUMMING_MODE_FOCUS_PAIR01(2),
	SUMMING_MODE_FOCUS_PAIR23(3);

	
	private SummingModeFocusEnum(int val){
		this.val = val;
	}
	
	public int getValue(){
	    return val;
	}

	/**
	 * Each code 0–3 returns the constant with the same value. Any other code throws
	 * IndexOutOfBoundsException.
	 */
	public static SummingModeFocusEnum parseValue(int value) throws IndexOutOfBoundsException {
	    switch(value){
	        case 0:
	            return SummingModeFocusEnum.SUMMING_MODE_FOCUS_NONE;
	        case 1:
	            return SummingModeFocusEnum.SUMMING_MODE_FOCUS_ALL;
	        case 2:
	            return SummingModeFocusEnum.SUMMING_MODE_FOCUS_PAIR01;
	        case 3:
	            return SummingModeFocusEnum.SUMMING_MODE_FOCUS_PAIR23;
	        default:
	         throw new IndexOutOfBoundsException("Invalid value: "+value);
	    }
	}
	
	private final int val;
}
