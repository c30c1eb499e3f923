package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators;

import com.crt.utils.general.ProcessUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.RunCommand;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.IVidPidFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.JtagDiscovery;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Abstract implementation of IEmuProbeHandler, for probes that are booted from a DFU image
 *
 */
public abstract class AbstractCommonBootableProbe implements IEmuProbeHandler {

	/**
	 * The initializer runs before any subclass constructor, so an override of
	 * getInitalEnabledState must not rely on subclass fields.
	 */
	private boolean enabled = getInitalEnabledState();
	private static final int BRIEF_WAIT = 100;
	public static final String COMMON_STUB_MATCH = ".*"; // match everything //$NON-NLS-1$
	private String stubBasename;
	protected TargetDiscovery fTargetDiscovery;
	protected JtagDiscovery fJtagDiscovery;
	/**
	 * Wait until the booted probe has appeared before proceeding
	 * 
	 * @param monitor
	 * @param parentMonitor
	 * @return true, if successful.
	 * @throws InterruptedException
	 */
	private boolean waitForBoot(IProgressMonitor monitor, IProgressMonitor parentMonitor) throws InterruptedException {
		// Polls every BRIEF_WAIT ms until a booted VID/PID is found among getVidPids(), either
		// monitor is cancelled, or driver_settle seconds pass. It returns false on timeout or
		// cancel.
		boolean finished = false;

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// The preference is in seconds. For example, 5 gives 5000 ms, or about 50 polls. A value
		// of 0 still allows one poll, because the time check comes after the sleep.
		final int driverSettleMillis = 1000 * store
						.getInt("driver_settle"); //$NON-NLS-1$
		final long start = System.currentTimeMillis();

		while (!finished) {
			// Trigger "unknown" progress monitor
			final int count = 1;
			// The task total is UNKNOWN, so this only keeps the progress indicator moving.
			monitor.worked(count);

			if (monitor.isCanceled() || parentMonitor.isCanceled()) {
				break;
			}
			VidPid[] vidpids = getVidPids();
			VidPid[] bootedVidPid = getBootedVidPid();
			for (int b = 0; b < bootedVidPid.length; b++) {
				for (int v = 0; v < vidpids.length; v++) {
					if (bootedVidPid[b].equals(vidpids[v])) {
						finished = true;
						return finished;
					}
				}
			}
			// sleep for a little bit to avoid hammering
			Thread.sleep(BRIEF_WAIT);

			long time = System.currentTimeMillis() - start;
			if (time > driverSettleMillis) {
				break;
			}
		}
		return finished;
	}


