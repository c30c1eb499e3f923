package com.ralvelor.mcuxpresso.swo.core.model.power;

import com.crt.utils.general.Reporter;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.osgi.util.NLS;

/**
 * Class to read data from an RAF file.
 * 
 */
public class DataReader {

	// byte numbers
	private static final int BYTES_TIMESTAMP = 8;
	private static final int BYTES_VALUE = 4;
	private static final int BYTES_SUMMARY =  2 * BYTES_VALUE + BYTES_TIMESTAMP;

	// header sizes
	private static final int HEADER_SIZE_V1 = 4 + 2 + 4 + 8 + 4; // file info, version, base, step, source ID

	/** PowerModel where data will be stored */
	private SwvPowerModel powerModel;

	private int base = -1; /** Size of steps */
	private int samplingPeriod = 0; /** time between samples in nanoseconds */
	private double timestamp0 = 0.0; /** time of first sample in nanoseconds */
	private double lastTimestamp = 0.0; /** time of the latest read sample */
	private int sourceID = -1; /** Source ID of values (for multiple streams in the same file) */
	private int bytesValues = -1; /** Number of bytes in a group of values */
	public AtomicBoolean readAllDataInProgress = new AtomicBoolean(false);

	// initial parameters (set in init)
	private long samplesNumber = 0; /** Number of coresponding raw records */
	private long step = 1; /** Number of raw samples contained in a single displayed sample */

	// intermediate variables - kept for performance reasons
	private long bytesToSkip = 0; /**
								 * Number of bytes to skip after reading a block of average data (if step > 1) - used
								 * in other functions
								 */
	private boolean initialized = false;
	private byte[] bufferTime = new byte[BYTES_TIMESTAMP];
	private byte[] bufferSummary = new byte[BYTES_SUMMARY];
	private byte[] bufferValues = null; /** created after reading base variable */

	// thread-related variables
	private RandomAccessFile accessFile;
	private File file;
	private AtomicBoolean continueReading = new AtomicBoolean();
	private AtomicBoolean continueUpdating = new AtomicBoolean();
	private ExecutorService dataReaderExecutor = null;
	private ExecutorService displayUpdateExecutor = null;
	private long lastPosition = 0; /** Position of stream - to save time after need of seek() function */
	private boolean timestampPending = false; /** the timestamp after the last block read was not in the file yet */
	private final Object accessFileLock = new Object();
	private int headerSize = 0;

	public DataReader(SwvPowerModel swvPowerModel) throws IOException {
		powerModel = swvPowerModel;

		// initialize raw data file (taken from SWV model)
		file = powerModel.getSwvModel().getSavedRawDataFile();
		// Opened for writing too, since loadNewResolution stores the step in the header.
		this.accessFile = new RandomAccessFile(file, "rw"); //$NON-NLS-1$
	}

	/**
	 * Read basic data from file header and initialize variables.
	 * Assume that reader access to the file is mutexed.
	 * 
	 * @return True if initialization was successful.
	 * @throws IOException
	 */
	private boolean init() throws IOException {
		samplesNumber = 0;

		int requiredBytes = 4; // file info preceding the version
		if (requiredBytes > getFileLength()) return false;

		byte[] buffer;
		ByteBuffer buff;

		accessFile.seek(requiredBytes); // ignore file info
		requiredBytes += 2;
		buffer = new byte[2];
		if (!read(buffer)) return false;
		buff = ByteBuffer.wrap(buffer);
		short version = buff.getShort();
		headerSize = getHeaderSize(version);

		buffer = new byte[headerSize - requiredBytes];
		if (!read(buffer)) return false;
		buff = ByteBuffer.wrap(buffer);

		base = buff.getInt();
		step = buff.getLong();
		sourceID = buff.getInt();

		bytesValues = base * BYTES_VALUE; // number of bytes in a fixed-frequency value stream
		bufferValues = new byte[bytesValues]; // reset buffer to a new size
		// The two summary-sized terms match the two 8-byte timestamps plus the summary between
		// them: 8 + 16 + 8 = 32 bytes after the first block of values.
		requiredBytes = BYTES_SUMMARY + bytesValues + BYTES_SUMMARY + headerSize;
		if (requiredBytes > getFileLength()) return false; // wait for enough data

		// get initial time and calculate sampling period
		double time1 = readTime();
		if (time1 < 0) return false;
		// Skip the first block of base values and the summary after it to reach the second
		// timestamp.
		accessFile.seek(accessFile.getFilePointer() + bytesValues + BYTES_SUMMARY);
		double time2 = readTime();
		if (time2 < 0) return false;
		// The two timestamps are one block apart, e.g. base 4 and times 1000 and 5000 give 1000
		// ns; the cast truncates any fraction.
		samplingPeriod = (int) ((time2 - time1) / base);

		// set display variables
		timestamp0 = time1;
		lastTimestamp = time1;

		// synchronize streams 
		resetStreamPosition();

		return true;
	}

