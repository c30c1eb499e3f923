/*
 * Stand-in for the IDE core's com.crt.config.info.IMulticoreInfo (not served by any registry).
 */
package com.crt.config.info;

/**
 * Multicore role of a project.
 */
public interface IMulticoreInfo {

	enum MulticoreType {
		NONE, MASTER, SLAVE, STANDALONE
	}
}
