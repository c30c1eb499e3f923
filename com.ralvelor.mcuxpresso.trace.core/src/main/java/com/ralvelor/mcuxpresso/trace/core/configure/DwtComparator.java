package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.DwtAddressCompFunctions;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_COMPn;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_CTRL;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_FUNCTIONn;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_MASKn;
import com.ralvelor.mcuxpresso.trace.core.utils.MementoHelper;

import java.io.IOException;

import org.eclipse.ui.IMemento;

/**
 *  Represents a DWT comparator and the register values that are
 *  written to the target board to configure it.
 */

public class DwtComparator extends AbstractCscResource {
	/**
	 *  One-indexed comparator ID in the range 1-16.
	 */
	private int dwtComparatorID;
	private int dwtComp;           // Comparator value
	private int dwtMask;           // User-specified number of bits ignored during address matching
	private int dwtDataSize;       // size code for data comparisons made by this comparator
	
	/* Bit mask built from dwtMask: the low dwtMask bits are set.
	 */
	private int actualMask;
	
	private DwtAddressCompFunctions dwtFunction;

	/**
	 * The resource ID is this prefix followed by the one-based comparator ID, e.g.
	 * "com.crt.csc.dwt.comp.3".
	 */
	private static final String ID_PREFIX = "com.crt.csc.dwt.comp.";
	
	/**
	 * Comparator ID for first data comparison participating in the
	 * match if doing linked operations. 
	 */
	private int link0;      
	
	/**
	 * Comparator ID for second data comparison particpiating in the
	 * match if doing linked operations.
	 */
	private int link1;

	/** MEMENTO FIELDS */

	private static final String TAG_COMPARATOR = "Comparator";
	private static final String TAG_ID = "ID";
	private static final String TAG_MATCH_VAL = "matchValue";
	private static final String TAG_MASK = "mask";
	private static final String TAG_FUNCTION = "Function";
	private static final String TAG_DATA_SIZE = "DataSize";
	private static final String TAG_LINK0 = "Link0";
	private static final String TAG_LINK1 = "Link1";

	protected Register<DWT_FUNCTIONn> rDwtFunction = 
			new Register<DWT_FUNCTIONn>(0, DWT_FUNCTIONn.class);
	protected Register<DWT_COMPn> rDwtComp = new Register<DWT_COMPn>(0, DWT_COMPn.class);
	protected Register<DWT_MASKn> rDwtMask = new Register<DWT_MASKn>(0, DWT_MASKn.class);
	
	protected boolean needToEnableCounter = false;
	
	private int cleanHash;

	/**
	 * 
	 * @param id
	 * @param comp
	 * @param maskBits
	 * @param function
	 * @param dataSize
	 * @param link0
	 * @param link1
	 */
	public DwtComparator(int id, int comp, int maskBits, DwtAddressCompFunctions function, 
					int dataSize, int link0, int link1){
		init(id, comp, maskBits, function, dataSize, link0, link1);
		apply();
		// The clean hash is taken after apply() so that a freshly built comparator reports not
		// dirty.
		cleanHash = hashCode();
	}

	/**
	 * Constructor to grab comparator information that already exists
	 * on the board.
	 * @param id
	 * @param memory
	 * @param dwtBase
	 * @throws Exception
	 */
	public DwtComparator(int id, IRam memory, int dwtBase) 
			throws Exception{
		// Each comparator's register group is 0x10 bytes past the previous one, so ID 3 reads at
		// dwtBase + 0x20.
		rDwtFunction.refresh(memory, dwtBase +  0x10*(id - 1));
		rDwtComp.refresh(memory, dwtBase +  0x10*(id - 1));
		rDwtMask.refresh(memory, dwtBase +  0x10*(id - 1));

		registerInit(id, rDwtFunction, rDwtComp, rDwtMask);
		cleanHash = hashCode();
	}
	
