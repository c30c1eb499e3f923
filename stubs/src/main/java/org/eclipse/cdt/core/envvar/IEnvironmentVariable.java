/*
 * Stand-in for CDT's org.eclipse.cdt.core.envvar.IEnvironmentVariable (not served by any registry).
 */
package org.eclipse.cdt.core.envvar;

/**
 * An environment variable of a build configuration.
 */
public interface IEnvironmentVariable {

	String getName();

	String getValue();
}
