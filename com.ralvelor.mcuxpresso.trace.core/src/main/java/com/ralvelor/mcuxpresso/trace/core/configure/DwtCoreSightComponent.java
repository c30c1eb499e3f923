package com.ralvelor.mcuxpresso.trace.core.configure;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionCache;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_COMPn;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_CTRL;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_CYCCNT;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_FUNCTIONn;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_MASKn;
import com.ralvelor.mcuxpresso.trace.core.utils.Conversions;

import org.eclipse.ui.IMemento;

/**
 * Models the DWT block: a cached image of the comparator registers, one DwtComparator per hardware
 * comparator, per-comparator ownership, and DWT_CTRL counter programming.
 */
public class DwtCoreSightComponent extends CoreSightComponent {
	
	/**
	 * start of DWT specific regspace
	 */
	private static final int DWT_COMP0 = 0x20;
	
	/**
	 * Offset of first comp, masks and functions within a
	 * "block" assuming regs are normal order within block.
	 */
	private static final int COMP = 0;
	private static final int MASK = 1;
	private static final int FUNCTION = 2;
	
	/**
	 * Reg based access to contextual info in the Dwt CoreSight component
	 */
	protected DwtFeatureCheck features;
	
	/**
	 * Lazy storage for DWT register settings.
	 * Should not be read in directly, rather use the comparators below.
	 */
	protected int []dwtRegisterStore;
	
	/**
	 * Providers unique, registers associated with each comparator.
	 */
	protected DwtComparator [] comparators;
	
	/**
	 * true, if the DWT needs the cycle counter enabled
	 */
	protected boolean needCounter = false;
	
	/**
	 * If PC Sampling, which setting of prescaler to use
	 */
	protected DwtPcSampleRate pcSampleRate = null;
	
	/**
	 * Created lazily by getDwtCtrl and shared, so delayed field changes from
	 * configureExceptionTrace and programCounters build up on one instance until setValueFast
	 * writes them.
	 */
	private Register<DWT_CTRL> rDwtCtrl;
	
	/**
	 * true if PC sampling is required, false otherwise.
	 */
	private boolean enablePcSample = false;
	
	/**
	 * true if cycle counter events are required, false otherwise.
	 */
	private boolean enableCycleCounterEvents = false;

	
	/**
	 * Tag used for storing DwtRegisterStore from Coresight component.
	 */
	private static final String TAG_DWTREGSTORE = "DwtRegStore";

	/** Access to any other watchpoint resource owners */
	private final IOwnerDelegator ownerDelegator;
	/** Details of DWT allocation, using zero based indexing of array */
	private final ICscResourceOwner[] dwtOwners;
	/** Marker that DWT is not currently allocated to ICscResourceOwner */
	private static final ICscResourceOwner UNOWNED = UnownedCscResourceOwner.DEFAULT;
	
	public DwtCoreSightComponent(int baseAddress, IRam memory, IOwnerDelegator ownerDelegator) throws Exception {
		super(baseAddress, memory);
		
		features = new DwtFeatureCheck(memory, baseAddress);
		
		dwtRegisterStore = features.getRegisterStore();
		
		// The array must exist before getDwtCompSettingsBatched fills it. All slots start null, so
		// every comparator is created and marked unowned.
		comparators = new DwtComparator[getNumComparators()];
		// Bootstrap any existing comparators settings into comparators.
		dwtOwners = initOwnership();

		// Pass in num comparator read back from target not from register settings.
		getDwtCompSettingsBatched(dwtRegisterStore,getNumComparators());
		
		this.ownerDelegator = ownerDelegator;
		
	}

