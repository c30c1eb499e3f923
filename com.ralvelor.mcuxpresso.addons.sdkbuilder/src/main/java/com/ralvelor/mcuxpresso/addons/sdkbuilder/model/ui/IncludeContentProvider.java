/*
 * Content provider for a flat tree of include paths. A List input gives one row per item, in list
 * order, and any other input, null included, gives no rows. No row has a parent or children.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * The rows of the include paths tree: the items of the input list, with no children.
 */
public class IncludeContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof List) {
			return ((List<?>) inputElement).toArray();
		}
		return new Object[0];
	}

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
