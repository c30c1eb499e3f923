/*
 * Stand-in for the IDE debugger's com.crt.dsfdebug.dsf.services.IPeripheralSessionProxy (not served
 * by any registry): what the debugger adapts to IPeripheral to get a session's peripheral service.
 */
package com.crt.dsfdebug.dsf.services;

import org.eclipse.core.runtime.IAdaptable;

/**
 * A debug session seen from the peripheral service: adapts to its DsfSession and ILaunch.
 */
public interface IPeripheralSessionProxy extends IAdaptable {
}
