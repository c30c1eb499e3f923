/*
 * Stand-in for the IDE core's com.crt.quickstart.extension.QSEntry (not served by any registry): an
 * entry of the quick-start database.
 */
package com.crt.quickstart.extension;

import com.crt.utils.config.IQSEntryInternal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Image;

/**
 * A quick-start entry with its children, options and image.
 */
public class QSEntry implements IQSEntryInternal {

	private final String id;
	private final String label;
	private final int type;
	private final List<IQSEntryInternal> children = new ArrayList<IQSEntryInternal>();
	private final Map<String, String> options = new HashMap<String, String>();
	private Image image;

	public QSEntry(String id, String label, int type) {
		this.id = id;
		this.label = label;
		this.type = type;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public List<IQSEntryInternal> getChildren() {
		return children;
	}

	@Override
	public String getOption(String name) {
		return options.get(name);
	}

	public void setOption(String name, String value) {
		options.put(name, value);
	}

	/**
	 * @return the entry's own image, or null
	 */
	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	/**
	 * Releases the entry's image.
	 */
	public void dispose() {
		if (image != null && !image.isDisposed()) {
			image.dispose();
		}
		image = null;
	}

	private final List<IQSEntryInternal> parents = new ArrayList<IQSEntryInternal>();
	private QSEntry lastSelected;

	/** @return the entries (groups) holding this one */
	public List<IQSEntryInternal> getParents() {
		return parents;
	}

	/** Remembers the child chosen last in this group. */
	public void setLastSelected(QSEntry entry) {
		lastSelected = entry;
	}

}
