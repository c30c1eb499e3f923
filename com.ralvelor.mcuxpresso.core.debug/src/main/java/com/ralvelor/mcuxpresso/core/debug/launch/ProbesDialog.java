/*
 * Shows a dialog that finds attached debug probes and lets the user pick one for a launch. Each
 * enabled handler in extensions gets a ProbeDiscoveryJob, and the UI thread blocks until the job
 * family finishes. The results go into a sortable probe table with GDB-mode editing, an in-use
 * flag and firmware-update menu actions. A second checkbox table turns handlers on and off and
 * keeps that choice in the plugin preference store. createDialogArea builds the widgets, then
 * createButtonsForButtonBar runs the first discovery, because refresh needs the OK button to
 * exist. On OK the chosen probe's detected board and device are checked against the project
 * target, and getResult writes the remember-selection state back to the launch configuration.
 */
package com.ralvelor.mcuxpresso.core.debug.launch;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.SoftwarePackageUtils;
import com.crt.utils.general.Utils;
import com.crt.utils.gui.CustomActivatedComboBoxCellEditor;
import com.crt.utils.gui.ILinkToolTipListener;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.core.debug.types.ProbeFirmwareUpdate;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICheckStateProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ProbesDialog extends TitleAreaDialog {

	/** This settings indicates if the warning dialog, that target selected for
	 * debugging does not match the probe target, should be skipped.
	 * <ul>
	 *   <li><code>true</code> - skip the warning dialog</li>
	 *   <li><code>false</code> - ask for confirmation in the warning dialog</li>
	 * </ul>
	 */
	private final static String SKIP_WARNING_WRONG_TARGET = "warn.probe.selection";
	
	/**
	 * Column ids index both columnProperties and columnWeights. Column 0 shows only the probe
	 * icon, 2 the serial, 3 the type and 4 the manufacturer.
	 */
	private final static int GDB_DEBUG_MODE_COLUMN_ID = 5;
	private final static int PROBE_IN_USE_COLUMN_ID = 6;
	private final static int PROBE_NAME_COLUMN_ID = 1;

	/**
	 * These indices select entries of GDB_DEBUG_MODES, and they are also the Integer values that
	 * the combo editor exchanges in getValue and setValue.
	 */
	private final static int GDB_NON_STOP_INDEX = 0;
	private final static int GDB_ALL_STOP_INDEX = 1;
	private final static String[] GDB_DEBUG_MODES =
			new String[] { Messages.ProbesDialog_NonStop, Messages.ProbesDialog_AllStop };

	/**
	 * TABLE_HEIGHT sizes the probe table and TABLE_HEIGHT_1 the handler checkbox table. Each is
	 * used as both the minimum height and the height hint.
	 */
	private static final int TABLE_HEIGHT = 120;
	private static final int TABLE_HEIGHT_1 = 100;
	
	// Colors used in 'GDB Debug' column
	public static Color COLOR_ALL_STOP, COLOR_NON_STOP, COLOR_DISABLED;

	/**
	 * Holds the handlers skipped because they are not enabled. It is rebuilt by refresh and by the
	 * check-state listener, and updateMessage turns it into a warning.
	 */
	private List<ILaunchConfigHandler> disabled = new ArrayList<ILaunchConfigHandler>();
	/**
	 * Kept as a field so refresh can pack the group and measure its width when sizing the shell.
	 */
	private Group probeSearchGroup;
	
	private static final int DEFAULT_DIALOG_WIDTH = 800;

	/**
	 * Probe table whose input is the probes list, so every row is an IDebugProbe.
	 */
	private TableViewer tableViewer;
	
	/**
	 * {@link EditingSupport} used for GDB Debug mode cell editing in probes viewer.
	 */
	public static class ProbeModeEditingSupport extends EditingSupport {
		/**
		 * The viewer is kept to parent the combo on its table and to redraw the edited row.
		 */
		private final TableViewer viewer;

		public ProbeModeEditingSupport(TableViewer viewer) {
			super(viewer);
			this.viewer = viewer;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			// A fresh read-only combo is built for each edit, so only the two mode labels can be
			// chosen. Its value is the index into GDB_DEBUG_MODES.
			return new CustomActivatedComboBoxCellEditor(viewer.getTable(), GDB_DEBUG_MODES, SWT.READ_ONLY);
		}

		@Override
		protected boolean canEdit(Object element) {
			IDebugProbe probe = (IDebugProbe)element;
			return probe.hasNonStop(); // GDB Debug mode can be changed if the probe supports both modes, otherwise not
		}

		@Override
		protected Object getValue(Object element) {
			IDebugProbe probe = (IDebugProbe)element;
			// A probe in non-stop mode yields 0, so the combo opens on the first label.
			return probe.isNonStop() ? GDB_NON_STOP_INDEX : GDB_ALL_STOP_INDEX;
		}

		@Override
		protected void setValue(Object element, Object value) {
			IDebugProbe probe = (IDebugProbe)element;
			// The combo hands back an Integer index. Index 0 sets non-stop, and any other index
			// sets all-stop.
			probe.setNonStop((Integer)value == GDB_NON_STOP_INDEX);

			// Refresh UI
			viewer.update(element, null);
		}
	}

	/**
	 * Label provider for probes viewer.
	 */
	public class ProbesLabelProvider extends ColumnLabelProvider implements IPropertyChangeListener, ILinkToolTipListener {

		/**
		 * Column id this provider renders, numbered like the probe table ids. In the checkbox
		 * table the only column is 0, which shows the handler name.
		 */
		private int column;

		public ProbesLabelProvider(int column) {
			this.column = column;

			// Every construction reloads the shared static colours, so all providers read the
			// latest theme values.
			refreshColors();
		}

		@Override
		public String getToolTipText(Object element) {
			if (!(element instanceof IDebugProbe)) {
				return super.getToolTipText(element);
			}

			// The tooltip joins a firmware notice, the detected device and the detected board.
			// strip() removes the leading blank lines when no firmware notice comes first, so a
			// probe that only detected a device gets just the device line.
			String tooltip = "";
			IDebugProbe probe = (IDebugProbe) element;
			ProbeFirmwareUpdate[] fwUpdates = ((IDebugProbe) element).getFirmwareUpdates();
			if (fwUpdates != null && fwUpdates.length > 0) {
				tooltip = tooltip + Messages.ProbesDialog_FwUpdateTooltip;
			}

			// Add to tooltip detected device
			tooltip = tooltip + (probe.getDetectedDevice().isEmpty() ? ""
					: ("\n\n" + NLS.bind(Messages.ProbesDialog_DetectedDeviceTooltip, probe.getDetectedDevice())));

			// Add to tooltip detected board
			tooltip = tooltip + (probe.getDetectedBoard().isEmpty() ? ""
					: ("\n" + NLS.bind(Messages.ProbesDialog_DetectedBoardTooltip, probe.getDetectedBoard())));

			// With no firmware updates and nothing detected, the superclass tooltip is used
			// instead of an empty string.
			if (tooltip.isEmpty()) {
				return super.getToolTipText(element);
			}

			return tooltip.strip();
		}

		@Override
		public String getText(Object obj) {
			if (obj instanceof IDebugProbe) {
				IDebugProbe debugProbe = (IDebugProbe)obj;
				// Column 0 carries only the image from getImage, so its text is empty.
				switch (column) {
				case 0:
					return "";   //$NON-NLS-1$
				case 1:
					return debugProbe.getProbeName();
				case 2:
					return getProbeSerial(debugProbe);
				case 3:
					return debugProbe.getProbeType();
				case 4:
					return debugProbe.getProbeManufacturer();
				// A probe without non-stop support is always shown as all-stop, whatever isNonStop
				// returns.
				case GDB_DEBUG_MODE_COLUMN_ID:
					// TODO: What if isNonStop() returns something but hasNonStop() returns false?
					if (debugProbe.hasNonStop()) {
						if (debugProbe.isNonStop()) {
							return GDB_DEBUG_MODES[GDB_NON_STOP_INDEX];
						}
						else {
							return GDB_DEBUG_MODES[GDB_ALL_STOP_INDEX];
						}
					}
					else {
						return GDB_DEBUG_MODES[GDB_ALL_STOP_INDEX];
					}
				case PROBE_IN_USE_COLUMN_ID:
					// Reads launchConfigsInDebug, which refresh fills, so this column is only
					// meaningful after a discovery pass.
					return isProbeUsedForDebug(debugProbe) ? Messages.ProbesDialog_Yes : Messages.ProbesDialog_No;
				}
			}
			else if (obj instanceof ILaunchConfigHandler) {
				// Handler rows appear in the checkbox table, which has only column 0 and shows the
				// handler name there.
				ILaunchConfigHandler element = (ILaunchConfigHandler)obj;
				switch (column) {
				case 0:
					return element.getProbeName();
				}
			}
			return super.getText(obj);
		}

		@Override
		public int getToolTipStyle(Object object) {
			// Tooltips are created with SWT.ON_TOP so they stay above other windows.
			return SWT.ON_TOP;
		}

		@Override
		public Image getImage(Object obj) {
			if (obj instanceof IDebugProbe) {
				IDebugProbe element = (IDebugProbe)obj;
				switch (column) {
				case 0:
					return element.getImage();
				// The name column icon reflects the firmware update severity if updates exist.
				// Otherwise it shows an info icon when a board or device was detected. If neither
				// applies, control leaves the switch and the superclass image is returned.
				case 1: {
					ProbeFirmwareUpdate[] fwUpdates = element.getFirmwareUpdates();
					if (fwUpdates != null && fwUpdates.length > 0) {
						// ERROR and WARNING map to their own image keys, and every other severity
						// maps to the info image.
						String image = switch(element.getUpdateSeverity()) {
							case IStatus.ERROR -> "dialog_message_error_image"; //$NON-NLS-1$
							case IStatus.WARNING -> "dialog_messasge_warning_image"; //$NON-NLS-1$
							default -> "dialog_messasge_info_image"; //$NON-NLS-1$
						};
						return JFaceResources.getImage(image);
					}
					else if (!element.getDetectedBoard().isEmpty() || !element.getDetectedDevice().isEmpty()) {
						return JFaceResources.getImage("dialog_messasge_info_image"); //$NON-NLS-1$
					}
				}
				}
			}


			return super.getImage(obj);
		}

		/**
		 * Note: Overridden inner method so we can add coloring to 'GDB Debug' column
		 */
		@Override
		public Color getForeground(Object obj) {
			// In the GDB mode column, non-stop and all-stop probes get their theme colours, and
			// probes without non-stop support get the disabled colour.
			if (obj instanceof IDebugProbe) {
				IDebugProbe debugProbe = (IDebugProbe)obj;
				switch (column) {
				case GDB_DEBUG_MODE_COLUMN_ID:
					if (debugProbe.hasNonStop()) {
						return debugProbe.isNonStop() ? COLOR_NON_STOP : COLOR_ALL_STOP;
					}
					else {
						return COLOR_DISABLED;
					}
				}
			}

			return super.getForeground(obj);
		}

		/**
		 * Loads the colours by theme key into the static fields that getForeground reads for every
		 * provider.
		 */
		private void refreshColors() {
			ThemeManager themeManager = ThemeManager.getInstance();

			COLOR_ALL_STOP = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.launch.configuration.debugModeAllStopText"); //$NON-NLS-1$
			COLOR_NON_STOP = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.launch.configuration.debugModeNonStopText"); //$NON-NLS-1$
			COLOR_DISABLED = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.launch.configuration.probeDisabled"); //$NON-NLS-1$
		}

		/**
		 * Called when theme is changed. Refresh colors.
		 */
		@Override
		public void propertyChange(PropertyChangeEvent event) {
			// Only keys under the launch configuration theme prefix trigger a reload, so unrelated
			// property changes are ignored.
			String changed = event.getProperty();
			if (changed.startsWith("com.ralvelor.mcuxpresso.ide.theme.launch.configuration")) { //$NON-NLS-1$
				refreshColors();
			}
		}

		@Override
		public void linkSelected(String linkText) {
			// Opens the link in the workbench external browser. A malformed URL or a browser that
			// fails to open is logged, not rethrown.
			try {
		        IWorkbenchBrowserSupport support= PlatformUI.getWorkbench().getBrowserSupport();
		        IWebBrowser browser=support.getExternalBrowser();
		        browser.openURL(new URL(linkText));
			} catch (PartInitException | MalformedURLException ex) {
				Reporter.log(ex);
			}
		}

	}

	/**
	 * Compares rows by the last clicked column. Each doSort call flips the direction, even when
	 * the user switches to a different column.
	 */
	public class ProbeSorter extends ViewerComparator {
		private static final int ASCENDING = SWT.UP;
		private static final int DESCENDING = SWT.DOWN;

		/**
		 * Starts as ASCENDING, but the first doSort flips it to DESCENDING, so the first click on
		 * Name negates rc and lists names in reverse order.
		 */
		private int direction = ASCENDING;
		/**
		 * -1 matches no case, so compare returns 0 and rows keep their input order until a header
		 * is clicked.
		 */
		private int columnIndex = -1;
		
		public void doSort(int column) {
			direction = (direction == ASCENDING) ? DESCENDING : ASCENDING;
			columnIndex = column;
		}

		public int getDirection() {
			return direction;
		}

		public int compare(Viewer viewer, Object e1, Object e2) {
			// rc stays 0 for mixed element types and for the GDB mode and in-use columns, so those
			// pairs are treated as equal.
			int rc = 0;
			if (e1 instanceof IDebugProbe && e2 instanceof IDebugProbe) {
				IDebugProbe p1 = (IDebugProbe) e1;
				IDebugProbe p2 = (IDebugProbe) e2;
				switch (columnIndex) {
				case PROBE_NAME_COLUMN_ID:
					rc = p1.getProbeName().compareTo(p2.getProbeName());
					break;
				case 2:
					rc = getProbeSerial(p1).compareTo(getProbeSerial(p2));
					break;
				case 3:
					rc = p1.getProbeType().compareTo(p2.getProbeType());
					break;
				case 4:
					rc = p1.getProbeManufacturer().compareTo(p2.getProbeManufacturer());
					break;
				case GDB_DEBUG_MODE_COLUMN_ID:
					break;
				case PROBE_IN_USE_COLUMN_ID:
					break;
				default:
					rc = 0;
				}
			}
			// Handler rows are compared by name only when column 1 is the sort column. Every other
			// column leaves them equal.
			if (e1 instanceof ILaunchConfigHandler && e2 instanceof ILaunchConfigHandler) {
				ILaunchConfigHandler p1 = (ILaunchConfigHandler) e1;
				ILaunchConfigHandler p2 = (ILaunchConfigHandler) e2;
				switch (columnIndex) {
				case PROBE_NAME_COLUMN_ID:
					rc = p1.getProbeName().compareTo(p2.getProbeName());
					break;
				default:
					break;
				}
			}			
			// If descending order, flip the direction
			if (direction == DESCENDING) {
				// Negation comes after both type checks, so it reverses every comparison above,
				// including the name comparison for handlers.
				rc = -rc;
			}
			return rc;
		}
	}

	/**
	 * Filled by refresh from the finished discovery jobs after filtering, and used as the probe
	 * table input.
	 */
	private List<IDebugProbe> probes = new ArrayList<IDebugProbe>();
	/**
	 * Probe chosen in the table, set by the selection listener and by handleSelection.
	 * checkConnectedTarget and getResult dereference it, so a probe must be selected before either
	 * runs.
	 */
	private IDebugProbe selection;
	/**
	 * First probe whose detected board and device both match the project. It is cleared once the
	 * user selects a different probe, and updateMessage mentions it while it is set.
	 */
	private IDebugProbe autoSelected;
	/**
	 * Headings indexed by column id. Column 0 has an empty heading because it only holds the icon.
	 */
	private String columnProperties[] = new String[] {"", //$NON-NLS-1$
			Messages.ProbesDialog_NameColumn,
			Messages.ProbesDialog_SerialColumn,
			Messages.ProbesDialog_TypeColumn,
			Messages.ProbesDialog_ManufacturerColumn,
			Messages.ProbesDialog_GDBModeColumn,
			Messages.ProbesDialog_InUseColumn
	};
	/**
	 * Relative ColumnWeightData weights with seven entries, one per column id, matching
	 * columnProperties.
	 */
	private int columnWeights[] = new int[] { 4, 30, 20, 10, 17, 20, 10 };
	/**
	 * Single heading for the handler checkbox table, with the matching weight in
	 * columnProbesWeights.
	 */
	private String probesProperties[] = new String[] { Messages.ProbesDialog_SupportedProbesEnablement };
	private int columnProbesWeights[] = new int[] { 100 };
	private ScrolledForm form;
	private String fTargetName;
	private String fEmuDetails;
	private Button searchAllButton;
	private Button searchAgainRadio;
	private Button searchAllRadio;
	private Button saveStateCheckbox;
	/**
	 * Whether the chosen probe is remembered. It starts from the launch configuration attribute
	 * (default true), follows the checkbox, and getResult writes it back.
	 */
	private boolean fSaveState;
	private boolean fshowSaveState;
	private boolean fHideSearchAll;
	/**
	 * Handlers to search with. Each enabled one gets a discovery job in refresh, and each one is a
	 * row in the checkbox table.
	 */
	private List<ILaunchConfigHandler> extensions;
	private IProject project;
	private ILaunchConfiguration launchConfig;
	private boolean selectFirst;
	/**
	 * When non-null, discovery and the disabled list are limited to the handler whose id equals
	 * this handle's id.
	 */
	private ILaunchConfigHandler handle;
	private CheckboxTableViewer probesViewer;
	/**
	 * showNonStop and showInUse decide whether the GDB mode and in-use columns are created at all.
	 */
	private boolean showNonStop = true;
	private boolean showInUse = false;
	/**
	 * Optional filter applied to each job's probes. A null filter keeps them all.
	 */
	Predicate<IDebugProbe> probesFilter;
	/**
	 * Launch configurations gathered during refresh. isProbeUsedForDebug searches it for a probe's
	 * serial.
	 */
	List<ILaunchConfiguration> launchConfigsInDebug;

	/**
	 * projectBoard and projectDevice come from the project's TargetConfig. Both are null without a
	 * project or target config, which turns off the mismatch warning for that side.
	 */
	private String projectBoard;
	private String projectDevice;
	/**
	 * Controls auto-selection in refresh and the target check on OK. Since refresh runs while the
	 * dialog opens, it must be set before open.
	 */
	private boolean enableProbeAutoSelection = true;

	/**
	 * This constructor takes the save-state visibility and hide-search-all flags directly.
	 * showInUse stays false and handle stays null, so every handler is searched.
	 */
	public ProbesDialog(List<ILaunchConfigHandler> extensions, Shell parentShell, IProject project, ILaunchConfiguration launchConfig, String emuDetails, boolean selectFirst, boolean showSaveState, boolean hideSearchAll, boolean showNonStop, Predicate<IDebugProbe> probesFilter) {
		super(parentShell);

		setShellStyle(getShellStyle() | SWT.RESIZE);

		this.extensions = extensions;
		// The title uses emuDetails when given, otherwise the target config text. With neither, it
		// uses the generic-target message.
		TargetConfig tc = project != null ? TargetConfig.findTargetConfig(project.getName()) : null;
		final String targetName = emuDetails != null ? emuDetails : (tc == null ? null : tc.getVendorPackage().getText());
		this.fTargetName = targetName != null ? NLS.bind(Messages.ProbesDialog_ConnectToTarget, targetName)
				: Messages.ProbesDialog_ConnectToGenericTarget;

		// Try to get project details. This is used when selecting probe
		this.projectBoard = tc == null ? null : tc.getVendorPackage().getDb().getEntry(project, "boardId"); //$NON-NLS-1$
		this.projectDevice = tc == null ? null : tc.getVendorPackage().getChip();

		// Blocking open means the caller reads getResult only after the dialog has closed.
		this.setBlockOnOpen(true);
		fEmuDetails = emuDetails;

		// Default saveState to the existing config, if any
		try {
			if (launchConfig != null) {
				// A missing attribute defaults to true, and a CoreException also falls back to
				// true.
				this.fSaveState = launchConfig.getWorkingCopy().getAttribute("com.crt.ctrlcenter.saveState", true); //$NON-NLS-1$
			} else {
				this.fSaveState = true;
			}
		} catch (CoreException ce) {
			this.fSaveState = true;
		}
		fshowSaveState = showSaveState;
		fHideSearchAll = hideSearchAll;
		this.project = project;
		this.launchConfig = launchConfig;
		this.selectFirst = selectFirst;
		this.showNonStop = showNonStop;
		this.probesFilter = probesFilter;
	}
	
	/**
	 * Must be called before open, because refresh reads the flag during widget creation. Disabling
	 * it also skips the target check on OK.
	 */
	public void enableProbeAutoSelection(boolean enable) {
		this.enableProbeAutoSelection = enable;
	}

	/**
	 * Check if selected probe corresponds to the selected target in the project.
	 * 
	 * @return true if probe is matching the selected target or the user confirmed the mismatch, false otherwise
	 */
	private boolean checkConnectedTarget() {
		// Do not perform this check without a project or when probe auto selection is disabled
		if (project == null || !enableProbeAutoSelection) {
			// Without a project there is nothing to compare against, so the selection is accepted.
			return true;
		}

		// Check if user wanted to skip this check
		boolean noWarning = false;
		try {
			// The skip flag is a project persistent property stored as "true" or "false" text. A
			// missing property means the warning is shown.
			Object property = project
					.getPersistentProperty(new QualifiedName(Activator.getDefault().getPluginID(), SKIP_WARNING_WRONG_TARGET));

			noWarning = property == null ? false : Boolean.parseBoolean((String) property);

		} catch (CoreException e) {
			Reporter.log(e);
		}

		// Target matches
		final String detectedDevice = selection.getDetectedDevice();
		final String detectedBoard = selection.getDetectedBoard();

		// A side counts as a match when the project value or the detected value is empty, so a
		// mismatch needs both. For example, a known projectDevice with an empty detected device
		// makes deviceMatch true.
		boolean deviceMatch = projectDevice == null || detectedDevice.isEmpty() ? true : probeDeviceMatch(selection);
		boolean boardMatch = projectBoard == null || detectedBoard.isEmpty() ? true : probeBoardMatch(selection);
		if (noWarning || (deviceMatch && boardMatch)) {
			return true;
		}

		// Target does not match, create warning dialog
		TargetConfig tc = project != null ? TargetConfig.findTargetConfig(project.getName()) : null;
		List<String> boardAliases = tc == null || projectBoard == null ? null : tc.getVendorPackage().getDb().getBoardAliases(project, projectBoard);
		final String userFriendlyBoardName =
				boardAliases == null || boardAliases.size() <= 0 ? projectBoard : boardAliases.get(0);

		// Formulate warning message according to what does not match
		String message = null;
		// At least one check failed to reach here, so exactly one of the three branches builds the
		// message.
		if (!deviceMatch && !boardMatch) {
			message = NLS.bind(Messages.ProbesDialog_WrongBoardAndDeviceWarning,
					new Object[] { userFriendlyBoardName, projectDevice, detectedBoard, detectedDevice });
		} else if (!deviceMatch) {
			message = NLS.bind(Messages.ProbesDialog_WrongDeviceWarning, projectDevice, detectedDevice);
		} else if (!boardMatch) {
			message = NLS.bind(Messages.ProbesDialog_WrongBoardWarning, userFriendlyBoardName, detectedBoard);
		}
		// The last argument makes No (index 1) the default button.
		MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(),
				Messages.ProbesDialog_TargetWarningTitle, null, message, MessageDialog.WARNING,
				new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 1) {

			@Override
			protected Control createCustomArea(Composite parent) {
				Composite composite = new Composite(parent, SWT.NONE);
				GridLayout layout = new GridLayout();
				layout.marginHeight = 0;
				layout.marginWidth = 0;
				composite.setLayout(layout);
				composite.setLayoutData(new GridData(GridData.FILL_BOTH));

				Button button = new Button(composite, SWT.CHECK | SWT.LEFT);
				button.setText(Messages.ProbesDialog_DontShowWarningCheckbox);
				button.setSelection(false);

				// --- Listeners ---

				button.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						try {
							ProbesDialog.this.project.setPersistentProperty(
									new QualifiedName(Activator.getDefault().getPluginID(), SKIP_WARNING_WRONG_TARGET),
									Boolean.toString(button.getSelection()));
						} catch (CoreException e1) {
							Reporter.log(e1);
						}
					}

				});

				// The checkbox is returned as the custom area control.
				return button;
			}

		};
		// The "Yes" button is the first one
		if (dialog.open() == 0) {
			return true;
		}
		return false;
	}

	@Override
	protected void okPressed() {
		// When the check fails, okPressed is not forwarded, so the probes dialog stays open for
		// another choice.
		if (checkConnectedTarget()) {
			// Accept changes in case target matches or the user confirmed the mismatch
			super.okPressed();
		}
	}

	/**
	 * This constructor always allows the save-state checkbox, reads hide-search-all from the
	 * launch configuration, and takes handle and showInUse from the caller.
	 */
	public ProbesDialog(List<ILaunchConfigHandler> extensions, Shell parentShell, IProject project, ILaunchConfiguration launchConfig, String emuDetails, boolean selectFirst, boolean showNonStop, boolean showInUse, ILaunchConfigHandler handle, Predicate<IDebugProbe> probesFilter) {
		super(parentShell);

		setShellStyle(getShellStyle() | SWT.RESIZE);

		this.extensions = extensions;
		TargetConfig tc = project != null ? TargetConfig.findTargetConfig(project.getName()) : null;
		final String targetName = emuDetails != null ? emuDetails : (tc == null ? null : tc.getVendorPackage().getText());
		this.fTargetName = targetName != null ? NLS.bind(Messages.ProbesDialog_ConnectToTarget, targetName)
				: Messages.ProbesDialog_ConnectToGenericTarget;

		// Try to get project details. This is used when selecting probe
		this.projectBoard = tc == null ? null : tc.getVendorPackage().getDb().getEntry(project, "boardId"); //$NON-NLS-1$
		this.projectDevice = tc == null ? null : tc.getVendorPackage().getChip();

		this.setBlockOnOpen(true);
		fEmuDetails = emuDetails;

		// Default saveState to the existing config, if any
		try {
			if (launchConfig != null) {
				this.fSaveState = launchConfig.getWorkingCopy().getAttribute("com.crt.ctrlcenter.saveState", true); //$NON-NLS-1$
			} else {
				this.fSaveState = true;
			}
		} catch (CoreException ce) {
			this.fSaveState = true;
		}
		fshowSaveState = true;
		
		try {
			// Without a launch configuration, or if reading the attribute fails, searching all is
			// allowed.
			fHideSearchAll = launchConfig == null ? false : launchConfig.getAttribute("com.crt.ctrlcenter.hideSearchAll", false); //$NON-NLS-1$
		} catch (CoreException e) {
			fHideSearchAll = false;
		}
		this.project = project;
		this.launchConfig = launchConfig;
		this.selectFirst = selectFirst;
		this.handle = handle;
		this.showNonStop = showNonStop;
		this.showInUse = showInUse;
		this.probesFilter = probesFilter;
	}

	/**
	 * Runs one discovery pass on the UI thread. It clears the old state, schedules a job per
	 * enabled handler, blocks until the jobs finish, then fills the table, picks an
	 * auto-selection, updates the message and resizes the shell. It needs the OK button, so it
	 * must run after the button bar exists.
	 */
	private void refresh() {
		this.probes.clear();
		tableViewer.setSelection(StructuredSelection.EMPTY);
		Button okButton = getButton(IDialogConstants.OK_ID);
		// OK stays off until a probe is selected again, because the old selection was just
		// cleared.
		okButton.setEnabled(false);
		List<ProbeDiscoveryJob> jobs = new ArrayList<ProbeDiscoveryJob>();
		if (searchAllButton != null) {
			searchAllButton.setEnabled(false);
		}
		if (searchAgainRadio != null) {
			searchAgainRadio.setEnabled(false);
		}
		if (searchAllRadio != null) {
			searchAllRadio.setEnabled(false);
		}

		disabled.clear();


		launchConfigsInDebug = new ArrayList<>();

		for (ILaunchConfigHandler extension : extensions) { 
			// With a handle set, handlers with a different id are skipped entirely, so they are
			// neither searched nor listed as disabled.
			if (handle != null && !handle.getId().equals(extension.getId())) {
				continue;
			}
			if (!extension.isEnabled()) {
				disabled.add(extension);
				continue;
			}
			// Each job receives the same project, launch config, emulator details and
			// auto-selection flag. setUser(true) lets the workbench show its progress to the user.
			ProbeDiscoveryJob job = new ProbeDiscoveryJob(extension, project, launchConfig, fEmuDetails, selectFirst, enableProbeAutoSelection);
			job.setUser(true);
			job.setSystem(false);
			job.schedule();
			jobs.add(job);

			// Store all launch configurations that are currently in debug
			launchConfigsInDebug.addAll(Arrays.asList(NXPLaunchConfigUtils.getLaunchConfigurations(extension, true)));
		}
		// Waits on the "discover.job.family" job family. A cancel or interrupt is retried after a
		// 100 ms pause, so the loop ends only when join returns normally.
		boolean joined = false;

		while (!joined) {
			try {
				IJobManager jobMan = Job.getJobManager();
				jobMan.join("discover.job.family", null); //$NON-NLS-1$
				joined = true;
			} catch (OperationCanceledException | InterruptedException e) {
				joined = false;
				try {
					// Throttle the loop to avoid using all CPU
					Thread.sleep(100);

				} catch (InterruptedException e1) {
					Reporter.log(e);
				}
			}
		}

		// Redraws the handler table so its check states reflect any change made during discovery.
		this.probesViewer.refresh(true);

		// Probes are gathered after the join, in job order, and the optional filter is applied to
		// each job's list.
		for (ProbeDiscoveryJob job : jobs) {
			List<IDebugProbe> filteredProbes = job.getProbes();
			if (probesFilter != null) {
				filteredProbes = filteredProbes.stream().filter(this.probesFilter).collect(Collectors.toList());
			}
			probes.addAll(filteredProbes);
		}
		if (!probes.isEmpty()) {
			this.setErrorMessage(null);
		}
		else {
			displayErrorMessage(Messages.ProbesDialog_NoProbesAvailable);
		}
		// clearAll followed by setInput rebuilds every row from the new probes list.
		this.tableViewer.getTable().clearAll();
		this.tableViewer.setInput(this.probes);

		// findFirst picks the earliest probe in list order that matches both board and device.
		// With no project, probeDeviceMatch is false, so nothing is auto-selected.
		if (enableProbeAutoSelection) {
			// Auto select probe
			this.probes.stream().filter(probe -> {
				if (probeDeviceMatch(probe) && probeBoardMatch(probe)) {
					return true;
				}
				return false;
			}).findFirst().ifPresent(probe -> autoSelected = probe);
		}

		updateMessage();


		if (searchAllButton != null) {
			// Buttons disabled at the start are re-enabled, except that search-all stays off when
			// fHideSearchAll is set.
			searchAllButton.setEnabled(!fHideSearchAll);
		}
		if (searchAgainRadio != null) {
			searchAgainRadio.setEnabled(true);
		}
		if (searchAllRadio != null) {
			searchAllRadio.setEnabled(!fHideSearchAll);
		}


		// The serial column is capped at the heading length times the average character width,
		// truncated to int. For example, 7.6 px and a 6-letter heading give 42 px. Every other
		// column is packed to its content, and four characters of margin are added.
		GC gc = new GC(this.tableViewer.getControl());
		double avgCharWidth = gc.getFontMetrics().getAverageCharacterWidth();
		int columnSizeLimit = (int)avgCharWidth * Messages.ProbesDialog_SerialColumn.length();
		// The GC holds a native graphics resource, so it is disposed as soon as the metrics are
		// read.
		gc.dispose();

		Table table = this.tableViewer.getTable();
		int marginsWidth = 4 * (int) avgCharWidth;
		int tableWidth = marginsWidth;

		if (!probes.isEmpty()) {
			for (TableColumn tableColumn : table.getColumns()) {
				if (!tableColumn.getText().equals(Messages.ProbesDialog_SerialColumn)) {
					tableColumn.pack();
					tableWidth += tableColumn.getWidth();
				}
				else {
					tableWidth += columnSizeLimit;
				}
			}
		}
		else {
			tableWidth = DEFAULT_DIALOG_WIDTH;
		}

		// The search-options group may be wider than the table, and in that case the shell takes
		// the group's width.
		int shellWidth = tableWidth;
		if (searchAllRadio != null && searchAllRadio.isEnabled()) {
			probeSearchGroup.pack();
			probeSearchGroup.layout();
			int width = probeSearchGroup.getBounds().width + marginsWidth;
			if (tableWidth < width) {
				shellWidth = width;
			}

		}
		// pack computes the natural height, then the width is replaced by shellWidth. The shell is
		// only resized when probes were found.
		if (!probes.isEmpty()) {
			Shell windowShell = getShell();
			if (windowShell != null) {
				windowShell.requestLayout();
				windowShell.pack();
				Point size = windowShell.getSize();
				size.x = shellWidth;
				windowShell.setSize(size);

				// Move to center
				int finalShellWidth = shellWidth;
				// Centres the dialog on the active shell's bounds. If there is no display or
				// active shell, the location is left unchanged.
				Optional.ofNullable(windowShell.getDisplay()).map(d -> d.getActiveShell()).map(b -> b.getBounds()).ifPresent(bounds -> {
					int x = bounds.x + (bounds.width - finalShellWidth) / 2;
					int y = bounds.y + (bounds.height - size.y) / 2;
					windowShell.setLocation(x, y);
				});
			}
		}
		if (autoSelected != null) {
			// setSelection notifies the selection listener, which stores the probe and enables OK.
			// Because the probe equals autoSelected, the auto-selection is kept.
			tableViewer.setSelection(new StructuredSelection(autoSelected), true);
			tableViewer.getTable().setFocus();
			tableViewer.refresh();
		}
	}

	/**
	 * Check if a probe board matches to what project is configured for.
	 */
	private boolean probeBoardMatch(IDebugProbe probe) {
		// Compares case-insensitively with the project board id, then with its aliases from the
		// target database.
		String detectedBoard = probe.getDetectedBoard();

		// User did not select board, check if probe detected one that was not selected
		if (this.projectBoard == null) {
			// If probe detected board it means it is different, return false
			return detectedBoard.isEmpty();
		}

		// Both match, return true
		if (detectedBoard.equalsIgnoreCase(this.projectBoard)) {
			return true;
		}

		// Otherwise check if there are alias boards
		TargetConfig tc = project != null ? TargetConfig.findTargetConfig(project.getName()) : null;
		if (tc != null && tc.getVendorPackage().getDb().getBoardAliases(project, projectBoard).stream().anyMatch(alias -> detectedBoard.equalsIgnoreCase(alias))) {
			return true;
		}

		return false;
	}

	/**
	 * Check if a probe device matches to what project is configured for. Detected device is fuzzy matched to
	 * the configured chip, package id or device aliases, where 'x' characters act as wildcards.
	 */
	private boolean probeDeviceMatch(IDebugProbe probe) {
		// Returns true if the detected device fits the project chip, the device package entry or
		// any device alias.
		TargetConfig tc = project != null ? TargetConfig.findTargetConfig(project.getName()) : null;

		String detectedDevice = probe.getDetectedDevice();

		// Check if user configured chip matches at least first characters of device
		Predicate<String> fuzzyCheck = (deviceString) -> {
			// Trailing 'x' characters are dropped and inner 'x' become '.', and the dropped count
			// N adds a trailing ".{0,N}". For example, "ab1x2xx" becomes "ab1.2.{0,2}", which
			// matches "ab1q2" through "ab1q2zz".
			String deviceRegex = Utils.removeTrailingCharacters(deviceString, 'x').replace('x', '.');
			int trailingCount = deviceString.length() - deviceRegex.length();

			// Allow trailing count to be 0 in case x is at the end
			deviceRegex = "%s.{0,%d}".formatted(deviceRegex, trailingCount); //$NON-NLS-1$

			// Pattern.matches must match the whole detected string, and both sides are lowercased
			// first.
			return Pattern.matches(deviceRegex.toLowerCase(), detectedDevice.toLowerCase());
		};

		String devicePackage = tc == null ? null : tc.getVendorPackage().getDb().getEntry(project, "package"); //$NON-NLS-1$
		// Tries the chip first, then the package, then the aliases. The || operators stop at the
		// first match.
		boolean deviceMatch = projectDevice != null && fuzzyCheck.test(projectDevice);
		deviceMatch = deviceMatch || devicePackage != null && fuzzyCheck.test(devicePackage);

		// Check alias matches
		deviceMatch = deviceMatch || (tc != null
				&& tc.getVendorPackage().getDb().getDeviceAliases(project, projectDevice).stream().anyMatch(fuzzyCheck));

		return deviceMatch;
	}

	/**
	 * Returns how many probes have firmware that should be updated.
	 */
	private int countFirmwareUpdates(List<IDebugProbe> probes) {
		// Counts probes, not update entries. A probe counts once if any of its entries has an
		// installed version below the installable one.
		int nrOfFirmwareUpdates = 0;
		for (IDebugProbe probe : probes) {
			ProbeFirmwareUpdate[] updates = probe.getFirmwareUpdates();
			if (updates == null) {
				continue;
			}

			boolean anyUpdates = Stream.of(updates)
					.anyMatch(update -> update.installedVersion().compareTo(update.installableVersion()) < 0);
			if (anyUpdates) {
				++nrOfFirmwareUpdates;
			}
		}
		return nrOfFirmwareUpdates;
	}
	/**
	 * Returns 1 if any probe has firmware that must be downgraded, 0 otherwise.
	 *
	 * Downgrading firmware means that the installed firmware is newer than the installable one and is not compatible with this IDE.
	 */
	private int countNeededDowngrades(List<IDebugProbe> probes) {
		int nrOfFirmwareDowngrades = 0;
		for (IDebugProbe probe : probes) {
			// The first whitespace-separated word of the probe name, uppercased, is the type
			// passed to the compatibility check. For example, "abc probe" gives "ABC".
			String probeType = probe.getProbeName().split("\\s")[0].toUpperCase(); //$NON-NLS-1$
			ProbeFirmwareUpdate[] updates = probe.getFirmwareUpdates();
			if (updates == null) {
				continue;
			}

			// An entry needs a downgrade when the installed version is newer than the installable
			// one and is not compatible with this IDE.
			boolean anyDowngrades = Stream.of(updates)
					.anyMatch(update -> update.installedVersion().compareTo(update.installableVersion()) > 0
						&& !SoftwarePackageUtils.checkCompatibleIde(update.installedVersion().toString(), probeType));
			if (anyDowngrades) {
				++nrOfFirmwareDowngrades;
				// Stops at the first probe that needs a downgrade, so the count never exceeds 1.
				break;
			}
		}
		return nrOfFirmwareDowngrades;
	}

	private void displayErrorMessage(String message) {
		setErrorMessage(message);
	}

	/**
	 * Reflects the remember-selection checkbox, or the launch configuration value if the user
	 * never toggled it.
	 */
	public boolean isSaveState() {
		return fSaveState;
	}

	@Override
	protected void cancelPressed() {
		// Every enabled handler is shut down before the dialog closes without a result.
		for (ILaunchConfigHandler extension : extensions) {
			if (extension.isEnabled()) {
				extension.shutdown();
			}
		}
		super.cancelPressed();
	}

	/**
	 * Requires a selected probe. It records the save state on the probe and in the launch
	 * configuration, and when saving is on, lets the probe's handler store the serial. Any failure
	 * while writing the configuration is logged, and the probe is still returned.
	 */
	public IDebugProbe getResult() {
		this.selection.saveState(this.fSaveState);
		try {
			if (this.launchConfig != null) {
				ILaunchConfigurationWorkingCopy wc = this.launchConfig.getWorkingCopy();
				wc.setAttribute("com.crt.ctrlcenter.saveState", this.fSaveState); //$NON-NLS-1$
				if (this.fSaveState) {
					this.selection.getHandler().setSerial(this.selection, wc, null);
				}
				wc.doSave();
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
		// Handlers are shut down when the selected probe's isLinkServer() is false. Otherwise they
		// are left running.
		if (!this.selection.isLinkServer()) {
			for (ILaunchConfigHandler extension : extensions) {
				if (extension.isEnabled()) {
					extension.shutdown();
				}
			}
		}
		return this.selection;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.ProbesDialog_ProbesDiscovered);
	}

	/**
	 * Discovery starts here instead of in createDialogArea, because refresh and intializeWidgets
	 * need the OK button, which exists only after the superclass builds the button bar.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		intializeWidgets();
	}

	private void createTableViewer(FormToolkit toolkit, Composite parent, TableColumnLayout tableLayout) {

		this.tableViewer = new TableViewer(parent, SWT.SINGLE | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION);
		// Hash lookup lets setSelection and update find a row by its element object.
		this.tableViewer.setUseHashlookup(true);

		this.tableViewer.setComparator(new ProbeSorter());
		this.tableViewer.getTable().setHeaderVisible(true);
		this.tableViewer.getTable().setLinesVisible(true);

		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.minimumHeight = TABLE_HEIGHT;
		gd.heightHint = TABLE_HEIGHT;
		// A width hint of 1 keeps the table from deciding the dialog width. refresh sets the shell
		// width explicitly.
		gd.widthHint = 1;

		this.tableViewer.getTable().setLayoutData(gd);
		tableViewer.setColumnProperties(columnProperties);

		// Hidden columns are never created, but each provider keeps its original id, so getText
		// still switches on the logical column number.
		for (int i = 0; i < columnProperties.length; i++) {

			// Check if this column should be hidden or not
			if (!showNonStop && i == GDB_DEBUG_MODE_COLUMN_ID) {
				continue;
			}
			if (!showInUse && i == PROBE_IN_USE_COLUMN_ID) {
				continue;
			}

			// Only the in-use column is centred.
			int tvcStyle = i == PROBE_IN_USE_COLUMN_ID ? SWT.CENTER : SWT.NONE;
			TableViewerColumn tvc = new TableViewerColumn(tableViewer, tvcStyle);
			ProbesLabelProvider probesLabelProvider = new ProbesLabelProvider(i);
			tvc.setLabelProvider(probesLabelProvider);
			TableColumn column = tvc.getColumn();
			if (i == PROBE_NAME_COLUMN_ID) {
				// Tooltip support is enabled for the whole viewer once, when the name column is
				// built.
				ColumnViewerToolTipSupport.enableFor(tvc.getViewer(), ToolTip.NO_RECREATE);
			}
			// Only name, serial, type and manufacturer headers sort. Clicking icon, mode or in-use
			// headers does nothing.
			if (i != 0 && i != PROBE_IN_USE_COLUMN_ID && i != GDB_DEBUG_MODE_COLUMN_ID) {
				final int c = i;
				column.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						ProbeSorter sorter = (ProbeSorter) tableViewer.getComparator();
						sorter.doSort(c);
						int dir = sorter.getDirection();
						// SWT.UP or SWT.DOWN shows the matching arrow on the clicked header.
						tableViewer.getTable().setSortDirection(dir);
						tableViewer.getTable().setSortColumn(column);
						tableViewer.refresh(true);
					}
				});
			}
			column.setText(columnProperties[i]);
			column.setResizable(true);
			column.setMoveable(false);

			if (i == GDB_DEBUG_MODE_COLUMN_ID) {
				tvc.setEditingSupport(new ProbeModeEditingSupport(tableViewer));
			}

			// Weights are looked up by the original column id, so skipping a column does not shift
			// the others' weights.
			tableLayout.setColumnData(column, new ColumnWeightData(columnWeights[i], true));
		}

		// A non-empty selection stores the probe and enables OK. Choosing a row other than the
		// auto-selected one clears it and rewrites the header message, and an empty selection
		// leaves the previous probe stored.
		this.tableViewer.addSelectionChangedListener(event -> {
			ISelection sel = event.getSelection();
			if (!sel.isEmpty()) {
				selection = (IDebugProbe) ((IStructuredSelection)sel).getFirstElement();
				if (autoSelected != null && selection != autoSelected) {
					autoSelected = null;
					updateMessage();
				}
				Button okButton = getButton(IDialogConstants.OK_ID);
				okButton.setEnabled(true);
			}
		});

		// A double-click goes through okPressed, so the target mismatch check still applies.
		this.tableViewer.addDoubleClickListener(event -> {
			okPressed();
		});

		this.tableViewer.setContentProvider(new ArrayContentProvider());
		// A context menu on the probe table offers firmware actions for the selected probe.
		createMenu(this.tableViewer);
	}

	/**
	 * The menu is emptied and rebuilt on every show. It gets one action per non-null firmware
	 * update of a single selected probe.
	 */
	private void createMenu(final TableViewer tableViewer) {
		final MenuManager menuMgr = new MenuManager(null);
		Menu menu = menuMgr.createContextMenu(tableViewer.getControl());
		tableViewer.getControl().setMenu(menu);
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(IMenuManager manager) {
				IStructuredSelection selection = tableViewer.getStructuredSelection();
				if (selection.size() != 1 || !(selection.getFirstElement() instanceof IDebugProbe)) {
					return;
				}

				IDebugProbe probe = (IDebugProbe) selection.getFirstElement();
				ProbeFirmwareUpdate[] fwUpdates = probe.getFirmwareUpdates();
				if (fwUpdates == null) {
					return;
				}

				for (ProbeFirmwareUpdate fwUpdate : fwUpdates) {
					if (fwUpdate == null) {
						continue;
					}

					// Pass lambda so every time updateAction is executed it calls the refresh method
					IAction doUpdate = fwUpdate.getUpdateAction(() -> Display.getDefault().asyncExec(() -> ProbesDialog.this.refresh()));
					if (doUpdate != null) {
						// Updates are offered but disabled while a running debug launch uses this
						// probe's serial.
						if (isProbeUsedForDebug(probe)) {
							doUpdate.setEnabled(false);
							doUpdate.setToolTipText(Messages.ProbesDialog_UpdateDisableUsedByDebug);
						}
						manager.add(doUpdate);
					}
				}
			}

		});
	}

	/**
	 * Builds one checkbox row per handler so the user can exclude handlers from discovery.
	 */
	private void createCheckTableViewer(FormToolkit toolkit, Composite parent, TableColumnLayout tableLayout) {

		this.probesViewer = CheckboxTableViewer.newCheckList(parent, SWT.SINGLE | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		toolkit.adapt(this.probesViewer.getControl(), true, true);
		this.probesViewer.setUseHashlookup(true);

		this.probesViewer.setComparator(new ProbeSorter());
		this.probesViewer.getTable().setHeaderVisible(true);
		this.probesViewer.getTable().setLinesVisible(true);

		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.minimumHeight = TABLE_HEIGHT_1;
		gd.heightHint = TABLE_HEIGHT_1;
		gd.widthHint = 1;

		this.probesViewer.getTable().setLayoutData(gd);
		probesViewer.setColumnProperties(probesProperties);

		for (int i = 0; i < probesProperties.length; i++) {
			final String columnProperty = probesProperties[i];
			TableViewerColumn tvc = new TableViewerColumn(probesViewer, SWT.NONE);
			tvc.setLabelProvider(new ProbesLabelProvider(i));
			final TableColumn column = tvc.getColumn();
			final int c = i;
			column.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					ProbeSorter sorter = (ProbeSorter) probesViewer.getComparator();
					sorter.doSort(c);
					int dir = sorter.getDirection();
					probesViewer.getTable().setSortDirection(dir);
					// Unlike the probe table, a header click here does not refresh the viewer.
					probesViewer.getTable().setSortColumn(column);
				}
			});

			column.setText(columnProperty);
			column.setResizable(true);
			column.setMoveable(false);

			tableLayout.setColumnData(column, new ColumnWeightData(columnProbesWeights[i], true));
		}

		// Toggling a row updates both the handler's enabled flag and the preference keyed by its
		// probe name. The disabled list is then recomputed with the same handle filter as refresh.
		// No new discovery runs until a search button is pressed.
		this.probesViewer.addCheckStateListener((e) -> {
			boolean cheched = e.getChecked();
			IPreferenceStore store = Activator.getDefault().getPreferenceStore();
			ILaunchConfigHandler handler = (ILaunchConfigHandler)e.getElement();
			handler.setEnabled(cheched);
			store.setValue(handler.getProbeName(), cheched);
			disabled.clear();

			for (ILaunchConfigHandler extension : extensions) { 
				if ((handle != null && !handle.getId().equals(extension.getId())) || extension.isEnabled()) {
					continue;
				}
				disabled.add(extension);
			}
			updateMessage();
		});
		// A row is checked only when the handler is enabled and its preference is true.
		// IPreferenceStore.getBoolean returns false for a name never stored.
		this.probesViewer.setCheckStateProvider(new ICheckStateProvider() {

			@Override
			public boolean isGrayed(Object element) {
				return false;
			}

			@Override
			public boolean isChecked(Object element) {
				IPreferenceStore store = Activator.getDefault().getPreferenceStore();
				ILaunchConfigHandler handler = (ILaunchConfigHandler)element;
				if (handler.isEnabled() && store.getBoolean(handler.getProbeName())) {
					return true;
				}
				return false;
			}
		});
		this.probesViewer.setContentProvider(new ArrayContentProvider());
		this.probesViewer.setInput(this.extensions);

	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// Both normal and default selection events go to handleSelection, which acts on the widget
		// that fired the event.
		final SelectionAdapter sa = new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent se) {
				handleSelection(se.widget, true);
			}

			@Override
			public void widgetSelected(SelectionEvent se) {
				handleSelection(se.widget, false);
			}
		};

		Composite main = (Composite) super.createDialogArea(parent);
		// The form toolkit gives the form its theme background colour and adapts the child widgets
		// to it.
		FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		final ScrolledForm form = this.form = toolkit.createScrolledForm(main);

		ThemeManager themeManager = ThemeManager.getInstance();
		Color COLOR_BACKGROUND = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.wizardBackground"); //$NON-NLS-1$
		toolkit.getColors().setBackground(COLOR_BACKGROUND);

		form.setLayout(new GridLayout());
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		form.setText(Messages.ProbesDialog_AvailableAttachedProbes);
		Color COLOR_HEADER  = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.wizardHeader"); //$NON-NLS-1$
		form.setForeground(COLOR_HEADER);
		Composite body = form.getBody();
		body.setLayout(new GridLayout());
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		body.setBackground(COLOR_BACKGROUND);

		Composite composite = toolkit.createComposite(body, SWT.NONE);
		TableColumnLayout tableLayout = new TableColumnLayout();
		composite.setLayout(tableLayout);

		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.minimumHeight = TABLE_HEIGHT;
		gd.heightHint = TABLE_HEIGHT;
		gd.widthHint = 1;
		composite.setLayoutData(gd);

		// The probe table and the handler table each sit in their own composite, because a
		// TableColumnLayout sizes the columns of one table only.
		createTableViewer(toolkit, composite, tableLayout);

		composite = toolkit.createComposite(body, SWT.NONE);
		tableLayout = new TableColumnLayout();
		composite.setLayout(tableLayout);

		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.minimumHeight = TABLE_HEIGHT_1;
		gd.heightHint = TABLE_HEIGHT_1;
		gd.widthHint = 1;
		composite.setLayoutData(gd);

		createCheckTableViewer(toolkit, composite, tableLayout);
		probeSearchGroup = new Group(body, SWT.NONE);
		probeSearchGroup.setText(Messages.ProbesDialog_ProbeSearchOptions);
		probeSearchGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GridLayout gl = new GridLayout();
		gl.makeColumnsEqualWidth = true;
		gl.numColumns = 2;
		gl.verticalSpacing = 10;

		probeSearchGroup.setLayout(gl);


		// Without emulator details there is a single search-again button. With them there are two:
		// search again for that emulator, and search for other or any probes. All of them call
		// refresh.
		if (this.fEmuDetails == null) {
			searchAllButton = new Button(probeSearchGroup, SWT.PUSH);
			searchAllButton.setText(Messages.ProbesDialog_SearchAgain);
			searchAllButton.setToolTipText(Messages.ProbesDialog_SearchAgainTooltip);

			searchAllButton.addSelectionListener(sa);
		}
		else {
			searchAgainRadio = new Button(probeSearchGroup, SWT.PUSH);
			searchAgainRadio.setText(NLS.bind(Messages.ProbesDialog_SearchAgainV2, fEmuDetails));
			searchAgainRadio.setToolTipText(NLS.bind(Messages.ProbesDialog_SearchAgainV2, fEmuDetails));
			searchAgainRadio.addSelectionListener(sa);

			searchAllRadio = new Button(probeSearchGroup, SWT.PUSH);
			// When exactly one handler exists, the label names it. Otherwise a generic
			// search-for-any label is used.
			if (this.extensions != null && this.extensions.size() == 1) {
				searchAllRadio.setText(NLS.bind(Messages.ProbesDialog_SearchForOther, this.extensions.get(0).getProbeName()));
			} else {
				searchAllRadio.setText(Messages.ProbesDialog_SearchForAny);
			}

			searchAllRadio.setToolTipText(Messages.ProbesDialog_SearchForProbesTooltip);
			searchAllRadio.addSelectionListener(sa);
		}

		// The remember-selection checkbox appears only when allowed and when no emulator details
		// were given.
		if (fshowSaveState && this.fEmuDetails == null) {

			saveStateCheckbox = toolkit.createButton(body, Messages.ProbesDialog_RemberSelection, SWT.CHECK);
			saveStateCheckbox.setSelection(fSaveState);
			saveStateCheckbox.addSelectionListener(sa);
		}
		toolkit.adapt(probeSearchGroup);

		// Disables search-all before the first refresh. refresh reapplies the same rule each time
		// it finishes.
		if (fHideSearchAll) {
			if (searchAllButton != null) {
				searchAllButton.setEnabled(false);
			}
			if (searchAllRadio != null) {
				searchAllRadio.setEnabled(false);
			}
		}
		return main;
	}

	/**
	 * Sets the title and runs the first discovery. A single found probe is selected at once.
	 */
	private void intializeWidgets() {
		setTitle(this.fTargetName);
		refresh();
		updateMessage();
		// Table.select does not fire selection events, so handleSelection is called to store the
		// probe explicitly.
		if (this.tableViewer.getTable().getItemCount() == 1) {
			this.tableViewer.getTable().select(0);
			handleSelection(this.tableViewer.getTable(), false);
		}
		Button okButton = getButton(IDialogConstants.OK_ID);
		// OK is enabled only when a row is selected after discovery.
		okButton.setEnabled(this.tableViewer.getTable().getSelectionIndex() >= 0);
	}

	/**
	 * With probes found, a disabled-handler warning comes first. Otherwise firmware warnings wrap
	 * the count message, and without them the plain count message is shown. With no probes, an
	 * error is shown that names fEmuDetails when it is set.
	 */
	private void updateMessage() {
		int items = probes.size();
		if (items > 0) {
			StringBuffer buffer = new StringBuffer();
			if (!disabled.isEmpty()) {
				String disabledProbes = ""; //$NON-NLS-1$
				for (ILaunchConfigHandler probe : disabled) {
					disabledProbes = disabledProbes + probe.getProbeName() + " "; //$NON-NLS-1$
				}
				buffer.append(NLS.bind(Messages.ProbesDialog_ProbesDisabledWarning, disabledProbes));
			}


			// For example, two probes and no auto-selection give the multiple-probes text bound to
			// 2, followed by the prompt to select a probe.
			String message = NLS.bind(items == 1 ? Messages.ProbesDialog_SingleProbeFound : Messages.ProbesDialog_MultipleProbesFound, items) +
				 " " + (autoSelected != null ? NLS.bind(Messages.ProbesDialog_AutoSelectedProbe, autoSelected.getDetectedBoard(), autoSelected.getDetectedDevice()) : Messages.ProbesDialog_SelectProbeToUse); //$NON-NLS-1$
			// Only a non-empty disabled warning is non-blank after trim, and it replaces the probe
			// count and firmware text entirely.
			String info = buffer.toString().trim();
			if (info.isEmpty()) {
				int fwUpdatesCount = countFirmwareUpdates(probes);
				int fwDowngradesCount = countNeededDowngrades(probes);
				if (fwUpdatesCount > 0 && fwDowngradesCount > 0) {
					// Both counts, with the count message as a third argument, go into one mixed
					// warning.
					setMessage(NLS.bind(Messages.ProbesDialog_FirmwareMixedUpDowngradesMessage, new Object[] { fwUpdatesCount, fwDowngradesCount, message }), IMessageProvider.WARNING);
				}
				else if (fwUpdatesCount > 0) {
					setMessage(NLS.bind(Messages.ProbesDialog_FirmwareUpdatesMessage, fwUpdatesCount, message), IMessageProvider.WARNING);
				}
				else if (fwDowngradesCount > 0) {
					setMessage(NLS.bind(Messages.ProbesDialog_FirmwareDowngradesMessage, fwDowngradesCount, message), IMessageProvider.WARNING);
				}
				else {
					setMessage(message);
				}
			} else {
				this.setMessage(info, IMessageProvider.WARNING);
			}
		} else {
			if (this.fEmuDetails == null) {
				displayErrorMessage(Messages.ProbesDialog_NoProbesAvailable);
			} else {
				displayErrorMessage(NLS.bind(Messages.ProbesDialog_ProbeNotFound, fEmuDetails));
			}
		}
	}


	/**
	 * Dispatches on widget identity. A table click stores the selection, the checkbox updates
	 * fSaveState, and any search button reruns discovery.
	 */
	private void handleSelection(Widget widget, boolean pressOK) {
		if (widget == this.tableViewer.getTable()) {
			this.selection = (IDebugProbe) ((IStructuredSelection)this.tableViewer.getSelection()).getFirstElement();
		}
		else if (widget == this.saveStateCheckbox) {
			this.fSaveState = saveStateCheckbox.getSelection();
		}
		else if (widget == this.searchAgainRadio) {
			refresh();
		}
		else if (widget == this.searchAllRadio) {
			refresh();
		}
		else if (widget == this.searchAllButton) {
			refresh();
		}
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	/**
	 * Matches when the serial stored in any debugging launch configuration contains the probe's
	 * serial as a substring.
	 */
	private boolean isProbeUsedForDebug(IDebugProbe debugProbe) {
		for (ILaunchConfiguration launchConfig : launchConfigsInDebug) {
			String probeSerial = NXPLaunchConfigUtils.getSerialNumber(launchConfig);

			if (probeSerial.contains(debugProbe.getProbeSerial())) return true;

		}
		return false;
	}

	/**
	 * Appends a non-empty nickname in parentheses, so serial "1234" with nickname "bench" shows
	 * "1234 (bench)". Sorting by serial uses the same text.
	 */
	private String getProbeSerial(IDebugProbe debugProbe) {
		String serial = debugProbe.getProbeSerial();
		String nickname = (String) debugProbe.getAttribute("com.ralvelor.mcuxpresso.ide.probe.nickname"); //$NON-NLS-1$
		if (nickname != null && !nickname.isEmpty()) {
			serial += " (" + nickname + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return serial;
	}

}
