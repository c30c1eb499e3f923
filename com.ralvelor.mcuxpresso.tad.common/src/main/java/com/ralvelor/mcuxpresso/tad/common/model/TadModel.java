/*
 * Connects DSF debug sessions to view data. The session start and end callbacks register this
 * model for run-control events, reset its state and start or stop a single worker thread.
 * requestViewData queues requests that the worker runs in order; each asks the TadDataCache or the
 * named TadFactory for data and reports to an IDataListener. An AtomicInteger ticket is bumped on
 * every session start and end and every suspend and resume, and each request is stamped with it,
 * so work queued before a state change is dropped or reported as corrupted. The cache is cleared
 * on each such change, and the dataCache monitor keeps ticket bumps and cache writes from
 * interleaving.
 */
package com.ralvelor.mcuxpresso.tad.common.model;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.tad.common.TadCommonActivator;
import com.ralvelor.mcuxpresso.tad.common.benchmark.Benchmark;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactory;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.logger.Logger;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.state.DMEvent;
import com.ralvelor.mcuxpresso.tad.common.model.state.TadState;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadDataCache;
import com.ralvelor.mcuxpresso.tad.common.rtos.Rtos;
import com.ralvelor.mcuxpresso.tad.common.rtos.RtosAvailability;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;

public abstract class TadModel implements DsfSession.SessionStartedListener, DsfSession.SessionEndedListener {
	
	public static final Image WARNING_BIG_IMG = TadCommonActivator.getDefault().getImage("warning_bigger");
	
	public static final Image WARNING_IMG = TadCommonActivator.getDefault().getImage("warning");
	
	public static final Image ERROR_IMG = TadCommonActivator.getDefault().getImage("error");
	
	public static final Image INFORMATION_IMG = TadCommonActivator.getDefault().getImage("information");
	
	public static final ImageDescriptor SAVE_IMG_DESC = TadCommonActivator.getDefault().getImageDescriptor("save");
	
	

	/**
	 * Sentinel that the worker loop compares by identity to stop; its ticket 0 is below the
	 * starting ticket of 1, which only grows.
	 */
	protected static final DataRequest POISON_DATA_REQUEST = new DataRequest(0){

		@Override
		public void execute() { }
	};


	
	/**
	 * Unbounded FIFO, filled by requestViewData and drained only by the worker thread.
	 */
	protected BlockingQueue<DataRequest> requestQueue;
	
	
	
	protected List<ITadModelListener> listeners;
	
	
	
	/**
	 * Maps a view name to the factory that builds its data; it is not assigned in this class, yet
	 * requestViewData, sessionEnded and the suspend handler read it.
	 */
	protected Map<String, TadFactory> factories;
	
	
	
	/**
	 * Besides holding per-view data, its monitor serialises ticket increments against the
	 * check-and-store in requestViewData.
	 */
	protected TadDataCache dataCache;
	
	
	
	protected TadState tadState;
	
	
		
	protected Thread workerThread;
	
	

	/**
	 * Starts at 1; each request copies the current value and becomes stale once the two differ.
	 */
	protected AtomicInteger ticket = new AtomicInteger(1);
	
	
	
	protected Logger tadLogger;
	
	
	
	protected MessageConsole tadConsole;
	
	
	
	protected final VariableReader variableReader;
	
	
	
	protected final MemoryReader memoryReader;
	
	
	
	/**
	 * Holds one session per launch configuration; sessionStarted and sessionEnded ignore a second
	 * session for a configuration that is already started.
	 */
	protected Map<ILaunchConfiguration, DsfSession> startedDebugLaunchConfigs = new HashMap<>();
	
	/**
	 * Sessions whose launch configuration could not be resolved; sessionEnded uses this set to
	 * recognise them as known.
	 */
	private final Set<DsfSession> sessionsWithoutConfig = new HashSet<>();
	
	
	
	
	
	public TadModel() {

		this.dataCache = new TadDataCache();
		this.variableReader = new VariableReader(this);
		this.memoryReader = new MemoryReader(this);
		
		this.requestQueue = new LinkedBlockingQueue<DataRequest>();
		this.listeners = new LinkedList<>();
		this.tadState = new TadState(this);
		this.tadLogger = null;
		this.tadConsole = null;
		
		// The registration is static, so every DSF session started or ended in the workbench is
		// reported here.
		DsfSession.addSessionStartedListener(this);
		DsfSession.addSessionEndedListener(this);
	}
	
	
	
// Interface --------------------------------------------------------------------------------------------------------------------------------------------------------------------
	


