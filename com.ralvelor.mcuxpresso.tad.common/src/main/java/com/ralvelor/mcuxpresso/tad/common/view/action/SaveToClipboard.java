/*
 * An action that copies the first selected row of one tree viewer to the system clipboard as plain
 * text. The row's TadItem is rendered with tab separators, so it pastes as separate cells into
 * spreadsheets. A fresh SWT Clipboard is created on the shell's display for each run and disposed
 * at the end.
 */
package com.ralvelor.mcuxpresso.tad.common.view.action;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class SaveToClipboard extends Action {
	
	private TadModel tadModel;
	private Shell parentShell;
	private TreeViewer viewer;

	public SaveToClipboard(TadModel tadModel, Shell parentShell, TreeViewer viewer) {
		this.tadModel = tadModel;
		this.parentShell = parentShell;
		this.viewer = viewer;
	}
	
	public void run() {
		Clipboard clipboard = new Clipboard(parentShell.getDisplay());
		TreeItem[] selected = viewer.getTree().getSelection();
		// Only the first selected row is copied. Rows whose data is not a TadItem, or an empty
		// selection, leave the clipboard untouched.
		if(clipboard != null && selected.length > 0 && selected[0].getData() instanceof TadItem) {
			String tadItemStr = ((TadItem) selected[0].getData()).toString(Separator.TAB);
			if(tadItemStr != null && !tadItemStr.isEmpty()) {
				try {
					clipboard.setContents(new Object[] { tadItemStr }, new Transfer[] { TextTransfer.getInstance() });
				} catch (IllegalArgumentException e) {
					tadModel.getLogger().exception(e);
				}
			}
		}
		// A Clipboard holds native resources, so it is released on every path, including when
		// nothing was copied.
		clipboard.dispose();
	}
	
	@Override
	public String getText() {
		return Messages.Label_CopyLine;
	}

	@Override
	public String getToolTipText() {
		return Messages.Label_CopyLine;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(
				ISharedImages.IMG_TOOL_COPY);
	}

}
