/*
 * Keeps a project's devices and boards folders in step with a manifest and links flash driver
 * binaries into them. The constructor creates the two top-level folders. updateProject then runs
 * three passes inside a workspace operation on the progress service: a subfolder per device name,
 * a subfolder per board id, and links for the driver binaries named by debug configurations. It
 * ends by refreshing the project. getFlashDrivers walks those same folders and returns the
 * project-relative paths of the .cfx files it finds, so it sees only links made earlier.
 * createExampleXML runs a user job that writes a fragment under the project and waits for it.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DriverType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ManifestHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.xml.sax.SAXException;

public class SDKDataFactory {
	private IProject project;
	private Manifest manifest;
	/**
	 * The constructor creates both folders; if creation throws, the exception is only logged and
	 * later calls still use these handles.
	 */
	private IFolder devicesFolder;
	private IFolder boardsFolder;
	private ManifestFactory factory; 

	public final static String FOLDER_DEVICES = "devices";
	public final static String FOLDER_BOARDS = "boards";

	public final static String FLASH_DRIVER_EXTENSION = ".cfx";

	/**
	 * Each folder is created with the force and local flags set and no progress monitor; folders
	 * that already exist are left as they are.
	 */
	public SDKDataFactory(IProject project, Manifest manifest) {
		this.project = project;
		this.manifest = manifest;
		factory = new ManifestFactory();
		try {
			devicesFolder = project.getFolder(FOLDER_DEVICES);
			if (!devicesFolder.exists()) {
				devicesFolder.create(true, true, null);
			}
			boardsFolder = project.getFolder(FOLDER_BOARDS);
			if (!boardsFolder.exists()) {
				boardsFolder.create(true, true, null);
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
	}

	public IProject getProject() {
		return project;
	}

	public void updateProject() {
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException, InterruptedException {
				// The task has four work units: each of the first three steps reports one, and
				// done in the finally block closes the task after the refresh. Each step gets its
				// own NullProgressMonitor, so it reports nothing to the dialog.
				monitor.beginTask(Messages.SDKDataFactory_4 + project.getName(), 4);
				try {
					monitor.setTaskName(Messages.SDKDataFactory_5);
					updateDeviceFolders(manifest.getDevices(), new NullProgressMonitor());
					monitor.worked(1);
					monitor.setTaskName(Messages.SDKDataFactory_6);
					updateBoardFolders(manifest.getBoards(), new NullProgressMonitor());
					monitor.worked(1);
					monitor.setTaskName(Messages.SDKDataFactory_7);
					updateFlashDrivers(manifest.getDevices(), manifest.getBoards(), new NullProgressMonitor());
					monitor.worked(1);
					monitor.setTaskName(Messages.SDKDataFactory_8);
					// The refresh runs last so that the workspace picks up any disk changes made
					// by the steps above.
					project.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
				} catch (CoreException | URISyntaxException | IOException e) {
					Reporter.log(e);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// run(false, false, op) runs the operation without forking and without a cancel
			// option, so updateProject returns only after all steps have finished.
			PlatformUI.getWorkbench().getProgressService().run(false, false, op);
		} catch (InvocationTargetException | InterruptedException e) {
			Reporter.log(e);
		}
	}

	/**
	 * Folders are named after the device name. Missing ones are created; folders of devices no
	 * longer in the manifest are not removed.
	 */
	private void updateDeviceFolders(Manifest.Devices devices, NullProgressMonitor monitor) throws CoreException {
		if (devices == null) {
			return;
		}

		for (DeviceType device : devices.getDevice()) {
			IFolder deviceFolder = devicesFolder.getFolder(device.getName());
			if (!deviceFolder.exists()) {
				deviceFolder.create(true, true, monitor);
			}
		}
	}

	public IFolder getBoardFolders() {
		return boardsFolder;
	}

	/**
	 * Unlike updateBoardFolders, this works on a single board and returns its folder, creating it
	 * on demand.
	 */
	public IFolder getBoardFolder(BoardType board, NullProgressMonitor monitor) throws CoreException {
		IFolder baordFolder = boardsFolder.getFolder(board.getId());
		if (!baordFolder.exists()) {
			baordFolder.create(true, true, monitor);
		}
		return baordFolder;
	}

	private void updateBoardFolders(Manifest.Boards boards, NullProgressMonitor monitor) throws CoreException {
		if (boards == null) {
			return;
		}

		for (BoardType baord : boards.getBoard()) {
			IFolder baordFolder = boardsFolder.getFolder(baord.getId());
			if (!baordFolder.exists()) {
				baordFolder.create(true, true, monitor);
			}
		}
	}

	/**
	 * If the manifest has no devices section, this returns at once and the boards are not visited
	 * either.
	 */
	private void updateFlashDrivers(Manifest.Devices devices, Manifest.Boards boards, NullProgressMonitor monitor) throws CoreException, URISyntaxException, MalformedURLException, IOException {
		if (devices == null) {
			return;
		}

		for (DeviceType device : devices.getDevice()) {
			updateFlashDrivers(device, null, monitor);
		}

		if (boards != null) {
			for (BoardType board : boards.getBoard()) {
				updateFlashDrivers(null, board, monitor);
			}
		}

	}

	/**
	 * The board wins when both arguments are given; when board is null, device must be non-null.
	 * Missing debug configurations are filled in from ManifestFactory, so this call can change the
	 * manifest model.
	 */
	public void updateFlashDrivers(DeviceType device, BoardType board, NullProgressMonitor monitor) throws CoreException, URISyntaxException, MalformedURLException, IOException {
		List<DebugConfigurationRefType> configs = null;
		IFolder folder = null;
		if (board != null) {
			if (board.getDebugConfigurations() == null) {
				// The default configurations are attached to the element itself, so later calls
				// and saves see them.
				board.setDebugConfigurations(factory.createBoardDebugConfigurations(manifest));
			}
			configs = board.getDebugConfigurations().getDebugConfiguration();
			folder = boardsFolder.getFolder(board.getId());
		} else {
			if (device.getDebugConfigurations() == null) {
				device.setDebugConfigurations(factory.createDeviceDebugConfigurations(manifest));
			}
			configs = device.getDebugConfigurations().getDebugConfiguration();
			folder = devicesFolder.getFolder(device.getName());
		}

		if (!folder.exists()) {
			folder.create(true, true, monitor);
		}

		// Configurations without a drivers section are skipped. For each driver binary, only the
		// mask of its first file names the link. For example, a mask drv.cfx on board B produces
		// boards/B/drv.cfx, linked to drv.cfx in the LinkServer flash directory.
		for (DebugConfigurationRefType config : configs) {
			DebugConfigurationRefType.Drivers drivers = config.getDrivers();
			if (drivers == null) {
				continue;
			}
			for (DriverType driver : drivers.getDriver()) {
				for (SourceType binary : driver.getDriverBinary()) {
					if (!binary.getFiles().isEmpty()) {
						IFile file = folder.getFile(binary.getFiles().get(0).getMask());
						// Files that already exist are left untouched, so repeated updates do not
						// recreate links.
						if (!file.exists()) {
							// Link the driver binary from the LinkServer flash directory
							URI location = new File(Utils.getLinkServerFlashHome().toFile(), file.getName()).toURI();
							URL url = FileLocator.resolve(FileLocator.toFileURL(location.toURL()));
							// ALLOW_MISSING_LOCAL lets the link be made even when the target file
							// is absent from the LinkServer directory.
							file.createLink(url.toURI(), IResource.ALLOW_MISSING_LOCAL, monitor);
						}
					}
				}
			}
		}
	}

	/**
	 * The visitor returns true, so it recurses into subfolders. It collects files whose name ends
	 * in .cfx, matched case-sensitively. If the walk fails, the error is logged and the files
	 * collected so far are returned.
	 */
	public List<IFile> getCFXFiles(IFolder parent) {
		final List<IFile> gspFiles = new ArrayList<>();
		try {
			parent.accept(new IResourceVisitor() {
				public boolean visit(IResource resource) throws CoreException {
					if ((resource.getType() & IResource.FILE) != 0 && resource.getName().endsWith(FLASH_DRIVER_EXTENSION)) {
						gspFiles.add((IFile) resource);
					}
					return true;
				};
			});
		} catch (CoreException e) {
			Reporter.log(e);
		}
		return gspFiles;
	}

	/**
	 * Device drivers come first, then board drivers. Paths are project-relative and portable, for
	 * example devices/NAME/drv.cfx. Missing folders are created on the way. A failure for one
	 * element is logged and only that element is skipped.
	 */
	public List<String> getFlashDrivers() {
		List<String> drivers = new ArrayList<>();
		if (manifest.getDevices() != null) {
			for (DeviceType device : manifest.getDevices().getDevice()) {
				try {
					IFolder folder = devicesFolder.getFolder(device.getName());
					if (!folder.exists()) {
						folder.create(true, true, new NullProgressMonitor());
					}
					List<IFile> files = getCFXFiles(folder);
					for (IResource member : files) {
						drivers.add(member.getProjectRelativePath().toPortableString());
					}
				} catch (CoreException e) {
					Reporter.log(e);
				}
			}
		}
		if (manifest.getBoards() != null) {
			for (BoardType board : manifest.getBoards().getBoard()) {
				try {
					IFolder folder = boardsFolder.getFolder(board.getId());
					if (!folder.exists()) {
						folder.create(true, true, new NullProgressMonitor());
					}
					List<IFile> files = getCFXFiles(folder);
					for (IResource member : files) {
						drivers.add(member.getProjectRelativePath().toPortableString());
					}
				} catch (CoreException e) {
					Reporter.log(e);
				}
			}

		}
		return drivers;
	}

	/**
	 * The destination folder is resolved against this factory's project, and projectItem is handed
	 * to ManifestHelper.createFragment with the other values. Errors are logged, and the job still
	 * reports OK.
	 */
	public void createExampleXML(final SourceType source, final IProject projectItem, final String path, final String id, final String name, final String category, final String boardId, final boolean ignoreBoardComponent) {

		Job job = new Job(Messages.SDKDataFactory_9) {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				monitor.beginTask(Messages.SDKDataFactory_10 + project.getName(), IProgressMonitor.UNKNOWN);
				try {
					IFolder destFolder = project.getFolder(path);
					if (!destFolder.exists()) {
						destFolder.create(true, true, monitor);
					}
					ManifestHelper.createFragment(destFolder, projectItem, id, name, category, boardId, ignoreBoardComponent, monitor);
					destFolder.refreshLocal(IResource.DEPTH_INFINITE, monitor);
				} catch (CoreException | JAXBException | IOException | BuildException | SAXException e) {
					Reporter.log(e);

				}
				monitor.done();
				return Status.OK_STATUS;
			}
		};
		job.setSystem(false);
		job.setUser(true);
		job.schedule();
		try {
			// join blocks the caller until the job ends, so the fragment has been written when the
			// method returns, unless the wait is interrupted.
			job.join();
		} catch (InterruptedException e) {
			Reporter.log(e);
		}
	}
}
