package com.telmeria.scale.model.scalecore.data;

/**
 * {@link SystemStatusEnum} labels the possible values that the system-status
 *        register may contain.
 */
public enum SystemStatusEnum {
	/** The system status is a step of the start. */
	SYS_STATUS_SELF_TEST_STEP_START(0),
	/** The system status is a step of the model name. */
	SYS_STATUS_SELF_TEST_STEP_MODEL_NAME(1),
	/** The system status is a step of the resistance value 1. */
	SYS_STATUS_SELF_TEST_STEP_RCAL_VALUE_1(2),
	/** The system status is a step of the resistance value 2. */
	SYS_STATUS_SELF_TEST_STEP_RCAL_VALUE_2(3),
	/** The system status is a step of the end. */
	SYS_STATUS_SELF_TEST_STEP_END_TEST(100);

	/**
	 * The raw register code. It is final, so each constant keeps one fixed code.
	 */
	private final int value;// NOPMD

	SystemStatusEnum(int enumValue) {
		this.value = enumValue;
	}

	/**
	 * Converts an int value and returns the corresponding
	 * <code>SystemStatusEnum</code>.
	 * 
	 * @param value
	 *            the value to check
	 * @return corresponding <code>SystemStatusEnum</code>
	 * @exception IndexOutOfBoundsException
	 *                if the value does not match a value of
	 *                <code>SystemStatusEnum</code>
	 */
	public static SystemStatusEnum parseValue(final int value)
			throws IndexOutOfBoundsException {
		SystemStatusEnum retValue = null;
		// Codes 4 to 99 are not steps. Only 0 to 3 and 100 parse, and anything else throws.
		switch (value) {
		case 0: {
			retValue = SYS_STATUS_SELF_TEST_STEP_START;
			break;
		}
		case 1: {
			retValue = SYS_STATUS_SELF_TEST_STEP_MODEL_NAME;
			break;
		}
		case 2: {
			retValue = SYS_STATUS_SELF_TEST_STEP_RCAL_VALUE_1;
			break;
		}
		case 3: {
			retValue = SYS_STATUS_SELF_TEST_STEP_RCAL_VALUE_2;
			break;
		}
		case 100: {
			retValue = SYS_STATUS_SELF_TEST_STEP_END_TEST;
			break;
		}
		default: {
			throw new IndexOutOfBoundsException("Invalid value: " + value);
		}
		}

		return retValue;
	}

	/**
	 * Returns the numeric value of this identifier.
	 * 
	 * @return the numeric value
	 */
	public int getValue() {
		return value;
	}

}
