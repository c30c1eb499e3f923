package com.ralvelor.mcuxpresso.swo.ui.trace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.swo.ui.OsgiRunner;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 1 (instruction trace plug-in, run here in the workbench that this plug-in's tests start):
 * the ETM configuration form shows the target's registers and applies its values.
 */
public class TraceConfigTest {

	private static final String SCENARIOS = "com.ralvelor.mcuxpresso.swo.ui.TraceScenarios"; //$NON-NLS-1$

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
		osgi.stop();
	}

	@Test
	public void etmFormShowsAndAppliesTheRegisters() throws Throwable {
		List<?> out = (List<?>) osgi.call(SCENARIOS, "etmForm"); //$NON-NLS-1$
		// the watchpoint's mask as the target holds it
		assertEquals(5, out.get(0));
		List<?> writes = (List<?>) out.get(1);
		// ETM: trace enable event "always"; ETB capture on
		for (String write : List.of("E0041020=406F", "E0042020=1")) { //$NON-NLS-1$ //$NON-NLS-2$
			assertTrue(writes.contains(write), write + " in " + writes); //$NON-NLS-1$
		}
		// the ETM is left out of programming mode
		assertEquals("E0041000=800", writes.stream().filter(w -> ((String) w).startsWith("E0041000=")).reduce((a, b) -> b).get()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void etmV4FormAppliesTheTriggerPosition() throws Throwable {
		// 0x300 of the ETB's 0x400 words before the trigger leave 0x100 to write after it
		assertEquals(0x100, osgi.call(SCENARIOS, "etmV4FormTrigger")); //$NON-NLS-1$
	}
}
