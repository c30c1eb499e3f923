/*
 * Models one ARMv8-M DWT comparator as local images of its COMP and FUNCTION registers, and only
 * applyStateToTarget touches the target. Settings come either from a function, compare value and
 * data size, which the inherited init stores and apply turns into images, or from registers read
 * off the target, which registerInit decodes. apply also flags whether the cycle counter must be
 * enabled. cleanHash holds the hashCode taken after construction, refresh or write, so later edits
 * show up as a different hash.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.dwt;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ArmV8DwtAddressCompFunctions;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_COMPn;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_CTRL_ARMV8;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_FUNCTIONn_ARMV8;
import com.ralvelor.mcuxpresso.trace.core.utils.MementoHelper;

import java.io.IOException;

import org.eclipse.ui.IMemento;

/**
 * The <code>DwtComparator</code> model corresponds to one DWT comparator. No
 * immediate changes to the target are performed, all the settings are kept
 * locally by the model. The properties are being changed by the various public
 * methods, settings are being checked and the DWT registers representations are
 * being set accordingly. The model stores a hash of the register values last
 * applied, used for comparison.
 */
public class ArmV8DwtComparator extends AbstractDwtComparator {

	/**
	 * Zero image used by the value-based constructor; registerInit swaps in the caller's register
	 * instead.
	 */
	protected Register<DWT_FUNCTIONn_ARMV8> rDwtFunction=new Register<DWT_FUNCTIONn_ARMV8>(0, DWT_FUNCTIONn_ARMV8.class);

	/**
	 * Create new DWT Comparator model object
	 *
	 * @param id
	 *            One-indexed comparator number
	 * @param comp
	 *            compare value
	 * @param armV8dwtFunction
	 *            function
	 * @param dataSize
	 *            data size (0,1,2)
	 */
	public ArmV8DwtComparator(int id, int comp, ArmV8DwtAddressCompFunctions armV8dwtFunction, int dataSize) {
		// apply needs the function stored by init, and cleanHash is taken afterwards so a new
		// comparator counts as unchanged.
		init(id, comp, armV8dwtFunction, dataSize);
		apply();
		cleanHash=hashCode();
	}

	public ArmV8DwtComparator(int id,Register<DWT_FUNCTIONn_ARMV8> rDwtFunction,Register<DWT_COMPn> rDwtComp) {
		registerInit(id,rDwtFunction,rDwtComp);
		cleanHash=hashCode();
	}

	@Override
	public void apply() {
		needToEnableCounter = false;

		if (ArmV8DwtAddressCompFunctions.UNKNOWN.equals(dwtFunction)) {
			throw new IllegalStateException("Unknown comparator function");
		}

		// Set the registers
		if (dwtFunction.isCycleComparator()) {
			updateFunctionRegLocally(dwtComp, 0);
			needToEnableCounter = true;
		} else if (dwtFunction.isDataAddrComparator() || dwtFunction.isDataAddrWithValueComparator()
				|| dwtFunction.isInstrAddrComparator() || dwtFunction.isInstrAddrLimit()
				|| dwtFunction.isDataValueComparator()) {
			applyDataValueMatch();
		} else if (dwtFunction.isComparatorDisabled()) {
			updateFunctionRegLocally(0, 0);
		} else {
			throw new IllegalStateException("Invalid comparator function");
		}
	}

	@Override
	public AbstractDwtComparator[] load(IMemento memento) throws IOException {
		// Builds one comparator per "Comparator" child in memento order and ignores this
		// instance's own state. Enum.valueOf throws IllegalArgumentException for a Function name
		// that is not a constant, and apply in the constructor throws for UNKNOWN.
		IMemento mem[] = memento.getChildren("Comparator");
		AbstractDwtComparator[] comparators = new AbstractDwtComparator[mem.length];

		for (int i = 0; i < mem.length; i++) {
			int id = MementoHelper.getInt(mem[i], "ID");
			int match = MementoHelper.getInt(mem[i], "matchValue");
			String func = mem[i].getString("Function");
			ArmV8DwtAddressCompFunctions armV8dwtFunction = ArmV8DwtAddressCompFunctions.valueOf(func);
			int dataSize = MementoHelper.getInt(mem[i],"DataSize");

			comparators[i] = new ArmV8DwtComparator(id, match, armV8dwtFunction, dataSize);
		}
		return comparators;
	}

