/*
 * Plug-in activator for the SDK data-model UI: start() saves the shared instance, adds a part
 * listener to the active workbench page and subscribes a handler to the "MISSING_SDK" event topic.
 * The part listener warns the user when an editor opens a workspace file whose persistent
 * properties mark it as generated. Image ids declared as constants map to icons that
 * initializeImageRegistry loads, some from this bundle and some from other Eclipse bundles.
 * getImage and getImageDescriptor read that registry, and getColor reads the current theme.
 * getDefault returns the instance only between start() and stop().
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui;

import com.crt.utils.general.Reporter;
import com.crt.utils.icons.IconsUtils;
import com.ralvelor.mcuxpresso.core.datamodels.interfaces.ISDKProjectHandler;
import com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.MissingSDKHandler;
import com.ralvelor.mcuxpresso.core.datamodels.ui.listeners.OpenCMSISPacksListener;

import java.net.URL;

import org.eclipse.cdt.internal.core.settings.model.CProjectDescriptionManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.ResourceUtil;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.themes.ITheme;
import org.eclipse.ui.themes.IThemeManager;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.core.datamodels.ui"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;

	/**
	 * The constructor
	 */
	public Activator() {
	}

	/**
	 * Part listener that reacts only to parts being opened; it is registered in start() and
	 * overrides only partOpened.
	 */
	@SuppressWarnings("restriction")
	private IPartListener2 listener = new IPartListener2() {
		@Override
		public void partOpened(IWorkbenchPartReference ref) {
			try {
				// A missing reference or page means there is nothing to inspect, so the method
				// returns without warning.
				if (ref == null || ref.getPage() == null) {
					return;
				}
				// Check editor part
				IWorkbenchPart part = ref.getPart(true);
				// getPart(true) restores the part if needed; views and any other non-editor parts
				// are ignored.
				if (!(part instanceof IEditorPart)) {
					return;
				}
				IEditorPart editor = (IEditorPart) part;
				// Inputs that are not workspace files, such as external files, resolve to null and
				// produce no warning.
				IFile file = ResourceUtil.getFile(editor.getEditorInput());
				// Persistent properties can only be read from an accessible resource, so closed or
				// deleted files are skipped before the property reads.
				if (file == null || !file.isAccessible()) {
					return;
				}
				// Both properties are plain strings: the first is a flag, and the second
				// optionally names the tool that produced the file.
				String value = file.getPersistentProperty(ISDKProjectHandler.PROP_FILE_GENEREATED);
				String tool = file.getPersistentProperty(ISDKProjectHandler.PROP_FILE_GENEREATED_TOOL);
				// The tool name becomes a bracketed suffix for the message, e.g. "X" gives " [X]",
				// while null or "" gives an empty suffix, so the message never shows empty
				// brackets.
				if (tool != null && !tool.isEmpty()) {
					tool = " [" + tool + "]";
				} else {
					tool = ""; //$NON-NLS-1$
				}
				// Only the exact string "true" triggers the warning; null, "false" or "TRUE" do
				// not.
				if (Boolean.TRUE.toString().equals(value)) {
					/* Warn that the opened file is generated */
					String message =
							NLS.bind (com.ralvelor.mcuxpresso.core.datamodels.Messages.AddonsAdapterFactory_2, file.getName(), tool);
							// The warning dialog is modal on the active shell and waits for the
							// user to dismiss it.
							MessageDialog.openWarning(Display.getDefault().getActiveShell(), com.ralvelor.mcuxpresso.core.datamodels.Messages.AddonsAdapterFactory_3, message);
				}

			} catch (Exception e) {
				// Any failure, including a CoreException from reading properties, is only logged,
				// so the editor still opens.
				Reporter.log(e);
			}
		}

	};

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The base class is started first so bundle state such as the image registry and
		// preferences is ready before anything here uses it.
		super.start(context);
		// The shared instance is set before the guarded registrations, so getDefault works even if
		// they fail.
		plugin = this;
		// Failures while adding the part listener or the CDT project-description listener are
		// swallowed, so the event subscription in the next block still runs.
		try {
			// The listener is added only to the page active at start-up. If no window or page
			// exists yet, no part listener is added.
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (window != null && window.getActivePage() != null) {
				window.getActivePage().addPartListener(listener);
			}
			// A new OpenCMSISPacksListener is registered with the CDT project description manager;
			// the value 1 is passed to it unchanged.
			CProjectDescriptionManager.getInstance().addCProjectDescriptionListener(new OpenCMSISPacksListener(), 1);

		} catch (Throwable t) {
			// ignored
		}
		// A separate try block means this subscription is attempted whatever happened above; a
		// missing event broker causes a NullPointerException that the catch absorbs.
		try {
			IEventBroker eventBroker = PlatformUI.getWorkbench().getService(IEventBroker.class);
			// MissingSDKHandler receives every event posted or sent on the "MISSING_SDK" topic.
			eventBroker.subscribe("MISSING_SDK", new MissingSDKHandler());
		} catch (Throwable t) {
			// ignored
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// The instance is cleared before the base class stops, so getDefault returns null from
		// here on.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		// Returns null before start() and after stop().
		return plugin;
	}

	/**
	 * AbstractUIPlugin calls this the first time getImageRegistry() is used, so the first getImage
	 * or getImageDescriptor call loads every icon. registerImage loads files from this bundle's
	 * icons folder, and IconsUtils.registerImage is given another bundle's id and a path inside
	 * that bundle.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		registerImage(registry, IMG_BOARD_PLACEHOLDER, "placeholder.jpg");

		registerImage(registry, IMG_RECREATE, "recreate.gif"); //$NON-NLS-1$

		registerImage(registry, IMG_VIEW_SDK_DEVICE, "device.png"); //$NON-NLS-1$
		registerImage(registry, IMG_VIEW_SDK_BOARD, "board.gif"); //$NON-NLS-1$
		registerImage(registry, IMG_WIZ_BANNER, "newcprj_wiz.png");
		registerImage(registry, IMG_LOGO_32, "icon_32x32.png");
		registerImage(registry, IMG_DEL_BIG, "delete@2x.gif");
		registerImage(registry, IMG_SORT_DEV_ASC, "sort_dev_asc.gif"); //$NON-NLS-1$
		registerImage(registry, IMG_SORT_DEV_DESC, "sort_dev_desc.gif"); //$NON-NLS-1$
		registerImage(registry, IMG_SORT_NAME_ASC, "sort_name_asc.gif"); //$NON-NLS-1$
		registerImage(registry, IMG_LOGO_SDK, "sdk_logo.png");
		registerImage(registry, IMG_LOGO_SDK_32, "logo_sdk.png");
		registerImage(registry, DEC_EXAMPLE_UART, "ovr/uart_ov.gif");
		registerImage(registry, IMG_DEC_ASSISTANT, "ovr/contassist_ovr.gif");
		registerImage(registry, IMG_EDIT_BIG, "edit32.png");

		registerImage(registry, IMG_VIEW_SDK_COMPONENT, "plugin_mf_obj.gif"); //$NON-NLS-1$
		registerImage(registry, IMG_COMPLEX_DEP_DEFAULT, "complex_dep.gif"); //$NON-NLS-1$
		registerImage(registry, IMG_COMPLEX_DEP_USER_DEF, "user_complex_dep.gif"); //$NON-NLS-1$
		registerImage(registry, IMG_COMPLEX_DEP_USER_MOD, "user_mod_complex_dep.gif"); //$NON-NLS-1$
		registerImage(registry, IMG_VIEW_SDK_INTERNAL, "feature_obj.gif"); //$NON-NLS-1$
		registerImage(registry, IMG_VIEW_SDK_PROJECT, "open_artifact_obj.gif"); //$NON-NLS-1$
		// Reuses feature_obj.gif under a different key; the registry holds one descriptor per id,
		// so both ids resolve.
		registerImage(registry, IMG_SDKINSTALL_INSTALLED, "feature_obj.gif"); //$NON-NLS-1$

		registerImage(registry, IMG_MCUXPRESSO_SDK, "sdk_logo64.png"); //$NON-NLS-1$
		registerImage(registry, IMG_LEFT_BANNER, "logo_left.png"); //$NON-NLS-1$

		registerImage(registry, IMG_WIZ_BANNER_COMP, "packrefact_wiz.png"); //$NON-NLS-1$

		registerImage(registry, IMG_VIEW_SDK_FOLDER, "packagefolder_obj.png"); //$NON-NLS-1$
		registerImage(registry, IMG_VIEW_SDK_PKG, "package_obj.png"); //$NON-NLS-1$
		// Shares packagefolder_obj.png with IMG_VIEW_SDK_FOLDER under a separate id.
		registerImage(registry, IMG_SDKINSTALL_AVAILABLE, "packagefolder_obj.png"); //$NON-NLS-1$
		// This entry is keyed by the literal "import_wiz", not by one of the IMG_ constants.
		IconsUtils.registerImage(registry, "import_wiz", "org.eclipse.cdt.debug.ui", "elcl16/import.gif");
		IconsUtils.registerImage(registry, IMG_WEB, "org.eclipse.ui.browser", "obj16/internal_browser.png");
		IconsUtils.registerImage(registry, IMG_VIEW_SDK, "org.eclipse.egit.ui", "obj16/repository_rep.png");
		IconsUtils.registerImage(registry, IMG_VIEW_SDK_PKG_INSTALLED, "org.eclipse.cdt.ui", "elcl16/th_showqualified.gif"); //$NON-NLS-1$
		IconsUtils.registerImage(registry, IMG_VIEW_SDK_ZIP, "org.eclipse.ui.ide", "full/etool16/importzip_wiz.png");
		IconsUtils.registerImage(registry, IMG_VIEW_SDK_UNZIP, "org.eclipse.cdt.ui", "etool16/exportzip_wiz.gif");
		IconsUtils.registerImage(registry, IMG_VIEW_SDK_UNZIP_DISABLED, "org.eclipse.cdt.ui", "dtool16/exportzip_wiz.gif");
		IconsUtils.registerImage(registry, IMG_DOCS, "org.eclipse.ui", "full/eview16/bkmrk_nav.png");
		IconsUtils.registerImage(registry, IMG_DEBUG, "org.eclipse.cdt.ui", "etool16/config-debug.gif");
		IconsUtils.registerImage(registry, IMG_EXAMPLES, "org.eclipse.cdt.ui", "obj16/cprojects.gif");
		IconsUtils.registerImage(registry, IMG_SETTINGS, "org.eclipse.cdt.ui", "etool16/config-category.gif");
		IconsUtils.registerImage(registry, IMG_MEMORY, "org.eclipse.cdt.debug.ui", "obj16/register_obj.gif");
		IconsUtils.registerImage(registry, IMG_COMPILER, "org.eclipse.ui.ide", "full/etool16/build_exec.png");
		IconsUtils.registerImage(registry, IMG_TOOLCHAIN, "org.eclipse.ui.ide", "full/elcl16/configs.png");
		IconsUtils.registerImage(registry, IMG_SELECTALL, "org.eclipse.debug.ui", "full/obj16/check.png");
		IconsUtils.registerImage(registry, IMG_DESELECTALL, "org.eclipse.ui", "full/elcl16/removeall.png");
		IconsUtils.registerImage(registry, IMG_CLEAN, "org.eclipse.cdt.ui", "elcl16/clear_co.gif");
		IconsUtils.registerImage(registry, IMG_EXPAND_ALL, "org.eclipse.ui", "full/elcl16/expandall.png");
		IconsUtils.registerImage(registry, IMG_COLLAPSE_ALL, "org.eclipse.ui", "full/elcl16/collapseall.png");
		IconsUtils.registerImage(registry, IMG_SORT_NAME_DESC, "org.eclipse.cdt.ui", "elcl16/alphab_sort_co.gif");

		IconsUtils.registerImage(registry, IMG_CATEGORY, "org.eclipse.wst.common.snippets", "full/elcl16/new_category.gif");
		IconsUtils.registerImage(registry, IMG_MASK, "org.eclipse.xsd.edit", "full/obj16/XSDModelGroupAll.gif");
		IconsUtils.registerImage(registry, IMG_EXAMPLE, "org.eclipse.help.ui", "elcl16/showdesc_co.png");
		IconsUtils.registerImage(registry, IMG_PREFS, "org.eclipse.ui", "full/eview16/prop_ps.png");
		IconsUtils.registerImage(registry, IMG_SDKINSTALL_UPDATE, "org.eclipse.cdt.make.ui", "etool16/update_old.gif");

		IconsUtils.registerImage(registry, IMG_REFRESH, "org.eclipse.ui", "full/elcl16/refresh_nav.png");
		IconsUtils.registerImage(registry, IMG_SDKINSTALL_DOWNLOAD, "org.eclipse.ui", "full/progress/progress_task.png");
	}

	/**
	 * Registers one icon from this bundle under the given id. If the file is not found, the id is
	 * left unregistered and later lookups for it return null. Errors are printed and not rethrown,
	 * so one bad icon does not stop the rest from loading.
	 */
	private void registerImage(ImageRegistry registry, String id, String fileName) {
		try {
			// Paths are relative to icons/, e.g. "ovr/uart_ov.gif" becomes icons/ovr/uart_ov.gif.
			IPath p = new Path("icons/" + fileName); //$NON-NLS-1$
			// A null override map means no path variables are substituted; the bundle and its
			// fragments are searched.
			URL url = FileLocator.find(getBundle(), p, null);
			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				// JFace's ImageRegistry.put rejects a key that is already present, so each id may
				// be registered only once. Such an exception lands in the catch below.
				registry.put(id, desc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Image ID definitions
	 */

	public static final String IMG_RECREATE = "img.recreate"; //$NON-NLS-1$

	/**
	 * Image ids act only as registry keys; each must be unique among the registered ids, while the
	 * text itself carries no meaning.
	 */
	public static final String IMG_WEB = "img.web";
	public static final String IMG_VIEW_SDK = "img.view.sdk";
	public static final String IMG_VIEW_SDK_PKG = "img.view.sdk.package";
	public static final String IMG_VIEW_SDK_INTERNAL = "img.view.sdk.package.internal";
	public static final String IMG_VIEW_SDK_PROJECT = "img.view.sdk.package.project";
	public static final String IMG_VIEW_SDK_PKG_INSTALLED = "img.view.sdk.package.installed";
	public static final String IMG_VIEW_SDK_FOLDER = "img.view.sdk.package.folder";
	public static final String IMG_VIEW_SDK_ZIP = "img.view.sdk.package.zip";
	public static final String IMG_VIEW_SDK_UNZIP = "img.view.sdk.package.unzip";
	public static final String IMG_VIEW_SDK_UNZIP_DISABLED = "img.view.sdk.package.unzip.disabled";
	public static final String IMG_DOCS = "img.view.sdk.docs";
	public static final String IMG_DEBUG = "img.view.sdk.debug";
	public static final String IMG_VIEW_SDK_DEVICE = "img.view.sdk.device"; //$NON-NLS-1$
	public static final String IMG_VIEW_SDK_BOARD = "img.view.sdk.board"; //$NON-NLS-1$
	public static final String IMG_EXAMPLES = "img.view.sdk.example";
	public static final String IMG_SETTINGS = "img.view.sdk.settings";
	public static final String IMG_MEMORY = "img.view.sdk.memory";
	public static final String IMG_COMPILER = "img.view.sdk.compiler";
	public static final String IMG_TOOLCHAIN = "img.view.sdk.toolchain";

	public static final String IMG_VIEW_SDK_COMPONENT = "img.view.sdk.component"; //$NON-NLS-1$

	public static final String IMG_COMPLEX_DEP_DEFAULT = "img.view.sdk.complex.dep.default"; //$NON-NLS-1$
	public static final String IMG_COMPLEX_DEP_USER_DEF = "img.view.sdk.complex.dep.user.default"; //$NON-NLS-1$
	public static final String IMG_COMPLEX_DEP_USER_MOD = "img.view.sdk.complex.dep.user.modified"; //$NON-NLS-1$

	public static final String IMG_WIZ_BANNER = "img.new.project.wizard"; //$NON-NLS-1$
	public static final String IMG_WIZ_BANNER_COMP = "img.sdk.manage.components"; //$NON-NLS-1$
	public static final String IMG_LOGO_32 = "img.logo.32"; //$NON-NLS-1$

	public static final String IMG_SELECTALL = "img.select.all";
	public static final String IMG_DESELECTALL = "img.select.none";
	public static final String IMG_CLEAN = "img.clean.filter";

	public static final String IMG_BOARD_PLACEHOLDER = "img.board.placeholder";
	public static final String IMG_DEL_BIG = "img.list.del.big"; //$NON-NLS-1$

	public static final String IMG_COLLAPSE_ALL = "img.collapse.all"; //$NON-NLS-1$
	public static final String IMG_EXPAND_ALL = "img.expand.all"; //$NON-NLS-1$

	public static final String IMG_LOGO_SDK = "img.logo.sdk.32";
	public static final String IMG_LOGO_SDK_32 = "img.logo.sdk.32.big";
	public static final String IMG_SORT_NAME_ASC = "img.sort.name.asc";
	public static final String IMG_SORT_NAME_DESC = "img.sort.name.desc";

	public static final String IMG_SORT_DEV_ASC = "img.sort.dev.asc";
	public static final String IMG_SORT_DEV_DESC = "img.sort.dev.desc";
	public static final String IMG_CATEGORY = "img.examples.category";
	public static final String IMG_MASK = "img.examples.mask";

	public static final String IMG_EXAMPLE = "img.examples.item";
	public static final String DEC_EXAMPLE_UART = "img.examples.item.uart";
	public static final String IMG_DEC_ASSISTANT = "img.decorator.assistant";
	public static final String IMG_PREFS = "img.preferences";
	public static final String IMG_EDIT_BIG = "img.edit.big";
	public static final String IMG_SDKINSTALL_UPDATE = "img.sdk.install.update";
	public static final String IMG_SDKINSTALL_INSTALLED = "img.sdk.install.installed";
	public static final String IMG_SDKINSTALL_AVAILABLE = "img.sdk.install.available";
	public static final String IMG_SDKINSTALL_DOWNLOAD = "img.sdk.install.download";
	public static final String IMG_MCUXPRESSO_SDK = "img.sdk"; //$NON-NLS-1$
	public static final String IMG_LEFT_BANNER = "img.left.banner"; //$NON-NLS-1$
	public static final String IMG_REFRESH = "img.refresh"; //$NON-NLS-1$

	public static final String IMG_FILE_BASE = "img.file.editor."; //$NON-NLS-1$

	// Widget key used by SWTBot to look up widgets
    public static final String SWTBOT_DEFAULT_KEY = System.getProperty("org.eclipse.swtbot.search.defaultKey", "org.eclipse.swtbot.widget.key");


    /*
	 * GUI tools IDs for SWTBot usability
	 */
    public static final String SDKWIZARD_SELECTED_BOARD_ID = "sdkwizard.selectedboard";
	/**
	 * Identifiers attached to widgets so SWTBot tests can locate them by key.
	 */
	public static final String SDKWIZARD_FILTER_ID = "sdkwizard.filter";
	public static final String SDKIMPORT_COMBO_LIBRARY_TYPE = "sdkimport.comboLibraryType";
	public static final String GIT_LOCAL_FOLDER_ID = "git.localFolder";
	/**
	 * The installed-SDK tree is looked up under this id.
	 */
	public static final String INSTALLED_SDK_TREE_ID = "InstalledSdkView";

	/**
	 * Returns the registry-owned Image, creating it from its descriptor on first use. The registry
	 * disposes it, so callers must not. Returns null for an unknown id or an icon that failed to
	 * load.
	 */
	public Image getImage(String id) {
		return getImageRegistry().get(id);
	}

	/**
	 * Returns the descriptor rather than a shared Image; it is null for ids that were never
	 * registered.
	 */
	public ImageDescriptor getImageDescriptor(String id) {
		return getImageRegistry().getDescriptor(id);
	}

	/**
	 * Convenience method to return the color associated with the color ID passed in.
	 *
	 * @param colorID
	 *            The color ID definition
	 * @return A Color based on the ID passed in
	 */
	public Color getColor(final String colorID) {
		// Needs a running workbench; the returned Color belongs to the theme's registry and must
		// not be disposed.
		IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
		ITheme currentTheme = themeManager.getCurrentTheme();
		ColorRegistry colorRegistry = currentTheme.getColorRegistry();
		// ColorRegistry.get returns null when the current theme defines no color for the id.
		return colorRegistry.get(colorID);
	}
}
