package com.ralvelor.mcuxpresso.swo.ui.views.common;

import com.crt.utils.general.IObservable;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.SwvModelFactory;
import com.ralvelor.mcuxpresso.swo.ui.handlers.StartStopPropertyTester;
import com.ralvelor.mcuxpresso.trace.core.services.IPowerToolService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.utils.TableSaver;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.progress.UIJob;

/**
 * Abstract trace view which talks to an {@link ISwvPacketConsumer}.
 * This class is responsible for updating consumer's UI representation
 * on UI thread when notification arrives from a background thread.
 * The notification is implemented as an {@link Observer} of the consumer
 * and the UI update is implemented as a semaphore in this class.
 */
@SuppressWarnings("restriction")
public abstract class PacketConsumerView extends EtbServiceView {

	/**
	 * Each requestDisplayUpdate call adds a permit here, and the dispatcher drains them all at
	 * once, so a burst of requests becomes a single UI update.
	 */
	private final Semaphore displayUpdateRequestedSemaphore  = new Semaphore(0);
	/**
	 * Released by the UI job after updateDisplay returns. The dispatcher waits on it, so it never
	 * schedules a new update while one is still running.
	 */
	private final Semaphore displayUpdateFinsihedSemaphore = new Semaphore(0);
	private AtomicBoolean shuttingDownDisplayExecutor = new AtomicBoolean();
	private UIJob displayUpdateUIJob = null;
	private ExecutorService displayUpdaterExecutorService = null;


	/**
	 * @return Returns concrete class of the consumer used in this view.
	 */
	protected abstract Class<? extends ISwvPacketConsumer> getModelClass();

	/**
	 * Called to set-up/dispose of the consumer internals.
	 * @param model
	 */
	protected abstract void setInput(ISwvPacketConsumer model);

	/**
	 * Called when asked to return trace consumer.
	 * @return actual trace consumer
	 */
	public abstract ISwvPacketConsumer getInput();

	/**
	 * Performs the UI updates; called from the UIJob on the UI thread.
	 */
	protected abstract void updateDisplay();

	/**
	 * Calling this method causes requests that display updates should be performed.
	 * The actual updates are executed in UIJob.
	 * Call this once new trace messages arrive.
	 */
	protected void requestDisplayUpdate(){
		// Safe to call from any thread and as often as needed. Calls made before the dispatcher
		// wakes are merged into one update.
		displayUpdateRequestedSemaphore.release();
	}

	/**
	 * Starts background dispatcher which listen for display update requests.
	 */
	protected void startDisplayUpdater() {

		// Only one dispatcher per view. Repeated calls do nothing once the executor exists.
		if (displayUpdaterExecutorService != null) {
			return;
		}

		displayUpdateUIJob = new UIJob(this.getClass().getSimpleName()) {

			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				PacketConsumerView.this.updateDisplay();
				displayUpdateFinsihedSemaphore.release();
				return Status.OK_STATUS;
			}};

		displayUpdateUIJob.setUser(false);
		// This first run draws the view once before any update has been requested.
		displayUpdateUIJob.schedule();

		// Cleared before the dispatcher thread is started, so the loop never sees the flag already
		// set.
		shuttingDownDisplayExecutor.set(false);

		ThreadFactory regThreadFactory = new ThreadFactory(){

			@Override
			public Thread newThread(Runnable r) {
				String name = "DispUpdater:" + PacketConsumerView.this.getClass().getSimpleName();
				Thread t = new Thread(r, name);
				// A new Thread inherits daemon status and priority from its creator, so both are
				// reset explicitly here.
				if (t.isDaemon()) {
					t.setDaemon(false);
				}
				if (t.getPriority() != Thread.NORM_PRIORITY) {
					t.setPriority(Thread.NORM_PRIORITY);
				}
				return t;
			}};

