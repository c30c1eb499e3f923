package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This class represents each row of the panel of the MiscSettings .
 *
 */
public abstract class MiscSettingRow {

    /** The toolkit to attach current row to. */
    protected FormToolkit toolkit;

    /** The check box itself. */
    protected Button state;

    /** The button's name. */
    protected String name;

    /** The tool tip for the button. */
    protected String tooltip = null;

    /** The value last synchronized with the target. */
    protected boolean clean;

    /** This is a row constructor with no tool tip specified. */
    public MiscSettingRow(FormToolkit toolkit, String name) {
        // Without a tool tip, tooltip stays null and create sets none.
        this.toolkit = toolkit;
        this.name = name;
    }

    /** This is a row constructor with a tool tip. */
    public MiscSettingRow(FormToolkit toolkit, String name, String tooltip) {
        this.toolkit = toolkit;
        this.name = name;
        this.tooltip = tooltip;
    }

    /**
     * Create the current row in a parent container.
     *
     * @param composite
     *            the container in which the row will be created
     * @param parent
     *            the Parent
     */
    public void create(Composite composite, final MiscSettingsFormItem parent) {
        /* Create button and set its layout. */
        state = new Button(composite, SWT.CHECK);
        // The enabled state and the target value are applied before the listener is attached. Only
        // user changes then ask the parent to recompute its dirty state.
        state.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
        state.setText(name);

        if (tooltip != null) {
            state.setToolTipText(tooltip);
        }

        /* Bind button to toolkit. */
        toolkit.adapt(state, true, true);

        /* Set enabled state from overridable method. */
        state.setEnabled(isEnabled());

        /* Interrogate configuration from target and initialize it. */
        updateFromTarget();

        /* Add listener for other objects to check if any change occurs. */
        state.addSelectionListener(new SelectionListener() {

            // Each change makes the parent re-check all rows, not just this one.
            @Override
            public void widgetSelected(SelectionEvent e) {
                /* Notify about dirt state if any change has been done. */
                parent.refreshDirtyState();
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
    }

    /**
     * Take the form value of this row and write it to the target.
     */
    public void updateFromForm() {
        // clean is recorded before writing, so isDirty is false afterwards.
        clean = state.getSelection();

        setTargetValue(clean);
    }

    /**
     * Set this micro-settings value.
     */
    public abstract void setTargetValue(boolean value);

    /**
     * Take the Micro-Settings data from the configuration and make it match this row.
     */
    public void updateFromTarget() {
        // Needs state, so it may only be called after create.
        clean = getTargetValue();
        state.setSelection(clean);
    }

    /**
     * Get this micro-settings value.
     */
    public abstract boolean getTargetValue();

    /**
     * Is encapsulated function enabled?
     *
     * @return true, if is enabled
     */
    protected boolean isEnabled() {
        // Subclasses override this to grey out the row. It is read once, in create.
        return true;
    }

    /**
     * Returns if form potentially needs saving into configuration for this row.
     */
    protected boolean isDirty() {
        // True when the checkbox differs from the value last read from or written to the target.
        return clean ^ state.getSelection();
    }

}
