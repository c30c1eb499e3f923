package com.ralvelor.mcuxpresso.trace.core.services;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Handlers are contributed through an extension point. TraceExtensionManager asks each one in
 * registry order and uses the first non-null service.
 */
public interface ITraceServiceHandler {

    /**
     * Find {@link ITraceService} for debug {@link IAdaptable}. If debug source is not supported null should be returned.
     * <p>
     * All registered {@link ITraceServiceHandler} will be asked for debug information, first which returns
     * {@link ITraceService} will be used for trace.
     *
     * @return {@link ITraceService} object or null
     */
    ITraceService findTraceService(IAdaptable debugSource);
}
