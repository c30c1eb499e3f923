/*
 * Holds the localized text used by the headless commands as public static String fields.
 * NLS.initializeMessages fills them when the class is first loaded, from the properties bundle
 * named by BUNDLE_NAME, matching each field name to a key. Callers read the fields directly: the
 * application entry point reads the MCUXpressoHeadless_ group, and the manifest iterator reads
 * ManifestIterator_3.
 */
package com.ralvelor.mcuxpresso.headless;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS lets initializeMessages assign these fields by reflection, so each field needs no
 * initializer of its own.
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; NLS looks for a locale-specific variant of this name
	 * first and falls back to the default file.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.headless.messages"; //$NON-NLS-1$

	/**
	 * Field names are grouped by a prefix naming the command class that prints them. Renaming a
	 * field also requires renaming its key in the bundle, or NLS reports the key as missing
	 * instead of supplying the text.
	 */
	public static String ListInfo_0;
	public static String ListInfo_1;
	public static String ListInfo_10;
	public static String ListInfo_2;
	public static String ListInfo_3;
	public static String ListInfo_4;
	public static String ListInfo_5;
	public static String ListInfo_6;
	public static String ListInfo_7;
	public static String ListInfo_8;
	public static String ListInfo_9;
	public static String ListInfo_Help_Usage_Win;
	public static String ListInfo_Help_Usage_Lin;
	public static String ListInfo_Help_Usage_Mac;
	public static String ListInfo_Help_Optional_Arguments;
	public static String ListInfo_Arg1;
	public static String ListInfo_Arg2;
	public static String ListInfo_Arg3;
	public static String ListInfo_Arg4;
	public static String ListInfo_Arg5;
	public static String ListInfo_Help;
	public static String ListInfo_Brief_Message;
	public static String ListInfo_Valid_Arguments;
	public static String ListInfo_Valid_Combination;
	public static String ListInfo_Too_Many_Args;
	public static String ListInfo_Empty_Filter_Expression;
	public static String ListParts_1;
	public static String ListParts_10;
	public static String ListParts_2;
	public static String ListParts_7;
	public static String ListParts_9;
	/**
	 * Printed by ManifestIterator.next() just before its list of id=version pairs, which it shows
	 * one per line.
	 */
	public static String ManifestIterator_3;
	public static String MCUXpressoBuildExamples_0;
	public static String MCUXpressoBuildExamples_1;
	public static String MCUXpressoBuildExamples_10;
	public static String MCUXpressoBuildExamples_13;
	public static String MCUXpressoBuildExamples_14;
	public static String MCUXpressoBuildExamples_15;
	public static String MCUXpressoBuildExamples_16;
	public static String MCUXpressoBuildExamples_17;
	public static String MCUXpressoBuildExamples_18;
	public static String MCUXpressoBuildExamples_19;
	public static String MCUXpressoBuildExamples_2;
	public static String MCUXpressoBuildExamples_20;
	public static String MCUXpressoBuildExamples_21;
	public static String MCUXpressoBuildExamples_22;
	public static String MCUXpressoBuildExamples_23;
	public static String MCUXpressoBuildExamples_23a;
	public static String MCUXpressoBuildExamples_24;
	public static String MCUXpressoBuildExamples_25;
	public static String MCUXpressoBuildExamples_26;
	public static String MCUXpressoBuildExamples_3;
	public static String MCUXpressoBuildExamples_3a;
	public static String MCUXpressoBuildExamples_30;
	public static String MCUXpressoBuildExamples_31;
	public static String MCUXpressoBuildExamples_32;
	public static String MCUXpressoBuildExamples_4;
	public static String MCUXpressoBuildExamples_6;
	public static String MCUXpressoBuildExamples_9;
	public static String MCUXpressoHeadless_0;
	/**
	 * Becomes the usage text that the entry point prints when it is started with no arguments.
	 */
	public static String MCUXpressoHeadless_1;
	public static String MCUXpressoHeadless_15;
	/**
	 * Printed together with the usage text when no arguments are given, and MCUXpressoHeadless_4
	 * then introduces the tab-indented list of command briefs.
	 */
	public static String MCUXpressoHeadless_3;
	public static String MCUXpressoHeadless_4;
	public static String OptionsCheck_0;
	public static String OptionsCheck_1;
	public static String OptionsCheck_10;
	public static String OptionsCheck_2;
	public static String OptionsCheck_3;
	public static String OptionsCheck_5;
	public static String OptionsCheck_7;
	public static String PartInstall_0;
	public static String PartInstall_1;
	public static String SDKPlugin_0;
	public static String SDKPlugin_1;
	public static String SDKPlugin_10;
	public static String SDKPlugin_11;
	public static String SDKPlugin_12;
	public static String SDKPlugin_13;
	public static String SDKPlugin_14;
	public static String SDKPlugin_15;
	public static String SDKPlugin_16;
	public static String SDKPlugin_17;
	public static String SDKPlugin_18;
	public static String SDKPlugin_19;
	public static String SDKPlugin_2;
	public static String SDKPlugin_20;
	public static String SDKPlugin_21;
	public static String SDKPlugin_22;
	public static String SDKPlugin_23;
	public static String SDKPlugin_3;
	public static String SDKPlugin_4;
	public static String SDKPlugin_5;
	public static String SDKPlugin_6;
	public static String SDKPlugin_7;
	public static String SDKPlugin_8;
	public static String SDKPlugin_9;
	public static String ManifestMerge_0;
	public static String ManifestMerge_1;
	public static String ManifestMerge_2;
	public static String ManifestMerge_3;
	public static String ManifestMerge_4;
	public static String AddRemoveSDKSearchRoot_0;
	public static String AddRemoveSDKSearchRoot_1;
	public static String AddRemoveSDKSearchRoot_2;
	public static String AddRemoveSDKSearchRoot_3;
	public static String SDKValidate_0;
	public static String SetConfigurationPreference_0;
	public static String SetConfigurationPreference_1;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class serves only as a holder of static fields and is never instantiated.
	 */
	private Messages() {
	}
}
