/*
 * Collects the preference-store keys for the SDK support together with their companions. The P_
 * names and KEY_DELETE_WRONG are literal store keys. Most V_ names hold the default values that
 * PreferenceInitializer registers for them. The L_, L1_ and W_ names take their text from
 * Messages.
 */
package com.ralvelor.mcuxpresso.core.datamodels.preferences;

import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;

public interface IPreferenceConstants {
	
	public static final String P_VERSIONS_LIST = "sdk.manifest.versions.pref"; //$NON-NLS-1$
	public static final String P_DISABLED_LIST = "sdk.manifest.active.pref"; //$NON-NLS-1$
	public static final String P_SDK_VERSIONS_LIST = "sdk.versions.pref"; //$NON-NLS-1$
	/**
	 * Holds a list of directories joined with File.pathSeparator. PreferenceInitializer makes the
	 * absolute default SDK directory its default, and initForTest prepends further entries.
	 */
	public static final String P_PATH = "sdk.paths.pref";
	public static final String V_SUPPORT_PATH = ".mcuxpressoide_packages_support";
	/**
	 * Unlike most V_ constants, this is message text, not a store default.
	 */
	public static final String V_PATH = Messages.IPreferenceConstants_3;
	public static final String L_PATH = Messages.IPreferenceConstants_4;
	public static final String L_SDK_COMPONENTS = Messages.IPreferenceConstants_15;
	public static final String L_SDK_OTHER = Messages.IPreferenceConstants_16;
	
	public static final String P_SDK_REFRESH = "sdk.startup.policy"; 
	public static final boolean V_SDK_REFRESH = false; 
	public static final String L_SDK_REFRESH = Messages.IPreferenceConstants_6; 
	public static final String L1_SDK_REFRESH = Messages.IPreferenceConstants_7; 
	public static final String W_SDK_REFRESH = Messages.IPreferenceConstants_8; 
	public static final String P_SDK_FLASHDRIVER = "sdk.use.flashdriver"; 
	public static final boolean V_SDK_FLASHDRIVER = false; 
	public static final String L_SDK_FLASHDRIVER = Messages.IPreferenceConstants_2; 
	
	/**
	 * No V_ default exists for this key, and initializeDefaultPreferences sets none for it.
	 */
	public static final String P_SDK_INSTALL_TOGGLE = "sdk.install.toggle"; 
	public static final String L_SDK_INSTALL_TOGGLE = Messages.IPreferenceConstants_1; 

	public static final String P_SDK_INSTALL_ZIP = "sdk.install.zip"; 
	public static final boolean V_SDK_INSTALL_ZIP = false; 
	public static final String L_SDK_INSTALL_ZIP = Messages.IPreferenceConstants_11; 
	
	/**
	 * initializeDefaultPreferences registers no default for the infer keys, so the store falls
	 * back to its own empty or false value unless other code sets one.
	 */
	public static final String P_SDK_INFER_TOGGLE = "sdk.infer.toggle";
	public static final String L_SDK_INFER_TOGGLE = Messages.IPreferenceConstants_18; 

	public static final String P_SDK_INFER = "sdk.infer"; 
	public static final boolean V_SDK_INFER = false; 
	public static final String L_SDK_INFER = Messages.IPreferenceConstants_19; 

	/**
	 * PreferenceInitializer registers true as the default for this key, not this false value.
	 */
	public static final String P_SDK_INSTALL_ZIP_TOGGLE = "sdk.install.zip.toggle"; 
	public static final boolean V_SDK_INSTALL_ZIP_TOGGLE = false; 
	public static final String L_SDK_INSTALL_ZIP_TOGGLE = Messages.IPreferenceConstants_12; 
	public static final String L_SDK_INSTALL_ZIP_TOGGLE1 = Messages.IPreferenceConstants_13; 

