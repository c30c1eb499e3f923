/*
 * Base of the peripherals tree nodes: each keeps its parent and name and builds its children
 * lazily, through the subclass's initChildren, the first time getChildren is called. clear
 * discards them so the next getChildren rebuilds.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.model;

import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.AbstractPeripheralsContentProvider;

import java.util.Collections;
import java.util.List;

public abstract class TreeElement {

	/**
	 * Null means not built yet; subclasses assign it in initChildren.
	 */
	protected List<TreeElement> children = null;

	private final TreeElement parent;

	private final String name;

	public TreeElement(TreeElement parent, String name) {
		this.parent = parent;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public TreeElement getParent() {
		return parent;
	}

	/**
	 * Needs the children to be built first; while children is null this throws
	 * NullPointerException.
	 */
	public int indexOf(TreeElement child) {
		return children.indexOf(child);
	}
	
	/**
	 * The second null check under the lock on this node keeps two threads from both building the
	 * children; callers get a read-only view.
	 */
	public final List<TreeElement> getChildren(AbstractPeripheralsContentProvider provider) {
		if (children == null) {
			synchronized (this) {
				if (children == null) { // avoid race condition
					initChildren(provider);
				}
			}
		}
		return Collections.unmodifiableList(children);
	}

	public void clear() {
		this.children = null;
	}
	
	@Override
	public String toString() {
		return getName();
	}

	public abstract void initChildren(AbstractPeripheralsContentProvider provider);

	public abstract int getChildCount();

}
