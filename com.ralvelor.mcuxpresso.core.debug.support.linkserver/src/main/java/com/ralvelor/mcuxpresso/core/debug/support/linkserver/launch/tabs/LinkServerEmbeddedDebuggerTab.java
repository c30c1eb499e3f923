/*
 * Builds an Eclipse launch-configuration tab for a GDB-server debug launch, with one form section
 * per option group from UIGroup and one property widget per visible group item. createControl
 * builds a scrolled form with a wire-type combo, a JTAG configuration button and an empty section
 * per group. initializeFrom first writes default values for any missing attributes into the stored
 * configuration, then fills the combo. On first load it also builds the widget lists with
 * initializeLinkServerOptions and lays them out with createDynOptions, and on every call it loads
 * each widget's value. performApply writes widget values back and copies the GDB server host and
 * port into the CDT JTAG attributes; isValid reports the first widget validation error. The
 * debugOptions map, keyed by group name, is the state these steps share, and the wasLoaded and
 * isInitialized flags decide whether widgets are rebuilt, reloaded or only stored.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.tabs;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.generated.TargetSettingsEnum;
import com.crt.utils.general.BuildUtils;
import com.crt.utils.general.NetUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.flash.FlashDialogException;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerGdbLaunchDelegate;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params.LinkServerLaunchConfig;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params.TargetOptionElement;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params.TargetOptionsDB;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.tabs.UIGroup.CONTROL_TYPE;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.tabs.UIGroup.GroupItem;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.properties.BrowseUIForScpScriptsProperty;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.BooleanUIProperty;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.BrowseUIProperty;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.EnumUIProperty;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.IDirtyable;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.Messages;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.StringUIProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchDelegate;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * The tab passes itself as the owner argument to every property widget created in
 * initializeLinkServerOptions.
 */
public class LinkServerEmbeddedDebuggerTab extends AbstractLaunchConfigurationTab implements IDirtyable{
    public static final String TAB_ID = "com.crt.dsfdebug.launch.applicationLaunch.debugTab";
    boolean newState=false;

    /**
     * Filled by fillWireTypeCombo. Its text decides whether the JTAG button is enabled, and
     * performApply stores that text as the current wire type.
     */
    private Combo wireType = null;
    private Button jtagConfigButton = null;

    private ScrolledForm sc;

    private FormToolkit toolkit;
    private Composite fContents;
    private Form form;

    /**
     * Cached by getTargetConfig each time a project's target configuration is looked up.
     */
    private TargetConfig targetConfig;
    private ILaunchConfiguration launchConfiguration;
    /**
     * launchMigrated stops the migration check from running more than once per tab instance, even
     * though initializeFrom is called again for each configuration shown.
     */
    private boolean launchMigrationNeeded = false;
    private boolean launchMigrated = false;

    /**
     * Rebuilt for each configuration in initializeLinkServerOptions; supplies the item
     * descriptions and the value pools of enum widgets.
     */
    private TargetOptionsDB tgOptDB = new TargetOptionsDB();

    private String projectName = null;
    /**
     * Holds each group's widgets in the order of that group's visible catalogue items.
     * createDynOptions lays them out, initializeFrom loads them, performApply stores them and
     * isValid checks them. The boot listeners read positions 0 to 2 from these lists.
     */
    private Map<String,List<AbstractUIProperty>> debugOptions = new HashMap<String,List<AbstractUIProperty>>();

    /**
     * Maps a group name to the client composite of its section, made in createControl;
     * createDynOptions places that group's widgets inside it.
     */
    private Map<String,Composite>optionSectionControl = new HashMap<String,Composite>();

    /**
     * Starts true and is true while createControl or initializeFrom is filling controls; it is
     * exposed through initializing().
     */
    private boolean initializing = true;
    /**
     * Set by createDynOptions once a non-empty group has been laid out. After that, initializeFrom
     * and setDefaults no longer rebuild the widget lists.
     */
    private boolean wasLoaded = false;
    /**
     * Chooses the branch in performApply: first-time target setup while false, storing widget
     * values once true.
     */
    private boolean isInitialized = false;

    private Composite optionsSection;
    private Composite dbgCtrl;

    /**
     * The group names of this catalogue drive every loop over debugOptions, so each name needs a
     * list in that map; createControl and initializeLinkServerOptions put one for each name.
     */
    private UIGroup uigroup = UIGroup.getUIGroup();

    /**
     * File filter given to every browse widget built in initializeLinkServerOptions.
     */
    private static final String[] extensions = new String[]{"scp"};

    @Override
    public String getId() {
        return TAB_ID;
    }

    @Override
    public Image getImage() {
        return Activator.getDefault().getImage("img.linkserver.debug");
    }

    @Override
    public String getName() {
        return "LinkServer Debugger";
    }

    /**
     * Creates an expanded Section whose client composite uses a TableWrapLayout with the requested
     * column count, and returns that client. Callers add their children to the returned client,
     * not to the Section; the style argument picks the title bar and twistie.
     */
    protected Composite createSection(Composite composite, String title, String descr,int columns, int style) {
        Section section = this.toolkit.createSection(composite, style);
        section.setLayout(new TableWrapLayout());
        section.setLayoutData(new TableWrapData(256, 256));

        section.setText(title);
        section.setExpanded(true);
        section.setDescription(descr);
        Composite sectionClient = this.toolkit.createComposite(section);

        TableWrapLayout layout = new TableWrapLayout();
        layout.numColumns = columns;
        sectionClient.setLayout(layout);
        sectionClient.setLayoutData(new TableWrapData(256, 256));

        section.setClient(sectionClient);

        return sectionClient;
    }

