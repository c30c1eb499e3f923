/*
 * Collects string keys (P_), default values (V_) and localized texts taken from Messages (L_, L1_,
 * T_, W_) for the SDK settings of this plug-in, grouped setting by setting. Literal keys and
 * defaults are compile-time constants copied into callers when they compile, so changing one needs
 * callers rebuilt. The Messages-backed texts are read when the interface initializes.
 * LV_SDK_INSTALL_LOCATION combines three label and value constants into a table.
 */
package com.ralvelor.mcuxpresso.datamodels.generic;

/**
 * Constants for Generic Plugin datamodels
 * 
 */
public interface IPreferenceConstants {

	/**
	 * These list and path keys have no default constant here.
	 */
	String P_SDK_VERSIONS_LIST = "sdk.versions.pref";
	String P_VERSIONS_LIST = "sdk.manifest.versions.pref";
	String P_DISABLED_LIST = "sdk.manifest.active.pref";
	String P_PATH="sdk.paths.pref";
	
	String V_SUPPORT_PATH = ".mcuxpressoide_packages_support";
	
	/**
	 * Not a compile-time constant, so the first read of V_PATH or any such text initializes
	 * Messages and loads its bundle.
	 */
	String V_PATH = Messages.IPreferenceConstants_3; //$NON-NLS-1$
	String L_PATH = Messages.IPreferenceConstants_4; //$NON-NLS-1$
	String L_SDK_COMPONENTS = Messages.IPreferenceConstants_15; //$NON-NLS-1$	
	String L_SDK_OTHER = Messages.IPreferenceConstants_16; //$NON-NLS-1$
	

	
	/**
	 * Both startup refresh flags, this one and P_SDK_NO_REPO_REFRESH, default to false.
	 */
	String P_SDK_REFRESH = "sdk.startup.policy"; //$NON-NLS-1$
	boolean V_SDK_REFRESH = false;
	String L_SDK_REFRESH = Messages.IPreferenceConstants_6; //$NON-NLS-1$
	String L1_SDK_REFRESH = Messages.IPreferenceConstants_7; //$NON-NLS-1$
	String W_SDK_REFRESH = Messages.IPreferenceConstants_8; //$NON-NLS-1$
	
	String P_SDK_NO_REPO_REFRESH = "sdk.startup.repo.no.refresh"; //$NON-NLS-1$
	boolean V_SDK_NO_REPO_REFRESH = false;
	String L_SDK_NO_REPO_REFRESH = Messages.IPreferenceConstants_30; //$NON-NLS-1$
	String L1_SDK_NO_REPO_REFRESH = Messages.IPreferenceConstants_31; //$NON-NLS-1$
	
	/**
	 * One of six flags defaulting to true, with the complex-dependency, middleware, hardfault,
	 * options-check and read-only flags.
	 */
	String P_SDK_FLASHDRIVER="ide.use.flashdriver";
	boolean V_SDK_FLASHDRIVER=true;
	String L_SDK_FLASHDRIVER = Messages.IPreferenceConstants_2; //$NON-NLS-1$
	
	/**
	 * Only a key and label exist for this toggle, with no default constant; the same holds for
	 * P_SDK_INFER_TOGGLE.
	 */
	String P_SDK_INSTALL_TOGGLE = "sdk.install.toggle"; //$NON-NLS-1$
	String L_SDK_INSTALL_TOGGLE = Messages.IPreferenceConstants_1; //$NON-NLS-1$
	
	String P_SDK_INSTALL_ZIP = "sdk.install.zip"; 
	boolean V_SDK_INSTALL_ZIP = false;
	String L_SDK_INSTALL_ZIP = Messages.IPreferenceConstants_11; //$NON-NLS-1$
	
