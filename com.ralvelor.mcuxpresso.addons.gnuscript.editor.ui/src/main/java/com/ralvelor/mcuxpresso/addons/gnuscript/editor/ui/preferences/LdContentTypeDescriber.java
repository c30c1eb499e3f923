/*
 * Decides whether the GNU linker script content type matches, using only the GNU linker parser
 * flag. The stream is never read. True gives INVALID, and false, the default, gives VALID.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.preferences;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.content.IContentDescriber;
import org.eclipse.core.runtime.content.IContentDescription;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

public class LdContentTypeDescriber implements IContentDescriber {

	@Override
	public int describe(InputStream contents, IContentDescription description) throws IOException {
		// A fresh store is opened on each call, so a flag saved from the preference page counts on
		// the next description.
		IPreferenceStore store = new ScopedPreferenceStore(InstanceScope.INSTANCE, IPreferencesConstants.PLUGIN_ID);
		
		boolean ldParserDisable = store.getBoolean(IPreferencesConstants.P_GNU_LINKER_PARSER_DISABLE);
		
		if(ldParserDisable) {
			return INVALID;
		}
		return VALID;
	}

	@Override
	public QualifiedName[] getSupportedOptions() {
		return null;
	}

}
