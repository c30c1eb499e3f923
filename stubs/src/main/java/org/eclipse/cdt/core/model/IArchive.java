/*
 * Stand-in for CDT's org.eclipse.cdt.core.model.IArchive (CDT is not served by Maven Central): a
 * static library in the C model.
 */
package org.eclipse.cdt.core.model;

public interface IArchive extends ICElement {
}