	String P_SDK_INFER_TOGGLE = "sdk.infer.toggle"; 
	String L_SDK_INFER_TOGGLE = Messages.IPreferenceConstants_18; //$NON-NLS-1$
	String P_SDK_INFER = "sdk.infer";
	boolean V_SDK_INFER = false;
	String L_SDK_INFER = Messages.IPreferenceConstants_19; //$NON-NLS-1$

	
	String P_SDK_INSTALL_ZIP_TOGGLE = "sdk.install.zip.toggle"; //$NON-NLS-1$
	boolean V_SDK_INSTALL_ZIP_TOGGLE = false;
	String L_SDK_INSTALL_ZIP_TOGGLE = Messages.IPreferenceConstants_12; //$NON-NLS-1$
	String L_SDK_INSTALL_ZIP_TOGGLE1 = Messages.IPreferenceConstants_13; //$NON-NLS-1$
	
	/**
	 * Its first label is the same Messages entry, IPreferenceConstants_12, as
	 * L_SDK_INSTALL_ZIP_TOGGLE and L_SDK_COMP_POLICY_ASK, so editing that text changes all three.
	 */
	String P_SDK_COMP_DEL_POLICY_ASK = "sdk.component.delete.ask";
	boolean V_SDK_COMP_DEL_POLICY_ASK = false;
	String L_SDK_COMP_DEL_POLICY_ASK = Messages.IPreferenceConstants_12;
	String L_SDK_COMP_DEL_POLICY_ASK1 = Messages.IPreferenceConstants_10a;
	
	String P_SDK_COMP_DEL="sdk.component.delete.policy";
	/**
	 * Typed as the enum rather than a String: COMPARE.value() is "Compare", and
	 * fromValue("Compare") maps it back.
	 */
	ComponentHandlingPolicyEnums V_SDK_COMP=ComponentHandlingPolicyEnums.COMPARE;
	String L_SDK_COMP_DEL = Messages.IPreferenceConstants_14a; //$NON-NLS-1$
	
	String P_SDK_COMP_POLICY_ASK = "sdk.component.overwrite.ask";
	boolean V_SDK_COMP_POLICY_ASK = false;
	String L_SDK_COMP_POLICY_ASK = Messages.IPreferenceConstants_12;
	String L_SDK_COMP_POLICY_ASK1 = Messages.IPreferenceConstants_10;

	
	/**
	 * No default of its own here; V_SDK_COMP is the only policy default in this interface.
	 */
	String P_SDK_COMP_IMPORT="sdk.component.overwrite.policy";
	String L_SDK_COMP_IMPORT = Messages.IPreferenceConstants_14; //$NON-NLS-1$
	
	/**
	 * Named with a KEY_ prefix rather than P_, but paired with a V_ default and an L_ label like
	 * the others.
	 */
	String KEY_DELETE_WRONG = "delete.wrong.sdk";
	boolean V_DELETE_WRONG = false;
	String L_DELETE_WRONG = Messages.IPreferenceConstants_25; //$NON-NLS-1$
	
	String P_SDK_COMPLEX_DEP = "sdk.complex.dependencies";
	boolean V_SDK_COMPLEX_DEP = true;
	String L_SDK_COMPLEX_DEP = Messages.IPreferenceConstants_0a;
	
	String P_SDK_MIDDLEWARE = "sdk.middleware";
	boolean V_SDK_MIDDLEWARE = true;
	String L_SDK_MIDDLEWARE = Messages.IPreferenceConstants_0;
	
	
	// is default debug semi-hosting used?
	String P_DEFAULT_SEMIHOST = "example.semihost.default"; //$NON-NLS-1$
	boolean V_DEFAULT_SEMIHOST = false;
	String L_DEFAULT_SEMIHOST = Messages.IPreferenceConstants_5; //$NON-NLS-1$
	
	// is default SDK project printf hardfault handling used?
	String P_DEFAULT_HARDFAULT = "example.hardfault.default"; //$NON-NLS-1$
	boolean V_DEFAULT_HARDFAULT = true;
	String L_DEFAULT_HARDFAULT = Messages.IPreferenceConstants_5a; //$NON-NLS-1$
	
