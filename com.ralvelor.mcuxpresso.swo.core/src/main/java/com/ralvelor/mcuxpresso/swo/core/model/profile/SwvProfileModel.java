/*
 * Builds a per-function histogram of sampled program counters from the trace stream. processPacket
 * receives DWT PC-sample packets. Sleep samples are credited to the sleepFunction pseudo function
 * at PC 0. Other PCs are masked to 32 bits, mapped to a function through functionBuckets, checked
 * against that function's instructions, and recorded in a SwvFunctionStats that functionStats
 * keeps per function. The PC and cycle-count sample rates are read from project preferences at
 * construction and written back on each set call; changing the PC rate clears the collected data,
 * and if the PROFILE component is active it is disabled and then re-enabled around that clear.
 */
package com.ralvelor.mcuxpresso.swo.core.model.profile;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractSwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtPcSampleItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.UnrecognisedPacketException;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.DisassemblyParser;
import com.ralvelor.mcuxpresso.swo.core.preferences.SwvProjectPreferences;
import com.ralvelor.mcuxpresso.swo.core.util.SiFormatter;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunction;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionBuckets;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtPcSampleRate;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.XMLMemento;

/**
 * Profiling Model
 *
 * TODO use an instruction map? performance should be estimated, first
 */
public class SwvProfileModel extends AbstractSwvPacketConsumer {

    /**
     * Preference child tag for the cycle-count rate; the PC rate is stored under the literal tag
     * "DwtPcSampleRate" in both the constructor and setPcSampleRate, so those two must change
     * together.
     */
    private static final String CYCCNT_TAG = "cycleCountSampleRate";
    /**
     * PC-to-function lookup, taken once at construction from the disassembly parser, or an empty
     * SwvFunctionBuckets when the trace model has no parser.
     */
    protected SwvFunctionBuckets functionBuckets;
    /** Statistical References by function. */
    Map<SwvFunction, SwvFunctionStats> functionStats;
    /** Enable collection of PC sampling. */
    protected boolean collectPcSamples;
    /** The set of packets this Model is interested in. */
    private static final EnumSet<ItmPacketTypes> expectedPackets =
        EnumSet.of(ItmPacketTypes.SyncItmPacket, ItmPacketTypes.TimestampItmPacket, ItmPacketTypes.OverflowItmPacket, ItmPacketTypes.DwtPcSampleItmPacket, ItmPacketTypes.DwtCounterEventItmPacket);
    /** How many References we have seen in total. */
    protected long referenceCount;
    /** Used sample rate (divider) for PC sampling. */
	private DwtPcSampleRate pcSampleRate;
	 /** Default PC sampling rate divider. */
    private static final DwtPcSampleRate DEFAULT_PC_SAMPLE_RATE = DwtPcSampleRate.possible.get(8);
    /** Used sample rate (divider) for cycle counting. */
	private DwtPcSampleRate cycleCountSampleRate;
	/** Default cycle counting rate divider. */
	private static final DwtPcSampleRate DEFAULT_CYCCNT_SAMPLE_RATE = DwtPcSampleRate.possible.get(DwtPcSampleRate.possible.size() - 1);
	/**
	 * Unit suffix handed to SiFormatter when getRateStrings knows the core clock and can show a
	 * frequency.
	 */
	private static final String UNIT_HZ = "Hz";


    /** Pseudo Function to judge idle time. */
	protected final SleepSwvFunction sleepFunction = new SleepSwvFunction();


    /**
     * Create a new instance of the SwvProfielModel.
     *
     * @param swvModel
     *            The SwoTraceModel to associate with.
     */
    public SwvProfileModel(ISwoTraceModel swvModel) throws Exception {
    	super(swvModel);

    	functionBuckets = getFunctionBuckets(swvModel);

        functionStats = new HashMap<SwvFunction, SwvFunctionStats>();
        referenceCount = 0;

        // Falls back to DEFAULT_PC_SAMPLE_RATE, the ninth entry of DwtPcSampleRate.possible, when
        // the preferences hold no readable rate.
        pcSampleRate = getSampleRateFromPrefs("DwtPcSampleRate", DEFAULT_PC_SAMPLE_RATE);

        // The field already holds this same rate, so setPcSampleRate sees no change and does not
        // clear; its effect here is to write the rate into the project preferences, creating the
        // entry if it was missing.
        setPcSampleRate(pcSampleRate);
        
        // The cycle-count rate is only read here, not written back; its default is the last entry
        // of DwtPcSampleRate.possible.
        cycleCountSampleRate = getSampleRateFromPrefs(CYCCNT_TAG, DEFAULT_CYCCNT_SAMPLE_RATE);
    }

