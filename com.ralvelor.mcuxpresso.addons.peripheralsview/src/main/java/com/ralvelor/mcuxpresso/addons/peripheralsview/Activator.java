/*
 * Plug-in life-cycle holder for the peripherals view bundle: the OSGi framework calls start and
 * stop, which publish and withdraw a static shared instance and keep the bundle context, and the
 * rest of the plug-in reaches icons through getDefault().getImageDescriptor(key) or getImage(key).
 * The IMG_* constants are only registry keys, and initializeImageRegistry hands each of them to a
 * registration call, most through IconsUtils and two through the local registerImage. The image
 * registry comes from AbstractUIPlugin and is built lazily, so initializeImageRegistry runs on the
 * first registry lookup rather than inside start.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview;

import com.crt.utils.general.Reporter;
import com.crt.utils.icons.IconsUtils;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class Activator extends AbstractUIPlugin {

    // The plug-in ID
    public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.addons.peripheralsview"; //$NON-NLS-1$

    // images
    public static final String IMG_REGISTER            = "img.register";
    /**
     * These tree-node keys are lookup names into the image registry, not file paths, so a value
     * can change freely as long as the registration call and the callers keep using the same
     * constant.
     */
    public static final String IMG_REGISTER_GROUP      = "img.register.group";
    public static final String IMG_REGISTER_FIELD      = "img.register.field";

    /**
     * Action icon keys; the ENABLED/DISABLED pairs are meant for setImageDescriptor and
     * setDisabledImageDescriptor on the same action, as ClearContentAction, CollapseAllAction and
     * CopyRegisterAction use them, so JFace can show the grey variant while isEnabled returns
     * false.
     */
    public static final String IMG_ADD_MEMORY_MAIN_ACTION   = "img.add.memory.action";
    public static final String IMG_MEMORY_VIEW_ACTION       = "img.add.memory.view.action";
    public static final String IMG_CLEAR_CONTENT_ENABLED_ACTION     = "img.clear.content.enabled.action";
    public static final String IMG_CLEAR_CONTENT_DISABLED_ACTION    = "img.clear.content.disabled.action";
    public static final String IMG_COLLAPSE_ALL_ENABLED_ACTION      = "img.collapse.all.enabled.action";
    public static final String IMG_COLLAPSE_ALL_DISABLED_ACTION     = "img.collapse.all.disabled.action";
    public static final String IMG_COPY_ENABLED_ACTION      = "img.copy.enabled.action";
    public static final String IMG_COPY_DISABLED_ACTION     = "img.copy.disabled.action";
    public static final String IMG_PROJECT_DEVICE_ENABLED_ACTION     = "img.project.device.enabled.action";
    public static final String IMG_PROJECT_DEVICE_DISABLED_ACTION     = "img.project.device.disabled.action";
    public static final String IMG_REFRESH_ENABLED_ACTION   = "img.refresh.enabled.action";
    public static final String IMG_REFRESH_DISABLED_ACTION  = "img.refresh.disabled.action";
    public static final String IMG_IMPORT_ENABLED_ACTION           = "img.import.enabled.action";
    public static final String IMG_IMPORT_DISABLED_ACTION           = "img.import.disabled.action";
    public static final String IMG_FIND_ACTION              = "img.find.action";
    public static final String IMG_SELECT_DEVICE_ACTION    = "img.select.device.action";
    public static final String IMG_ADD_WATCHPOINT           = "img.add.watchpoint";

    /**
     * Evaluated once at class initialisation: the system property value if it is set, otherwise
     * the fallback literal, so changing the property afterwards has no effect on this constant.
     */
    public static final String SWTBOT_DEFAULT_KEY = System.getProperty("org.eclipse.swtbot.search.defaultKey", //$NON-NLS-1$
            "org.eclipse.swtbot.widget.key"); //$NON-NLS-1$

    // The Offline Peripheral View Tree ID
    public static final String OFFLINE_PERIPH_VIEW_TREE_ID = "offlineperipheralview.treeView";

    // The Online Peripheral View Tree ID
    public static final String ONLINE_PERIPH_VIEW_TREE_ID = "onlineperipheralview.treeView";

    // The context label ID
    public static final String PERIPH_CONTEXT_LABEL_ID = "peripheralview.ctxLabel";

    // The shared instance
    private static Activator plugin;

    /**
     * Set in start and cleared in stop, so getBundleContext returns null outside the active period
     * of the bundle.
     */
    private BundleContext bundleContext;

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        this.bundleContext = context;
        super.start(context);
        // Published only after super.start returns; before that, and again after stop, getDefault
        // returns null.
        plugin = this;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // The shared instance is withdrawn before super.stop, so getDefault already yields null
        // while the superclass shuts down; the bundle context is cleared last.
        plugin = null;
        super.stop(context);
        this.bundleContext = null;
    }

    /**
     * Returns the shared instance.
     *
     * @return the shared instance
     */
    public static Activator getDefault() {
        // Null before start and after stop; the action constructors dereference it directly, so
        // they may only be built while the plug-in is active.
        return plugin;
    }

    /**
     * Returns the plug-in ID.
     *
     * @return the plug-in ID.
     */
    public static String getPluginId() {
        return PLUGIN_ID;
    }

    public BundleContext getBundleContext(){
        return bundleContext;
    }

    /**
     * Returns the image for the given key.
     *
     * @param key the image key.
     * @return the image instance for the given key.
     * @see #initializeImageRegistry(ImageRegistry registry)
     * @see ImageRegistry#get(String key)
     */
    public Image getImage(String key) {
        // getImageRegistry creates and fills the registry on first use; ImageRegistry.get returns
        // null for a key that was never registered, such as one whose file registerImage could not
        // find, and the registry owns the returned Image, so callers must not dispose it.
        return getImageRegistry().get(key);
    }

    /**
     * Returns the image descriptor for the given key.
     *
     * @param key the image key.
     * @return the image descriptor for the given key.
     * @see #initializeImageRegistry(ImageRegistry registry)
     * @see ImageRegistry#getDescriptor(String key)
     */
    public ImageDescriptor getImageDescriptor(String key) {
        // Returns the descriptor rather than a created Image, which is what
        // Action.setImageDescriptor needs; null for an unregistered key.
        return getImageRegistry().getDescriptor(key);
    }

    /**
     * Registers an icon shipped inside this bundle: fileName is resolved under the bundle-relative
     * icons folder, so "sethitcount_co.png" becomes icons/sethitcount_co.png.
     */
    private void registerImage(ImageRegistry registry, String key, String fileName) {
        try {
            IPath path = new Path("icons/" + fileName);//$NON-NLS-1$
            // FileLocator.find returns null when the bundle has no such entry; nothing is put
            // then, and the key stays unregistered instead of pointing at a missing image.
            URL url = FileLocator.find(this.getBundle(), path, null);

            if (url != null) {
                ImageDescriptor desc = ImageDescriptor.createFromURL(url);
                registry.put(key, desc);
            }
        } catch(Exception e) {
            // Any failure is logged and swallowed so that one bad icon does not abort the rest of
            // initializeImageRegistry.
            Reporter.log(e);
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.plugin.AbstractUIPlugin#initializeImageRegistry(org.eclipse.jface.resource.ImageRegistry)
     */
    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {

        // Create icons
        IconsUtils.registerImage(registry, IMG_REGISTER_GROUP, "org.eclipse.ui.ide", "full/elcl16/showchild_mode.png"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(registry, IMG_REGISTER, "org.eclipse.cdt.debug.ui", "obj16/register_obj.gif"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(registry, IMG_ADD_MEMORY_MAIN_ACTION, "org.eclipse.cdt.ui", "elcl16/segment_edit.gif");
        IconsUtils.registerImage(registry, IMG_ADD_WATCHPOINT, "org.eclipse.cdt.debug.ui", "elcl16/watchpoint_co.gif");

        // Icons from other platform bundles
        IconsUtils.registerImage(registry, IMG_CLEAR_CONTENT_ENABLED_ACTION, "org.eclipse.ui.views.log", "elcl16/remove.png");
        // Each enabled icon comes from an elcl16 or etool16 folder and its disabled partner from
        // the matching dlcl16 or dtool16 folder of the same bundle, so every pair differs only in
        // that folder name.
        IconsUtils.registerImage(registry, IMG_CLEAR_CONTENT_DISABLED_ACTION, "org.eclipse.ui.views.log", "dlcl16/remove.png");
        IconsUtils.registerImage(registry, IMG_COLLAPSE_ALL_ENABLED_ACTION, "org.eclipse.ui", "full/elcl16/collapseall.png"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(registry, IMG_COLLAPSE_ALL_DISABLED_ACTION, "org.eclipse.ui", "full/dlcl16/collapseall.png"); //$NON-NLS-1$ //$NON-NLS-2$
        IconsUtils.registerImage(registry, IMG_COPY_ENABLED_ACTION, "org.eclipse.wst.common.snippets", "full/elcl16/copy.gif");
        IconsUtils.registerImage(registry, IMG_COPY_DISABLED_ACTION, "org.eclipse.wst.common.snippets", "full/dlcl16/copy.gif");
        IconsUtils.registerImage(registry, IMG_PROJECT_DEVICE_ENABLED_ACTION, "org.eclipse.ui.ide", "full/elcl16/gotoobj_tsk.png");
        IconsUtils.registerImage(registry, IMG_PROJECT_DEVICE_DISABLED_ACTION, "org.eclipse.ui.ide", "full/dlcl16/gotoobj_tsk.png");
        IconsUtils.registerImage(registry, IMG_REFRESH_ENABLED_ACTION, "org.eclipse.ui", "full/elcl16/refresh_nav.png");
        IconsUtils.registerImage(registry, IMG_REFRESH_DISABLED_ACTION, "org.eclipse.ui", "full/dlcl16/refresh_nav.png");
        IconsUtils.registerImage(registry, IMG_IMPORT_ENABLED_ACTION, "org.eclipse.ui", "full/etool16/import_wiz.png");
        IconsUtils.registerImage(registry, IMG_IMPORT_DISABLED_ACTION, "org.eclipse.ui", "full/dtool16/import_wiz.png");
        IconsUtils.registerImage(registry, IMG_FIND_ACTION, "org.eclipse.ui", "full/etool16/search.png");
        IconsUtils.registerImage(registry, IMG_MEMORY_VIEW_ACTION, "org.eclipse.debug.ui", "full/eview16/memory_view.png");

        // These two keys come from this bundle's own icons folder through the local registerImage,
        // unlike the keys above, which IconsUtils receives as a bundle name plus a path.
        registerImage(registry, IMG_SELECT_DEVICE_ACTION, "mem_region_flash.png"); //$NON-NLS-1$
        registerImage(registry, IMG_REGISTER_FIELD, "sethitcount_co.png"); //$NON-NLS-1$
    }
}