	@Override
	public boolean equals(Object obj) {
		// Both sides are re-applied first, which rebuilds their images from current settings. The
		// mask is 0xFEFFFDFF, so FUNCTION values that differ only in bits 24 or 9 count as equal.
		if (obj instanceof AbstractDwtComparator) {
			apply();
			ArmV8DwtComparator other = (ArmV8DwtComparator) obj;
			other.apply();
			final int maskFuncReadonly = ~((1 << 24) | (1 << 9));
			return dwtComparatorID == other.getID() && getRegValComp() == other.getRegValComp()
					&& (getRegValFunction() & maskFuncReadonly) == (other.getRegValFunction() & maskFuncReadonly);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Uses the images as they stand, without calling apply. The mask 0xFEFFFFFF keeps bit 24
		// of FUNCTION out of the hash and so out of the comparison against cleanHash.
		int hash = 17;
		final int maskFuncReadonly = ~(1 << 24);
		hash = 37 * hash + dwtComparatorID;
		hash = 37 * hash + getRegValComp();
		hash = 37 * hash + (getRegValFunction() & maskFuncReadonly);
		return hash;
	}

	@Override
	public void applyStateToTarget(IRam memory, int dwtBase)throws Exception {
		// If CYCCNTENA does not read 1 after the write, the method throws before cleanHash is
		// updated, so the previous clean snapshot is kept.
		int cmpOffset=dwtBase+getRegisterOffset();
		rDwtComp.setValueFast(memory,cmpOffset);
		rDwtFunction.setValueFast(memory,cmpOffset);

		if (needToEnableCounter) {
			Register<DWT_CTRL_ARMV8> rDwtCtrl=new Register<DWT_CTRL_ARMV8>(memory,dwtBase,DWT_CTRL_ARMV8.class);
			rDwtCtrl.setValue(DWT_CTRL_ARMV8.CYCCNTENA, 1, memory, dwtBase);
			if (rDwtCtrl.get(DWT_CTRL_ARMV8.CYCCNTENA) != 1) {
				throw new IllegalStateException("Unable to enable the Cycle Counter for the DWT block");
			}

		}
		cleanHash=hashCode();
	}


	@Override
	protected void registerInit(int oneIndexedId,Register rDwtFunction,Register<DWT_COMPn> rDwtComp,Register... regs) {
		setID(oneIndexedId);
		this.rDwtComp=rDwtComp;
		this.rDwtFunction=rDwtFunction;

		int rComp = rDwtComp.getValue();
		int dataSize=rDwtFunction.get(DWT_FUNCTIONn_ARMV8.DATAVSIZE);
		dwtFunction=ArmV8DwtAddressCompFunctions.UNKNOWN;
		dwtFunction=ArmV8DwtAddressCompFunctions.matchingFormat(rDwtFunction.getValue());
		if(ArmV8DwtAddressCompFunctions.UNKNOWN.equals(dwtFunction)){
			dwtFunction=ArmV8DwtAddressCompFunctions.DISABLED;
		}

		if (dwtFunction != null && dwtFunction.isDataValueComparator()) {
			switch (dataSize) {
			case 0:
				rComp &= 0xFF;
				break;
			case 1:
				rComp &= 0xFFFF;
				break;
			case 2:
				break;
			default:
				throw new IllegalStateException("Invalid data size detected.");
			}
		}

		init(oneIndexedId, rComp, dwtFunction, dataSize);
	}

	@Override
	public boolean setDwtComparator(ICscResourceOwner dwtModel,int address, String desc, String access) {
		ArmV8DwtAddressCompFunctions function=null;
		if(desc==null){
			function=ArmV8DwtAddressCompFunctions.DISABLED;
		}else if (desc.equals("Value")) {
			if (access.equals("Write")) {
				function=ArmV8DwtAddressCompFunctions.DATA_ADDR_WITH_VALUE_DATA_TRACE_W;
			} else if (access.equals("Read")) {
				function=ArmV8DwtAddressCompFunctions.DATA_ADDR_WITH_VALUE_DATA_TRACE_R;
			} else {
				function=ArmV8DwtAddressCompFunctions.DATA_ADDR_WITH_VALUE_DATA_TRACE;
			}
		} else if (desc.equals("PC Only")) {
			function=ArmV8DwtAddressCompFunctions.CYCLE_COUNTER_DATA_TRACE_PC_VALUE;
		} else if (desc.equals("PC and Value")) {
			if (access.equals("Write")) {
				function=ArmV8DwtAddressCompFunctions.DATA_ADDR_WITH_VALUE_PC_VALUE_AND_DATA_VALUE_W;
			} else if (access.equals("Read")) {
				function=ArmV8DwtAddressCompFunctions.DATA_ADDR_WITH_VALUE_PC_VALUE_AND_DATA_VALUE_R;
			} else {
				function=ArmV8DwtAddressCompFunctions.DATA_ADDR_WITH_VALUE_PC_VALUE_AND_DATA_VALUE;
			}
		} else if (desc.equals("Address")) {
			function=ArmV8DwtAddressCompFunctions.DATA_ADDR_WITH_VALUE_DATA_TRACE;
		} else if (desc.equals("Address and Value")) {
			function=ArmV8DwtAddressCompFunctions.DATA_ADDR_WITH_VALUE_PC_VALUE_AND_DATA_VALUE;
		} else {
			function=ArmV8DwtAddressCompFunctions.DATA_ADDR_WITH_VALUE_DATA_TRACE;
		}
		boolean success=true;
		success&=setDwtFunction(dwtModel,function);
		success&=setComp(dwtModel,address, 0);
		return success;
	}

	/**
	 * Only the current owner, compared by reference, may refresh; any other caller gets false and
	 * nothing changes. cleanHash is reset so that the state just read counts as unchanged.
	 */
	public boolean refreshFromRegisters(ICscResourceOwner owner,Register<DWT_FUNCTIONn_ARMV8> rDwtFunction,Register<DWT_COMPn> rDwtComp) {
		if(owner!=getOwner()){
			return false;
		}
		registerInit(getID(),rDwtFunction,rDwtComp);
		cleanHash=hashCode();

		return true;
	}

	@Override
	public int getRegValFunction() {
		return rDwtFunction.getValue();
	}


	@Override
	protected void updateFunctionRegLocally(int comp, int dataSize) {
		rDwtFunction.setValue(dwtFunction.getFormat());

		rDwtFunction.setValueDelayed(DWT_FUNCTIONn_ARMV8.DATAVSIZE,dataSize);

		rDwtComp.setValue(comp);
	}
}
