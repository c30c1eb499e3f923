/*
 * Models a core's DWT block. The constructors build a feature check (from target registers, or
 * from a saved memento), take a snapshot of the comparator registers, and create one comparator
 * slot and one owner slot per implemented comparator, with every owner initially UNOWNED.
 * Subclasses turn the register snapshot into comparators. Clients claim and release individual
 * comparators through requestDwtOwnership and releaseDwtOwnership, which defer to the owner
 * delegator. program writes owned comparators first and then DWT_CTRL, because programCounters
 * relies on the needCounter value that programDwtComps computes.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.dwt;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.IOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightUtil;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.coresight.UnownedCscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionCache;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_CTRL;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_CYCCNT;
import com.ralvelor.mcuxpresso.trace.core.utils.Conversions;

import org.eclipse.ui.IMemento;

/**
 * 
 * DWT/ITM module contains up to 16 comparators for data tracing. Each
 * comparator occupies 16 bytes in the DWT block, starting at DWT_COMP0.
 *
 */
public abstract class AbstractDwtCoreSightComponent extends CoreSightComponent {

	protected AbstractDwtFeatureCheck features;
	/**
	 * Raw register words starting at DWT_COMP0; getDwtCompSettingsBatched reads them and
	 * updateRegisterStoreFromComparators rewrites them before save.
	 */
	protected int dwtRegisterStore[];
	protected AbstractDwtComparator [] comparators;
	protected DwtPcSampleRate pcSampleRate = null;
	protected boolean needCounter = false;
	/**
	 * Byte offset of the first comparator register from the DWT base address.
	 */
	protected static final int DWT_COMP0 = 0x20;


	/**
	 * Parallel to comparators and indexed from 0; setDwtComparator and the ownership methods keep
	 * it in step with each comparator's owner.
	 */
	protected final ICscResourceOwner dwtOwners[];
	protected final IOwnerDelegator ownerDelegator;

	private static final String TAG_DWTREGSTORE = "DwtRegStore";
	protected static final ICscResourceOwner UNOWNED = UnownedCscResourceOwner.DEFAULT;

	public AbstractDwtCoreSightComponent(int baseAddress, IRam memory, IOwnerDelegator ownerDelegator, ICortex core, ROMTableService romTableService) throws Exception
	{
		super(baseAddress, memory, core, romTableService);

		// features must exist first, because getNumComparators delegates to it and every array is
		// sized from it.
		features = getSpecificFeatureCheck( baseAddress, memory);
		dwtRegisterStore    = features.getRegisterStore();
		comparators = new AbstractDwtComparator[getNumComparators()];

		dwtOwners = initOwnership();
		
		// This runs before ownerDelegator is assigned, so the delegator is still null during this
		// call.
		getDwtCompSettingsBatched(dwtRegisterStore, getNumComparators());

		this.ownerDelegator = ownerDelegator;
	}

	public AbstractDwtCoreSightComponent(int baseAddress, IRam memory, IMemento memento, IOwnerDelegator ownerDelegator, ICortex core, ROMTableService romTableService) throws Exception {
		super(baseAddress, memory, memento, core, romTableService);

		// The state is looked up under the concrete class's simple name. Without that child,
		// features and registers come from the target instead.
		IMemento cscMemento = memento.getChild(this.getClass().getSimpleName());
		if (cscMemento == null) {
			features = getSpecificFeatureCheck(baseAddress, memory);
			dwtRegisterStore = features.getRegisterStore();
		}
		else{
			features = getSpecificFeatureCheck(cscMemento);
			byte [] regStore = InstructionCache.decodeBytes(cscMemento.getString(TAG_DWTREGSTORE));
			// If the saved string decodes to null, the feature check's own register store is used.
			dwtRegisterStore = (regStore == null) ? features.getRegisterStore() : Conversions.bytes2ints(regStore);
		}

		dwtOwners = initOwnership();
		comparators = new AbstractDwtComparator[getNumComparators()];
		getDwtCompSettingsBatched(dwtRegisterStore, getNumComparators());

		this.ownerDelegator = ownerDelegator;
	}

