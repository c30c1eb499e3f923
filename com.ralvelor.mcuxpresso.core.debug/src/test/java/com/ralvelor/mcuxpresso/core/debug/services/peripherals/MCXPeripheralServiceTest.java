/*
 * Runs PeripheralScenarios.partDescription inside an OSGi framework built in a temporary folder.
 * Its result is compared as one list: initialize succeeded, each peripheral with the id of its XML
 * description (ADC0 has none), the register values read per peripheral, and the GPIO0.PIN bytes
 * and value after a write.
 */
package com.ralvelor.mcuxpresso.core.debug.services.peripherals;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ralvelor.mcuxpresso.core.debug.OsgiRunner;

/**
 * Peripheral registers of a debugged core from its part description, in the framework of the
 * bundles on the test class path: the peripheral service the debugger gets by adapting its
 * session builds the peripherals of the description, and their blocks read and write the
 * registers in a target memory image.
 */
public class MCXPeripheralServiceTest {

	@Test
	public void peripheralRegistersFromPartDescription(@TempDir Path tmp) throws Throwable {
		OsgiRunner osgi = new OsgiRunner(tmp);
		try {
			assertEquals(List.of(true, "ADC0:null", "GPIO0:GPIO", "UART0:UART0", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					List.of(), List.of("DIR=0x12345678", "PIN=0xbeef"), List.of("STAT=0x80000001"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					List.of((byte) 0x34, (byte) 0x12, (byte) 0, (byte) 0), "0x1234"), //$NON-NLS-1$
					osgi.call(PeripheralScenarios.class.getName(), "partDescription", tmp.toString())); //$NON-NLS-1$
		} finally {
			// The framework is stopped even when the call or the comparison fails, so no bundles
			// stay running after the test.
			osgi.stop();
		}
	}
}
