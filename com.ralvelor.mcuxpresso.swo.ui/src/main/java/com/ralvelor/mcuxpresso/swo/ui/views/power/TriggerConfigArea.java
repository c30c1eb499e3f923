/*
 * Builds a Forms section where the user turns GPIO triggering on, picks a signal and a trigger
 * type, and flips which stage is shown first. It then keeps the power tool service and the
 * ISwvPowerModel in step with those choices. setInputFromTraceService stores the service, and
 * populateTriggerOptions reads the service's signal map, running it in a UIJob when the trace
 * model must first be initialized. It then fills the signal combo, and the selection handlers
 * clear and set the signal's trigger mask on the service and record type, signal and filter
 * direction in the model. setDataModel and createContent must run before any widget event, because
 * the listeners use powerModel and the widget fields directly. saveUsedConfig and
 * applyPreviousConfig carry the checkbox and combo texts across a change of service by replaying
 * selection events.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.power.ISwvPowerModel;
import com.ralvelor.mcuxpresso.swo.core.model.power.ISwvPowerModel.GPIOFilterType;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;
import com.ralvelor.mcuxpresso.trace.core.services.IPowerToolService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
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
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.progress.UIJob;

/**
 * The list of the triggering options
 */
public class TriggerConfigArea {
    /**
     * Receives trigger type, signal, level map, filter direction and the config-changed flag; it
     * is assigned only through setDataModel and is used without a null check.
     */
    private ISwvPowerModel powerModel;
    /**
     * Null until setInputFromTraceService receives an IPowerToolService; populateTriggerOptions
     * checks for null, but the selection handlers and doPlay use it directly.
     */
    private IPowerToolService powerToolService;
    /**
     * Created in createContent and owns only the disabled image copies, which dispose releases.
     */
    private ImageFactory imageFactory;
    // Trigger options
    private Button enableGPIO;
    /**
     * Items are the display prefix TriggerConfigTab_15 followed by a triggerList key, so the
     * prefix is stripped before every lookup.
     */
    private Combo gpioCombo;
    /**
     * Holds the display texts of TriggerType, or nothing when the chosen signal does not report
     * both levels 0 and 1.
     */
    private Combo triggerCombo;
    /**
     * Maps a signal name to a map from level to trigger bit mask, and the masks are ORed together
     * before being sent to the service. It is null until updateTriggerList runs and is reset to
     * null by clearTriggerOptions; the combo handlers return early while it is null.
     */
    private Map<String, Map<Integer, Long>> triggerList;
    /**
     * Outer two-column container for the checkbox, the loading notice and both option composites.
     */
    private Composite triggersComposite;
    // Trigger filter options
    private Composite triggerOptionsComposite;
    /**
     * Three-column grid, filled row by row: stage headings around the switch button, then trigger
     * texts, then trigger images, each with a blank middle cell.
     */
    private Composite triggerFilterComp;
    /**
     * These text and image labels show the left and right columns, which hold START then STOP, or
     * STOP then START when filterBeforeTrigger is false.
     */
    private Label triggerLblStart;
    private Label triggerLblStop;
    private Label triggerImgStart;
    private Label triggerImgStop;
    /**
     * Bold column headings that show the TriggerStage names in the same left/right order as the
     * labels below them.
     */
    private Label lblStart;
    private Label lblStop;
    private Composite triggerSectionComposite;
    /**
     * May be null, in which case redrawScrolledForm does nothing.
     */
    private ScrolledForm form;

    /**
     * Toggled by the switch button and pushed to the model; true puts START in the left column.
     * clearTriggerOptions resets it to true.
     */
    private boolean filterBeforeTrigger = true;
    /**
     * With NONE, getTriggerText returns "" and getTriggerImage returns null, so the filter row
     * shows no text and no images.
     */
    private GPIOFilterType triggerType = GPIOFilterType.NONE;
    /**
     * Visible only while the UIJob in populateTriggerOptions initializes the trace model.
     */
    private Composite loadingTriggerComposite;

    // Used configuration
    private String gpioUsed;
    /**
     * Snapshot taken by saveUsedConfig and consumed, then reset, by applyPreviousConfig; gpioUsed
     * holds the prefixed combo text, so it compares directly with combo items.
     */
    private String triggerUsed;
    private boolean enableGPIOUsed;

    // Values for triggering combo
    public static final EnumMap<GPIOFilterType, String> TriggerType = new EnumMap<>(Map.of(
            GPIOFilterType.LEVEL_HIGH, Messages.TriggerConfigTab_2,
            GPIOFilterType.LEVEL_LOW, Messages.TriggerConfigTab_3,
            GPIOFilterType.PULSE_HIGH, Messages.TriggerConfigTab_4,
            GPIOFilterType.PULSE_LOW, Messages.TriggerConfigTab_5));

