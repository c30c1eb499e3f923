/*
 * Static entry point for building a CaptureETB: it asks the project details for their Features,
 * read through the given memory, and lets those Features create the capture suited to the target.
 * The private constructor keeps the class from being instantiated.
 */
package com.ralvelor.mcuxpresso.trace.core.capture;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;

import org.eclipse.core.runtime.IProgressMonitor;

public class CaptureEtbFactory {

	private CaptureEtbFactory() {
	}

	public static CaptureETB getCaptureEtb(IRam memory, EtbProjectDetails projectDetails, IProgressMonitor pm) throws Exception {

		// Find a new version of the CaptureEtb for this EtbProjectDetails
		Features features = projectDetails.getFeatures(memory, false);
		return features.getCaptureEtb(memory, projectDetails, pm);
	}

}
