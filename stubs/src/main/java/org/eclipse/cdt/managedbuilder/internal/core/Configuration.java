/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.internal.core.Configuration (not served by any registry): a build configuration of the stand-in managed build model.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.core.settings.model.extension.CConfigurationData;
import org.eclipse.cdt.managedbuilder.core.IBuilder;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IFolderInfo;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * A build configuration: a template of a project type, or a project's configuration made from
 * one, with copies of the template's tools and the settings of its folders and files.
 */
public class Configuration implements IConfiguration {

	private final String id;
	private String name;
	private String description;
	private String artifactName;
	private String prebuildStep;
	private String postbuildStep;
	private String preannouncebuildStep;
	private String postannouncebuildStep;
	private ICSourceEntry[] sourceEntries = new ICSourceEntry[0];
	private final Configuration parent;
	private final ToolChain toolChain;
	private final Map<IPath, IResourceInfo> resourceInfos = new LinkedHashMap<IPath, IResourceInfo>();
	private ICConfigurationDescription configurationDescription;
	private boolean managedBuildOn = true;

	private final Data data = new Data();

	/**
	 * The configuration's data, as its configuration description sees it.
	 */
	private final class Data extends CConfigurationData {
		@Override
		public String getId() {
			return id;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getDescription() {
			return description;
		}

		@Override
		public ICSourceEntry[] getSourceEntries() {
			return sourceEntries.clone();
		}

		@Override
		public void setSourceEntries(ICSourceEntry[] entries) {
			sourceEntries = entries.clone();
		}

		Configuration getConfiguration() {
			return Configuration.this;
		}
	}

	/**
	 * A template of a project type, with the tool definitions.
	 */
	public Configuration(String id, String name, Tool... tools) {
		this.id = id;
		this.name = name;
		this.parent = null;
		this.toolChain = new ToolChain(id + ".toolchain", id + ".toolchain", tools); //$NON-NLS-1$ //$NON-NLS-2$
		resourceInfos.put(Path.EMPTY, new FolderInfo(id, name, Path.EMPTY, new ITool[0]) {
			@Override
			public ITool[] getTools() {
				return toolChain.getTools();
			}
		});
	}

	/**
	 * A configuration of the managed project made from the template: its tools are copies of the
	 * template's ones.
	 */
	public Configuration(ManagedProject managedProject, Configuration cloneConfig, String id, boolean cloneChildren, boolean temporary) {
		// managedProject, cloneChildren and temporary are ignored here, whereas CDT's constructor
		// uses them; the copy always gets copies of the template's root tools only.
		this.id = id;
		this.name = cloneConfig.name;
		this.parent = cloneConfig;
		FolderInfo root = new FolderInfo(id, name, Path.EMPTY, cloneConfig.getToolChain().getTools());
		resourceInfos.put(Path.EMPTY, root);
		this.toolChain = new ToolChain(id + ".toolchain", cloneConfig.toolChain.getBaseId(), root.getTools()); //$NON-NLS-1$
	}

	/**
	 * @return the configuration whose data this is, or null
	 */
	public static Configuration of(CConfigurationData data) {
		return data instanceof Data ? ((Data) data).getConfiguration() : null;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getBaseId() {
		return parent != null ? parent.getBaseId() : id;
	}

	@Override
	public IConfiguration getParent() {
		return parent;
	}

	@Override
	public IToolChain getToolChain() {
		return toolChain;
	}

	public CConfigurationData getConfigurationData() {
		return data;
	}

	public ICConfigurationDescription getConfigurationDescription() {
		return configurationDescription;
	}

	public void setConfigurationDescription(ICConfigurationDescription cfgDes) {
		configurationDescription = cfgDes;
	}

	/**
	 * Nothing to export: the configuration description reads the configuration's data directly.
	 */
	public void exportArtifactInfo() {
	}

	/**
	 * Each call gives a new builder that holds only the managed-build flag, which this
	 * configuration shares; CDT's editable builder carries the full builder settings.
	 */
	public IBuilder getEditableBuilder() {
		return new IBuilder() {
			@Override
			public boolean isManagedBuildOn() {
				return managedBuildOn;
			}

			@Override
			public void setManagedBuildOn(boolean on) {
				managedBuildOn = on;
			}
		};
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setArtifactName(String artifactName) {
		this.artifactName = artifactName;
	}

	@Override
	public IResourceInfo getResourceInfo(IPath path, boolean exactPath) {
		IPath current = path;
		while (true) {
			IResourceInfo info = resourceInfos.get(current);
			if (info != null || exactPath) {
				return info;
			}
			if (current.segmentCount() == 0) {
				return resourceInfos.get(Path.EMPTY);
			}
			current = current.removeLastSegments(1);
		}
	}

	private FolderInfo create(IPath path, IResourceInfo base, String infoId, String infoName) {
		IResourceInfo from = base != null ? base : getResourceInfo(path, false);
		FolderInfo info = new FolderInfo(infoId != null ? infoId : id + "." + path.toString().replace('/', '_'), //$NON-NLS-1$
				infoName != null ? infoName : path.lastSegment(), path, from.getTools());
		resourceInfos.put(path, info);
		return info;
	}

	/**
	 * Makes a folder info even for a file path, where CDT makes a file info.
	 */
	@Override
	public IResourceInfo createFileInfo(IPath path) {
		return create(path, null, null, null);
	}

	/**
	 * baseTool is ignored here; CDT builds the file info from that tool.
	 */
	@Override
	public IResourceInfo createFileInfo(IPath path, IFolderInfo base, ITool baseTool, String infoId, String infoName) {
		return create(path, base, infoId, infoName);
	}

	@Override
	public IFolderInfo createFolderInfo(IPath path) {
		return create(path, null, null, null);
	}

	@Override
	public IFolderInfo createFolderInfo(IPath path, IFolderInfo base, String infoId, String infoName) {
		return create(path, base, infoId, infoName);
	}

	@Override
	public ICSourceEntry[] getSourceEntries() {
		return data.getSourceEntries();
	}

	@Override
	public String getPrebuildStep() {
		return prebuildStep;
	}

	@Override
	public void setPrebuildStep(String step) {
		prebuildStep = step;
	}

	@Override
	public String getPostbuildStep() {
		return postbuildStep;
	}

	@Override
	public void setPostbuildStep(String step) {
		postbuildStep = step;
	}

	@Override
	public void setPreannouncebuildStep(String announce) {
		preannouncebuildStep = announce;
	}

	@Override
	public void setPostannouncebuildStep(String announce) {
		postannouncebuildStep = announce;
	}

	@Override
	public String getArtifactName() {
		return artifactName;
	}
}
