/*
 * Imports Eclipse projects from a folder on disk into the workspace: either one project chosen by
 * a path fragment, or every project found below the folder. Both public importFolder methods walk
 * the directory tree through the shared FileSystemStructureProvider to find .project files. Each
 * match is wrapped in a ProjectRecord that loads its name and description, and the record is
 * handed to create. create either uses the project where it lies or, when the standalone flag is
 * set, copies its files into the workspace with ImportOperation, which consults this object as its
 * overwrite query.
 */
package com.ralvelor.mcuxpresso.ide.wizards.imports;

import com.crt.ctrlcenter.Activator;
import com.crt.utils.general.Reporter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.IOverwriteQuery;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;
import org.eclipse.ui.internal.wizards.datatransfer.DataTransferMessages;
import org.eclipse.ui.wizards.datatransfer.FileSystemStructureProvider;
import org.eclipse.ui.wizards.datatransfer.IImportStructureProvider;
import org.eclipse.ui.wizards.datatransfer.ImportOperation;

public class ImportFolderProject implements IOverwriteQuery {

	/**
	 * Equals IApplication.EXIT_OK, which is zero, the same value importFolder(boolean,
	 * IProgressMonitor) returns on success.
	 */
	public static final Integer OK = IApplication.EXIT_OK;

	/**
	 * Structures for handling import content.
	 *
	 */

	public class ProjectRecord {
		/**
		 * Set only by the File constructor, which the bulk scan uses; the other constructor leaves
		 * it null.
		 */
		File prjSysFile;
		/**
		 * The .project entry found by the single-project search; parent holds the folder
		 * containing it, and lvl the depth at which it was found.
		 */
		Object prjFileArchive;
		IProjectDescription desc;
		String prjName;
		Object parent;
		int lvl;
		boolean hasProblems;

		/**
		 * Used by the bulk scan; setName then reads the description straight from this file path.
		 */
		ProjectRecord(File file) {
			prjSysFile = file;
			setName();
		}

		/**
		 * Used by the single-project search; setName then reads the description from the entry's
		 * contents through the structure provider.
		 */
		ProjectRecord(Object archive, Object predecesor, int lvl) {
			prjFileArchive = archive;
			parent = predecesor;
			this.lvl = lvl;
			setName();
		}

		public boolean hasConflicts() {
			return hasProblems;
		}

		public String getProjectLabel() {
			if (desc == null) {
				return prjName;
			}
			// The folder shown is the parent entry's label for searched records, or the directory
			// holding the .project file for scanned ones.
			String path = prjSysFile == null ? structureProvider.getLabel(parent) : prjSysFile.getParent();
			return NLS.bind(DataTransferMessages.WizardProjectsImportPage_projectLabel, prjName, path);
		}

		/**
		 * Check if the path is a default location. This location is the platform
		 * location + project name
		 *
		 * @param path
		 * @return boolean
		 */
		private boolean isDefaultLocation(IPath path) {

			// A path with fewer than two segments has no project folder above the file, so it
			// cannot sit directly under the workspace root.
			if (path.segmentCount() < 2) {
				return false;
			}

			// Drops the file name and the project folder; for example /ws/demo/.project gives /ws,
			// which must equal the workspace location.
			return path.removeLastSegments(2).toFile().equals(Platform.getLocation().toFile());
		}

