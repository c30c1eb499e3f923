/*
 * Provides the localized text used by this package through Eclipse's NLS mechanism. When the class
 * is first used, the static block loads the properties bundle named by BUNDLE_NAME. It then fills
 * each public static String field from the key with exactly the same name. Callers read the fields
 * directly, for example as patterns for NLS.bind, so renaming a field also requires renaming its
 * key in the bundle.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties file, resolved on the class path against this class's loader;
	 * the .properties suffix and locale variants are added by NLS.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.messages"; //$NON-NLS-1$
	public static String RedlinkServerClient_0;
	public static String RedlinkServerClient_1;
	public static String RedlinkServerClient_2;
	public static String RedlinkServerClient_4;
	public static String RedlinkServerClient_5;
	public static String RedlinkServerClient_6;
	public static String RedlinkServerClient_7;
	public static String RedlinkServerClient_8;
	public static String RedlinkServerClient_12;
	public static String RedlinkServerClient_13;
	public static String RedlinkServerClient_14;
	public static String RedlinkServerClient_15;
	public static String RedlinkServerClient_16;
	public static String RedlinkServerClient_17;
	public static String RedlinkServerClient_18;
	public static String RedlinkServerClient_19;
	public static String RedlinkServerClient_20;
	public static String RedlinkServerClient_21;
	public static String RedlinkServerClient_23;
	public static String RedlinkServerClient_24;
	public static String RedlinkServerClient_25;
	public static String RedlinkServerClient_26;
	public static String RedlinkServerClient_28;
	public static String RedlinkServerClient_29;
	public static String RedlinkServerClient_30;
	public static String RedlinkServerClient_31;
	public static String RedlinkServerClient_33;
	public static String RedlinkServerClient_36;
	public static String RedlinkServerClient_37;
	public static String RedlinkServerClient_39;
	public static String RedlinkServerClient_40;
	public static String RedlinkServerClient_42;
	public static String RedlinkServerClient_43;
	public static String RedlinkServerClient_44;
	public static String RedlinkServerClient_46;
	public static String RedlinkServerClient_50;
	public static String RedlinkServerClient_51;
	public static String RedlinkServerClient_58;
	public static String RedlinkServerClient_59;
	public static String RedlinkServerClient_60;
	public static String RedlinkServerClient_62;
	public static String RedlinkServerConsolePage_0;
	public static String RedlinkServerConsolePage_1;
	public static String RedlinkServerClient_FailProbeDapInfo;
	public static String RedlinkServerClient_FailCloseProbe;
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is only a holder of static fields and is never instantiated.
	 */
	private Messages() {
	}
}
