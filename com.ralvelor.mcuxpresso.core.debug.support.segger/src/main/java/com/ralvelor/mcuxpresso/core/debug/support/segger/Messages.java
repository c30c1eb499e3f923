/*
 * Holds localized user-facing texts as public static String fields that Eclipse NLS fills from a
 * properties bundle. The static block hands the bundle base name and this class to
 * NLS.initializeMessages, which matches each field name to a key and assigns the text by
 * reflection. Callers only read the fields. The class keeps no instance state, and callers need no
 * call order, because loading happens once when the class is initialized.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS gives access to its static helpers such as bind. The bundle is read on the first
 * access of any field, since that access triggers the static initializer. From then on, every
 * field holds either the loaded text or the missing-message placeholder.
 */
public class Messages extends NLS {
	/**
	 * The base name resolves to the messages.properties file in this package (plus any locale
	 * variants); renaming or moving that file means changing this string.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.segger.messages"; //$NON-NLS-1$
	/**
	 * Each field name must match a key in the properties file exactly, because NLS assigns values
	 * by field name through reflection. A field with no matching key gets a "missing message"
	 * placeholder instead of null.
	 */
	public static String BooleanOption_0;
	/**
	 * Field names follow the ClassName_suffix key style. A suffix is only key text, not a
	 * position, so gaps in the numbering, such as 36 to 40 here, need no keys to fill them.
	 */
	public static String BooleanWithTextOption_0;
	public static String EnumOption_0;
	public static String EnumOption_1;
	public static String EnumWithTextOption_0;
	public static String EnumWithTextOption_7;
	public static String IJLinkServerOptions_0;
	public static String IJLinkServerOptions_1;
	public static String IJLinkServerOptions_10;
	public static String IJLinkServerOptions_11;
	public static String IJLinkServerOptions_12;
	public static String IJLinkServerOptions_13;
	public static String IJLinkServerOptions_14;
	public static String IJLinkServerOptions_15;
	public static String IJLinkServerOptions_16;
	public static String IJLinkServerOptions_17;
	public static String IJLinkServerOptions_18;
	/**
	 * A letter suffix such as 18a names a separate key. It has no link to IJLinkServerOptions_18
	 * in the bundle lookup, and each must exist in the properties file on its own.
	 */
	public static String IJLinkServerOptions_18a;
	public static String IJLinkServerOptions_19;
	public static String IJLinkServerOptions_19a;
	public static String IJLinkServerOptions_2;
	public static String IJLinkServerOptions_20;
	public static String IJLinkServerOptions_21;
	public static String IJLinkServerOptions_22;
	public static String IJLinkServerOptions_23;
	public static String IJLinkServerOptions_24;
	public static String IJLinkServerOptions_25;
	public static String IJLinkServerOptions_26;
	public static String IJLinkServerOptions_27;
	public static String IJLinkServerOptions_28;
	public static String IJLinkServerOptions_29;
	public static String IJLinkServerOptions_3;
	public static String IJLinkServerOptions_30;
	public static String IJLinkServerOptions_31;
	public static String IJLinkServerOptions_32;
	public static String IJLinkServerOptions_33;
	public static String IJLinkServerOptions_34;
	public static String IJLinkServerOptions_35;
	public static String IJLinkServerOptions_4;
	public static String IJLinkServerOptions_41;
	public static String IJLinkServerOptions_42;
	/**
	 * Declaration order does not affect loading. Here 41a and 42a come after 42 and still match
	 * their keys by name alone.
	 */
	public static String IJLinkServerOptions_41a;
	public static String IJLinkServerOptions_42a;
	public static String IJLinkServerOptions_43;
	public static String IJLinkServerOptions_43a;
	public static String IJLinkServerOptions_43b;
	public static String IJLinkServerOptions_43c;
	public static String IJLinkServerOptions_43d;
	public static String IJLinkServerOptions_45;
	public static String IJLinkServerOptions_47;
	public static String IJLinkServerOptions_48;
	public static String IJLinkServerOptions_5;
	public static String IJLinkServerOptions_50;
	public static String IJLinkServerOptions_51;
	public static String IJLinkServerOptions_55;
	public static String IJLinkServerOptions_56;
	public static String IJLinkServerOptions_6;
	public static String IJLinkServerOptions_60;
	public static String IJLinkServerOptions_61;
	public static String IJLinkServerOptions_65;
	public static String IJLinkServerOptions_66;
	public static String IJLinkServerOptions_7;
	public static String IJLinkServerOptions_70;
	public static String IJLinkServerOptions_71;
	public static String IJLinkServerOptions_72;
	public static String IJLinkServerOptions_73;
	public static String IJLinkServerOptions_8;
	public static String IJLinkServerOptions_9;
	/**
	 * Fields must stay public, static and non-final for NLS to assign them. A final field would
	 * keep whatever value it was declared with rather than the bundle text.
	 */
	public static String IntOption_0;
	public static String JLinkDebuggerTab_0;
	public static String JLinkDebuggerTab_1;
	public static String JLinkDebuggerTab_2;
	public static String JLinkDebuggerTab_3;
	public static String JLinkDebuggerTab_4;
	public static String JLinkDebuggerTab_5;
	public static String JLinkDebuggerTab_6;
	public static String JLinkEraseWorkItem_0;
	public static String JLinkEraseWorkItem_1;
	public static String JLinkEraseWorkItem_2;
	public static String JLinkEraseWorkItem_3;
	public static String JLinkEraseWorkItem_5;
	public static String JLinkEraseWorkItem_6;
	public static String JLinkFlashWorkItem_0;
	public static String JLinkFlashWorkItem_1;
	public static String JLinkFlashWorkItem_2;
	public static String JLinkFlashWorkItem_3;
	public static String JLinkFlashWorkItem_4;
	public static String JLinkFlashWorkItem_5;
	public static String JLinkFlashWorkItem_6;
	public static String JLinkFlashWorkItem_7;
	public static String JLinkFlashWorkItem_8;
	public static String JLinkGdbServer_0;
	public static String JLinkGdbServer_1;
	public static String JLinkGdbServer_2;
	public static String JLinkGdbServer_8;
	public static String JLinkGdbServer_9;
	public static String JLinkGdbServer_10;
	public static String JLinkGdbServer_11;
	/**
	 * A descriptive suffix such as InvalidPath resolves the same way as a numbered one. Renaming a
	 * field to a clearer name means making the same rename to its key.
	 */
	public static String JLinkGdbServer_InvalidPath;
	public static String JLinkLaunchConfigHandler_0;
	public static String JLinkLaunchConfigHandler_1;
	public static String JLinkLaunchConfigHandler_10;
	public static String JLinkLaunchConfigHandler_14;
	public static String JLinkLaunchConfigHandler_15;
	public static String JLinkLaunchConfigHandler_16;
	public static String JLinkLaunchConfigHandler_2;
	public static String JLinkLaunchConfigHandler_21;
	public static String JLinkLaunchConfigHandler_22;
	public static String JLinkLaunchConfigHandler_23;
	public static String JLinkLaunchConfigHandler_3;
	public static String JLinkLaunchConfigHandler_4;
	public static String JLinkLaunchConfigHandler_5;
	public static String JLinkLaunchConfigHandler_7;
	public static String JLinkLaunchConfigHandler_8;
	public static String JLinkLaunchConfigHandler_9;
	public static String JLinkLaunchDelegate_0;
	public static String JLinkLaunchDelegate_1;
	public static String JLinkLaunchDelegate_2;
	public static String JLinkLaunchDelegate_3;
	public static String JLinkLaunchDelegate_4;
	public static String JLinkLaunchDelegate_5;
	public static String JLinkProgramWorkItem_0;
	public static String JLinkProgramWorkItem_1;
	public static String JLinkProgramWorkItem_10;
	public static String JLinkProgramWorkItem_11;
	public static String JLinkProgramWorkItem_12;
	public static String JLinkProgramWorkItem_13;
	public static String JLinkProgramWorkItem_14;
	public static String JLinkProgramWorkItem_16;
	public static String JLinkProgramWorkItem_2;
	public static String JLinkProgramWorkItem_3;
	public static String JLinkProgramWorkItem_4;
	public static String JLinkProgramWorkItem_5;
	public static String JLinkProgramWorkItem_6;
	public static String JLinkProgramWorkItem_7;
	public static String JLinkProgramWorkItem_8;
	public static String JLinkProgramWorkItem_9;
	public static String JLinkResurrectWorkItem_0;
	public static String JLinkResurrectWorkItem_1;
	public static String JLinkResurrectWorkItem_2;
	public static String JLinkServerConsolePage_0;
	/**
	 * NLS copies each value as written. Any {0}-style placeholder stays in the field text until a
	 * caller fills it, for example through NLS.bind.
	 */
	public static String PreferenceConstants_0;
	public static String PreferenceConstants_1;
	public static String PreferenceConstants_10;
	public static String PreferenceConstants_11;
	public static String PreferenceConstants_12;
	public static String PreferenceConstants_14;
	public static String PreferenceConstants_15;
	public static String PreferenceConstants_16;
	public static String PreferenceConstants_17;
	public static String PreferenceConstants_18;
	public static String PreferenceConstants_2;
	public static String PreferenceConstants_3;
	public static String PreferenceConstants_4;
	public static String PreferenceConstants_5;
	public static String PreferenceConstants_6;
	public static String PreferenceConstants_7;
	public static String PreferenceConstants_8;
	public static String PreferenceConstants_9;
	public static String StringOption_0;
	public static String StringOption_1;
	public static String StringOption_2;
	/**
	 * These fields break the alphabetical order of the list but load the same way. Only the exact
	 * spelling of field and key must agree, case included.
	 */
	public static String JLinkFinalLaunchSequence_SymbolFileNotFound;
	public static String JLinkFinalLaunchSequence_FailedToLoadSymbols;
	public static String JLinkFinalLaunchSequence_LaunchSecondaryProject_1;
	public static String JLinkFinalLaunchSequence_LaunchSecondaryProject_2;
	public static String JLinkFinalLaunchSequence_LaunchSecondaryProject_3;
	public static String JLinkFinalLaunchSequence_LaunchSecondaryProject_4;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only the static fields are used, so this class is never instantiated.
	 */
	private Messages() {
	}
	/**
	 * Fields declared after the static block are still filled in, because they have no initializer
	 * to run afterwards. Giving any of them an "= ..." initializer would overwrite the loaded text
	 * with that value.
	 */
	public static String JLink_SWOConfig_1;
	/**
	 * This class calls initializeMessages only once, in its static block. After that, a field
	 * changes only if code assigns it again.
	 */
	public static String JLink_SWOConfig_2;
	public static String JlinkPathUtil_InvalidEnvCmdMsg;
	public static String JlinkPathUtil_InvalidEnvPathMsg;
	/**
	 * Removing or renaming a field without editing the properties file leaves the old key unread.
	 * NLS does not fail for keys that have no field, so the stale entry goes unnoticed.
	 */
	public static String JLinkPreferencePage_PathGroup;
	public static String JLinkPreferencePage_DefaultPath;
	public static String JLinkPreferencePage_CustomPath;
	public static String JLinkPreferencePage_CustomPathErr;
	/**
	 * Adding a message means adding both this field and a key of the same name. If the key is left
	 * out, the field shows the missing-message placeholder at runtime and nothing fails at compile
	 * time.
	 */
	public static String JLinkPreferencePage_UsingEnvVar;
}
