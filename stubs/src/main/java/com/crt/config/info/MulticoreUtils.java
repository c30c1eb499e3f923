/*
 * Stand-in for the IDE core's com.crt.config.info.MulticoreUtils (not served by any registry):
 * the multicore role of a project is its persistent property
 * "com.crt.config.info.multicoreType" (a MulticoreType name), set by whoever creates the project.
 */
package com.crt.config.info;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;

/**
 * Multicore helpers.
 */
public class MulticoreUtils {

	/** Project property holding the multicore role. */
	public static final QualifiedName MULTICORE_TYPE = new QualifiedName("com.crt.config.info", "multicoreType"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * @return true when the project has the multicore role
	 */
	public static boolean isMulticoreProject(IProject project, IMulticoreInfo.MulticoreType type) {
		try {
			return project.isAccessible() && type.name().equals(project.getPersistentProperty(MULTICORE_TYPE));
		} catch (CoreException e) {
			return false;
		}
	}

	/**
	 * @return true when the project has the multicore role (the build configuration does not
	 *         change the role)
	 */
	public static boolean isMulticoreProject(IProject project, IMulticoreInfo.MulticoreType type, org.eclipse.cdt.managedbuilder.core.IConfiguration config) {
		return isMulticoreProject(project, type);
	}

	/**
	 * @return for each requested role, in the same order, whether the project has it (the build
	 *         configuration does not change the role)
	 */
	public static boolean[] isMulticoreProject(IProject project, IMulticoreInfo.MulticoreType[] types, org.eclipse.cdt.managedbuilder.core.IConfiguration config) {
		boolean[] result = new boolean[types.length];
		for (int i = 0; i < types.length; i++) {
			result[i] = isMulticoreProject(project, types[i]);
		}
		return result;
	}

	/**
	 * @return true when the preferences ask to debug the cores of a multicore project together
	 *         ("autodebug.enable", the key the probe plug-ins' pages write) and the project is multicore
	 */
	public static boolean isAutoDebugEnabled(IProject project, org.eclipse.jface.preference.IPreferenceStore store) {
		return store.getBoolean("autodebug.enable") && isMulticoreProject(project, IMulticoreInfo.MulticoreType.MASTER); //$NON-NLS-1$
	}

	/**
	 * @return the delay, in milliseconds, before the secondary cores' projects are debugged
	 */
	public static int getAutoMulticoreDelay(org.eclipse.jface.preference.IPreferenceStore store) {
		return store.getInt("autodebug.delay"); //$NON-NLS-1$
	}
}
