package com.ralvelor.mcuxpresso.trace.core.linkserver.swo;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.linkserver.probe.HidPowerProbe;
import com.ralvelor.mcuxpresso.power.core.probe.IPowerProbe;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractSWOModel;
import com.ralvelor.mcuxpresso.swo.core.model.Bauds;
import com.ralvelor.mcuxpresso.swo.core.model.ConfigurationState;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.ReadRedlinkPacket;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.RedlinkClient;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.RedlinkRam;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.WriteRedlinkPacket;
import com.ralvelor.mcuxpresso.trace.core.linkserver.service.LinkServerEtbService;
import com.ralvelor.mcuxpresso.trace.core.services.IEtbService;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * A SWO/SWV model that reads the SWO stream from a LinkServer probe and accesses target memory
 * through a Redlink client.
 *
 */
public class SwvModel extends AbstractSWOModel  {

	/** The default probe clock speed (Hz), 144 MHz. */
    private final static int DEFAULT_PROBE_CLOCK_SPEED = Integer.parseInt("144000000");

    /**
     * Set while a read is in progress; readSwo uses it to drop overlapping calls instead of
     * queueing them.
     */
    private final AtomicBoolean waitingForSwoRead = new AtomicBoolean(false);

    private final RedlinkClient client;

    private HidPowerProbe probe;
    private AbstractCurrentData currentData;

    /**
     * Creates a new SWV model that uses the Redlink client of the given service.
     */
    public SwvModel(LinkServerEtbService service) {
    	// Use the Redlink client already held by the service.
       this(service.getRedlinkClient(), service.getRedlinkClient().getCoreIndex(), service.getRedlinkClient().getProbeIndex(), service);
    }

    /**
     * Creates a new SWV model that accesses the target through the given {@code RedlinkClient}.
     */
    public SwvModel(RedlinkClient searchClient, int coreIndex, int probeIndex, IEtbService etbService ) {
        super(etbService);
        client = searchClient;

        swoParser = new SwoParser(this);
        memory = new RedlinkRam(searchClient);
    }

    public boolean configureProbe(int swoBaudRate){
    	// probe is assigned only in initAbstractProbe, so this must not be called before a probe
    	// has been found.
    	return probe.configureSwo(swoBaudRate);
    }

	@Override
	protected boolean initAbstractProbe() {
        // Each failure below removes its state flag and notifies observers before returning false;
        // success is not notified here.
        currentData = AbstractCurrentData.getDefault();
        if (currentData == null) {
            configState.remove(ConfigurationState.GOT_CURRENT_DATA);
        	Activator.getDefault().log("Null currentData", null);
            notifyObservers();
            return false;
        }
        configState.add(ConfigurationState.GOT_CURRENT_DATA);

        probe = findProbe();
        if (probe == null) {
            configState.remove(ConfigurationState.GOT_PROBE);
			Activator.getDefault().log("No trace probe found.",null);
            notifyObservers();
            return false;
        }
        configState.add(ConfigurationState.GOT_PROBE);

        if (!initProbe()) {
            notifyObservers();
            return false;
        }
        return true;
	}

	@Override
	protected boolean initProbe() {
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.getInt("probeclock");
		int probeClock = store.getInt("probeclock");

        // Only logged; a non-default clock is still used for the baud calculation.
        if (DEFAULT_PROBE_CLOCK_SPEED != probeClock) {
        	Activator.getDefault().log("Using non-default probe clock speed: " + probeClock, null);
        }

		// Deal with config and set the settings in the model/probe
        Bauds bauds = calculateBaudToUse((int)clockSpeed, probeClock);

        // swoBauds is replaced only by a usable result, so it keeps its earlier value on failure.
        if (!bauds.isGood()) {
            configState.remove(ConfigurationState.GOT_GOOD_BAUD);
            return false;
        }
        swoBauds = bauds;
        configState.add(ConfigurationState.GOT_GOOD_BAUD);

		// The probe side is configured first; the target is configured only after the probe
		// accepted the link baud.
		boolean isLinkSideConfigured = configureProbe(swoBauds.getLinkBaud());
        if (isLinkSideConfigured) {
        	configState.add(ConfigurationState.CONFIGURED_PROBE_SIDE);
        	
			// Now the target, once the baud is known
			boolean isTargetSideConfigured = configureTargetForSwo(swoBauds.getTargetBaud());
			if (isTargetSideConfigured) {
				configState.add(ConfigurationState.CONFIGURED_TARGET_SIDE);
				return true;
			}
			else {
	            configState.remove(ConfigurationState.CONFIGURED_TARGET_SIDE);
				return false;
			}
        }
        else {
            // CONFIGURED_TARGET_SIDE is left as it was when the probe side fails.
            configState.remove(ConfigurationState.CONFIGURED_PROBE_SIDE);
        	return false;
        }
	}

