/*
 * Factory that builds an EtbServiceAddon bound to a given IEtbService.
 */
package com.ralvelor.mcuxpresso.trace.core.services;

public interface EtbServiceAddonFactory {

	EtbServiceAddon createAddon(IEtbService etbService);
}
