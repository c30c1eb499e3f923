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

	/**
	 * @return the target shunt resistor in Ohms entered in the controls, or null if not a number
	 */
	public Double getTargetResistor();

	/**
	 * @return the shield shunt resistor in Ohms entered in the controls, or null if not a number
	 */
	public Double getShieldResistor();

	/**
	 * Applies the given shunt resistors (Ohms) to the measurement sources; a null value is reported
	 * to the user and leaves that resistor unchanged.
	 */
	public void setShuntResistors(Shell shell, Double targetR, Double shieldR);
}
