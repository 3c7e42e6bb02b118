package com.telmeria.scale.model.scalecore.lang;

/**
 * Status codes returned for commands; the numbers are the wire values and are not contiguous, so
 * translate must list every code explicitly.
 */
public enum CommandStatusEnum {
	//status value in range but not known
	CMD_STATUS_UNKNOWN_ERROR(-1),

	//************************** for the basic status of a command *****************************
	//for response of any kind of command
	CMD_STATUS_NO_ERROR(0), 

	//index to a sub-command is out of the range
	CMD_STATUS_ERROR_INDEX(1), 

	//index to a sub-command of a sub-command is out of range
	CMD_STATUS_ERROR_2ND_INDEX(2),

	//input value is out of range
	CMD_STATUS_OUT_RANGE_INPUT(3),

	//Permission denied in setting a value to this reference name
	CMD_STATUS_READ_ONLY(4),

	// CMD Processing Errors //
	//General Protocol Processing Errors//
	CMD_STATUS_ERROR_CANNOT_UPDATE(20),
	/**
	 * Shares the general processing range 20..33 with the formatter and sensor errors below.
	 */
	CMD_STATUS_ERROR_UNCAL_SENSOR(21),
	CMD_STATUS_ERROR_RCAL_DISABLED(22),

	//when a command has countby input out of range or slave tries to allow an invalid countby
	CMD_STATUS_ERROR_INVALID_COUNTBY(23),

	//the sensor number specified does not exist
	CMD_STATUS_ERROR_SENSOR_NOT_SUPPORTED(24),

	//when invalid string formatter is specified in the command input
	CMD_STATUS_ERROR_INVALID_STRING_FORMATTER(25),

	//conversion failure as string formatter parameter expects digits
	CMD_STATUS_ERROR_FORMATTER_EXPECT_DIGIT(26),

	//when string is formatted in a way that too many characters be generated
	CMD_STATUS_ERROR_FORMATTER_WIDTH_TOO_BIG(27),

	//string formation process failure error status
	CMD_STATUS_ERROR_FORMATTER_GEN_STRING_TOO_LONG(28),

	//sensor number range from 0 through maximum
	CMD_STATUS_ERROR_INVALID_SENSOR_NUMBER(29),

	//error when checking input magnitude, out of range
	CMD_STATUS_ERROR_INVALID_VALUE_TYPE(30),

	//request feature is not supported
	CMD_STATUS_ERROR_FEATURE_NOT_SUPPORT(31),

	//error in CMD Engine, number of strings need to process is zero
	CMD_STATUS_ERROR_ZERO_IN_PRINT_STRING_COMPOSITE(32),

	//error because the request string object id to get CMDEngine_CompositeOutputString is out of valid range
	CMD_STATUS_ERROR_OUT_OF_PRINT_STRING_OBJECT(33),

	//For CmdEngine locked
	CMD_STATUS_CMD_LOCKED(40),
	/**
	 * Lock and password codes sit in 40..43, apart from the processing errors.
	 */
	CMD_STATUS_WRONG_PASSWORD(41),

	//When requested sub-command don't have selftest enabled
	CMD_STATUS_NOT_ALLOW_TO_SELFTEST(42),

	//When trying to configure but not allowed
	CMD_STATUS_NOT_ALLOW_TO_CONFIG(43),

	//the sub-command to be executed does not exist
	CMD_STATUS_NO_SUCH_SUB_CMD(160),

	//If the pre-processor can't find the command in command list array
	CMD_STATUS_NO_SUCH_CMD(161),

	//when there is too many command character or counted number characters before comma
	CMD_STATUS_PRE_TO_MANY_CHAR(162),

	//if there isn't actually any command or the cmd field contain anything else other than a single char
	CMD_STATUS_PRE_WRONG_CMD_FIELD(163),

	//write to non-volatile memory was not possible
	CMD_STATUS_NV_MEMORY_FAIL(237),

