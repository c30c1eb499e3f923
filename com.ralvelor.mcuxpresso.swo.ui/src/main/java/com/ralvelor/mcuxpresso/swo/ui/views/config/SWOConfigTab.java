/*
 * Builds and runs an Eclipse Forms tab for SWO trace settings. The first section holds a
 * clock-speed label, a button that changes the speed, a reset button and a probe-specific area
 * that the model fills. The second section holds two hex text fields for the ITM enabled and
 * privilege port masks, plus 32 checkboxes that mirror the enabled mask bit by bit. Edits are
 * checked on every keystroke but are only committed on Return or Tab, when the traverse listener
 * parses the value, syncs the checkboxes and pushes the value into swvModel. setStateFromModel and
 * updateDisplay load a model into the widgets, and updateConfigFromModel ends by firing a
 * synthetic Return so that loaded values take the same commit path.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.config;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.services.BitFields;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.util.SiFormatter;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.utils.SwvModelInitializerUi;
import com.ralvelor.mcuxpresso.swo.ui.views.common.ClockSpeedProviderDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Provides access to trace and SWO config. options.
 * 
 */
public class SWOConfigTab extends NXPAbstractTraceTab {

    /**
     * Used as the title of every dialog opened by handleResetConfig.
     */
    private static final String TITLE = Messages.SWOConfigTab_14;
    /**
     * Number of ITM port checkboxes, one per bit of the 32-bit enabled mask; half of it also sets
     * the column count of the port grid.
     */
    private static final int PORTS_WIDTH = 32;
    /**
     * Always yields eight zero-padded lowercase digits, e.g. 9 becomes "0x00000009", which fits
     * the eight-digit limit in validateHex.
     */
    private static final String HEX_FORMAT = "0x%08x"; //$NON-NLS-1$
    private static final String HEX_PREFIX = "0x"; //$NON-NLS-1$

    /**
     * Model the widgets show and write into; it stays null until setStateFromModel assigns one, so
     * the text listeners check it for null.
     */
    private ISwoTraceModel swvModel;

    private FormToolkit toolkit;
    private Label clockSpeedLabel;
    private Button clockSpeedButton;
    /**
     * Its children are created by the model's updateConfigOptions and disposed by updateSpecific
     * when the model becomes null.
     */
    private Composite probeSpecific;
    private Text textEnable;
    private Text textPrivilege;
    /**
     * The position in this list equals the bit position in the enabled mask.
     */
    private List<Button> checkBoxes;
    private ScrolledForm form;
    /**
     * Its enabled state and image are set only through enableResetButton, whose flag is inverted.
     */
    private Button resetConfigButton;

    /**
     * Construct a new view
     * 
     * @param parent
     * @param style
     * @param index
     */
    public SWOConfigTab(CTabFolder parent, int style, int index) {
        super(parent, style, index);
    }