    /**
     * Searches for a trace probe. Tries twice to find one: if the current probe cannot be refreshed,
     * the current data is reinitialised and the probe looked up again.
     */
    private HidPowerProbe findProbe() {
        IPowerProbe probe = currentData.getProbe();
        // The current probe is refreshed in place when possible; only when that fails is it
        // removed and currentData reinitialised.
        if ((probe instanceof HidPowerProbe) && ((HidPowerProbe)probe).discoverMeasumentSources()) {
        	// Existing probe refreshed OK
			return (HidPowerProbe)probe;
		}
		else {
			// Remove it and reinitialise to refresh it
	        currentData.removeOldProbe();
	        currentData.init();

	        // Confirm that there is indeed a probe available.
	        probe = currentData.getProbe();
	        if (probe instanceof HidPowerProbe) {
            	return (HidPowerProbe) probe;
	        }
			else {
		        return null;
			}
		}
    }

    /**
     * Reads the contents of the SWO stream from the probe and resets the waitingForSwoRead value afterwards.
     */
    protected void readSwo() {
        // Only one read runs at a time; a call made while another is in progress returns at once
        // rather than waiting.
        if (!waitingForSwoRead.compareAndSet(false, true)) {
            return;
        }
        
        // The finally block clears the flag on every exit, including the early return and
        // exceptions.
        try {	
            IPowerProbe probe = currentData.getProbe();
            if (!(probe instanceof HidPowerProbe)) {
				Activator.getDefault().log("Invalid probe when trying to read SWO: ");
                return;
            }
            HidPowerProbe hidProbe = (HidPowerProbe)probe;
            
        	// Synchronous call to probe
            byte[] data = hidProbe.requestSwo();
            // Counted even when the probe returns no data.
            buffersCaptured++;

            // The probe call blocks, but parsing is queued, so this method can return before the
            // data is parsed.
            if (data.length > 0) {
                swoParser.parse(data);
            } else {
            	swoParser.processEmptyBuffer();
            }
        } finally {
            waitingForSwoRead.set(false);
        }
    }

	@Override
	public RedlinkClient getTargetClient() {
		return client;
	}

	@Override
	public void updateFromTarget(int startAddress, int bitWidth, final DataRequestMonitor<Integer> rm) {

        RedlinkClient client = getTargetClient();
        Executor executor = getExecutor();
        client.sendRequest(new ReadRedlinkPacket(startAddress, bitWidth, new DataRequestMonitor<ReadRedlinkPacket>(executor, rm) {
            @Override
            @ConfinedToDsfExecutor("fExecutor")
            protected void handleSuccess() {
                // Check redlink status
            	ReadRedlinkPacket theData = getData();
                // rm.done() is called even on a nonzero Redlink status, so the caller then gets
                // completion without data.
                if (theData.getRedlinkStatus() == 0) {
                    rm.setData(theData.getWord());
                }
                rm.done();
            }
    	}));
	}

	@Override
	public void updateTargetValue(int startAddress, int bitWidth, int value, SwvExpressionItem swvExpressionItem) {
        RedlinkClient client = getTargetClient();
        Executor executor = getExecutor();
        // No parent monitor is given, so no caller sees the outcome; the expression is refreshed
        // by a read-back only on Redlink status 0.
        client.sendRequest(new WriteRedlinkPacket(startAddress, bitWidth, value, new DataRequestMonitor<WriteRedlinkPacket>(executor, null) {
            @Override
            @ConfinedToDsfExecutor("fExecutor")
            protected void handleSuccess() {
                // Check redlink status
            	WriteRedlinkPacket theData = getData();
                if (theData.getRedlinkStatus() == 0)  {
                	// Readback the value
                	swvExpressionItem.updateFromTarget(SwvModel.this);
                }
                // Called for every status so this monitor always completes.
                super.handleSuccess();
            }
    	}));
	}
}
