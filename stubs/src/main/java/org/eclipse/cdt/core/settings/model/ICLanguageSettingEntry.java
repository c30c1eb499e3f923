/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

/**
 * A setting entry of a language (include path, macro, ...).
 */
public interface ICLanguageSettingEntry extends ICSettingEntry {
}
