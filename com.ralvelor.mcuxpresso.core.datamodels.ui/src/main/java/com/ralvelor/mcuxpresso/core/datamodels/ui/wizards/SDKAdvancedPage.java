/*
 * Builds the last page of a project wizard, where the user picks advanced build settings and
 * writes every choice into the shared props map that the other pages also read. The constructor
 * collects tool options from the managed-build project type, and createControl lays out the
 * sections. refresh then reads manifest, device, core, package, nature, board and chip from props,
 * resets and refills the option map through SDKManifestProvider, rebuilds controls and preselects
 * defaults. The options map, widgets map and enabledOptions whitelist are shared with the
 * selection listeners. The memory editor gadget reports edits back through gadgetNotify. refresh
 * does nothing until createControl has set the page control.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.wizards;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.editor.ConfigMemoryEditorGadget;
import com.crt.quickstart.extension.QSEntry;
import com.crt.quickstart.extension.QSEntryDatabase;
import com.crt.utils.config.IQSEntryInternal;
import com.crt.utils.dialogs.BrowseProjectDialog;
import com.crt.utils.dialogs.GadgetData;
import com.crt.utils.dialogs.IGadgetNotifier;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.MulticoreSlaveBinaryInfo;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.SDKMulticoreInfo;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ProjectParameters;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.listeners.AbstractQSSelectionListener;
import com.ralvelor.mcuxpresso.core.datamodels.ui.listeners.ButtonCheckStateListener;
import com.ralvelor.mcuxpresso.core.datamodels.ui.listeners.DefinesSelectionAdapter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.listeners.FPSelectionListener;
import com.ralvelor.mcuxpresso.core.datamodels.ui.listeners.LibSelectionListener;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.widgets.ListWidget;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.widgets.ListWidgetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Implements IGadgetNotifier so that the ConfigMemoryEditorGadget built in createMemoryTable can
 * call gadgetNotify whenever the memory layout is edited.
 */
public class SDKAdvancedPage extends AbstractSDKPage implements IGadgetNotifier {

	/**
	 * Whitelist of option id suffixes that get controls on this page. buildToolsOptions rebuilds
	 * it on every updateControl. The same list object is handed to the quick-setting listeners
	 * through setAdvancedOptions, so it is cleared and refilled in place and never replaced.
	 */
	private final List<AdvancedOptionType> enabledOptions = new ArrayList<AdvancedOptionType>();

	/**
	 * Substrings that enabledFP and checkSelection look for in lowercased floating-point combo
	 * labels. FPV5 matches labels of both the single-precision and double-precision variants,
	 * while FPV5SP and FPV5DP each match only one of them.
	 */
	private static final String HARD = "hard"; //$NON-NLS-1$
	private static final String FPV5 = "fpv5"; //$NON-NLS-1$
	private static final String FPV5SP = "fpv5-s"; //$NON-NLS-1$
	private static final String FPV5DP = "fpv5-d"; //$NON-NLS-1$
	private static final String FPV4 = "fpv4"; //$NON-NLS-1$

	/**
	 * Warning shown for a slave core while the memory has not been edited.
	 */
	private static final String SLAVE_MESSAGE = Messages.SDKAdvancedPage_0;

	/**
	 * Default slave memory block
	 */
	private static final String DEFAULT_SLAVE_MEM_BLOCK = "RAM2"; //$NON-NLS-1$

	/**
	 * Key for getting combo data
	 */
	private static final String KEY_COMBO_DATA = "combo.data"; //$NON-NLS-1$

	/**
	 * These label texts also serve as keys into the widgets map for define checkboxes (see
	 * createDefineButton), and updateITM finds the ITM checkbox by its label.
	 */
	public static final String SDK_PRINTF_REDIRECTION = Messages.SDKAdvancedPage_1;
	public static final String SDK_PRINTF_REDIRECTION_TT = Messages.SDKAdvancedPage_2;

	public static final String SDK_HARD_FAULT_HANDLER = Messages.SDKAdvancedPage_26;
	public static final String SDK_HARD_FAULT_HANDLER_TT = Messages.SDKAdvancedPage_27;

	public static final String ITM_PRINTF_REDIRECTION = Messages.SDKAdvancedPage_7;
	public static final String ITM_PRINTF_REDIRECTION_TT = Messages.SDKAdvancedPage_22;

	public static final String UART_PRINTF_REDIRECTION = Messages.SDKAdvancedPage_29;
	public static final String UART_PRINTF_REDIRECTION_TT = Messages.SDKAdvancedPage_30;
	
	public static final String CHARACTER_PRINTF = Messages.SDKAdvancedPage_3;
	public static final String CHARACTER_PRINTF_TT = Messages.SDKAdvancedPage_4;
	
	public static final String INTEGER_PRINTF = Messages.SDKAdvancedPage_5;
	public static final String INTEGER_PRINTF_TT = Messages.SDKAdvancedPage_6;

	/**
	 * Ids of the quick-start entries that buildQuickSettings walks through, from the favorites
	 * root down to the quick-settings category.
	 */
	private static final String COM_CRT_QUICKSTART_CATEGORY_QUICKSETTINGS = "com.crt.quickstart.category.quicksettings"; //$NON-NLS-1$
	private static final String COM_CRT_QUICKSTART_FAVORITE = "com.crt.quickstart.favorite"; //$NON-NLS-1$

	/**
	 * Key for getting combo data
	 */
	private static final String KEY_WIDGET_COMBO_DATA = "widget.combo.data"; //$NON-NLS-1$

	/**
	 * Key for the option stored on a widget
	 */
	private static final String KEY_WIDGET_OPTION = "widget.option"; //$NON-NLS-1$

	/**
	 * List of memory blocks
	 */
	private List<String> MEM_BLOCKS = new ArrayList<>();

	/**
	 * Every tool of the first configuration of the executable project type, in configuration
	 * order. Tool sections are created in this order.
	 */
	private List<ITool> tools = new ArrayList<ITool>();
	/**
	 * Current option values. The same map object is published in props under
	 * "project.advanced.options" and given to the listeners, so refresh clears and refills it
	 * instead of assigning a new map. setupOptions and refresh key entries by base id, and
	 * setValue stores them under the full option id.
	 */
	private Map<String, OptionValueHolder> options = new HashMap<String, OptionValueHolder>();
	/**
	 * Empty template holders, one per option base id. refresh copies them into options so each
	 * refresh starts from a clean set before the manifest fills in values.
	 */
	private Map<String, OptionValueHolder> defOptions = new HashMap<String, OptionValueHolder>();
	/**
	 * Controls keyed by full option id for tool options, and by label text for the define
	 * checkboxes. refresh pushes option values into every entry, and checkRelations finds related
	 * controls here by key suffix.
	 */
	private Map<String, Widget> widgets = new HashMap<String, Widget>();
	private Composite composite;

	private String nature;

