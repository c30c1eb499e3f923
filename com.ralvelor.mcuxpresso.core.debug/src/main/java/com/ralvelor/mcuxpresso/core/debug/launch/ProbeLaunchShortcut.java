/*
 * Starts a debug session, an attach, or a flash program or erase for a project through a probe
 * launch configuration, from a command, a launch shortcut or a direct call. Each entry point
 * resolves a project and passes it to the abstract launch or flash methods that subclasses supply.
 * The shared doLaunch and doFlash helpers both run through initialize, which gathers or creates
 * the handler's launch configurations, picks one, saves editors, optionally builds, checks for
 * error markers and only then runs a callback. An optional DataRequestMonitor is completed with
 * true or false to tell the caller whether work was started.
 */
package com.ralvelor.mcuxpresso.core.debug.launch;

import com.crt.config.info.IMulticoreInfo;
import com.crt.config.info.MulticoreUtils;
import com.crt.utils.general.BuildUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.Messages;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;
import java.util.Scanner;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedBuilderCorePlugin;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.IStatusHandler;
import org.eclipse.debug.internal.ui.DebugUIPlugin;
import org.eclipse.debug.ui.ILaunchShortcut;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.ide.ResourceUtil;

public abstract class ProbeLaunchShortcut extends AbstractHandler implements ILaunchShortcut {
	/**
	 * Action that initialize runs on the one selected launch configuration, only after the save
	 * prompt and the build check have passed.
	 */
	public interface ICallBack {
		 void execute(ILaunchConfiguration launch) throws CoreException;
	}

	/**
	 * Handed to the prompter in saveBeforeLaunch as the status to handle, together with the
	 * configuration, so dirty editors can be saved before launching.
	 */
	private static final IStatus saveScopedDirtyEditors =
			new Status(IStatus.INFO,
	        		"org.eclipse.debug.core", //$NON-NLS-1$
	                222,
	                "", //$NON-NLS-1$
	                null);

	/**
	 * Used only to look up the debug prompter status handler from DebugPlugin.
	 */
	protected static final IStatus promptStatus = new Status(IStatus.INFO,
    		"org.eclipse.debug.ui", 200, "", //$NON-NLS-1$ //$NON-NLS-2$
            null);

	/**
	 * Command parameter read from the ExecutionEvent; the value "program" or "erase" selects a
	 * flash action, and any other value, including null, is passed to launch as the mode.
	 */
	public static final String PARAMETER_ID = "com.ralvelor.mcuxpresso.core.debug.support.shortcut.parameter";

	public static final String PARAMETER_ATTACH = "attach";
	public static final String PARAMETER_PROGRAM = "program";
	public static final String PARAMETER_ERASE = "erase";

	private static final String GNUSCRIPT_EDITOR_UI_PLUGIN_ID = "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui";

	public ProbeLaunchShortcut() {
		super();
	}

