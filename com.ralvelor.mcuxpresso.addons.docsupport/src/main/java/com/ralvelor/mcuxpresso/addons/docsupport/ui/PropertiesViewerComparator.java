package com.ralvelor.mcuxpresso.addons.docsupport.ui;

import java.util.Comparator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/** Comparator for properties in tree */
public class PropertiesViewerComparator  extends ViewerComparator {
	
	/**
	 * Default constructor.
	 */
	public PropertiesViewerComparator() {
		super();
	}
	
	/**
	 * Creates a viewer comparator with the specified comparator.
	 * @param comparator the comparator passed to the superclass
	 */
	public PropertiesViewerComparator(Comparator<? super String> comparator) {
		super(comparator);
	}

	/**
	 * Returning 0 for every pair keeps the order the content provider gives.
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		// sorting is disabled
		return 0;
	}
}
