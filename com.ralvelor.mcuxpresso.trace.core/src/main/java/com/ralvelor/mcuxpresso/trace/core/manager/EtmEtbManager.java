/*
 * Tracks which workspace project the instruction-trace views focus on. It keeps a name-sorted list
 * of workspace projects and a per-project details map, and tells observers when either changes.
 * One eagerly created instance loads the project list and subscribes to DSF session start and end,
 * so run-control events reach the eventDispatched handlers. Resource-change and launch callbacks
 * update the lists and the current project. Suspend, resume and exit events from the session
 * recorded in the current project's details flip the active-session and target-programmable flags.
 * Every notification uses the class name as property name and carries an EtbMessage holding a
 * ManagerMessages kind and a payload.
 */
package com.ralvelor.mcuxpresso.trace.core.manager;

import com.crt.utils.general.IObservable;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.data.EtbMessage;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.core.utils.EtbDsfHelper;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;
import java.util.Map;
import java.util.SortedMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.launching.LaunchUtils;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchesListener2;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.services.IEvaluationService;

/**
 * One object acts as workspace resource listener, launch listener and DSF service event listener,
 * so all of these callbacks share the same currentProject and map state.
 */
public class EtmEtbManager implements IResourceChangeListener, ILaunchesListener2, IObservable {

	/**
	 * toString gives the lowercase id, so TRIGGER_BEFORE prints as "trigger_before".
	 */
	public static enum TriggerTypes {
		TRIGGER_BEFORE("trigger_before"), TRIGGER_AFTER("trigger_after"), TRIGGER_ABOUT("trigger_about"),
		TRIGGER("trigger");

		TriggerTypes(String id) {
			this.id = id;
		}

		String id;

		public String toString() {
			return id;
		}
	}

	/**
	 * The payload differs by kind: PROJECT_LIST_CHANGED carries fProjectList itself,
	 * CURRENT_PROJECT_CHANGED the IProject, and ACTIVE_SESSION and TARGET_PROGRAMMABLE a Boolean.
	 */
	public static enum ManagerMessages {
		CURRENT_PROJECT_CHANGED, PROJECT_LIST_CHANGED, ACTIVE_SESSION, TARGET_PROGRAMMABLE
	}

	/**
	 * Built during class initialization, so the first getInstance call reads the workspace and
	 * registers the DSF session listeners.
	 */
	private static EtmEtbManager INSTANCE = new EtmEtbManager();

	protected PropertyChangeSupport observableSupport = new PropertyChangeSupport(this);

	/**
	 * Null means no focus. Both setCurrentProject and resourceChanged write it, and the latter
	 * follows renames and clears it on deletion.
	 */
	private IProject currentProject = null;
	/* Map from project to details */
	private final Map<IProject, EtbProjectDetails> fProjects = new ConcurrentHashMap<>();
	/**
	 * Keyed by project name, so observers see projects in name order. getProjects and
	 * PROJECT_LIST_CHANGED messages hand out this same map rather than a copy, so readers may see
	 * later edits.
	 */
	private final SortedMap<String, IProject> fProjectList = new ConcurrentSkipListMap<>();

	/**
	 * Null means never set, which makes the first setActiveSession call always notify.
	 */
	private Boolean activeSession;

	/**
	 * Null until the first suspend, resume or exit event for the focal session.
	 * isTargetProgrammable returns it unboxed-free, so callers may get null.
	 */
	private Boolean targetProgrammable;

	public static final String TRIGGER_MARKER_TYPE = "com.etmetb.marker.trigger.type";

	/**
	 * The project list is loaded first. The checkExistingSessions call at the end of session setup
	 * does nothing here, because currentProject is still null.
	 */
	private EtmEtbManager() {
		initProjects();
		initSessionListening();
	}

	private void initSessionListening() {
		// Register to get the service session started/ended events so that
		// we can perform per-session initialization and clean-up.
		DsfSession.addSessionStartedListener(new DsfSession.SessionStartedListener() {
			@Override
			public void sessionStarted(DsfSession session) {
				// A null filter delivers every service event to this object's
				// @DsfServiceEventHandler methods.
				session.addServiceEventListener(EtmEtbManager.this, null);
			}
		});
		DsfSession.addSessionEndedListener(new DsfSession.SessionEndedListener() {
			@Override
			public void sessionEnded(DsfSession session) {
				session.removeServiceEventListener(EtmEtbManager.this);
			}
		});
		// Sessions that started before this manager existed never fire the started listener, so
		// they are subscribed explicitly.
		for (DsfSession session : DsfSession.getActiveSessions()) {
			session.addServiceEventListener(this, null);
		}
		checkExistingSessions();
	}

