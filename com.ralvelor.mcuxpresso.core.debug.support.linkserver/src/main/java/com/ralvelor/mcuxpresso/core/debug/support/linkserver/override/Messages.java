/*
 * Holds the texts that other code reads straight from these public static strings; NLS sets every
 * field once, when the class is first loaded.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.override;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills these public static fields at class load from the bundle below. Each field name must
 * match a key in it.
 */
public class Messages extends NLS {
	/**
	 * Gaps in the numbering are harmless, since each field needs only a key of exactly its name;
	 * to add a text, add both the field and that key.
	 */
	public static String LSFinalLaunchSequence_0;
	public static String LSFinalLaunchSequence_1;
	public static String LSFinalLaunchSequence_10;
	public static String LSFinalLaunchSequence_11;
	public static String LSFinalLaunchSequence_2;
	public static String LSFinalLaunchSequence_3;
	public static String LSFinalLaunchSequence_5;
	public static String LSFinalLaunchSequence_7;
	public static String LSFinalLaunchSequence_8;
	public static String LSTargetConnectionSequence_0;
	public static String LSTargetConnectionSequence_1;
	public static String LSTargetConnectionSequence_10;
	public static String LSTargetConnectionSequence_11;
	public static String LSTargetConnectionSequence_12;
	public static String LSTargetConnectionSequence_13;
	public static String LSTargetConnectionSequence_14;
	public static String LSTargetConnectionSequence_2;
	public static String LSTargetConnectionSequence_3;
	public static String LSTargetConnectionSequence_4;
	public static String LSTargetConnectionSequence_5;
	public static String LSTargetConnectionSequence_6;
	public static String LSTargetConnectionSequence_7;
	public static String LSTargetConnectionSequence_8;
	public static String LSTargetConnectionSequence_9;

	/**
	 * Base name of the properties resources, resolved by package path; NLS also looks for
	 * locale-suffixed variants of messages.properties.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.override.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor stops outside instantiation, as the class only holds static fields.
	 */
	private Messages() {
	}
}