	/**
	 * Return a version-specific header size.
	 */
	private int getHeaderSize(short version) {
		// Any version other than 1 gives a header size of 0.
		int headerSize = 0;
		switch (version) {
			case 1:
				headerSize = HEADER_SIZE_V1;
				break;
			default:
				break;
		}
		return headerSize;
	}

	/**
	 * Waits for new data arrival and reads it.
	 * This function should be called periodically after each data saving.
	 */
	private void read() throws IOException {
		synchronized (accessFileLock) {
			// init is retried each cycle until the header and the first two timestamps are in the
			// file.
			if (!initialized) { // initialization need to be place in this thread, not constructor's one
				initialized = init();
				if (!initialized) return;
			}

			// findValues and getTime move the same file pointer, so reading resumes from the saved
			// position.
			accessFile.seek(lastPosition);
			if (step > 1) {
				readSummarySamples();
			} else {
				readIndividualSamples();
			}

			lastPosition = accessFile.getFilePointer();
		}
	}

	/** Read data samples with summaries. */
	private void readSummarySamples() throws IOException {
		// reset values
		double min = 0;
		double avg = 0;
		double max = 0;

		// summaries
		int summaryBytesToSkip = 0;
		int requiredBytes = 0;
		long newPos = 0;
		long lastPos = 0;
		double tempTime = -1;

		while (continueReading.get()) {
			summaryBytesToSkip = getSummaryBytesToSkip(samplesNumber + step, step);
			requiredBytes = BYTES_SUMMARY + BYTES_TIMESTAMP + summaryBytesToSkip;

			lastPos = accessFile.getFilePointer();
			// bytesToSkip is set for the current step by resetStreamPosition or findValues.
			newPos = lastPos + bytesToSkip;
			// Checked before seeking so an incomplete record is left for a later cycle.
			if (newPos + requiredBytes > getFileLength()) {
				continueReading.set(false); // no more data present
				break; // wait for new data (sleep default - 10ms)
			}

			accessFile.seek(newPos);
			if (!read(bufferSummary)) { // need to reset seek() here
				// Restore the record start so the next cycle retries the same record.
				accessFile.seek(lastPos);
				continueReading.set(false);
				return;
			} 

			// Higher-level summaries lie between this summary and the timestamp.
			accessFile.seek(accessFile.getFilePointer() + summaryBytesToSkip);
			if ((tempTime = readTime()) < 0) {
				accessFile.seek(lastPos);
				continueReading.set(false);
				return;
			}
			lastTimestamp = tempTime;

			ByteBuffer buff = ByteBuffer.wrap(bufferSummary);
			// The mask reads the 32-bit field as unsigned, so 0xFFFFFFFF becomes 4294967295 rather
			// than -1.
			min = (buff.getInt() & 0xFFFFFFFFL);
			avg = buff.getDouble();
			max = (buff.getInt() & 0xFFFFFFFFL);


			powerModel.addSample(new PowerAverageSample(lastTimestamp, avg, min, max, sourceID));
			samplesNumber += step;
		}
	}