		/**
		 * Set the name and description of the project from its project file
		 */
		private void setName() {
			// A CoreException or IOException is ignored, leaving prjName and desc at whatever was
			// set before the failure, possibly null.
			try {
				if (prjFileArchive != null) {
					InputStream stream = structureProvider.getContents(prjFileArchive);
					if (stream == null) {
						if (prjFileArchive instanceof File) {
							IPath path = new Path (((File)prjFileArchive).getName());
							prjName = path.segment(path.segmentCount() - 2);
						}
					} else {
						// The stream is parsed into a full project description, and the project
						// name is taken from it.
						desc = IDEWorkbenchPlugin.getPluginWorkspace().loadProjectDescription(stream);
						stream.close();
						prjName = desc.getName();
					}
				}
				// A project folder directly inside the workspace gets a fresh description named
				// after that folder; any other .project file is parsed from disk.
				if (prjName == null) {			// Try to read project file from system file
					IPath path = new Path(prjSysFile.getPath());
					if (isDefaultLocation(path)) {
						prjName = path.segment(path.segmentCount() - 2);
						desc = IDEWorkbenchPlugin.getPluginWorkspace().newProjectDescription(prjName);
					} else {
						desc = IDEWorkbenchPlugin.getPluginWorkspace().loadProjectDescription(path);
						prjName = desc.getName();
					}
				}
			} catch (CoreException e) {
			} catch (IOException e) {
			}
		}


		public String getProjectName() {
			return prjName;
		}

		/**
		 * Override the name of the project
		 */
		public void setProjectName(String projectName) {
			prjName = projectName;
		}
	}

	/**
	 * Singleton provider whose entries are java.io.File objects: getChildren lists a directory and
	 * getContents opens a file.
	 */
	private FileSystemStructureProvider structureProvider = FileSystemStructureProvider.INSTANCE;
	private File fProjectDirFile = null;
	private final Shell fShell;
	/**
	 * Holds the standalone flag of the most recent create call; true means project files are
	 * copied into the workspace instead of used in place.
	 */
	private boolean fCopyFiles = true;

	public ImportFolderProject(Shell shell, File projectDirFile) {
		this.fShell = shell;
		this.fProjectDirFile = projectDirFile;
	}

	private Shell getShell() {
		return this.fShell;
	}

	/**
	 * Recursively collects a ProjectRecord for every .project file found below the entry.
	 *
	 * @return returns false if the monitor was cancelled, true otherwise
	 */
	private boolean collectProjectFilesFromProvider(Collection<ProjectRecord> files, Object entry, int level,
			IProgressMonitor monitor) {
		if (monitor.isCanceled()) {
			return false;
		}

		monitor.subTask(NLS.bind(DataTransferMessages.WizardProjectsImportPage_CheckingMessage,
				structureProvider.getLabel(entry)));
		List<?> children = structureProvider.getChildren(entry);
		// An entry that is not a readable directory has no children and adds nothing.
		if (children == null) {
			return true;
		}

		Iterator<?> childrenEnum = children.iterator();

		while (childrenEnum.hasNext()) {
			Object child = childrenEnum.next();

			if (structureProvider.isFolder(child)) {
				// Subfolders are scanned before the child's own name is checked, so nested
				// projects are collected too; the recursive result is not checked, but each deeper
				// call tests the monitor again.
				collectProjectFilesFromProvider(files, child, level + 1, monitor);
			}

			String elementLabel = structureProvider.getLabel(child);

			if (elementLabel.equals(".project")) {
				files.add(new ProjectRecord((File) child));
			}
		}
		return true;
	}

