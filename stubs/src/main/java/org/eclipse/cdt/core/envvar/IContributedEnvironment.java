/*
 * Stand-in for CDT's org.eclipse.cdt.core.envvar.IContributedEnvironment (not served by any registry).
 */
package org.eclipse.cdt.core.envvar;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;

/**
 * The environment variables contributed to build configurations.
 */
public interface IContributedEnvironment {

	IEnvironmentVariable[] getVariables(ICConfigurationDescription config);
}
