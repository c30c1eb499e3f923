/*
 * Hosts the power-measurement view: a tab folder with plot, configuration and statistics tabs,
 * plus toolbar actions, bound to one trace service and one power model at a time.
 * setInputFromTraceService and setInput push the service and the model into every tab and into the
 * out-of-debug and import/export helpers. doPlay checks the configuration, switches the POWER
 * component on the trace model on or off, and passes the play state to each tab. updateDisplay
 * pauses collection once the configured sample duration has passed. The tabs are built in
 * createTab, so configTab and plotTab must exist before any input, play or display call
 * dereferences them.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractViewContainer;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IDetailPaneContinuousUpdate;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IHideShowToolbar;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.SwvModelFactory;
import com.ralvelor.mcuxpresso.swo.core.model.power.DataReader;
import com.ralvelor.mcuxpresso.swo.core.model.power.ISwvPowerModel;
import com.ralvelor.mcuxpresso.swo.core.model.power.SwvPowerModel;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.utils.SwvEnableComponentManager;
import com.ralvelor.mcuxpresso.swo.ui.views.common.AnalysisStatsTab;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

import java.util.AbstractMap;
import java.util.Calendar;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IViewPart;

public class PowerViewContainer extends NXPAbstractViewContainer implements IHideShowToolbar, IDetailPaneContinuousUpdate {

	/**
	 * Must match createTab, which maps indices 0, 1 and 2 to the plot, config and stats tabs and
	 * returns null for any other index.
	 */
	private static final int NUMBER_OF_TABS = 3;

	/**
	 * Plot tab
	 */
	private PowerPlotTab plotTab;

	/**
	 * Config tab
	 */
	private PowerConfigTab configTab;

	/**
	 * Null while the view is unlinked; doPlay then returns false and doContinuousUpdate does
	 * nothing.
	 */
	private ITraceService traceService;

	private SwvPowerModel model;

	/**
	 * Seconds, read from the config tab when timing starts; -1 means no limit, so updateDisplay
	 * never pauses on its own.
	 */
	private long sampleDuration = -1;
	/**
	 * Wall-clock milliseconds of the first updateDisplay after play; -1 means timing has not
	 * started. Pause, clear and a model change reset it, so timing restarts on the next update.
	 */
	private long startTime = -1;
	/**
	 * Last state passed to doPlay; it drives export/import enabling and whether
	 * applyPreviousConfig restarts playback.
	 */
	private boolean playState = false;

	private OutOfDebugUiControls outOfDebugUiControls;

	private static final int ONE_SECOND_IN_MILLI = 1000;

	private ImportExportUiControls importExportUiControls;

	/**
	 * Set while terminateAnalysisSession runs, so a second call, such as one from doPlay's
	 * asynchronous error handler, returns false instead of opening another dialog.
	 */
	private boolean terminateInProgress;

	/**
	 * Set when data collection or the GPIO config changed since the last play; doAnalytics reports
	 * only then and clears it.
	 */
	private boolean updateAnalytics;

	/**
	 * Our statistics tracker.
	 */
	private AnalysisStatsTab statsTab;

	/**
	 * Constructor.
	 *
	 * @param view parent view part
	 */
	public PowerViewContainer(IViewPart view, Composite parent, int style) {
		super(view, parent, style);
		// The hide/show toolbar action is enabled only while the plot tab is selected, and the
		// plot canvas takes focus when that tab is chosen.
		tabsFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				PowerViewContainer.this.toolBarManager.getHideShowToolbarAction().setEnabled((PowerViewContainer.this.tabsFolder.getSelection() instanceof PowerPlotTab));
				if(e.item instanceof PowerPlotTab) {
					((PowerPlotTab) e.item).getGraphWidget().getCanvas().setFocus();
			    }
			}
		});
	}

	@Override
	public void createToolBar(Composite container) {
		super.createToolBar(null);

		// Play, pause and continuous update stay disabled until a trace service is linked;
		// setInputFromTraceService later enables save and clear.
		enableActions();
		toolBarManager.getSaveAction().setEnabled(false);
		toolBarManager.getClearAction().setEnabled(false);
		toolBarManager.getContinuousUpdateAction().setEnabled(false);

		// createTabFolder also creates this object if it is missing, so whichever method runs
		// first creates it and the other reuses it.
		if (outOfDebugUiControls == null) {
			outOfDebugUiControls = new OutOfDebugUiControls(parentView);
		}
		outOfDebugUiControls.addToolbarActions(toolBarManager);

		if (importExportUiControls == null) {
			// Needs the out-of-debug controls, so it is created after them.
			importExportUiControls = new ImportExportUiControls(this, parentView, outOfDebugUiControls);
		}
		importExportUiControls.addImportExportToolBarActions(toolBarManager);
	}

	// play button
	@Override
	public boolean doPlay(boolean doPlay) {
		// Returns false when nothing was started or stopped: no service, no model from the
		// factory, or no active source. A failure to enable the component still returns true
		// because it is reported separately.
		if (traceService == null) {
			return false;
		}
		// The plot's time step is set from the configured frequency before any new samples arrive.
		plotTab.setSampleTimeIncrement(configTab.getFrequency());
		// A changed data-collection setup discards the old samples so the plot does not mix
		// setups, and marks the next play for analytics.
		if (configTab.isDataCollectionChanged()) {
			doClear();
			updateAnalytics = true;
			configTab.setDataCollectionChanged(false);
		}
		if (model.isGPIOConfigChanged()) {
			updateAnalytics = true;
			model.setGPIOConfigChanged(false);
		}
		final ISwoTraceModel powerModel = new SwvModelFactory().getFromEtbService(traceService);
		if (powerModel == null) {
			return false;
		}
		// A live start needs an active source; an import-file session replays stored data and
		// needs none.
		if (doPlay && !configTab.isSourceActive() && !traceService.isImportFileService()) {
			selectTab(configTab);
			Reporter.showMessageBox(Messages.PowerViewContainer_2, Messages.PowerViewContainer_3, 3);
			return false;
		}
		if (traceService.isImportFileService()) {
			// For an imported file, a failure shows the connection status and unlinks the view
			// from the service.
			if(!powerModel.enableComponent(SwvComponent.POWER, doPlay)) {
				MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.OutOfDebug_ErrorTitle, powerModel.getConnectionStatusMessage());
				if(parentView instanceof EtbServiceView) {
					((EtbServiceView)parentView).linkViewWithTraceService(null);
				}
			}
		}
		else if (configTab.isSourceActive()) {
			// disable Power Profiling when starting Power Measurements
			if (doPlay && !SwvEnableComponentManager.disablePowerProfile(powerModel)) {
				return false;
			}

			powerModel.updateStateRequest(SwvComponent.POWER);
			if (doPlay) {
				// Sources are checked again after the state request because one may no longer be
				// active.
				configTab.verifyActiveSources();
				if (!configTab.isSourceActive()) {
					// no active source left after verification
					selectTab(configTab);
					Reporter.showMessageBox(Messages.PowerViewContainer_2, Messages.PowerViewContainer_3, 3);
					return false;
				}
			}
			
			if(doPlay) plotTab.prepareGraphForNewData();

			// On failure the error is handled later on the UI thread: an empty status falls back
			// to a generic message, then the user is offered termination of the session.
			if(!powerModel.enableComponent(SwvComponent.POWER, doPlay)) {
				Display.getDefault().asyncExec(() -> {
					String err = powerModel.getConnectionStatusMessage();
					if (err == null || err.isEmpty()) {
						err = Messages.PowerViewContainer_20;
					}
					terminateAnalysisSession(new Exception(err));
				});
			}
		}

		// Some toolbar buttons are enabled/disabled according to play state
		if (!traceService.isImportFileService() && (playState != doPlay)) {
			importExportUiControls.enableExportAction(doPlay ? false : true);
			importExportUiControls.enableImportAction(doPlay ? false : true);
		}

		playState = doPlay;
		tabs.forEach((tab) -> tab.doPlay(doPlay));

		doAnalytics();

		if(playState) selectTab(plotTab);

		return true;
	}

	@Override
	public void doPause(boolean pauseState) {
		super.doPause(pauseState);

		// Resetting the start time makes the duration timer restart at the next updateDisplay that
		// sees play active.
		if (startTime != -1) {
			startTime = -1;
		}
	}

	@Override
	protected NXPAbstractTraceTab createTab(int index) {
		switch (index) {
			case 0:
				return createPlotTab(index);
			case 1:
				return createConfigTab(index);
			case 2:
				return createStatsTab(index);
		}
		return null;
	}

	private NXPAbstractTraceTab createStatsTab(int index) {
		statsTab = new AnalysisStatsTab(tabsFolder, SWT.NONE, index, false, true);
		statsTab.setToolTipText(Messages.PowerConfigTab_48);
		return statsTab;
	}

	private PowerConfigTab createConfigTab(int index) {
		configTab = new PowerConfigTab(this, tabsFolder, 128, index);
		configTab.setText(Messages.PowerViewContainer_0);
		// Tags the widget under the SWTBot key so UI tests can find this tab.
		configTab.setData(Activator.SWTBOT_DEFAULT_KEY, "energy.configTab");
		Image imgStat = Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.configView");
		configTab.setImage(imgStat);
		return configTab;
	}

	@Override
	protected int getTabsCount() {
		return NUMBER_OF_TABS;
	}

	private PowerPlotTab createPlotTab(int index) {
		plotTab = new PowerPlotTab(tabsFolder, 128, index);
		plotTab.setText(Messages.PowerViewContainer_1);
		plotTab.setData(Activator.SWTBOT_DEFAULT_KEY, "energy.plotTab");
		Image imgStat = Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.swoIntStat");
		plotTab.setImage(imgStat);

		return plotTab;
	}

	/**
	 * Changes the selection in code and then sends an event to the folder's listeners with the tab
	 * as its item, so listener logic keyed on the event item also runs for selections made in
	 * code.
	 */
	protected void selectTab(NXPAbstractTraceTab tab) {
		tabsFolder.setSelection(tab);
		Event event = new Event();
		event.item = tab;
		tabsFolder.notifyListeners(13, event);
	}

	@Override
	public void showHideToolbar(boolean enable) {
		// enable/disable hide/show toolbar in plot if it is active
		plotTab.showHideToolbar(enable);
	}

	@Override
	public void doContinuousUpdate(boolean continuousUpdate) {
		if (traceService != null) {
			// Without a service the setting is not stored; setInputFromTraceService later copies
			// the action's checked state into the new model.
			traceService.getTraceModel().setContinuousCollect(continuousUpdate);
		}
	}

	/**
	 * set input from trace service
	 *
	 * @param newTraceService
	 */
	public void setInputFromTraceService(ITraceService newTraceService) {
		// Session flags start clean for each new input.
		terminateInProgress = false;
		updateAnalytics = false;
		configTab.setDataCollectionChanged(false);
		// Unlinking an import-file session only clears the config tab and the service field; the
		// plot and toolbars keep the imported data.
		if (traceService != null && traceService.isImportFileService() && newTraceService == null) {
			configTab.setInputFromTraceService(newTraceService);
			traceService = newTraceService;
			return;
		}
		// True when moving from an out-of-debug session to a debug session; the earlier
		// configuration is then reapplied and playback resumed if it was running.
		boolean previousOODSessionReused = (traceService != null  && newTraceService != null
				&& traceService.isOutOfDebugService() && !newTraceService.isOutOfDebugService());
		traceService = newTraceService;

		if (traceService != null) {
			if(!traceService.isOutOfDebugService()) {
				// A debug-session model must initialise on the probe. On failure the view shows a
				// message, resets the link and recurses with null, which takes the normal path
				// with no service.
				boolean initialized = traceService.getTraceModel().initialize(traceService.getDebugProbe());
				if (!initialized) {
					//Probe is used, show message and reset input
					outOfDebugUiControls.serviceNotInitializedErrorMessage(traceService);
					outOfDebugUiControls.resetLinkedContext();
					setInputFromTraceService(null);
					return;
				}
			}
			traceService.getTraceModel().setContinuousCollect(toolBarManager.getContinuousUpdateAction().isChecked());
		}

		enableActions();
		toolBarManager.getSaveAction().setEnabled(true);
		toolBarManager.getClearAction().setEnabled(true);

		configTab.setInputFromTraceService(newTraceService);
		plotTab.setInputFromTraceService(newTraceService);
		outOfDebugUiControls.setInputFromTraceService(newTraceService);
		importExportUiControls.setInputFromTraceService(newTraceService);

		applyPreviousConfig(previousOODSessionReused);

		// The config tab is shown while play is enabled, otherwise the plot.
		selectTab(toolBarManager.getPlayAction().isEnabled() ? configTab : plotTab);
		// Configuration is locked while power profiling is enabled on the model, since the two
		// components exclude each other in doPlay.
		if(model != null) enableConfig(!SwvEnableComponentManager.isComponentEnabled(model.getSwvModel(), SwvComponent.POWER_PROFILE));

		if (traceService != null) {
			updateViewStatus();
		}
	}

	/**
	 * Apply previous configuration and behaviour.
	 *
	 * @param apply
	 */
	private void applyPreviousConfig(boolean apply) {
		configTab.applyPreviousConfig(apply);
		if (apply) {
			// Export is enabled only when stopped and the plot holds data; if the earlier session
			// was playing, play is re-run and continuous update is forced on.
			importExportUiControls.enableExportAction(!playState && containsData());
			if (playState) {
				toolBarManager.getPlayAction().run();
				toolBarManager.getContinuousUpdateAction().setChecked(true);
				toolBarManager.getContinuousUpdateAction().run();
			}
		}
	}

	/**
	 * set input from Power model
	 * @param model power model
	 */
	public void setInput(SwvPowerModel model) {
		// The identity check means a repeated call with the same model does not reset the tabs or
		// the timer.
		if (this.model != model) {
			this.model = model;
			tabs.forEach(tab -> tab.setDataModel(model));
			importExportUiControls.setInput(model);
			startTime = -1;
		}
		if (this.model == null) {
			enableActions();
		}
	}

	private void enableActions() {
		if (toolBarManager != null) {
			toolBarManager.getPauseAction().setEnabled(false);
			toolBarManager.getPlayAction().setEnabled(false);
			toolBarManager.getContinuousUpdateAction().setEnabled(false);
			toolBarManager.update(true);
		}
	}

	@Override
	public void doClear() {
		// A running POWER component is stopped first, then the method waits while it is still
		// active, for at most 500 ms, so pending data is processed. After the model and base clear
		// it is enabled again, so collection continues on an empty plot.
		ISwoTraceModel powerModel = traceService != null ? ((ISwoTraceModel) traceService.getTraceModel()) : null;
		final boolean running = powerModel != null ? powerModel.getActiveComponents().contains(SwvComponent.POWER) : false;
		if(running) {
			powerModel.enableComponent(SwvComponent.POWER, false);
			//Add delay to process all data
			long startTime = Calendar.getInstance().getTimeInMillis();
			while(powerModel.getActiveComponents().contains(SwvComponent.POWER) && (Calendar.getInstance().getTimeInMillis() - startTime) <= 500);
		}
		if (model != null) {
			model.clear();
			startTime = -1;
			model.reportClearEvent();
		}
		super.doClear();
		if(running) {
			powerModel.enableComponent(SwvComponent.POWER, true);
		}
		// Nothing is left to export after clearing.
		importExportUiControls.enableExportAction(false);
	}

	/**
	 * Updates display.
	 *
	 */
	@Override
	public void updateDisplay() {
		if (isDisposed()) {
			return;
		}
		if (model == null) {
			return;
		}
		// Same handling as in doPlay, so a setup change made while running also discards old
		// samples.
		if (configTab.isDataCollectionChanged()) {
			doClear();
			configTab.setDataCollectionChanged(false);
		}

		if (playState) {
			if (startTime == -1) {
				startTime = Calendar.getInstance().getTimeInMillis();
				sampleDuration = configTab.getSampleDuration();
			}
			// pause once the configured sample duration has elapsed
			if (sampleDuration != -1) {
				// Example: with a duration of 10 and a start at 5000 ms, the view pauses at the
				// first update at or after 15000 ms.
				long delta = Calendar.getInstance().getTimeInMillis() - startTime;
				if (delta >= sampleDuration * ONE_SECOND_IN_MILLI) {
					doPause(true);
				}
			}
		}

		super.updateDisplay();
	}

	@Override
	public void createTabFolder(Composite container) {
		super.createTabFolder(container);
		if (outOfDebugUiControls == null) {
			outOfDebugUiControls = new OutOfDebugUiControls(parentView);
		}
		// The probe-used label sits at the folder's top right.
		tabsFolder.setTopRight(outOfDebugUiControls.addProbeUsedLabel(tabsFolder), SWT.RIGHT | SWT.WRAP);
	}

	/**
	 * Disconnects a Session
	 */
	public boolean terminateAnalysisSession(Exception reason) {
		if (terminateInProgress) {
			return false;
		}
		terminateInProgress = true;
		// A null reason terminates without asking; otherwise the user must confirm, and cancelling
		// keeps the session and clears the guard.
		if (reason != null) {
			boolean okPressed = MessageDialog.openConfirm(Display.getDefault().getActiveShell()
					, Messages.PowerViewContainer_18
					, NLS.bind(Messages.PowerViewContainer_19, reason.getMessage()));
			if (!okPressed) {
				terminateInProgress = false;
				return false;
			}
		}
		outOfDebugUiControls.terminateCurrentAnalysis();
		terminateInProgress = false;
		return true;
	}

	@Override
	public void dispose() {
		// Collection is paused before the helpers and the base view are disposed.
		doPause(true);
		outOfDebugUiControls.dispose();
		super.dispose();
	}

	public PowerConfigTab getConfigTab() {
		return configTab;
	}

	public PowerPlotTab getPlotTab() {
		return plotTab;
	}

	protected void doAnalytics() {
		if (!updateAnalytics) {
			return;
		}
		// An empty string is used when no measuring circuit is selected.
		String circuitName = configTab.getMeasuringCircuit() != null ? configTab.getMeasuringCircuit().getName() : ""; //$NON-NLS-1$
	    AbstractMap.SimpleEntry<String, Integer> sourceNameFreq = configTab.getSelectedSource();
	    // GPIO triggering counts as enabled whenever the trigger type is not NONE; the trigger
	    // signal, the trigger type name and the inverse of the before-trigger filter flag are then
	    // added.
	    boolean isGPIOEnabled = model == null ? false : model.getTrigger() != ISwvPowerModel.GPIOFilterType.NONE;
	    // SimpleEntry prints as key=value, so a source S at 1000 gives "{S=1000}"; an empty string
	    // is used when nothing is selected.
	    String sourceFreqString = sourceNameFreq != null? String.format("{%s}", sourceNameFreq.toString()) : "";
		// Out-of-debug sessions report the probe name. Debug sessions report the launch and the
		// target config found through the project attribute; with no launch nothing is reported,
		// but the flag is still cleared.
		if (traceService.isOutOfDebugService()) {
			if(isGPIOEnabled) {
				Analytics.actionEnergyMeasurementOutOfDebug(traceService.getDebugProbe().getProbeName(), sourceFreqString, circuitName
						, new String[] { model.getTriggerSignal(), TriggerConfigArea.TriggerType.get(model.getTrigger()), Boolean.toString(!model.isFilterSamplesBeforeTrigger())}
				);
			}
			else {
				Analytics.actionEnergyMeasurementOutOfDebug(traceService.getDebugProbe().getProbeName(), sourceFreqString, circuitName, new String[0]);
			}
		} else {
			try {
				if (traceService.getLaunch() != null) {
					ILaunchConfiguration launchConfig = traceService.getLaunch().getLaunchConfiguration();
					TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(launchConfig.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "")); //$NON-NLS-1$
					if(isGPIOEnabled) {
						NXPLaunchConfigUtils.doAnalytics("action.energy.measurement.debug.with.gpio", SwvComponent.POWER.name(), tc, launchConfig //$NON-NLS-1$
								, traceService.getLaunch(), new String[] { sourceFreqString, circuitName, model.getTriggerSignal(), TriggerConfigArea.TriggerType.get(model.getTrigger()), Boolean.toString(!model.isFilterSamplesBeforeTrigger())}); //$NON-NLS-1$
					}
					else {
						NXPLaunchConfigUtils.doAnalytics("action.energy.measurement.debug", SwvComponent.POWER.name(), tc, launchConfig, traceService.getLaunch() //$NON-NLS-1$
								, new String[] { sourceFreqString, circuitName});
					}
				}
			} catch (CoreException e) {
				// A failure reading the launch configuration is only logged; the flag is still
				// cleared below.
				Reporter.log(e);
			}
		}
		updateAnalytics = false;
	}

	/**
	 * Pauses the collection and informs the user about a disk space error.
	 */
	public void handleDiskSpaceError() {
		doPause(true);
		MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.OutOfDebug_InfoTitle, Messages.PowerViewContainer_16);
	}

	public void enableConfig(boolean enable) {
		configTab.enableConfig(enable);
	}

	public void updateViewStatus() {
		// An enabled config shows the label for the linked probe; otherwise a fixed message is
		// shown in the last-used colour.
		if (configTab.isEnabled()) {
			outOfDebugUiControls.handleProbleLabel(traceService);
		} else {
			outOfDebugUiControls.getProbeUsedLabel().setForeground(outOfDebugUiControls.probeUsedColor_LastUsed);
			outOfDebugUiControls.getProbeUsedLabel().setText(Messages.PowerViewContainer_26);
			outOfDebugUiControls.getProbeUsedLabel().pack();
		}
	}

	public void setDataReader(DataReader dataReader) {
		plotTab.setDataReader(dataReader);
	}

	protected boolean getPlayState() {
		return this.playState;
	}

	public boolean containsData() {
		// The view holds data when the plot area has at least one trace.
		return !plotTab.getGraphWidget().getXYGraph().getPlotArea().getTraceList().isEmpty();
	}

}
