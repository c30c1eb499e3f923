/*
 * Debug event listener that is initialized against a GDB launch and reports completion through a
 * request monitor.
 */
package com.ralvelor.mcuxpresso.core.debug.services;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.debug.core.IDebugEventSetListener;

public interface IExceptionService extends IDebugEventSetListener
{
    void initialize(GdbLaunch gdbLaunch, RequestMonitor rm) ;
}
