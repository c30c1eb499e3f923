package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This class represents Misc Setting panel .
 * Basically it is a class to add a set of tick boxes in the GUI.
 */
public class MiscSettingsFormItem extends AbstractFormItem {

    /** Analyze if panel was already initialized or not. */
    private boolean alreadyCreated = false;

    /** The Micro-Settings configuration. */
    protected List<MiscSettingRow> miscSettings = new ArrayList<MiscSettingRow>();

    /** MiscSettingsFormItem constructor. */
    public MiscSettingsFormItem(FormToolkit toolkit) {
        super(toolkit);
    }

    @Override
    public void create(Composite composite, String groupTitle) {
        // The flag is set first so that addItem throws from now on. Rows added later would never
        // get a checkbox.
        alreadyCreated = true;
        super.create(composite, groupTitle);
        Section section = getSection();

        /* Create inside container for MiscSettings. */
        Composite composite_5 = toolkit.createComposite(section, SWT.NONE);
        toolkit.paintBordersFor(composite_5);
        section.setClient(composite_5);
        // Three columns, so rows flow three checkboxes per line in the order they were added.
        composite_5.setLayout(new GridLayout(3, false));

        /* Executes "create" method on each MiscSettings row and adds them to this panel. */
        for (MiscSettingRow row : miscSettings) {
            row.create(composite_5, this);
        }
    }

    /**
     * Add a setting to this group of settings.
     */
    public void addItem(MiscSettingRow setting) {
        if (!alreadyCreated) {
            miscSettings.add(setting);
        } else {
            throw new IllegalStateException("Items must be added before the form is created");
        }
    }

    /**
     * Take updated data from the form to micro-settings.
     */
    public void updateFromFrom() {
        // Writes every row to the target. Each row's clean value then matches its checkbox, so the
        // panel is no longer dirty.
        for (MiscSettingRow row : miscSettings) {
            row.updateFromForm();
        }

        refreshDirtyState();
    }

    /**
     * Take data from the target and make it match micro-settings in the form.
     */
    public void updateFromTarget() {
        for (MiscSettingRow row : miscSettings) {
            row.updateFromTarget();
        }

        refreshDirtyState();
    }

    /**
     * Notify about dirt state if any change has been done.
     */
    protected void refreshDirtyState() {
        boolean isDirty = false;
        for (MiscSettingRow row : miscSettings) {
            // Any single dirty row makes the panel dirty. An empty panel is never dirty.
            isDirty |= row.isDirty();
        }
        setDirty(isDirty);
    }
}
