/*
 * Tab container for power profiling with four tabs: a summary table, a details table, a
 * configuration tab and a statistics tab. doPlay guards the start of sampling. It checks the
 * probe's power capability, initializes the SWV model, optionally shows a confirmation dialog,
 * pauses other active components and moves off the configuration tab before delegating to the
 * superclass. A data processing error pauses tracing once and then blocks restarting until doClear
 * resets the flag. setInputFromTraceService and enableConfig use the configuration tab, which
 * exists only after createTab(2) has run.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power.profile;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.utils.dialogs.CustomMessageDialogWithToggle;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.SwvModelFactory;
import com.ralvelor.mcuxpresso.swo.core.model.power.ISwvPowerModel;
import com.ralvelor.mcuxpresso.swo.core.model.power.profile.SwvPowerProfileModel;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.utils.SwvModelInitializerUi;
import com.ralvelor.mcuxpresso.swo.ui.views.common.AnalysisStatsTab;
import com.ralvelor.mcuxpresso.swo.ui.views.power.TriggerConfigArea;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.ProfileTableTab;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.SWOAbstractProfileViewContainer;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.utils.TableSaver;

import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IViewPart;

/**
 * Implementation of Power Profile tab-based view
 * <p>
 * If any Tabs are to be added, the following need to be updated:
 * <ul>
 * <li>{@link #NUMBER_OF_TABS}
 * <li>{@link #createTab(int)}
 * </ul>
 */
public class PowerProfileViewContainer extends SWOAbstractProfileViewContainer {

    /**
     * Set after the error dialog is shown; while true, doPlay(true) refuses to start and
     * handleDataProcessingError shows no further dialogs.
     */
    private boolean dataProcessingErrorDisplayed;
	
	/**
	 * Returned by getTabsCount and must equal the number of indexes createTab handles.
	 */
	private static final int NUMBER_OF_TABS = 4;
	
	/**
	 * Kept so doPlay can tell whether the configuration tab is selected and so trace input and
	 * enablement can be forwarded to it.
	 */
	private PowerProfileConfigTab powerProfileConfigTab;
	/**
	 * Kept as the tab doPlay switches to when sampling starts on the configuration tab.
	 */
	private NXPAbstractTraceTab summaryPowerProfileTab;
	
	public PowerProfileViewContainer(IViewPart view, Composite parent, int style) {
		super(view, parent, style);
		// Identifies this container's component in updateStateRequest and in the analytics call.
		comp = SwvComponent.POWER_PROFILE;
	}

	@Override
	protected NXPAbstractTraceTab createTab(int index) {
		switch(index) {
		case 0:
			summaryPowerProfileTab = createTableTab(index, false);
			return summaryPowerProfileTab;
		case 1:
			return createTableTab(index, true);
		case 2:
			return createConfigTab(index);
		case 3:
			return createStatsTab(index);
		}
		// Any index outside 0 to 3 yields no tab.
		return null;
	}

	private NXPAbstractTraceTab createStatsTab(int index) {
		AnalysisStatsTab statsTab = new AnalysisStatsTab(tabsFolder,SWT.NONE, index, true, true) {
			@Override
			public void doSave() {
				TableSaver tableSaver = new TableSaver();
				// Appends the tab title to the chosen file name, e.g. "power" with tab "Stats"
				// becomes "power-Stats".
				tableSaver.setFileNameModifier( filename -> filename + "-" + this.getText());
				tableSaver.saveTableUsingDlg(viewer, Display.getDefault().getActiveShell(), NLS.bind(Messages.getString("PowerProfileAnalysisTab.0"), this.getText()));
			}
		};
		statsTab.setToolTipText(Messages.PowerProfile_28);
		return statsTab;
	}

	private NXPAbstractTraceTab createConfigTab(int index) {
		powerProfileConfigTab = new PowerProfileConfigTab(tabsFolder, SWT.TOP, index);
		powerProfileConfigTab.setText(Messages.getString("PowerProfileViewContainer.0"));
		powerProfileConfigTab.setToolTipText(Messages.getString("PowerProfileViewContainer.1"));
		powerProfileConfigTab.setParentContainer(this);
		Image imgStat = Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.configView"); //$NON-NLS-1$
		powerProfileConfigTab.setImage(imgStat);
		return powerProfileConfigTab;
	}

	@Override
	protected ProfileTableTab getNewProfileTab(int index, boolean details) {
		// Details tables get style value 1, the summary table SWT.NONE.
		return new PowerProfileTableTab(tabsFolder, details ? 1 : SWT.NONE, index);
	}
	
