/*
 * Probes an ARMv7-M DWT for what each comparator supports by writing trial register values,
 * reading them back and restoring the originals. checkForDataComparatorBatched records, per
 * comparator, whether DATAVMATCH and LNK1ENA read back as 1 and which mask bits stick, and it
 * keeps the original words in dwtRegisterStore. buildSupportedFunctions() turns those flags into
 * per-comparator function and name lists. buildSupportedFunctions(memory) instead tries every
 * known function on the hardware and then restores from dwtRegisterStore, so it relies on the
 * store being filled first. Each comparator owns a four-word block from DWT_COMP0, with COMP, MASK
 * and FUNCTION at offsets 0, 1 and 2.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.dwt;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ArmV7DwtAddressCompFunctions;
import com.ralvelor.mcuxpresso.trace.core.constants.IDwtComparatorFunction;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightUtil;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_FUNCTIONn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.eclipse.ui.IMemento;

public class DwtArmV7FeatureCheck extends AbstractDwtFeatureCheck {

	public DwtArmV7FeatureCheck(IRam memory, int dwtBase) throws Exception {

		super(memory, dwtBase);

	}

	public DwtArmV7FeatureCheck(IMemento featureMem) throws IOException {

		super(featureMem);

	}

	@Override
	protected void checkForDataComparatorBatched(IRam memory, int dwtBase) throws Exception {

		int MASK = 1, FUNCTION = 2;

		dataComparatorSupported = new boolean[numComparators]; // default all
																// false
		secondlinkedAddressSupported = new boolean[numComparators]; // default
																		// all
																		// false
		maxAddressMask = new int[numComparators];

		// With no comparators the store is empty and the target is not touched; the batch length
		// below would otherwise be -1.
		if (numComparators == 0) {
			dwtRegisterStore = new int[0];
			return;
		}

		// The last comparator's block stops after FUNCTION, so four comparators read 4*3+3 = 15
		// words, with the final FUNCTION at index 14.
		int batchLength = 4 * (numComparators - 1) + 3;
		int[] dwtRegisters = CoreSightUtil.batchGetRegisters(memory, dwtBase, DWT_COMP0, batchLength);
		// Probe values go into a copy so the original read stays intact for the restore.
		int[] dwtRegistersNew = Arrays.copyOf(dwtRegisters, dwtRegisters.length);
		for (int i = 0; i < numComparators; i++) {
			Register<DWT_FUNCTIONn> rDwtFunction = new Register<DWT_FUNCTIONn>(dwtRegistersNew[i * 4 + FUNCTION],
					DWT_FUNCTIONn.class);
			// Only DATAVMATCH is set, and the other FUNCTION bits keep their read values.
			rDwtFunction.setValueDelayed(DWT_FUNCTIONn.DATAVMATCH, 1);

			dwtRegistersNew[i * 4 + FUNCTION] = rDwtFunction.getValue();

			// write all mask bits to probe the largest supported mask
			dwtRegistersNew[i * 4 + MASK] = 0x1F;
		}
		CoreSightUtil.batchSetRegisters(memory, dwtBase, DWT_COMP0, dwtRegistersNew);

		// Read back the batch to see what's supported
		int[] dwtRegistersResult = CoreSightUtil.batchGetRegisters(memory, dwtBase, DWT_COMP0, batchLength);
		// analyze result
		for (int i = 0; i < numComparators; i++) {
			Register<DWT_FUNCTIONn> rDwtFunction = new Register<DWT_FUNCTIONn>(dwtRegistersResult[i * 4 + FUNCTION],
					DWT_FUNCTIONn.class);

			int dataVMatchValue = rDwtFunction.get(DWT_FUNCTIONn.DATAVMATCH);
			if (dataVMatchValue == 1) {
				dataComparatorSupported[i] = true;
			} else {
				dataComparatorSupported[i] = false;
			}

			// The probe does not write LNK1ENA, so its read-back value alone decides second linked
			// address support.
			if (rDwtFunction.get(DWT_FUNCTIONn.LNK1ENA) == 1) {
				secondlinkedAddressSupported[i] = true;
			} else {
				secondlinkedAddressSupported[i] = false;
			}

			// The mask bits the hardware kept give the largest mask; for example, a read-back of
			// 0x0F allows masks up to 15.
			maxAddressMask[i] = dwtRegistersResult[i * 4 + MASK] & 0x1F;
		}

		// Write back the old register contents
		CoreSightUtil.batchSetRegisters(memory, dwtBase, DWT_COMP0, dwtRegisters);
		// The original words become the store that buildSupportedFunctions(memory) restores from.
		dwtRegisterStore = dwtRegisters;
	}

	@Override
	protected void buildSupportedFunctions() {
		// Every comparator offers DISABLED first, then the CMPMATCH or WP address family depending
		// on isCmpmatchSupported. The cycle counter match goes only to comparator 0, and data
		// value functions go only where the probe found DATAVMATCH. Names are filled in the same
		// order as the functions, from getDesc.
		supportedFunctions = new ArmV7DwtAddressCompFunctions[numComparators][];
		supportedFunctionNames = new String[numComparators][];

		for (int i = 0; i < numComparators; i++) {
			List<ArmV7DwtAddressCompFunctions> builder = new ArrayList<>();
			builder.add(ArmV7DwtAddressCompFunctions.DISABLED);
			if (isCmpmatchSupported()) {
				builder.add(ArmV7DwtAddressCompFunctions.CMPMATCH_INS_ADD);
				builder.add(ArmV7DwtAddressCompFunctions.CMPMATCH_DATA_ADD_RW);
				builder.add(ArmV7DwtAddressCompFunctions.CMPMATCH_DATA_ADD_RO);
				builder.add(ArmV7DwtAddressCompFunctions.CMPMATCH_DATA_ADD_WO);

			} else {
				builder.add(ArmV7DwtAddressCompFunctions.WP_INS_ADD);
				builder.add(ArmV7DwtAddressCompFunctions.WP_DATA_ADD_RO);
				builder.add(ArmV7DwtAddressCompFunctions.WP_DATA_ADD_WO);
				builder.add(ArmV7DwtAddressCompFunctions.WP_DATA_ADD_RW);
			}
			if (i == 0 && cycleCounterMatchSupported) {
				builder.add(ArmV7DwtAddressCompFunctions.CMPMATCH_CYCLE_COUNTER);
			}
			if (dataComparatorSupported[i]) {
				if (isCmpmatchSupported()) {
					builder.add(ArmV7DwtAddressCompFunctions.CMPMATCH_DATA_VALUE_RW);
					builder.add(ArmV7DwtAddressCompFunctions.CMPMATCH_DATA_VALUE_RO);
					builder.add(ArmV7DwtAddressCompFunctions.CMPMATCH_DATA_VALUE_WO);
				} else {
					builder.add(ArmV7DwtAddressCompFunctions.WP_DATA_VALUE_RO);
					builder.add(ArmV7DwtAddressCompFunctions.WP_DATA_VALUE_WO);
					builder.add(ArmV7DwtAddressCompFunctions.WP_DATA_VALUE_RW);
				}
			}
			supportedFunctions[i] = builder.toArray(new ArmV7DwtAddressCompFunctions[0]);
			supportedFunctionNames[i] = new String[builder.size()];

			for (int j = 0; j < supportedFunctions[i].length; j++) {
				supportedFunctionNames[i][j] = supportedFunctions[i][j].getDesc();
			}
		}
	}

	@Override
	protected IDwtComparatorFunction[][] buildSupportedFunctions(IRam memory) throws Exception {
		List<EnumSet<ArmV7DwtAddressCompFunctions>> supportedFunctions = new ArrayList<>(numComparators);

		// Each known function except UNKNOWN is probed on all comparators, and the saved registers
		// are written back only after the last probe.
		for (ArmV7DwtAddressCompFunctions function : ArmV7DwtAddressCompFunctions.cachedValues()) {
			if (!function.equals(ArmV7DwtAddressCompFunctions.UNKNOWN)) {
				testFunction(function, memory, supportedFunctions);
			}
		}
		// Write back the old register contents
		CoreSightUtil.batchSetRegisters(memory, dwtBase, DWT_COMP0, dwtRegisterStore);
		ArmV7DwtAddressCompFunctions[][] result = new ArmV7DwtAddressCompFunctions[numComparators][];
		for (int comp = 0; comp < numComparators; comp++) {
			// Entry comp holds the functions whose FUNCTION value stuck on comparator comp.
			int numFuncs = supportedFunctions.get(comp).size();
			result[comp] = supportedFunctions.get(comp).toArray(new ArmV7DwtAddressCompFunctions[numFuncs]);
		}

		return result;
	}

	private void testFunction(ArmV7DwtAddressCompFunctions function, IRam memory,
			List<EnumSet<ArmV7DwtAddressCompFunctions>> supportedFunctions) throws Exception {

		int functionRegOffset = 2;

		for (int i = 0; i < numComparators; i++) {
			supportedFunctions.add(EnumSet.noneOf(ArmV7DwtAddressCompFunctions.class));
		}
		if (numComparators == 0) {
			return;
		}

		int batchLength = 4 * (numComparators - 1) + 3;
		// Words other than FUNCTION stay zero, so COMP and MASK of every comparator are cleared
		// during the probe.
		int[] dwtRegistersNew = new int[batchLength];

		for (int i = 0; i < numComparators; i++) {
			dwtRegistersNew[i * 4 + functionRegOffset] = function.getFormat();
		}
		CoreSightUtil.batchSetRegisters(memory, dwtBase, DWT_COMP0, dwtRegistersNew);

		// Read back the batch to see what's supported
		int[] dwtRegistersResult = CoreSightUtil.batchGetRegisters(memory, dwtBase, DWT_COMP0, batchLength);
		// analyze result
		for (int i = 0; i < numComparators; i++) {
			// matches decides whether the read-back FUNCTION value shows that the hardware kept
			// this function.
			if (function.matches(dwtRegistersResult[i * 4 + functionRegOffset])) {
				supportedFunctions.get(i).add(function);
			}
		}
	}
}
