/*
 * Extends the JTAG GDB control service so launch completion runs JLinkFinalLaunchSequence. While
 * debugging is automated, it also republishes breakpoint hits and signal stops as model-specific
 * platform debug events. Each event's source is an ICRTDebugEventInfoStop built from the stop's
 * frame, the control context's session id and a reason text.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.override;

import com.crt.utils.automation.AutomationPreferences;
import com.crt.utils.general.ICRTDebugEventInfoStop;

import java.util.Map;

import org.eclipse.cdt.debug.gdbjtag.core.dsf.gdb.service.extensions.GDBJtagControl_HEAD;
import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.concurrent.Sequence;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.mi.service.command.events.MIBreakpointHitEvent;
import org.eclipse.cdt.dsf.mi.service.command.events.MISignalEvent;
import org.eclipse.cdt.dsf.mi.service.command.events.MIStoppedEvent;
import org.eclipse.cdt.dsf.mi.service.command.output.MIFrame;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;

public class JLinkGDBControl_HEAD extends GDBJtagControl_HEAD {

	public JLinkGDBControl_HEAD(DsfSession session,
		ILaunchConfiguration config, CommandFactory factory) {
		super(session, config, factory);
	}
	
	@Override
	protected Sequence getCompleteInitializationSequence(Map<String, Object> attributes, RequestMonitorWithProgress rm)
	{
		// Replaces the base completion sequence; the attributes and progress monitor pass through
		// unchanged.
		return new JLinkFinalLaunchSequence(getSession(), attributes, rm);
	}

    @DsfServiceEventHandler
    public void eventDispatched(final MIBreakpointHitEvent e) {
    	// Only automated runs fire these events; the detail 1048576 sets breakpoint stops apart
    	// from the 524288 used for signal stops.
    	if (AutomationPreferences.isDebugAutomated()) {
			DebugPlugin.getDefault()
					.fireDebugEventSet(
							new DebugEvent[] { new DebugEvent(
									new ICRTDebugEventInfoStop() {

										public MIFrame getFrame() {
											return e.getFrame();
										}

										public String getEventSessionId() {
											// Read from this control service's context each time
											// the getter is called, not when the event fires.
											return getContext().getSessionId();
										}

										public String getReason() {
											return "Breakpoint"; //$NON-NLS-1$
										}
									}, DebugEvent.MODEL_SPECIFIC, 1048576) });
    	}
    }
    
    @DsfServiceEventHandler
    public void eventDispatched(final MIStoppedEvent e) {
    	// The instanceof check keeps this handler to signal stops, whose reason is the signal's
    	// meaning; any other stop fires nothing.
    	if (AutomationPreferences.isDebugAutomated() && (e instanceof MISignalEvent)) {
			DebugPlugin.getDefault()
					.fireDebugEventSet(
							new DebugEvent[] { new DebugEvent(
									new ICRTDebugEventInfoStop() {

										public MIFrame getFrame() {
											return e.getFrame();
										}

										public String getEventSessionId() {
											return getContext().getSessionId();
										}

										public String getReason() {
											return ((MISignalEvent)e).getMeaning();
										}
									}, DebugEvent.MODEL_SPECIFIC, 524288) });
    	}
    }
}
