/*
 * Shows a toolbar drop-down whose entries are the actions registered through addSubAction, in the
 * order they were added. The menu is built lazily on first request, by the toolbar arrow through
 * getMenu or by a click through run, and then cached until dispose.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class SDKImportRootMenuAction extends Action implements IMenuCreator
{
	private SDKView view;
	private Menu dropDownMenu;
	private List<Action> importActions;

	public SDKImportRootMenuAction(SDKView view)
	{
		this.view = view;
		setToolTipText(Messages.SDKView_81);
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_BACK));
		importActions = new ArrayList<Action>();
		setMenuCreator(this);
	}

	@Override
	public void dispose()
	{
		// Clearing the cached menu makes the next request rebuild it, so actions added since then
		// appear.
		Optional.ofNullable(dropDownMenu).ifPresent(menu -> menu.dispose());
		dropDownMenu = null;
	}

	private void fillMenuActions(Menu menu)
	{
		importActions.stream()
				.map(action -> new ActionContributionItem(action))
				.forEach(actionItem -> actionItem.fill(menu, -1));
	}

	@Override
	public Menu getMenu(Control parent)
	{
		// Actions added after the menu exists do not show until dispose clears it.
		if (dropDownMenu == null)
		{
			dropDownMenu = new Menu(parent);
			fillMenuActions(dropDownMenu);
		}
		return dropDownMenu;
	}

	@Override
	public Menu getMenu(Menu parent)
	{
		// No cascading submenu is offered when this action is placed inside another menu.
		return null;
	}

	@Override
	public void run()
	{
		if (dropDownMenu == null)
		{
			IToolBarManager manager = view.getViewSite().getActionBars().getToolBarManager();
			// If the toolbar manager is not a ToolBarManager, no menu is created and a click shows
			// nothing.
			if (manager instanceof ToolBarManager)
			{
				dropDownMenu = new Menu(((ToolBarManager) manager).getControl());
				fillMenuActions(dropDownMenu);
			}
		}
		if (dropDownMenu != null)
		{
			dropDownMenu.setVisible(true);
		}
	}

	public void addSubAction(Action action)
	{
		importActions.add(action);
	}
}
