package com.ralvelor.mcuxpresso.trace.core.data;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.constants.Atom;

import org.eclipse.ui.IMemento;

public class InstructionFactory {

	InstructionCache cache;

	public InstructionFactory(InstructionCache cache){
		this.cache = cache;
	}

	/**
	 * A loaded cache gets no C project here.
	 */
	public InstructionFactory(IMemento m){
		this.cache = InstructionCacheFactory.getCache(m, null);
	}

	/** This decodes an instruction from target memory. It handles getting that data from target, addressing correctly for thumb, thumb / arm switching,
	 * bad values in the memory, etc.<br/>
	 * <b>This method will increment the PC in the State to get the next instruction.</b>
	 * @param atom Atom associated with this record. Used to determine if the instruction should be executed.
	 * @param state State context for the trace capture. The PC in this state will be updated with the place to start on the next call.
	 * @param packet Packet associated with this instruction flow.
	 * @return The decoded instruction, or null if the PC is unknown or the memory could not be read
	 */
	public Instruction getInstruction(Atom atom, State state, Packet packet){
		Integer pc = state.getPc();
		if (pc == null) {
			return null;
		}
		byte[] machineCode;
		try{
			machineCode = cache.get(pc);
		} catch (Exception e) {
			Reporter.log(e);
			return null;
		}
		
		boolean is32 = false;

		switch(state.getInstructionSet()){
		case T32:
		case THUMB: {
			int newPc = ThumbDecode.decode(machineCode, atom, pc);
			// ThumbDecode sets bit 0 of its result for a 32-bit instruction. The bit is cleared
			// before the value becomes the next PC.
			is32 = (newPc&1)==1;
			if(is32){ //remove switch bit (thumb / arm testing)
				newPc &= ~1;
			}
			// The record must be built from the PC before setPc overwrites it.
			Instruction i = new Instruction(state.getPc(), atom);
			state.setPc(newPc);
			return i;
		}
		case ARM:
		case JAZELLE:
		// Only THUMB and T32 are decoded. Every other instruction set throws.
		default:
			throw new IllegalStateException("Decoding of instruction set "+state.getInstructionSet().toString()+" not implemented");				
		}
	}



	public void save(IMemento m){
		cache.save(m);
	}

	public InstructionCache getInstructionCache() {
		return cache;
	}

}