	protected ICscResourceOwner[] initOwnership() {

		ICscResourceOwner dwtOwners[] = new ICscResourceOwner[getNumComparators()];
		for (int i = 0; i < dwtOwners.length; i++)
			dwtOwners[i] = UNOWNED;
		return dwtOwners;

	}

	public AbstractDwtFeatureCheck getFeatures(){
		return features;
	}

	public int getNumComparators() {
		return features.getNumComparators();
	}

	/**
	 * Comparators in the DWT are 1 indexed
	 * 
	 * @param cmp 1 = DWT_COMP0, 2 = DWT_COMP1
	 */
	public AbstractDwtComparator getComparatorOneIndexed(int cmp) {
		//validate comparator range
		if (cmp < 1 || cmp > getNumComparators())
			throw new IllegalArgumentException("Comparators should be 1 indexed between 1 and max num of comparators (" + getNumComparators() + ")." +
					" Got: " + cmp);
		// For example, cmp 1 maps to array slot 0.
		return comparators[cmp - 1];
	}

	/**
	 * Comparators in the array can be accessed from 0, 
	 * 
	 * @param cmp 0 = DWT_COMP0, 1 = DWT_COMP1
	 */
	public AbstractDwtComparator getComparatorZeroIndexed(int cmp) {
		//validate comparator range
		if (cmp < 0 || cmp >= getNumComparators())
			throw new IllegalArgumentException("Comparators should be zero indexed between 0 and max num of comparators - 1 (" + (getNumComparators() - 1) + ") " +
					" . Got: " + cmp);
		return comparators[cmp];
	}

	public boolean setDwtComparator(int cmp, AbstractDwtComparator dwtComparator) {
		
		// The replacement is accepted when the new comparator's owner matches the slot's owner or
		// the slot is unowned; the slot then adopts that owner. cmp is zero-indexed and is not
		// range-checked.
		if (dwtComparator.getOwner() != this.dwtOwners[cmp] && !(dwtOwners[cmp] instanceof UnownedCscResourceOwner))
			return false;

		this.comparators[cmp] = dwtComparator;
		this.dwtOwners[cmp] = dwtComparator.getOwner();

		return true;
	}

	private void programCounters() throws Exception{
		boolean anyCountersEnabled = false;

		if (!features.isProfilingCountersSupported()) {
			Activator.getDefault().trace("DwtCsc: Programming Performance counters - Not supported on target.");
			return;
		}
		Activator.getDefault().trace("DwtCsc: Programming Performance counters");

		Register<DWT_CTRL> dwtCtrl = getDwtCtrl();
		// The return value tells whether any profiling counter is enabled, which later forces the
		// cycle counter on.
		anyCountersEnabled = features.getProfilingCounters().updateRegister(dwtCtrl);
		features.getProfilingCounters().setClean();

		// [Disable cycle counter and PC events]
		DwtPcSampleRate.disableCycleCounterAndPcEvents(dwtCtrl);
		// Cycle counter and PC events are turned off on the target before any new sampling or
		// counter setup.
		dwtCtrl.setValueFast(fMemory, getBaseAddress(), "[Disable cycle counter and PC events]");

		// PC sampling takes precedence over cycle-counter events; either choice sets needCounter.
		if (enablePcSample){
			// [Sampling counter fires]
			if (pcSampleRate!=null){
				pcSampleRate.applyToRegister(dwtCtrl);
			}
			DwtPcSampleRate.enablePcSampleEvents(dwtCtrl);
			needCounter = true;
		}
		else if (enableCycleCounterEvents){
			features.getProfilingCounters().clearCounterValuesInTarget(getMemory(), getBaseAddress());
			// Picks the last entry of DwtPcSampleRate.possible and stores it as the current rate.
			setPcSampleRate(DwtPcSampleRate.possible.get(DwtPcSampleRate.possible.size() - 1));
			pcSampleRate.applyToRegister(dwtCtrl);
			dwtCtrl.setValueFast(fMemory, getBaseAddress(), "[Disable cycle counter and PC events]");
			DwtPcSampleRate.enableCycleCounter(dwtCtrl);
			dwtCtrl.setValueFast(fMemory, getBaseAddress(), "[Enable cycle counter and PC events]");
			needCounter = true;
		}


		if (anyCountersEnabled)
			needCounter = true;

		// needCounter may already be true from owned comparators. DWT_CYCCNT is zeroed before
		// CYCCNTENA is staged.
		if ( needCounter ) {

			Register<DWT_CYCCNT> cycleCounter = new Register<DWT_CYCCNT>(0, DWT_CYCCNT.class);
			cycleCounter.setValueFast(fMemory, getBaseAddress(), "[Clear the cycle counter]");
			// [Enable the cycle counter]
			dwtCtrl.setValueDelayed(DWT_CTRL.CYCCNTENA, 1);  

		} else {
			// [Disable the cycle counter & Counter]
			dwtCtrl.setValueDelayed(DWT_CTRL.CYCCNTENA, 0);
		}

		// This single write carries the staged CYCCNTENA change, along with any EXCTRCENA change
		// from configureExceptionTrace, to the target.
		dwtCtrl.setValueFast(fMemory, getBaseAddress(), "[Program Counters]");

	}

