/*
 * The plug-in's activator: start stores the shared instance, turns debug trace options into static
 * flags and starts an ITM console manager, which stop later shuts down. The image registry is
 * filled under the keyed constants, some from this bundle's icons folder, some from other Eclipse
 * bundles through IconsUtils, and one from the workbench's shared images. Only the trigger icons
 * switch to a "_dark" file under a dark theme. All messages reach the plug-in log at INFO
 * severity, and logDebug filters them by level against the flags set in start.
 */
package com.ralvelor.mcuxpresso.swo.ui;

import com.crt.utils.general.AbstractCommonActivator;
import com.crt.utils.icons.IconsUtils;
import com.ralvelor.mcuxpresso.swo.ui.views.itm.ItmConsoleManager;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.e4.ui.css.swt.theme.IThemeEngine;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * UI Activator
 */
public class Activator extends AbstractCommonActivator {

    /**
     * Used as the prefix of every image key below, to find this bundle in addImage, and as the
     * plug-in id of each logged Status.
     */
    public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.swo.ui";
    public static final String HELP_PLUGIN_ID = "com.ralvelor.lpcxpresso.swotrace.docs";

    /**
     * Created and started in start, and shut down in stop, so it is null until start has run.
     */
    private ItmConsoleManager itmConsoleManager;

    /**
     * Keys are the plug-in id joined straight to the suffix, e.g.
     * "com.ralvelor.mcuxpresso.swo.uiimage.greenDot". Each must be unique in the image registry.
     */
    public static final String GREEN_DOT_IMAGE = PLUGIN_ID + "image.greenDot";
    public static final String GRAY_DOT_IMAGE = PLUGIN_ID + "image.grayDot";
    public static final String SWO_INT_PLOT_IMAGE = PLUGIN_ID + "image.swoIntStat";
    public static final String SWO_TABLE_IMAGE = PLUGIN_ID + "image.swoIntTraceTable";
    public static final String SWO_PROFILE_TABLE_IMAGE = PLUGIN_ID + "image.swoProfileTable";
    public static final String SWO_INCREASE_TIME_FRAME_PANNING = PLUGIN_ID + "image.arrowUp";
    public static final String SWO_DECREASE_TIME_FRAME_PANNING = PLUGIN_ID + "image.arrowDown";
    public static final String IMG_PROFILE_RATE = PLUGIN_ID + "image.profileRate";
    public static final String IMG_CONFIG_VIEW = PLUGIN_ID + "image.configView";
    public static final String IMG_STATUS_VIEW = PLUGIN_ID + "image.statusView";
    public static final String IMG_STATS_VIEW = PLUGIN_ID + "image.statsView";
    public static final String IMG_ITM_VIEW = PLUGIN_ID + "image.itmView";
    public static final String IMG_SCROLL_LOCK = PLUGIN_ID + "image.scrollLock";
    public static final String IMG_CONFIG_RESET = PLUGIN_ID + "image.configReset";
    public static final String IMG_CONFIG_RESET_DIS = PLUGIN_ID + "image.configReset.dis";
    public static final String IMG_ADD = PLUGIN_ID + "image.adds";
    public static final String IMG_REMOVE = PLUGIN_ID + "image.remove";
    public static final String IMG_REMOVE_ALL = PLUGIN_ID + "image.remove.all";
    public static final String SWO_GRAPH_IMAGE = PLUGIN_ID + "image.graph.tab";
    public static final String IMG_MULTIPLE_GRAPHS = PLUGIN_ID + "image.graph.multiple.single";
    public static final String IMG_SELECT_PROBE = PLUGIN_ID + "image.select.probe";
    public static final String IMG_PIN_TO_DEBUG_CONTEXT = PLUGIN_ID + "image.pin.to.debug.context";
    public static final String IMG_TERMINATE = PLUGIN_ID + "image.terminate";
    public static final String IMG_IMPORT = PLUGIN_ID + "image.import";
    public static final String IMG_EXPORT = PLUGIN_ID + "image.export";
    public static final String IMG_WARNING = PLUGIN_ID + "image.warning";
    public static final String IMG_TRIGGER_LVL_HIGH_START = PLUGIN_ID + "image.lvl.high.start";
    public static final String IMG_TRIGGER_LVL_HIGH_STOP = PLUGIN_ID + "image.lvl.high.stop";
    public static final String IMG_TRIGGER_LVL_LOW_START = PLUGIN_ID + "image.lvl.low.start";
    public static final String IMG_TRIGGER_LVL_LOW_STOP = PLUGIN_ID + "image.lvl.low.stop";
    public static final String IMG_TRIGGER_PULSE_HIGH_START = PLUGIN_ID + "image.pulse.high.start";
    public static final String IMG_TRIGGER_PULSE_HIGH_STOP = PLUGIN_ID + "image.pulse.high.stop";
    public static final String IMG_TRIGGER_PULSE_LOW_START = PLUGIN_ID + "image.pulse.low.start";
    public static final String IMG_TRIGGER_PULSE_LOW_STOP = PLUGIN_ID + "image.pulse.low.stop";
    /**
     * Unlike the other keys, this one is filled from the workbench's shared images rather than
     * from an icon file.
     */
    public static final String IMG_SWITCH_BTN = PLUGIN_ID + "image.btn.switch";

