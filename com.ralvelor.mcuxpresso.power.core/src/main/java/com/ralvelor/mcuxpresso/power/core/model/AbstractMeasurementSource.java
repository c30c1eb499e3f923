/*
 * Base for measurement sources. It keeps plot points as DoublePairs in a synchronized list, along
 * with break times, a sample counter, a one-second WindowedAverage and an AverageData over 294
 * records. Subclasses must still supply addData, getTicksPerSecond, getConversionFactor and the
 * CSV row and header output. This class handles break bookkeeping, copying plot data from an
 * index, CSV saving and resetting. Reads of plot lock on the list itself, while the break lists
 * and average objects are used without locking.
 */
package com.ralvelor.mcuxpresso.power.core.model;

import com.ralvelor.mcuxpresso.power.core.helpers.WindowedAverage;
import com.ralvelor.mcuxpresso.power.core.probe.AbstractProbeConfiguration;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractMeasurementSource implements MeasurementSource {

	protected static final String NEW_LINE = System.getProperty("line.separator");
	/**
	 * The value of the sense resistor in Ohms
	 */
	protected double rSenseOhms = -1;
	
	/**
	 * Number of samples.
	 */
	protected long index = 0;
	
	/**
	 * In reading index
	 */
	protected List<Long> sequenceBreaks = new ArrayList<Long>();
	
	/**
	 * Break times as plot x values, appended by both addSequenceBreak and addBreak;
	 * getBreakTimesSince reads it by position.
	 */
	protected List<Double> plot_break_x = new ArrayList<Double>();
	
	/**
	 * Plot over the data.
	 */
	protected List<DoublePair> plot = java.util.Collections.synchronizedList(new ArrayList<DoublePair>());
	
	/**
	 * One million microseconds, so each WindowedAverage bin spans one second.
	 */
	protected static final long WINDOW_PERIOD_US = 1000_000;
	
	protected WindowedAverage windowedAverage = new WindowedAverage(WINDOW_PERIOD_US);
	
	private static final int AVERAGE_WINDOW = 294;
	/**
	 * Sums the last 294 average records; the source's conversion factor is only read later, when
	 * an average is requested.
	 */
	protected AverageData averageData = new AverageData(this, AVERAGE_WINDOW);
	
	/**
	 * Spacing between consecutive samples; SimpleParser adds it to the timestamp of each
	 * successive detail reading.
	 */
	private long timeDelta = 5;

	private final AbstractProbeConfiguration probeConfiguration;

	public AbstractMeasurementSource(AbstractProbeConfiguration probeConfiguration) {
		this.probeConfiguration = probeConfiguration;
	}

	@Override
	public AbstractProbeConfiguration getProbeConfiguration() {
		return probeConfiguration;
	}
	
	//Adds a sequence break at the 'last' index.
	public void addSequenceBreak(){
		// Stores the sample counter at the moment of the break.
		sequenceBreaks.add(index);
		int size;
		synchronized (plot) {
			size = plot.size() - 1;
		}
		double time;
		// With an empty plot the break is placed at x = 0, otherwise at the x of the last point.
		if(size < 0){
			time = 0;
		} else {
			synchronized (plot) {
				time = plot.get(size).x;
			}
		}
		double x = time;
		plot_break_x.add(x);
		// The x value is truncated to long, so a break at x = 12.7 reaches the windowed average as
		// 12.
		windowedAverage.addBreak((long) x);
	}
	
	@Override
	public List<Double> getBreakTimesSince(int index){
		// An index equal to the size yields an empty sublist; only larger values take the early
		// return, and a negative index makes subList throw.
		if (index>plot_break_x.size()) {
			return Collections.emptyList();
		}
		return Collections.unmodifiableList(plot_break_x.subList(index, plot_break_x.size()));
	}
	
	@Override
	public void addBreak(int time){
		// Treats the int as unsigned 32 bits, so -1 becomes 4294967295.0; unlike addSequenceBreak
		// it records no sequence break and leaves the windowed average untouched.
		double timeDb = (time&0xFFFFFFFFl);
		plot_break_x.add(timeDb);
	}
	
	/**
	 * Get a copy of the data given a certain index.
	 * @param i indicates the start of the copy.
	 * @return the data from the start of the copy up to the last received data.
	 */
	@Override
	public List<DoublePair> getDataSince(final int i){
		synchronized (plot) {
			final int end = plot.size();
			if (end < i) {
				return Collections.emptyList();
			}
			// The sublist is copied while the lock is held, so callers can iterate the result
			// without locking.
			final List<DoublePair> plotSublist = plot.subList(i, end);
			return new ArrayList<DoublePair>(plotSublist);
		}
	}
	
	@Override
	public boolean saveFile(final String filename){
		// An empty plot writes no file and returns false.
		if (getNumberOfReadings() == 0){
			return false;
		}
		
		FileWriter fileWriter = null;
		try {
			fileWriter = new FileWriter(filename);
		} catch (IOException e1) {
			return false;
		}
		
		try {
			saveCsvHeader(fileWriter);
			saveCsvRows(fileWriter);
		} catch (IOException e) {
			// The writer is still closed on a write failure, but the result is false whatever the
			// close does.
			tryToCloseFileWriter(fileWriter);
			return false;
		}
		
		// Success also depends on close, since buffered text is flushed there.
		return tryToCloseFileWriter(fileWriter);
	}
	
	private boolean tryToCloseFileWriter(FileWriter fileWriter) {
		if (fileWriter == null) {
			return false;
		}
		try {
			fileWriter.close();
		} catch (IOException e) {
			return false;
		}
		return true;
		
	}
	
	protected void saveCsvRows(FileWriter fileWriter) throws IOException {
		fileWriter.write("saveCsvRows Not implements for this class");
	}
	
	protected void saveCsvHeader(FileWriter fileWriter) throws IOException {
		fileWriter.write("saveCsvHeader Not implements for this class");
	}
	
	@Override
	public long getNumberOfReadings(){
		synchronized (plot) {
			return plot.size();
		}
	}

	public double getSenseResistor() {
		return rSenseOhms;
	}

	public void setSenseResistor(double rSenseOhms) {
		if (Double.compare(this.rSenseOhms, rSenseOhms) != 0) {
			this.rSenseOhms = rSenseOhms;
		}
	}
	
	@Override
	public boolean deleteData(){
		// Fresh objects replace the old ones, so anything still holding the previous plot,
		// WindowedAverage or AverageData keeps the old data; timeDelta and the sense resistor are
		// kept.
		sequenceBreaks = new ArrayList<Long>();
		plot = java.util.Collections.synchronizedList(new ArrayList<DoublePair>());
		plot_break_x = new ArrayList<Double>();
		index = 0;
		windowedAverage = new WindowedAverage(WINDOW_PERIOD_US);
		averageData = new AverageData(this, AVERAGE_WINDOW);
		return false;
	}

	@Override
	public WindowedAverage getWindowedAverage() {
		return windowedAverage;
	}

	@Override
	public long getTimeDelta() {
		return timeDelta;
	}

	@Override
	public void setTimeDetla(long value) {
		this.timeDelta = value;
	}
	
	@Override
	public AverageData getAverageData() {
		return averageData;
	}
}