	/**
	 * Queues a data request for the view with viewName.
	 * Gets the data from all prerequisite view at first if necessary.
	 * 
	 * @param listener
	 * @param viewName
	 */
	public synchronized void requestViewData(final IDataListener listener, final String viewName){
				
		// The ticket is captured when the request is queued, not when the worker runs it.
		DataRequest req = new DataRequest(ticket.get()) {
			
			/**
			 * Gets data for the view specified by viewName.
			 * If the data cannot be provided, dataCorrupted() listener method is called.
			 */
			@Override
			public void execute() {
			
				// Runs on the worker thread: while availability is UNKNOWN the RTOS is detected,
				// and its structures are initialised before AVAILABLE is published.
				if (getRTOS().getAvailability() == RtosAvailability.UNKNOWN){
						
					// lazy initialization of RTOS availability
					
					RtosAvailability availability = isRTOSAvailable(); 

					if (availability == RtosAvailability.AVAILABLE){
							
						String id = "Determine RTOS version"; 
						Benchmark.start(getLogger(), id);
						getRTOS().initStructs(getRTOSVersion());
						Benchmark.stopAndLog(getLogger(), id);
					}
					
					getRTOS().setAvailability(availability);
				}
				

				// Any availability other than AVAILABLE, including a failed detection, is reported
				// as empty with an informational message, not as an error.
				if (getRTOS().getAvailability() != RtosAvailability.AVAILABLE){
					
					listener.dataEmpty(new TadFactoryData(TadModel.this, null, TadFactoryDataStatus.INFORMATION, String.format(Messages.Info_RTOSNotUsed, viewName)));
				}

				else if (!isTadReady()){
					
					listener.dataCorrupted();
					getLogger().error(String.format(Messages.Error_DataRequestFailed, viewName));
				}
				
				else {
					
					if (factories.containsKey(viewName)){
						
						Benchmark.start(getLogger(), viewName);
						
						TadFactory factory = factories.get(viewName);
					
						// Prerequisite views are cached first so this view's data can build on
						// them; a cached entry for this view skips the factory entirely.
						cachePreRequisiteData(viewName);
						
						TadFactoryData data = dataCache.getViewData(viewName);
						
						if (data == null){
							
							data = factory.getData();
						}
						
						Benchmark.stopAndLog(getLogger(), viewName);

						// pass the data to the view
						if (isTicketValid(ticket.get())){
							
							if (data.isValid()){
							
								listener.dataReady(data);
							}
							
							else{
								
								// Invalid data that has no message of its own gets a generic
								// informational one that names the view.
								if (!data.hasMessage()){
									
									data.setStatus(TadFactoryDataStatus.INFORMATION);
									data.setMessage(String.format(Messages.Info_ViewDataEmpty, viewName));
								}
								
								listener.dataEmpty(data);
							}
							
							// The ticket is checked again under the lock that increaseTicket uses:
							// either the write lands before the bump and the clear that follows
							// wipes it, or the bump comes first and the write is skipped.
							synchronized (dataCache) {
								if (isTicketValid(ticket.get())){
									dataCache.setViewData(viewName, data);
								}
							}
						}
						
						else{
							
							listener.dataCorrupted();
						}
					}
					
					else{
					
						getLogger().error(String.format(Messages.Error_FactoryNotFound, viewName));
						listener.dataCorrupted();
					}
				}
			} 
		};
		
		try {
			
			// put does not block on this unbounded queue; if it is interrupted, the caller still
			// gets dataCorrupted.
			requestQueue.put(req);
			
		} catch (InterruptedException e) {
			
			listener.dataCorrupted();
			getLogger().exception(e);
		}
	}
	
	
	
	/**
	 * Hook for subclasses that runs on the worker thread before the cache lookup; by default it
	 * does nothing.
	 */
	protected void cachePreRequisiteData(String viewName){ }
	
	
	
	/**
	 * Checks if rtos is present.
	 * @return Availability of RTOS in the debugged application.
	 */
	protected abstract RtosAvailability isRTOSAvailable();
	
	
	
	/**
	 * Method determines version of used RTOS.
	 */
	protected abstract double getRTOSVersion();
	
	
	
	public boolean isTadReady(){
		
		return tadState.isReady();
	}
	
	
	
	public TadDataCache getDataCache(){
		
		return dataCache; 
	}
	
	
	
	public MessageConsole getTadConsole(){
		
		return tadConsole;
	}
	
	
	
