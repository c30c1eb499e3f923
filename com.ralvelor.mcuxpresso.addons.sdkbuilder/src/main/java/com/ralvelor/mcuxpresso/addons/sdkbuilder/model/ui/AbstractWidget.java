package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Activator;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.SDKEditor;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.SDKDataFactory;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.ComponentPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.IncludePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.LinkedListPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.OptionPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.SimpleListPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.SourcesPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.AbstractValidatorListener;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.PropertyEditorListener;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.PropertyValidatorListener;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.SourceSelectorListener;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.ide.ResourceUtil;

/**
 * This class represents custom UI widget used in the SDK editor.
 *
 */
public abstract class AbstractWidget extends Composite implements IAbstractWidget, IManifestContainer {
    /**
     * Shared by every instance; created once when the class loads, on the default display, and
     * released with that display.
     */
    public static final Cursor cursorWait = new Cursor(Display.getDefault(), SWT.CURSOR_WAIT);
    public static final Cursor cursorArrow = new Cursor(Display.getDefault(), SWT.CURSOR_ARROW);
    static {
        Display.getDefault().disposeExec(() -> {
            cursorWait.dispose();
            cursorArrow.dispose();
        });
    }

    public static final String KEY_DEVICE = "key.device"; //$NON-NLS-1$
    public static final String KEY_BOARD = "key.board"; //$NON-NLS-1$
    public static final String KEY_CORE = "key.core"; //$NON-NLS-1$

    //layout and default constants
    protected static final int DEFAULT_TABLE_HEIGHT = 150;
    protected static final int BOX_WIDTH = 150;

    // Editor reference
    protected SDKEditor editor;

    // form toolkit to create all ui elements
    protected FormToolkit toolkit;

    // flag disabling validation and update of values during intializations
    private boolean disableCheck = false;

    // UI elements
    protected List<AbstractWidget> widgets = new ArrayList<>();
    protected Map<Class, Object> inputs = new LinkedHashMap<>();

    protected ManifestFactory factory = new ManifestFactory();
    protected SDKDataFactory sdkFactory;

    //actions
    private Action addAction;
    private Action cloneAction;
    private Action remAction;;
    private Action moveUpAction;
    private Action moveDownAction;

    // parent container
    protected IManifestContainer container;

    protected Class<AbstractPropertyType> clz;

    protected boolean cloneEnable = true;
    protected boolean addEnable = true;
    protected boolean moveEnable = true;
    protected PropertyEditorListener doubleClickListener;
    protected boolean doubleClickEnable = true;

    // list of values shown in the table
    protected List<AbstractPropertyType> input = new ArrayList<>();

    // root element of the edit page
    protected Section section;

    // sdk data
    protected Manifest manifest;

    /**
     * Elements created or cloned here receive this array through setData. It stays null until
     * setArguments is called.
     */
    private Object[] arguments;

    /** toolbar manager holding the widget actions */
    private ToolBarManager toolBarManager;

    /** flag indicating toolbar separator */
    private boolean separator = false;

    /**
     * Creates instance of the composite.
     *
     * @param parent the parent element
     * @param style the style
     * @param container the parent container
     * @param clz the property class
     * @throws Exception the exception
     */
    public AbstractWidget(Composite parent, int style, IManifestContainer container, Class clz) throws Exception {
        super(parent, style);

        // The container must not be null; its editor and manifest are read before anything else.
        editor = container.getEditor();
        manifest = container.getManifest();

        // Without an editor the SDK factory stays null and a new toolkit is made on the current
        // display, so the widget must be built on the UI thread.
        if (editor != null) {
            IFile file = ResourceUtil.getFile(editor.getEditorInput());
            sdkFactory = new SDKDataFactory(file.getProject(), manifest);
        }

        this.container = container;
        this.toolkit = editor != null ? editor.getToolkit() : new FormToolkit(Display.getCurrent());
        this.clz = clz;
    }

    public Class<AbstractPropertyType> getPropertyClass() {
        return clz;
    }

    public IManifestContainer getPerentContainer() {
        return container;
    }

    @Override
    public SDKEditor getEditor() {
        return editor;
    }

    public FormToolkit getToolkit() {
        return toolkit;
    }

    /**
     * Adds an action to the toolbar, it will ensure adding of separator after the default actions
     * @param action action to add
     */
    public void addAction(Action action) {
        // The separator is added once, before the first extra action, so the default list actions
        // stay grouped. fillToolbar must have run first, since it creates the toolbar manager.
        if (!separator) {
            toolBarManager.add(new Separator());
            separator = true;
        }
        toolBarManager.add(action);
        // Forces the toolbar to rebuild its items so the added action shows immediately.
        toolBarManager.update(true);
    }

