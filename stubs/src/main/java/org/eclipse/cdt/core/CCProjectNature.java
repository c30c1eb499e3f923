/*
 * Stand-in for CDT's org.eclipse.cdt.core.CCProjectNature (not served by any registry).
 */
package org.eclipse.cdt.core;

/**
 * The C++ project nature.
 */
public class CCProjectNature extends CProjectNature {

	public static final String CC_NATURE_ID = "org.eclipse.cdt.core.ccnature"; //$NON-NLS-1$
}
