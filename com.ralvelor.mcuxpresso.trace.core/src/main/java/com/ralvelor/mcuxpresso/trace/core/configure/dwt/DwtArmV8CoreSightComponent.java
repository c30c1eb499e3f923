package com.ralvelor.mcuxpresso.trace.core.configure.dwt;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.IOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_COMPn;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_FUNCTIONn_ARMV8;

import org.eclipse.ui.IMemento;

/**
 * The <tt>DwtCoreSightComponent</tt> model represents DWT component of the
 * CoreSight Processor block, using the ARMv8 comparator register layout
 * (COMP, FUNCTION).
 */
public class DwtArmV8CoreSightComponent extends AbstractDwtCoreSightComponent {

	/**
	 * Word indices within each comparator's four-word block. ARMv8 uses only COMP and FUNCTION, so
	 * cmp 1 has COMP at 4 and FUNCTION at 6.
	 */
	private static final int COMP = 0, FUNCTION = 2;

	/**
	 * Creates new DWT CoreSight component model object
	 *
	 * @param baseAddress
	 * @param memory
	 * @param ownerDelegator
	 * @param core
	 * @param romTableService
	 *
	 * @throws Exception
	 */
	public DwtArmV8CoreSightComponent(int baseAddress, IRam memory, IOwnerDelegator ownerDelegator,ICortex core,ROMTableService romTableService) throws Exception {
		super(baseAddress, memory, ownerDelegator, core, romTableService);

	}


	@Override
	protected void getDwtCompSettingsBatched(int[] dwtRegisters, int numComparators) {
		for (int cmp = 0; cmp < numComparators; cmp++) {
			Register<DWT_COMPn> rDwtComp = new Register<DWT_COMPn>(dwtRegisters[cmp * 4 + COMP], DWT_COMPn.class);
			Register<DWT_FUNCTIONn_ARMV8> rDwtFunction = new Register<DWT_FUNCTIONn_ARMV8>(dwtRegisters[cmp * 4 + FUNCTION],
					DWT_FUNCTIONn_ARMV8.class);


			// On the first read, comparators are created with one-based IDs and marked unowned.
			// Later reads refresh them in place and throw if the owner differs.
			if (comparators[cmp] == null) {
				comparators[cmp] = new ArmV8DwtComparator(cmp + 1, rDwtFunction, rDwtComp);
				comparators[cmp].setOwner(UNOWNED, "unowned", false);
			} else {
				if(!((ArmV8DwtComparator) comparators[cmp]).refreshFromRegisters(dwtOwners[cmp],rDwtFunction,rDwtComp)){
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
			// apply runs first so the stored COMP and FUNCTION words reflect the current settings.
			comparators[cmp].apply();
			dwtRegisterStore[cmp * 4 + COMP] = comparators[cmp].getRegValComp();
			dwtRegisterStore[cmp * 4 + FUNCTION] = comparators[cmp].getRegValFunction();
			needCounter = needCounter || comparators[cmp].needToEnableCounter();
		}
	}

	@Override
	protected AbstractDwtFeatureCheck getSpecificFeatureCheck(int baseAddress, IRam memory) throws Exception {
		return new DwtArmV8FeatureCheck(memory,baseAddress);
	}

	@Override
	protected AbstractDwtFeatureCheck getSpecificFeatureCheck(IMemento cscMemento) throws Exception {
		return new DwtArmV8FeatureCheck(cscMemento);
	}
}
