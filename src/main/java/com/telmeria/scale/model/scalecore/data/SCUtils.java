/*
 * Static helpers for scale values. They map product and power-model codes to display names, build
 * a count-by step from a mantissa and a decimal exponent, format weights with a fixed number of
 * decimals, and convert load-cell values between units. Nothing is stored between calls.
 * formatScaleCapacityString calls formatWeighValue for the capacity and then formatCountby, which
 * runs buildCountby and formats the result the same way. Both conversion matrices are indexed by
 * SensorUnitEnum.getValue(), so only the seven load-cell units, codes 0 to 6, can be converted.
 */
package com.telmeria.scale.model.scalecore.data;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SCUtils {

    public static final String SCALECORE_MASTER = "0199";
    /**
     * Conversion matrix for calculating loadCell units, Conversion rate=Matrix[from][to]. from,to: 0 - LB; 1 - KG; 2 - TON; 3 - MTON; 4 - OZ; 5 - GRAM; 6 - KNWT;
     */
    public static double[][] loadCellUnitsConversion = {{1, 0.45359, 0.0005, 0.00045359, 16, 453.59, 0.00444822246},
            {2.204623, 1, 0.0011023, 0.001, 35.273968, 1000, 0.009806703},
            {2000, 907.1847, 1, 0.9071847, 32000, 907184.7, 8.89644493},
            {2204.623, 1000, 1.102311, 1, 35273.968, 1000000, 9.806703},
            {0.0625, 0.0283494, 0.0000312500, 0.00002835, 1, 28.349375, 0.0002780139},
            {0.0022046, 0.001, 0.0000011023, 0.000001, 0.035273968, 1, 0.000009806703},
            {224.8089, 101.971068951, 0.11240445, 0.101971, 3596.9424, 101971, 1}};

    /**
     * Conversion matrix for calculating loadCell capacity ,Conversion rate=Matrix[from][to]. from,to: 0 - LB; 1 - KG; 2 - TON; 3 - MTON; 4 - OZ; 5 - GRAM; 6 - KNWT;
     */
    public static double[][] loadCellCapacityConversion = {{1, 0.50, 0.0005, 0.00050, 16, 500, 0.00490336},
            {2, 1, 0.001, 0.001, 32, 1000, 0.009806703},
            {2000, 1000, 1, 1, 32000, 1000000, 9.806703},
            {2000, 1000, 1, 1, 32000, 1000000, 9.806703},
            {0.0625, 0.03124987, 0.0000312500, 0.00003124987, 1, 31.24987, 0.0003064579},
            {0.002, 0.001, 0.000001, 0.000001, 0.032, 1, 0.000009806703},
            {203.942137902, 101.971068951, 0.101971, 0.101971, 3263.0742, 101971, 1}};

    /**
     * Format Product ID into string
     */
    public static String formatProductID(final int productID) {
        // Codes 0 to 11 map to fixed names; any other code, negative ones included, yields
        // "Unknown".
        switch (productID) {
            case 0:
                return "Generic";
            case 1:
                return "Challenger 3";
            case 2:
                return "Dyna-Link 2";
            case 3:
                return "DSC";
            case 4:
                return "HD";
            case 5:
                return "HLI";
            case 6:
                return "iDSC";
            case 7:
                return "MSI-8000";
            case 8:
                return "Port-A-Weigh";
            case 9:
                return "MSI-7000";
            case 10:
                return "MSI-7001";
            case 11:
                return "MSI-8000HD";
            default:
                return "Unknown";
        }
    }

    /**
     * Format User Model Code into string
     */
    public static String formatUserModelCode(final int userModelCode) {
        // Codes that don't match yield an empty string, not "Unknown" as in formatProductID.
        switch (userModelCode) {
            case 0:
                return "ATP";
            case 1:
                return "107";
            case 2:
                return "234";
            case 3:
                return "Generic AC";
            case 4:
                return "Generic DC";
            case 110:
                return "AC";
            case 203:
                return "Battery 3C cells";
            case 204:
                return "Battery 6D cells";
            case 206:
                return "Battery 6V";
            case 212:
                return "Battery 12V";
            default:
                return "";
        }
    }

    /**
     * Format Countby Value to String
     */
    public static String formatCountby(final String sCountby, final String sExp) throws NumberFormatException{
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so
        // both strings must hold plain integers.
        return formatCountby(Integer.parseInt(sCountby), Integer.parseInt(sExp));
    }
    
    public static String formatCountby(final int countby, final int exp) {
        // Example: countby 5 and exp 2 give 0.05 here, and the pattern "#0.00" then formats it as
        // "0.05".
        double dCountby = buildCountby(countby , exp);
        return formatWeighValue(dCountby, countby, exp);
    }

    public static double buildCountby(int countby, int exp) {
        // BigDecimal is built from the integer's exact double value, so the decimal shifts below
        // add no binary rounding until the final doubleValue().
        BigDecimal dCountby = new BigDecimal(new Integer(countby).doubleValue());
        BigDecimal ten = new BigDecimal(10.0);
        // A positive exponent moves the decimal point left by one place per step, e.g. 25 with exp
        // 1 gives 2.5. Dividing by ten always ends, so divide() without a MathContext cannot throw
        // here.
        for (int i = exp; i > 0; i--) {
            dCountby = dCountby.divide(ten);
        }
        // A negative exponent multiplies by ten per step, e.g. 25 with exp -2 gives 2500. With exp
        // 0 neither loop runs and countby comes back unchanged.
        for (int i = exp; i < 0; i++) {
            dCountby = dCountby.multiply(ten);
        }
        return dCountby.doubleValue();
    }
    
    /**
     * Format Weigh Value to String
     */
    public static String formatWeighValue(final double weighValue, final int countby, final int exp) {
        // The exponent sets how many decimal places are shown: exp 3 builds "#0.000", so 12.5
        // prints as "12.500". Any exp of 0 or below builds "#0", so the value is rounded to a
        // whole number.
        StringBuilder strPattern = new StringBuilder();
        DecimalFormat dfCountby = new DecimalFormat("#0.#");
        if (exp <= 0) {
            strPattern.append("#0");
            dfCountby = new DecimalFormat(strPattern.toString());
        } else {
            strPattern.append("#0.");
            for (int i = 0; i < exp; i++) {
                strPattern.append(("0"));
            }
            dfCountby = new DecimalFormat(strPattern.toString());
        }
        // DecimalFormat rounds half-even by default and uses the default locale's decimal
        // separator, so "12.5" may print as "12,5" on some systems.
        return dfCountby.format(weighValue);
    }

    /**
     * Format Scale Capacity to String
     * @param maxCapacity the capacity value
     */
    public static String formatScaleCapacityString(final double maxCapacity, final int countby, final int exp) {
        // Example: capacity 1000, countby 5, exp 1 gives "1000.0" plus "x" plus "0.5", so the
        // result is "1000.0x0.5".
        StringBuilder strScaleCapacity = new StringBuilder();
        strScaleCapacity.append(formatWeighValue(maxCapacity, countby, exp));
        strScaleCapacity.append("x");
        strScaleCapacity.append(formatCountby(countby, exp));
        return strScaleCapacity.toString();
    }

    /**
     * Convert value between different units under the measurement type of LoadCell.
     */
    public static double convertValue(final double value, final SensorUnitEnum curUnit, final SensorUnitEnum otherUnit) {
        // The exact factor from loadCellUnitsConversion is used. Example: 10 LB to KG is 10 ×
        // 0.45359 = 4.5359. A unit with a code above 6, such as V, indexes past the 7×7 matrix and
        // throws ArrayIndexOutOfBoundsException.
        return new BigDecimal(value).multiply(new BigDecimal(loadCellUnitsConversion[curUnit.getValue()][otherUnit.getValue()])).doubleValue();
    }

    /**
     * Convert Capacity between different units under the measurement type of LoadCell.
     */
    public static double converCapacity(final double value, final SensorUnitEnum curUnit, final SensorUnitEnum otherUnit) {
        // This uses the rounded capacity matrix, so 10 LB becomes 5 KG here but 4.5359 KG in
        // convertValue. TON and MTON rows and columns share the same factors.
        return new BigDecimal(value).multiply(new BigDecimal(loadCellCapacityConversion[curUnit.getValue()][otherUnit.getValue()])).doubleValue();
    }

}