	private void checkExistingSessions() {
		// For each active session, records its ID in the current details if the session belongs to
		// the focal project.
		DsfSession sessions[] = DsfSession.getActiveSessions();
		for (DsfSession session : sessions) {
			matchSessionToCurrentProject(session.getId());
		}
	}

	public static EtmEtbManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Called once to populate existing projects.
	 */
	private void initProjects() {
		/* get all projects in the workspace. */
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		// Clearing first makes the map mirror the workspace exactly instead of keeping stale
		// names.
		fProjectList.clear();
		for (IProject p : projects) {
			fProjectList.put(p.getName(), p);
		}
		refreshProjects();
	}

	private void refreshProjects() {
		Object notificationObject = new EtbMessage<Object>(ManagerMessages.PROJECT_LIST_CHANGED, fProjectList);
		// Passing null as the old value means PropertyChangeSupport never drops the event as
		// unchanged.
		observableSupport.firePropertyChange(EtmEtbManager.this.getClass().getName(), null, notificationObject);
	}

	public SortedMap<String, IProject> getProjects() {
		return fProjectList;
	}

	/**
	 * Returns the current selected project. Returning <code>null</code> indicates
	 * that there isn't a current project for which the ETB/STV views can be
	 * produced.
	 */
	public IProject getCurrentProject() {
		return currentProject;
	}

	/**
	 * Also null when the current project has no details entry. Only setCurrentProject creates
	 * entries.
	 */
	public EtbProjectDetails getCurrentDetails() {
		if (currentProject == null) {
			return null;
		}
		return fProjects.get(currentProject);
	}

