/*
 * Adds a vertical separator label to a workbench toolbar or menu area as a control contribution,
 * built whenever the workbench asks for it.
 */
package com.ralvelor.mcuxpresso.power.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.menus.WorkbenchWindowControlContribution;

public class SeparatorWorkaround extends WorkbenchWindowControlContribution {

    protected Control createControl(Composite parent) {
        return new Label (parent, SWT.SEPARATOR | SWT.VERTICAL);
    }

}