	/**
	 * Any pending rm is completed with true before the attach question is asked, so a Cancel in
	 * the dialog still leaves it reporting true.
	 */
	public void execute(IProject project,
			boolean attach,
			boolean program,
			boolean erase,
			DataRequestMonitor<Boolean> rm, Map<String, Object> override) {
		if (!program && !erase) {
			try {
				Optional.ofNullable(rm).ifPresent(_rm -> {
					_rm.setData(true);
					_rm.done();
				});
				boolean isAttach = false;
				// Only configurations whose "launch.config.handler" attribute equals the subclass
				// handler's id count, and only the first of them is inspected for attach settings.
				ILaunchConfiguration[] exists = NXPLaunchConfigUtils.getLaunchConfigurations(project);
				ArrayList<ILaunchConfiguration> launches = new ArrayList<>();
				if (exists != null) {
					for (ILaunchConfiguration launch : exists) {
						String attCurrent = launch.getAttribute("launch.config.handler", (String) null);
						if (getHandler().getId().equals(attCurrent)) {
							launches.add(launch);
						}
					}
					if (!launches.isEmpty()) {
						// getFile returns null for a configuration stored locally in the workspace
						// metadata, in which case isAttach stays false.
						IFile file = launches.get(0).getWorkingCopy().getFile();
						if (file != null) {
							InputStream contents = file.getContents();
							isAttach = isAttach(contents);
						}
					}
				}

				boolean isSlave = MulticoreUtils.isMulticoreProject(project, IMulticoreInfo.MulticoreType.SLAVE);

				// The dialog appears only when the caller did not ask for attach but the saved
				// configuration looks like an attach or the project is a multicore slave; button 0
				// forces attach, 1 forces a normal launch, 2 returns without launching.
				if (!attach && (isAttach || isSlave)) {
					String slaveOption = isSlave ? Messages.ProbeLaunchShortcut_5 : "";
					String attachWasSet = isAttach ? Messages.ProbeLaunchShortcut_6 : Messages.ProbeLaunchShortcut_7;
					String message = NLS.bind(Messages.ProbeLaunchShortcut_4, 
							slaveOption, 
							attachWasSet);

					int result = MessageDialog.open(MessageDialog.QUESTION_WITH_CANCEL, Display.getDefault().getActiveShell(),
							Messages.PeripheralRegister_2, message, 0,
							new String[] { Messages.ProbeLaunchShortcut_8, Messages.ProbeLaunchShortcut_9,
									IDialogConstants.CANCEL_LABEL });

					switch (result) {
					case 0:
						attach = true;
						break;
					case 1:
						attach = false;
						break;
					case 2:
						return;
					}
				}
			} catch (CoreException e) {
				// A failure while reading configurations is only logged, and the launch below
				// still runs with the attach flag as it stood.
				Reporter.log(e);
			}
			launch(project, attach ? PARAMETER_ATTACH : null);
		} else {
			flash(project, program, erase, rm, override);
		}
	}


	/**
	 * Scans lowercased lines and decides from the first line that mentions "attach" or the gdbjtag
	 * loadImage key, returning false if neither appears. For an attach line, the text from
	 * "value=" up to "var" (or to the line end) must contain "true". Closing the Scanner on every
	 * return also closes the stream it wraps.
	 */
	public boolean isAttach(InputStream inputStream) {
		String ATTR_LOAD_IMAGE = "org.eclipse.cdt.debug.gdbjtag.core.loadImage".toLowerCase();
		String VALUE = "value=";

		String line = null;
		Scanner in = new Scanner(inputStream);

		// hasNext looks for a token, so lines after the last non-blank content are never read.
		while (in.hasNext() && ((line = in.nextLine().toLowerCase()) != null)) {
			if (line.contains("attach")) {
				int fromIndex = line.indexOf("attach");
				int index = line.indexOf(VALUE, fromIndex);
				int endIndex = line.indexOf("var", fromIndex);

				String subString = null;
				if (index == -1) {
					subString = "";
				} else if (endIndex != -1) {
					subString = line.substring(index, endIndex);
				} else {
					subString = line.substring(index);
				}

				in.close();
				return subString.contains("true");
			} else if (line.contains(ATTR_LOAD_IMAGE)) {
				// For a line holding key "org.eclipse.cdt.debug.gdbjtag.core.loadimage"
				// value="false", the substring starts at "false" in quotes and the method returns
				// true, so not loading an image counts as an attach.
				int fromIndex = line.indexOf(ATTR_LOAD_IMAGE) + ATTR_LOAD_IMAGE.length();
				int index = line.indexOf(VALUE, fromIndex) + VALUE.length();

				String subString = line.substring(index);

				in.close();
				return subString.startsWith("\"false\"");
			}
		}

		in.close();
		return false;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		@SuppressWarnings("unchecked")
		DataRequestMonitor<Boolean> rm = (DataRequestMonitor<Boolean>) HandlerUtil.getVariable(event,"monitor");
		@SuppressWarnings("unchecked")
		Map<String, Object> override = (Map<String, Object>) HandlerUtil.getVariable(event,"override");

		ISelection currentSelection = HandlerUtil.getCurrentSelectionChecked(event);
		ISelection projectSelection = Optional.ofNullable(Utils.getProjectExplorerSelection()).orElse(StructuredSelection.EMPTY);

		if (!doExec(currentSelection, event, rm, override) ) {
			doExec(projectSelection, event, rm, override);
		}
		return null;
	}

