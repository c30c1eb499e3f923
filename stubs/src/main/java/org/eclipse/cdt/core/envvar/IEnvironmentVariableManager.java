/*
 * Stand-in for CDT's org.eclipse.cdt.core.envvar.IEnvironmentVariableManager (not served by any registry).
 */
package org.eclipse.cdt.core.envvar;

/**
 * The build environment.
 */
public interface IEnvironmentVariableManager {

	IContributedEnvironment getContributedEnvironment();
}