	/**
	 * Return number of bytes in a file to skip after reading summary data samples.
	 * These bytes contain unused summaries - these of lower order than maximum power2 division of samplesNumber.
	 * 
	 * @param sampleNumber
	 * @param step
	 */
	private int getSummaryBytesToSkip(long sampleNumber, long step) {
		// Counts the summary levels above step that close at this index, e.g. base 4, step 4,
		// index 64: 16 and 64 divide it, 256 does not, so 32 bytes; base must be at least 2 or
		// this loop never ends.
		long number = step * base;
		boolean isMultiple = sampleNumber % number == 0;
		int summaryBytesToSkip = 0;
		while (isMultiple) {
			summaryBytesToSkip += BYTES_SUMMARY;
			number *= base;
			isMultiple = sampleNumber % number == 0;
		}

		return summaryBytesToSkip;
	}

	/** Read individual (not averaged) samples. */
	private void readIndividualSamples() throws IOException {
		// summaries
		int summaryBytesToSkip = 0;
		long requiredBytes = 0;
		long lastPos = 0;
		long newPos = 0;
		double tempTime = -1;

		while (continueReading.get()) {
			// The block ending at this index is followed by one summary per power of base dividing
			// it, e.g. base 4, index 16: 4 and 16 divide, 64 does not, so 32 bytes before the
			// timestamp. The last block of a file has no timestamp after it, so a block is read
			// once its summaries are in; a timestamp that comes later is read before the next one.
			summaryBytesToSkip = getSummaryBytesToSkip(samplesNumber + base);
			requiredBytes = (timestampPending ? BYTES_TIMESTAMP : 0) + bytesValues + summaryBytesToSkip;

			lastPos = accessFile.getFilePointer();
			newPos = lastPos + requiredBytes;
			if (newPos > getFileLength()) {
				continueReading.set(false);
				break; // wait for new data (sleep default - 10ms)
			}

			if (timestampPending) {
				if ((tempTime = readTime()) < 0) {
					accessFile.seek(lastPos);
					continueReading.set(false);
					return;
				}
				lastTimestamp = tempTime;
			}
			if (!read(bufferValues)) {
				continueReading.set(false);
				break; // wait for new data
			}

			accessFile.seek(accessFile.getFilePointer() + summaryBytesToSkip);
			timestampPending = accessFile.getFilePointer() + BYTES_TIMESTAMP > getFileLength();
			if (!timestampPending && (tempTime = readTime()) < 0) { // handle error in reading data (incorrect time format)
				accessFile.seek(lastPos); // move to sample position to avoid infinite loops after exception
				continueReading.set(false);
				return;
			}

			ByteBuffer byteBuffer = ByteBuffer.wrap(bufferValues);
			for (int i = 0; i < base; ++i) {
				double value = (byteBuffer.getInt() & 0xFFFFFFFFL);
				// The stored time is that of the block's first sample.
				powerModel.addSample(new PowerSample(lastTimestamp, value, sourceID));
				lastTimestamp += samplingPeriod;
			}
			samplesNumber += base;
			// Interpolated times restart from the stored timestamp of every block, so rounding in
			// samplingPeriod does not accumulate.
			if (!timestampPending) {
				lastTimestamp = tempTime; // after all individual samples values have been updated
			}
		}
	}

	/**
	 * Reads and wraps a timestamp (8-byte number terminating buffer series).
	 * File access need to be mutexed here.
	 * 
	 * @return Time in a generic format.
	 * @throws IOException
	 */
	private double readTime() throws IOException {
		if (!read(bufferTime)) return -1;
		return ByteBuffer.wrap(bufferTime).getDouble();
	}

