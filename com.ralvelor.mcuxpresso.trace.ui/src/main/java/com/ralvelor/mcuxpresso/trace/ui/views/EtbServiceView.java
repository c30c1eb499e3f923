package com.ralvelor.mcuxpresso.trace.ui.views;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.core.services.TraceExtensionManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.ui.AbstractDebugView;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.progress.WorkbenchJob;

/**
 * Extends AbstractDebugView to ensure views reflect particular debug session context trace data.
 *
 */
public abstract class EtbServiceView extends AbstractDebugView implements IDebugContextListener, PropertyChangeListener {

	/**
	 * Property change support of this view
	 */
	protected PropertyChangeSupport observableSupport = new PropertyChangeSupport(this);
	/**
	 * Debug session (and targeted core) related trace service full of trace data and model
	 */
	protected ITraceService fTraceService;
	protected DebugViewPartListener fPartListener;
	/**
	 * Flag keeping information whether this view is visible (foreground) within container window
	 */
	protected boolean fIsVisible;

	/**
	 * Listener of view part activation/deactivation.
	 *
	 */
	private class DebugViewPartListener implements IPartListener2 {

		@Override
		public void partVisible(IWorkbenchPartReference ref) {
			IWorkbenchPart part = ref.getPart(false);
			if (part == EtbServiceView.this) {
				// Set before the callback so subclasses see the view as visible.
				fIsVisible = true;
				becomesVisible();
			}
		}

		@Override
		public void partHidden(IWorkbenchPartReference ref) {
			IWorkbenchPart part = ref.getPart(false);
			if (part == EtbServiceView.this) {
				// Cleared before the callback so subclasses see the view as hidden.
				fIsVisible = false;
				becomesHidden();
			}
		}

		@Override
		public void partActivated(IWorkbenchPartReference ref) {
		}

		@Override
		public void partBroughtToTop(IWorkbenchPartReference ref) {
		}

		@Override
		public void partClosed(IWorkbenchPartReference ref) {
			IWorkbenchPart part = ref.getPart(false);
			if (part == EtbServiceView.this) {
				viewClosed();
			}
		}

		@Override
		public void partDeactivated(IWorkbenchPartReference ref) {
		}

		@Override
		public void partOpened(IWorkbenchPartReference ref) {
		}

		@Override
		public void partInputChanged(IWorkbenchPartReference ref) {
		}
	}

	/**
	 * Called when the debug context changes.
	 *
	 * @param event debug context event
	 */
	@Override
	public void debugContextChanged(DebugContextEvent event) {
		// Only activation events matter; other context flags are ignored.
		if ((event.getFlags() & DebugContextEvent.ACTIVATED) > 0) {
			contextActivated(event.getContext());
		}
	}

	/**
	 * Perform create inflating of view components. Postpone binding between
	 * view and debug context till the particular view show-up time.
	 */
	@Override
	public void createPartControl(Composite parent) {
		// Part listening starts first, so becomesVisible can pull the current context when the
		// view is shown.
		registerPartListener();
		DebugUITools.addPartDebugContextListener(getSite(), this);
	}

	/**
	 * Callback to set focus
	 */
	public abstract void setFocus();

	/**
	 * Method called whenever debugging context change is encountered and
	 * provides information whether within until this moment assigned to such,
	 * non null, context.
	 *
	 * @param dmCtx
	 *          the meaningful debug context found during debug session context
	 *          changes (null if previously valid but now unusable)
	 */
	protected void handleNewContext(IDMContext dmCtx) {
		linkViewWithDebugContext(dmCtx);
	}

	/**
	 * Called then context is activated. resolves it to a {@link IDMContext},
	 * and sets the view input accordingly.
	 *
	 * @param selection The current context selection
	 */
	protected void contextActivated(ISelection selection) {
		// While unavailable, context changes are ignored and the current service stays linked.
		if (!isAvailable()) {
			return;
		}

		// Non-structured selections are ignored.
		if (selection instanceof IStructuredSelection) {
			Object source = ((IStructuredSelection)selection).getFirstElement();
			if (source instanceof IAdaptable) {
				// An adaptable that does not adapt to IDMContext yields null, which unlinks the
				// view's trace service.
				final IDMContext dmContext =
					((IAdaptable)source).getAdapter(IDMContext.class);
				handleNewContext(dmContext);
			} else {
				Reporter.trace("com.ralvelor.mcuxpresso.trace.ui", "Got: " + source);
			}
		}
	}

