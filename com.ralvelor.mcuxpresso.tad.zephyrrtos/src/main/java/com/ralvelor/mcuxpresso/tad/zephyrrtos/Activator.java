/*
 * Registers the Zephyr RTOS plug-in with OSGi and gives the rest of the plug-in a single shared
 * instance, its data model and its icons. start() publishes the instance through the static plugin
 * field and creates a new ZephyrTadModel, and stop() clears that field again. getTadModel() and
 * getLogger() reach the model and the logger it owns, so they are meant for use between start and
 * stop. Icon keys are plug-in-ID-prefixed strings filled in by initializeImageRegistry, partly
 * from this bundle's icons folder and partly from other Eclipse bundles, and read back through
 * getImageDescriptor.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos;

import com.crt.utils.general.AbstractCommonActivator;
import com.crt.utils.icons.IconsUtils;
import com.ralvelor.mcuxpresso.tad.common.logger.Logger;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.ZephyrTadModel;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Version;

/**
 * Plugin activator for Zephyr RTOS.
 *
 */
public class Activator extends AbstractCommonActivator
{
    /**
     * The plug-in ID
     */
    public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.tad.zephyrrtos"; //$NON-NLS-1$

    /** Image - Zephyr logo */
    public static final String IMG_ZEPHYR = PLUGIN_ID + ".image.zephyr"; //$NON-NLS-1$

    /**
     * Keys for images put into the registry by initializeImageRegistry; each one is PLUGIN_ID plus
     * a suffix, so IMG_TERMINATE is "com.ralvelor.mcuxpresso.tad.zephyrrtos.image.terminate".
     */
    public static final String IMG_TERMINATE  = PLUGIN_ID + ".image.terminate"; //$NON-NLS-1$
    public static final String IMG_STATE_RUNNING = PLUGIN_ID + ".image.running";
    public static final String IMG_STATE_DUMMY = PLUGIN_ID + ".image.dummy"; //$NON-NLS-1$
    public static final String IMG_STATE_PENDING   = PLUGIN_ID + ".image.pending"; //$NON-NLS-1$
    public static final String IMG_STATE_PRESTART   = PLUGIN_ID + ".image.prestart"; //$NON-NLS-1$
    public static final String IMG_STATE_DEAD   = PLUGIN_ID + ".image.dead"; //$NON-NLS-1$
    public static final String IMG_STATE_SUSPENDED   = PLUGIN_ID + ".image.suspended"; //$NON-NLS-1$
    public static final String IMG_STATE_ABORTING   = PLUGIN_ID + ".image.aborting"; //$NON-NLS-1$
    public static final String IMG_STATE_QUEUED   = PLUGIN_ID + ".image.queued"; //$NON-NLS-1$
    public static final String IMG_STATE_UNKNOWN   = PLUGIN_ID + ".image.unknown"; //$NON-NLS-1$

    /**
     * Keys for the locked and unlocked icons, both mapped to images from the org.eclipse.ui
     * bundle.
     */
    public static final String IMG_LOCKED = PLUGIN_ID + ".image.locked"; //$NON-NLS-1$
    public static final String IMG_UNLOCKED   = PLUGIN_ID + ".image.unlocked"; //$NON-NLS-1$

    /**
     * Keys for the timer status icons; the inactive one uses the same image file as IMG_TERMINATE.
     */
    public static final String IMG_TIMER_ACTIVE   = PLUGIN_ID + ".image.timer.active"; //$NON-NLS-1$
    public static final String IMG_TIMER_INACTIVE   = PLUGIN_ID + ".image.timer.inactive"; //$NON-NLS-1$

    /**
     * Key for the init-stacks icon, mapped to a CDT define image.
     */
    public static final String IMG_INIT_STACKS   = PLUGIN_ID + ".image.init_stacks.enabled"; //$NON-NLS-1$

    // The shared instance
    private static Activator plugin;

    /** Plugin data model */
    private ZephyrTadModel tadModel;

    /**
     * Starts the plugin and creates its data model
     */
    @Override
    public void start(final BundleContext context) throws Exception {
        //set plugin global
        super.start(context);

        // The instance is published only after super.start returns, so getDefault() returns null
        // until the base class has finished starting, and each start replaces any earlier model
        // with a new one.
        plugin = this;
        tadModel = new ZephyrTadModel();
    }

    @SuppressWarnings("unused")
    public void post_start(final BundleContext context) throws Exception {
    }

