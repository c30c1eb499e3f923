/*
 * Runs ProbeDiscoveryJob over the test handler found among NXPLaunchConfigUtils.getExtensions and
 * checks which of the handler's attached TestProbes come back. Each test fills the handler's
 * attached list, schedules the job and joins it. The probes are then checked for order, their
 * handler and the non-stop default call, for a disabled handler, and against the debug capability
 * filter.
 */
package com.ralvelor.mcuxpresso.core.debug.launch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ralvelor.mcuxpresso.core.debug.TestFixture;
import com.ralvelor.mcuxpresso.core.debug.TestLaunchHandler;
import com.ralvelor.mcuxpresso.core.debug.TestProbe;

/**
 * Probe discovery over the handlers contributed to the launch.config.handler extension point.
 */
public class ProbeDiscoveryJobTest {

	private static TestLaunchHandler handler;

	@BeforeAll
	public static void start() throws Exception {
		TestFixture.start();
		// orElseThrow fails the setup if no TestLaunchHandler is contributed.
		handler = (TestLaunchHandler) NXPLaunchConfigUtils.getExtensions().stream()
				.filter(h -> h instanceof TestLaunchHandler).findFirst().orElseThrow();
	}

	private List<IDebugProbe> discover() throws InterruptedException {
		// Joining runs the job to completion before its probes are read, so the list is final.
		ProbeDiscoveryJob job = new ProbeDiscoveryJob(handler, null, null, null, false, true);
		job.schedule();
		job.join();
		return job.getProbes();
	}

	@Test
	public void discoversTheProbesOfEnabledHandlersOnly() throws Exception {
		TestProbe first = new TestProbe(handler, "A1", "FRDM-K64F", "MK64FN1M0xxx12"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		TestProbe second = new TestProbe(handler, "B2", "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		handler.attached.clear();
		handler.attached.add(first);
		handler.attached.add(second);
		// enabled through the preference whose default is the handler's own enablement
		assertTrue(handler.isEnabled());
		List<IDebugProbe> probes = discover();
		assertEquals(List.of(first, second), probes);
		// Discovery applied the non-stop default to the first probe exactly once.
		assertEquals(1, first.nonStopDefaults);
		assertEquals(handler, probes.get(0).getHandler());

		handler.setEnabled(false);
		// Re-enabled in finally because the handler is shared with the other test.
		try {
			assertTrue(discover().isEmpty());
		} finally {
			handler.setEnabled(true);
		}
	}

	@Test
	public void debugFilterDropsProbesWithoutDebugCapability() throws Exception {
		TestProbe traceOnly = new TestProbe(handler, "T1", "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		TestProbe debug = new TestProbe(handler, "D1", "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Capabilities are bit flags. The trace-only probe lacks the debug bit, so the filter
		// drops it, while the other probe has that bit alongside trace and passes.
		traceOnly.attributes.put(IDebugProbe.ATTR_PROBE_CAPABILITIES, IDebugProbe.TRACE_CAPABILITY | IDebugProbe.ANALOG_CAPABILITY);
		debug.attributes.put(IDebugProbe.ATTR_PROBE_CAPABILITIES, IDebugProbe.DEBUG_CAPABILITY | IDebugProbe.TRACE_CAPABILITY);
		handler.attached.clear();
		handler.attached.add(traceOnly);
		handler.attached.add(debug);
		List<IDebugProbe> usable = discover().stream().filter(AbstractDebugProbe.DEBUG_CAPABILITY_FILTER)
				.collect(Collectors.toList());
		assertEquals(List.of(debug), usable);
		assertFalse(usable.contains(traceOnly));
	}
}
