/*
 * Hosts the interrupt trace views as three tabs: plot at index 0, table at 1 and statistics at 2,
 * each built on demand through createTab. The container keeps a reference to each tab, but only
 * the plot tab is driven from here: play state, a new trace service and toolbar hide/show requests
 * are passed on to it. Whether the target is stopped and whether play is active decide if the plot
 * switches to panning and if its unavailable tool items are enabled. Display refreshes are skipped
 * while the interrupt model reports a full buffer.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IHideShowToolbar;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SWONebulaPlotData;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SwvInterruptModel;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SWOAbstractViewContainer;
import com.ralvelor.mcuxpresso.trace.core.services.AbstractEtbService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import org.eclipse.jface.action.Separator;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IViewPart;

public class SWOInterruptsViewContainer extends SWOAbstractViewContainer implements IHideShowToolbar {

	private static final int NUMBER_OF_TABS = 3;

	final IPreferenceStore store = Activator.getDefault().getPreferenceStore();

	private SWOStatsTab statsTab;
	private SWOTableTab tableTab;
	private SWOPlotTab  plotTab;

	public SWOInterruptsViewContainer(IViewPart view, Composite parent, int style) {
		super(view, parent, style);
		this.comp = SwvComponent.INTERRUPT_STATISTICS;
		this.tabsFolder.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The hide/show toolbar action works only on the plot tab, so it is enabled only
				// while that tab is selected.
				toolBarManager.getHideShowToolbarAction().setEnabled(tabsFolder.getSelection() instanceof SWOPlotTab);
			}

		});
	}

	@Override
	protected NXPAbstractTraceTab createTab(int index) {
		// The index order is the tab order. getTabsCount returns 3, so only indices 0 to 2 are
		// requested; any other index yields null.
		switch (index) {
		case 0:
			return createPlotTab(index);
		case 1:
			return createTableTab(index);

		case 2:
			return createStatsTab(index);
		default:
			return null;
		}
	}

	@Override
	protected int getTabsCount() {
		return NUMBER_OF_TABS;
	}

	private NXPAbstractTraceTab createStatsTab(int index) {
		statsTab = new SWOStatsTab(tabsFolder, SWT.TOP, index);
		statsTab.setText(Messages.getString("SWO.5")); //$NON-NLS-1$
		statsTab.setToolTipText(Messages.getString("SWO.6")); //$NON-NLS-1$

		Image imgStats = com.ralvelor.mcuxpresso.swo.ui.Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.statsView"); //$NON-NLS-1$
		statsTab.setImage(imgStats);

		return statsTab;
	}

	private NXPAbstractTraceTab createTableTab(int index) {
		tableTab = new SWOTableTab(tabsFolder, SWT.TOP, index);
		tableTab.setText(Messages.getString("SWO.3")); //$NON-NLS-1$
		tableTab.setToolTipText(Messages.getString("SWO.4")); //$NON-NLS-1$

		Image imgTraceTable = com.ralvelor.mcuxpresso.swo.ui.Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.swoIntTraceTable"); //$NON-NLS-1$
		tableTab.setImage(imgTraceTable);

		return tableTab;
	}

	private NXPAbstractTraceTab createPlotTab(int index) {
		plotTab = new SWOPlotTab(tabsFolder,SWT.TOP,index);
		plotTab.setText(Messages.getString("SWO.1")); //$NON-NLS-1$
		plotTab.setToolTipText(Messages.getString("SWO.2")); //$NON-NLS-1$

		Image imgStat = com.ralvelor.mcuxpresso.swo.ui.Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.swoIntStat"); //$NON-NLS-1$
		plotTab.setImage(imgStat);


		return plotTab;
	}

	/**
	 * @see SWOAbstractViewContainer#getPlotData()
	 */
	protected SWONebulaPlotData getPlotData() {
		// plotTab is assigned only in createPlotTab, so this needs createTab(0) to have run first.
		return this.plotTab.getPlotData();
	}

	@Override
	public boolean doPlay(boolean playState) {
		// Without a service or project details, play is refused with false and the base class is
		// not called.
		if (traceService != null && traceService.getTraceProjectDetails() != null)
		{
			if (((AbstractEtbService)traceService).isTargetStopped())
			{
				plotTab.enableUnavailableToolItems(true);
			}
			else
			{
				// When play starts on a running target, the plot is put into panning and the
				// unavailable items are disabled. A stopped target or a pause enables them again.
				if (playState == true) // Play pressed -> switch to Panning
				{
					plotTab.setZoomTypePanning();
					plotTab.enableUnavailableToolItems(false);
				}
				else
				{
					plotTab.enableUnavailableToolItems(true);
				}
			}
			// The base class is called only after the plot tab has been adjusted, and its result
			// is returned.
			return super.doPlay(playState);
		}
		else
		{
			return false;
		}
	}

	@Override
	public void updateDisplay() {

		// The plot tab sets this flag through the model when its traces fill up, and clears it in
		// clearGraph and doClear. Until then, each call sleeps 10 ms and returns without
		// refreshing.
		if (model != null &&  ((SwvInterruptModel)model).bufferFull()) {  /* waiting for buffer to get cleared */
			try {
				Thread.sleep(10);
			} catch (InterruptedException e1) {
				// Problem during periodic update - thread sleep
			}
			return;
		}
		super.updateDisplay();
	}

	/**
	 * Set (or change) ETB service to view
	 * @param fEtbService
	 */
	@Override
	public void setInputFromTraceService(ITraceService fEtbService)
	{
		super.setInputFromTraceService(fEtbService);

		if (fEtbService != null)
		{
			if (((AbstractEtbService)fEtbService).isTargetStopped())
			{
				plotTab.enableUnavailableToolItems(true);
			}
			else
			{
				// A disabled play action is handled like active play: panning is turned on and the
				// unavailable items are restricted.
				if (!toolBarManager.getPlayAction().isEnabled()) {
					plotTab.setZoomTypePanning();
					plotTab.enableUnavailableToolItems(false);
				}
				else
				{
					plotTab.enableUnavailableToolItems(true);
				}
			}

		}

	}

	/**
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.views.IHideShowToolbar#showHideToolbar(boolean)
	 */
	@Override
	public void showHideToolbar(boolean enabled) {
		plotTab.showHideToolbar(enabled);
	}

	@Override
	public void createToolBar(Composite container) {
		super.createToolBar(container);

		// The separator and the config action are added after the base toolbar items, and
		// update(true) forces the toolbar to show them.
		this.toolBarManager.add(new Separator());
		addOpenConfigAction();
		this.toolBarManager.update(true);
	}

}
