package com.telmeria.text;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * Class to parse and format times based upon a simple pattern.
 */
public class DateTimeParserFormatter {

	/**
	 * Parse a time String with a 24 hour clock format of H:mm.
	 * @param time to parse based upon H:mm format.
	 * @return the parsed time in a Date Object
	 * @throws ParseException if there was a problem parsing the date string
	 */
	public Date parseMilitaryHM(final String time) throws ParseException{
		// A new formatter is created on every call because SimpleDateFormat is not thread safe;
		// sharing one across threads would corrupt results. Parsing is lenient by default and
		// stops at the end of the pattern, so trailing text after "H:mm" is ignored.
		SimpleDateFormat sdf = new SimpleDateFormat ("H:mm");
		return sdf.parse(time);
	}
	/**
	 * Parse a time String with a 12 hour clock format of h:mm a.
	 * @param time to parse based upon h:mm a format.
	 * @return the parsed time in a Date Object
	 * @throws ParseException if there was a problem parsing the date string
	 */
	public Date parseStandardHM(final String time) throws ParseException {
		// The "a" marker uses the default locale's AM/PM strings, so "1:05 PM" may fail to parse
		// under a locale with other markers.
		SimpleDateFormat sdf = new SimpleDateFormat ("h:mm a");
		return sdf.parse(time);
	}
	/**
	 * Parse a time String with a 24 hour clock format of H:mm:ss.
	 * @param time to parse based upon H:mm:ss format.
	 * @return the parsed time in a Date Object
	 * @throws ParseException if there was a problem parsing the date string
	 */
	public Date parseMilitaryHMS(final String time) throws ParseException {
		// Only time fields are given, so the Date returned falls on 1 January 1970 in the default
		// time zone.
		SimpleDateFormat sdf = new SimpleDateFormat ("H:mm:ss");
		return sdf.parse(time);
	}

	/**
	 * Parse a time String with a 12 hour clock format of h:mm:ss a.
	 * @param time to parse based upon h:mm:ss a format.
	 * @return the parsed time in a Date Object
	 * @throws ParseException if there was a problem parsing the date string
	 */
	public Date parseStandardHMS(final String time) throws ParseException{
		SimpleDateFormat sdf = new SimpleDateFormat ("h:mm:ss a");
		return sdf.parse(time);
	}
	
	/**
	 * Format the Date Object in the 24 Hour Clock format of H:mm.
	 * @param date to format.
	 * @return the formatted Date in String Format.
	 */
	public String formatMilitaryHM(final Date date) {
		// The hour has no leading zero: 9:05 in the morning formats as "9:05" and in the evening
		// as "21:05".
		SimpleDateFormat sdf = new SimpleDateFormat ("H:mm");
		return sdf.format(date);
	}

	/**
	 * Format the Date Object in the 12 Hour Clock format of h:mm a.
	 * @param date to format.
	 * @return the formatted Date in String Format.
	 */
	public String formatStandardHM(final Date date) {
		// The same moment as in the 24 hour format here becomes "9:05 PM", with the marker text
		// taken from the default locale.
		SimpleDateFormat sdf = new SimpleDateFormat ("h:mm a");
		return sdf.format(date);
	}
	/**
	 * Format the Date Object in the 24 Hour Clock format of H:mm:ss.
	 * @param date to format.
	 * @return the formatted Date in String Format.
	 */
	public String formatMilitaryHMS(final Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat ("H:mm:ss");
		return sdf.format(date);
	}

	/**
	 * Format the Date Object in the 12 Hour Clock format of h:mm:ss a.
	 * @param date to format.
	 * @return the formatted Date in String Format.
	 */
	public String formatStandardHMS(final Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat ("h:mm:ss a");
		return sdf.format(date);
	}
}
