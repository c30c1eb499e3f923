/*
 * Shows peripheral registers read live from the debugger in a tree, with an
 * OnlinePeripheralsContentProvider fed from the active debug context. The constructor builds the
 * provider and the actions. createPartControl then adds a selection listener that enables the
 * watchpoint action, registers for debug-context and part events, and passes the context that is
 * already active to the provider. It also adds the toolbar and menu entries. Later debug-context
 * activations pass their first selected element to the provider, part activation and deactivation
 * switch the provider's analytics on and off, and dispose removes both listeners before delegating
 * to the base class.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.view;

import com.crt.config.database.ConfigMemory;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.actions.AddMemoryMonitorAction;
import com.ralvelor.mcuxpresso.addons.peripheralsview.actions.AddRegisterWatchpointAction;
import com.ralvelor.mcuxpresso.addons.peripheralsview.actions.RefreshAction;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.OnlinePeripheralsContentProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label.AccessLabelProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label.DescriptionLabelProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label.LocationLabelProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label.NameLabelProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label.ValueLabelProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.cdt.debug.core.ICWatchpointTarget;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.debug.ui.contexts.IDebugContextService;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;

/**
 * View of online peripherals values obtained directly from debugger
 */
public class OnlinePeripheralsView extends AbstractPeripheralsView implements IDebugContextListener, IPartListener {
	
	/**
	 * Disabled placeholder added to the memory monitor submenu when there is no active session, so
	 * the submenu is not shown empty.
	 */
	private final Action dummyDiabledAction;
	private final Action refreshAction;
	protected final Action addWatchpointAction;

	public OnlinePeripheralsView() {
		super();
		// The provider must be assigned before the watchpoint action is built, because that action
		// is handed the provider.
		contentProvider = new OnlinePeripheralsContentProvider(this);
		addWatchpointAction = new AddRegisterWatchpointAction(this, contentProvider);
		// The tree selection listener in createPartControl turns this on only when exactly one
		// ICWatchpointTarget is selected.
		addWatchpointAction.setEnabled(false); // only enable action if a register is selected
		dummyDiabledAction = new Action(Messages.OnlinePeripheralsView_No_Debug_Session) {
			// dummy not to show empty menu
		};
		dummyDiabledAction.setEnabled(false);
		refreshAction = new RefreshAction(this);
	}
	
	/**
	 * Asks the debug context service of this view's window for the active context of this site's
	 * id; callers test the result with instanceof and isEmpty before using it.
	 */
	private ISelection getDebugContext() {
		IWorkbenchPartSite site = getSite();
		IDebugContextService contextService = DebugUITools.getDebugContextManager().getContextService(
				site.getWorkbenchWindow());
		return contextService.getActiveContext(site.getId(), null);
	}

	@Override
	protected Action[] getContextMenuActions() {
		// findAction and copyRegistersAction are inherited from the base view; only the watchpoint
		// action is specific to the online view.
		return new Action[] { findAction, copyRegistersAction, addWatchpointAction };
	}