	@SuppressWarnings("nls")
	public DwtCoreSightComponent(IRam memory, IMemento memento, IOwnerDelegator ownerDelegator) throws Exception {
		super(memory, memento);

		final IMemento cscMemento = memento.getChild(this.getClass().getSimpleName());
		features = new DwtFeatureCheck(cscMemento);

		// Reverses saveRegisterStore: the string is decoded to bytes, then to ints.
		dwtRegisterStore = Conversions.bytes2ints(InstructionCache.decodeBytes(cscMemento.getString(TAG_DWTREGSTORE)));
		
		//Bootstrap any existing comparators settings into comparators 
		dwtOwners = initOwnership();
		comparators = new DwtComparator[getNumComparators()];
		getDwtCompSettingsBatched(dwtRegisterStore,getNumComparators());
		
		this.ownerDelegator = ownerDelegator;
	}
	
	/** Blank ownership array */
	private ICscResourceOwner[] initOwnership() {
		ICscResourceOwner[] owners = new ICscResourceOwner[getNumComparators()];
		for (int i =0; i < owners.length; i++) {
			owners[i] = UNOWNED;
		}
		return owners;
	}
	
	public DwtFeatureCheck getFeatures() {
		return features;
	}
	
	/** get number of comparators on device */
	public int getNumComparators() {
		return features.getNumComparators();
	}
	
	public void refresh() throws Exception {
		final int numComparators = getNumComparators();

		/*
		 * Comparators occupy blocks of 4 registers; only the first 3 registers
		 * of the last block are needed.
		 */
		int batchLength = (numComparators - 1) * 4 + 3;
		int [] registers = CoreSightUtil.batchGetRegisters(fMemory,getBaseAddress(),DWT_COMP0,batchLength);
		this.dwtRegisterStore = registers;
		getDwtCompSettingsBatched(registers,numComparators);
	}
	
	/**
	 * Return comparator that is 1 indexed between 1 - getNumComparator.
	 */
	public DwtComparator getComparatorOneIndexed(int cmp) {
		// Maps 1..getNumComparators() onto array index cmp - 1.
		if (cmp < 1 || cmp > getNumComparators()) {
			throw new IllegalArgumentException ("Comparators should be 1 indexed between 1 and max num of comparators ("+getNumComparators()+"). Got: "+cmp);
		}
		return comparators[cmp - 1];
	}

	/**
	 * Return comparator that is zero indexed between 0 - (getNumComparator() -1).
	 */
	public DwtComparator getComparatorZeroIndexed(int cmp) {
		if (cmp < 0 || cmp >= getNumComparators()) {
			throw new IllegalArgumentException ("Comparators should be zero indexed between 0 and max num of comparators - 1 ("+(getNumComparators() -1 )+")  . Got: "+cmp);
		}
		return comparators[cmp];
	}
	
	/**
	 * Change one of the zero indexed comparators in this CoreSight.
	 * Set by UI.
	 * return true if successful, false otherwise.
	 */
	public boolean setDwtComparator(int cmp, DwtComparator dwtComparator) {
		// Replacing a comparator is allowed only when its owner matches the slot's current owner
		// or the slot is unowned. An out-of-range cmp throws ArrayIndexOutOfBoundsException.
		if (dwtComparator.getOwner() != dwtOwners[cmp]) {
			if (!(dwtOwners[cmp] instanceof UnownedCscResourceOwner)) {
				return false;
			}
		}
		comparators[cmp] = dwtComparator;
		dwtOwners[cmp] = dwtComparator.getOwner();
		return true;
	}
	