    /**
     * Returns the rate stored under the child memento named tag. A missing preferences object, a
     * missing child, or a ParseException (which is logged) all yield defaultRate, so the result is
     * non-null whenever defaultRate is.
     */
    private DwtPcSampleRate getSampleRateFromPrefs(String tag, DwtPcSampleRate defaultRate) {
    	DwtPcSampleRate rate = null;

    	SwvProjectPreferences prefs = getSwvModel().getProjectPrefs();
    	if (prefs != null) {
    		XMLMemento root = prefs.getSettingRoot();

    		IMemento memento = root.getChild(tag);
    		if (memento != null) {
    			try {
    				rate = new DwtPcSampleRate(memento);
    			} catch (ParseException e) {
    				Reporter.log(e);
    			}
    		}
    	}
    	if (rate == null)
    		rate = defaultRate;
    	return rate;
    }

    private SwvFunctionBuckets getFunctionBuckets(ISwoTraceModel swvModel) throws Exception {
    	DisassemblyParser disasmParser = swvModel.getDisassemblyParser();
        return disasmParser != null ? disasmParser.getFunctionBuckets() : new SwvFunctionBuckets();
    }

    /**
     * Saw a PC in a Packet. The PC changes and/or cycle stats need updating to.
     * reflect the instruction.
     *
     * @param pc
     *            The PC value as an unsigned long.
     */
    protected void sawPc(long pc) throws UnrecognisedPacketException {
        // A null result means no function covers this PC, and saw turns that into an
        // UnrecognisedPacketException.
        SwvFunction function = functionBuckets.lookupFunction(pc);
        saw(pc, function);
    }

    protected void sawSleep() throws UnrecognisedPacketException {
    	// PC 0 equals SleepSwvFunction.FAKE_PC, the address of the pseudo function's single
    	// instruction, so sleep samples pass through the same checks and stats as ordinary PCs.
    	saw(0, sleepFunction);
    }

    /**
     * Counts a sample and credits it to function. The counter is incremented after the null check
     * but before the instruction check, so a PC that starts no instruction still raises
     * referenceCount while adding no stats.
     */
    protected void saw(long pc, SwvFunction function) throws UnrecognisedPacketException {
        if (function == null) {
        	// no function for this PC
            throw new UnrecognisedPacketException("Unable to find a function for PC=0x" + Long.toHexString(pc));
        }
        referenceCount++;
        if (!function.isPCValid(pc)) {
        	// no function for this PC / no instruction on this PC
            throw new UnrecognisedPacketException("PC not in function or not instruction starting on PC=0x" + Long.toHexString(pc));
        }
        // The stats receive the count that includes this sample; for example, the third accepted
        // sample is passed 3 when no rejected sample came before it.
        updateFunctionStats(pc, function);
    }

