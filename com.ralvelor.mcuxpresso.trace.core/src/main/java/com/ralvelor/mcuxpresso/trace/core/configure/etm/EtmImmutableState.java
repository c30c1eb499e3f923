/*
 * Captures what an ETM trace unit implements and turns it into the list of resource identifiers a
 * configuration can use. It holds this as a set of feature flags plus a map of resource counts.
 * The data comes from one of three sources: probing the hardware registers at a base address, a
 * memento written earlier by save, or a feature set and count map handed in directly. Each
 * constructor fills etmFeatures and etmCounts first and then calls determineSupportedResources,
 * which reads them only through supports and count. Major and minor versions are set only by
 * hardware probing; the other two constructors leave both at 0.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_COUNTS;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;
import com.ralvelor.mcuxpresso.trace.core.constants.EtmMajorArch;
import com.ralvelor.mcuxpresso.trace.core.constants.ResourceIdentifier;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightUtil;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMCCER;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMCCR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMCR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMFFLR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMIDR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMSCR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMSYNCFR;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.ui.IMemento;

public class EtmImmutableState {

	/*
	 * XML attributes
	 */
	private static final String TAG_ETM_FEATURES = "ETMFeatures";
	/**
	 * Element name used for each child entry under both the feature and the count containers; its
	 * ID attribute holds the enum constant name.
	 */
	private static final String TAG_ETM_SUPPORTED = "Supported";
	private static final String TAG_ID_KEY = "ID";

	private static final String TAG_COUNTS = "Counts";
	private static final String TAG_COUNT = "Count";
	
	/**
	 * Raw major and minor architecture fields from ETMIDR; the code compares them against
	 * EtmMajorArch ordinals, not against enum constants.
	 */
	private int majorVersion;
	private int minorVersion;

	/**
	 * Stays null when probing finds no ETMIDR or a loaded memento lists no features; supports then
	 * answers false for everything.
	 */
	protected EnumSet<ETM_FEATURES> etmFeatures;
	protected Map<ETM_COUNTS, Integer> etmCounts;

	/**
	 * Filled by determineSupportedResources at the end of every constructor; getSupportedResources
	 * returns this same array.
	 */
	protected ResourceIdentifier[] supportedResources;

	/**
	 * Autodetection of the features
	 */
	public EtmImmutableState(final int etmBase, final IRam memory) throws Exception {
		findETMFeatures(etmBase, memory);
		determineSupportedResources();
	}
	
	/**
	 * Loading data from the memento
	 */
	public EtmImmutableState(IMemento memento) throws IOException {
		etmFeatures = loadEtmFeatures(memento);
		etmCounts = loadEtmCounts(memento);
		determineSupportedResources();
	}
	
	/**
	 * Loading data from constants
	 */
	public EtmImmutableState(EnumSet<ETM_FEATURES> etmFeatures, Map<ETM_COUNTS, Integer> etmCount) {
		// The given set and map are stored as they are, so later changes by the caller show
		// through supports and count, but supportedResources is not recomputed.
		this.etmFeatures = etmFeatures;
		this.etmCounts = etmCount;
		determineSupportedResources();
	}	

	/**
	 * Features are collected in a HashSet and turned into an EnumSet only at the end, while counts
	 * go straight into a fresh map; if ETMCCR reports no ETMIDR, an error is logged, no features
	 * are stored and the count map stays empty.
	 */
	protected void findETMFeatures(final int etmBase, IRam memory) throws Exception {
		final Set<ETM_FEATURES> etmFeatuersBuilder = new HashSet<ETM_FEATURES>();
		etmCounts = new HashMap<ETM_COUNTS, Integer>();

		// Unlocking and clearing the power-down bit come before any other register in this method
		// is read or written.
		CoreSightUtil.unlockRegisters(etmBase, memory);

		final Register<ETMCR> rETMCR = new Register<ETMCR>(memory, etmBase, ETMCR.class);

		// Clear the ETM power-down bit
		rETMCR.setValueDelayed(ETMCR.ETMPowerDown, 0);
		// write the register
		rETMCR.setValueFast(memory, etmBase);
		// check Trace control configuration
		Register<ETMCCR> rETMCCR = new Register<ETMCCR>(memory, etmBase, ETMCCR.class);

		// check features
		// check if ETMIDR register is present
		if (rETMCCR.get(ETMCCR.isETMIDRpresent) == 1) {

			final Register<ETMIDR> rETMIDR = new Register<ETMIDR>(memory, etmBase, ETMIDR.class);
			
			setMajorVersion(rETMIDR.get(ETMIDR.MajorETMArch));
			setMinorVersion(rETMIDR.get(ETMIDR.MinorETMArch));
			etmFeatuersBuilder.add(ETM_FEATURES.ETMIDR_PRESENT);

			if (rETMIDR.get(ETMIDR.BranchPacket) == 1) {
				etmFeatuersBuilder.add(ETM_FEATURES.ALTERNATIVE_BRANCH_PACKET);
			}
			if (rETMIDR.get(ETMIDR.Security) == 1) {
				etmFeatuersBuilder.add(ETM_FEATURES.SECURITY_EXTENSIONS);
			}
			if (rETMIDR.get(ETMIDR.Thumb32) == 1) {
				etmFeatuersBuilder.add(ETM_FEATURES.THUMB_32_SUPPORT);
			}
			if (rETMIDR.get(ETMIDR.PCfirst) == 1) {
				etmFeatuersBuilder.add(ETM_FEATURES.PC_FIRST);
			}
			if (rETMCCR.get(ETMCCR.TraceStartStopPresent) == 1) {
				etmFeatuersBuilder.add(ETM_FEATURES.TRACE_START_STOP_PRESENT);
			}

			Register<ETMSCR> rEtmSCR = new Register<ETMSCR>(memory, etmBase, ETMSCR.class);
			// test for FIFO full support (optional)
			if (rETMCCR.get(ETMCCR.HasFIFOFULL) == 1 && rEtmSCR.get(ETMSCR.FIFOFULL) == 1) {
				etmFeatuersBuilder.add(ETM_FEATURES.HAS_FIFOFULL);

				// get max size of FIFO (store old value)
				final Register<ETMFFLR> etmFFLR = new Register<ETMFFLR>(memory, etmBase, ETMFFLR.class);
				// The FIFO full level is probed by writing all ones to ETMFFLR and recording the
				// field read back as FIFO_DEPTH. The saved level is then written back so the
				// device keeps its earlier setting.
				int old = etmFFLR.get(ETMFFLR.FIFO_FULL_LEVEL);
				etmFFLR.setValue(ETMFFLR.ALL_BITS, -1, memory, etmBase);
				etmCounts.put(ETM_COUNTS.FIFO_DEPTH, etmFFLR.get(ETMFFLR.FIFO_FULL_LEVEL));
				// restore previous FIFO level
				etmFFLR.setValueDelayed(ETMFFLR.FIFO_FULL_LEVEL, old);
				etmFFLR.setValueFast(memory, etmBase);
			}

			// resources
			etmCounts.put(ETM_COUNTS.CONTEXT_COMPARATORS, rETMCCR.get(ETMCCR.NumContextComp));
			etmCounts.put(ETM_COUNTS.EXTERNAL_OUTPUTS, rETMCCR.get(ETMCCR.NumExternalOutputs));
			etmCounts.put(ETM_COUNTS.EXTERNAL_INPUTS, rETMCCR.get(ETMCCR.NumExternalInputs));

			if (rETMCCR.get(ETMCCR.SequencerPresent) == 1) {
				etmFeatuersBuilder.add(ETM_FEATURES.SEQUENCER_PRESENT);
			}
			etmCounts.put(ETM_COUNTS.COUNTERS, rETMCCR.get(ETMCCR.NumCounters));
			etmCounts.put(ETM_COUNTS.MMDECODER_INPUTS, rETMCCR.get(ETMCCR.NumMMdecoderInputs));
			etmCounts.put(ETM_COUNTS.DATA_COMPARATORS, rETMCCR.get(ETMCCR.NumDataComparators));
			etmCounts.put(ETM_COUNTS.PAIR_ADDRESS_COMPARATORS, rETMCCR.get(ETMCCR.NumPairAddComparators));

			/**
			 *  features implemented in ETMv3.1 and later v3 revisions
			 */
			if (getMajorVersion() == EtmMajorArch.ETMv3.ordinal()) {
				// ETMCCER is read only when the major field equals the ETMv3 ordinal and the minor
				// field is at least 1; for any other version none of these features or counts are
				// recorded, so count returns 0 for them.
				if (getMinorVersion() >= 1) {
					final Register<ETMCCER> rETMCCER = new Register<ETMCCER>(memory, etmBase, ETMCCER.class);
					if (rETMCCER.get(ETMCCER.TimestampingImplemented) == 1) {
						etmFeatuersBuilder.add(ETM_FEATURES.TIMESTAMPING_IMPLEMENTED);
						if (rETMCCER.get(ETMCCER.TimestampPacketSize) == 1) {
							etmFeatuersBuilder.add(ETM_FEATURES.TIMESTAMP_64_BIT);
						}
						if (rETMCCER.get(ETMCCER.TimestampPacketEncoding) == 1) {
							etmFeatuersBuilder.add(ETM_FEATURES.TIMESTAMP_NATUAL_ENCODING);
						}
					}
					if (rETMCCER.get(ETMCCER.ReduceFuncCounter) == 1) {
						etmFeatuersBuilder.add(ETM_FEATURES.REDUCED_COUNTER_1);
					}
					if (rETMCCER.get(ETMCCER.VirtualizationExtensions) == 1) {
						etmFeatuersBuilder.add(ETM_FEATURES.VIRTUALIZATION_EXTENSIONS);
					}
					if (rETMCCER.get(ETMCCER.ETMEIBCR_implemented) == 1) {
						etmFeatuersBuilder.add(ETM_FEATURES.ETMEIBCR_IMPLEMENTED);
					}
					if (rETMCCER.get(ETMCCER.CanUseEmbeddedICEwatchpoints) == 1) {
						etmFeatuersBuilder.add(ETM_FEATURES.CAN_USE_EMBED_ICE_WATCHPOINTS);
					}
					// versions 3.4->
					if (sinceVersion(EtmMajorArch.ETMv3, 4)) {
						etmCounts.put(ETM_COUNTS.EMBEDDED_ICE_WATCHPOINT_INPUTS,
								rETMCCER.get(ETMCCER.NumEmbeddedICEwatchpointInputs));
					} else {
						etmCounts.put(ETM_COUNTS.EMBEDDED_ICE_WATCHPOINT_INPUTS, 2);
					}
					etmCounts.put(ETM_COUNTS.INSTRUM_RESOURCES, rETMCCER.get(ETMCCER.NumInstrumResources));
					if (rETMCCER.get(ETMCCER.DataAddressCompNotSupported) == 1) {
						etmFeatuersBuilder.add(ETM_FEATURES.DATA_ADDR_COMP_NOT_SUPPORTED);
					}
					if (rETMCCER.get(ETMCCER.AllRegistersReadable) == 1) {
						etmFeatuersBuilder.add(ETM_FEATURES.ALL_REGISTERS_READABLE);
					}
					etmCounts.put(ETM_COUNTS.EXTENDED_EXTERNAL_INPUT_SELECTORS,
							rETMCCER.get(ETMCCER.NumExtendedExternalInputSelectors));
					etmCounts.put(ETM_COUNTS.EXTENDED_EXTERNAL_INPUT_BUS_SIZE,
							rETMCCER.get(ETMCCER.ExtendedExternalInputBusSize));
				}
			}

			// check whether the sync period can be changed
			if (etmFeatuersBuilder.contains(ETM_FEATURES.ALL_REGISTERS_READABLE)) {
				// The sync-period test runs only when ALL_REGISTERS_READABLE was found and depends
				// on reading the register back after writing all ones. Any read-back other than
				// 1024 marks the period as settable, and the saved field value is then written
				// back.
				final Register<ETMSYNCFR> etmSyncFreq = new Register<ETMSYNCFR>(memory, etmBase, ETMSYNCFR.class);
				int old = etmSyncFreq.get(ETMSYNCFR.SYNC_FREQ);
				etmSyncFreq.setValue(ETMSYNCFR.ALL_BITS, -1, memory, etmBase);
				if (etmSyncFreq.get(ETMSYNCFR.SYNC_FREQ) != 1024) {
					etmFeatuersBuilder.add(ETM_FEATURES.SYNC_FREQ_SETABLE);
				}
				// restore previous value
				etmSyncFreq.setValue(ETMSYNCFR.ALL_BITS, old, memory, etmBase);
			}
			// The builder always holds ETMIDR_PRESENT at this point, so EnumSet.copyOf, which
			// rejects an empty plain collection, has something to copy.
			this.etmFeatures = EnumSet.copyOf(etmFeatuersBuilder);
		} else {
			// if no ETM ID register, unknown version
			Reporter.logError(Activator.getDefault().getPluginID(), "This configuration of ETM is not supported (no ETMIDR register)"); //$NON-NLS-1$
		}

	}

	protected void setMajorVersion(int majorVersion) {
		this.majorVersion = majorVersion;
	}

	public int getMajorVersion() {
		return majorVersion;
	}
	
	protected void setMinorVersion(int minorVersion) {
		this.minorVersion = minorVersion;
	}
	
	public int getMinorVersion() {
		return minorVersion;
	}

	/**
	 * True when the detected version is at or after major.minor: a higher major field passes
	 * outright, and an equal one needs minor >= the given minor. For example, a major field equal
	 * to ETMv3's ordinal with minor 5 passes sinceVersion(ETMv3, 4), while minor 3 does not.
	 */
	private boolean sinceVersion(EtmMajorArch major, int minor) {
		if (getMajorVersion() > major.ordinal() || (getMajorVersion() == major.ordinal() && getMinorVersion() >= minor)) {
			return true;
		}
		return false;
	}

	/**
	 * Compares only the major field; the minor version plays no part.
	 */
	private boolean beforeVersion(EtmMajorArch major) {
		if (getMajorVersion() < major.ordinal()) {
			return true;
		}
		return false;
	}
	
	public boolean supports(ETM_FEATURES feature) {

		if (etmFeatures == null) {
			return false;
		}
		return etmFeatures.contains(feature);
	}

	public Integer count(ETM_COUNTS countItem) {

		// Returns 0 when no feature set is held or the key has no entry, so
		// determineSupportedResources can compare every count with > 0 without null checks.
		if (etmFeatures == null) {
			return 0;
		}
		final Integer count = etmCounts.get(countItem);
		if (count == null) {
			return 0;
		}
		return count;

	}

	/**
	 * Writes one Supported child per map entry under a Counts element, with the enum name as ID
	 * and the value as Count; loadEtmCounts reads the same layout.
	 */
	protected void saveEtmCounts(IMemento memento) {

		final IMemento etmFeatureMemento = memento.createChild(TAG_COUNTS);
		for (Map.Entry<ETM_COUNTS, Integer> f : etmCounts.entrySet()) {

			final IMemento element = etmFeatureMemento.createChild(TAG_ETM_SUPPORTED);
			element.putString(TAG_ID_KEY, f.getKey().name());
			element.putInteger(TAG_COUNT, f.getValue());
		}

	}

	protected Map<ETM_COUNTS, Integer> loadEtmCounts(IMemento memento) throws IOException {

		IMemento etmFeatureMemento = memento.getChild(TAG_COUNTS);

		// A missing Counts element raises IOException, so the memento constructor fails instead of
		// building a partial state.
		if (etmFeatureMemento == null) {

			throw new IOException("Unable to load ETM Features - can't find the element following element in the Memento: "
					+ TAG_ETM_FEATURES); //$NON-NLS-1$
		}
		IMemento[] children = etmFeatureMemento.getChildren(TAG_ETM_SUPPORTED);
		Map<ETM_COUNTS, Integer> etmCounts = new HashMap<>(children.length);

		for (IMemento child : children) {
			String enumID = child.getString(TAG_ID_KEY);

			// valueOf throws IllegalArgumentException for a name that is not an ETM_COUNTS
			// constant, which aborts the whole load.
			ETM_COUNTS feature = ETM_COUNTS.valueOf(enumID);
			Integer value = child.getInteger(TAG_COUNT);
			etmCounts.put(feature, value);

		}
		return etmCounts;

	}
	
	protected void saveEtmFeatures(IMemento memento) {

		// The container is created before the null check, so a state without features still saves
		// an empty element, and loadEtmFeatures finds it rather than throwing.
		final IMemento etmFeatureMemento = memento.createChild(TAG_ETM_FEATURES);

		if(this.etmFeatures==null)return;
		for (ETM_FEATURES f : this.etmFeatures) {
			
			final IMemento element = etmFeatureMemento.createChild(TAG_ETM_SUPPORTED);
			element.putString(TAG_ID_KEY, f.name());
		}
		
	}
	
	protected EnumSet<ETM_FEATURES> loadEtmFeatures(IMemento memento ) throws IOException {
		
		IMemento etmFeatureMemento = memento.getChild(TAG_ETM_FEATURES);
		
		if(etmFeatureMemento==null){
			
			throw new IOException("Unable to load ETM Features - can't find the element following element in the Memento: "+TAG_ETM_FEATURES); //$NON-NLS-1$
		}
		IMemento[] children = etmFeatureMemento.getChildren(TAG_ETM_SUPPORTED);
		Set<ETM_FEATURES> etmFeatuersBuilder = new HashSet<ETM_FEATURES>(children.length);
		for (IMemento child : children) {
			String enumID = child.getString(TAG_ID_KEY);
			
			ETM_FEATURES feature = ETM_FEATURES.valueOf(enumID);
			etmFeatuersBuilder.add(feature);
			
		}
		// An empty list is returned as null because EnumSet.copyOf cannot take an empty
		// non-EnumSet collection; this keeps the null-means-no-features rule used by supports.
		if(etmFeatuersBuilder.isEmpty())return null;
		return EnumSet.copyOf(etmFeatuersBuilder);
		
	}

	/**
	 * Loading looks each container up by its own tag, so the order of these two writes does not
	 * matter to it.
	 */
	public void save(IMemento memento) {
		saveEtmFeatures(memento);
		saveEtmCounts(memento);
	}

	/**
	 * Each count n adds n consecutive ResourceIdentifier constants starting at the matching _1
	 * constant, so those constants must stay contiguous in declaration order. For example,
	 * COUNTERS = 2 adds COUNTER_1 and the constant right after it. A count reaching past the last
	 * constant throws ArrayIndexOutOfBoundsException.
	 */
	protected void determineSupportedResources() {
		final ArrayList<ResourceIdentifier> resourceList = new ArrayList<ResourceIdentifier>();
		// Load counters
		if (count(ETM_COUNTS.COUNTERS) > 0) {
			for (int i = 0; i < count(ETM_COUNTS.COUNTERS); i++) {
				resourceList.add(ResourceIdentifier.cachedValues()[ResourceIdentifier.COUNTER_1.ordinal() + i]);
			}
		}
		// Load embedded ICE resources
		if (supports(ETM_FEATURES.CAN_USE_EMBED_ICE_WATCHPOINTS)) {
			if (count(ETM_COUNTS.EMBEDDED_ICE_WATCHPOINT_INPUTS) > 0) {
				for (int i = 0; i < count(ETM_COUNTS.EMBEDDED_ICE_WATCHPOINT_INPUTS); i++) {
					resourceList.add(ResourceIdentifier.cachedValues()[ResourceIdentifier.ICE_WATCH_CMP_1
							.ordinal() + i]);
				}
			}
		}
		// Load external inputs
		if (count(ETM_COUNTS.EXTERNAL_INPUTS) > 0) {
			for (int i = 0; i < count(ETM_COUNTS.EXTERNAL_INPUTS); i++) {
				resourceList.add(ResourceIdentifier.cachedValues()[ResourceIdentifier.EXTERNAL_INPUT_1.ordinal() + i]);
			}
		}
		// load extended external inputs
		if (count(ETM_COUNTS.EXTENDED_EXTERNAL_INPUT_SELECTORS) > 0) {
			for (int i = 0; i < count(ETM_COUNTS.EXTENDED_EXTERNAL_INPUT_SELECTORS); i++) {
				resourceList.add(ResourceIdentifier.cachedValues()[ResourceIdentifier.EXTENDED_EXTERNAL_INPUT_SELECTOR_1
						.ordinal() + i]);
			}
		}
		// load context comparators
		if (count(ETM_COUNTS.CONTEXT_COMPARATORS) > 0) {
			for (int i = 0; i < count(ETM_COUNTS.CONTEXT_COMPARATORS); i++) {
				resourceList.add(ResourceIdentifier.cachedValues()[ResourceIdentifier.CONTEXT_COMPARATOR_1.ordinal() + i]);
			}
		}
		// load instrumentation resources
		if (count(ETM_COUNTS.INSTRUM_RESOURCES) > 0) {
			for (int i = 0; i < count(ETM_COUNTS.INSTRUM_RESOURCES); i++) {
				resourceList.add(ResourceIdentifier.cachedValues()[ResourceIdentifier.INSTRUMENTATION_1.ordinal() + i]);
			}
		}
		// load sequencer
		if (count(ETM_COUNTS.SEQUENCER_STATES) > 0) {
			// A sequencer count only logs a warning; no resources are added for it.
			Reporter.logWarning("com.ralvelor.mcuxpresso.trace.core", //$NON-NLS-1$
					"This ETM has a sequencer state machine that can be configured. " //$NON-NLS-1$
							+ "In the current implementation, sequencer state machine is not handled."); //$NON-NLS-1$

		}

		// HARD_WIRED and, when supported, TRACE_START_STOP_RES are appended last, and only when
		// the major field is below the ETMv4 ordinal; for states built from a memento or constants
		// the major field compared here is 0.
		if (beforeVersion(EtmMajorArch.ETMv4)) {
			// ETM v3 and older
			resourceList.add(ResourceIdentifier.HARD_WIRED);
			if (supports(ETM_FEATURES.TRACE_START_STOP_PRESENT)) {
				resourceList.add(ResourceIdentifier.TRACE_START_STOP_RES);
			}
		}
		
		supportedResources = resourceList.toArray(new ResourceIdentifier[0]);
	}

	/**
	 * Returns the internal array itself, so element changes made by a caller alter this state.
	 */
	public ResourceIdentifier[] getSupportedResources() {
		return supportedResources;
	}
}
