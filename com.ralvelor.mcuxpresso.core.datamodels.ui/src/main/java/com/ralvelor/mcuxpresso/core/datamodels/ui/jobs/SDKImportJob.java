package com.ralvelor.mcuxpresso.core.datamodels.ui.jobs;

import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.SDKHandlingUtils;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.BoardDeviceSelectionPage;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.IPreferenceConstants;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.jobs.MutexRule;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.xml.bind.JAXBException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.xml.sax.SAXException;

public class SDKImportJob extends Job {	

	/**
	 * Callback interface when SDK import job finishes.
	 */
	public static interface SDKImportCallback {
		public void handleCallback(List<ISDKManifest> refreshedManifests);
	}
	/**
	 * Callback which logs the imported SDKs as a telemetry data.
	 */
	public static class SDKImportCallbackForAnalytics implements SDKImportCallback {

		private final List<ISDKManifest> toBeInstalled;

		public SDKImportCallbackForAnalytics(List<ISDKManifest> toBeInstalled) {
			this.toBeInstalled = toBeInstalled;
		}

		@Override
		public void handleCallback(List<ISDKManifest> refreshedManifests) {
			for (final ISDKManifest refreshed : refreshedManifests) {
				for (final ISDKManifest installed : this.toBeInstalled) {
					try {
						if (installed.getId().equals(refreshed.getId())) {
							Analytics.actionSDKImport(refreshed.getId(), refreshed.getManifestVersion(false));
							break;
						}
					}catch (Exception e) { /* Ignore */ }
				}
			}
		}
	}

	
	
	/** Size of the buffer for unzipping. */
	private static final int BUFFER_SIZE = 4096;
	
	/** List of unzipped /imported folders manifests */
	private List<ISDKManifest> manifestsAsFolder;
	
	/** List of imported zipped folders manifests */
	private List<ISDKManifest> manifestsAsZip;
	
	/** The sdk manifests view. */
	private SDKView sdkView;
	/** List of messages captured */
	private List<String> messages = new ArrayList<>();
	/** User interaction for unzipping */
	private boolean doUnzip = false;
	/** replace option state */
	private boolean replace = false;
	/** option to force unzipping without user interaction */
	private boolean forceUnzip = false;
	/** option to select whether zipped sdk packages are moved to default SDK location or just copied. */
	private boolean moveZipSDKs = false;
	/** folder size counter */
	private int counter;
	/** Job refreshing the SDK database after wrong SDKs have been deleted. */
	private RefreshJob refreshDBJob = new RefreshJob(Messages.SDKView_11);
	/** Any exception which occurred during the import of SDK packages.*/
	private SDKException exception;
	/** Callback notified when the import finishes. */
	private SDKImportCallback callback;
	
	/**
	 * Instantiates a new sDK import job.
	 *
	 * @param sdkView the sdk view
	 * @param manifestsAsFolder the manifests to import
	 * @param manifestsAsZip the manifests available in zip format
	 * @param callback callback for finished SDK import process
	 */
	public SDKImportJob(SDKView sdkView, List<ISDKManifest> manifestsAsFolder, List<ISDKManifest> manifestsAsZip, SDKImportCallback callback) {
		this(sdkView, manifestsAsFolder, manifestsAsZip);
		this.callback = callback;
	}

	/**
	 * Instantiates a new SDK import job.
	 *
	 * @param sdkView the sdk view
	 * @param manifestsAsFolder the manifests to import
	 * @param manifestsAsZip the manifests available in zip format
	 */
	public SDKImportJob(SDKView sdkView, List<ISDKManifest> manifestsAsFolder, List<ISDKManifest> manifestsAsZip) {
		super(Messages.SDKImportJob_0);
		this.sdkView = sdkView;
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		doUnzip = store.getBoolean("sdk.install.zip"); //$NON-NLS-1$
		this.manifestsAsFolder = manifestsAsFolder;
		this.manifestsAsZip = manifestsAsZip;
	}

