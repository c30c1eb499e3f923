package com.ralvelor.mcuxpresso.core.debug.support.linkserver.services;

import org.eclipse.cdt.dsf.service.IDsfService;

/**
 * A marker interface for all LinkServer debugger DSF services.
 */
public interface ILSDsfService extends IDsfService {
}