	@Override
	public void createPartControl(final Composite parent) {
		// registersTree, collapseAllAction and the sort listeners used below are fields of the
		// base class, used only after this call.
		super.createPartControl(parent);
		
		// adds state change listener for watchpoint add action
		registersTree.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				ITreeSelection sel = registersTree.getStructuredSelection();
				boolean enableAddWatchpointAction = false;
				// Requires exactly one selected element, so selecting two registers (size 2)
				// leaves the action disabled.
				if (sel != null && !sel.isEmpty() && sel.size() == 1) {
					Object selObj = sel.getFirstElement();
					enableAddWatchpointAction = selObj != null && (selObj instanceof ICWatchpointTarget);
				}
				addWatchpointAction.setEnabled(enableAddWatchpointAction);
			}
		});
		
		// add listener to change of debug context
		DebugUITools.addPartDebugContextListener(getSite(), this);

		// check for execution context selection in this view
		ISelection selection = getDebugContext();
		// Seeds the provider with the context already active when the view opens, since the
		// listener registered above reports only later changes.
		if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
			Object context = ((IStructuredSelection)selection).getFirstElement();
			contentProvider.updateDebugContext(context);
		}
		
		// toolbar contributions
		IToolBarManager mainToolbar = getViewSite().getActionBars().getToolBarManager();
		mainToolbar.add(refreshAction);
		mainToolbar.add(collapseAllAction);

		// setup of view test id
		registersTree.getControl().setData(Activator.SWTBOT_DEFAULT_KEY, "onlineperipheralview.treeView");

		// main menu contributions
		IMenuManager mainMenu = getViewSite().getActionBars().getMenuManager();
		ImageDescriptor desc = Activator.getDefault().getImageDescriptor("img.add.memory.view.action");
		MenuManager subMenu = new MenuManager(Messages.OnlinePeripheralView_Add_Memory_Monitor, desc, null);
		// The submenu is emptied before each showing, so the listener rebuilds its entries every
		// time instead of appending duplicates.
		subMenu.setRemoveAllWhenShown(true);
		IMenuListener menuListener = new IMenuListener() {
			public void menuAboutToShow(IMenuManager m) {
				OnlinePeripheralsContentProvider provider = (OnlinePeripheralsContentProvider) contentProvider;
				IMIExecutionDMContext execContext = provider.getExecutionContext();
	            // Memory entries are offered only while the provider holds an execution context
	            // whose DSF session is still active; otherwise the disabled placeholder is shown.
	            if (execContext != null && DsfSession.isSessionActive(execContext.getSessionId())) {
					ConfigMemory[] memoryList = provider.getMemoriesList();
					// With an active session but a null memory list, nothing is added and the
					// submenu stays empty.
					if (memoryList != null) {
						List<ConfigMemory> sortedMemoryList = Arrays.stream(memoryList)
											   				 .collect(Collectors.toList());
						// Sorts by name ignoring case, so "flash" comes before "RAM" because 'f'
						// precedes 'r'.
						Collections.sort(sortedMemoryList, new Comparator<ConfigMemory>() {
							@Override
							public int compare(ConfigMemory lhs, ConfigMemory rhs) {
								return lhs.getName().compareToIgnoreCase(rhs.getName());
							}
						}); 
						for (ConfigMemory memory : sortedMemoryList) {
							// Each entry opens a memory monitor at that memory's location for the
							// provider's current execution context.
							subMenu.add(new AddMemoryMonitorAction(memory.getName(), memory.getLocation(), contentProvider.getExecutionContext()));
						}
						return;
					}
				} else {
					subMenu.add(dummyDiabledAction);
				}
			}
		};
		subMenu.addMenuListener(menuListener);
		mainMenu.add(subMenu);
		
		// register listener for part
		getSite().getPage().addPartListener(this);
	}
	
	@Override
	public void debugContextChanged(DebugContextEvent event) {
		// currently just change of active context
		if ((event.getFlags() & DebugContextEvent.ACTIVATED) > 0) {
			ISelection selection = event.getContext();
			if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
				Object context = ((IStructuredSelection)selection).getFirstElement();
				contentProvider.updateDebugContext(context);
			}
		}
	}
	
	@Override
	public void dispose() {
		// Unregisters both listeners added in createPartControl so the disposed view no longer
		// receives debug-context or part events.
		DebugUITools.removePartDebugContextListener(getSite(), this);
		getSite().getPage().removePartListener(this);
		super.dispose();
	}
	
	@Override
	protected void createColumns() {
		// Columns 0 to 4 with their widths; only the Name and Location columns get sort listeners,
		// and the fourth argument is true only for the Value column.
		createTreeColumn(Messages.NameColumn, 0, 210, false, nameSortListener, new NameLabelProvider(false));
		createTreeColumn(Messages.ValueColumn, 1, 130, true, null, new ValueLabelProvider());
		createTreeColumn(Messages.AccessColumn, 2, 50, false, null, new AccessLabelProvider());
		createTreeColumn(Messages.LocationColumn, 3, 80, false, addressSortListener, new LocationLabelProvider());
		createTreeColumn(Messages.DescriptionColumn, 4, 300, false, null, new DescriptionLabelProvider());
	}

	@Override
	public void partActivated(IWorkbenchPart part) {
		// Analytics are switched on only when this view itself is activated; activation of any
		// other part is ignored.
		if (part == OnlinePeripheralsView.this)
			((OnlinePeripheralsContentProvider)contentProvider).activateAnalytics(true);
	}

	@Override
	public void partBroughtToTop(IWorkbenchPart part) {
		// nothing to do
	}

	@Override
	public void partClosed(IWorkbenchPart part) {
		// nothing to do
	}

	@Override
	public void partDeactivated(IWorkbenchPart part) {
		((OnlinePeripheralsContentProvider)contentProvider).activateAnalytics(getSite().getPage().isPartVisible(this));
	}

	@Override
	public void partOpened(IWorkbenchPart part) {
		// nothing to do
	}
	
}
