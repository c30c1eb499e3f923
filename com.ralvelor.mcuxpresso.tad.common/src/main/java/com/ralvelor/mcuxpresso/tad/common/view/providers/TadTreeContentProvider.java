package com.ralvelor.mcuxpresso.tad.common.view.providers;

import com.ralvelor.mcuxpresso.tad.common.view.TadViewViewerType;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The content provider class that is used for TreeViewer. This provider return either parent items list (is used when tree table has only 2 levels)
 * or children items (is used when tree table has more then one element on the 2 level or tree element has children that are shown on additional levels).
 *
 */
public class TadTreeContentProvider implements ITreeContentProvider {

	/** Tree viewer type*/
	private TadViewViewerType type;
	
	/**
	 * Constructs a new content provider for tree.
	 * 
	 * @param type TreeViewer type
	 */
	public TadTreeContentProvider(TadViewViewerType type) {
		this.type = type;
	}

	@Override
	public void dispose() {
		// No action needed
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// No action needed
	}

	@Override
	public Object[] getElements(Object inputElement) {
		
		// PARENT expects a List whose items become the roots. CHILD expects a TadItem whose
		// getChildItems become the roots. Anything else gives an empty array.
		if (inputElement != null) {			

			// Parent items for children items that will be shown
			if (type.equals(TadViewViewerType.PARENT) &&
					inputElement instanceof List) {
				return ((List<?>)inputElement).toArray();
			} 
	
			// Children items of the selected item
			else if (type.equals(TadViewViewerType.CHILD) &&
					inputElement instanceof TadItem) {
		
				List<? extends TadItem> childItemsList = ((TadItem)inputElement).getChildItems();
				if (childItemsList != null) {
					return childItemsList.toArray();
				} 
			}
		}
		
		return new Object[0];
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		
		if (parentElement != null && parentElement instanceof TadItem) {
			// Deeper levels come from getTreeChildren, not getChildItems.
			List<? extends TadItem> treeChildren = ((TadItem)parentElement).getTreeChildren();
			if (treeChildren != null) {
				return treeChildren.toArray();
			}
		}
    	// No children gives null, while hasChildren reports false for both null and empty lists.
    	return null ;
	}

	@Override
	public Object getParent(Object element) {
		// Never reports a parent, even for items whose getParent is set.
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {

		if (element != null && element instanceof TadItem) {
			return ((TadItem)element).hasTreeChildren();
		}
		return false;
	}
}
