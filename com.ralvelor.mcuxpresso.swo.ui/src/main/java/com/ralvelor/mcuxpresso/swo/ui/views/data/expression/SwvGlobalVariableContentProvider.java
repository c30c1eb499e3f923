/*
 * Supplies a JFace tree viewer with SwvSimpleIVariable nodes: an array of them given as input
 * becomes the top-level rows, and each node's children, parent and has-children flag are read from
 * the node itself, so the provider keeps no state of its own.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data.expression;

import com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SwvGlobalVariableContentProvider implements ITreeContentProvider {

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof SwvSimpleIVariable)
			return ((SwvSimpleIVariable) parentElement).getChildren();
		return null;
	}

	public Object getParent(Object element) {
		if (element instanceof SwvSimpleIVariable)
			return ((SwvSimpleIVariable) element).getParent();
		return null;
	}

	public boolean hasChildren(Object element) {
		if (element instanceof SwvSimpleIVariable)
			return ((SwvSimpleIVariable) element).hasChildren();
		return false;
	}

	public Object[] getElements(Object inputElement) {
		// Only an array typed as SwvSimpleIVariable[] is accepted; a single variable or any other
		// input gives null.
		if (inputElement instanceof SwvSimpleIVariable[])
			return (Object[]) inputElement;
		return null;
	}

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

}
