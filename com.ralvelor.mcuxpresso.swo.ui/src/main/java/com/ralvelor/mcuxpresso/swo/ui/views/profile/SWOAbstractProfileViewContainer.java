/*
 * Base container for the two profile tabs: tab index 0 becomes the samples table and tab index 1
 * the details table. Both are built by createTableTab through the getNewProfileTab factory, which
 * subclasses override to supply their own tab class. The toolbar gets a separator and the
 * open-configuration action after the inherited buttons.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SWOAbstractViewContainer;

import org.eclipse.jface.action.Separator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IViewPart;

public abstract class SWOAbstractProfileViewContainer extends SWOAbstractViewContainer {
	/**
	 * Must match the cases handled in createTab; any other index yields null.
	 */
	private static final int NUMBER_OF_TABS = 2;

	public SWOAbstractProfileViewContainer(IViewPart view, Composite parent, int style) {
		super(view, parent, style);
		// Marks this container as serving the profile component.
		comp = SwvComponent.PROFILE;
	}

	@Override
	protected NXPAbstractTraceTab createTab(int index) {
		switch (index) {
		case 0:
			return createTableTab(index, false);
		case 1:
			return createTableTab(index, true);

		default:
			return null;
		}
	}

	@Override
	public void createToolBar(Composite container) {
		super.createToolBar(container);

		// The separator keeps the configuration action apart from the inherited buttons;
		// update(true) forces the toolbar to show the new items.
		toolBarManager.add(new Separator());
		addOpenConfigAction();
		toolBarManager.update(true);
	}

	@Override
	protected int getTabsCount() {
		return NUMBER_OF_TABS;
	}

	/**
	 * creates a Table tab according to provided parameter
	 *
	 * @param index   index of new tab
	 * @param details with/without details in table
	 *
	 * @return new Table tab for requested properties
	 */
	protected NXPAbstractTraceTab createTableTab(int index, boolean details) {
		ProfileTableTab tableTab = getNewProfileTab(index, details);

		// Both branches use the same image key and differ only in text, tooltip and test
		// identifier.
		Image imgTraceTable = null;

		if (details) {
			tableTab.setText(Messages.getString("SWOProfileViewContainer.2")); //$NON-NLS-1$
			tableTab.setToolTipText(Messages.getString("SWOProfileViewContainer.3")); //$NON-NLS-1$
			tableTab.setData(Activator.SWTBOT_DEFAULT_KEY, "swoprofile.detailsTab"); //$NON-NLS-1$
			imgTraceTable = Activator.getDefault().getImageRegistry()
					.get("com.ralvelor.mcuxpresso.swo.uiimage.swoProfileTable"); //$NON-NLS-1$
		} else {
			tableTab.setText(Messages.getString("SWOProfileViewContainer.4")); //$NON-NLS-1$
			tableTab.setToolTipText(Messages.getString("SWOProfileViewContainer.5")); //$NON-NLS-1$
			tableTab.setData(Activator.SWTBOT_DEFAULT_KEY, "swoprofile.samplesTab"); //$NON-NLS-1$
			imgTraceTable = Activator.getDefault().getImageRegistry()
					.get("com.ralvelor.mcuxpresso.swo.uiimage.swoProfileTable"); //$NON-NLS-1$
		}

		tableTab.setImage(imgTraceTable);

		return tableTab;
	}

	/**
	 * Style bit 1 set means details; ProfileTableTab tests that bit to choose its columns.
	 */
	protected ProfileTableTab getNewProfileTab(int index, boolean details) {
		// style bit 1 marks the details tab
		return new ProfileTableTab(tabsFolder, details ? 1 : 0, index);
	}
}