    protected void updateFunctionStats(long pc, SwvFunction function) {
        // Per-function stats are created lazily on the first sample of that function; after that,
        // the put re-inserts the same object.
        SwvFunctionStats stats = functionStats.get(function);
        if(stats == null){
            stats = new SwvFunctionStats(function, this);
        }
        stats.sawPc(pc, referenceCount);
        functionStats.put(function, stats);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
    	// Replaces the map instead of emptying it. firePropertyChange with both values null still
    	// notifies listeners, because PropertyChangeSupport skips only events whose old and new
    	// values are equal and non-null.
    	functionStats = new HashMap<SwvFunction, SwvFunctionStats>();
        referenceCount = 0;
        observableSupport.firePropertyChange(this.getClass().getName(), null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processPacket(ItmPacket packet) throws UnrecognisedPacketException {
        if (packet instanceof DwtPcSampleItmPacket) {
        	DwtPcSampleItmPacket pcPacket = (DwtPcSampleItmPacket) packet;
        	if (pcPacket.isSleepPacket()) {
        		sawSleep();
        	} else {
	            // The mask keeps the low 32 bits as an unsigned value; for example, a PC of -16
	            // becomes 0xFFFFFFF0.
	            sawPc(pcPacket.getPc() & 0xffffffffL);
        	}
        }
    }

    @Override
    public String toString() {
        // TODO no-hardcoded strings
        StringBuilder sb = new StringBuilder();

        // Entries come out in HashMap order, not sorted by name or count.
        if (!functionStats.isEmpty()) {
            sb.append("Profile Info");
            sb.append('\n');
            for (Map.Entry<SwvFunction, SwvFunctionStats> e : functionStats.entrySet()) {
                sb.append(' ');
                sb.append(e.getKey().getName());
                sb.append('\t');
                sb.append(e.getValue().toString());
                sb.append('\n');
            }
        } else {
            sb.append("No data");
        }
        return sb.toString();
    }


    public long getReferenceCount() {
        return referenceCount;
    }

    public SwvFunctionStats[] getFunctionStats() {
        // Returns a new array of the current stats objects; later samples still update those
        // objects, but functions first seen later are not in the array.
        return functionStats.values().toArray(new SwvFunctionStats[functionStats.size()]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EnumSet<ItmPacketTypes> getExpectedPackets() {
        // Sync, timestamp, overflow and counter-event packets are requested as well, while
        // processPacket acts only on PC-sample packets.
        return SwvProfileModel.expectedPackets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
        // nothing to dispose
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void configure() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unconfigure() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean doLag() {
        return false;
    }

    public String[] getRateStrings() {
        // The clock is cast to int; when it is zero or negative, each entry shows only the tick
        // period.
        int coreClock = (int)getSwvModel().getCoreClockSpeed();
        List<String> rates = new ArrayList<>();

        for (int i = 0; i < DwtPcSampleRate.possible.size(); i++) {
        	DwtPcSampleRate rate = DwtPcSampleRate.possible.get(i);

            if (coreClock > 0) {
                double rateDouble = rate.getRate(coreClock);
                // Produces entries of the form "<period> ticks (<rate>Hz)", one per entry of
                // DwtPcSampleRate.possible and in the same order, so an index into this array
                // matches the same index in possible.
                rates.add(Integer.toString(rate.getPeriod()) + " ticks" + " (" + SiFormatter.numberToSiScale(rateDouble, UNIT_HZ) + ")");
            }
            else
                rates.add(Integer.toString(rate.getPeriod()) + " ticks");
        }
        return rates.toArray(new String[rates.size()]);
    }
    
    /**
	 * @param pcSampleRate the pcSampleRate to set
	 */
	public void setPcSampleRate(DwtPcSampleRate pcSampleRate) {		
		if (pcSampleRate != null) {
			// The rate is saved before the change check, so every non-null call writes the
			// preferences even when the value is unchanged.
			saveSampleRateToPrefs(pcSampleRate, "DwtPcSampleRate");		
			boolean changed = !pcSampleRate.equals(this.pcSampleRate);
			this.pcSampleRate = pcSampleRate;
			if (changed) {
				// When profiling is active, the component is switched off, the stats are cleared
				// and the component is switched back on, so samples at the old rate never mix with
				// samples at the new one; when inactive, only the stats are cleared.
				if (getSwvModel().getActiveComponents().contains(SwvComponent.PROFILE)) {
					getSwvModel().enableComponent(SwvComponent.PROFILE, false);
					clear();
					getSwvModel().enableComponent(SwvComponent.PROFILE, true);
				} else
					clear();
			}
		} else throw new IllegalArgumentException("PC sample rate must be not null");
	}
	
	public DwtPcSampleRate getPcSampleRate() {
		return pcSampleRate;
	}

	/**
	 * @param cycleCountSampleRate the cycleCountSampleRate to set
	 */
	public void setCycleCountSampleRate(DwtPcSampleRate cycleCountSampleRate) {		
		if (cycleCountSampleRate != null) {
			// Unlike the PC rate, a new cycle-count rate neither clears the stats nor restarts the
			// component.
			saveSampleRateToPrefs(cycleCountSampleRate, CYCCNT_TAG);		
			this.cycleCountSampleRate = cycleCountSampleRate;
		} else throw new IllegalArgumentException("Cycle counter sample rate must be not null");
	}
		
	/**
	 * @return the cycleCountSampleRate
	 */
	public DwtPcSampleRate getCycleCountSampleRate() {
		return cycleCountSampleRate;
	}

	/**
	 * Creates the child memento on the first save, writes the rate into it and persists all
	 * settings; without project preferences the call does nothing.
	 */
	public void saveSampleRateToPrefs(DwtPcSampleRate pcSampleRate, String tag) {		
		SwvProjectPreferences prefs = getSwvModel().getProjectPrefs();
		if (prefs != null) {			
			XMLMemento root = prefs.getSettingRoot();
			IMemento memento = root.getChild(tag);
			if (memento == null)
				memento = root.createChild(tag);
			pcSampleRate.save(memento);
			prefs.saveSettings();
		}	
		
	}

	@Override
	public SwvComponent getSwvComponent() {
		return SwvComponent.PROFILE;
	}

	public double getReferencePowerConsumption() {
		// Returns 0 in every case.
		return 0;
	}
}
