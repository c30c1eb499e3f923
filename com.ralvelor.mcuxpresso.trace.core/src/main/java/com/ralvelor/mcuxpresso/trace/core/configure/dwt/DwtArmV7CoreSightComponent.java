package com.ralvelor.mcuxpresso.trace.core.configure.dwt;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.IOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_COMPn;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_FUNCTIONn;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_MASKn;

import org.eclipse.ui.IMemento;

/**
 * The <tt>DwtCoreSightComponent</tt> model represents DWT component of the
 * CoreSight Processor block, using the ARMv7 comparator register layout
 * (COMP, MASK, FUNCTION).
 */
public class DwtArmV7CoreSightComponent extends AbstractDwtCoreSightComponent {

	/**
	 * Word indices within each comparator's four-word block. ARMv7 uses COMP, MASK and FUNCTION;
	 * the fourth word is not used here.
	 */
	private static final int COMP = 0, MASK = 1, FUNCTION = 2;

	/**
	 * Creates new DWT CoreSight component model object
	 *
	 * @param baseAddress
	 * @param memory
	 * @param ownerDelegator
	 * @param core
	 * @param romTableService
	 * @throws Exception
	 */
	public DwtArmV7CoreSightComponent(int baseAddress, IRam memory, IOwnerDelegator ownerDelegator, ICortex core,
			ROMTableService romTableService) throws Exception {
		super(baseAddress, memory, ownerDelegator, core, romTableService);

	}


	/**
	 * Creates new DWT CoreSight component model object using memento
	 *
	 * @param baseAddress
	 * @param mem
	 * @param memento
	 *            saved CSC (comparators settings loaded from)
	 * @param ownerDelegator
	 * @param core
	 * @param romTableService
	 * @throws Exception
	 */
	public DwtArmV7CoreSightComponent(int baseAddress, IRam mem, IMemento memento, IOwnerDelegator ownerDelegator,
			ICortex core, ROMTableService romTableService) throws Exception {

		super(baseAddress, mem, memento, ownerDelegator, core, romTableService);

	}


	@Override
	protected void getDwtCompSettingsBatched(int[] dwtRegisters, int numComparators) {
		for (int cmp = 0; cmp < numComparators; cmp++) {
			// Comparator cmp starts at word cmp*4, so cmp 2 reads COMP at 8, MASK at 9 and
			// FUNCTION at 10.
			Register<DWT_COMPn> rDwtComp = new Register<DWT_COMPn>(dwtRegisters[cmp * 4 + COMP], DWT_COMPn.class);
			Register<DWT_MASKn> rDwtMask = new Register<DWT_MASKn>(dwtRegisters[cmp * 4 + MASK], DWT_MASKn.class);
			Register<DWT_FUNCTIONn> rDwtFunction = new Register<DWT_FUNCTIONn>(dwtRegisters[cmp * 4 + FUNCTION],
					DWT_FUNCTIONn.class);

			// On the first read, comparators are created with one-based IDs and marked unowned.
			// Later reads refresh them in place and throw if the owner differs.
			if (comparators[cmp] == null) {
				comparators[cmp] = new ArmV7DwtComparator(cmp + 1, rDwtFunction, rDwtComp, rDwtMask);
				comparators[cmp].setOwner(UNOWNED, "unowned", false);
			} else {
				if (!((ArmV7DwtComparator) comparators[cmp]).refreshFromRegisters(dwtOwners[cmp], rDwtFunction,
						rDwtComp, rDwtMask)) {
					throw new IllegalStateException("Ownership mismatch when refreshing comparator.");
				}
			}
		}
	}

	@Override
	protected void updateRegisterStoreFromComparators() {
		// Recomputed from scratch: true if any comparator needs the cycle counter.
		needCounter = false;
		for (int cmp = 0; cmp < comparators.length; cmp++) {
			// apply runs first so the stored words reflect the current settings rather than stale
			// ones.
			comparators[cmp].apply();
			dwtRegisterStore[cmp * 4 + COMP] = comparators[cmp].getRegValComp();
			dwtRegisterStore[cmp * 4 + MASK] = ((ArmV7DwtComparator) comparators[cmp]).getRegValMask();
			dwtRegisterStore[cmp * 4 + FUNCTION] = comparators[cmp].getRegValFunction();
			needCounter = needCounter || comparators[cmp].needToEnableCounter();
		}
	}

	@Override
	protected AbstractDwtFeatureCheck getSpecificFeatureCheck(int baseAddress, IRam memory) throws Exception {

		return new DwtArmV7FeatureCheck(memory, baseAddress);
	}

	@Override
	protected AbstractDwtFeatureCheck getSpecificFeatureCheck(IMemento cscMemento) throws Exception {

		return new DwtArmV7FeatureCheck(cscMemento);
	}
}
