package com.telmeria.text;

/**
 * This is a simple interface to provide a means of formatting the output of an 
 * enum.
 *
 * @param <T> the enum to format.
 */
public interface EnumFormatter<T extends Enum<T>> {
	/**
	 * Format the value as a String.
	 * @param value the Enum instance to format.
	 * @return the string version of the Enum.
	 */
	public String format(T value);
}
