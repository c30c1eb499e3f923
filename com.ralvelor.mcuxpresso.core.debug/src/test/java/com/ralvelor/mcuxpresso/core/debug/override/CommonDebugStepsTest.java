/*
 * Checks that CommonDebugSteps.stepLoadExtraImages turns the launch's extra image and symbol
 * settings into GDB commands. Each test starts a fresh DSF session on its own executor and a
 * TestCommandControl that records every command and replies through its answer function. The step
 * helper runs the step on that executor and reduces the outcome to null or an error message. The
 * first test checks the commands' order and arguments, and that a HEX file becomes a temporary ELF
 * that exists only while it is loaded. The second checks that a missing file fails the step before
 * any command is sent.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ralvelor.mcuxpresso.core.debug.TestCommandControl;
import com.ralvelor.mcuxpresso.core.debug.TestFixture;
import com.ralvelor.mcuxpresso.core.debug.launch.tabs.ImageAndSymbolsSettings;
import com.ralvelor.mcuxpresso.core.debug.launch.tabs.ImageAndSymbolsSettings.FileFormat;

/**
 * Extra images and symbols of the launch settings become GDB load / add-symbol-file commands.
 */
public class CommonDebugStepsTest {

	/**
	 * Launch attribute key under which step stores the serialized settings list, in the form
	 * ImageAndSymbolsSettings.objectToAttribute produces.
	 */
	private static final String SETTINGS = "com.crt.ctrlcenter.symbolsAndImagesGroupSettings"; //$NON-NLS-1$

	@TempDir
	Path dir;
	private DefaultDsfExecutor executor;
	private DsfSession session;
	private TestCommandControl control;

	/**
	 * The executor must exist before the session that runs on it, and the control is started on
	 * that session so the step's commands reach it and are recorded.
	 */
	@BeforeEach
	public void startSession() throws Exception {
		TestFixture.start();
		executor = new DefaultDsfExecutor();
		session = DsfSession.startSession(executor, "test"); //$NON-NLS-1$
		control = new TestCommandControl(session).start();
	}

	/**
	 * Ends the session and stops its executor thread, so the next test starts with a new control
	 * and an empty command list.
	 */
	@AfterEach
	public void endSession() {
		DsfSession.endSession(session);
		executor.shutdown();
	}

	/**
	 * Returns null when the step completes its request monitor successfully, otherwise the message
	 * of the failure's cause. A step that never completes makes get throw TimeoutException after 5
	 * seconds, which fails the test.
	 */
	private String step(List<ImageAndSymbolsSettings> settings) throws Exception {
		Map<String, Object> attributes = TestFixture.attributes();
		attributes.put(SETTINGS, ImageAndSymbolsSettings.objectToAttribute(settings));
		// The Query runs execute on the session executor, where DSF service calls must be made,
		// and get blocks the test thread until the monitor is done.
		Query<Object> query = new Query<Object>() {
			@Override
			protected void execute(DataRequestMonitor<Object> rm) {
				CommonDebugSteps.stepLoadExtraImages(session, attributes, rm);
			}
		};
		executor.execute(query);
		try {
			query.get(5, TimeUnit.SECONDS);
			return null;
		} catch (java.util.concurrent.ExecutionException e) {
			return e.getCause().getMessage();
		}
	}

	@Test
	public void imagesAndSymbolsBecomeGdbCommands() throws Exception {
		// Only the four ELF magic bytes are written; the space in the name checks that the
		// commands quote the path.
		Path elf = Files.write(dir.resolve("core1 app.axf"), new byte[] { 0x7F, 'E', 'L', 'F' }); //$NON-NLS-1$
		// Two Intel HEX records: four data bytes at address 0, then the end-of-file record.
		Path hex = Files.writeString(dir.resolve("data.hex"), ":0400000001020304F2\n:00000001FF\n"); //$NON-NLS-1$ //$NON-NLS-2$
		List<String> temporary = new ArrayList<>();
		// Called for each command as it is sent. A load of a path ending in .elf can only be the
		// converted HEX file, so its existence is checked at that moment; substring(6) skips the
		// six characters of load and the opening quote.
		control.answer = command -> {
			if (command.startsWith("load \"") && command.contains(".elf")) { //$NON-NLS-1$ //$NON-NLS-2$
				// the converted image exists while GDB loads it
				String file = command.substring(6, command.lastIndexOf('"'));
				assertTrue(Files.exists(Path.of(file)));
				temporary.add(file);
			}
			return new org.eclipse.cdt.dsf.mi.service.command.output.MIOutput(null, null);
		};
		// The ELF entry's "8000" and "1000" become 0x8000 and 0x1000 in the commands below; the
		// HEX entry has no addresses and its other two flags are false.
		assertEquals(null, step(List.of(
				new ImageAndSymbolsSettings(elf.toString(), "8000", "1000", true, true, true, FileFormat.ELF), //$NON-NLS-1$ //$NON-NLS-2$
				new ImageAndSymbolsSettings(hex.toString(), "", "", true, false, false, FileFormat.INTEL_HEX)))); //$NON-NLS-1$ //$NON-NLS-2$
		// Exactly three commands in settings order: load and add-symbol-file for the ELF, then a
		// single load for the HEX entry through its temporary copy.
		assertEquals(3, control.commands.size());
		assertEquals("load \"" + elf + "\" 0x1000", control.commands.get(0)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("add-symbol-file \"" + elf + "\" 0x8000 -o 0x1000", control.commands.get(1)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(1, temporary.size());
		assertEquals("load \"" + temporary.get(0) + "\"", control.commands.get(2)); //$NON-NLS-1$ //$NON-NLS-2$
		// the temporary ELF is removed once the commands are done
		long end = System.currentTimeMillis() + 2000;
		while (Files.exists(Path.of(temporary.get(0))) && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertFalse(Files.exists(Path.of(temporary.get(0))));
	}

	@Test
	public void aMissingFileFailsTheStepWithoutCommands() throws Exception {
		// app.axf exists and is valid input, while gone.axf is never created. The empty command
		// list below shows every file is checked before the first command, even for the readable
		// first entry.
		Path elf = Files.write(dir.resolve("app.axf"), new byte[] { 0x7F }); //$NON-NLS-1$
		String error = step(List.of(new ImageAndSymbolsSettings(elf.toString(), "", "", true, false, false, FileFormat.ELF), //$NON-NLS-1$ //$NON-NLS-2$
				new ImageAndSymbolsSettings(dir.resolve("gone.axf").toString(), "", "", true, false, false, FileFormat.ELF))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertTrue(error.contains("gone.axf"), error); //$NON-NLS-1$
		assertTrue(control.commands.isEmpty());
	}
}
