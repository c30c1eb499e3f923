/*
 * Gives the launch and flash code a probe handler that the test fully controls. Discovery copies
 * the attached list into the caller's list. program hands its request monitor to programItem and
 * schedules the item through the base class. Console messages are collected, and the other members
 * return fixed values or do nothing. use sets the project and working copy the base class works
 * on.
 */
package com.ralvelor.mcuxpresso.core.debug;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.flash.ScriptShell;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;

/**
 * The probe handler of the tests, contributed to the launch.config.handler extension point by
 * test-plugin.xml: its discovery finds the probes the test attaches; its flash items run the
 * command the test gives.
 */
public class TestLaunchHandler extends AbstractNXPLaunchConfigHandler {

	public static final String ID = "test.handler"; //$NON-NLS-1$
	/** Probes the discovery finds. */
	public final List<IDebugProbe> attached = new ArrayList<>();
	/** Console messages. */
	public final List<String> console = new ArrayList<>();
	/**
	 * Must be set before program is called, which dereferences it; getProgrammUI returns it as the
	 * programming item.
	 */
	public AbstractFlashWorkItem programItem;

	/** Sets the project and launch configuration worked on, as a launch or the flash dialog do. */
	public void use(IProject project, ILaunchConfigurationWorkingCopy wc) {
		// Fills the base class's project and wc fields directly.
		this.project = project;
		this.wc = wc;
	}

	@Override
	public synchronized void consoleLog(String message, int type) {
		// Additions are serialized by the handler's lock, since the list is a plain ArrayList.
		console.add(message);
	}

	@Override
	public void probeDiscovery(IProject project, ILaunchConfiguration launch, String emuMatch, boolean autoDiscoveryMode,
			boolean createNew, IProgressMonitor monitor, List<IDebugProbe> list) {
		// All other arguments are ignored. The same probes are appended on every call, so two
		// discoveries into one list give duplicates.
		list.addAll(attached);
	}

	@Override
	public ILaunchConfiguration[] createMissingLaunchConfigurations(IProject project, ILaunchConfiguration[] current,
			String emuMatch, IDebugProbe curemu, boolean createnew, boolean uselast) throws Exception {
		// Hands back the given array unchanged and creates nothing.
		return current;
	}

	@Override
	public String getId() {
		return ID;
	}

	@Override
	public String getPrefix() {
		// Fixed prefix, probe name and probe id that identify this handler's probes.
		return "TEST"; //$NON-NLS-1$
	}

	@Override
	public String getProbeName() {
		return "Test Probe"; //$NON-NLS-1$
	}

	@Override
	public String getProbeId() {
		return "test.probe"; //$NON-NLS-1$
	}

	@Override
	public Image getProbeImage() {
		return null;
	}

	@Override
	public ILaunchConfigurationType getType() {
		return null;
	}

	@Override
	public void setProbe(ILaunchConfiguration[] configs, String emuMatch, IDebugProbe curemu) {
	}

	@Override
	public ILaunchConfiguration refreshLaunchConfiguration(IProject project, IConfiguration iconf, IPath path,
			ILaunchConfigurationType type, String emuMatch, IDebugProbe curemu, boolean createNew) {
		return null;
	}

	@Override
	public boolean exists(IProject project) {
		return true;
	}

	@Override
	public boolean getDefaultEnablement() {
		return true;
	}

	@Override
	public void attach(Boolean attach) {
	}

	@Override
	public void kill(IProgressMonitor monitor) {
	}

	@Override
	public String setSerial(IDebugProbe probe, ILaunchConfigurationWorkingCopy workingCopy, String match) {
		// The serial is taken from the probe; the working copy and match are not touched.
		return probe.getProbeSerial();
	}

	@Override
	public boolean isLiveMemorySupported() {
		// Reports no live-memory support, and hasFeature below answers false for any name.
		return false;
	}

	@Override
	public boolean hasFeature(String feature) {
		return false;
	}

	@Override
	public void shutdown() {
	}

	@Override
	protected String[] getDebugProcessesList() {
		return new String[0];
	}

	@Override
	protected AbstractFlashWorkItem getEraseUI() {
		return null;
	}

	@Override
	protected AbstractFlashWorkItem getProgrammUI() {
		// Null until a test sets programItem.
		return programItem;
	}

	@Override
	protected List<AbstractFlashWorkItem> getProbeSpecific() {
		return new ArrayList<>();
	}

	@Override
	protected void createProbeControl(Composite parent) {
	}

	@Override
	protected void updateProbeOptions(AbstractFlashWorkItem workItem) {
	}

	@Override
	protected String preProcessUserEditableFlashCommand(String command, TargetConfig targetConfig, ScriptShell shell) {
		return command;
	}

	@Override
	public List<AbstractUIProperty> getProbeOptions() {
		return new ArrayList<>();
	}

	@Override
	public void erase(ILaunchConfiguration launch, DataRequestMonitor<Boolean> rm) {
	}

	@Override
	public void program(ILaunchConfiguration launch, DataRequestMonitor<Boolean> rm) {
		// The monitor is handed to the item before the item is scheduled, so it is in place when
		// the operation runs.
		programItem.setRequestMonitor(rm);
		scheduleOperation(programItem);
	}
}
