/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.IToolChain (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

/**
 * The tool-chain of a configuration.
 */
public interface IToolChain extends IBuildObject {

	ITool[] getTools();
}