	/**
	 * This constructor is used to make a DwtComparator from register
	 * data read back from the board. No interaction with the board
	 * takes place in this constructor.
	 * 
	 * @param id
	 * @param rDwtFunction
	 * @param rDwtComp
	 * @param rDwtMask
	 */
	public DwtComparator(int id, Register<DWT_FUNCTIONn> rDwtFunction, 
			Register<DWT_COMPn> rDwtComp, Register<DWT_MASKn> rDwtMask){
		registerInit(id, rDwtFunction, rDwtComp, rDwtMask);
		cleanHash = hashCode();
	}

	/**
	 * Updates the comparator from the given registers, if the caller
	 * is the owner of this resource.
	 * 
	 * @param author
	 * @param rDwtFunction
	 * @param rDwtComp
	 * @param rDwtMask
	 * @return true if the comparator was updated
	 */
	public boolean refreshFromRegisters(ICscResourceOwner author, 
			Register<DWT_FUNCTIONn> rDwtFunction,
			Register<DWT_COMPn> rDwtComp, Register<DWT_MASKn> rDwtMask){
		
		if(author != getOwner()){
			return false;
		}
		// The comparator keeps its own ID; only the register-derived settings are replaced.
		registerInit(getID(), rDwtFunction, rDwtComp, rDwtMask);
		cleanHash = hashCode();
		return true;
	}
	
	protected void registerInit(int oneIndexedId, Register<DWT_FUNCTIONn> rDwtFunction,
			Register<DWT_COMPn> rDwtComp, Register<DWT_MASKn> rDwtMask){

		setID(oneIndexedId);

		this.rDwtComp = rDwtComp;
		this.rDwtFunction = rDwtFunction;
		this.rDwtMask = rDwtMask;
		
		int comp 		= rDwtComp.getValue();
		int mask 		= rDwtMask.getValue();
		int link0_val 	= rDwtFunction.get(DWT_FUNCTIONn.DATAVADDR0);
		int link1_val 	= rDwtFunction.get(DWT_FUNCTIONn.DATAVADDR1);
		int dataSize 	= rDwtFunction.get(DWT_FUNCTIONn.DATAVSIZE);
		
		dwtFunction = DwtAddressCompFunctions.UNKNOWN;
		// A register value with no matching format is treated as DISABLED rather than UNKNOWN, so
		// a later apply() on a comparator read back from the board does not throw.
		dwtFunction = DwtAddressCompFunctions.matchingFormat(rDwtFunction.getValue());
		if(DwtAddressCompFunctions.UNKNOWN.equals(dwtFunction)){
			dwtFunction = DwtAddressCompFunctions.DISABLED;
		}
		
		// For a data comparator, we need to mask off the comp depending on the 
		// dataSize specified in the function register. If dataSize is 0, only
		// the lowest byte is kept. If dataSize is one, only the lower half is
		// kept, etc.
		if((dwtFunction.getFormat() & 0x100) == 0x100){
			// Only size codes 0, 1 and 2 are accepted. For example, comp 0x12345678 with code 0
			// keeps 0x78 and with code 1 keeps 0x5678; any other code throws.
			switch(dataSize){
			case 0x00:
				comp &= 0xFF;
				break;
			case 0x01:
				comp &= 0xFFFF;
				break;
			case 0x02:
				break;
			default:
				throw new IllegalStateException("Invalid data size detected.");
			}
		}
		
		init(oneIndexedId, comp, mask, dwtFunction, dataSize, link0_val, link1_val);
	}

	/**
	 * @param id
	 * @param comp
	 * @param maskBits
	 * @param function
	 * @param dataSize
	 * @param link0_val
	 * @param link1_val
	 */
	private void init(int id, int comp, int maskBits, DwtAddressCompFunctions function,
			int dataSize, int link0_val, int link1_val) {
		
		setID(id);
		setMaskFromBits(maskBits);

		dwtComp = comp;
		dwtDataSize = dataSize;
		
		if(dwtMask > 0x1F){
			actualMask = -1;
		}
		else{
			actualMask = (1 << dwtMask) - 1;
		}
		
		dwtFunction = function;
		
		link0 = link0_val;
		link1 = link1_val;
	}

