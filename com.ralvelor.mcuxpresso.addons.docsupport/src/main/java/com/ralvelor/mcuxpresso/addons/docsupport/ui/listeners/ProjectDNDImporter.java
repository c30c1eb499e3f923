/*
 * Handles file paths dropped onto the workspace root in the navigator by importing each one as a
 * project. validateDrop admits only copy drops on the root. handleDrop lists the dropped paths in
 * a dialog that asks whether to copy or link, then runs a workspace operation under the progress
 * service. That operation sends archives to the zip importer and folders or project descriptor
 * files to the folder importer, each on the UI thread, and refreshes part support projects once
 * the loop ends.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.ui.listeners;

import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.ralvelor.mcuxpresso.ide.wizards.imports.ImportFolderProject;
import com.crt.quickstart.views.wizards.imports.ImportZipProject;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.docsupport.Messages;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.zip.ZipFile;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

/**
 * Import projects from file paths passed in as transfer data
 * 
 */
public class ProjectDNDImporter extends CommonDropAdapterAssistant {

	private static final String TITLE = Messages.ProjectDNDImporter_0;

	public boolean isSupportedType(TransferData aTransferType) {
		// Holds for any non-null argument, so every non-null transfer type counts as supported.
		return aTransferType instanceof TransferData;
	}

	public IStatus validateDrop(Object target, int operation,
			TransferData transferType) {
		// Any other target or operation, such as a move or a drop onto a project, is refused.
		if((target instanceof IWorkspaceRoot) && operation == DND.DROP_COPY)
			return Status.OK_STATUS;
		return Status.CANCEL_STATUS;
	}

	public IStatus handleDrop(CommonDropAdapter aDropAdapter,
							  final DropTargetEvent event, Object aTarget) {
		if(event.data instanceof String[]) {
            final String[] data = (String[]) event.data;

            // Paths go one per line, and trim drops the final newline before they fill the
            // confirmation text.
            StringBuffer buffer = new StringBuffer();
            for(String path : data) {
            	buffer.append(path + "\n"); //$NON-NLS-1$
            }
            String message = NLS.bind(Messages.ProjectDNDImporter_2,
                    buffer.toString().trim());
            
            int result = MessageDialog.open(MessageDialog.QUESTION_WITH_CANCEL,
                    Display.getDefault().getActiveShell(), TITLE, message,
                    SWT.NONE,
                    new String[]{"Copy",IDialogConstants.CANCEL_LABEL, "Link"}); //$NON-NLS-1$ //$NON-NLS-2$
            // The result is the pressed button's index (0 Copy, 1 Cancel, 2 Link), and CANCEL_ID
            // equals 1, matching Cancel's position.
            if(result == IDialogConstants.CANCEL_ID || result == -1)
                return Status.CANCEL_STATUS;

            // Copy (index 0) gives true and Link (index 2) gives false.
            final boolean standalone = result == 0;
            
    		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {

    			@Override
    			protected void execute(IProgressMonitor monitor)
    					throws CoreException, InvocationTargetException,
    					InterruptedException {
    				// One work unit per path: each path gets a one-unit sub-monitor, then
    				// worked(1) advances the parent.
    				monitor.beginTask(Messages.ProjectDNDImporter_3, data.length);
    				for(String item : data) {
    					if(monitor.isCanceled())
    						return;
    					monitor.setTaskName(Messages.ProjectDNDImporter_4 + item);
						File f = new File(item);
						// The suffix test comes first, so a directory whose name ends in .zip
						// still goes to the zip importer.
						if (item.endsWith(".zip")) { //$NON-NLS-1$
							doImportZip(item, SubMonitor.convert(monitor, 1));
						} else if (f.isDirectory()) {
							doImportFolder(item, standalone, SubMonitor.convert(monitor, 1));
						} else if (f.isFile() && (item.endsWith(".project") || item.endsWith(".cproject"))) { //$NON-NLS-1$ //$NON-NLS-2$
							doImportFolder(f.getParent(), standalone,
									SubMonitor.convert(monitor, 1));
						} else {
							// The path is skipped and the loop moves on to the next entry.
							String message = NLS.bind(Messages.ProjectDNDImporter_6,
									buffer.toString().trim());
							Reporter.reportError(TITLE, message);
						}
    					monitor.worked(1);
    				}
    				// Cancelling returns before this point, so the refresh runs only after every
    				// path has been handled.
    				PartSupportConfiguration.getInstance().refreshProjects();
    				monitor.done();
    			}
    		};
    		try {
    			// Forked and cancelable; failures are reported rather than rethrown.
    			PlatformUI.getWorkbench().getProgressService().run(true, true, op);
    		} catch(InvocationTargetException | InterruptedException e) {
    			Reporter.reportException(TITLE, e);
    		}
		}
		// Returned on every path, including after the import finishes and when the data is not a
		// String array.
		return Status.CANCEL_STATUS;
	}

	private void doImportFolder(final String pathname, final boolean standalone, final IProgressMonitor monitor) {
		// syncExec blocks the worker thread until the import has finished on the UI thread, where
		// getShell() can be used.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				ImportFolderProject importer = new ImportFolderProject(getShell(), new File(pathname));
				importer.importFolder(standalone, monitor);
			}
		});
    }

    private void doImportZip(final String fileName, final IProgressMonitor monitor) {
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				try {
					// If the archive cannot be opened, the error is reported and the loop
					// continues with the remaining paths.
					ImportZipProject importer = new ImportZipProject(getShell(), new ZipFile(fileName));
					importer.importZip(monitor);
				} catch (IOException e) {
					Reporter.reportException(TITLE, e);
				}
			}
		});
    }

}