	private Register<DWT_CTRL> rDwtCtrl;
	
	/**
	 * DWT_CTRL is read from the target once and then reused, so staged field changes accumulate on
	 * the same instance.
	 */
	private Register<DWT_CTRL> getDwtCtrl() throws Exception{
		if ( rDwtCtrl == null)
			rDwtCtrl = new Register<DWT_CTRL>(fMemory, getBaseAddress(), DWT_CTRL.class);
		return rDwtCtrl;
	}

	public void program() throws Exception
	{

		programDwtComps();
		programCounters();

	}

	private void programDwtComps() throws Exception {
		int cmp;
		// Recomputed on every program call. Only comparators with a real owner are applied and
		// written; unowned ones are left untouched on the target.
		needCounter = false;
		for ( cmp = 0; cmp < comparators.length; cmp++){
			if (comparators[cmp].getOwner() != null && !(comparators[cmp].getOwner() instanceof UnownedCscResourceOwner)){
				comparators[cmp].apply();
				comparators[cmp].applyStateToTarget(fMemory, getBaseAddress());
				needCounter = needCounter || comparators[cmp].needToEnableCounter();
			}
		}
	}
	
	@Override
	public IMemento save(IMemento memento) {
		IMemento cscMemento = super.save(memento);
		// Save features
		features.save(cscMemento);
		// Save register state
		updateRegisterStoreFromComparators();
		saveRegisterStore(cscMemento);

		return cscMemento;
	}
	
	protected void saveRegisterStore(IMemento memento){
		memento.putString(TAG_DWTREGSTORE, InstructionCache.encodeBytes(Conversions.ints2bytes(dwtRegisterStore), true));
	}

	public DwtPcSampleRate getPcSampleRate() {
		return pcSampleRate;
	}

	public void setPcSampleRate(DwtPcSampleRate pcSampleRate) {
		this.pcSampleRate = pcSampleRate;
	}

	/**
	 * Re-requesting by the current owner succeeds without consulting the delegator. A free slot
	 * needs the delegator's approval, and a slot held by another owner is refused. A null owner
	 * throws NullPointerException.
	 */
	public boolean requestDwtOwnership(ICscResourceOwner owner, int zeroIndexedId, String usage ){

		if (owner == null)
			throw new NullPointerException("Passed null owner to requestOwnership - has to be non null");

		ICscResourceOwner currentOwner = dwtOwners[zeroIndexedId];
		if (currentOwner == owner)
			return true;

		if (currentOwner == null || currentOwner instanceof UnownedCscResourceOwner){
			boolean force = true;
			boolean result = ownerDelegator.requestResource(comparators[zeroIndexedId]);
			if (!result)
				return false;
			// The comparator and the slot array are updated only after the delegator agrees, and
			// both receive the same owner.
			comparators[zeroIndexedId].setOwner(owner, usage, force);
			dwtOwners[zeroIndexedId] = owner;
			return true;
		}
		return false;
	}