    /**
     * Gives each stage its column heading text; updateTriggerFilterControls uses it to decide
     * which side shows which stage.
     */
    private enum TriggerStage {
        START(Messages.TriggerConfigTab_0), STOP(Messages.TriggerConfigTab_1);

        private String name;

        private TriggerStage(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Class for creating and storing disabled images
     *
     */
    private static class ImageFactory {
        /**
         * Caches only the disabled variants this factory creates, keyed by image key, so each one
         * is built once and disposed here.
         */
        private HashMap<String, Image> registry = new HashMap<>();
        private Display               display;

        public ImageFactory(Display display) {
            this.display = display;
        }

        /**
         * Creates and returns image
         *
         * @param key
         *            - image key
         * @param grayedOut
         *            - Whether the disabled variant of the image is wanted
         * @return Returns image
         */
        public Image getImage(String key, boolean grayedOut) {
            // The normal image belongs to the plugin image registry and is returned as is when
            // grayedOut is false.
            Image img = Activator.getDefault().getImageRegistry().get(key);
            if (grayedOut) {
                // The first disabled request for a key builds the grey copy, and later requests
                // reuse it.
                if (!registry.containsKey(key)) {
                    Image disabled_img = new Image(display, img, SWT.IMAGE_DISABLE);
                    registry.put(key, disabled_img);
                }

                img = registry.get(key);
            }

            return img;
        }

        /**
         * Disposes images
         */
        public void dispose() {
            // Only the copies made in getImage are disposed; registry images stay owned by the
            // plugin.
            for (Image img : registry.values()) {
                img.dispose();
            }
            registry.clear();
        }
    }

    /**
     * Only keeps the form for reflowing; no widget exists until createContent runs.
     */
    public TriggerConfigArea(ScrolledForm form) {
        this.form = form;
    }

    /**
     * Create content of the triggering options
     *
     * @param toolkit
     *            - Eclipse form tool kit
     * @param comp
     *            - Parent composite
     */
    public void createContent(FormToolkit toolkit, Composite comp) {
        // The factory is made before any widget so later calls to getTriggerImage have an image
        // source.
        imageFactory = new ImageFactory(comp.getDisplay());
        // An empty description makes createSection leave out the description style.
        triggerSectionComposite = createSection(comp, toolkit, Messages.TriggerConfigTab_6, ""); //$NON-NLS-1$
        // Create contents of the section
        createTriggerOptions(triggerSectionComposite, toolkit);
    }

    /**
     * Create a new section type UI element with title and description
     *
     * @param body
     *            - Parent composite element.
     * @param toolkit
     *            - Eclipse form toolkit
     * @param text
     *            - Section name
     * @param description
     *            - Section description
     * @return Returns the client of the section
     */
    private Composite createSection(Composite body, FormToolkit toolkit, String text, String description) {
        // A title bar is always used, and the description area is added only for non-empty text.
        int style = Section.TITLE_BAR;
        if (!description.isEmpty()) {
            style |= Section.DESCRIPTION;
        }

        Section section = toolkit.createSection(body, style);
        section.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
        section.setLayout(new GridLayout());
        section.setDescription(description);
        section.setText(text);
        Composite sectionClient = toolkit.createComposite(section);
        // The client grid has two columns, and triggersComposite takes the first cell.
        sectionClient.setLayout(new GridLayout(2, false));
        sectionClient.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
        section.setClient(sectionClient);

        return sectionClient;
    }

    /**
     * Creates GPIO Triggers options
     *
     * @param parent
     *            - Parent composite element
     * @param toolkit
     *            - Eclipse form toolkit
     */
    private void createTriggerOptions(Composite parent, FormToolkit toolkit) {
        // GPIO Trigger group
        triggersComposite = toolkit.createComposite(parent);
        // Two columns, with the checkbox spanning both so it sits on its own row.
        triggersComposite.setLayout(new GridLayout(2, false));
        triggersComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));

        enableGPIO = new Button(triggersComposite, SWT.CHECK);
        enableGPIO.setText(Messages.TriggerConfigTab_8);
        enableGPIO.setLayoutData(new GridData(GridData.FILL, SWT.BEGINNING, false, true, 2, 1));

