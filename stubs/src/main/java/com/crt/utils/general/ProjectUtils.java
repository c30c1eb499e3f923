/*
 * Stand-in for the IDE core's com.crt.utils.general.ProjectUtils (not served by any registry): project helpers over the workspace and the CDT project descriptions.
 */
package com.crt.utils.general;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.CCProjectNature;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.core.settings.model.extension.CConfigurationData;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Project helpers: folders, source entries and language settings.
 */
public class ProjectUtils {

	/**
	 * Creates the folders of the path (relative to the container) that do not exist yet.
	 *
	 * @return the last folder of the path, or null for an empty path
	 */
	public static IFolder generateFolders(IContainer container, String path) throws CoreException {
		IFolder folder = null;
		IContainer parent = container;
		for (String segment : new Path(path).segments()) {
			folder = parent.getFolder(new Path(segment));
			if (!folder.exists()) {
				folder.create(true, true, null);
			}
			parent = folder;
		}
		return folder;
	}

	/**
	 * @return the folder of the container's path that is a direct member of the project (the
	 *         container itself when it is one or the project)
	 */
	public static IContainer getBaseParent(IContainer container) {
		IContainer current = container;
		while (current.getParent() != null && current.getParent().getType() != IResource.PROJECT
				&& current.getType() != IResource.PROJECT) {
			current = current.getParent();
		}
		return current;
	}

	/**
	 * @return the source entry among the entries whose folder is the container's one, or null
	 */
	public static ICSourceEntry containsSourceEntry(ICSettingEntry[] entries, IContainer container) {
		IPath path = container.getProjectRelativePath();
		for (ICSettingEntry entry : entries) {
			if (entry instanceof ICSourceEntry && new Path(entry.getName()).equals(path)) {
				return (ICSourceEntry) entry;
			}
		}
		return null;
	}

	/**
	 * @return the source entries among the entries
	 */
	public static ICSourceEntry[] getSources(ICSettingEntry[] entries) {
		List<ICSourceEntry> sources = new ArrayList<ICSourceEntry>();
		for (ICSettingEntry entry : entries) {
			if (entry instanceof ICSourceEntry) {
				sources.add((ICSourceEntry) entry);
			}
		}
		return sources.toArray(new ICSourceEntry[sources.size()]);
	}

	/**
	 * Removes the source entries of the folder from every configuration of the project.
	 */
	public static void updateEntries(IContainer folder, IProject project) throws CoreException {
		ICProjectDescription des = CoreModel.getDefault().getProjectDescription(project);
		if (des == null) {
			return;
		}
		for (ICConfigurationDescription cfg : des.getConfigurations()) {
			CConfigurationData data = cfg.getConfigurationData();
			List<ICSourceEntry> kept = new ArrayList<ICSourceEntry>();
			for (ICSourceEntry entry : data.getSourceEntries()) {
				if (!new Path(entry.getName()).equals(folder.getProjectRelativePath())) {
					kept.add(entry);
				}
			}
			data.setSourceEntries(kept.toArray(new ICSourceEntry[kept.size()]));
		}
		CoreModel.getDefault().setProjectDescription(project, des);
	}

	/**
	 * Refreshes the include paths of the project: they are read from its description when needed,
	 * so nothing is cached here.
	 */
	public static void refreshIncludes(IProject project) {
	}

	/**
	 * @return true for a project with the C++ nature
	 */
	public static boolean isCppProject(IProject project) {
		try {
			return project.hasNature(CCProjectNature.CC_NATURE_ID);
		} catch (CoreException e) {
			return false;
		}
	}

	public static boolean isAssemblyLanguageEntry(ICLanguageSetting setting) {
		return "org.eclipse.cdt.core.assembly".equals(setting.getLanguageId()); //$NON-NLS-1$
	}

	public static boolean isCLanguageEntry(ICLanguageSetting setting) {
		return "org.eclipse.cdt.core.gcc".equals(setting.getLanguageId()); //$NON-NLS-1$
	}

	public static boolean isCppLanguageEntry(ICLanguageSetting setting) {
		return "org.eclipse.cdt.core.g++".equals(setting.getLanguageId()); //$NON-NLS-1$
	}

	/**
	 * @return the linker of the configuration for the project's language (the C++ linker for a C++
	 *         project), or null
	 */
	public static org.eclipse.cdt.managedbuilder.core.ITool getLinker(org.eclipse.cdt.managedbuilder.core.IConfiguration config, IProject project) {
		int filter = isCppProject(project) ? org.eclipse.cdt.managedbuilder.core.ITool.FILTER_CC : org.eclipse.cdt.managedbuilder.core.ITool.FILTER_C;
		if (config == null || config.getToolChain() == null) {
			return null;
		}
		for (org.eclipse.cdt.managedbuilder.core.ITool tool : config.getToolChain().getTools()) {
			if (tool.getBaseId().matches(".*\\.link(\\.cpp)?") && tool.getNatureFilter() == filter) { //$NON-NLS-1$
				return tool;
			}
		}
		return null;
	}

	/** @return true when the project has the C or C++ nature */
	public static boolean isCDTProject(IProject project) {
		try {
			return project != null && project.isOpen() && (project.hasNature(org.eclipse.cdt.core.CProjectNature.C_NATURE_ID)
					|| project.hasNature(org.eclipse.cdt.core.CCProjectNature.CC_NATURE_ID));
		} catch (CoreException e) {
			return false;
		}
	}
}
