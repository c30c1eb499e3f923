/*
 * Builds a tree of categories; each holds child categories and WrapperType items for JFace
 * viewers. The visibility check, the external check and getFirstElement all recurse depth-first
 * through the children. Equality and hashing go to an IElementComparer found on this node or its
 * nearest ancestor. When there is none, they compare name, children and items. Callers set the
 * parent links, and those links are what let the comparer lookup climb the tree.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.types;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IElementComparer;

public class Category {

	private String name;
	private List<Category> children = new ArrayList<Category>();
	private List<WrapperType> items = new ArrayList<WrapperType>();
	private Category parent;
	private IElementComparer comparer;

	public Category() {
		super();
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @return the children
	 */
	public List<Category> getChildren() {
		return this.children;
	}
	
	/**
	 * @return true if an item or a child category is user visible
	 */
	public boolean isUserVisible(){

		// An item makes the category visible if its element is a user-visible component, or if it
		// is any example. Items of other element types are skipped.
		for (WrapperType item : items) {
			if(item.getElement() instanceof ComponentType){
				ComponentType component = (ComponentType)item.getElement();
				if (component.isUserVisible())
					return true;
			}
			else if(item.getElement() instanceof ExampleType)
				return true;			
		}
		
		// Reached only when no item qualified. One visible descendant at any depth makes this
		// category visible.
		for (Category child : children) {
			if (child.isUserVisible()) {
				return true;
			} 
		}
		
		return false;		
	}
	/**
	 * @return the parent
	 */
	public Category getParent() {
		return this.parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(Category parent) {
		this.parent = parent;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the items
	 */
	synchronized public List<WrapperType> getItems() {
		return this.items;
	}

	public boolean isExternal() {
		for (WrapperType item : this.items){
			if(item.isExternal())
				return true;
		}
		// Children are searched only when this category has a non-empty name. An unnamed category
		// is external only through its own items.
		if ((this.name != null) && (!this.name.isEmpty())) {
			for (Category child : this.children){
				if(child.isExternal()) 
					return true;
			}
		} 
		return false;
	}

	/**
	 * Returns the first item when there are any. Otherwise it returns the first non-null result
	 * from the children, in list order. For example, an empty node with child A (no items, no
	 * children) and child B (items x, y) yields x. The result is null when nothing is found.
	 */
	public WrapperType getFirstElement() {
		if (this.items.isEmpty()) {
			for (Category category : this.children) {
				WrapperType object = category.getFirstElement();
				if (object != null)
					return object;
			}
			return null;
		} else {
			return items.get(0);
		}
	}

	/**
	 * @return the comparator
	 */
	public IElementComparer getComparer() {
		// A comparer set on this node wins. Otherwise the lookup climbs the parent links, so a
		// comparer set on the root applies to the whole tree.
		if (this.comparer != null) {
			return this.comparer;
		} else {
			if (getParent() != null) {
				return getParent().getComparer();
			} else {
				return null;
			}
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		if (getComparer() != null)
			return getComparer().hashCode(this);
		else {
			if (this.name != null) {
				// Without a comparer, the hash takes in the children and items lists recursively,
				// so adding or removing either one changes the hash.
				return this.name.hashCode() + getChildren().hashCode() + getItems().hashCode();
			} else {
				return getChildren().hashCode() + getItems().hashCode();
			}
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (getComparer() != null)
			return getComparer().equals(this, obj);
		else if ((obj instanceof Category) && (((Category) obj).getName() != null)) {
			Category cat = (Category) obj;
			return ((cat.getName().equals(this.name)) &&
					(this.children.equals(cat.children)) && (this.items.equals(cat.items)));
		} else if (obj instanceof Category) {
			Category cat = (Category) obj;
			return (this.children.equals(cat.children)) && (this.items.equals(cat.items));
		} else {
			return super.equals(obj);
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return this.name;
	}

	/**
	 * @param comparer
	 *            the comparator to set
	 */
	public void setComparer(IElementComparer comparer) {
		this.comparer = comparer;
	}

}
