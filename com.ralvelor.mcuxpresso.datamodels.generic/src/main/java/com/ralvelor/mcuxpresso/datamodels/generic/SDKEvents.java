package com.ralvelor.mcuxpresso.datamodels.generic;

import org.eclipse.core.resources.IProject;

/**
 * Holder of event parameters/IDs
 */
public class SDKEvents {

	/**
	 * Missing SDK topic
	 */
	public static final String MISSING_SDK_TOPIC = "MISSING_SDK";

	/** Data structure describing specific project and its missing SDK */
	public record MissingSDKData(IProject project, String sdkName) { }
}
