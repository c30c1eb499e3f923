/*
 * Holds shared string constants: an empty string and the labels used for comparator table columns.
 */
package com.ralvelor.mcuxpresso.trace.ui.utils;

public class CommonConstants {

    public static String EMPTY_STRING = "";
    
    public static String COMPARATOR_ID = "ID";
    public static String COMPARATOR = "Comparator";
    public static String COMPARATOR_MATCH_VALUE = "Match value";
    public static String COMPARATOR_MASK_SIZE = "Mask size";
    public static String COMPARATOR_DATA_SIZE = "Data size";
}
