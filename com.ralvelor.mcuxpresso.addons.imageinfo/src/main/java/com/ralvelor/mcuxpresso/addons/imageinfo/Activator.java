/*
 * Registers an adapter factory for section, memory-region and symbol objects and supplies the
 * icons used by the image info tools, plus static helpers that map files to workspace projects.
 * start records the singleton and registers one SymbolsAdapterFactory for three runtime classes,
 * and stop unregisters that same instance. Icons are looked up by the IMG_ keys in a registry that
 * AbstractUIPlugin builds on first use through initializeImageRegistry. getProject finds the
 * project whose location is a prefix of an absolute path and refreshes it when it is out of sync.
 * getFormattedFilePath builds on getProject to turn an absolute path into a project-relative
 * display path.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo;

import com.crt.utils.buildartifacts.BuildArtifactSection;
import com.crt.utils.buildartifacts.BuildArtifactSymbol;
import com.crt.utils.icons.IconsUtils;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.adapters.SymbolsAdapterFactory;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo.MemoryRegion;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IAdapterManager;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	/**
	 * Set in start and cleared in stop, so getDefault returns null before the bundle starts and
	 * after it stops.
	 */
	private static Activator plugin;
	/**
	 * Held so that stop unregisters the same factory instance that start registered.
	 */
	private SymbolsAdapterFactory symbolsAdapterFactory;

	/**
	 * Registry keys only; the string value just has to match the key used in
	 * initializeImageRegistry.
	 */
	public static final String IMG_RELOAD = "img_reload";
	public static final String IMG_NEW_VIEW = "img_new_view";
	public static final String IMG_CPP_DEMANGLE = "img_cpp_demangle";
	public static final String IMG_SHOW_RAW_BYTES = "img_show_raw_bytes";
	public static final String IMG_LOAD_FROM_PROJECT = "img_load_from_project";
	public static final String IMG_COPY_SELECTION = "img_copy_selection";
	public static final String IMG_FILTER = "img_filter";
	public static final String IMG_COMPARE = "img_compare";
	public static final String IMG_COLLAPSE = "img_collapse";
	public static final String IMG_EXPAND = "img_expand";
	public static final String IMG_SYMBOL = "img_symbol";
	public static final String IMG_WARNING = "img_warning";
	public static final String IMG_IMAGE_INFO = "img_image_info";
	public static final String IMG_MEM_REGION_RAM = "img_mem_region_ram";
	public static final String IMG_MEM_REGION_FLASH = "img_mem_region_flash";
	public static final String IMG_SECTION = "img_section";
	public static final String IMG_BROWSE = "img_browse";
	public static final String IMG_OPEN_MAP = "img_open_map";
	public static final String IMG_OPEN_LCF = "img_open_lcf";
	public static final String IMG_STACK_UNAVAIL = "img_stack_unavail";
	public static final String IMG_STACK_RECURSIVE = "img_stack_recursive";
	public static final String IMG_STACK_NO_LOCAL_LOAD_AVAIL = "img_stack_no_load_avail";
	public static final String IMG_STACK_GOTO_MAIN = "img_stack_goto_main";
	
	// Widget key used by SWTBot object search
	public static final String SWTBOT_DEFAULT_KEY = System.getProperty("org.eclipse.swtbot.search.defaultKey", "org.eclipse.swtbot.widget.key");

	/**
	 * Fixed identifiers for the view's tabs and trees, kept as constants so every user refers to
	 * the same string.
	 */
	public static final String MEM_USAGE_TAB_ID = "imageinfo.memUsageTab";
	public static final String MEM_CONTENT_TAB_ID = "imageinfo.memContentTab";
	public static final String CALL_GRAPH_TAB_ID = "imageinfo.callGraphTab";
	public static final String MEM_USAGE_TREE_ID = "imageinfo.memUsageTree";
	public static final String MEM_CONTENT_TREE_ID = "imageinfo.memContentTree";
	public static final String CALL_GRAPH_TREE_ID = "imageinfo.callGraphTree";
	
	/**
	 * super.start runs first so the bundle is active before the adapters become reachable through
	 * the platform.
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		symbolsAdapterFactory = new SymbolsAdapterFactory();
		IAdapterManager adapterManager = Platform.getAdapterManager();
		// Registration of the adapters to the expected runtime classes
		adapterManager.registerAdapters(symbolsAdapterFactory, BuildArtifactSection.class);
		// One factory instance serves all three types, so adapter requests for sections, memory
		// regions and symbols all reach the same object.
		adapterManager.registerAdapters(symbolsAdapterFactory, MemoryRegion.class);
		adapterManager.registerAdapters(symbolsAdapterFactory, BuildArtifactSymbol.class);
	}

	/**
	 * The singleton is cleared before the superclass shuts down, so callers of getDefault see null
	 * while the bundle is stopping.
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
		// Unregistration of the adapters
		Platform.getAdapterManager().unregisterAdapters(symbolsAdapterFactory);
	}
	
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * getImageRegistry builds the registry on first use; an unknown key yields null.
	 */
	public ImageDescriptor getImageDescriptor(String imgID) {
		return getImageRegistry().getDescriptor(imgID);
	}

	/**
	 * The returned Image belongs to the registry, so callers must not dispose it.
	 */
	public Image getImage(String imgID) {
		return getImageRegistry().get(imgID);
	}

	/**
	 * Runs once when the registry is first created. Icons shipped in this bundle are added through
	 * the local helper, and the rest come from other bundles by bundle id and path.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		registerImage(registry, IMG_MEM_REGION_FLASH, "mem_region_flash.png");
		registerImage(registry, IMG_STACK_UNAVAIL, "stack_unavail.png");
		registerImage(registry, IMG_STACK_RECURSIVE, "stack_recursive.png");
		registerImage(registry, IMG_STACK_NO_LOCAL_LOAD_AVAIL, "stack_no_load_avail.gif");
		registerImage(registry, IMG_STACK_GOTO_MAIN, "stack_goto_main.png");
		
		// Reused Eclipse icons
		IconsUtils.registerImage(registry, IMG_IMAGE_INFO, "org.eclipse.ui.ide", "full/etool16/build_exec.png");
		IconsUtils.registerImage(registry, IMG_MEM_REGION_RAM, "org.eclipse.cdt.debug.ui", "obj16/register_obj.gif");
		IconsUtils.registerImage(registry, IMG_SECTION, "org.eclipse.debug.ui", "full/elcl16/hierarchicalLayout.png");
		IconsUtils.registerImage(registry, IMG_SYMBOL, "org.eclipse.cdt.ui", "obj16/method_public_obj.gif");
		IconsUtils.registerImage(registry, IMG_BROWSE, "org.eclipse.ui.ide", "full/elcl16/removefromworkset.png");
		IconsUtils.registerImage(registry, IMG_RELOAD, "org.eclipse.cdt.ui", "elcl16/refresh_nav.gif");
		IconsUtils.registerImage(registry, IMG_NEW_VIEW, "org.eclipse.ui", "full/etool16/new_wiz.png");
		IconsUtils.registerImage(registry, IMG_CPP_DEMANGLE, "org.eclipse.cdt.ui", "elcl16/newmngcc_app.gif");
		IconsUtils.registerImage(registry, IMG_SHOW_RAW_BYTES, "org.eclipse.cdt.debug.ui", "obj16/registerd_obj.gif");
		IconsUtils.registerImage(registry, IMG_LOAD_FROM_PROJECT, "org.eclipse.ui.ide", "full/elcl16/gotoobj_tsk.png");
		IconsUtils.registerImage(registry, IMG_OPEN_MAP, "org.eclipse.cdt.ui", "obj16/search_decl_obj.gif");
		IconsUtils.registerImage(registry, IMG_OPEN_LCF, "org.eclipse.debug.ui", "full/obj16/genericreggroup_obj.png");
		IconsUtils.registerImage(registry, IMG_COPY_SELECTION, "org.eclipse.ui", "full/etool16/copy_edit.png");
		IconsUtils.registerImage(registry, IMG_FILTER, "org.eclipse.egit.ui", "elcl16/filter_resource_funnel.png");
		IconsUtils.registerImage(registry, IMG_COMPARE, "org.eclipse.compare", "full/elcl16/twowaycompare_co.png");
		IconsUtils.registerImage(registry, IMG_COLLAPSE, "org.eclipse.ui", "full/elcl16/collapseall.png");
		IconsUtils.registerImage(registry, IMG_EXPAND, "org.eclipse.ui", "full/elcl16/expandall.png");
		IconsUtils.registerImage(registry, IMG_WARNING, "org.eclipse.ui.ide", "full/obj16/warning.png");
	}

	/**
	 * Resolves icons/<fileName> inside this bundle. If the file is missing or any exception
	 * occurs, the key stays unregistered and later lookups for it return null.
	 */
	private void registerImage(ImageRegistry registry, String key, String fileName) {
		try {
			IPath path = new Path("icons/" + fileName);
			URL url = FileLocator.find(getBundle(), path, null);
			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(key, desc);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Null, a missing path or a directory gives false.
	 */
	public static boolean isValidFile(String filePath) {
		if (filePath != null) {
			File file = new File(filePath);
			if (file.exists() && !file.isDirectory()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The match requires the project location followed by a separator, so "/ws/app2/x.axf" does
	 * not match a project at "/ws/app". The first matching project in workspace order wins. A
	 * matched project that is out of sync is refreshed so that later resource lookups see files
	 * written outside the workspace. A failed refresh is ignored, and the project is still
	 * returned.
	 */
	public static IProject getProject(String filePath) {
		IProject foundProject = null;
		if (filePath != null) {
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			IProject[] projects = root.getProjects();
			for (IProject project : projects) {
				if (filePath.startsWith(project.getLocation().toOSString() + File.separator)) {
					foundProject = project;
					break;
				}
			}
		}
		if (foundProject != null && !foundProject.isSynchronized(IResource.DEPTH_INFINITE)) {
			try {
				foundProject.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
			} catch (CoreException e) {
			}
		}
		return foundProject;
	}

	/**
	 * Each tree path contributes at most one project: the first project segment not already in the
	 * list. Duplicate projects across paths are therefore added once.
	 */
	public static List<IProject> getSelectedProjects() {
		List<IProject> selectedProjects = new ArrayList<IProject>();
		// If the workbench, the active window or the selection service is missing, the chain
		// yields null, which fails the instanceof check and leaves the list empty.
		ISelection selectedItems =	Optional
			.ofNullable(PlatformUI.getWorkbench())
			.map(workbench -> workbench.getActiveWorkbenchWindow())
			.map(activeWindow ->  activeWindow.getSelectionService())
			.map(selectionService -> selectionService.getSelection("org.eclipse.ui.navigator.ProjectExplorer"))
			.orElse(null);
		
		if (selectedItems instanceof ITreeSelection) {
			TreePath[] treePaths = ((ITreeSelection)selectedItems).getPaths();
			for (TreePath treePath : treePaths) {
				for (int indx = 0; indx < treePath.getSegmentCount(); ++indx) {
					Object segment = treePath.getSegment(indx);
					if ((segment instanceof IProject)
						&& !selectedProjects.contains(segment)) {
						selectedProjects.add((IProject)segment);
						break;
					}
				}
			}
		}
		
		return selectedProjects;
	}

	/**
	 * For a project "app" located at /ws/app, "/ws/app/Debug/app.axf" becomes "app/Debug/app.axf".
	 * A path outside any open project keeps its text but has backslashes turned into forward
	 * slashes. Null input returns null.
	 */
	public static String getFormattedFilePath(String filePath) {
		String newPath = filePath;
		IProject project = getProject(filePath);
		// Only open, existing projects cause the path to be rewritten.
		if (project != null && project.isAccessible()) {
			IPath projectLocation = project.getLocation();
			if (filePath.startsWith(projectLocation.toOSString() + File.separator)) {
				newPath = project.getName() + filePath.replace(projectLocation.toOSString(), "");
			}
		}
		
		return Optional
				.ofNullable(newPath)
				.map(path -> path.replace('\\','/'))
				.orElse(null);
	}
	
}