	/**
	 * Should be implemented by all implementing clients to enable connection
	 * between general trace property (like message display) and views interested
	 * in such information.
	 *
	 */
	@Override
	public void propertyChange(PropertyChangeEvent e) {
	}

	/**
	 * Or traceService or its model getSource() is changed, so take
	 * new trace data available within.
	 */
	protected abstract void setInputFromTraceService();

	/**
	 * Can be omitted in case permanent view availability.
	 *
	 * @return boolean value indicating internal view content valid state on
	 *         incoming debug context change
	 */
	public abstract boolean isAvailable();

	/**
	 * Allows to set the corresponding trace service (service full of initialized
	 * trace data and model).
	 *
	 * @param traceService
	 *          incoming trace service to be set and linked with this view
	 */
	protected void setEtbService(ITraceService traceService) {
		// Stop observing the old project details before the service is replaced, so stale
		// notifications cannot reach this view.
		if ((fTraceService != null) && (fTraceService.getTraceProjectDetails() != null)) {
			fTraceService.getTraceProjectDetails().deleteObserver(this);
		}
		// Only out-of-debug and imported-file services are shut down when replaced. A service tied
		// to a live debug session is left running for its session.
		if (fTraceService != null && fTraceService instanceof IDsfService && (fTraceService.isOutOfDebugService() || fTraceService.isImportFileService())) {
			((IDsfService)fTraceService).shutdown(new ImmediateRequestMonitor());
		}
		fTraceService = traceService;

		if ((fTraceService != null) && (fTraceService.getTraceProjectDetails() != null)) {
			fTraceService.getTraceProjectDetails().addObserver(this);
		}
		updatedTraceService();
	}

	/**
	 * Implementation should react for updated trace service within.
	 *
	 */
	protected void updatedTraceService() {
	}

	/**
	 * Obtainer to incoming trace service (service full of initialized trace data
	 * and model).
	 *
	 * @return fTraceService current trace service linked with this view
	 */
	public ITraceService getTraceService() {
		return fTraceService;
	}

	/**
	 * Obtainer to ETB trace project details like source line mapping service and
	 * other source file related information.
	 *
	 * @return source line mapping service via trace service
	 */
	public EtbProjectDetails getProjectDetailsFromEtbService() {
		// Null when no trace service is linked.
		return (getTraceService() != null) ? getTraceService().getTraceProjectDetails() : null;
	}

	/**
	 * Register listener to view part update event notifiers.
	 *
	 */
	protected void registerPartListener() {
		// Guard prevents registering the same listener twice on the page.
		if (fPartListener == null) {
			fPartListener = new DebugViewPartListener();
			getSite().getPage().addPartListener(fPartListener);
		}
	}

	/**
	 * Unregister listener to view part update event notifiers.
	 *
	 */
	protected void deregisterPartListener() {
		if (fPartListener != null) {
			getSite().getPage().removePartListener(fPartListener);
			// Cleared so a later registerPartListener can register again.
			fPartListener = null;
		}
	}

	/**
	 * Method called in case view become visible and trying to update its content
	 * relevant but on some running core debug context.
	 *
	 */
	protected void becomesVisible() {
		// No debug context means the view is unlinked from any trace service.
		IAdaptable debugContext = DebugUITools.getDebugContext();
		if (debugContext == null) {
			handleNewContext(null);
		} else {
			IDMContext dmContext = debugContext.getAdapter(IDMContext.class);
			handleNewContext(dmContext);
		}
	}

	/**
	 * (Optional) Method called in case view become hidden out of activity
	 * domain.
	 *
	 */
	protected void becomesHidden() {
	}

	/**
	 * (Optional) Method called in case view become closed.
	 *
	 */
	protected void viewClosed() {
	}

