/*
 * Stand-in for CDT's org.eclipse.cdt.core.CCorePlugin (not served by any registry).
 */
package org.eclipse.cdt.core;

import org.eclipse.cdt.core.envvar.IEnvironmentVariable;
import org.eclipse.cdt.core.envvar.IEnvironmentVariableManager;
import org.eclipse.cdt.core.index.IIndexManager;
import org.eclipse.cdt.internal.core.cdtvariables.UserDefinedVariableSupplier;

/**
 * The CDT core plug-in: index manager, build environment and user build variables.
 */
public class CCorePlugin {

	private static final CCorePlugin INSTANCE = new CCorePlugin();
	private static final IIndexManager INDEX_MANAGER = new IIndexManager();
	private static final UserDefinedVariableSupplier USER_VARIABLES = new UserDefinedVariableSupplier();

	public static CCorePlugin getDefault() {
		return INSTANCE;
	}

	public static IIndexManager getIndexManager() {
		return INDEX_MANAGER;
	}

	public static UserDefinedVariableSupplier getUserVarSupplier() {
		return USER_VARIABLES;
	}

	/**
	 * @return the build environment: no configuration has contributed variables here
	 */
	public IEnvironmentVariableManager getBuildEnvironmentManager() {
		// Every configuration gets an empty variable array from this manager, unlike CDT, where
		// the contributed environment returns the variables set for that configuration.
		return () -> config -> new IEnvironmentVariable[0];
	}

	/**
	 * @return the project's description, as the core model gives it
	 */
	public org.eclipse.cdt.core.settings.model.ICProjectDescription getProjectDescription(org.eclipse.core.resources.IProject project, boolean write) {
		return org.eclipse.cdt.core.model.CoreModel.getDefault().getProjectDescription(project, write);
	}

	public org.eclipse.cdt.core.model.CoreModel getCoreModel() {
		return org.eclipse.cdt.core.model.CoreModel.getDefault();
	}

	/**
	 * @return the manager resolving the build variables of configurations
	 */
	public org.eclipse.cdt.core.cdtvariables.ICdtVariableManager getCdtVariableManager() {
		return org.eclipse.cdt.core.cdtvariables.ICdtVariableManager.ECLIPSE_VARIABLES;
	}
}
