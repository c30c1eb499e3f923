/*
 * Defines the final launch sequence used with the fake JTAG control. The JTAG group is cut to a
 * fixed six-step list, and on Windows the top-level group gains a step that sets the debug file
 * directory. The session is kept from construction because that extra step needs it.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.override.support;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.override.AbstractExtensibleFinalLaunchSequence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.debug.gdbjtag.core.GDBJtagDSFFinalLaunchSequence;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ReflectionSequence;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.SessionType;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;

public class JLinkFakeFinalLaunchSequence extends GDBJtagDSFFinalLaunchSequence {
    private final DsfSession dsfSession;
    
	public JLinkFakeFinalLaunchSequence(DsfSession session,
			Map<String, Object> attributes, RequestMonitorWithProgress rm) {
		super(session, attributes, rm);
        dsfSession = session;
	}

	/**
	 * The executor, session type and attach flag are ignored. The session and configuration
	 * attributes come from the launch, with an empty map if the configuration cannot be read.
	 */
	public JLinkFakeFinalLaunchSequence(final DsfExecutor executor, final GdbLaunch launch,
            final SessionType sessionType, final boolean attach, RequestMonitorWithProgress rm) {
        this(launch.getSession(), getAttributes(launch), rm);
    }

    private static Map<String, Object> getAttributes(final GdbLaunch launch) {
        try {
            return launch.getLaunchConfiguration().getAttributes();
        } catch (final CoreException e) {
        	return new HashMap<>();
        }
    }
	
	@Override
	protected String[] getExecutionOrder(String group) {
		// This fixed list replaces the superclass order for the JTAG group, so any other JTAG
		// steps the superclass defines do not run here.
		if  (GROUP_JTAG.equals(group)) {
			return new String[] {
					"stepInitializeJTAGFinalLaunchSequence", //$NON-NLS-1$
					"stepRetrieveJTAGDevice", //$NON-NLS-1$
					"stepLoadSymbols", //$NON-NLS-1$
					"stepConnectToTarget", //$NON-NLS-1$
					"stepInitializeMemory", //$NON-NLS-1$
					"stepJTAGCleanup"  //$NON-NLS-1$
			};
		} else if (GROUP_TOP_LEVEL.equals(group)) {
			List<String> orderList = new ArrayList<String>(Arrays.asList(super.getExecutionOrder(group)));
			if (Utils.isWindows()) {
				// The new step goes right after stepSetEnvironmentDirectory: if that step is at
				// index 3, the new one lands at index 4. If it is absent, indexOf gives -1 and the
				// new step is inserted first.
				orderList.add(orderList.indexOf("stepSetEnvironmentDirectory") + 1, "stepSetDebugFileDirectory"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return orderList.toArray(new String[orderList.size()]);
		}
		
		return super.getExecutionOrder(group);
	}
	
	// Added to the top-level group on Windows only
    @ReflectionSequence.Execute
    public void stepSetDebugFileDirectory(final RequestMonitor requestMonitor) {
        // The shared static helper does the work, using the session stored at construction and
        // this step's request monitor.
        AbstractExtensibleFinalLaunchSequence.stepSetDebugFileDirectory(dsfSession, requestMonitor, ""); //$NON-NLS-1$
    }
}
