/*
 * Supplies the JTAG config table's rows: a JtagConfig input yields its entries as an array, in the
 * order of its list.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for JTAG config table
 *
 */
public class JtagConfigContentProvider implements IStructuredContentProvider {
	@Override
	public void dispose() {
	}

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof JtagConfig) {
			final JtagConfig jtagConfig = (JtagConfig) inputElement;
			final ArrayList<IJtagEntry> list = jtagConfig.getEntries();
			return list.toArray(new IJtagEntry[list.size()]);
		}
		// Any other input, null included, gives null rather than an empty array.
		return null;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