	/**
	 * Every element that maps to a project triggers its own run, so two files of the same project
	 * start two runs; returns true when at least one element was handled.
	 */
	private boolean doExec(ISelection selection, ExecutionEvent event, DataRequestMonitor<Boolean> rm, Map<String, Object> override) {
		boolean executed = false;
		if (selection instanceof IStructuredSelection structured) {
			for (Object element : structured.toArray()) {
				if (element != null && element instanceof IProject) {
					IProject project = (IProject) element;
					doExec(event, project, rm, override);
					executed = true;
				} else if (element != null && element instanceof IResource) {
					IProject resourceProject = ((IResource) element).getProject();
					doExec(event, resourceProject, rm, override);
					executed = true;
				} else if (element != null && element instanceof IAdaptable) {
					IResource resource = ((IAdaptable) element).getAdapter(IResource.class);
					if (resource != null) {
						IProject adaptedProject = resource.getProject();
						doExec(event, adaptedProject, rm, override);
						executed = true;
					}
				}
			}
		}
		return executed;
	}

	private void doExec(ExecutionEvent event, IProject project, DataRequestMonitor<Boolean> rm,
			Map<String, Object> override) {
		// For a plain launch, rm is completed with true right after launch returns, whatever
		// launch did.
		if (PARAMETER_PROGRAM.equals(event.getParameter(PARAMETER_ID))) {
			flash(project, true, false, rm, override);
		} else if (PARAMETER_ERASE.equals(event.getParameter(PARAMETER_ID))) {
			flash(project, false, true, rm, override);
		} else {
			launch(project, event.getParameter(PARAMETER_ID));
			Optional.ofNullable(rm).ifPresent(_rm -> {
				_rm.setData(true);
				_rm.done();
			});
		}
	}

	/**
	 * Null-safe, so a project without managed build info gives a null configuration name to
	 * BuildUtils in initialize.
	 */
	protected String getConfigName(IManagedBuildInfo info) {
		if (info == null)
			return null;
		return info.getConfigurationName();
	}

	protected IManagedBuildInfo getBuildInfo(IProject project) {
		if (project == null)
			return null;
		return ManagedBuildManager.getBuildInfo(project);
	}

	/**
	 * The one-element array lets the anonymous callback record whether erase or program was
	 * dispatched; erase wins when both flags are set. If initialize never reaches the callback,
	 * for example when there is no project, no single configuration, a failed build or a declined
	 * save, rm is completed with false. Once dispatched, completing rm is left to handle.erase or
	 * handle.program.
	 */
	public void doFlash(AbstractNXPLaunchConfigHandler handle, IProject project, boolean program, boolean erase,
			DataRequestMonitor<Boolean> rm, Map<String, Object> override) {
		final boolean[] started = { false };
		initialize(handle, project, new ProbeLaunchShortcut.ICallBack() {
			@Override
			public void execute(ILaunchConfiguration launch) throws CoreException {
				handle.initializeFrom(launch);
				handle.setOverride(override);
				if (erase) {
					started[0] = true;
					handle.erase(launch, rm);
				} else if (program) {
					started[0] = true;
					handle.program(launch, rm);
				}
			}
		});
		if (!started[0] && (program || erase)) {
			Optional.ofNullable(rm).ifPresent(_rm -> {
				_rm.setData(false);
				_rm.done();
			});
		}
	}

	/**
	 * Runs the chosen configuration in debug mode after the save and build checks in initialize.
	 */
	protected void doLaunch(final ILaunchConfigHandler handle, final IProject project) {
		initialize(handle, project, new ProbeLaunchShortcut.ICallBack() {
			@Override
			public void execute(ILaunchConfiguration launch) throws CoreException {
				NXPLaunchConfigUtils.launchDebugSession(launch, ILaunchManager.DEBUG_MODE, false);
			}
		});
	}

