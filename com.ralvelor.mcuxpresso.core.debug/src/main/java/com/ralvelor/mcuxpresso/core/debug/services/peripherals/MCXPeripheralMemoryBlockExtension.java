/*
 * Serves one peripheral's registers as a memory block, using a single XMLStubRegister built from
 * the context's XML peripheral. The constructor resolves the register group and subscribes to DSF
 * service events, command-control events and platform debug events, and dispose unsubscribes. Any
 * received event schedules a job that updates each register, stores its state in the group and
 * fires a content-change event for the block. The register list is built on first request and then
 * cached. Writes go through setPeripheralRegister, which walks a dotted path down the register
 * tree.
 */
package com.ralvelor.mcuxpresso.core.debug.services.peripherals;

import com.crt.debugcommon.stub.StubRegister;
import com.crt.debugcommon.stub.StubRegisterException;
import com.crt.dsfdebug.Activator;
import com.crt.dsfdebug.peripheral.memory.PeripheralMemoryBlockExtension;
import com.crt.dsfdebug.peripheral.model.data.PeripheralPath;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.Peripheral;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.dsf.debug.model.DsfMemoryBlockRetrieval;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.command.IEventListener;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;

public class MCXPeripheralMemoryBlockExtension extends PeripheralMemoryBlockExtension implements IEventListener {
	private MCXPeripheralDMContext pdmc;
	/**
	 * Cache of the registers handed out. It stays empty until a getPeripheralRegisters call finds
	 * an XML peripheral, and it never holds more than one entry.
	 */
	private List<XMLStubRegister>registers = new ArrayList<XMLStubRegister>();
	
	public MCXPeripheralMemoryBlockExtension(DsfMemoryBlockRetrieval retrieval, IMemory.IMemoryDMContext context, 
			String modelId, MCXPeripheralDMContext pdmc) {
		super(retrieval, context, modelId, pdmc, true);
		this.pdmc = pdmc;
		// Fills the inherited group field. A null group only logs an error here, and the refresh
		// job then skips every update.
		getPeripheralGroup();
		if(group == null){
			Activator.getDefault().reportError(String.format("Error: No registers found for %s", fInstance.getID())); //$NON-NLS-1$
		}
		addDebugEventListeners();
	}

	private void addDebugEventListeners() {
		try{
			// Session and command-control listeners are added on the DSF executor thread, where
			// DSF session state must be touched. If the executor rejects the task, the rejection
			// is swallowed and only the platform debug listener gets added.
			fRetrieval.getExecutor().execute(new Runnable() {
				public void run(){
					fRetrieval.getSession().addServiceEventListener(MCXPeripheralMemoryBlockExtension.this, null);
					fCommandControl.addEventListener(MCXPeripheralMemoryBlockExtension.this);
				}
			});		
		} 
		catch (RejectedExecutionException e) {
		}
		
		DebugPlugin.getDefault().addDebugEventListener(this);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void dispose() throws DebugException {
		// Unsubscribing comes before super.dispose so that events arriving during teardown no
		// longer schedule refreshes of this block.
		removeDebugEventListeners();
		fCommandControl.removeEventListener(this);		
		super.dispose();
	}


	@Override
	public StubRegister[] getPeripheralRegisters() throws DebugException {
		if(registers == null)
			registers = new ArrayList<XMLStubRegister>();

		// The register is created once and reused. The list is rebuilt only when pdmc had no XML
		// peripheral or an earlier XMLStubRegister construction failed, so a failed creation is
		// retried on the next call.
		if(registers.isEmpty() && pdmc != null)
		{
			Peripheral xmlPeripheral = pdmc.getXmlPeripheral();
			if(xmlPeripheral != null && registers.isEmpty()) {
				try {
					registers.add(new XMLStubRegister(pdmc, fRetrieval, fInstance, fContext));
				} catch (StubRegisterException e) {
					Reporter.log(e);
				}
			}
		}
		return registers.toArray(new StubRegister[registers.size()]);		
	}

	@Override
	public StubRegister[] getPeripheralRegisters(PeripheralPath path, boolean getFields, boolean force) throws DebugException {
		// The path, getFields and force arguments are ignored, and callers get the full cached
		// list.
		return getPeripheralRegisters();
	}

	private void removeDebugEventListeners() {
		DebugPlugin.getDefault().removeDebugEventListener(this);
		
		try{
			fRetrieval.getExecutor().execute(new Runnable() {
				public void run(){
					fRetrieval.getSession().removeServiceEventListener(MCXPeripheralMemoryBlockExtension.this);
				}
			});		
		} 
		catch (RejectedExecutionException e) {
		}
	}	
	
	/**
	 * Walks a dotted path such as "REG.FIELD". The first token names a top-level register, and
	 * every later token is looked up among the previous token's register's children. Only the last token's
	 * register gets the value. An unknown top-level name yields an empty array, while an unknown
	 * child throws. A single-token path changes nothing and returns the registers.
	 */
	public StubRegister[] setPeripheralRegister(PeripheralPath path, String value) throws DebugException {
		StubRegister[] regs = getPeripheralRegisters();
		if(path == null)
			return regs;  // no action.
		// Only an all-dot path such as "." splits to zero tokens. An empty path gives one empty
		// token, which then fails the top-level lookup and returns an empty array.
		String tokens[] = path.toPath().split("[\\.]"); //$NON-NLS-1$
		if(tokens.length == 0)
			return new StubRegister[0];  // failed lookup
		StubRegister register = findChild(regs, tokens[0]);
		if(register != null) {
			for(int i = 1; i < tokens.length; i++) {
				String token = tokens[i];
				StubRegister child = findChild(register.getChildren(), token);
				if(child == null) {
					throw new DebugException(new Status(IStatus.ERROR, Activator.getDefault().getPluginID(), Messages.MCXPeripheralMemoryBlockExtension_1 + path.toPath()));					
				}
				if(i == tokens.length - 1)  // last field, try to update value
					((XMLStubRegister)child).modify(value);
				register = child;
			}
		}
		else  // failed lookup
			return new StubRegister[0];
		return regs;
	}

	/**
	 * Linear search by exact, case-sensitive name. When names repeat, the first match wins.
	 */
	private StubRegister findChild(StubRegister[] peripheralRegisters,
			String id) {
		for(StubRegister register : peripheralRegisters){
			if(register.getName().equals(id))
				return register;
		}
		return null;
	}

    /**
     * Any command-control or session event schedules the refresh job, and the event object itself
     * is not inspected.
     */
    public void eventReceived(Object output) {
    	updatePeripheralRegisters();
    }
    /**
     * Refresh job body. It runs only when a group exists, updates each cached register before
     * recording its state in the group, and then fires one CHANGE/CONTENT event for the whole
     * block. Exceptions are logged and the job still returns OK.
     */
    private final SystemJob fUpdatePeripheralJob =
        new SystemJob(this, new String()) {
            protected IStatus run(IProgressMonitor monitor) {
                try {
                    if (group != null) {
    					StubRegister[] registers = getPeripheralRegisters();
    					for(StubRegister register : registers) {
    						((XMLStubRegister)register).update();      // we must update the register value                        		 
    						group.setState(register);
    					}
						DebugPlugin.getDefault().fireDebugEventSet(new DebugEvent[]{new DebugEvent(MCXPeripheralMemoryBlockExtension.this, DebugEvent.CHANGE, DebugEvent.CONTENT)});
                    }                    
                } catch (Exception e) {
                	Reporter.log(e);
                }
                
                return Status.OK_STATUS;
            }
        };

	public void updatePeripheralRegisters() {
    	fUpdatePeripheralJob.schedule();
	}		
}
