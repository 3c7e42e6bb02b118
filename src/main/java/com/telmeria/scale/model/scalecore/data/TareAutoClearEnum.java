package com.telmeria.scale.model.scalecore.data;

/**
 * Tare auto-clear setting, stored as codes 0 to 2.
 */
public enum TareAutoClearEnum {

	DISABLED(0),
	ENABLED(1),
	ON_TOTAL(2);

	private final int value;// NOPMD

	TareAutoClearEnum(int enumValue) {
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
	public static TareAutoClearEnum parseValue(final int value)
			throws IndexOutOfBoundsException {
		TareAutoClearEnum retValue = null;
		switch (value) {
		case 0: {
			retValue = DISABLED;
			break;
		}
		case 1: {
			retValue = ENABLED;
			break;
		}
		case 2: {
			retValue = ON_TOTAL;
			break;
		}
		default: {
			// Codes outside 0 to 2 throw, so a setting that is stored wrongly fails loudly.
			throw new IndexOutOfBoundsException("Invalid value: " + value);
		}
		}

		return retValue;
	}

}