	/**
	 * Return number of bytes to skip in a LPF file to get access to summary sample of a corresponding index.
	 * Each summary stream is preceded by a summary of one's parent (e.g. step in 16x is preceded by a summary 16x
	 * resolution).
	 * If a summary sample contains index (of such a sample) whose index is not created in a dynamic model (because
	 * sample arrived with much delay), then no bytes no skipped (as this sample does not exist in order of higher
	 * resolution).
	 * 
	 * @param valueIndex - index of the summary sample we are getting to without any accuracy
	 * @return summaryBytesToSkip
	 */
	private int getSummaryBytesToSkip(long valueIndex) {
		int bytesToSkip = 0;

		// summary present for each given @step (and its larger multiplicites)
		boolean isMultiple = valueIndex % base == 0;
		if (isMultiple) {
			// if summary present, then count how many summaries (by counting divisions by i * base)
			int k = 1;
			long number = (long) Math.pow(base, k);
			while (isMultiple) {

				bytesToSkip += BYTES_SUMMARY;
				k++;
				number = (long) Math.pow(base, k);
				isMultiple = valueIndex % number == 0;
			}
		}

		return bytesToSkip;
	}

	/**
	 * Close a random access stream.
	 */
	public void dispose() {
		// we assume that reading and updating threads has been terminated/ignored before by PowerView object

		synchronized (accessFileLock) { // one last lock - to check if DataReading utilities are finished before
			try {
				if (accessFile != null) {
					accessFile.close();
				}
			} catch (IOException e) {
				Reporter.log(e);
			}
			accessFile = null;
		}

		// The file is deleted only after it has been closed under the lock.
		if (!file.delete()) {
			Reporter.log(NLS.bind(Messages.DataReader_0, file.getAbsolutePath()));
		}

		if (dataReaderExecutor != null) {
			dataReaderExecutor.shutdown();
			dataReaderExecutor = null;
		}
		if (displayUpdateExecutor != null) {
			displayUpdateExecutor.shutdown();
			displayUpdateExecutor = null;
		}
	}

	/** Return number of bytes in a LPF file to be skipped. */
	private long getBytesToSkip(long step) {
		long bytesToJump = step * BYTES_VALUE;
		if (step > base) {
			step /= base;
			// Skipping from one summary of this level to the next crosses step values, the
			// step/base - 1 timestamps between their blocks and all lower-level summaries; e.g.
			// base 4, step 16 gives 64 + 3*8 + 4*16 = 152 bytes.
			bytesToJump += ((step - 1) * BYTES_TIMESTAMP) + (step * BYTES_SUMMARY);
			while (step > base) {
				step /= base;
				bytesToJump += step * BYTES_SUMMARY;
			}
		}

		return bytesToJump;
	}

	/**
	 * Reads values in a range time1:time2 and size set to @step.
	 * I.e.: a sample averages @step values, and their summaries (if step > 1) are used for binary search.
	 */
	public void readRange(double t1, double t2, long step) {
		// The updater must run while samples are added, or the model's data never empties.
		startDisplayUpdate();

		synchronized (accessFileLock) {
			try {
				findValues(t1, t2, step);
			} catch (IOException e) {
				Reporter.log(e);
			}
		}

		// Wait until the updater has drained the samples added above or updating is cancelled.
		while (!powerModel.getData().isEmpty() && continueUpdating.get()) {
			try { // wait until the new data samples is processed
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Reporter.log(e);
			}
		}
		stopDisplayUpdater();
	}

