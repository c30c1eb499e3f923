/*
 * Edits one ETMEvent (a boolean function over one or two trace resources) through a tabbed form
 * section, with one tab each for simple enable/disable, one input and two inputs. The constructor
 * only prepares the combo labels. create() builds the tabs, loads the widgets from the event,
 * records the resulting event as the clean baseline and only then attaches listeners, so no widget
 * field may be used before create() has run. After that, every widget change rebuilds an event
 * from the form and marks the section dirty when it differs from the baseline. setEvent,
 * updateFromView and validate reload or read back the event and move the baseline.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import com.ralvelor.mcuxpresso.trace.core.configure.etm.ETMEvent;
import com.ralvelor.mcuxpresso.trace.core.constants.ResBooleanFunction;
import com.ralvelor.mcuxpresso.trace.core.constants.ResourceIdentifier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Tab indices 0, 1 and 2 (simple, one input, two inputs) follow the order in which create() adds
 * the tabs, and both eventFromForm and setWidgetsFromEvent rely on that order.
 */
public class EventSection extends AbstractFormItem {

    /**
     * Event last read back by updateFromView; if it is null when create() runs, it is replaced
     * with a default.
     */
    ETMEvent etmEvent;
    final FormToolkit toolkit;
    /**
     * Captured in create() and used only as the message prefix in validate.
     */
    String fTitle;
    /**
     * Baseline that dirtyUpdate compares against; create(), setWidgetsFromEvent and updateFromView
     * replace it.
     */
    ETMEvent cleanEvent;

    protected Section sctnEnableTrace;

    private static final ResourceIdentifier[] EMPTY_RESOURCES = new ResourceIdentifier[0];

    /**
     * Array order defines combo indices: index i selects resources[i], and index resources.length
     * is the "(none)" entry.
     */
    ResourceIdentifier[] resources = EMPTY_RESOURCES;

    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * Always one entry longer than resources, and shared as the item list of all three combos.
     */
    String[] resourceStrings = EMPTY_STRING_ARRAY;

    TabFolder tabFolder;
    TabItem tbtmSimple;
    Button simpleEnableButton;
    Button simpleDisableButton;
    Label simpleMessageLabel;
    TabItem tbtmOneInput;
    Combo singleResourceCombo;
    Button singleResourceInvertButton;
    Label singleMessageLabel;
    TabItem tbtmTwoInputs;
    Combo resourceACombo;
    Button resourceAInvertButton;
    Combo resourceBCombo;
    Button resourceBInvertButton;
    Button btnOr;
    Button btnAnd;

    /**
     * The given array is stored as-is and must be non-null; if no event is passed, create() also
     * needs at least one resource for its default.
     */
    public EventSection(ETMEvent etmEvent, FormToolkit toolkit, ResourceIdentifier[] supportedResources) {
        super(toolkit);
        this.etmEvent = etmEvent;
        this.toolkit = toolkit;
        resources = supportedResources;
        buildResourceStrings();
    }

    /**
     * Adds the listener double tab.
     *
     * @param modListener
     *            the mod listener
     * @param selectionListener
     *            the selection listener
     */
    private void addListenerDoubleTab(ModifyListener modListener, SelectionListener selectionListener) {
        resourceACombo.addModifyListener(modListener);
        resourceBCombo.addModifyListener(modListener);
        resourceAInvertButton.addSelectionListener(selectionListener);
        resourceBInvertButton.addSelectionListener(selectionListener);
        btnOr.addSelectionListener(selectionListener);
        btnAnd.addSelectionListener(selectionListener);
    }

