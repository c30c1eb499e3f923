/*
 * Copies the symbols selected in the image info view's visible tree to the system clipboard as
 * text. execute acts only when the active part is an ImageInfoView, and then delegates to the
 * static copyToClipboard, which other callers can use directly. Each selected symbol becomes one
 * line, and only the first line carries a header.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.commands;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.ImageInfoView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CopySymbols extends AbstractHandler {
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (activeWorkbenchWindow != null) {
			IWorkbenchPage activePage = activeWorkbenchWindow.getActivePage();
			if (activePage != null) {
				IWorkbenchPart activePart = activePage.getActivePart();
				if (activePart instanceof ImageInfoView) {
					ImageInfoView.TreeViewerWrapper treeWrapper = ((ImageInfoView) activePart).getVisibleTree();
					if (treeWrapper != null) {
						copyToClipboard(treeWrapper);
					}
				}
			}
		}

		return null;
	}
	
	/**
	 * Returns true only when text was placed on the clipboard. A null wrapper, a selection that is
	 * not a tree selection, or a selection with no symbols gives false.
	 */
	public static boolean copyToClipboard(ImageInfoView.TreeViewerWrapper treeViewerWrapper) {
		if (treeViewerWrapper != null) {
			String textData = "";
			boolean printHeader = true; // Header is printed (force print out of header)
			// The generic representation is used only for the memory-details content type.
			boolean genericRepresentation = (treeViewerWrapper.getContentType() == ImageInfoView.TableContentType.MEMORY_DETAILS);
			ISelection selectedItems = treeViewerWrapper.getViewer().getSelection();
			if (selectedItems instanceof ITreeSelection) {
				Object[] selectedSymbols = ((ITreeSelection) selectedItems).toArray();
				// Elements that are not symbols are skipped and do not use up the header.
				for (Object sym : selectedSymbols) {
					if (sym instanceof AbstractBuildArtifactSymbol) {
						// Print header only for first element
						textData += ((AbstractBuildArtifactSymbol)sym).stringRepr(genericRepresentation, false, printHeader) + "\n";
						printHeader = false;
					}
				}
			}
			if (!textData.isEmpty()) {
				TextTransfer textTransfer = TextTransfer.getInstance();
				// The clipboard is created for each copy and disposed right after setting its
				// contents, to release its native resources.
				Clipboard clipboard = new Clipboard(treeViewerWrapper.getViewer().getControl().getDisplay());
				clipboard.setContents(new Object[] { textData }, new Transfer[] { textTransfer });
				clipboard.dispose();
				return true;
			}
		}
		return false;
	}
}
