package com.ralvelor.mcuxpresso.swo.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to format a number (in SI units) with SI (metric) prefixes
 *
 */
public class SiFormatter {


    /**
     * Index 8 is the unprefixed entry, and each step is a factor of 1000, so the index is 8 plus
     * the exponent divided by 3.
     */
    static final String[] prefixes = { "y", "z", "a", "f", "p", "n", "\u00b5",
            "m", "", "k", "M", "G", "T", "P", "E", "Z", "Y" };
    private static final int DEFAULT_SI_PREFIX_INDEX = 8;

    /**
     * The indices in this map must match the positions in prefixes.
     */
    private static final Map<String,Integer> prefixesMap = new HashMap<String, Integer>();

    static {
        prefixesMap.put("y", 0);
        prefixesMap.put("z", 1);
        prefixesMap.put("a", 2);
        prefixesMap.put("f", 3);
        prefixesMap.put("p", 4);
        prefixesMap.put("n", 5);
        prefixesMap.put("\u00b5", 6);
        prefixesMap.put("m", 7);
        prefixesMap.put("", 8);
        prefixesMap.put("k", 9);
        prefixesMap.put("M", 10);
        prefixesMap.put("G", 11);
        prefixesMap.put("T", 12);
        prefixesMap.put("P", 13);
        prefixesMap.put("E", 14);
        prefixesMap.put("Z", 15);
        prefixesMap.put("Y", 16);
    }

    /**
     * Take a number and return it a a string with an approriate SI scale on it, followed by the given Units
     * e.g. given a value of 10,000, and units of "WOMBATS", you might expect to see "10.0kWOMBATS"
     *
     * @param number Number - Note return value is rounded for display. Max precision is 4 digits
     * @param units Optional string to add after the SI scale uint
     * @return the formatted string
     */
    public static String numberToSiScale(double number, String units) {
        StringBuilder sb = new StringBuilder();
        sb.append(scaleAndFormat(number));
        // The prefix is derived from the same number, so it matches the scaling. Both return early
        // in the same cases: zero, below 1e-24, or above 1e24.
        sb.append(getSiPrefix(number));
        sb.append(units);
        return sb.toString();
    }

    /**
     * Divide a floating point number (in SI units) with an SI prefix
     * @param number
     * @return the quotient of the division of the number by the appropriate value
     */
    public static double scale(double number) {
        return scale(number, false);
    }

    /**
     * Divide a floating point number (in SI units) with the given SI prefix
     * @param number
     * @param prefix
     * @return the quotient of the division of the number by the appropriate value as a rounded double
     */
    public static double scaleAndFormat(double number, String prefix) {
        return scale(number, prefix, true);
    }

    /**
     * Divide a floating point number (in SI units) with an SI prefix, then format it
     * @return the scaled and rounded value
     */
    private static double scaleAndFormat(double number) {
        return scale(number, true);
    }

    /**
     * Take a raw number and divide by power of 3 to scale it to the given SI prefix
     * @param number to be scaled
     * @param currentSiPrefix SI prefix to scale to
     * @param isFormatted pass <code>true</code> for a shortened pretty-printed double value
     * @return double value divided by the appropriate SI value.
     */
    public static double scale(double number, 
    						   String currentSiPrefix, 
    						   boolean isFormatted) {
        if (number == 0) {
            return 0;
        }

        // Negative numbers also take this branch, so they are only rounded to 4 significant digits
        // and are never scaled.
        if (number < .000000000000000000000001) {
            // may introduce a rounding problem and return 0 instead of 1e-24
        	return Double.valueOf(String.format("%.4G", number));
        } else if (number > 1000000000000000000000000d) {
        	return Double.valueOf(String.format("%.4G", number));
        }
        
        int prefixIndex = DEFAULT_SI_PREFIX_INDEX;
        // An unknown prefix falls back to index 8, which means no scaling.
        Integer index = prefixesMap.get(currentSiPrefix);
        if (index != null) {
            prefixIndex = index;
        }
        
        // This is the power of 1000 to divide by, e.g. "k" gives 1, so 1500 becomes 1.5.
        int logPow3 = prefixIndex-DEFAULT_SI_PREFIX_INDEX;
        
        // rawLog is set to 3*logPow3 here, so formatValue always gets leftOfDp = 1 and keeps 3
        // decimals, e.g. 1.2345 becomes 1.234.
        double rawLog = Math.floor(((double) logPow3) * 3);
        double scaledValue = getScaledValue(number, logPow3);
        
        if (isFormatted) {
            return formatValue(scaledValue, logPow3, rawLog);
        } else {
            return scaledValue;
        }
    }