    /**
     * Creates a plain row container with cols columns. createDynOptions starts a new one whenever
     * the kind of widget changes, so consecutive widgets of the same kind share one grid.
     */
    protected Composite createSubComposite(Composite composite, int cols) {
        Composite comp = this.toolkit.createComposite(composite);
        TableWrapLayout layout = new TableWrapLayout();
        layout.numColumns = cols;
        comp.setLayout(layout);
        comp.setLayoutData(new TableWrapData(256, 256));
        return comp;
    }

    @Override
    public void createControl(Composite parent) {
        // Kept true until the last line of this method resets it.
        this.initializing = true;
        this.toolkit = new FormToolkit(Display.getDefault());
        this.toolkit.paintBordersFor(parent);

        this.sc = this.toolkit.createScrolledForm(parent);
        this.sc.setLayoutData(new TableWrapData(256, 256));
        this.sc.setLayout(new TableWrapLayout());

        this.form = this.sc.getForm();
        this.form.setLayout(new TableWrapLayout());
        this.form.setLayoutData(new TableWrapData(256, 256));

        this.form.getBody().setLayout(new TableWrapLayout());
        this.form.getBody().setLayoutData(new TableWrapData(256, 256));
        this.form.setText(getName());
        this.form.setImage(Activator.getDefault().getImage("img.linkserver.debug"));

        this.fContents = this.toolkit.createComposite(this.form.getBody(), 0);
        this.fContents.setLayout(new TableWrapLayout());
        this.fContents.setLayoutData(new TableWrapData(256, 256));

        this.dbgCtrl = createSection(this.fContents, "Debug Options", "", 3 , ExpandableComposite.TITLE_BAR);

        Label label = new Label(this.dbgCtrl, SWT.NONE);
        label.setText("Debug Connection");

        // Read-only, so the text can only be one of the items that fillWireTypeCombo added.
        this.wireType = new Combo(this.dbgCtrl, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
        this.wireType.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent se){
                // Changing the wire type re-evaluates the JTAG button and refreshes the dialog so
                // its Apply state follows the change.
                setJtagButton();
                updateLaunchConfigurationDialog();
            }
        });

        this.jtagConfigButton = new Button(this.dbgCtrl, SWT.PUSH);
        this.jtagConfigButton.setText("Edit JTAG configuration");
        // Stays disabled until setJtagButton sees the text "JTAG".
        this.jtagConfigButton.setEnabled(false);
        this.jtagConfigButton.addListener(SWT.Selection, new Listener() {
            @Override
            public void handleEvent(Event event) {
                if(event.widget == LinkServerEmbeddedDebuggerTab.this.jtagConfigButton) {
                    // Uses the launchConfiguration field, which is only assigned by
                    // initializeFrom; before that call the field is null.
                    handleJtagButton(event.display.getActiveShell(), LinkServerEmbeddedDebuggerTab.this.launchConfiguration);
                }
            }
        });

        this.optionsSection = createSection(this.fContents, "LinkServer Options", "", 1, ExpandableComposite.TITLE_BAR);

        for (String groupName : this.uigroup.getGroupNames()) {
            // Groups are expanded, collapsible sections; each gets an empty widget list that
            // initializeLinkServerOptions later fills.
            Composite s = createSection(this.optionsSection, groupName, this.uigroup.getGroupDescription(groupName), 1, ExpandableComposite.TITLE_BAR|ExpandableComposite.EXPANDED|ExpandableComposite.TWISTIE);
            this.optionSectionControl.put(groupName, s);
            this.debugOptions.put(groupName, new ArrayList<AbstractUIProperty>());
            createDynOptions(groupName);
        }

        Composite placeholder = createSection(this.fContents, "", "", 1, SWT.NONE);
        placeholder.setVisible(false);

        // Need resize listener to ensure that the body of the form always fills the available space
        this.sc.addControlListener(new ControlAdapter() {
            @Override
            public void controlResized(ControlEvent e) {
                    // The minimum size is the body's preferred size, so the scrolled form shows
                    // scroll bars whenever the visible area becomes smaller than the options need.
                    LinkServerEmbeddedDebuggerTab.this.sc.setMinSize(LinkServerEmbeddedDebuggerTab.this.form.getBody().computeSize(SWT.DEFAULT, SWT.DEFAULT));
            }
        });
        // Makes the scrolled form the tab's top-level control.
        setControl(this.sc);
        this.initializing = false;
    }

    /**
     * Returns null when the workbench has no active window, for example when called off the UI
     * thread.
     */
    public Shell getWorkbenchShell() {
        // by default, get default window
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

        if (window == null) {
            return null;
        } else {
            return window.getShell();
        }
    }

    /**
     * Matches the widget by display name, ignoring case, against the group's catalogue items; the
     * first match decides and no match gives false. This is needed because STRING and BIGSTRING
     * items both become StringUIProperty widgets, so only the catalogue can tell them apart for
     * layout.
     */
    private boolean isBigStringType(final String groupName, final String itemName) {
        for (final GroupItem groupItem : this.uigroup.getItemsForGroup(groupName)) {
            if(groupItem.name.equalsIgnoreCase(itemName)) {
                return groupItem.type.compareTo(CONTROL_TYPE.BIGSTRING) == 0;
            }
        }
        return false;
    }

    /**
     * Accepts null for either control, so a group can have a start checkbox without a host or port
     * field.
     */
    private static void enableGdbServerControls(final AbstractUIProperty host, final AbstractUIProperty port, final boolean enable) {
        Optional.ofNullable(host).ifPresent(h -> h.setEnabled(enable));
        Optional.ofNullable(port).ifPresent(p -> p.setEnabled(enable));
    }

    /**
     * Lays out one group's widgets by placing runs of the same kind in a shared sub-composite:
     * four columns for booleans and enums, two for browse fields and strings. For example,
     * Boolean, Boolean, String, Boolean gives three sub-composites: one for the first two
     * booleans, one for the string and one for the last boolean. It then links the GDB server
     * start checkbox to its host and port fields.
     */
    private void createDynOptions(String groupName) {
        int size=0;

        if (this.debugOptions.containsKey(groupName)) {
            size = this.debugOptions.get(groupName).size();
        }

        // An empty group returns without setting wasLoaded, so a call on the still-empty lists
        // from createControl does not count as loaded.
        if (size==0) {
            return;
        }

        // Generate GUI components
        Composite subComp = this.optionSectionControl.get(groupName);

        Composite cmp = null;
        // Starts as NONE, so the first boolean, browse, enum or string widget always opens a new
        // sub-composite.
        CONTROL_TYPE prevCtrl=CONTROL_TYPE.NONE;

        AbstractUIProperty gdbServerStart = null;
        AbstractUIProperty gdbServerPort = null;
        AbstractUIProperty gdbServerHost = null;

        for(AbstractUIProperty widget : this.debugOptions.get(groupName)) {
            boolean isBigString=false;

            if(widget instanceof BooleanUIProperty) {
                if (prevCtrl.compareTo(CONTROL_TYPE.BOOLEAN)!=0){
                    cmp = createSubComposite(subComp,4);
                }
                prevCtrl = CONTROL_TYPE.BOOLEAN;
            } else if (widget instanceof BrowseUIProperty){
                if (prevCtrl.compareTo(CONTROL_TYPE.BROWSE)!=0){
                    cmp = createSubComposite(subComp,2);
                }
                prevCtrl = CONTROL_TYPE.BROWSE;
            } else if (widget instanceof EnumUIProperty){
                if (prevCtrl.compareTo(CONTROL_TYPE.ENUM)!=0){
                    cmp = createSubComposite(subComp,4);
                }
                prevCtrl = CONTROL_TYPE.ENUM;
            } else if (widget instanceof StringUIProperty){
                isBigString = isBigStringType(groupName, widget.getName());
                // A big string after a browse row reuses the browse composite, since both use two
                // columns, and prevCtrl stays BROWSE. So Browse, BigString, BigString all land in
                // one composite, while a big string after a plain STRING row gets a new one.
                if (isBigString && prevCtrl.compareTo(CONTROL_TYPE.BIGSTRING)!=0 && prevCtrl.compareTo(CONTROL_TYPE.BROWSE)!=0) {
                    cmp = createSubComposite(subComp,2);
                    prevCtrl=CONTROL_TYPE.BIGSTRING;
                } else if (!isBigString && prevCtrl.compareTo(CONTROL_TYPE.STRING)!=0){
                    cmp = createSubComposite(subComp,2);
                    prevCtrl=CONTROL_TYPE.STRING;
                }
            }

            // Creates the widget inside the sub-composite chosen for the current run.
            widget.create(cmp);

            // The ids are compared exactly, case included, unlike the name match in
            // isBigStringType.
            if (widget.getId().equals("gdbserver.start")) {
                gdbServerStart = widget;
            }
            else if (widget.getId().equals("gdbserver.host")) {
                gdbServerHost = widget;
            }
            else if (widget.getId().equals("gdbserver.port")) {
                gdbServerPort = widget;
            }
        }

        // Host and port are enabled only while the start checkbox is cleared; for example, a
        // checked start box disables both. The state is applied once now to match the loaded
        // value, then again on every selection. The cast assumes the boolean widget's control is a
        // Button.
        if (gdbServerStart != null) {
            // Final copies so the lambda below can capture them.
            final AbstractUIProperty host = gdbServerHost;
            final AbstractUIProperty port = gdbServerPort;
            final Button startButton = (Button)gdbServerStart.getControl();
            enableGdbServerControls(gdbServerHost, gdbServerPort, !startButton.getSelection());
            gdbServerStart.getControl().addListener(SWT.Selection, e -> enableGdbServerControls(host, port, !startButton.getSelection()));
        }

        this.wasLoaded = true;
    }

    /**
     * Enables the button only when the combo text is exactly "JTAG", case included; any exception
     * is caught and ignored, which leaves the button as it was.
     */
    private void setJtagButton(){
        try{
            boolean jtag = this.wireType.getText().equals("JTAG");
            this.jtagConfigButton.setEnabled(jtag);
        }catch(Exception exc){

        }
    }

    @Override
    public void initializeFrom(final ILaunchConfiguration configuration) {
        this.launchConfiguration = configuration;

        try {
            // Debug mode is added to the configuration's modes so that the delegate lookup finds
            // the delegate registered for debugging; only the first delegate returned is
            // considered.
            Set<String> modes = configuration.getModes();
            modes.add(ILaunchManager.DEBUG_MODE);

            final ILaunchDelegate[] delegates = configuration.getType().getDelegates(modes);
            if (delegates.length > 0) {
                final ILaunchConfigurationDelegate delegate = delegates[0].getDelegate();
                if (delegate instanceof LinkServerGdbLaunchDelegate) {
                    final LinkServerGdbLaunchDelegate jLinkDelegate = (LinkServerGdbLaunchDelegate)delegate;
                    // Migration is needed when the delegate does not report the configuration's
                    // version as supported.
                    this.launchMigrationNeeded = !jLinkDelegate.isSupportedVersion(configuration);
                    // Check if the launch needs migrate to a supported version
                    if (this.launchMigrationNeeded && !this.launchMigrated) {
                        try {
                            jLinkDelegate.migrateLaunchConfigCheck(configuration, false);
                            this.launchMigrated = true;
                        } catch (final CoreException e) {
                            Reporter.log(e);
                        }
                    }
                }
            } else {
                // With no delegate, this skips all the attribute seeding below and goes straight
                // to logging.
                throw new Exception("Could not find an appropriate delegate for current launch!");
            }
            // Each missing attribute is written and saved at once with doSave, so the defaults
            // reach the stored configuration and not only this tab.
            final ILaunchConfigurationWorkingCopy wc = configuration.getWorkingCopy();
            // If the "REDLINK_ENABLE_RANGESTEPPING" doesn't exist in the configuration, then initialise it using the preference store
            if (!wc.hasAttribute(TargetSettingsEnum.REDLINK_ENABLE_RANGESTEPPING.value())) {
                final boolean rangeSteppingEnabled = Activator.getDefault().getPreferenceStore().getBoolean("redlink.enable.rangestepping");
                wc.setAttribute(TargetSettingsEnum.REDLINK_ENABLE_RANGESTEPPING.value(), rangeSteppingEnabled);
                wc.doSave();
            }
            // If the "REDLINK_ENABLE_FLASHHASHING" doesn't exist in the configuration, then initialise it using the preference store
            if (!wc.hasAttribute(TargetSettingsEnum.REDLINK_ENABLE_FLASHHASHING.value())) {
                final boolean flashHashingEnabled = Activator.getDefault().getPreferenceStore().getBoolean("redlink.enable.flashhashing");
                wc.setAttribute(TargetSettingsEnum.REDLINK_ENABLE_FLASHHASHING.value(), flashHashingEnabled);
                wc.doSave();
            }
            // If the "REDLINK_DISABLE_PRECONNECT_SCRIPT" doesn't exist in the configuration, then initialise it using the preference store
            if (!wc.hasAttribute(TargetSettingsEnum.REDLINK_DISABLE_PRECONNECT_SCRIPT.value())) {
                final boolean preconnectScriptsDisabled = Activator.getDefault().getPreferenceStore().getBoolean("redlink.disable.preconnectscript");
                wc.setAttribute(TargetSettingsEnum.REDLINK_DISABLE_PRECONNECT_SCRIPT.value(), preconnectScriptsDisabled);
                wc.doSave();
            }
            if (!wc.hasAttribute(TargetSettingsEnum.GDBSERVER_START.value())) {
                // By default the debug tooling starts the GDB server itself.
                wc.setAttribute(TargetSettingsEnum.GDBSERVER_START.value(), true);
                wc.doSave();
            }
            if (!wc.hasAttribute(TargetSettingsEnum.GDBSERVER_HOST.value())) {
                // The host goes into both the CDT JTAG ipAddress attribute and the tab's own
                // attribute; performApply keeps copying it across so the two stay the same.
                wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.ipAddress","localhost");
                wc.setAttribute(TargetSettingsEnum.GDBSERVER_HOST.value(), "localhost");
                wc.doSave();
            }
            if (!wc.hasAttribute(TargetSettingsEnum.GDBSERVER_PORT.value())) {
                IPreferenceStore prefStore = Activator.getDefault().getPreferenceStore();
                // The starting port and the number of retries come from the plug-in preferences.
                int initialPort = prefStore.getInt("gdbserver.port.initial");
                int numRetries = prefStore.getInt("gdbserver.port.retries");

                //Maybe the port is occupied. Have several tries to find an available port
                int portNumber = NetUtils.findAvailablePort(initialPort, null, numRetries);
                NetUtils.disposePort(portNumber);
                if (portNumber == -1) {
                    portNumber = initialPort; //If we cannot find an available port, simply use the default port
                }
                // The CDT attribute stores the port as an int and the tab's own attribute as a
                // string; performApply parses the string back into the int form.
                wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.portNumber", portNumber);
                wc.setAttribute(TargetSettingsEnum.GDBSERVER_PORT.value(), Integer.toString(portNumber));
                wc.doSave();
            }
            if (!wc.hasAttribute(TargetSettingsEnum.BOOT_CONFIG_ENABLE.value())) {
                wc.setAttribute(TargetSettingsEnum.BOOT_CONFIG_ENABLE.value(), false);
                wc.doSave();
            }
            if (!wc.hasAttribute(TargetSettingsEnum.ISP_CONTROL.value())) {
                // The ISP control default is the literal "xxxx", which the boot listeners in
                // initializeLinkServerOptions treat as a special case.
                wc.setAttribute(TargetSettingsEnum.ISP_CONTROL.value(), "xxxx");
                wc.doSave();
            }
            if (!wc.hasAttribute(TargetSettingsEnum.BOOT_CONFIGURATION_CONTROL.value())) {
                wc.setAttribute(TargetSettingsEnum.BOOT_CONFIGURATION_CONTROL.value(), "");
                wc.doSave();
            }
        } catch (final Exception e) {
            Reporter.log(e);
        }

        // Set again for the combo fill and widget loads below; both exit paths reset it.
        this.initializing = true;

        // Retrieve target information
        try {
            fillWireTypeCombo(configuration);
            setJtagButton();
        } catch (CoreException e) {
            Reporter.log(e);
        }

        // Rebuilds the widget lists and layout only until a group has been laid out; after that
        // the same widgets are reused and only reloaded.
        if(!this.wasLoaded) {

            // Without a project name, or when the target lookup fails, this returns with no
            // widgets built. It resets initializing first so the flag does not stay set, and
            // leaves isInitialized unchanged.
            if (!initializeLinkServerOptions(configuration)) {
                this.initializing = false;
                return;
            }

            for (final String groupName : this.uigroup.getGroupNames()) {
                createDynOptions(groupName);
            }
            // Sets the control again now that the sections have new children.
            this.setControl(this.sc);
        }

        // Runs on every call, so switching configurations reloads the existing widgets from the
        // new one.
        for(final String groupName : this.uigroup.getGroupNames()) {
            for(AbstractUIProperty widget : this.debugOptions.get(groupName)) {
                try {
                    widget.load(configuration);
                } catch (final CoreException e) {
                    Reporter.log(e);
                }
            }
        }

        this.initializing = false;
        // From now on performApply stores widget values instead of doing first-time target setup.
        this.isInitialized = true;
    }

    /**
     * The VAR_WIRETYPE attribute is a comma-separated list in which "*" marks the default. For
     * example, "SWD*,JTAG" gives the items SWD and JTAG with index 0 selected, and a stored
     * current wire type of "JTAG" then moves the selection to index 1. With no list, the internal
     * debug interface is used (" jtag" becomes "JTAG"), or the SWD wire type when that is blank
     * too.
     */
    private void fillWireTypeCombo(ILaunchConfiguration configuration) throws CoreException {
        wireType.removeAll();
        String wireTypeStr = configuration.getAttribute(LaunchScriptUtils.VAR_WIRETYPE, "");

        if(wireTypeStr == null || wireTypeStr.isEmpty()) {
            String debugInterface = configuration.getAttribute(LaunchScriptUtils.VAR_INTERNAL_DEBUG_INTERFACE,"");
            if(debugInterface != null && !debugInterface.isEmpty())
                debugInterface = debugInterface.trim().toLowerCase();
            else
                debugInterface = IJtagDiscovery.WireType.SWD.toString();

            wireTypeStr = debugInterface.toUpperCase();
        }

        String [] tow = wireTypeStr.split(",");
        int select = 0;
        String type;

        for(int i = 0; i < tow.length; ++i){
            type = tow[i];
            // Every "*" is stripped from the item; if several items carry one, the last of them
            // becomes the default.
            if(type.contains("*")){
                type = tow[i].replaceAll("\\*", "");
                tow[i] = type;
                select = i;
            }
            wireType.add(type);
        }

        String current = null;

        // The current wire type is read only once the launchConfiguration field is set, but from
        // the configuration parameter; its default is the starred entry.
        if(launchConfiguration != null)
        {
            try {
                current = configuration.getAttribute("com.crt.ctrlcenter.currentWireType", tow[select]);
            } catch (CoreException e) {

            }
        }

        // Exact match; a stored value that matches no item leaves the starred default selected.
        for(int i = 0; i < tow.length; ++i){
            if(tow[i].equals(current)){
                select = i;
            }
        }

        wireType.select(select);
        // The text is set as well so that getText, used by setJtagButton and performApply, returns
        // the selected item.
        wireType.setText(tow[select]);

        setJtagButton();
    }

    /**
     * Looks up the target option element by id, ignoring case; null means no description and no
     * enum widget for that item.
     */
    private TargetOptionElement getTargetElementDecription(final String id) {
        for (final TargetOptionElement el : this.tgOptDB.getTgOptElements()) {
            if (el.getId().equalsIgnoreCase(id)) {
                return el;
            }
        }
        return null;
    }
    /**
     * Rebuilds the widget lists from the catalogue. It empties each group's list, resolves the
     * project, fills the target option database, and adds one widget per visible item of a handled
     * type. It returns false with the lists left empty when there is no project name, and false
     * with partly filled lists on a CoreException. The widgets are only put on screen later, by
     * createDynOptions.
     */
    private boolean initializeLinkServerOptions(ILaunchConfiguration configuration) {
        TargetOptionElement el;
        String value;

        for (String groupName : this.uigroup.getGroupNames()) {
            // Existing lists are cleared in place; the boot listeners look up
            // debugOptions.get(groupName) when each event arrives, so they always see the current
            // list.
            if (this.debugOptions.containsKey(groupName)) {
                this.debugOptions.get(groupName).clear();
            } else {
                this.debugOptions.put(groupName, new ArrayList<AbstractUIProperty>() );
            }
        }

        this.projectName = getProjectName(configuration);
        if (this.projectName == null || this.projectName.isEmpty()) {
            return false;
        }

        try {
            TargetConfig targetConfig = getTargetConfig(this.projectName);
            this.tgOptDB.createTargetOptionsDB(configuration, targetConfig);

            for (final  String groupName : this.uigroup.getGroupNames()) {
                for(final GroupItem gi : this.uigroup.getItemsForGroup(groupName)) {
                    el = getTargetElementDecription(gi.id);
                    value = null;

                    // Hidden items get no widget, so list positions count visible items only; the
                    // boot listeners depend on those positions.
                    if (!gi.isVisible) {
                        continue;
                    }
                    // Boolean items are read as a boolean with default false and turned into
                    // "true" or "false"; all other items are read as a string with default "".
                    if (gi.type.compareTo(CONTROL_TYPE.BOOLEAN) == 0) {
                        value = String.valueOf(configuration.getAttribute(gi.id, false));
                    } else {
                        value = configuration.getAttribute(gi.id, "");
                    }

                    AbstractUIProperty widget = null;
                    String descr = el != null ? el.getDescription() : "";
                    if (gi.type.compareTo((CONTROL_TYPE.BOOLEAN))==0) {
                        widget = AbstractUIProperty.createBoolean(this, gi.id, gi.name, Boolean.valueOf(value), descr);

                        // The boot-enable listener assumes the group holds exactly three widgets:
                        // boot enable at 0, boot configuration enum at 1 and ISP control at 2.
                        // With any other count it does nothing; otherwise the ISP field and the
                        // boot combo follow the checkbox's enabled state.
                        if(gi.id.equals(TargetSettingsEnum.BOOT_CONFIG_ENABLE.value())){
                            widget.addListener(SWT.Selection, new Listener(){
                                @Override
                                public void handleEvent(Event event){
                                    int noUiItems = LinkServerEmbeddedDebuggerTab.this.debugOptions.get(groupName).size() ;

                                    if (noUiItems == 3)
                                    {
                                        BooleanUIProperty bootEnabled = (BooleanUIProperty) LinkServerEmbeddedDebuggerTab.this.debugOptions.get(groupName).get(0);
                                        StringUIProperty ispCtrl = (StringUIProperty) LinkServerEmbeddedDebuggerTab.this.debugOptions.get(groupName).get(2);
                                        EnumUIProperty bootCfgCtrl = (EnumUIProperty) LinkServerEmbeddedDebuggerTab.this.debugOptions.get(groupName).get(1);

                                        Text ispText = (Text) ispCtrl.getControl();
                                        Combo bootConfigCombo = (Combo) bootCfgCtrl.getControl();
                                        // Returns early if either control has already been
                                        // disposed, so no call is made on a disposed widget.
                                        if (bootConfigCombo.isDisposed() || ispText.isDisposed())
                                            return;

                                        ispText.setEnabled(bootEnabled.getValue());
                                        bootConfigCombo.setEnabled(bootEnabled.getValue());
                                    }
                                }
                            });
                        }
                    }
                    if (gi.type.compareTo((CONTROL_TYPE.BROWSE)) == 0) {
                        // Browse items use the custom scp-script browse property and accept only
                        // files with the extensions array's suffix.
                        widget = AbstractUIProperty.createCustomBrowseWidget(BrowseUIForScpScriptsProperty.class, this, gi.id, gi.name, value, descr);
                        ((BrowseUIProperty) widget).setExtensions(Arrays.asList(extensions));
                    }
                    if (gi.type.compareTo((CONTROL_TYPE.STRING))==0) {
                        widget = AbstractUIProperty.createString(this, gi.id, gi.name, String.valueOf(value), descr, gi.constraint_regex);

                        // Keeps the boot combo in step with the ISP text. If the text is "xxxx"
                        // while index 0 is selected, the listener selects index 1 with the value
                        // "". Any other text while index 1 is selected switches to index 0 with
                        // the value "Custom". Every other combination is left unchanged.
                        if(gi.id.equals(TargetSettingsEnum.ISP_CONTROL.value())){
                            widget.addListener(SWT.Modify, new Listener(){
                                @Override
                                public void handleEvent(Event event){
                                    int noUiItems = LinkServerEmbeddedDebuggerTab.this.debugOptions.get(groupName).size();

                                    if (noUiItems == 3)
                                    {
                                        StringUIProperty ispCtrl = (StringUIProperty) LinkServerEmbeddedDebuggerTab.this.debugOptions.get(groupName).get(2);
                                        EnumUIProperty bootCfgCtrl = (EnumUIProperty) LinkServerEmbeddedDebuggerTab.this.debugOptions.get(groupName).get(1);

                                        Text ispText = (Text) ispCtrl.getControl();
                                        Combo bootConfigCombo = (Combo) bootCfgCtrl.getControl();
                                        if (bootConfigCombo.isDisposed() || ispText.isDisposed())
                                            return;

                                        if(ispText.getText().equals("xxxx") && bootConfigCombo.getSelectionIndex() == 0){
                                            bootConfigCombo.select(1);
                                            bootCfgCtrl.setValue("");
                                        }
                                        else if (!ispText.getText().equals("xxxx") && bootConfigCombo.getSelectionIndex() == 1){
                                            bootConfigCombo.select(0);
                                            bootCfgCtrl.setValue("Custom");
                                        }
                                    }
                                }
                            });
                        }
                    }
                    // Big strings use the same string property as STRING items; isBigStringType
                    // distinguishes them later, for layout only.
                    if (gi.type.compareTo((CONTROL_TYPE.BIGSTRING))==0) {
                        widget = AbstractUIProperty.createString(this, gi.id, gi.name, String.valueOf(value), descr, gi.constraint_regex);
                    }
                    // An enum needs its target element for the value pool, so an enum item without
                    // an element gets no widget.
                    if (gi.type.compareTo((CONTROL_TYPE.ENUM))==0 && el != null) {
                        widget = AbstractUIProperty.createEnum(this, gi.id, gi.name, value, descr, el.getRestriction().poolValues(), 0, 2);

                        if(gi.id.equals(TargetSettingsEnum.BOOT_CONFIGURATION_CONTROL.value())){
                            widget.addListener(SWT.Modify, new Listener(){
                                @Override
                                public void handleEvent(Event event){
                                    int noUiItems = LinkServerEmbeddedDebuggerTab.this.debugOptions.get(groupName).size();

                                    if (noUiItems == 3)
                                    {
                                        StringUIProperty ispCtrl = (StringUIProperty) LinkServerEmbeddedDebuggerTab.this.debugOptions.get(groupName).get(2);
                                        EnumUIProperty bootCfgCtrl = (EnumUIProperty) LinkServerEmbeddedDebuggerTab.this.debugOptions.get(groupName).get(1);

                                        Text ispText = (Text) ispCtrl.getControl();
                                        Combo bootConfigCombo = (Combo) bootCfgCtrl.getControl();
                                        if (bootConfigCombo.isDisposed() || ispText.isDisposed())
                                            return;

                                        // Choosing any entry other than index 0 resets the ISP
                                        // text to "xxxx". The Modify event that setText fires
                                        // reaches the ISP listener, which leaves the combo alone
                                        // because its index is no longer 0.
                                        if(bootConfigCombo.getSelectionIndex() !=0 && !ispText.getText().equals("xxxx")){
                                            ispText.setText("xxxx");
                                        }
                                    }
                                }
                            });
                        }
                    }
                    // Items whose type none of the branches above handles leave widget null and
                    // are skipped; the required flag comes from the catalogue.
                    if (widget != null) {
                        widget.setRequired(gi.isRequired);
                        this.debugOptions.get(groupName).add(widget);
                    }
                }
            }
            // Marks the tab initialized only when the database has both option and script
            // elements; otherwise the flag keeps its previous value.
            if (this.tgOptDB.getTgOptElements().size() > 0 && this.tgOptDB.getTgScriptElements().size() > 0) {
                this.isInitialized = true;
            }
            return true;
        } catch (final CoreException e) {
            return false;
        }
    }


    /**
     * Also stores the result in the targetConfig field.
     */
    private TargetConfig getTargetConfig(final String projectName) {
        this.targetConfig = TargetConfig.findTargetConfig(projectName);
        return this.targetConfig;
    }

    /**
     * Reads the CDT project attribute and falls back to the workbench selection when it is blank;
     * the result can still be null.
     */
    private String getProjectName(final ILaunchConfiguration configuration) {
        String projectName = null;
        try {
            projectName = configuration.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "");
        } catch (final CoreException e) {
        }
        if (projectName == null || projectName.trim().length() == 0) {
            projectName = getProjectName();
        }
        return projectName;
    }

    /**
     * Takes the project of the resource selected in the standard views, or null when the selection
     * maps to no resource.
     */
    private String getProjectName() {
        IStructuredSelection ssel = Utils.getSelection(Utils.getStandardViewList(), null);

        IResource resource = Utils.getProjectResource(ssel);
        String projectName = null;
        if (resource != null) {
            projectName = resource.getProject().getName();
        }
        return projectName;
    }

    @Override
    public void performApply(ILaunchConfigurationWorkingCopy configuration) {
        if (!this.isInitialized && getProjectName(configuration) != null)  {
            this.projectName = getProjectName(configuration);
            LinkServerLaunchConfig crtLaunchConfig = new LinkServerLaunchConfig();
            crtLaunchConfig.initializeTargetSettings(getTargetConfig(this.projectName), configuration);
            this.initializeLinkServerOptions(configuration);
            this.isInitialized = true;
        }
        else {
            for(final String groupName : this.uigroup.getGroupNames()) {
                for (final AbstractUIProperty widget : this.debugOptions.get(groupName)) {
                    widget.store(configuration, false);

                    if (widget.getId().equals(TargetSettingsEnum.GDBSERVER_PORT.value())) {
                        int portNumber = -1;
                        try {
                            // The port text is parsed into the CDT int attribute: "3333" gives
                            // 3333, while non-numeric text is logged and gives -1.
                            portNumber = Integer.parseInt((String) widget.getValue());
                        } catch (Exception e) {
                            Reporter.log(e);
                        }
                        configuration.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.portNumber", portNumber);
                    } else if (widget.getId().equals(TargetSettingsEnum.GDBSERVER_HOST.value())) {
                        // The host value is copied unchanged into the CDT JTAG ipAddress
                        // attribute.
                        configuration.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.ipAddress", widget.getValue());
                    }
                }
            }

            String wire = this.wireType.getText();
            // fillWireTypeCombo reads this attribute back to restore the selection.
            configuration.setAttribute("com.crt.ctrlcenter.currentWireType", wire);
        }
    }

    /**
     * Opens the JTAG configuration from a progress dialog. On a working copy, either the
     * configuration itself or a new one, it sets the hideSearchAll attribute without saving it. It
     * then builds LaunchScriptUtils from that copy and runs jtagConfigure unless the user
     * cancelled; exceptions from the dialog are reported through the Activator.
     */
    private void handleJtagButton(final Shell shell, final ILaunchConfiguration launchConfig) {
        ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
        final IRunnableWithProgress runnable = new IRunnableWithProgress() {
            @Override
            public void run(IProgressMonitor pm) throws InterruptedException {
                pm.beginTask(TargetDiscovery.getProgressName(), IProgressMonitor.UNKNOWN);
                ILaunchConfigurationWorkingCopy lcwc = null;
                try {
                    if(launchConfig instanceof ILaunchConfigurationWorkingCopy){
                        lcwc = ((ILaunchConfigurationWorkingCopy)launchConfig);
                    }else{
                        lcwc = launchConfig.getWorkingCopy();
                    }
                    if(lcwc != null){
                        lcwc.setAttribute("com.crt.ctrlcenter.hideSearchAll", true);
                    }
                } catch (CoreException e) {}
                // Falls back to the original configuration when no working copy could be obtained.
                ILaunchConfiguration lc = (lcwc == null) ? launchConfig : lcwc;
                LaunchScriptUtils lsu = new LaunchScriptUtils(lc, pm);

                // Opens jtag configuration dialog, but this will appear as a child
                // window above the progress monitor notifying of progress
                if(!pm.isCanceled()){
                    lsu.getTargetDiscovery().jtagConfigure(true, pm);
                }

                pm.done();
            }
        };

        try {
            // fork=true runs the runnable off the UI thread, and cancelable=true gives the dialog
            // a Cancel button that the runnable checks through pm.isCanceled().
            dialog.run(true, true, runnable);
        } catch (final Exception e) {
            Activator.getDefault().reportException(e);
        }
    }

    @Override
    public void setDefaults(final ILaunchConfigurationWorkingCopy configuration) {
        configuration.setAttribute("com.crt.ctrlcenter.version", 6);

        try {
            Set<String> modes = configuration.getModes();
            modes.add(ILaunchManager.DEBUG_MODE);

            final ILaunchDelegate[] delegates = configuration.getType().getDelegates(modes);
            if (delegates.length <= 0) {
                return;
            }
            final ILaunchConfigurationDelegate delegate = delegates[0].getDelegate();
            if (!(delegate instanceof LinkServerGdbLaunchDelegate)) {
                return;
            }
            final LinkServerGdbLaunchDelegate linkServerDelegate = (LinkServerGdbLaunchDelegate)delegate;

            IProject project = Utils.getSelectedProject();
            if (project != null) {
                IConfiguration currentBuild = null;
                for (final IConfiguration cfg : TargetConfig.getBuildConfigurations(project)) {
                    // The match uses the build configuration's base id, while the refresh below
                    // receives its full id.
                    if (configuration.getAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR", "").equals(cfg.getBaseId())) {
                        currentBuild = cfg;
                        break;
                    }
                }
                if (currentBuild == null) {
                    currentBuild = BuildUtils.getActiveBuildConfig(project);
                }

                linkServerDelegate.refresh(configuration, project.getName(), (currentBuild != null) ? currentBuild.getId() : null, currentBuild);
                // This only fills the lists. Layout waits for initializeFrom, which rebuilds the
                // lists anyway while wasLoaded is still false.
                if (!this.wasLoaded) {
                    this.initializeLinkServerOptions(configuration);
                }
                this.projectName = project.getName();
            } else {
                linkServerDelegate.initialiseWorkingCopy(configuration, null, null, null);
            }
        } catch (final CoreException e) {
            Reporter.log(e);
        }
    }

    public boolean initializing() {
        return this.initializing;
    }

    /**
     * Public wrapper around the protected updateLaunchConfigurationDialog of
     * AbstractLaunchConfigurationTab, so objects holding this tab can ask for a refresh.
     */
    public void updateDialog() {
        updateLaunchConfigurationDialog();
    }

    @Override
    public boolean isValid(ILaunchConfiguration launchConfig) {
        for (String groupName : this.uigroup.getGroupNames()) {
            for(AbstractUIProperty widget : this.debugOptions.get(groupName)) {
                try {
                    widget.isValid();
                } catch (FlashDialogException e) {
                    if((widget instanceof StringUIProperty) && !((StringUIProperty)widget).getValue().isEmpty()){
                        if(widget.getId().equals("bootrom.stall") || widget.getId().equals("isp.control")){
                            if(widget.getId().equals("isp.control")){
                                setErrorMessage(Messages.StringUIProperty_2 + widget.getName());
                                return false;
                            }
                        }
                        else{
                            setErrorMessage(Messages.StringUIProperty_1 + widget.getName());
                            return false;
                        }
                    }
                    setErrorMessage(e.getMessage());
                    return false;
                }
            }
        }
        // Clears any earlier error before deferring to the base class check.
        setErrorMessage(null);
        return super.isValid(launchConfig);
    }
}
