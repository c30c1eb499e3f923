/*
 * Drives SWO trace and power (analog) capture through an rltool-backed service, layered over the
 * GDB/TCP SWO model. The initialize methods, initAbstractProbe and startTimer share the `started`
 * flag: they activate the service components until the service reports fully active, and dispose
 * sends "exit" and clears the flag. enableComponent sends POWER to analog start/stop,
 * POWER_PROFILE to both analog and trace, and every other component to trace. Failures are stored
 * in lastException, and the status-message getters report that stored error once and then clear
 * it.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.swo;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool.RltoolProcess.RltoolProcessException;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractGDBTCPSWOModel;
import com.ralvelor.mcuxpresso.swo.core.model.Bauds;
import com.ralvelor.mcuxpresso.swo.core.model.ConfigurationState;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.power.DataWriter;
import com.ralvelor.mcuxpresso.swo.core.parsers.RltoolBasedPacketParser;
import com.ralvelor.mcuxpresso.swo.core.util.SiFormatter;
import com.ralvelor.mcuxpresso.trace.core.linkserver.Messages;
import com.ralvelor.mcuxpresso.trace.core.linkserver.service.RltoolBasedService;
import com.ralvelor.mcuxpresso.trace.core.linkserver.service.RltoolBasedServiceFactory;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class RltoolBasedModel extends AbstractGDBTCPSWOModel {

	/**
	 * True once the service is fully active, whether it already was or was activated here; it
	 * stops repeated activation and tells dispose whether to send "exit".
	 */
	private boolean started;
	/**
	 * Replaced by setSWOBauds on each negotiation; a default Bauds means no usable speeds were
	 * obtained.
	 */
	private Bauds swoBauds = new Bauds();
	private Label labelSWOLinkSpeed;
	private Label labelSWOTargetSpeed;
	private RltoolBasedService rltoolService;
	/**
	 * traceEnabled and analogEnabled record whether the matching start command was sent, so
	 * repeated enable or disable calls send no duplicate commands.
	 */
	private boolean traceEnabled;
	private boolean analogEnabled;
	/**
	 * Most recent failure, read and cleared by getExceptionMessage.
	 */
	private Exception lastException;
	private File dumpRawDataFile;
	private DataWriter dataWriter;
	/**
	 * ANALOG_START_MARK is sent with "sync" before "analog start", and ANALOG_STOP_MARK with
	 * "analog onpause" before "analog stop".
	 */
	public final static int ANALOG_START_MARK = 0x01000000;
	public final static int ANALOG_STOP_MARK = 0x01010000;
	public final static int TRACE_START_MARK = 0x02000000;
	public final static int TRACE_STOP_MARK = 0x02010000;

	public RltoolBasedModel(RltoolBasedService service) {
		super(service);
		this.rltoolService = service;
		swoParser = new RltoolBasedPacketParser(this);
	}

	/**
	 * Builds the path from the "energy.path" preference plus the probe serial, e.g. serial X gives
	 * "energyMeasurementDataX.bin" in that folder. An existing file is reused, and the file is
	 * marked for deletion when the JVM exits. An IOException is recorded and logged rather than
	 * thrown, and dumpRawDataFile stays assigned even when creation failed.
	 */
	private void createNewFile(RltoolBasedService service) {

		try {
			final String filePath = Activator.getDefault().getPreferenceStore().getString("energy.path");
			final String fileName = filePath + File.separator + "energyMeasurementData" + service.getDebugProbe().getProbeSerial() + ".bin";
			dumpRawDataFile = new File(fileName);
			if (!dumpRawDataFile.exists() && !dumpRawDataFile.createNewFile()) {
				throw new IOException(NLS.bind(Messages.CreateNewFileFailed, fileName));
			}

			dumpRawDataFile.deleteOnExit();

		} catch (IOException e) {
			lastException = e;
			Reporter.log(e);
		}

	}

	@Override
	public boolean initialize(long clockSpeed, long coreClockSpeed)
	{
		// Clears any stale error so the status messages reflect only this attempt.
		lastException = null;
		return super.initialize(clockSpeed, coreClockSpeed);
	}

	/**
	 * Only activates the service here, with no baud negotiation. The first successful call creates
	 * the dump file and the DataWriter; later calls reuse the writer and take its file. Listeners
	 * are then notified with null old and new values.
	 */
	public boolean initialize(IDebugProbe debugProbe)
	{
		lastException = null;
		if (!initAbstractProbe_OOD()) {
			return false;
		}

		if (dataWriter == null) {
			createNewFile(rltoolService);
			try {
				dataWriter = new DataWriter(this);
			} catch (IOException e) {
				lastException = e;
				Reporter.log(e);
				return false;
			}
		} else {
			dumpRawDataFile = dataWriter.getUsedFile();
		}

		// The parser receives the writer on every call, so a writer installed through
		// setDataWriter also reaches it.
		if (swoParser instanceof RltoolBasedPacketParser){
			((RltoolBasedPacketParser) swoParser).setDataWriter(dataWriter);
		}
		observableSupport.firePropertyChange(getClass().getName(), null, null);
		return true;
	}

	public File getSavedRawDataFile(){
		return dumpRawDataFile;
	}

	/**
	 * Rebuilds the four labels only when they are missing or disposed, disposing every existing
	 * child of parent first. After that it refreshes only the speed texts.
	 */
	public boolean updateConfigOptions(Composite parent, FormToolkit toolkit) {

		if (labelSWOLinkSpeed == null || labelSWOLinkSpeed.isDisposed()) {
			for(final Control child : parent.getChildren() ) {
				child.dispose();
			}
			toolkit.createLabel(parent, "SWO Link Speed:");
			labelSWOLinkSpeed = toolkit.createLabel(parent, "");
			toolkit.createLabel(parent, "SWO Target Speed:");
			labelSWOTargetSpeed = toolkit.createLabel(parent, "");
		}

		// A speed of -1 leaves the label's previous text unchanged.
		if (swoBauds.getLinkBaud() != -1) {
			labelSWOLinkSpeed.setText(SiFormatter.numberToSiScale((long) swoBauds.getLinkBaud(), "bits/s"));
			labelSWOLinkSpeed.update();
		}

		if (swoBauds.getTargetBaud() != -1) {
			labelSWOTargetSpeed.setText(SiFormatter.numberToSiScale((long) swoBauds.getTargetBaud(), "bits/s"));
			labelSWOTargetSpeed.update();
		}
		return true;
	}

	@Override
	public synchronized void startTimer(int pollInterval, int displayPollInterval, TimeUnit timeUnit)
	{
		// activate the service only once, unless it is not fully active yet
		if(!started) {
			if(!rltoolService.isFullyActive())
				started = activateServiceComponents() && rltoolService.isFullyActive();
			else
				started = true;
		}

		// Polling starts only after activation succeeded; otherwise the call does nothing and the
		// next call retries the activation.
		if(started) {
			super.startTimer(pollInterval, displayPollInterval, timeUnit);
		}
	}


	/**
	 * Where the base enableComponent is called, the result comes from that call. An
	 * RltoolProcessException turns the result into false and is kept in lastException.
	 */
	@Override
	public synchronized boolean enableComponent(SwvComponent component, boolean enable)
	{
		// first check whether power or power profile component was touched
		boolean success = true;
		try {
            if (component.equals(SwvComponent.POWER)) {
                
                if (enable) {
                    // Analog capture starts only if the base class accepted the component.
                    success = super.enableComponent(component, enable);
                    if (success) {
                        enableAnalog(component);
                    }
                }
                else {
                    disableAnalog(component);
                }
            }
            else if (component.equals(SwvComponent.POWER_PROFILE)) {
                enableTraceAndAnalog(component, enable);
            }
            else {
				success = super.enableComponent(component, enable);
				if (success) {
					enableTrace(enable);
				}
			}
		} catch (RltoolProcessException e) {
			success = false;
			lastException = e;
		}

		return success;

	}
	
	/**
	 * On enable, analog and trace start only when the base enabling succeeds; on disable, analog
	 * stops first and then trace stop is considered.
	 */
	private void enableTraceAndAnalog(SwvComponent component, boolean enable) throws RltoolProcessException {
	    if (enable) {
            boolean success = super.enableComponent(component, enable);
            if (success) {
                enableAnalog(component);
                enableTrace(enable);
            }
        }
        else {
            disableAnalog(component);
            enableTrace(enable);
        }
	}
	
	/**
	 * enable/disable tracing based on state in GUI
	 */
	private void enableTrace(boolean enable) throws RltoolProcessException {

        // "trace start" is sent only on the off-to-on transition.
        if (enable && !traceEnabled) {
            rltoolService.executeCommand("trace start");
            traceEnabled = true;
        }
        else if (!enable && traceEnabled) {
	    	// trace is stopped only when no component other than POWER is active
	    	HashSet<SwvComponent> activeComp = new HashSet<SwvComponent>(activeComponents);
	    	activeComp.remove(SwvComponent.POWER);
	    	if (activeComp.isEmpty()) {
	    		
	    		rltoolService.executeCommand("trace stop");
	    		traceEnabled = false;
	    	}
        }
        
    }

	private void enableAnalog(SwvComponent component) throws RltoolProcessException {
		
	    if (!analogEnabled) {
	        // send start mark to the stream
	        try {
	            // An IOException from the sync mark is ignored so "analog start" is still sent.
	            rltoolService.executeCommand(String.format("%s %d", "sync", ANALOG_START_MARK));
	        } catch (IOException e) {}
	        rltoolService.executeCommand("analog start");
	        // Informs the service that an analog session is running before the flag is set here.
	        rltoolService.setAnalogSessionRunning(true);
	        analogEnabled = true;
	    }
	}

	private void disableAnalog(SwvComponent component) throws RltoolProcessException {
	    
        if (analogEnabled) {
            // send stop mark to the stream
            try {
                rltoolService.executeCommand(String.format("%s %d", "analog onpause", ANALOG_STOP_MARK));
            } catch (IOException e) {}

            rltoolService.executeCommand("analog stop");

            try {
                // Waits 200 ms after "analog stop" before clearing the flags and disabling the
                // component.
                Thread.sleep(200);
            } catch (InterruptedException e) {}

            analogEnabled = false;
            rltoolService.setAnalogSessionRunning(false);

            // disable the component itself as well
            super.enableComponent(component, false);
        }
    }

	/**
	 * Full connect path: activation, then GOT_PROBE, baud negotiation, target-side SWO setup, and
	 * finally the current-data and probe-side states. rltoolAlreadyRunning is captured before
	 * activation, so a baud failure partially disposes only a service that this call started.
	 */
	protected boolean initAbstractProbe()
	{
		boolean rltoolAlreadyRunning = started || rltoolService.isFullyActive();
		if(!started) {
			if(!rltoolService.isFullyActive()) {
				started = activateServiceComponents() && rltoolService.isFullyActive();
			} else {
				started = true;
			}
		}

		if (started) {
			configState.add(ConfigurationState.GOT_PROBE);

			// Set the SWO target/link speeds, if the SWO speeds
			// cannot be set or come back as 0, then what's the point in continuing?
			if (!setSWOBauds() || swoBauds.equals(new Bauds())) {
				// Reached when negotiation fails or returns speeds equal to a default Bauds.
				configState.remove(ConfigurationState.GOT_GOOD_BAUD); // discard previous state
				if(!rltoolAlreadyRunning) {
					rltoolService.partiallyDisposeService(new ImmediateRequestMonitor());
				}
				configState.remove(ConfigurationState.GOT_PROBE);  // not configured to go connected state
				return false;
			}
			configState.add(ConfigurationState.GOT_GOOD_BAUD);

			boolean isTargetSideConfigured;
			// When the IDE-side config is off, target setup is skipped and counted as done.
			if (!getSwoIDEConfig()) {
				isTargetSideConfigured = true; // fake OK here to allow connect
			} else {
				isTargetSideConfigured = configureTargetForSwo(swoBauds.getTargetBaud());
			}
			if (!isTargetSideConfigured) {
				configState.remove(ConfigurationState.CONFIGURED_TARGET_SIDE);  // not configured to go connected state
				return false;
			}
			configState.add(ConfigurationState.CONFIGURED_TARGET_SIDE);

			configState.add(ConfigurationState.GOT_CURRENT_DATA);
			configState.add(ConfigurationState.CONFIGURED_PROBE_SIDE);

			return configState.contains(ConfigurationState.GOT_GOOD_BAUD)
					&& configState.contains(ConfigurationState.GOT_PROBE);

		} else {
			configState.remove(ConfigurationState.GOT_PROBE);
		}

		return false;
	}

	/**
	 * Activation only; no baud negotiation and no configState changes.
	 */
	protected boolean initAbstractProbe_OOD()
	{
		if (!started) {
			if (!rltoolService.isFullyActive()) {
				started = activateServiceComponents() && rltoolService.isFullyActive();
			} else {
				started = true;
			}
		}
		return started;

	}

	public boolean initialize()
	{
		return initAbstractProbe_OOD();
	}

	/**
	 * An IOException is recorded and yields false.
	 */
	private boolean activateServiceComponents() {
		boolean success = false;
		try {
			success = rltoolService.activateServiceComponents() && rltoolService.isFullyActive();

		} catch (IOException e) {
			lastException = e;
		}

		return success;
	}

	/**
	 * Logs the messages of any suppressed exceptions, returns the main message once and clears the
	 * error. It returns "" when no error is stored, which callers use to fall back to the base
	 * message.
	 */
	private String getExceptionMessage() {
		if (lastException != null) {
			Stream.of(lastException.getSuppressed())
				.filter(e -> e != null)
				.forEach(e -> Reporter.log(e.getMessage()));
			final String err = lastException.getMessage();
			lastException = null;
			return err;
		}

		return "";
	}

	@Override
	public String getConnectionStatusMessage() {
		final String exceptionMessage = getExceptionMessage();
		if (!exceptionMessage.isEmpty()) {
			return exceptionMessage;
		}
		
		return super.getConnectionStatusMessage();
	}

	@Override
	public String getSwoConnectionStatusMessage() {
		final String exceptionMessage = getExceptionMessage();
		if (!exceptionMessage.isEmpty()) {
			return exceptionMessage;
		}

		return super.getSwoConnectionStatusMessage();
	}


	@Override
	public void dispose(RequestMonitor rm) {
		// Sends "exit" only for a started service, and resets `started` so a later start activates
		// again.
		if(started) {
			try {
			    rltoolService.executeCommand("exit");
			} catch (RltoolProcessException e) {
				lastException = e;
			}
			started = false;
		}
		super.dispose(rm);
	}

	/**
	 * Sends "trace connect <requested> 0"; the reply lines are target baud, link baud and "OK".
	 * With the IDE config on, any parsed speeds are accepted. Otherwise the target baud must equal
	 * the request, and on a mismatch an explanatory message is built and false is returned. Every
	 * return leaves swoBauds non-null.
	 */
	private boolean setSWOBauds() {
		String reply = "";
		// null marks "no result yet" until a valid reply is parsed.
		swoBauds = null;
		setSWOBaudErrorMessage(null);

		long requestedTargetBaud = getRequestedTargetBaud();

		try {
			reply = rltoolService.executeCommand(String.format("%s %d %d", "trace connect", requestedTargetBaud, 0));
		} catch (RltoolProcessException e) {
			lastException = e;
		}

		// reply lines: target baud, link baud, status
		final String[] replyArray = reply.split("\n");
		// A failed or short reply, even an empty one that splits into a single element, leaves
		// swoBauds null here, so the method returns false with the default Bauds.
		if (replyArray.length >= 3 && replyArray[2].equals("OK")) {
			final String targetBaud = replyArray[0];
			final String linkBaud = replyArray[1];
			// Both values are parsed as decimal integers from the first two reply lines.
			swoBauds = new Bauds(Integer.valueOf(targetBaud), Integer.valueOf(linkBaud));
		}

		if (getSwoIDEConfig() || swoBauds == null) {
			if (swoBauds == null) {
				setSWOBaudErrorMessage(com.ralvelor.mcuxpresso.swo.core.model.Messages.SWOConfigurer_3);
			}
		} else if (requestedTargetBaud != swoBauds.getTargetBaud()) {
			final int acceptableTargetBaud;
			try {
				acceptableTargetBaud = getAcceptableTargetBaud();
			} catch (NumberFormatException e) {
				Reporter.log(e);
				setSWOBaudErrorMessage(com.ralvelor.mcuxpresso.swo.core.model.Messages.SWOConfigurer_3);
				swoBauds = new Bauds();
				return false;
			}
			// Integer division, e.g. swoClockSpeed 96 MHz and acceptable 6 MHz give 96/6-1 = 15.
			final long prescaler = (swoClockSpeed / acceptableTargetBaud) - 1;
			setSWOBaudErrorMessage(String.format(com.ralvelor.mcuxpresso.swo.core.model.Messages.SWOConfigurer_12,
					SiFormatter.numberToSiScale(requestedTargetBaud, "bits/s"),
					SiFormatter.numberToSiScale((long) acceptableTargetBaud, "bits/s"),
					SiFormatter.numberToSiScale(swoClockSpeed, "Hz"),
					prescaler));

			swoBauds = new Bauds();
			return false;
		}

		if (swoBauds != null)
			return true;
		swoBauds = new Bauds();
		return false;
	}

	/**
	 * Requests swoClockSpeed as the target baud and returns the first reply line as an integer. A
	 * failed command leaves the reply empty, so parsing throws NumberFormatException, which
	 * setSWOBauds catches.
	 */
	private int getAcceptableTargetBaud() {
		String reply = "";
		String targetBaud = "";
		try {
			reply = rltoolService.executeCommand(String.format("%s %d %d", "trace connect", swoClockSpeed, 0));
		} catch (RltoolProcessException e) {
			lastException = e;
		}

		final String[] replyArray = reply.split("\n");
		targetBaud = replyArray[0];
		return Integer.valueOf(targetBaud);
	}

	/**
	 * SWO is reported available for MCU-Link and LPC-Link2 probes only. Otherwise an explanatory
	 * exception is stored so the next status message shows it.
	 */
	public boolean swoAvailableForCurrentProbe() {
		final IDebugProbe debugProbe = rltoolService.getDebugProbe();
		if (RltoolBasedServiceFactory.isMCULinkProbe(debugProbe) || RltoolBasedServiceFactory.isLPCLink2Probe(debugProbe)) {
			return true;
		}

		lastException = new Exception(NLS.bind(Messages.Swo_Unsupported_Message, debugProbe != null ? debugProbe.getProbeName() : ""));
		return false;
	}

	/**
	 * Power measurement is reported available for MCU-Link probes only.
	 */
	public boolean powerAvailableForCurrentProbe() {
		return RltoolBasedServiceFactory.isMCULinkProbe(rltoolService.getDebugProbe());
	}

	/**
	 * Only enabling starts the statistics updater; disabling sends nothing.
	 */
	protected void updateAnalysisStats(boolean enable) {
		if (enable) {
			rltoolService.startStatisticsUpdater();
		}
	}

	/**
	 * Starts the writer or truncates its file whatever the base result is, so dataWriter must
	 * already be set by initialize(IDebugProbe) or setDataWriter.
	 */
	@Override
	protected boolean enablePower(boolean enable) {
		boolean success = super.enablePower(enable);
		if (enable) {
			dataWriter.start();
		}
		else {
			dataWriter.truncateFile();
		}
		return success;
		
	}

	/**
	 * Returns -1 when no writer exists yet.
	 */
	public long getActualDataSize() {
		if (dataWriter != null) {
			return dataWriter.getActualDataSize();
		}
		return -1;
	}

	public DataWriter getDataWriter() {
	    return dataWriter;
    }
    
    /**
     * Casts the argument; a non-DataWriter throws ClassCastException. A null writer makes the next
     * initialize(IDebugProbe) create a new file and writer.
     */
    public void setDataWriter(Object dataWriter) {
        this.dataWriter = (DataWriter) dataWriter;
    }
    
}
