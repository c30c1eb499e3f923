/*
 * Customizes the GDB processes service. Detaching is never offered, start and debug-new-process
 * sequences are run directly on the calling thread, and restart is always allowed for remote
 * sessions. debugNewProcess stores the executable path that later start or restart sequences
 * receive. For a FakeGdbLaunch the start sequence is empty, and each terminate first asks any ETB
 * trace service to shut down.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.override;

import com.ralvelor.mcuxpresso.core.debug.support.segger.trace.JLinkEtbService;

import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Sequence;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IProcesses;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.IGDBBackend;
import org.eclipse.cdt.dsf.gdb.service.SessionType;
import org.eclipse.cdt.dsf.gdb.service.extensions.GDBProcesses_HEAD;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;

public class JLinkGDBProcesses_HEAD extends GDBProcesses_HEAD {


	private IGDBBackend fBackend;

	/**
	 * Set by debugNewProcess; still null if a start sequence is built before any debugNewProcess
	 * call.
	 */
	private String execFile;

	public JLinkGDBProcesses_HEAD(DsfSession session) {
		super(session);
	}

	private IGDBBackend getBackend() {
		// Looked up once through the services tracker and cached; if no backend is registered it
		// stays null and the lookup repeats on the next call.
		if (fBackend == null) {
			fBackend = getServicesTracker().getService(IGDBBackend.class);
		}
		return fBackend;
	}

	@Override
	public void canDetachDebuggerFromProcess(IDMContext dmc,
			DataRequestMonitor<Boolean> rm) {
		rm.setData(false);
		rm.done();
		return;
	}

	@Override
	public void start(IRunControl.IContainerDMContext containerDmc, Map<String, Object> attributes,
			DataRequestMonitor<IRunControl.IContainerDMContext> rm) {
		startOrRestart(containerDmc, attributes, false, rm);
	}
	
	@Override
	protected void startOrRestart(final IRunControl.IContainerDMContext containerDmc, Map<String, Object> attributes,
			boolean restart, DataRequestMonitor<IRunControl.IContainerDMContext> rm) {
		// ImmediateExecutor runs the sequence directly in the calling thread rather than queueing
		// it.
		ImmediateExecutor.getInstance().execute(getStartOrRestartProcessSequence(getExecutor(), containerDmc, attributes, restart, rm));
	}

	@Override
	public void debugNewProcess(IDMContext dmc, String file, Map<String, Object> attributes, DataRequestMonitor<IDMContext> rm) {
		ImmediateExecutor.getInstance().execute(getDebugNewProcessSequence(getExecutor(), true, dmc, file, attributes, rm));
		// Stored after the sequence is started, for the next start or restart sequence to use.
		execFile = file;
	}
	
	@Override
	protected Sequence getDebugNewProcessSequence(DsfExecutor executor, boolean isInitial, IDMContext dmc, String file, Map<String, Object> attributes, DataRequestMonitor<IDMContext> rm) {
		return new JLinkDebugNewProcessSequence(executor, isInitial, dmc, file, attributes, rm);
	}
	
	@Override 
	protected Sequence getStartOrRestartProcessSequence(final DsfExecutor executor, final IRunControl.IContainerDMContext containerDmc, Map<String, Object> attributes,
			final boolean restart, final DataRequestMonitor<IRunControl.IContainerDMContext> rm) {
    	final GdbLaunch launch = (GdbLaunch)getSession().getModelAdapter(ILaunch.class);
    	
    	if (launch instanceof JLinkContinuousMemReadingService.FakeGdbLaunch)
    	{
	    	// The container is set as the result before the empty sequence runs, so the caller
	    	// gets the same containerDmc back with no steps executed.
	    	rm.setData(containerDmc);
	    	return new Sequence(getExecutor(), rm) {
	    		
				@Override
				public Step[] getSteps() {
					return new Step[]{};
				}
	    	};
    	}
		return new JLinkStartOrRestartProcessSequence(executor, containerDmc, attributes, restart, rm, execFile);
	};

    @Override
    public void canRestart(IRunControl.IContainerDMContext containerDmc, final DataRequestMonitor<Boolean> rm)  {
    	// Restart is always allowed for remote sessions
    	if (getBackend().getSessionType() == SessionType.REMOTE) {
    		rm.setData(true);
            rm.done();
            return;
        }
        super.canRestart(containerDmc, rm);
    }
    
    private void shutdownServices(RequestMonitor rm){
    	JLinkEtbService service = getServicesTracker().getService(JLinkEtbService.class);
		if(service != null) {
			// The ETB shutdown gets a monitor with no parent, so termination does not wait for it
			// to finish.
			service.shutdown(new RequestMonitor(ImmediateExecutor.getInstance(), null));
		}		
    }
    
    @Override
	public void terminate(IProcesses.IThreadDMContext thread, final RequestMonitor rm) {
		shutdownServices(rm);
    	// Trace shutdown is requested before the base termination, in both overloads.
    	super.terminate(thread, rm);
	}
    
    @Override
	public void terminate(final IProcesses.IThreadDMContext[] dmcs, final RequestMonitor rm) {
    	shutdownServices(rm);
    	super.terminate(dmcs, rm);
	}
}