	/**
	 * Given DWT compare settings read back as blocks of 4 regs per comparator, setup structure to allow for
	 * access to individual comparator settings.
	 */
	protected void getDwtCompSettingsBatched(int[] dwtRegisters, int numComparators) {
		for (int cmp = 0; cmp < numComparators; cmp++) {
			// Comparator cmp uses store indexes cmp*4 + COMP/MASK/FUNCTION. For example, cmp 2
			// uses 8, 9 and 10, and the fourth word of each block is skipped.
			Register<DWT_COMPn> rDwtComp = new Register<DWT_COMPn>(dwtRegisters[cmp*4+COMP], DWT_COMPn.class);
			Register<DWT_MASKn> rDwtMask = new Register<DWT_MASKn>(dwtRegisters[cmp*4+MASK], DWT_MASKn.class);
			Register<DWT_FUNCTIONn> rDwtFunction = new Register<DWT_FUNCTIONn>(dwtRegisters[cmp*4+FUNCTION], DWT_FUNCTIONn.class);
			
			 // refresh comparator or create if any new.
			if (comparators[cmp] == null) {
				// Comparator IDs are one-indexed, so comparators[0] has ID 1.
				comparators[cmp] = new DwtComparator(cmp+1, rDwtFunction, rDwtComp, rDwtMask);
				// Always set owner, so that other code can always rely on Owner being non-null
				comparators[cmp].setOwner(UNOWNED, "unowned", false);
			}
			else {
				// An existing comparator is refreshed against the owner recorded in dwtOwners. A
				// mismatch aborts the whole refresh with an IllegalStateException.
				if (!comparators[cmp].refreshFromRegisters(dwtOwners[cmp], rDwtFunction, rDwtComp, rDwtMask)) {
					throw new IllegalStateException ("Ownership mismatch when refreshing comparator.");
				}
			}
		}
	}

	/** To ensure that the memory created accurately represents the comparators set at run time, call this to
	 * regenerate the memory of the component from the form of the comparators as they currently stand.
	 * NB this will not ammend the actual compare/mask/function values. The comparators units should still do this.
	 */
	private void updateRegisterStoreFromComparators() {
		needCounter = false;
		// Covers every comparator, including unowned ones, unlike programDwtComps. It also resets
		// needCounter as a side effect.
		for (int cmp = 0; cmp < comparators.length; cmp++) {
			// apply() must run first so the register values read below reflect the comparator's
			// current settings.
			comparators[cmp].apply();
			dwtRegisterStore[cmp * 4 + COMP] = comparators[cmp].getRegValComp();
			dwtRegisterStore[cmp * 4 + MASK] = comparators[cmp].getRegValMask();
			dwtRegisterStore[cmp * 4 + FUNCTION] = comparators[cmp].getRegValFunction();
			needCounter = needCounter || comparators[cmp].needToEnableCounter();
		}
	}

	/** function to program the DWT counters
	 * 
	 * @throws Exception
	 */
	private void programCounters() throws Exception {
		if (!features.getProfilingCounters().isSupported()) {
			Activator.getDefault().trace("DwtCsc: Programming Performance counters - Not supported on target.");
			return;
		}

		Activator.getDefault().trace("DwtCsc: Programming Performance counters"); //$NON-NLS-1$

		Register<DWT_CTRL> dwtCtrl = getDwtCtrl();

		/*
		 * Even if we reset the core if we didn't disable all the counters settings
		 * could stick so ensure count = 0 for counters we want disabled.
		 * The updateRegister method returns true if there is a counter that is enabled.
		 */
		boolean anyCountersEnabled = features.getProfilingCounters().updateRegister(dwtCtrl);

		// assume registers will be sent to target immediately.
		features.getProfilingCounters().setClean();

		// Disabling also disables the Cycle Counter and PC Sampling bits.
		DwtPcSampleRate.disableCycleCounterAndPcEvents(dwtCtrl);
		// Writes the cleared cycle counter and PC sample bits to the target before any of them are
		// set again, so earlier settings cannot stay active.
		dwtCtrl.setValueFast(fMemory, this.getBaseAddress()); // force the "dirty" bits to be updated now.

		// (Re-)enabling Event counters, PC Sampling as required.

		if (enablePcSample) {
			if (pcSampleRate != null) {
				pcSampleRate.applyToRegister(dwtCtrl); // setting the register value locally
			}
			DwtPcSampleRate.enablePcSampleEvents(dwtCtrl);

			// If PC Sampling is active, ensure Counter is enabled.
			needCounter = true;
		}
		else if (enableCycleCounterEvents) {
			// enable cycle counter
			features.getProfilingCounters().clearCounterValuesInTarget(getMemory(), getBaseAddress());
			DwtPcSampleRate.enableCycleCounter(dwtCtrl);
			// Set a pc sample rate by default (least frequent) - in theory it won't be used - but avoid null pointer exception.
			setPcSampleRate(DwtPcSampleRate.possible.get(DwtPcSampleRate.possible.size() - 1));
			pcSampleRate.applyToRegister(dwtCtrl);

			// If cycle counter events are active, ensure Counter is enabled.
			needCounter = true;
		}

		// If any other stored counters are enabled, then ensure counter is enabled.
		if (anyCountersEnabled) {
			needCounter = true;
		}

		// Finally enable/disable the Counter if required, and flush the change straight away.

		// set counter according to internal logic
		if (needCounter) {
			dwtCtrl.setValueDelayed(DWT_CTRL.CYCCNTENA, 1);

			// create a CYCCNT register containing 0 that will be flushed into target.
			// This ensures counter is set to 0 when restarted.
			Register<DWT_CYCCNT> cycleCounter = new Register<DWT_CYCCNT>(0, DWT_CYCCNT.class);
			cycleCounter.setValueFast(fMemory, this.getBaseAddress());
		}
		else {
			dwtCtrl.setValueDelayed(DWT_CTRL.CYCCNTENA, 0);
		}

		// send all the changes out
		dwtCtrl.setValueFast(fMemory, this.getBaseAddress());


	}
	