    @Override
    public void stop(final BundleContext context) throws Exception {
        // Cleared before super.stop, so from here on getDefault() returns null while tadModel
        // keeps its last value.
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance
     */
    public static Activator getDefault() {
        // Null before start() has run and after stop(); callers such as getLogger chains depend on
        // the plug-in being active.
        return plugin;
    }

    public ImageDescriptor getImageDescriptor(final String imgID) {
        // ImageRegistry.getDescriptor returns null for a key that was never registered, including
        // any image registerImage could not find.
        return getImageRegistry().getDescriptor(imgID);
    }

    /**
     * A simple helper function for image registration
     *
     * @param reg Image registry to register within
     * @param key Image key
     * @param fileName Image file name (with extension)
     */
    protected void registerImage(final ImageRegistry reg, final String key,
            final String fileName) {
        try {
            // The path is relative to the bundle root, so fileName "zephyr.png" resolves to
            // icons/zephyr.png inside this plug-in.
            final IPath path = new Path("icons/" + fileName); //$NON-NLS-1$
            // FileLocator.find returns null when the bundle has no such entry; in that case
            // nothing is put under the key.
            final URL url = FileLocator.find(getBundle(), path, null);
            if (url != null) {
                final ImageDescriptor desc = ImageDescriptor.createFromURL(url);
                reg.put(key, desc);
            }
        } catch (final Exception e) {
            // Failures are printed and swallowed so that one bad image does not stop the rest of
            // the registry from being filled.
            e.printStackTrace();
        }
    }

    /**
     * initialize the image registry with images used by this plugin
     */
    @Override
    protected void initializeImageRegistry(final ImageRegistry reg) {
        // The base class fills the registry first, and the keys added below go into that same
        // registry.
        super.initializeImageRegistry(reg);

        // custom paths
        registerImage(reg, Activator.IMG_ZEPHYR, "zephyr.png"); //$NON-NLS-1$

        // shared paths
        IconsUtils.registerImage(reg, IMG_TERMINATE, "org.eclipse.debug.ui", "full/elcl16/terminate_co.png"); //$NON-NLS-1$ //$NON-NLS-2$
        // The remaining icons come from other Eclipse bundles, named by bundle ID and a path
        // inside that bundle, instead of from this plug-in's icons folder.
        IconsUtils.registerImage(reg, Activator.IMG_STATE_RUNNING, "org.eclipse.ui.browser", "elcl16/nav_go.png"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(reg, Activator.IMG_STATE_DUMMY, "org.eclipse.debug.ui", "full/elcl16/disabled_co.png"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(reg, Activator.IMG_STATE_PENDING, "org.eclipse.ui.ide", "full/elcl16/configs.png"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(reg, Activator.IMG_STATE_PRESTART, "org.eclipse.egit.ui", "elcl16/continue.png"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(reg, Activator.IMG_STATE_DEAD, "org.eclipse.egit.ui", "obj16/done_step.png"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(reg, Activator.IMG_STATE_SUSPENDED, "org.eclipse.debug.ui", "full/elcl16/suspend_co.png"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(reg, Activator.IMG_STATE_ABORTING, "org.eclipse.debug.ui", "full/elcl16/rem_co.png"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(reg, Activator.IMG_STATE_QUEUED, "org.eclipse.help.ui", "elcl16/showcat_co.png"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(reg, Activator.IMG_STATE_UNKNOWN, "org.eclipse.cdt.ui", "obj16/unknown_type_obj.gif"); //$NON-NLS-1$ //$NON-NLS-2$

        // The init-stacks key reuses the CDT define icon.
        IconsUtils.registerImage(reg, Activator.IMG_INIT_STACKS, "org.eclipse.cdt.ui", "obj16/define_obj.gif"); //$NON-NLS-1$ //$NON-NLS-2$

        IconsUtils.registerImage(reg, Activator.IMG_LOCKED, "org.eclipse.ui", "full/progress/lockedstate.png"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(reg, Activator.IMG_UNLOCKED, "org.eclipse.ui", "full/obj16/activity.png"); //$NON-NLS-1$ //$NON-NLS-2$

        // The active timer uses the debug run icon, and the inactive one reuses terminate_co.png,
        // the file also registered under IMG_TERMINATE.
        IconsUtils.registerImage(reg, IMG_TIMER_ACTIVE, "org.eclipse.debug.ui", "full/etool16/run_exc.png"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(reg, IMG_TIMER_INACTIVE, "org.eclipse.debug.ui", "full/elcl16/terminate_co.png"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public TadModel getTadModel() {
        // Returns the model created in the most recent start(), or null if start has not run.
        return tadModel;
    }

    public Logger getLogger() {
        // The logger belongs to the model, so log output follows the model that the last start()
        // created.
        return this.getTadModel().getLogger();
    }

    public String getVersionAsString() {
        // The bundle is taken from the shared instance rather than this object.
        final Bundle BUNDLE = getDefault().getBundle();

        if (BUNDLE != null) {
            final Version v = BUNDLE.getVersion();
            // Formats major.minor.micro followed by the qualifier in parentheses; a bundle version
            // of 1.2.3.abc gives "1.2.3 (abc)".
            return String.format("%d.%d.%d (%s)", v.getMajor(), v.getMinor(),
                    v.getMicro(), v.getQualifier()); //$NON-NLS-1$
        } else {
            // Without a bundle, the shared unknown-value error string from the common plug-in is
            // returned in place of a version.
            return com.ralvelor.mcuxpresso.tad.common.messages.Messages.Error_Unknown;
        }
    }
}