	/**
	 * Set the {@link IProject} for which details are to be shown.
	 * 
	 * @param name The project name to use as the current focus.
	 */
	public void setCurrentProjectByName(String name) {
		// Matching is by exact name. An unknown name is only traced and leaves the current focus
		// as it was.
		IProject suggested = fProjectList.get(name);
		if (suggested == null) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Name of project not found: " + name);
			return;
		}
		// Without a trace service, details created here get a null service. Existing details are
		// reused unchanged.
		setCurrentProject(suggested, null);
	}

	/**
	 * Set the {@link IProject} for which details are to be shown.
	 * 
	 * @param suggested  The project to use as the current focus.
	 * @param etbService The trace service used when creating new project details.
	 */
	public void setCurrentProject(IProject suggested, ITraceService etbService) {
		// Must run on the UI thread. launchesAdded routes its call through syncExec for this
		// reason.
		assert Display.getDefault().getThread().getId() == Thread.currentThread().getId();
		// Assigned before the null check, so passing null clears the focus and returns without
		// notifying observers.
		currentProject = suggested;
		if (suggested == null) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Current Instruction Trace project set to none (null) ");
			return;
		}
		Reporter.trace("com.ralvelor.mcuxpresso.trace.core",
				"Current Instruction Trace project set to " + currentProject.getName());
		if (!fProjects.containsKey(currentProject)) {
			EtbProjectDetails newDetails = new EtbProjectDetails(currentProject, etbService);
			// If an entry appeared between containsKey and put, the earlier details are put back.
			// Existing details therefore always win, and a later call's etbService is ignored for
			// that project.
			EtbProjectDetails oldDetails = fProjects.put(currentProject, newDetails);
			if (oldDetails != null) {
				fProjects.put(currentProject, oldDetails);
			}
		}
		// Binds an already running session of the new project, which may fire ACTIVE_SESSION
		// before CURRENT_PROJECT_CHANGED.
		checkExistingSessions();
		Object notificationObject = new EtbMessage<Object>(ManagerMessages.CURRENT_PROJECT_CHANGED, currentProject);
		observableSupport.firePropertyChange(EtmEtbManager.this.getClass().getName(), null, notificationObject);
	}

	/**
	 * Launch objects have the launch configuration also attached with the initial
	 * project set.
	 * 
	 * @return the project of the current debug context's launch, or
	 *         <code>null</code> if it cannot be determined
	 */
	public static IProject getProjectAssociatedWithCurrentLaunch() {
		// Returns null when there is no debug context, the context has no launch, or reading the
		// launch configuration throws.
		IAdaptable context = DebugUITools.getDebugContext();
		if (context == null) {
			return null;
		}
		ILaunch launch = context.getAdapter(ILaunch.class);
		if (launch == null) {
			return null;
		}
		ILaunchConfiguration launchConfiguration = launch.getLaunchConfiguration();
		try {
			ICProject cproject = LaunchUtils.getCProject(launchConfiguration);
			return cproject.getProject();
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void resourceChanged(IResourceChangeEvent event) {
		// Only POST_CHANGE deltas are handled. Other event types return without changes.
		if (event.getType() != IResourceChangeEvent.POST_CHANGE) {
			return;
		}
		IResourceDelta rootDelta = event.getDelta();
		// Children of the root delta are projects, which the IProject casts below depend on.
		IResourceDelta children[] = rootDelta.getAffectedChildren(
				IResourceDelta.ADDED | IResourceDelta.REMOVED | IResourceDelta.CHANGED, IContainer.EXCLUDE_DERIVED);
		boolean needUpdate = false;
		for (IResourceDelta rd : children) {
			int flags = rd.getFlags();
			switch (rd.getKind()) {
			case IResourceDelta.ADDED: {
				// Support both move (MOVED_FROM equals project name) and copy and add.
				if ((flags & IResourceDelta.MOVED_FROM) != 0) {
					IPath old = rd.getMovedFromPath();
					IProject oldProj = ResourcesPlugin.getWorkspace().getRoot().getProject(old.toString());
					IProject newProject = (IProject) rd.getResource();
					EtbProjectDetails deets = fProjects.remove(oldProj);
					if (deets != null) {
						deets.setProject(newProject);
						fProjects.put(newProject, deets);
					}
					fProjectList.remove(oldProj.getName());
					fProjectList.put(newProject.getName(), newProject);
					if (oldProj.equals(currentProject)) {
						currentProject = newProject;
					}
					needUpdate = true;
				} else {
					// For a plain add or copy, only the name list grows. Details are created
					// later, when the project becomes current.
					IPath newPath = rd.getFullPath();
					IProject newProject = ResourcesPlugin.getWorkspace().getRoot().getProject(newPath.toString());
					fProjectList.put(newProject.getName(), newProject);
					needUpdate = true;
				}
				break;
			}
			case IResourceDelta.REMOVED: {
				// A removal flagged MOVED_TO is skipped because the paired ADDED delta with
				// MOVED_FROM already does the rename.
				if ((flags & IResourceDelta.MOVED_TO) == 0) {
					// only handle if project is being deleted - not if it has been "moved" in the
					// Project Explorer
					IProject oldProj = (IProject) rd.getResource();
					fProjects.remove(oldProj);
					fProjectList.remove(oldProj.getName());
					if (currentProject == oldProj) {
						// Clearing the focus here fires only the list notification, not
						// CURRENT_PROJECT_CHANGED.
						currentProject = null;
					}
					needUpdate = true;
				}
				break;
			}
			case IResourceDelta.CHANGED: {
				// A replaced project that was moved from another location.
				if ((flags & IResourceDelta.REPLACED) != 0) {
					if ((flags & IResourceDelta.MOVED_FROM) != 0) {
						IPath old = rd.getMovedFromPath();
						IProject oldProj = ResourcesPlugin.getWorkspace().getRoot().getProject(old.toString());
						IProject newProject = (IProject) rd.getResource();
						EtbProjectDetails deets = fProjects.remove(oldProj);
						if (deets != null) {
							deets.setProject(newProject);
							fProjects.put(newProject, deets);
						}
						fProjectList.remove(oldProj.getName());
						fProjectList.put(newProject.getName(), newProject);
						if (oldProj.equals(currentProject)) {
							currentProject = newProject;
						}
						needUpdate = true;
					}
				}
				break;
			}
			default: {
				break;
			}
			}
		}

		// Observers get one list notification per event, however many projects changed.
		if (children.length > 0 && needUpdate) {
			refreshProjects();
		}
	}

	public boolean isActiveSession() {
		// Null counts as inactive.
		return activeSession != null && activeSession.booleanValue();
	}

	public void setActiveSession(final boolean activeSession) {
		// Notifies only on the first call or a real change, so two calls with true fire once.
		if (this.activeSession == null || (this.activeSession.booleanValue() != activeSession)) {
			// refresh
			this.activeSession = activeSession;
			Object notificationObject = new EtbMessage<Object>(ManagerMessages.ACTIVE_SESSION, activeSession);
			observableSupport.firePropertyChange(EtmEtbManager.this.getClass().getName(), null, notificationObject);
		}
	}

	public Boolean isTargetProgrammable() {
		return targetProgrammable;
	}

	public void setTargetProgrammable(final boolean targetProgrammable) {
		if (this.targetProgrammable == null || (this.targetProgrammable.booleanValue() != targetProgrammable)) {
			// refresh
			this.targetProgrammable = targetProgrammable;

			// Evaluate with property tester, to update menu state.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					// Falls back to the workbench-level service when no window is active.
					IEvaluationService evaluationService = window != null
							? window.getService(IEvaluationService.class)
							: PlatformUI.getWorkbench().getService(IEvaluationService.class);
					if (evaluationService != null) {
						Reporter.trace("com.ralvelor.mcuxpresso.trace.core",
								"\n\n*************\nRefreshing TARGET_PAUSED property\n*********************\n\n");
						evaluationService.requestEvaluation("com.ralvelor.mcuxpresso.trace.TARGET_PAUSED");
					} else {
						Reporter.trace("com.ralvelor.mcuxpresso.trace.core",
								"\n\nEvaluationService null when trying to refresh property tester");
					}
				}
			});

			// Fired on the calling thread, possibly before the queued evaluation has run.
			Object notificationObject = new EtbMessage<Object>(ManagerMessages.TARGET_PROGRAMMABLE, targetProgrammable);
			observableSupport.firePropertyChange(EtmEtbManager.this.getClass().getName(), null, notificationObject);

		}
	}

	/**
	 * Only traced. Details and the current project stay as they are.
	 */
	public void launchesRemoved(ILaunch[] launches) {
		for (ILaunch l : launches) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Launch removed: " + l);
		}
	}

	/**
	 * Each added launch becomes the focus in turn, so with several launches the last one wins.
	 */
	public void launchesAdded(ILaunch[] launches) {
		for (final ILaunch l : launches) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Launch added: " + l);
			final IProject project = NXPLaunchConfigUtils.getProject(l);
			final ITraceService etbService = l.getAdapter(ITraceService.class);
			/* Update the details to include the project. */
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					Activator.getDefault().trace("Setting current project based on launch");
					setCurrentProject(project, etbService);
				}
			});

		}
	}

	/**
	 * Only traced, listing any debug targets the launch has so far.
	 */
	public void launchesChanged(ILaunch[] launches) {
		for (ILaunch l : launches) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Launch changed: " + l);
			IDebugTarget[] targets = l.getDebugTargets();
			if (targets.length != 0) {
				for (IDebugTarget t : targets) {
					Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Debug target: " + t);
				}
			} else {
				Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "No debug targets (yet)");
			}

		}
	}

	/**
	 * Only traced. Flags change through the exited event instead.
	 */
	public void launchesTerminated(ILaunch[] launches) {
		for (ILaunch l : launches) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core",
					"Launch terminated: " + l + " Seen by Instruction Trace Manager");
		}
	}

	/**
	 * A resumed focal target is marked not programmable. Events from other sessions are ignored.
	 */
	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.IResumedDMEvent e) {
		if (sessionMatches(e.getDMContext().getSessionId())) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Resume event dispatched for focal project: " + e);
			setTargetProgrammable(false);
		}
	}

	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.ISuspendedDMEvent e) {
		Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Suspend event dispatched: " + e);
		if (sessionMatches(e.getDMContext().getSessionId())) {
			setTargetProgrammable(true);
		}

	}

	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.IStartedDMEvent e) {
		Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Started event dispatched: " + e);
		String sessionId = e.getDMContext().getSessionId();
		matchSessionToCurrentProject(sessionId);
	}

	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.IExitedDMEvent e) {
		Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Exited event dispatched: " + e);
		if (sessionMatches(e.getDMContext().getSessionId())) {
			setActiveSession(false);
			setTargetProgrammable(false);
		}
	}

	/**
	 * Projects are compared by identity. On a match, the session ID is stored in the current
	 * details, the session is marked active, and the session's launch is cast to GdbLaunch just to
	 * trace its targets.
	 */
	public void matchSessionToCurrentProject(String sessionId) {
		if (currentProject == null) {
			return;
		}
		DsfSession session = DsfSession.getSession(sessionId);
		IProject associatedProject = EtbDsfHelper.getProjectFromSession(session);
		if (associatedProject == currentProject) {
			getCurrentDetails().setSessionId(sessionId);
			setActiveSession(true);
			ILaunch fLaunch = (ILaunch) session.getModelAdapter(ILaunch.class);
			GdbLaunch gdbLaunch = (GdbLaunch) fLaunch;
			IDebugTarget[] targets = gdbLaunch.getDebugTargets();
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core",
					"numTargets = " + targets.length + "::" + Arrays.toString(targets));
		}
	}

	/**
	 * Signal whether the focal project maps to the session ID within the details
	 * that are currently described by the ETB/STV tab.
	 * 
	 * @param sessionId A session ID string
	 * @return <code>true</code> if the sessionID has been registered with the
	 *         current project focus (set elsewhere)
	 */
	private boolean sessionMatches(String sessionId) {
		// An empty stored ID means no session is bound yet, so nothing matches. If the details
		// hold ID "A", only events from session "A" match.
		EtbProjectDetails deets = getCurrentDetails();
		if (deets == null || deets.getSessionId().isEmpty()) {
			return false;
		}
		if (deets.getSessionId().equals(sessionId)) {
			return true;
		}
		return false;
	}

	/**
	 * Observers get every message kind under one property name and must check the EtbMessage kind
	 * to tell them apart.
	 */
	public void addObserver(PropertyChangeListener observer) {
		observableSupport.addPropertyChangeListener(observer);
	}

	public void deleteObserver(PropertyChangeListener observer) {
		observableSupport.removePropertyChangeListener(observer);
	}

}
