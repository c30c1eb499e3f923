/*
 * Fills one cell of the two-column grid that JLinkDebuggerTab gives each section, so the options
 * after it line up. Every other method does nothing or returns null.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server.options;

import com.ralvelor.mcuxpresso.core.debug.support.segger.ui.JLinkDebuggerTab;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Composite;

/**
 * A place holder taking one cell of the tab's layout; it has no value and writes nothing.
 */
public class EmptyOption extends AbstractOption {

	public EmptyOption() throws Exception {
		// Passes an empty id, name and description, and no values or default. Since updateConfig
		// writes nothing, the empty id never reaches a launch configuration.
		super("", "", "", null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Override
	public void setEnabled(boolean enabled) {
	}

	@Override
	public Object getValue() throws Exception {
		return null;
	}

	@Override
	public void setValue(Object value) {
	}

	@Override
	public Object getDefaultValue() throws Exception {
		return null;
	}

	@Override
	public void isValid() throws Exception {
	}

	@Override
	public void createControl(Composite parent, JLinkDebuggerTab tab) {
		toolkit.createLabel(parent, ""); //$NON-NLS-1$
	}

	@Override
	public void updateControl() {
	}

	@Override
	public void updateConfig(ILaunchConfigurationWorkingCopy config) {
	}

	@Override
	public void updateValue(ILaunchConfiguration config) {
	}
}
