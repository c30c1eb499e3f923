/*
 * Finds the companion files of a build artifact and resolves them to resources of the project that
 * owns the artifact. The map file sits next to the artifact with a .map extension, while the
 * linker script also carries the active build configuration in its name. Both lookups return null
 * when the root symbol is null, the file is missing or is a directory, or the project is
 * unavailable. buildFileWithExtension produces the file paths for both.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.control.memoryinfo;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.Activator;

import java.io.File;
import java.util.Optional;

import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

public class MapLcfUtils {

	public static IResource getMapFile(AbstractBuildArtifactSymbol rootFileSymbol) {
		IResource mapFileResource = null;
		if (rootFileSymbol != null) {
			File mapFile = buildFileWithExtension(rootFileSymbol.getName(), "map", null); //$NON-NLS-1$
			if (mapFile.exists() && !mapFile.isDirectory()) {
				IProject project = Activator.getProject(mapFile.getAbsolutePath());
				if (project != null && project.isAccessible()) {
					// The project location is stripped from the absolute path to give a
					// project-relative path, and findMember returns null if no such member exists.
					mapFileResource = project
							.findMember(mapFile.getAbsolutePath().replace(project.getLocation().toOSString(), "")); ////$NON-NLS-1$
				}
			}
		}
		return mapFileResource;
	}

	public static IResource getLcfScript(AbstractBuildArtifactSymbol rootFileSymbol) {
		IResource lcfScriptResource = null;
		if (rootFileSymbol != null) {
			String buildArtifact = rootFileSymbol.getName();
			String buildConfiguration = ""; //$NON-NLS-1$
			IProject project = Activator.getProject(buildArtifact);
			if (project != null && project.isAccessible()) {
				// A project without managed build info yields null, which buildFileWithExtension
				// treats as no configuration suffix.
				buildConfiguration = Optional.ofNullable(ManagedBuildManager.getBuildInfo(project))
						.map(IManagedBuildInfo::getConfigurationName)
						.orElse(null);
			}
			// For /p/Debug/app.axf with configuration Debug, this looks for /p/Debug/app_Debug.ld.
			File lcfScript = buildFileWithExtension(buildArtifact, "ld", buildConfiguration); //$NON-NLS-1$
			if (lcfScript.exists() && !lcfScript.isDirectory()) {
				if (project != null && project.isAccessible()) {
					lcfScriptResource = project.findMember(lcfScript.getAbsolutePath()
							.replace(project.getLocation().toOSString(), "")); //$NON-NLS-1$//$NON-NLS-2$
				}
			}
		}
		return lcfScriptResource;
	}

	/**
	 * Only the last dot of the file name is replaced, so "fw.v2.axf" becomes "fw.v2.map", while a
	 * name with no dot gets the extension appended. A bare name without a directory yields a
	 * relative path.
	 */
	public static File buildFileWithExtension(String originalFilePath, String newExtension, String buildConfiguration) {
		File originalFile = new File(originalFilePath);
		String newFilePath = originalFile.getName();

		String buildConfigurationStr = ""; //$NON-NLS-1$
		if (buildConfiguration != null && !buildConfiguration.isEmpty()) {
			buildConfigurationStr = "_" + buildConfiguration; //$NON-NLS-1$
		}

		int indx = newFilePath.lastIndexOf("."); //$NON-NLS-1$
		if (indx != -1) {
			newFilePath = newFilePath.substring(0, indx) + buildConfigurationStr + "." //$NON-NLS-1$
					+ newExtension;
		} else {
			newFilePath += buildConfigurationStr + "." + newExtension; //$NON-NLS-1$
		}

		if (originalFile.getParent() != null) {
			newFilePath = originalFile.getParent() + File.separatorChar + newFilePath;
		}

		return new File(newFilePath);
	}
}
