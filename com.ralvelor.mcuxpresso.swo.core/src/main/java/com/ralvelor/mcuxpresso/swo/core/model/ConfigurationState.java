/*
 * Lists the steps of configuring the probe and target for SWO, in declared order, each with a
 * short display name and a longer description.
 */
package com.ralvelor.mcuxpresso.swo.core.model;

/**
 * An enum representing steps for configuring the probe and the target, in order.
 */
public enum ConfigurationState {
	GOT_SWD_CONNECTION("SWD connection", "Debug protocol is SWD, rather than JTAG."),
	GOT_CLOCK_SPEED("clock speed", "If there is a valid clock speed."),
	GOT_CURRENT_DATA("probe backend", "The probe model."),
	GOT_PROBE("probe", "If we found a suitable probe which supports trace."),
	GOT_GOOD_BAUD("baud", "If there is a suitable baud rate which can be used to communicate between the target and the probe."),
	CONFIGURED_PROBE_SIDE("probe configured", "If the probe has been successfully configured to receive and process SWO data."),
	CONFIGURED_TARGET_SIDE("target configured", "If the target has been successfully configured to transmit SWO data.");

	public final String desc;
	public final String shortName;

	/**
	 * Arguments come as short name then description, the reverse of the field declaration order,
	 * so new constants must pass them the same way.
	 */
	private ConfigurationState(String name, String desc) {
		this.desc = desc;
		this.shortName = name;
	}
	/**
	 * Built once from values(), so it follows declaration order and callers can iterate without a
	 * fresh array per call.
	 */
	public static final ConfigurationState ALL_VALUES[] = ConfigurationState.values();
}