	@Override
	public IStatus run(IProgressMonitor monitor) {
		BoardDeviceSelectionPage.reset();
		// Total work is one unit per folder manifest plus one per zip manifest.
		monitor.beginTask(Messages.SDKImportJob_1, manifestsAsFolder.size() + manifestsAsZip.size());
		final List<ISDKManifest> manifests = new ArrayList<>();

		PartSupportConfiguration.getInstance();
		SDKException.loadErrorLogged = false;

		this.doImport(monitor);
		/*
		 * Manually refresh local folder model and update view
		 */
		if (this.sdkView != null){
			// After cancellation the refresh gets a fresh monitor, so it does not run against the
			// cancelled one.
			if (monitor.isCanceled())
			this.sdkView.doDBRefresh(true, new NullProgressMonitor());					
		else
			this.sdkView.doDBRefresh(true, monitor);
		}

		// This fills manifests from every provider and sets exception when a default provider
		// failed to refresh.
		this.doRefresh(manifests);
		
		final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// Wrong SDKs are deleted only when the preference allows it. The delete and refresh jobs
		// share one MutexRule so they never overlap. The join makes the refresh start only after
		// the deletion ended.
		if ((this.exception != null) 
				&& store.getBoolean("delete.wrong.sdk") //$NON-NLS-1$
				&& (!this.exception.getWrongManifests().isEmpty())) {
			final SDKDeleteJob deleteJob = new SDKDeleteJob(new StructuredSelection(this.exception.getWrongManifests()));
			final MutexRule rule = new MutexRule();
			deleteJob.setUser(true);
			deleteJob.setSystem(false);
			deleteJob.setRule(rule);	
			this.refreshDBJob.setRule(rule);
			this.refreshDBJob.setRecreate(true);
			this.refreshDBJob.setUser(true);
			this.refreshDBJob.setSystem(false);
			deleteJob.schedule();
			try {
				deleteJob.join();
			} catch (InterruptedException e) {
				Reporter.log(e);
			}
			this.refreshDBJob.schedule();
		} else {
			// syncExec blocks this job until the view update has run on the UI thread.
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					if (SDKImportJob.this.sdkView != null){
						SDKImportJob.this.sdkView.updateInput(manifests);
					}
					SDKHandlingUtils.updateInstallSDKsView();
				}

			});
		}
		monitor.done();
		
		// The callback runs on the job thread after the view refresh. It receives manifests from
		// all providers, not only imported ones.
		if (this.callback != null) {
			this.callback.handleCallback(manifests);
		}
		// Input manifests are disposed last, after the callback has used them.
		if (this.manifestsAsFolder != null) {
			for (final ISDKManifest m : this.manifestsAsFolder) {
				m.dispose();
			}
		}
		if (this.manifestsAsZip != null) {
			for (final ISDKManifest m : this.manifestsAsZip) {
				m.dispose();
			}
		}
		return Status.OK_STATUS;
	}
	
	/**
	 * Do import.
	 *
	 * @param monitor the monitor
	 */
	protected void doImport(IProgressMonitor monitor) {
		// Folders are imported before zips. An IOException from either stops all remaining items.
		// "Already exists" messages are collected and reported once as one error.
		try {
			this.doImportFolder(monitor);
			if (!monitor.isCanceled()) {
				this.doImportZip(monitor);
			}
		} catch (IOException e) {
			Reporter.reportException(Messages.SDKImportJob_2, e);
		}
		if (!messages.isEmpty()) {
			final StringBuffer buffer = new StringBuffer();
			for (String message : messages) {
				buffer.append(message + "\n");
			}
			Reporter.reportError(Messages.SDKImportJob_4, 
					buffer.toString().trim());
		}
		monitor.done();
		
	}
	
	/**
	 * Do import zip.
	 *
 	 * @param monitor the monitor
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void doImportZip(IProgressMonitor monitor) throws IOException {
		// The dialog is shown only when zips are pending and the unzip preference is off. Its
		// toggle persists the choice, and the unzip preference is saved only on Yes. With the
		// toggle set or forceUnzip, no dialog appears and doUnzip stays false.
		if (!manifestsAsZip.isEmpty() && !doUnzip) {	//check whether any manifests require open dialog but handle this requirement only the first time
			Display.getDefault().syncExec(new Runnable() {
				
				@Override
				public void run() {
					IPreferenceStore store = Activator.getDefault().getPreferenceStore();
					boolean toggleState = store.getBoolean("sdk.install.zip.toggle"); //$NON-NLS-1$
					if ((!toggleState) && (!forceUnzip)) {
						MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoQuestion(Display.getDefault().getActiveShell(),
								Messages.SDKImportJob_5,
								Messages.SDKImportJob_6
								+ Messages.SDKImportJob_7,
								IPreferenceConstants.L_SDK_INSTALL_ZIP_TOGGLE,
								toggleState, store, "sdk.install.zip.toggle"); //$NON-NLS-1$
						doUnzip = dialog.getReturnCode() == IDialogConstants.YES_ID;
						if (dialog.getToggleState()) {
							store.setValue("sdk.install.zip.toggle", true); //$NON-NLS-1$
							if (doUnzip) {
								store.setValue("sdk.install.zip", true); //$NON-NLS-1$
							}
						}
					}
				}
			});
		}
		for (ISDKManifest manifest : manifestsAsZip) {
			monitor.subTask(Messages.SDKImportJob_8 
					+ (manifest.getId()!=null? manifest.getId() : manifest.getManifestName()) + "...");
			Path fromPath = Paths.get(new File(manifest.getManifestName()).getPath());
			// Without unzipping, the zip itself is moved or copied into the default SDK path. An
			// existing file of that name is reported, never overwritten.
			if( (!doUnzip) && (!forceUnzip) ) {
				File destFile = new File(SDKManifestProvider.getDefaultPath() 
						+ File.separator + fromPath.getFileName());
				Path toPath = Paths.get(destFile.getPath());
				if (destFile.exists()) {
					alreadyExistMessage(manifest);
				} else {
					if (moveZipSDKs) {
						Files.move(fromPath, toPath);
					} else {
						Files.copy(fromPath, toPath);
					}
				}
			} else { // unzip
				// The folder name is the zip file name with ".zip" removed, e.g. "SDK_a.zip"
				// becomes "SDK_a".
				File destFolder = new File(SDKManifestProvider.updateDefaultInstallPath() 
						+ File.separator 
						+ fromPath.getFileName().toString().replace(".zip", "")); //$NON-NLS-1$ //$NON-NLS-2$
				// An existing folder is extracted over only when replace is set.
				if (destFolder.exists() && (!replace)) {
					alreadyExistMessage(manifest);
				} else {
					monitor.subTask(Messages.SDKImportJob_16 
							+ (manifest.getId()!=null? manifest.getId() : manifest.getManifestName()) + "..."); //$NON-NLS-1$
					unzip(fromPath.toString(), 
							destFolder.getPath(), 
							SubMonitor.convert(monitor));
					// With replace, the location named by the manifest (here the zip file) is
					// deleted after extraction. The join keeps the next zip waiting until that
					// delete ends.
					if (replace && (!monitor.isCanceled())) {
						SDKDeleteJob deleteJob = new SDKDeleteJob(new StructuredSelection(manifest));
						deleteJob.setUser(true);
						deleteJob.setSystem(false);
						deleteJob.schedule();
						try {
							deleteJob.join();
						} catch (InterruptedException e) {
							Reporter.log(e);
						}
					}
				}
			}
			monitor.worked(1);
		}
		
	}

	/**
	 * Already exist message.
	 *
	 * @param manifest the manifest
	 */
	private void alreadyExistMessage(ISDKManifest manifest) {
		messages.add(Messages.SDKImportJob_11 + manifest.getId() 
		+ Messages.SDKImportJob_12);
	}
	
	/**
	 * Do copy. On cancellation the walk stops; the caller reverts the destination.
	 *
	 * @param toPath the to path
	 * @param fromPath the from path
	 * @param directory the directory
	 * @param monitor the monitor
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void doCopy(final Path toPath, final Path fromPath, Path directory, IProgressMonitor monitor) throws IOException {
		// relativize maps the walk root to an empty path, so the root directory lands on toPath
		// itself. Existing target directories are reused. Files.copy without options fails if a
		// target file exists. Cancellation is checked after every directory and file.
		Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {
			@Override
			public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
				Path targetPath = toPath.resolve(fromPath.relativize(dir));
				if(!Files.exists(targetPath)) {
					Files.createDirectory(targetPath);
				}
				monitor.worked(1);
				if (monitor.isCanceled()) {
					return FileVisitResult.TERMINATE;
				} else {
					return FileVisitResult.CONTINUE;
				}
			}

			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
				Files.copy(file, toPath.resolve(fromPath.relativize(file)));
				monitor.worked(1);
				if (monitor.isCanceled()) {
					return FileVisitResult.TERMINATE;
				} else {
					return FileVisitResult.CONTINUE;
				}
			}
		});
	}

	/**
	 * Do import folder.
	 *
	 * @param monitor the monitor
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void doImportFolder(IProgressMonitor monitor) throws IOException {
		// Each folder goes to the default install path under its own last name. An existing
		// destination is reported and not copied. On cancellation, the current destination is
		// removed if this job created it, and the remaining manifests are skipped.
		for (ISDKManifest manifest : manifestsAsFolder) {
			monitor.subTask(Messages.SDKImportJob_13 
					+ (manifest.getId()!=null? manifest.getId() : manifest.getManifestName()) + "..."); //$NON-NLS-1$
			Path fromPath = Paths.get(new File(manifest.getManifestName()).getPath());
			File destFolder = new File(SDKManifestProvider.updateDefaultInstallPath() 
					+ File.separator + fromPath.getFileName());
			Path toPath = Paths.get(destFolder.getPath());
			boolean existed = destFolder.exists();
			if (existed) {
				alreadyExistMessage(manifest);
			} else {
				Path directory = Paths.get(new File(manifest.getManifestName()).getPath());
				doCopy(toPath, fromPath, directory, 
						SubMonitor.convert(monitor, Messages.SDKImportJob_15, computeSize(directory)));
			}
			if (monitor.isCanceled()) {
				if (!existed) {
					revert(destFolder.getPath(), SubMonitor.convert(monitor));
				}
				break;
			}
			monitor.worked(1);
		}
		
	}
	
	/**
	 * Compute size.
	 *
	 * @param directory the directory to examine
	 * @return the number of files in the directory
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private int computeSize(Path directory) throws IOException {
		// counter is a field because the anonymous visitor cannot change a local. Only files are
		// counted, not directories.
		counter = 0;
		Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {
			@Override
			public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
				return FileVisitResult.CONTINUE;
			}

			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
				counter++;
				return FileVisitResult.CONTINUE;
			}
		});
		return counter;
	}

	/**
	 * Do refresh.
	 *
	 * @param manifests the manifests
	 */
	protected void doRefresh(List<ISDKManifest> manifests) {
		// Only default providers are refreshed; their SDKException errors are collected together.
		// An IOException, SAXException or JAXBException is logged, and that provider's manifests
		// are left out.
		SDKException ex = new SDKException();
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			try {
				if (provider.isDefaultProvider()) {
					try {
						provider.refresh();
					} catch (SDKException e) {
						ex.getExList().add(e);
					}
				}
				manifests.addAll(provider.getManifests());
			} catch (IOException | SAXException | JAXBException e) {
				Reporter.log(e);	
			}
		}
		//update errors
		if (!ex.getExList().isEmpty()) {
			// exception is set only when errors occurred, so otherwise an earlier value is kept.
			SDKException.notifyLoadError(ex);
			this.exception = ex;
		}
	}	
	
	/**
	 * Extracts a zip file specified by the zipFilePath to a directory specified by
	 * destDirectory (will be created if does not exists)
	 * @param zipFilePath the zip package path
	 * @param destDirectory the destination directory
	 * @param monitor the monitor
	 * @throws IOException 
	 */
	public void unzip(String zipFilePath, String destDirectory, IProgressMonitor monitor) throws IOException {
		// mkdir creates only the last level, so the parent must already exist.
		File destDir = new File(destDirectory);
		if (!destDir.exists()) {
			destDir.mkdir();
		}
		// The trailing separator stops a sibling from matching. For prefix "/sdk/a/", "/sdk/ab/x"
		// does not match, and entry "../b/x" resolves to "/sdk/b/x" and is skipped.
		String destPrefix = destDir.getCanonicalPath() + File.separator;
		ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFilePath));
		// ZipFile is opened only to count entries for the total work.
		ZipFile zipFile = new ZipFile(zipFilePath);
		int size = zipFile.size();
		zipFile.close();
		monitor.beginTask(Messages.SDKImportJob_16, size);
		ZipEntry entry = zipIn.getNextEntry();
		// iterates over entries in the zip file
		while (entry != null) {
			String filePath = destDirectory + File.separator + entry.getName();
			if (!new File(filePath).getCanonicalPath().startsWith(destPrefix)) {
				// entries resolving outside the destination directory are skipped
			} else if (!entry.isDirectory()) {
				// if the entry is a file, extracts it
				File f = new File(filePath);
				// Parents are created because a file entry may come without entries for its
				// directories.
				if (f.getParentFile() != null) {
					f.getParentFile().mkdirs();
				}
				f.createNewFile();
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
				byte[] bytesIn = new byte[BUFFER_SIZE];
				int read = 0;
				// read returns -1 at the end of the current entry, not the end of the archive.
				while ((read = zipIn.read(bytesIn)) != -1) {
					bos.write(bytesIn, 0, read);
				}
				bos.close();
			} else {
				// if the entry is a directory, make the directory
				File dir = new File(filePath);
				dir.mkdir();
			}
			entry = zipIn.getNextEntry();
			// On cancellation, the whole destination directory is removed, including content
			// present before.
			if (monitor.isCanceled()) {
				zipIn.close();
				revert(destDirectory, SubMonitor.convert(monitor));
				break;
			}
			monitor.worked(1);
		}
		zipIn.close();
	}
	
	/**
	 * Revert.
	 *
	 * @param destDirectory the destination directory
	 * @param monitor the monitor
	 */
	private void revert(String destDirectory, IProgressMonitor monitor) {
		// Files are deleted first and each directory after its contents. An IOException stops the
		// walk, leaves the rest, and is shown and reported.
		monitor.setTaskName(Messages.SDKImportJob_3);
		File destFolder = new File(destDirectory);
		Path directory = Paths.get(destFolder.getPath());
		try {
			Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {
				@Override
				public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
					Files.delete(file);
					return FileVisitResult.CONTINUE;
				}

				@Override
				public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
					Files.delete(dir);
					return FileVisitResult.CONTINUE;
				}
			});
		} catch (IOException e) {
			String message = NLS.bind(Messages.SDKImportJob_10, destDirectory);
			Reporter.showMessageBox(Messages.SDKImportJob_5, message, 2);
			Reporter.reportException("com.ralvelor.mcuxpresso.datamodels.generic", e); //$NON-NLS-1$
		}
	}
	
	/**
	 * Checks if is replace.
	 *
	 * @return true, if is replace
	 */
	public boolean isReplace() {
		return replace;
	}

	/**
	 * Sets the replace.
	 *
	 * @param replace the new replace
	 */
	public void setReplace(boolean replace) {
		// replace allows extraction over an existing folder and deletes the zip after extraction.
		this.replace = replace;
	}

	/**
	 * Checks if is force unzip.
	 *
	 * @return true, if is force unzip
	 */
	public boolean isForceUnzip() {
		return forceUnzip;
	}

	/**
	 * Sets the force unzip.
	 *
	 * @param forceUnzip the new force unzip
	 */
	public void setForceUnzip(boolean forceUnzip) {
		// forceUnzip makes zips extract without the dialog, whatever doUnzip holds.
		this.forceUnzip = forceUnzip;
	}

	/**
	 * Sets whether zipped SDKs are moved instead of copied.
	 *
	 * @param moveZipSDKs the new move zip SDKs option
	 */
	public void setMoveZipSDKs(boolean moveZipSDKs) {
		// moveZipSDKs is used only when zips are placed without extraction.
		this.moveZipSDKs = moveZipSDKs;
	}
	
}