	/**
	 * Find corresponding values in a binary search file.
	 */
	private void findValues(double t1, double t2, long step) throws IOException {
		// check if value has been recorded at all
		if (t2 < timestamp0 || t1 > lastTimestamp) return;

		// Clamp each end of the range to the recording.
		if (t1 < timestamp0) {
			t1 = timestamp0;
		}
		if (t2 > lastTimestamp) {
			t2 = lastTimestamp;
		}

		// reset values
		double min = 0;
		double avg = 0;
		double max = 0;
		double value = 0;
		long valueIndex;

		// rough search for a summary of a corresponding timestamp
		long maxStep = this.step;
		valueIndex = maxStep;
		double time = getTime(valueIndex, step);
		if (time < 0) return;

		double lastTime = time;
		long lastValueIndex = valueIndex;

		while (maxStep >= step) {
			while (time < t1 && lastTime < t1) {
				lastValueIndex = valueIndex;
				lastTime = time;

				valueIndex += maxStep;
				time = getTime(valueIndex, maxStep);

				if (time < 0) return;
			}
			// overlapping here - e.g; go from 16x to 4x and read exact values
			valueIndex = lastValueIndex;
			time = lastTime;
			maxStep /= base; // go to lower resolution
		}

		// go to position of the value recorded
		// if valueIndex corresponds to a summary already (that is, multiple @step and base) no skipping is needed
		accessFile.seek(headerSize + getBytesToJump(valueIndex)); // jump to valueIndex
		if (step > 1) { // if we get to summary, jump to values themselves
			// jump to values themselves (straight after summary)
			int bytesToSkip = 0;
			boolean isMultiple = valueIndex % base == 0;
			if (isMultiple) {
				int k = 1;
				long number = (long) Math.pow(base, k);
				// Only summaries of levels below step are skipped, so the pointer lands on the
				// summary of the requested level.
				while (isMultiple && number < step) { // set limit to step compared
					bytesToSkip += BYTES_SUMMARY;
					k++;
					number = (long) Math.pow(base, k);
					isMultiple = valueIndex % number == 0;
				}
			}
			// The extra BYTES_VALUE steps past the last value of the block, which the jump offset
			// points at.
			accessFile.seek(accessFile.getFilePointer() + bytesToSkip + BYTES_VALUE);
		}

		byte[] buffer = new byte[0];
		if (step > 1) { // get number of bytes to skip
			buffer = new byte[BYTES_SUMMARY];
			this.bytesToSkip = getBytesToSkip(step); // jump to the next summary in the same resolution
		} else {
			buffer = new byte[BYTES_VALUE];
		}

		// browse specified range and add samples
		while (time < t2 && continueUpdating.get()) {
			if (!read(buffer)) {
				continueUpdating.set(false); // no more data present, shutdown this thread
				return;
			}

			ByteBuffer buff = ByteBuffer.wrap(buffer); // wrap newly read bytes into a buffer
			int summaryBytesToSkip = 0;

			if (step == 1) { // add sample from individual values
				value = (buff.getInt() & 0xFFFFFFFFL);

				// Only a block end has a stored timestamp; other values take the previous time
				// plus one period.
				boolean isMultiple = valueIndex % base == 0;
				if (isMultiple) {
					// if (index)-th value is multiple of the @base, then get timestamp of the previous series
					summaryBytesToSkip = getSummaryBytesToSkip(valueIndex);
					accessFile.seek(accessFile.getFilePointer() + summaryBytesToSkip);

					if ((time = readTime()) < 0) { // reads time needed for previous individual values
						continueUpdating.set(false);
						return;
					}
				} else {
					time += samplingPeriod; // otherwise just add a period to last value
				}
				powerModel.addSample(new PowerSample(time, value, sourceID));

			} else { // add sample from statistics
				min = (buff.getInt() & 0xFFFFFFFFL);
				avg = buff.getDouble();
				max = (buff.getInt() & 0xFFFFFFFFL);

				// if @step-th value is multiple of the @base, then get timestamp of the whole series
				summaryBytesToSkip = getSummaryBytesToSkip(valueIndex, step);
				accessFile.seek(accessFile.getFilePointer() + summaryBytesToSkip);

				if ((time = readTime()) < 0) {
					continueUpdating.set(false); // handle error in reading data (incorrect time format)
					return;
				}

				powerModel.addSample(new PowerAverageSample(time, avg, min, max, sourceID));
				accessFile.seek(accessFile.getFilePointer() + bytesToSkip); // move to next summary sample
			}

			valueIndex += step;
		}
	}

