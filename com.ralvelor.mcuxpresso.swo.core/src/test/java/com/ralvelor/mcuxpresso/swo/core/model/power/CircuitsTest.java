/*
 * Copies the measuring-circuit XML and its schema into a temporary LinkServer folder and points
 * the system property at that folder. It then checks the board list and the sample conversion that
 * SourceManager derives from a chosen board and resistor. A second test converts with a
 * probe-supplied source list instead of a circuit. The property is cleared after each test so that
 * later tests do not see the temporary folder.
 */
package com.ralvelor.mcuxpresso.swo.core.model.power;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.swo.core.parsers.SwoRig;

/**
 * The on-board measuring circuits of the LinkServer folder and the conversion of raw samples
 * with them.
 */
public class CircuitsTest {

	private SwoRig rig;

	@AfterEach
	public void tearDown() {
		System.clearProperty(Utils.LINKSERVER_BINARIES_PROPERTY);
		rig.dispose();
	}

	@Test
	public void circuitsOfTheLinkServerFolderConvertSamples(@TempDir Path linkServer) throws Exception {
		Path power = Files.createDirectories(linkServer.resolve(CircuitUtils.POWER_DIRECTORY));
		for (String file : new String[] { "measurementCircuits.xml", "measurementCircuits.xsd" }) { //$NON-NLS-1$ //$NON-NLS-2$
			// This path is relative to the working directory, so the test has to run from the
			// project folder.
			Files.copy(Path.of("src/main/resources/power", file), power.resolve(file)); //$NON-NLS-1$
		}
		System.setProperty(Utils.LINKSERVER_BINARIES_PROPERTY, linkServer.toString());
		List<String> names = new ArrayList<>();
		for (Circuits.Circuit c : CircuitUtils.getOnBoardPowerCircuits().getCircuit()) {
			names.add(c.getName());
		}
		assertEquals(List.of("LPCXpresso54102", "LPCXpresso54608", "Other LPCXpresso boards"), names); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		rig = new SwoRig();
		SourceManager sources = new SourceManager(rig.model);
		// a sample before the source list is known keeps its raw value
		assertEquals(2048, sources.processSample(new PowerSample(0, 2048, 1)).getVal());

		// 54102: target voltage on source 2, target current on 1 over 8.2 ohm at a gain of 25
		Circuits.Circuit board = CircuitUtils.getOnBoardPowerCircuits().getCircuit().get(0);
		// Choosing the board and its first target resistor makes source 2 the target voltage and
		// source 1 the current.
		sources.setMeasuringCircuit(board, board.getTargetResistors().getResistor().get(0));
		assertEquals(2, sources.getTargetVoltageSourceId());
		// 2048 counts convert to 3.3 / 2 = 1.65, half of 3.3.
		assertEquals(3.3 / 2, sources.processSample(new PowerSample(0, 2048, 2)).getVal(), 1e-9);
		// The current is that voltage divided by the gain and the resistance: 1.65 / 25 / 8.2 ≈
		// 0.00805.
		assertEquals(3.3 / 2 / 25 / 8.2, sources.processSample(new PowerSample(0, 2048, 1)).getVal(), 1e-9);
	}

	@Test
	public void sourceUnitsOfTheProbeConvertSamples() throws Exception {
		rig = new SwoRig();
		SourceManager sources = new SourceManager(rig.model);
		// without a circuit the probe's own units apply: here a third of a milliampere per count
		sources.setSourcesList(new ArrayList<>(List.of(new Source(1, "Target current", "A", "1", "3000")))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// With no circuit set, the source's "1" and "3000" fields act as a ratio, so 1000 counts ×
		// 1 / 3000 = 1/3.
		assertEquals(1.0 / 3, sources.processSample(new PowerSample(0, 1000, 1)).getVal(), 1e-12);
	}
}
