package com.telmeria.scale.model.scalecore.ui.utils;

import com.telmeria.scale.model.scalecore.data.CalErrorEnum;
import com.telmeria.scale.model.scalecore.data.CalStatusEnum;

/**
 * This class converts {@link CalStatusEnum} and {@link CalErrorEnum} into
 * messages suitable for humans to read.
 * 
 */
public class SCMessageUtils {

	/**
	 * Convert a CalStatusEnum to a human friendly name suitable for display in
	 * a progress monitor dialog box.
	 * 
	 * @param cse
	 *        Status of the calibration process
	 * @return String representation of the CalStatusEnum for humans
	 */
	public static String toString(CalStatusEnum cse) {
		String str = null;

		// Switching on a null status throws NullPointerException before any case is reached.
		switch (cse) {
		case CAL_STATUS_COMPLETED:
			str = "Completed";
			break;
		case CAL_STATUS_GET_COUNTBY:
			str = "Get Countby";
			break;
		case CAL_STATUS_GOT_COUNTBY:
			str = "Got Countby";
			break;
		case CAL_STATUS_GOT_SPANPOINT1:
			str = "Got Span 1";
			break;
		case CAL_STATUS_GOT_SPANPOINT2:
			str = "Got Span 2";
			break;
		case CAL_STATUS_GOT_SPANPOINT3:
			str = "Got Span 3";
			break;
		case CAL_STATUS_GOT_SPANPOINT4:
			str = "Got Span 4";
			break;
		case CAL_STATUS_GOT_SPANPOINT5:
			str = "Got Span 5";
			break;
		case CAL_STATUS_GOT_SPANPOINT6:
			str = "Got Span 6";
			break;
		case CAL_STATUS_GOT_SPANPOINT7:
			str = "Got Span 7";
			break;
		case CAL_STATUS_GOT_SPANPOINT8:
			str = "Got Span 8";
			break;
		case CAL_STATUS_GOT_SPANPOINT9:
			str = "Got Span 9";
			break;
		case CAL_STATUS_GOT_UNIT:
			str = "Got Unit";
			break;
		case CAL_STATUS_GOT_UNIT_CAP:
			str = "Got Unit/Cap";
			break;
		case CAL_STATUS_GOT_ZERO:
			str = "Got Zero";
			break;
		case CAL_STATUS_UNCAL:
			str = "Uncalibrated";
			break;
		// Constants without a case here still produce a readable message carrying their raw value,
		// so new statuses show up rather than returning null.
		default:
			str = "Unknown Cal Status {" + cse.getValue() + "}";
			break;
		}

		return str;
	}

	/**
	 * Convert a CalErrorEnum to a human friendly name suitable for display in
	 * a dialog box
	 * 
	 * @param cee
	 *        Error which occurred during the calibration process
	 * @return String representation of the CalErrorEnum for humans
	 */
	public static String toString(CalErrorEnum cee) {
		String str;

		// A null error throws NullPointerException, since a switch on an enum dereferences it.
		switch (cee) {
		case CAL_ERROR_CANNOT_CHANGE_COUNTBY:
			str = "Cannot Change Countby";
			break;
		case CAL_ERROR_CANNOT_CHANGE_CAPACITY:
			str = "Cannot Change Capacity";
			break;
		case CAL_ERROR_CANNOT_CHANGE_UNIT:
			str = "Cannot Change Unit";
			break;
		case CAL_ERROR_DIFFERENT_VALUE_ON_SAME_LOAD:
			str = "Different Value on Same Load";
			break;
		case CAL_ERROR_EEMEM_FAIL:
			str = "EEMEM Fail";
			break;
		case CAL_ERROR_FAILED_CAL:
			str = "Failed Calibration";
			break;
		case CAL_ERROR_FRAM_FAIL:
			str = "FRAM Fail";
			break;
		case CAL_ERROR_INVALID_CAL_INFO:
			str = "Invalid Cal Info";
			break;
		case CAL_ERROR_INVALID_CAPACITY:
			str = "Invalid Capacity";
			break;
		case CAL_ERROR_LESS_THAN_4CNT_PER_D:
			str = "Less Than 4count/d";
			break;
		case CAL_ERROR_NEED_COUNTBY:
			str = "Need Countby";
			break;
		case CAL_ERROR_NEED_UNIT:
			str = "Need Unit";
			break;
		case CAL_ERROR_NEED_UNIT_CAP:
			str = "Need Unit/Capacity";
			break;
		// No error maps to an empty string, so callers can test for an empty message rather than
		// this constant.
		case CAL_ERROR_NONE:
			str = "";
			break;
		case CAL_ERROR_NOT_ALLOW:
			str = "Not Allow";
			break;
		case CAL_ERROR_NV_MEMORY_FAIL:
			str = "NV Memory Fail";
			break;
		case CAL_ERROR_TEST_LOAD_TOO_SMALL:
			str = "Test Load Too Small";
			break;
		case CAL_ERROR_WRONG_CAL_SEQUENCE:
			str = "Wrong Cal Sequence";
			break;
		case CAL_ERROR_WRONG_SENSOR_ID:
			str = "Wrong Sensor ID";
			break;
		// Errors without a case are reported with their raw value in braces instead of as null.
		default:
			str = "Unknown Cal Error {" + cee.getValue() + "}";
			break;
		}

		return str;
	}
}
