package com.telmeria.scale.model.scalecore.data;

/**
 * Numeric codes of the system run mode. The values are not contiguous: 0 to 6 are operating and
 * test modes, 20 to 22 are exit-config variants and 170 is pending power off.
 */
public enum SystemRunModeEnum {

	/** Normal application operation. */
	NORMAL(0),
	/** Configuration data is being updated. */
	INCONFIG(1),
	/** System Startup Test Mode. */
	SELFTEST(2),
	/** SC Development Test Mode. */
	ONESHOTTEST(3),
	/** Auto Secondary Test Mode. */
	AUTO_SECONDARY_TEST(4),
	/** UI Secondary Test Mode. */
	UI_SECONDARY_TEST(5),
	/** Test external LED board mode. */
	TEST_EXTERNAL_LED_BOARD(6),
	/** Exit Config <SAVEFRAM>. */
	EXITCONFIGSAVEFRAM(20),
	/** Exit Config <SAVEALL>. */
	EXITCONFIGSAVEALL(21),
	/** Exit Config <NOSAVE>. */
	EXITCONFIGNOSAVE(22),
	/** Power off is pending. */
	SYS_RUN_MODE_PEND_POWER_OFF(170);

	private final int value;// NOPMD

	SystemRunModeEnum(int enumValue) {
		this.value = enumValue;
	}

	/**
	 * @return value int
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Get the SystemRunModeEnum for the value.
	 * @param value int
	 * @return SystemRunModeEnum
	 * @throws IndexOutOfBoundsException the index out of bounds exception
	 */
	public static SystemRunModeEnum parseValue(final int value)
			throws IndexOutOfBoundsException {
		SystemRunModeEnum retValue = null;
		// Each case must match a constant's value by hand. A new constant with no case here makes
		// parseValue throw for its own code.
		switch (value) {
		case 170: {
			retValue = SYS_RUN_MODE_PEND_POWER_OFF;
			break;
		}
		case 21: {
			retValue = EXITCONFIGSAVEALL;
			break;
		}
		case 6: {
			retValue = TEST_EXTERNAL_LED_BOARD;
			break;
		}
		case 3: {
			retValue = ONESHOTTEST;
			break;
		}
		case 5: {
			retValue = UI_SECONDARY_TEST;
			break;
		}
		case 1: {
			retValue = INCONFIG;
			break;
		}
		case 20: {
			retValue = EXITCONFIGSAVEFRAM;
			break;
		}
		case 22: {
			retValue = EXITCONFIGNOSAVE;
			break;
		}
		case 0: {
			retValue = NORMAL;
			break;
		}
		case 2: {
			retValue = SELFTEST;
			break;
		}
		case 4: {
			retValue = AUTO_SECONDARY_TEST;
			break;
		}
		default: {
			// An unknown code throws instead of returning null, so callers never get a null mode
			// back.
			throw new IndexOutOfBoundsException("Invalid value: " + value);
		}
		}

		return retValue;
	}

}
