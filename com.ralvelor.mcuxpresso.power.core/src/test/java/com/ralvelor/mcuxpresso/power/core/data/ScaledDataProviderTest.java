/*
 * Checks ScaledDataProvider with packed 12-bit detail reports built in the same layout the probe
 * sends. It covers storage, break detection across a missing report, times made relative to the
 * first report, the graph string at full range and at a short raw window, and CSV export. Start
 * times that cross 2^31 us must not count as a break. A full provider must refuse more data, and
 * an empty one must give no points.
 */
package com.ralvelor.mcuxpresso.power.core.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Detail (0x9E) reports from the probe through ScaledDataProvider.
 */
class ScaledDataProviderTest {

	/**
	 * Samples in one 1024-byte report: two 12-bit samples per three bytes after the header.
	 */
	static final int SAMPLES_PER_REPORT = 679;
	/**
	 * 5 us between samples, which is 200000 samples per second.
	 */
	static final long DELTA_US = 5;
	/**
	 * Each code is multiplied by 0.001 to get the plotted value.
	 */
	static final double CONV = 0.001;

	/** A 1024-byte detail report: header, u32 start time, source nibble, packed 12-bit samples. */
	static byte[] detailReport(long startUs, int source, int[] samples) {
		byte[] b = new byte[1024];
		b[0] = (byte) 0x9E;
		for (int i = 0; i < 4; i++) {
			b[1 + i] = (byte) (startUs >> (8 * i));
		}
		b[5] = (byte) (source << 4);
		for (int i = 0; i < samples.length; i++) {
			int base = 5 + 3 * (i / 2);
			int v = samples[i];
			if ((i & 1) == 0) {
				b[base] |= (byte) (v & 0xF);
				b[base + 1] = (byte) (v >> 4);
			} else {
				b[base + 2] = (byte) v;
				b[base + 3] |= (byte) ((v >> 4) & 0xF0);
			}
		}
		return b;
	}

	/**
	 * Codes rise by 7 and wrap at 4096: ramp(2000) at index 300 gives (2000 + 2100) % 4096 = 4.
	 */
	static int[] ramp(int first) {
		int[] s = new int[SAMPLES_PER_REPORT];
		for (int i = 0; i < s.length; i++) {
			s[i] = (first + 7 * i) % 4096;
		}
		return s;
	}

