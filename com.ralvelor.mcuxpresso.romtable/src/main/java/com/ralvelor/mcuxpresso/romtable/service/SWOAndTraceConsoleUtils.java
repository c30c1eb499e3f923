package com.ralvelor.mcuxpresso.romtable.service;

/**
 *
 * The utility class for the SWO View message console.
 *
 */
public class SWOAndTraceConsoleUtils {

    /**
     * Must match the "<terminated> " literal that getConsole uses when looking up consoles by
     * name.
     */
    public static final String TERMINATED = "<terminated> ";
    public static final String MEMORY_LOCATION = "*";
    public static final String HEX_PREFIX = "0x";
    public static final String EQUALS = " = ";
    public static final String COMMENT = " // ";
    /**
     * Eight hex digits cover one 32-bit value.
     */
    public static final int RIGHT_PADDING_32_BITS = 8;

    /**
     * Converts decimal value to upper case hex format with 0x prefix.
     *
     * @param value decimal value
     * @return Hex string with 0x prefix
     */
    public static String getHexFormatValue(long value) {
        // Negative values print as 16 digits of two's complement, so -1 becomes
        // 0xFFFFFFFFFFFFFFFF.
        return HEX_PREFIX + Long.toHexString(value).toUpperCase();
    }

    /**
     * Converts decimal value to upper case hex format with 0x prefix.
     *
     * @param value decimal value
     * @return Hex string with 0x prefix
     */
    public static String getHexFormatValue(int value) {
        return HEX_PREFIX + Integer.toHexString(value).toUpperCase();
    }
}
