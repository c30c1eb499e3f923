/*
 * Extends trace-service lookup so that handlers can also resolve a service from a debug probe or
 * from a binary file.
 */
package com.ralvelor.mcuxpresso.trace.core.services;

import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;

import java.io.File;

public interface ITraceServiceHandlerExtension extends ITraceServiceHandler {

    /**
     * Service handler for {@link IDebugProbe}
     */
    ITraceService findTraceService(IDebugProbe probe);

    ITraceService findTraceService(File binary);
}
