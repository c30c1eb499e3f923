/*
 * Wraps any element with a string id, a fixed external flag and an owning category that can be
 * changed. Equality and hashing go by id alone, so two wrappers with the same id match whatever
 * elements they carry.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.types;

public class WrapperType {
	private final Object element;
	private final boolean external;
	private String id;
	private Category category;

	public WrapperType(Object element, String id, boolean external) {
		this.element = element;
		this.id = id;
		this.external = external;
	}

	public WrapperType(Object element, String id) {
		// External defaults to false.
		this(element, id, false);
	}

	/**
	 * @return the element
	 */
	public Object getElement() {
		return this.element;
	}

	/**
	 * @return the category
	 */
	public Category getCategory() {
		return this.category;
	}

	/**
	 * @param category
	 *            the category to set
	 */
	public void setCategory(Category category) {
		this.category = category;
	}

	/**
	 * @return the external
	 */
	public boolean isExternal() {
		return this.external;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return this.id;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Needs a non-null id, since the id's own hash is returned.
		return this.id.hashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// If this wrapper's id is null, only the same instance counts as equal.
		if ((obj instanceof WrapperType) && (this.id != null)) {
			String otherId = ((WrapperType) obj).id;
			return this.id.equals(otherId);
		} else {
			return super.equals(obj);
		}
	}
}