	/**
	 * The main driver that does the booting
	 * 
	 * @param cmd
	 *            the command to boot
	 * @param dfuFile
	 *            the file to boot from
	 * @param monitor
	 * @param parentMonitor
	 * @throws ProbeBootException
	 */
	private void booter(String cmd, File dfuFile, File dfuLogFile, IProgressMonitor monitor,
			IProgressMonitor parentMonitor) throws ProbeBootException {
		// Runs the DFU command, then waits for the booted device. The monitor is always marked
		// done, and any non-ProbeBootException is wrapped.
		long bootStart = System.currentTimeMillis();

		String initMsg = String.format(Messages.AbstractCommonBootableProbe_0, getName(), dfuFile.getName());
		monitor.beginTask(initMsg, IProgressMonitor.UNKNOWN);

		Reporter.statusMessage(initMsg, false);
		RunCommand run = new RunCommand();
		try {
			String output = run.run(cmd, 7000);
			boolean finished = waitForBoot(monitor, parentMonitor);
			if (finished) {
				Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug.support.linkserver", //$NON-NLS-1$
						String.format(Messages.AbstractCommonBootableProbe_1,
								System.currentTimeMillis() - bootStart));
			} else {
				// A cancelled boot returns quietly instead of being reported as a failure.
				if (monitor.isCanceled() || parentMonitor.isCanceled()) {
					return;
				}
				
				String msg = String.format(Messages.AbstractCommonBootableProbe_2 +
								Messages.AbstractCommonBootableProbe_3 +
								Messages.AbstractCommonBootableProbe_4, getName(), run.getExitCode());
				throw new ProbeBootException(msg, output, dfuLogFile);
			}
		} catch (ProbeBootException e) {
			// Rethrown unwrapped so the command output and log file reach the handler.
			throw e;
		} catch (Exception e) {
			throw new ProbeBootException(e);
		} finally {
			monitor.done();
		}
	}

	@Override
	public boolean bootProbe(IProgressMonitor monitor) throws Exception {
		// Any exception from bootProbeThread reaches the caller unchanged.
		boolean[] result = new boolean[1];
		Exception[] exception = new Exception[1];
		try {
			result[0] = bootProbeThread(monitor);
		} catch (Exception e) {
			exception[0] = e;
		} 
		if (exception[0] != null) {
			throw exception[0];
		}
		return result[0];
	}

	/**
	 * Perform all the necessary stuff to make the probe boot itself
	 * 
	 * @param monitor
	 *            IProgressMonitor, Reporter instance which handles listeners and any trace messages
	 * @return true if it booted ok
	 */
	private boolean bootProbeThread(IProgressMonitor monitor) throws Exception {

		// Returns true when no boot is needed, and false on cancel or when the DFU count is not
		// exactly one, after reporting the error. It throws when there is no image name or the
		// image file is missing.
		if (!shouldBeBooted()) {
			return true;
		}

		if (monitor.isCanceled()) {
			return false;
		}
		String img = getImageName();
		if (img != null) {
			File dfuImage = findFile(img);
			if (dfuImage == null || !dfuImage.exists()) {
				throw new Exception(String.format(Messages.AbstractCommonBootableProbe_5, img, getName()));
			}

			// How many DFUs are present?
			VidPid[] dfus = getMyDfuVidPids(getDfuVidPid()); // only match VID/PID
			// With zero or several matching DFU devices, the target is ambiguous, so nothing is
			// booted.
			if (dfus.length == 1) {
				// Only boot when exactly one DFU device is present
				{
					File logFile = getDFULogFile(); // if not null, signals that this is to be used,
					String cmd = buildDfuCommand(getDfuCommand(), dfus[0], dfuImage.getAbsolutePath(), logFile);
					runWithProgress(cmd, dfuImage, logFile, monitor);
					// all good if we reach here
					if (logFile != null) {
						// The log is deleted only after a successful boot; on failure it is kept
						// so the user can open it.
						logFile.delete();
					}
				}

			} else {
				String part2;
				if (dfus.length == 0) {
					part2 = Messages.AbstractCommonBootableProbe_6;
				} else {
					// more than 1
					part2 = Messages.AbstractCommonBootableProbe_7;
				}
				String name = getName();
				String probe = getProbeName();
				String format;
				// The probe name is added to the message only when it differs from the display
				// name.
				if (name.equals(probe)) {
					format = String.format(Messages.AbstractCommonBootableProbe_8 +
							part2, name, dfus.length);
				} else {
					format = String.format(Messages.AbstractCommonBootableProbe_9 +
							part2, name, dfus.length, probe);
				}
				Reporter.reportError("com.ralvelor.mcuxpresso.core.debug.support.linkserver", format); //$NON-NLS-1$
				return false;
			}

		} else {
			throw new Exception(String.format(Messages.AbstractCommonBootableProbe_10, getName()));
		}
		return true; // everything was alright
	}

	/**
	 * Build the DFU command to run
	 * 
	 * @param dfuUtil
	 *            the DFU driver binary
	 * @param vidpid
	 *            the vid pid
	 * @param path
	 *            the file to run it on
	 * @return
	 */
	protected abstract String buildDfuCommand(String dfuUtil, VidPid vidpid, String path, File dfuLog);

	/**
	 * Used if we want to redirect DFU to use a log for stdout
	 * 
	 * @return {@link File} if log is to be used, else null
	 */
	protected File getDFULogFile() {
		return null;
	}

	/**
	 * Extract all the VIDPIDs from an array of Strings from a script
	 * 
	 * @param strings
	 * @param vidpidFactory
	 * @return
	 */
	protected VidPid[] extractVidPids(String strings[], IVidPidFactory vidpidFactory) {
		// Lines for which the factory returns null are skipped; empty input gives an empty array.
		ArrayList<VidPid> vp = new ArrayList<VidPid>();
		for (String string : strings) {
			VidPid vidpid = vidpidFactory.create(string);
			if (vidpid != null) {
				vp.add(vidpid);
			}
		}
		return vp.toArray(new VidPid[vp.size()]);
	}

	private File findFile(String filename) {
		return Utils.findInDirs(filename, false/* not removable */);
	}

	@Override
	public String getStubParameter(IJtagDiscovery.ConnectionType connectionType, IJtagDiscovery.WireType wireType) {
		String probeParameter = null;
		// String.matches needs the whole name to match; the default ".*" accepts any name. On a
		// mismatch the result is null.
		if (stubBasename.matches(getStubMatch())) {
			probeParameter = getParameter(connectionType, wireType);
		}
		return probeParameter;
	}

	/**
	 * Get the vid pids for a DFU - this is a directive from the DFU vid/pid file, NOT from one supplied on the
	 * command-line
	 * 
	 * @param dfu
	 *            the dfu (also a vidpid) provided on the command-line
	 * @return an array of all the VidPids using that one - could be a common DFU
	 */
	protected abstract VidPid[] getAllDfuVidPids(VidPid dfu);

	/**
	 * Gets the boot vid pid - this is a directive from the DFU vid/pid file, NOT from one supplied on the command-line
	 * 
	 * @return an array of the vidpids
	 */
	protected abstract VidPid[] getBootedVidPid();

	/**
	 * Get the path to the boot picture
	 * 
	 * @return the path
	 */
	protected abstract String getBootPicture();

	/**
	 * Get the basename for the dfu command
	 * 
	 * @return
	 */
	protected abstract String getDfuCommand() throws Exception;

	/**
	 * return the vendor id and product id used by the dfu
	 * 
	 * @return VidPid
	 */
	protected abstract VidPid getDfuVidPid();
	
	
	/**
	 * Get the capability to disable an emulator by default
	 * @return
	 */
	protected boolean getInitalEnabledState() {
		return true;
	}
	
	/**
	 * Get the name of the flash image as used by the boot routine
	 * A value of null means that the emulator type does not have a bootpicture
	 * 
	 * @return the name of the file to be loaded
	 */
	protected abstract String getImageName();

	/**
	 * Keeps only the listed devices that equal the requested VID/PID, so the length is the count
	 * of such devices.
	 */
	private VidPid[] getMyDfuVidPids(VidPid vidPid) {
		ArrayList<VidPid> vp = new ArrayList<VidPid>();
		VidPid[] dfus = getAllDfuVidPids(vidPid);
		for (VidPid dfuVidPid : dfus) {
			if (vidPid.equals(dfuVidPid)) {
				vp.add(dfuVidPid);
			}
		}
		return vp.toArray(new VidPid[vp.size()]);
	}

	/**
	 * This is what is shown to the user in eclipse
	 * 
	 * @see com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmuProbeHandler#getName()
	 */
	@Override
	public abstract String getName();

	public String getProbeName() {
		return getName();
	}
	/**
	 * @return the number of DFUs attached
	 */
	private int getNumDfus() {
		return getMyDfuVidPids(getDfuVidPid()).length;
	}

	/**
	 * Get the parameter supplied to the emulator
	 * 
	 * @param connectionType
	 * @param wireType
	 * @return the parameter string
	 */
	protected abstract String getParameter(IJtagDiscovery.ConnectionType connectionType, IJtagDiscovery.WireType wireType);

	@Override
	public String getStubExeName() {
		return stubBasename;
	}

	public String getStubMatch() {
		return ".*"; //$NON-NLS-1$
	}
	/**
	 * return all VIDPIDs for the probe
	 * 
	 * @return VidPid
	 */
	protected abstract VidPid[] getVidPids();

	@Override
	public void initialize(TargetDiscovery targetDiscovery, String stubBasename) {
		this.fTargetDiscovery = targetDiscovery;
		this.stubBasename = stubBasename;
	}

	protected TargetDiscovery getTargetDiscovery() {
		return fTargetDiscovery;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean isSuitableFor(String core, String vendor, String part) {
		return true;
	}

	@Override
	public boolean requiresBoot() {
		boolean status;
		try {
			// Any failure while counting is treated as "no boot required".
			status = getNumDfus() != 0;
		} catch (Exception e) {
			status = false;
		}
		return status;
	}

	/**
	 * Strip out the output from running a stub script
	 * 
	 * @param script
	 * @return
	 */
	protected String[] runScript(String script) {

		String s = Messages.AbstractCommonBootableProbe_11 + script;
		Reporter.trace("com.ralvelor.mcuxpresso.core.debug.support.linkserver", s); //$NON-NLS-1$

		ArrayList<String> lines = new ArrayList<String>();

		// Never throws: errors are reported and logged, and whatever lines were collected,
		// possibly none, are returned.
		try {

			Process p = Runtime.getRuntime().exec(script);
			ProcessUtils.StreamConsumer.processWaitAndConsumeStreams(p, (line) -> lines.add(line), Reporter::log);

		} catch (Exception e) {
			Reporter.reportError("com.ralvelor.mcuxpresso.core.debug.support.linkserver", e.getMessage()); //$NON-NLS-1$
			Reporter.trace("com.ralvelor.mcuxpresso.core.debug.support.linkserver", e.getMessage()); //$NON-NLS-1$
			Reporter.log(e);
		}

		return lines.toArray(new String[lines.size()]);
	}

	/**
	 * Run the dfu with Eclipse progress tracking
	 * 
	 * @param cmd
	 * @param dfuFile
	 * @param parentMonitor
	 * @throws Exception
	 */
	private void runWithProgress(String cmd, File dfuFile, File logFile, IProgressMonitor parentMonitor) throws Exception {
			// Runs booter in a user-visible Job and blocks on join(). Job.run always returns OK,
			// so a failure is carried out through ex and rethrown on this thread.
			final Exception ex[] = new Exception[1];
			Job job = new Job(getName()) {
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					try {
						AbstractCommonBootableProbe.this.booter(cmd, dfuFile, logFile, monitor, parentMonitor);
					} catch (Exception e) {
						ex[0] = e;
					}
					return Status.OK_STATUS;
				}

				@Override
				public boolean belongsTo(Object family) {
					// Lets waits or cancels on the "discover.job.family" family include this boot
					// job; the comparison is by reference.
					if (family == "discover.job.family") { //$NON-NLS-1$
						return true;
					}
					return false;
				}
			};
			job.setUser(true);
			job.setSystem(false);
			job.schedule();
			job.join();
			if (ex[0] != null) {
				throw ex[0];
			}
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void setOption(String option) {
		// not needed
	}

	@Override
	public boolean supportsSwv() {
		return false;
	}



	/**
	 * Return the options to enable debug of the GDB stub
	 * 
	 * @return the debug output as a string array where each element is a paramater
	 */
	@Override
	public String[] getStubDebugOptions() {
		return CommonEmuOptions.getStubOptions();
	}

	/**
	 * Determines whether the probe should be booted.
	 * 
	 * @return true if the probe should be booted
	 */
	public boolean shouldBeBooted() {
		return true;
	}
	
	/**
	 * Return an array of IEmu subtypes
	 * @param monitor
	 * 
	 * @return
	 */
	@Override
	public IEmus[] discoverEmulators(IProgressMonitor monitor) {
		return null;
	}


	/**
	 * Implement if anything is needed in post-connect
	 */
	@Override
	public IStatus postConnect(ConnectionDetails connectionDetails) {
		return Status.OK_STATUS;
	}

	@Override
	public void close() {
	}
	
	@Override
	public IJtagDiscovery getJtagDiscovery()
	{
		// Created lazily on first use from the current target discovery.
		if (fJtagDiscovery == null) {
			fJtagDiscovery = new JtagDiscovery(getTargetDiscovery());
		}
		
		return fJtagDiscovery;
	}


	
	public final static String SCAN = "-scan "; //$NON-NLS-1$
	public final static char QUOTE = '"';

	protected String getJtagConfigOption()  {
		File configFile = getJtagDiscovery().getConfigFile();

		if (configFile == null) {
			return null;
		} else {
			// We have a config file to use
			final StringBuilder sb = new StringBuilder();
			final String configFilename = configFile.getAbsolutePath();
			// Quoting is always applied; for /tmp/a.cfg the option is -scan "/tmp/a.cfg".
			final boolean needsQuotes = true; 
			if (needsQuotes) {
				sb.append(SCAN);
				sb.append(QUOTE);
				sb.append(configFilename);
				sb.append(QUOTE);
			}
			return sb.toString();
		}
		
	}
	public String getDebugInterfaceOption(String debugInterface) {
		if (debugInterface == null) {
			return null;
		}
		// For example, "SWD" gives "-wire=SWD".
		return String.format("-wire=%s", debugInterface); //$NON-NLS-1$
	}
}
