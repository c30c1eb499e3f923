/*
 * Manages probes reached through a Redlink server client. It obtains the client, lists the probes
 * whose type fully matches getProbeType, and wraps each one in a RedlinkServerEmu, optionally with
 * DAP information read from the probe. It also builds stub parameters from the probe index and a
 * core index. A single mutable probe status is shared by all emus of the handler, which set it
 * before each call. initialize supplies the target discovery and drops the cached JTAG discovery.
 * Subclasses vary the probe type, server name and JTAG discovery.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common;

import com.crt.utils.config.ProductConfiguration;
import com.crt.utils.general.KeyValuePair;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmuProbeHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.JtagConfig;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.RedlinkProbeStatus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.RedlinkServerClient;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

public class RedlinkServerEmuHandler implements IEmuProbeHandler {

	/**
	 * False unless a subclass constructor or setEnabled changes it.
	 */
	protected boolean enabled;

	private static final String REDLINK_SERVER_TYPE = "REDLINK";

	/**
	 * Case-insensitive and matched against the whole core name: "ARM7TDMI" or "arm926" is
	 * rejected, while "Cortex-M4" is accepted.
	 */
	private static final String NOT_SUITABLE_PROCS = "(?i)arm7.*|arm9.*"; //$NON-NLS-1$
	private static final Pattern sfProcNotSuitablePattern = Pattern.compile(NOT_SUITABLE_PROCS);

	/**
	 * Current probe, set by the emus; getIndex falls back to 0 while it is null, but
	 * getManufacturer, getShortname, getDescription and getUniquePersistentSerialNumber require it
	 * to be set.
	 */
	private RedlinkProbeStatus fProbeStatus;

	/**
	 * With probe index 2 and core index 0 this gives "-ProbeHandle=2 -CoreIndex=0".
	 */
	private final static String ADDITIONAL_FORMAT = "-ProbeHandle=%d -CoreIndex=%d"; //$NON-NLS-1$
	
	/**
	 * parseLink2Version gives 10000 * 5 + 147 = 50147 for this threshold.
	 */
	private static final int FIRST_CMSIS_DAP_VERSION_WITH_SERIAL = parseLink2Version("LPC-LINK2 CMSIS-DAP V5.147");

	protected IJtagDiscovery fJtagDiscovery = null;
	protected TargetDiscovery fTargetDiscovery = null;

	public RedlinkServerEmuHandler(IEmuProbeHandler parent) {
		enabled = false;
	}

	protected String getProbeType() {
		return REDLINK_SERVER_TYPE;
	}

	@Override
	public boolean bootProbe(IProgressMonitor monitor) throws Exception {
		return bootRedlinkServer(monitor);
	}

	private boolean bootRedlinkServer(final IProgressMonitor monitor) {
		// The lookup is made with reportException false, so a failure shows only as a false
		// result.
		if (getRedlinkServerClient(false) != null) {
			return true;
		}
		return false;
	}

	public RedlinkServerClient getRedlinkServerClient() {
		return getRedlinkServerClient(true);
	}

	/**
	 * Returns null on any exception and reports it through the plugin activator only when
	 * reportException is true.
	 */
	public RedlinkServerClient getRedlinkServerClient(boolean reportException) {
		try {
			return RedlinkServerClient.getRedlinkServer();
		} catch (Exception e) {
			if (reportException) {
				Activator.getDefault().reportException(e);
			}
			return null;
		}
	}

	/**
	 * Same as getRedlinkServerClient but calls getRedlinkServer(false); shutdown uses it.
	 */
	public RedlinkServerClient getRedlinkServerClientNoBoot(boolean reportException) {
		try {
			return RedlinkServerClient.getRedlinkServer(false);
		} catch (Exception e) {
			if (reportException) {
				Activator.getDefault().reportException(e);
			}
			return null;
		}
	}

	public void close() {
		if (getRedlinkServerClient() != null) {
			try {
				// Closes the connection for the current probe index; any exception is ignored.
				getRedlinkServerClient().closeConnection(getIndex());
			} catch (Exception e) {
				// Ignore
			}
		}
	}

	public IStatus postConnect(ConnectionDetails details) {
		if (getRedlinkServerClient() != null) {
			try {
				// On failure, the server is killed and the exception logged. The error status is
				// then formatted with the exception text, getName() and the product name, in that
				// order, and the concatenated message strings may refer to them by position.
				getRedlinkServerClient().postConnect(getIndex(), details);
			}
			catch (Exception e) {
				getRedlinkServerClient().killServer();
				Reporter.log(e);
				return new Status(IStatus.ERROR, Activator.getDefault().getPluginID(),
						String.format("Error: %1$s\n" + //$NON-NLS-1$
								Messages.RedlinkServerEmuHandler_5 + 
								Messages.RedlinkServerEmuHandler_6 +
								Messages.RedlinkServerEmuHandler_7,
								e.getMessage(), getName(),
								ProductConfiguration.getProductName()));
			}
			return Status.OK_STATUS;
		} else {
			
			// Returned when no client could be obtained; the message is formatted with the server
			// name.
			return new Status(IStatus.ERROR, Activator.getDefault().getPluginID(),
					String.format(Messages.RedlinkServerEmuHandler_8, getServerName()));
		}
	}

	protected String getServerName() {
		return RedlinkServerEmu.REDLINK_SERVER_NAME;
	}

	public IEmus[] discoverEmulators(IProgressMonitor monitor) {
		ArrayList<RedlinkServerEmu> emus = new ArrayList<RedlinkServerEmu>();
		try {
			if (requiresBoot()) {
				/* boot failure not fatal, as server may already be up and in use */
				bootRedlinkServer(monitor);
			}
			if (getRedlinkServerClient() != null) {
				// probeList gives the indexes; each probe's full status is then fetched again by
				// index.
				RedlinkProbeStatus[] probeStati = getRedlinkServerClient().probeList();
				for (RedlinkProbeStatus probeStatus : probeStati) {
					var redlinkClient = getRedlinkServerClient();
					var ps = redlinkClient.getProbeStatus(probeStatus.getIndex());
					// Whole-string match, so the base pattern accepts only a probe type of exactly
					// "REDLINK".
					if (ps.getProbeType().matches(getProbeType())) {
						boolean doClose = false; 
						
						// Only query DAP information when enabled and the probe supports it.
						DapInfo dapInfo = DapInfo.EMPTY_INFO;
						try {
							// DAP queries need a target discovery from initialize that has them
							// enabled.
							boolean doDapInfo = fTargetDiscovery != null && fTargetDiscovery.queryDapInfoEnabled();
							// Queries only CMSIS-DAP probes with SWD or JTAG that are not
							// isLPCLinkX.
							if (doDapInfo && ps.isCMSIS_DAP() && (ps.hasSWD() || ps.hasJTAG()) && !ps.isLPCLinkX()) {
								// A probe that was closed is opened only for the query and closed
								// again below, so its open state is the same after discovery.
								if (!ps.isOpen()) {
									redlinkClient.openByIndex(ps.getIndex(), ""); //$NON-NLS-1$
									doClose = true;
								}
								dapInfo = redlinkClient.probeDapInfo(ps.getIndex());
							}
						}
						catch (Exception e) {
							// Failing to query DAP information is not fatal; the probe is still listed.
							Reporter.log(Activator.getDefault().getPluginID(), NLS.bind(Messages.RedlinkServerEmuHandler_GenericProbeErrorMessage, ps.getSerialNumber()), e);
						}
						finally {
							// The finally block adds the emu even when the query throws; dapInfo
							// then stays EMPTY_INFO unless probeDapInfo had already returned.
							emus.add(new RedlinkServerEmu(this, ps, dapInfo));
						}
						
						// Runs after the emu is added; a close failure is only logged.
						if (doClose) {
							try {
								redlinkClient.closeByIndex(ps.getIndex());
							}
							catch (Exception e) {
								Reporter.log(Activator.getDefault().getPluginID(), NLS.bind(Messages.RedlinkServerEmuHandler_GenericProbeErrorMessage, ps.getSerialNumber()), e);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any other failure is reported, and the emus collected up to that point are still
			// returned.
			Activator.getDefault().reportException(e);
		}
		return emus.toArray(new RedlinkServerEmu[emus.size()]);
	}

	/**
	 * Tries four sources in order. First the core-index launch variable, then the active entry of
	 * the current JTAG config, then the active entry of a config reloaded from the config file. If
	 * none gives a value, it returns 0 for SWD and -1 for any other wire type.
	 */
	private int getCoreIndex(IJtagDiscovery.WireType wireType, IJtagDiscovery jtagDiscovery) {
		KeyValuePair ci;
		ci = jtagDiscovery.findVariable(LaunchScriptUtils.VAR_INTERNAL_CORE_INDEX);
		if (ci != null) {
			try {
				String val = ci.getValue();
				if (val != null && ! val.isEmpty()) {
					// Integer.decode accepts "2", "0x2" and "#2", all 2, but reads "010" as octal
					// 8; a value that fails to parse falls through to the config lookups.
					return Integer.decode(val).intValue();
				}
			} catch (Exception e) {
				// ignore, and try something else
			}
		}

		JtagConfig config = jtagDiscovery.getCurrentJtagConfig();
		if (config != null && config.getActive() != null ) {
			return config.getActive().getPosForUsage();
		}
		
		// The file is reloaded only when a current config exists but has no active entry.
		if (config != null) {
			File configFile = jtagDiscovery.getConfigFile();
			JtagConfig _config = new JtagConfig(configFile, RedlinkServerJtagEntryFactory.getDefault());
			if ( _config.getActive() != null ) {
				return _config.getActive().getPosForUsage();
			}
		}
		return wireType == IJtagDiscovery.WireType.SWD ? 0 :-1;
	}

	public int getIndex() {
		if (fProbeStatus == null) {
			return 0;
		}
		return fProbeStatus.getIndex();
	}

	public IJtagDiscovery getJtagDiscovery() {
		// Built once and cached; initialize clears it so the next call uses the new target
		// discovery.
		if (fJtagDiscovery == null) {
			fJtagDiscovery = new RedlinkServerJtagDiscovery(fTargetDiscovery, this);
		}
		return fJtagDiscovery;
	}

	/**
	 * Returns null when no client is available; exceptions from coreList reach the caller.
	 */
	public String[] getCoreList(ConnectionDetails details) throws Exception {
		String[] list = null;

		if (getRedlinkServerClient() != null) {
			list = getRedlinkServerClient().coreList(getIndex());
		}
		return list;
	}

	public String getManufacturer() {
		return fProbeStatus.getManufacturer();
	}

	public String getName() {
		return getServerName();
	}

	public String getShortname() {
		return fProbeStatus.getSerialNumber();
	}

	public String getDescription() {
		return fProbeStatus.getDescription();
	}

	public String[] getStubDebugOptions() {
		// Each template names one LaunchScriptUtils variable; the connect-script and reset-script
		// entries are wrapped in double quotes, the reset-handling entry is not, and each ends
		// with a space.
		return new String[] { String.format("\"${--connectscript=+%s:$null}\" ", LaunchScriptUtils.VAR_INTERNAL_CONNECT_SCRIPT), //$NON-NLS-1$
								String.format("\"${--resetscript=+%s:$null}\" ",   LaunchScriptUtils.VAR_INTERNAL_RESET_SCRIPT),   //$NON-NLS-1$
								String.format("${--reset=+%s:$null} ",         LaunchScriptUtils.VAR_INTERNAL_RESET_HANDLING) }; //$NON-NLS-1$
	}

	public String getStubExeName() {
		return RedlinkServerEmu.REDLINK_SERVER_EXE;
	}

	public String getScriptPath() {
		// Gives the "Scripts" directory under the LinkServer binaries home, with OS-specific
		// separators.
		return Utils.getLinkServerBinariesHome().append(File.separator + "Scripts").toOSString();
	}

	public String getStubParameter(final IJtagDiscovery.ConnectionType connectionType, final IJtagDiscovery.WireType wireType) {
		int probeHandle = 0;
		// The core index is worked out before the probe handle. With probe index 1, SWD and no
		// core variable or config, the result is "-ProbeHandle=1 -CoreIndex=0".
		int coreIndex = getCoreIndex(wireType, getJtagDiscovery());
		probeHandle = getIndex();
		return String.format(ADDITIONAL_FORMAT, Integer.valueOf(probeHandle), Integer.valueOf(coreIndex));
	}
	
	public void initialize(TargetDiscovery targetDiscovery, String stubBasename) {
		// Replacing the target discovery also drops the cached JTAG discovery, which was built
		// from the old one.
		fTargetDiscovery = targetDiscovery;
		fJtagDiscovery = null;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isSuitableFor(String core, String vendor, String part) {
		// Only the core name is tested.
		Matcher m = sfProcNotSuitablePattern.matcher(core); // exclude
															// ARM7/ARM9 cores
		if (m.matches())
			return false; // not suitable for us

		return true;
	}

	public boolean requiresBoot() {
		final RedlinkServerClient client = getRedlinkServerClient(false);
		// A boot is needed when no client can be obtained or the client reports that it is not
		// running.
		return (client == null || !client.isRunning());
	}

	public void setEnabled(boolean enable) {
		enabled = enable;
	}

	public void setOption(String option) {
		// nothing to do here
	}

	/**
	 * Package-private, so only classes in this package, such as RedlinkServerEmu, switch the
	 * current probe.
	 */
	void setProbeStatus(RedlinkProbeStatus probeStatus) {
		fProbeStatus = probeStatus;
	}
	
	public RedlinkProbeStatus getProbeStatus() {
		return fProbeStatus;
	}

	public RedlinkProbeStatus getProbeStatus(boolean refresh) {
		if (refresh) {
			// Replaces the shared status with the server's fresh status for the current index,
			// which affects every emu of this handler.
			fProbeStatus = getRedlinkServerClient().getProbeStatus(getIndex());
		}
		return getProbeStatus();
	}

	@Override
	public boolean supportsSwv() {
		return false;
	}

	public void shutdown() {
		// Uses the client lookup that passes false to getRedlinkServer, and ignores shutdown
		// errors.
		if (getRedlinkServerClientNoBoot(false) != null) {
			try {
				getRedlinkServerClientNoBoot(false).possiblyExitAndShutdownServer();
			}
			catch (Exception e) {
				// Ignore
			}
		}
	}

	@Override
	public boolean getUniquePersistentSerialNumber() {
		// An isMCULink probe counts as unique. An isLPCLink2 probe counts only if its description
		// parses to at least 50147: V5.224 gives 50224 and passes, V5.100 gives 50100 and fails. A
		// description that does not match parses to -1, so it fails too.
		if (fProbeStatus.isMCULink()) {
			return true;
		}
		if (fProbeStatus.isLPCLink2() &&
				parseLink2Version(fProbeStatus.getDescription()) >= FIRST_CMSIS_DAP_VERSION_WITH_SERIAL) {
			return true;
		}
		return false;
	}

	private static int parseLink2Version(String description) {
		// Case-sensitive; the major version is a single digit, the minor version any number of
		// digits, and any trailing text is allowed.
		Pattern link2Version = Pattern.compile("LPC-LINK2 CMSIS-DAP V(\\d)\\.(\\d+).*");
		Matcher matcher = link2Version.matcher(description);
		if (matcher.matches()) {
			int major = Integer.parseInt(matcher.group(1));
			int minor = Integer.parseInt(matcher.group(2));
			return 10000 * major + minor;
		}
		return -1;
	}
}
