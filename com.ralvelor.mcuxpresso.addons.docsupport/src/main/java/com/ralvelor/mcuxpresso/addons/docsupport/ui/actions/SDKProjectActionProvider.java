/*
 * Adds actions to the navigator context menu when exactly one element is selected. If that element
 * is a PropertiesContainer, the actions it creates are placed between two separators. The action
 * list is rebuilt on every menu fill, so nothing carries over from an earlier selection.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.ui.actions;

import com.ralvelor.mcuxpresso.addons.docsupport.types.PropertiesContainer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.navigator.CommonActionProvider;

public class SDKProjectActionProvider extends CommonActionProvider {

	/**
	 * Reused across fills and cleared at the start of each createActions call.
	 */
	private List<IAction> actions = new ArrayList<IAction>();

	public void fillActionBars(IActionBars actionBars) {
		super.fillActionBars(actionBars);
	}

	public void fillContextMenu(IMenuManager menu) {
		if (createActions()) {
			menu.add(new Separator());
			for (IAction action : this.actions) {
				menu.add(action);
			}
			menu.add(new Separator());
		}
		menu.update();
		super.fillContextMenu(menu);
	}
	private boolean createActions() {
		this.actions.clear();
		ITreeSelection selection = (ITreeSelection) getContext().getSelection();
		// Any single selection returns true, even a non-PropertiesContainer, so the menu then
		// receives two separators with nothing between them.
		if (selection.size() == 1) {
			Object sel = selection.getFirstElement();
			if (sel instanceof PropertiesContainer) {
				actions.addAll(((PropertiesContainer)sel).createActions());
			}
			return true;
		}
		return false;
	}
}
