/*
 * Summing modes coded 0 to 3: off, all, pairs, or both.
 */
package com.telmeria.scale.model.scalecore.data;

public enum SummingModeEnum {

	SUMMING_MODE_OFF(0),
	SUMMING_MODE_ALL(1),
	SUMMING_MODE_PAIRS(2),
	SUMMING_MODE_BOTH(3);
	
	private SummingModeEnum(int val){
		this.val = val;
	}
	
	public int getValue(){
	    return val;
	}

	/**
	 * Only 0–3 are valid. Other codes throw IndexOutOfBoundsException, so callers decoding raw
	 * data must handle that.
	 */
	public static SummingModeEnum parseValue(int value) throws IndexOutOfBoundsException {
	    switch(value){
	        case 0:
	            return SummingModeEnum.SUMMING_MODE_OFF;
	        case 1:
	            return SummingModeEnum.SUMMING_MODE_ALL;
	        case 2:
	            return SummingModeEnum.SUMMING_MODE_PAIRS;
	        case 3:
	            return SummingModeEnum.SUMMING_MODE_BOTH;
	        default:
	         throw new IndexOutOfBoundsException("Invalid value: "+value);
	    }
	}
	private final int val;
	
}
