package com.telmeria.scale.model.scalecore.data;

/**
 * User-facing error codes 0 to 14, plus UNKNOWN at -1 for codes that aren't recognized. parseValue
 * turns a raw code into a constant and never throws; unmatched codes become UNKNOWN.
 */
public enum SysUsrErrCodeEnum {
	/**
	 * -1 is not a code parseValue matches; it reaches UNKNOWN through the default branch, so a
	 * round trip through getValue and parseValue still returns UNKNOWN.
	 */
	UNKNOWN(-1),
	SYS_USER_ERROR_CODE_NO_ERROR(0),
	SYS_USER_ERROR_CODE_UNDEF_MODEL(1),
	SYS_USER_ERROR_CODE_LC_ERROR(2),
	SYS_USER_ERROR_CODE_LC_DISABLED(3),
	SYS_USER_ERROR_CODE_IN_CAL(4),
	SYS_USER_ERROR_CODE_UN_CAL(5),
	SYS_USER_ERROR_CODE_WRONG_MATH_EXPRS(6),
	SYS_USER_ERROR_CODE_ADC_CHIP_BUSY(7),
	SYS_USER_ERROR_CODE_OVERLOAD(8),
	SYS_USER_ERROR_CODE_OVERRANGE(9),
	SYS_USER_ERROR_CODE_UNDERLOAD(10),
	SYS_USER_ERROR_CODE_UNDERRANGE(11),
	SYS_USER_ERROR_CODE_UNDER_VOLTAGE(12),
	SYS_USER_ERROR_CODE_OVER_TEMPERATURE(13),
	SYS_USER_ERROR_CODE_UNDER_TEMPERATURE(14);
	
	private SysUsrErrCodeEnum(int value){
		this.value = value;
	}
	
	public int getValue(){
		return value;
	}
	
	/**
	 * Although IndexOutOfBoundsException is declared, no branch throws it. Callers get UNKNOWN for
	 * anything outside 0–14 and must check for that.
	 */
	public static SysUsrErrCodeEnum parseValue(int sysValue) throws IndexOutOfBoundsException {
            switch(sysValue){
                // Each case returns the constant whose value equals the code, e.g. 8 gives
                // OVERLOAD and 12 gives UNDER_VOLTAGE.
                case 0:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_NO_ERROR;
                case 1:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_UNDEF_MODEL;
                case 2:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_LC_ERROR;
                case 3:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_LC_DISABLED;
                case 4:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_IN_CAL;
                case 5:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_UN_CAL;
                case 6:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_WRONG_MATH_EXPRS;
                case 7:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_ADC_CHIP_BUSY;
                case 8:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_OVERLOAD;
                case 9:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_OVERRANGE;
                case 10:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_UNDERLOAD;
                case 11:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_UNDERRANGE;
                case 12:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_UNDER_VOLTAGE;
                case 13:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_OVER_TEMPERATURE;
                case 14:
                    return SysUsrErrCodeEnum.SYS_USER_ERROR_CODE_UNDER_TEMPERATURE;
                default:
                 return UNKNOWN;
            }
	}
	private final int value;
}