	@Test
	void detailReportsGiveSamplesGraphStringAverageBreaksAndCsv(@TempDir Path dir) throws Exception {
		ScaledDataProvider provider = new ScaledDataProvider(3000, DELTA_US, CONV);
		int[] a = ramp(0), b = ramp(100), c = ramp(2000);
		// The first report starts at 1000 us, yet the first time is 0, since times are counted
		// from the first report.
		long t = 1_000;
		assertTrue(provider.addData(detailReport(t, 1, a)));
		assertTrue(provider.addData(detailReport(t + SAMPLES_PER_REPORT * DELTA_US, 1, b)));
		// One report lasts 679 * 5 = 3395 us. The third report starts at 3 * 3395 = 10185 us,
		// leaving out the one at 6790.
		long gapStart = 3 * SAMPLES_PER_REPORT * DELTA_US; // one report missing
		assertTrue(provider.addData(detailReport(t + gapStart, 1, c)));

		assertEquals(3 * SAMPLES_PER_REPORT, provider.getTotalSamples());
		assertEquals(1, provider.getNumBreaks());
		assertEquals(0, provider.getFirstTime());
		// 10185 + 678 * 5 = 13575 us.
		assertEquals(gapStart + (SAMPLES_PER_REPORT - 1) * DELTA_US, provider.getLastTime());
		long sum = 0;
		for (int[] s : new int[][] { a, b, c }) {
			for (int v : s) {
				sum += v;
			}
		}
		assertEquals(CONV * sum / (3 * SAMPLES_PER_REPORT), provider.getAverage(), 1e-12);

		// whole range in 100 points: scaled [t,[min,mean,max]] entries, ending with the last raw sample
		String all = provider.getDataString(null, null, 100);
		Matcher m = Pattern.compile("\\[(\\d+),\\[([-0-9.e+]+),([-0-9.e+]+),([-0-9.e+]+)\\]\\]").matcher(all);
		int points = 0;
		long lastTime = -1;
		while (m.find()) {
			double min = Double.parseDouble(m.group(2)), mean = Double.parseDouble(m.group(3)), max = Double.parseDouble(m.group(4));
			// Each plotted point summarises a span of samples, so its min, mean and max must be in
			// order.
			assertTrue(min <= mean && mean <= max, m.group());
			lastTime = Long.parseLong(m.group(1));
			points++;
		}
		assertTrue(all.startsWith("[[0,[") && all.endsWith("]]]"), all.substring(0, 20));
		assertTrue(points > 20 && points < 200, "points: " + points);
		assertEquals(provider.getLastTime(), lastTime);
		// After the break, the block's point is stamped with its own start time, 10185, rather
		// than a time carried on from the block before.
		assertTrue(all.contains(String.format(Locale.US, "[%d,[", gapStart)), "block after the break starts at its own time");

		// a short window is plotted raw: min = mean = max = the sample
		String raw = provider.getDataString(10L, 20L, 100);
		assertTrue(raw.contains(String.format(Locale.US, "[10,[%.10e,%.10e,%.10e]]", a[2] * CONV, a[2] * CONV, a[2] * CONV)), raw);

		// CSV: every sample, the partly filled last block included, with the break seen in the times
		File csv = dir.resolve("data.csv").toFile();
		assertTrue(provider.saveData(csv.getPath(), null));
		List<String> lines = Files.readAllLines(csv.toPath());
		assertEquals("time (us), Value", lines.get(0));
		assertEquals(1 + 3 * SAMPLES_PER_REPORT, lines.size());
		assertTrue(lines.get(1).startsWith("0,"));
		// Row 1 + 2 * 679 is the first sample of the third report, at 10185 us.
		assertTrue(lines.get(1 + 2 * SAMPLES_PER_REPORT).startsWith(gapStart + ","));
		String lastRow = lines.get(lines.size() - 1);
		// The value is read from between the quotes after the comma; a decimal comma from the
		// locale is turned into a point before parsing.
		assertEquals(c[SAMPLES_PER_REPORT - 1] * CONV, Double.parseDouble(lastRow.substring(lastRow.indexOf('"') + 1, lastRow.length() - 1).replace(',', '.')), 1e-9);
	}

	@Test
	void reportsPastTwoToThe31MicrosecondsFollowWithoutABreak() {
		ScaledDataProvider provider = new ScaledDataProvider(3000, DELTA_US, CONV);
		// the second report starts at 2^31 us, about 36 minutes in: its start time's top byte is 0x80
		long t = (1L << 31) - SAMPLES_PER_REPORT * DELTA_US;
		assertTrue(provider.addData(detailReport(t, 1, ramp(0))));
		assertTrue(provider.addData(detailReport(t + SAMPLES_PER_REPORT * DELTA_US, 1, ramp(100))));
		assertEquals(0, provider.getNumBreaks());
		// Times are relative to t: (2 * 679 - 1) * 5 = 6785 us.
		assertEquals((2 * SAMPLES_PER_REPORT - 1) * DELTA_US, provider.getLastTime());
	}

	@Test
	void fullProviderRefusesMoreDataAndEmptyOneHasNoPoints(@TempDir Path dir) {
		ScaledDataProvider empty = new ScaledDataProvider(100, DELTA_US, CONV);
		assertEquals("[]", empty.getDataString(null, null, 100));
		// An empty provider gives -1 as its average.
		assertEquals(-1, empty.getAverage());
		assertFalse(empty.saveData(dir.resolve("none.csv").toString(), null));

		ScaledDataProvider small = new ScaledDataProvider(1000, DELTA_US, CONV); // one block of 1024
		assertTrue(small.addData(detailReport(0, 1, ramp(0))));
		// The single block is used up by the first report, so this report and any later one are
		// refused.
		assertFalse(small.addData(detailReport(SAMPLES_PER_REPORT * DELTA_US, 1, ramp(0))));
		assertFalse(small.addData(detailReport(2 * SAMPLES_PER_REPORT * DELTA_US, 1, ramp(0))));
	}
}
