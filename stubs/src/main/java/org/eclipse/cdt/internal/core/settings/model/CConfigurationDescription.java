/*
 * Stand-in for CDT's org.eclipse.cdt.internal.core.settings.model.CConfigurationDescription (not
 * served by any registry).
 */
package org.eclipse.cdt.internal.core.settings.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.extension.CConfigurationData;

/**
 * A build configuration of a project description: id and name come from its data; its root
 * folder has the assembler, C and C++ language settings.
 */
public class CConfigurationDescription implements ICConfigurationDescription, ICFolderDescription {

	/** Ids of the languages of the root folder. */
	public static final String[] LANGUAGE_IDS = { "org.eclipse.cdt.core.assembly", "org.eclipse.cdt.core.gcc", "org.eclipse.cdt.core.g++" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private final CProjectDescription project;
	private final CConfigurationData data;
	private final ICLanguageSetting[] languageSettings = new ICLanguageSetting[LANGUAGE_IDS.length];

	CConfigurationDescription(CProjectDescription project, CConfigurationData data) {
		this.project = project;
		this.data = data;
		// The root folder always has these three languages, while CDT takes a folder's language
		// settings from the configuration's data.
		for (int i = 0; i < LANGUAGE_IDS.length; i++) {
			final String languageId = LANGUAGE_IDS[i];
			languageSettings[i] = new ICLanguageSetting() {
				private final Map<Integer, List<ICLanguageSettingEntry>> entries = new HashMap<Integer, List<ICLanguageSettingEntry>>();

				@Override
				public String getId() {
					return getConfigurationData().getId() + "." + languageId; //$NON-NLS-1$
				}

				@Override
				public String getLanguageId() {
					return languageId;
				}

				@Override
				public ICLanguageSettingEntry[] getSettingEntries(int kind) {
					List<ICLanguageSettingEntry> list = entries.getOrDefault(kind, new ArrayList<ICLanguageSettingEntry>());
					return list.toArray(new ICLanguageSettingEntry[list.size()]);
				}

				@Override
				public void setSettingEntries(int kind, ICLanguageSettingEntry[] newEntries) {
					entries.put(kind, new ArrayList<ICLanguageSettingEntry>(List.of(newEntries)));
				}
			};
		}
	}

	@Override
	public String getId() {
		return data.getId();
	}

	@Override
	public String getName() {
		return data.getName();
	}

	@Override
	public String getDescription() {
		return data.getDescription();
	}

	@Override
	public boolean isActive() {
		return project.getActiveConfiguration() == this;
	}

	@Override
	public ICProjectDescription getProjectDescription() {
		return project;
	}

	@Override
	public ICFolderDescription getRootFolderDescription() {
		return this;
	}

	/**
	 * The builder runs in the configuration's folder of the project (e.g. Debug).
	 */
	@Override
	public org.eclipse.cdt.core.settings.model.ICBuildSetting getBuildSetting() {
		// The builder directory is always the project location plus the configuration name, while
		// CDT takes it from the configuration's build data.
		return () -> project.getProject().getLocation().append(getName());
	}

	@Override
	public CConfigurationData getConfigurationData() {
		return data;
	}

	@Override
	public ICLanguageSetting[] getLanguageSettings() {
		return languageSettings.clone();
	}
}
