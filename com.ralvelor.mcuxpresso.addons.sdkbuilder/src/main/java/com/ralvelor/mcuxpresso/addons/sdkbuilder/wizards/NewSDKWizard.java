/*
 * Creates a new SDK workspace project from values that NewSDKWizardPage writes into a shared
 * properties map under string keys. On Finish, doFinish runs forked in the wizard container and
 * does several steps in order. It creates and opens the project and generates a manifest file
 * through ManifestFactory. On the UI thread it updates the project from that manifest and opens
 * the file in an editor. It then runs a full build and, when the export flag is set, archives
 * every file in the project to a path. A RefreshJob is scheduled only after the operation ends
 * without error.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.wizards;

import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.builder.AddRemoveSDKProjectNatureHandler;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.SDKDataFactory;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.RefreshJob;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.internal.wizards.datatransfer.ArchiveFileExportOperation;

public class NewSDKWizard extends Wizard implements INewWizard {
	private NewSDKWizardPage page;
	/**
	 * Same map instance the page receives in addPages; the page's listeners fill it and doFinish
	 * reads it. Keys the shown page never sets (board, identifiers, board folder, export flag,
	 * full path) read back as null here.
	 */
	private Map<String, Object> properties = new HashMap<String, Object>();

	/**
	 * Kept as a field so the syncExec runnable can read factory.getManifest() after factory.create
	 * has run on the forked thread.
	 */
	private ManifestFactory factory = new ManifestFactory();

	/**
	 * Constructor for NewSDKWizard.
	 */
	public NewSDKWizard() {
		super();
		// Needed because performFinish runs doFinish through getContainer().run, which reports
		// into the wizard's progress bar.
		setNeedsProgressMonitor(true);
	}

	/**
	 * Returns the live map, so entries put here are seen by the page and by doFinish.
	 */
	public Map<String, Object> getProperties() {
		return properties;
	}

	/**
	 * Adding the page to the wizard.
	 */

	public void addPages() {
		page = new NewSDKWizardPage(properties);
		addPage(page);
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. We
	 * will create an operation and run it using wizard as execution context.
	 */
	public boolean performFinish() {
		// run may only throw InvocationTargetException, so CoreException is wrapped. Analytics is
		// called only when doFinish returns normally, and monitor.done runs either way.
		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException {
				try {
					doFinish(monitor);
					Analytics.actionNewSDKWizard();
				} catch (CoreException e) {
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// fork=true runs op off the UI thread and cancelable=false offers no Cancel; the call
			// blocks until op ends.
			getContainer().run(true, false, op);
			String projectName = (String) properties.get("property.project.name");
			String message = NLS.bind(Messages.NewSDKWizard_0, projectName);
			RefreshJob job = new RefreshJob(message);
			job.setRecreate(true);
			job.schedule();
		} catch (InterruptedException e) {
			// Returning false keeps the wizard open.
			return false;
		} catch (InvocationTargetException e) {
			// Unwraps to the CoreException thrown in doFinish so its own message is shown in the
			// dialog.
			Throwable realException = e.getTargetException();
			MessageDialog.openError(getShell(), Messages.NewSDKWizard_1, realException.getMessage());
			return false;
		}
		// Returning true closes the wizard.
		return true;
	}

	/**
	 * Recursively collects all non-container resources below the given
	 * container.
	 * 
	 * @throws CoreException
	 */
	private void listProjectResources(IContainer container, List<IResource> resources) throws CoreException {
		// Folders are descended into but never added, so the list holds only leaf resources, in
		// members() order.
		for (IResource entry : container.members()) {
			if (entry instanceof IContainer) {
				listProjectResources((IContainer) entry, resources);
				continue;
			}
			resources.add(entry);
		}
	}

	/**
	 * Runs on the forked thread; any CoreException from project create, open or build propagates
	 * to performFinish, while manifest and export failures are only reported.
	 */
	private void doFinish(IProgressMonitor monitor) throws CoreException {

		String projectName = (String) properties.get("property.project.name");
		String clone = (String) properties.get("property.project.sdk.clone");
		String name = (String) properties.get("property.sdk.name");
		String brief = (String) properties.get("property.sdk.brief");
		String sdkVersion = (String) properties.get("property.sdk.version");
		String sdkFullPath = (String) properties.get("property.sdk.fullpath");
		BoardType board = (BoardType) properties.get("property.sdk.board");
		List<String> identifiers = (List<String>) properties.get("property.sdk.identifiers");
		IFolder folder = (IFolder) properties.get("property.sdk.board.folder");
		// A null export flag counts as false, so no archive step runs.
		Boolean export = (Boolean) properties.get("property.sdk.board.wizard.export");

		// Total work is 3 units, or 4 when export is true.
		monitor.beginTask(Messages.NewSDKWizard_2 + projectName, 3 + ((export != null && export) ? 1 : 0));
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		final IProject project = root.getProject(projectName);
		// The page rejects names of existing workspace members, so create is given a name that was
		// free when the page was validated.
		project.create(monitor);
		project.open(monitor);

		AddRemoveSDKProjectNatureHandler.toggleNature(project);

		monitor.worked(1);

		monitor.setTaskName(Messages.NewSDKWizard_3);

		// Any exception from manifest creation or the UI update is reported and swallowed, so the
		// build and export below still run.
		try {
			factory.setBoard(board);
			factory.setIdentifiers(identifiers);
			factory.setBoardFolder(folder);
			// The last version argument joins MANIFEST_HEAD's major and minor with an underscore;
			// for example, major 3 and minor 15 give "3_15".
			final IFile file = factory.create(project, "manifest-schema/sdk_manifest_v3.15.xsd",
					ISDKManifest.MANIFEST_HEAD.getMajor() + "_" + ISDKManifest.MANIFEST_HEAD.getMinor(), name, brief, sdkVersion, clone, monitor);
			// Opening the editor needs the UI thread, while doFinish runs forked. syncExec waits,
			// so the project is updated before the build below starts.
			getShell().getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					// Builds the project data from the manifest that create just produced, before
					// the editor opens.
					new SDKDataFactory(project, factory.getManifest()).updateProject();
					IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					try {
						IDE.openEditor(page, file, true);
					} catch (PartInitException e) {
					}
				}
			});
		} catch (Exception e) {
			Reporter.reportException(Messages.NewSDKWizard_5, e, Messages.NewSDKWizard_6);
		}

		monitor.worked(1);

		String message = NLS.bind(Messages.NewSDKWizard_7, project.getName());
		monitor.setTaskName(message);
		// Starts only after syncExec has returned, so it sees the updated project.
		project.build(IncrementalProjectBuilder.FULL_BUILD, monitor);

		if (export != null && export) {
			message = NLS.bind(Messages.NewSDKWizard_4, project.getName());
			monitor.setTaskName(message);
			List<IResource> resources = new LinkedList<IResource>();
			// Collects every file under the project, recursing through folders, for the archive at
			// sdkFullPath.
			listProjectResources(project, resources);
			ArchiveFileExportOperation archive = new ArchiveFileExportOperation(null, resources, sdkFullPath);

			archive.setIncludeLinkedResources(true);
			try {
				// Failures here are reported, not rethrown, so performFinish still returns true.
				archive.run(monitor);
			} catch (InvocationTargetException | InterruptedException e) {
				Reporter.reportException(Messages.NewSDKWizard_5, e, Messages.NewSDKWizard_8);

			}
		}
		monitor.done();

	}

	/**
	 * The workbench selection is not used by this wizard.
	 * 
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}
}
