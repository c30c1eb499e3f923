/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.IResourceInfo (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.core.runtime.IPath;

/**
 * The build settings of a resource in a configuration: its tools with their option values.
 */
public interface IResourceInfo extends IBuildObject {

	IPath getPath();

	ITool[] getTools();
}