    /**
     * Adds the listeners.
     */
    private void addListeners() {
        // One listener instance serves every button and the tab folder, because each change is
        // handled the same way: rebuild the event and recompute the dirty flag.
        SelectionListener selectionListener = new SelectionListener() {
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                dirtyUpdate();
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                dirtyUpdate();
            }
        };
        ModifyListener modifyListener = new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                dirtyUpdate();
            }
        };
        // Switching tabs alone can change the result, since eventFromForm picks the interpretation
        // from the selected tab index.
        tabFolder.addSelectionListener(selectionListener);
        addListenerSimpleTab(selectionListener);
        addListenerSingleTab(modifyListener, selectionListener);
        addListenerDoubleTab(modifyListener, selectionListener);
    }

    /**
     * Adds the listener simple tab.
     *
     * @param listener
     *            the listener
     */
    private void addListenerSimpleTab(SelectionListener listener) {
        simpleEnableButton.addSelectionListener(listener);
        simpleDisableButton.addSelectionListener(listener);
    }

    /**
     * Adds the listener single tab.
     *
     * @param modListener
     *            the mod listener
     * @param selectionListener
     *            the selection listener
     */
    private void addListenerSingleTab(ModifyListener modListener, SelectionListener selectionListener) {
        singleResourceCombo.addModifyListener(modListener);
        singleResourceInvertButton.addSelectionListener(selectionListener);
    }

    /**
     * Builds the resource strings array.
     * The array is filled with resources' display strings + other value for "none *"
     * selection, i.e. hard wired option eg.
     */
    protected void buildResourceStrings() {
        // Example: with 3 resources the array has 4 slots, display names at 0..2 and "(none)" at
        // 3, matching what getResource and matchResource expect.
        resourceStrings = new String[resources.length + 1];
        for (int i = 0; i < resources.length; i++) {
            resourceStrings[i] = resources[i].getDisplayName();
        }
        resourceStrings[resources.length] = "(none)";
    }

    @Override
    public void create(Composite composite, String groupTitle) {
        super.create(composite, groupTitle);
        fTitle = groupTitle;
        // Defaults to function A on the first supported resource, so it throws if resources is
        // empty.
        if (etmEvent == null) {
            etmEvent = new ETMEvent(ResBooleanFunction.A, resources[0], null);
        }
        sctnEnableTrace = getSection();

        tabFolder = new TabFolder(sctnEnableTrace, SWT.NONE);
        toolkit.adapt(tabFolder);
        toolkit.paintBordersFor(tabFolder);
        sctnEnableTrace.setClient(tabFolder);

        createSimpleTab();

        createSingleTab();

        createDoubleTab();

        // The baseline is the event rebuilt from the widgets, not etmEvent itself, so a normalised
        // but equal form does not start out dirty.
        setWidgetsFromEvent(etmEvent);
        cleanEvent = eventFromForm();

        // Listeners are attached last, after the widgets are filled and the baseline taken, so the
        // initial load is not treated as a user edit.
        addListeners();

    }

    /**
     * Creates the double tab.
     */
    private void createDoubleTab() {
        tbtmTwoInputs = new TabItem(tabFolder, SWT.NONE);
        tbtmTwoInputs.setText("Two inputs");

        Composite doubleResourceComposite = toolkit.createComposite(tabFolder, SWT.NONE);
        tbtmTwoInputs.setControl(doubleResourceComposite);
        toolkit.paintBordersFor(doubleResourceComposite);
        // Two columns; the empty labels created below fill the left column so the check boxes and
        // the OR/AND pair line up under the combos.
        doubleResourceComposite.setLayout(new GridLayout(2, false));

        Label lblResource_1 = new Label(doubleResourceComposite, SWT.NONE);
        lblResource_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        toolkit.adapt(lblResource_1, true, true);
        lblResource_1.setText("resource 1");

        resourceACombo = new Combo(doubleResourceComposite, SWT.READ_ONLY);
        resourceACombo.setItems(resourceStrings);
        resourceACombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        toolkit.adapt(resourceACombo);
        toolkit.paintBordersFor(resourceACombo);
        new Label(doubleResourceComposite, SWT.NONE);

        resourceAInvertButton = new Button(doubleResourceComposite, SWT.CHECK);
        toolkit.adapt(resourceAInvertButton, true, true);
        resourceAInvertButton.setText("invert resource 1");

        new Label(doubleResourceComposite, SWT.NONE);

        // Nested two-column composite so both radio buttons share one cell and form their own
        // radio group, separate from other buttons.
        Composite composite_2 = toolkit.createComposite(doubleResourceComposite, SWT.NONE);
        toolkit.paintBordersFor(composite_2);
        composite_2.setLayout(new GridLayout(2, false));

        btnOr = new Button(composite_2, SWT.RADIO);
        btnOr.setSize(35, 18);
        toolkit.adapt(btnOr, true, true);
        btnOr.setText("OR");

        btnAnd = new Button(composite_2, SWT.RADIO);
        toolkit.adapt(btnAnd, true, true);
        btnAnd.setText("AND");

        Label lblResource_2 = new Label(doubleResourceComposite, SWT.NONE);
        lblResource_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        toolkit.adapt(lblResource_2, true, true);
        lblResource_2.setText("resource 2");

        resourceBCombo = new Combo(doubleResourceComposite, SWT.READ_ONLY);
        resourceBCombo.setItems(resourceStrings);
        resourceBCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        toolkit.adapt(resourceBCombo);
        toolkit.paintBordersFor(resourceBCombo);
        new Label(doubleResourceComposite, SWT.NONE);

        resourceBInvertButton = new Button(doubleResourceComposite, SWT.CHECK);
        toolkit.adapt(resourceBInvertButton, true, true);
        resourceBInvertButton.setText("invert resource 2");
    }

    /**
     * Creates the simple tab.
     */
    private void createSimpleTab() {
        tbtmSimple = new TabItem(tabFolder, SWT.NONE);
        tbtmSimple.setText("Simple");

        Composite composite_3 = toolkit.createComposite(tabFolder, SWT.NONE);
        tbtmSimple.setControl(composite_3);
        toolkit.paintBordersFor(composite_3);
        // Single column stacks the two radio buttons and the message label vertically.
        composite_3.setLayout(new GridLayout(1, false));

        simpleEnableButton = new Button(composite_3, SWT.RADIO);
        simpleEnableButton.setBounds(0, 0, 93, 18);
        toolkit.adapt(simpleEnableButton, true, true);
        simpleEnableButton.setText("enable");

        simpleDisableButton = new Button(composite_3, SWT.RADIO);
        toolkit.adapt(simpleDisableButton, true, true);
        simpleDisableButton.setText("disable");

        simpleMessageLabel = new Label(composite_3, SWT.NONE);
        toolkit.adapt(simpleMessageLabel, true, true);
        // This text is replaced by setWidgetsFromEvent, which sets it empty or to a note about the
        // configured resource count.
        simpleMessageLabel.setText("(currently configured to use one input)");
    }

    /**
     * Creates the single tab.
     */
    private void createSingleTab() {
        tbtmOneInput = new TabItem(tabFolder, SWT.NONE);
        tbtmOneInput.setText("One Input");

        Composite singleResourceComposite = toolkit.createComposite(tabFolder, SWT.NONE);
        tbtmOneInput.setControl(singleResourceComposite);
        toolkit.paintBordersFor(singleResourceComposite);
        // The message label spans both columns; the empty label beside the combo pushes the invert
        // check box into the right column.
        singleResourceComposite.setLayout(new GridLayout(2, false));

        Label lblResource = new Label(singleResourceComposite, SWT.NONE);
        lblResource.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        toolkit.adapt(lblResource, true, true);
        lblResource.setText("resource:");

        singleResourceCombo = new Combo(singleResourceComposite, SWT.READ_ONLY);
        singleResourceCombo.setItems(resourceStrings);
        singleResourceCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        toolkit.adapt(singleResourceCombo);
        toolkit.paintBordersFor(singleResourceCombo);
        new Label(singleResourceComposite, SWT.NONE);

        singleResourceInvertButton = new Button(singleResourceComposite, SWT.CHECK);
        toolkit.adapt(singleResourceInvertButton, true, true);
        singleResourceInvertButton.setText("Invert resource");

        singleMessageLabel = new Label(singleResourceComposite, SWT.NONE);
        singleMessageLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        toolkit.adapt(singleMessageLabel, true, true);
        singleMessageLabel.setText("(currently configured using two inputs)");
    }

    /**
     * Relies on ETMEvent.equals to compare function and resources; any difference from cleanEvent
     * marks the section dirty.
     */
    private void dirtyUpdate() {
        ETMEvent event = eventFromForm();
        setDirty(!event.equals(cleanEvent));
    }

    private ETMEvent eventFromForm() {
        // Returns -1 when no tab is selected; then no branch matches, func stays null and the
        // disabled fallback below applies.
        int mode = tabFolder.getSelectionIndex();

        ResBooleanFunction func = null;
        ResourceIdentifier A = null;
        ResourceIdentifier B = null;


        // Simple mode always uses the hard-wired input; "disable" is encoded as NOT_A on it rather
        // than as a separate state.
        if (mode == 0) { // Simple (hard wired input, enabled or disabled only)
            A = ResourceIdentifier.HARD_WIRED;
            B = null;
            if (simpleEnableButton.getSelection()) {
                func = ResBooleanFunction.A;
            } else {
                func = ResBooleanFunction.NOT_A;
            }
        } else if (mode == 1) {
            // one input
            if (singleResourceInvertButton.getSelection()) {
                func = ResBooleanFunction.NOT_A;
            } else {
                func = ResBooleanFunction.A;
            }
            // Selecting "(none)" (index resources.length) leaves A null, which the fallback at the
            // end turns into a disabled event.
            if (singleResourceCombo.getSelectionIndex() < resources.length) {
                A = getResource(singleResourceCombo.getSelectionIndex());
            } else {
                A = null;
            }
            B = null;
        } else if (mode == 2) {
            // two inputs
            A = getResource(resourceACombo.getSelectionIndex());
            B = getResource(resourceBCombo.getSelectionIndex());

            // Example: resource 1 is "(none)" and resource 2 is r1 with its invert box checked;
            // the result is NOT_A on r1, and the A-side invert box and OR/AND are ignored.
            if ((A == null) && (B != null)) { // Just treat it as a single input using resource B
                func = resourceBInvertButton.getSelection() ? ResBooleanFunction.NOT_A : ResBooleanFunction.A;
                A = B; // A is now resource B
                B = null;
            } else if ((B == null) && (A != null)) { // just treat it as a single input using resource A
                func = resourceAInvertButton.getSelection() ? ResBooleanFunction.NOT_A : ResBooleanFunction.A;
            } else if (resourceBInvertButton.getSelection() && (resourceAInvertButton.getSelection() == false)) {
                // if invert button set on only B, swap A and B, then treat as if A's invert button were set
                func = btnAnd.getSelection() ? ResBooleanFunction.NOT_A_AND_B : ResBooleanFunction.NOT_A_OR_B;
                // No function negates only B, so operands are swapped. Example: A=r0, B=r1 with
                // only B inverted and AND chosen gives NOT_A_AND_B with A=r1, B=r0.
                ResourceIdentifier tmp = A;
                A = B;
                B = tmp;
            } else if (resourceAInvertButton.getSelection() && resourceBInvertButton.getSelection()) {
                // invert both
                func = btnAnd.getSelection() ? ResBooleanFunction.NOT_A_AND_NOT_B : ResBooleanFunction.NOT_A_OR_NOT_B;
            } else if (resourceAInvertButton.getSelection() && (resourceBInvertButton.getSelection() == false)) {
                // just button A is set
                func = btnAnd.getSelection() ? ResBooleanFunction.NOT_A_AND_B : ResBooleanFunction.NOT_A_OR_B;
            } else if ((resourceAInvertButton.getSelection() == false) && (resourceBInvertButton.getSelection() == false)) {
                // neither is set, uninverted
                func = btnAnd.getSelection() ? ResBooleanFunction.A_AND_B : ResBooleanFunction.A_OR_B;
            }
        }

        // Covers an unselected tab, both combos on "(none)" and a "(none)" single input, and
        // always yields NOT_A on the hard-wired input.
        if ((func == null) || ((A == null) && (B == null))) {
            // no usable configuration, fall back to disabled
            func = ResBooleanFunction.NOT_A;
            A = ResourceIdentifier.HARD_WIRED;
            B = null;
        }

        return new ETMEvent(func, A, B);
    }

    /**
     * Gets the resource.
     *
     * @param index
     *            the index
     * @return the resource
     */
    private ResourceIdentifier getResource(int index) {
        // Any index at or above resources.length maps to null, which is how the "(none)" entry
        // becomes a missing resource.
        if (index < resources.length) {
            return resources[index];
        }
        return null;
    }

    /**
     * Returns resource's index in the ordered set of resources.
     * That means the selection index in GUI.
     *
     * @param resource
     *            to match
     * @return the resource index or index of the "(none)" selection
     */
    private int matchResource(ResourceIdentifier resource) {
        // Linear search by equals; a null resource or one not in the supported list, such as an
        // unset B, yields resources.length, the "(none)" combo index.
        int rv = -1;
        for (int i = 0; i < resources.length; i++) {
            if (resources[i].equals(resource)) {
                rv = i;
                break;
            }
        }
        if (rv < 0) { // didn't match any entry
            rv = resources.length;
        }
        return rv;
    }

    /**
     * A null argument skips reloading the widgets but still reads the current form back through
     * updateFromView.
     */
    public void setEvent(ETMEvent newEtmEvent) {
        if (newEtmEvent != null) {
            setWidgetsFromEvent(newEtmEvent);
        }
        updateFromView();
    }

    /**
     * Writes the event into the widgets of all three tabs, not only the one shown, so switching
     * tabs afterwards shows consistent values.
     */
    private void setWidgetsFromEvent(ETMEvent newEtmEvent) {
        ResBooleanFunction func;
        int mode = 0;
        boolean invertA = false;
        boolean invertB = false;
        int resA = matchResource(newEtmEvent.getResA());
        int resB = matchResource(newEtmEvent.getResB());
        boolean opAnd = false;
        boolean opOr = false;

        func = newEtmEvent.getFunction();

        // The function alone fixes the mode and flags: single-operand functions map to mode 1,
        // two-operand ones to mode 2 with the AND/OR radio and invert flags set.
        switch (func) {
            case A:
                mode = 1;
                break;
            case NOT_A:
                mode = 1;
                invertA = true;
                break;
            case A_AND_B:
                mode = 2;
                opAnd = true;
                break;
            case NOT_A_AND_B:
                mode = 2;
                opAnd = true;
                invertA = true;
                break;
            case NOT_A_AND_NOT_B:
                mode = 2;
                opAnd = true;
                invertA = true;
                invertB = true;
                break;
            case A_OR_B:
                mode = 2;
                opAnd = false;
                opOr = true;
                break;
            case NOT_A_OR_B:
                mode = 2;
                opAnd = false;
                opOr = true;
                invertA = true;
                break;
            case NOT_A_OR_NOT_B:
                mode = 2;
                opAnd = false;
                opOr = true;
                invertA = true;
                invertB = true;
                break;
            default:
                assert false : "Unhandled resource function type";
                break;
        }

        int tabToShow = -1;
        // Only the hard-wired input with plain A or NOT_A can appear on the simple tab; other
        // functions on it clear both radios and show a note.
        if (newEtmEvent.getResA() == ResourceIdentifier.HARD_WIRED) {
            // simple mode
            if (newEtmEvent.getFunction() == ResBooleanFunction.A) {
                simpleEnableButton.setSelection(true);
                simpleDisableButton.setSelection(false);
                tabToShow = 0;
                simpleMessageLabel.setText("");
            } else if (newEtmEvent.getFunction() == ResBooleanFunction.NOT_A) {
                simpleEnableButton.setSelection(false);
                simpleDisableButton.setSelection(true);
                tabToShow = 0;
                simpleMessageLabel.setText("");
            } else {
                simpleEnableButton.setSelection(false);
                simpleDisableButton.setSelection(false);
                simpleMessageLabel
                        .setText(mode == 1 ? "(configured using one resource)" : "(configured using two resources)");
                tabToShow = mode;
            }
        }
        // Everything not already chosen for the simple tab, including every non-hard-wired
        // resource A (tabToShow still -1), shows the tab that matches the function's mode.
        if (tabToShow != 0) {
            // not expressible in simple mode, show the tab matching the function
            tabToShow = mode;
        }

        // The single tab and the first row of the double tab share resource A and its invert flag;
        // only the double tab shows B.
        singleResourceInvertButton.setSelection(invertA);
        singleResourceCombo.select(resA);
        if (mode == 1) {
            // then configured with just one input
            singleMessageLabel.setText("");
        } else if (mode == 2) {
            singleMessageLabel.setText("(configured using two resources)");
        }

        resourceAInvertButton.setSelection(invertA);
        resourceACombo.select(resA);
        resourceBInvertButton.setSelection(invertB);
        resourceBCombo.select(resB);
        btnAnd.setSelection(opAnd);
        btnOr.setSelection(opOr);

        tabFolder.setSelection(tabToShow);

        // The supplied event becomes the baseline even when the widgets would read it back
        // differently.
        cleanEvent = newEtmEvent;
    }

    /**
     * Round-trips the event through the widgets: read the form, write it back so the tabs show the
     * normalised form (for example a two-input choice with one "(none)" moves to the one-input
     * tab), then make it the baseline and recompute the dirty flag.
     */
    public ETMEvent updateFromView() {
        etmEvent = eventFromForm();

        setWidgetsFromEvent(etmEvent);
        cleanEvent = etmEvent;
        dirtyUpdate();
        return etmEvent;
    }

    /**
     * Returns null when the event is accepted, otherwise the exception message, which is also
     * appended to sb as "title : message" with a newline before it if sb already has text.
     */
    public String validate(StringBuffer sb) {
        String message = null;
        try {
            updateFromView();
            // Called only for the exceptions it may throw; the returned value is not used.
            etmEvent.getEvent();
        } catch (IllegalArgumentException e) {
            message = e.getMessage();
        } catch (NullPointerException npe) {
            message = npe.getMessage();
        }
        if (message != null) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(fTitle).append(" : ").append(message);
        }
        return message;
    }
}
