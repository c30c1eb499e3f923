/*
 * Stand-in for the IDE core's com.crt.utils.dialogs.GadgetData (not served by any registry),
 * written from its callers: one field of a GadgetDialog.
 */
package com.crt.utils.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * A field of a {@link GadgetDialog}: its id, label, tool tip and value.
 */
public abstract class GadgetData {

	protected final String id;
	protected final String label;
	protected final String tooltip;
	protected String value;

	protected GadgetData(String id, String label, String tooltip, String value) {
		this.id = id;
		this.label = label;
		this.tooltip = tooltip;
		this.value = value;
	}

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Makes the field's widgets in the parent (a grid of two columns).
	 * 
	 * @return the composite the following fields go into
	 */
	protected abstract Composite create(Composite parent);

	/**
	 * Copies the widget's value into the field before the dialog closes.
	 */
	protected void save() {
	}

	/**
	 * @return the field with that id, or null
	 */
	public static GadgetData findName(String id, GadgetData[] data) {
		for (GadgetData d : data) {
			if (d != null && id.equals(d.getId())) {
				return d;
			}
		}
		return null;
	}

	/**
	 * @return the fields of all the arrays, in order
	 */
	public static GadgetData[] mergeGadgets(GadgetData[][] arrays) {
		List<GadgetData> all = new ArrayList<GadgetData>();
		for (GadgetData[] array : arrays) {
			if (array != null) {
				for (GadgetData d : array) {
					all.add(d);
				}
			}
		}
		return all.toArray(new GadgetData[all.size()]);
	}
}