	private Register<DWT_CTRL> getDwtCtrl() throws Exception {
		// Only the first call creates the register. Later calls return the same instance rather
		// than a new one.
		if (rDwtCtrl == null) {
			rDwtCtrl =  new Register<DWT_CTRL> (fMemory, this.getBaseAddress(), DWT_CTRL.class);
		}
		return rDwtCtrl;
	}
	/**
	 * Program DWT CoreSight component with the owned comparators and the counters required by trace run.
	 * 
	 * @throws Exception
	 */
	public void program() throws Exception  {
		// Order matters: programDwtComps resets needCounter and collects it from the owned
		// comparators, and programCounters only adds to it before setting CYCCNTENA. Swapping the
		// two calls would drop counter needs that come from comparators.
		programDwtComps();
		programCounters();
	}

	/** Internal function, action the comparators for DWT components
	 * 
	 * @throws Exception
	 */
	private void programDwtComps() throws Exception {
		needCounter = false;
		for (int cmp = 0; cmp < comparators.length; cmp++) {
			// Slots with a null or unowned owner are neither written to the target nor counted
			// towards needCounter.
			if (comparators[cmp].getOwner() == null) {
				continue;
			}
			if (comparators[cmp].getOwner() instanceof UnownedCscResourceOwner) {
				continue;
			}
			comparators[cmp].apply();
			comparators[cmp].applyStateToTarget(fMemory, getBaseAddress());
			needCounter = needCounter || comparators[cmp].needToEnableCounter();
		}
	}
	
	
	/**
	 * Generates a memento from the given data and stores the memento in the given IMemento
	 * 
	 * @param memento the memeento to store in
	 * @return override of returning the IMemento
	 */
	@Override
	@SuppressWarnings("synthetic-access")
	public IMemento save(IMemento memento){

		IMemento cscMemento = super.save(memento);
		features.save(cscMemento);

		/* This ensures any updates to the information set up by through the GUI are properly recorded for the save
		 * so future code that reads the save does not neaad to duplicate parsing the comparators.
		 */
		updateRegisterStoreFromComparators();
		saveRegisterStore(cscMemento);

		return cscMemento;
	}

	/** Save set of register values for DWT that are used by the application, encoding if need to preserve no-ascii characters */
	@SuppressWarnings("nls")
	protected void saveRegisterStore(IMemento memento) {
		memento.putString(TAG_DWTREGSTORE, InstructionCache.encodeBytes(Conversions.ints2bytes(dwtRegisterStore), true));
	}

