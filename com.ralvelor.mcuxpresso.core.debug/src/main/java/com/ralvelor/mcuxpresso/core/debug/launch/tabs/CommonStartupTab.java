/*
 * Launch configuration tab with one checkbox for whether the initial breakpoint is a hardware
 * breakpoint, stored as a boolean attribute. setDefaults writes the shared default, initializeFrom
 * shows the stored value and falls back to that default, and performApply writes the checkbox
 * state back. Toggling the checkbox refreshes the launch dialog.
 */
package com.ralvelor.mcuxpresso.core.debug.launch.tabs;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.IMCUXDebugConstants;

/**
 * Start-up options common to the probe launch configurations: whether the initial breakpoint (on
 * main) is a hardware breakpoint.
 */
public class CommonStartupTab extends AbstractLaunchConfigurationTab {

	/**
	 * Created in createControl, which must run before initializeFrom or performApply.
	 */
	private Button hwBreakpointCheck;

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		hwBreakpointCheck = new Button(composite, SWT.CHECK);
		hwBreakpointCheck.setText(Messages.CommonStartup_RequestHWBP);
		hwBreakpointCheck.setToolTipText(Messages.CommonStartupTab_RequestHWBPTooltip);
		hwBreakpointCheck.addListener(SWT.Selection, e -> updateLaunchConfigurationDialog());
		setControl(composite);
	}

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		// Only the attribute is written here; the checkbox follows it through initializeFrom.
		configuration.setAttribute(IMCUXDebugConstants.ATTR_MAIN_BREAKPOINT_HARDWARE,
				IMCUXDebugConstants.ATTR_MAIN_BREAKPOINT_HARDWARE_DEFAULT);
	}

	@Override
	public void initializeFrom(ILaunchConfiguration configuration) {
		try {
			// On a read error the checkbox keeps its previous state.
			hwBreakpointCheck.setSelection(configuration.getAttribute(IMCUXDebugConstants.ATTR_MAIN_BREAKPOINT_HARDWARE,
					IMCUXDebugConstants.ATTR_MAIN_BREAKPOINT_HARDWARE_DEFAULT));
		} catch (CoreException e) {
			Reporter.log(e);
		}
	}

	@Override
	public void performApply(ILaunchConfigurationWorkingCopy configuration) {
		// Always written, even when it equals the default, so the attribute is present after
		// apply.
		configuration.setAttribute(IMCUXDebugConstants.ATTR_MAIN_BREAKPOINT_HARDWARE, hwBreakpointCheck.getSelection());
	}

	@Override
	public String getName() {
		return Messages.CommonStartupTab_TabName;
	}
}
