package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import org.eclipse.swt.widgets.Composite;

/**
 * An interface that provides full "management" of a form "group" (actual portion of the GUI), i.e. reacting on
 * user input (selection, content changes) and so on.
 *
 */
public interface IFormItem {

    /**
     * Creates itself in a form.
     *
     * @param composite
     *            the parent composite
     * @param groupTitle
     *            the title of the group in the form
     */
    void create(Composite composite, String groupTitle);
}