	// is default SDK overridden options check used?
	String P_SDK_OPTIONS_CHECK = "sdk.options.check";
	boolean V_SDK_OPTIONS_CHECK = true;
	String L_SDK_OPTIONS_CHECK = Messages.IPreferenceConstants_9;
	
	// is each, even valid, component dependency confirmed by user?
	String P_SDK_COMP_CONFIRM = "sdk.component.confirm";
	boolean V_SDK_COMP_CONFIRM = false;
	String L_SDK_COMP_CONFIRM = Messages.IPreferenceConstants_17; //$NON-NLS-1$

	/**
	 * Disabled by default, as are the selection and manifest-version flags below.
	 */
	String P_SDK_OPEN_ALL_MAIN = "sdk.example.open.main";
	boolean V_SDK_OPEN_ALL_MAIN = false;
	String L_SDK_OPEN_ALL_MAIN = Messages.IPreferenceConstants_17a; //$NON-NLS-1$
	
	String P_READ_ONLY = "sdk.files.readonly";
	boolean V_READ_ONLY = true;
	String L_READ_ONLY = Messages.IPreferenceConstants_20;
	
	String P_ENABLE_SDK_SELECTION = "sdk.enable.wizard.selection";
	boolean V_ENABLE_SDK_SELECTION = false;
	String L_ENABLE_SDK_SELECTION = Messages.IPreferenceConstants_27;
	String T_ENABLE_SDK_SELECTION = Messages.IPreferenceConstants_29;
	
	String P_ENABLE_MANIFEST_SDK_VERSIONS = "sdk.manifests.versions.enabled";
	boolean V_ENABLE_MANIFEST_SDK_VERSIONS = false;
	String L_ENABLE_MANIFEST_SDK_VERSIONS = Messages.IPreferenceConstants_22;
	
	
	// installation location constants
	String P_SDK_INSTALL_LOCATION="sdk.install.location";
	String L_SDK_INSTALL_LOCATION_SHARED = Messages.IPreferenceConstants_21; //$NON-NLS-1$
	String L_SDK_INSTALL_LOCATION_WS = Messages.IPreferenceConstants_23; //$NON-NLS-1$
	String L_SDK_INSTALL_LOCATION_USER = Messages.IPreferenceConstants_24; //$NON-NLS-1$
	String V_SDK_INSTALL_LOCATION_SHARED = "sdk.install.shared";
	String V_SDK_INSTALL_LOCATION_WS = "sdk.install.workspace";
	String V_SDK_INSTALL_LOCATION_USER = "sdk.install.user";
	/**
	 * Each row is {label, value} with the label first; rows run workspace, shared, then user, and
	 * none is marked as the default.
	 */
	String[][] LV_SDK_INSTALL_LOCATION = { {L_SDK_INSTALL_LOCATION_WS, V_SDK_INSTALL_LOCATION_WS}, {L_SDK_INSTALL_LOCATION_SHARED, V_SDK_INSTALL_LOCATION_SHARED},
			{L_SDK_INSTALL_LOCATION_USER, V_SDK_INSTALL_LOCATION_USER } };
	String L_SDK_INSTALL_LOCATION = Messages.IPreferenceConstants_28; //$NON-NLS-1$
	
	/**
	 * A key of its own, separate from the three location values in the table above.
	 */
	String P_SDK_INSTALL_LOCATION_USER = "sdk.install.location.user";
	
	/**
	 * Has a label but no default here; the address and display name of the official site follow as
	 * separate constants.
	 */
	String P_SDK_UPDATESITE="sdk.install.update.site";
	String L_SDK_UPDATESITE = Messages.IPreferenceConstants_26; //$NON-NLS-1$
	
	// official SDK URL
	String V_SDK_UPDATESITE_OFFICIAL = "https://updates.example/eclipse/sdk";
	String V_SDK_UPDATESITE_NAME = "MCUXpresso IDE SDKs Update Site";
	
}
