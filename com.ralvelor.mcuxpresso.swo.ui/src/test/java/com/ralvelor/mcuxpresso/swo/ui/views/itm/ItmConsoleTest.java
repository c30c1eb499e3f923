/*
 * Runs the ITM console scenario in an OSGi framework that OsgiRunner starts once over a temporary
 * directory. The scenario returns one list: whether consoles are kept apart per model and port,
 * the text shown before and after a clear, and the memory writes the typed input caused.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.itm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvelor.mcuxpresso.swo.ui.OsgiRunner;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 3: the ITM console shows the text the target writes to each stimulus port and sends what is
 * typed into it to the target's ITM_RxBuffer.
 */
public class ItmConsoleTest {

	private static final String SCENARIOS = "com.ralvelor.mcuxpresso.swo.ui.Scenarios"; //$NON-NLS-1$

	@TempDir
	static Path tmp;

	private static OsgiRunner osgi;

	@BeforeAll
	static void start() throws Exception {
		osgi = new OsgiRunner(tmp);
	}

	@AfterAll
	static void stop() throws Throwable {
		osgi.closeWorkbench();
		// The workbench is closed before the framework stops.
		osgi.stop();
	}

	@Test
	public void textPerPortAndTypedInputToTheTarget() throws Throwable {
		List<?> out = (List<?>) osgi.call(SCENARIOS, "itmConsole"); //$NON-NLS-1$
		assertEquals(true, out.get(0)); // one console per model and port
		assertEquals("Hello\n", out.get(1)); //$NON-NLS-1$
		assertEquals("ok", out.get(2)); //$NON-NLS-1$
		assertEquals("again", out.get(3)); // after a clear only the new text //$NON-NLS-1$
		// Each typed byte is written as its own address=value text, in typing order and always to
		// the same address.
		assertEquals(List.of("20000100=67", "20000100=6f"), out.get(4)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
