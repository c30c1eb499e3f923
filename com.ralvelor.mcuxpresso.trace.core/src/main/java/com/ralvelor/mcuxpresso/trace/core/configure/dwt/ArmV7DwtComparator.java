/*
 * Models one ARMv7-M DWT comparator as local images of its COMP, FUNCTION and MASK registers, plus
 * the mask bit count and two link values, and writes them to the target on demand. Objects are
 * built either from explicit values, which runs apply at once, or from registers read back from
 * the target, which decodes the function, data size and mask. setMaskBits and setLink succeed only
 * for the current owner and change fields without touching the register images. apply turns the
 * fields into register images, choosing address, cycle-counter or data-value matching from the
 * function format, and applyStateToTarget writes those images. cleanHash records hashCode at
 * points where the fields and the registers agree.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.dwt;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ArmV7DwtAddressCompFunctions;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_COMPn;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_CTRL;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_FUNCTIONn;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_MASKn;
import com.ralvelor.mcuxpresso.trace.core.utils.MementoHelper;

import java.io.IOException;

import org.eclipse.ui.IMemento;

public class ArmV7DwtComparator extends AbstractDwtComparator {
	private static final String TAG_LINK0 = "Link0";
	private static final String TAG_LINK1 = "Link1";
	private static final String TAG_MASK = "mask";

	private int link0;
	private int link1;
	/**
	 * dwtMask holds the number of ignored low address bits, and actualMask is the matching bit
	 * pattern; for example, 4 bits gives 0xF.
	 */
	private int dwtMask;
	private int actualMask;

    /**
     * These start as local images holding 0; registerInit replaces them with the registers the
     * caller passes in.
     */
    protected Register<DWT_MASKn> rDwtMask = new Register<DWT_MASKn>(0, DWT_MASKn.class);
    protected Register<DWT_FUNCTIONn> rDwtFunction = new Register<DWT_FUNCTIONn>(0, DWT_FUNCTIONn.class);
    
	public ArmV7DwtComparator(int id, int comp, int maskBits, ArmV7DwtAddressCompFunctions function, int dataSize, int link0, int link1) {
		init(id, comp, function, dataSize);
		initMaskLink(maskBits, link0, link1);
		apply();
		// Snapshots the hash once the register images match the constructor arguments.
		cleanHash = hashCode();
	}

	public ArmV7DwtComparator(int oneIndexedId, Register<DWT_FUNCTIONn> rDwtFunction, Register<DWT_COMPn> rDwtComp, Register<DWT_MASKn> rDwtMask) {
		registerInit(oneIndexedId, rDwtFunction, rDwtComp, rDwtMask);
		cleanHash = hashCode();
	}
	
	/**
	 * Only the current owner, compared by identity, may refresh; any other caller gets false and
	 * the state is left untouched.
	 */
	public boolean refreshFromRegisters(ICscResourceOwner owner, Register<DWT_FUNCTIONn> rDwtFunction, Register<DWT_COMPn> rDwtComp, Register<DWT_MASKn> rDwtMask) {
		if (owner != getOwner())
			return false;
		
		registerInit(getID(), rDwtFunction, rDwtComp, rDwtMask);
		cleanHash = hashCode();
		return true;
	}

	public int getRegValMask() {
        // Returns the register image, which matches dwtMask only after apply or updateMaskAndLinks
        // has run.
        return rDwtMask.getValue();
	}
	    
    @Override
    public void applyStateToTarget(IRam memory, int dwtBase) throws Exception {
        // Writes the COMP, FUNCTION and MASK images for this comparator's register block, then
        // enables the cycle counter if apply asked for it.
        int cmpOffset = dwtBase + this.getRegisterOffset();
        
        rDwtComp.setValueFast(memory, cmpOffset);
        
        rDwtFunction.setValueFast(memory, cmpOffset);
        rDwtMask.setValueFast(memory, cmpOffset);
        
        // CYCCNTENA is written and then read back, and a value that did not stick throws, so a
        // cycle-count match is never left armed with the counter stopped.
        if (needToEnableCounter) {
            Register<DWT_CTRL> rDwtCtrl = new Register<DWT_CTRL>(memory, dwtBase, DWT_CTRL.class);
            rDwtCtrl.setValue(DWT_CTRL.CYCCNTENA, 1, memory, dwtBase);
            if (rDwtCtrl.get(DWT_CTRL.CYCCNTENA) != 1) {
                throw new IllegalStateException("Unable to enable the Cycle Counter for the DWT block");
            }
        }
        cleanHash = hashCode();
    }

	private void initMaskLink(int maskBits, int link0, int link1) {
		setMaskFromBits(maskBits);

		if (dwtMask > 31) // check for overflow
			actualMask = 0xffffffff;
		else
			actualMask = (1 << dwtMask) - 1;

		this.link0 = link0;
		this.link1 = link1;
	}

	@Override
	public void apply() {
		// Bits 0x180 of the format choose the match type: neither bit gives an address match, 0x80
		// alone a cycle count, 0x100 alone a data value, and both is rejected; e.g. a format of
		// 0x105 gives 0x105 & 0x180 = 0x100, a data-value match.
		int dataCycleBits = dwtFunction.getFormat() & 0x180;

		if (ArmV7DwtAddressCompFunctions.UNKNOWN.equals(dwtFunction))
			throw new IllegalStateException("Unknown  comparator function");

		if (dataCycleBits == 0)
			applyAddressCompWithMask();
		else if (dataCycleBits == 0x80)
			applyCycleCounterMatch();
		else if (dataCycleBits == 0x100) {
			applyDataValueMatch();
			// For data-value matching, the mask register image is cleared after
			// applyDataValueMatch.
			resetMask();
		} else
			throw new IllegalStateException("Invalid comparator function DATAV and CYC bits can't both be " + " set.");
	}

	private void resetMask() {
        rDwtMask.setValue(0);
	}

	/**
	 * Changes only the fields; the register images pick up the new links on the next apply.
	 */
	public boolean setLink(ICscResourceOwner owner, int link0, int link1) {
		if (owner != getOwner())
			return false;

		this.link0 = link0;
		this.link1 = link1;

		return true;
	}

	public boolean setMaskBits(ICscResourceOwner owner, int maskBits) {
		if (owner != getOwner())
			return false;

		setMaskFromBits(maskBits);

		return true;
	}

	public int getMaskBits() {
		return dwtMask;
	}

	public int getActualMask() {
		return actualMask;
	}

	public int getLink0() {
		return link0;
	}

	public int getLink1() {
		return link1;
	}

	@Override
	public boolean equals(Object obj) {
		// Runs apply on both objects so that the register images being compared reflect their
		// current fields.
		if (obj instanceof ArmV7DwtComparator) {
            apply(); // make sure we are up to date
            ((ArmV7DwtComparator)obj).apply(); // make sure we are up to date
		    
			ArmV7DwtComparator other = (ArmV7DwtComparator)obj;
			// 0xFEFFFDFF clears bits 9 and 24 of the function value, so they do not affect
			// equality; hashCode applies the same mask, so equal objects hash alike.
			int maskFuncReadonly = 0xFEFFFDFF; // bits which should be ignored
			if (dwtComparatorID == other.getID() && getRegValComp() == other.getRegValComp() && (getRegValFunction() & maskFuncReadonly) == (other.getRegValFunction() & maskFuncReadonly)
					&& getRegValMask() == other.getRegValMask())
				return true;
			else
				return false;
		} else
			return false;
	}

	@Override
	public int hashCode() {
		int hash = 17;
		int maskFuncReadonly = 0xFEFFFDFF; // bits which should be ignored
        hash = 37 * hash + dwtComparatorID;
		hash = 37 * hash + getRegValComp();
		hash = 37 * hash + (getRegValFunction() & maskFuncReadonly);
		hash = 37 * hash + getRegValMask();
		return hash;
	}

	@Override
	public void save(IMemento compMem) {
		super.save(compMem);
		IMemento mem = compMem.createChild("Comparator");
		mem.putInteger(TAG_MASK, getMaskBits());
		mem.putInteger(TAG_LINK0, getLink0());
		mem.putInteger(TAG_LINK1, getLink1());
	}

	@Override
	public AbstractDwtComparator[] load(IMemento memento) throws IOException {
		IMemento[] children = memento.getChildren("Comparator");
		AbstractDwtComparator[] comparators = new AbstractDwtComparator[children.length];
		int i = 0;
		for (IMemento mem : children) {
			int id = MementoHelper.getInt(mem, "ID");
			int match = MementoHelper.getInt(mem, "matchValue");
			String func = mem.getString("Function");
			ArmV7DwtAddressCompFunctions dwtFunction = ArmV7DwtAddressCompFunctions.valueOf(func);
			int mask = MementoHelper.getInt(mem, TAG_MASK);
			int dataSize = MementoHelper.getInt(mem, "DataSize");
			int link0 = MementoHelper.getInt(mem, TAG_LINK0);
			int link1 = MementoHelper.getInt(mem, TAG_LINK1);
			comparators[i] = new ArmV7DwtComparator(id, match, mask, dwtFunction, dataSize, link0, link1);
			i++;
		}
		return comparators;
	}

	private void applyAddressCompWithMask() {
		link0 = link1 = 0;
		// Clears the masked low bits of the address; e.g. dwtComp 0x20001234 with 4 mask bits
		// gives 0x20001230.
		int start = dwtComp & ~(actualMask);
		dwtDataSize = 0; // data size is always written as 0 here
		updateFunctionRegLocally(start, dwtDataSize);
		needToEnableCounter = false;
	}

	private void updateMaskAndLinks() {
        // The links go into the DATAVADDR fields, and the mask register gets the bit count, not
        // actualMask.
        rDwtFunction.setValueDelayed(DWT_FUNCTIONn.DATAVADDR0, link0);
        rDwtFunction.setValueDelayed(DWT_FUNCTIONn.DATAVADDR1, link1);
        rDwtMask.setValue(dwtMask);
	}

	private void setMaskFromBits(int maskBits) {
		// Example: 4 bits gives actualMask 0xF, and 31 gives 0x7FFFFFFF.
		if (maskBits < 0 || maskBits > 31)
			throw new IllegalArgumentException("Number of mask bits must be in the range [0, 31]. Got: " + maskBits);

		dwtMask = maskBits;
		actualMask = (1 << dwtMask) - 1;
	}

	protected void applyCycleCounterMatch() {
		link0 = link1 = 0;
		// A cycle-count match is accepted only on comparator ID 1; any other ID throws.
		if (dwtComparatorID != 1)
			throw new IllegalStateException("Cycle count comparison only implemented on in first comparator");
		dwtMask = 0;
		dwtDataSize = 0; // data size is always written as 0 here
		updateFunctionRegLocally(dwtComp, dwtDataSize);
        rDwtFunction.setValueDelayed(DWT_FUNCTIONn.DATAVADDR0, link0);
        rDwtFunction.setValueDelayed(DWT_FUNCTIONn.DATAVADDR1, link1);
        rDwtMask.setValue(dwtMask);
		// Tells applyStateToTarget to switch on CYCCNTENA when it writes this comparator.
		needToEnableCounter = true;
	}

	@Override
	protected void updateFunctionRegLocally(int comp, int dataSize) {
        // The whole function register is reset to the format first, clearing stale fields; if the
        // fields below were written before this, they would be overwritten.
        rDwtFunction.setValue(dwtFunction.getFormat());
        
        rDwtFunction.setValueDelayed(DWT_FUNCTIONn.DATAVSIZE, dataSize);
        rDwtComp.setValue(comp);
        updateMaskAndLinks();
	}

	@Override
	protected void registerInit(int oneIndexedId, Register rDwtFunction, Register<DWT_COMPn> rDwtComp, Register... regs) {
		setID(oneIndexedId);
		this.rDwtComp = rDwtComp;
		this.rDwtFunction = rDwtFunction;
		this.rDwtMask = regs[0];
		// The raw register values are read up front, before init and initMaskLink replace the
		// fields.
		int rComp = rDwtComp.getValue();
		int rMask = rDwtMask.getValue();
        int link0val = rDwtFunction.get(DWT_FUNCTIONn.DATAVADDR0);
        int link1val = rDwtFunction.get(DWT_FUNCTIONn.DATAVADDR1);
        int dataSize = rDwtFunction.get(DWT_FUNCTIONn.DATAVSIZE);

        dwtFunction = ArmV7DwtAddressCompFunctions.UNKNOWN;
        dwtFunction = ArmV7DwtAddressCompFunctions.matchingFormat(rDwtFunction.getValue());
		// A function value that matches no known format is treated as DISABLED.
		if (ArmV7DwtAddressCompFunctions.UNKNOWN.equals(dwtFunction)) // try to match with DISABLED now
			dwtFunction = ArmV7DwtAddressCompFunctions.DISABLED;

		// For data-value formats, the comparator value is cut to the data size: 0 keeps a byte, 1
		// a halfword and 2 the full word; e.g. 0x12345678 with size 1 becomes 0x5678, and any
		// other size throws.
		if (dwtFunction != null && (dwtFunction.getFormat() & 0x100) == 0x100) {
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
		// The mask and links are taken straight from the registers; a mask value outside 0–31
		// throws in setMaskFromBits.
		initMaskLink(rMask, link0val, link1val);
	}

	@Override
	public boolean setDwtComparator(ICscResourceOwner dwtModel, int address, String desc, String access) {
		// Maps the description to a function: a null desc gives DISABLED, "Value" also reads
		// access and so needs it non-null, and an unrecognised desc falls back to ITM_VALUE.
		ArmV7DwtAddressCompFunctions function = null;

		if (desc == null) {
			function = ArmV7DwtAddressCompFunctions.DISABLED;
		} else if (desc.equals("Value")) {
			if (access.equals("Write")) {
				function = ArmV7DwtAddressCompFunctions.ITM_VALUE_WO;
			} else if (access.equals("Read")) {
				function = ArmV7DwtAddressCompFunctions.ITM_VALUE_RO;
			} else {
				function = ArmV7DwtAddressCompFunctions.ITM_VALUE;
			}
		} else if (desc.equals("PC Only")) {
			function = ArmV7DwtAddressCompFunctions.ITM_PC;

		} else if (desc.equals("PC and Value")) {
			function = ArmV7DwtAddressCompFunctions.ITM_PC_AND_VALUE;
		} else if (desc.equals("Address")) {
			function = ArmV7DwtAddressCompFunctions.ITM_ADDRESS;
		} else if (desc.equals("Address and Value")) {
			function = ArmV7DwtAddressCompFunctions.ITM_ADDRESS_AND_VALUE;
		} else {
			function = ArmV7DwtAddressCompFunctions.ITM_VALUE;
		}
		// &= evaluates every call, so all four setters run even after one returns false; the
		// result is true only if all of them succeed.
		boolean success = true;
		success &= setDwtFunction(dwtModel, function);
		success &= setComp(dwtModel, address, 0);
		success &= setLink(dwtModel, 0, 0);
		success &= setMaskBits(dwtModel, 0);
		return success;
	}

	@Override
	public int getRegValFunction() {
        // Returns the current register image, not a value read from the target.
        return rDwtFunction.getValue();
	}
}