	public DwtPcSampleRate getPcSampleRate() {
		return pcSampleRate;
	}

	public void setPcSampleRate(DwtPcSampleRate pcSampleRate) {
		this.pcSampleRate = pcSampleRate;
	}

	/**
	 * Request ownership of Dwt comparator, returning true if granted
	 * (or already held by owner), false otherwise.
	 * @param zeroIndexedId : zero indexed id of Dwt
	 * @param usage : Readable description of what resource will be used for
	 */
	public boolean requestDwtOwnership(ICscResourceOwner owner, int zeroIndexedId, String usage) {
		if (owner == null) {
			throw new NullPointerException ("Passed null owner to requestOwnership - has to be non null");
		}

		ICscResourceOwner currentOwner = dwtOwners[zeroIndexedId];

		/* if currentOwner is owner, return true */
		if (currentOwner == owner) {
			return true;
		}

		/* if currentOwner is not UnownedCscResourceOwner already, return false for fail */
		if (currentOwner != null && !(currentOwner instanceof UnownedCscResourceOwner)) {
			return false;
		}

		/* See if owner can take DwtComparator */
		if (!ownerDelegator.requestResource(comparators[zeroIndexedId])) {
			return false;
		}

		/* Permission granted, so update provided owner details, make details of change persistent */
		comparators[zeroIndexedId].setOwner(owner, usage, true);
		dwtOwners[zeroIndexedId] = owner;

		return true;
	}

	/**
	 * Release resource held by owner.
	 * Can only be release by existing owner, will return
	 * false if this is not the case
	 */
	public boolean releaseDwtOwnership(ICscResourceOwner owner, int zeroIndexedId) {
		// The check uses the comparator's own owner, not dwtOwners. Both are reset only if the
		// delegator agrees to the release.
		if (comparators[zeroIndexedId].getOwner() == owner) {
			boolean  success =  ownerDelegator.releaseResource(comparators[zeroIndexedId]);
			if (success) {
				/* Make permission removal visible to user, persistent */
				comparators[zeroIndexedId].setOwner(UNOWNED, "unowned", true);
				dwtOwners[zeroIndexedId] = UNOWNED;
			}
			return success;
		}
		return false;
	}

	/**
	 * @return string representation of current resource ownership
	 */
	public String ownershipSummary() {
		StringBuilder sb = new StringBuilder();
		for (DwtComparator comp : comparators) {
			// One line per comparator in ID order, including unowned ones.
			sb.append("  ").append(comp.getID()).append(": ").append(comp.getUsageDescription()).append("\n");
		}
		return sb.toString();
	}

	public boolean configureExceptionTrace(boolean doEnable) {
		Register<DWT_CTRL> dwtCtrl = null;
		try {
			dwtCtrl = getDwtCtrl();
		} catch (Exception e) {
			// Returns false only when DWT_CTRL could not be obtained.
			Reporter.log("com.ralvelor.mcuxpresso.trace.core", "Failed when trying to read DWT_CTRL", e); //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		}

		if (doEnable) {
			// Only the local copy changes here. The bit reaches the target at the next
			// setValueFast on DWT_CTRL, for example in programCounters.
			dwtCtrl.setValueDelayed(DWT_CTRL.EXCTRCENA, 1);
		}
		else {
			//	clear bit on DWT
			dwtCtrl.setValueDelayed(DWT_CTRL.EXCTRCENA, 0);
		}
		return true;
	}

	/** Set if the project requires the DWT to be set to PcSampling
	 * This need to be called by UI triggered setup code before call to program(...) */
	public void setEnablePcSample(boolean enablePcSample) {
		this.enablePcSample = enablePcSample;
	}
	
	/** Set if the project requires the DWT to have events based on CYCNTENA
	 * This need to be called by UI triggered setup code before call to program(...) */
	public void setEnableCycleCounterEvents(boolean enableCycleCounterEvents) {
		this.enableCycleCounterEvents = enableCycleCounterEvents;
	}
	
}
