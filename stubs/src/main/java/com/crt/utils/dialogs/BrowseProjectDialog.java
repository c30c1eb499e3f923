/*
 * Stand-in for the IDE core's com.crt.utils.dialogs.BrowseProjectDialog (not served by any
 * registry): choose a workspace project.
 */
package com.crt.utils.dialogs;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListSelectionDialog;

/**
 * Lists the open workspace projects; the result is the names chosen.
 */
public class BrowseProjectDialog {

	private final ListSelectionDialog dialog;
	private String[] result = new String[0];

	public BrowseProjectDialog(Shell shell, String title, String message) {
		java.util.List<String> names = new java.util.ArrayList<String>();
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			if (project.isOpen()) {
				names.add(project.getName());
			}
		}
		dialog = ListSelectionDialog.of(names).contentProvider(ArrayContentProvider.getInstance()).labelProvider(new LabelProvider())
				.message(message).title(title).create(shell);
	}

	public int open() {
		int rc = dialog.open();
		Object[] chosen = dialog.getResult();
		result = new String[chosen == null ? 0 : chosen.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = chosen[i].toString();
		}
		return rc;
	}

	public String[] getResult() {
		return result;
	}
}
