/*
 * Exports the selected project as an example into a local SDK git repository. execute checks that
 * the first selected element is an open project with a supported manifest id and a board id, and
 * that a git repository is registered for that manifest. It then asks the user for export
 * parameters and schedules a background user job. The job generates the example into a temporary
 * folder inside the project and copies its board/category subtree to the chosen example folder. It
 * moves the example XML next to the copy, deletes the temporary folder, and registers the example
 * in the matching submanifest and in the main manifest.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.handlers;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.SDKBoardAdapter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ManifestHelper;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestFactory;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.ExportToGitSdkRepoDialog;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;
import org.xml.sax.SAXException;

/**
 * Handler to export example to git repository.
 * @nowarn
 */
public class ExportToSDKGitRepository extends AbstractHandler implements IHandler {
	/**
	 * Holds the dialog values fixed for the job's lifetime, except relativeExamplePath, which run
	 * clears when the manifest uses XML-relative paths.
	 */
	private static class ExportJob extends Job {
		private final String boardId;
		private final String manifestId;
		private final IProject project;
		private String relativeExamplePath;
		private final String category;
		/**
		 * Compared with Path.equals against each provider location without normalisation, so it
		 * must match a provider location exactly.
		 */
		private final Path gitRepoPath;
		private final String projectName;
		private final String exampleFolder;
		private final String description;
		/**
		 * Path of the submanifest chosen in the dialog; its parent directory is the base for
		 * XML-relative example paths.
		 */
		private final String manifestReferred;

		public ExportJob(IProject project, String projectName, String manifestId, String manifestReferred, String relativeExamplePath, String boardId, String category, String gitRepoPath, String exampleFolder, String description) {
			super(Messages.ExportToSDKGitRepository_0);
			this.project=project;
			this.manifestId=manifestId;
			this.manifestReferred=manifestReferred;
			this.relativeExamplePath = relativeExamplePath;
			this.boardId=boardId;
			this.category=category;
			this.gitRepoPath=Paths.get(gitRepoPath);
			this.projectName=projectName;
			this.exampleFolder=exampleFolder;
			this.description=description;
		}
		