	private void setMaskFromBits(int maskBits) {
		// Limiting the count to 0-31 keeps 1 << maskBits from wrapping; 4 bits gives actualMask
		// 0xF.
		if(maskBits < 0 || maskBits > 0x1F){
			throw new IllegalArgumentException(
					"Number of mask bits must be in the range [0, 31]. Got: " + maskBits);
		}
		dwtMask = maskBits;
		actualMask = (1 << dwtMask) - 1;
	}
	
	private void setID(int id){
		// IDs are one-based, 1 to 16, and getRegisterOffset and getIndex both subtract 1.
		if(id < 0x01 || id > 0x10){
			throw new IllegalArgumentException("Compariator ID must be in the range [1, 16]");
		}
		
		dwtComparatorID = id;
	}

	/**
	 * Uses the setting arguments to compute output register settings,
	 * and stores them in the objects internal registers.
	 * 
	 *  This function does not talk to the MCU at all.
	 */
	public void apply(){
		
		// Bit 8 (0x100) of the function format selects data value matching and bit 7 (0x080)
		// selects cycle count matching; neither means address matching. With both set (0x180),
		// apply throws.
		int dataCycleBits = dwtFunction.getFormat() & 0x180;
	
		if(DwtAddressCompFunctions.UNKNOWN.equals(dwtFunction)){
			throw new IllegalStateException("Unknown  comparator function");
		}
		// Address comparison
		else if(dataCycleBits == 0x000){
			applyAddressCompWithMask();
			
		}
		// Cycle Count match
		else if(dataCycleBits == 0x080){
			applyCycleCounterMatch();
		}
		// Data value match
		else if(dataCycleBits == 0x100){
			applyDataValueMatch();
		}
		else{
			throw new IllegalStateException("Invalid comparator function" +
					" DATAV and CYC bits can't both be  set.");
		}
	}
	
	private void applyDataValueMatch() {
		
		// Data size and function must already be set
		int comp;
		int dataSizeCode;
		switch(dwtDataSize){
		case 0:
			// A byte compare value is repeated into all four lanes, e.g. 0xAB becomes 0xABABABAB;
			// a halfword 0x1234 becomes 0x12341234.
			int data = dwtComp & 0xFF;
			comp = data | (data << 8) | (data << 16) | (data << 24);
			dataSizeCode = 0;
			break;
		case 1:
			data = dwtComp & 0xFFFF;
			comp = data | (data << 16);
			dataSizeCode = 1;
			break;
		case 2:
			comp = dwtComp;
			dataSizeCode = 2;
			break;
		default:
			throw new IllegalStateException("Data size must be 1,2, or 4 for comparing data values");
		}

		// Data value matches always use a mask of 0.
		updateFunctionRegLocally(comp, 0, dataSizeCode);

		needToEnableCounter = false;
	}

	private void applyCycleCounterMatch() {
		
		// Set the links to 0, cycle counter comparisons don't use these
		link0 = 0;
		link1 = 0;
		
		// The links are cleared before this check, so they stay cleared even when it throws for
		// any comparator other than ID 1.
		if(dwtComparatorID != 1){
			throw new IllegalStateException("Cycle count comparison only implemented on in first comparator");
		}
		
		// The stored mask bits and data size are overwritten with 0, so the getters report 0 after
		// a cycle count apply.
		dwtMask = 0;
		dwtDataSize = 0;

		updateFunctionRegLocally(dwtComp, dwtMask, dwtDataSize);
		
		needToEnableCounter = true;
	}
	
