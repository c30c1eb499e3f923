/*
 * Stand-in for CDT gdbjtag's org.eclipse.cdt.debug.gdbjtag.ui.GDBJtagStartupTab (not served by any
 * registry): the "Startup" tab of GDB hardware debug configurations. Its option widgets are not
 * rebuilt: the tab shows an empty page and keeps the configuration as it is.
 */
package org.eclipse.cdt.debug.gdbjtag.ui;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The startup tab of a GDB hardware debug configuration.
 */
public class GDBJtagStartupTab extends AbstractLaunchConfigurationTab {

	@Override
	public void createControl(Composite parent) {
		setControl(new Composite(parent, SWT.NONE));
	}

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
	}

	@Override
	public void initializeFrom(ILaunchConfiguration configuration) {
	}

	@Override
	public void performApply(ILaunchConfigurationWorkingCopy configuration) {
	}

	@Override
	public String getName() {
		return "Startup"; //$NON-NLS-1$
	}
}