	public Logger getLogger(){
		
		return tadLogger;
	}
	
	
	
	/**
	 * Returns an instance of Rtos object of a certain RTOS implementation. 
	 */
	public abstract Rtos getRTOS();
	
	
	
	public void addListener(ITadModelListener listener){
		
		this.listeners.add(listener);
	}
	
	
	
	public void removeListener(ITadModelListener listener){
		
		this.listeners.remove(listener);
	}
	


// Private methods --------------------------------------------------------------------------------------------------------------------------------------------------------------

	
	private void startWorkerThread(){
		
		workerThread = new Thread(){

			@Override
			public void run(){
				
				// The loop also ends once the debug state is no longer running, which is checked
				// again after each take.
				while (tadState.isDebugRunning()){
					
					try {
					
						DataRequest request = requestQueue.take();
		
						if (request == POISON_DATA_REQUEST || !tadState.isDebugRunning()){
							
							 break;
						}
						
						else if (request.isTicketValid(ticket.get())){
							
							request.execute();
						}
						
					} 
					
					catch (InterruptedException e) {
						
						// no logging
						break;
					} 

					// A failing factory loses its own request only; the worker serves the next.
					catch (RuntimeException e) {

						getLogger().exception(e, Messages.Exception_WhileDataLoad);
					}
				
				}
			}
		};
	
		workerThread.start();
	}
	
	
	
	private void stopWorkerThread(){
		
		try {
			
			// The worker is not joined; it exits when it takes this sentinel or next finds that
			// debugging has stopped.
			requestQueue.put(POISON_DATA_REQUEST);
			
		} catch (InterruptedException e) {

			getLogger().exception(e, Messages.Exception_CouldNotStopWorkerThread);
		}
	}
	
	
	
	private void increaseTicket(){
		
		synchronized (dataCache) {
			// The increment runs inside the dataCache monitor, so a request's check-and-store
			// cannot straddle it.
			ticket.incrementAndGet();
		}
	}
	
	
	
// RTOS --------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	protected abstract void initRTOS(DsfSession session); 
	
	
	
	
// DSF events -------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	

	/**
	 * Executed when the DSF of debugger starts. 
	 */
	public void sessionStarted(DsfSession session) {
		
		// Blocks the calling thread for up to about one second so the launch configuration lookup
		// below has a chance to succeed.
		ensureNonNullLaunchConfig(session);
		
		// When logging is enabled the TAD console is shown; otherwise it is removed and
		// createLoggingItems builds fresh logging items.
		if (getLogger().isLoggingEnabled()){
			
			ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { getTadConsole() });
		}
		
		else{
			
			ConsolePlugin.getDefault().getConsoleManager().removeConsoles(new IConsole[] { getTadConsole() });
			createLoggingItems();
		}
		
		
		ILaunchConfiguration launchConfig = getLaunchConfigForSession(session);

		if(launchConfig != null) {
			
			// A duplicate session for an already started configuration returns here, before event
			// registration, the ticket bump and the worker start.
			if(startedDebugLaunchConfigs.containsKey(launchConfig)) {
				//the launch config was already started! do nothing
				return;
			}
			startedDebugLaunchConfigs.put(launchConfig, session);
		}
		else {
			sessionsWithoutConfig.add(session);
		}
		
		session.addServiceEventListener(this, null);
		// Bumping the ticket makes any request left over from an earlier session stale.
		increaseTicket();
		dataCache.clear();
		
		configureFromPreferences();
		
		// The debug state must be running before the worker starts, or its loop condition fails at
		// once.
		tadState.debugStarted(true);
		
		initRTOS(session);
		// Clearing drops leftovers, including any sentinel from a previous stop that would
		// otherwise end the new worker immediately.
		requestQueue.clear();
		
		startWorkerThread();
		
		for (ITadModelListener l : listeners){
			
			l.debuggerSessionCreated();
		}
		
