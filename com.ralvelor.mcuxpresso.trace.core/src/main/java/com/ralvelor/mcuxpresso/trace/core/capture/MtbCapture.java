/*
 * Snapshots the trace buffer of an MTB component in the constructor. It reads target features and
 * takes their MTB CoreSight component and base address. It then builds an empty State with an
 * instruction factory and lets the component download the buffer into data. Unlike
 * GenericCaptureEtb, it reads no target registers for state and restarts nothing afterwards; on
 * failure the exception is logged and rethrown.
 */
package com.ralvelor.mcuxpresso.trace.core.capture;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionCache;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionCacheFactory;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionFactory;
import com.ralvelor.mcuxpresso.trace.core.data.State;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;

public class MtbCapture extends CaptureETB {

	protected int registerBase;
	protected IRam memory;
	/**
	 * Taken from the target features; performs the whole buffer download.
	 */
	protected MtbCoreSightComponent mtbCSC = null;	
	protected final static long DFtimeOut = 1000;
	
	/**
	 * 
	 * @param memory
	 * @param projectDetails
	 * @param monitor
	 */
	public MtbCapture(IRam memory, EtbProjectDetails projectDetails, IProgressMonitor monitor) throws Exception {
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		// Four steps of 1000 units each: features, state, instruction cache and the download's
		// sub-monitor.
		monitor.beginTask("Capturing MTB content", 4000);
		this.memory = memory;
		monitor.subTask("checking target features");
		Features features = projectDetails.getFeatures(memory, false);
		mtbCSC = features.getMtbCoreSightComponent();
		monitor.worked(1000);
		
		registerBase = features.getMtbBase();
		try {
			
			monitor.subTask("getting target state");
			// A plain State, so no target registers are read here.
			state = new State(); 
			state.setFeatures(features);
			
			monitor.worked(1000);
			
			monitor.subTask("setting up instruction cache");
			InstructionCache instCache = InstructionCacheFactory.getCache(memory, projectDetails.getEtbService());
			InstructionFactory instructionFactory = new InstructionFactory(instCache);
			state.setInstructionFactory(instructionFactory);
			monitor.worked(1000);

			monitor.subTask("downloading data");
			// The component alone decides how much is read; its byte array becomes the captured
			// data as is.
			this.data = mtbCSC.downloadBuffer(SubMonitor.convert(monitor, 1000));
			monitor.done();

		} catch (Exception ex) {
			Reporter.log(ex);
			monitor.done();
			throw ex;
		}
		Reporter.trace("com.ralvelor.mcuxpresso.trace.core", bytesToHexString(this.data));
	}
	
}
