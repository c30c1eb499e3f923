/*
 * Records what an ETM trace unit can do: a set of feature flags, a count for each countable
 * resource, and the ordered list of resource identifiers a trace setup may use. This state comes
 * from one of three sources: probing the ETM registers through an IRam at a base address, reading
 * back what save wrote to an Eclipse IMemento, or a ready feature set and count map. Each
 * constructor fills etmFeatures and etmCounts first and only then calls
 * determineSupportedResources, which reads them through supports and count. The hardware probe
 * unlocks and powers up the ETM before it reads any configuration register.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_COUNTS;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;
import com.ralvelor.mcuxpresso.trace.core.constants.EtmMajorArch;
import com.ralvelor.mcuxpresso.trace.core.constants.ResourceIdentifier;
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

	private static final String TAG_ETM_FEATURES = "ETMFeatures";

	private static final String TAG_ETM_SUPPORTED = "Supported";

	private static final String TAG_ID_KEY = "ID";

	private static final String TAG_COUNTS = "Counts";

	private static final String TAG_COUNT = "Count";

	/**
	 * Set only by the hardware probe from ETMIDR; an instance loaded from a memento or built from
	 * a set and map keeps zero here, and save does not write it.
	 */
	private int majorVersion;

	private int minorVersion;

	protected EnumSet<ETM_FEATURES> etmFeatures;

	/**
	 * Which keys are present depends on the probe path: FIFO_DEPTH only when FIFOFULL is usable,
	 * and the ETMCCER-derived counts only on ETMv3.1 or later.
	 */
	protected Map<ETM_COUNTS, Integer> etmCounts;

	/**
	 * Built once by determineSupportedResources at the end of every constructor.
	 */
	protected ResourceIdentifier[] supportedResources;

	public EtmImmutableState(int etmBase, IRam memory) throws Exception {
		this.findETMFeatures(etmBase, memory);
		this.determineSupportedResources();
	}

	/**
	 * Throws IOException when either the features or the counts child is absent; an unknown enum
	 * name makes valueOf throw IllegalArgumentException instead.
	 */
	public EtmImmutableState(IMemento memento) throws IOException {
		this.etmFeatures = this.loadEtmFeatures(memento);
		this.etmCounts = this.loadEtmCounts(memento);
		this.determineSupportedResources();
	}

	/**
	 * Keeps the passed set and map themselves. The map must hold COUNTERS, EXTERNAL_INPUTS and
	 * CONTEXT_COMPARATORS, because determineSupportedResources unboxes those to compare with zero.
	 */
	public EtmImmutableState(EnumSet<ETM_FEATURES> etmFeatures,
			Map<ETM_COUNTS, Integer> etmCounts) {
		this.etmFeatures = etmFeatures;
		this.etmCounts = etmCounts;
		this.determineSupportedResources();
	}

	protected void findETMFeatures(int etmBase, IRam memory) throws Exception {
		Register<ETMFFLR> etmFFLR;
		Register<ETMCCR> rETMCCR;
		// Features are gathered in a HashSet and turned into an EnumSet at the end; counts go
		// straight into the field.
		Set<ETM_FEATURES> etmFeatuersBuilder = new HashSet<ETM_FEATURES>();
		etmCounts = new HashMap<ETM_COUNTS, Integer>();

		// Unlock the ETM registers _before_ attempting to read any other register.
		CoreSightUtil.unlockRegisters(etmBase, memory);

		Register<ETMCR> rETMCR = new Register<ETMCR>(memory, etmBase, ETMCR.class);

		// power up the ETM by writing a zero to the Power down flag
		rETMCR.setValueDelayed(ETMCR.ETMPowerDown, 0);
		// The power-up write happens before ETMCCR is read on the next step.
		rETMCR.setValueFast(memory, etmBase);

		rETMCCR = new Register<ETMCCR>(memory, etmBase, ETMCCR.class);
		// Only an ETM with ETMIDR is probed; any other kind ends in the IllegalStateException
		// below.
		if (rETMCCR.get(ETMCCR.isETMIDRpresent) == 1) {
			Register<ETMIDR> rETMIDR = new Register<ETMIDR>(memory, etmBase,
					ETMIDR.class);
			this.setMajorVersion(rETMIDR.get(ETMIDR.MajorETMArch));
			this.setMinorVersion(rETMIDR.get(ETMIDR.MinorETMArch));
			etmFeatuersBuilder.add(ETM_FEATURES.ETMIDR_PRESENT);

			if (rETMIDR.get(ETMIDR.BranchPacket) == 1)
				etmFeatuersBuilder.add(ETM_FEATURES.ALTERNATIVE_BRANCH_PACKET);

			if (rETMIDR.get(ETMIDR.Security) == 1)
				etmFeatuersBuilder.add(ETM_FEATURES.SECURITY_EXTENSIONS);

			if (rETMIDR.get(ETMIDR.Thumb32) == 1)
				etmFeatuersBuilder.add(ETM_FEATURES.THUMB_32_SUPPORT);

			if (rETMIDR.get(ETMIDR.PCfirst) == 1)
				etmFeatuersBuilder.add(ETM_FEATURES.PC_FIRST);

			if (rETMCCR.get(ETMCCR.TraceStartStopPresent) == 1)
				etmFeatuersBuilder.add(ETM_FEATURES.TRACE_START_STOP_PRESENT);

			Register<ETMSCR> rEtmSCR = new Register<ETMSCR>(memory, etmBase,
					ETMSCR.class);
			// The FIFO-full level is used only when ETMCCR reports the feature and ETMSCR also
			// shows it.
			if ((rETMCCR.get(ETMCCR.HasFIFOFULL) == 1)
					&& (rEtmSCR.get(ETMSCR.FIFOFULL) == 1)) {
				etmFeatuersBuilder.add(ETM_FEATURES.HAS_FIFOFULL);

				// store away the threshold in FIFO full Level register
				etmFFLR = new Register<ETMFFLR>(memory, etmBase, ETMFFLR.class);
				// The current level is saved because the probe below overwrites the register.
				int old = etmFFLR.get(ETMFFLR.FIFO_FULL_LEVEL);

				// get number of available FIFO entries,
				// by setting all the bits and then reading back
				etmFFLR.setValue(ETMFFLR.ALL_BITS, 0xFFFFFFFF, memory, etmBase);
				// Writing all ones and reading the field back gives the largest value the field
				// can hold, which is recorded as the FIFO depth.
				etmCounts.put(ETM_COUNTS.FIFO_DEPTH,
						etmFFLR.get(ETMFFLR.FIFO_FULL_LEVEL));

				// Re-set the value in the FIFO full Level
				etmFFLR.setValueDelayed(ETMFFLR.FIFO_FULL_LEVEL, old);
				// Restores the level that was saved before the probe.
				etmFFLR.setValueFast(memory, etmBase);
			}

			etmCounts.put(ETM_COUNTS.CONTEXT_COMPARATORS,
					rETMCCR.get(ETMCCR.NumContextComp));
			etmCounts.put(ETM_COUNTS.EXTERNAL_OUTPUTS,
					rETMCCR.get(ETMCCR.NumExternalOutputs));
			etmCounts.put(ETM_COUNTS.EXTERNAL_INPUTS,
					rETMCCR.get(ETMCCR.NumExternalInputs));

			if (rETMCCR.get(ETMCCR.SequencerPresent) == 1)
				etmFeatuersBuilder.add(ETM_FEATURES.SEQUENCER_PRESENT);

			etmCounts.put(ETM_COUNTS.COUNTERS, rETMCCR.get(ETMCCR.NumCounters));
			etmCounts.put(ETM_COUNTS.MMDECODER_INPUTS,
					rETMCCR.get(ETMCCR.NumMMdecoderInputs));
			etmCounts.put(ETM_COUNTS.DATA_COMPARATORS,
					rETMCCR.get(ETMCCR.NumDataComparators));
			etmCounts.put(ETM_COUNTS.PAIR_ADDRESS_COMPARATORS,
					rETMCCR.get(ETMCCR.NumPairAddComparators));

			// Compares the raw major field with the ordinal of ETMv3 by equality, so the ETMCCER
			// block runs only for ETMv3 minor 1 and up, not for any other major value.
			if ((this.getMajorVersion() == EtmMajorArch.ETMv3.ordinal())
					&& (this.getMinorVersion() >= 1)) {

				Register<ETMCCER> rETMCCER = new Register<ETMCCER>(memory,
						etmBase, ETMCCER.class);

				if (rETMCCER.get(ETMCCER.TimestampingImplemented) == 1) {
					etmFeatuersBuilder.add(ETM_FEATURES.TIMESTAMPING_IMPLEMENTED);
					if (rETMCCER.get(ETMCCER.TimestampPacketSize) == 1)
						etmFeatuersBuilder.add(ETM_FEATURES.TIMESTAMP_64_BIT);
					if (rETMCCER.get(ETMCCER.TimestampPacketEncoding) == 1)
						etmFeatuersBuilder.add(ETM_FEATURES.TIMESTAMP_NATUAL_ENCODING);
				}

				if (rETMCCER.get(ETMCCER.ReduceFuncCounter) == 1)
					etmFeatuersBuilder.add(ETM_FEATURES.REDUCED_COUNTER_1);

				if (rETMCCER.get(ETMCCER.VirtualizationExtensions) == 1)
					etmFeatuersBuilder
							.add(ETM_FEATURES.VIRTUALIZATION_EXTENSIONS);

				if (rETMCCER.get(ETMCCER.ETMEIBCR_implemented) == 1)
					etmFeatuersBuilder.add(ETM_FEATURES.ETMEIBCR_IMPLEMENTED);

				if (rETMCCER.get(ETMCCER.CanUseEmbeddedICEwatchpoints) == 1)
					etmFeatuersBuilder
							.add(ETM_FEATURES.CAN_USE_EMBED_ICE_WATCHPOINTS);

				// From ETMv3.4 the watchpoint input count is read from ETMCCER; for ETMv3.1 to 3.3
				// it is fixed at 2.
				if (this.sinceVersion(EtmMajorArch.ETMv3, 4))
					etmCounts
							.put(ETM_COUNTS.EMBEDDED_ICE_WATCHPOINT_INPUTS,
									rETMCCER.get(ETMCCER.NumEmbeddedICEwatchpointInputs));
				else
					etmCounts.put(ETM_COUNTS.EMBEDDED_ICE_WATCHPOINT_INPUTS, 2);

				etmCounts.put(ETM_COUNTS.INSTRUM_RESOURCES,
						rETMCCER.get(ETMCCER.NumInstrumResources));

				if (rETMCCER.get(ETMCCER.DataAddressCompNotSupported) == 1)
					etmFeatuersBuilder
							.add(ETM_FEATURES.DATA_ADDR_COMP_NOT_SUPPORTED);

				if (rETMCCER.get(ETMCCER.AllRegistersReadable) == 1)
					etmFeatuersBuilder.add(ETM_FEATURES.ALL_REGISTERS_READABLE);

				// These two counts exist only on this path, which is why
				// determineSupportedResources checks for null before using the extended input
				// selectors.
				etmCounts
						.put(ETM_COUNTS.EXTENDED_EXTERNAL_INPUT_SELECTORS,
								rETMCCER.get(ETMCCER.NumExtendedExternalInputSelectors));
				etmCounts
						.put(ETM_COUNTS.EXTENDED_EXTERNAL_INPUT_BUS_SIZE,
								rETMCCER.get(ETMCCER.ExtendedExternalInputBusSize));
			}

			// The TRCSYNCR (CoreSight ETM) or ETMSYNFR (ETMv3) is available to
			// test
			if (etmFeatuersBuilder.contains(ETM_FEATURES.ALL_REGISTERS_READABLE)) {
				// ALL_REGISTERS_READABLE is set only inside the ETMCCER block, so this write test
				// runs only on ETMv3.1 or later.
				final Register<ETMSYNCFR> etmSyncFreq = new Register<ETMSYNCFR>(
						memory, etmBase, ETMSYNCFR.class);

				// get the old sync freq so that it can be re-set into the
				// register
				final int old = etmSyncFreq.get(ETMSYNCFR.SYNC_FREQ);

				// set all the values and see what you get for the sync freq
				etmSyncFreq.setValue(ETMSYNCFR.ALL_BITS, 0xFFFFFFFF, memory,
						etmBase);

				// if the max value is _not_ set to 1024 then we know that
				// it is writable, or programmable, and therefore we can program
				// it
				if (etmSyncFreq.get(ETMSYNCFR.SYNC_FREQ) != 1024) {
					// A read-back other than 1024 after writing all ones is taken to mean the
					// frequency can be programmed.
					etmFeatuersBuilder.add(ETM_FEATURES.SYNC_FREQ_SETABLE);
				}

				// re-set the ETMSYNCFR to its previous value
				etmSyncFreq.setValue(ETMSYNCFR.ALL_BITS, old, memory, etmBase);

			}

		} else {
			throw new IllegalStateException(
					"This configuration of ETM is not supported (no ETMIDR register)");
		}

		// ETMIDR_PRESENT is always in the set by now, so EnumSet.copyOf never sees an empty
		// HashSet here.
		etmFeatures = EnumSet.copyOf(etmFeatuersBuilder);
	}

	private void setMajorVersion(int majorVersion) {
		this.majorVersion = majorVersion;
	}

	public int getMajorVersion() {
		return majorVersion;
	}

	private void setMinorVersion(int minorVersion) {
		this.minorVersion = minorVersion;
	}

	public int getMinorVersion() {
		return minorVersion;
	}

	/**
	 * True when the major version is higher, or equal with a minor at least the one given. For
	 * example, version 3.3 against (ETMv3, 4) gives false, while any higher major gives true
	 * whatever its minor.
	 */
	private boolean sinceVersion(EtmMajorArch major, int minor) {
		if ((this.getMajorVersion() > major.ordinal())
				|| ((this.getMajorVersion() == major.ordinal()) && (this
						.getMinorVersion() >= minor))) {
			return true;
		}
		return false;
	}

	/**
	 * Returns false rather than throwing while no feature set has been assigned.
	 */
	public boolean supports(ETM_FEATURES feature) {
		if (etmFeatures == null)
			return false;
		return etmFeatures.contains(feature);
	}

	/**
	 * Guards on the feature set, not the count map; a key that was never stored gives null.
	 */
	public Integer count(ETM_COUNTS countItem) {
		if (etmFeatures == null)
			return null;
		return etmCounts.get(countItem);
	}

	/**
	 * Writes one child per count under a "Counts" element, each with the enum name and its value,
	 * matching what loadEtmCounts reads back.
	 */
	protected void saveEtmCounts(IMemento memento) {
		IMemento etmFeatureMemento = memento.createChild(TAG_COUNTS);
		for (Map.Entry<ETM_COUNTS, Integer> f : etmCounts.entrySet()) {
			IMemento element = etmFeatureMemento.createChild(TAG_ETM_SUPPORTED);
			element.putString(TAG_ID_KEY, f.getKey().name());
			element.putInteger(TAG_COUNT, f.getValue());
		}
	}

	protected Map<ETM_COUNTS, Integer> loadEtmCounts(IMemento memento)
			throws IOException {
		IMemento etmFeatureMemento = memento.getChild(TAG_COUNTS);
		if (etmFeatureMemento == null) {
			throw new IOException(
					"Unable to load ETM Features - can't find the element following element in the Memento: "
							+ TAG_ETM_FEATURES);
		}
		IMemento[] children = etmFeatureMemento
				.getChildren(TAG_ETM_SUPPORTED);
		Map<ETM_COUNTS, Integer> etmCounts = new HashMap<>(children.length);
		for (IMemento child : children) {
			String enumID = child.getString(TAG_ID_KEY);
			ETM_COUNTS feature = ETM_COUNTS.valueOf(enumID);
			// IMemento.getInteger gives null when the attribute is missing, so such an entry is
			// stored with a null value.
			Integer value = child.getInteger(TAG_COUNT);
			etmCounts.put(feature, value);
		}
		return etmCounts;
	}

	/**
	 * Writes one child per feature, each holding only the enum name.
	 */
	protected void saveEtmFeatures(IMemento memento) {
		IMemento etmFeatureMemento = memento.createChild(TAG_ETM_FEATURES);
		for (ETM_FEATURES f : etmFeatures) {
			IMemento element = etmFeatureMemento.createChild(TAG_ETM_SUPPORTED);
			element.putString(TAG_ID_KEY, f.name());
		}
	}

	protected EnumSet<ETM_FEATURES> loadEtmFeatures(IMemento memento)
			throws IOException {
		IMemento etmFeatureMemento = memento.getChild(TAG_ETM_FEATURES);
		if (etmFeatureMemento == null) {
			throw new IOException(
					"Unable to load ETM Features - can't find the element following element in the Memento: "
							+ TAG_ETM_FEATURES);
		}
		IMemento[] children = etmFeatureMemento
				.getChildren(TAG_ETM_SUPPORTED);
		Set<ETM_FEATURES> etmFeatuersBuilder = new HashSet<ETM_FEATURES>(
				children.length);
		for (IMemento child : children) {
			String enumID = child.getString(TAG_ID_KEY);
			ETM_FEATURES feature = ETM_FEATURES.valueOf(enumID);
			etmFeatuersBuilder.add(feature);
		}
		// An empty feature list in the memento makes EnumSet.copyOf throw
		// IllegalArgumentException, because the source is a HashSet, not an EnumSet.
		return EnumSet.copyOf(etmFeatuersBuilder);
	}

	/**
	 * Features and counts are stored under separate tags and loaded by name, so their order here
	 * does not matter to loading.
	 */
	public void save(IMemento memento) {
		this.saveEtmFeatures(memento);
		this.saveEtmCounts(memento);
	}

	/**
	 * Each group maps index i to the identifier at its first member's ordinal plus i, so numbered
	 * identifiers must sit next to each other in ResourceIdentifier. For example, COUNTERS = 2
	 * adds COUNTER_1 and the identifier right after it. Group order is: counters, watchpoints,
	 * external inputs, extended selectors, context comparators, instrumentation, hard-wired,
	 * start/stop.
	 */
	protected void determineSupportedResources() {
		ArrayList<ResourceIdentifier> resourceList = new ArrayList<>();

		// A missing COUNTERS key fails here when the null Integer is unboxed.
		if (this.count(ETM_COUNTS.COUNTERS) > 0) {
			for (int i = 0; i < count(ETM_COUNTS.COUNTERS); i++) {
				resourceList
						.add(ResourceIdentifier.cachedValues()[ResourceIdentifier.COUNTER_1
								.ordinal() + i]);
			}
		}

		// Watchpoint resources need both the feature flag and a positive input count.
		if (supports(ETM_FEATURES.CAN_USE_EMBED_ICE_WATCHPOINTS)
				&& (count(ETM_COUNTS.EMBEDDED_ICE_WATCHPOINT_INPUTS) > 0)) {
			for (int i = 0; i < count(ETM_COUNTS.EMBEDDED_ICE_WATCHPOINT_INPUTS); i++) {
				resourceList
						.add(ResourceIdentifier.cachedValues()[ResourceIdentifier.ICE_WATCH_CMP_1
								.ordinal() + i]);
			}
		}

		if (count(ETM_COUNTS.EXTERNAL_INPUTS) > 0) {
			for (int i = 0; i < count(ETM_COUNTS.EXTERNAL_INPUTS); i++) {
				resourceList
						.add(ResourceIdentifier.cachedValues()[ResourceIdentifier.EXTERNAL_INPUT_1
								.ordinal() + i]);
			}
		}

		// Null-checked because this count is stored only for ETMv3.1 and later.
		Integer extendedInputSelectors = count(ETM_COUNTS.EXTENDED_EXTERNAL_INPUT_SELECTORS);
		if (extendedInputSelectors != null) {
			for (int i = 0; i < extendedInputSelectors; i++) {
				resourceList
						.add(ResourceIdentifier.cachedValues()[ResourceIdentifier.EXTENDED_EXTERNAL_INPUT_SELECTOR_1
								.ordinal() + i]);
			}
		}

		if (count(ETM_COUNTS.CONTEXT_COMPARATORS) > 0) {
			for (int i = 0; i < count(ETM_COUNTS.CONTEXT_COMPARATORS); i++) {
				resourceList
						.add(ResourceIdentifier.cachedValues()[ResourceIdentifier.CONTEXT_COMPARATOR_1
								.ordinal() + i]);
			}
		}

		// Stored only on the ETMCCER path, so it too can be null.
		Integer instrumResources = count(ETM_COUNTS.INSTRUM_RESOURCES);
		if (instrumResources != null) {
			for (int i = 0; i < instrumResources; i++) {
				resourceList
						.add(ResourceIdentifier.cachedValues()[ResourceIdentifier.INSTRUMENTATION_1
								.ordinal() + i]);
			}
		}
		// Added in every case, so the array is never empty.
		resourceList.add(ResourceIdentifier.HARD_WIRED);

		if (supports(ETM_FEATURES.TRACE_START_STOP_PRESENT)) {
			resourceList.add(ResourceIdentifier.TRACE_START_STOP_RES);
		}

		supportedResources = resourceList.toArray(new ResourceIdentifier[0]);
	}

	/**
	 * Returns the internal array itself, so changes made by a caller show up in this state.
	 */
	public ResourceIdentifier[] getSupportedResources() {
		return supportedResources;
	}

}
