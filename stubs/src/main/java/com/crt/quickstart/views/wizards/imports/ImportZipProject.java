/*
 * Stand-in for the IDE core's com.crt.quickstart.views.wizards.imports.ImportZipProject (not served
 * by any registry): imports the projects of a zip archive into the workspace.
 */
package com.crt.quickstart.views.wizards.imports;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;

import com.crt.utils.general.Reporter;

/**
 * Extracts the archive into the workspace folder and opens each project (each folder holding a
 * ".project" file) that the workspace doesn't have yet.
 */
public class ImportZipProject {

	private final ZipFile zip;

	public ImportZipProject(Shell shell, ZipFile zip) {
		this.zip = zip;
	}

	/**
	 * @return the number of projects imported
	 */
	public int importZip(IProgressMonitor monitor) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		Path root = workspace.getRoot().getLocation().toFile().toPath();
		List<Path> projectFiles = new ArrayList<>();
		try {
			for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
				Path target = root.resolve(entry.getName()).normalize();
				if (!target.startsWith(root)) {
					continue;
				}
				if (entry.isDirectory()) {
					Files.createDirectories(target);
					continue;
				}
				Files.createDirectories(target.getParent());
				if (!target.toFile().exists()) {
					try (InputStream in = zip.getInputStream(entry)) {
						Files.copy(in, target);
					}
				}
				if (target.getFileName().toString().equals(".project")) { //$NON-NLS-1$
					projectFiles.add(target);
				}
			}
			zip.close();
		} catch (IOException e) {
			Reporter.log(e);
			return 0;
		}
		int imported = 0;
		for (Path projectFile : projectFiles) {
			try {
				IProjectDescription description = workspace.loadProjectDescription(
						new org.eclipse.core.runtime.Path(projectFile.toString()));
				IProject project = workspace.getRoot().getProject(description.getName());
				if (!project.exists()) {
					File folder = projectFile.getParent().toFile();
					if (!folder.equals(root.resolve(description.getName()).toFile())) {
						description.setLocation(new org.eclipse.core.runtime.Path(folder.getAbsolutePath()));
					}
					project.create(description, monitor);
					project.open(monitor);
					imported++;
				}
			} catch (CoreException e) {
				Reporter.log(e);
			}
		}
		return imported;
	}
}
