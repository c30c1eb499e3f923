/*
 * Stand-in for CDT's org.eclipse.cdt.core.cdtvariables.ICdtVariableManager (not served by any
 * registry): resolves the build variables of a configuration.
 */
package org.eclipse.cdt.core.cdtvariables;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.variables.VariablesPlugin;

/**
 * Resolves ${...} variables of a text for a build configuration.
 */
public interface ICdtVariableManager {

	/**
	 * Resolves the Eclipse string variables ("${workspace_loc}", ...); CDT's own build macros are
	 * not rebuilt here.
	 */
	ICdtVariableManager ECLIPSE_VARIABLES = (value, nonexistentMacrosValue, listDelimiter, cfg) -> {
		// listDelimiter and cfg are never read here, unlike CDT, which resolves list-valued and
		// configuration-specific macros with them.
		Matcher m = Pattern.compile("\\$\\{([^{}]+)\\}").matcher(value); //$NON-NLS-1$
		StringBuilder sb = new StringBuilder();
		while (m.find()) {
			String resolved;
			try {
				resolved = VariablesPlugin.getDefault().getStringVariableManager().performStringSubstitution(m.group(), true);
			} catch (CoreException | RuntimeException e) {
				// A null nonexistentMacrosValue leaves the reference as written, where CDT throws
				// CdtVariableException instead.
				resolved = nonexistentMacrosValue != null ? nonexistentMacrosValue : m.group();
			}
			m.appendReplacement(sb, Matcher.quoteReplacement(resolved));
		}
		m.appendTail(sb);
		return sb.toString();
	};

	/**
	 * @return the value with its variables resolved; unknown ones become nonexistentMacrosValue
	 */
	String resolveValue(String value, String nonexistentMacrosValue, String listDelimiter, ICConfigurationDescription cfg)
			throws CdtVariableException;
}
