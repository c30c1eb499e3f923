package com.ralvelor.mcuxpresso.core.debug.launch;

import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.graphics.Image;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * There is one handler per probe type. ProbeDiscoveryJob calls probeDiscovery only while
 * isEnabled() is true. The handler adds the probes it finds to the list it is given and does not
 * return them.
 */
public interface ILaunchConfigHandler {
	
	public static final String ATT_HANDLER = "launch.config.handler";
	/**
	 * This holds a fully qualified class name as a plain string, so renaming or moving that class
	 * does not update it.
	 */
	public static final String FACTORY_ID = "com.ralvelor.mcuxpresso.core.debug.override.MCXProcessFactory";
	/**
	 * This is the GDB executable name for the bare-metal ARM toolchain, given without a path or
	 * file extension.
	 */
	public static final String ARM_NONE_EABI_GDB = "arm-none-eabi-gdb";
	// Name of InfoNode from MCU which nodes reports that probe can access DP registers as used in SWD 
	public static final String FEATURE_DP_REGISTERS = "probe.dp.registers"; 

	/**
	 * 
	 * @return true if the handler is enabled else returns false
	 */
	public boolean isEnabled();
	
	/**
	 * Set if the handler is enabled or not
	 * @param enabled - true if enabled else false
	 */
	public void setEnabled(boolean enabled);
	
	/**
	 * @return technical probe identifier (usually field utilities from CRP)
	 */
	public String getId();
	
	
	/**
	 * This is just a local prefix for debug configuration names. In cases when
	 * probe's name is absent, this fallback prefix is used. 
	 * @return name of this debugging probe
	 */
	public String getPrefix();
	
	
	/**
	 *  @return user-friendly probe name used when probe is recognized, e.g. MCU-Link, J-link, etc.
	 */
	public String getProbeName();
	
	/**
	 * 
	 * @return handler's ID string
	 */
	public String getProbeId();
	
	/**
	 * 
	 * @return image for debug probe
	 */
	public Image getProbeImage();
	
	/**
	 * This may throw any Exception, so callers must catch Exception and not only CoreException.
	 */
	public ILaunchConfigurationType getType() throws Exception;

	public void setProbe(ILaunchConfiguration[] configs, String emuMatch, IDebugProbe curemu);

	public ILaunchConfiguration[] createMissingLaunchConfigurations(IProject project,
			ILaunchConfiguration[] configs, String emuMatch, IDebugProbe curemu,
			boolean createnew, boolean uselast) throws Exception;

	/**
	 * CoreException is a subclass of Exception, so callers need to catch only Exception. The
	 * parameter type is the launch configuration type.
	 */
	public ILaunchConfiguration refreshLaunchConfiguration(IProject project,
			IConfiguration iconf, IPath path,
			ILaunchConfigurationType type, String emuMatch,
			IDebugProbe curemu, boolean createNew) throws CoreException, Exception;

	/**
	 * Run the discovery process for a particular probe type (cmsis-dap, jlink,
	 * etc) for a project and (if provided) a launch configuration
	 * 
	 * @param project
	 *            Project to search
	 * @param launch
	 *            Launch configuration
	 * @param autoDiscoveryMode
	 *            Are we using auto-discovery or not (make a difference, we can
	 *            ignore shared locks in auto discovery mode as there is at
	 *            least one option)
	 * @param monitor
	 * @throws CoreException
	 * 
	 */
	public void probeDiscovery(IProject project, ILaunchConfiguration launch, String emuMatch, boolean autoDiscoveryMode, boolean createNew, IProgressMonitor monitor, List<IDebugProbe> list) throws CoreException;

	public boolean exists(IProject project);

	public boolean getDefaultEnablement();

	/**
	 * The argument is a boxed Boolean, so null is a possible value distinct from true and false.
	 */
	public void attach(Boolean attach);

	public void preKill(IProgressMonitor monitor);
	
	public void kill(IProgressMonitor monitor);

	public void killHangingProcesses(IProgressMonitor monitor);
	
	public String setSerial(IDebugProbe probe, ILaunchConfigurationWorkingCopy workingCopy, String attrEmuSerialMatch);

	/**
	 * Does the probe type support live memory?  For example, the CMSIS-DAP probes gets CPU stalled by the GDB stub  
	 * @return true if probe type supports accessing memory while running
	 */
	public boolean isLiveMemorySupported();

	/**
	 * Does this probe support a particular feature, this can be probe specific
	 * like DAP register access.
	 * 
	 * @param string
	 * @return
	 */
	public boolean hasFeature(String string);

	/**
	 * Delete all of the information in the launch configuration that we don't need
	 * 
	 * @param configuration
	 */
	public void deleteOtherInfo(ILaunchConfiguration configuration);

	/**
	 * This writes non-stop settings into the working copy. The per-probe flag is the separate
	 * IDebugProbe.setNonStop(boolean).
	 */
	public void setNonStop(ILaunchConfigurationWorkingCopy wc);
	
	/**
	 * AbstractDebugProbe.isLinkServer() returns false and does not consult this method, so the two
	 * answers can differ.
	 */
	public boolean isLinkServer();

	public List<ILaunchConfiguration> getSlaveLaunches(IProject project);

	/**
	 * Call when a debug session down (clean up any data created for the connection)
	 */
	public void shutdown();
	
	/**
	 * Returns detailed information about handlers process plugins.
	 * For handlers without any process plugins returns empty array.
	 * @param doc
	 * @param project
	 * @param configuration
	 * @return
	 */
	public Element[] getDebugInfo(Document doc, IProject project, ILaunchConfiguration configuration);
	
}
