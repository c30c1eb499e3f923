package com.ralvelor.mcuxpresso.power.core.probe;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * IHardwareConfigOptions interface specify requirements for specializations of plugin extensions.
 * Specializations provide extra configuration items displayed in a dialog box by shared UI code.
 *
 */
public interface IHardwareConfigOptions
{
	/**
	 * Create controls for display
	 * @param parent
	 */
	public void create(Composite parent);
	
	/**
	 * Update internal attributes of configuration from controls.
	 * For instance should be invoked when OK button is clicked in shared UI code
	 * @param parent
	 */
	public void update(Shell parent);
}
