/*
 * Shared keys under which the SWV plug-in stores its settings in the plug-in preference store,
 * together with their default values and a set of image names. Several defaults are kept as
 * decimal strings, and PreferenceInitializer turns them into ints with Integer.decode or
 * Integer.parseInt. Because of that, any new default string must be a plain integer that fits in
 * an int, or the initializer throws NumberFormatException.
 */
package com.ralvelor.mcuxpresso.swo.core.preferences;

/**
 * Static Values used in the SWV Preference Constants.
 *
 */
@SuppressWarnings("nls")
public interface ISwvConstants {
    /**
     * The default below is read with Integer.decode, so "15000" registers as the int 15000.
     */
    String P_CPI_MAX_SAMPLE = "cpi_max_sample";
    String P_CPI_MAX_SAMPLE_DEFAULT_VALUE = "15000";

    String P_PERFORMANCE_COUNTERS = "perfcount";
    String P_REFRESH_RATE = "refresh";
    String P_SHOW_EXP_TRACE = "showexptrace";
    String P_SHOW_STATUS_ERRORS = "showerrors";
    String P_SHOW_BAD_PACKETS = "showBadPackets";
    String P_DEFAULT_EXPRESSION_FORMAT = "expformat";
    String P_TIMESTAMPS = "timestamps";
    String P_SMART_FORMAT = "smartformat";
    String P_EXP_TRACE_CAPTURE_SIZE = "exptracecapturesize";
    String P_HOST_STRINGS_CAPTURE_SIZE = "hoststringscapturesize";
    String P_INTERRUPTS_CAPTURE_SIZE = "interruptscapturesize";
    /**
     * Read with Integer.parseInt. The page's editor for this key rejects values under 16, so the
     * default of 100000 is accepted.
     */
    String P_INTERRUPTS_CAPTURE_SIZE_VALUE = "100000";
    String P_INTERRUPTS_BUFFER_SIZE = "tracebuffersize";
    String P_INTERRUPTS_BUFFER_SIZE_VALUE = "100000";
    String P_ITM_BUFFER_SIZE = "itmbuffersize";
    String P_ITM_BUFFER_SIZE_VALUE = "2048";
    String P_ITM_BUFFER_TIMEOUT = "itmbuffertimeout";
    String P_ITM_BUFFER_TIMEOUT_VALUE = "3000";

    String P_SWO_CONFIG_WARNING = "swo.warning.toggle";
    String P_SWO_POWER_WARNING = "power.profiler.warning.toggle";

    String P_SWO_IDE_CONFIG = "swo.ide.config";
    String P_SWO_IDE_CONFIG_SEGGER = "swo.ide.config.segger";

    String P_PROBE_CLOCK = "probeclock";
    /**
     * 144000000 is below Integer.MAX_VALUE (2147483647), so decoding it as an int succeeds.
     */
    String P_PROBE_CLOCK_DEFAULT_VALUE = "144000000";

    String P_CMSIS_DAP_1_1 = "cmsis-dap.1.1.max.speed";
    String P_CMSIS_DAP_1_1_VALUE = "2000000";
    String P_SWO_CMSIS_DAP = "swo.cmsis-dap.enable";

    String P_DWT_BUFFER_DEPTH ="dwtBufferDepth";
    String P_DWT_BUFFER_DEPTH_VALUE = "100000";

    /**
     * Image names, separate from the preference keys above. Nothing in these preference classes
     * reads them.
     */
    String sIMG_CONFIGURE = "configure";
    String sIMG_CRT64x64  = "crt64x64";
    String sIMG_INTERRUPT = "interrupt";
    String sIMG_PAUSE     = "pause";
    String sIMG_PROFILE   = "profile";
    String sIMG_SAVE      = "save";
    String sIMG_RUN       = "run";
    String sIMG_REFRESH   = "refresh";
    String sIMG_STOP      = "stop";
    String sIMG_TRACE     = "trace";

    /** This constant used in {@link PreferenceInitializer} as well as to retrieve the path from the preferences - {@link PowerPrefPage#getEnergyFilePath()} */
    String ENERGY_FILE_PATH = "energy.path";
}