	/**
	 * Create the given project
	 *
	 * @return boolean <code>true</code> if the project creation was
	 *         successful.
	 */
	private boolean create(ProjectRecord projectRec, boolean isStandalone, IProgressMonitor progressMonitor)
			throws InvocationTargetException, InterruptedException {

		final String name = projectRec.getProjectName();
		// Later steps read fCopyFiles rather than the parameter, so this assignment must come
		// first.
		fCopyFiles = isStandalone;

		// An existing project with the same name stops the import with a warning dialog; the
		// caller gets false, not an exception.
		if (ResourcesPlugin.getWorkspace().getRoot().getProject(name).exists()) {
			String message = NLS.bind("Project ''{0}'' already exists in the workspace.", name);
			Reporter.errorDialog("MCUXpresso IDE",
					"Project has not been imported.",
					new Status(IStatus.WARNING, Activator.getDefault().getPluginID(), message));
			return false;
		}

		IProject prj = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		IPath projectLocation = null;
		// A record without a description gets an empty one, located at its system file path.
		if (projectRec.desc == null) {
			projectRec.desc = ResourcesPlugin.getWorkspace().newProjectDescription(name);
			projectLocation = new Path(projectRec.prjSysFile.getAbsolutePath());
		} else {
			projectRec.desc.setName(name);
			// A searched record that is not copied is linked at the folder that contains its
			// .project file.
			if (projectRec.prjFileArchive != null && !fCopyFiles) {
				projectLocation = new Path(((File) projectRec.parent).getAbsolutePath());
			}
		}
		if (projectLocation != null) {
			// A location inside the workspace root is cleared so the project uses the default
			// location; for example /ws/demo under workspace /ws is stored as null, while
			// /src/demo is kept.
			if (Platform.getLocation().isPrefixOf(projectLocation)) {
				projectRec.desc.setLocation(null);
			} else {
				projectRec.desc.setLocation(projectLocation);
			}
		}

		// For a searched record in copy mode, every child of the containing folder is imported
		// under the project path, and the method returns here without the create and open steps
		// below.
		if (projectRec.prjFileArchive != null && fCopyFiles) {
			List<?> fileSystemObjects = structureProvider.getChildren(projectRec.parent);

			ImportOperation importOp = new ImportOperation(prj.getFullPath(), projectRec.parent,
					(IImportStructureProvider) structureProvider, this, fileSystemObjects);
			importOp.setContext(this.getShell());

			// Children go straight under the project instead of being nested inside their source
			// folder path.
			importOp.setCreateContainerStructure(false);
			importOp.run(progressMonitor);
			return true;
		}

		File importSource = null;
		if (fCopyFiles) {
			// Only a description with an explicit location, meaning one outside the workspace, is
			// copied here.
			URI projectUri = projectRec.desc.getLocationURI();
			if (projectUri != null) {
				IStatus projectUriStatus = ResourcesPlugin.getWorkspace().validateProjectLocationURI(prj,
						projectUri);

				if (!projectUriStatus.isOK()) {
					throw new InvocationTargetException(new CoreException(projectUriStatus));
				}
				importSource = new File(projectUri);
				// The new description keeps the build spec, comment, natures and references but
				// has no location, so the project is created inside the workspace and its files
				// are copied in afterwards.
				IProjectDescription projectDecription = ResourcesPlugin.getWorkspace().newProjectDescription(name);
				projectDecription.setBuildSpec(projectRec.desc.getBuildSpec());
				projectDecription.setComment(projectRec.desc.getComment());
				projectDecription.setNatureIds(projectRec.desc.getNatureIds());
				projectDecription.setReferencedProjects(projectRec.desc.getReferencedProjects());
				projectRec.desc = projectDecription;
			}
		}

		try {
			// The 100 work units are split into 30 for creating the project and 70 for opening it.
			progressMonitor.beginTask(DataTransferMessages.WizardProjectsImportPage_CreateProjectsTask, 100);
			prj.create(projectRec.desc, SubMonitor.convert(progressMonitor, 30));
			prj.open(IResource.BACKGROUND_REFRESH, SubMonitor.convert(progressMonitor, 70));
		} catch (CoreException exp) {
			throw new InvocationTargetException(exp);
		} finally {
			progressMonitor.done();
		}

		// importSource is set above only in copy mode with a location, so linked projects skip
		// this copy.
		if (fCopyFiles && importSource != null) {
			List<?> importList = FileSystemStructureProvider.INSTANCE.getChildren(importSource);
			ImportOperation importOp = new ImportOperation(prj.getFullPath(), importSource,
					(IImportStructureProvider) FileSystemStructureProvider.INSTANCE, this, importList);
			importOp.setContext(this.getShell());
			importOp.setOverwriteResources(true); // import resource, if already present
			importOp.setCreateContainerStructure(false);
			importOp.run(progressMonitor);
		}

		return true;
	}

