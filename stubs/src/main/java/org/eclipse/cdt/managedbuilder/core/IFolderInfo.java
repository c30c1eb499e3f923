/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.IFolderInfo (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

/**
 * The build settings of a folder (or of the whole configuration for the root folder).
 */
public interface IFolderInfo extends IResourceInfo {
}
