/*
 * Keeps a view of user-picked global variables in step with the launch configuration, and samples
 * them while the target runs. The names are stored under ATTR_GLOBALS. When a session's expression
 * manager is empty on context activation, they are read back and turned into watch expressions by
 * setGlobals. The public methods list the symbols that can be picked, save the picks and show
 * them. A UI job, started in createActions, refreshes the detail pane every SAMPLE_PERIOD ms while
 * any target of the current launch runs, and dispose cancels it.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.buildartifacts.BuildArtifactParser;
import com.crt.utils.general.SymbolWrapper;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.override.INXPNonStopFactory;
import com.ralvelor.mcuxpresso.core.debug.services.common.NXPExpressionVMProvider;
import com.ralvelor.mcuxpresso.core.debug.services.common.NXPVariableVMNode;
import com.ralvelor.mcuxpresso.core.debug.services.globalvar.AddGlobalsAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IExpressionManager;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IExpression;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

/**
 * The global variables of the program being debugged that the user picked (kept in the launch
 * configuration). While the target runs, the selected variables are sampled live: the detail pane
 * is refreshed every {@link #SAMPLE_PERIOD} ms and reads their values.
 */
@SuppressWarnings("restriction")
public class GlobalVariablesView extends AbstractNXPVariablesView {

	public static final String VIEW_ID = "com.ralvelor.mcuxpresso.core.debug.ui.views.NXPGlobalVariablesView"; //$NON-NLS-1$

	/** Launch configuration attribute: names of the global variables shown. */
	public static final String ATTR_GLOBALS = "com.ralvelor.mcuxpresso.core.debug.globals"; //$NON-NLS-1$

	/** Period of the live sampling, in ms. */
	public static final int SAMPLE_PERIOD = 500;

