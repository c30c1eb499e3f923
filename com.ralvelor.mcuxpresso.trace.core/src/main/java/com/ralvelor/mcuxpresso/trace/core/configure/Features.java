/*
 * Describes which CoreSight trace components a target has and picks the matching trace machinery
 * from that. Each constructor resolves the core from the target configuration and builds a
 * ROMTableFactory, which either discovers components afresh or rebuilds them from a saved memento.
 * The is...Present queries and base-address getters all read from that factory. The decompressor,
 * configurer and capture factories then choose by component (ETB before MTB) and by silicon vendor
 * family, and save writes the version and component layout back to a memento.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.models.cortex.CortexDatabase;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.ROMTableFactory;
import com.ralvelor.mcuxpresso.trace.core.capture.CaptureETB;
import com.ralvelor.mcuxpresso.trace.core.capture.GenericCaptureEtb;
import com.ralvelor.mcuxpresso.trace.core.capture.MtbCapture;
import com.ralvelor.mcuxpresso.trace.core.capture.NxpCaptureEtb;
import com.ralvelor.mcuxpresso.trace.core.configure.etm.AbstractEtmCoresightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbDwtCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbTraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.NxhMtbTraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.NxpMtbTraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_COUNTS;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;
import com.ralvelor.mcuxpresso.trace.core.constants.EtmMajorArch;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressedData;
import com.ralvelor.mcuxpresso.trace.core.data.Decompressor;
import com.ralvelor.mcuxpresso.trace.core.data.DisInstructionCache;
import com.ralvelor.mcuxpresso.trace.core.data.ETM_3_Decompressor;
import com.ralvelor.mcuxpresso.trace.core.data.MtbDecompressedData;
import com.ralvelor.mcuxpresso.trace.core.data.MtbDecompressor;
import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;
import com.ralvelor.mcuxpresso.trace.core.data.etmV4.ETM_v4_Decompressor;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IMemento;

public class Features {
	/**
	 * Vendor family names compared by isLPC and isNXH; an empty family counts as a match for both.
	 */
	private static final String VENDOR_FAMILY_LPC = "LPC"; //$NON-NLS-1$
	private static final String VENDOR_FAMILY_NXH = "NXH"; //$NON-NLS-1$
	/**
	 * Format version read from and written back to the memento; the constructor without a memento
	 * leaves both at zero, so a later save records 0 and 0.
	 */
	private int majorVersion;
	private int minorVersion;
	protected ICortex core;
	protected final TargetConfig targetConfig;
	
	/**
	 * Holds every discovered component; the is...Present methods treat a null from one of its
	 * getters as that component being absent.
	 */
	public ROMTableFactory romTableFactory;

	/** saving/loading tags */
	private static final String TAG_FEATURES = "TargetFeatures"; //$NON-NLS-1$
	private static final String TAG_ADDRESS = "Address"; //$NON-NLS-1$
	private static final String TAG_PRESENT = "Present"; //$NON-NLS-1$

	private static final String TAG_ETB = "ETBBase"; //$NON-NLS-1$
	private static final String TAG_TRACEFUNNEL = "TraceFunnel"; //$NON-NLS-1$
	private static final String TAG_ETM = "ETMBase"; //$NON-NLS-1$
	private static final String TAG_ITM = "ITMBase"; //$NON-NLS-1$
	private static final String TAG_DWT = "DWTBase"; //$NON-NLS-1$
	private static final String TAG_MTB = "MTBBase"; //$NON-NLS-1$
	private static final String TAG_MTBDWT = "MtbDwtBase"; //$NON-NLS-1$
	private static final String TAG_VERSION_MAJOR = "MajorVersion"; //$NON-NLS-1$
	private static final String TAG_VERSION_MINOR = "MinorVersion"; //$NON-NLS-1$

	private final IRam fMemory;

	/**
	 * Create a Features object from a persisted memento, taking the target
	 * configuration from the given trace configurer.
	 *
	 * @param memento persisted trace config state
	 */
	public Features(IRam memory, IMemento memento, TraceConfigurer traceConfigurer, IOwnerDelegator ownerDelegator) throws Exception {
		// targetConfig must be set before getCore runs, since getCore reads the core name from it,
		// and the factory in turn needs that core.
		targetConfig = traceConfigurer.getDetails().getTargetConfig();
		core = getCore();
		romTableFactory = new ROMTableFactory(core, ownerDelegator, memory, targetConfig);
		fMemory = memory;

		// if we have a full set of saved configuration
		// reconstruct our on-device debug components
		IMemento featureMem = memento.getChild(TAG_FEATURES);
		// A memento without the features child cannot be restored, so construction fails with an
		// IOException rather than building an empty component set.
		if (featureMem == null) {
			throw new IOException(Messages.Features_13);
		}

		// get version from memento
		this.majorVersion = intLoadHelper(featureMem, TAG_VERSION_MAJOR);
		this.minorVersion = intLoadHelper(featureMem, TAG_VERSION_MINOR);
		romTableFactory.identifyCoreSightComponents(featureMem);
	}

	public Features(IRam memory, TargetConfig targetConfig, IOwnerDelegator ownerDelegator) throws Exception {
		this.targetConfig = targetConfig;
		core = getCore();
		romTableFactory = new ROMTableFactory(core, ownerDelegator, memory, targetConfig);
		fMemory = memory;
		// Fresh discovery path; unlike the memento constructors, nothing is read back, so no
		// IOException can come from missing tags.
		romTableFactory.createCoreSightComponents();
	}

	/**
	 * Create a Features object from a persisted memento for the given target
	 * configuration.
	 */
	public Features(IRam memory, IMemento memento, TargetConfig targetConfig, IOwnerDelegator ownerDelegator) throws Exception {
		this.targetConfig = targetConfig;
		core = getCore();
		romTableFactory = new ROMTableFactory(core, ownerDelegator, memory, targetConfig);
		fMemory = memory;
		// Same restore steps as the first constructor, except that the target configuration comes
		// straight from the caller rather than from a trace configurer.
		IMemento featureMem = memento.getChild(TAG_FEATURES);
		if (featureMem == null) {
			throw new IOException(Messages.Features_13);
		}

		// get version from memento
		this.majorVersion = intLoadHelper(featureMem, TAG_VERSION_MAJOR);
		this.minorVersion = intLoadHelper(featureMem, TAG_VERSION_MINOR);
		romTableFactory.identifyCoreSightComponents(featureMem);
	}
	
	public boolean isLPC() {
		String vendorFamily = findSiliconVendorFamily();

		// An unknown vendor family (empty string) is treated as LPC; for example, a target whose
		// vendor package gives a null family makes both isLPC and isNXH return true.
		if (VENDOR_FAMILY_LPC.equals(vendorFamily) || vendorFamily.isEmpty()) {
			return true;
		}

		return false;
	}
	public boolean isNXH() {
		String vendorFamily = findSiliconVendorFamily();
		if (VENDOR_FAMILY_NXH.equals(vendorFamily) || vendorFamily.isEmpty()) {
			return true;
		}
		return false;
	}

	private ICortex getCore() throws Exception {
		// Looks up the core model by the core name held in the target configuration; any failure
		// of the lookup propagates as an exception out of the constructors.
		return CortexDatabase.getInstance().getCortex(targetConfig.getCore());
	}

	/**
	 * Returns null rather than a count when the target has no ETM, so callers must handle a null
	 * Integer.
	 */
	public Integer etmCount(ETM_COUNTS countItem) {
		if (romTableFactory.getEtmCSC() == null) {
			return null;
		}
		return romTableFactory.getEtmCSC().etmCount(countItem);
	}

	public boolean etmSupports(ETM_FEATURES feature) {
		if (romTableFactory.getEtmCSC() == null) {
			return false;
		}
		return romTableFactory.getEtmCSC().etmSupports(feature);
	}

	/**
	 * The base getters dereference the factory's component directly and so expect it to exist; the
	 * matching is...Present method reports whether it does.
	 */
	public int getDwtBase() {
		return romTableFactory.getDwtCSC().getBaseAddress();
	}

	public int getEtbBase() {
		return romTableFactory.getEtbCSC().getBaseAddress();
	}

	public int getEtmBase() {
		return romTableFactory.getEtmCSC().getBaseAddress();
	}

	public AbstractEtmCoresightComponent getEtmCoreSightComponent() {
		return romTableFactory.getEtmCSC();
	}

	public int getItmBase() {
		return romTableFactory.getItmCSC().getBaseAddress();
	}

	/**
	 * Returns the keys of the funnel map, which saveBaseAddresses writes as the funnels' base
	 * addresses.
	 */
	public Set<Integer> getTraceFunnelBase() {
		return romTableFactory.getTraceFunnelCSCs().keySet();
	}

	public int getMtbBase() {
		return romTableFactory.getMtbCSC().getBaseAddress();
	}

	public int getMtbDwtBase() {
		return romTableFactory.getMtbDwtCSC().getBaseAddress();
	}

	public int getSwoBase() {
		return romTableFactory.getSwoCSC().getBaseAddress();
	}

	public MtbCoreSightComponent getMtbCoreSightComponent() {
		return romTableFactory.getMtbCSC();
	}

	public MtbDwtCoreSightComponent getMtbDwtCoreSightComponent() {
		return romTableFactory.getMtbDwtCSC();
	}

	public ICortex getTarget() {
		return core;
	}

	/**
	 * Helper method for loading an integer in a memento. If value cannot be found throws
	 * IOException.
	 *
	 * @param memento memento to load from
	 * @param tag memento's tag to retrieve
	 * @return value of tag
	 * @throws IOException thrown if a value cannot be read for the tag
	 */
	private int intLoadHelper(IMemento memento, String tag) throws IOException {
		// Memento integers are boxed; null means the tag is absent, and the message reports this
		// with the tag name appended.
		Integer number  = memento.getInteger(tag);
		if (number == null) {
			throw new IOException(Messages.Features_39 + tag);
		}
		return number;
	}

	public boolean isDwtPresent() {
		if (romTableFactory.getDwtCSC() != null) {
			return true;
		}
		return false;
	}

	public boolean isEtbPresent() {
		if (romTableFactory.getEtbCSC() != null) {
			return true;
		}
		return false;
	}

	public boolean isEtmPresent() {
		if (romTableFactory.getEtmCSC() != null) {
			return true;
		}
		return false;
	}

	public boolean isItmPresent() {
		if (romTableFactory.getItmCSC() != null) {
			return true;
		}
		return false;
	}

	public boolean isMtbDwtPresent() {
		if (romTableFactory.getMtbDwtCSC() != null) {
			return true;
		}
		return false;
	}

	public boolean isMtbPresent() {
		if (romTableFactory.getMtbCSC() != null) {
			return true;
		}
		return false;
	}

	/**
	 * Both a null map and an empty map count as no trace funnel.
	 */
	public boolean isTraceFunnelPresent() {
		if (romTableFactory.getTraceFunnelCSCs() != null && !romTableFactory.getTraceFunnelCSCs().isEmpty()) {
			return true;
		}
		return false;
	}

	public boolean isSwoPresent() {
		if (romTableFactory.getSwoCSC() != null) {
			return true;
		}
		return false;
	}

	public boolean isEtfPresent() {
		if (romTableFactory.getEtfCSC() != null) {
			return true;
		}
		return false;
	}

	public boolean isTpiuPresent() {
		if (romTableFactory.getTpiuCSC() != null) {
			return true;
		}
		return false;
	}

	/**
	 * Return the silicon vendor family of the target.
	 *
	 * @return the vendor family, or an empty string if unknown
	 */
	private String findSiliconVendorFamily() {

		// Falls back to an empty string when there is no target configuration or it gives no
		// family, so callers can call isEmpty without a null check.
		String vendor = null;
		if (null != targetConfig) {
			vendor = targetConfig.getVendorPackage().getVendorFamily();
		}

		if (null == vendor) {
			return ""; //$NON-NLS-1$
		}

		return vendor;
	}

	/**
	 * Save this features object to a memento.
	 *
	 * @param memento object to save configurer to
	 * @return true on success
	 */
	public boolean save(IMemento memento) {
		// Writes, in this order, the version, one child per component with its base address, and
		// then the factory's own component state, all under one features child.
		IMemento featureMem = memento.createChild(TAG_FEATURES);
		featureMem.putInteger(TAG_VERSION_MAJOR, this.majorVersion);
		featureMem.putInteger(TAG_VERSION_MINOR, this.minorVersion);
		saveBaseAddresses(featureMem);
		saveCsc(featureMem);
		return true;
	}

	protected void saveCsc(IMemento featureMem) {
		romTableFactory.saveCsc(featureMem);
	}

	/**
	 * Save the base addresses of the supported CoreSight components to the
	 * given memento. Only write the base address if the component is supported
	 * by the target. The "Present" flag will always be written.
	 * @param memento
	 */
	private void saveBaseAddresses(IMemento memento) {

		// For each of these six components the address is written only when the component is
		// present, while the Present flag is written either way, so every element carries the flag
		// even when it has no address.
		IMemento element = memento.createChild(TAG_ETM);
		if (this.isEtmPresent()) element.putInteger(TAG_ADDRESS, getEtmBase());
		element.putBoolean(TAG_PRESENT, this.isEtmPresent());

		element = memento.createChild(TAG_DWT);
		if (this.isDwtPresent()) element.putInteger(TAG_ADDRESS, getDwtBase());
		element.putBoolean(TAG_PRESENT, this.isDwtPresent());

		element = memento.createChild(TAG_ITM);
		if (this.isItmPresent()) element.putInteger(TAG_ADDRESS, getItmBase());
		element.putBoolean(TAG_PRESENT, this.isItmPresent());

		element = memento.createChild(TAG_ETB);
		if (this.isEtbPresent()) element.putInteger(TAG_ADDRESS, getEtbBase());
		element.putBoolean(TAG_PRESENT, this.isEtbPresent());

		element = memento.createChild(TAG_MTB);
		if (this.isMtbPresent()) element.putInteger(TAG_ADDRESS, getMtbBase());
		element.putBoolean(TAG_PRESENT, this.isMtbPresent());

		element = memento.createChild(TAG_MTBDWT);
		if (this.isMtbDwtPresent()) element.putInteger(TAG_ADDRESS, getMtbDwtBase());
		element.putBoolean(TAG_PRESENT, this.isMtbDwtPresent());

		// Unlike the six elements above, the funnel element is created only when at least one
		// funnel exists, so its Present flag is only ever written as true.
		if (this.isTraceFunnelPresent()) {
			IMemento localElement = memento.createChild(TAG_TRACEFUNNEL);
			localElement.putBoolean(TAG_PRESENT, this.isTraceFunnelPresent());
			this.getTraceFunnelBase().forEach(addr -> localElement.putInteger(TAG_ADDRESS, addr));
		}
	}

	/**
	 * Compares the target and the presence of the CoreSight components.
	 */
	@SuppressWarnings("nls")
	public boolean equalsImmutable(Object o) {
		// Compares the core by reference plus seven presence flags (DWT, ETB, ETM, ITM, MTB DWT,
		// MTB, trace funnel); base addresses and saved versions play no part.
		if (o instanceof Features) {
			Features f = (Features) o;
			if ((f.getTarget() == this.getTarget()) &&
				(this.isDwtPresent() == f.isDwtPresent()) &&
				(this.isEtbPresent() == f.isEtbPresent()) &&
				(this.isEtmPresent() == f.isEtmPresent()) &&
				(this.isItmPresent() == f.isItmPresent()) &&
				(this.isMtbDwtPresent() == f.isMtbDwtPresent()) &&
				(this.isMtbPresent() == f.isMtbPresent()) &&
				(this.isTraceFunnelPresent() == f.isTraceFunnelPresent())

				) {
				return true;
			}
		}
		return false;
	}


	public IRam getMemory() {
		return fMemory;
	}
	protected void trace(String message) {
		Reporter.trace("com.ralvelor.mcuxpresso.trace.core", message); //$NON-NLS-1$
	}
	
	public DecompressedData getDecompressedData(State state, List<Packet> packets) {
		// ETB is tested before MTB, so a target reporting both gets ETB data; the instruction
		// cache is cast to DisInstructionCache in either branch.
		if (isEtbPresent()) {
			return new DecompressedData((DisInstructionCache) state.getInstructionFactory().getInstructionCache(), packets);
		} else if (isMtbPresent()) {
			return new MtbDecompressedData((DisInstructionCache) state.getInstructionFactory().getInstructionCache(), packets);
		}
		throw new IllegalStateException("No decompressedData available for current target."); //$NON-NLS-1$
	}
	
	public Decompressor getDecompressor(State state) {
		if (isEtbPresent()) {
			// The ETM decompressor is chosen by the architecture major version in the state: for
			// example, a version equal to the ETMv4 code yields an ETM_v4_Decompressor, and any
			// value other than the v3 or v4 code fails.
			int major = state.getMajorVersion();
			if (major == EtmMajorArch.ETMv3.code()) {
				return new ETM_3_Decompressor(state);
			} else if (major == EtmMajorArch.ETMv4.code()) {
				return new ETM_v4_Decompressor(state);
			} else {
				throw new IllegalStateException("Unhandled ETM version"); //$NON-NLS-1$
			}
		} else if (isMtbPresent()) {
			return new MtbDecompressor(state);
		}
		throw new IllegalStateException("No decompressor available for current target."); //$NON-NLS-1$
	}
	
	public TraceConfigurer getTraceConfig(EtbProjectDetails details, IRam memory) throws Exception {
		// Example: with an ETB and family LPC or empty, the result is EtmEtbTraceConfigurer, and
		// with another family FreescaleEtmEtbTraceConfigurer. With only an MTB, LPC or empty gives
		// the NXP configurer, NXH the NXH one, and anything else the generic MTB configurer. Since
		// isLPC is tested first, an empty family never reaches the NXH branch.
		boolean lpc = isLPC();
		boolean nxh = isNXH();
		if (isEtbPresent()) {
			if (lpc) {
				return new EtmEtbTraceConfigurer(details, memory);
			} else {
				return new FreescaleEtmEtbTraceConfigurer(details, memory);
			}
		} else if (isMtbPresent()) {
			if (lpc) {
				return new NxpMtbTraceConfigurer(details, memory);
			} else if (nxh) {
				return new NxhMtbTraceConfigurer(details, memory);
			} else {
				return new MtbTraceConfigurer(details, memory);
			}
		}

		// A target with neither ETB nor MTB has no configurer and raises a bare Exception.
		throw new Exception();
	}
	
	public TraceConfigurer getTraceConfig(EtbProjectDetails details, IRam memory, IMemento memento) throws Exception {
		boolean lpc = isLPC();
		// Same selection as the overload above, but the memento is passed on to each configurer's
		// constructor.
		if (isEtbPresent()) {
			if (lpc) {
				return new EtmEtbTraceConfigurer(details, memory, memento);
			} else {
				return new FreescaleEtmEtbTraceConfigurer(details, memory, memento);
			}
		} else if (isMtbPresent()) {
			// The vendor picks the MTB configurer as it does for a fresh configuration.
			if (lpc) {
				return new NxpMtbTraceConfigurer(details, memory, memento);
			} else if (isNXH()) {
				return new NxhMtbTraceConfigurer(details, memory, memento);
			} else {
				return new MtbTraceConfigurer(details, memory, memento);
			}
		} else {
			throw new Exception();
		}

	}


	public CaptureETB getCaptureEtb(IRam memory, EtbProjectDetails projectDetails, IProgressMonitor monitor) throws Exception {
		boolean lpc = isLPC();
		
		// ETB capture splits by LPC family (empty included) versus any other family, while MTB
		// capture uses one class for every vendor.
		if (isEtbPresent()) {
			if (lpc) {
				return new NxpCaptureEtb(memory, projectDetails, monitor);
			} else {
				return new GenericCaptureEtb(memory, projectDetails, monitor);
			}
		} else if (isMtbPresent()) {
			return new MtbCapture(memory, projectDetails, monitor);
		}
		// Unlike the other selectors, this raises no exception: the target is logged and null is
		// returned, so callers must check the result.
		Reporter.log("Unmatched target " + core); //$NON-NLS-1$
		return null;
	}

}
