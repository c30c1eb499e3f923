/*
 * Supplies tree rows from build artifact symbols: the input symbol's children are the top rows,
 * and each symbol's children are its subrows. Non-symbol elements get an empty array, a null
 * parent and no children.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.views;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Tree content of the image info tables: the input is the root symbol, whose children are the top
 * rows. Any other input (the view site placeholder set before a file is loaded) gives no rows.
 */
public class SymbolsContentProvider implements ITreeContentProvider {

	/**
	 * One shared empty result, so a non-symbol input allocates nothing.
	 */
	private static final Object[] NO_ELEMENTS = new Object[0];

	@Override
	public Object[] getElements(Object inputElement) {
		// The input itself never shows as a row; only its children do.
		return getChildren(inputElement);
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof AbstractBuildArtifactSymbol) {
			return ((AbstractBuildArtifactSymbol) parentElement).getChildren().toArray();
		}
		return NO_ELEMENTS;
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof AbstractBuildArtifactSymbol) {
			return ((AbstractBuildArtifactSymbol) element).getParent();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return element instanceof AbstractBuildArtifactSymbol && !((AbstractBuildArtifactSymbol) element).getChildren().isEmpty();
	}
}