	//If the EEMEM checksum failed
	CMD_STATUS_EEMEM_FAIL(238),

	//If the FRAM checksum failed
	CMD_STATUS_FRAM_FAIL(239),

	//cal specific error status
	//Calibration is not allowed
	CMD_STATUS_CAL_ERROR_NOT_ALLOW(255),

	//user try to change countby when system already calibrated
	CMD_STATUS_CAL_ERROR_CANNOT_CHANGE_COUNTBY(236),

	//  zero, fs, t1, t2, ...
	CMD_STATUS_CAL_ERROR_WRONG_CAL_SEQUENCE(235),

	//before we got the unit information, or got sensor rating
	CMD_STATUS_CAL_ERROR_INVALID_CAL_INFO(234),

	//the cal sensor id (set by user) might not be the same as zero cal calculated sensor id
	//only check at cal time
	CMD_STATUS_CAL_ERROR_WRONG_SENSOR_ID(233),

	// at least 4 counts per divisions
	CMD_STATUS_CAL_ERROR_LESS_THAN_4CNT_PER_D(227),

	//set different target capacity for same test load conditions
	CMD_STATUS_CAL_ERROR_DIFFERENT_VALUE_ON_SAME_LOAD(226),

	//user changed unit after sensors are fully calibrated
	CMD_STATUS_CAL_ERROR_CANNOT_CHANGE_UNIT(225),

	//when switching from ZeroCal to the following cal steps but before assigning valid input for unit
	CMD_STATUS_CAL_ERROR_NEED_UNIT(224),
	//unit and capacity have not been assigned
	CMD_STATUS_CAL_ERROR_NEED_UNIT_CAP(223),

	//countby has not been assigned
	CMD_STATUS_CAL_ERROR_NEED_COUNTBY(221),

	//time-out, or any failure occur when setting the CalEX, update the CalStatus and storage
	CMD_STATUS_CAL_ERROR_FAILED_CAL(220),

	//sensor calibration input invalid if CalTestLoad greater than CalibrationCapacity
	CMD_STATUS_CAL_ERROR_TEST_LOAD_GT_CAPACITY(211),

	//sensor calibration input invalid if CalTestLoad is too small
	CMD_STATUS_CAL_ERROR_TEST_LOAD_TOO_SMALL(210),

	//invalid input capacity dynamic range
	CMD_STATUS_CAL_ERROR_INVALID_CAPACITY(209),

	//when capacity has True value assigned already to the system
	CMD_STATUS_CAL_ERROR_CANNOT_CHANGE_CAPACITY(208);

	/**
	 * Wire value of the status; only CMD_STATUS_UNKNOWN_ERROR uses -1, which never comes from a
	 * packet.
	 */
	private final int value;

	/**
	 * Each code must be unique, since translate maps values back one to one.
	 */
	private CommandStatusEnum(int value) {
		this.value = value;
	}