	/**
	 * Imports one project: the first .project below fProjectDirFile whose full path contains name,
	 * renamed to projectName before creation. Returns false when nothing matches or the search was
	 * cancelled; otherwise returns the result of create.
	 */
	public boolean importFolder(String name, String projectName, boolean standalone, IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException, IOException {

		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}

		File sourceFile = new File(fProjectDirFile.getAbsolutePath());

		ProjectRecord projectRecord = collectProjectFile(name, sourceFile, 0, monitor);
		if (projectRecord != null) {
			projectRecord.setProjectName(projectName);
			return create(projectRecord, standalone, monitor);
		}

		return false;
	}

	/**
	 * Recursively searches below the entry for the first .project file whose path contains the given name.
	 *
	 * @return returns the matching ProjectRecord, or null if none was found or the monitor was cancelled
	 */
	private ProjectRecord collectProjectFile(String name, Object entry, int level, IProgressMonitor monitor) {
		if (monitor.isCanceled()) {
			return null;
		}

		monitor.subTask(NLS.bind(DataTransferMessages.WizardProjectsImportPage_CheckingMessage,
				structureProvider.getLabel(entry)));
		List<?> children = structureProvider.getChildren(entry);
		if (children == null) {
			return null;
		}

		Iterator<?> childrenEnum = children.iterator();

		while (childrenEnum.hasNext()) {
			Object child = childrenEnum.next();
			String elementLabel = structureProvider.getLabel(child);
			String elementPath = structureProvider.getFullPath(child);

			// Depth-first: a matching .project deeper inside a folder listed earlier wins over one
			// in this folder.
			if (structureProvider.isFolder(child)) {
				ProjectRecord record = collectProjectFile(name, child, level + 1, monitor);
				if (record != null) {
					return record;
				}
			}

			// A plain substring test, so name "blinky" also matches a path containing
			// "blinky_demo".
			if (elementPath.toString().contains(name) && elementLabel.equals(".project")) {
				// entry, the folder holding the .project file, becomes the record's parent, which
				// create uses as import source or link target.
				return new ProjectRecord(child, entry, level);
			}
		}
		return null;
	}

	/**
	 * Imports all projects found below the project directory.
	 *
	 * @return Returns 0 if OK, 1 if an import failed
	 */
	public int importFolder(boolean standalone, IProgressMonitor monitor) {
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		try {
			// A cancelled scan and an IOException both give 1.
			if (!createExistingProjects(fProjectDirFile.getAbsolutePath(), standalone, monitor)) {
				return 1;
			}
		} catch (IOException e1) {
			return 1;
		}
		return 0;
	}

	/**
	 * Create the projects
	 *
	 * @param file
	 *            The path to search for projects
	 * @param standalone
	 *            Copy Files or not?
	 * @param monitor
	 *            A monitor for the progress
	 */
	private boolean createExistingProjects(String file, boolean standalone, IProgressMonitor monitor) throws IOException {

		Collection<ProjectRecord> files = new ArrayList<ProjectRecord>();
		File sourceFile = new File(file);

		if (!collectProjectFilesFromProvider(files, sourceFile, 0, monitor)) {
			return false;
		}

		Iterator<ProjectRecord> filesIterator = files.iterator();
		// Half the progress is counted as done once scanning ends.
		monitor.worked(50);
		monitor.subTask(DataTransferMessages.WizardProjectsImportPage_ProcessingMessage);
		boolean imported = true;

		while (filesIterator.hasNext()) {
			try {
				// The boolean from create is ignored, so a project skipped because it already
				// exists does not change the result; only an exception marks the run as failed,
				// and the remaining projects are still attempted.
				create(filesIterator.next(), standalone, monitor);
			} catch (Exception e) {
				// Report the exception and mark the result as failed.
				Activator.getDefault().reportException(e);
				imported = false;
			}
		}
		return imported;
	}

	@Override
	public String queryOverwrite(String pathString) {
		// Answering ALL accepts every overwrite question from the import operations as yes-to-all,
		// so existing workspace files are replaced without prompting.
		return "ALL";
	}

}
