package com.ralvelor.mcuxpresso.power.ui.views;

import com.ralvelor.mcuxpresso.power.core.model.DoublePair;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;

import java.util.List;

/*
 * Data source that gives a swt browser data to
 * show in a graph 
 */
public class DataToShow {
	//
	// Simple Buffers to hold the data
	//
	private final StringBuilder dataString = new StringBuilder();
	private final StringBuilder dataStringBreaks = new StringBuilder();

	// Tracks how much of the source data has been consumed
	private int numBreaks = 0;
	private int maxIndex = 0;

	public void deleteData() {

		// Counters are reset with the buffers, so the next insertData reads the source from the
		// start.
		this.dataString.setLength(0);

		maxIndex = 0;
		numBreaks = 0;

		this.dataStringBreaks.setLength(0);
	}

	/*
	 * Insert data from the source
	 */
	public void insertData(MeasurementSource source) {
		List<DoublePair> data = source.getDataSince(maxIndex);
		// maxIndex counts the points already consumed, so each call only takes newer ones.
		maxIndex += data.size();

		for (DoublePair d : data) {
			// A pair (1.5, 2.0) becomes [1.5,2.0], preceded by a comma if the buffer is not empty,
			// e.g. [1.0,3.0],[1.5,2.0].
			appendTuple(dataString, Double.toString(d.x), Double.toString(d.y));
		}

		List<Double> breaks = source.getBreakTimesSince(numBreaks);
		numBreaks += breaks.size();
		for (Double b : breaks) {
			appendTuple(dataStringBreaks, Double.toString(b));
		}

	}

	/*
	 * Append a value, or a bracketed tuple of values, to the buffer
	 */
	private void appendTuple(StringBuilder b, String... strings) {
		if (b.length() != 0) {
			b.append(',');
		}

		if (strings.length == 1) { // Special case for only one value
			b.append(strings[0]);
		} else {
			char sep = '[';
			for (String s : strings) {
				b.append(sep);
				sep = ',';
				b.append(s);
			}
			b.append(']');
		}
	}

	public String getDataString() {
		return dataString.toString();
	}

	public String popDataString() {
		return popStringBuffer(dataString);
	}

	public String popBreakString() {
		return popStringBuffer(dataStringBreaks);
	}

	private String popStringBuffer(StringBuilder b) {
		String rv = b.toString();
		// Emptying after reading hands each appended value out only once.
		b.setLength(0);
		return rv;
	}

	public String getBreaksString() {
		return dataStringBreaks.toString();
	}

}
