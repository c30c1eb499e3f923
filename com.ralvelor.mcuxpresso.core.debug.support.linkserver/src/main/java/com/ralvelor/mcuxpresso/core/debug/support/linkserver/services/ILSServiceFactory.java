package com.ralvelor.mcuxpresso.core.debug.support.linkserver.services;

import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Factory for LinkServer DSF services.
 */
public interface ILSServiceFactory {
    /**
     * Creates a new instance of a DSF service for the given DSF session.
     * @param session the DSF session
     * @param args additional creation arguments
     * @return the created service
     */
    ILSDsfService createService(DsfSession session, Object... args);
}
