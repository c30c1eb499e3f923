/*
 * Workbench view that links to a trace service and takes an SwvPowerModel as input. It passes the
 * model, data reader and display updates to a PowerViewContainer created in createPartControlBody.
 * From construction until viewClosed it listens to debug events, and it unlinks itself on the UI
 * thread when a GDB process of the linked launch terminates. handleNewContext and
 * setInputFromTraceService work together through reusePreviousOODSession and oldDataWriter. When a
 * new session uses the same probe, the power tool service's data writer is kept,
 * prepareViewForNextSession skips its teardown, and the writer is attached to the new model once
 * the new service is linked.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.SwvModelFactory;
import com.ralvelor.mcuxpresso.swo.core.model.power.DataReader;
import com.ralvelor.mcuxpresso.swo.core.model.power.DataWriter;
import com.ralvelor.mcuxpresso.swo.core.model.power.SwvPowerModel;
import com.ralvelor.mcuxpresso.swo.ui.handlers.StartStopPropertyTester;
import com.ralvelor.mcuxpresso.swo.ui.utils.SwvEnableComponentManager;
import com.ralvelor.mcuxpresso.swo.ui.views.common.PacketConsumerView;
import com.ralvelor.mcuxpresso.trace.core.services.IPowerToolService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.gdb.launching.GDBProcess;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class PowerView extends PacketConsumerView implements IDebugEventSetListener {
	public static final String ID = "com.ralvelor.mcuxpresso.swo.ui.views.powerview"; //$NON-NLS-1$

	/**
	 * Limit checked by isNewViewAllowed against the views with this ID in the active page.
	 */
	public static final int MAXIMUM_NUMBER_OF_VIEWS = 2;

	private SwvPowerModel model = null;
	
	private PowerViewContainer viewContainer;

	private DataReader dataReader;
	
	/**
	 * Set in handleNewContext when a new session uses the same probe. It is cleared once the
	 * writer is handed over in setInputFromTraceService, or when the linked service cannot provide
	 * power data.
	 */
	private boolean reusePreviousOODSession;

	/**
	 * Data writer taken from the previous power tool service and kept for the next one.
	 */
	private DataWriter oldDataWriter;
	
	public PowerView() {
		super();
		// Registered for the view's lifetime; it is removed in viewClosed.
		DebugPlugin.getDefault().addDebugEventListener(this);
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// A null new value coming from the model triggers a display refresh.
		if(e.getSource()==model) {
			if(e.getNewValue()==null) {
				requestDisplayUpdate();
			}
		}
		if(e.getPropertyName()=="Disk space error") {
			if((Boolean)e.getNewValue()) {
				// Routed through Display.asyncExec so that the container is touched on the UI
				// thread.
				Display.getDefault().asyncExec(()->viewContainer.handleDiskSpaceError());
			}
		}
		
		// Property "State" reports a change of the selection of the components to decode
		if(e.getPropertyName()=="State") {
			SwvComponent comp = (SwvComponent) e.getNewValue(); //state is set to state instance of SwvComponent
			// Configuration is enabled only while POWER_PROFILE decoding is not enabled in the SWV
			// model.
			if(comp.equals(SwvComponent.POWER_PROFILE) && this.model != null) {
				viewContainer.enableConfig(!SwvEnableComponentManager.isComponentEnabled(this.model.getSwvModel(), SwvComponent.POWER_PROFILE));
				viewContainer.updateViewStatus();
			}
		}
		
		// The superclass handles every event after the view-specific cases above.
		super.propertyChange(e);
	}

	@Override
	protected Class<? extends ISwvPacketConsumer> getModelClass() {
		return SwvPowerModel.class;
	}
	
	@Override
	protected void setInput(ISwvPacketConsumer _model) {
		// Passing the same model again is ignored, so the container is not re-initialised.
		if(this.model != _model) {
			this.model = (SwvPowerModel) _model;
			viewContainer.setInput(this.model);
		}

	}

	@Override
	public ISwvPacketConsumer getInput() {
			return model;
	}

	@Override
	protected void updateDisplay() {
		viewContainer.updateDisplay();
	}

	@Override
	public void createPartControlBody(Composite parent) {
		
		 IWorkbenchHelpSystem helpSystem = PlatformUI
		 .getWorkbench().getHelpSystem();
		 helpSystem.setHelp(parent,"com.ralvelor.lpcxpresso.swotrace.docs.energy_measurement_view");
		 

		//Single-column layout filling the whole view
		parent.setLayout(new GridLayout(1, true));
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		viewContainer = new PowerViewContainer(this, parent, SWT.NONE);
		
	}

	@Override
	protected void setInputFromTraceService() {		
		
		// Power data can come from an import-file service or a power tool service. Otherwise super
		// is not called and any running reader is stopped.
		boolean canHandlePowerData = fTraceService != null && (fTraceService.isImportFileService()
				|| fTraceService instanceof IPowerToolService);
		
		if (canHandlePowerData) {
			// call super only if the output data is or may be available
			super.setInputFromTraceService();
			
			// Attaches the kept writer to the freshly set model and clears the flag, so the
			// handover happens only once.
			if (reusePreviousOODSession) {
				/* the previous session's data writer continues with the new model */
				oldDataWriter.setModel(model);
			
				if(fTraceService instanceof IPowerToolService) {
					((IPowerToolService)fTraceService).setDataWriter(oldDataWriter);
				}
				reusePreviousOODSession=false;
			}
			
		} else {
			//stop the running dataReader
			if(dataReader != null){
			  dataReader.stopReading();
			}
		}
		
		// The container receives the service even when that service cannot provide power data.
		if(!viewContainer.isDisposed()){
			viewContainer.setInputFromTraceService(fTraceService);
			if(model !=null && fTraceService!=null){
				
				if (!canHandlePowerData){
					// the trace service can't provide power data
					reusePreviousOODSession=false;
				}

				// The reader is created once and kept until prepareViewForNextSession disposes it.
				// If construction fails, the container is unlinked and the start/stop refresh
				// below is skipped.
				if(dataReader==null){
					try {
						dataReader = new DataReader(model);
					} catch (IOException e) {
						viewContainer.setInputFromTraceService(null);
						return;
					}
				}

				viewContainer.setDataReader(dataReader);
			}
		}
		
		// Requests a refresh of the start/stop property tester for the new link state.
		StartStopPropertyTester.requestStartStopPropertyRefresh();
	}

	@Override
	protected ISwoTraceModel getSwoTraceModel(ITraceService traceService) {
		return new SwvModelFactory().getFromEtbService(traceService);
	}
	
	@Override
	public void setFocus() {
		viewContainer.setFocus();

	}	
	
	@Override
	protected void handleNewContext(IDMContext newDmCtx) {

		// DSF session of the currently linked trace service, if any
		String currentDsfSessionId = Optional.ofNullable(fTraceService).map(s->s.getCommandControl()).map(c->c.getSession()).map(s->s.getId()).orElse(null);

		// DSF session this DMContext belongs to, if any
		String newDsfSessionId=null;
		if(newDmCtx!=null){
			newDsfSessionId = newDmCtx.getSessionId();
		}
		
		// Acts only when no session is currently linked and the new context carries one; in every
		// other case the context change is ignored and super is not called.
		if ((currentDsfSessionId == null) && (newDsfSessionId != null)) {
			// we'll look for a paused output of previous measurement

			// the new DMContext is a session
			ILaunch launch = newDmCtx.getAdapter(ILaunch.class); 
			if (launch != null) {
				ILaunchConfiguration launchConfig = launch.getLaunchConfiguration();
				if (launchConfig != null) {
					// get serial number of new launch configuration
					String newProbeSN = NXPLaunchConfigUtils.getSerialNumber(launchConfig);
					
					// get serial number of the currently linked probe
					IDebugProbe currentProbe = fTraceService!=null ? fTraceService.getDebugProbe() : null;
					String currentProbeSN = currentProbe!=null ? currentProbe.getProbeSerial() : null;
					
					// Uses a substring match: a new serial that contains the linked probe's serial
					// counts as the same probe. Launches on other probes leave the view unlinked.
					if ((currentProbeSN != null) && (newProbeSN.contains(currentProbeSN))) {
						// launch is using the same probe:

						// keep the previous session's output for reuse
						reusePreviousOODSession = true;

						if(fTraceService instanceof IPowerToolService) {
							oldDataWriter = (DataWriter) ((IPowerToolService)fTraceService).getDataWriter();
						}
						
						// relink
						super.handleNewContext(newDmCtx);
					}
				}
			}
		}
	}
	
	/**
	 * Looks for any TERMINATE event whose source is a GDBProcess of the linked trace service's
	 * launch. At most one unlink per batch is queued on the UI thread.
	 */
	@Override
	public void handleDebugEvents(DebugEvent[] debugEvents) {
		// If the power view is linked with probe which was used in an external debug/trace session 
		// and this session has been terminated externally, this view should be unlinked from that probe.
		Stream.of(debugEvents)
		.filter(e -> e.getKind() == DebugEvent.TERMINATE)
		.filter(e -> e.getSource() instanceof GDBProcess)
		.map(e -> (GDBProcess)e.getSource())
		.filter(proc -> getTraceService()!=null && proc.getLaunch() == getTraceService().getLaunch())
		.findAny()
		.ifPresent(e -> Display.getDefault().asyncExec(() -> linkViewWithTraceService(null)));
	}
	
	@Override
	protected void viewClosed() {
		// Stops further debug events from reaching the closed view.
		DebugPlugin.getDefault().removeDebugEventListener(this);
		viewContainer.dispose();
		dispose();
		// Runs before setInput(null); while the reuse flag is set, the writer, model and reader
		// are left in place.
		prepareViewForNextSession();
		setInput(null);
	}
	
	/**
	 * Counts the open views with this ID in the active page; for example, with two already open, 2
	 * < 2 fails and false is returned.
	 */
	protected boolean isNewViewAllowed() {
		int count=0;
		IViewReference[] viewReferences = getViewSite().getWorkbenchWindow().getActivePage().getViewReferences();
		for (IViewReference viewReference : viewReferences) {

			if(viewReference.getId().equals(ID)){
				count++;
			}
		}
		if(count < MAXIMUM_NUMBER_OF_VIEWS) {
			return true;
		}
		return false;
	}
	
	
	@Override
	protected void prepareViewForNextSession() {
		
		// Nothing is disposed while the previous session's output is being kept for reuse.
		if(reusePreviousOODSession)
			return;
		
		
	// Disposes the service's writer, then detaches and disposes the model, then disposes the
	// reader. Each reference is cleared, so a later setInputFromTraceService creates a new reader.
	if (fTraceService != null && fTraceService instanceof IPowerToolService) {
		DataWriter dataWriter = (DataWriter) ((IPowerToolService)fTraceService).getDataWriter();
		if(dataWriter!=null){
			dataWriter.dispose();
		}
	}

	if(model!=null){
		model.deleteObserver(this);
		model.dispose();
		model = null;
	}

	if (dataReader != null) {
		dataReader.dispose();
		viewContainer.setDataReader(null);
		dataReader = null;
	}
}

	@Override
	public void pauseView() {
		// Pausing is skipped unless the POWER component is active in the SWV model.
		if(!model.getSwvModel().getActiveComponents().contains(SwvComponent.POWER)) {
			return;
		}
		
		viewContainer.doPause(true);
	}

	protected boolean containsData() {
		// Delegates to the container, which holds the plotted data.
		return viewContainer.containsData();
	}
}
