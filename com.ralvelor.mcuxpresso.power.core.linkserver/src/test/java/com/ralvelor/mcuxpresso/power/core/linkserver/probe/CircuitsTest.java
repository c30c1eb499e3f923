/*
 * Checks, for each of the three board circuits, the source bytes, units and resistor options that
 * the probe configurations give. For each board it also converts raw 12-bit codes into volts and
 * amps through the sources. Every board's sources are installed into one LinkServerCurrentData and
 * cleared before they are checked, so the lookup by source byte matches that board.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.probe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralvelor.mcuxpresso.power.core.linkserver.circuit.AbstractCircuit;
import com.ralvelor.mcuxpresso.power.core.model.AbstractMeasurementSource;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;

import org.junit.jupiter.api.Test;

/**
 * The three boards' sources: bytes sent to the probe, shunt resistors and code conversions.
 */
class CircuitsTest {

	@Test
	void eachBoardHasItsSourceBytesResistorsAndConversions() {
		assertArrayEquals(new String[] { "LPCXpresso54102 board", "LPCXpresso54608 board", "Other LPCXpresso boards" }, AbstractCircuit.getItems());
		// Rows are boards and columns are sources in array order: Vdd, target current, then the
		// third source. The third board, for example, sends 3 for Vdd.
		byte[][] sourceBytes = { { 2, 1, 0 }, { 2, 1, 0 }, { 3, 1, 2 } };
		double[][] targetResistors = { { 8.2 }, { 2.0, 1.0 }, { 4.12, 8.24 } };
		LinkServerCurrentData data = new LinkServerCurrentData();
		for (int board = 0; board < 3; board++) {
			MeasurementSource[] sources = AbstractCircuit.getSource(board);
			// getCircuit maps a sources array back to a circuit that returns that same array
			// instance.
			assertSame(sources, AbstractCircuit.getCircuit(sources).getSources());
			data.setCircuitSources(sources);
			// deleteData after setCircuitSources starts each board with empty buffers, so
			// getDataSince(0).get(0) is this board's first point.
			data.deleteData();
			for (int i = 0; i < 3; i++) {
				ProbeConfiguration config = (ProbeConfiguration) sources[i].getProbeConfiguration();
				assertEquals(sourceBytes[board][i], config.getSourceValue());
				assertSame(sources[i], data.getMeasurementSource(config.getSourceValue()));
				assertEquals(i == 0 ? "V" : "A", config.getUnits());
			}
			assertArrayEquals(targetResistors[board], sources[1].getProbeConfiguration().getResistorOptions());
			// The third source offers only a 10 ohm shunt on every board.
			assertArrayEquals(new double[] { 10.0 }, sources[2].getProbeConfiguration().getResistorOptions());

			// Vdd: volts = 3.3 * code / 4096
			sources[0].addData(0, 2048);
			sources[0].addData(5, 0);
			assertEquals(1.65, sources[0].getDataSince(0).get(0).y, 1e-12);
			// getDataSince(1) skips the point at time 0 and returns the one at time 5, whose code
			// 0 gives 0 V.
			assertEquals(0, sources[0].getDataSince(1).get(0).y);
			assertEquals(3.3 / 4096, sources[0].getConversionFactor(), 1e-15);

			// currents: amps = volts / gain 25 / shunt
			double shunt = targetResistors[board][0];
			((AbstractMeasurementSource) sources[1]).setSenseResistor(shunt);
			((AbstractMeasurementSource) sources[2]).setSenseResistor(10.0);
			// On board 0 with its 8.2 ohm shunt, 4095 gives 3.3 * 4095 / 4096 / 25 / 8.2, about
			// 0.0161 A.
			sources[1].addData(10, 4095);
			assertEquals(3.3 * 4095 / 4096 / 25 / shunt, sources[1].getDataSince(0).get(0).y, 1e-12);
			assertEquals(3.3 / 4096 / 25 / 10.0, sources[2].getConversionFactor(), 1e-15);
			assertEquals(10, sources[1].getDataSince(0).get(0).x);
		}
		MeasurementSource vdd = AbstractCircuit.getSource(0)[0];
		// 0x1000 is 4096, one more than the largest 12-bit code, so addData rejects it.
		assertThrows(IllegalArgumentException.class, () -> vdd.addData(0, 0x1000));
	}
}
