/*
 * Program-start sequence for these sessions. Everything comes from the core sequence except the
 * attach-only test, which reads the load-image launch attribute.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.override;

import com.ralvelor.mcuxpresso.core.debug.override.CoreDebugNewProcessSequence;

import java.util.Map;

import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;

/**
 * Starts the program of a J-Link session; the stack pointer and PSR are set up as for the other
 * debuggers.
 */
public class JLinkDebugNewProcessSequence extends CoreDebugNewProcessSequence {

	public JLinkDebugNewProcessSequence(DsfExecutor executor, boolean isInitial, IDMContext dmc, String file,
			Map<String, Object> attributes, DataRequestMonitor<IDMContext> rm) {
		super(executor, isInitial, dmc, file, attributes, rm);
	}

	/**
	 * Attach-only means the image is not loaded; a missing attribute counts as loading.
	 */
	@Override
	protected boolean isAttachOnly() {
		// The attribute defaults to true, meaning the image is loaded, so a configuration without
		// it is not attach-only; only an explicit false makes it attach-only.
		return !CDebugUtils.getAttribute(getAttributes(), "org.eclipse.cdt.debug.gdbjtag.core.loadImage", true).booleanValue(); //$NON-NLS-1$
	}
}
