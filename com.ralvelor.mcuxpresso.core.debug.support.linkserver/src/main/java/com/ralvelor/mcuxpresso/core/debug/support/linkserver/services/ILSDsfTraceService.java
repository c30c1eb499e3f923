package com.ralvelor.mcuxpresso.core.debug.support.linkserver.services;

/**
 * A marker interface for all LinkServer trace DSF services.
 */
public interface ILSDsfTraceService extends ILSDsfService {
}
