/*
 * A tree node that holds a display name, an image and the wrapped item. Those three are fixed at
 * construction, while the full name, version, reference flag and addChild flag are set afterwards
 * by the code that builds the tree.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import org.eclipse.swt.graphics.Image;

/**
 * A virtual group of manifest items (e.g. the debug configurations of a board) shown as one node
 * of the SDK views, or a reference to one item.
 */
public class ManifestContainer {

	private final String name;
	private final Image image;
	private final Object item;
	/**
	 * Null until setFullName is called; the same holds for version and setVersion.
	 */
	private String fullName;
	private String version;
	private boolean reference;

	public ManifestContainer(String name, Image image, Object item) {
		this.name = name;
		this.image = image;
		this.item = item;
	}

	public String getName() {
		return name;
	}

	public Image getImage() {
		return image;
	}

	/**
	 * @return the grouped item: a list of manifest elements or a single element
	 */
	public Object getItem() {
		// Typed as Object, so callers must check whether they got a list or a single element
		// before using it.
		return item;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setReference(boolean reference) {
		this.reference = reference;
	}

	/**
	 * Starts true, so a container gets children unless setAddChild(false) is called.
	 */
	private boolean addChild = true;

	/**
	 * @param addChild false when the group's items are shown as they are, without children of
	 *            their own
	 */
	public void setAddChild(boolean addChild) {
		this.addChild = addChild;
	}

	public boolean isAddChild() {
		return addChild;
	}
}
