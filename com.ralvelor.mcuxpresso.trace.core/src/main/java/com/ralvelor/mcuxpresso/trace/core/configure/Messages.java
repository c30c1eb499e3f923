/*
 * Binds each public static String field below to the key of the same name in the configure
 * messages bundle through Eclipse NLS, so callers read localized text as plain fields.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Bundle base name; NLS resolves it to a properties file of that name in this package.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.trace.core.configure.messages"; //$NON-NLS-1$
	/**
	 * Field names must match the bundle keys exactly. NLS fills every field when the class is
	 * first loaded, so renaming a field without renaming its key leaves that field unresolved.
	 */
	public static String Features_13;
	public static String Features_14;
	public static String Features_22;
	public static String Features_23;
	public static String Features_24;
	public static String Features_25;
	public static String Features_26;
	public static String Features_27;
	public static String Features_28;
	public static String Features_29;
	public static String Features_30;
	public static String Features_31;
	public static String Features_32;
	public static String Features_33;
	public static String Features_34;
	public static String Features_35;
	public static String Features_36;
	public static String Features_37;
	public static String Features_38;
	public static String Features_39;
	public static String Features_41;
	public static String Features_42;
	public static String Features_43;
	public static String TraceConfigurerFactory_1;
	public static String ItmCoreSightComponent_0;
	/**
	 * Used as a MessageFormat pattern, with the funnel address as argument 0, in the Freescale
	 * ETM/ETB configurer.
	 */
	public static String TraceConfigurer_1;
	public static String TraceConfigurer_2;
	public static String SWO_TraceConsole_1;
	public static String SWO_TraceConsole_2;
	public static String SWO_TraceConsole_3;
	public static String SWO_TraceConsole_4;
	public static String SWO_TraceConsole_5;
	public static String SWO_TraceConsole_6;
	public static String SWO_TraceConsole_7;
	public static String SWO_TraceConsole_8;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The class holds only static fields, so it is never instantiated.
	 */
	private Messages() {
	}
}
