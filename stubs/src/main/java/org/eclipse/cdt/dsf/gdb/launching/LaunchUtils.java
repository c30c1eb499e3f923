/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.launching.LaunchUtils (not served by any registry):
 * the project and program of a launch configuration, from its CDT attributes.
 */
package org.eclipse.cdt.dsf.gdb.launching;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Helpers that read a launch configuration.
 */
public class LaunchUtils {

	private static final String PROJECT_ATTR = "org.eclipse.cdt.launch.PROJECT_ATTR"; //$NON-NLS-1$
	private static final String PROGRAM_NAME = "org.eclipse.cdt.launch.PROGRAM_NAME"; //$NON-NLS-1$

	/**
	 * @return the C project the configuration names, or null
	 */
	public static ICProject getCProject(ILaunchConfiguration configuration) throws CoreException {
		String name = configuration.getAttribute(PROJECT_ATTR, ""); //$NON-NLS-1$
		if (name.isEmpty()) {
			return null;
		}
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		return CoreModel.getDefault().create(project);
	}

	/**
	 * @return the C project, or throws when the configuration names none
	 */
	public static ICProject verifyCProject(ILaunchConfiguration configuration) throws CoreException {
		ICProject project = getCProject(configuration);
		if (project == null) {
			throw new CoreException(Status.error("No C project in launch configuration")); //$NON-NLS-1$
		}
		return project;
	}

	/**
	 * @return the program path, made absolute against the project when relative
	 */
	public static IPath verifyProgramPath(ILaunchConfiguration configuration, ICProject project) throws CoreException {
		String program = configuration.getAttribute(PROGRAM_NAME, ""); //$NON-NLS-1$
		if (program.isEmpty()) {
			throw new CoreException(new Status(IStatus.ERROR, "stubs", "No program in launch configuration")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		IPath path = new Path(program);
		if (!path.isAbsolute() && project != null) {
			path = project.getProject().getLocation().append(path);
		}
		return path;
	}

	/**
	 * @return the program as a binary object, whose symbols are read from its ELF symbol table
	 */
	public static IBinaryParser.IBinaryObject verifyBinary(ILaunchConfiguration configuration, IPath exePath)
			throws CoreException {
		if (!exePath.toFile().isFile()) {
			throw new CoreException(Status.error("Program not found: " + exePath)); //$NON-NLS-1$
		}
		// Any existing file is accepted here, whereas CDT's check reads it with the project's
		// binary parsers and fails when it is not a recognised binary.
		return () -> exePath;
	}
}
