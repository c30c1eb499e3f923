/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.WriteAccessException (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

/**
 * Thrown when a read-only description is changed.
 */
public class WriteAccessException extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