	/**
	 * Listed from largest to smallest; a buffer size is the string at the selected combo index, so
	 * the combo items and props values always come from this array.
	 */
	private String[] BUFFER_SIZES = { "2048", "1024", "512", "256", "128", "64", "32", "16", "0" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
	/**
	 * Index 4 selects "128", both for the initial "wizard.mtb.size" prop in addDefault and for the
	 * initial combo selection.
	 */
	private int MTB_DEF_SELECTION = 4;
	/**
	 * Makes sure addDefault adds the MTB section at most once per build of the controls;
	 * updateControl resets it after disposing the old children.
	 */
	private boolean mtbDrawn = false;
	
	/**
	 * Quick-setting combos by kind. Index 0 holds the Label and index 1 the Combo. It is cleared
	 * on each rebuild, and a kind is missing when buildQuickSettings found no matching entry.
	 */
	private Map<QuickOptionsEnum, Object[]> combos = new HashMap<>();

	/**
	 * Section that holds the floating-point combo. checkSelection hides or shows its parent, and
	 * the multicore section is moved just below it.
	 */
	private Composite hdParent;
	/**
	 * Snapshot of the inputs used by the last full refresh; refresh compares against it to skip
	 * needless rebuilds.
	 */
	private ISDKManifest currentManifest;
	private IGenericSdkDevice currentDevice;
	private IGenericSdkPackage currentPkg;
	private String currentNature;
	private IGenericSdkCore currentCore;
	/**
	 * Set once the memory gadget reports an edit; after that updateMemWarning no longer shows the
	 * slave-core warning.
	 */
	private boolean memoryEdited;
	/**
	 * While true, createDefineButton seeds checkboxes from the defines in options, and refresh
	 * applies the default combo choices. updateControl sets it back to true each time it rebuilds.
	 */
	private boolean setToDefault = true;
	/**
	 * Holds only the slave-memory combo created last by addDefault; buildMemoryBlocks refreshes
	 * its items when the memory list changes.
	 */
	private Combo comboSlaveMem;
	private QSEntryDatabase db;
	/**
	 * Stays null until createMemoryTable runs with a TargetConfig; refresh and validatePage check
	 * for null before using it.
	 */
	private ConfigMemoryEditorGadget gce;

	public SDKAdvancedPage(ISelection selection, String title) {
		super(selection, title, false);

		// If the quick-start database cannot be built, the error is logged and the field stays
		// null; dispose then skips it, and the combo-building step in updateControl fails inside
		// its catch-all.
		try {
			db = new QSEntryDatabase();
		} catch (Exception e) {
			Reporter.log(e);
		}

		// The selection must be an IStructuredSelection whose first element is the shared props
		// map; any other element gives a ClassCastException here.
		setProps((Map<String, Object>) ((IStructuredSelection) selection).getFirstElement());

		// Runs before any control exists so that props already carry the option map when the
		// earlier pages or listeners look it up.
		setupOptions();

		setPageComplete(true);
	}

	@Override
	public void dispose() {
		// Each quick-start entry is disposed before the page itself; the null checks cover a
		// database that failed to load.
		if ((db != null) && (db.getQSDatabase() != null)) {
			for (QSEntry entry : db.getQSDatabase()) {
				entry.dispose();
			}
		}

		super.dispose();
	}

	public void setupOptions() {
		// Rebuilds the three collections from scratch, so calling it again does not duplicate
		// tools or keep stale values.
		IProjectType[] projectsTypes = ManagedBuildManager.getDefinedProjectTypes();

		options.clear();
		defOptions.clear();
		tools.clear();

		for (IProjectType type : projectsTypes) {

			// Only the executable project type contributes tools, and only through its first
			// configuration.
			if (type.getId().equals("com.crt.advproject.projecttype.exe")) { //$NON-NLS-1$
				IConfiguration[] configurations = type.getConfigurations();

				// A matching project type with no configurations is skipped, which leaves tools
				// and both maps empty when it is the only match.
				if (configurations.length == 0) {
					continue;
				}

				IConfiguration cfg = configurations[0];

				for (ITool tool : cfg.getTools()) {
					for (IOption opt : tool.getOptions()) {
						// The template and the live map get separate holders for the same base id;
						// when two tools share a base id, the later one replaces the earlier
						// entries, which are empty anyway.
						defOptions.put(opt.getBaseId(), new OptionValueHolder(opt.getBaseId()));
						options.put(opt.getBaseId(), new OptionValueHolder(opt.getBaseId())); //empty value first, will be populated by refresh
					}

					tools.add(tool);
				}
			}
		}
		
		// Publishes the live map so that OptionsHandler lookups in isDefaultSet and the later
		// wizard steps see the same object this page edits.
		getProps().put("project.advanced.options", options); //$NON-NLS-1$
	}

	@Override
	public void createControl(Composite parent) {
		// The superclass creates form, container and toolkit, which every builder method below
		// relies on.
		super.createControl(parent);

		composite = toolkit.createComposite(container);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginRight = 0;
		layout.marginLeft = 0;
		layout.marginBottom = 0;
		layout.marginTop = 0;
		composite.setBackgroundMode(SWT.INHERIT_FORCE);
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// First build, with no TargetConfig, so the memory section gets only its label; refresh
		// rebuilds with a TargetConfig once a chip is known.
		updateControl(null);

		// setControl must come before refresh, because refresh returns at once while getControl()
		// is null.
		setControl(form);
		refresh();
	}

	private void updateControl(TargetConfig tc) {
		if (form == null) {
			return;
		}

		// Drawing is suspended while every child is disposed and rebuilt, and turned back on at
		// the end even when a build step throws.
		form.setRedraw(false);

		Control[] children = composite.getChildren();
		if (children != null) {
			for (Control child : children) {
				child.dispose();
			}
		}

		// Reset because the old MTB section was just disposed, so addDefault must be allowed to
		// draw it again.
		mtbDrawn = false;
		// Must run before any buildOptions call, since buildOptions and toolOptionEmpty filter by
		// enabledOptions. The securestate entry depends on currentCore, which refresh sets before
		// it calls this method.
		buildToolsOptions();
		nature = (String) getProps().get("nature"); //$NON-NLS-1$
		Composite parent = createSection(composite, Messages.SDKAdvancedPage_32, null, false, true, true);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		parent.setLayout(layout);

		hdParent = createSection(composite, Messages.SDKAdvancedPage_34, null, false, true, true);

		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = false;
		hdParent.setLayout(layout);

		for (ITool tool : tools) {
			try {
				// A section is created for a tool only when its nature filter fits the project and
				// at least one of its options passes the whitelist, so no empty sections appear.
				if (toolMatch(tool, nature) && !toolOptionEmpty(tool.getOptions())) {
					Composite group = createSection(composite, tool.getName(), null, false, true, true);
					layout = new GridLayout();
					layout.numColumns = 2;
					group.setLayout(layout);
					// A null match means only whitelist entries marked available get controls;
					// span 2 becomes the vertical span of checkboxes.
					buildOptions(group, tool.getOptions(), null, 2, null);
				}
			} catch (BuildException e) {
				Reporter.log(e);
			}
		}
		
		Composite memoryParent = createSection(composite, Messages.SDKAdvancedPage_33, null, false, true, true);
		memoryParent.setLayout(new GridLayout(2, false));

		try {
			// The old combos were disposed with the other children, so their entries must not
			// survive into buildComboItems or refresh.
			combos.clear();

			// This inner composite takes one cell of the two-column section; the empty label
			// created next fills the second cell so the define checkboxes start on a new row.
			Composite comp = toolkit.createComposite(parent);
			layout = new GridLayout();
			layout.marginBottom = 0;
			layout.marginRight = 0;
			layout.marginTop = 0;
			layout.marginLeft = 0;
			layout.numColumns = 2;
			comp.setLayout(layout);
			comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

			buildQuickSettings(comp, QuickOptionsEnum.SETLIB);

			// Turned on again after the library combo is built, so the define checkboxes below
			// read their initial state from the defines currently in options.
			setToDefault = true;

			new Label(parent, SWT.NONE);

			buildQuickSettings(hdParent, QuickOptionsEnum.SETFP);

			// The integer-printf checkbox starts selected when the float-enable define is set by
			// default and the integer define is not. The same flag preselects the nanofloat option
			// checkbox created next.
			boolean defaultCR = isDefaultSet("CR_INTEGER_PRINTF", false); //$NON-NLS-1$
			boolean defaultFloatP = isDefaultSet("PRINTF_FLOAT_ENABLE", true); //$NON-NLS-1$
			// The integer define is negated and read without a value, while the float define is
			// negated and read with its value; both adapters are registered on the single
			// checkbox.
			createDefineButton(parent, INTEGER_PRINTF, INTEGER_PRINTF_TT, new String[] { "CR_INTEGER_PRINTF", "PRINTF_FLOAT_ENABLE" }, new boolean[] { true, true }, new boolean[] { false, true }, false, defaultFloatP && !defaultCR); //$NON-NLS-1$ //$NON-NLS-2$
			createOption(parent, ".nanofloat", defaultFloatP && !defaultCR); //$NON-NLS-1$
			

			// The character-printf checkbox and the scanf nanofloat option share one default taken
			// from the character define.
			boolean defaultCharP = isDefaultSet("CR_PRINTF_CHAR", false); //$NON-NLS-1$
			createDefineButton(parent, CHARACTER_PRINTF, CHARACTER_PRINTF_TT, new String[] { "CR_PRINTF_CHAR" }, new boolean[] { false }, new boolean[] { false }, false, defaultCharP); //$NON-NLS-1$
			createOption(parent, ".nanofloat.scanf", defaultCharP); //$NON-NLS-1$
			// Two separators, one per column, so the divider spans the whole row of the two-column
			// grid.
			new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL).setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL).setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			
			// With no "semihost" entry in props, the debug-console checkbox starts selected; it is
			// the only define button created with setOnSelectionOnly set to true.
			boolean semihost = true;
			if (getProps().get("semihost") != null) { //$NON-NLS-1$
				semihost = (Boolean) getProps().get("semihost");	//$NON-NLS-1$
			}
			Button btn = createDefineButton(parent, SDK_PRINTF_REDIRECTION, SDK_PRINTF_REDIRECTION_TT, new String[] { "SDK_DEBUGCONSOLE" }, new boolean[] { false }, new boolean[] { true }, true, semihost); //$NON-NLS-1$
			btn.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					AbstractSDKPage page = (AbstractSDKPage) getPreviousPage();
					Button btnConsole = page.getBtnConsoleSemihost();
					Button btnUART = page.getBtnUARTSemihost();
					if ((e.widget != btnConsole) && (e.widget != btnUART)) {
						if (btnConsole != null && btnUART != null) {
							boolean isUART = btnUART.getSelection();
							Event event = new Event();
							event.data = new Object();
							if (page instanceof SDKImportWizardPage) {
								if (isUART) {
									btnUART.notifyListeners(SWT.Selection, event);
								}
								if (!isUART) {
									btnConsole.notifyListeners(SWT.Selection, event);
								}
							}
							
							page.getProps().put("semihost", !isUART); //$NON-NLS-1$
						}
					}
				}
			});
			

			boolean defaultITM = isDefaultSet("SDK_DEBUGCONSOLE_ITM", true);	//$NON-NLS-1$
			createDefineButton(parent, ITM_PRINTF_REDIRECTION, ITM_PRINTF_REDIRECTION_TT, new String[] { "SDK_DEBUGCONSOLE_ITM" }, new boolean[] { false }, new boolean[] { false }, false, defaultITM); //$NON-NLS-1$
			// The hard-fault checkbox starts from the plugin preference, and the value goes into
			// props first so it is present even if the user never touches the checkbox.
			IPreferenceStore store = Activator.getDefault().getPreferenceStore();
			boolean hardFaultState = store
					.getBoolean("example.hardfault.default"); //$NON-NLS-1$
			getProps().put("hardfault.handler", hardFaultState); //$NON-NLS-1$
			super.createButton(parent, SDK_HARD_FAULT_HANDLER, SWT.CHECK, SDK_HARD_FAULT_HANDLER_TT, true, hardFaultState, "hardfault.handler", null, false, false);//$NON-NLS-1$ 
			

			boolean defaultUART = isDefaultSet("SDK_DEBUGCONSOLE_UART", true);	//$NON-NLS-1$
			createDefineButton(parent, UART_PRINTF_REDIRECTION, UART_PRINTF_REDIRECTION_TT, new String[] { "SDK_DEBUGCONSOLE_UART" }, new boolean[] { false }, new boolean[] { false }, false, defaultUART); //$NON-NLS-1$
			
			// Built last; with a null TargetConfig only its label is created.
			createMemoryTable(memoryParent, tc);
		} catch (Exception e) {
			Reporter.log(e);
		}

		form.setRedraw(true);
		form.reflow(true);
	}

	private void buildToolsOptions() {
		// The second argument is availability for the generic tool sections. The two nanofloat
		// entries are unavailable there but are still created explicitly by createOption, whose
		// match lookup ignores availability. The securestate entry is available only when the
		// current core is a cm33.
		enabledOptions.clear();
		enabledOptions.add(new AdvancedOptionType(".misc.dialect", true, null, null)); //$NON-NLS-1$
		enabledOptions.add(new AdvancedOptionType(".nanofloat", false, Messages.SDKAdvancedPage_17, Messages.SDKAdvancedPage_18)); //$NON-NLS-1$
		enabledOptions.add(new AdvancedOptionType(".nanofloat.scanf", false, Messages.SDKAdvancedPage_20, Messages.SDKAdvancedPage_21)); //$NON-NLS-1$
		enabledOptions.add(new AdvancedOptionType(".toram", true, "Link application to RAM", "Link all sections to RAM (i.e. ignore Flash)")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		enabledOptions.add(new AdvancedOptionType(".securestate",  //$NON-NLS-1$
				this.currentCore != null && this.currentCore.getType().equals(IGenericSdkCore.Type.cm33), "TrustZone Project Type", "Define TrustZone Project Type" )); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Reads nature and options from props rather than from the fields; any exception is logged and
	 * treated as "not set".
	 */
	private boolean isDefaultSet(String string, boolean value) {
		try {
			return OptionsHandler.isDefineSet(string, value, (String) getProps().get("nature"), (Map<String, OptionValueHolder>) getProps().get("project.advanced.options")); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (Exception e) {
			Reporter.log(e);
		}
		return false;
	}

	/**
	 * Creates one control for each tool of a fitting nature that has an option with this exact
	 * suffix, so several matching tools yield several controls. defValue seeds boolean options.
	 */
	private void createOption(Composite parent, String match, boolean defValue) {
		for (ITool tool : tools) {
			try {
				if (!toolMatch(tool, nature)) {
					continue;
				}

				buildOptions(parent, tool.getOptions(), match, 1, defValue);
			} catch (BuildException e) {
				Reporter.log(e);
			}
		}
	}

	private void createMemoryTable(Composite parent, TargetConfig tc) {		
		Label label = toolkit.createLabel(parent, Messages.SDKAdvancedPage_40);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		// Without a TargetConfig there is no project or configuration to edit, so the gadget is
		// not created and stays at its previous value.
		if(tc != null) {
			Composite memoryComp = new Composite(parent, SWT.NONE);
			GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
			// A width hint of 1 keeps the gadget's table from widening the wizard to its natural
			// width, while grab-horizontal still lets it fill the space it is given.
			gd.widthHint = 1;
			memoryComp.setLayoutData(gd );
			memoryComp.setLayout(new GridLayout());

			// Passes this page as the notifier, so table edits come back through gadgetNotify.
			gce = new ConfigMemoryEditorGadget(null, tc.getProject(), tc.getInfolistDB().getConfigInfo(), tc.getVendorPackage(), this);
			gce.adaptAll(memoryComp);
			gce.createControl(memoryComp, 2);
		}
	}

	private Button createDefineButton(Composite parent, String name, String check, String[] define, boolean[] neg, boolean[] useValue, boolean setOnSelectionOnly, boolean defSelection) {
		Button btn = toolkit.createButton(parent, name, SWT.CHECK);
		btn.setToolTipText(check);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		layoutData.horizontalSpan = 1;
		btn.setLayoutData(layoutData);
		// The check-state listener is registered first, so it sees each selection before the
		// define adapters that follow.
		btn.addSelectionListener(new ButtonCheckStateListener(name, widgets));
		
		boolean b = true;
		int count = 0;

		for (int i = 0; i < define.length; i++) {
			String defin = define[i];
			boolean ne = neg[i];
			boolean vals = useValue[i];

			// Each define gets its own adapter, which writes that define to props and options with
			// its own negation and value flags whenever the checkbox changes.
			btn.addSelectionListener(new DefinesSelectionAdapter(getProps(), options, defin, vals, setOnSelectionOnly, ne));
			// Counts the defines already present in options; this happens only while defaults are
			// being applied.
			if (OptionsHandler.isDefineSet(defin, vals, nature, options) && setToDefault) {
				b = false;
				count++;
			}
		}

		// The current state is taken from options when exactly one define is set, or when more
		// than one but not all are set. Otherwise defSelection is used. Example: for the
		// integer-printf checkbox with both defines set, count is 2, equal to the length, so
		// defSelection applies.
		if (!b && ((count > 1 && count < define.length) || count == 1)) {
			for (int i = 0; i < define.length; i++) {
				String defin = define[i];
				boolean ne = neg[i];
				boolean vals = useValue[i];

				btn.addSelectionListener(new DefinesSelectionAdapter(getProps(), options, defin, vals, setOnSelectionOnly, ne));
				if (OptionsHandler.isDefineSet(defin, vals, nature, options) && setToDefault) {
					// Uses the value of the first set define, then fires a Selection event so
					// every registered listener writes the state back into props.
					boolean value = OptionsHandler.getDefineValue(defin, vals, ne, nature, options);
					btn.setSelection(value);
					Event event = new Event();
					btn.notifyListeners(SWT.Selection, event);
					break;
				}
			}
		} else {
			// This path sets the selection without firing an event, so listeners are not run for
			// the default.
			btn.setSelection(defSelection);
		}
		// Keyed by label text, which is how updateITM finds the ITM checkbox and how refresh later
		// tries to push option values into these buttons.
		widgets.put(name,btn);
		return btn;
	}

	private void addDefault(IGenericSdkDevice device, IGenericSdkCore core) {
		// Also called from refresh before any controls exist; without a form there is nothing to
		// add.
		if (form == null) {
			return;
		}

		boolean enable = isMTBEnabled();

		// The MTB props are written on every call; the buffer size is reset to the default only
		// when MTB is supported.
		if (enable) {
			getProps().put("wizard.mtb.enable", true); //$NON-NLS-1$
			getProps().put("wizard.mtb.size", BUFFER_SIZES[MTB_DEF_SELECTION]); //$NON-NLS-1$
		} else {
			getProps().put("wizard.mtb.enable", false); //$NON-NLS-1$
		}

		if (device != null && core != null) {
			// A missing "is.multicore.master" entry counts as false.
			boolean isMulticore = getProps().get("is.multicore.master") != null ? (Boolean) getProps().get("is.multicore.master") : false; //$NON-NLS-1$ //$NON-NLS-2$

			// The slave-binary section appears only when the wizard flags a multicore master
			// project and the manifest also reports the device as multicore with this core as
			// master.
			if (isMulticore && device != null && device.isMulticore() && SDKMulticoreInfo.isMaster(device, core)) {
				Composite multicoreSection = createSection(composite, Messages.SDKAdvancedPage_8, Messages.SDKAdvancedPage_11, false, true, true);
				// Moves the whole section, which is the parent of the returned body, so that it
				// appears right after the floating-point section instead of at the end.
				multicoreSection.getParent().moveBelow(hdParent);
				GridLayout layout = new GridLayout();
				// Five columns per role row: role label, read-only path with clear button, browse
				// button, memory label and memory combo.
				layout.numColumns = 5;
				layout.makeColumnsEqualWidth = false;
				layout.marginBottom = 0;
				layout.horizontalSpacing = 0;
				layout.marginRight = 0;
				layout.marginTop = 0;
				layout.marginLeft = 0;
				layout.verticalSpacing = 0;
				multicoreSection.setLayout(layout);
				
				Map<String, String> roles = new HashMap<>();
				// Slave roles from every core are merged by role id; when two cores declare the
				// same role, the later core's description wins.
				for (IGenericSdkCore deviceCore : device.getCores()) {
					roles.putAll(deviceCore.getSlaveRoles());
				}

				for (Entry<String, String> entry : roles.entrySet()) {
					String roleId = entry.getKey();

					Label label = toolkit.createLabel(multicoreSection, Messages.SDKAdvancedPage_12 + roleId);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

					final Composite textClear = toolkit.createComposite(multicoreSection, SWT.BORDER);
					layout = new GridLayout();
					layout.marginBottom = 0;
					layout.marginLeft = 0;
					layout.marginRight = 0;
					layout.marginTop = 0;
					layout.horizontalSpacing = 0;
					layout.verticalSpacing = 0;
					layout.marginHeight = 0;
					layout.marginWidth = 0;
					layout.numColumns = 2;
					textClear.setLayout(layout);
					textClear.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

					final Text text = new Text(textClear, SWT.NONE);
					text.setEditable(false);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
					text.setFont(textClear.getFont());
					text.setToolTipText(entry.getValue());

					final ToolBar tb = new ToolBar(textClear, SWT.NONE);
					tb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
					final ToolItem item = new ToolItem(tb, SWT.NONE);
					item.setImage(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.clean.filter")); //$NON-NLS-1$

					item.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							// Removes the binary that matches this role and the displayed path,
							// then empties the field and revalidates, so a master project with no
							// binaries left becomes incomplete.
							remSlaveBinary(roleId, text.getText());
							text.setText(""); //$NON-NLS-1$
							validatePage();
						}
					});

					Button btn = new Button(multicoreSection, SWT.PUSH);
					btn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
					btn.setText(Messages.SDKAdvancedPage_13);
					btn.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							BrowseProjectDialog dlg = new BrowseProjectDialog(btn.getDisplay().getActiveShell(), Messages.SDKAdvancedPage_14 + roleId, Messages.SDKAdvancedPage_15);

							// Only the first chosen project is used, and it is always registered
							// with the default RAM2 block; the role's combo is not reset to match.
							if (dlg.open() == Window.OK) {
								String[] result = dlg.getResult();
								if (result.length != 0) {
									String object = result[0];
									text.setText(object);
									addSlaveBinary(roleId, object, DEFAULT_SLAVE_MEM_BLOCK);
								}
							}

							validatePage();
						}
					});

					label = toolkit.createLabel(multicoreSection, Messages.SDKAdvancedPage_16);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

					comboSlaveMem = new Combo(multicoreSection, SWT.READ_ONLY);
					comboSlaveMem.setItems(MEM_BLOCKS.toArray(new String[MEM_BLOCKS.size()]));
					comboSlaveMem.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
					comboSlaveMem.setToolTipText(Messages.SDKAdvancedPage_19);

					comboSlaveMem.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							Combo combo = (Combo) e.widget;
							// Applies the chosen block to every binary already registered for this
							// role; a role with no binary yet keeps nothing.
							updateSlaveBinary(roleId, combo.getText());
						}
					});

					// RAM2 is preselected only when the current memory list contains it; otherwise
					// the combo starts with no selection.
					int i = 0;
					for (String mem : MEM_BLOCKS) {
						if (mem.equals(DEFAULT_SLAVE_MEM_BLOCK)) {
							comboSlaveMem.select(i);
							break;
						}
						i++;
					}
				}

				Composite comp = toolkit.createComposite(composite, SWT.NONE);
				layout = new GridLayout();
				layout.numColumns = 2;
				layout.makeColumnsEqualWidth = false;
				comp.setLayout(layout);
				comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

				Label imageLabel = toolkit.createLabel(comp, ""); //$NON-NLS-1$
				imageLabel.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK));
				imageLabel.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));

				// Note that tells the user about the default block used for slave binaries.
				Label noteLabel = toolkit.createLabel(comp, Messages.SDKAdvancedPage_23 + DEFAULT_SLAVE_MEM_BLOCK + Messages.SDKAdvancedPage_24, SWT.WRAP);
				noteLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			}

			updateMemWarning(device, core);

			// MTB controls are added only when MTB is supported and not yet drawn in this build;
			// the checkbox starts checked to match the "wizard.mtb.enable" prop written above.
			if (enable && !mtbDrawn) {
				Composite group = createSection(composite, Messages.SDKAdvancedPage_49, null, false, true, true);
				GridLayout layout = new GridLayout();
				layout.numColumns = 4;
				group.setLayout(layout);

				toolkit.createLabel(group, Messages.SDKAdvancedPage_50);
				final Button btn = toolkit.createButton(group, "", SWT.CHECK); //$NON-NLS-1$
				btn.setSelection(true);
				btn.setToolTipText(Messages.SDKAdvancedPage_52);
				toolkit.createLabel(group, Messages.SDKAdvancedPage_53);
				final Combo combo = new Combo(group, SWT.READ_ONLY);
				combo.setItems(BUFFER_SIZES);
				combo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				combo.setToolTipText(Messages.SDKAdvancedPage_54);

				combo.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						// The selection index maps straight into BUFFER_SIZES, since the combo
						// items are that same array.
						getProps().put("wizard.mtb.size", BUFFER_SIZES[combo.getSelectionIndex()]); //$NON-NLS-1$
					}
				});

				combo.select(MTB_DEF_SELECTION);

				btn.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						getProps().put("wizard.mtb.enable", btn.getSelection()); //$NON-NLS-1$
						// Unchecking disables the size combo but keeps the last size in props.
						combo.setEnabled(btn.getSelection());
					}
				});

				mtbDrawn = true;
			}
		}
	}

	private void updateMemWarning(IGenericSdkDevice device, IGenericSdkCore core) {
		// The previous message is captured so that an unrelated message can be restored after the
		// slave warning is cleared.
		String previousMessage = getMessage();
		int previousMessageType = getMessageType();

		// A non-null core needs a non-null device here. Cores that are not master get the warning
		// until the memory has been edited. Otherwise only a null or slave-warning message is
		// cleared, and any other message is put back unchanged.
		if (core != null && !(device.getCores().isEmpty())) {
			if (!SDKMulticoreInfo.isMaster(device, core) && !memoryEdited) {
				setMessage(SLAVE_MESSAGE, WARNING);
			} else if (previousMessage == null || SLAVE_MESSAGE.equals(previousMessage)) {
				setMessage(null);
			} else {
				setMessage(previousMessage, previousMessageType);
			}
		}
	}

	protected void updateSlaveBinary(String role, String linkSection) {
		// The binaries list is created lazily and stored in props, so later calls and validatePage
		// see the same list.
		List<MulticoreSlaveBinaryInfo> list = (List<MulticoreSlaveBinaryInfo>) getProps().get("core.role.binaries"); //$NON-NLS-1$

		if (list == null) {
			list = new ArrayList<>();
			getProps().put("core.role.binaries", list); //$NON-NLS-1$
		}

		// Every entry of the role is updated, because the list may hold more than one binary for a
		// role.
		for (MulticoreSlaveBinaryInfo item : list) {
			if (item.getRole().equals(role)) {
				item.setLinkSection(linkSection);
			}
		}
	}

	protected void addSlaveBinary(String role, String object, String defaultSlaveMemBlock) {
		List<MulticoreSlaveBinaryInfo> list = (List<MulticoreSlaveBinaryInfo>) getProps().get("core.role.binaries"); //$NON-NLS-1$

		if (list == null) {
			list = new ArrayList<>();
			getProps().put("core.role.binaries", list); //$NON-NLS-1$
		}

		MulticoreSlaveBinaryInfo info = new MulticoreSlaveBinaryInfo(role, object);
		info.setLinkSection(defaultSlaveMemBlock);

		// Duplicates are judged by MulticoreSlaveBinaryInfo's equality; when an equal entry
		// already exists, its link section is left as it was.
		if (!list.contains(info)) {
			list.add(info);
		}
	}

	protected void remSlaveBinary(String role, String object) {
		List<MulticoreSlaveBinaryInfo> list = (List<MulticoreSlaveBinaryInfo>) getProps().get("core.role.binaries"); //$NON-NLS-1$

		if (list == null) {
			list = new ArrayList<>();
			getProps().put("core.role.binaries", list); //$NON-NLS-1$
		}

		// Removal builds a probe from role and path only and relies on equality with the stored
		// entry.
		MulticoreSlaveBinaryInfo info = new MulticoreSlaveBinaryInfo(role, object);
		list.remove(info);
	}

	private Combo buildQuickSettings(Composite parent, QuickOptionsEnum type) throws Exception {
		// Walks three levels, from the favorites root to the quick-settings category to the child
		// with this kind's id and entry type 2, and builds a combo for the first match. When
		// nothing matches, it returns null and no combo is registered. A null database throws
		// here.
		for (QSEntry dbEntry : db.getQSDatabase()) {
			if (dbEntry.getId().equals(COM_CRT_QUICKSTART_FAVORITE)) {
				for (IQSEntryInternal internal : dbEntry.getChildren()) {
					if (internal.getId().equals(COM_CRT_QUICKSTART_CATEGORY_QUICKSETTINGS)) {
						for (IQSEntryInternal entry : internal.getChildren()) {
							if (entry.getId().equals(type.getId()) && entry.getType() == 2) {
								return createCombo(parent, entry, type);
							}
						}
					}
				}
			}
		}

		return null;
	}

	protected Combo createCombo(Composite parent, IQSEntryInternal group, QuickOptionsEnum type) {
		// Enum-provided label and tooltip take priority; SETFP has none, so it shows the
		// quick-start entry's own label.
		final Label l = toolkit.createLabel(parent, type.getName() == null ? group.getLabel() : type.getName());
		l.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));

		Combo combo = new Combo(parent, SWT.READ_ONLY);
		// The quick-start group is stored on the combo so that buildComboItems can later list its
		// children; the combo starts with no items.
		combo.setData(KEY_COMBO_DATA, group);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		combo.setToolTipText(type.getTooltip() == null ? group.getLabel() : type.getTooltip());

		AbstractQSSelectionListener listener = null;

		switch (type) {
		case SETFP:
			// Listeners get the same options, tools, whitelist and widgets objects this page uses,
			// so their changes are seen at once by refresh and setValue.
			listener = new FPSelectionListener(getProps(), options, tools);
			break;
		case SETLIB:
			combo.setData(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.SWTBOT_DEFAULT_KEY, "sdkimport.comboLibraryType"); //$NON-NLS-1$
			listener = new LibSelectionListener(getProps(), options, tools, getPreviousPage());
			break;
		}

		if (listener != null) {
			listener.setAdvancedOptions(enabledOptions);
			listener.setWidgets(widgets);
			combo.addSelectionListener(listener);
		}

		// Registered by kind so that buildComboItems and refresh can find both the combo and its
		// label.
		combos.put(type, new Object[] { l, combo });

		return combo;
	}

	private void buildComboItems() {
		// Items are filtered by the current device, core and nature, and each shown label is also
		// stored as combo data mapped to its quick-start entry, which refresh passes to
		// checkSelection.
		for (Entry<QuickOptionsEnum, Object[]> entry : combos.entrySet()) {
			Combo combo = (Combo) entry.getValue()[1];
			IQSEntryInternal group = (IQSEntryInternal) combo.getData(KEY_COMBO_DATA);
			List<String> items = new ArrayList<String>();

			switch (entry.getKey()) {
			case SETFP:
				for (IQSEntryInternal kid : group.getChildren()) {
					if (enabledFP(kid.getLabel())) {
						items.add(kid.getLabel());
					}
				}

				for (IQSEntryInternal kid : group.getChildren()) {
					String label = kid.getLabel();

					if (enabledFP(kid.getLabel())) {
						combo.setData(label, kid);
					}
				}
				break;
			case SETLIB:
				for (IQSEntryInternal kid : group.getChildren()) {
					if (enabledLibrary(kid.getLabel())) {
						items.add(kid.getLabel());
					}
				}

				// Every library child is stored, even those hidden by enabledLibrary; only the
				// item list is filtered.
				for (IQSEntryInternal kid : group.getChildren()) {
					String label = kid.getLabel();
					combo.setData(label, kid);
				}
				break;
			}

			combo.setItems(items.toArray(new String[items.size()]));
		}
	}

	/**
	 * Checks if the input string is FP string compatible for given device core
	 * @param label
	 * @return <code>true</code> if the string is compatible
	 */
	private boolean enabledFP(String label) {
		// Without a device no floating-point item is offered, so the combo stays empty.
		IGenericSdkDevice device = (IGenericSdkDevice) getProps().get("device"); //$NON-NLS-1$

		if (device == null) {
			return false;
		}

		String string = label.toLowerCase();

		// "none" is offered for any core type.
		if (string.equals("none")) { //$NON-NLS-1$
			return true;
		}

		IGenericSdkCore core = (IGenericSdkCore) getProps().get("device.core"); //$NON-NLS-1$
		if (core == null) {
			// Falls back to the device's first core; a device with no cores throws here.
			core = device.getCores().get(0);	//use first core
		}

		// Example: for a cm7 core, a label containing "FPv5-D" lowercases to contain "fpv5" and is
		// offered. Core types not listed here offer only "none".
		switch (core.getType()) {
		case cm33:
		case cm33_nodsp:
		case cm7:
			if (string.contains(FPV5)) {
				return true;
			}
			break;
		case cm4:
			if (string.contains(FPV4)) {
				return true;
			}
			break;
		}

		return false;
	}

	/**
	 * Checks if the input string is library compatible for the project being imported.
	 * @param label
	 * @return <code>true</code> if the string is compatible for project nature.
	 */
	private boolean enabledLibrary(String label) {
		//redlib is not offered for cpp projects
		if ("org.eclipse.cdt.core.ccnature".equals(nature)) { //$NON-NLS-1$
			// The check is a case-insensitive substring test; every label is offered for C and
			// other natures.
			if (label.toLowerCase().contains("redlib")) { //$NON-NLS-1$
				return false;
			}
		}

		return true;
	}

	/**
	 * Decides whether one combo label is the one to preselect. With useDefault, it compares
	 * against the manifest defaults held in options; otherwise it uses a fixed preference order.
	 * For SETFP it also shows or hides the floating-point controls as a side effect, so it needs
	 * the SETFP entry in combos.
	 */
	private boolean checkSelection(Combo combo, String label, IQSEntryInternal comboItem, QuickOptionsEnum type, boolean useDefault, String defaultLib) {
		boolean selected = false;
		String text = label.toLowerCase();
		// libType is the first whitespace-separated word of the default library. For example,
		// "newlibnano (semihost)" gives "newlibnano", which is later used to match the same
		// library family with the other host mode.
		defaultLib = defaultLib.toLowerCase();
		String libType = defaultLib.split("\\s")[0]; //$NON-NLS-1$

		boolean semihost = true;
		// Unlike refresh, this method treats a missing "semihost" entry as true.
		if (getProps().get("semihost") != null) { //$NON-NLS-1$
			semihost = (Boolean) getProps().get("semihost");	//$NON-NLS-1$
		}

		String nature = (String) getProps().get("nature"); //$NON-NLS-1$
		IGenericSdkDevice device = (IGenericSdkDevice) getProps().get("device"); //$NON-NLS-1$

		switch (type) {
			case SETFP:
				if (device != null) {
					IGenericSdkCore core = (IGenericSdkCore) getProps().get("device.core"); //$NON-NLS-1$
					if (core == null) {
						core = device.getCores().get(0);	//use first core
					}

					switch (core.getType()) {
						case cm33:
						case cm33_nodsp:
						case cm7:
							// For FPv5 cores, manifest defaults are tried first, single precision
							// before double. Without defaults, a core with an FPU picks the first
							// label that has the variant and "hard".
							if (useDefault && quickDefaultOption(text, FPV5SP, ".fpu")) { //$NON-NLS-1$
								selected = true;
							} else if (!useDefault && core.hasFPU() && text.contains(FPV5SP) && text.contains(HARD)) {
								selected = true;
							} else if (useDefault && quickDefaultOption(text, FPV5DP, ".fpu")) { //$NON-NLS-1$
								selected = true;
							} else if (!useDefault && core.hasFPU() && text.contains(FPV5DP) && text.contains(HARD)) {
								selected = true;
							}

							// Force items to be visible
							((Label) combos.get(type)[0]).setVisible(true);
							((Combo) combos.get(type)[1]).setVisible(true);
							hdParent.getParent().setVisible(true);

							break;
						case cm4:
							if (useDefault && quickDefaultOption(text, FPV4, ".fpu")) { //$NON-NLS-1$
								selected = true;
							} else if (!useDefault && core.hasFPU() && text.contains(FPV4) && text.contains(HARD)) {
								selected = true;
							}

							// Force items to be visible
							((Label) combos.get(type)[0]).setVisible(true);
							((Combo) combos.get(type)[1]).setVisible(true);
							hdParent.getParent().setVisible(true);

							break;
						default:
							// Force items to be invisible
							((Label) combos.get(type)[0]).setVisible(false);
							((Combo) combos.get(type)[1]).setVisible(false);
							hdParent.getParent().setVisible(false);
							break;
					}

					// A core without an FPU always ends up selecting the "none" label, whatever
					// was chosen above.
					if (!core.hasFPU() && text.contains("none")) { //$NON-NLS-1$
						selected = true;
					}
				}
				break;
			case SETLIB:
				if (!useDefault) {
					if (semihost) {
						// With no default library, a C project picks the redlib "semihost-nf" item
						// and a C++ project picks a newlibnano semihost item; other natures select
						// nothing.
						if (defaultLib.isEmpty()) {
							if (text.contains("semihost-nf") && "org.eclipse.cdt.core.cnature".equals(nature) && text.contains("redlib")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								selected = true;
							} else if (text.contains("semihost") && "org.eclipse.cdt.core.ccnature".equals(nature) && text.contains("newlibnano")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								selected = true;
							}
						} else {
							// With a default library, the choices in order are the exact label,
							// then a redlib "semihost-nf" item, then any semihost item of the same
							// library family.
							if (text.equals(defaultLib) && defaultLib.contains("semihost")) { //$NON-NLS-1$
								selected = true;
							} else if (defaultLib.contains("redlib") && text.contains("redlib") && text.contains("semihost-nf")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								selected = true;
							} else if (!defaultLib.contains("redlib") && text.contains(libType) && text.contains("semihost")) { //$NON-NLS-1$ //$NON-NLS-2$
								selected = true;
							}
						}
					} else {
						if (defaultLib.isEmpty()) {
							if (text.contains("nohost-nf") && "org.eclipse.cdt.core.cnature".equals(nature) && text.contains("redlib")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								selected = true;
							} else if (text.contains("nohost") && "org.eclipse.cdt.core.ccnature".equals(nature) && text.contains("newlibnano")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								selected = true;
							}
						} else {
							// Non-semihost mirror of the rules above, using the "nohost" variants.
							if (text.equals(defaultLib) && !defaultLib.contains("semihost")) { //$NON-NLS-1$
								selected = true;
							} else if (defaultLib.contains("redlib") && text.contains("redlib") && text.contains("nohost-nf")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								selected = true;
							} else if (!defaultLib.contains("redlib") && text.contains(libType) && text.contains("nohost")) { //$NON-NLS-1$ //$NON-NLS-2$
								selected = true;
							}
						}
					}
				} else {
					// Compares the entry's "type" option with the first word of the label, with
					// "redlib" renamed to "codered", against the defaults of options whose ids end
					// with ".hdrlib".
					String val = comboItem.getOption("type"); //$NON-NLS-1$
					if (quickDefaultOption(val, text.split("\\s")[0].replace("redlib", "codered"), ".hdrlib")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						selected = true;
					}
				}
			break;
		}

		return selected;
	}

	/**
	 * Returns <code>true</code> if quick setting option matching specified criteria is set as default.
	 * @param text
	 * @param kind
	 * @param optMarker
	 * @return
	 */
	private boolean quickDefaultOption(String text, String kind, String optMarker) {
		// Looks through the default-configuration values of every option whose id ends with
		// optMarker. A value is a candidate when it contains kind (with or without dashes), or,
		// for floating-point kinds, when it contains "none".
		for (Entry<String, OptionValueHolder> entry : options.entrySet()) {
			if (entry.getKey().endsWith(optMarker)) {
				OptionValueHolder values = entry.getValue();

				for (String value : values.getValues("com.ralvelor.mcuxpresso.default.config")) { //$NON-NLS-1$
					if ((kind == null) || value.contains(kind) || value.contains(kind.replace("-", "")) || (value.contains("none") && kind.contains("fpv"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						// For a non-null kind, the pattern is built from the value's last
						// dot-separated segment, with each dot turned into ".*". For example, a
						// value ending in ".hard" gives ".*hard.*".
						String regex = value.substring(value.lastIndexOf((kind == null ? optMarker : "") + "."), value.length()); //$NON-NLS-1$ //$NON-NLS-2$
						regex = regex.replace(".", ".*") + ".*"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						String match = text.replace("-", ""); //$NON-NLS-1$ //$NON-NLS-2$

						//strip out '-' and compare it with regex
						if ((kind != null) && !regex.contains(kind) && !regex.contains(kind.replace("-", ""))) { //$NON-NLS-1$ //$NON-NLS-2$
							if ((kind.contains("fpv") && !value.contains("none")) || !kind.contains("fpv")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								regex = kind.replace("-", "") + regex; //$NON-NLS-1$ //$NON-NLS-2$
							}
						}

						// For a dash-free kind such as "fpv4", the prefixed pattern starts with
						// the kind, so the same prefix is added to the label and only the rest of
						// the pattern decides the match. Example: "fpv5s.*hard.*" does not start
						// with "fpv5-s", so the label "fpv5-sp hard" is used as "fpv5sp hard" and
						// matches.
						match = regex.startsWith(kind) ? kind + ".*" + match : match; //$NON-NLS-1$
						if (Pattern.matches(regex, match)) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	private boolean isMTBEnabled() {
		// MTB is offered only when props hold a manifest and a chip and the manifest's
		// MTB_SUPPORTED linker setting for that chip, core and nature is the exact string "true".
		ISDKManifest manifest = (ISDKManifest) getProps().get("manifest"); //$NON-NLS-1$

		if (manifest != null) {
			ChipVendor chip = (ChipVendor) getProps().get("chip"); //$NON-NLS-1$
			IGenericSdkCore core = (IGenericSdkCore) getProps().get("device.core"); //$NON-NLS-1$

			if (chip != null) {
				String coreId = core != null ? core.getId() : null;
				// The core id may be null when no core was chosen; the nature code comes from the
				// field that updateControl sets.
				LinkerSettingsType.Linker setting = manifest.getLinkerSetting(chip.getChip(), coreId, getNature(nature), LinkerSettingType.MTB_SUPPORTED);

				if (setting != null) {
					return setting.getValue().equals(Boolean.TRUE.toString());
				}
			}
		}

		return false;
	}

	/**
	 * Gets nature code from current nature.
	 * @return code
	 */
	private int getNature(String nature) {
		// A null or unknown nature maps to 0, the same code as C.
		if ("org.eclipse.cdt.core.cnature".equals(nature)) { //$NON-NLS-1$
			return 0;
		}

		if ("org.eclipse.cdt.core.ccnature".equals(nature)) { //$NON-NLS-1$
			return 1;
		}

		return 0;
	}

	private boolean toolOptionEmpty(IOption[] options) throws BuildException {
		// Applies the same available-whitelist and value-type filters as buildOptions with no
		// match, so it returns true exactly when that call would create no control for the tool.
		int count = 0;

		for (IOption option : options) {
			boolean doIt = false;
			String id = option.getId();

			for (AdvancedOptionType enabledOption : enabledOptions) {
				if (enabledOption.isAvailable() && id.endsWith(enabledOption.getIdSuffix())) {
					doIt = true;
					break;
				}
			}

			if (!doIt) {
				continue;
			}

			switch (option.getValueType()) {
			case IOption.BOOLEAN:
			case IOption.ENUMERATED:
			case IOption.STRING:
			case IOption.STRING_LIST:
			case IOption.PREPROCESSOR_SYMBOLS:
				count++;
				break;
			}
		}

		if (count == 0) {
			return true;
		}

		return false;
	}

	private boolean toolMatch(ITool tool, String nature) {
		int filter = tool.getNatureFilter();

		// Without a nature no tool fits, so updateControl creates no tool sections and
		// createOption creates no controls.
		if (nature == null) {
			return false;
		}

		// Any filter value other than the three listed counts as no match.
		switch (filter) {
		case 0: //ITool.FILTER_C
			return nature.equals("org.eclipse.cdt.core.cnature"); //$NON-NLS-1$
		case 1: //ITool.FILTER_CC
			return nature.equals("org.eclipse.cdt.core.ccnature"); //$NON-NLS-1$
		case 2: //ITool.FILTER_BOTH
			return true;
		}

		return false;
	}

	private void buildOptions(Composite group, IOption[] options, String match, int span, Boolean defValue) throws BuildException {
		for (IOption option : options) {
			boolean doIt = false;
			String id = option.getId();
			Widget widget = null;
			AdvancedOptionType advOption = null;

			// With a match, availability is ignored, and only an option whose suffix-matching
			// whitelist entry has exactly this suffix is built. Without a match, the first
			// available whitelist entry whose suffix the id ends with is used.
			if (match != null) {
				for (AdvancedOptionType enabledOption : enabledOptions) {
					if (id.endsWith(enabledOption.getIdSuffix())) {
						if (enabledOption.getIdSuffix().equals(match)) {
							doIt = true;
							advOption = enabledOption;
							break;
						}
					}
				}
			} else {
				for (AdvancedOptionType enabledOption : enabledOptions) {
					if (enabledOption.isAvailable() && id.endsWith(enabledOption.getIdSuffix())) {
						doIt = true;
						advOption = enabledOption;
						break;
					}
				}
			}

			if (!doIt) {
				continue;
			}

			// Whitelist entries can override the option's own name and tooltip; a null override
			// keeps the option's text.
			String name = advOption.getName() == null ? option.getName() : advOption.getName();
			String tooltip = advOption.getTooltip() == null ? option.getToolTip() : advOption.getTooltip();

			switch (option.getValueType()) {
			case IOption.BOOLEAN:
				final Button btn = toolkit.createButton(group, name, SWT.CHECK);
				// The last two arguments are horizontal span 1 and vertical span span.
				btn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, span));
				btn.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						setValue(btn, btn.getSelection());
					}
				});
				widget = btn;

				btn.setToolTipText(tooltip);

				// defValue only seeds booleans, and updateValue below then applies the option's
				// default value, which replaces defValue when it is not null.
				if (defValue != null) {
					btn.setSelection(defValue);
				}
				
				break;
			case IOption.ENUMERATED:
				toolkit.createLabel(group, name);
				// Maps enumerated id to display name; combo items follow HashMap iteration order,
				// not the option's order.
				Map<String, String> items = new HashMap<String, String>();

				for (String item : option.getApplicableValues()) {
					items.put(option.getEnumeratedId(item), option.getEnumName(item));
				}

				final Combo combo = new Combo(group, SWT.READ_ONLY);
				combo.setData(KEY_WIDGET_COMBO_DATA, items);
				combo.setItems(items.values().toArray(new String[items.size()]));
				combo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				combo.setToolTipText(tooltip);
				combo.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						setValue(combo, combo.getText());
					}
				});
				widget = combo;
				break;
			case IOption.STRING:
				toolkit.createLabel(group, name);
				final Text text = toolkit.createText(group, ""); //$NON-NLS-1$
				text.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				text.setToolTipText(tooltip);
				// A modify listener also fires on programmatic setText, so updateValue writing
				// this field also stores the value in options.
				text.addModifyListener(new ModifyListener() {
					@Override
					public void modifyText(ModifyEvent e) {
						setValue(text, text.getText());
					}
				});
				widget = text;
				break;
			case IOption.STRING_LIST:
			case IOption.PREPROCESSOR_SYMBOLS:
				Label label = toolkit.createLabel(group, name);
				label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

				final ListWidget list = new ListWidget(group, toolkit, option.getToolTip());
				list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				list.addListener(SWT.Modify, new Listener() {

					@Override
					public void handleEvent(Event event) {
						setValue(list, list.getInput());
					}
				});
				list.setToolTipText(tooltip);
				widget = list;
				break;
			}

			// Only the five handled value types produce a control; for them the option is stored
			// on the widget for setValue and updateValue, the whitelist entry remembers the
			// control, and the widget is registered under the full option id.
			if (widget != null) {
				widget.setData(KEY_WIDGET_OPTION, option);
				advOption.setControl((Control) widget);
				widgets.put(option.getId(), widget);
				updateValue(option.getDefaultValue(), widget);
			}
		}
	}

	protected void setValue(Widget widget, Object value) {
		// Builds a fresh holder from the widget's option base id and stores it under the full
		// option id, replacing any holder there.
		IOption option = (IOption) widget.getData(KEY_WIDGET_OPTION);
		OptionValueHolder values = new OptionValueHolder(option.getBaseId());

		if (value == null) {
			return;
		}

		try {
			switch (option.getValueType()) {
			case IOption.ENUMERATED:
				Combo combo = (Combo) widget;
				Map<String, String> data = (Map<String, String>) combo.getData(KEY_WIDGET_COMBO_DATA);
				// The display text is mapped back to its enumerated id; text missing from the map
				// stores a null id.
				String item = getEnumId(data, value.toString());
				values.setValue(item);
				options.put(option.getId(), values);
				getProps().put("project.advanced.options", options); //$NON-NLS-1$
				break;
			case IOption.BOOLEAN:
			case IOption.STRING:
				values.setValue(value.toString());
				options.put(option.getId(), values);
				getProps().put("project.advanced.options", options); //$NON-NLS-1$
				break;
			case IOption.STRING_LIST:
			case IOption.PREPROCESSOR_SYMBOLS:
				List<ListWidgetModel> aValue = (List<ListWidgetModel>) value;
				List<String> optionValues = new ArrayList<String>();

				// The list is built item by item and stored on the holder; an empty list leaves
				// the holder without any value.
				for (ListWidgetModel listItem : aValue) {
					optionValues.add(listItem.getValue());
					values.setValue(optionValues);
				}

				options.put(option.getId(), values);
				getProps().put("project.advanced.options", options); //$NON-NLS-1$
				break;
			}

			// Runs after options is updated, so related controls are set up from a state that
			// already includes this change.
			checkRelations(widget, value, option);
		} catch (BuildException e) {
			Reporter.log(e);
		}
	}

	/**
	 * Checks if specified options is subject of any relation, if yes value is
	 * updated for any of relation options.
	 * 
	 * @param widget
	 * @param value
	 * @param option
	 * @throws BuildException
	 */
	private void checkRelations(Widget widget, Object value, IOption option) throws BuildException {
		AdvancedOptionType enabled = getEnabled(option.getId());

		if (enabled != null) {
			// For each option related to the changed one, when the changed value matches the
			// trigger, every other widget whose key ends with the related suffix gets the derived
			// value. It is shown first through updateValue and then stored through setValue, which
			// can cascade further.
			for (AdvancedOptionType opt : enabled.getRelatedOptions()) {
				if (enabled.matchValue(value)) {
					for (Widget w : getWidgetsMatching(opt.getIdSuffix())) {
						if (widget.equals(w)) {
							continue;
						}

						Object valueToSet = enabled.getValuesToSet(value);
						updateValue(valueToSet, w);
						setValue(w, valueToSet);
					}
				}
			}
		}
	}

	/**
	 * Analogue to getEnabled
	 * @param idSuffix
	 * @return
	 */
	private List<Widget> getWidgetsMatching(String idSuffix) {
		// Matches on map keys, so option controls keyed by full id are found by suffix; define
		// checkboxes keyed by label match only if their label ends with the suffix.
		List<Widget> container = new ArrayList<Widget>();

		for (Entry<String, Widget> w : widgets.entrySet()) {
			if (w.getKey().endsWith(idSuffix)) {
				container.add(w.getValue());
			}
		}

		return container;
	}
	
	/**
	 * Checks if specified option is advanced option. E.g option <code>com.ralvelor.mcuxpresso.cdt.core.c.misc.dialect</code>
	 * has suffix <code>.misc.dialect</code> and it exists in advanced options list (so it is advanced option)
	 * @param id
	 * @return
	 */
	private AdvancedOptionType getEnabled(String id) {
		// Returns the first whitelist entry whose suffix the id ends with, whatever its
		// availability.
		for (AdvancedOptionType enabledOption : enabledOptions) {
			if (id.endsWith(enabledOption.getIdSuffix())) {
				return enabledOption;
			}
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	private void updateValue(Object value, Widget widget) throws BuildException {
		IOption option = (IOption) widget.getData(KEY_WIDGET_OPTION);

		if(value == null) {
			return;
		}
			
		if (value instanceof OptionValueHolder) {
			OptionValueHolder optionHolder = (OptionValueHolder) value;
			Set<String> set = optionHolder.getValues("com.ralvelor.mcuxpresso.default.config"); //$NON-NLS-1$

			Iterator<String> it = set.iterator();

			if(set.isEmpty()) {
				return;
			}
			
			switch (option.getValueType()) {
			case IOption.BOOLEAN:
				// Any text other than "true" (ignoring case) gives false.
				updateValue(Boolean.parseBoolean(it.next()), widget);
				break;
			case IOption.ENUMERATED:
				updateValue(it.next(), widget);
				break;
			case IOption.STRING:
				updateValue(it.next(), widget);
				break;
			case IOption.STRING_LIST:
			case IOption.PREPROCESSOR_SYMBOLS:
				List<ListWidgetModel> values = new ArrayList<>();
				Iterator<String> iterator = set.iterator();
				while(iterator.hasNext())
					values.add(new ListWidgetModel(iterator.next()));
				updateValue(values, widget);
				break;
			}

			if (widget instanceof Control) {
				((Control) widget).setEnabled(optionHolder.isSingle());
			}

			return;
		}

		switch (option.getValueType()) {
		case IOption.BOOLEAN:
			Boolean bValue = (Boolean) value;
			((Button) widget).setSelection(bValue);
			break;
		case IOption.ENUMERATED:
			String sValue = (String) value;
			Combo combo = ((Combo) widget);
			Map<String, String> data = (Map<String, String>) combo.getData(KEY_WIDGET_COMBO_DATA);

			// Selects an item whose enumerated id equals the value or whose display name matches
			// the value as a regular expression; the loop does not stop, so the last match wins.
			for (int i = 0; i < combo.getItemCount(); i++) {
				String item = getEnumId(data, combo.getItem(i));
				String string = combo.getItem(i);
				if (item.equals(sValue) || (string.matches(sValue))) {
						combo.select(i);
				}
			}
			break;
		case IOption.STRING:
			sValue = (String) value;
			Text text = ((Text) widget);
			text.setText(sValue);
			break;
		case IOption.STRING_LIST:
		case IOption.PREPROCESSOR_SYMBOLS:
			List<ListWidgetModel> aValue = (List<ListWidgetModel>) value;
			((ListWidget) widget).setInput(aValue);
			break;
		}
	}

	private String getEnumId(Map<String, String> data, String item) {
		// Reverse lookup from display name to id; returns null when absent, and with repeated
		// names the id depends on map order.
		for (Entry<String, String> entry : data.entrySet()) {
			if (item.equals(entry.getValue())) {
				return entry.getKey();
			}
		}

		return null;
	}

	@Override
	public void refresh() {
		if (this.getControl() == null) {
			return;
		}
		
		// Old-style wizard runs leave this page untouched.
		if (getProps().get("wizard.old.style") == Boolean.TRUE) { //$NON-NLS-1$
			return;
		}
		
		ISDKManifest manifest = (ISDKManifest) getProps().get("manifest"); //$NON-NLS-1$
		IGenericSdkDevice device = (IGenericSdkDevice) getProps().get("device"); //$NON-NLS-1$
		IGenericSdkPackage pkg = (IGenericSdkPackage) getProps().get("package"); //$NON-NLS-1$
		IGenericSdkCore core = (IGenericSdkCore) getProps().get("device.core"); //$NON-NLS-1$
		String nature = (String) getProps().get("nature"); //$NON-NLS-1$
		IGenericSdkBoard board = (IGenericSdkBoard) getProps().get("board"); //$NON-NLS-1$
		ChipVendor chip = (ChipVendor) getProps().get("chip"); //$NON-NLS-1$
		List<? extends IdentifiableType> content =  (List<? extends IdentifiableType>) getProps().get("project.content"); //$NON-NLS-1$

		// Without manifest, device and nature nothing can be computed, so the page keeps its
		// current content.
		if (manifest == null || device == null || nature == null) {
			return;
		}

		// A TargetConfig, and with it the memory table and a full rebuild, exists only when props
		// carry a chip.
		TargetConfig tc = null;
		
		if (chip != null) {
			tc = new TargetConfig();
			tc.setVendorPackage(chip);
		}
		
		// When not forced and the gadget already has a configuration, the memory table is
		// refreshed alone if "board.empty" is present, using the previous snapshot fields. The
		// full refresh is skipped when every input equals that snapshot; a null core counts as
		// unchanged.
		if (!force && gce != null && gce.getConfigInfo() != null && manifest != null && device != null && pkg != null && nature != null) {
			if(getProps().get("board.empty") != null) { //$NON-NLS-1$
				updateMemoryTable(board, content, tc, (Boolean) getProps().get("board.empty")); //$NON-NLS-1$
			}
			if(manifest.equals(currentManifest) && device.equals(currentDevice) && pkg.equals(currentPkg) && (core == null || core != null && core.equals(currentCore)) && nature.equals(currentNature)) {
				return;
			}
		}

		form.setRedraw(false);
		currentManifest = manifest;
		currentDevice = device;
		currentPkg = pkg;
		// With no core chosen, the device's first core is used for the snapshot, the manifest
		// parameters and the multicore check.
		if(core == null && device != null) {
			core = device.getCores().get(0);
		}
		currentCore = core;
		currentNature = nature;

		// Both maps are emptied in place because the listeners and props hold these same objects.
		widgets.clear();
		options.clear();

		for (Entry<String, OptionValueHolder> entry : defOptions.entrySet()) {
			// Each template gets a new holder object, so options never shares holders with
			// defOptions.
			OptionValueHolder newValue = new OptionValueHolder(entry.getValue());

			options.put(entry.getKey(), newValue);
		}

		if (manifest != null && device != null && pkg != null) {
			ProjectParameters projectParameters = new ProjectParameters(manifest, device, currentCore, pkg);
			projectParameters.setOptions(options);
			projectParameters.setNature(nature);
			projectParameters.setBoard(board);
			projectParameters.setProjectType((String) getProps().get("project.type")); //$NON-NLS-1$
			
			// A new project passes its chosen components, while other projects pass an example
			// only when content holds exactly one item and that item is an ExampleType.
			if(isNewProject()) {
				projectParameters.setComponents((List<com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType>) content);
			} else if(content != null && content.size() == 1) {
				IdentifiableType item = content.get(0);
				if(item instanceof ExampleType) {
					projectParameters.setExample((ExampleType) item);
				}
			}
			
			// Fills options with the manifest's values for this device, core, package, nature and
			// board.
			SDKManifestProvider.fillOptions(projectParameters);
		}
		
		if (tc != null) {
			// The rebuild happens only when a TargetConfig exists; it also sets setToDefault back
			// to true, so defaults are applied again below.
			updateControl(tc);	//recreate to refresh texts
		}
		
		updateMemoryTable(board, content, tc, false);

		// Runs after the rebuild so the MTB and multicore sections attach to the new composite.
		addDefault(device, core);

		boolean isCpp = "org.eclipse.cdt.core.ccnature".equals(nature); //$NON-NLS-1$
		String defaultLib = SDKImportWizard.getLibrary(options, isCpp);
		
		if (setToDefault) {
			buildComboItems();
			//set options default values from options map
			for (Entry<String, Widget> entry : widgets.entrySet()) {
				try {
					updateValue(options.get(entry.getKey()), entry.getValue());
				} catch (BuildException e) {
					Reporter.log(e);
				}
			}

			AbstractSDKPage page = (AbstractSDKPage) getPreviousPage();
			int console = page != null ? page.getDefaultConsole() : 0;
			boolean isDefault = false;
			boolean semihost = false;
			if (getProps().get("semihost") != null) { //$NON-NLS-1$
				semihost = (Boolean) getProps().get("semihost");	//$NON-NLS-1$
			}
			
			// Default combo choices apply to the library combo only when the previous page's
			// default console agrees with the semihost flag: 1 with semihost, or 2 without.
			if ((console == 2 && !semihost) || (console == 1 && semihost)) {
				isDefault = true;
			}
	
			for (Entry<QuickOptionsEnum, Object[]> entry : combos.entrySet()) {
				Combo combo = (Combo) entry.getValue()[1];
				int index = -1;
				int i = 0;
				// First pass uses the manifest defaults, always for floating point and for the
				// library only in the default case. If it finds nothing, a second pass uses the
				// fixed preferences. The first matching index is selected and a Selection event
				// with the combo as its widget lets the listener apply the choice to options.
				if (isDefault || entry.getKey() == QuickOptionsEnum.SETFP) {
					for (String item : combo.getItems()) {
						if (checkSelection(combo, item, (IQSEntryInternal) combo.getData(item), entry.getKey(), setToDefault, defaultLib)) {
							index = i;
							break;
						}		
						i++;		
					}
				}
				
				if (index == -1) {
					i = 0;	
					for (String item : combo.getItems()) {
						if (checkSelection(combo, item, (IQSEntryInternal) combo.getData(item), entry.getKey(), false, defaultLib)) {
							index = i;
							break;
						}		
						i++;	
					}
				}
	
				if (index != -1) {
					combo.select(index);
					Event event = new Event();
					event.widget = combo;
					combo.notifyListeners(SWT.Selection, event);
				}
			}
	
			// Later refreshes keep the user's combo choices unless a rebuild turns this back on.
			setToDefault = false;
		}

		updateITM(device);

		form.reflow(true);
		form.layout(true);
		form.getBody().layout(true, true);
		form.setRedraw(true);

		// Runs last so the memory and multicore checks see the finished state.
		validatePage();
	}
	
	private void updateMemoryTable(IGenericSdkBoard board, List<? extends IdentifiableType> content, TargetConfig tc, Boolean emptyBoardFiles) {
		if (tc != null) {
			// The memory list is emptied first, so a case that adapts nothing leaves the table
			// empty; the TargetConfig is also published in props.
			tc.getInfolistDB().getConfigInfo().clearMemoryList();
			getProps().put("target.config", tc); //$NON-NLS-1$
			setMessage(null);
			
			String boardId = board != null ? board.getId() : null;
			String coreId = currentCore != null ? currentCore.getId() : null;
			// Uses currentManifest, currentDevice and currentCore, so refresh must have set the
			// snapshot before this call for the values to be current.
			if(isNewProject() ) {
				currentManifest.adaptMemory(null, tc, currentDevice.getId(), boardId, coreId, emptyBoardFiles);
			} else {
				if(content != null && content.size() > 0) {
					IdentifiableType item = content.get(0);
					if(item instanceof ExampleType) {
						if(content.size() == 1) {
							currentManifest.adaptMemory((ExampleType) item, tc, currentDevice.getId(), boardId, coreId, false);
						} else {
							// With several examples there is no single memory layout to adapt, so
							// a warning is shown and the table stays empty.
							setMessage(Messages.SDKAdvancedPage_25, WARNING);
						}
					}
				}
			}
			
			if (gce != null) {
				// The gadget gets the new configuration and checks it at once, before the
				// slave-memory list is rebuilt from the same configuration.
				gce.getTableViewer().setInput(tc.getInfolistDB().getConfigInfo());
				gce.getTableViewer().isValidMemoryConfiguration(null);
			}

			buildMemoryBlocks(tc.getInfolistDB().getConfigInfo().getConfigMemory());
		}
	}
	
	private void updateITM(IGenericSdkDevice device) {
		// Acts only when the ITM checkbox exists under its label key and props hold a core.
		if(device != null && this.widgets != null && this.widgets.containsKey(ITM_PRINTF_REDIRECTION)) {
			IGenericSdkCore core = (IGenericSdkCore)getProps().get("device.core"); //$NON-NLS-1$
			if(core != null) {
				switch(core.getType()) {
					// For these core types, the ITM checkbox is cleared and disabled. setSelection
					// does not notify selection listeners, so the define adapters are not run by
					// this change.
					case cm0:
					case cm0plus:
					case cm23:
						((Button)this.widgets.get(ITM_PRINTF_REDIRECTION)).setSelection(false);
						((Button)this.widgets.get(ITM_PRINTF_REDIRECTION)).setEnabled(false);
						break;
					case cm3:
					case cm33:
					case cm33_nodsp:
					case cm4:
					case cm7:
						((Button)this.widgets.get(ITM_PRINTF_REDIRECTION)).setEnabled(true);
				}
			}
		}
	}
	private void buildMemoryBlocks(ConfigMemory[] configMemories) {
		// Lists memory names and aliases for the slave combo: type-1 memories first, then type-0,
		// skipping the first memory of each type and adding each name once. Example: type-1
		// memories A, B and C give B, aliasB, C, aliasC.
		MEM_BLOCKS.clear();

		boolean skipFirst = true;

		for (ConfigMemory memory : configMemories) {
			if (memory.getType() == 1) {
				if (!skipFirst) {
					if (!MEM_BLOCKS.contains(memory.getName())) {
						MEM_BLOCKS.add(memory.getName());
					}
					if (!MEM_BLOCKS.contains(memory.getAlias())) {
						MEM_BLOCKS.add(memory.getAlias());
					}
				} else {
					skipFirst = false;
				}
			}
		}

		skipFirst = true;

		for (ConfigMemory memory : configMemories) {
			if (memory.getType() == 0) {
				if (!skipFirst) {
					if (!MEM_BLOCKS.contains(memory.getName())) {
						MEM_BLOCKS.add(memory.getName());
					}
					if (!MEM_BLOCKS.contains(memory.getAlias())) {
						MEM_BLOCKS.add(memory.getAlias());
					}
				} else {
					skipFirst = false;
				}
			}
		}

		if (comboSlaveMem == null || comboSlaveMem.isDisposed()) {
			return;
		}
		
		// The old selection is kept when it is still listed; otherwise RAM2 is chosen if present,
		// and with neither, setItems leaves nothing selected.
		String oldSelection = comboSlaveMem.getText();
		comboSlaveMem.setItems(MEM_BLOCKS.toArray(new String[MEM_BLOCKS.size()]));
		int i = 0;
		String selectionString = DEFAULT_SLAVE_MEM_BLOCK;
		
		if(MEM_BLOCKS.contains(oldSelection)) {
			selectionString = oldSelection;
		}
		
		for (String mem : MEM_BLOCKS) {
			if (mem.equals(selectionString)) {
				comboSlaveMem.select(i);
				break;
			}
			i++;
		}
	}
	
	@Override
	protected boolean validatePage() {
		// A multicore master project needs at least one slave binary; without one the page shows
		// an error and cannot finish.
		boolean isMulticore = getProps().get("is.multicore.master") != null ? (Boolean) getProps().get("is.multicore.master") : false; //$NON-NLS-1$ //$NON-NLS-2$

		if (isMulticore) {
			List<MulticoreSlaveBinaryInfo> roles = (List<MulticoreSlaveBinaryInfo>) getProps().get("core.role.binaries"); //$NON-NLS-1$
			if (roles == null || roles.isEmpty()) {
				setMessage(Messages.SDKAdvancedPage_43, ERROR);
				setPageComplete(false);
				return false;
			}
		}
		
		// An invalid memory layout blocks completion but keeps whatever message is shown.
		if (gce != null && !gce.getTableViewer().isValidMemoryConfiguration(null)) {
			setPageComplete(false);
			return false;
		}

		// Clears every message on success, including the slave-core warning, before deferring to
		// the superclass result.
		setMessage(null);
		setPageComplete(true);

		return super.validatePage();
	}

	@Override
	public IWizardPage getNextPage() {
		// Last wizard page, so Next is never offered.
		return null; // no further pages
	}

	@Override
	public boolean checkDialog() {
		return false;
	}

	@Override
	public void gadgetNotify(GadgetData gadget, Object... args) {
		// Marks the memory as edited, which turns off the slave-core warning from now on.
		memoryEdited = true;
		IGenericSdkDevice device = (IGenericSdkDevice) getProps().get("device"); //$NON-NLS-1$
		IGenericSdkCore core = (IGenericSdkCore) getProps().get("device.core"); //$NON-NLS-1$

		// A non-null first argument is shown as a warning; otherwise the message is cleared and
		// the page marked complete. updateMemWarning then keeps that warning, since it is neither
		// null nor the slave message.
		if (args != null && args.length > 0 && args[0] != null) {
			setMessage(args[0].toString(), WARNING);
		}
		else {
			setMessage(null);
			setPageComplete(true);
		}
		
		updateMemWarning(device, core);
	}

	/**
	 * The id selects the quick-start entry in buildQuickSettings; a null name or tooltip makes
	 * createCombo fall back to that entry's label.
	 */
	public enum QuickOptionsEnum {
		SETFP("com.crt.quickstart.category.setfp", null, null), //$NON-NLS-1$
		SETLIB("com.crt.quickstart.category.setlib", Messages.SDKAdvancedPage_9, Messages.SDKAdvancedPage_10) //$NON-NLS-1$
		;

		private final String id;
		private final String name;
		private final String tooltip;

		private QuickOptionsEnum(String id, String name, String tooltip) {
			this.id = id;
			this.name = name;
			this.tooltip = tooltip;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getTooltip() {
			return tooltip;
		}
	}
}
