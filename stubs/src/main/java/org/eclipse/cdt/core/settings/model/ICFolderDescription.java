/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ICFolderDescription (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

/**
 * The settings of a folder in a configuration.
 */
public interface ICFolderDescription {

	ICLanguageSetting[] getLanguageSettings();
}
