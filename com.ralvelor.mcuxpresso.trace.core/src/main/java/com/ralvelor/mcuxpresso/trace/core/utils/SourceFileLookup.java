/*
 * Opens workspace files in an editor at a given line and finds the file that defines a named
 * function through the CDT index. The asynchronous open queues the synchronous one on the display
 * thread, because the synchronous one relies on the active workbench window and page. findFile
 * holds the index read lock while it scans definitions, then returns a path only when exactly one
 * matching file is found.
 */
package com.ralvelor.mcuxpresso.trace.core.utils;

import com.crt.utils.general.Reporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.dom.ast.IBinding;
import org.eclipse.cdt.core.dom.ast.IFunction;
import org.eclipse.cdt.core.index.IIndex;
import org.eclipse.cdt.core.index.IIndexBinding;
import org.eclipse.cdt.core.index.IIndexFile;
import org.eclipse.cdt.core.index.IIndexFileLocation;
import org.eclipse.cdt.core.index.IIndexManager;
import org.eclipse.cdt.core.index.IIndexName;
import org.eclipse.cdt.core.index.IndexFilter;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

public class SourceFileLookup {

	private SourceFileLookup(){
		// utility class - prevent intantiation
	}

	
	/**
	 * Opens or activate the file at line number.
	 */
	public static void openFileInEditorAtLineNumber(final IResource file, final int lineNumber) {
		// -1 means no line is known, so nothing is queued.
		if (lineNumber == -1) {
			return;
		}
		Display display = PlatformUI.getWorkbench().getDisplay();
		if (display != null) {
			// asyncExec returns at once and runs the open later on the UI thread, so callers on
			// other threads do not block.
			display.asyncExec(new Runnable() {
				@Override
				public void run() {
					openFileInEditorAtLineNumberSync(file, lineNumber);
				}
			});
		}
	}

	/**
	 * Opens or activate the file at line number.
	 */
	public static void openFileInEditorAtLineNumberSync(final IResource file, final int lineNumber) {
		if (lineNumber == -1) {
			return;
		}
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			// A temporary marker carries the line number so IDE.openEditor can place the caret
			// there; it is deleted after opening so no marker stays on the file.
			IMarker marker = file.createMarker(IMarker.MARKER);
			marker.setAttribute(IMarker.LINE_NUMBER, lineNumber);
			IDE.openEditor(page, marker, false);
			marker.delete();
		} catch (CoreException e) {
			Reporter.log(e);
		}
	}

	/**
	 * given a partial source path pick the matching source file from the index.
	 * 
	 * @param cProject 
	 * @param functionName
	 * @param lastSegmentFilename
	 * @return the single matching file, or null if none or several match
	 */
	public static IPath findFile(ICProject cProject, String functionName, String lastSegmentFilename) {
		IIndexManager manager = CCorePlugin.getIndexManager();
		List<IPath> candidates = new ArrayList<IPath>();
		try {
			// ADD_DEPENDENCIES also searches the indexes of referenced projects, so definitions in
			// those projects count as candidates.
			IIndex index = manager.getIndex(cProject, IIndexManager.ADD_DEPENDENCIES);
			try {
				// The read lock must be released on every path, which the finally block below
				// does.
				index.acquireReadLock();
				IIndexBinding[] bindings = index.findBindings(functionName.toCharArray(), IndexFilter.ALL_DECLARED,
						new NullProgressMonitor());
				for (IIndexBinding binding : bindings) {
					if (binding instanceof IFunction) {
						IFunction function = (IFunction) binding;
						IIndexName[] names = index.findNames(function, IIndex.FIND_DEFINITIONS);
						for (IIndexName name : names) {
							IIndexFile file = name.getFile();
							if (file != null) {
								IIndexFileLocation fileLocation = file.getLocation();
								String filename = fileLocation.getURI().getPath();
								IPath theFile = new Path(filename);
								// Only the final path segment is compared, so "main.c" matches
								// both /a/main.c and /b/main.c, giving two candidates.
								if (theFile.lastSegment().equals(lastSegmentFilename)) {
									candidates.add(theFile);
								}
							}
						}
					}
				}
			} catch (InterruptedException e) {
				Reporter.log("com.ralvelor.mcuxpresso.trace.core",
						"SourceFileLookup#findFile: Interupted whilst looking up source file", e);
			} finally {
				if (index != null) {
					index.releaseReadLock();
				}
			}
		} catch (CoreException e) {
			Reporter.log("com.ralvelor.mcuxpresso.trace.core",
					"SourceFileLookup#findFile: Core Exception whilst looking up source file", e);
		}
		if (candidates.isEmpty()) {
			return null;
		}
		// One candidate returns that path; for the two main.c paths above, the list is logged and
		// null is returned, the same result as no match.
		if (candidates.size() == 1) {
			return candidates.get(0);
		}
		Reporter.log("Multiple candidates when looking up source by partial filename and function\n"+candidates);
		return null;
	}

}
