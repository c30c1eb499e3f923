/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.IProjectType (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

/**
 * A defined project type (executable, library) with its configuration templates.
 */
public interface IProjectType extends IBuildObject {

	IConfiguration[] getConfigurations();
}
