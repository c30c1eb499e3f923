package com.ralvelor.mcuxpresso.trace.core.data;

import java.util.Map;

import org.eclipse.cdt.dsf.debug.service.IInstruction;
import org.eclipse.cdt.dsf.debug.service.IMixedInstruction;
import org.eclipse.ui.IMemento;

/**This class is for rehydrating data from {@linkplain IMixedInstruction} from an XML file. Works in conjunction with {@linkplain InstructionRecord}.
 * 
 */
public class LoadedMixedInstruction implements IMixedInstruction {
	
	/**the root of the Mixed Instruction memento*/
	public static final String TAG_MIXED_ROOT="Mix";
	/** file name*/
	public static final String TAG_FILENAME = "fn";
	/** int linenumber*/
	public static final String TAG_LINE_NUMBER="ln";

	private final String filename;
	private final int lineNumber;
	private final IInstruction[] instructions;
	/**Load this object from the memento provided.
	 * @param m Memento to load from
	 * @param disassembledcache A cache of the disassembled code
	 */
	public LoadedMixedInstruction(IMemento m, Map<Integer, InstructionRecord> disassembledcache) {
		assert m!=null;
		assert TAG_MIXED_ROOT.equals(m.getType()): "Wrong memento type!";
		filename = m.getString(TAG_FILENAME);
		// The line number must be present because it is unboxed to int.
		lineNumber = m.getInteger(TAG_LINE_NUMBER);
		// Children carry only a pc. The instruction objects come from disassembledcache, so every
		// referenced pc must already be in that map.
		IMemento[] imems = m.getChildren(LoadedIInstruction.TAG_INSTRUCTION);
		instructions = new IInstruction[imems.length];
		for(int i=0;i<imems.length;i++){
			IMemento mm = imems[i];
			Integer pc = mm.getInteger(LoadedIInstruction.TAG_PC);
			InstructionRecord ir = disassembledcache.get(pc);
			// Shares the record's IInstruction rather than loading a separate one.
			instructions[i] = ir.getInstruction();
		}
 	}
	
	/**Create an instance of this object
	 * @param file Source file name
	 * @param lineNumber Line number in the source file
	 * @param instructions Instructions belonging to this line
	 */
	public LoadedMixedInstruction(String file, int lineNumber, IInstruction[] instructions){
		// The array is kept as passed, not copied.
		this.filename = file;
		this.lineNumber = lineNumber;
		this.instructions = instructions;
	}
	
	@Override
	public String getFileName() {
		return filename;
	}

	@Override
	public int getLineNumber() {
		return lineNumber;
	}

	@Override
	public IInstruction[] getInstructions() {
		return instructions;
	}

}
