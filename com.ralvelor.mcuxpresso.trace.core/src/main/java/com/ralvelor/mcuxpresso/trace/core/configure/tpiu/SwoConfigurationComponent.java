package com.ralvelor.mcuxpresso.trace.core.configure.tpiu;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightComponent;

/**
 * Interface to describe a SWO configuration component
 *
 */
public abstract class SwoConfigurationComponent extends CoreSightComponent {

	/**
	 * Stays 0 until setExpectedSwoBaudPrescaler is called; config() writes it and checkBaud()
	 * compares against it, so set it before either. The subclasses expect the order refresh(), set
	 * prescaler, config(), program(), checkBaud().
	 */
	protected int swoBaudPrescaler;

	public SwoConfigurationComponent(int baseAddress, IRam memory, ICortex core,
			ROMTableService romTableService) throws Exception {
		super(baseAddress, memory, core, romTableService);
	}

	/**
	 * Set up the configuration in the local component cache useful for delayed programming
	 */
	public abstract void config();

	/**
	 * Programs the device with the given settings
	 */
	public abstract void program() throws Exception;

	/**
	 * Read from device and check if the baud was set properly correctly.
	 * Can (should) be made by reading back of the value set to device and
	 * comparing to some known expected value
	 *
	 * @throws Throws
	 *             exception in case baud is not set at all or set incorrectly
	 */
	public abstract void checkBaud() throws Exception;

	/**
	 * Reads current prescaler value for details about current baudrate
	 *
	 * @return Prescaler value
	 * @throws Exception
	 *             in case prescaler could not be read
	 */
	public abstract int getPrescaler() throws Exception;

	/**
	 * Re-gets the local component value cache to keep state updated when using the delayed programming
	 *
	 * @throws Exception
	 */
	public abstract void refresh() throws Exception;

	/**
	 * Store entered expected SWO baud prescaler
	 *
	 */
	public void setExpectedSwoBaudPrescaler(int swoBaudPrescaler) {
		// Stored as given, with no range check; it reaches the target only through config() and
		// program().
		this.swoBaudPrescaler = swoBaudPrescaler;
	}

}
