/*
 * Stand-in for CDT's org.eclipse.cdt.core.cdtvariables.IStorableCdtVariables (not served by any registry).
 */
package org.eclipse.cdt.core.cdtvariables;

/**
 * A set of user-defined build variables.
 */
public interface IStorableCdtVariables {

	void createMacro(String name, int type, String value);

	void deleteMacro(String name);
}
