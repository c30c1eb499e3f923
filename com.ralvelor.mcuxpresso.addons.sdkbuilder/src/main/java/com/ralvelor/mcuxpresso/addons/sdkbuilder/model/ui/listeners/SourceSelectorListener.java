/*
 * Checks the checked elements of a source selection tree. At least one file must be checked, and
 * all checked files must have the same parent container. Errors are set on the viewer's control
 * and keyed by the viewer's hash code, so each event first clears the earlier one.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.SourceSelectionViewer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class SourceSelectorListener extends AbstractValidatorListener implements Listener {

	/**
	 * The checkbox tree taken from the SourceSelectionViewer; it is read again on each event.
	 */
	private CheckboxTreeViewer viewer;

	public SourceSelectorListener(IManifestContainer container, SourceSelectionViewer control) {
		super(container);
		this.viewer = control.getTreeViewer();

	}

	public void handleEvent(Event event) {
		Object[] checked = viewer.getCheckedElements();
		List<IFile> files = new ArrayList<IFile>();
		boolean result = true;
		// Only IFile elements count, so if only folders are checked the list is empty and the
		// second error is shown.
		for (Object element : checked) {
			if (element instanceof IFile) {
				files.add((IFile) element);
			}
		}

		clearErrors(viewer.getControl(), viewer.hashCode());

		if (!files.isEmpty()) {
			// Each file is compared with the first file's parent. The loop stops at the first
			// mismatch, since one is enough to fail.
			IContainer parent = files.get(0).getParent();
			for (IFile file : files) {
				if (!file.getParent().equals(parent)) {
					result = false;
					break;
				}
			}

			if (!result) {
				setError(viewer.getControl(), Messages.SourceSelectorListener_0, viewer.hashCode());
			}
		} else {
			setError(viewer.getControl(), Messages.SourceSelectorListener_1, viewer.hashCode());
		}
	}

}