	/**
	 * @see org.eclipse.debug.ui.ILaunchShortcut#launch(org.eclipse.jface.viewers.ISelection,
	 *      java.lang.String)
	 */
	@Override
	public void launch(ISelection selection, String mode) {
		// Only the first selected element is used, and the mode argument is ignored: launch always
		// receives null, which means no attach.
		if (selection instanceof IStructuredSelection) {
			Object element = ((IStructuredSelection) selection).getFirstElement();
			if (element instanceof IAdaptable) {
				IResource resource = ((IAdaptable) element).getAdapter(IResource.class);
				if (resource != null) {
					launch(resource.getProject(), null);
				}
			}
		}
	}
	
	/**
	 * Fails on any problem marker, subtypes included, on the project or its descendants whose
	 * Integer severity is at least SEVERITY_ERROR, except markers whose type contains the script
	 * editor plugin id. A CoreException is logged and counts as success.
	 */
	private static boolean isProjectSuccesfullyBuild(IProject project)
	{
		try {
			IMarker[] markers = project.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
			
			if (markers == null) {
				return true;
			}
			
			for(IMarker marker : markers)
			{
				String type = marker.getType();
				if (!type.contains(GNUSCRIPT_EDITOR_UI_PLUGIN_ID))
				{
					Object severity = marker.getAttribute(IMarker.SEVERITY);
				
					if (severity != null)
					{
						if (severity instanceof Integer) {
							if(((Integer)severity).intValue() >= IMarker.SEVERITY_ERROR)
								return false;
						}		
					}
				}
			}
			return true;
		} catch (CoreException e) {
			ManagedBuilderCorePlugin.log(e);
		}
		return true;
	}

	private void initialize(ILaunchConfigHandler handle, IProject project, ProbeLaunchShortcut.ICallBack callback) {
		if (project == null)
			return;
		ILaunchConfiguration[] launches = null;

		// The active build configuration is passed to selectLaunch so it can choose a
		// configuration that matches it.
		String activeConfig = getConfigName(getBuildInfo(project));
		IConfiguration buildConfig = BuildUtils.getBuildConfiguration(project,
				activeConfig);

		try {
			ILaunchConfiguration[] exists = NXPLaunchConfigUtils.getLaunchConfigurations(project);
			ArrayList<ILaunchConfiguration> launches2 = new ArrayList<>();
			boolean doDiscovery = true;

			// The cast needs the handler to be an AbstractNXPLaunchConfigHandler; anything else
			// throws ClassCastException, which the outer catch logs. One failing checkProbe clears
			// doDiscovery for the whole set.
			for (ILaunchConfiguration launch : exists) {
				String attCurrent = launch.getAttribute("launch.config.handler", (String) null);
				if (handle.getId().equals(attCurrent)) {
					launches2.add(launch);
					if (!((AbstractNXPLaunchConfigHandler) handle).checkProbe(null, project, launch)) {
						doDiscovery = false;
					}
				}
			}

			launches = handle.createMissingLaunchConfigurations(project,
					launches2.toArray(new ILaunchConfiguration[launches2.size()]), null, null,
					false, doDiscovery);

			// After filtering and selection, exactly one configuration leads to build and
			// callback, several open the launch configuration dialog for the user to choose, and
			// none does nothing.
			if (launches != null && launches.length != 0) {
				launches = NXPLaunchConfigUtils.filterLaunches(launches, null);
				launches = NXPLaunchConfigUtils.selectLaunch(project, handle, launches, buildConfig);

				if (launches != null && launches.length == 1) {
					boolean buildFailed = false;
					// Full build under the workspace build rule; it is only run when the
					// configuration or preference asks for a build before launch.
					WorkspaceModifyOperation build = new WorkspaceModifyOperation(
							ResourcesPlugin.getWorkspace().getRuleFactory().buildRule()) {
						@Override
						protected void execute(IProgressMonitor monitor)
								throws CoreException, InvocationTargetException,
								InterruptedException {
							monitor.beginTask(
									Messages.ProbeLaunchShortcut_1 + project.getName(),
									IProgressMonitor.UNKNOWN);
							try {
								project.build(IncrementalProjectBuilder.FULL_BUILD,
										SubMonitor.convert(monitor, 100));
							} finally {
								if (monitor != null) {
									monitor.done();
								}
							}
						}
					};
					try {
						if (!saveBeforeLaunch(launches[0])) {
							return;
						}
						// Projects that reference other projects are always built through
						// NXPLaunchConfigUtils.build, ignoring the build-before-launch attribute.
						if (project.getReferencedProjects().length != 0) {
							buildFailed = !NXPLaunchConfigUtils.build(project, Messages.ProbeLaunchShortcut_2,
									launches[0]);
						} else {
							ILaunchConfiguration launch = launches[0];
							boolean buildBeforeLaunch;
							// 0 = never build, 1 = always build, 2 = use the workspace preference
							int buildbeforeLaunchValue = launch
									.getAttribute(
											"org.eclipse.cdt.launch.ATTR_BUILD_BEFORE_LAUNCH_ATTR",
											2);

							// An attribute missing from the configuration reads as 2, and any
							// value other than 0 or 1 also falls through to the workspace
							// preference.
							if (buildbeforeLaunchValue == 0) {
								buildBeforeLaunch = false;
							} else if (buildbeforeLaunchValue == 1) {
								buildBeforeLaunch = true;
							} else {
								buildBeforeLaunch = DebugUIPlugin.getDefault().getPreferenceStore()
										.getBoolean("org.eclipse.debug.ui.build_before_launch");
							}

							if (buildBeforeLaunch) {
								// Runs forked and cancellable; a cancel or an exception from the
								// build reaches the catch below and marks the build as failed.
								PlatformUI.getWorkbench().getProgressService().run(true, true, build);
							} else {
								buildFailed = false;
							}

						}
					} catch (Exception e) {
						buildFailed = true;
					}
					// Error markers block the callback even when no build was run, so stale errors
					// from an earlier build also stop the launch.
					if (buildFailed || !isProjectSuccesfullyBuild(project)) {
						Reporter.reportError(Messages.PeripheralRegister_2,
								Messages.ProbeLaunchShortcut_3);
					} else {
						callback.execute(launches[0]);
					}
				} else if (launches != null && launches.length > 1) {
					StructuredSelection fSelection = new StructuredSelection(launches);
					NXPLaunchConfigUtils.openLaunchConfigurationDialogOnGroup(fSelection);
				}
			}
		} catch (Exception e) {
			// Any exception, including one thrown by the callback, is logged without a message to
			// the user.
			Reporter.log(e);
		}
	}