    // SWTBot widget search key, overridable by system property
    public static final String SWTBOT_DEFAULT_KEY = System.getProperty("org.eclipse.swtbot.search.defaultKey", "org.eclipse.swtbot.widget.key");

    // Unique identifiers used for SWTBot testing
    public static final String SWOPROFILE_SAMPLES_TAB_ID = "swoprofile.samplesTab";
    public static final String SWOPROFILE_DETAILS_TAB_ID = "swoprofile.detailsTab";
    public static final String SWOPROFILE_SAMPLES_TREE_ID = "swoprofile.samplesTree";
    public static final String SWOPROFILE_DETAILS_TREE_ID = "swoprofile.detailsTree";
    public static final String SWODATA_TRACE_TAB_ID = "swodata.traceTab";
    public static final String SWODATA_PLOT_TAB_ID = "swodata.plotTab";
    public static final String SWODATA_TRACE_TABLE_ID = "swodata.traceTable";
    public static final String ENERGY_PLOT_TAB_ID = "energy.plotTab";
    public static final String ENERGY_CONFIG_TAB_ID = "energy.configTab";
    public static final String ENERGY_SOURCE_TABLE_ID = "energy.sourceTable";
    public static final String ENERGY_AVG_ENERGY_INFO_ID = "energy.avgEnergyInfo";
    public static final String ENERGY_AVG_PLOTTED_INFO_ID = "energy.avgPlottedInfo";

    // The shared instance
    private static Activator plugin;

    /**
     * Master debug flag. It stays false until start sets it from isDebugging(), so logDebug drops
     * everything before that.
     */
    private static boolean DO_DEBUG_LOGGING = false;
    
    /**
     * Each level flag is true only when master debugging is on and its trace option reads "true",
     * compared without regard to case.
     */
    private static boolean DO_DEBUG_LOGGING_L1 = false;
    private static boolean DO_DEBUG_LOGGING_L2 = false;

    /**
     * The constructor
     */
    public Activator() {
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        // The base class starts first, so the bundle is initialized before isDebugging() and the
        // debug options are read.
        super.start(context);
        // This must come before the next lines, which call getDefault(); with plugin still null
        // they would throw NullPointerException.
        Activator.plugin = this;
        Activator.DO_DEBUG_LOGGING = getDefault().isDebugging();
        Activator.DO_DEBUG_LOGGING_L1 = getDefault().isDebugging() && "true".equalsIgnoreCase(Platform.getDebugOption("com.crt.javaswv/debug/level1"));
        Activator.DO_DEBUG_LOGGING_L2 = getDefault().isDebugging() && "true".equalsIgnoreCase(Platform.getDebugOption("com.crt.javaswv/debug/level2"));
        // Each call logs only when its level is enabled, so the log records which debug levels are
        // active for this run.
        logDebug("Debug logging level 0 enabled", 0);        
        logDebug("Debug logging level 1 enabled", 1);        
        logDebug("Debug logging level 2 enabled", 2);

        // A new manager is made on every start; stop relies on it existing, since it calls
        // shutdown without a null check.
        itmConsoleManager = new ItmConsoleManager();
        itmConsoleManager.startup();
    }

