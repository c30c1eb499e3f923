/*
 * Feeds the view from a live DSF debug session. It tracks one current session, listens globally
 * for session start and end, and on that session for run-control, memory and register events,
 * refreshing register values in the loaded tree. `updateDebugContext` resolves the selection to an
 * execution context; a session switch runs `cleanup` and then the start path, which attaches the
 * event listener, creates a services tracker and reloads. The SVD and memory list come from the
 * target configuration of the launch's project. UI notifications go through the change listener
 * via `asyncExec`. Analytics are logged at most once per session while active.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.RegisterElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.TreeElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.IContentChangeListener;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.launch.LaunchUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.swt.widgets.Display;

public class OnlinePeripheralsContentProvider extends AbstractPeripheralsContentProvider {
	private DsfSession currentSession;
	private IMIExecutionDMContext execContext;
	private IContentChangeListener contentListener;
	private DsfServicesTracker servicesTracker;

	private SessionListener sessionListener;
	private ServiceEventListener eventListener;
	protected boolean analyticsActive;
	/**
	 * Wrapped as a synchronized list so each `add`, `remove` and `contains` call is synchronized
	 * across callback threads.
	 */
	private List<DsfSession> analyticsLogged;

	/**
	 * The static session listeners registered here stay registered until `dispose` removes them.
	 */
	public OnlinePeripheralsContentProvider(IContentChangeListener changeListener) {
		super();
		sessionListener = new SessionListener();
		eventListener = new ServiceEventListener();
		analyticsLogged = Collections.synchronizedList(new ArrayList<DsfSession>());
		contentListener = changeListener;
		DsfSession.addSessionStartedListener(sessionListener);
		DsfSession.addSessionEndedListener(sessionListener);
	}

	/**
	 * Returns null when there is no execution context, no launch or configuration, the launch is
	 * terminated, or any exception occurs (which is logged).
	 */
	private TargetConfig getTargetConfig() {
		try {
			if (execContext == null) {
				return null;
			}
			ILaunch launch = execContext.getAdapter(ILaunch.class);
			if ((launch == null) || (launch.getLaunchConfiguration() == null) || launch.isTerminated()) {
				return null;
			}
			IProject project = LaunchUtils.getProject(launch.getLaunchConfiguration());
			return TargetConfig.findTargetConfig(project.getName());
		} catch (Exception ex) {
			Reporter.log(ex);
		}
		return null;
	}

	@Override
	public InputStream getSvdFile() {
		TargetConfig tc = getTargetConfig();
		if (tc != null) {
			ChipVendor cv = tc.getVendorPackage();
			String coreId = cv.getDb().getCoreId(tc.getProject(), cv);
			IProject project = tc.getProject();
			try {
				// A project-level SVD takes precedence over the vendor database model.
				InputStream inputSvd = getSvdFileFromProject(project);
				if (inputSvd != null) {
					return inputSvd;
				}
				return tc.getVendorPackage().getDb().getPeripheralsModel(cv, coreId);
			} catch (Exception ex) {
				Reporter.log(ex);
			}
		}
		return null;
	}

	/**
	 * Returns null when no target configuration can be found.
	 */
	public ConfigMemory[] getMemoriesList() {
		TargetConfig tc = getTargetConfig();
		if (tc != null) {
			return tc.getInfolistDB().getConfigInfo().getConfigMemory();
		}
		return null;
	}

	private void doAnalytics() {
		if ((currentSession == null) || (execContext == null) || !analyticsActive)
			return;

		// The session is marked before reporting, so a failure later in this block does not cause
		// a retry for the same session.
		if (!analyticsLogged.contains(currentSession)) {
			try {
				ILaunch launch = execContext.getAdapter(ILaunch.class);
				if ((launch == null) || (launch.getLaunchConfiguration() == null) || launch.isTerminated())
					return;

				analyticsLogged.add(currentSession);
				ILaunchConfiguration launchConfig = launch.getLaunchConfiguration();
				IProject project = LaunchUtils.getProject(launchConfig);
				TargetConfig tc = TargetConfig.findTargetConfig(project.getName());

				NXPLaunchConfigUtils.doAnalytics("action.peripherals", null, tc, launchConfig, launch); //$NON-NLS-1$
			} catch (CoreException ex) {
				Reporter.log(ex);
			}
		}
	}

	private class SessionListener implements DsfSession.SessionStartedListener, DsfSession.SessionEndedListener {
		@Override
		public void sessionStarted(DsfSession session) {
			// The first session seen becomes current; later sessions are ignored here unless
			// `updateDebugContext` has already made them current.
			if (currentSession == null) {
				currentSession = session;
			}
			if (session.equals(currentSession)) {
				// A null filter delivers every event of the listener's handled types.
				currentSession.addServiceEventListener(eventListener, null);
				servicesTracker = new DsfServicesTracker(Activator.getDefault().getBundleContext(), currentSession.getId());
				loadContent();
			}
		}

		@Override
		public void sessionEnded(DsfSession session) {
			// Forgetting the session lets analytics be logged again if it is selected later.
			analyticsLogged.remove(session);
			if (session.equals(currentSession)) {
				cleanup();
				// After `cleanup` the root is null, so this refresh shows an empty view.
				asyncRefreshListener();
			}
		}
	}

	public final class ServiceEventListener {
		@DsfServiceEventHandler
		public void eventDispatched(IRunControl.IResumedDMEvent e) {
			// Resumes caused by stepping are skipped; every other resume, every suspend and memory
			// changes refresh all registers.
			if (e.getReason() != IRunControl.StateChangeReason.STEP)
				updateContent(true);
		}

		@DsfServiceEventHandler
		public void eventDispatched(IRunControl.ISuspendedDMEvent e) {
			updateContent(true);
		}

		@DsfServiceEventHandler
		public void eventDispatched(IRunControl.IExitedDMEvent e) {
		}

		@DsfServiceEventHandler
		public void eventDispatched(IMemory.IMemoryChangedEvent e) {
			updateContent(true);
		}

		@DsfServiceEventHandler
		public void eventDispatched(IRegisters.IRegisterChangedDMEvent e) {
			IRegisters.IRegisterDMContext ctx = e.getDMContext();
			// Only MI register contexts carry the name used to find the matching tree element.
			if (ctx instanceof MIRegisters.MIRegisterDMC) {
				updateContent(((MIRegisters.MIRegisterDMC) ctx).getName());
			}
		}
	}

	@Override
	public void updateDebugContext(Object context) {
		if (context instanceof IAdaptable) {
			// Cleared first, so any early return leaves no stale context.
			execContext = null;
			IDMContext dmCtx = ((IAdaptable) context).getAdapter(IDMContext.class);
			IMIExecutionDMContext newExecContext = dmCtx != null ? DMContexts.getAncestorOfType(dmCtx, IMIExecutionDMContext.class) : null;
			if (newExecContext == null)
				return;
			DsfSession session = DsfSession.getSession(newExecContext.getSessionId());
			if (session == null)
				return;
			// A different session: `cleanup` nulls `execContext`, so it is set afterwards;
			// `sessionStarted` then sees the session as current and loads content.
			if (!session.equals(currentSession)) {
				cleanup();
				execContext = newExecContext;
				currentSession = session;
				sessionListener.sessionStarted(session);
			} else {
				execContext = newExecContext;
				// Same session: load if no tree exists yet, otherwise refresh values without
				// marking an event.
				if (rootElement == null) {
					loadContent();
				} else {
					updateContent(false);
				}
			}
			doAnalytics();
		}
	}

	/**
	 * Detaches from the session, disposes the tracker and clears the tree, so `updateContent`
	 * becomes a no-op until the next load.
	 */
	private void cleanup() {
		if (currentSession != null) {
			currentSession.removeServiceEventListener(eventListener);
			currentSession = null;
		}
		if (servicesTracker != null) {
			servicesTracker.dispose();
		}
		if (rootElement != null) {
			rootElement.clear();
		}
		execContext = null;
		rootElement = null;
	}

	public void dispose() {
		cleanup();
		DsfSession.removeSessionStartedListener(sessionListener);
		DsfSession.removeSessionEndedListener(sessionListener);
	}

	/**
	 * Walks two levels (root, then groups, then registers) and treats every second-level child as
	 * a `RegisterElement`; one refresh is issued after all updates.
	 */
	public void updateContent(boolean eventReceived) {
		if (rootElement != null) {
			List<TreeElement> subRoots = rootElement.getChildren(this);
			for (TreeElement group : subRoots) {
				for (TreeElement reg : group.getChildren(this)) {
					((RegisterElement) reg).updateContext(execContext, eventReceived);
				}
			}
			asyncRefreshListener();
		}
	}

	/**
	 * Matches registers by name; each match is updated and notified individually on the UI thread.
	 */
	public void updateContent(final String name) {
		if (rootElement != null) {
			{
				List<TreeElement> subRoots = rootElement.getChildren(this);
				for (TreeElement group : subRoots) {
					for (TreeElement register : group.getChildren(this)) {
						if (register.getName().equals(name)) {
							final RegisterElement reg = (RegisterElement) register;
							reg.updateContext(execContext, false);
							Display.getDefault().asyncExec(new Runnable() {
								@Override
								public void run() {
									contentListener.update(reg);
								}
							});
						}
					}
				}
			}
		}
	}

	@Override
	protected void loadContent() {
		super.loadContent();
	}

	/**
	 * Enabling triggers an immediate attempt for the current session.
	 */
	public void activateAnalytics(boolean activate) {
		analyticsActive = activate;
		doAnalytics();
	}

	/**
	 * Listener calls are posted to the UI thread, because session and event callbacks may arrive
	 * on other threads.
	 */
	private void asyncRefreshListener() {
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				contentListener.refresh();
			}
		});
	}

	@Override
	public DsfServicesTracker getServiceTracker() {
		return servicesTracker;
	}

	@Override
	public IMIExecutionDMContext getExecutionContext() {
		return execContext;
	}

	@Override
	public IContentChangeListener getContentChangeListener() {
		return contentListener;
	}
}
