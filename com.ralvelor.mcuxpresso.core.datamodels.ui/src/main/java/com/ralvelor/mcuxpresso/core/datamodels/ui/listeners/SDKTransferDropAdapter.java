/*
 * Drop target for the SDK view: drags of file data are offered as copies, and the dropped paths
 * are sorted into folder SDKs, zip SDKs and unsupported paths. importSDK can also be called
 * directly with paths, for example by a paste. It reports all unsupported paths in one error, then
 * schedules a single user job for the folders and zips together and returns it.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.listeners;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.SDKImportJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.FileTransfer;

/**
 * Imports SDK folders and zips dropped (or pasted) on the installed SDKs view: each path with an
 * SDK description is imported by one {@link SDKImportJob}, folders as folders and zips as zips;
 * the others are reported together.
 */
public class SDKTransferDropAdapter extends DropTargetAdapter {

	/**
	 * The view handed to every SDKImportJob this adapter creates.
	 */
	private final SDKView view;

	public SDKTransferDropAdapter(SDKView view) {
		this.view = view;
	}

	@Override
	public void dragEnter(DropTargetEvent event) {
		// Entering the target sets the operation the same way as a later change of operation, so
		// copy or none is shown from the first moment of the drag.
		dragOperationChanged(event);
	}

	/**
	 * Files are always copied. A null event (a paste) changes nothing.
	 */
	@Override
	public void dragOperationChanged(DropTargetEvent event) {
		if (event != null) {
			// Any data type other than files gets DROP_NONE, so no drop is offered for it.
			event.detail = FileTransfer.getInstance().isSupportedType(event.currentDataType) ? DND.DROP_COPY : DND.DROP_NONE;
		}
	}

	@Override
	public void drop(DropTargetEvent event) {
		// File data arrives as a String array of paths; any other data is ignored.
		if (event.data instanceof String[]) {
			importSDK((String[]) event.data);
		}
	}

	/**
	 * Imports the SDKs at the paths.
	 *
	 * @return the job that imports them, or null when none of the paths holds an SDK
	 */
	public SDKImportJob importSDK(String[] paths) {
		List<ISDKManifest> folders = new ArrayList<ISDKManifest>();
		List<ISDKManifest> zips = new ArrayList<ISDKManifest>();
		List<String> unsupported = new ArrayList<String>();
		for (String path : paths) {
			try {
				File file = new File(path);
				// A path counts only if it holds an SDK description; otherwise it goes straight to
				// the unsupported list.
				if (SDKManifestProvider.containsPackDesc(file)) {
					ISDKManifest manifest = new SDKManifest(path, null);
					// isZip is checked before isDirectory, so an archive always goes to zips; a
					// file that is neither a zip nor a folder is unsupported even though it holds
					// a description.
					if (manifest.isZip()) {
						zips.add(manifest);
					} else if (file.isDirectory()) {
						folders.add(manifest);
					} else {
						unsupported.add(path);
					}
				} else {
					unsupported.add(path);
				}
			} catch (Throwable e) {
				// Any failure on a path, including an Error, is logged with that path and the path
				// is only counted as unsupported, so one bad path doesn't stop the others from
				// importing.
				Reporter.log(Messages.SDKTransferDropAdapter_0 + path);
				unsupported.add(path);
			}
		}
		// Unsupported paths are reported even when others import; for example dropping an SDK zip
		// and a plain text file schedules the job for the zip and reports the text file's path.
		if (!unsupported.isEmpty()) {
			Reporter.reportError(Messages.SDKTransferDropAdapter_3, Messages.SDKTransferDropAdapter_1 + unsupported);
		}
		// With nothing to import, no job is created and the caller gets null.
		if (folders.isEmpty() && zips.isEmpty()) {
			return null;
		}
		// all lists the folders first and then the zips, and is used only by the analytics
		// callback; the job still receives the two lists separately.
		List<ISDKManifest> all = new ArrayList<ISDKManifest>(folders);
		all.addAll(zips);
		SDKImportJob importJob = new SDKImportJob(view, folders, zips, new SDKImportJob.SDKImportCallbackForAnalytics(all));
		// setUser(true) with setSystem(false) makes the import show up to the user with its
		// progress.
		importJob.setUser(true);
		importJob.setSystem(false);
		importJob.schedule();
		return importJob;
	}
}
