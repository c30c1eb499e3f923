/*
 * Stand-in for CDT's org.eclipse.cdt.internal.core.settings.model.CProjectDescription (not served by
 * any registry): the settings of one project, kept in memory by CoreModel.
 */
package org.eclipse.cdt.internal.core.settings.model;

import org.eclipse.cdt.internal.core.settings.model.xml.InternalXmlStorageElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICStorageElement;
import org.eclipse.cdt.core.settings.model.extension.CConfigurationData;
import org.eclipse.core.resources.IProject;

/**
 * The build configurations and the storage elements of a project.
 */
public class CProjectDescription implements ICProjectDescription {

	private final IProject project;
	private final List<CConfigurationDescription> configurations = new ArrayList<CConfigurationDescription>();
	private final Map<String, ICStorageElement> storages = new LinkedHashMap<String, ICStorageElement>();
	private CConfigurationDescription active;

	public CProjectDescription(IProject project) {
		this.project = project;
	}

	@Override
	public IProject getProject() {
		return project;
	}

	@Override
	public ICConfigurationDescription[] getConfigurations() {
		return configurations.toArray(new ICConfigurationDescription[configurations.size()]);
	}

	@Override
	public ICConfigurationDescription getActiveConfiguration() {
		return active;
	}

	@Override
	public void setActiveConfiguration(ICConfigurationDescription cfg) {
		active = (CConfigurationDescription) cfg;
	}

	@Override
	public ICConfigurationDescription getConfigurationById(String id) {
		for (CConfigurationDescription cfg : configurations) {
			if (cfg.getId().equals(id)) {
				return cfg;
			}
		}
		return null;
	}

	@Override
	public ICConfigurationDescription getDefaultSettingConfiguration() {
		return active;
	}

	@Override
	public ICConfigurationDescription createConfiguration(String buildSystemId, CConfigurationData data) {
		// The buildSystemId argument is ignored in this stub; CDT uses it to choose the
		// configuration data provider for the new configuration.
		CConfigurationDescription cfg = new CConfigurationDescription(this, data);
		configurations.add(cfg);
		if (active == null) {
			active = cfg;
		}
		return cfg;
	}

	@Override
	public ICStorageElement getStorage(String id, boolean create) {
		ICStorageElement storage = storages.get(id);
		if (storage == null && create) {
			storage = new InternalXmlStorageElement(id);
			storages.put(id, storage);
		}
		return storage;
	}

	@Override
	public void removeStorage(String id) {
		storages.remove(id);
	}

	@Override
	public boolean isCdtProjectCreating() {
		// Always false in this stub; in CDT this is true for a description made while the project
		// is still being created.
		return false;
	}
}
