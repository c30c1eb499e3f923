/*
 * Builds SwvFunctionBuckets from objdump-style disassembly text, read from a file or produced by
 * running arm-none-eabi-objdump on a workspace binary. Lines are scanned for function headers, and
 * the line after each header is read; only when that line is an instruction does
 * processActualFunction collect the function's instructions and data entries. Collection stops at
 * a blank line, an ellipsis line, an unrecognised line or the end of input, and the SwvFunction is
 * then added to the buckets. The line after a header is consumed in either case, so text before
 * the first header and between functions is skipped.
 */
package com.ralvelor.mcuxpresso.swo.core.parsers;

import com.crt.ctrlcenter.Activator;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.RunCommand;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvDataInstruction;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunction;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionBuckets;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvInstruction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;

public class DisassemblyParser {
	private static final boolean debugOut = false;
	/**
	 * Matches a header such as "00000144 <main>:"; group 1 is the eight-digit hex address, group 2
	 * the symbol name.
	 */
	Pattern functionHeader = Pattern.compile("^([\\da-f]{8}) <(.+)>:");
	// address machine-code opcode arguments # comments?
	Pattern instruction = Pattern.compile("^([ \\da-f]{8}):\\t([ \\da-f]{9,12})\\t([^\\.]\\S*)($|\\t([^\\t]*)($|\\t.*))");
	/**
	 * Same layout as instruction, but for directives whose opcode starts with a dot, such as
	 * .word.
	 */
	Pattern dataCode = Pattern
			.compile("^([ \\da-f]{8}):\\t([ \\da-f]{9,12})\\t(\\.\\S*)($|\\t([^\\t]*)($|\\t.*))");
	/**
	 * Matches a hex dump line of 16 bytes followed by 16 characters of text.
	 */
	Pattern data = Pattern.compile("^([ \\da-f]{8}):\\t(([\\da-f]{2} ){16}) {4}.{16}$");
	/**
	 * The dots are unescaped, so any three characters after a tab match, which covers objdump's
	 * line for skipped bytes.
	 */
	Pattern ellipsis = Pattern.compile("^\\t...$");

	SwvFunctionBuckets functionBuckets = new SwvFunctionBuckets();
	/**
	 * On Windows the binary path is quoted so that spaces in it survive the command line.
	 */
	private static final String CMD_FORMAT = Utils.isWindows() ? "%s \"%s\"" : "%s %s"; //$NON-NLS-1$
	/**
	 * -x prints headers, -d disassembles, and -z keeps blocks of zeros instead of replacing them
	 * with an ellipsis line.
	 */
	private static final String DISASSEMBLE_COMMAND = "arm-none-eabi-objdump -x -d -z "; //$NON-NLS-1$

	public DisassemblyParser(File file) throws FileNotFoundException {
		this.parseFile(file);
	}

	/**
	 * Throws IOException when the binary is not a file in the workspace or when the command gives
	 * no output.
	 */
	public DisassemblyParser(IPath pathToBinary) throws Exception {
		String ext = Activator.getDefault().getPreferenceStore().getString("disassExt"); //$NON-NLS-1$
		IFile afxFile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(pathToBinary);
		if (afxFile == null) {
			throw new IOException("Unable to get disassembly"); //$NON-NLS-1$
		}
		IPath binPath = afxFile.getProjectRelativePath().removeFileExtension();
		binPath = binPath.addFileExtension(ext);
		String command = String.format(CMD_FORMAT, DISASSEMBLE_COMMAND, pathToBinary.toOSString());
		String result = null;
		RunCommand runCommand = new RunCommand();
		runCommand.setNewlines(true);
		result = runCommand.run(command);
		if (result == null) {
			throw new IOException("Unable to get disassembly"); //$NON-NLS-1$
		}
		this.parseString(result);
	}

	protected void parseFile(File file) throws FileNotFoundException {
		BufferedReader br = null;
		br = new BufferedReader(new FileReader(file));
		parseThenCloseBufferReader(br);
	}

	protected void parseString(String string) {
		BufferedReader br = new BufferedReader(new StringReader(string));
		parseThenCloseBufferReader(br);
	}

	/**
	 * The reader is closed in all cases; read errors are printed and end parsing with the
	 * functions found so far.
	 */
	protected void parseThenCloseBufferReader(BufferedReader br) {

		try {
			String sCurrentLine;
			while ((sCurrentLine = br.readLine()) != null) {

				Matcher functionMatcher = functionHeader.matcher(sCurrentLine);
				if (functionMatcher.matches()) {
					processFunction(functionMatcher, br);
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null)
					br.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	protected void processFunction(Matcher functionMatcher, BufferedReader reader) throws IOException {
		String startAddStr = functionMatcher.group(1);
		String functionName = functionMatcher.group(2);
		String currentLine;
		currentLine = reader.readLine();
		if (currentLine == null) {
			return;
		}
		Matcher instructionMatcher = instruction.matcher(currentLine);
		if (instructionMatcher.matches()) {
			processActualFunction(functionName, startAddStr, instructionMatcher, reader);
		} else {
			return;
		}
	}

	protected void processActualFunction(String functionName, String startAddStr, Matcher firstInstructionMatcher,
			BufferedReader reader) throws IOException {
		List<SwvInstruction> instructions = new ArrayList<>();
		instructions.add(getSwvInstruction(firstInstructionMatcher));
		String sCurrentLine;
		// A blank line ends the function, as objdump separates functions with one.
		while ((sCurrentLine = reader.readLine()) != null && !sCurrentLine.isEmpty()) {
			Matcher instructionMatcher = instruction.matcher(sCurrentLine);
			if (instructionMatcher.matches()) {
				instructions.add(getSwvInstruction(instructionMatcher));
				continue;
			} else if (ellipsis.matcher(sCurrentLine).matches()) {
				break;
			} else if (!dataCode.matcher(sCurrentLine).matches()) {
				Reporter.trace("com.ralvelor.mcuxpresso.swo.core",
						"Unrecognised line when parsing disassembly:\n" + sCurrentLine + "\n assuming end of function."); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			}
			// Reached only for a line that matches dataCode.
			instructions.add(getSwvDataInstruction(sCurrentLine));
		}
		SwvFunction function = new SwvFunction(functionName,
				instructions.toArray(new SwvInstruction[instructions.size()]));
		functionBuckets.addFunction(function);

	}

	private SwvInstruction getSwvDataInstruction(String sCurrentLine) {
		Matcher matcher = dataCode.matcher(sCurrentLine);
		// matches() must run before group() can be read; the caller has already checked that the
		// line matches.
		matcher.matches();
		String addressStr = matcher.group(1);
		long address = Long.parseLong(addressStr.trim(), 16);
		String machineCode = matcher.group(2);
		String opCode = matcher.group(3);
		return new SwvDataInstruction(address, machineCode, opCode);
	}

	protected SwvInstruction getSwvInstruction(Matcher instructionMatcher) {
		String addressStr = instructionMatcher.group(1);
		// Leading spaces are trimmed before hex parsing, so "     144" gives 0x144, which is 324.
		long address = Long.parseLong(addressStr.trim(), 16);
		String machineCode = instructionMatcher.group(2);
		String opCode = instructionMatcher.group(3);
		String arguments = instructionMatcher.group(5);
		String comments = instructionMatcher.group(6);
		return new SwvInstruction(address, machineCode, opCode, arguments, comments);
	}

	public SwvFunctionBuckets getFunctionBuckets() {
		return functionBuckets;
	}

}