        // The loading notice is built here and hidden at the end of createTriggerOptions until a
        // load starts.
        loadingTriggerComposite = toolkit.createComposite(triggersComposite);
        loadingTriggerComposite.setLayout(new GridLayout(2, false));
        loadingTriggerComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
        Label loadingTriggerOptions = new Label(loadingTriggerComposite, SWT.NONE);
        loadingTriggerOptions.setText(Messages.TriggerConfigArea_2);
        // getFontData returns copies, so setting italic on them and building a new Font leaves the
        // label's original font alone; the new font is disposed by the listener added below.
        FontData[] fontDataArray = loadingTriggerOptions.getFont().getFontData();
        Arrays.stream(fontDataArray).forEach(fontData -> fontData.setStyle(SWT.ITALIC));
        Font italicFont = new Font(Display.getDefault(), fontDataArray);
        loadingTriggerOptions.setFont(italicFont);
        loadingTriggerOptions.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_DISABLED_FOREGROUND));

        // Composite for trigger options
        triggerOptionsComposite = toolkit.createComposite(triggersComposite);
        triggerOptionsComposite.setLayout(new GridLayout(2, false));
        triggerOptionsComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));

        // Composite for trigger filter
        triggerFilterComp = toolkit.createComposite(triggersComposite);
        triggerFilterComp.setLayout(new GridLayout(3, false));
        triggerFilterComp.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
        // Removes vertical margins and spacing and indents the filter grid 20 pixels under the
        // combos.
        GridLayout layout = (GridLayout) triggerFilterComp.getLayout();
        layout.marginHeight = 0;
        layout.verticalSpacing = 0;
        layout.marginLeft = 20;

        // Two rows of a right-aligned label next to a combo, in the two-column options grid.
        Label gpioLbl = new Label(triggerOptionsComposite, SWT.NONE);
        gpioLbl.setText(Messages.TriggerConfigTab_9);
        gpioLbl.setLayoutData(new GridData(SWT.END, GridData.FILL, true, false));

        // Read-only, so getText always equals one of the items or is empty.
        gpioCombo = new Combo(triggerOptionsComposite, SWT.READ_ONLY);
        gpioCombo.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));

        Label triggerTypeLbl = new Label(triggerOptionsComposite, SWT.NONE);
        triggerTypeLbl.setText(Messages.TriggerConfigTab_10);
        triggerTypeLbl.setLayoutData(new GridData(SWT.END, GridData.FILL, true, false));

        triggerCombo = new Combo(triggerOptionsComposite, SWT.READ_ONLY);
        triggerCombo.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));

        // TriggerLblStart
        lblStart = new Label(triggerFilterComp, SWT.CENTER);
        // Cell one of row one in the three-column filter grid.
        lblStart.setLayoutData(new GridData(SWT.CENTER, SWT.NONE, false, false));
        // The bold font is derived from lblStart's font and shared by both headings.
        fontDataArray = lblStart.getFont().getFontData();
        for (FontData fontData : fontDataArray) {
            fontData.setStyle(SWT.BOLD);
        }
        Font boldFont = new Font(Display.getDefault(), fontDataArray);

        // Button to switch options
        Button btnSwitchTriggOptions = toolkit.createButton(triggerFilterComp, "", SWT.NONE); //$NON-NLS-1$
        // The switch image comes from the plugin registry and is not disposed here.
        btnSwitchTriggOptions.setImage(Activator.getDefault().getImageRegistry()
                .get("com.ralvelor.mcuxpresso.swo.uiimage.btn.switch")); //$NON-NLS-1$

        // TriggerLblStop
        lblStop = new Label(triggerFilterComp, SWT.CENTER);
        // Cell three of row one, to the right of the switch button.
        lblStop.setLayoutData(new GridData(SWT.CENTER, SWT.NONE, false, false));

        lblStart.setFont(boldFont);
        lblStop.setFont(boldFont);
        // Both fonts were created in this method, so they are freed when the trigger composite is
        // disposed.
        triggersComposite.addDisposeListener(e -> {
            boldFont.dispose();
            italicFont.dispose();
        });

        // TriggerLblStart
        triggerLblStart = new Label(triggerFilterComp, SWT.NONE);
        // Row two, left cell: the text for the left-hand stage.
        triggerLblStart.setLayoutData(new GridData(SWT.CENTER, SWT.NONE, false, false));
        // Blank middle cell keeps the texts aligned with the headings around the button.
        new Label(triggerFilterComp, SWT.NONE);
        // TriggerLblStop
        triggerLblStop = new Label(triggerFilterComp, SWT.NONE);
        // Row two, right cell: the text for the right-hand stage.
        triggerLblStop.setLayoutData(new GridData(SWT.CENTER, SWT.NONE, false, false));
        // TriggerImgStart
        triggerImgStart = new Label(triggerFilterComp, SWT.NONE);
        // Blank middle cell of row three, between the two images.
        new Label(triggerFilterComp, SWT.NONE);
        // TriggerImgStop
        triggerImgStop = new Label(triggerFilterComp, SWT.NONE);

        // widgetSelected runs the shared logic and then marks the GPIO config as changed, so
        // events replayed by applyPreviousConfig also set that flag.
        enableGPIO.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                widgetDefaultSelected(e);
                powerModel.setGPIOConfigChanged(true);
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                // Unchecking records NONE in the model, clears every signal's trigger bits on the
                // service and hides the options.
                if (!enableGPIO.getSelection()) {
                    powerModel.setTrigger(GPIOFilterType.NONE);
                    clearGPIOTriggers();
                    showTriggerOptions(false);
                } else {
                    // Checking reloads the signal list, which clears both combos first; if that
                    // load runs as a job, triggerList is still null here and
                    // triggerSelectionChanged returns at once, leaving the job's own selection to
                    // apply the trigger.
                    populateTriggerOptions();
                    triggerSelectionChanged();
                }
                // Enables or disables the option controls and re-greys the images to match the
                // checkbox.
                triggeringEnableChanged(enableGPIO.getSelection());
            }
        });

        // Both event kinds go to gpioComboSelectionChanged, which re-fills the type combo and
        // re-applies the trigger.
        gpioCombo.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                widgetDefaultSelected(e);
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                gpioComboSelectionChanged();
            }
        });

        // A chosen type is applied at once, and user selections also mark the config as changed.
        triggerCombo.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                widgetDefaultSelected(e);
                powerModel.setGPIOConfigChanged(true);
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                triggerSelectionChanged();
            }
        });

        // Each click flips the stage order, stores it in the model and swaps the headings, texts
        // and images.
        btnSwitchTriggOptions.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                widgetDefaultSelected(e);
                powerModel.setGPIOConfigChanged(true);
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                filterBeforeTrigger = !filterBeforeTrigger;
                powerModel.setFilterSamplesBeforeTrigger(filterBeforeTrigger);
                updateTriggerFilterControls();
            }
        });

        // Do not show trigger options by default
        showTriggerOptions(false);
        // Starts with everything disabled, including the checkbox, until
        // setControlsEnablement(true) or doPlay(false) is called.
        showLoadingOptions(false);
        setControlsEnablement(false);
    }

    /**
     * Returns the trigger image based on trigger type and whether it is for start or stop trigger
     *
     * @param triggerType
     *            - Trigger type
     * @param stage
     *            - Whether it is start or stop trigger
     * @param grayedOut
     *            - In case of deactivated image
     * @return Corresponding image for the trigger
     */
    private Image getTriggerImage(GPIOFilterType triggerType, TriggerStage stage, boolean grayedOut) {
        // Picks the registry key from type and stage; NONE and any other value return null, which
        // clears the label's image.
        String key;
        switch (triggerType) {
        case LEVEL_HIGH:
            key = (stage == TriggerStage.START ? "com.ralvelor.mcuxpresso.swo.uiimage.lvl.high.start"
                    : "com.ralvelor.mcuxpresso.swo.uiimage.lvl.high.stop");
            break;
        case LEVEL_LOW:
            key = (stage == TriggerStage.START ? "com.ralvelor.mcuxpresso.swo.uiimage.lvl.low.start"
                    : "com.ralvelor.mcuxpresso.swo.uiimage.lvl.low.stop");
            break;
        case PULSE_LOW:
            key = (stage == TriggerStage.START ? "com.ralvelor.mcuxpresso.swo.uiimage.pulse.low.start"
                    : "com.ralvelor.mcuxpresso.swo.uiimage.pulse.low.stop");
            break;
        case PULSE_HIGH:
            key = (stage == TriggerStage.START ? "com.ralvelor.mcuxpresso.swo.uiimage.pulse.high.start"
                    : "com.ralvelor.mcuxpresso.swo.uiimage.pulse.high.stop");
            break;
        default:
            return null;
        }

        // A grey copy is returned when the checkbox is disabled or unchecked.
        return imageFactory.getImage(key, grayedOut);
    }

    /**
     * Returns the trigger text based on trigger type and whether it is for start or stop trigger
     *
     * @param triggerType
     *            - Trigger type
     * @param stage
     *            - Whether it is start or stop trigger
     * @return Corresponding text for the trigger
     */
    private String getTriggerText(GPIOFilterType triggerType, TriggerStage stage) {
        // Each LEVEL_LOW stage uses the message that the opposite LEVEL_HIGH stage uses, and
        // PULSE_LOW and PULSE_HIGH mirror each other the same way. For example, LEVEL_HIGH START
        // and LEVEL_LOW STOP both give TriggerConfigTab_11.
        String text;
        switch (triggerType) {
        case LEVEL_HIGH:
            text = (stage == TriggerStage.START ? Messages.TriggerConfigTab_11 : Messages.TriggerConfigTab_12);
            break;
        case LEVEL_LOW:
            text = (stage == TriggerStage.START ? Messages.TriggerConfigTab_12 : Messages.TriggerConfigTab_11);
            break;
        case PULSE_LOW:
            text = (stage == TriggerStage.START ? Messages.TriggerConfigTab_14 : Messages.TriggerConfigTab_13);
            break;
        case PULSE_HIGH:
            text = (stage == TriggerStage.START ? Messages.TriggerConfigTab_13 : Messages.TriggerConfigTab_14);
            break;
        default:
            return "";
        }
        return text;
    }

    /**
     * Event handler for change of GPIO signal
     */
    private void gpioComboSelectionChanged() {
        // Nothing is loaded yet, so there is no map to look the signal up in.
        if (triggerList == null) {
            return;
        }
        int selectionIndex = gpioCombo.getSelectionIndex();
        if (selectionIndex != -1) {
            // Removes the display prefix to get back the triggerList key.
            String selectedItem = gpioCombo.getItem(selectionIndex).replace(Messages.TriggerConfigTab_15, ""); //$NON-NLS-1$
            powerModel.setTriggerSignal(selectedItem);
            // The model receives the full level-to-mask map of the chosen signal.
            powerModel.setTriggerValueMap(triggerList.get(selectedItem));
            // Change the filter values combo
            Set<Integer> supportedTriggers = triggerList.get(selectedItem).keySet();
            // Cleared before refilling, so a signal without both levels leaves the type combo
            // empty, and triggerType and the filter row keep their earlier values.
            triggerCombo.removeAll();
            // Offer the trigger types only when both levels are supported
            if (supportedTriggers.contains(1) && supportedTriggers.contains(0)) {
                // The four type texts are added in EnumMap order, which is enum declaration order.
                triggerCombo.setItems(TriggerType.values().toArray(String[]::new));
            }
            // The first type is selected and applied, so changing the signal also re-programs the
            // service trigger.
            if (triggerCombo.getItemCount() > 0) {
                triggerCombo.select(0);
                triggerSelectionChanged();
            }
        }
    }

    /**
     * Event for change of the trigger enablemet checkbox. It enables/disables the trigger options
     *
     * @param enabled
     *            - Whether triger is enabled.
     */
    private void triggeringEnableChanged(boolean enabled) {
        // Only the two option composites are walked; the checkbox itself is enabled separately in
        // setControlsEnablement.
        for (Composite composite : new Composite[] { triggerOptionsComposite, triggerFilterComp }) {
            for (Control control : composite.getChildren()) {
                if (control.equals(enableGPIO)) {
                    continue;
                }
                control.setEnabled(enabled);
                // Labels are recolored from theme keys as well as enabled or disabled, so active
                // and inactive text use the themed colors.
                if (control instanceof Label) {
                    control.setForeground(enabled ? ThemeManager.getInstance()
                            .getColor("com.ralvelor.mcuxpresso.details.pane.colors.activeText") : //$NON-NLS-1$
                            ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.inactiveText"));
                }
            }
        }

        // Refreshes the images so their grey state follows the new checkbox state.
        updateTriggerFilterControls();
        // Packing before layout lets the section shrink or grow to the new content.
        triggerSectionComposite.pack();
        triggerSectionComposite.layout(true);
    }

    /**
     * Show/hide trigger options
     *
     * @param isVisible
     *            - Whether to show trigger options
     */
    private void showTriggerOptions(boolean isVisible) {
        // Setting exclude stops hidden composites from keeping their space in the parent grid.
        Arrays.stream(new Composite[] { triggerOptionsComposite, triggerFilterComp }).forEach(composite -> {
            composite.setVisible(isVisible);
            ((GridData) composite.getLayoutData()).exclude = !isVisible;
        });
        triggerSectionComposite.pack(true);
        triggerSectionComposite.layout(true);
        // Reflow makes the scrolled form recompute its size and scrollbars.
        redrawScrolledForm();
    }

    /**
     * Redraws scrolled form
     */
    private void redrawScrolledForm() {
        // Lays out the body and the form, re-enables drawing, then reflows.
        if (form != null) {
            form.getBody().layout(true);
            form.layout(true);
            form.setRedraw(true);
            form.reflow(true);
        }
    }

    /**
     * Update the information about trigger in trigger filter text boxes and images
     */
    private void updateTriggerFilterControls() {
        // Update text boxes
        TriggerStage stageLeft;
        TriggerStage stageRight;
        // The order decides the columns: with filterBeforeTrigger false and LEVEL_HIGH, the left
        // heading is the STOP name with text TriggerConfigTab_12, and the right is START with
        // TriggerConfigTab_11.
        if (filterBeforeTrigger) {
            stageLeft = TriggerStage.START;
            stageRight = TriggerStage.STOP;
        } else {
            stageLeft = TriggerStage.STOP;
            stageRight = TriggerStage.START;
        }
        triggerLblStart.setText(getTriggerText(triggerType, stageLeft));
        triggerLblStop.setText(getTriggerText(triggerType, stageRight));
        // Grey when the checkbox is disabled, as while playing, or unchecked.
        boolean grayedOut = !enableGPIO.getEnabled() || !enableGPIO.getSelection();
        triggerImgStart.setImage(getTriggerImage(triggerType, stageLeft, grayedOut));
        triggerImgStop.setImage(getTriggerImage(triggerType, stageRight, grayedOut));
        lblStart.setText(stageLeft.getName());
        lblStop.setText(stageRight.getName());
        // Texts can change length, so the filter grid is laid out again.
        triggerFilterComp.layout();
    }

    /**
     * Event for play
     *
     * @param isPlay
     *            - Whether we are playing
     */
    public void doPlay(boolean isPlay) {
        // A failure to set the trigger shows a warning but does not stop play, and the controls
        // are still locked below.
        try {
            // Set the triggers of the current GPIO signal if none is active
            if (isPlay && enableGPIO.getSelection()) {
                // Triggers are set only when the service reports none active, so existing active
                // triggers are left alone.
                if (powerToolService.getActiveTriggers().isEmpty()) {
                    // The mask covers every level of the shown signal, for example {0: 0x1, 1:
                    // 0x2} gives 0x3.
                    long allTriggers = getTriggerMaskForCurrentGPIOSignal();
                    // A false result shows a warning; an IOException shows its text and is logged.
                    if (!powerToolService.setTrigger(allTriggers)) {
                        notifyGPIOError(Messages.TriggerConfigArea_0);
                    }
                }
            }
        } catch (IOException e) {
            notifyGPIOError(Messages.TriggerConfigArea_10, e.toString());
            Reporter.log(e);
        }
        // allow modifying the trigger while not playing
        setControlsEnablement(!isPlay);
    }

    /**
     * Returns the OR of every level value of the selected signal, e.g. {0: 0x1, 1: 0x2} gives 0x3.
     * Gives 0 when triggerList is not loaded or has no entry for the combo text without its display
     * prefix.
     */
    private long getTriggerMaskForCurrentGPIOSignal() {
        long allTriggers = 0;
        Map<Integer, Long> triggerMap = triggerList == null ? null
                : triggerList.get(gpioCombo.getText().replace(Messages.TriggerConfigTab_15, ""));
        if (triggerMap == null) {
            return allTriggers;
        }
        for (Long val : triggerMap.values()) {
            allTriggers |= val;
        }
        return allTriggers;
    }

    /**
     * Change the trigger signal data
     */
    private void triggerSelectionChanged() {
        if (triggerList == null) {
            return;
        }
        // Reset first, so a combo text that matches no TriggerType value leaves NONE.
        triggerType = GPIOFilterType.NONE;
        int selectionIndex = triggerCombo.getSelectionIndex();
        if (selectionIndex != -1) {
            // Reverse lookup from display text to enum value.
            for (GPIOFilterType type : TriggerType.keySet()) {
                if (TriggerType.get(type).equals(triggerCombo.getItem(selectionIndex))) {
                    triggerType = type;
                }
            }
            updateTriggerFilterControls();
            triggersComposite.layout(true);
            // The same whole-signal mask is cleared and then set; the chosen type is only recorded
            // in the model. For {0: 0x1, 1: 0x2}, 0x3 is cleared and then set.
            long allTriggers = getTriggerMaskForCurrentGPIOSignal();
            try {
                // The clear always runs first, even when the checkbox is unchecked.
                boolean triggerOperationSucceded = powerToolService.clearTrigger(allTriggers);
                if (enableGPIO.getSelection()) {
                    triggerOperationSucceded = powerToolService.setTrigger(allTriggers);
                    if (triggerOperationSucceded) {
                        // The model is updated only after the service accepts the new trigger.
                        powerModel.setTrigger(triggerType);
                        powerModel.setFilterSamplesBeforeTrigger(filterBeforeTrigger);
                        powerModel.setTriggerSignal(gpioCombo.getText().replace(Messages.TriggerConfigTab_15, "")); //$NON-NLS-1$
                    } else {
                        notifyGPIOError(Messages.TriggerConfigArea_1);
                    }
                } else {
                    // With the checkbox unchecked the model reads as no trigger on no signal.
                    powerModel.setTrigger(GPIOFilterType.NONE);
                    powerModel.setTriggerSignal("");
                }
            } catch (IOException e) {
                notifyGPIOError(Messages.TriggerConfigArea_1, e.toString());
                Reporter.logError(Activator.getDefault().getPluginID(), Messages.TriggerConfigArea_1, e);
                // Stops after the warning and the error log, leaving the model as it was.
                return;
            }
        }
    }

    /**
     * Clear options for triggering options
     */
    protected void clearTriggerOptions() {
        // Resets only the UI state and the cached list; the service and the model are not touched,
        // and the filter labels keep their text until the next update.
        triggerCombo.removeAll();
        gpioCombo.removeAll();
        filterBeforeTrigger = true;
        triggerType = GPIOFilterType.NONE;
        // Clear triggers if there are any
        if (triggerList != null) {
            triggerList.clear();
            triggerList = null;
        }
    }

    /**
     * Deactivates all triggers on available GPIO
     */
    private void clearGPIOTriggers() {
        // Does nothing until the service is fully active; otherwise triggerList must already be
        // loaded.
        if (!powerToolService.isFullyActive()) {
            return;
        }
        long allTriggers = 0;
        // Collect the triggers of all GPIO signals
        for (String gpioKey : triggerList.keySet()) {
            Map<Integer, Long> triggerMap = triggerList.get(gpioKey.replace(Messages.TriggerConfigTab_15, "")); //$NON-NLS-1$
            for (Long val : triggerMap.values()) {
                allTriggers |= val;
            }
        }
        try {
            // The model is cleared only when the call returns without an IOException.
            powerToolService.clearTrigger(allTriggers);
            powerModel.setTriggerSignal("");
            powerModel.setTrigger(GPIOFilterType.NONE);
        } catch (IOException e) {
            Reporter.log(e);
        }
    }

    /**
     * Update list of available trigger signals
     */
    private void updateTriggerList() {
        try {
            // Replaces any earlier map with the service's current one.
            triggerList = powerToolService.getTriggerList();
            if (!triggerList.keySet().isEmpty()) {
                // Every signal's triggers are cleared first; selecting the first signal below then
                // sets that signal's mask again if the checkbox is checked.
                clearGPIOTriggers();
                for (String key : triggerList.keySet()) {
                    // The display prefix is added here and stripped again on every lookup.
                    gpioCombo.add(Messages.TriggerConfigTab_15 + key);
                }
                // Selecting index 0 by code fires no event, so the handler is called directly.
                gpioCombo.select(0);
                gpioComboSelectionChanged();
                showTriggerOptions(true);
            } else {
                // There were no GPIO signals found. Hide the options
                notifyGPIOError(Messages.TriggerConfigArea_5);
                // With no signals, or after a failed read, only the option composites are hidden;
                // the checkbox stays.
                showTriggerOptions(false);
            }

        } catch (IOException e) {
            // The exception text is passed to the warning as its second message.
            Reporter.log(e);
            // The trigger list could not be read. Issue the message.
            notifyGPIOError(Messages.TriggerConfigArea_6, e.toString());
            showTriggerOptions(false);
        }
    }

    /**
     * Populate data for triggering options
     */
    protected void populateTriggerOptions() {
        // Clears old items first so newly read signals do not mix with earlier ones.
        clearTriggerOptions();

        // With no service the whole section is hidden rather than only the options.
        if (powerToolService == null) {
            // No connection used yet. Don't show the controls.
            showTriggerSection(false);
            return;
        }

        // Initialize the trace model first when the service is not fully active
        if (!powerToolService.isFullyActive()) {
            // The loading notice stays visible until the job finishes, whether or not
            // initialization succeeds.
            showLoadingOptions(true);
            Job job = new UIJob(Messages.TriggerConfigArea_2) {
                @Override
                public IStatus runInUIThread(IProgressMonitor monitor) {
                    monitor.beginTask(Messages.TriggerConfigArea_8, 1);
                    // The cast holds because powerToolService is only assigned from an
                    // ITraceService argument.
                    ITraceModel traceModel = ((ITraceService) powerToolService).getTraceModel();
                    // On failure the warning includes the connection status text for an
                    // ISwoTraceModel, else an empty string; the job still returns OK, so reporting
                    // is left to the warning.
                    if (!traceModel.initialize()) {
                        String errorMessage = (traceModel instanceof ISwoTraceModel) ? ((ISwoTraceModel) traceModel).getConnectionStatusMessage() : ""; //$NON-NLS-1$ 
                        notifyGPIOError(Messages.TriggerConfigArea_9, errorMessage);
                        showLoadingOptions(false);
                        monitor.worked(1);
                        monitor.done();
                        return Status.OK_STATUS;
                    }
                    showLoadingOptions(false);
                    updateTriggerList();
                    monitor.worked(1);
                    monitor.done();
                    return Status.OK_STATUS;
                }
            };
            // A user job is shown in the progress UI rather than run silently.
            job.setUser(true);
            job.setSystem(false);
            job.schedule();
        } else {
            // The service is already active, so the list is read at once on the calling thread.
            updateTriggerList();
        }
    }

    /**
     * Shows or hides the trigger section. This method should be called only from UI thread
     *
     * @param show
     *            - whether to show the trigger section
     */
    public void showTriggerSection(boolean show) {
        // Hides both the section client and its parent Section; the parent's layout data must be a
        // GridData for the cast.
        Composite composite = triggerSectionComposite.getParent();
        triggerSectionComposite.setVisible(show);
        composite.setVisible(show);
        ((GridData) composite.getLayoutData()).exclude = !show;
        // Packs and lays out the grandparent so the space of the hidden section is reclaimed, then
        // reflows the form.
        composite.getParent().pack();
        composite.getParent().setRedraw(true);
        composite.getParent().layout(true);
        redrawScrolledForm();
    }

    /**
     * Shows a label indicating there is a loading packets in progress. This method should be called only
     * from UI thread
     *
     * @param show
     *            - whether loading is in progress
     */
    private void showLoadingOptions(boolean show) {
        // The parent is packed and laid out so the notice's row appears or collapses.
        loadingTriggerComposite.setVisible(show);
        ((GridData) loadingTriggerComposite.getLayoutData()).exclude = !show;
        loadingTriggerComposite.getParent().pack();
        loadingTriggerComposite.getParent().setRedraw(true);
        loadingTriggerComposite.getParent().layout(true);
    }

    /**
     * Set input for trigger service
     *
     * @param traceService
     *            - Received trace service
     */
    public void setInputFromTraceService(ITraceService traceService) {
        // The snapshot is taken on every call, even when the same service is passed again.
        saveUsedConfig();
        // A null service drops the service, empties and hides the section and unchecks the box; no
        // trigger is cleared on the service.
        if (traceService == null) {
            powerToolService = null;
            clearTriggerOptions(); // Clear form
            showTriggerOptions(false);
            showTriggerSection(false);
            enableGPIO.setSelection(false);
        } else if (traceService instanceof IPowerToolService) {
            // The same instance returns early, keeping the current lists and selection.
            if (((IPowerToolService) traceService).equals(powerToolService)) {
                // No change when dealing with the same object
                return;
            }
        }

        // A non-null service that is not an IPowerToolService leaves the old one in place;
        // assigning a new one does not reload the lists, which populateTriggerOptions does.
        if (traceService instanceof IPowerToolService) {
            powerToolService = (IPowerToolService) traceService;
        }
    }

    /**
     * Set data model
     *
     * @param model
     *            - Data model
     */
    public void setDataModel(ISwvPowerModel model) {
        // Must be set before any selection handler runs, since the handlers call the model without
        // a null check.
        powerModel = model;
    }

    /**
     * @param enabled
     *            - Controls are enabled.
     */
    public void setControlsEnablement(boolean enabled) {
        // The checkbox's enabled state also decides, in updateTriggerFilterControls, whether the
        // images are greyed.
        enableGPIO.setEnabled(enabled);
        // Trigger options are enabled only when the controls are enabled and triggering is checked
        boolean triggerEnable = enabled ? enableGPIO.getSelection() : enabled;

        // Disabling turns the options off whatever the checkbox says, and enabling follows the
        // checkbox.
        triggeringEnableChanged(triggerEnable);
    }

    /**
     * Display the GPIO error message
     */
    private void notifyGPIOError(String... errorMessage) {
        // bodyMessage is used as a format string whose placeholder receives the joined messages,
        // each followed by a newline; ("A", "B") becomes "A\nB\n".
        String bodyMessage = Messages.TriggerConfigArea_3;
        StringBuilder strBuilder = new StringBuilder();
        for (String msg : errorMessage) {
            strBuilder.append(msg);
            strBuilder.append("\n");
        }
        MessageDialog.openWarning(Display.getDefault().getActiveShell(), Messages.TriggerConfigArea_4,
                String.format(bodyMessage, strBuilder.toString()));
    }

    public void dispose() {
        // Releases only the disabled image copies; the fonts are freed by the composite's dispose
        // listener.
        imageFactory.dispose();
    }

    /**
     * Saves the current config
     */
    private void saveUsedConfig() {
        // Combo texts are saved as shown, with the prefix, to be matched against combo items
        // later.
        gpioUsed = gpioCombo.getText();
        triggerUsed = triggerCombo.getText();
        enableGPIOUsed = enableGPIO.getSelection();
    }

    /**
     * Applies the previous config if applicable
     *
     * @param apply
     *            - Whether there is an previous config available
     */
    public void applyPreviousConfig(boolean apply) {
        // Replaying events runs the same listener code as a user click, so the model is updated
        // and marked as changed.
        if (apply) {
            enableGPIO.setSelection(enableGPIOUsed);
            // Checking the box runs populateTriggerOptions; when that load is scheduled as a job,
            // the combos are still empty here, the loops below find no match and the job's own
            // first selection stays.
            enableGPIO.notifyListeners(SWT.Selection, new Event());
            // Apply gpio config
            String[] gpioComboItems = gpioCombo.getItems();
            // Only an exact text match is selected; without one the current selection is kept.
            for (int index = 0; index < gpioComboItems.length; index++) {
                if (gpioComboItems[index].equals(gpioUsed)) {
                    gpioCombo.select(index);
                    gpioCombo.notifyListeners(SWT.Selection, new Event());
                    break;
                }
            }
            // Apply trigger config
            String[] triggerComboItems = triggerCombo.getItems();
            for (int index = 0; index < triggerComboItems.length; index++) {
                if (triggerComboItems[index].equals(triggerUsed)) {
                    triggerCombo.select(index);
                    triggerCombo.notifyListeners(SWT.Selection, new Event());
                    break;
                }
            }
        }
        // Reset old config
        gpioUsed = "";
        triggerUsed = "";
        enableGPIOUsed = false;
    }
}