	/**
	 * Dispose listeners and linked trace service.
	 *
	 */
	@Override
	public void dispose() {
		// Listeners are removed before super.dispose because removal still uses getSite().
		deregisterPartListener();

		if (fTraceService != null) {
			if (fTraceService.getTraceProjectDetails() != null) {
				fTraceService.getTraceProjectDetails().deleteObserver(this);
			}
			// On dispose only out-of-debug services are shut down.
			if (fTraceService != null && fTraceService instanceof IDsfService && (fTraceService.isOutOfDebugService())) {
				((IDsfService)fTraceService).shutdown(new ImmediateRequestMonitor());
			}
			// Cleared so no later call observes or shuts down the disposed service again.
			fTraceService = null;
		}

		DebugUITools.removePartDebugContextListener(getSite(), this);

		super.dispose();
	}

	/**
	 * Allows to specify the already reachable and up and running trace service to
	 * link with this view.
	 *
	 * @param traceService not-yet-linked trace service to be linked to this view
	 */
	public void linkViewWithTraceService(ITraceService traceService) {
		// The service is set before the input is read, so setInputFromTraceService sees the new
		// service. A null service passes through, so subclasses must handle a null fTraceService.
		setEtbService(traceService);
		setInputFromTraceService();
	}

	/**
	 * Method invoked within debug context change reacting workflow. It also
	 * reaches the corresponding trace service and links that trace service with
	 * this view.
	 *
	 * @param dmContext
	 *          not-vanished debugging context (either normal memory debug or
	 *          flash/non-volatile memory side context) containing information
	 *          about currently held session by user for such core
	 */
	public void linkViewWithDebugContext(IDMContext dmContext) {
		if (dmContext == null) {
			linkViewWithTraceService(null);
		} else {
			final String sessionId = dmContext.getSessionId();
			if (sessionId != null) {
				final DsfSession dsfSession = DsfSession.getSession(sessionId);
				if ((dsfSession != null) && (dsfSession.getExecutor() != null)) {
					// Lookup runs on the session's DSF executor; prepareViewForNextSession and then
					// linking are posted back to the UI thread, the latter via a WorkbenchJob. If
					// the session or its executor is gone, nothing happens and the view keeps its
					// current service.
					dsfSession.getExecutor().submit(new DsfRunnable() {
						@Override
						@SuppressWarnings("synthetic-access")
						public void run() {
							Display.getDefault().asyncExec(() -> prepareViewForNextSession());

							// If no service is found, the previous service stays linked, but
							// prepareViewForNextSession has already been posted.
							final ITraceService service = TraceExtensionManager.findEtbService(dmContext);
							if (service != null) {
								Reporter.trace("com.ralvelor.mcuxpresso.trace.ui", "Obtained trace service: " + service); //$NON-NLS-1$
								WorkbenchJob wjob = new WorkbenchJob("Updating trace service") { //$NON-NLS-1$
									@Override
									public IStatus runInUIThread(IProgressMonitor monitor) {
										linkViewWithTraceService(service);
										return Status.OK_STATUS;
									}
								};
								// A system job, so it is not shown to the user as progress.
								wjob.setSystem(true);
								wjob.schedule();
							} else {
								Reporter.trace("com.ralvelor.mcuxpresso.trace.ui", "Cannot obtain trace service"); //$NON-NLS-1$
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Support for linking the view with imported file representative service and
	 * its content data and model.
	 *
	 * @param file
	 *          Incoming link to file to be parsed as an encoded ETB trace data.
	 * @return iTraceService which has been freshly created for incoming file
	 *         content.
	 */
	public ITraceService linkViewWithImportedFile(File file) {
		prepareViewForNextSession();
		ITraceService traceService = TraceExtensionManager.findEtbService(file);
		ITraceModel traceModel = (traceService != null) ? traceService.getTraceModel() : null;

		if ((traceModel != null) && (traceService != null)) {
			// If parsing fails, null is returned and the view is not linked. The view has still
			// been prepared for the next session above.
			if (!traceModel.initialize(file)) {
				return null;
			}

			linkViewWithTraceService(traceService);
		}

		// Returns the found service even when it has no model, in which case the view was not
		// linked.
		return traceService;
	}

	/**
	 * Updates the ui elements when a new session is started.
	 */
	protected void prepareViewForNextSession() {
	}

}