	/**
	 * Read whole buffer from the RAF stream.
	 * 
	 * @throws IOException
	 */
	private boolean read(byte[] buffer) throws IOException {
		try {
			accessFile.readFully(buffer);
			return true;
		} catch (EOFException e) {
			return false;
		}
	}

	/**
	 * Finds a value on a position specified by @valueIndex in a LPF file.
	 * 
	 * @return Value at index valueIndex
	 */
	private double getTime(long valueIndex, long step) throws IOException {
		accessFile.seek(headerSize + getBytesToJump(valueIndex));
		long pos = accessFile.getFilePointer();
		long valueIndexDiff = 0;

		if (step == 1) {
			long tempValueIndex = valueIndex;
			boolean isMultiple = tempValueIndex % base == 0;
			// Individual values have no timestamp of their own, so move to the end of the block
			// and subtract the distance, e.g. base 4, index 6 reads the time at 8 and subtracts 2
			// periods.
			while (!isMultiple) { // get to a multiple
				tempValueIndex++;
				isMultiple = tempValueIndex % base == 0;
			}
			valueIndexDiff = tempValueIndex - valueIndex;

			// we need to read at least one value
			accessFile.seek(pos + ((valueIndexDiff + 1) * BYTES_VALUE + getSummaryBytesToSkip(tempValueIndex)));
		} else {
			accessFile.seek(pos + BYTES_VALUE + getSummaryBytesToSkip(valueIndex));
		}

		// read summary (8-byte number in fact)
		double time = readTime();
		if (time > 0) {
			time -= valueIndexDiff * samplingPeriod;

		}

		// set reading position to saved one
		accessFile.seek(pos);
		return time;

	}

	/**
	 * Return number of bytes in a LPF file to be skipped so that it is placed at 'index' position after reading this
	 * number of bytes.
	 */
	private long getBytesToJump(long valueIndex) {
		if (valueIndex < 1) {
			return 0;
		}
		valueIndex -= 1;
		long k = valueIndex / base;
		// Index 1 sits just after the first timestamp, and every full group of base values adds
		// one timestamp plus one summary per level it completes; e.g. base 4, index 5 gives 4*4 +
		// 2*8 + 1*16 = 48 bytes after the header.
		long bytesToJump = valueIndex * BYTES_VALUE + (k + 1) * BYTES_TIMESTAMP;
		while (k > 0) {

			bytesToJump += k * BYTES_SUMMARY;
			k /= base;
		}
		return bytesToJump;
	}

	/**
	 * Reads all data samples available and stores them in the buffer of PowerModel.
	 */
	public void readAllData() {
		stopDisplayUpdater();
		powerModel.clear();

		// Before initialization the model is only cleared.
		if (initialized) {
			readRange(timestamp0, lastTimestamp, step);
			readAllDataInProgress.set(false);
		}
	}

	/**
	 * Resets the file stream and any flags/variables associated with it.
	 */
	public void clearFile() {
		synchronized (accessFileLock) {
			initialized = false;
		}
	}

	/** Return base of the exponetial function for the power stream. */
	public int getBase() {
		return base;
	}

	/** Return sampling period in nanoseconds. */
	public int getSamplingPeriod() {
		return samplingPeriod;
	}

	/** Return step used. */
	public long getStep() {
		return step;
	}

	/** Return time of last recorded power data sample. */
	public double getLastTimestamp() {
		return lastTimestamp;
	}

	/**
	 * Load data from the file with new resolution set.
	 * 
	 * @param newResolution - index of a new step in multiple of the base, e.g.: 0 => 0, 1 => base etc.
	 */
	public void loadNewResolution(final int newResolution) {
		// The reader thread must be stopped before step and bytesToSkip change under it.
		stopReading();

		synchronized (accessFileLock) {
			// e.g. base 4 and resolution 2 give step 16.
			step = (long) Math.pow(base, newResolution);
			powerModel.clear();
			samplesNumber = 0;
			try {
				// Offset 10 follows 4 bytes of file info, 2 of version and 4 of base; the step is
				// written big-endian, so a later init reads the same step.
				accessFile.seek(10); // position of the step in the header
				accessFile.write(ByteBuffer.allocate(8).putLong(step).array());

				// re-synchronize streams, backup read position and calculate bytes to skip when reading summaries
				resetStreamPosition();

			} catch (IOException e) {
				Reporter.log(e);
			}
		}

		startReading();
	}

