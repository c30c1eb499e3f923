/*
 * Runs CoreDebugNewProcessSequence on a program linked into RAM and checks the GDB commands it
 * sends. link assembles and links a two-word vector table at 0x20000000 using the arm-none-eabi
 * tools, which must be on the PATH. A saved target config marks that address as SRAM, and MIMemory
 * is given the same eight bytes as its image. The sequence runs inside a Query on the session
 * executor. The test expects SP to be set from the first vector word, xPSR to be read and
 * rewritten, and PC to be left untouched.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIResultRecord;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.debug.TestCommandControl;
import com.ralvelor.mcuxpresso.core.debug.TestFixture;

/**
 * Starting a program linked to RAM: the new-process sequence sets SP from the vector table and
 * keeps only the Thumb bit of xPSR.
 */
public class CoreDebugNewProcessSequenceTest {

	/**
	 * Receives the generated source, object and ELF files; JUnit removes them after the test.
	 */
	@TempDir
	Path dir;

	/** The process debugged, also its memory. */
	private static class Process extends AbstractDMContext implements IRunControl.IContainerDMContext, IMemory.IMemoryDMContext {
		Process(String sessionId) {
			super(sessionId, new IDMContext[0]);
		}

		/**
		 * baseEquals compares session id and parent contexts, so the context the query returns can
		 * be compared with assertEquals.
		 */
		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj);
		}

		@Override
		public int hashCode() {
			return baseHashCode();
		}
	}

	/**
	 * Pins isAttachOnly to false so the sequence takes its new-process path.
	 */
	private static class Sequence extends CoreDebugNewProcessSequence {
		Sequence(DefaultDsfExecutor executor, IDMContext dmc, String file, Map<String, Object> attributes,
				DataRequestMonitor<IDMContext> rm) {
			super(executor, true, dmc, file, attributes, rm);
		}

		@Override
		protected boolean isAttachOnly() {
			return false;
		}
	}

	/** Links a program whose vector table (g_pfnVectors) is at 0x20000000. */
	private Path link() throws Exception {
		// The first word, 0x80001000, is the initial stack pointer the test expects in $sp. The
		// second, 0x20000101, has bit 0 set, the Thumb bit of a Cortex-M reset vector.
		Path source = Files.writeString(dir.resolve("vectors.s"), ".text\n.global g_pfnVectors\n.type g_pfnVectors, %object\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ "g_pfnVectors:\n.word 0x80001000\n.word 0x20000101\n.size g_pfnVectors, 8\n"); //$NON-NLS-1$
		Path object = dir.resolve("vectors.o"); //$NON-NLS-1$
		Path elf = dir.resolve("ram.axf"); //$NON-NLS-1$
		// A nonzero exit code fails the test; inheritIO shows the tool's errors in the test
		// output.
		assertEquals(0, new ProcessBuilder("arm-none-eabi-as", "-o", object.toString(), source.toString()).inheritIO().start().waitFor()); //$NON-NLS-1$ //$NON-NLS-2$
		// -Ttext places the vector table at 0x20000000 and -e sets the entry there, so the whole
		// program lies in the SRAM region configured below.
		assertEquals(0, new ProcessBuilder("arm-none-eabi-ld", "-Ttext=0x20000000", "-e", "0x20000000", "-o", elf.toString(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				object.toString()).inheritIO().start().waitFor());
		return elf;
	}

	@Test
	public void ramProgramGetsStackPointerAndThumbState() throws Exception {
		TestFixture.start();
		Path elf = link();
		TargetConfig tc = new TargetConfig("ramproj"); //$NON-NLS-1$
		// Flash covers 0 to 0xFFFFF and SRAM covers 0x20000000 to 0x2000FFFF, so the ELF's only
		// section falls in SRAM.
		tc.getInfolistDB().getConfigInfo().setConfigMemory(new ConfigMemory[] {
				new ConfigMemory("Flash", 0x0L, 0x100000L, "", true), new ConfigMemory("SRAM", 0x20000000L, 0x10000L, "", false) }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// Saved under ramproj, the project the PROJECT_ATTR launch attribute names below, so the
		// sequence can find it.
		tc.save();

		DefaultDsfExecutor executor = new DefaultDsfExecutor();
		DsfSession session = DsfSession.startSession(executor, "test"); //$NON-NLS-1$
		try {
			TestCommandControl control = new TestCommandControl(session).start();
			// Every command succeeds; only p/x $xpsr also prints a value, 0x61000000, on the
			// console stream.
			control.answer = command -> new MIOutput(new MIResultRecord("done"), //$NON-NLS-1$
					command.equals("p/x $xpsr") ? new MIOOBRecord[] { new MIConsoleStreamOutput("$1 = 0x61000000") } //$NON-NLS-1$ //$NON-NLS-2$
							: new MIOOBRecord[0]);
			MIMemory memory = new MIMemory(session);
			memory.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
			// The vector table's bytes in little-endian order: 00 10 00 80 reads as 0x80001000 and
			// 01 01 00 20 as 0x20000101.
			memory.setImage(0x20000000L, new byte[] { 0x00, 0x10, 0x00, (byte) 0x80, 0x01, 0x01, 0x00, 0x20 });

			Process process = new Process(session.getId());
			Map<String, Object> attributes = TestFixture.attributes();
			attributes.put("org.eclipse.cdt.launch.PROJECT_ATTR", "ramproj"); //$NON-NLS-1$ //$NON-NLS-2$
			Query<IDMContext> query = new Query<IDMContext>() {
				@Override
				protected void execute(DataRequestMonitor<IDMContext> rm) {
					executor.execute(new Sequence(executor, process, elf.toString(), attributes, rm));
				}
			};
			executor.execute(query);
			// The sequence finishes by handing back the context it was given.
			assertEquals(process, query.get(10, TimeUnit.SECONDS));
			// 0x61000000 masked down to the Thumb bit 0x01000000 gives the written value
			// 0x1000000; the N, Z and C flags are cleared.
			assertEquals(List.of("-gdb-set $sp = 0x80001000", "p/x $xpsr", "-gdb-set $xpsr = 0x1000000"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					control.commands);
			assertTrue(control.commands.stream().noneMatch(c -> c.contains("$pc"))); //$NON-NLS-1$
		} finally {
			// Runs whenever the session was started, including when the query times out or an
			// assertion fails.
			DsfSession.endSession(session);
			executor.shutdown();
		}
	}
}