    /**
     * Take a raw number and divide by power of 3 to scale it to the appropriate SI unit scaling
     *
     * @param number to be scaled
     * @param isFormatted pass <code>true</code> for a shortened pretty-printed double value
     *
     * @return double value divided by the appropriate SI value.
     */
    public static double scale(double number, boolean isFormatted ){
        if (number == 0) {
            return 0;
        }

        if (number < .000000000000000000000001) {
            // may introduce a rounding problem and return 0 instead of 1e-24
            return Double.valueOf(String.format("%.4G", number));
        } else if (number > 1000000000000000000000000d) {
            // may introduce a rounding problem and return ...e24 instead of 1e25
            return Double.valueOf(String.format("%.4G", number));
        }

        // Example: 12345 gives rawLog 4.09 and logPow3 1, so the scaled value is 12.345, which
        // formats to 12.34.
        double rawLog = Math.log10(number);
        double logPow3 = Math.floor(rawLog / 3);
        double scaledValue = getScaledValue(number, logPow3);

        if (isFormatted) {
            return formatValue(scaledValue,logPow3,rawLog);
        } else {
            return scaledValue;
        }
    }

    private static double getScaledValue(double number, double logPow3) {
        double scale = Math.pow(10, logPow3*3);
        return number / scale;
    }


    private static double formatValue( double number, double logPow3, double rawLog){
        // we can only have a 4 digits after calculating the highest order digit
        // the highest order digit can be 1, 2, or 3, and hence determine
        // the number of digits after that order too
        int leftOfDp = ((int) Math.floor(rawLog - 3 * logPow3)) + 1;
        // leftOfDp is 1 to 3 for a scaled value in [1, 1000), which leaves 3 to 1 digits after the
        // point.
        int rightOfDp = 4 - leftOfDp;

        // now we have to multiply by a power of 10
        // to shift the decimal point. since we are rounding toward zero
        // to a fixed number of places after the decimal, we lose precision
        // on an unpowered scale;
        double dpShiftPower = Math.pow(10, rightOfDp);

        // Math.floor truncates rather than rounds; only positive values reach this point, so
        // 12.349 becomes 12.34.
        double value = number * dpShiftPower;

        // chop off all digits after the decimal, leaving exactly 4 total digits
        // as a whole number
        value = Math.floor(value);

        // divide back down to shift the decimal point after rounding
        value /= dpShiftPower;
        return value;
    }

    public static String getSiPrefix(double number) {
        return getSiPrefix(number, "");
    }

    public static String getSiPrefix(double number, String currentPrefix) {
        if (number == 0) {
            return "";
        }

        if (number < .000000000000000000000001) {
            // may introduce a rounding problem and return 0 instead of 1e-24
            return "";
        } else if (number > 1000000000000000000000000d) {
            // may introduce a rounding problem and return ...e24 instead of 1e25
            return "";
        }

        // precisely the exponent
        double rawLog = Math.log10(number);
        // we have to only skip digits in groups of 3 :/
        double logPow3 = Math.floor(rawLog / 3);
        // The range checks keep logPow3 within -8 to 8. With the default "" prefix the offset is
        // 8, e.g. 12345 gives 1 + 8 = 9, which is "k".
        int prefixIndex = (int)logPow3;
            Integer index = prefixesMap.get(currentPrefix);
            if(index != null) {
                prefixIndex += index;
            }
        return SiFormatter.prefixes[prefixIndex];
    }

    /**
     * Returns true for every entry in prefixesMap, including the unprefixed one.
     */
    public static boolean isSiPrefix(String zeroCharString) {
        Integer index = prefixesMap.get(zeroCharString);
        if(null != index) {
            return true;
        }
        return false;
    }


}