	/**
	 * Initialize lastPosition variable.
	 * 
	 * @throws IOException
	 */
	private void resetStreamPosition() throws IOException {
		// The first readable value follows the header and the first timestamp.
		accessFile.seek(headerSize + BYTES_TIMESTAMP); // position of reading set to first readable value
		timestampPending = false;
		if (step > 1) {
			bytesToSkip = getBytesToSkip(step);
		}
		lastPosition = accessFile.getFilePointer();
	}

	/**
	 * Starts reading in separate thread.
	 */
	public void startReading() {
		if (dataReaderExecutor == null) {
			dataReaderExecutor = Executors.newSingleThreadExecutor();
			dataReaderExecutor.submit(new Runnable() {
				@Override
				public void run() {
					while (true) {
						try {
							if (!readAllDataInProgress.get()) {
								// Re-armed each cycle because the read loops clear it when data
								// runs out.
								continueReading.set(true);
								read();
							}
							Thread.sleep(10); // reading to buffers in a reasonable cycles (~100/s)
						} catch (InterruptedException | IOException e) {
							// An I/O error ends the loop for good; the executor stays non-null, so
							// startReading submits no new task until stopReading clears it.
							break;
						}
					}
				}
			});
		}

		continueReading.set(true);
	}

	/**
	 * Stops reading but does not close the resource. In order to close the resource use {@link #dispose()} method
	 * instead.
	 */
	public void stopReading() {
		continueReading.set(false);
		if (dataReaderExecutor != null) {
			// shutdownNow interrupts the sleep, which ends the loop through InterruptedException.
			dataReaderExecutor.shutdownNow();
			dataReaderExecutor = null;
		}
	}

	/**
	 * Utility to update power model from file (independently of readAllData())
	 */
	public void startDisplayUpdate() {
		continueUpdating.set(true);
		if (displayUpdateExecutor == null) {
			displayUpdateExecutor = Executors.newSingleThreadExecutor();
			displayUpdateExecutor.submit(new Runnable() {
				@Override
				public void run() {
					while (true) {
						powerModel.periodicUpdate();
						try {
							Thread.sleep(10); // updating in a reasonable cycles (~100/s)
						} catch (InterruptedException e) {
							break;
						}
					}
				}
			});
		}
	}

	/** Finish look-ahead task set before. */
	public void stopDisplayUpdater() {
		continueUpdating.set(false);
		if (displayUpdateExecutor != null) {
			// shutdownNow interrupts the sleep and ends the update loop.
			displayUpdateExecutor.shutdownNow();
			displayUpdateExecutor = null;
		}
	}

	/**
	 * Indicate if this data reader is still responsive to incoming data.
	 * 
	 * @return <code>true</code> if it still accepts incoming data or <code>false</code> otherwise.
	 */
	public boolean available() {
		return continueReading.get();
	}
	
	/**
	 * Returns length of the file basing on the model's metadata.
	 * 
	 * @return valid length of the file
	 * @throws IOException if length could not be calculated
	 */
	private long getFileLength() throws IOException {
		// if model is not set, then use fallback length
		if (powerModel != null) {
			// The model's data size takes precedence; -1 means it is not set, and the physical
			// length is used.
			long actualDataSize = powerModel.getSwvModel().getActualDataSize();
			if (actualDataSize != -1) {
				return actualDataSize;
			}
		}
		return accessFile.length();
	}

	/**
	 * Assign new model to this data reader.
	 * 
	 * @param model
	 */
	public void setModel(SwvPowerModel model) {
		powerModel = model;
	}
}
