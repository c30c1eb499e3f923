/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ICLanguageSetting (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

/**
 * The setting entries of one language of a folder.
 */
public interface ICLanguageSetting {

	String getId();

	String getLanguageId();

	/**
	 * @return the entries of that kind (e.g. {@link ICSettingEntry#INCLUDE_PATH})
	 */
	ICLanguageSettingEntry[] getSettingEntries(int kind);

	void setSettingEntries(int kind, ICLanguageSettingEntry[] entries);
}
