/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.service.command.GDBControl (not served by any
 * registry). There is no GDB process here: the MI commands the project sends are answered by the
 * session's expression service (MIExpressions, a symbol/type table), memory service (a byte image)
 * and program (the ELF file its backend names, disassembled by arm-none-eabi-objdump), in the form
 * GDB answers them.
 */
package org.eclipse.cdt.dsf.gdb.service.command;

import java.io.File;
import java.util.Hashtable;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.debug.service.command.ICommandResult;
import org.eclipse.cdt.dsf.mi.service.MIExpressions;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIDataEvaluateExpression;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIDataReadMemoryBytes;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataReadMemoryBytesInfo;
import org.eclipse.cdt.dsf.gdb.service.IGDBBackend;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.commands.MICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIResultRecord;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.MemoryByte;
import org.osgi.framework.BundleContext;

import com.crt.utils.general.RunCommand;

/**
 * Command control of a session: each command is answered on the session executor.
 */
public class GDBControl extends AbstractDsfService implements ICommandControlService {

	private static final String PLUGIN_ID = "org.eclipse.cdt.dsf.gdb"; //$NON-NLS-1$

	/** The context of the command control; execution contexts have it as ancestor. */
	public static class GDBControlDMContext extends AbstractDMContext implements ICommandControlDMContext {
		private final String fId;

		public GDBControlDMContext(String sessionId, String id) {
			super(sessionId, new IDMContext[0]);
			fId = id;
		}

