/*
 * Builds the IProcess for a launched process by reading the "createProcessType" launch attribute.
 * The GDB process type becomes a GDBProcess, the inferior type becomes an
 * MCXInferiorRuntimeProcess, and anything else becomes a plain RuntimeProcess.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import java.util.Map;

import org.eclipse.cdt.dsf.gdb.launching.GDBProcess;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.IProcessFactory;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.core.model.RuntimeProcess;

/**
 * Custom process factory
 *
 */
public class MCXProcessFactory implements IProcessFactory {


	public MCXProcessFactory() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.core.IProcessFactory#newProcess(org.eclipse.debug.core.ILaunch, java.lang.Process, java.lang.String, java.util.Map)
	 */
	@Override
	public IProcess newProcess(ILaunch launch, Process process, String label, Map<String, String> attributes) {
		// A null attribute map skips both checks and yields a RuntimeProcess.
		if (attributes != null) {
			if ("org.eclipse.cdt.dsf.gdb.gdbProcess".equals(attributes.get("org.eclipse.cdt.dsf.gdb.createProcessType"))) { //$NON-NLS-1$ //$NON-NLS-2$
				return new GDBProcess(launch, process, label, attributes);
			}
			// The inferior (debugged program) process gets the custom runtime process class
			// instead of the CDT default.
			if ("org.eclipse.cdt.dsf.gdb.inferiorProcess".equals(attributes.get("org.eclipse.cdt.dsf.gdb.createProcessType"))) { //$NON-NLS-1$ //$NON-NLS-2$
				return new MCXInferiorRuntimeProcess(launch, process, label, attributes);
			}
		}

		// Fall back onto the default Runtime process when possible
		return new RuntimeProcess(launch, process, label, attributes);
	}

}
