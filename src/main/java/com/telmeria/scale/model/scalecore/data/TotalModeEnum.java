package com.telmeria.scale.model.scalecore.data;

/**
 * Total mode codes run from 0 to 6 in declaration order, and parseValue maps each back to its
 * constant.
 */
public enum TotalModeEnum {

	DISABLED(0),
	AUTO_LOAD(1),
	AUTO_NORMAL(2),
	AUTO_PEAK(3),
	LOAD_DROP(4),
	ON_ACCEPT(5),
	ON_COMMAND(6);

	private final int value;// NOPMD

	TotalModeEnum(int enumValue) {
	    this.value = enumValue;
	}

	/**
	 * @return value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Convert a scalar value to an enumerator value.
	 * @param value The scalar value.
	 * @return Corresponding enumerator value.
	 * @throws IndexOutOfBoundsException Out of bounds exceptions.
	 */
	public static TotalModeEnum parseValue(final int value)
			throws IndexOutOfBoundsException {
		TotalModeEnum retValue = null;
		switch (value) {
		case 0: {
			retValue = DISABLED;
			break;
		}
		case 1: {
			retValue = AUTO_LOAD;
			break;
		}
		case 2: {
			retValue = AUTO_NORMAL;
			break;
		}
		case 3: {
			retValue = AUTO_PEAK;
			break;
		}
		case 4: {
			retValue = LOAD_DROP;
			break;
		}
		case 5: {
			retValue = ON_ACCEPT;
			break;
		}
		case 6: {
			retValue = ON_COMMAND;
			break;
		}
		default: {
			// Codes outside 0 to 6 throw IndexOutOfBoundsException instead of falling back to
			// DISABLED.
			throw new IndexOutOfBoundsException("Invalid value: " + value);
		}
		}

		return retValue;
	}

}