	public boolean releaseDwtOwnership(ICscResourceOwner owner, int zeroIndexedId){

		// Owner has to be equal to current owner in order to release an ownership - no check if source is null
		if (comparators[zeroIndexedId].getOwner() == owner){
			boolean success = ownerDelegator.releaseResource(comparators[zeroIndexedId]);
			if (success){
				comparators[zeroIndexedId].setOwner(UNOWNED, "unowned", true);
				dwtOwners[zeroIndexedId] = UNOWNED;
			}
			return success;
		}
		return false;
	}

	public String ownershipSummary(){

		StringBuilder sb = new StringBuilder();
		for ( AbstractDwtComparator comp : comparators)
			sb.append("  ").append(comp.getID()).append(": ").append(comp.getUsageDescription()).append("\n");

		return sb.toString();
	}

	/**
	 * Only stages the EXCTRCENA field; the target sees it on the next DWT_CTRL write. Returns
	 * false if DWT_CTRL cannot be read.
	 */
	public boolean configureExceptionTrace(boolean doEnable){

		Register<DWT_CTRL> dwtCtrl = null;
		try {
			dwtCtrl = getDwtCtrl();
		} catch (Exception e) {
			Reporter.log("com.ralvelor.mcuxpresso.trace.core", "Failed when trying to read DWT_CTRL", e);
			return false;
		}

		if (doEnable)
			dwtCtrl.setValueDelayed(DWT_CTRL.EXCTRCENA, 1);
		else
			dwtCtrl.setValueDelayed(DWT_CTRL.EXCTRCENA, 0);

		return true;

	}
	
	/**
	 * Read by programCounters; when set, it wins over enableCycleCounterEvents.
	 */
	private boolean enablePcSample = false;
	public void setEnablePcSample(boolean enablePcSample) {
		this.enablePcSample = enablePcSample;
	}
	
	private boolean enableCycleCounterEvents = false;
	public void setEnableCycleCounterEvents(boolean enableCycleCounterEvents) {
		this.enableCycleCounterEvents = enableCycleCounterEvents;
	}

	/**
	 * Reads the comparator registers from the target in one batch and
	 * updates the local comparators from them.
	 */
	public void refresh() throws Exception{
		
		/* Read the register block of every implemented comparator,
		 * starting at DWT_COMP0
		 */
		
		int comps = getNumComparators();
		// Each comparator spans 4 words, and the read stops after the third word of the last
		// comparator. For example, 4 comparators give 4*3+3 = 15 words.
		int nRegs = 4 * (comps - 1) + 3;
		dwtRegisterStore = CoreSightUtil.batchGetRegisters(fMemory, getBaseAddress(), DWT_COMP0, nRegs);
		getDwtCompSettingsBatched(dwtRegisterStore, comps);
	}
	
	/**
	 * Updates the local instances of the comparators in AbstractDwtCoreSightComponent based 
	 * on information inside the registerStore.
	 */
	protected abstract void getDwtCompSettingsBatched(int [] registerStore, int nComparators);
	/**
	 * Saves a copy of the comparator registers into the register store.
	 */
	protected abstract void updateRegisterStoreFromComparators();
	/**
	 * Initialize specific feature check from registers
	 */
	protected abstract AbstractDwtFeatureCheck getSpecificFeatureCheck(int baseAddress, IRam memory) throws Exception;
	/**
	 * Initialize specific feature check from memento
	 */
	protected abstract AbstractDwtFeatureCheck getSpecificFeatureCheck(IMemento memento) throws Exception;

}
