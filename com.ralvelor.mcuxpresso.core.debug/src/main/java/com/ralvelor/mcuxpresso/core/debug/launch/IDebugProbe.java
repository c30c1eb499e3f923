package com.ralvelor.mcuxpresso.core.debug.launch;

import com.ralvelor.mcuxpresso.core.debug.types.ProbeFirmwareUpdate;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.graphics.Image;

/**
 * AbstractDebugProbe gives the default behaviour: non-stop, LinkServer and NXP checks are all
 * false, the non-stop setters do nothing, and the detected board and device are empty strings.
 */
public interface IDebugProbe {
	
	/**
	 * These are keys for getAttribute(). A key that is not set yields null.
	 */
	public final static String ATTR_PROBE_NAME = "com.ralvelor.mcuxpresso.ide.probe.name";
	public final static String ATTR_PROBE_TYPE = "com.ralvelor.mcuxpresso.ide.probe.type";
	public final static String ATTR_PROBE_MANUFACTURER = "com.ralvelor.mcuxpresso.ide.probe.manufacturer";
	public final static String ATTR_PROBE_CAPABILITIES = "com.ralvelor.mcuxpresso.ide.probe.capabilities";
	public final static String ATTR_PROBE_NICKNAME = "com.ralvelor.mcuxpresso.ide.probe.nickname";

	/**
	 * These are bit flags that are OR-ed together in the ATTR_PROBE_CAPABILITIES value, which
	 * AbstractDebugProbe reads as a Long. For example, debug plus trace is 0x1 | 0x2 = 0x3. A new
	 * flag needs its own unused bit, such as 0x8.
	 */
	public final static long DEBUG_CAPABILITY  = 0x1;
	public final static long TRACE_CAPABILITY  = 0x2;
	public final static long ANALOG_CAPABILITY = 0x4;
	
	/**
	 * @return the name of the probe or null, if the probe has no name
	 */
	public String getProbeName();
	
	/**
	 * @return the image registered for the probe or the one of the handler. If there is no image (probe or handler), returns
	 * null.
	 */
	public Image getImage();
	
	/**
	 * @return Probe handler or null, if there is none
	 */
	public ILaunchConfigHandler getHandler();
	
	/**
	 * @return Interface implements for this probe or null, if it cannot be found
	 */
	public Object getInterface();
	
	/**
	 * @return the serial number of the probe, or an empty string, if it cannot be returned
	 */
	public String getProbeSerial();
	
	/**
	 * 
	 * @param attribute - name of attribute to return
	 * @return attribute value if attribute exists, otherwise null
	 */
	public Object getAttribute(String attribute);

	/**
	 *  
	 * @return the type of the probe or an empty string, if it cannot be returned
	 */
	public String getProbeType();
	
	/**
	 * 
	 * @return the manufacturer of the probe or an empty string, if it cannot be returned
	 */
	public String getProbeManufacturer();

	/**
	 * Methods saves the state of a debugger for the launch configuration
	 * @param saveState if true, the state is saved
	 */
	public void saveState(boolean saveState);
	
	/**
	 *     
	 * @return true, if the state of the debugger should be saved
	 */
	public boolean isSaveState();
	
	/**
	 * 
	 * @return true if the debug link supports non-stop mode
	 */
	public boolean hasNonStop();
	
	/**
	 * Trigger some action after the denfault non-stop mode and global breakpoints
	 * are set
	 */
	public void setDefaultNonStop();
	
	/**
	 * Set the non-stop mode when non-stop is supported
	 * @param nonStop non stop mode is necesssary
	 */
	public void setNonStop(boolean nonStop);
	
	/**
	 * @return true, if non-stop is supported and set for this probe;
	 */
	public boolean isNonStop();

	/**
	 * Call this method when probe is disconnected (in order to cleanup drivers, etc)
	 */
	public void shutDown();
	
	/**
	 * @return true, if the probe is via LinkServer
	 */
	public boolean isLinkServer();
	
	/**
	 * @return true, if the probe manufacturer is nxp
	 */
	public boolean isNxpManufacturer();
	
	/**
	 * 
	 * @return Returns firmware updates for current probe 
	 */
	public ProbeFirmwareUpdate[] getFirmwareUpdates();
	
	/**
	 * 
	 * @return int, used with @see IFirmwareUpdateUI#getSeverity()
	 */
	public default int getUpdateSeverity() {
		// Probes that do not override this report firmware updates at INFO severity.
		return IStatus.INFO;
	}

	/**
	 * Should be called when probe is used for performing firmware update to get MCU, which is connected to the probe. 
	 * It is used then to filter firmware updates. 
	 * @return
	 */
	String getDetectedDevice();

	/**
	 * Should be called when probe is used for performing firmware update to get Board, which is connected to the probe. 
	 * It is used then to filter firmware updates. 
	 * @return
	 */
	String getDetectedBoard();
	

	/**
	 * @return the index of the probe on its probe server, -1 when it has none
	 */
	default int getProbeIndex() {
		return -1;
	}
}
