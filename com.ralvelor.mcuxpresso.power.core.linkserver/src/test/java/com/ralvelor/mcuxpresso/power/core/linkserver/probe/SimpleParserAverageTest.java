/*
 * Feeds average reports for the target current and Vdd through a SimpleParser bound to
 * LinkServerCurrentData, using the other-boards circuit. It then checks sample totals, the
 * windowed and running averages, and that a record stamped with time 0 is dropped. A buffer whose
 * header is not 0x5E must be rejected.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.probe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralvelor.mcuxpresso.power.core.linkserver.circuit.AbstractCircuit;
import com.ralvelor.mcuxpresso.power.core.model.AbstractMeasurementSource;
import com.ralvelor.mcuxpresso.power.core.model.AverageData;
import com.ralvelor.mcuxpresso.power.core.model.AverageDataPoint;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;
import com.ralvelor.mcuxpresso.power.core.model.SimpleParser;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

/**
 * Average (0x5E) reports through SimpleParser into each source's averages.
 */
class SimpleParserAverageTest {

	@Test
	void averageReportsGiveWindowedAndRunningAveragesPerSource() {
		LinkServerCurrentData data = new LinkServerCurrentData();
		data.setCircuitSources(AbstractCircuit.getSource(2)); // other boards: Vdd 3, target 1, shield 2
		data.deleteData();
		MeasurementSource vdd = data.getSources()[0];
		MeasurementSource target = data.getSources()[1];
		((AbstractMeasurementSource) target).setSenseResistor(4.12);
		SimpleParser parser = new SimpleParser(data);

		// 100 target records (source byte 1) at code 1000.
		parser.processBuffer(ScriptedPowerProbeDevice.averageReport(1, 1, 100, 1000));
		// a record with time 0 is skipped, the one after it is kept
		byte[] records = ScriptedPowerProbeDevice.averageReport(1, 200, 294, 2000);
		ByteBuffer withZero = ByteBuffer.allocate(records.length + 10);
		// The zero-time record, at the highest code 4095, is put right after the two header bytes,
		// so it comes first; were it kept it would skew the averages.
		withZero.put(records, 0, 2).put(AverageDataPoint.makePacket(0, 679 * 4095, 4095, 4095)).put(records, 2, records.length - 2);
		parser.processBuffer(withZero.array());
		// Ten Vdd records (byte 3) at 2048, which is 1.65 V.
		parser.processBuffer(ScriptedPowerProbeDevice.averageReport(3, 1, 10, 2048));

		AverageData targetAverage = target.getAverageData();
		// 100 + 294 = 394 records for the target, without the zero-time one.
		assertEquals(394 * 679, targetAverage.getTotalSamples());
		double conv = target.getConversionFactor();
		assertEquals(3.3 / 4096 / 25 / 4.12, conv, 1e-15);
		// the window holds the last 294 records
		assertEquals(conv * 2000, targetAverage.getWindowedAverage(), 1e-12);
		// Running average: (100 * 1000 + 294 * 2000) / 394, about 1746 codes, times conv.
		assertEquals(conv * (100 * 1000 + 294 * 2000) / 394.0, targetAverage.getRunningAverage(), 1e-12);
		assertEquals(1.65, vdd.getAverageData().getRunningAverage(), 1e-12);
		assertEquals(0, data.getSources()[2].getAverageData().getTotalSamples());
		// 394 target records plus 10 Vdd records = 404 records of 679 samples.
		assertEquals(404 * 679, data.getTotalSamples());

		// A 0x1E header is not an average report, so processBuffer throws.
		assertThrows(IllegalArgumentException.class, () -> parser.processBuffer(new byte[] { 0x1E, 1 }));
	}
}