	/**
	 * The global data symbols of the program of a launch and of its additional symbol files.
	 */
	public static class SymbolsManager {
		/**
		 * The launch's program file is parsed first, then each additional file in order. Only
		 * symbols of type object with global scope are kept, wrapped by name, so a name found in
		 * two files appears twice. A file that fails to read stops the whole call with a
		 * CoreException carrying the IOException.
		 */
		public List<SymbolWrapper> getSymbols(ILaunch launch, String[] additionalFiles) throws CoreException {
			List<String> files = new ArrayList<String>();
			files.add(NXPLaunchConfigUtils.getProgramName(launch));
			if (additionalFiles != null) {
				files.addAll(List.of(additionalFiles));
			}
			List<SymbolWrapper> symbols = new ArrayList<SymbolWrapper>();
			for (String file : files) {
				try {
					for (AbstractBuildArtifactSymbol symbol : new BuildArtifactParser(file).getSymbols()) {
						if (symbol.hasType("object") && symbol.hasScope("global")) { //$NON-NLS-1$ //$NON-NLS-2$
							symbols.add(new SymbolWrapper(symbol.getName()));
						}
					}
				} catch (IOException e) {
					throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, e.getMessage(), e));
				}
			}
			return symbols;
		}
	}

	private final SymbolsManager symbolsManager = new SymbolsManager();
	private Set<NXPVariableVMNode.ExpressionTreePath> checkedItems = new HashSet<NXPVariableVMNode.ExpressionTreePath>();
	private AddGlobalsAction addGlobalsAction;

	/**
	 * Runs on the UI thread, so it can refresh the view directly. It reschedules itself after each
	 * run. Sampling goes on until the viewer's control is disposed, when the job returns without
	 * rescheduling, or until dispose cancels it.
	 */
	private final Job sampler = new UIJob(Display.getDefault(), GlobalVariablesView.class.getSimpleName()) {
		@Override
		public IStatus runInUIThread(IProgressMonitor monitor) {
			if (getViewer() == null || getViewer().getControl().isDisposed()) {
				return Status.OK_STATUS;
			}
			ILaunch launch = getCurrentLauncher();
			// With no launch, or with all targets suspended or terminated, only the next run is
			// scheduled.
			if (launch != null && isRunning(launch)) {
				refreshDetailPaneContents();
			}
			schedule(SAMPLE_PERIOD);
			return Status.OK_STATUS;
		}
	};

	/**
	 * True as soon as one target of the launch is neither terminated nor suspended; a launch with
	 * no targets counts as not running.
	 */
	private static boolean isRunning(ILaunch launch) {
		for (IDebugTarget target : launch.getDebugTargets()) {
			if (!target.isTerminated() && !target.isSuspended()) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected String getPresentationContextId() {
		return INXPNonStopFactory.ID_GLOBAL_VARIABLE_VIEW;
	}

	public SymbolsManager getSymbolsManager() {
		return symbolsManager;
	}

	/**
	 * @return the manager of the globals of the current launch's view
	 */
	public IExpressionManager getExpressionManager() {
		NXPExpressionVMProvider provider = getProvider(getCurrentLauncher());
		// With no provider for the current launch, the workbench-wide expression manager is
		// returned, so callers always get a manager.
		return provider != null ? provider.getExpressionManager() : DebugPlugin.getDefault().getExpressionManager();
	}

	@Override
	protected void createActions() {
		super.createActions();
		addGlobalsAction = new AddGlobalsAction(this);
		// A system job, so the periodic runs are not shown in the progress UI; the first run comes
		// SAMPLE_PERIOD ms after the actions are made.
		sampler.setSystem(true);
		sampler.schedule(SAMPLE_PERIOD);
	}

	@Override
	protected void configureToolBar(IToolBarManager tbm) {
		super.configureToolBar(tbm);
		tbm.add(addGlobalsAction);
	}

	@Override
	protected void contextActivated(ISelection selection) {
		super.contextActivated(selection);
		ILaunch launch = getCurrentLauncher();
		NXPExpressionVMProvider provider = getProvider(launch);
		// Only an empty manager is filled from the configuration, so reactivating a context does
		// not re-add expressions the user has changed since. Replace is set, but an empty manager
		// has nothing to remove.
		if (provider != null && provider.getExpressionManager().getExpressions().length == 0) {
			setGlobals(getLocalGlobals(launch), launch, true);
		}
		updateActions(selection, launch);
	}

	/**
	 * @return the globals kept for the launch's configuration (a list that may be changed)
	 */
	public List<SymbolWrapper> getLocalGlobals(ILaunch launch) {
		List<SymbolWrapper> symbols = new ArrayList<SymbolWrapper>();
		try {
			if (launch != null && launch.getLaunchConfiguration() != null) {
				// A configuration without the attribute yields the empty default list; on a
				// CoreException the error is logged and an empty list is returned.
				for (String name : launch.getLaunchConfiguration().getAttribute(ATTR_GLOBALS, new ArrayList<String>())) {
					symbols.add(new SymbolWrapper(name));
				}
			}
		} catch (CoreException e) {
			com.crt.utils.general.Reporter.log(e);
		}
		return symbols;
	}

	/**
	 * Keeps the globals in the launch's configuration.
	 */
	public void saveAdded(List<SymbolWrapper> symbols, ILaunch launch) throws CoreException {
		List<String> names = new ArrayList<String>();
		symbols.forEach(symbol -> names.add(symbol.getName()));
		// The launch must have a configuration. Names are stored in list order, replacing any
		// earlier value, and doSave writes the working copy back.
		ILaunchConfigurationWorkingCopy wc = launch.getLaunchConfiguration().getWorkingCopy();
		wc.setAttribute(ATTR_GLOBALS, names);
		wc.doSave();
	}

	/**
	 * Shows the globals in the view of the launch: the expressions of the others are removed when
	 * replace is set, the missing ones added.
	 */
	public void setGlobals(List<SymbolWrapper> symbols, ILaunch launch, boolean replace) {
		NXPExpressionVMProvider provider = getProvider(launch);
		IExpressionManager manager = provider != null ? provider.getExpressionManager() : null;
		// Without a provider for the launch, nothing changes.
		if (manager == null) {
			return;
		}
		// Wanted names still missing from the manager stay in the set. Example: symbols a and b, a
		// manager holding b and c, and replace set. Then b is kept and leaves the set, c is
		// removed, and only a is added.
		Set<String> names = new HashSet<String>();
		symbols.forEach(symbol -> names.add(symbol.getName()));
		for (IExpression expression : manager.getExpressions()) {
			if (!names.remove(expression.getExpressionText()) && replace) {
				manager.removeExpression(expression);
			}
		}
		for (SymbolWrapper symbol : symbols) {
			if (names.contains(symbol.getName())) {
				manager.addExpression(manager.newWatchExpression(symbol.getName()));
			}
		}
	}

	/**
	 * Shows the globals and refreshes the view.
	 */
	public void updateContent(List<SymbolWrapper> symbols, boolean replace, ILaunch launch) {
		setGlobals(symbols, launch, replace);
		if (getViewer() != null) {
			getViewer().refresh();
		}
	}

	/**
	 * Globals can be added while there is a launch.
	 */
	public void updateActions(Object selection, ILaunch launch) {
		if (addGlobalsAction != null) {
			// The selection is not used; only whether a launch exists matters. The action is null
			// until createActions has run.
			addGlobalsAction.setEnabled(launch != null);
		}
	}

	/**
	 * The variables checked in the tree; the detail pane samples them.
	 */
	public void updateCheckedItems(Set<NXPVariableVMNode.ExpressionTreePath> checkedItems) {
		// The set is kept as given, not copied, and the detail pane is refreshed at once rather
		// than at the next sampler run.
		this.checkedItems = checkedItems;
		refreshDetailPaneContents();
	}

	@Override
	public void dispose() {
		// Cancelled before the view is torn down, so no further run is scheduled.
		sampler.cancel();
		super.dispose();
	}
}
