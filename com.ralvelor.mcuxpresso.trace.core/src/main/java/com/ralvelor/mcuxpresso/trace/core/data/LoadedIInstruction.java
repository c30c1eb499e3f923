package com.ralvelor.mcuxpresso.trace.core.data;

import java.math.BigInteger;

import org.eclipse.cdt.dsf.debug.service.IInstruction;
import org.eclipse.ui.IMemento;

/**This class is for rehydrating data from {@linkplain IInstruction} from an XML file. Works in conjunction with {@linkplain InstructionRecord}.
 * 
 */
public class LoadedIInstruction implements IInstruction {

	/**pc as hex string*/
	public static final String TAG_PC = "pc";
	
	/**arguments string*/
	public static final String TAG_ARGUMENTS="a";
	
	/**function name*/
	public static final String TAG_FUNCTION_NAME="f";
	
	/**instruction in full string form*/
	public static final String TAG_INSTRUCTION="i";
	
	/**opcode*/
	public static final String TAG_OP_CODE="op";
	
	/**offset*/
	public static final String TAG_OFFSET="of";
	
	/**Instruction object root tag*/
	public static final String TAG_INSTRUCTION_ROOT="Inst";
	private final BigInteger address;
	private final String function;
	private final long offset;
	private final String args,opcode;
	/** Initializes this instruction from a load
	 * @param m Memento with the data in it
	 */
	public LoadedIInstruction(IMemento m) {
		// These asserts only run when assertions are enabled.
		assert m!=null;
		assert TAG_INSTRUCTION_ROOT.equals(m.getType()): "Wrong memento type";
		String ad = m.getString(TAG_PC);
		// The pc is stored as hex without a prefix. For example, "1a2" gives 418.
		address = new BigInteger(ad, 16);
		function = m.getString(TAG_FUNCTION_NAME);
		String o = m.getString(TAG_OFFSET);
		// The offset is decimal text. A missing value makes parseLong throw NumberFormatException.
		offset = Long.parseLong(o);
		args = m.getString(TAG_ARGUMENTS);
		opcode = m.getString(TAG_OP_CODE);
	}

	@Override
	public BigInteger getAdress() {
		return address;
	}

	@Override
	public String getFuntionName() {
		return function;
	}

	@Override
	public long getOffset() {
		return offset;
	}

	/**
	 * Rebuilt from opcode and args. The TAG_INSTRUCTION text is not read here.
	 */
	public String getInstruction() {
		return opcode+" "+args;
	}

	@Override
	public String getOpcode() {
		return opcode;
	}

	@Override
	public String getArgs() {
		return args;
	}

}
