/*
 * Stand-in for CDT's org.eclipse.cdt.core.cdtvariables.CdtVariableException (not served by any
 * registry).
 */
package org.eclipse.cdt.core.cdtvariables;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

/**
 * A build variable could not be resolved.
 */
public class CdtVariableException extends CoreException {

	private static final long serialVersionUID = 1L;

	public CdtVariableException(IStatus status) {
		super(status);
	}
}
