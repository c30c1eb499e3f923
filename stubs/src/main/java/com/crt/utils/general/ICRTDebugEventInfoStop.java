/*
 * Stand-in for the IDE core's com.crt.utils.general.ICRTDebugEventInfoStop (not served by any
 * registry), written from its callers: the source of the IDE's debug event telling that the
 * target stopped.
 */
package com.crt.utils.general;

import org.eclipse.cdt.dsf.mi.service.command.output.MIFrame;

/**
 * Tells listeners where and why the target of a debug session stopped.
 */
public interface ICRTDebugEventInfoStop extends ICRTDebugEventInfo {

	MIFrame getFrame();

	String getReason();
}