    /**
     * Creates a separtor section to distinguish different parts of page.
     * @param parent parent composite
     * @param title title of the page
     * @param description of the page
     * @return created section
     */
    protected Section createSection(Composite parent, final String title, final String description, boolean twistie, boolean expanded, boolean hGrab) {
        //variable holding created section
        final Section section =
            toolkit.createSection(parent,
                                  Section.TITLE_BAR | (description != null ? Section.DESCRIPTION : 0) | (twistie ? Section.TWISTIE : 0));

        //check for the title of the section
        section.setText(title);
        if (description != null) {
            section.setDescription(description);
        }
        section.marginWidth = 5;
        section.marginHeight = 5;

        // The expanded flag only applies with a twistie; without one the section is always open.
        if (twistie) {
            section.setExpanded(expanded);
        }

        // create client
        Composite client = toolkit.createComposite(section, SWT.NONE);

        //set client properties
        client.setLayout(new TableWrapLayout());
        // The client and the section both use TableWrapData, so the parent must use a
        // TableWrapLayout.
        client.setLayoutData(new TableWrapData((hGrab ? TableWrapData.FILL_GRAB : TableWrapData.FILL), TableWrapData.FILL_GRAB));

        // create section layout data
        section.setLayoutData(new TableWrapData((hGrab ? TableWrapData.FILL_GRAB : TableWrapData.FILL), TableWrapData.FILL_GRAB));
        section.setClient(client);

        //return created section
        return section;
    }

    /**
     * Creates a separtor section to distinguish different parts of page.
     *
     * @param parent parent composite
     * @param title title of the page
     * @param description of the page
     * @return created section
     */
    protected Section createSection(Composite parent, final String title, final String description, boolean hGrab) {
        // No twistie here, so the section is always expanded.
        return createSection(parent, title, description, false, false, hGrab);
    }

    /**
     * Creates new grid layout.
     *
     * @param columns the no of columns
     * @param equal flag setting the same sizes of columns
     * @param margin the margin used fo
     * @return created grid layout
     */
    public static GridLayout createGridLayout(int columns, boolean equal, int margin) {
        // GridLayout adds the side margins to marginWidth and marginHeight. A margin of 5
        // therefore leaves 10 pixels on every edge.
        final GridLayout layout = new GridLayout(columns, equal);
        layout.marginBottom = margin;
        layout.marginHeight = margin;
        layout.marginLeft = margin;
        layout.marginRight = margin;
        layout.marginTop = margin;
        layout.marginWidth = margin;
        return layout;
    }

    /**
     * Creates new table wrap layout.
     *
     * @param columns the no of columns
     * @param equal flag setting the same sizes of columns
     * @param margin the margin used fo
     * @return created table wrap layout
     */
    public static TableWrapLayout createTableWrapLayout(int columns, boolean equal, int margin) {
        // Unlike createGridLayout, a margin of 5 here leaves 5 pixels per edge. Spacing between
        // cells keeps its default.
        final TableWrapLayout layout = new TableWrapLayout();
        layout.numColumns = columns;
        layout.makeColumnsEqualWidth = equal;
        layout.bottomMargin = margin;
        layout.leftMargin = margin;
        layout.rightMargin = margin;
        layout.topMargin = margin;
        return layout;
    }

    /**
     * Each tool gets its own toolbar. When an image is given, the label is not shown.
     */
    protected ToolItem createTool(String label, Image image, Composite parent) {
        ToolBar tb = new ToolBar(parent, SWT.NONE);
        tb.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
        ToolItem item = new ToolItem(tb, SWT.NONE);
        if (image != null) {
            item.setImage(image);
        }
        else {
            item.setText(label);
        }

        return item;
    }

    /**
     * Creates source text field used to edit source values.
     *
     * @param name the source label
     * @param tooltip the tooltip
     * @param preview the flag indicating if the source text field is for view or edit
     * @param parent the parent composite
     * @param listener the listener
     * @return created source text field
     * @throws Exception the exception
     */
    protected ImageSourceText createSourceText(String name, String tooltip, boolean preview, Composite parent, AbstractValidatorListener listener) throws Exception {
        return new ImageSourceText(parent, name, tooltip, preview, container, listener);
    }

    /**
     * Creates a combo field.
     *
     * @param name name of the field to be shown as a label
     * @param parent the parent composite
     * @param listener the listener
     * @return created combo field
     */
    public static Combo createComboField(String name, Composite parent, AbstractValidatorListener listener) {
        Combo combo;
        if (name != null) {
            Label label = new Label(parent, SWT.NONE);
            label.setText(name + ":"); //$NON-NLS-1$
            label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        }
        // A read-only combo only holds values from its item list, which is why loadComboField
        // needs an exact match.
        combo = new Combo(parent, SWT.READ_ONLY);
        GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
        combo.setLayoutData(layoutData);
        // The drop-down shows up to ten items before it scrolls.
        combo.setVisibleItemCount(10);
        if (listener != null) {
            combo.addListener(SWT.Selection, listener);
        }

        return combo;
    }

