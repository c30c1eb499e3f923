/*
 * Stand-in for the IDE core's com.crt.advproject.linker.CreateLinkerScript2 (not served by any registry): names of the managed linker scripts.
 */
package com.crt.advproject.linker;

import org.eclipse.core.resources.IProject;

/**
 * The linker scripts the IDE generates for a project.
 */
public class CreateLinkerScript2 {

	/**
	 * @return the name of the linker script generated for the project's configuration, e.g.
	 *         "blinky_Debug.ld"
	 */
	public static String buildScriptName(IProject project, String configName) {
		return project.getName() + "_" + configName + ".ld"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