	public void applyStateToTarget(IRam memory, int dwtBase) 
			throws Exception{
		
		int cmpOffset = dwtBase + this.getRegisterOffset();
		
		// Update the comparator first
		rDwtComp.setValueFast(memory, cmpOffset);
		// Now update the function, mask
		rDwtFunction.setValueFast(memory, cmpOffset);
		rDwtMask.setValueFast(memory, cmpOffset);
		
		if(needToEnableCounter){
			Register<DWT_CTRL> rDwtCtrl 
				= new Register<DWT_CTRL>(memory, dwtBase, DWT_CTRL.class);
			// CYCCNTENA is read back after the write; if the bit did not stay set, this throws
			// before the clean hash is updated.
			rDwtCtrl.setValue(DWT_CTRL.CYCCNTENA, 1, memory, dwtBase);
			
			if((rDwtCtrl.get(DWT_CTRL.CYCCNTENA)) != 1){
				throw new IllegalStateException("Unable to enable the" +
						" Cycle Counter for the DWT block");
			}
		}
		
		// After a successful write the current register image becomes the clean state, so
		// isDirty() returns false until something changes.
		cleanHash = hashCode();

	}
	
	public int getRegisterOffset(){
		return 0x10 * (dwtComparatorID - 1);
	}

	public int getRegValComp(){
		return rDwtComp.getValue();
	}

	public int getRegValMask(){
		return rDwtMask.getValue();
	}
	
	public int getRegValFunction(){
		return rDwtFunction.getValue();
	}
	
	public boolean needToEnableCounter() {
		return needToEnableCounter;
	}

	private void applyAddressCompWithMask() {
		
		// Set the links to 0, address comparison doesn't use these
		link0 = 0;
		link1 = 0;
		
		// The low maskBits bits of the address are cleared, e.g. comp 0x20001234 with 4 mask bits
		// gives 0x20001230.
		int start = dwtComp & ~actualMask;
		dwtDataSize = 0;
				
		updateFunctionRegLocally(start, dwtMask, dwtDataSize);
		
		needToEnableCounter = false;
	}
	
	/**
	 * The setters only change the settings fields. The register images change on the next apply(),
	 * which isDirty() and equals() both call. Ownership is checked by reference identity.
	 */
	public boolean setDwtFunction(ICscResourceOwner author, DwtAddressCompFunctions function){
		if(author != getOwner()){
			return false;
		}
		dwtFunction = function;
		return true;
	}
	
	public boolean setComp(ICscResourceOwner author, int comp, int dataSize){
		if(author != getOwner()){
			return false;
		}
		dwtComp = comp;
		dwtDataSize = dataSize;
		return true;
	}
	
	public boolean setLink(ICscResourceOwner author, int link0val, int link1val){
		if(author != getOwner()){
			return false;
		}
		this.link0 = link0val;
		this.link1 = link1val;
		return true;
	}
	
	public boolean setMaskBits(ICscResourceOwner author, int maskBits){
		if(author != getOwner()){
			return false;
		}
		setMaskFromBits(maskBits);
		return true;
	}

	private void updateFunctionRegLocally(int comp, int mask, int dataSize) {
		// The whole function value is first set from the format; the link and size fields are then
		// laid over it.
		rDwtFunction.setValue(dwtFunction.getFormat());
		rDwtFunction.setValueDelayed(DWT_FUNCTIONn.DATAVADDR0, link0);
		rDwtFunction.setValueDelayed(DWT_FUNCTIONn.DATAVADDR1, link1);
		rDwtFunction.setValueDelayed(DWT_FUNCTIONn.DATAVSIZE, dataSize);
		
		rDwtComp.setValue(comp);
		rDwtMask.setValue(mask);
	}

	/* public getters
	 */
	public int getID(){
		return dwtComparatorID;
	}
	
	public int getIndex(){
		return dwtComparatorID - 1;
	}

	public DwtAddressCompFunctions getFunction(){
		return dwtFunction;
	}

	public int getCompValue() {
		return dwtComp;
	}

	public int getMaskBits() {
		return dwtMask;
	}
	
	public int getActualMask(){
		return actualMask;
	}
	
	public int getLink0(){
		return link0;
	}
	
	public int getLink1(){
		return link1;
	}
	
	public int getSize(){
		return dwtDataSize;
	}
	
