/*
 * Launch configuration tab that edits the GDB executable name, stored under the CDT debug-name
 * attribute. initializeFrom shows the stored name, falling back to ARM_NONE_EABI_GDB. performApply
 * writes the text back with surrounding whitespace stripped, and every edit refreshes the launch
 * dialog. setDefaults also writes the debugger start mode through setDebuggerStartMode, which
 * subclasses may override.
 */
package com.ralvelor.mcuxpresso.core.debug.launch.tabs;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;

/**
 * Debugger options common to the probe launch configurations: the GDB executable; the start
 * mode of the debugger is set with the defaults.
 */
public class CommonDebuggerTab extends AbstractLaunchConfigurationTab {

	/** GDB executable attribute of the launch configuration. */
	protected static final String ATTR_DEBUG_NAME = "org.eclipse.cdt.dsf.gdb.DEBUG_NAME"; //$NON-NLS-1$
	/** Debugger start mode attribute of the launch configuration. */
	protected static final String ATTR_DEBUGGER_START_MODE = "org.eclipse.cdt.launch.DEBUGGER_START_MODE"; //$NON-NLS-1$

	/**
	 * Created in createControl, which must run before initializeFrom or performApply.
	 */
	private Text gdbText;

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		new Label(composite, SWT.NONE).setText("GDB:"); //$NON-NLS-1$
		gdbText = new Text(composite, SWT.BORDER);
		gdbText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Refreshes the launch dialog after each edit.
		gdbText.addListener(SWT.Modify, e -> updateLaunchConfigurationDialog());
		setControl(composite);
	}

	/**
	 * Sets the start mode of the debugger (run).
	 */
	protected void setDebuggerStartMode(ILaunchConfigurationWorkingCopy config) {
		// This default always writes run; overriding it changes what setDefaults stores.
		config.setAttribute(ATTR_DEBUGGER_START_MODE, "run"); //$NON-NLS-1$
	}

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		configuration.setAttribute(ATTR_DEBUG_NAME, ILaunchConfigHandler.ARM_NONE_EABI_GDB);
		setDebuggerStartMode(configuration);
	}

	@Override
	public void initializeFrom(ILaunchConfiguration configuration) {
		try {
			// A configuration without the attribute shows the default GDB name; on a read error
			// the text keeps its previous content.
			gdbText.setText(configuration.getAttribute(ATTR_DEBUG_NAME, ILaunchConfigHandler.ARM_NONE_EABI_GDB));
		} catch (CoreException e) {
			Reporter.log(e);
		}
	}

	@Override
	public void performApply(ILaunchConfigurationWorkingCopy configuration) {
		// strip removes leading and trailing whitespace, so " arm-gdb " is stored as "arm-gdb".
		configuration.setAttribute(ATTR_DEBUG_NAME, gdbText.getText().strip());
	}

	@Override
	public String getName() {
		return Messages.CommonDebugger_TabName;
	}
}
