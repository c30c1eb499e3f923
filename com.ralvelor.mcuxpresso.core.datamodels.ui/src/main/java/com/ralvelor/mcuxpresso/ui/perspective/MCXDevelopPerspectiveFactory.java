/*
 * Builds the starting layout of a development perspective around the editor area. It first checks
 * whether the debug view is open in the active window. It then creates folders for the explorer,
 * quickstart, SDK and console stack, outline and memory, followed by placeholder folders for debug
 * and disassembly, an action set, and view and perspective shortcuts. Later folders are placed
 * relative to earlier area ids, so folders must be created in this order. When the debug view was
 * found open, it is shown again later on the UI thread.
 */
package com.ralvelor.mcuxpresso.ui.perspective;

import com.crt.utils.general.Reporter;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPlaceholderFolderLayout;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class MCXDevelopPerspectiveFactory implements IPerspectiveFactory {

	/*
	 * Perspective Identifiers
	 */
	private final static String ID_PERSPECTIVE_DEBUG = "org.eclipse.debug.ui.DebugPerspective"; //$NON-NLS-1$
	private final static String ID_PERSPECTIVE_C = "org.eclipse.cdt.ui.CPerspective"; //$NON-NLS-1$
	public static final String ID = "com.ralvelor.mcuxpresso.swo.ui.perspective.MCXDevelopPerspective"; //$NON-NLS-1$

protected static final String COM_CRT_QUICKSTART_ACTIONS = "com.crt.quickstart.actions";
	

	/*
	 * Action set identifiers
	 */
	protected static final String ID_BUILD_ACTIONSET = "org.eclipse.cdt.ui.buildConfigActionSet"; //$NON-NLS-1$

	/*
	 * Debugger view identifiers
	 */
	protected static final String ID_DEBUGGER_CONSOLE = "org.eclipse.cdt.debug.ui.debuggerConsoleView"; //$NON-NLS-1$

	/*
	 * Custom View identifiers
	 */
	protected static final String ID_VIEW_QUICKSTART = "com.crt.quickstart.views.QuickstartView"; //$NON-NLS-1$


	protected static final String ID_VIEW_GLOBALS = "com.ralvelor.mcuxpresso.core.debug.ui.views.NXPGlobalVariablesView"; //$NON-NLS-1$
	protected static final String ID_VIEW_PERIPHERALS = "com.crt.peripheral.PeripheralView"; //$NON-NLS-1$

	protected static final String ID_VIEW_FAULTS = "com.ralvelor.mcuxpresso.core.debug.ui.views.FaultsView"; //$NON-NLS-1$

	protected static final String ID_VIEW_SDK = "com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView"; //$NON-NLS-1$
	protected static final String ID_VIEW_HEAPSTACK = "com.ralvelor.mcuxpresso.core.debug.ui.views.NXPHeapAndStackUsageView"; //$NON-NLS-1$

	protected static final String ID_VIEW_TERMINAL = "org.eclipse.tm.terminal.view.ui.TerminalsView"; //$NON-NLS-1$

	protected static final String ID_VIEW_IMAGE_INFO = "com.ralvelor.mcuxpresso.addons.imageinfo.views.ImageInfoView";
	
	/**
	 * The area ids serve both as folder ids and as reference ids for folders placed later, such as
	 * memory beside the SDK area and disassembly below the outline.
	 */
	protected static final String AREA_DISASSEMBLY = "perspective.area.disassembly"; //$NON-NLS-1$
	protected static final String AREA_DEBUG = "perspective.area.debug"; //$NON-NLS-1$
	protected static final String AREA_MEMORY = "perspective.area.memory"; //$NON-NLS-1$
	protected static final String AREA_OUTLINE = "perspective.area.outline"; //$NON-NLS-1$
	protected static final String AREA_CONSOLES = "perspective.area.consoles"; //$NON-NLS-1$
	protected static final String AREA_SDK = "perspective.area.sdk.view"; //$NON-NLS-1$
	protected static final String AREA_QUICKSTART = "perspective.area.quickstart"; //$NON-NLS-1$
	protected static final String AREA_EXPLORER = "perspective.area.project.explorer"; //$NON-NLS-1$



	/**
	 * Adds the perspective's views and placeholders at top level
	 */
	public void createInitialLayout(IPageLayout layout) {

		// Checked before any layout work, from the windows that already exist.
		boolean isDebugViewVisble = isDebugViewVisble();

		// Use default editor area
		String editorArea = layout.getEditorArea();


		// Project explorer
		IFolderLayout topLeft = layout.createFolder(AREA_EXPLORER, IPageLayout.LEFT, (float) 0.25,
				editorArea);
		// The ratio gives the left or top part's share of the split space. Here the explorer takes
		// 25% and the editor area keeps 75%.
		topLeft.addView(IPageLayout.ID_PROJECT_EXPLORER);
		// Placeholders stay hidden until the view is opened, and then it appears in this folder.
		topLeft.addPlaceholder("org.eclipse.cdt.ui.CView"); //$NON-NLS-1$
		topLeft.addPlaceholder(IPageLayout.ID_BOOKMARKS);
		topLeft.addView(ID_VIEW_PERIPHERALS);
		topLeft.addView("org.eclipse.debug.ui.RegisterView"); //$NON-NLS-1$
		topLeft.addView(ID_VIEW_FAULTS);

		// QuickStart
		IFolderLayout bottomLeft = layout.createFolder(AREA_QUICKSTART, IPageLayout.BOTTOM, (float) 0.6, AREA_EXPLORER);
		// The quickstart folder sits below the explorer. The explorer keeps the upper 60% and this
		// folder gets 40%.
		bottomLeft.addView(ID_VIEW_QUICKSTART);
		bottomLeft.addView("org.eclipse.debug.ui.VariableView"); //$NON-NLS-1$
		bottomLeft.addView("org.eclipse.debug.ui.BreakpointView"); //$NON-NLS-1$

		// view stack in the middle window
		IFolderLayout bottomCenter = layout.createFolder(AREA_SDK, IPageLayout.BOTTOM, (float) 0.6, editorArea);

		// SDK
		bottomCenter.addView(ID_VIEW_SDK);
		// These views stack with the SDK view in a folder under the editor, which keeps 60% of the
		// height.
		bottomCenter.addView(IPageLayout.ID_PROP_SHEET);
		bottomCenter.addView(IPageLayout.ID_PROBLEM_VIEW);
		bottomCenter.addPlaceholder(IPageLayout.ID_PROGRESS_VIEW);
		bottomCenter.addView("org.eclipse.ui.console.ConsoleView"); //$NON-NLS-1$
		bottomCenter.addView(ID_VIEW_TERMINAL);
		bottomCenter.addView(ID_DEBUGGER_CONSOLE);

		// outline stack
		IFolderLayout topRight = layout.createFolder(AREA_OUTLINE, IPageLayout.RIGHT, (float) 0.65, editorArea);
		// Outline
		topRight.addView(IPageLayout.ID_OUTLINE);
		// globals
		topRight.addView(ID_VIEW_GLOBALS);
		// The ":*" pattern routes secondary instances of the globals view into this same folder.
		topRight.addPlaceholder(ID_VIEW_GLOBALS + ":*"); //$NON-NLS-1$

		// memory stack
		IFolderLayout memArea = layout.createFolder(AREA_MEMORY, IPageLayout.RIGHT, (float) 0.55, AREA_SDK);

		// memory view
		memArea.addView("org.eclipse.debug.ui.MemoryView"); //$NON-NLS-1$
		// Heap and stack usage shares the memory folder.
		memArea.addView(ID_VIEW_HEAPSTACK);


		/*
		 * Add debug specific views
		 */
		addDebugViews(layout, isDebugViewVisble, editorArea);

		/*
		 * Add common views and shortcuts
		 */
		addShortcuts(layout);


	}

	/**
	 * Registers the Show View entries and the perspective switch entries. Nothing is opened.
	 */
	protected void addShortcuts(IPageLayout layout) {
		// views - point to open again
		layout.addShowViewShortcut(ID_VIEW_QUICKSTART);
		layout.addShowViewShortcut(ID_VIEW_GLOBALS);
		layout.addShowViewShortcut(ID_VIEW_PERIPHERALS);
		layout.addShowViewShortcut(ID_VIEW_FAULTS);
		layout.addShowViewShortcut(ID_VIEW_SDK);
		layout.addShowViewShortcut(ID_VIEW_HEAPSTACK);
		layout.addShowViewShortcut(ID_VIEW_IMAGE_INFO);



		// perspectives
		layout.addPerspectiveShortcut(MCXDevelopPerspectiveFactory.ID);
		layout.addPerspectiveShortcut(ID_PERSPECTIVE_C);
		layout.addPerspectiveShortcut(ID_PERSPECTIVE_DEBUG);

	}

	/**
	 * Called after the outline folder exists, since the disassembly folder is placed relative to
	 * AREA_OUTLINE.
	 */
	protected void addDebugViews(IPageLayout layout, boolean debugViewVisible, String editor) {
		/*
		 * Add debug view placeholders
		 */
		IPlaceholderFolderLayout top = layout.createPlaceholderFolder(AREA_DEBUG, IPageLayout.TOP, (float) 0.2, editor);
		// The debug folder takes the top 20% above the editor. Being a placeholder folder, it
		// appears only once the debug view opens.
		top.addPlaceholder("org.eclipse.debug.ui.DebugView"); //$NON-NLS-1$
		layout.addActionSet(ID_BUILD_ACTIONSET);
		// show the debug view again if it is already open in a page
		if (debugViewVisible) {
			// The view is re-shown only if some page already had it open when the layout began.
			displayView("org.eclipse.debug.ui.DebugView"); //$NON-NLS-1$
		}

		// The build-configuration and debug action sets are enabled whatever the debug view's
		// state.
		layout.addActionSet("org.eclipse.debug.ui.debugActionSet"); //$NON-NLS-1$

		// add disassembly area
		IPlaceholderFolderLayout sideRight = layout.createPlaceholderFolder(AREA_DISASSEMBLY, IPageLayout.BOTTOM, (float) 0.6, AREA_OUTLINE);
		// Disassembly opens in a placeholder folder under the outline stack, which keeps 60% of
		// that height.
		sideRight.addPlaceholder("org.eclipse.cdt.dsf.debug.ui.disassembly.view"); //$NON-NLS-1$

		// Enables the quickstart action set.
		layout.addActionSet(COM_CRT_QUICKSTART_ACTIONS);

	}

	protected void displayView(String viewId) {
		// Takes the window's pages now but shows the view later on the UI thread, once layout
		// creation has finished. Only the first page is used.
		final IWorkbenchPage[] pages = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPages();
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				try {
					// A failure to show the view is logged through Reporter and not rethrown.
					pages[0].showView(viewId);
				} catch (Exception e) {
					Reporter.log(e);
				}
			}
		});
	}

	/**
	 * Returns true as soon as any page of the active window holds a reference to the debug view.
	 * With no active window it returns false.
	 */
	protected boolean isDebugViewVisble() {
		boolean isDebugViewVisble = false;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window == null) {
			return isDebugViewVisble;
		}
		for (IWorkbenchPage page : window.getPages()) {
			for (IViewReference view : page.getViewReferences()) {
				if ("org.eclipse.debug.ui.DebugView".equals(view.getId())) { //$NON-NLS-1$
					isDebugViewVisble = true;
					return isDebugViewVisble;
				}
			}
		}
		return isDebugViewVisble;
	}

}
