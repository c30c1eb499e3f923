/*
 * Container of the ITM view with one console tab per port: createTab makes a SWOITMViewerTab
 * titled with its port number, for the 32 ports getTabsCount reports. The toolbar adds a scroll
 * lock check action after the base tools and a separator, and setScrollLock keeps that action and
 * every tab in step.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.itm;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SWOAbstractViewContainer;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.Separator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IViewPart;

/**
 * The ITM view's container: one console tab per ITM stimulus port.
 */
public class SWOITMConsoleViewContainer extends SWOAbstractViewContainer {

	/** ITM has 32 stimulus ports. */
	public static final int NUMBER_OF_PORTS = 32;

	private IAction scrollLockAction;

	public SWOITMConsoleViewContainer(IViewPart view, Composite parent, int style) {
		super(view, parent, style);
		// comp is set only after super returns, so the base constructor still sees its earlier
		// value.
		comp = SwvComponent.ITM_TRACE;
	}

	@Override
	protected NXPAbstractTraceTab createTab(int port) {
		SWOITMViewerTab tab = new SWOITMViewerTab(tabsFolder, SWT.NONE, port, this);
		tab.setText(NLS.bind(Messages.SWOITMConsoleViewContainer_0, port));
		return tab;
	}

	@Override
	protected int getTabsCount() {
		return NUMBER_OF_PORTS;
	}

	@Override
	public void createToolBar(Composite container) {
		super.createToolBar(container);
		scrollLockAction = new Action(Messages.SWOITMConsoleViewContainer_1, IAction.AS_CHECK_BOX) {
			@Override
			public void run() {
				// Passes the check state after the click, so toggling in the toolbar locks or
				// frees every tab.
				setScrollLock(isChecked());
			}
		};
		scrollLockAction.setImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_SCROLL_LOCK));
		toolBarManager.add(new Separator());
		toolBarManager.add(scrollLockAction);
		addOpenConfigAction();
		// Forces the toolbar to redraw with the added items.
		toolBarManager.update(true);
	}

	public IAction getScrollLockAction() {
		return scrollLockAction;
	}

	/**
	 * Locks or frees the scrolling of every port's console.
	 */
	public void setScrollLock(boolean lock) {
		// Sets the check state too, so a call from ItmView leaves the toolbar button matching;
		// needs createToolBar to have run first.
		scrollLockAction.setChecked(lock);
		tabs.forEach(tab -> ((SWOITMViewerTab) tab).setScrollLock(lock));
	}
}
