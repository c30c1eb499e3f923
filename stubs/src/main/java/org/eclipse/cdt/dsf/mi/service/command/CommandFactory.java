/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.CommandFactory (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command;

import java.util.HexFormat;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IDisassembly;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.mi.service.command.commands.MICommand;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIGDBSet;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataDisassembleInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * Makes the MI commands the services send.
 */
public class CommandFactory {

	public ICommand<MIInfo> createMIGDBSet(IDMContext ctx, String[] params) {
		return new MIGDBSet(ctx, params);
	}

	/** -data-disassemble -s start -e end -- (mixed ? 1 : 0) */
	public ICommand<MIDataDisassembleInfo> createMIDataDisassemble(IDisassembly.IDisassemblyDMContext ctx, String start,
			String end, boolean mixed) {
		return createMIDataDisassemble(ctx, start, end, mixed ? 1 : 0);
	}

	/** -data-disassemble -s start -e end -- mode */
	public ICommand<MIDataDisassembleInfo> createMIDataDisassemble(IDisassembly.IDisassemblyDMContext ctx, String start,
			String end, int mode) {
		return new MICommand<MIDataDisassembleInfo>(ctx, "-data-disassemble", //$NON-NLS-1$
				new String[] { "-s", start, "-e", end, "--", Integer.toString(mode) }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			@Override
			public MIDataDisassembleInfo getResult(MIOutput output) {
				return new MIDataDisassembleInfo(output);
			}
		};
	}

	/** -data-read-memory-bytes -o offset address count */
	public ICommand<org.eclipse.cdt.dsf.mi.service.command.output.MIDataReadMemoryBytesInfo> createMIDataReadMemoryBytes(IDMContext ctx, String address, long offset,
			int count) {
		return new org.eclipse.cdt.dsf.mi.service.command.commands.MIDataReadMemoryBytes(ctx, address, offset, count);
	}

	/** -data-write-memory -o offset address format size value */
	public ICommand<org.eclipse.cdt.dsf.mi.service.command.output.MIDataWriteMemoryInfo> createMIDataWriteMemory(
			IDMContext ctx, long offset, String address, int wordFormat, int wordSize, String value) {
		return new MICommand<org.eclipse.cdt.dsf.mi.service.command.output.MIDataWriteMemoryInfo>(ctx,
				"-data-write-memory", new String[] { "-o", Long.toString(offset), address, Integer.toString(wordFormat), //$NON-NLS-1$ //$NON-NLS-2$
						Integer.toString(wordSize), value }) {
			@Override
			public org.eclipse.cdt.dsf.mi.service.command.output.MIDataWriteMemoryInfo getResult(MIOutput output) {
				return new org.eclipse.cdt.dsf.mi.service.command.output.MIDataWriteMemoryInfo(output);
			}
		};
	}

	/** -data-write-memory-bytes address contents (the bytes as hex digits) */
	public ICommand<MIInfo> createMIDataWriteMemoryBytes(IDMContext ctx, String address, byte[] contents) {
		String hex = HexFormat.of().withUpperCase().formatHex(contents);
		return new MICommand<MIInfo>(ctx, "-data-write-memory-bytes", new String[] { address, hex }); //$NON-NLS-1$
	}

	/** -var-create - * expression */
	public ICommand<org.eclipse.cdt.dsf.mi.service.command.output.MIVarCreateInfo> createMIVarCreate(
			org.eclipse.cdt.dsf.debug.service.IExpressions.IExpressionDMContext ctx, String expression) {
		return new MICommand<org.eclipse.cdt.dsf.mi.service.command.output.MIVarCreateInfo>(ctx, "-var-create", //$NON-NLS-1$
				new String[] { "-", "*", expression }) { //$NON-NLS-1$ //$NON-NLS-2$
			@Override
			public org.eclipse.cdt.dsf.mi.service.command.output.MIVarCreateInfo getResult(MIOutput output) {
				return new org.eclipse.cdt.dsf.mi.service.command.output.MIVarCreateInfo(output, null, null);
			}
		};
	}

	/** -data-evaluate-expression expression */
	public ICommand<org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo> createMIDataEvaluateExpression(
			IDMContext ctx, String expression) {
		return new org.eclipse.cdt.dsf.mi.service.command.commands.MIDataEvaluateExpression<org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo>(
				ctx, expression);
	}

	/** -interpreter-exec interpreter command */
	public ICommand<MIInfo> createMIInterpreterExec(IDMContext ctx, String interpreter, String command) {
		return new MICommand<MIInfo>(ctx, "-interpreter-exec", new String[] { interpreter, command }); //$NON-NLS-1$
	}

	/** -target-download */
	public ICommand<org.eclipse.cdt.dsf.mi.service.command.output.MITargetDownloadInfo> createMITargetDownload(IDMContext ctx) {
		return new MICommand<org.eclipse.cdt.dsf.mi.service.command.output.MITargetDownloadInfo>(ctx, "-target-download") { //$NON-NLS-1$
			@Override
			public org.eclipse.cdt.dsf.mi.service.command.output.MITargetDownloadInfo getResult(MIOutput output) {
				return new org.eclipse.cdt.dsf.mi.service.command.output.MITargetDownloadInfo(output);
			}
		};
	}

	/** -target-select params (e.g. "extended-remote", "localhost:3333") */
	public ICommand<MIInfo> createMITargetSelect(IDMContext ctx, String[] params) {
		return new MICommand<MIInfo>(ctx, "-target-select", params); //$NON-NLS-1$
	}

	/** -data-list-register-values fmt regno... (fmt 0..5: x o t d r N) */
	public ICommand<org.eclipse.cdt.dsf.mi.service.command.output.MIDataListRegisterValuesInfo> createMIDataListRegisterValues(
			IDMContext ctx, int fmt, int[] regnos) {
		String[] params = new String[regnos.length + 1];
		params[0] = String.valueOf("xotdrN".charAt(fmt)); //$NON-NLS-1$
		for (int i = 0; i < regnos.length; i++) {
			params[i + 1] = Integer.toString(regnos[i]);
		}
		return new MICommand<org.eclipse.cdt.dsf.mi.service.command.output.MIDataListRegisterValuesInfo>(ctx,
				"-data-list-register-values", params) { //$NON-NLS-1$
			@Override
			public org.eclipse.cdt.dsf.mi.service.command.output.MIDataListRegisterValuesInfo getResult(MIOutput output) {
				return new org.eclipse.cdt.dsf.mi.service.command.output.MIDataListRegisterValuesInfo(output);
			}
		};
	}
}