    /**
     * Returns null before start has run.
     */
    public ItmConsoleManager getItmConsoleManager() {
        return itmConsoleManager;
    }

    /**
     * Returns the static master flag, true only when platform debugging is on for this plug-in.
     */
    public boolean isPluginInDebugMode() {
        return DO_DEBUG_LOGGING;
    }

    /**
     * Returns null for a key that was never put in the registry.
     */
    public ImageDescriptor getImageDescriptor(String imgID) {
        return getImageRegistry().getDescriptor(imgID);
    }

    @Override
    protected void initializeImageRegistry(final ImageRegistry reg) {
        //Image loading when using different CSS
        final IThemeEngine engine = (IThemeEngine) Display.getDefault().getData("org.eclipse.e4.ui.css.swt.theme");
        // An empty suffix selects the light icons; under a dark theme the format below yields e.g.
        // "icons/level_high_start_dark.png".
        String themeImgSuffix = "";

        // The engine or its active theme can be absent, hence the null checks; contains() is
        // case-sensitive, so only a lowercase "dark" in the id selects the dark icons.
        if (engine != null && engine.getActiveTheme() != null
                && engine.getActiveTheme().getId().contains("dark")) {
            themeImgSuffix = "_dark";
        }

        // Plain icons from this plug-in's own bundle; mergesessions.png and coverage.png each back
        // two different keys.
        addImage(reg, GRAY_DOT_IMAGE, "icons/nxp_methpub_obj_grey.png");
        addImage(reg, SWO_INT_PLOT_IMAGE, "icons/mergesessions.png");
        addImage(reg, SWO_PROFILE_TABLE_IMAGE, "icons/coverage.png");
        addImage(reg, SWO_INCREASE_TIME_FRAME_PANNING, "icons/arrowUp.png");
        addImage(reg, SWO_DECREASE_TIME_FRAME_PANNING, "icons/arrowDown.png");
        addImage(reg, IMG_STATS_VIEW, "icons/coverage.png");
        addImage(reg, IMG_ITM_VIEW, "icons/nxp_itmConsole.png");
        addImage(reg, IMG_CONFIG_VIEW, "icons/settings.png");
        addImage(reg, SWO_GRAPH_IMAGE, "icons/mergesessions.png");
        addImage(reg, IMG_SELECT_PROBE, "icons/session.png");
        // Only the trigger icons take the theme suffix, so both a light and a "_dark" file must
        // exist for each.
        addImage(reg, IMG_TRIGGER_LVL_HIGH_START, String.format("icons/level_high_start%s.png", themeImgSuffix));
        addImage(reg, IMG_TRIGGER_LVL_HIGH_STOP, String.format("icons/level_high_stop%s.png", themeImgSuffix));
        addImage(reg, IMG_TRIGGER_LVL_LOW_START, String.format("icons/level_low_start%s.png", themeImgSuffix));
        addImage(reg, IMG_TRIGGER_LVL_LOW_STOP, String.format("icons/level_low_stop%s.png", themeImgSuffix));
        addImage(reg, IMG_TRIGGER_PULSE_HIGH_START, String.format("icons/pulse_high_start%s.png", themeImgSuffix));
        addImage(reg, IMG_TRIGGER_PULSE_HIGH_STOP, String.format("icons/pulse_high_stop%s.png", themeImgSuffix));
        addImage(reg, IMG_TRIGGER_PULSE_LOW_START, String.format("icons/pulse_low_start%s.png", themeImgSuffix));
        addImage(reg, IMG_TRIGGER_PULSE_LOW_STOP, String.format("icons/pulse_low_stop%s.png", themeImgSuffix));
        // This needs the workbench to be running when the registry is first initialized.
        reg.put(IMG_SWITCH_BTN, PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_ELCL_SYNCED"));

        // These entries pass another bundle's id and a path inside that bundle instead of a file
        // from this plug-in.
        IconsUtils.registerImage(reg, GREEN_DOT_IMAGE, "org.eclipse.cdt.ui", "obj16/breakpoint.gif");
        IconsUtils.registerImage(reg, SWO_TABLE_IMAGE, "org.eclipse.ui", "full/eview16/prop_ps.png");
        IconsUtils.registerImage(reg, IMG_PROFILE_RATE, "org.eclipse.ui.ide", "full/elcl16/configs.png");
        IconsUtils.registerImage(reg, IMG_STATUS_VIEW, "org.eclipse.ui", "full/obj16/info_tsk.png");
        IconsUtils.registerImage(reg, IMG_SCROLL_LOCK, "org.eclipse.debug.ui", "full/elcl16/lock_co.png");
        IconsUtils.registerImage(reg, IMG_CONFIG_RESET, "org.eclipse.ui", "full/elcl16/trash.png");
        IconsUtils.registerImage(reg, IMG_CONFIG_RESET_DIS, "org.eclipse.ui", "full/dlcl16/trash.png");
        IconsUtils.registerImage(reg, IMG_ADD, "org.eclipse.ui", "full/obj16/add_obj.png");
        IconsUtils.registerImage(reg, IMG_REMOVE, "org.eclipse.ui", "full/elcl16/remove.png");
        IconsUtils.registerImage(reg, IMG_REMOVE_ALL, "org.eclipse.ui", "full/elcl16/removeall.png");
        IconsUtils.registerImage(reg, IMG_MULTIPLE_GRAPHS, "org.eclipse.wst.xml.ui", "full/obj16/enum.gif");
        IconsUtils.registerImage(reg, IMG_TERMINATE, "org.eclipse.debug.ui", "full/elcl16/terminate_co.png");
        IconsUtils.registerImage(reg, IMG_PIN_TO_DEBUG_CONTEXT, "org.eclipse.debug.ui", "full/elcl16/pin.png");
        IconsUtils.registerImage(reg, IMG_IMPORT, "org.eclipse.ui", "/full/etool16/import_wiz.png");
        IconsUtils.registerImage(reg, IMG_EXPORT, "org.eclipse.ui", "/full/etool16/export_wiz.png");
        IconsUtils.registerImage(reg, IMG_WARNING, "org.eclipse.ui.ide", "/full/obj16/warning.png");

        // super is called last, after this plug-in's images are registered
        super.initializeImageRegistry(reg);
    }

    /**
     * Resolves the file relative to this plug-in's bundle root via FileLocator and stores the
     * resulting descriptor under the key.
     */
    private void addImage(ImageRegistry reg, final String key, String filename) {
        Bundle bundle = Platform.getBundle(PLUGIN_ID);
        // create an ImageDescriptor from some bundle resource
        ImageDescriptor myImageGreen = ImageDescriptor.createFromURL(FileLocator.find(bundle, new Path(filename), null));
        // ImageRegistry.put rejects a key that is already registered, so calling this twice for
        // one key throws IllegalArgumentException.
        reg.put(key, myImageGreen);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // The shared instance is cleared first, so getDefault() returns null while the manager
        // shuts down and afterwards.
        plugin = null;
        itmConsoleManager.shutdown();
        // The base class stops last, after this plug-in's own resources are released.
        super.stop(context);
    }

    public void post_start(BundleContext context) throws Exception {
    }

    /**
     * Returns the shared instance
     * @return the shared instance
     */
    public static Activator getDefault() {
        // Null before start and after stop, so callers outside that window must handle null.
        return plugin;
    }

    /**
     * Logs at INFO with no exception attached.
     */
    public void log(String msg) {
        log(msg, null);
    }

    public void logDebug(String msg, int level) {
        logDebug(msg, null, level);
    }

    public void logDebug(String msg, Exception e, int level) {
        if (!Activator.DO_DEBUG_LOGGING) {
            return;
        }
        
        // Level 0 passes whenever master debugging is on, while levels 1 and 2 also need their own
        // flag. Any other level, e.g. 3, is never logged.
        if (level == 0)
        	log(msg,null);
        else if (level == 1 && DO_DEBUG_LOGGING_L1)
        	log(msg,null);
        else if (level == 2 && DO_DEBUG_LOGGING_L2)
        	log(msg,null);
    }

    public void log(String msg, Exception e) {
        // Every message, debug ones included, is written with INFO severity and the OK code under
        // this plug-in's id.
        getLog().log(new Status(Status.INFO, Activator.PLUGIN_ID, Status.OK, msg, e));
    }
}
