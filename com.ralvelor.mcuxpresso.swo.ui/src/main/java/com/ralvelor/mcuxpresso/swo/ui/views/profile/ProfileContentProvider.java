/*
 * Feeds the profile tree a flat list: a SwvProfileModel input gives its SwvFunctionStats rows, and
 * any other input an empty array.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile;

import com.ralvelor.mcuxpresso.swo.core.model.profile.SwvProfileModel;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Rows of the profile tree: one SwvFunctionStats per function of the model given as input. The
 * rows have no children.
 */
public class ProfileContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof SwvProfileModel) {
			return ((SwvProfileModel) inputElement).getFunctionStats();
		}
		return new Object[0];
	}

	/**
	 * Rows are leaves with no parent, so nothing can be expanded.
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return false;
	}
}
