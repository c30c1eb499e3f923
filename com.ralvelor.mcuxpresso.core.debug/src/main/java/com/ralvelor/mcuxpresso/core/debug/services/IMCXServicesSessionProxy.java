package com.ralvelor.mcuxpresso.core.debug.services;

import org.eclipse.core.runtime.IAdaptable;

/** Proxy that makes service-related objects accessible using standard IAdaptable.
 */
public interface IMCXServicesSessionProxy extends IAdaptable
{
}
