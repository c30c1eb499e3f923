/*
 * SWT drop listener that accepts only file drops and hands the dropped paths to the image info
 * view's processFiles. dragEnter selects the file transfer type if the drag offers it and
 * otherwise refuses the drop, and drop acts only on a copy operation.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.commands;

import com.ralvelor.mcuxpresso.addons.imageinfo.views.ImageInfoView;

import java.util.Arrays;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.FileTransfer;

public class DropFile extends DropTargetAdapter {

	private ImageInfoView view;
	
	public DropFile(ImageInfoView view) {
		this.view = view;
	}
		
	@Override
	public void dragEnter(DropTargetEvent event) {
		event.detail = DND.DROP_NONE;
		for (int i = 0; i < event.dataTypes.length; i++) {
			if (FileTransfer.getInstance().isSupportedType(event.dataTypes[i])) {
				event.currentDataType = event.dataTypes[i];
				event.detail = DND.DROP_COPY;
				break;
			}
		}
	}

	@Override
	public void dragOver(DropTargetEvent event) {
		// No insertion or scroll feedback is shown because the whole view is the drop target.
		event.feedback = DND.FEEDBACK_NONE;
	}

	@Override
	public void drop(DropTargetEvent event) {
		if (event.detail == DND.DROP_COPY) {
			// With FileTransfer the data is an array of absolute file paths.
			String[] files = (String[]) event.data;
			view.processFiles(Arrays.asList(files));
		}
	}
}
