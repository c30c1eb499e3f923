package com.ralvelor.mcuxpresso.swo.core.model.power;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Saves the actual data on the disk. The data are written in layers: every sample is stored on the
 * lowest layer, and for every 16 samples of a layer the min, average and max values are written as one
 * sample of the layer above it. From layer 1 the average, min and max is kept for 16 samples of the layer 1
 * and so on.
 *
 */
public class DataWriter {

	/**
	 * The size in bytes of the buffer collecting the data to be saved into the file
	 */
	public final static int BUFFER_SIZE = 16384;
	/**
	 * Written as the last int of the header; resetSourceID later overwrites that slot.
	 */
	private static final int DEFAULT_SOURCE_ID = -1;
	/**
	 * Must stay MAGIC_NUMBER_SIZE (4) bytes long, because resetSourceID computes the header offset
	 * from that constant and not from this array.
	 */
	public static final byte[] MAGIC_NUMBER = "$EMF".getBytes(StandardCharsets.UTF_8);
	public static final int BASE = 16;
	public static final int MAGIC_NUMBER_SIZE = 4;
	public static final int DEFAULT_STEP = 1;
	/**
	 * 1024 * 1024 * 1024 = 1073741824, which still fits in an int. Writing stops once usable space
	 * minus the zero block is at or below this.
	 */
	public static final long MIN_DISK_SPACE = 1024 * 1024 * 1024; // (1 GB)
	private static final short VERSION = 1;
	/**
	 * Collects encoded values until the next value does not fit; only then is it written to the
	 * file.
	 */
	private ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);

	/**
	 * Capacity of the per-layer lists of average, min and max values. Each layer accumulates the values
	 * collected from the layer below it; a new layer is added when needed.
	 */
	private int capacity = 2;

	private ArrayList<Double> listAvg = new ArrayList<Double>(capacity);
	private ArrayList<Double> listMin = new ArrayList<Double>(capacity);
	private ArrayList<Double> listMax = new ArrayList<Double>(capacity);

	/**
	 * Running count and statistics of the current block of BASE raw samples. They are reset after
	 * every 16th sample.
	 */
	private long samplesNr = 0;
	private double sum = 0;
	private double min = Integer.MAX_VALUE;
	private double max = Integer.MIN_VALUE;
	private double avg = 0;

	private File file;
	private FileOutputStream outputStream;
	/**
	 * 81920 bytes = 5 * BUFFER_SIZE. Written ahead of the data whenever a write would grow the
	 * file, to reserve disk space; the real data then overwrite it.
	 */
	private byte[] bufferZeros = new byte[81920];
	private final Object outputStreamLock = new Object();
	private SwvPowerModel powerModel;
	private boolean isDiskSpaceLow = false;
	/**
	 * Encoded bytes that could not be buffered, because space was low or a write failed. They are
	 * put in front of the next value so the byte order is kept.
	 */
	private byte[] remaining = null;

	/**
	 * Position in the file up to which the data have been successfully written.
	 */
	private long position = 0;

	/**
	 * Header (22 bytes) is written only when a file is configured; with a null file there is no
	 * stream to write to.
	 */
	public DataWriter(ISwoTraceModel swoTraceModel) throws IOException {
		this.file = swoTraceModel.getSavedRawDataFile();
		if (file != null) {
			this.outputStream = new FileOutputStream(file);
			addFileHeader();
			outputStream.flush();
		}
		this.powerModel = swoTraceModel.getPacketConsumer(SwvPowerModel.class); // for error reporting only

	}

	/**
	 * Adds the integer (4 bytes) to the buffer
	 *
	 * @param what
	 * @throws IOException
	 */
	public void add(int what) throws IOException {
		// ByteBuffer is big-endian by default, so every value in the file is big-endian.
		concat(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(what).array());
	}

	/**
	 * Adds double value (8 bytes) to the buffer
	 *
	 * @param what
	 * @throws IOException
	 */
	public void add(double what) throws IOException {
		concat(ByteBuffer.allocate(Double.SIZE / Byte.SIZE).putDouble(what).array());
	}

	/**
	 * this method concatenates the new byte[] to the end of the buffer
	 *
	 * @param what
	 * @throws IOException
	 */
	private void concat(byte[] what) throws IOException {

		/*
		 * Put the leftovers at the beginning of buffer
		 */
		if (this.remaining != null) {
			// Leftovers go first so bytes reach the file in the order they were added.
			final byte[] newwhat = new byte[what.length + remaining.length];
			System.arraycopy(remaining, 0, newwhat, 0, remaining.length);
			System.arraycopy(what, 0, newwhat, remaining.length, what.length);
			what = newwhat;
			remaining = null;
		}
		// While space is low, every value is held in memory instead of being written.
		if (this.isDiskSpaceLow) {
			this.remaining = what;
			return;
		}
		if ((this.buffer.position() + what.length) <= this.buffer.capacity()) {

			// Write complete element to the end of buffer
			this.buffer.put(what);

		} else {

			// If the buffer is not full
			boolean success = false;
			// Copy only the filled part so bytes from earlier rounds past position() are not
			// written.
			if (this.buffer.position() != this.buffer.array().length) {
				byte[] newbuffer = new byte[this.buffer.position()];
				System.arraycopy(this.buffer.array(), 0, newbuffer, 0, this.buffer.position());
				success = write(newbuffer);
			} else
				success = write(this.buffer.array());
			if (success) {
				this.buffer.clear();
				this.buffer.put(what);
				success = true;
			} else {
				// On failure the buffer keeps its content and the new value waits in remaining.
				this.remaining = what;
			}

		}
		return;
	}

	/**
	 * @param buffer
	 * @throws IOException
	 */
	private boolean write(final byte[] buffer) throws IOException {
		// Shares the lock with clearFile, truncateFile and resetSourceID so they never interleave
		// with a write.
		synchronized (outputStreamLock) {

			/*
			 * Fill the buffer if required
			 */
			final FileChannel fChan = outputStream.getChannel();
			long startpos = fChan.position();

			/*
			 * Check (conservatively) if we have enough space for the whole buffer
			 */

			if (startpos + buffer.length > fChan.size()) {
				// The zero block is subtracted because it is written before the data.
				long space = file.getUsableSpace() - bufferZeros.length;
				if (space <= MIN_DISK_SPACE) {
					this.powerModel.reportDiskSpaceError();
					this.isDiskSpaceLow = true;
					return false;
				}
				outputStream.write(bufferZeros);
				outputStream.flush();
				// Rewind so the data overwrite the reserved zeros rather than follow them.
				fChan.position(startpos);
			}
			outputStream.write(buffer);
			outputStream.flush();
			// position advances only after a complete write; bytes past it are zeros or unwritten.
			setValidPosition();
			return true;
		}
	}

	/**
	 * @throws IOException
	 */
	private void setValidPosition() throws IOException {
		final FileChannel fChan = outputStream.getChannel();
		// End of the last complete write. truncateFile cuts the file back to it, removing reserved
		// zeros.
		this.position = fChan.position();

	}

	/**
	 * Store the results to the Data Files
	 *
	 * @param time
	 * @param val
	 * @throws IOException
	 */
	public void register(double time, int val) throws IOException {
		if (this.isDiskSpaceLow)
			return;

		// the value is treated as unsigned
		double value = val & 0xffffffffL;

		/*
		 * Save the real time ONLY when the counter is 0 for further display on the graph
		 */
		if (samplesNr % BASE == 0) {
			// Layout per block: a time double, then 16 raw ints, then one (min int, avg double,
			// max int) triple for each layer the block completes.
			add(time);
		}

		add(val);
		samplesNr++;
		/*
		 * Saves the dynamic average value to the correct "display" layer
		 */
		sum += value;
		if (min > value) {
			min = value;
		}
		if (max < value) {
			max = value;
		}

		boolean addToTempFile = false;
		if (samplesNr % BASE == 0) {
			addToTempFile = true;
		}
		if (addToTempFile) {
			int positionInTheFile = 0;
			long powerForNextLevel = BASE; // will store values every 16th values for next layer
			ensureCapacity(positionInTheFile);

			// Slot 0 holds the sum, min and max of the 16 raw samples just completed.
			listAvg.set(positionInTheFile, (Double) sum);
			listMin.set(positionInTheFile, (Double) min);
			listMax.set(positionInTheFile, (Double) max);

			while (addToTempFile) {
				// Dividing a layer sum by BASE gives its mean. Slot 0 gives the mean of 16 raw
				// values, higher slots the mean of 16 lower-layer means.
				avg = listAvg.get(positionInTheFile).doubleValue() / BASE;
				min = listMin.get(positionInTheFile).doubleValue();
				max = listMax.get(positionInTheFile).doubleValue();
				++positionInTheFile;

				ensureCapacity(positionInTheFile);

				Double averageInThisFile = listAvg.get(positionInTheFile);
				averageInThisFile += avg;

				listAvg.set(positionInTheFile, averageInThisFile);

				Double minInThisFile = listMin.get(positionInTheFile);
				if (minInThisFile > min) {
					listMin.set(positionInTheFile, (Double) min);
				}

				Double maxInThisFile = listMax.get(positionInTheFile);
				if (maxInThisFile < max) {
					listMax.set(positionInTheFile, (Double) max);
				}

				add((int) min);
				add(avg);
				add((int) max);

				// Resetting the consumed slot means the next block starts from an empty sum, min
				// and max.
				listAvg.set(positionInTheFile - 1, 0d);
				listMin.set(positionInTheFile - 1, Double.MAX_VALUE);
				listMax.set(positionInTheFile - 1, Double.MIN_VALUE);

				// Example: after sample 256 the loop runs twice (256 % 16 and 256 % 256 are 0) and
				// writes two triples; after sample 272 it writes one.
				powerForNextLevel = (long) Math.pow(BASE, positionInTheFile + 1);

				if (samplesNr % powerForNextLevel == 0) {
					addToTempFile = true;
				} else {
					addToTempFile = false;
				}
			}

			sum = 0;
			min = Double.MAX_VALUE;
			max = Double.MIN_VALUE;
		}
	}

	/**
	 * Registers the power sample
	 *
	 * @param sample
	 * @throws IOException
	 */
	public void register(PowerSample sample) throws IOException {
		register(sample.getTime(), (int) sample.getVal());

	}

	/**
	 * Adds at most one slot per call. That is enough because callers raise the index by one at a
	 * time.
	 */
	private void ensureCapacity(int positionInTheFile) {
		if (positionInTheFile > (listAvg.size() - 1)) {
			capacity++;
			listAvg.ensureCapacity(capacity);
			listMin.ensureCapacity(capacity);
			listMax.ensureCapacity(capacity);

			listAvg.add(0d);
			listMin.add(Double.MAX_VALUE);
			listMax.add(Double.MIN_VALUE);
		}
	}

	/**
	 * Deletes the content of the file
	 */
	public void clearFile() {
		synchronized (outputStreamLock) {

			try {
				// Opening a FileOutputStream on the file truncates it to zero length.
				this.outputStream = new FileOutputStream(file);
				this.outputStream.write("".getBytes(StandardCharsets.UTF_8));
				addFileHeader();
				outputStream.flush();
				samplesNr = 0;
				sum = 0;
				min = Integer.MAX_VALUE;
				max = Integer.MIN_VALUE;
				buffer.clear();
				listAvg.clear();
				listMin.clear();
				listMax.clear();
				// After the reset, position points just past the new header.
				this.setValidPosition();
				this.isDiskSpaceLow = false;
				this.remaining = null;

			} catch (IOException e) {
				Reporter.log(e);
			}
		}
	}

	/**
	 * Header: magic (4), VERSION short (2), BASE int (4), DEFAULT_STEP long (8), source id int (4)
	 * = 22 bytes.
	 */
	private void addFileHeader() throws IOException {
		this.outputStream.write(MAGIC_NUMBER);
		this.outputStream.write(ByteBuffer.allocate(Short.SIZE / Byte.SIZE).putShort(VERSION).array());
		this.outputStream.write(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(BASE).array());
		this.outputStream.write(ByteBuffer.allocate(Long.SIZE / Byte.SIZE).putLong(DEFAULT_STEP).array());
		this.outputStream.write(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(DEFAULT_SOURCE_ID).array());
	}

	public void dispose() {
		try {
			if (this.outputStream != null) {
				if (this.buffer.position() > 0
						&& write(Arrays.copyOf(this.buffer.array(), this.buffer.position()))) {
					this.buffer.clear();
				}
				// Truncating before close drops the reserved zero bytes past the last complete
				// write.
				this.truncateFile();
				this.outputStream.close();
			}
		} catch (IOException e) {
			Reporter.log(e);
		}
		outputStream = null;
	}

	public void truncateFile() {
		synchronized (outputStreamLock) {
			try {
				FileChannel fc = this.outputStream.getChannel();
				fc.truncate(position);
			} catch (IOException e) {
				Reporter.log(e);
			}
		}

	}

	public void start() {
		// Lets register accept samples again. Held leftovers stay and are written first.
		this.isDiskSpaceLow = false;
	}

	/**
	 * Returns the size of the data successfully written to the file
	 *
	 * @return
	 */
	public long getActualDataSize() {
		return this.position;
	}

	/**
	 * Overwrites the source id stored in the file header
	 *
	 * @param sourceID
	 * @throws IOException
	 */
	public void resetSourceID(int sourceID) throws IOException {
		synchronized (outputStreamLock) {
			FileChannel fc = this.outputStream.getChannel();
			long actualPosition = fc.position();

			// Offset 4 + 2 + 4 + 8 = 18, the source id slot of the header.
			fc.position(
					MAGIC_NUMBER_SIZE + Short.SIZE / Byte.SIZE + Integer.SIZE / Byte.SIZE + Long.SIZE / Byte.SIZE);
			this.outputStream.write(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(sourceID).array());

			outputStream.flush();
			// Restore the position so later writes continue at the data end.
			fc.position(actualPosition);
		}
	}

	public void setModel(SwvPowerModel model) {
		this.powerModel = model;

	}

	public File getUsedFile() {
		return this.file;
	}

}
