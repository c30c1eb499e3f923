package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common;

/**
 * Composite emulators have to implement this interface
 *
 */
public interface ICompositeEmulator {
}