    /**
     * Creates new text field contains label and text field widgets. The text field validator is used to validate and
     * store the values.
     *
     * @param name name of the field to be shown as a label
     * @param tooltip the tooltip
     * @param parent parent composite
     * @param listener validator listener used to validate source of the values
     * @return created text field
     */
    public static Text createTextField(String name, String tooltip, Composite parent, AbstractValidatorListener listener) {
        Text text;

        // The label and the field fill consecutive cells, so in a two-column grid they share one
        // row.
        Label label = new Label(parent, SWT.NORMAL);
        label.setText(name + ":");  //$NON-NLS-1$
        label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
        if (listener != null) {
            listener.setName(name);
        }
        text = new Text(parent, SWT.SINGLE | SWT.BORDER);

        GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
        text.setLayoutData(layoutData);
        text.setToolTipText(tooltip);

        if (listener != null) {
            text.addListener(16, listener);
            text.addListener(25, listener);
        }

        return text;
    }

    /**
     * Creates the new check box widget.
     *
     * @param name name of the check box to shown
     * @param parent the parent composite
     * @param listener the listener
     * @return created check box
     */
    public static Button createBooleanField(String name, Composite parent, AbstractValidatorListener listener) {
        Label label = new Label(parent, SWT.NONE);
        label.setText(name + ":"); //$NON-NLS-1$
        label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        if (listener != null) {
            listener.setName(name);
        }

        Button btn = new Button(parent, SWT.CHECK);
        if (listener != null) {
            btn.addListener(SWT.Selection, listener);
        }
        return btn;
    }

    /**
     * Creates new text box widget.
     *
     * @param name name of the box shown as a label
     * @param tooltip tooltip to be shows
     * @param parent parent composite
     * @param listener listener to validate the field
     * @return created text box
     */
    public static Text createTextBox(String name, String tooltip, Composite parent, AbstractValidatorListener listener) {

        Label label = new Label(parent, SWT.NORMAL);
        label.setText(name + ":"); //$NON-NLS-1$
        label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        Text text = new Text(parent, SWT.MULTI | SWT.V_SCROLL | SWT.WRAP | SWT.BORDER);

        GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
        // Box width is held at 150 pixels and height at a minimum of 75, even when the box grabs
        // extra space.
        layoutData.widthHint = BOX_WIDTH;
        layoutData.minimumWidth = BOX_WIDTH;
        layoutData.minimumHeight = 75;
        text.setToolTipText(tooltip);
        text.setLayoutData(layoutData);
        if (listener != null) {
            text.addListener(16, listener);
        }
        return text;
    }

    /**
     * Loads a source type to the given user interface element to make it visible.
     *
     * @param field the field
     * @param source the source
     */
    public static void loadSourceField(ImageSourceText field, SourceType source) {
        if (source != null) {
            field.setInput(source);
            // FocusOut is fired so the field's listeners process the loaded source as if the user
            // had left the field. A null source changes nothing and fires nothing.
            field.notifyListeners(SWT.FocusOut, new Event());
        }
    }

    /**
     * Loads a value to the test field.
     *
     * @param text the text field.
     * @param value the value
     */
    public static void loadTextField(Text text, String value) {
        if (value != null) {
            // The value is trimmed before display. A null value leaves the field unchanged and
            // fires nothing.
            text.setText(value.trim());
            text.notifyListeners(SWT.FocusOut, new Event());
        }
    }

    /**
     * Loads a value into the check box.
     *
     * @param button check box
     * @param value the value
     */
    public static void loadBooleanField(Button button, Object value) {
        // A String counts as true only when it equals "true" ignoring case. Values of any other
        // type are ignored and fire nothing.
        if (value instanceof String) {
            button.setSelection(Boolean.valueOf(value.toString()));
            button.notifyListeners(SWT.Selection, new Event());
        }
        else if (value instanceof Boolean) {
            button.setSelection(Boolean.valueOf(value.toString()));
            button.notifyListeners(SWT.Selection, new Event());
        }
    }

    /**
     * Loads a combo field value.
     *
     * @param combo the combo field
     * @param value the value to be loaded
     */
    public static void loadComboField(Combo combo, String value) {
        // Matching is exact and case-sensitive. If several items match, the last one ends up
        // selected.
        boolean selected = false;
        if (value != null) {
            for (int i = 0; i < combo.getItemCount(); i++) {
                String item = combo.getItem(i);
                if (item.equals(value)) {
                    combo.select(i);
                    selected = true;
                }
            }
        }
        // Without a match, the selection stays as it was, and Modify is fired so listeners still
        // run. A successful select sends no event from here.
        if (!selected) {
            Event event = new Event();
            combo.notifyListeners(SWT.Modify, event);
        }
    }

    /**
     * Sets disable flag that disables checking of values stores. This is used for initialization to eliminate
     * simultaneous checks and starts.
     *
     * @param disableCheck indicates if the check has to be disabled or enables
     */
    public void setDisableCheck(boolean disableCheck) {
        this.disableCheck = disableCheck;
    }

    @Override
    public void validate() {
        Event event = new Event();
        // Validation is delivered as a Verify event to listeners registered on this composite.
        notifyListeners(SWT.Verify, event);
    }

    /**
     * Initializes widget.
     */
    public void initialize() {
        // prevent validation during initialization
        setDisableCheck(true);

        load();

        //enable validation
        setDisableCheck(false);
    }

