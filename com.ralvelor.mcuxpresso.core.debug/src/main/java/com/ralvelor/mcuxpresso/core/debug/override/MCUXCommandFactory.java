package com.ralvelor.mcuxpresso.core.debug.override;

import org.eclipse.cdt.dsf.debug.service.IDisassembly;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.gdb.service.command.CommandFactory_6_8;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIGDBSet;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataDisassembleInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;

public class MCUXCommandFactory extends CommandFactory_6_8 {

	@Override
	public ICommand<MIDataDisassembleInfo> createMIDataDisassemble(IDisassembly.IDisassemblyDMContext ctx, String start, String end, boolean mixed) {
		// Both disassemble overloads clear bit 0 of the start address before delegating.
		return super.createMIDataDisassemble(ctx, fixDisasStart(start), end, mixed);
	}

	@Override
	public ICommand<MIDataDisassembleInfo> createMIDataDisassemble(IDisassembly.IDisassemblyDMContext ctx, String start, String end, int mode) {
		return super.createMIDataDisassemble(ctx, fixDisasStart(start), end, mode);
	}

	/**
	 * Builds "-gdb-set debug-file-directory <dir>".
	 */
	public ICommand<MIInfo> createMIGDBSetDebugFileDirectory(ICommandControlService.ICommandControlDMContext ctx, String debugFileDirectory) {
		return new MIGDBSet(ctx, new String[]{"debug-file-directory", debugFileDirectory}); //$NON-NLS-1$
	}

	// Fix disassembly start address on Cortex-M, compiler marks Thumb code with LSB set and we want nice start address
	// in case we move to the line with debugger directly :-)
	protected static String fixDisasStart(String start) {
		try {
			// The result is decimal. Example: "0x1001" decodes to 4097, and clearing bit 0 gives
			// "4096". Starts that Long.decode cannot parse, such as expressions, are passed
			// through unchanged.
			return "" +(Long.decode(start) & ~1); //$NON-NLS-1$
		} catch (NumberFormatException e) {
			return start;
		}
	}

}
