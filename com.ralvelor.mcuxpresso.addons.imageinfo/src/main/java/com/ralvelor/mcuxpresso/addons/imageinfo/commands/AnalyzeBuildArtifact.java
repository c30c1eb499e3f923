/*
 * Command handler that gathers the files behind the active page's structured selection, opens the
 * image info view and passes their absolute file-system paths to processFiles. Plain files are
 * used directly, and CDT binaries and archives contribute their underlying resource. Elements of
 * any other type are skipped.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.commands;

import com.ralvelor.mcuxpresso.addons.imageinfo.views.ImageInfoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.eclipse.cdt.core.model.IArchive;
import org.eclipse.cdt.core.model.IBinary;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.handlers.HandlerUtil;

public class AnalyzeBuildArtifact extends AbstractHandler {

	/**
	 * Binaries and archives are unwrapped to their resource, which is cast to IFile. Elements that
	 * give no file add nothing, so the list may be empty.
	 */
	private List<IFile> getSelectedItems(IWorkbenchPage workbenchPage) {
		List<IFile> selectedFiles = new ArrayList<IFile>();
		ISelection selection = workbenchPage.getSelection();
		if (selection != null && selection instanceof IStructuredSelection) {
			IStructuredSelection strucSelection = (IStructuredSelection) selection;
			for (Iterator<Object> iterator = strucSelection.iterator(); iterator.hasNext();) {
				IFile file = null;
				Object element = iterator.next();
				if (element instanceof IBinary) {
					file = (IFile) ((IBinary) element).getResource();
				} else if (element instanceof IFile) {
					file = (IFile) element;
				} else if (element instanceof IArchive) {
					file = (IFile) ((IArchive) element).getResource();
				}
				if (file != null) {
					selectedFiles.add(file);
				}
			}
		}
		return selectedFiles;
	}

	/**
	 * The selection is read before showView because activating the view can change the page's
	 * selection. If the view cannot be shown, nothing is processed. Files with no file-system
	 * location are dropped from the path list. Returns null, as the handler result is unused.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		List<IFile> selectedFiles = getSelectedItems((HandlerUtil.getActiveWorkbenchWindow(event)).getActivePage());
		ImageInfoView view = ImageInfoView.showView();
		if (view != null) {
			List<String> absolutePaths = new ArrayList<String>();
			for (IFile file : selectedFiles) {
				Optional.ofNullable(file.getLocation())
				.map(filePath -> filePath.toOSString())
				.ifPresent(filePathStr -> absolutePaths.add(filePathStr));
			}
			view.processFiles(absolutePaths);
		}

		return null;
	}

}