		/**
		 * Recursively copies the tree under source into target, recreating each directory relative
		 * to source and overwriting existing files; for example, source/a/b.c goes to
		 * target/a/b.c. Directories that already exist in target are kept, because
		 * createDirectories does not fail on them.
		 */
		public void copyFolder(final Path source, final Path target) throws IOException {
			Files.walkFileTree(source, new SimpleFileVisitor<Path>() {

		        @Override
		        public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
		          Files.createDirectories(target.resolve(source.relativize(dir)));
		          return FileVisitResult.CONTINUE;
		        }

		        @Override
		        public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
		          Files.copy(file, target.resolve(source.relativize(file)), StandardCopyOption.REPLACE_EXISTING);
		          return FileVisitResult.CONTINUE;
		        }
		      });
		}		
		
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			monitor.beginTask(Messages.ExportToSDKGitRepository_0, IProgressMonitor.UNKNOWN);
			IFolder srcFolder=null;
			Path destinationPath=null;
			try {
				// Create temporary folder here to export data
				srcFolder=project.getFolder("_"+System.currentTimeMillis()); //$NON-NLS-1$
				// The folder is created before any check, so the early returns below rely on the
				// finally block to remove it again.
				srcFolder.create(true, true, monitor);
				
				String hwCategory=category;
				if (hwCategory==null)
					return Status.error(Messages.ExportToSDKGitRepository_3);
				
				IStatus ret=Status.OK_STATUS;
				
				// First - find the manifest root
				List<SDKManifestProvider> list=SDKGitRepoProvider.getSdkGitRepositories(manifestId);
				SDKManifestProvider parent=null;
				// There is no break, so if several providers share the location, the last one is
				// used.
				for (SDKManifestProvider p : list) {
					if (p.getLocation().toPath().equals(gitRepoPath)) {
						parent=p;
					}
				}
				if (parent == null)
					return Status.error(Messages.ExportToSDKGitRepository_1);
				
				ISDKManifest manifest=parent.getManifest(manifestId);
				if (manifest == null)
					return Status.error(Messages.ExportToSDKGitRepository_1);
				
				List<String> submanifests=manifest.getSubManifests();
				// More than one submanifest marks a repository split into submanifests; with one
				// or none, only the main manifest is updated.
				boolean isSubmanifestRepo=submanifests.size() > 1;
				boolean exampleRelativePath=manifest.pathsRelativeToXml();
				// When example paths are relative to the manifest XML, the relative path from the
				// dialog is dropped before the fragment is generated.
				if (exampleRelativePath) {
					relativeExamplePath=null;
				}
				// The returned id is what both manifests record. The steps below read
				// boardId/category and projectName.xml from srcFolder.
				String id=ManifestHelper.createSdkGitFragment(srcFolder, project, projectName, relativeExamplePath, hwCategory, category, boardId, monitor);
				
				// Folder with the exported example inside the temporary folder
				IFolder appFolder=srcFolder.getFolder(Paths.get(boardId, hwCategory).toString());
				if (appFolder == null)
					return Status.error(Messages.ExportToSDKGitRepository_1);
				
				String manifest_string_path=null;

				// Choose right manifest referred
				if(isSubmanifestRepo) {
					// Only an exact match with manifestReferred is kept. If none matches,
					// manifest_string_path stays null and the submanifest update is skipped.
					for (String s : submanifests) {
						if (s.equals(manifestReferred))
							manifest_string_path=s;
					}
				}

				// Copy data
				destinationPath=Paths.get(exampleFolder).toAbsolutePath();
				File f=destinationPath.toFile();
				if (!f.exists()) {
					boolean result=f.mkdirs();
					if (!result)
						return Status.CANCEL_STATUS;
				}
				
				// Copy data
				copyFolder(Paths.get(appFolder.getLocationURI()), destinationPath);				

				// Move data
				Path exampleXml=Paths.get(Paths.get(srcFolder.getLocationURI()).toString(), projectName+".xml");
				// Files.move needs destination/projectName to exist, which holds only if the
				// copied tree contains a projectName directory; otherwise an IOException ends the
				// job.
				Files.move(exampleXml, Paths.get(destinationPath.toString(), projectName, projectName+".xml"),
						StandardCopyOption.REPLACE_EXISTING);
				
				// Deleted here and nulled so the finally block does not delete it a second time.
				srcFolder.delete(true, monitor);
				srcFolder=null;
				
				Path exampleFolder=Paths.get(destinationPath.toString(), projectName);
				// Example: repository /r, destination /r/boards/demo and project hello give
				// boards/demo/hello.
				Path repoRelativePath=gitRepoPath.relativize(exampleFolder); // Path relative to git repo here
				Path relativePath;

				// Now - compute path to example and insert into manifest(s)
				if (manifest.pathsRelativeToXml()) {
					
					// Relativised from the referred manifest's directory: with absolute paths,
					// manifest /r/sub/m.xml and example /r/boards/demo/hello give
					// ../boards/demo/hello.
					Path parentManifest=Paths.get(manifestReferred).getParent();
					relativePath=parentManifest.relativize(exampleFolder);
				}
				else
					relativePath=repoRelativePath;
					
				// Test for case if this is submanifest
				if (isSubmanifestRepo && manifest_string_path!=null) {
					// Now - add changes to submanifest
					ISDKManifest submanifest=SDKManifestFactory.getInstance().createPackage(manifest_string_path, parent);
					
					// Add the board if it is not present...
					boolean boardPresent=false;
					// If the board already exists in the submanifest, the example is added under
					// it. Any status other than the OK_STATUS instance ends the job with that
					// status.
					for (IGenericSdkBoard b : submanifest.getBoards()) {
						if (b.getId().equals(boardId)) {
							boardPresent=true;
							ret=((SDKBoardAdapter)b).addExternalExample(submanifest, id, description, category, relativePath.toString(), projectName);
							if (ret!=Status.OK_STATUS) {
								return ret;
							}
						}
					}
					// Otherwise the board definition is taken from the main manifest (the last
					// match, or null if absent) and added to the submanifest together with the
					// example.
					if (!boardPresent) {
						IGenericSdkBoard boardToUse=null;
						for (IGenericSdkBoard b : manifest.getBoards()) {
							if (b.getId().equals(boardId)) {
								boardToUse=b;
							}
						}
						ret=ManifestHelper.addBoardAndExample(submanifest, boardToUse, id, description, category, relativePath.toString(), projectName);
						if (ret!=Status.OK_STATUS) {
							return ret;
						}
					}
				}

				// Add examples to manifest here (will be added to example path)
				for (IGenericSdkBoard b : manifest.getBoards()) {
					if (b.getId().equals(boardId)) {
						return ((SDKBoardAdapter)b).addExternalExample(manifest, id, description, category, repoRelativePath.toString(), projectName);
					}
				}
				
			} catch (CoreException | JAXBException | IOException | BuildException | SAXException | SDKException e) {
				// Any failure is logged and returned as an error status that carries the
				// exception; the finally block still removes srcFolder.
				Reporter.log(e);
				return Status.error(e.getMessage(), e);
			}
			finally {
				// Delete the source folder
				if (srcFolder != null) {
					try {
						srcFolder.delete(true, monitor);
					} catch (CoreException e) {
						Reporter.log(e);
						return Status.error(e.getMessage(), e);
					}
				}
				monitor.done();
			}
			return Status.OK_STATUS;
		}
		
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IStructuredSelection selection;
		IProject project = null;
		
		// Get the current window
		IWorkbenchWindow window=HandlerUtil.getActiveWorkbenchWindow(event);
		if (window != null) {
			ISelection currentSelection=HandlerUtil.getCurrentSelection(event);
			if (currentSelection instanceof IStructuredSelection) {
				selection=(IStructuredSelection)currentSelection;
				// Only the first selected element is exported; the rest of the selection is
				// ignored.
				project=(IProject) selection.getFirstElement();
			}
		}
		if (project == null)
			return null;
		
		// Sanity - project is accessible
		if (!(project.isOpen() && project.isAccessible())) {
			Reporter.showMessageBox(Messages.ExportToSDKGitRepository_2, NLS.bind(Messages.ExportToSDKGitRepository_4, project.getName()), 2);
			return null;
		}
		
		String boardId=null, mid=null;
		// The target configuration is looked up by project name. Only a vendor database of type
		// SDKChipVendorDatabase yields a manifest id and a board id.
		TargetConfig cfg=TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
		AbstractChipConfigurationDatabase db=cfg != null ? cfg.getVendorPackage().getDb() : null;
		if (db instanceof SDKChipVendorDatabase) {
			mid=((SDKChipVendorDatabase) db).getSupportedManifest(project);
			// Now - there should be BoardId getter
			String s=db.getEntry(project, "boardId"); //$NON-NLS-1$
			if (s != null) {
				boardId=s;
			}
		}
		if (mid == null || boardId == null) {
			Reporter.showMessageBox(Messages.ExportToSDKGitRepository_2, NLS.bind(Messages.ExportToSDKGitRepository_5, project.getName()), 2);
			return null;
		}
		
		// See if the user has any git repo with examples added...
		List<SDKManifestProvider> list=SDKGitRepoProvider.getSdkGitRepositories(mid);
		// Without a registered git repository for this manifest there is no export target, so the
		// user is told and nothing is scheduled.
		if (list.isEmpty()) {
			Reporter.showMessageBox(Messages.ExportToSDKGitRepository_6, Messages.ExportToSDKGitRepository_7, 4);
			return null;
		}
		
		// Now - display a dialog box to ask user for parameters for the export
		ExportToGitSdkRepoDialog dlg=new ExportToGitSdkRepoDialog(Display.getDefault().getActiveShell(), project, mid, boardId);
		if (dlg.open() == Window.OK) {
			
			// Record metric
			Analytics.actionExportExampleTotLocalSdkGitRepo(mid, boardId);
			
			// Entry on a separate thread
			ExportJob j=new ExportJob(project, dlg.projectName, mid, dlg.manifestReferred, dlg.relativeExamplePath, boardId, dlg.category, dlg.gitRepoPath, dlg.exampleFolder, dlg.description);
			j.setSystem(false);
			// setUser(true) marks the job as user-initiated so a progress dialog is shown, and
			// setSystem(false) keeps it listed in the Progress view.
			j.setUser(true);
			j.schedule();
		}
		return null;
	}

}
