/*
 * Registers default values in the plug-in's preference store when the Eclipse runtime asks for
 * defaults. setDefault only sets the fallback for each key, so a value the user has already stored
 * still wins. String defaults from ISwvConstants are turned into ints before they are registered.
 * Each call runs in sequence, so a NumberFormatException from a bad default string stops the
 * remaining keys from getting defaults.
 */
package com.ralvelor.mcuxpresso.swo.core.preferences;

import com.ralvelor.mcuxpresso.swo.core.Activator;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
@SuppressWarnings("nls")
public class PreferenceInitializer extends AbstractPreferenceInitializer {

    /**
     * These two flags are the defaults for the performance-counter and exception-trace display
     * keys.
     */
    private static final boolean SHOW_EXP_TRACE_DEFAULT    = true;
    private static final boolean SHOW_PERF_COUNTERS_DEFAULT = true;

    @Override
    public void initializeDefaultPreferences() {
        final IPreferenceStore store = Activator.getDefault().getPreferenceStore();

        // Registered as the int 1000. The units depend on whatever code reads P_REFRESH_RATE.
        store.setDefault(ISwvConstants.P_REFRESH_RATE, 1000);

        store.setDefault(ISwvConstants.P_PERFORMANCE_COUNTERS, SHOW_PERF_COUNTERS_DEFAULT);
        store.setDefault(ISwvConstants.P_SHOW_EXP_TRACE, SHOW_EXP_TRACE_DEFAULT);

        // Integer.decode also accepts "0x" or "#" prefixes, but every current default string is
        // plain decimal.
        store.setDefault(ISwvConstants.P_CPI_MAX_SAMPLE, Integer.decode(ISwvConstants.P_CPI_MAX_SAMPLE_DEFAULT_VALUE));

        // Both the legacy probe clock (144000000) and the CMSIS-DAP speed (2000000) meet the
        // minimums set by SwvPrefPage, which are 1 and 100.
        store.setDefault(ISwvConstants.P_PROBE_CLOCK,                 Integer.decode(ISwvConstants.P_PROBE_CLOCK_DEFAULT_VALUE));
        store.setDefault(ISwvConstants.P_CMSIS_DAP_1_1,               Integer.decode(ISwvConstants.P_CMSIS_DAP_1_1_VALUE));
        store.setDefault(ISwvConstants.P_SWO_CMSIS_DAP,               false);
        store.setDefault(ISwvConstants.P_DWT_BUFFER_DEPTH,            Integer.decode(ISwvConstants.P_DWT_BUFFER_DEPTH_VALUE));
        store.setDefault(ISwvConstants.P_SWO_CONFIG_WARNING,          false);
        store.setDefault(ISwvConstants.P_SWO_POWER_WARNING,           false);
        store.setDefault(ISwvConstants.P_SWO_IDE_CONFIG,              true);
        store.setDefault(ISwvConstants.P_SWO_IDE_CONFIG_SEGGER,       false);
        store.setDefault(ISwvConstants.P_SHOW_STATUS_ERRORS,          true);
        store.setDefault(ISwvConstants.P_SHOW_BAD_PACKETS,            false);
        store.setDefault(ISwvConstants.P_TIMESTAMPS,                  true);
        store.setDefault(ISwvConstants.P_SMART_FORMAT,                true);
        // A printf-style pattern: with String.format, the value 255 would render as "0xff".
        store.setDefault(ISwvConstants.P_DEFAULT_EXPRESSION_FORMAT,   "0x%x");
        store.setDefault(ISwvConstants.P_HOST_STRINGS_CAPTURE_SIZE,   1024);
        store.setDefault(ISwvConstants.P_EXP_TRACE_CAPTURE_SIZE,      1024);

        // parseInt yields the same ints as decode for these decimal strings. For example, "2048"
        // becomes 2048, which meets the ITM buffer minimum of 1024, and "3000" falls inside the
        // ITM timeout range of 1000 to 30000.
        store.setDefault(ISwvConstants.P_INTERRUPTS_CAPTURE_SIZE,     Integer.parseInt(ISwvConstants.P_INTERRUPTS_CAPTURE_SIZE_VALUE));
        store.setDefault(ISwvConstants.P_INTERRUPTS_BUFFER_SIZE,      Integer.parseInt(ISwvConstants.P_INTERRUPTS_BUFFER_SIZE_VALUE));
        store.setDefault(ISwvConstants.P_ITM_BUFFER_SIZE,             Integer.parseInt(ISwvConstants.P_ITM_BUFFER_SIZE_VALUE));
        store.setDefault(ISwvConstants.P_ITM_BUFFER_TIMEOUT,          Integer.parseInt(ISwvConstants.P_ITM_BUFFER_TIMEOUT_VALUE));

        // The energy-file directory defaults to the workspace root, converted to the operating
        // system's path form.
        store.setDefault(ISwvConstants.ENERGY_FILE_PATH,              ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString());
    }
}