		@Override
		public String getCommandControlId() {
			return fId;
		}

		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj) && ((GDBControlDMContext) obj).fId.equals(fId);
		}

		@Override
		public int hashCode() {
			return baseHashCode() + fId.hashCode();
		}
	}

	private final GDBControlDMContext fContext;

	public GDBControl(DsfSession session) {
		super(session);
		fContext = new GDBControlDMContext(session.getId(), "gdb[" + session.getId() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	protected BundleContext getBundleContext() {
		return null;
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		super.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), rm) {
			@Override
			protected void handleSuccess() {
				register(new String[] { ICommandControl.class.getName(), ICommandControlService.class.getName(), GDBControl.class.getName() },
						new Hashtable<String, String>());
				rm.done();
			}
		});
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		unregister();
		super.shutdown(rm);
	}

	@Override
	public ICommandControlDMContext getContext() {
		return fContext;
	}

	/**
	 * Unlike CDT's control, which writes each command to the GDB process and parses its reply,
	 * this stub answers only a few commands. It handles expression evaluation from MIExpressions,
	 * memory reads and writes through the IMemory service, and "info line *" and
	 * "-data-disassemble" from the program's objdump listing. Every other command fails with an
	 * error status.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <V extends ICommandResult> void queueCommand(final ICommand<V> command, final DataRequestMonitor<V> rm) {
		getExecutor().execute(() -> {
			if (command instanceof MIDataEvaluateExpression) {
				MIExpressions expressions = getServicesTracker().getService(MIExpressions.class);
				try {
					if (expressions == null) {
						throw new IllegalStateException("No symbol table is loaded."); //$NON-NLS-1$
					}
					rm.setData((V) new MIDataEvaluateExpressionInfo(expressions.evaluate(((MIDataEvaluateExpression<?>) command).getExpression())));
				} catch (MIExpressions.EvaluationException | IllegalStateException e) {
					rm.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage()));
				}
				rm.done();
			} else if (command instanceof MIDataReadMemoryBytes) {
				MIDataReadMemoryBytes read = (MIDataReadMemoryBytes) command;
				IMemory memory = getServicesTracker().getService(IMemory.class);
				if (memory == null) {
					rm.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, "No memory service")); //$NON-NLS-1$
					rm.done();
					return;
				}
				memory.getMemory(null, new Addr64(java.math.BigInteger.valueOf(Long.decode(read.getAddress()))), read.getOffset(), 1, read.getCount(),
						new DataRequestMonitor<MemoryByte[]>(ImmediateExecutor.getInstance(), null) {
							@Override
							protected void handleCompleted() {
								if (isSuccess()) {
									rm.setData((V) new MIDataReadMemoryBytesInfo(getData()));
								} else {
									rm.setStatus(getStatus());
								}
								rm.done();
							}
						});
			} else if (command instanceof MICommand && ((MICommand<?>) command).getOperation().equals("-data-write-memory-bytes")) { //$NON-NLS-1$
				String[] parameters = ((MICommand<?>) command).getParameters();
				IMemory memory = getServicesTracker().getService(IMemory.class);
				if (memory == null) {
					rm.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, "No memory service")); //$NON-NLS-1$
					rm.done();
					return;
				}
				byte[] contents = HexFormat.of().parseHex(parameters[1]);
				memory.setMemory(null, new Addr64(java.math.BigInteger.valueOf(Long.decode(parameters[0]))), 0, 1, contents.length, contents,
						new RequestMonitor(ImmediateExecutor.getInstance(), null) {
							@Override
							protected void handleCompleted() {
								if (isSuccess()) {
									rm.setData((V) new org.eclipse.cdt.dsf.mi.service.command.output.MIInfo(new MIOutput(new MIResultRecord("done"), new MIOOBRecord[0]))); //$NON-NLS-1$
								} else {
									rm.setStatus(getStatus());
								}
								rm.done();
							}
						});
			} else if (command instanceof CLICommand && ((CLICommand<?>) command).getOperation().startsWith("info line *") //$NON-NLS-1$
					|| command instanceof MICommand && ((MICommand<?>) command).getOperation().equals("-data-disassemble")) { //$NON-NLS-1$
				try {
					rm.setData((V) ((MICommand<?>) command).getResult(fromProgram((MICommand<?>) command)));
				} catch (Exception e) {
					rm.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage()));
				}
				rm.done();
			} else {
				rm.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, "Undefined MI command: " + command)); //$NON-NLS-1$
				rm.done();
			}
		});
	}

	/** One instruction of the program: its address and size, function, source line and text. */
	private static class Instruction {
		long address;
		int size;
		String function;
		long functionStart;
		String file;
		int line;
		String text;
	}

	private static final Pattern LABEL = Pattern.compile("^([0-9a-f]+) <(.+)>:$"); //$NON-NLS-1$
	private static final Pattern SOURCE = Pattern.compile("^(.+):(\\d+)(?: \\(discriminator \\d+\\))?$"); //$NON-NLS-1$
	private static final Pattern INSTRUCTION = Pattern.compile("^\\s*([0-9a-f]+):\t([0-9a-f ]+)\t(.*)$"); //$NON-NLS-1$

	/** The instructions of the program by address, and the program file and time they were read from */
	private TreeMap<Long, Instruction> fProgram;
	private String fProgramRead;

	/**
	 * The program's disassembly, read once per program file ("objdump -d -l": function labels, source
	 * lines where it has debug information, and instructions).
	 */
	private TreeMap<Long, Instruction> program() throws Exception {
		IGDBBackend backend = getServicesTracker().getService(IGDBBackend.class);
		File file = backend == null ? null : backend.getProgramPath().toFile();
		if (file == null || !file.isFile()) {
			throw new IllegalStateException("No symbol table is loaded.  Use the \"file\" command."); //$NON-NLS-1$
		}
		String read = file + "@" + file.lastModified(); //$NON-NLS-1$
		if (!read.equals(fProgramRead)) {
			RunCommand objdump = new RunCommand();
			objdump.setNewlines(true);
			TreeMap<Long, Instruction> program = new TreeMap<>();
			String function = null;
			long functionStart = 0;
			String source = null;
			int line = 0;
			for (String text : objdump.run("arm-none-eabi-objdump -d -l \"" + file + "\"").split("\n")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				Matcher m = INSTRUCTION.matcher(text);
				if (m.matches()) {
					Instruction i = new Instruction();
					i.address = Long.parseLong(m.group(1), 16);
					i.size = m.group(2).replace(" ", "").length() / 2; //$NON-NLS-1$ //$NON-NLS-2$
					i.function = function;
					i.functionStart = functionStart;
					i.file = source;
					i.line = line;
					i.text = m.group(3).trim();
					program.put(i.address, i);
				} else if ((m = LABEL.matcher(text)).matches()) {
					functionStart = Long.parseLong(m.group(1), 16);
					function = m.group(2);
				} else if ((m = SOURCE.matcher(text)).matches()) {
					source = m.group(1);
					line = Integer.parseInt(m.group(2));
				}
			}
			fProgram = program;
			fProgramRead = read;
		}
		return fProgram;
	}

	/** @return the address as GDB shows it, with its function and offset where it has one, e.g. "0x1004 <main+4>" */
	private String where(TreeMap<Long, Instruction> program, long address) {
		Map.Entry<Long, Instruction> at = program.floorEntry(address);
		if (at == null || at.getValue().function == null) {
			return String.format("0x%x", address); //$NON-NLS-1$
		}
		long offset = address - at.getValue().functionStart;
		return String.format("0x%x <%s%s>", address, at.getValue().function, offset == 0 ? "" : "+" + offset); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * GDB's output for "info line *address" (the range of the source line that holds the address)
	 * and for "-data-disassemble -s start -e end -- mode" (the instructions from start up to end).
	 */
	private MIOutput fromProgram(MICommand<?> command) throws Exception {
		// The line ranges here come from objdump's source-line annotations between instructions,
		// not from GDB's line table. An address past the last instruction's bytes, or with no
		// source line read, gets GDB's "No line number information" text.
		TreeMap<Long, Instruction> program = program();
		if (command instanceof CLICommand) {
			long address = Long.decode(command.getOperation().substring("info line *".length()).trim()); //$NON-NLS-1$
			Map.Entry<Long, Instruction> at = program.floorEntry(address);
			String text;
			if (at == null || address >= at.getKey() + at.getValue().size || at.getValue().file == null) {
				text = "No line number information available for address " + where(program, address); //$NON-NLS-1$
			} else {
				Instruction first = at.getValue();
				Instruction last = first;
				for (Map.Entry<Long, Instruction> e = program.lowerEntry(first.address); e != null && e.getKey() + e.getValue().size == first.address
						&& first.file.equals(e.getValue().file) && e.getValue().line == first.line; e = program.lowerEntry(first.address)) {
					first = e.getValue();
				}
				for (Map.Entry<Long, Instruction> e = program.higherEntry(last.address); e != null && last.address + last.size == e.getKey()
						&& last.file.equals(e.getValue().file) && e.getValue().line == last.line; e = program.higherEntry(last.address)) {
					last = e.getValue();
				}
				text = String.format("Line %d of \"%s\" starts at address %s and ends at %s.", first.line, first.file, //$NON-NLS-1$
						where(program, first.address), where(program, last.address + last.size));
			}
			return new MIOutput(new MIResultRecord("done"), new MIOOBRecord[] { new MIConsoleStreamOutput(text + "\n") }); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Only parameters[1] and [3] are read, as start and end, and the mode argument is ignored.
		// The plain instruction list is always returned, even for the source-and-assembly modes
		// GDB answers with line records. The end address is excluded by subMap.
		String[] parameters = command.getParameters();
		StringBuilder list = new StringBuilder("["); //$NON-NLS-1$
		for (Instruction i : program.subMap(Long.decode(parameters[1]), Long.decode(parameters[3])).values()) {
			list.append(list.length() > 1 ? "," : "").append(String.format("{address=\"0x%08x\",func-name=\"%s\",offset=\"%d\",inst=\"%s\"}", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					i.address, i.function, i.address - i.functionStart, i.text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\t", "\\t"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		}
		return new MIOutput(new MIResultRecord("done", Map.of("asm_insns", list.append(']').toString())), new MIOOBRecord[0]); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