    /**
     * Create tab's content
     * 
     * @param comp
     */
    protected void createContent(Composite comp) {
        // set basics
        toolkit = new FormToolkit(comp.getDisplay());
        // Must exist before the port loop adds to it and before addHexModifyListener receives it
        // for the enable field.
        checkBoxes = new ArrayList<>();

        form = toolkit.createScrolledForm(comp);
        form.setLayout(new GridLayout(1, true));
        form.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        Composite body = form.getBody();
        body.setLayout(new GridLayout(1, true));
        body.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        // speed
        Composite sectionClient = createSection(body, Messages.SWOConfigTab_0, Messages.SWOConfigTab_1);
        // Three columns put the speed label, the change button and the reset button on one row;
        // probeSpecific then spans two columns on the next row.
        sectionClient.setLayout(new GridLayout(3, false));
        clockSpeedLabel = toolkit.createLabel(sectionClient, Messages.SWOConfigTab_2);
        clockSpeedButton = toolkit.createButton(sectionClient, Messages.SWOConfigTab_3, SWT.PUSH);
        clockSpeedButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // Stops before the dialog opens when the probe cannot do SWO, so the model stays
                // unchanged.
                if (!swvModel.swoAvailableForCurrentProbe()) {
                    SwvModelInitializerUi.warnUserOnSWOUnsupportedOnCurrentProbe(swvModel);
                    return;
                }
                SwvModelInitializerUi.warnUserOnSWOConfiguration();
                ClockSpeedProviderDialog dialog = new ClockSpeedProviderDialog(e.display.getActiveShell(), swvModel);

                // The dialog starts from the model's current SWO and core speeds and returns a
                // pair: core speed at index 0, SWO speed at index 1.
                long returnedSpeeds[] = dialog.askForClockSpeed(swvModel.getSWOClockSpeed(),
                        swvModel.getCoreClockSpeed());
                long returnedCoreSpeed = returnedSpeeds[0];
                long returnedSWOSpeed = returnedSpeeds[1];
                // Only a positive SWO speed is written to the model; otherwise the fields are
                // simply refreshed from the unchanged model below.
                if (returnedSWOSpeed > 0) {
                    swvModel.updateTargetClock(returnedSWOSpeed, returnedCoreSpeed);

                    ISwoTraceModel curModel = swvModel;
                    // A non-null baud status message after the update means the chosen speeds gave
                    // a bad baud setting; the error is shown and the refresh is skipped.
                    if (curModel.getSwoBaudStatusMessage() != null) {
                        SwvModelInitializerUi.errorOnWrongBaudSetting(swvModel);
                        return;
                    }
                }
                updateConfigFromModel(swvModel);
            }
        });
        // Image-only button; the empty text leaves the tooltip to explain its purpose.
        resetConfigButton = toolkit.createButton(sectionClient, "", SWT.PUSH); //$NON-NLS-1$
        resetConfigButton.setToolTipText(Messages.SWOConfigTab_16);
        resetConfigButton.setImage(Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.configReset")); //$NON-NLS-1$
        resetConfigButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                handleResetConfig();
            }
        });

        // probe specific
        probeSpecific = toolkit.createComposite(sectionClient);
        // Zero margins let the controls supplied by the model line up with the row above.
        GridLayout layout = new GridLayout(2, true);
        layout.marginLeft = 0;
        layout.marginRight = 0;
        layout.marginWidth = 0;
        probeSpecific.setLayout(layout);
        probeSpecific.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 2, 1));

        // ports
        sectionClient = createSection(body, Messages.SWOConfigTab_8, Messages.SWOConfigTab_9);
        // left side of sub-section
        Composite leftComp = toolkit.createComposite(sectionClient);
        leftComp.setLayout(new GridLayout(2, false));
        leftComp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
        toolkit.createLabel(leftComp, Messages.SWOConfigTab_10);
        // Starts as 0x00000001, port 0 enabled, which matches the forced default bit that the
        // enable field ORs in on commit.
        textEnable = toolkit.createText(leftComp, String.format(HEX_FORMAT, 1L), SWT.RIGHT);
        GridData data = createLayoutData(100, true, false);
        textEnable.setLayoutData(data);
        textEnable.setToolTipText(Messages.SWOConfigTab_11);

        toolkit.createLabel(leftComp, Messages.SWOConfigTab_12);
        // Starts as 0x00000008; unlike the enable field, the privilege field forces no bits on
        // commit.
        textPrivilege = toolkit.createText(leftComp, String.format(HEX_FORMAT, 0x8L), SWT.RIGHT);
        data = createLayoutData(100, true, false);
        textPrivilege.setLayoutData(data);
        textPrivilege.setToolTipText(Messages.SWOConfigTab_13);

        // right side of sub-section; should be ok for 32 bit ports
        Composite rightComp = toolkit.createComposite(sectionClient);
        // Sixteen equal columns wrap the 32 port cells into two rows of sixteen.
        layout = new GridLayout(PORTS_WIDTH / 2, true);
        layout.verticalSpacing = 0;
        rightComp.setLayout(layout);
        rightComp.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
        for (int i = 0; i < PORTS_WIDTH; i++) {
            // add a bit too
            final int index = i;
            Composite portComp = toolkit.createComposite(rightComp);
            layout = new GridLayout(1, false);
            layout.marginLeft = 0;
            layout.marginRight = 0;
            layout.marginWidth = 0;
            portComp.setLayout(layout);
            portComp.setLayoutData(new GridData(SWT.CENTER, GridData.FILL, true, true));
            // The port number is shown above its checkbox.
            Label label = toolkit.createLabel(portComp, String.valueOf(i));
            label.setLayoutData(new GridData(SWT.CENTER, SWT.TOP, false, false));
            final Button portButton = toolkit.createButton(portComp, "", SWT.CHECK); //$NON-NLS-1$
            portButton.setLayoutData(new GridData(SWT.CENTER, GridData.FILL, true, true));
            portButton.setToolTipText(Messages.SWOConfigTab_15 + i);
            portButton.addSelectionListener(new SelectionAdapter() {

                @Override
                public void widgetSelected(SelectionEvent e) {
                    // Runs on user clicks and on the synthetic selections fired during a commit.
                    // It writes this checkbox's state into bit `index` of the current enable text,
                    // rewrites the text and sends the new mask as the stimulus.
                    if (textEnable.isDisposed()) return;
                    String text = textEnable.getText();
                    // If the current text fails validateHex, the exception is swallowed, so the
                    // click changes only the checkbox and leaves the text and the model alone.
                    try {
                        long longValue = validateHex(text);
                        longValue = BitFields.bitFieldSet(longValue, portButton.getSelection() ? 1 : 0, index, 1);
                        textEnable.setText(String.format(HEX_FORMAT, longValue));
                        swvModel.updateStimulus(longValue);
                    } catch (Exception ex) {
                        // ignore
                    }
                }
            });
            checkBoxes.add(portButton);
        }

        // text fields and interaction
        addHexModifyListener(textEnable, checkBoxes, new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                if (swvModel != null) {
                    swvModel.updateItmEnabledPorts((Long) e.data);
                    swvModel.notifyModelObservers();
                    swvModel.updateStimulus((Long) e.data);
                }
            }
        }, 1);
        // The privilege field has no checkboxes to sync and forces no bits (default 0).
        addHexModifyListener(textPrivilege, null, new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                if (swvModel != null) {
                    swvModel.updateItmPrivilegePorts((Long) e.data);
                }
            }
        }, 0);

        // Sends the initial text values through the commit path once, so the checkboxes match
        // them.
        updateContent();
    }

    /**
     * Fakes a Return traversal on both fields, so their traverse listeners commit the current text
     * exactly as if the user had pressed Return; those listeners read only detail and the source.
     */
    private void updateContent() {
        Event event = new Event();
        event.widget = textEnable;
        event.detail = SWT.TRAVERSE_RETURN;
        textEnable.notifyListeners(SWT.Traverse, event);
        textPrivilege.notifyListeners(SWT.Traverse, event);
    }

    /**
     * Accepts "0x" or "0X" followed by at most eight hex digits, and each failure carries its own
     * message for the error decoration. E.g. "0x1F" gives 31; "1F" fails the prefix check,
     * "0x123456789" fails the length check, and "0xZZ" or a bare "0x" fails parseLong.
     */
    private long validateHex(String text) throws Exception {
        long longValue = 0;
        if (!text.toLowerCase().startsWith(HEX_PREFIX)) {
            throw new Exception(Messages.SWOConfigTab_17);
        } else {
            // Drops the two prefix characters that were just checked.
            text = text.substring(2);
        }
        if (text.length() > 8) {
            throw new Exception(Messages.SWOConfigTab_18);
        }
        try {
            longValue = Long.parseLong(text, 16);
        } catch (Exception ex) {
            throw new Exception(Messages.SWOConfigTab_19);
        }

        return longValue;
    }

    /**
     * Wires four listeners to one hex field: an error decoration, a check on every change, case
     * normalisation of inserted text, and a commit on Return/Tab. checkBoxes may be null; the bits
     * of defaultValue are always ORed into the committed value.
     */
    private void addHexModifyListener(final Text text, final List<Button> checkBoxes, final ModifyListener modifyListener,
            final long defaultValue) {
        // set decorator
        final ControlDecoration decorator = new ControlDecoration(text, SWT.CENTER);
        Image image = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage();
        decorator.setImage(image);
        decorator.hide();
        // The decoration is tied to the field and is released when the field is disposed.
        text.addDisposeListener(new DisposeListener() {

            @Override
            public void widgetDisposed(DisposeEvent e) {
                decorator.dispose();
            }
        });
        // Each change only shows or hides the error; nothing reaches the model until a traversal
        // commits.
        text.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                Text text = (Text) e.getSource();
                if (!text.isDisposed()) {
                    try {
                        validateHex(text.getText());
                        decorator.hide();
                    } catch (Exception ex) {
                        decorator.setDescriptionText(ex.getMessage());
                        decorator.show();
                    }
                }
            }
        });
        text.addVerifyListener(new VerifyListener() {

            @Override
            public void verifyText(VerifyEvent e) {
                Text text = (Text) e.getSource();
                if (!text.isDisposed()) {
                    // Inserted text is uppercased, then X is turned back to x, so pasting "0xff"
                    // gives "0xFF"; validateHex still accepts it because its prefix check
                    // lowercases.
                    e.text = e.text.toUpperCase();
                    e.text = e.text.replace("X", "x"); //$NON-NLS-1$ //$NON-NLS-2$
                }
                e.doit = true;
            }
        });
        text.addTraverseListener(new TraverseListener() {

            @Override
            public void keyTraversed(TraverseEvent e) {
                Text text = (Text) e.getSource();
                // Only Return and Tab in either direction commit; other traversals such as Escape
                // are ignored.
                if ((e.detail == SWT.TRAVERSE_RETURN) || (e.detail == SWT.TRAVERSE_TAB_NEXT)
                        || (e.detail == SWT.TRAVERSE_TAB_PREVIOUS)) {
                    if (text.isDisposed()) return;
                    try {
                        long longValue = validateHex(text.getText());
                        // E.g. typing 0x00000004 into the enable field (default 1) commits
                        // 0x00000005.
                        longValue |= defaultValue; // add fixed default ports
                        if (checkBoxes != null) {
                            // Each checkbox is set from its bit, then its Selection listeners are
                            // fired, so each one also rewrites the enable text and sends a
                            // stimulus as if clicked.
                            for (int i = 0; i < checkBoxes.size(); i++) {
                                // The int cast keeps the low 32 bits, enough for all 32 port
                                // masks.
                                final int mask = (int) BitFields.bit(i);
                                boolean selected = ((int) longValue & mask) == mask;
                                checkBoxes.get(i).setSelection(selected);
                                checkBoxes.get(i).notifyListeners(SWT.Selection, new Event());
                            }
                        }
                        // The parsed value travels in ModifyEvent.data as a Long, which the
                        // listeners in createContent cast back.
                        if (modifyListener != null) {
                            Event ev = new Event();
                            ev.widget = text;
                            ModifyEvent event = new ModifyEvent(ev);
                            event.data = longValue;
                            modifyListener.modifyText(event);
                        }
                        // Rewrites the field in the canonical eight-digit form of the committed
                        // value.
                        text.setText(String.format(HEX_FORMAT, longValue));
                        decorator.hide();
                    } catch (Exception ex) {
                        decorator.setDescriptionText(ex.getMessage());
                        decorator.show();
                        // On a parse error, focus stays in the field with its text selected so the
                        // user can retype.
                        text.setFocus();
                        text.selectAll();
                    }
                }
            }
        });
    }

    /**
     * @param txtWidth
     * @param grabx
     * @param graby
     * @return a layout data
     */
    private GridData createLayoutData(int txtWidth, boolean grabx, boolean graby) {
        // The width hint and minimum width together keep the hex fields from shrinking below
        // txtWidth pixels.
        GridData data;
        data = new GridData(GridData.FILL, GridData.FILL, grabx, graby);
        data.widthHint = txtWidth;
        data.minimumWidth = txtWidth;
        return data;
    }

    /**
     * @param body
     * @param title
     * @param description
     * @return a new section
     */
    private Composite createSection(Composite body, String title, String description) {
        // Callers get back the client composite with a two-column layout, which they fill or
        // re-layout themselves.
        Section section = toolkit.createSection(body, Section.DESCRIPTION | Section.TITLE_BAR);
        section.setLayout(new GridLayout());
        section.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
        section.setText(title);
        section.setDescription(description);
        Composite sectionClient = toolkit.createComposite(section);
        sectionClient.setLayout(new GridLayout(2, false));
        sectionClient.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
        section.setClient(sectionClient);
        return sectionClient;
    }

    @Override
    public void selectionChanged(IWorkbenchPart part, ISelection selection) {
        // Selections from parts other than the project explorer are ignored.
        if (!Utils.isProjectExplorerPart(part))
            return;
        ISelection explorerSelection = Utils.getProjectExplorerSelection(false);
        File varFile = null;
        // Only a single-element structured selection yields a project; otherwise varFile stays
        // null and the reset button is disabled.
        if ((explorerSelection != null) && !explorerSelection.isEmpty() && explorerSelection instanceof IStructuredSelection) {
            IStructuredSelection sel = (IStructuredSelection) explorerSelection;
            if (sel.size() == 1) {
                IResource proj = Utils.getProjectResource(sel);
                if ((proj != null) && (proj.getProject() != null)) {
                    IScopeContext context = new ProjectScope(proj.getProject());
                    IPath location = context.getLocation();
                    // javaswv.xml in the project-scope preference location, the same file
                    // handleResetConfig deletes.
                    varFile = location.append("javaswv.xml").toFile(); //$NON-NLS-1$
                }
            }
        }
        // reset is only offered when a config file exists and no model is active
        enableResetButton((varFile == null) || !varFile.exists() || (swvModel != null));
    }

    @Override
    public void dispose() {
        // clean up
        toolkit.dispose();
        super.dispose();
    }

    public void updateDisplay() {
        // Can be called from any thread; the refresh runs later on the UI thread, by which time
        // the form may be gone, hence the check.
        Display.getDefault().asyncExec(new Runnable() {

            @Override
            public void run() {
                if ((form != null) && !form.isDisposed()) {
                    // Passes the model that is already held, so the refresh below runs only when
                    // no model is set yet or isUpdated() reports false.
                    setStateFromModel(swvModel);
                }
            }
        });

    }

    /**
     * @param model
     */
    void setStateFromModel(ISwoTraceModel model) {
        // Check if the model was changed (showing different data)...
        // Check if the model was updated
        if ((this.swvModel == null) || // no model was assigned yet
                !swvModel.equals(model) || // this model is different from the previous one
                !SwvModelInitializerUi.isUpdated()) // model needs to be completely reset
        {
            // The model is stored before the dispose check, so it is tracked even when there is
            // nothing left to draw.
            this.swvModel = model;

            // if the form is disposed, don't bother updating it.
            if (form.isDisposed()) return;

            // Painting is held off until every field is filled, then setRedraw(true) paints all
            // changes in one step.
            form.setRedraw(false); // set false to re-paint later inside this method when all data are filled

            // check if we have non-empty model
            if (model == null) {
                // With no model, every control is disabled and the label and checkboxes go back to
                // their defaults.
                allItemsSetEnable(false, true);
            } else {
                allItemsSetEnable(true, false);
                updateConfigFromModel(model);
            }

            // For a non-null model updateConfigFromModel has already called this; the call here
            // also covers the null case by disposing the probe controls.
            updateSpecific(model);

            // update results of our changes
            form.getBody().layout(true);
            form.layout(true);
            form.setRedraw(true); // turn on, so we actually draw everything above in on step
            // Recomputes the scrollable area after the content size changed.
            form.reflow(true);
        }
    }

    private void updateSpecific(ISwoTraceModel model) {
        if (model != null) {
            probeSpecific.setRedraw(false); // we will repaint the content manually at the end
            // The model builds its own controls here, and its boolean result is stored as the
            // shared updated flag that setStateFromModel checks.
            SwvModelInitializerUi.setUpdated(model.updateConfigOptions(probeSpecific, toolkit));
            probeSpecific.setRedraw(true); // turn on and re-layout
            probeSpecific.layout(true);
            probeSpecific.getParent().layout(true);
        } else { // dispose the content, not needed anymore
            if (probeSpecific != null && !probeSpecific.isDisposed()) {
                // Only the children are disposed; probeSpecific itself stays for the next model.
                for (Control child : probeSpecific.getChildren()) {
                    child.dispose();
                }
            }
        }
    }

    /**
     * reset also restores the clock-speed placeholder text and the checkbox defaults.
     */
    private void allItemsSetEnable(boolean enabled, boolean reset) {
        // text areas
        if (reset) {
            clockSpeedLabel.setText(Messages.SWOConfigTab_2);
            clockSpeedLabel.update();
        }
        clockSpeedButton.setEnabled(enabled);
        // Because of the inverted flag, enabling the other controls disables reset, and disabling
        // them enables it.
        enableResetButton(enabled);
        textEnable.setEnabled(enabled);
        textPrivilege.setEnabled(enabled);

        // checkboxes
        for (int i = 0; i < checkBoxes.size(); i++) {
            final int mask = (int) BitFields.bit(i);
            // Only bit 0 matches the mask 1, so port 0 is always disabled and, on reset, is the
            // only ticked box, matching the default 1 ORed into the enable field.
            final boolean defaultEnabled = ((1 & mask) == mask);
            checkBoxes.get(i).setEnabled(enabled && !defaultEnabled); // in enable/disable always disable forced ports
            if (reset) {
                checkBoxes.get(i).setSelection(defaultEnabled);
            }
        }
    }

    /**
     * Enable/disable "Reset Config" button, also update image
     * 
     * @param enabled
     */
    private void enableResetButton(boolean enabled) {
        // The flag is inverted: true disables the button and shows the ".dis" image; false enables
        // it with the normal image.
        resetConfigButton.setEnabled(!enabled);
        if (!enabled) {
            resetConfigButton.setImage(Activator.getDefault().getImageRegistry()
                    .get("com.ralvelor.mcuxpresso.swo.uiimage.configReset")); //$NON-NLS-1$
        } else {
            resetConfigButton.setImage(Activator.getDefault().getImageRegistry()
                    .get("com.ralvelor.mcuxpresso.swo.uiimage.configReset.dis")); //$NON-NLS-1$
        }
    }

    /**
     * Fill clock speed and port fields from the given model
     */
    private void updateConfigFromModel(ISwoTraceModel model) {
        // A speed of zero shows a placeholder label; any other speed is shown SI-scaled, with the
        // raw number in the tooltip.
        long clockSpeed = model.getSWOClockSpeed();
        long itmEnabled = model.getItmEnabledPorts();
        long itmPrivilege = model.getItmPrivilegePorts();

        String clockSpeedStr = Long.toString(clockSpeed);
        String clockLabel;
        if (clockSpeed == 0) {
            clockLabel = Messages.SWOConfigTab_4;
        } else {
            clockLabel = Messages.SWOConfigTab_5 + SiFormatter.numberToSiScale(clockSpeed, Messages.SWOConfigTab_6);
        }
        clockSpeedLabel.setText(clockLabel);
        clockSpeedLabel.setToolTipText(Messages.SWOConfigTab_7 + clockSpeedStr);
        // The label text width changes, so its row is laid out again.
        clockSpeedLabel.getParent().layout(true);

        // setText only triggers the check and decoration; the values reach the model through
        // updateContent below.
        textEnable.setText(String.format(HEX_FORMAT, itmEnabled));
        textPrivilege.setText(String.format(HEX_FORMAT, itmPrivilege));

        updateSpecific(model);
        // Commits both fields back to the model, which also forces port 0 into the enabled mask.
        updateContent();
    }

    public void doSave() {
        // nothing here
    }

    /**
     * Delete the javaswv.xml file from a selected project
     */
    private void handleResetConfig() {
        // Needs an open, accessible selected project; otherwise only a warning is shown.
        IProject project = Utils.getSelectedProject();
        if ((project != null) && project.isAccessible() && project.isOpen()) {
            String message = NLS.bind(Messages.SWOConfigTab_20, project.getName());
            boolean result = MessageDialog.openConfirm(getDisplay().getActiveShell(), TITLE, message);
            if (result) {
                IScopeContext context = new ProjectScope(project);
                IPath location = context.getLocation();
                File varFile = location.append("javaswv.xml").toFile(); //$NON-NLS-1$
                // Each outcome (deleted, delete failed, no file) gets its own message.
                if (varFile.exists()) { // config file to delete
                    if (varFile.delete()) { // deleted
                        message = NLS.bind(Messages.SWOConfigTab_21, project.getName());
                        MessageDialog.openInformation(getDisplay().getActiveShell(), TITLE, message);
                    } else { // failed to delete config
                        message = NLS.bind(Messages.SWOConfigTab_22, project.getName());
                        MessageDialog.openError(getDisplay().getActiveShell(), TITLE, message);
                    }
                } else { // no action
                    message = NLS.bind(Messages.SWOConfigTab_23, project.getName());
                    MessageDialog.openInformation(getDisplay().getActiveShell(), TITLE, message);
                }
            }
        } else {
            MessageDialog.openWarning(getDisplay().getActiveShell(), TITLE, Messages.SWOConfigTab_24);
        }
        // Asks selectionChanged to recompute the reset button state now that the file may have
        // been removed.
        selectionChanged(null, null); // trigger change
    }

    @Override
    public void setDataModel(Object model) {
        // not used
    }

    public void doClear() {
        // nothing here
    }
}
