package com.ralvelor.mcuxpresso.core.debug.ui;

import com.ralvelor.mcuxpresso.core.debug.ui.views.IDetailPaneClear;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IDetailPanePause;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IDetailPanePlay;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IDetailPaneSaver;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Abstract class to implement a viewer container. The container creates a toolbar, a tab folder, and the tabs that contains other UI component (like the <i>custom area</i>).
 *
 */
public abstract class NXPAbstractViewContainer extends Composite implements IDetailPaneSaver, IDetailPanePause, IDetailPanePlay, IDetailPaneClear {

	protected RuntimeToolbarManager toolBarManager;
	protected CTabFolder tabsFolder;

	protected IViewPart parentView;

	/** The list of tabs. */
	public List<NXPAbstractTraceTab> tabs = new ArrayList<NXPAbstractTraceTab>();

	/**
	 * Shared by every container instance and created once, when the class is loaded, on the
	 * default display.
	 */
	protected static FormToolkit toolkit = new FormToolkit(Display.getDefault());

	/**
	 * Constructor.
	 *
	 * @param view the view part
	 * @param parent the parent view
	 * @param style the style
	 */
	public NXPAbstractViewContainer(final IViewPart view, Composite parent, int style) {
		super(parent, style);
		parentView = view;
		setLayout(new GridLayout(1, true));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		toolkit.adapt(parent);

		// The order matters: the one-column grid stacks children in creation order, so this gives
		// toolbar, then custom area, then tab folder.
		createToolBar(this);

		Composite container = createCustomArea(this);

		// When no custom area is returned, the tab folder goes directly into this container, just
		// below the toolbar.
		createTabFolder(container != null ? container : this);

		// createTab gets indices 0 to getTabsCount() - 1. A null result is skipped, so tabs can
		// hold fewer entries than getTabsCount().
		if(hasTabs()) {
			for(int tabIndex = 0; tabIndex < getTabsCount(); ++tabIndex) {
				NXPAbstractTraceTab tab = createTab(tabIndex);
				if(tab != null)
					tabs.add(tab);
			}
		}

		tabsFolder.setBackground(null);
		tabsFolder.setSelection(0);
	}

	/**
	 * Creates the custom area (composite below the toolbar and above the tabs). Overrides this method to create a custom area above the tabs of the main container. The method should always return a composite, otherwise the tab folder will be placed directly below the toolbar. If nothing needs to be displayed in the custom area, returns an empty composite (like <code>Composite composite = new Composite(parent, SWT.NONE) </code>).
	 *
	 * @param parent the {@code Composite} to which the custom part should be attached
	 * @return the composite with custom items, can be null if nothing is created.
	 */
	protected Composite createCustomArea(Composite parent) {
		return null;
	}

	/**
	 * Creates the tab folder.
	 *
	 * @param container the {@code Composite} to attach the tab folder.
	 */
	public void createTabFolder(Composite container) {
		tabsFolder = new CTabFolder(container, SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 3;
		tabsFolder.setSimple(false);
		tabsFolder.setLayoutData(gd);

		tabsFolder.setSelectionForeground(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.activeTabText"));
	}

	/**
	 * Creates the tool bar.
	 *
	 * @param container the tool bar parent
	 */
	public void createToolBar(Composite container) {
		Composite client = null;
		if(container != null) {
			// When container is null, client stays null and is passed on to the toolbar manager as
			// null.
			client = new Composite(container, SWT.NONE);
			client.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL | SWT.BORDER, true, false));
			client.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		}

		// Tool bar manager with the common actions
		toolBarManager = new RuntimeToolbarManager(client, this);
		toolBarManager.addCommonActions();

		// Default state for play/pause buttons
		toolBarManager.getPauseAction().setEnabled(true);
		toolBarManager.getPlayAction().setEnabled(false);
		toolBarManager.update(true);

	}

	public void updateDisplay() {

		tabs.forEach(tab -> tab.updateDisplay());

	}

	protected abstract NXPAbstractTraceTab createTab(int tabType);

	protected abstract int getTabsCount();

	protected boolean hasTabs() {
		if(getTabsCount() > 0)
			return true;
		return false;
	}

	@Override
	public void doSave() {
		tabs.forEach(tab -> tab.doSave());

	}

	@Override
	public void doPause(boolean isActive) {
		// Every tab gets doPlay(false) first, and only then are the buttons switched to the paused
		// state.
		doPlay(false);

		toolBarManager.getPauseAction().setEnabled(false);
		toolBarManager.getPlayAction().setEnabled(true);
	}

	@Override
	public boolean doPlay(boolean atiivate) {
		tabs.forEach(tab -> tab.doPlay(atiivate));
		// Returns true whatever the tabs do.
		return true;
	}

	@Override
	public void doClear() {
		tabs.forEach(tab -> tab.doClear());
	}

	@Override
	public void dispose() {
		// Tabs are disposed before the view reference is dropped.
		tabs.forEach(tab -> tab.dispose());

		parentView = null;
		super.dispose();
	}

}
