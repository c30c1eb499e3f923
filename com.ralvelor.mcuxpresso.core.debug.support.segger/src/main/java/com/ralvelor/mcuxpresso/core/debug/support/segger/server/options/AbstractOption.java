/*
 * Base for the editable launch-configuration options of the debug server tab, plus static
 * factories that build the interface, additional, client and server option groups in list order.
 * Each option carries an id, a default and a current value; subclasses read the value from a
 * launch configuration (updateValue), show it in widgets (createControl, updateControl), validate
 * it (isValid) and write it back (updateConfig). updateTab ties edits to the tab's error and dirty
 * state. initialize builds every group on the display thread and writes each freshly defaulted
 * option into a working copy. A static device-name list is loaded once and shared by all options.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server.options;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.segger.ui.JLinkDebuggerTab;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public abstract class AbstractOption implements IJLinkServerOptions {
    /**
     * When true, updateTab returns at once, so neither validation nor dirty marking happens.
     */
    protected boolean disabled;
    /**
     * When true, updateTab still validates but does not mark the tab dirty.
     */
    protected boolean disabledDirty;
    private String id;
    private String option;
    private String description;
    private String name;
    /**
     * Choice set passed in by the factories; null for options that have none, such as the port
     * fields.
     */
    protected Object[] values;
    /**
     * Current value; the constructor sets it to defaultValue through setValue.
     */
    protected Object value;
    protected Object defaultValue;
    /**
     * Each option makes its own toolkit on the default display when it is constructed.
     */
    protected FormToolkit toolkit;
    protected SelectionAdapter fListener;
    /**
     * Cache of device names filled by loadDevices; it is static, so one load serves every option.
     */
    private static List<String> devices = new ArrayList<>();
    protected static final int WIDGET_WIDTH = 200;
    protected static final int WIDGET_WIDTH_SMALL = 150;
    protected static final int WIDGET_HEIGHT = 60;
    /**
     * Column span requested from the parent; -1 unless a factory sets it, as
     * createAdditionlOptions does with 4 for the RTOS option.
     */
    protected int parentSpan = -1;

    /**
     * Ends with resetToDefault, so every new option already holds its default value.
     */
    public AbstractOption(String id, String name, String description, Object[] values, Object defaultValue) throws Exception {
        this.id = id;
        this.values = values;
        this.description = description;
        this.name = name;
        this.defaultValue = defaultValue;
        this.toolkit = new FormToolkit(Display.getDefault());
        resetToDefault();
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOption() {
        return this.option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the choice array typed as Object, which may be null.
     */
    public Object getValues() {
        return this.values;
    }

    public static List<AbstractOption> createAdditionlOptions(List<AbstractOption> added) throws Exception {
        List<AbstractOption> options = new ArrayList<>();
        options.add(new BooleanOption("com.ralvelor.mcuxpresso.segger.silent", IJLinkServerOptions.OPT_NAME_SILENT, IJLinkServerOptions.OPT_DESC_SILENT, IJLinkServerOptions.OPT_V_SILENT, false));
        options.add(new BooleanOption("com.ralvelor.mcuxpresso.segger.verify", IJLinkServerOptions.OPT_NAME_VERIFY, IJLinkServerOptions.OPT_DESC_VERIFY, IJLinkServerOptions.OPT_V_VERIFY, true));
        options.add(new BooleanOption("com.ralvelor.mcuxpresso.segger.singlerun", IJLinkServerOptions.OPT_NAME_SINGLE, IJLinkServerOptions.OPT_DESC_SINGLE, IJLinkServerOptions.OPT_V_SINGLE, true));
        BooleanOption attOption = new BooleanOption("org.eclipse.cdt.debug.gdbjtag.core.loadImage", IJLinkServerOptions.OPT_NAME_ATTACH, IJLinkServerOptions.OPT_DESC_ATTACH, null, true, true);
        options.add(attOption);
        options.add(new BooleanWithIntOption("com.ralvelor.mcuxpresso.segger.reset", IJLinkServerOptions.OPT_NAME_RESET, IJLinkServerOptions.OPT_DESC_RESET, null, IJLinkServerOptions.OPT_DEF_RESET));
        options.add(new EmptyOption());
        options.add(new EmptyOption());
        options.add(new EmptyOption());
        options.add(new StringOption("com.ralvelor.mcuxpresso.segger.jlinkscriptfile", IJLinkServerOptions.OPT_NAME_SCRIPT, IJLinkServerOptions.OPT_DESC_SCRIPT, null, "", true));
        // The RTOS option's default pairs the current RTOS support preference with a plugin path,
        // so a new configuration picks up the preference as it stands at creation time.
        AbstractOption option = new BooleanWithTextOption("com.ralvelor.mcuxpresso.segger.rtos", IJLinkServerOptions.OPT_NAME_RTOS, IJLinkServerOptions.OPT_DESC_RTOS, null, new Object[]{Boolean.valueOf(isFreeRTOSEnabled()), "GDBServer/RTOSPlugin_FreeRTOS"});
        option.setParentSpan(4);
        options.add(option);
        // The default settings-file path is made of launch variables for the project directory,
        // build configuration and launch configuration name.
        options.add(new StringOption("com.ralvelor.mcuxpresso.segger.SettingsFile", IJLinkServerOptions.OPT_NAME_SETTINGS_FILE, IJLinkServerOptions.OPT_DESC_SETTINGS_FILE, null, "${ProjDirPath}/${ConfigName}/${LaunchConfigName} SettingsFile.jlink", true));
        options.add(new StringOption("com.ralvelor.mcuxpresso.segger.options", IJLinkServerOptions.OPT_NAME_OTHER, IJLinkServerOptions.OPT_DESC_OTHER, null, "", false));
        return options;
    }

    /**
     * Reads the plugin preference; an unset key reads as false, so RTOS support is off unless it
     * is enabled in the preferences.
     */
    public static boolean isFreeRTOSEnabled() {
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        return store.getBoolean("jlink.freertos.support.enable");
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void addSelectionListener(SelectionAdapter listener) {
        this.fListener = listener;
    }

    public abstract void setEnabled(boolean enabled);

    /**
     * added must already hold the client options, because the startup-mode listener finds the
     * client port option in it by id when a mode is picked. serverOptions collects the
     * start-server option and the three port options that the mode switch enables or disables.
     */
    public static List<AbstractOption> createServerOptions(final List<AbstractOption> added) throws Exception {
        List<AbstractOption> options = new ArrayList<>();
        final List<AbstractOption> serverOptions = new ArrayList<>();
        EnumWithTextOption field = new EnumWithTextOption("com.ralvelor.mcuxpresso.segger.auto.startup", IJLinkServerOptions.OPT_NAME_AUTO, IJLinkServerOptions.OPT_DESC_AUTO, IJLinkServerOptions.OPT_V_AUTO, IJLinkServerOptions.OPT_DEF_AUTO, "=");
        // The listener captures serverOptions, which is still empty here and is filled below
        // before any user selection can arrive.
        field.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                doSelection(serverOptions, e);
            }

            // Manual mode enables the server options and copies the server port to the client port; auto mode disables them.
            private void doSelection(List<AbstractOption> serverOptions, SelectionEvent e) {
                Object obj = e.widget;
                if (obj instanceof Button) {
                    Button btn = (Button) obj;
                    AbstractOption svrPortOpt = null;
                    // Acts only for a selected button labelled manual or auto, so the event from
                    // the button losing its selection does nothing.
                    if (btn.getText().equals(IJLinkServerOptions.OPT_AUTO_V_MANUAL) && btn.getSelection()) {
                        // Manual mode: enable every server option and remember the server port
                        // option.
                        for (AbstractOption opt : serverOptions) {
                            opt.setEnabled(true);
                            if (opt.getId().equals("com.ralvelor.mcuxpresso.segger.port")) {
                                svrPortOpt = opt;
                            }
                        }
                        // Copies the server port value into the client port option and stops at
                        // the first match; with the defaults both ports are 2331, and a server
                        // port changed to 3000 makes the client port 3000 too.
                        for (AbstractOption clientOpt : added) {
                            if (clientOpt.getId().equals("org.eclipse.cdt.debug.gdbjtag.core.portNumber")) {
                                try {
                                    // svrPortOpt is set because the port option is always put in
                                    // serverOptions below; a failing getValue is only logged, and
                                    // the client port is still enabled.
                                    clientOpt.setValue(svrPortOpt.getValue());
                                } catch (Exception e1) {
                                    Reporter.log(e1);
                                }
                                clientOpt.setEnabled(true);
                                return;
                            }
                        }
                    } else if (btn.getText().equals(IJLinkServerOptions.OPT_AUTO_V_AUTO) && btn.getSelection()) {
                        // Auto mode: disable the server options and the client port, leaving their
                        // values as they are.
                        for (AbstractOption opt : serverOptions) {
                            opt.setEnabled(false);
                            if (opt.getId().equals("com.ralvelor.mcuxpresso.segger.port")) {
                                svrPortOpt = opt;
                            }
                        }
                        for (AbstractOption clientOpt : added) {
                            if (clientOpt.getId().equals("org.eclipse.cdt.debug.gdbjtag.core.portNumber")) {
                                clientOpt.setEnabled(false);
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                // A default selection is handled exactly like a normal selection.
                doSelection(serverOptions, e);
            }
        });
        options.add(field);
        options.add(new EmptyOption());
        // The start-server option overrides reading, refreshing and writing so it can accept a
        // boolean stored attribute, enable its text fields and set the GDB client address.
        AbstractOption opt = new EnumWithTextOption("start.server", IJLinkServerOptions.OPT_NAME_SERVER, IJLinkServerOptions.OPT_DESC_SERVER, IJLinkServerOptions.OPT_V_SERVER, IJLinkServerOptions.OPT_DEF_SERVER, ";") {
            @Override
            public void updateValue(ILaunchConfiguration config) {
                String startServer = Boolean.TRUE.toString();
                try {
                    // Reads the attribute as a string with default true; getAttribute throws
                    // CoreException when the stored attribute has another type.
                    startServer = config.getAttribute(getId(), Boolean.TRUE.toString());
                } catch (CoreException e) {
                    // The attribute may have been stored as a boolean
                    try {
                        // A stored boolean false fails the string read above and is read here as
                        // "false".
                        startServer = Boolean.toString(config.getAttribute(getId(), true));
                    } catch (CoreException ex) {
                        Reporter.log(ex);
                    }
                }
                // An empty stored string falls back to the option's default value.
                if (!startServer.isEmpty()) {
                    setValue(startServer);
                } else {
                    setValue(this.defaultValue);
                }
            }

            @Override
            public void updateControl() {
                super.updateControl();
                // A button's text field is enabled only while that button is both enabled and
                // selected; buttons without a text field are skipped.
                this.widgets.forEach((btn, txt) -> Optional.ofNullable(txt)
                        .ifPresent(text -> text.setEnabled(btn.isEnabled() && btn.getSelection())));
            }

            @Override
            public void updateConfig(ILaunchConfigurationWorkingCopy config) {
                super.updateConfig(config);
                // Besides the option's own attribute, writes the CDT client IP address: the text
                // entered with the choice, or localhost when it is null or empty.
                if (this.value instanceof EnumPair) {
                    String hostname = ((EnumPair) this.value).getTextValue();
                    if (hostname != null && !hostname.isEmpty()) {
                        config.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.ipAddress", hostname);
                    } else {
                        config.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.ipAddress", "localhost");
                    }
                }
            }
        };
        options.add(opt);
        serverOptions.add(opt);
        options.add(new EmptyOption());
        // Server GDB port; its default 2331 matches the client port default, and manual startup
        // mode copies it to the client.
        opt = new IntOption("com.ralvelor.mcuxpresso.segger.port", IJLinkServerOptions.OPT_NAME_PORT, IJLinkServerOptions.OPT_DESC_PORT, null, 2331);
        options.add(opt);
        serverOptions.add(opt);
        options.add(new EmptyOption());
        // The SWO and telnet ports also go into serverOptions, so the startup mode enables or
        // disables them together with the GDB port.
        opt = new IntOption("com.ralvelor.mcuxpresso.segger.swoport", IJLinkServerOptions.OPT_NAME_SWOPORT, IJLinkServerOptions.OPT_DESC_SWOPORT, null, 2332);
        options.add(opt);
        serverOptions.add(opt);
        options.add(new EmptyOption());
        opt = new IntOption("com.ralvelor.mcuxpresso.segger.telnetport", IJLinkServerOptions.OPT_NAME_TELNETPORT, IJLinkServerOptions.OPT_DESC_TELNETPORT, null, 2333);
        options.add(opt);
        serverOptions.add(opt);
        options.add(new EmptyOption());
        // The options from here on are not in serverOptions, so the startup mode never changes
        // their enabled state.
        options.add(new EnumOption("com.ralvelor.mcuxpresso.segger.endian", IJLinkServerOptions.OPT_NAME_ENDIANESS, IJLinkServerOptions.OPT_DESC_ENDIANESS, IJLinkServerOptions.OPT_V_ENDIANESS, IJLinkServerOptions.OPT_DEF_ENDIANESS, true));
        options.add(new EmptyOption());
        options.add(new EnumOption("disconnect", IJLinkServerOptions.OPT_NAME_DISCONNECT, IJLinkServerOptions.OPT_DESC_DISCONNECT, IJLinkServerOptions.OPT_V_DISCONNECT, IJLinkServerOptions.OPT_DEF_DISCONNECT, true));
        options.add(new EmptyOption());
        options.add(new BooleanOption("com.ralvelor.mcuxpresso.segger.powertarget 50", IJLinkServerOptions.OPT_NAME_POWER, IJLinkServerOptions.OPT_DESC_POWER, null, false));
        options.add(new BooleanOption("semihost", IJLinkServerOptions.OPT_NAME_SEMIHOST, IJLinkServerOptions.OPT_DESC_SEMIHOST, null, true));
        return options;
    }

    /**
     * Client group; its port option's id is the one the server startup listener searches for, so
     * renaming either side breaks the port copy.
     */
    public static List<AbstractOption> createClientOptions(List<AbstractOption> added) throws Exception {
        List<AbstractOption> options = new ArrayList<>();
        options.add(new BooleanOption("com.ralvelor.mcuxpresso.segger.halt.target", IJLinkServerOptions.OPT_NAME_HALT_TARGET, IJLinkServerOptions.OPT_DESC_HALT_TARGET, IJLinkServerOptions.OPT_V_HALT_TARGET, true));
        options.add(new BooleanOption("com.ralvelor.mcuxpresso.segger.init.register", IJLinkServerOptions.OPT_NAME_INIT_REG, IJLinkServerOptions.OPT_DESC_INIT_REG, IJLinkServerOptions.OPT_V_INIT_REG, false));
        options.add(new IntOption("org.eclipse.cdt.debug.gdbjtag.core.portNumber", IJLinkServerOptions.OPT_NAME_CLIENT_PORT, "org.eclipse.cdt.debug.gdbjtag.core.portNumber", null, 2331));
        return options;
    }

    public static List<AbstractOption> createInterfaceOptions(List<AbstractOption> added) throws Exception {
        List<AbstractOption> options = new ArrayList<>();
        options.add(new EnumWithTextOption("com.ralvelor.mcuxpresso.segger.select", IJLinkServerOptions.OPT_NAME_SELECT, IJLinkServerOptions.OPT_DESC_SELECT, IJLinkServerOptions.OPT_V_SELECT, IJLinkServerOptions.OPT_DEF_SELECT, "="));
        options.add(new GreyedOutStringOption("com.ralvelor.mcuxpresso.ide.probe.nickname", IJLinkServerOptions.OPT_LABEL_NICKNAME, IJLinkServerOptions.OPT_DESC_NICKNAME, ""));
        options.add(new EnumOption("com.ralvelor.mcuxpresso.segger.device", IJLinkServerOptions.OPT_NAME_DEVICE, IJLinkServerOptions.OPT_DESC_DEVICE, IJLinkServerOptions.OPT_V_DEVICE, IJLinkServerOptions.OPT_DEF_DEVICE, false));
        options.add(new EnumOption("com.ralvelor.mcuxpresso.segger.if", IJLinkServerOptions.OPT_NAME_INTERFACE, IJLinkServerOptions.OPT_DESC_INTERFACE, IJLinkServerOptions.OPT_V_INTERFACE, "SWD", true));
        options.add(new EnumWithTextOption("com.ralvelor.mcuxpresso.segger.speed", IJLinkServerOptions.OPT_NAME_SPEED, IJLinkServerOptions.OPT_DESC_SPEED, IJLinkServerOptions.OPT_V_SPEED, IJLinkServerOptions.OPT_DEF_SPEED, " "));
        return options;
    }

    /**
     * Called from the constructor, so it runs once per option before any configuration is read.
     */
    public void resetToDefault() {
        setValue(this.defaultValue);
    }

    /**
     * Both createLayout variants zero every margin and spacing, so nested option composites sit
     * flush inside their parent cells.
     */
    protected TableWrapLayout createLayout(int columns) {
        TableWrapLayout layout = new TableWrapLayout();
        layout.numColumns = columns;
        layout.bottomMargin = 0;
        layout.leftMargin = 0;
        layout.rightMargin = 0;
        layout.topMargin = 0;
        layout.horizontalSpacing = 0;
        layout.verticalSpacing = 0;
        return layout;
    }

    protected TableWrapLayout createLayout(int columns, boolean makeColumnsEqualWidth) {
        TableWrapLayout layout = new TableWrapLayout();
        layout.makeColumnsEqualWidth = makeColumnsEqualWidth;
        layout.numColumns = columns;
        layout.bottomMargin = 0;
        layout.leftMargin = 0;
        layout.rightMargin = 0;
        layout.topMargin = 0;
        layout.horizontalSpacing = 0;
        layout.verticalSpacing = 0;
        return layout;
    }

    protected TableWrapData createLayoutData(int columns) {
        TableWrapData layout = new TableWrapData(256, 256);
        layout.colspan = columns;
        return layout;
    }

    /**
     * Grid counterparts of createLayout, also with all margins and spacing set to zero.
     */
    protected GridLayout createGridLayout(int columns) {
        GridLayout layout = new GridLayout(columns, false);
        layout.marginBottom = 0;
        layout.marginHeight = 0;
        layout.marginLeft = 0;
        layout.marginRight = 0;
        layout.marginTop = 0;
        layout.marginWidth = 0;
        layout.horizontalSpacing = 0;
        layout.verticalSpacing = 0;
        return layout;
    }

    protected GridLayout createGridLayout(int columns, boolean makeColumnsEqualWidth) {
        GridLayout layout = new GridLayout(columns, makeColumnsEqualWidth);
        layout.marginBottom = 0;
        layout.marginHeight = 0;
        layout.marginLeft = 0;
        layout.marginRight = 0;
        layout.marginTop = 0;
        layout.marginWidth = 0;
        layout.horizontalSpacing = 0;
        layout.verticalSpacing = 0;
        return layout;
    }

    /**
     * Grabs extra space in both directions; the overload below instead fixes the width by setting
     * both the hint and the minimum, and grabs no space.
     */
    protected GridData createGridLayoutData(int columns) {
        GridData layout = new GridData(4, 4, true, true);
        layout.horizontalSpan = columns;
        return layout;
    }

    protected GridData createGridLayoutData(int columns, int width) {
        GridData layout = new GridData(4, 4, false, false);
        layout.horizontalSpan = columns;
        layout.widthHint = width;
        layout.minimumWidth = width;
        return layout;
    }

    /**
     * Loads the device list on the first call and returns a new array each time; an empty list,
     * including one left by a failed read, makes the next call try again.
     */
    public static String[] loadDevices() {
        if (devices.isEmpty()) {
            try {
                URL url = Activator.class.getResource("/rsc/devices_list.txt");
                // Resolves the bundle resource to a file URL so it can be opened as a File even
                // when the plugin is packed.
                URL fileUrl = FileLocator.toFileURL(url);
                try (BufferedReader br = new BufferedReader(new FileReader(new File(fileUrl.toURI()), StandardCharsets.UTF_8))) {
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        // Lines are trimmed and blank ones dropped, so indentation or trailing
                        // spaces in the resource do not reach the device names.
                        if (!line.trim().isEmpty()) {
                            devices.add(line.trim());
                        }
                    }
                } catch (URISyntaxException e) {
                    Reporter.log(e);
                }
            } catch (IOException e) {
                Reporter.log(e);
            }
        }
        return devices.toArray(new String[devices.size()]);
    }

    /**
     * Validates and reports to the tab: a valid value clears the tab's error, and an invalid one
     * passes the exception to it.
     */
    protected void updateTab(JLinkDebuggerTab tab) {
        if (isDisabledUpdate()) {
            return;
        }
        try {
            isValid();
            tab.notifyError(null);
        } catch (Exception e) {
            tab.notifyError(e);
            return;
        } finally {
            // The finally block runs even after the return in catch, so an invalid edit still
            // marks the tab dirty unless dirty marking is disabled or the tab is already dirty.
            if (!isDisabledDirty() && !tab.isDirty()) {
                tab.dirty();
            }
        }
    }

    /**
     * Writes the default value of every option into wc on the display thread; syncExec blocks the
     * caller until that is done.
     */
    public static void initialize(final ILaunchConfigurationWorkingCopy wc) {
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                List<AbstractOption> options = new ArrayList<>();
                try {
                    // Order matters: each factory gets the list built so far, so
                    // createServerOptions, called last, sees the interface, additional and client
                    // options. If a factory throws, the options built before it are still written
                    // below.
                    options.addAll(AbstractOption.createInterfaceOptions(options));
                    options.addAll(AbstractOption.createAdditionlOptions(options));
                    options.addAll(AbstractOption.createClientOptions(options));
                    options.addAll(AbstractOption.createServerOptions(options));
                } catch (Exception e) {
                    Reporter.log(e);
                }
                for (AbstractOption option : options) {
                    try {
                        // A freshly built option holds its default, so this writes defaults;
                        // start.server also writes the client IP address.
                        option.updateConfig(wc);
                    } catch (Exception ignored) {
                        // Options that cannot be written keep their current attribute
                    }
                }
            }
        });
    }

    public boolean isDisabledDirty() {
        return this.disabledDirty;
    }

    public void setDisabledDirty(boolean disabledDirty) {
        this.disabledDirty = disabledDirty;
    }

    public void setDisabledUpdate(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabledUpdate() {
        return this.disabled;
    }

    public int getParentSpan() {
        return this.parentSpan;
    }

    public void setParentSpan(int parentSpan) {
        this.parentSpan = parentSpan;
    }

    public abstract Object getValue() throws Exception;

    /**
     * Called from the base constructor, so it must work before a subclass's own field initializers
     * have run.
     */
    public abstract void setValue(Object value);

    public abstract Object getDefaultValue() throws Exception;

    // Throws when the current value is not valid.
    public abstract void isValid() throws Exception;

    public abstract void createControl(Composite parent, JLinkDebuggerTab tab);

    public abstract void updateControl();

    /**
     * Writes the current value into the working copy; initialize ignores any exception it throws.
     */
    public abstract void updateConfig(ILaunchConfigurationWorkingCopy config) throws Exception;

    /**
     * Reads the value from a saved configuration, as the start-server option does with its
     * fallback to a boolean attribute.
     */
    public abstract void updateValue(ILaunchConfiguration config);
}
