/*
 * Holds the translated strings used by the SWO views. When the class loads, the static block has
 * NLS fill each public static String field from the message bundle, using the field name as the
 * key. A field without a matching key does not get that key's text, so new strings need both a
 * field here and an entry in the bundle.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.common;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    /**
     * Base name of the properties bundle, given in package form, that holds the message keys.
     */
    private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.ui.views.common.messages"; //$NON-NLS-1$
    public static String PacketConsumerView_save;
    public static String SWOAbstractViewContainer_1;
    public static String SWOAbstractViewContainer_2;
    /**
     * Title, labels and messages for ClockSpeedDialog. SWOClockSpeedDialog_10 is the shared
     * validation error.
     */
    public static String SWOClockSpeedDialog_1;
    public static String SWOClockSpeedDialog_10;
    public static String SWOClockSpeedDialog_2;
    public static String SWOClockSpeedDialog_3;
    public static String SWOClockSpeedDialog_4;
    public static String SWOClockSpeedDialog_5;
    public static String SWOClockSpeedDialog_6;
    public static String SWOClockSpeedDialog_7;
    public static String SWOClockSpeedDialog_8;
    public static String SWOClockSpeedDialog_9;
    public static String PacketConsumerView_0;
    public static String PacketConsumerView_1;
    public static String PacketConsumerView_2;
    public static String PacketConsumerView_3;
    public static String AnalysisStatsTab_0;
    public static String AnalysisStatsTab_1;
    public static String AnalysisStatsTab_2;
    public static String AnalysisStatsTab_3;
    public static String AnalysisStatsTab_4;
    public static String AnalysisStatsTab_5;
    public static String AnalysisStatsTab_6;
    public static String AnalysisStatsTab_7;
    public static String AnalysisStatsTab_8;
    public static String AnalysisStatsTab_9;
    public static String AnalysisStatsTab_10;
    public static String AnalysisStatsTab_11;
    public static String AnalysisStatsTab_12;
    public static String AnalysisStatsTab_13;
    public static String AnalysisStatsTab_14;
    public static String AnalysisStatsTab_15;
    public static String AnalysisStatsTab_16;
    public static String AnalysisStatsTab_17;
    public static String AnalysisStatsTab_18;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private constructor, since the class is only used through its static fields.
     */
    private Messages() {
    }
}
