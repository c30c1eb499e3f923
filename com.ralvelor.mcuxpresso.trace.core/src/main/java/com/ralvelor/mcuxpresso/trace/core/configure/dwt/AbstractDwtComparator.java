/*
 * Models one DWT comparator as an ownable CoreSight resource. It holds the comparator's 1-based
 * id, match value, encoded data size and function, and leaves the register layout, target writes
 * and persistence format to subclasses. The four-argument constructor runs init, then the abstract
 * apply, and then records hashCode as the clean snapshot that isDirty later compares against.
 * setDwtFunction and setComp change state only for the current owner. Subclasses call
 * applyDataValueMatch for data-value functions, which hands the replicated COMP value to
 * updateFunctionRegLocally.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.dwt;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.IDwtComparatorFunction;
import com.ralvelor.mcuxpresso.trace.core.coresight.AbstractCscResource;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_COMPn;

import java.io.IOException;

import org.eclipse.ui.IMemento;

abstract public class AbstractDwtComparator extends AbstractCscResource {

	protected int dwtComparatorID;
	protected int dwtComp;
	protected int dwtDataSize;
	protected IDwtComparatorFunction dwtFunction;

	private static final String ID_PREFIX = "com.crt.csc.dwt.comp.";
	protected static final String TAG_COMPARATOR = "Comparator";
	protected static final String TAG_ID = "ID";
	protected static final String TAG_MATCH_VAL = "matchValue";
	protected static final String TAG_FUNCTION = "Function";
	protected static final String TAG_DATA_SIZE = "DataSize";

	/**
	 * COMP register image returned by getRegValComp; it starts at 0 until a subclass fills it.
	 */
	protected Register<DWT_COMPn> rDwtComp = new Register<DWT_COMPn>(0, DWT_COMPn.class);
	protected boolean needToEnableCounter = false;

	/**
	 * hashCode captured at the end of construction; isDirty reports a change whenever the current
	 * hash differs from it.
	 */
	protected int cleanHash;

	public AbstractDwtComparator() {
	}

	public AbstractDwtComparator(int id, int comp, IDwtComparatorFunction function, int dataSize) {
		init(id, comp, function, dataSize);
		apply();
		cleanHash = hashCode();

	}

	protected void init(int id, int comp, IDwtComparatorFunction function, int dataSize) {
		setID(id);
		this.dwtComp = comp; 
		this.dwtDataSize = dataSize;
		this.dwtFunction = function;
	}

	protected void setID(int id) {
		// Ids are 1-based, so getIndex yields 0..15 and getRegisterOffset yields 0..240.
		if (id < 1 || id > 16) throw new IllegalArgumentException("Compariator ID must be in the range [1, 16]");

		dwtComparatorID = id;
	}

	/**
	 * This must be called by subclases for data comparator functions
	 */
	protected void applyDataValueMatch() {
		//Setup the COMP value, replicating the match data over the whole word
		int comp, size;

		// dwtDataSize is an encoding: 0 is byte, 1 is halfword and 2 is word. For example, dwtComp
		// 0x1234AB with size 0 keeps 0xAB and becomes 0xABABABAB. With size 1 it keeps 0x34AB and
		// becomes 0x34AB34AB.
		if (dwtDataSize == 0) {
			int data = (dwtComp & 0xFF);
			comp = data | data << 8 | data << 16 | data << 24;
			size = 0;
		}
		else if (dwtDataSize == 1) {
			int data = (dwtComp & 0xFFFF);
			comp = data | data << 16; 
			size = 1;
		}
		else if (dwtDataSize == 2) {
			comp = dwtComp;
			size = 2;
		}
		else{
			throw new IllegalStateException("Data size must be 1,2, or 4 for comparing data values");
		}

		updateFunctionRegLocally(comp, size);
		// programDwtComps ORs this flag into the component's needCounter, so a data match does not
		// by itself keep the cycle counter running.
		needToEnableCounter = false;
	}

	/**
	 * Get the register offset for this comparator relative to DWT_COMP0
	 */
	public int getRegisterOffset() {
		// Each comparator occupies 16 bytes from DWT_COMP0, so id 1 gives 0 and id 3 gives 32.
		return 16 * (dwtComparatorID - 1);
	}

	public int getRegValComp() {
		return rDwtComp.getValue();
	}

	abstract public int getRegValFunction();

	public boolean needToEnableCounter(){
		return needToEnableCounter;
	}

	public boolean setDwtFunction(ICscResourceOwner requester, IDwtComparatorFunction func) {
		// Owners are compared by reference; a non-owner gets false and the function is left
		// unchanged.
		if (requester != getOwner())
			return false;
		dwtFunction = func;
		return true;
	}

	public boolean setComp(ICscResourceOwner requester, int compVal, int dataSize) {
		if (requester != getOwner())
			return false;
		dwtComp = compVal;
		dwtDataSize = dataSize;
		return true;
	}

	public int getID() {
		return dwtComparatorID;
	}

	public int getIndex() {
		return dwtComparatorID - 1;
	}

	public IDwtComparatorFunction getFunction() {
		return dwtFunction;
	}

	public int getCompValue() {
		return dwtComp;
	}
	public int getSize() {
		return dwtDataSize;
	}

	public void save(IMemento compMem) {
		IMemento mem = compMem.createChild(TAG_COMPARATOR);
		mem.putInteger(TAG_ID, getID());
		mem.putInteger(TAG_MATCH_VAL, getCompValue());
		// Only the function's name is stored, so getFunction must be non-null here.
		mem.putString(TAG_FUNCTION, getFunction().name());
		mem.putInteger(TAG_DATA_SIZE, getSize());
	}

	@Override
	public String getCscResourceId(){
		// For example, id 3 yields the prefix followed by "3".
		StringBuilder sb = new StringBuilder(ID_PREFIX);
		sb.append(dwtComparatorID);
		return sb.toString();
	}

	public boolean isDirty() {
		// apply runs first so that subclass register images reflect the current fields before they
		// are hashed.
		apply();
		if (this.hashCode() == cleanHash)
			return false;
		else
			return true;
	}

	abstract public void applyStateToTarget(IRam memory, int baseAddress) throws Exception;
	abstract protected void updateFunctionRegLocally(int comp, int size);
	abstract protected void registerInit(int id, Register rFunction, Register<DWT_COMPn> rComp, Register... rOther);
	abstract public void apply();
	abstract public AbstractDwtComparator[] load(IMemento compMem) throws IOException;

	@Override
	abstract public boolean equals(Object obj);

	@Override
	abstract public int hashCode();

	abstract public boolean setDwtComparator(ICscResourceOwner owner, int id, String usage, String name);
}
