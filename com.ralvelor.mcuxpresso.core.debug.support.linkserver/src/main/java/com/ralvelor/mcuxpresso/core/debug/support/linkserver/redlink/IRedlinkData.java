package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink;

import com.crt.utils.dialogs.GadgetData;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;

/**
 * "RedlinkData" interface. It specifies basic data about some Redlink driver implementation
 *
 */
public interface IRedlinkData {

	/**
	 * @return the vid and pid for Redlink in BootMode
	 */
	public VidPid[] getBootedVidPid();
	
	/**
	 * @return the booting image file name (without path!)
	 */
	public String getImageName();
	
	/**
	 * @return picture name in binary directory with booting instructions or null
	 */
	public String getBootPicture();
	
	/**
	 * It returns user-readable name of this redlink implementation
	 * @return name, not null
	 */
	public String getName();

	/**
	 * It returns advanced parameter of driver operation
	 * @param connectionType - type of connection 
	 * @param wiretype - wire type of connection (jtag)
	 * @return driver parameter, not NULL (can be empty)
	 */
	public String getParameter(IJtagDiscovery.ConnectionType connectionType, IJtagDiscovery.WireType wiretype);
	
	/**
	 * Returns options that modifies stub debug behavior
	 * @return array of strings
	 */
	public String[] getStubDebugOptions();
	
	/**
	 * It returns name of stub executable
	 * @return name - not NULL
	 */
	public String getStubExeName();
	
	/**
	 * It extends passed string with driver-specific debug/flash options.
	 * If it is null, do nothing
	 * @return Extended command line
	 */
	public String getStubFlashOptions(String commandLine, GadgetData[] data);
	
	/**
	 * Option widgets that specify modification of stub flash debug/disconnect behavior
	 * @param origData original options
	 * @return array of options widgets
	 */
	public GadgetData[] getStubFlashOptionsUI(GadgetData[] origData);
	
	
	/**
	 * Defines suitability of this implementation for the passed core, vendor and part
	 */
	public boolean isSuitableFor(String core, String vendor, String part);
	
	/**
	 * Data structure (dfu vid/pid) of Redlink in DFU mode (to boot into DFU mode)
	 * @return VidPid for Redlink in DFU mode
	 */
	public VidPid getDfuVidPid();

	/**
	 * It tells whether certain option is supported by this driver implementation
	 * @return value - negative : no, 0 / positive - yes (higher number = higher preference)
	 * (it is in ascending order with last option being the default one)
	 */
	public int optionSupported(String option);
	
	/**
	 * Tells whether this driver should be booted to different VID/PID
	 * @return true (boot) or false (no boot) 
	 */
	public boolean shouldBeBooted();

}
