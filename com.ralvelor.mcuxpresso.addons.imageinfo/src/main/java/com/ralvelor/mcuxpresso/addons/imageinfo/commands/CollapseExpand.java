/*
 * JFace action that expands or collapses the tree currently visible in the image info view, with
 * the behaviour fixed by the Type given at construction. run dispatches on that type. The
 * level-based modes derive a depth from the segment counts of the selected tree paths. The action
 * starts disabled and relies on other code to enable it.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.commands;

import com.ralvelor.mcuxpresso.addons.imageinfo.views.ImageInfoView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreePath;

public class CollapseExpand extends Action {

	/**
	 * The ALL types act on the whole tree, COLLAPSE_PARENT acts on the parents of the selected
	 * items, and the LEVEL types act on a depth taken from the selection.
	 */
	public enum Type {
		COLLAPSE_ALL, EXPAND_ALL, COLLAPSE_PARENT, 
		EXPAND_CURRENT_LEVEL, COLLAPSE_CURRENT_LEVEL, COLLAPSE_PARENT_LEVEL
	};
	
	private ImageInfoView view;
	private Type type;
	
	public CollapseExpand(String actionName,ImageInfoView view, Type type) {
		super(actionName);
		this.view = view;
		this.type = type;
		setEnabled(false);
	}

	private void setExpandedStateAll(boolean expanded) {
		if (expanded) {
			view.getVisibleTree().getViewer().expandAll();
		} else {
			view.getVisibleTree().getViewer().collapseAll();
		}
	}

	/**
	 * Sets the expanded state of each selected item's parent path. For a top-level item that
	 * parent is the empty path.
	 */
	private void setExpandedStateParent(boolean expanded) {
		ImageInfoView.TreeViewerWrapper treeWrapper = view.getVisibleTree();
		TreePath[] treePaths = treeWrapper.getViewer().getStructuredSelection().getPaths();
		for (TreePath treePath : treePaths) {
			treeWrapper.getViewer().setExpandedState(treePath.getParentPath(), expanded);
		}
	}
	
	/**
	 * Expanding uses the deepest selected path and collapsing uses the shallowest. For example,
	 * with selections at depths 2 and 4, EXPAND_CURRENT_LEVEL gives expandToLevel(5),
	 * COLLAPSE_CURRENT_LEVEL collapses everything and then calls expandToLevel(2), and
	 * COLLAPSE_PARENT_LEVEL calls expandToLevel(1).
	 */
	private void setExpandedStateAtLevel(boolean expand, boolean parentLevel) {
		ImageInfoView.TreeViewerWrapper treeWrapper = view.getVisibleTree();
		TreePath[] treePaths = treeWrapper.getViewer().getStructuredSelection().getPaths();
		int expandLevel = expand ? Integer.MIN_VALUE : Integer.MAX_VALUE;

		for (TreePath treePath : treePaths) {
			if (expand && (expandLevel < treePath.getSegmentCount())) {
				expandLevel = treePath.getSegmentCount();
			} else if (!expand && (treePath.getSegmentCount() < expandLevel)) {
				expandLevel = treePath.getSegmentCount();
			}
		}
		// The sentinel is still in place only when nothing is selected, and in that case the tree
		// is left untouched.
		if (expandLevel != (expand ? Integer.MIN_VALUE : Integer.MAX_VALUE)) { 
			// Collapse all levels before expanding it again as this will improve tree reveal 
			if (!expand) {
				setExpandedStateAll(false);
			}
			treeWrapper.getViewer().expandToLevel(expandLevel + ((expand) ? 1 : (parentLevel) ? -1 : 0));
			// The first selected path is revealed, which need not be the path that set the level.
			treeWrapper.getViewer().reveal(parentLevel ? treePaths[0].getParentPath() : treePaths[0]);
		}
	}
	
	@Override
	public void run() {
		switch (type) {
		case COLLAPSE_ALL:
			setExpandedStateAll(false);
			break;

		case EXPAND_ALL:
			setExpandedStateAll(true);
			break;

		case COLLAPSE_PARENT:
			setExpandedStateParent(false);
			break;

		case EXPAND_CURRENT_LEVEL:
			setExpandedStateAtLevel(true, false);
			break;

		case COLLAPSE_CURRENT_LEVEL:
			setExpandedStateAtLevel(false, false);
			break;

		case COLLAPSE_PARENT_LEVEL:
			setExpandedStateAtLevel(false, true);
			break;

		}
	}
}
