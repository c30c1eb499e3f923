/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIDataDisassembleInfo (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.debug.service.IInstruction;

/**
 * Result of -data-disassemble: the instructions of its "asm_insns" field, which GDB gives as a list
 * of tuples, e.g. [{address="0x00001000",func-name="main",offset="0",inst="movs\tr0, #0"},...].
 */
public class MIDataDisassembleInfo extends MIInfo {

	public MIDataDisassembleInfo(MIOutput output) {
		super(output);
	}

	/**
	 * @return the instructions of the output, none when it has no "asm_insns"
	 */
	public IInstruction[] getMIAssemblyCode() {
		String list = getMIOutput() == null || getMIOutput().getMIResultRecord() == null ? null
				: getMIOutput().getMIResultRecord().getField("asm_insns"); //$NON-NLS-1$
		List<IInstruction> out = new ArrayList<>();
		Map<String, String> tuple = new HashMap<>();
		for (int i = 0; list != null && i < list.length(); i++) {
			char c = list.charAt(i);
			if (c == '}') {
				out.add(new Instruction(tuple));
				tuple = new HashMap<>();
			} else if (Character.isLetter(c)) {
				// name="C string"
				int eq = list.indexOf('=', i);
				String name = list.substring(i, eq);
				StringBuilder value = new StringBuilder();
				for (i = eq + 2; list.charAt(i) != '"'; i++) {
					char v = list.charAt(i);
					if (v == '\\') {
						v = list.charAt(++i);
						// Only \n and \t become control characters and any other escaped character
						// is kept as it is, whereas GDB's MI strings use the full set of C
						// escapes.
						v = v == 'n' ? '\n' : v == 't' ? '\t' : v;
					}
					value.append(v);
				}
				tuple.put(name, value.toString());
			}
		}
		return out.toArray(new IInstruction[0]);
	}

	/**
	 * One instruction of the list; its text splits into the opcode and the arguments at the first
	 * blank.
	 */
	private static class Instruction implements IInstruction {
		private final Map<String, String> fields;

		Instruction(Map<String, String> fields) {
			this.fields = fields;
		}

		@Override
		public BigInteger getAdress() {
			return new BigInteger(fields.get("address").substring(2), 16); //$NON-NLS-1$
		}

		@Override
		public String getFuntionName() {
			return fields.getOrDefault("func-name", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}

		@Override
		public long getOffset() {
			return Long.parseLong(fields.getOrDefault("offset", "0")); //$NON-NLS-1$ //$NON-NLS-2$
		}

		@Override
		public String getInstruction() {
			return fields.getOrDefault("inst", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}

		@Override
		public String getOpcode() {
			return getInstruction().split("\\s", 2)[0]; //$NON-NLS-1$
		}

		@Override
		public String getArgs() {
			String[] parts = getInstruction().split("\\s", 2); //$NON-NLS-1$
			return parts.length > 1 ? parts[1].trim() : ""; //$NON-NLS-1$
		}
	}
}
