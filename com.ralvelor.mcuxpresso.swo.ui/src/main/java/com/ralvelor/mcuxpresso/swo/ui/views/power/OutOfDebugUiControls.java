/*
 * Adds probe selection, terminate, pin-to-debug-context and open-new-view actions to a power
 * view's toolbar, and keeps a read-only text widget that tells which probe or debug context feeds
 * the view. Picking a probe schedules a job that links the view to the probe's ETB trace service
 * on the UI thread. Pinning links the view to the selected debug context instead. The fields
 * probeUsedName, probeUsedSN and linkedContextID are shared by these paths and decide the label
 * text built in handleProbleLabel. addToolbarActions and addProbeUsedLabel must run before debug
 * context events, setInputFromTraceService or terminate calls, because those use the actions,
 * toolbarManager and the label widget.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.ui.RuntimeToolbarManager;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.preferences.PowerPrefPage;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.core.services.TraceExtensionManager;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

import java.io.File;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.eclipse.cdt.debug.internal.ui.actions.OpenNewViewAction;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;

public class OutOfDebugUiControls implements IDebugContextListener {

	protected IViewPart parentView;
	protected RuntimeToolbarManager toolbarManager;

	protected Text probeUsed;
	/**
	 * Name and serial of the probe picked in the dialog. They are cleared when the view is pinned
	 * to a debug context, when linking fails, or after an import or unlinked input.
	 */
	protected String probeUsedName;
	protected String probeUsedSN;
	protected Color probeUsedColor_Selected = ThemeManager.getInstance()
			.getColor("com.ralvelor.mcuxpresso.ide.theme.swo.views.outofdebug.probeused.text.selected"); //$NON-NLS-1$
	protected Color probeUsedColor_NotSelected = ThemeManager.getInstance()
			.getColor("com.ralvelor.mcuxpresso.ide.theme.swo.views.outofdebug.probeused.text.needselection"); //$NON-NLS-1$
	protected Color probeUsedColor_LastUsed = ThemeManager.getInstance()
			.getColor("com.ralvelor.mcuxpresso.ide.theme.swo.views.outofdebug.probeused.text.previouslyused"); //$NON-NLS-1$

	private Action selectProbeAction;
	private Action pinToContextAction;
	private Action terminateAnalysisAction;

	private OpenNewViewAction newViewAction;

	private IDMContext currentlySelectedContext;
	/**
	 * Launch configuration name of the pinned debug context. It is null when the view is linked to
	 * a probe or to an imported file.
	 */
	private String linkedContextID;

	private static final String powerPrefPageId = "com.ralvelor.mcuxpresso.swo.core.preferences.PowerPrefPage"; //$NON-NLS-1$

	public OutOfDebugUiControls(IViewPart view) {
		parentView = view;
		DebugUITools.addPartDebugContextListener(parentView.getSite(), this);
	}

	@Override
	public void debugContextChanged(DebugContextEvent event) {
		// Only activation events matter; other flag combinations leave the selection and the pin
		// state unchanged.
		if ((event.getFlags() & DebugContextEvent.ACTIVATED) > 0) {
			ISelection selection = event.getContext();

			if (selection instanceof IStructuredSelection) {
				Object source = ((IStructuredSelection) selection).getFirstElement();

				if (source instanceof IAdaptable) {
					// Overwritten on every activation, possibly with null; the pin action later
					// reads whatever is stored here.
					currentlySelectedContext = ((IAdaptable) source).getAdapter(IDMContext.class);
					boolean actionEnabled = false;
					if (currentlySelectedContext != null) {
						ILaunch launch = currentlySelectedContext.getAdapter(ILaunch.class);
						if (launch != null) {
							//we will enable link if not there or launch name != than linkedContextID name
							actionEnabled = linkedContextID == null
									|| !launch.getLaunchConfiguration().getName().equals(linkedContextID);
						}
					}
					// Example: pinned to "BoardA", selecting a context of launch "BoardA" disables
					// pinning, while "BoardB" enables it; a context without a launch always
					// disables it.
					pinToContextAction.setEnabled(actionEnabled);
				}
			}
		}
	}

	public void addToolbarActions(RuntimeToolbarManager toolbarManager) {
		this.toolbarManager = toolbarManager;

		//create actions

		selectProbeAction = new Action(Messages.OutOfDebug_SelectProbeAction, IAction.AS_PUSH_BUTTON) {
			@Override
			public void run() {
				//use the first LinkServer handler
				ILaunchConfigHandler handler = NXPLaunchConfigUtils.getExtensions().stream()
						.filter(_handler -> _handler.isLinkServer()).findFirst().orElse(null);
				try {
					// The dialog lists only probes that pass hasAnalogCapabilities.
					Predicate<IDebugProbe> probesFilter = new Predicate<IDebugProbe>() {

						@Override
						public boolean test(IDebugProbe debugProbe) {
							return hasAnalogCapabilities(debugProbe);
						}
					};
					final IDebugProbe debugProbe = NXPLaunchConfigUtils.openProbesDialog(handler, false, true, false,
							probesFilter);
					// Picking the probe already in use (same name and serial) does nothing; the
					// same name with another serial counts as a new probe.
					if (debugProbe != null && !(debugProbe.getProbeName().equals(probeUsedName)
							 && debugProbe.getProbeSerial().equals(probeUsedSN))) {

						// Linking clears the view's data, so the user may cancel here and keep the
						// current probe and data.
						if (((PowerView) parentView).containsData()) {
							boolean okPressed = org.eclipse.jface.dialogs.MessageDialog.openConfirm(
									Display.getDefault().getActiveShell(), Messages.OutOfDebug_InfoTitle,
									Messages.OutOfDebug_CleanupWarning);
							if (!okPressed) {
								return;
							}
						}

						// The identity is set before linking so the label can use it;
						// linkViewWithProbe clears it again if linking fails.
						probeUsedName = debugProbe.getProbeName();
						probeUsedSN = debugProbe.getProbeSerial();
						probeUsed.setForeground(probeUsedColor_LastUsed);
						setProbeUsed(Messages.OutOfDebug_ConnectingViewToProbe);
						// The job only posts the linking to the display thread with asyncExec,
						// because linking touches widgets and opens dialogs; the job itself
						// returns at once.
						Job job = new Job(Messages.OutOfDebug_ConnectingViewToProbe) {
							@Override
							protected IStatus run(IProgressMonitor monitor) {
								Display.getDefault().asyncExec(new Runnable() {
									@Override
									public void run() {
										linkViewWithProbe(debugProbe);
									}
								});
								return Status.OK_STATUS;
							}
						};
						job.setUser(true);
						job.schedule();
					}
				} catch (Exception e) {
					// Any exception from the dialog or the setup is logged and the action simply
					// ends.
					Reporter.log(e);
				}
			}
		};
		selectProbeAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.swo.uiimage.select.probe")); //$NON-NLS-1$
		selectProbeAction.setToolTipText(Messages.OutOfDebug_SelectProbeActionTooltip);

		pinToContextAction = new Action(Messages.OutOfDebug_PinToDebugContextAction, IAction.AS_PUSH_BUTTON) {
			@Override
			public void run() {

				if (((PowerView) parentView).containsData()) {
					boolean okPressed = org.eclipse.jface.dialogs.MessageDialog.openConfirm(
							Display.getDefault().getActiveShell(), Messages.OutOfDebug_InfoTitle,
							Messages.OutOfDebug_CleanupWarning);
					if (!okPressed) {
						return;
					}
				}

				// Without a selected context or an EtbServiceView parent, nothing happens even
				// after the user confirms.
				if (currentlySelectedContext != null && parentView instanceof EtbServiceView) {
					ILaunch launch = currentlySelectedContext.getAdapter(ILaunch.class);
					if (launch != null) {

						String energyFolderPath = PowerPrefPage.getEnergyFilePath();
						// The energy folder from the Power preferences must exist as a directory;
						// otherwise an error dialog with a link to that page is shown.
						if (!new File(energyFolderPath).isDirectory()) {
							openFileNotFoundDialog(energyFolderPath);
							return;
						}

						ITraceService service = TraceExtensionManager
								.findEtbService(currentlySelectedContext);

						// When no ETB service is found, pinning still goes ahead; only a found
						// service whose probe lacks analog support is refused.
						if (service != null && !hasAnalogCapabilities(service.getDebugProbe())) {

							org.eclipse.jface.dialogs.MessageDialog.openError(
									Display.getDefault().getActiveShell(), Messages.OutOfDebug_ErrorTitle,
									Messages.OutOfDebug_UnsupportedProbeError);
							return;
						}

						// The probe identity is cleared so the label shows the context name, and
						// pinning is disabled because the selection now equals the linked context.
						linkedContextID = launch.getLaunchConfiguration().getName();
						((EtbServiceView) parentView).linkViewWithDebugContext(currentlySelectedContext);
						probeUsedName = null;
						probeUsedSN = null;
						pinToContextAction.setEnabled(false);
					}
				}
			}
		};
		pinToContextAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.swo.uiimage.pin.to.debug.context")); //$NON-NLS-1$
		pinToContextAction.setToolTipText(Messages.OutOfDebug_PinToDebugContextActionTooltip);
		pinToContextAction.setEnabled(false);

		terminateAnalysisAction = new Action(Messages.OutOfDebug_TerminateAnalysisAction, IAction.AS_PUSH_BUTTON) {

			@Override
			public void run() {
				boolean okPressed = org.eclipse.jface.dialogs.MessageDialog.openConfirm(
						Display.getDefault().getActiveShell(), Messages.OutOfDebug_InfoTitle,
						Messages.OutOfDebug_ClosingAllServices);
				if (okPressed) {
					terminateCurrentAnalysis();
				}
			}
		};
		terminateAnalysisAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.swo.uiimage.terminate")); //$NON-NLS-1$
		terminateAnalysisAction.setToolTipText(Messages.OutOfDebug_TerminateAnalysisActionTooltip);
		terminateAnalysisAction.setEnabled(false);

		//opens a new instance of the view, limited by the power view
		newViewAction = new OpenNewViewAction() {
			@Override
			public void run() {
				// Only PowerView parents limit the number of views; the message reports the view
				// title and a limit of 2.
				if (parentView instanceof PowerView) {
					boolean createNewView = ((PowerView) parentView).isNewViewAllowed();
					if (!createNewView) {
						org.eclipse.jface.dialogs.MessageDialog.openInformation(
								Display.getDefault().getActiveShell(), Messages.OutOfDebug_InfoTitle,
								NLS.bind(Messages.PowerView_MaximumNumberOfViewsReached,
										parentView.getTitle(), 2));
						return;
					}
				}
				super.run();
			}
		};
		newViewAction.init(parentView);

		//reset the original toolbar
		IContributionItem[] existingActions = toolbarManager.getItems();
		toolbarManager.removeAll();
		toolbarManager.update(true);

		//add our actions, followed by the original ones, to the view toolbar
		IToolBarManager _toolbarManager = parentView.getViewSite().getActionBars().getToolBarManager();
		_toolbarManager.removeAll();
		_toolbarManager.add(selectProbeAction);
		_toolbarManager.add(terminateAnalysisAction);
		_toolbarManager.add(new Separator());
		_toolbarManager.add(pinToContextAction);
		Stream.of(existingActions).forEach(
				action -> _toolbarManager.add(action));
		_toolbarManager.add(new Separator());
		_toolbarManager.add(newViewAction);
		_toolbarManager.update(true);
	}

	protected void terminateCurrentAnalysis() {
		// Example: with name "P1" and serial "S1" known, the label shows them as previously used;
		// if either is null it shows that no probe is selected. Both cases use the last-used
		// color.
		String probeUsedLabel = probeUsedName != null && probeUsedSN != null ? NLS.bind(
				Messages.OutOfDebug_PreviouslyUsedProbeLabel, probeUsedName, probeUsedSN) : Messages.OutOfDebug_NoProbeSelected;
		probeUsed.setForeground(probeUsedColor_LastUsed);
		setProbeUsed(probeUsedLabel);

		updateActionsStateAfterTerminate();

		if (parentView instanceof EtbServiceView) {
			((EtbServiceView) parentView).linkViewWithTraceService(null);
		}
	}

	/**
	 * Error dialog with a single OK button and a link that opens the Power preference page,
	 * parented to the active workbench window shell.
	 */
	protected static void openFileNotFoundDialog(String file) {

		final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

		final MessageDialog dialog = new MessageDialog(shell, Messages.PowerViewContainer_2, null,
				NLS.bind(Messages.OutOfDebug_FileNotFound, file), MessageDialog.ERROR, 0,
				new String[]{IDialogConstants.OK_LABEL}) {
			@Override
			protected Control createCustomArea(Composite parent) {

				Link link = new Link(parent, 0);
				link.setText(Messages.OutOfDebug_Preferences);
				link.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						// The preference dialog opens while the error dialog is still shown, so
						// the folder can be fixed there.
						PreferencesUtil.createPreferenceDialogOn(shell, powerPrefPageId, null, null).open();
						super.widgetSelected(e);
					}
				});
				link.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				return link;
			}
		};
		dialog.open();

	}

	/**
	 * Pauses updates, prepares the view and drops any pinned context before looking up the ETB
	 * service for the probe. On a missing energy folder, a missing service or a failed model
	 * initialization, the view is unlinked and the probe identity cleared; an error dialog is
	 * shown only when a service exists. Parents that are not EtbServiceView get only the pause and
	 * preparation steps.
	 */
	protected void linkViewWithProbe(IDebugProbe debugProbe) {

		updateActionsStateAfterTerminate();
		((PowerView) parentView).prepareViewForNextSession();

		linkedContextID = null;
		ITraceService traceService = TraceExtensionManager.findEtbService(debugProbe);

		if (parentView instanceof EtbServiceView) {
			ITraceModel traceModel = traceService != null ? traceService.getTraceModel() : null;
			String energyFolderPath = PowerPrefPage.getEnergyFilePath();
			if (!new File(energyFolderPath).isDirectory()) {
				openFileNotFoundDialog(PowerPrefPage.getEnergyFilePath());
				this.probeUsedName = null;
				this.probeUsedSN = null;

				((EtbServiceView) parentView).linkViewWithTraceService(null);
				return;
			}

			//try to init model
			boolean initialized = false;
			if (traceService != null) {
				initialized = traceModel.initialize(debugProbe);
			}

			if (initialized) {
				((EtbServiceView) parentView).linkViewWithTraceService(traceService);
			} else {

				this.probeUsedName = null;
				this.probeUsedSN = null;
				((EtbServiceView) parentView).linkViewWithTraceService(null);
				// With a null service this shows nothing, so a probe without a service fails
				// silently apart from the label.
				serviceNotInitializedErrorMessage(traceService);
			}

		}
	}

	protected void serviceNotInitializedErrorMessage(ITraceService traceService) {
		ITraceModel traceModel = traceService != null ? traceService.getTraceModel() : null;
		if (traceService != null) {
			String errMsg = Messages.OutOfDebug_ServicesNotInitialized;
			// SWO trace models add their connection status message to the error text.
			if (traceModel instanceof ISwoTraceModel) {
				errMsg = NLS.bind(Messages.OutOfDebug_ServicesNotInitializedWithErr,
						((ISwoTraceModel) traceModel).getConnectionStatusMessage());
			}
			org.eclipse.jface.dialogs.MessageDialog.openError(
					Display.getDefault().getActiveShell(), Messages.OutOfDebug_ErrorTitle, errMsg);
		}

	}

	protected void updateActionsStateAfterTerminate() {
		// The pause action is run, not just disabled, so the view actually stops before terminate
		// and play are disabled.
		toolbarManager.getPauseAction().run();
		terminateAnalysisAction.setEnabled(false);
		toolbarManager.getPlayAction().setEnabled(false);
	}

	/**
	 * Import-file services clear the probe identity and the pinned context and return without
	 * touching actions or the label. For other input, a service with a launch sets the pinned
	 * context name, continuous update is checked only for out-of-debug services and enabled only
	 * for debug-session services, play needs any service, and terminate is enabled only for
	 * out-of-debug services.
	 */
	public void setInputFromTraceService(ITraceService traceService) {

		if (traceService != null && traceService.isImportFileService()) {
			//this is important for label handling of the probe used for the file import, to remove any probe/link server reference
			this.probeUsedName = null;
			this.probeUsedSN = null;
			//also we are not using any probe for the import for sure
			this.linkedContextID = null;
			return;
		}
		//the service has a launch, so show the linked debug context
		if (traceService != null && traceService.getLaunch() != null) {
			linkedContextID = traceService.getLaunch().getLaunchConfiguration().getName();
			pinToContextAction.setEnabled(false);
		}

		boolean outOfDebugService = traceService != null && traceService.isOutOfDebugService();
		toolbarManager.getContinuousUpdateAction().setChecked(outOfDebugService);
		// Running the action applies the checked state just set.
		toolbarManager.getContinuousUpdateAction().run();
		toolbarManager.getContinuousUpdateAction().setEnabled(traceService != null && !outOfDebugService);
		toolbarManager.getPlayAction().setEnabled(traceService != null);
		terminateAnalysisAction.setEnabled(outOfDebugService);

		handleProbleLabel(traceService);

	}

	/**
	 * A null service means the view was unlinked: the label prefers the previous context, then the
	 * previous probe, then none, and all three fields are cleared afterwards. Example: context
	 * "BoardA" with no probe gives the previously-used-context text in the last-used color; a
	 * second null call gives no probe in the not-selected color.
	 */
	protected void handleProbleLabel(ITraceService traceService) {
		String probeUsedLabel = Messages.OutOfDebug_NoProbeSelected;
		Color probeUsedColor = probeUsedColor_NotSelected;

		if (traceService == null) {
			boolean hadActiveProbe = probeUsedName != null && probeUsedSN != null;

			probeUsedLabel = linkedContextID != null
					? NLS.bind(Messages.OutOfDebug_PreviouslyUsedDebugContextLabel, linkedContextID)
					: hadActiveProbe ? NLS.bind(Messages.OutOfDebug_PreviouslyUsedProbeLabel, probeUsedName, probeUsedSN)
							: Messages.OutOfDebug_NoProbeSelected;

			probeUsedColor = (!hadActiveProbe && linkedContextID == null) ? probeUsedColor_NotSelected
					: probeUsedColor_LastUsed;

			this.probeUsedName = null;
			this.probeUsedSN = null;

			linkedContextID = null;
		} else {

			// With a service, a pinned context name wins over the probe name and serial.
			probeUsedLabel = linkedContextID != null
					? NLS.bind(Messages.OutOfDebug_UsedDebugContextLabel, linkedContextID)
					: NLS.bind(Messages.OutOfDebug_UsedProbeLabel, probeUsedName, probeUsedSN);

			probeUsedColor = probeUsedColor_Selected;
		}

		probeUsed.setForeground(probeUsedColor);
		setProbeUsed(probeUsedLabel);

	}

	public void resetLinkedContext() {
		// Makes the next label show the probe instead of the previous context.
		linkedContextID = null;
	}

	private void setProbeUsed(String text) {
		probeUsed.setText(text);
		// pack resizes the widget to fit the new text.
		probeUsed.pack();
	}

	public Text addProbeUsedLabel(Composite parentComposite) {
		// The widget is created once; later calls return the same widget and ignore the given
		// parent.
		if (probeUsed == null) {
			probeUsed = new Text(parentComposite, SWT.WRAP);
			probeUsed.setEditable(false);
			probeUsed.setForeground(probeUsedColor_NotSelected);
			setProbeUsed(Messages.OutOfDebug_NoProbeSelected);
		}
		return probeUsed;
	}

	public Text getProbeUsedLabel() {
		return probeUsed;
	}

	public void dispose() {
		// After this the parent view reference is null, so the toolbar actions that use it must
		// not run any more.
		DebugUITools.removePartDebugContextListener(parentView.getSite(), this);
		parentView = null;
	}

	/**
	 * A probe qualifies only if it reports the NXP manufacturer and its capability mask is missing
	 * or has the value 4 set. Example: capabilities 6 gives 6 & 4 = 4, so true; 3 gives 0, so
	 * false; a missing attribute counts as supported.
	 */
	public boolean hasAnalogCapabilities(IDebugProbe debugProbe) {
		boolean isNXP = debugProbe.isNxpManufacturer();
		Long capabilities = (Long) debugProbe.getAttribute("com.ralvelor.mcuxpresso.ide.probe.capabilities"); //$NON-NLS-1$
		//bit 4 marks analog signal support
		if (isNXP && (capabilities == null || (capabilities & 4L) != 0L)) {
			return true;
		}
		return false;
	}
}
