/*
 * Stand-in for CDT's org.eclipse.cdt.core.CProjectNature (not served by any registry).
 */
package org.eclipse.cdt.core;

/**
 * The C project nature.
 */
public class CProjectNature {

	public static final String C_NATURE_ID = "org.eclipse.cdt.core.cnature"; //$NON-NLS-1$
}