    public void save(IMemento compMem) {
    	IMemento mem = compMem.createChild(TAG_COMPARATOR);
    	mem.putInteger(TAG_ID, getID());
    	mem.putInteger(TAG_MATCH_VAL, getCompValue());
    	mem.putInteger(TAG_MASK, getMaskBits());
    	mem.putString(TAG_FUNCTION, getFunction().name());
    	mem.putInteger(TAG_DATA_SIZE, getSize());
    	mem.putInteger(TAG_LINK0, getLink0());
    	mem.putInteger(TAG_LINK1, getLink1());
    }

    public static DwtComparator[] load(IMemento memento) throws IOException{
    	IMemento[] children = memento.getChildren(TAG_COMPARATOR);
    	DwtComparator[] comparators = new DwtComparator[children.length];
    	for(int i = 0; i < children.length; ++i){
    		IMemento mem = children[i];
    		int id			= MementoHelper.getInt(mem, TAG_ID);
    		int match 		= MementoHelper.getInt(mem, TAG_MATCH_VAL);
    		String func 	= mem.getString(TAG_FUNCTION);
    		// valueOf throws if the saved function name is not an enum constant. The constructor
    		// below throws if the ID, the mask bits or the function are not valid.
    		DwtAddressCompFunctions dwtFunction = DwtAddressCompFunctions.valueOf(func);
    		int mask 		= MementoHelper.getInt(mem, TAG_MASK);

    		int dataSize 	= MementoHelper.getInt(mem, TAG_DATA_SIZE);
    		int link0 		= MementoHelper.getInt(mem, TAG_LINK0);
    		int link1 		= MementoHelper.getInt(mem, TAG_LINK1);
    		
    		comparators[i] = new DwtComparator(id, match, mask, dwtFunction, dataSize, link0, link1);
    	}
    	return comparators;
    }

	/**
	 * There is a lot of state that does not affect the profiler, such as
	 * the initial state of the comparator on the board when it was
	 * read from the board, and does not represent something the user can
	 * change. Because of this, to accurately test if the profiler thinks that
	 * two comparators are the same, we can not just use memory equality or
	 * {@link Object#equals(Object)}.
	 * 
	 * This implementation first applies the profiler state to the object,
	 * and then reads out the comparator parts that can be changed.
	 *  
	 * We also only care if the {@link DwtAddressCompFunctions} have the same reg
	 * value, since the DWT can not tell the difference between matching in an
	 * LDRH, STRH, LDRH with the given function.
	 */
	@Override
	public boolean equals(Object obj){
		if(obj instanceof DwtComparator){
			// Both this and the other comparator are re-applied first, so their register images
			// hold current settings; equals therefore rewrites both objects' local registers. The
			// function values are compared with bits 9 and 24 cleared.
			apply();
			DwtComparator other = (DwtComparator)obj;
			other.apply();
			if(dwtComparatorID == other.getID() 	 &&
			   this.getRegValComp() == other.getRegValComp()	 &&
			   (this.getRegValFunction() & 0xFEFFFDFF) == (other.getRegValFunction() & 0xFEFFFDFF) &&
			   this.getRegValMask() == other.getRegValMask()){
				return true;
			}
			else{
				return false;
			}
		}
		else{
			return false;
		}
	}
	
	/**
	 * See {@link #equals(Object)}
	 */
	@Override
	public int hashCode(){
		int hash = 17;
		hash *= 37;
		hash += dwtComparatorID;
		hash *= 37;
		hash += this.getRegValComp();
		hash *= 37;
		// LDRH, LDRB and STRB, STRH may have the same arguments
		// for a function - this is by design. Mask off bits 9 and 24.
		hash += (this.getRegValFunction() & 0xFEFFFDFF);
		hash *= 37;
		hash += this.getRegValMask();
		return hash;
	}

	@Override
	public String getCscResourceId() {
		StringBuilder sb = new StringBuilder(ID_PREFIX);
		sb.append(dwtComparatorID);
		return sb.toString();
	}
	
	public boolean isDirty() {
		// apply() runs first so that pending setter changes count as dirty; it throws for an
		// UNKNOWN function or one with both the DATAV and CYC bits set.
		apply();
		if(hashCode() != cleanHash){
			return true;
		}
		else{
			return false;
		}
	}
}
