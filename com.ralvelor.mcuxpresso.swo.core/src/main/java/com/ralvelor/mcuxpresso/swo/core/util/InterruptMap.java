package com.ralvelor.mcuxpresso.swo.core.util;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunction;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionBuckets;
import com.ralvelor.mcuxpresso.trace.core.IRam;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.core.IAddress;

/**
 * Quick and dirty class to search for interrupt handler names
 * 
 * This class searches for an interrupt vector table, and then returns the
 * name of the handler function
 */
public class InterruptMap {
	
	/** The SwvModel we're initialised with */
	private final ISwoTraceModel swvModel;
	
	
	/**
	 * Result of interrupt table search - if we find an interrupt table, put the 
	 * associated interrupt handlers in here. 
	 */
	Map<Integer, SwvFunction> intMap = new HashMap<Integer, SwvFunction>();
	
	/**
	 * Delegates with a default of 4; the search in the other constructor does not use that
	 * argument.
	 */
	public InterruptMap(ISwoTraceModel model) {
	    this(model, 4);
    }

	/** 
	 * Return the handler function for the given interrupt
	 * @param number - interrupt number expected
	 * @return The handler function, or null if we can't find it
	 */
	public SwvFunction getInterrupt(int number) {
		// The key is the entry's index in the vector table. Returns null when no table was found,
		// or when that entry was zero or matched no function.
		return intMap.get(number);
	}
	
	/**
	 * Create a new InterruptMap and attempt to find an interrupt table
	 * and decode it
	 */
	public InterruptMap(ISwoTraceModel model, int vectorTableAddress) {
		swvModel = model;
		SwvVariableFinder variableFinder = model.getVariableFinder();
		
		// Any failure during the search leaves intMap empty rather than throwing, so getInterrupt
		// then returns null for every number.
		searchForVectorTable(variableFinder);
		
	}
	
	/** Load up the address of the Vector Table for this core */
	private void searchForVectorTable(SwvVariableFinder variableFinder) {
	
		SwvSimpleIVariable[] globals = variableFinder.getGlobalsFromBinary();
		
		// Only a global with exactly this name is recognised, and the first one in the array is
		// used.
		String vectorTableName = "g_pfnVectors";
		SwvSimpleIVariable vectorTableVar = null;
		for(SwvSimpleIVariable variable : globals) {
			if(vectorTableName.equals(variable.getName())) {
				vectorTableVar = variable;
				break;
			}
		}
		
		if(vectorTableVar == null) {
			return;
		}
		readVectorTable(vectorTableVar);
	
	}
	
	/** 
	 * provide variables for reading from memory - use this to look in the disassembly, and then return the interrupt map
	 * @param vectorTable SwvIVariable for the g_pfnVectors variable.
	 * @return the interrupt map
	 */
	private Map<Integer, SwvFunction> readVectorTable(SwvSimpleIVariable vectorTable) {
		
		IRam memory = swvModel.getMemory();
		
		IAddress address = vectorTable.getAddress();
		long bytes = vectorTable.getSize();		// in bytes
		byte[] data = new byte[0];;
		
		try {
			// The size in bytes divided by 4 gives the word count, so a size that is not a
			// multiple of 4 is truncated.
			data = memory.readWords(address.getValue().intValue(), (int)bytes / 4);
		} catch (Exception e) {
			// If we can't read the data, we can't get the table
			return intMap;
		}
		
		// the table must be made of whole entries - if not, we're not going to get a pass at finding interrupt functions
		final int entries = data.length / 4;		// 32 bit entries - standard ARM table
		// The data can only be decoded as whole 32-bit entries; any other length leaves the map
		// empty.
		if(  data.length != 4 * entries ) {	
			return intMap;
		}
		
		ByteBuffer bBuffer = ByteBuffer.wrap(data);
		bBuffer.order(ByteOrder.LITTLE_ENDIAN);		// set to ARM endianness
		
		SwvFunctionBuckets functionBuckets = null;
		try {
			// Without the function buckets no address can be named, so the error is logged and the
			// map is left empty.
			functionBuckets = swvModel.getDisassemblyParser().getFunctionBuckets();
		} catch(Exception e) {
			Reporter.log(e);
			// if we can't get the object file disassembly for any reason, we can't divine interrupt names
			return intMap;
		}
		
		// Get each PC from the table. If we hit a 0, don't bother looking it up
		for(int i = 0; i < entries; i++) {			
			// Each getInt advances 4 bytes, so entry i is read from byte offset 4*i.
			int pc = bBuffer.getInt();
			if(pc != 0) {			
				// The mask reads the entry as unsigned, e.g. 0x80000001 is looked up as 2147483649
				// rather than a negative value. Entries keep their table index, so zero or
				// unmatched entries leave gaps in the keys.
				SwvFunction fun = functionBuckets.lookupFunction(pc & 0xFFFFFFFFL);
				if(fun != null) {
					intMap.put(i ,  fun);
				}
			}
		}
		
		return intMap;
	}
	

}
