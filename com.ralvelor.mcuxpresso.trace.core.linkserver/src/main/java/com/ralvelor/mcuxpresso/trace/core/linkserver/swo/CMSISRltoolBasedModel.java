/*
 * Drives SWO trace capture through a CMSISRltoolBasedService, combining rltool control commands
 * ("trace connect", "trace start", "trace stop") with GDB "mon SWO" monitor commands run as
 * queries on the executor. The started flag records that the service components are active.
 * startTimer and initAbstractProbe both activate them on demand, and enableTrace does nothing
 * until then. initAbstractProbe negotiates baud rates via setSWOBauds, optionally writes
 * target-side configuration and records its progress in configState, while updateConfigOptions
 * displays the negotiated rates. Power measurement is reported as unavailable.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.swo;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.StubSWODataSourceInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool.RltoolProcess;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractGDBTCPSWOModel;
import com.ralvelor.mcuxpresso.swo.core.model.Bauds;
import com.ralvelor.mcuxpresso.swo.core.model.ConfigurationState;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.util.SiFormatter;
import com.ralvelor.mcuxpresso.trace.core.linkserver.Messages;
import com.ralvelor.mcuxpresso.trace.core.linkserver.service.CMSISRltoolBasedService;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CMSISRltoolBasedModel extends AbstractGDBTCPSWOModel{

	private static final String MONITOR_SWO_START = "mon SWO start";
	public static final String MONITOR_SWO_STOP = "mon SWO stop";
	public static final String MONITOR_SWO_DISABLE = "mon SWO disable";
	
	private StubSWODataSourceInfo.SWO_SOURCE swoSource;
	/**
	 * Starts as Bauds(0, 0). setSWOBauds sets it to null while negotiating, to the rates read back
	 * on success, and to new Bauds() when the requested rate can't be met.
	 */
	private Bauds swoBauds = new Bauds(0, 0);

	private Label labelSWOLinkSpeed;

	/**
	 * True once the service components are active; dispose clears it, so the next start activates
	 * them again.
	 */
	private boolean started;

	private Label labelSWOTargetSpeed;
	private CMSISRltoolBasedService rltoolService;
	
	/**
	 * 
	 * @param abstractTraceService
	 * @param source Enumerated source of SWO data stream protocol (used to identify config options)
	 */
	public CMSISRltoolBasedModel(CMSISRltoolBasedService abstractTraceService, StubSWODataSourceInfo.SWO_SOURCE source) {
		super(abstractTraceService);
		rltoolService = abstractTraceService;
		this.swoSource = source;
	}

	@Override
	public boolean updateConfigOptions(Composite parent, FormToolkit toolkit) {
		// The labels are built on the first call or after the old ones were disposed; every
		// existing child of parent is removed first, so rows aren't duplicated.
		if (labelSWOLinkSpeed == null || labelSWOLinkSpeed.isDisposed()) {
			for (Control child : parent.getChildren()) {
				child.dispose();
			}
			toolkit.createLabel(parent, "CMSIS-DAP SWO Version:");
			toolkit.createLabel(parent, swoSource.name().toLowerCase());
			toolkit.createLabel(parent, "SWO Link Speed:");
			labelSWOLinkSpeed = toolkit.createLabel(parent, "");
			toolkit.createLabel(parent, "SWO Target Speed:");
			labelSWOTargetSpeed = toolkit.createLabel(parent, "");
		}

		// A rate of -1 leaves the previous label text in place, and the null check covers a
		// negotiation that left swoBauds null.
		if (swoBauds != null && swoBauds.getLinkBaud() != -1) {
			labelSWOLinkSpeed.setText(SiFormatter.numberToSiScale(swoBauds.getLinkBaud(), "bits/s"));
			labelSWOLinkSpeed.update();
		}
		if (swoBauds != null && swoBauds.getTargetBaud() != -1) {
			labelSWOTargetSpeed.setText(SiFormatter.numberToSiScale(swoBauds.getTargetBaud(), "bits/s"));
			labelSWOTargetSpeed.update();
		}

		return true;
	}

	/**
	 * Activates the service on the first call. If activation fails, started stays false, the timer
	 * isn't started, and the next call tries again.
	 */
	@Override
	public synchronized void startTimer(int bufferReadPeriodMillis, int statUpdatePeriodMillis, TimeUnit seconds) {
		// If Rltool server not already activated, activate it now
		if (!started) {
			if (!rltoolService.isFullyActive()) {
				started = activateServiceComponents() && rltoolService.isFullyActive();
			} else {
				started = true;
			}
		}
		
		if (started) {
			super.startTimer(bufferReadPeriodMillis, statUpdatePeriodMillis, seconds);
		}
	}
	
	@Override
	public synchronized boolean enableComponent(SwvComponent component, boolean enable) {
		// Trace is switched only after the base class accepts the component change; rltool command
		// failures are logged and don't alter the returned result.
		boolean result = super.enableComponent(component, enable);
		if (result) {
			try {
				enableTrace(enable, false);
			} catch (RltoolProcess.RltoolProcessException e) {
				Reporter.log(e);
			}
		}
		return result;
	}
	
	/**
	 * With enable false, stop is sent only when no components remain active or force is set, so
	 * turning off one of several components keeps tracing; force also appends the SWO disable
	 * monitor command. With enable true, the SWO start monitor query completes before "trace
	 * start" goes to rltool.
	 */
	public void enableTrace(boolean enable, boolean force) throws RltoolProcess.RltoolProcessException {
		if (!started) {
			return;
		}
		
		Query<Boolean> query = null;
		// If disabling trace and there are no more active components, send stop
		if (!enable && (getActiveComponents().isEmpty() || force)) {
			// Send trace stop packet
			try {
				// A failed "trace stop" is logged, and the monitor commands are still sent.
				rltoolService.executeCommand("trace stop");
			} catch (RltoolProcess.RltoolProcessException e) {
				Reporter.log(e);
			}
			// Send monitor SWO stop & SWO disable (if required)
			String commands = MONITOR_SWO_STOP;
			if (force) {
				// Both monitor commands travel in one query string, separated by a newline.
				commands += "\n" + MONITOR_SWO_DISABLE;
			}
			query = getMONQuery(commands);
			if (query != null) {
				getExecutor().execute(query);
				try {
					// get() blocks this thread until the query has run on the executor; its errors
					// are only logged.
					query.get();
				} catch (InterruptedException | ExecutionException e) {
					Reporter.log(e);
				}
			}
			
		// If enabling trace, send monitor SWO start and trace start
		} else if (enable) {
			// Send monitor SWO start
			query = getMONQuery(String.format(MONITOR_SWO_START));
			if (query != null) {
				getExecutor().execute(query);
				try {
					query.get();
				} catch (InterruptedException | ExecutionException e) {
					Reporter.log(e);
				}
			}
			
			// Send trace start packet
			try {
				rltoolService.executeCommand("trace start");
			} catch (RltoolProcess.RltoolProcessException e) {
				Reporter.log(e);
			}
		}
	}
	
	@Override
	protected boolean initAbstractProbe() {
		// Captured before activation, so that a baud failure below disposes the rltool server only
		// when this call was the one that started it.
		boolean rltoolAlreadyRunning = started || rltoolService.isFullyActive();
		
		// If Rltool server not already activated, activate it now
		if (!started) {
			if (!rltoolService.isFullyActive()) {
				started = activateServiceComponents() && rltoolService.isFullyActive();
			} else {
				started = true;
			}
		}

		if (started) {
			configState.add(ConfigurationState.GOT_PROBE);
		} else {
			configState.remove(ConfigurationState.GOT_PROBE);
			return false;
		}

		// Fails when negotiation fails or leaves the default Bauds(), which setSWOBauds stores
		// when the requested rate isn't reached.
		if (setSWOBauds() && !swoBauds.equals(new Bauds())) {
			configState.add(ConfigurationState.GOT_GOOD_BAUD);
		} else {
			configState.remove(ConfigurationState.GOT_GOOD_BAUD);
			// Dispose rltool server if it wasn't started to begin with
			if (!rltoolAlreadyRunning) {
				rltoolService.partiallyDisposeService(new ImmediateRequestMonitor());
			}
			configState.remove(ConfigurationState.GOT_PROBE);
			return false;
		}
		
		boolean isTargetSideConfigured = false;
		
		// Without the IDE SWO configuration, no target writes are made and the target side counts
		// as configured; otherwise the negotiated target baud is written to the target.
		if (!getSwoIDEConfig()) {
			isTargetSideConfigured = true;
		} else {
			// Write target side config
			isTargetSideConfigured = configureTargetForSwo(swoBauds.getTargetBaud());
		}
		
		if (isTargetSideConfigured) {
			configState.add(ConfigurationState.CONFIGURED_TARGET_SIDE);
		} else {
			configState.remove(ConfigurationState.CONFIGURED_TARGET_SIDE);
			return false;
		}
		

		// These two states are set without further checks once the target side is configured.
		configState.add(ConfigurationState.GOT_CURRENT_DATA);
		
		configState.add(ConfigurationState.CONFIGURED_PROBE_SIDE);
		// SWO is now good to go!
		if (configState.contains(ConfigurationState.GOT_GOOD_BAUD) && configState.contains(ConfigurationState.GOT_PROBE)) {
			return true;
		}
		return false;
	}
	
	/**
	 * An IOException during activation counts as failure, as does a service that activates without
	 * becoming fully active.
	 */
	private boolean activateServiceComponents() {
		boolean success = false;
		try {
			success = rltoolService.activateServiceComponents() && rltoolService.isFullyActive();
		} catch (IOException e) {
			// Activation failed
		}
		return success;
	}

	@Override
	public String getConnectionStatusMessage() {
		return Messages.CMSISRltoolBasedModel_CMSISRltool_Linked_Energy_Unsupported;
	}

	@Override
	public boolean powerAvailableForCurrentProbe() {
		return false;
	}
	
	@Override
	public void dispose(RequestMonitor rm) {
		// Clearing started makes the next startTimer or initAbstractProbe activate the service
		// again.
		started = false;
		super.dispose(rm);
	}

	/**
	 * Sends "trace connect <requested target baud> <max baud>" and expects three reply lines:
	 * target baud, link baud, then OK. A reply of "2000000\n6000000\nOK" gives target 2000000 and
	 * link 6000000 bits/s. Returns true only when the bauds were parsed and, without IDE SWO
	 * config, the target rate equals the one requested.
	 */
	private boolean setSWOBauds() {
		String reply = "";
		swoBauds = null;
		setSWOBaudErrorMessage(null);

		long targetBaud = getRequestedTargetBaud();
		// The upper bound starts at 10000000 bits/s. For CMSISDAP1_1 and CMSISDAP2_0 sources it is
		// lowered to the stored maximum speed preference when that is smaller, so a preference of
		// 4000000 caps it at 4000000.
		long maxTargetBaudRate = 10000000L;
		
		int maxFreq;
		
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		switch(swoSource) {
			case CMSISDAP1_1:
			case CMSISDAP2_0:
				maxFreq = store.getInt("cmsis-dap.1.1.max.speed");
				if (maxFreq < maxTargetBaudRate) {
					maxTargetBaudRate = maxFreq;
				}
				
				break;
			default:
				break;
		}

		try {
			reply = rltoolService.executeCommand(String.format("%s %d %d", "trace connect", targetBaud, maxTargetBaudRate));
		} catch (RltoolProcess.RltoolProcessException e) {
			Reporter.log(e);
		}
		// Response should be in the form of:
				// <target baudrate>
				// <link baudrate>
				// OK|ERROR
		String[] replyArray = reply.split("\n"); //$NON-NLS-1$

		// A failed command leaves reply empty, which splits into one element, so no bauds are set
		// and SWOConfigurer_3 is reported below.
		if (replyArray.length >= 3 && replyArray[2].equals("OK")) { //$NON-NLS-1$
			String targetBaudStr = replyArray[0];
			String linkBaudStr = replyArray[1];

			swoBauds = new Bauds(Integer.valueOf(targetBaudStr), Integer.valueOf(linkBaudStr));
		}
		
		// If bauds were retrieved and there is no IDE SWO config
		if (!getSwoIDEConfig() && swoBauds != null) {
			// Retrieved baud rate didn't match the requested one
			if (targetBaud != swoBauds.getTargetBaud()) {

				// When the probe returned a different target rate and the IDE doesn't configure
				// the target, the message reports the rate that can be reached and the prescaler
				// that produces it.
				int acceptableTargetBaud;
				try {
					acceptableTargetBaud = getAcceptableTargetBaud(maxTargetBaudRate);
				} catch (NumberFormatException e) {
					Reporter.log(e);
					setSWOBaudErrorMessage(com.ralvelor.mcuxpresso.swo.core.model.Messages.SWOConfigurer_3);
					swoBauds = new Bauds();
					return false;
				}
			
				// Prescaler is clock / baud - 1, so a 48000000 Hz SWO clock and an acceptable baud
				// of 2000000 give 23.
				long prescaler = (swoClockSpeed / acceptableTargetBaud) - 1;

				setSWOBaudErrorMessage(String.format(com.ralvelor.mcuxpresso.swo.core.model.Messages.SWOConfigurer_12,
						SiFormatter.numberToSiScale(targetBaud, "bits/s"), SiFormatter.numberToSiScale(acceptableTargetBaud, "bits/s"), //$NON-NLS-1$ //$NON-NLS-2$
						SiFormatter.numberToSiScale(swoClockSpeed, "Hz"), prescaler)); //$NON-NLS-1$
				
				swoBauds = new Bauds();
				return false;
			}
		} else if (swoBauds == null) {
			setSWOBaudErrorMessage(com.ralvelor.mcuxpresso.swo.core.model.Messages.SWOConfigurer_3);
		}

		if (swoBauds != null) {
			return true;
		}
		return false;
	}

	/**
	 * Repeats "trace connect" with swoClockSpeed as the requested rate and returns the first reply
	 * line as an int; an empty or non-numeric reply throws NumberFormatException, which
	 * setSWOBauds catches.
	 */
	private int getAcceptableTargetBaud(long maxTargetBaudRate) {
		String reply = "";
		String targetBaudStr = "";
		try {
			// Request the connection again with the SWO clock speed as target baud,
			// which gives back the target baud actually usable
			reply = rltoolService.executeCommand(String.format("%s %d %d", "trace connect", swoClockSpeed, maxTargetBaudRate));
		} catch (RltoolProcess.RltoolProcessException e) {
			Reporter.log(e);
		}
		
		String[] replyArray = reply.split("\n"); //$NON-NLS-1$
		targetBaudStr = replyArray[0];
		
		return Integer.valueOf(targetBaudStr);
	}
	
	/**
	 * This model keeps no analysis statistics, consistent with powerAvailableForCurrentProbe
	 * returning false.
	 */
	@Override
	protected void updateAnalysisStats(boolean enable) {}
}