	@Override
	public boolean doPlay(boolean playState) {

		// Restarting after a data error only shows information and returns false without calling
		// the superclass, so no further start or stop is sent.
		if (dataProcessingErrorDisplayed && playState) {
			MessageDialog.openInformation(Display.getDefault().getActiveShell(), 
					Messages.PowerProfile_26, 
					Messages.PowerProfile_27);
			// avoid sending STOP, since tracing was already stopped due to data error
			return false;
		}
		
		// Without a trace service or project details nothing is started or stopped and false is
		// returned.
		if (traceService != null && traceService.getTraceProjectDetails() != null) {
			
			// obtain new trace model for purpose of initialization
			ISwoTraceModel swvModel = null;
			// A fresh model is built only when SWO is supported; otherwise null goes to the
			// initializer and the probe check is skipped.
			if (traceService.isSwoSupported()) {
				swvModel = new SwvModelFactory().getFromEtbService(traceService);
			}
			
			// Check whether we have all prerequisites for power profiling
			if (swvModel != null && swvModel.powerAvailableForCurrentProbe() == false) {
				MessageDialog.openError(getShell(),
						Messages.PowerProfile_6,
						Messages.PowerProfile_9);
				return false;
			}

			swvModel = SwvModelInitializerUi.getInitalizedSwvModel(
					swvModel, 
					Display.getDefault().getActiveShell()
					);
			
			// A null result from the initializer aborts the request.
			if (swvModel == null) {
				return false;
			}
			
			boolean success = false;
			if (playState) { 
				// Start sampling, warning the user unless the warning was turned off
				IPreferenceStore store = com.ralvelor.mcuxpresso.swo.core.Activator.getDefault().getPreferenceStore();
				// True means the user asked not to be warned again, so the dialog is skipped.
				boolean toggleState = store.getBoolean("power.profiler.warning.toggle"); //$NON-NLS-1$
				if (!toggleState) {
					MessageDialogWithToggle dialog = CustomMessageDialogWithToggle.openYesNoQuestion(
						Display.getCurrent().getActiveShell(),
						Messages.PowerProfile_6,
						Messages.PowerProfile_7,
						Messages.PowerProfile_8,
						toggleState,
						store,
						"power.profiler.warning.toggle"); //$NON-NLS-1$
					
					// Any answer other than Yes, including closing the dialog, cancels the start.
					if (dialog.getReturnCode() != IDialogConstants.YES_ID) {
						// user has canceled
						return false;
					}
					store.setValue("power.profiler.warning.toggle", dialog.getToggleState()); //$NON-NLS-1$
				}
				
				// Stop all conflicting modes, i.e. be sure model was not already started in different view
				if (!swvModel.getActiveComponents().isEmpty()) {
					swvModel.pauseRequest();
				}	
				
				// switch to summary tab to protect config changes
				if (((Object) tabsFolder.getSelection()).equals(powerProfileConfigTab)) {
					tabsFolder.setSelection(summaryPowerProfileTab);
					Event event = new Event();
					event.item = summaryPowerProfileTab;
					tabsFolder.notifyListeners(SWT.Selection, event);
				}
			}
			// Reached for both play and stop; the state update is requested whatever super.doPlay
			// returned.
			success = super.doPlay(playState);
			// request to update model state
			swvModel.updateStateRequest(comp);
			return success;
		}
		
		return false;
	}
	
	@Override
	protected void doAnalytics() {
		super.doAnalytics();
		
		try {
			if(model != null && model instanceof SwvPowerProfileModel){
				SwvPowerProfileModel powerProfileModel = (SwvPowerProfileModel)model;
				// Analytics are sent only when the GPIO configuration changed and a launch exists,
				// because the launch configuration is needed.
				if(powerProfileModel.isGPIOConfigChanged() && traceService.getLaunch() != null) {
					// get target configuration
					ILaunchConfiguration launchConfig = traceService.getLaunch().getLaunchConfiguration();
					TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(
							launchConfig.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, ""));
					
					boolean isGPIOEnabled = powerProfileModel.getTrigger() != ISwvPowerModel.GPIOFilterType.NONE;
					
					if(isGPIOEnabled) {
						// The extra values are the trigger signal, the trigger type label and
						// whether samples before the trigger are kept, which is the negated filter
						// flag.
						NXPLaunchConfigUtils.doAnalytics("action.power.profile", comp.name(), tc, launchConfig, traceService.getLaunch(), //$NON-NLS-1$
							new String[] { powerProfileModel.getTriggerSignal(), 
									TriggerConfigArea.TriggerType.get(powerProfileModel.getTrigger()),
									Boolean.toString(!powerProfileModel.isFilterSamplesBeforeTrigger())});
					}
				}
			}
		} catch (CoreException e) {
			// just log the error in Reporter
			Reporter.log(e);
		}
	}

	public void handleDataProcessingError() {
		// The order matters: tracing is paused first so further errors stop arriving, then the
		// flag is set before the dialog so later calls do nothing.
		if (!dataProcessingErrorDisplayed) {
			// first stop tracing, prevent data error message flood
			doPause(true);
			// display error message after UI stop
			dataProcessingErrorDisplayed = true;
			MessageDialog.openError(getShell(), Messages.PowerProfile_24,
					Messages.PowerProfile_25);
		}
	}
	
	@Override
	public void doClear() {
		super.doClear();
		// Clearing the data re-enables starting after a data processing error.
		dataProcessingErrorDisplayed = false;
	}
	
	@Override
	protected int getTabsCount() {
		return NUMBER_OF_TABS;
	}

	@Override
	public void setInputFromTraceService(ITraceService traceService) {
		super.setInputFromTraceService(traceService);
		powerProfileConfigTab.setInputFromTraceService(traceService);
	}
	
	public void enableConfig(boolean enable) {
		powerProfileConfigTab.enableConfig(enable);
	}
	

}
