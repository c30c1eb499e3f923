/*
 * Stand-in for the IDE core's com.crt.utils.general.SourceFileLookup (not served by any registry):
 * finds a source file of a C project by name and opens it at a line.
 */
package com.crt.utils.general;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;

public class SourceFileLookup {

	/**
	 * @return the file system location of the first file of the project named fileName, or null
	 */
	public static IPath findFile(ICProject cProject, String symbolName, String fileName) {
		IPath[] found = new IPath[1];
		try {
			cProject.getProject().accept(resource -> {
				if (found[0] == null && resource.getType() == IResource.FILE && resource.getName().equals(fileName)) {
					found[0] = resource.getLocation();
				}
				return found[0] == null;
			});
		} catch (CoreException e) {
			Reporter.log(e);
		}
		return found[0];
	}

	/**
	 * Opens the file in its editor in the active page and, for a text editor, selects the line
	 * (counted from 1).
	 */
	public static void openFileInEditorAtLineNumber(IFile file, int lineNumber) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (page == null || file == null || !file.exists()) {
			return;
		}
		try {
			IEditorPart editor = IDE.openEditor(page, file);
			if (editor instanceof ITextEditor) {
				ITextEditor textEditor = (ITextEditor) editor;
				IDocument document = textEditor.getDocumentProvider().getDocument(textEditor.getEditorInput());
				if (document != null && lineNumber > 0 && lineNumber <= document.getNumberOfLines()) {
					textEditor.selectAndReveal(document.getLineOffset(lineNumber - 1), document.getLineLength(lineNumber - 1));
				}
			}
		} catch (PartInitException | BadLocationException e) {
			Reporter.log(e);
		}
	}

	/**
	 * Opens the file resource at the line, on the display thread, and waits for it.
	 */
	public static void openFileInEditorAtLineNumberSync(org.eclipse.core.resources.IResource resource, int lineNumber) {
		if (resource instanceof IFile && PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getDisplay().syncExec(() -> openFileInEditorAtLineNumber((IFile) resource, lineNumber));
		}
	}
}