	/**
	 * Returns the wire value, for example 0 for no error or 161 when the command is not found.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Maps a received status value to its constant, so a new constant also needs a case here or it
	 * will be read as unknown.
	 */
	public static CommandStatusEnum translate(int value) {
		// Values outside one unsigned byte throw, while unused in-range values such as 5 or 100
		// become CMD_STATUS_UNKNOWN_ERROR.
		if (value < 0 || value > 255)
			throw new IllegalArgumentException("Invalid command status: "
					+ value);

		// Cases follow declaration order rather than numeric order; the calibration codes count
		// downward from 255 to 208.
		switch (value) {
		case 0: return CMD_STATUS_NO_ERROR;
		case 1: return CMD_STATUS_ERROR_INDEX;
		case 2: return CMD_STATUS_ERROR_2ND_INDEX;
		case 3: return CMD_STATUS_OUT_RANGE_INPUT;
		case 4: return CMD_STATUS_READ_ONLY;
		case 20: return CMD_STATUS_ERROR_CANNOT_UPDATE;
		case 21: return CMD_STATUS_ERROR_UNCAL_SENSOR;
		case 22: return CMD_STATUS_ERROR_RCAL_DISABLED;
		case 23: return CMD_STATUS_ERROR_INVALID_COUNTBY;
		case 24: return CMD_STATUS_ERROR_SENSOR_NOT_SUPPORTED;
		case 25: return CMD_STATUS_ERROR_INVALID_STRING_FORMATTER;
		case 26: return CMD_STATUS_ERROR_FORMATTER_EXPECT_DIGIT;
		case 27: return CMD_STATUS_ERROR_FORMATTER_WIDTH_TOO_BIG;
		case 28: return CMD_STATUS_ERROR_FORMATTER_GEN_STRING_TOO_LONG;
		case 29: return CMD_STATUS_ERROR_INVALID_SENSOR_NUMBER;
		case 30: return CMD_STATUS_ERROR_INVALID_VALUE_TYPE;
		case 31: return CMD_STATUS_ERROR_FEATURE_NOT_SUPPORT;
		case 32: return CMD_STATUS_ERROR_ZERO_IN_PRINT_STRING_COMPOSITE;
		case 33: return CMD_STATUS_ERROR_OUT_OF_PRINT_STRING_OBJECT;
		case 40: return CMD_STATUS_CMD_LOCKED;
		case 41: return CMD_STATUS_WRONG_PASSWORD;
		case 42: return CMD_STATUS_NOT_ALLOW_TO_SELFTEST;
		case 43: return CMD_STATUS_NOT_ALLOW_TO_CONFIG;
		case 160: return CMD_STATUS_NO_SUCH_SUB_CMD;
		case 161: return CMD_STATUS_NO_SUCH_CMD;
		case 162: return CMD_STATUS_PRE_TO_MANY_CHAR;
		case 163: return CMD_STATUS_PRE_WRONG_CMD_FIELD;
		case 237: return CMD_STATUS_NV_MEMORY_FAIL;
		case 238: return CMD_STATUS_EEMEM_FAIL;
		case 239: return CMD_STATUS_FRAM_FAIL;
		// 255 is a real calibration code here, not a catch-all, so the unknown status uses -1
		// instead.
		case 255: return CMD_STATUS_CAL_ERROR_NOT_ALLOW;
		case 236: return CMD_STATUS_CAL_ERROR_CANNOT_CHANGE_COUNTBY;
		case 235: return CMD_STATUS_CAL_ERROR_WRONG_CAL_SEQUENCE;
		case 234: return CMD_STATUS_CAL_ERROR_INVALID_CAL_INFO;
		case 233: return CMD_STATUS_CAL_ERROR_WRONG_SENSOR_ID;
		case 227: return CMD_STATUS_CAL_ERROR_LESS_THAN_4CNT_PER_D;
		case 226: return CMD_STATUS_CAL_ERROR_DIFFERENT_VALUE_ON_SAME_LOAD;
		case 225: return CMD_STATUS_CAL_ERROR_CANNOT_CHANGE_UNIT;
		case 224: return CMD_STATUS_CAL_ERROR_NEED_UNIT;
		case 223: return CMD_STATUS_CAL_ERROR_NEED_UNIT_CAP;
		case 221: return CMD_STATUS_CAL_ERROR_NEED_COUNTBY;
		case 220: return CMD_STATUS_CAL_ERROR_FAILED_CAL;
		case 211: return CMD_STATUS_CAL_ERROR_TEST_LOAD_GT_CAPACITY;
		case 210: return CMD_STATUS_CAL_ERROR_TEST_LOAD_TOO_SMALL;
		case 209: return CMD_STATUS_CAL_ERROR_INVALID_CAPACITY;
		case 208: return CMD_STATUS_CAL_ERROR_CANNOT_CHANGE_CAPACITY;
		// In-range values without a defined code are reported as unknown instead of throwing.
		default: return CMD_STATUS_UNKNOWN_ERROR;
		}
	}
}