	/**
	 * With no prompter registered the launch continues; otherwise the handler's Boolean answer
	 * decides, and false aborts initialize before any build.
	 */
	private boolean saveBeforeLaunch(ILaunchConfiguration configuration) throws CoreException {
		// if there are any dirty editors, do a pre-launch check
        IStatusHandler prompter = DebugPlugin.getDefault().getStatusHandler(promptStatus);
        if (prompter != null) {
            //launch will always be null because it has not been created yet
            boolean continueLaunch = ((Boolean) prompter.handleStatus(saveScopedDirtyEditors, new Object[] {configuration, null})).booleanValue();
            if (!continueLaunch) {
                return false;
            }
        }
        return true;
	}

	/**
	 * @see org.eclipse.debug.ui.ILaunchShortcut#launch(org.eclipse.ui.IEditorPart,
	 *      java.lang.String)
	 */
	@Override
	public void launch(IEditorPart editor, String mode) {
		// Uses the project of the file open in the editor, and passes null as the mode, so it
		// always asks for a plain launch.
		launch(ResourceUtil.getFile(editor.getEditorInput()).getProject(), null);
	}

	/**
	 * mode is null, PARAMETER_ATTACH from the public execute, or the raw command parameter from
	 * doExec.
	 */
	protected abstract void launch(IProject project, String mode);

	/**
	 * The returned handler's id is matched against each configuration's "launch.config.handler"
	 * attribute when execute inspects attach settings.
	 */
	protected abstract ILaunchConfigHandler getHandler();
	/**
	 * Reached from execute and doExec whenever program or erase is requested; the rm passed here
	 * must be completed so callers waiting on it get an answer.
	 */
	protected abstract void flash(IProject project, boolean program, boolean erase, DataRequestMonitor<Boolean> rm, Map<String, Object> override);
}
