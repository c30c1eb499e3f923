/*
 * Provides the shared base for SDK new-project wizard pages. It builds a themed scrolled form, an
 * optional project name, suffix and location area, and helpers that create sections and buttons.
 * All page state lives in a props map, taken from the first element of the selection given to the
 * constructor, and widgets write their values into it under the KEY_ constants. A button click
 * either stores props and calls notifyListeners, or just refreshes. notifyListeners asks the
 * manifest for the dependencies of the chosen components and sends an UpdateEvent of type 25 to
 * every cached button and the viewer, which answer through handleDependencies. Subclasses supply
 * refresh and checkDialog, which is ANDed with validatePage whenever page completion is
 * recomputed.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.wizards;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.TemplateFileType;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.WrapperType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.IdentifiableViewer;
import com.ralvelor.mcuxpresso.datamodels.generic.constants.VariableConstants;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;
import org.eclipse.ui.internal.ide.dialogs.ProjectContentsLocationArea;

/**
 * This class never assigns viewer, device or manifest; subclasses fill them before the dependency
 * machinery is used.
 */
public abstract class AbstractSDKPage extends WizardPage
        implements ISDKPropertiesPage {

    final static String LABEL_PROJECT_NAME = Messages.AbstractSDKPage_0;

    final static String LABEL_PROJECT_SUFFIX = Messages.AbstractSDKPage_1;

    protected static final String PROJECT_DESCRIPTION = ".project"; //$NON-NLS-1$

    // Available console options
    public static final int CONSOLE_NONE = 0;
    /**
     * Console option codes taken by addWarning and returned by getDefaultConsole; this class
     * always returns CONSOLE_NONE.
     */
    public static final int CONSOLE_SEMIHOST = 1;
    public static final int CONSOLE_UART = 2;

    protected static final int DEFAULT_HEIGHT = 300;

    /**
     * One toolkit per page, used for every control this class creates, so they all share its
     * colors and border painting.
     */
    protected FormToolkit toolkit = new FormToolkit(Display.getDefault());
    protected ScrolledForm form;
    /**
     * The map given to setProps is stored by reference, so every write lands in the caller's map,
     * which came from the selection.
     */
    private Map<String, Object> props;
    protected Composite container;
    /**
     * Read by handleDependencies, notifyListeners and setContent; setContent does nothing while it
     * is null.
     */
    IdentifiableViewer viewer;
    private String title;

    /**
     * Holds only the sections that createSection built with cache set to true.
     */
    protected List<Section> sections = new ArrayList<>();
    /**
     * Returned by needsOldStyle; nothing in this class sets it.
     */
    protected boolean oldStyle;

    /**
     * Seed text for the name field and the location area. While it is null the field starts empty,
     * and getProjectName returns null until the field exists.
     */
    private String initialProjectFieldValue;

    /**
     * validatePage rejects an empty project name only while this is true.
     */
    private boolean newProject = true;
    private boolean useProjectSuffix = false;

    /**
     * Set to true by every Modify event on the name field, including the one fired by
     * refreshProjectHandle's own setText, which is why that method resets it afterwards.
     */
    private boolean userModifiedProjectName = false;
    private Composite projectGroup;
    protected Text projectNameField;
    protected Text projectSuffixField;
    protected Label projectLabel;
    /**
     * True only for the duration of the refresh call made by forceRefresh.
     */
    protected boolean force;

    /**
     * Runs on every edit of the name field. It marks the name as user-modified and passes the
     * trimmed name to the location area. Only when the raw text differs from the name stored in
     * props does it revalidate and store the raw, untrimmed text.
     */
    private Listener nameModifyListener = new Listener() {
        @Override
        public void handleEvent(Event e) {
            setUserModifiedProjectName(true);
            setLocationForSelection();

            String oldText = (String) getProps().get(KEY_PROJECT_NAME);
            if (!projectNameField.getText()
                    .equals(oldText)) {
                boolean valid = validatePage();
                // Because of the && short-circuit, checkDialog is not called at all when
                // validatePage fails.
                setPageComplete(valid && checkDialog());
                // keep the current name in props
                getProps().put(KEY_PROJECT_NAME, projectNameField.getText());
            }
        }
    };

    /**
     * Null unless useProject is set; useDefaults, getLocationPath and setLocationForSelection call
     * it without a check, so they need a page built with useProject.
     */
    protected ProjectContentsLocationArea locationArea;

    /**
     * Keys into the props map that is shared between wizard pages.
     */
    public static final String KEY_CHIP = "chip"; //$NON-NLS-1$
    public static final String KEY_BOARD = "board"; //$NON-NLS-1$
    public static final String KEY_SELECTED = "internal.selected"; //$NON-NLS-1$
    public static final String KEY_MANIFEST = "manifest"; //$NON-NLS-1$
    public static final String KEY_DATABASE = "manifest.database"; //$NON-NLS-1$
    public static final String KEY_SEMIHOST = "semihost"; //$NON-NLS-1$
    public static final String KEY_SEMIHOST_DEFAULTS = "semihost.defaults"; //$NON-NLS-1$
    public static final String KEY_STANDALONE = "standalone"; //$NON-NLS-1$
    public static final String KEY_OTHER_FILES = "other.files"; //$NON-NLS-1$
    public static final String KEY_NATURE = "nature"; //$NON-NLS-1$
    public static final String KEY_DEVICE = "device"; //$NON-NLS-1$
    public static final String KEY_PACKAGE = "package"; //$NON-NLS-1$
    public static final String KEY_PROJECT_NAME = "project.name"; //$NON-NLS-1$
    public static final String KEY_PROJECT_SUFFIX = "project.suffix"; //$NON-NLS-1$
    public static final String KEY_PROJECT_LOCATION = "project.location"; //$NON-NLS-1$
    public static final String KEY_PROJECT_LOCATION_DEFAULT = "project.location.default"; //$NON-NLS-1$
    public static final String KEY_CMSIS = "cmsis"; //$NON-NLS-1$
    /**
     * These two are widget data keys, not props keys: createButton stores the props key and the
     * notify target on each button under them.
     */
    public static final String KEY_BUTTON_PROP = "button.property"; //$NON-NLS-1$
    public static final String KEY_NOTIFY_PROP = "notify.property"; //$NON-NLS-1$
    public static final String KEY_BOARD_EMPTY = "board.empty"; //$NON-NLS-1$
    public static final String KEY_BOARD_DEFAULT = "board.default"; //$NON-NLS-1$
    public static final String KEY_PROJECT_CONTENT = "project.content"; //$NON-NLS-1$
    public static final String KEY_PROJECT_TEMPLATE_FILES = "project.template.files"; //$NON-NLS-1$
    public static final String KEY_ADV_OPTIONS = "project.advanced.options"; //$NON-NLS-1$
    public static final String KEY_PROJECT_TYPE = "project.type"; //$NON-NLS-1$

    public static final String KEY_WIZARD_OLDSTYLE = "wizard.old.style";//$NON-NLS-1$

    public static final String KEY_MTB_SIZE = "wizard.mtb.size";//$NON-NLS-1$
    public static final String KEY_MTB_ENABLE = "wizard.mtb.enable";//$NON-NLS-1$

    public static final String KEY_EXAMPLES_IMPORTED = "wizard.examples.imported";//$NON-NLS-1$
    public static final String KEY_HARDFAULT_HANDLER = "hardfault.handler";//$NON-NLS-1$

    public static final String KEY_TARGET_CONFIG = "target.config";//$NON-NLS-1$
    public static final String KEY_DEVICE_CORE = "device.core";//$NON-NLS-1$
    public static final String KEY_IS_MULTICORE_MASTER = "is.multicore.master";//$NON-NLS-1$
    public static final String KEY_CORE_ROLE = "core.role";//$NON-NLS-1$
    public static final String KEY_CORE_ROLE_BINARIES = "core.role.binaries";//$NON-NLS-1$
    // COLORS
    private Color COLOR_BACKGROUND;
    private Color COLOR_HEADER;

    /**
     * Buttons created with add set to true; together with the viewer they are the widgets
     * notifyListeners broadcasts to.
     */
    protected List<Button> buttons = new ArrayList<>();
    protected IGenericSdkDevice device;
    /**
     * notifyListeners returns at once while this is null, so no dependency events are sent.
     */
    protected ISDKManifest manifest;

    /**
     * Decides whether createControl builds the name and location controls and whether validatePage
     * checks the name and records the location.
     */
    private boolean useProject;

    /**
     * Create the wizard page.
     */
    public AbstractSDKPage(ISelection selection, String title, boolean useProject) {
        // The selection must be an IStructuredSelection whose first element is the props Map; any
        // other type fails with a ClassCastException during construction.
        super(title);
        this.title = title;
        this.useProject = useProject;
        setImageDescriptor(Activator.getDefault()
                .getImageDescriptor("img.new.project.wizard")); //$NON-NLS-1$
        // The colors must be fetched here because createControl applies both of them.
        setupColors();
        setProps((Map<String, Object>) ((IStructuredSelection) selection).getFirstElement());
    }

    /**
     * Reads the two wizard colors from the theme manager by id; this class does not create them
     * itself.
     */
    void setupColors() {
        final ThemeManager themeManager = ThemeManager.getInstance();
        COLOR_BACKGROUND = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.wizardBackground");//$NON-NLS-1$
        COLOR_HEADER = themeManager.getColor("com.ralvelor.mcuxpresso.sdk.wizard.colors.wizardHeader");//$NON-NLS-1$
    }

    /**
     * Create contents of the wizard page.
     *
     * @param parent
     */
    @Override
    public void createControl(Composite parent) {
        toolkit.paintBordersFor(parent);
        form = toolkit.createScrolledForm(parent);

        // Sets the background on the toolkit's shared colors before the body composites below are
        // created through the toolkit.
        toolkit.getColors()
                .setBackground(COLOR_BACKGROUND);
        form.setLayout(getBaseGridLayout());
        form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        form.getBody()
                .setLayout(getBaseGridLayout());
        form.getBody()
                .setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        form.setText(title);
        form.setForeground(COLOR_HEADER);
        form.setImage(Activator.getDefault()
                .getImage("img.logo.32")); //$NON-NLS-1$

        Composite comp = toolkit.createComposite(form.getBody(), SWT.NONE);
        comp.setLayout(getBaseGridLayout());
        comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // Subclasses add their controls under this composite, the only child of the form body.
        container = comp;

        // Top level group
        if (useProject) {
            // One-column layout with no margins for the group that hosts the location area.
            GridLayout layoutContainer = getBaseGridLayout();
            layoutContainer.marginBottom = 0;
            layoutContainer.marginHeight = 0;
            layoutContainer.marginLeft = 0;
            layoutContainer.marginRight = 0;
            layoutContainer.marginTop = 0;
            layoutContainer.marginWidth = 0;

            // ProjectName
            createProjectNameGroup(container);

            // Location
            projectGroup = toolkit.createComposite(container);
            // INHERIT_FORCE makes the location area's child widgets draw the parent's background,
            // so they match the form.
            projectGroup.setBackgroundMode(SWT.INHERIT_FORCE);
            projectGroup.setLayout(layoutContainer);
            projectGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

            // The reporter revalidates the page on each message, so location errors immediately
            // change page completion.
            locationArea = new ProjectContentsLocationArea(getErrorReporter(), projectGroup);
            // Seeding the name lets the default location path include it before the user types
            // anything.
            if (initialProjectFieldValue != null) {
                locationArea.updateProjectName(initialProjectFieldValue);
            }
            // Gives the Browse button the dialog's standard button layout data.
            setButtonLayoutData(locationArea.getBrowseButton());
        }
    }

    /**
     * Returns a new single-column layout with every margin and spacing at zero. Callers change
     * fields on the result, which is safe because each call makes a fresh instance.
     */
    protected GridLayout getBaseGridLayout() {
        GridLayout layout = new GridLayout();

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

    @Override
    public Map<String, Object> getProps() {
        return props;
    }

    /**
     * Called after a button click that has no notify target, after each dependency update a button
     * handles, and, with force set, by forceRefresh.
     */
    public abstract void refresh();

    /**
     * Subclass completeness check, always combined with validatePage when page completion is set.
     */
    public abstract boolean checkDialog();

    public void setProps(Map<String, Object> props) {
        this.props = props;
    }

    /**
     * Style bits follow the flags: a twistie only when expand is true, and a description row only
     * when description is non-null. For example, expand false with a null description gives
     * TITLE_BAR alone. It returns the inner client composite, where callers place their controls,
     * and keeps the Section in sections only when cache is true.
     */
    protected Composite createSection(Composite composite, String title, String description, boolean cache,
            boolean expand, boolean expanded) {
        Section section = toolkit.createSection(composite,
                ExpandableComposite.TITLE_BAR | (expand ? ExpandableComposite.TWISTIE : 0)
                        | (description != null ? Section.DESCRIPTION : 0));
        section.setLayout(getBaseGridLayout());
        section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        section.setText(title);
        if (description != null) {
            section.setDescription(description);
        }
        section.setExpanded(expanded);

        Composite sectionClient = toolkit.createComposite(section);
        sectionClient.setLayout(getBaseGridLayout());
        sectionClient.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        section.setClient(sectionClient);
        if (cache) {
            sections.add(section);
        }
        return sectionClient;
    }

    public boolean needsOldStyle() {
        return oldStyle;
    }

    /**
     * Creates a toolkit button bound to props. key is a String, a String[] or any object whose
     * toString is the prop key. A non-null value is written through setButtonValue, and a null
     * value stores the selection flag itself. notify is kept as widget data and decides what a
     * click does: non-null runs notifyListeners with it, and null just refreshes. add puts the
     * button in buttons so it receives dependency events.
     */
    protected Button createButton(final Composite parent, final String text, final int style, String tooltip,
            boolean enabled, boolean selected, final Object key, final Object value, boolean add, final Object notify) {
        final Button btn = toolkit.createButton(parent, text, style);
        btn.setToolTipText(tooltip);
        btn.setEnabled(enabled);
        btn.setSelection(selected);
        btn.setData(KEY_BUTTON_PROP, key);
        btn.setData(KEY_NOTIFY_PROP, notify);
        // At creation a non-null value is written only when the button starts selected, while a
        // null value always writes the boolean, even false.
        if (value != null) {
            if (selected) {
                setButtonValue(key, value);
            }
        } else {
            // For a radio with a String[] key, the first key gets the selection and the second its
            // opposite; for example, key {"a","b"} with selected true stores a=true and b=false.
            // Any further keys are ignored.
            if (SWT.RADIO == style && key instanceof String[]) {
                getProps().put(((String[]) key)[0], selected);
                getProps().put(((String[]) key)[1], !selected);
            } else {
                getProps().put(key.toString(), selected);
            }

        }

        btn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Shows a wait cursor while props and dependent widgets are updated.
                parent.setCursor(Display.getDefault()
                        .getSystemCursor(SWT.CURSOR_WAIT));
                // With a value, every selection event writes the same value again; without one,
                // the current selection state is stored.
                if (value != null) {
                    setButtonValue(key, value);
                } else {
                    if (SWT.RADIO == style && key instanceof String[]) {
                        getProps().put(((String[]) key)[0], ((Button) e.widget).getSelection());
                        getProps().put(((String[]) key)[1], !((Button) e.widget).getSelection());
                    } else {
                        getProps().put(key.toString(), ((Button) e.widget).getSelection());
                    }
                }

                // Reading notify from widget data rather than from the captured parameter means a
                // later setData under KEY_NOTIFY_PROP changes what clicks do.
                final Object notifyObj = btn.getData(KEY_NOTIFY_PROP);
                if (notifyObj != null) {
                    notifyListeners(notifyObj, e.widget);
                } else {
                    // Default action when nothing is provided - Just refresh
                    refresh();
                }
                parent.setCursor(Display.getDefault()
                        .getSystemCursor(SWT.CURSOR_ARROW));
            }
        });

        // 25 is the event type used for dependency update events
        btn.addListener(25, new Listener() {

            @Override
            public void handleEvent(Event event) {
                // Only UpdateEvents reach the handling, and only for buttons that have a notify
                // object. Any notify type other than an enum or a List skips handleDependencies
                // but still refreshes.
                final Object notifyObj = btn.getData(KEY_NOTIFY_PROP);
                if (notifyObj != null && event instanceof UpdateEvent) {
                    UpdateEvent updateEvent = (UpdateEvent) event;
                    if (notifyObj instanceof ComponentTypeEnum) {
                        // An enum notify is resolved to the manifest's components of that type for
                        // the current device, with board and core left null, unlike
                        // notifyListeners, which passes both.
                        final ComplexDependenciesParams complexDependenciesParams = new ComplexDependenciesParams(null,
                                device, null, null);
                        handleDependencies(updateEvent, event.widget, manifest
                                .getComponents((ComponentTypeEnum) notifyObj, complexDependenciesParams), false);
                    } else if (notifyObj instanceof List) {
                        handleDependencies(updateEvent, event.widget, (List<ComponentType>) notifyObj, false);
                    }
                    refresh();
                }
            }
        });

        if (add) {
            buttons.add(btn);
        }
        return btn;
    }

    /**
     * For an array key, value must be an Object[] of the same length, or the Eclipse assertion
     * fails, and pairs are stored by index; for example, key {"x","y"} with value {1,2} gives x=1
     * and y=2. Any other key maps key.toString() to value.
     */
    private void setButtonValue(Object key, Object value) {
        if (key.getClass()
                .isArray()) {
            Object[] aProp = (Object[]) key;
            Object[] aValues = (Object[]) value;

            Assert.isTrue(aProp.length == aValues.length);

            for (int i = 0; i < aProp.length; i++) {
                getProps().put(aProp[i].toString(), aValues[i]);
            }
        } else {
            getProps().put(key.toString(), value);
        }
    }

    /**
     * Applies the dependencies carried by an UpdateEvent to a single target widget. components is
     * the set the target stands for, and only dependencies found in it act on the target. The loop
     * only ever checks, never unchecks; removal happens only in the uncheck branch. The method is
     * synchronized on the page.
     */
    synchronized protected void handleDependencies(UpdateEvent updateEvent, Widget target,
            List<ComponentType> components, boolean uncheck) {
        final List<ComponentType> dependencies = updateEvent.getDependencies();
        final List<ComponentType> intialComponents = updateEvent.getInitialComponents();
        final List<? extends IdentifiableType> content = viewer.getContent();

        // Viewer entries whose id matches neither an initial component nor a dependency are
        // unchecked and then removed from the viewer.
        if (uncheck) {
            // Get elements to uncheck
            final List<? extends IdentifiableType> elementsToUncheck = content.stream()
                    .filter(element -> intialComponents.stream()
                            .noneMatch(e -> e.getId()
                                    .equals(element.getId())))
                    .filter(element -> dependencies.stream()
                            .noneMatch(e -> e.getId()
                                    .equals(element.getId())))
                    .collect(Collectors.toList());

            elementsToUncheck.stream()
                    .filter(ComponentType.class::isInstance)
                    .map(ComponentType.class::cast)
                    .forEach(component -> {
                        viewer.setChecked(new WrapperType(component, component.getId()), false, true);
                        viewer.removeComponent(component);
                    });

        }

        for (ComponentType dep : dependencies) {
            // Membership uses ComponentType equality, while the uncheck step above matches by id.
            if (components.contains(dep)) {
                // Button is source of event
                if (updateEvent.getSource() instanceof Button && target instanceof Button) {
                    final Button source = (Button) updateEvent.getSource();
                    final Button targetButton = (Button) target;

                    if (source.getSelection()) {
                        targetButton.setSelection(true);
                        Object data = targetButton.getData(KEY_BUTTON_PROP);
                        // Mirrors the new state into props: a String key is written directly, and
                        // for a String[] key only the first element is written.
                        if (data instanceof String) {
                            getProps().put((String) data, targetButton.getSelection());
                        } else if (data instanceof String[]) {
                            if (((String[]) data).length != 0) {
                                getProps().put(((String[]) data)[0], targetButton.getSelection());
                            }
                        }
                    }
                } // Viewer is source of event
                else if (updateEvent.getSource() instanceof IdentifiableViewer
                        && target instanceof IdentifiableViewer) {
                    final IdentifiableViewer targetViewer = (IdentifiableViewer) target;
                    targetViewer.setChecked(new WrapperType(dep, dep.getId()), true, false);

                } else if (updateEvent.getSource() instanceof IdentifiableViewer && target instanceof Button) {
                    final Button targetButton = (Button) target;
                    targetButton.setSelection(true);
                    Object data = targetButton.getData(KEY_BUTTON_PROP);
                    if (data instanceof String) {
                        getProps().put((String) data, targetButton.getSelection());
                    } else if (data instanceof String[]) {
                        if (((String[]) data).length != 0) {
                            getProps().put(((String[]) data)[0], targetButton.getSelection());
                        }
                    }
                } else if (updateEvent.getSource() instanceof Button && target instanceof IdentifiableViewer) {
                    final Button source = (Button) updateEvent.getSource();
                    final IdentifiableViewer identifiableTarget = (IdentifiableViewer) target;

                    if (source.getSelection()) {
                        identifiableTarget.setChecked(new WrapperType(dep, dep.getId()), true, false);
                    }
                }
            }
        }
        // The viewer is refreshed once, after all dependencies have been applied.
        if (target instanceof IdentifiableViewer) {
            final IdentifiableViewer targetViewer = (IdentifiableViewer) target;
            targetViewer.refresh(true);
        }
    }

    /**
     * Resolves item to a list of components, asks the manifest for their dependencies and
     * broadcasts the result as event type 25. item may be a ComponentTypeEnum, fetched with the
     * current board, device and core; an Object[] or a List, whose non-ComponentType elements are
     * skipped; or a ComponentSelection, split into user and automatic components. Any other type,
     * or a null manifest, sends nothing.
     */
    protected void notifyListeners(Object item, Widget source) {
        if (manifest == null) {
            return;
        }

        List<ComponentType> dependencies = new ArrayList<>();
        List<Widget> widgets = new ArrayList<>();
        List<ComponentType> components = new ArrayList<>();
        List<ComponentType> automaticComponents = new ArrayList<>();
        // The source widget is also in this list, and each widget decides what to do from its own
        // notify data.
        widgets.addAll(buttons);
        widgets.add(viewer);

        IGenericSdkBoard board = (IGenericSdkBoard) getProps().get(AbstractSDKPage.KEY_BOARD);
        IGenericSdkCore core = (IGenericSdkCore) getProps().get(AbstractSDKPage.KEY_DEVICE_CORE);

        final ComplexDependenciesParams complexDependenciesParams = new ComplexDependenciesParams(board, device, core,
                null);

        if (item instanceof ComponentTypeEnum) {
            components = manifest.getComponents((ComponentTypeEnum) item, complexDependenciesParams);
        } else if (item instanceof Object[]) {
            for (Object o : (Object[]) item) {
                if (o instanceof ComponentType) {
                    components.add((ComponentType) o);
                }
            }
        } else if (item instanceof List) {
            for (Object element : (List<?>) item) {
                if (element instanceof ComponentType) {
                    components.add((ComponentType) element);
                }
            }
        } else if (item instanceof IdentifiableViewer.ComponentSelection) {
            final IdentifiableViewer.ComponentSelection componentSelection = (IdentifiableViewer.ComponentSelection) item;
            // A null or non-List result is treated as an empty list, and the same holds for the
            // automatic list below.
            final List<?> userComponentsList = Optional.ofNullable((Object) componentSelection.userComponents())
                    .filter(List.class::isInstance)
                    .map(element -> (List<?>) element)
                    .orElse(Collections.emptyList());
            for (Object candidate : userComponentsList) {
                if (candidate instanceof ComponentType component) {
                    components.add(component);
                }
            }

            final List<?> automaticComponentsList = Optional.ofNullable((Object) componentSelection.automaticComponents())
                    .filter(List.class::isInstance)
                    .map(element -> (List<?>) element)
                    .orElse(Collections.emptyList());
            for (Object candidate : automaticComponentsList) {
                if (candidate instanceof ComponentType component) {
                    automaticComponents.add(component);
                }
            }
        } else {
            return;
        }

        try {
            final ComponentPredicate compPred = new ComponentPredicate((IGenericSdkCore) getProps().get(KEY_DEVICE_CORE));
            dependencies.clear();
            // getDependencies fills the dependencies list passed in and returns a status code;
            // shouldUncheckDependencies treats 0 as the OK status.
            int status = manifest.getDependencies(components, automaticComponents, dependencies, compPred,
                    complexDependenciesParams);
            UpdateEvent event = new UpdateEvent(source, dependencies, components, status);
            for (Widget widget : widgets) {
                widget.notifyListeners(25, event);
            }
        } catch (Exception e) {
            // Any failure while resolving or broadcasting is reported and leaves the page
            // incomplete until it is next revalidated.
            Reporter.reportException("SDK Wizard", e);
            this.setPageComplete(false);
        }
    }

    /**
     * Builds the name row: a label and text field, plus a suffix label and field when
     * useProjectSuffix is set, hence 4 or 2 columns. setUseProjectSuffix must therefore be called
     * before createControl to have any effect.
     */
    private final void createProjectNameGroup(Composite parent) {

        Composite projectGroup = toolkit.createComposite(parent, SWT.NONE);
        GridLayout layout = getBaseGridLayout();
        layout.marginTop = 5;
        // The bottom margin is 5 only on Windows and 0 elsewhere.
        layout.marginBottom = Utils.isWindows() ? 5 : 0;
        layout.horizontalSpacing = 5;
        layout.numColumns = useProjectSuffix ? 4 : 2;
        projectGroup.setLayout(layout);
        projectGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        // new project name entry field

        projectLabel = toolkit.createLabel(projectGroup, LABEL_PROJECT_NAME, SWT.NONE);
        projectLabel.setFont(parent.getFont());

        projectNameField = toolkit.createText(projectGroup, "", 384);
        GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
        projectNameField.setLayoutData(data);
        projectNameField.setFont(parent.getFont());

        if (initialProjectFieldValue != null) {
            projectNameField.setText(initialProjectFieldValue);
        }

        // The listener is added after the seed text is set, so seeding neither marks the name as
        // user-modified nor triggers validation.
        projectNameField.addListener(SWT.Modify, nameModifyListener);

        if (useProjectSuffix) {
            Label suffixLabel = toolkit.createLabel(projectGroup, LABEL_PROJECT_SUFFIX, SWT.NONE);
            suffixLabel.setFont(parent.getFont());
            // Defaulting to an empty string keeps the toString call below from failing on a
            // missing suffix.
            if (getProps().get(KEY_PROJECT_SUFFIX) == null) {
                getProps().put(KEY_PROJECT_SUFFIX, "");//$NON-NLS-1$
            }
            projectSuffixField = toolkit.createText(projectGroup, "", 384);
            data = new GridData(SWT.FILL, SWT.CENTER, true, false);
            projectSuffixField.setLayoutData(data);
            projectSuffixField.setFont(parent.getFont());
            projectSuffixField.setText(getProps().get(KEY_PROJECT_SUFFIX)
                    .toString());

            // Unlike the name listener, this one stores the new suffix before validating.
            projectSuffixField.addListener(SWT.Modify, new Listener() {

                @Override
                public void handleEvent(Event event) {
                    String oldText = (String) getProps().get(KEY_PROJECT_SUFFIX);
                    if (!projectSuffixField.getText()
                            .equals(oldText)) {
                        getProps().put(KEY_PROJECT_SUFFIX, projectSuffixField.getText());
                        boolean valid = validatePage();
                        setPageComplete((valid && checkDialog()));
                    }

                }
            });
        }
    }

    /**
     * Returns the ErrorReporter.
     *
     * @return the error reporter
     */
    private ProjectContentsLocationArea.IErrorMessageReporter getErrorReporter() {
        // infoOnly messages go to the message area at ERROR level with the error slot cleared; all
        // others replace the error message. Both cases revalidate the page.
        return new ProjectContentsLocationArea.IErrorMessageReporter() {
            @Override
            public void reportError(String errorMessage, boolean infoOnly) {
                if (infoOnly) {
                    setMessage(errorMessage, IMessageProvider.ERROR);
                    setErrorMessage(null);
                } else {
                    setErrorMessage(errorMessage);

                }
                boolean valid = validatePage();
                setPageComplete((valid && checkDialog()));

            }
        };
    }

    /**
     * Before the controls exist this returns initialProjectFieldValue, which may be null;
     * afterwards it returns the trimmed field text.
     */
    protected String getProjectName() {
        if (projectNameField == null) {
            return initialProjectFieldValue;
        }

        return getProjectNameFieldValue();
    }

    protected String getProjectNameFieldValue() {
        if (projectNameField == null) {
            return ""; //$NON-NLS-1$
        }

        return projectNameField.getText()
                .trim();
    }

    /**
     * Returns the workspace handle for the name without creating the project. It throws a plain
     * Exception when the name contains any character listed in VariableConstants.NOT_ALLOWED_CHAR.
     */
    protected IProject getProjectHandle(String name) throws Exception {

        IProject project = ResourcesPlugin.getWorkspace()
                .getRoot()
                .getProject(name);

        // check name for not allowed characters
        if (project != null) {
            for (char ch : VariableConstants.NOT_ALLOWED_CHAR) {
                if (name.indexOf(ch) != -1) {
                    throw new Exception("Project name contains not allowed characters.");

                }
            }
            return project;

        }
        return project;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
     */
    @Override
    public void setVisible(boolean visible) {
        // Moves focus to the name field each time the page is shown.
        super.setVisible(visible);
        if (projectNameField != null && visible) {
            projectNameField.setFocus();
        }
    }

    public boolean useDefaults() {
        return locationArea.isDefault();
    }

    /**
     * Get the location path field value.
     *
     * @return org.eclipse.core.runtime.IPath
     */
    protected IPath getLocationPath() {
        return new Path(locationArea.getProjectLocation());
    }

    /**
     * Keeps the location area's default path in step with the typed name.
     */
    void setLocationForSelection() {
        locationArea.updateProjectName(getProjectNameFieldValue());
    }

    /**
     * Proposes the device name plus "_Project"; for example, a device named "ABC" yields
     * "ABC_Project". This happens only when the field exists, a device is selected, and the field
     * is empty or not edited by the user. setText fires nameModifyListener, which sets the user
     * flag, so the flag is cleared again afterwards.
     */
    public void refreshProjectHandle() {
        final IGenericSdkDevice selectedDevice = (IGenericSdkDevice) getProps().get(KEY_DEVICE);
        if ((projectNameField != null)// check field verification
                && ((projectNameField.getText()
                        .length() == 0) || (!userModifiedProjectName))// check if user enterred name or project
                // was not modified
                && (selectedDevice != null))// selected device is not null
        {
            projectNameField.setText(selectedDevice.getName() + "_Project"); //$NON-NLS-1$
            setUserModifiedProjectName(false);
            getProps().put(KEY_PROJECT_NAME, projectNameField.getText());
        }
    }

    public boolean isUserModifiedProjectName() {
        return userModifiedProjectName;
    }

    public void setUserModifiedProjectName(boolean userModifiedProjectName) {
        this.userModifiedProjectName = userModifiedProjectName;
    }

    /**
     * Each completeness query also copies the viewer content into props, so props follow the
     * viewer whenever JFace checks the page.
     */
    @Override
    public boolean isPageComplete() {
        setContent();
        return super.isPageComplete();
    }

    /**
     * Stores shallow copies in new lists, so later changes to the viewer's lists do not alter
     * props.
     */
    protected void setContent() {
        if (viewer != null) {
            List<IdentifiableType> content = new ArrayList<>();
            content.addAll(viewer.getContent());
            getProps().put(KEY_PROJECT_CONTENT, content);
            List<TemplateFileType> templates = new ArrayList<>();
            templates.addAll(viewer.getTemplateFilesWrappers());
            getProps().put(KEY_PROJECT_TEMPLATE_FILES, templates);
        }
    }

    /**
     * With useProject, an empty trimmed name on a new project is an error. Otherwise it records
     * whether the location is the default and the full project location. After that, on any page,
     * an empty name with a non-default location is an error.
     */
    protected boolean validatePage() {
        if (useProject) {
            String projectFieldContents = getProjectNameFieldValue();

            if (projectFieldContents.equals("") && isNewProject()) { //$NON-NLS-1$
                setErrorMessage(null);
                setMessage(IDEWorkbenchMessages.WizardNewProjectCreationPage_projectNameEmpty, IMessageProvider.ERROR);
                return false;
            }

            if (locationArea != null) {
                getProps().put(KEY_PROJECT_LOCATION_DEFAULT, locationArea.isDefault());
            }
            // The location is the location path plus the separator plus the name; for example,
            // "/work" and "demo" give "/work/demo" on a Unix system.
            getProps().put(KEY_PROJECT_LOCATION,
                    getLocationPath().toOSString() + File.separator + getProjectName());
        }

        String projectFieldContents = getProjectNameFieldValue();

        // Project name from field must not be empty when location is not default
        if ((projectFieldContents != null) && projectFieldContents.equals("") && //$NON-NLS-1$
                (locationArea != null) && !locationArea.isDefault()) {
            setErrorMessage(null);
            setMessage("Project prefix shall be specified if using non default location",
                    IMessageProvider.ERROR);
            return false;
        }

        return true;
    }

    /**
     * @return the newProject
     */
    public boolean isNewProject() {
        return newProject;
    }

    /**
     * @param newProject
     *            the newProject to set
     */
    public void setNewProject(boolean newProject) {
        this.newProject = newProject;
    }

    /**
     * @return the useProjectSuffix
     */
    public boolean isUseProjectSuffix() {
        return useProjectSuffix;
    }

    /**
     * @param useProjectSuffix
     *            the useProjectSuffix to set
     */
    public void setUseProjectSuffix(boolean useProjectSuffix) {
        this.useProjectSuffix = useProjectSuffix;
    }

    /**
     * @return the suffix
     */
    public String getProjectSuffix() {
        return (String) getProps().get(KEY_PROJECT_SUFFIX);
    }

    public boolean canFinish() {
        return isPageComplete();
    }

    /**
     * Subclass refresh code can read force to tell a forced refresh from a normal one; the flag is
     * set back to false afterwards.
     */
    public void forceRefresh() {
        force = true;
        refresh();
        force = false;
    }

    /**
     * Refreshes the next page, which must be an AbstractSDKPage or the cast fails, when the widget
     * is a selected Button or when force is set; with force it uses forceRefresh. It always
     * revalidates this page. The force parameter, not the field, is captured.
     */
    protected SelectionAdapter createAdvOptionsRefreshListener(boolean force) {
        return new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                boolean selected = false;
                if (e.widget instanceof Button) {
                    selected = ((Button) e.widget).getSelection();
                }
                if (selected || force) {
                    if (force) {
                        ((AbstractSDKPage) AbstractSDKPage.this.getNextPage()).forceRefresh();
                    } else {
                        ((AbstractSDKPage) AbstractSDKPage.this.getNextPage()).refresh();
                    }
                }
                boolean valid = validatePage();
                AbstractSDKPage.this.setPageComplete((valid && checkDialog()));
            }
        };
    }

    // semihosting methods -----------------------------
    public void addWarning(int console) {

    }

    /**
     * The semihosting hooks do nothing in this class, the console button getters return null, and
     * the default console is CONSOLE_NONE.
     */
    public void removeWarning() {

    }

    public int getDefaultConsole() {
        return CONSOLE_NONE;
    }

    public Button getBtnConsoleSemihost() {
        return null;
    }

    public Button getBtnUARTSemihost() {
        return null;
    }

    public void clearContent() {

    }

    @Override
    public void resetPage() {

    }

    public void clearAdvOptions() {

    }

    @Override
    public void refreshContent(Map<IdentifiableType, Boolean> newContent) {
        // implement in subclass
    }

    /**
     * True only when the event came from something other than a Button, such as the viewer, and
     * status is 0. For example, a Button source with status 0 gives false, and a viewer source
     * with status 1 gives false.
     */
    public static boolean shouldUncheckDependencies(final Widget eventSource, final int status) {
        final boolean buttonSource = (eventSource instanceof Button);
        final boolean okStatus = status == 0;

        if (!buttonSource && okStatus) {
            return true;
        }

        return false;
    }

}