		getLogger().info(String.format(Messages.Info_DSFStarted, session.getId()));
	}

	
	
	/**
	 * Executed when the DSF of debugger ends.
	 */
	public void sessionEnded(DsfSession session) {
		
		// The remove call has a side effect: a known session without a configuration is taken out
		// of the set by this check itself.
		if (!startedDebugLaunchConfigs.containsValue(session) && !sessionsWithoutConfig.remove(session)) {
			
			//this session was already closed, do nothing
			return;
		}
		
		Optional.ofNullable(getLaunchConfigForSession(session)).ifPresent((launchConfig) -> {
			startedDebugLaunchConfigs.remove(launchConfig);
			});
		
		getLogger().info(String.format(Messages.Info_DSFEnded, session.getId()));
		
		session.removeServiceEventListener(this);
		// The order matters: the ticket bump and cache clear invalidate in-flight work, the
		// factory context is cleared, the debug state becomes not running, and only then is the
		// sentinel queued.
		increaseTicket();
		dataCache.clear();
		setContextInFactories(null);
		tadState.debugStarted(false);
		stopWorkerThread();
		
		for (ITadModelListener l : listeners){
			
			l.debuggerTerminated();
		}
		
		// The log is written out and cleared for each session; with logging disabled, the console
		// and logger are recreated for the next one.
		getLogger().saveLogFile();
		getLogger().clear();
		
		if (!getLogger().isLoggingEnabled()){
			
			ConsolePlugin.getDefault().getConsoleManager().removeConsoles(new IConsole[] { getTadConsole() });
			createLoggingItems();
		}
	}
	
	
	
	/**
	 * Executed when MCU is suspended - usually when breakpoint is reached or during stepping.
	 * @param event
	 */
	@DsfServiceEventHandler
	public void  handleEvent(IRunControl.ISuspendedDMEvent event) {

		// This is the same invalidation as on session start; every factory gets the new execution
		// context before TadState decides whether the model is ready.
		increaseTicket();
		dataCache.clear();
		setContextInFactories(event.getDMContext());
		
		tadState.shiftState(DMEvent.SUSPENDED, event.getReason());
		
		// Suspend listeners are notified only when TadState reports ready, whereas a resume
		// notifies them unconditionally.
		if (isTadReady()){
			// notify users - new data are ready to be viewed
			
			variableReader.init();
			
			for (ITadModelListener l : listeners){
				
				l.debuggerSuspended();
			}
		}
	}
	
	
	
	/**
	 * Executed when MCU AP is resumed, for example by moving from breakpoint or debugger's "resume" command.
	 * @param event
	 */
	@DsfServiceEventHandler
	public void  handleEvent(IRunControl.IResumedDMEvent event) {

		increaseTicket();
		dataCache.clear();
		
		tadState.shiftState(DMEvent.RESUMED, event.getReason());
		
		for (ITadModelListener l : listeners){
			
			l.debuggerResumed();
		}
	}

	
	
	private void setContextInFactories(IRunControl.IExecutionDMContext context){
		
		for (TadFactory factory : factories.values()){
			
			factory.setContext(context);
		}
	}
	
	
	protected static ILaunchConfiguration getLaunchConfigForSession(DsfSession session) {
		
		// Yields null for a null session, for a session without an ILaunch adapter, or for a
		// launch without a configuration.
		return Optional.ofNullable(session).map((dsfSession) -> ((ILaunch) dsfSession.getModelAdapter(ILaunch.class))).map(ILaunch::getLaunchConfiguration).orElse(null);
	}
	
	
	/*
	 * Waits for a short time until the launch config of the session becomes available.
	 */
	protected static void ensureNonNullLaunchConfig(DsfSession session){
		
		final int NUM_RETRIES = 10;
		final int MS_TO_SLEEP = 100;
		
		// A helper thread polls up to 10 times, 100 ms apart; the caller waits at most 10 × 100 =
		// 1000 ms on the latch and returns whether or not a configuration has appeared.
		CountDownLatch waitForNonNullLaunch = new CountDownLatch(1);

		new Thread(()->{
			
			for (int numTry = 0 ; numTry < NUM_RETRIES && getLaunchConfigForSession(session) == null ; numTry ++ ) {

				// An interrupted sleep is ignored, and polling moves on to the next try.
				try {
					Thread.sleep(MS_TO_SLEEP);
				} catch (InterruptedException e) {
				}
			}

			waitForNonNullLaunch.countDown();

		}).start();

		try {
			waitForNonNullLaunch.await(NUM_RETRIES * MS_TO_SLEEP, TimeUnit.MILLISECONDS);
		} 
		
		catch (InterruptedException e) {
			Reporter.log(e);						
		}
	}

	
	
// Others -----------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	
	/**
	 * Sets the configuration of the whole model and its components as a response to the change of TAD preferences.
	 */
	protected abstract void configureFromPreferences();
	
	
	
	/**
	 * Creates a separate console for logging TAD messages. Also create a logger for this model.
	 */
	protected abstract void createLoggingItems();
}
