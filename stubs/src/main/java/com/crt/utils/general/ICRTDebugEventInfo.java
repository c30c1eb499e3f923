/*
 * Stand-in for the IDE core's com.crt.utils.general.ICRTDebugEventInfo (not served by any
 * registry), written from its callers: the source of the IDE's model-specific debug events.
 */
package com.crt.utils.general;

/**
 * Tells listeners of a debug event which debug session it is about.
 */
public interface ICRTDebugEventInfo {

	String getEventSessionId();
}
