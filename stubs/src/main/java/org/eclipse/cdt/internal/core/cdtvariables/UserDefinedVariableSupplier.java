/*
 * Stand-in for CDT's org.eclipse.cdt.internal.core.cdtvariables.UserDefinedVariableSupplier (not served by any registry).
 */
package org.eclipse.cdt.internal.core.cdtvariables;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.cdt.core.cdtvariables.IStorableCdtVariables;

/**
 * The user-defined build variables of the workspace, kept in memory.
 */
public class UserDefinedVariableSupplier {

	private Map<String, String> workspaceVariables = new LinkedHashMap<String, String>();

	private static final class Variables implements IStorableCdtVariables {
		private final Map<String, String> values;

		Variables(Map<String, String> values) {
			this.values = new LinkedHashMap<String, String>(values);
		}

		@Override
		public void createMacro(String name, int type, String value) {
			// The type is dropped and only the name and value are kept, unlike CDT, whose macros
			// keep their type.
			values.put(name, value);
		}

		@Override
		public void deleteMacro(String name) {
			values.remove(name);
		}
	}

	/**
	 * @return a copy of the workspace variables to edit and set back
	 */
	public IStorableCdtVariables getWorkspaceVariablesCopy() {
		return new Variables(workspaceVariables);
	}

	public void setWorkspaceVariables(IStorableCdtVariables variables) {
		workspaceVariables = new LinkedHashMap<String, String>(((Variables) variables).values);
	}

	/**
	 * The variables are kept in memory: there is nothing to write.
	 */
	public void storeWorkspaceVariables(boolean force) {
	}
}
