/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelColumnInfo (not served by any registry). The DSF view-model framework is not rebuilt:
 * the attributes of one column.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

/**
 * How one column of an element is labelled.
 */
public class LabelColumnInfo {

	private final LabelAttribute[] fAttributes;

	public LabelColumnInfo(LabelAttribute[] attributes) {
		fAttributes = attributes;
	}

	public LabelAttribute[] getLabelAttributes() {
		return fAttributes;
	}
}