	public static final String P_SDK_COMP_DEL_POLICY_ASK = "sdk.component.delete.ask"; 
	public static final boolean V_SDK_COMP_DEL_POLICY_ASK = false; 
	/**
	 * Shares IPreferenceConstants_12 with L_SDK_INSTALL_ZIP_TOGGLE and L_SDK_COMP_POLICY_ASK, so
	 * all three show the same text.
	 */
	public static final String L_SDK_COMP_DEL_POLICY_ASK = Messages.IPreferenceConstants_12; 
	public static final String L_SDK_COMP_DEL_POLICY_ASK1 = Messages.IPreferenceConstants_10a; 
	public static final String P_SDK_COMP_DEL = "sdk.component.delete.policy"; 
	/**
	 * Goes into the preference store as the result of value(), not as the enum constant, so code
	 * reading the key gets that stored value.
	 */
	public static final ISDKManifest.COMPONENT_DELETE_POLICY V_SDK_COMP_DEL = ISDKManifest.COMPONENT_DELETE_POLICY.COMPARE; 
	public static final String L_SDK_COMP_DEL = Messages.IPreferenceConstants_14a; 

	public static final String P_SDK_COMP_POLICY_ASK = "sdk.component.overwrite.ask"; 
	public static final boolean V_SDK_COMP_POLICY_ASK = false; 
	public static final String L_SDK_COMP_POLICY_ASK = Messages.IPreferenceConstants_12; 
	public static final String L_SDK_COMP_POLICY_ASK1 = Messages.IPreferenceConstants_10; 
	public static final String P_SDK_COMP_IMPORT = "sdk.component.overwrite.policy"; 
	/**
	 * Stored the same way, through value() of COMPONENT_ADD_POLICY.
	 */
	public static final ISDKManifest.COMPONENT_ADD_POLICY V_SDK_COMP_IMPORT = ISDKManifest.COMPONENT_ADD_POLICY.COMPARE; 
	public static final String L_SDK_COMP_IMPORT = Messages.IPreferenceConstants_14; 
	/**
	 * PreferenceInitializer registers true as this key's default, not V_DELETE_WRONG.
	 */
	public static final String KEY_DELETE_WRONG = "delete.wrong.sdk"; //$NON-NLS-1$
	public static final boolean V_DELETE_WRONG = false;
	
	public static final String P_SDK_MIDDLEWARE = "sdk.middleware"; 
	public static final boolean V_SDK_MIDDLEWARE = true; 
	public static final String L_SDK_MIDDLEWARE = Messages.IPreferenceConstants_0; 
	/**
	 * The semihost and hardfault example defaults are both true and are registered by
	 * PreferenceInitializer.
	 */
	public static final String P_DEFAULT_SEMIHOST = "example.semihost.default";
	public static final boolean V_DEFAULT_SEMIHOST = true;
	public static final String L_DEFAULT_SEMIHOST = Messages.IPreferenceConstants_5;


	public static final String P_DEFAULT_HARDFAULT = "example.hardfault.default";
	public static final boolean V_DEFAULT_HARDFAULT = true;
	public static final String L_DEFAULT_HARDFAULT = Messages.IPreferenceConstants_5a;
	
	public static final String P_SDK_OPTIONS_CHECK = "sdk.options.check"; 
	public static final boolean V_SDK_OPTIONS_CHECK = true; 
	public static final String L_SDK_OPTIONS_CHECK = Messages.IPreferenceConstants_9; 
	
	public static final String P_SDK_COMP_CONFIRM = "sdk.component.confirm"; 
	public static final boolean V_SDK_COMP_CONFIRM = false; 
	public static final String L_SDK_COMP_CONFIRM = Messages.IPreferenceConstants_17;

	public static final String P_READ_ONLY = "sdk.files.readonly"; 
	public static final boolean V_READ_ONLY = true; 
	public static final String L_READ_ONLY = Messages.IPreferenceConstants_20;

	public static final String P_ENABLE_MANIFEST_SDK_VERSIONS = "sdk.manifests.versions.enabled"; //$NON-NLS-1$
	public static final boolean V_ENABLE_MANIFEST_SDK_VERSIONS = false; 
	public static final String L_ENABLE_MANIFEST_SDK_VERSIONS = Messages.IPreferenceConstants_22;

}
