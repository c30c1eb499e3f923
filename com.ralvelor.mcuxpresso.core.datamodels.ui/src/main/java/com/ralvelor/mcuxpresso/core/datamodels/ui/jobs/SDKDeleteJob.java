/*
 * Deletes the on-disk folders of SDK manifests in a background Eclipse job. The constructors take
 * a UI selection, a single manifest or a list. run() skips any manifest whose provider is null or
 * is neither the default nor the MCUXpresso provider, logging a warning for it. For every other
 * manifest it activates and disposes the manifest, then recursively deletes the directory named by
 * its manifest name. Deletion is serialized across all instances by locking the class object.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.jobs;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKDeleteJob;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;

/**
 * The Class SDKDeleteJob.
 */
public class SDKDeleteJob extends Job implements ISDKDeleteJob {	

	/** The manifests. */
	private List<ISDKManifest> manifests = new ArrayList<>();
	
	/**
	 * Instantiates a new SDK delete job.
	 *
	 * @param selection the selection
	 */
	public SDKDeleteJob(IStructuredSelection selection) {
		super(Messages.SDKDeleteJob_0);
		List<ISDKManifest> selectedManifests = selection.toList();
		// Copies the selection into a new list, so the job does not keep the selection's own list.
		manifests = selectedManifests.stream().collect(Collectors.toList());
	}

	/**
	 * Instantiates a new SDK delete Job.
	 *
	 * @param manifest the manifest to be removed
	 */
	public SDKDeleteJob(ISDKManifest manifest) {
		super(Messages.SDKDeleteJob_0);
		manifests = Arrays.asList(manifest);
	}
	
	public SDKDeleteJob(List<ISDKManifest> manifests) {
		super(Messages.SDKDeleteJob_0);
		// Stores the caller's list as given, so later changes to that list reach run().
		this.manifests = manifests;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		// One unit per manifest; skipped and deleted items both call worked(1), so the total
		// always matches.
		monitor.beginTask(Messages.SDKView_44, manifests.size());
		for (ISDKManifest item : manifests) {
			if (item.getProvider() == null || (item.getProvider() != null && !item.getProvider().isDefaultProvider() && !item.getProvider().isMCUXpressoProvider()) ) {
				String message = NLS.bind(Messages.SDKDeleteJob_1, item.getManifestName());
				Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels.ui", message)); //$NON-NLS-1$
				monitor.worked(1);
				continue;
			}
			item.setActive(true,true);
			item.dispose();
			String location = item.getManifestName();
			monitor.subTask(Messages.SDKView_45 + item.getManifestName());
			synchronized (SDKDeleteJob.class) {
				Path directory = Paths.get(new File(location).getPath());
				if (directory.toFile().exists())
					try {
						// Files are deleted as they are visited and each directory after its
						// contents, so it is empty by then; root/sub/b.txt goes before sub, and
						// sub before root.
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
						// An IOException stops this walk, leaving the remaining files, and the
						// loop moves on to the next manifest.
						String message = NLS.bind(Messages.SDKView_46, item.getId() == null ? item.getManifestName() : item.getId());
						Reporter.showMessageBox(Messages.SDKView_48, message, 2);
						Reporter.log(e);
					}
			}
			monitor.worked(1);
		}
		monitor.done();
		// Returns OK even when a delete fails; failures surface only through the message box and
		// log.
		return Status.OK_STATUS;
	}

	@Override
	public void doJob() {
		setUser(true);
		setSystem(false);
		schedule();
	}

}