		displayUpdaterExecutorService = Executors.newSingleThreadExecutor(regThreadFactory);
		displayUpdaterExecutorService.execute(new Runnable() {

			@Override
			public void run() {
				try {
					while (true) {
						displayUpdateRequestedSemaphore.acquire();//blocks waits 
						// Drops the permits that piled up while the previous update ran, merging
						// them into this one.
						displayUpdateRequestedSemaphore.drainPermits();
						// Checked after waking so that the release in dispose ends the loop
						// without scheduling another UI update.
						if (shuttingDownDisplayExecutor.get()) {
							return;
						}
						displayUpdateUIJob.schedule();
						// Blocks until the UI job has run, so that UI updates never overlap.
						displayUpdateFinsihedSemaphore.acquire();
						Thread.sleep(10);//simple sleep to perform boundary on number of updates to max. 100 per sec.
					}
				} catch (InterruptedException e) {
					// An interrupt, as sent by shutdownNow in dispose, ends the dispatcher.
					return;
				}
			}
		});
	}

	@Override
	public void createPartControl(Composite parent) {
		Composite outer = new Composite(parent, SWT.FILL);

		GridLayout layout = new GridLayout(1, true);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = 0;

		outer.setLayout(layout);

		Composite body = new Composite(outer, SWT.NONE);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		body.setLayoutData(gd);
		body.setLayout(new FillLayout());

		createPartControlBody(body);

		// Started only after the body exists, so updateDisplay always has widgets to work on.
		startDisplayUpdater();

		super.createPartControl(parent);
	}

	/**
	 * Implement creation of the Traces trace view body in this method.
	 * @param parent
	 */
	public abstract void createPartControlBody(Composite parent);


	/**
	 * Sets the trace consumer of the current {@link ITraceService} as input of
	 * this view and registers the view as observer of the consumer.
	 * Without a trace service or a usable SWO model the input is cleared.
	 */
	protected void setInputFromTraceService(){

		// With no trace service, the view stops observing the old consumer and clears its input.
		if(getTraceService() == null) {
			ISwvPacketConsumer oldDwtModel = getInput();

			if(oldDwtModel != null && oldDwtModel instanceof IObservable){
				((IObservable) oldDwtModel).deleteObserver(this);
			}

			setInput(null);

			StartStopPropertyTester.requestStartStopPropertyRefresh();
			return;
		}

		ISwoTraceModel newModel = getSwoTraceModel(getTraceService());

		if(newModel != null && !newModel.isDisposed()){
			ISwvPacketConsumer dwtModel = newModel.getPacketConsumer(getModelClass());
			setInput(dwtModel);

			// Removing before adding leaves a single registration when the same consumer is set
			// again.
			if(dwtModel instanceof IObservable){
				((IObservable) dwtModel).deleteObserver(this);
				((IObservable) dwtModel).addObserver(this);
			}
		}
		else{
			setInput(null);
		}
		StartStopPropertyTester.requestStartStopPropertyRefresh();
	}

	/**
	 * @param traceService
	 * @return correct {@link ISwoTraceModel} for given {@link ITraceService}
	 */
	protected ISwoTraceModel getSwoTraceModel(final ITraceService traceService){
		// Returns null when there is no service or the service lacks SWO; the caller then clears
		// the input.
		if (traceService == null || !traceService.isSwoSupported()) {
			return null;
		}

		return (new SwvModelFactory()).getFromEtbService(traceService);
	}

	@Override
	public void dispose() {

		if (displayUpdaterExecutorService != null) {
			// The flag must be set before the release so that the woken dispatcher exits instead
			// of updating.
			shuttingDownDisplayExecutor.set(true);
			displayUpdateRequestedSemaphore.release();
			displayUpdaterExecutorService.shutdown();
			try {
				// Gives the dispatcher up to 3 seconds to stop, then interrupts it.
				if (!displayUpdaterExecutorService.awaitTermination(3, TimeUnit.SECONDS)) {
					displayUpdaterExecutorService.shutdownNow();
				}
			} catch (InterruptedException e) {
				//NOP
			}
			displayUpdateUIJob.cancel();
		}

		ISwvPacketConsumer oldModel = getInput();

		if(oldModel != null && oldModel instanceof IObservable){
			((IObservable) oldModel).deleteObserver(this);
		}

		super.dispose();

	}

	public boolean isAvailable() {
		return true;
	}

	public Viewer getViewer() {
		return null;
	}

	/**
	 * Saves the view's data; a view without a table saves nothing.
	 */
	public void save() {
	}

	/**
	 * Asks for a file name and writes the rows of {@link #getViewer()} to it.
	 */
	protected void saveTable() {
		new TableSaver().saveTableUsingDlg(getViewer(), getSite().getShell(), Messages.PacketConsumerView_save);
	}

	protected Viewer createViewer(Composite parent) {
		return null;
	}

	protected void createActions() {
	}

	protected String getHelpContextId() {
		return null;
	}

	protected void fillContextMenu(IMenuManager manager) {
	}

	protected void configureToolBar(IToolBarManager tbm) {
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		final String propertyName = event.getPropertyName();

		if (propertyName != null && propertyName.equals("Disconnect")) {
			// The new value must be a Boolean; a null value throws on unboxing.
			boolean lineChanged = (Boolean)event.getNewValue();
			if (lineChanged) {
				Job disconnectJob = new Job(propertyName) {
					@Override
					protected IStatus run(IProgressMonitor monitor) {
						// The work is moved to the UI thread because it opens a dialog and reads
						// workbench pages. The service is checked again there because it may have
						// been cleared in the meantime.
						Display.getDefault().asyncExec(() -> {
						    if (fTraceService == null) {return;}
							disconnectView(monitor);
						});
						return Status.OK_STATUS;
					}
				};
				disconnectJob.schedule();
			}
		}

		if (propertyName != null && propertyName.equals("Pause")){
			boolean requestPauseView = (Boolean)event.getNewValue();
			if (requestPauseView) {
				pauseView();
			}
		}

		super.propertyChange(event);
	}

	public void pauseView() { }

	public void disconnectView(IProgressMonitor monitor) {
		monitor.beginTask(Messages.PacketConsumerView_3, IProgressMonitor.UNKNOWN);
		if (fTraceService != null) {
			if (fTraceService.getTraceProjectDetails() != null) {
				fTraceService.getTraceProjectDetails().deleteObserver(this);
			}
		}

		if (fTraceService != null && fTraceService instanceof IPowerToolService) {
			if (((IPowerToolService)fTraceService).isFullyActive()) {
				// Only a fully active power tool service is partly disposed. The user is then told
				// which views still had input.
				fTraceService.partiallyDisposeService(new ImmediateRequestMonitor());
				monitor.done();

				ArrayList<String> viewList = new ArrayList<String>();
				IViewReference[] viewReferences = this.getViewSite().getWorkbenchWindow().getActivePage().getViewReferences();
				for (IViewReference viewReference : viewReferences) {
					IWorkbenchPart workbenchPart = viewReference.getPart(false);
					if (workbenchPart instanceof PacketConsumerView) {
						if(((PacketConsumerView)workbenchPart).getInput() != null) {
							viewList.add(workbenchPart.getTitle());
						}
					}
				}
				String errorMessage = "";  //$NON-NLS-1$
				// One view gives the singular message and several give the plural one, e.g. "A,
				// B". With no views the message stays empty.
				if (viewList.size() == 1) {
					errorMessage = NLS.bind(Messages.PacketConsumerView_2, viewList.stream().collect(Collectors.joining(", "))); //$NON-NLS-1$
				} else if (viewList.size() > 1) {
					errorMessage = NLS.bind(Messages.PacketConsumerView_1, viewList.stream().collect(Collectors.joining(", "))); //$NON-NLS-1$
				}
				MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.PacketConsumerView_0, errorMessage);
			}
		}

		// Cleared before setInputFromTraceService so that the call takes the no-service path and
		// clears the input.
		fTraceService = null;

		updatedTraceService();
		setInputFromTraceService();
	}
}
