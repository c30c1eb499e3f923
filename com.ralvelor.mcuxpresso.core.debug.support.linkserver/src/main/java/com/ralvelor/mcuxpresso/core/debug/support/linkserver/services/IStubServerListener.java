/*
 * Callback interface whose receiver gets a buffer and the count of its leading bytes that hold
 * data.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.services;

public interface IStubServerListener {
    public void bufferReceived(byte[] buffer, int length) throws StubServerException;
}