    /**
     * Creates a toolbar including all list actions.
     *
     * @param barComposite the parent composite of the toolbar
     * @param viewer the viewer the actions work on
     * @return created tool bar control
     */
    protected ToolBar fillToolbar(Composite barComposite, final ColumnViewer viewer) {
        //----- add action ------

        addAction = new Action("add", 1) { //$NON-NLS-1$
                @Override
            public void run() {
                if (isAddAllowed()) {
                    addElement(viewer);
                    enableActions(viewer);
                    viewer.refresh(true);
                }
            }
        };
        addAction.setToolTipText(Messages.AbstractWidget_7);
        addAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.widget.add")); //$NON-NLS-1$
        addAction.setDisabledImageDescriptor(Activator.getDefault().getImageDescriptor("img.widget.add.dis")); //$NON-NLS-1$
        addAction.setEnabled(true);

        //----- clone action ------
        cloneAction = new Action("clone", 1) { //$NON-NLS-1$
                @Override
            public void run() {
                // Only the first selected element is cloned, and the clone is always appended at
                // the end of the list.
                IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();

                if (selection.isEmpty()) {
                    return; // nothing to do
                }

                AbstractPropertyType element = (AbstractPropertyType) selection.getFirstElement();
                AbstractPropertyType elementCloned = element.getClone();

                // The clone keeps the original's factory but takes this widget's arguments and
                // manifest.
                elementCloned.setSDKFactory(element.getSdkFactory());
                elementCloned.setData(getArguments());
                elementCloned.setManifest(getManifest());

                // apply cloned values
                for (int col = 0; col < element.getColumns().size(); col++) {
                    elementCloned.setValue(element.getValue(col), col);
                }

                // add the new element
                input.add(elementCloned);

                enableActions(viewer);
                // The list is stored before the viewer refresh, so the model holds the clone when
                // the table is redrawn.
                store();
                viewer.refresh(true);
            }
        };

        cloneAction.setToolTipText(Messages.AbstractWidget_8);
        cloneAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.widget.clone")); //$NON-NLS-1$
        cloneAction.setDisabledImageDescriptor(Activator.getDefault().getImageDescriptor("img.widget.clone.dis")); //$NON-NLS-1$
        cloneAction.setEnabled(true);

        //--- remove action

        remAction = new Action("rem", 1) { //$NON-NLS-1$
                @Override
                public void run() {
                    // The confirmation covers the whole selection, but only the first selected
                    // element gets delete(). All selected elements are then removed by remElement.
                    boolean answer = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), Messages.AbstractWidget_9, Messages.AbstractWidget_10);
                    if (answer) {
                        IStructuredSelection sel = (IStructuredSelection) viewer.getSelection();
                        Object elem = sel.getFirstElement();
                        if (elem instanceof AbstractPropertyType) {
                            ((AbstractPropertyType) elem).delete();
                        }

                        remElement(sel);
                        enableActions(viewer);
                        store();
                        viewer.refresh(true);

                        // Removing an element can affect other pages, so every page is validated
                        // again when an editor is present.
                        if (editor != null) {
                            editor.validatePages();
                        }
                    }
                }
            };

        remAction.setToolTipText(Messages.AbstractWidget_11);
        remAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.widget.del")); //$NON-NLS-1$
        remAction.setDisabledImageDescriptor(Activator.getDefault().getImageDescriptor("img.widget.del.dis")); //$NON-NLS-1$
        remAction.setEnabled(true);

        //--- move up ---
        moveUpAction = new Action("up", 1) { //$NON-NLS-1$
                @Override
                public void run() {
                    IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();

                    if (selection.isEmpty()) {
                        return; // nothing to do
                    }

                    // The selection must be one contiguous block in list order, with the first
                    // selected element on top. For [A,B,C,D] with B,C selected, start is 1: A is
                    // removed, leaving [B,C,D], and reinserted at 2+1-1=2, giving [B,C,A,D]. The
                    // block moves up by one.
                    int start = input.indexOf(selection.getFirstElement());
                    // At the top of the list nothing moves, but store() below still runs.
                    if (start != 0) {
                        AbstractPropertyType temp = input.remove(start - 1);
                        input.add(selection.size() + start - 1, temp);

                        viewer.refresh();
                    }

                    store();
                }
            };

        moveUpAction.setToolTipText(Messages.AbstractWidget_12);
        moveUpAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.widget.up")); //$NON-NLS-1$
        moveUpAction.setDisabledImageDescriptor(Activator.getDefault().getImageDescriptor("img.widget.up.dis")); //$NON-NLS-1$
        moveUpAction.setEnabled(true);

        //--- move down ---
        moveDownAction = new Action("down", 1) { //$NON-NLS-1$
                @Override
                public void run() {
                    IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
                    if (selection.isEmpty()) {
                        return; // nothing to do
                    }

                    // end is the index just past the selected block. For [A,B,C,D] with B,C
                    // selected, start is 1 and end is 3. D is removed and inserted at 1, giving
                    // [A,D,B,C].
                    int start = input.indexOf(selection.getFirstElement());
                    int end = start + selection.size();
                    // When the block already ends at the last element, nothing moves, but store()
                    // still runs.
                    if (end < input.size()) {
                        AbstractPropertyType temp = input.remove(end);
                        input.add(start, temp);
                        viewer.refresh();
                    }

                    store();
                }
            };

        moveDownAction.setToolTipText(Messages.AbstractWidget_13);
        moveDownAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.widget.down")); //$NON-NLS-1$
        moveDownAction.setDisabledImageDescriptor(Activator.getDefault().getImageDescriptor("img.widget.down.dis")); //$NON-NLS-1$
        moveDownAction.setEnabled(true);

        toolBarManager = new ToolBarManager(SWT.FLAT);
        toolBarManager.add(addAction);

        //----- clone action ------
        toolBarManager.add(cloneAction);

        toolBarManager.add(remAction);
        toolBarManager.add(moveUpAction);
        toolBarManager.add(moveDownAction);
        ToolBar toolbar = toolBarManager.createControl(barComposite);
        final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
        toolbar.setCursor(handCursor);
        // Cursor needs to be explicitly disposed
        toolbar.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent e) {
                if (handCursor != null && !handCursor.isDisposed()) {
                    handCursor.dispose();
                }
            }
        });

        toolBarManager.update(true);

        return toolbar;
    }

    protected boolean isAddAllowed() {
        return true;
    }

    protected void enableActions(ColumnViewer viewer) {
        if (viewer != null) {
            ISelection selection = viewer.getSelection();

            boolean enableAdd = true;
            boolean enableRem = false;
            boolean enableMove = false;
            boolean enableClone = false;

            // Remove, move and clone need a selection. Add depends only on isAddEnabled.
            if (!selection.isEmpty()) {
                enableRem = true;
                enableMove = true;
                enableClone = true;
            }
            else {
                enableClone = false;
                enableRem = false;
                enableMove = false;
            }

            if (addAction != null) {
                addAction.setEnabled(enableAdd && isAddEnabled());
            }
            if (remAction != null) {
                // Remove ignores the enable flags and follows the selection alone.
                remAction.setEnabled(enableRem);
            }
            if (cloneAction != null) {
                cloneAction.setEnabled(enableClone && cloneEnable);
            }
            if (moveDownAction != null) {
                moveDownAction.setEnabled(enableMove && moveEnable);
            }
            if (moveUpAction != null) {
                moveUpAction.setEnabled(enableMove && moveEnable);
            }
            if (doubleClickListener != null) {
                doubleClickListener.setEnabled(doubleClickEnable);
            }
        }
    }

    /**
     * With adding disabled, add is still offered while the list is empty, so at most one element
     * can be added.
     */
    protected boolean isAddEnabled() {
        if (addEnable) {
            return true;
        }

        return input.isEmpty();
    }

    /**
     * Returns if the check is disables, if yes the store and validation is not done.
     *
     * @return <code>true</code> if check is disabled
     */
    @Override
    public boolean isDisableCheck() {
        return disableCheck;
    }

    /**
     * Returns SDK factory used to find and recognize elements references.
     *
     * @return the SDK factory
     */
    public SDKDataFactory getSdkFactory() {
        return sdkFactory;
    }

    /**
     * Refreshes the widget, does nothing by default.
     */
    public void refresh() {
        //nothing to do here
    }

    @Override
    public Manifest getManifest() {
        return manifest;
    }

    /**
     * Returns the title.
     *
     * @return the title
     */
    public String getTitle() {
        return null;
    }

    /**
     * Adds the element.
     *
     * @param viewer the viewer
     */
    public void addElement(ColumnViewer viewer) {
    }

    /**
     * Searches core type from user data and returns it if found.
     *
     * @param arguments the user data
     * @return found core type
     */
    public static CoreType getCore(Object[] arguments) {
        // The first matching argument wins; null is returned when none matches. The array itself
        // must not be null.
        for (Object argument : arguments) {
            if (argument instanceof CoreType) {
                return (CoreType) argument;
            }
        }
        return null;
    }

    /**
     * Searches package type from user data and returns it if found.
     *
     * @param arguments the user data
     * @return found package type
     */
    public static PackageType getPackage(Object[] arguments) {
        for (Object argument : arguments) {
            if (argument instanceof PackageType) {
                return (PackageType) argument;
            }
        }
        return null;
    }

    /**
     * Searches device type from user data and returns it if found.
     *
     * @param arguments the user data
     * @return found device type
     */
    public static DeviceType getDevice(Object[] arguments) {
        for (Object argument : arguments) {
            if (argument instanceof DeviceType) {
                return (DeviceType) argument;
            }
        }
        return null;
    }

    /**
     * Enables/disables all related action in the action-bar enabled flag.
     *
     * @param enable enable flag
     */
    public void enableActions(boolean enable) {
        // fillToolbar must have created the actions first. This overrides the clone, add and move
        // flags until enableActions(viewer) runs again.
        addAction.setEnabled(enable);
        remAction.setEnabled(enable);
        cloneAction.setEnabled(enable);
        moveDownAction.setEnabled(enable);
        moveUpAction.setEnabled(enable);

        if (doubleClickListener != null) {
            doubleClickListener.setEnabled(enable);
        }
    }

    /**
     * Function updates controls composite using given values cache and internal property element
     *
     * @param parent the parent composite
     * @param internal the internal element holding set of values
     * @param container the manifest container
     * @param widgets the map of created controls
     * @param values the values storage
     */
    public static void updateControls(final Composite parent,
                                      final AbstractPropertyType internal,
                                      final IManifestContainer container,
                                      final Map<Integer, Control> widgets,
                                      final Map<Integer, Object> values) {
        // clear controls
        widgets.clear();

        // clear all messages
        container.removeAllMessages();

        // create column controls
        List<String> columns = internal.getColumns();
        List<String> tooltips = internal.getColumnsTooltips();
        for (String column : columns) {
            if (internal.skipDialogColumn(column)) {
                continue; // skip this column in the dialog
            }

            // obtain index and tooltip
            int index = columns.indexOf(column);
            // Columns beyond the tooltip list get no tooltip.
            String tooltip = index < tooltips.size() ? tooltips.get(index) : null;
            List<Object> possibleValues = internal.getPossibleValues(index);
            Control control = null;

            TextWidget textWidget = null;

            // based on the type create control and add it to the panel
            try {
                switch (internal.getType(index)) {
                    case TYPE_TEXT: // text box

                        control = createTextField(column, tooltip, parent, null);
                        // The cached value is always updated. Store and dirty marking are skipped
                        // while checks are disabled, so loading values does not mark the editor
                        // dirty.
                        control.addListener(SWT.Modify, new Listener() {
                                @Override
                                public void handleEvent(Event event) {
                                    values.put(index, ((Text) event.widget).getText());
                                    if (!container.isDisableCheck()) {
                                        container.store();
                                        container.setDirty();
                                    }
                                }
                            });
                        break;
                    case TYPE_LIST: // simple list
                        // Without possible values the column is a free-form simple list. With
                        // possible values it is a linked list whose add and move actions exist
                        // only when the column allows multiple entries. Both containers span two
                        // grid columns.
                        if (possibleValues == null) {
                            Composite containerComposite = new Composite(parent, SWT.NONE);
                            containerComposite.setLayout(createTableWrapLayout(1, true, 0));
                            containerComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
                            control =
                                new PropertiesWidget(container, containerComposite, column,
                                                     Messages.AbstractWidget_15 + column, SimpleListPropertyType.class);
                        }
                        else if (possibleValues != null) {
                            Composite containerComposite = new Composite(parent, SWT.NONE);
                            containerComposite.setLayout(createTableWrapLayout(1, true, 0));
                            containerComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
                            control =
                                new PropertiesWidget(container, containerComposite, column,
                                                     Messages.AbstractWidget_16 + column, LinkedListPropertyType.class);
                            ((PropertiesWidget) control).setRequired(internal.isRequired(index));
                            ((PropertiesWidget) control).enableDoubleClick(false);
                            ((PropertiesWidget) control).enableClone(false);
                            ((PropertiesWidget) control).enableAdd(internal.isMultiple(index));
                            ((PropertiesWidget) control).enableMove(internal.isMultiple(index));
                        }
                        break;
                    // This skips the validator listener and the map entry as well; such columns
                    // are handled by the caller.
                    case TYPE_SPECIFIC: // not handled here
                        continue;
                    case TYPE_TEXT_DISABLED:
                        control = createTextField(column, tooltip, parent, null);
                        control.setEnabled(false);
                        break;
                    case TYPE_BOOLEAN: // boolean check box
                        control = createBooleanField(column, parent, null);
                        control.addListener(SWT.Selection, new Listener() {
                                @Override
                                public void handleEvent(Event event) {
                                    values.put(index, ((Button) event.widget).getSelection());
                                    if (!container.isDisableCheck()) {
                                        container.store();
                                        container.setDirty();
                                    }
                                }
                            });
                        break;
                    case TYPE_COMBO: {
                        Label label = new Label(parent, SWT.NONE);
                        label.setText(column + ":"); //$NON-NLS-1$
                        label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

                        control = new IdentifiableReferenceComboWidget(parent, container, possibleValues, internal, index);
                        IdentifiableReferenceComboWidget widget = (IdentifiableReferenceComboWidget) control;
                        container.getForm().getToolkit().adapt(widget);
                        ((IdentifiableReferenceComboWidget) control).getControl().addListener(SWT.Modify,
                                                                                              new Listener() {
                                                                                                  @Override
                                                                                                  public void handleEvent(Event event) {
                                                                                                      // The combo's value is cached and Modify is fired
                                                                                                      // again on the wrapper widget. The
                                                                                                      // PropertyValidatorListener added below sits on the
                                                                                                      // wrapper, not on the inner combo, so this
                                                                                                      // forwarding is what lets it see changes.
                                                                                                      values.put(index,
                                                                                                                 widget.getInput());
                                                                                                      widget.notifyListeners(SWT.Modify,
                                                                                                                             new Event());
                                                                                                      if (!container.isDisableCheck()) {
                                                                                                          container.store();
                                                                                                          container.setDirty();
                                                                                                      }
                                                                                                  }
                                                                                              });

                        // if this is a dialog, we also need to add listener selection to update
                        if (internal instanceof OptionPropertyType && container instanceof EditListDialog) {

                                    ((IdentifiableReferenceComboWidget) control).getControl().addSelectionListener(new SelectionAdapter() {
                                        @Override
                                        public void widgetSelected(SelectionEvent e) {
                                            // skip default selection -1
                                            Combo combo = (Combo) e.widget;
                                            // Index -1 means nothing is selected, and there is
                                            // nothing to rebuild for it.
                                            if (combo.getSelectionIndex() == -1) {
                                                return;
                                            }

                                            // start of changing control- set redraw to false
                                            parent.setRedraw(false);

                                            //  dispose all children of parent composite
                                            for (Control child : parent.getChildren()) {
                                                // updateControls only clears the map and never
                                                // disposes old controls, so the children are
                                                // disposed here first.
                                                child.dispose();
                                            }

                                            // update form
                                            updateControls(parent, internal, container, widgets, values);
                                            // The new controls start empty, so the container
                                            // reloads its values into them.
                                            container.load();

                                            // update layout
                                            parent.layout(true);

                                            // done with drawing
                                            parent.setRedraw(true);

                                            // finally notify all values to call validation
                                            notifyMap(values, widgets);
                                        }
                                    });
                            }
                        }
                        break;
                    case TYPE_BROWSE: // file browser
                        Composite containerComposite = new Composite(parent, SWT.NONE);
                        containerComposite.setLayout(createTableWrapLayout(1, true, 0));
                        containerComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));

                        // create the text widget and set input to the text widget
                        textWidget = new TextWidget(containerComposite, container, internal.getClass());
                        textWidget.setInput(internal.getAdapter(ComponentPropertyType.class));
                        textWidget.initialize();

                        textWidget.addModifyListener(new ModifyListener() {

                                @Override
                                public void modifyText(ModifyEvent e) {
                                     values.put(index, ((Text) e.widget).getText());
                                     container.store();
                                }
                            });

                        break;
                    case TYPE_FILE_SELECTOR: {
                        Label label = new Label(parent, SWT.NONE);
                        label.setText(column + ":"); //$NON-NLS-1$
                        label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

                        control = new SourceSelectionViewer(parent, container);
                        control.addListener(SWT.Modify, new SourceSelectorListener(container, (SourceSelectionViewer) control));
                        break;
                    }
                    default:
                        break;
                }

                // This test also keeps the null control of a browse column from being used.
                if (!internal.getType(index).equals(AbstractPropertyType.WidgetType.TYPE_BROWSE)) {
                    control.addListener(SWT.Modify, new PropertyValidatorListener(container, internal, index));
                    widgets.put(index, control);
                }
            }
            catch (Exception e) {
                Reporter.log(e);
            }
        }
        // Lays out every descendant, since whole rows of controls were just added.
        parent.layout(true, true);
    }

    /**
     * Loads the cached values into the related controls.
     *
     * @param values the values storage
     * @param widgets the map of controls
     * @param list the widget providing arguments and manifest
     * @param internal the internal element holding set of values
     */
    public static void loadMap(final Map<Integer, Object> values,
                               final Map<Integer, Control> widgets,
                               final AbstractWidget list,
                               final AbstractPropertyType internal) {
        // iterate all values and load them to the controls
        for (Map.Entry<Integer, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            // A key with no control matches none of the branches below and is skipped.
            Control control = widgets.get(entry.getKey());

            if (control instanceof Text) {
                if (value instanceof String) {
                    loadTextField((Text) control, value.toString());
                }
            }
            else if (control instanceof IdentifiableReferenceComboWidget) {
                IdentifiableReferenceComboWidget widget = (IdentifiableReferenceComboWidget) control;
                widget.setInput(value);
            }
            else if (control instanceof SourceSelectionViewer) {
                SourceSelectionViewer sourceWidget = (SourceSelectionViewer) control;
                if (internal instanceof SourcesPropertyType) {
                    sourceWidget.setInput(value, ((SourcesPropertyType) internal).getComponent(), list.getArguments());
                }
                else {
                    sourceWidget.setInput(value, list.getArguments());
                }
            }
            else if (control instanceof IncludeWidget) {
                IncludeWidget includeWidget = (IncludeWidget) control;
                if (internal instanceof IncludePropertyType) {
                    includeWidget.setInput(value, ((IncludePropertyType) internal).getComponent(), list.getArguments());
                }
                else {
                    includeWidget.setInput(value, list.getArguments());
                }
            }
            else if (control instanceof Button) {
                loadBooleanField((Button) control, value);
            }
            else if (control instanceof PropertiesWidget) {
                PropertiesWidget propertiesWidget = (PropertiesWidget) control;

                // The cached value is replaced below by this list of property elements, so
                // commitMap later sees a List for this key.
                List<AbstractPropertyType> input = new ArrayList<>();
                // The child class is set only once, from the property's possible value class for
                // this column.
                if (propertiesWidget.getChildrenClass() == null) {
                    propertiesWidget.setChildrenClass(internal.getPossibleValueClass(entry.getKey()));
                }

                if (value instanceof List) {
                    for (Object item : (List) value) {
                        AbstractPropertyType newItem = null;
                        if (item instanceof AbstractPropertyType) {
                            newItem = (AbstractPropertyType) item;
                        }
                        else {
                            // Raw values are wrapped in a new element of the widget's property
                            // class. Items that cannot be wrapped are logged and dropped.
                            newItem =
                                AbstractPropertyType.getNewElement(propertiesWidget.getPropertyClass(),
                                                                   item);
                        }

                        if (newItem != null) {
                            newItem.setData(list.getArguments());
                            newItem.setManifest(list.getManifest());
                            if (!input.contains(item)) {
                                input.add(newItem);
                            }
                        }
                        else {
                            Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.sdkbuilder", Messages.AbstractWidget_18 + item)); //$NON-NLS-1$
                        }
                    }
                }
                else if (value instanceof AbstractPropertyType) {
                    if (!input.contains(value)) {
                        input.add((AbstractPropertyType) value);
                    }
                }

                values.put(entry.getKey(), input);
                propertiesWidget.setInput(input, internal.getArguments());
                propertiesWidget.setEnabled(true);
            }
        }
    }

    /**
     * Saves all values to the host property.
     *
     * @param property the property
     * @param values the map of stored value
     * @param widgets the map of widgets
     */
    @SuppressWarnings("rawtypes")
    public static void commitMap(final AbstractPropertyType property,
                                 final Map<Integer, Object> values,
                                 final Map<Integer, Control> widgets) {
        // iterate all values and store them to the property
        for (Map.Entry<Integer, Object> entry : values.entrySet()) {
            Object value = entry.getValue();

            // A List value belongs to a nested list widget, so the control under the same key must
            // be an AbstractWidget. Values are read back from that widget's input, not from the
            // cached list, so edits made in the nested table are committed.
            if (value instanceof List) {
                AbstractWidget widget = (AbstractWidget) widgets.get(entry.getKey());
                if (widget == null) {
                    continue;
                }
                Object widgetInput = widget.getInput();

                List<Object> vals = new ArrayList<>();
                if (widgetInput != null) {
                    List<Object> iterator =
                        widgetInput instanceof List ? (List) widgetInput : Arrays.asList((Object[]) widgetInput);
                    for (Object item : iterator) {
                        // Include elements are committed as their internal element. Other property
                        // elements are committed as their column 0 value. Items that are not
                        // property elements are dropped.
                        if (item instanceof IncludePropertyType) {
                            vals.add(((IncludePropertyType) item).getInternalElement());
                        }
                        else if (item instanceof AbstractPropertyType) {
                            vals.add(((AbstractPropertyType) item).getValue(0));
                        }
                    }
                }
                property.setValue(vals, entry.getKey());
            }
            // if it is a simple value, just set it directly
            else if (value instanceof Object) {
                property.setValue(value, entry.getKey());
            }
        }
    }

    /**
     * Notifies the controls of all stored values to trigger their listeners.
     *
     * @param values the values storage
     * @param widgets the map of controls
     */
    public static void notifyMap(final Map<Integer, Object> values, final Map<Integer, Control> widgets) {
        // iterate all values and notify the related controls
        Set<Integer> keys = values.keySet();

        for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
            Integer key = (Integer) iterator.next();
            Control control = widgets.get(key);
            if (control != null) {
                control.notifyListeners(SWT.Modify, new Event());
            }
        }

    }

    public Object[] getArguments() {
        return arguments;
    }

    @Override
    public void addMessage(Object key, String messageText, Object data, int type, Control control) {
        // Messages, dirty state and the form are all delegated to the parent container.
        getPerentContainer().addMessage(key, messageText, data, type, control);
    }

    @Override
    public void removeMessage(Object key, Control control) {
        getPerentContainer().removeMessage(key, control);
    }

    @Override
    public void setDirty() {
        getPerentContainer().setDirty();
    }


    @Override
    public void removeAllMessages() {
        getPerentContainer().removeAllMessages();
    }

    @Override
    public IManagedForm getForm() {
        return getPerentContainer().getForm();
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    /**
     * Remove elements from the input list, all selected elements that are {@link AbstractPropertyType } objects are
     * also disposed.
     *
     * @param sel the selection
     */
    protected void remElement(IStructuredSelection sel) {
        // Items are removed by equality, one occurrence each. Linked list elements are removed
        // from the list but not disposed.
        for (Iterator it = sel.iterator(); it.hasNext();) {
            Object element = it.next();

            input.remove(element);
            if (element instanceof AbstractPropertyType && ! (element instanceof LinkedListPropertyType)) {
                ((AbstractPropertyType) element).dispose();
            }

            // Once the list is empty, any remaining selected items are neither removed nor
            // disposed.
            if (input.size() <= 0) {
                break;
            }
        }
    }

    /**
     * Disposes the control and releases all related resources.
     */
    @Override
    public void dispose() {
        super.dispose();
    }
}
