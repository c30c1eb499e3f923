/*
 * Decodes raw HID reports, each holding a 32-bit start time and packed 12-bit readings, into a
 * fixed array of MinMaxScaledData blocks that fill in order, with a gap in the timing moving on to
 * a fresh block. Each block's start time is kept alongside it, so any sample's time is its block's
 * start plus its index times timeDelta. getData picks an averaging scale from the requested span
 * and walks the blocks that cover it, and getDataString formats that result as a nested array
 * text. saveData writes every raw sample to a CSV file instead.
 */
package com.ralvelor.mcuxpresso.power.core.data;

import com.ralvelor.mcuxpresso.power.core.helpers.IBridgePM;
import com.ralvelor.mcuxpresso.power.core.helpers.NullPmBridge;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ScaledDataProvider {

    protected static final String NEW_LINE = System.getProperty("line.separator");

    /**
     * Filled strictly in order; head indexes the block now receiving readings and reaches
     * blocks.length once all are used.
     */
    private ScaledData[] blocks;
    /**
     * Start time of each block relative to t0; findBlockContaining binary-searches it, which
     * relies on these times rising with the index.
     */
    private long[] blockStartTimes;
    private boolean firstData = true;
    private int head = 0;
    /**
     * True once the head block holds at least one reading; getData uses it to pick the last block
     * with data.
     */
    private boolean headStarted = false;
    /**
     * Time the next reading should carry, advanced by timeDelta per reading, so one report
     * continues the last only if its start time equals this value.
     */
    private long nextExpectedTime = 0;
    private final long timeDelta;
    private final double conversionFactor;
    /**
     * Device time of the first report; it is still 0 when that report is subtracted, so later
     * times become offsets from the first report.
     */
    private long t0;
    private long        breaks = 0;
    private long         totalSamples = 0;
    private long         totalSum     = 0;
    private double totalAverage = 0;
    /**
     * Sample count at the last average calculation, letting getAverage skip the division when
     * nothing was added.
     */
    private long lastCalcAverageSamples = 0;
	public ScaledDataProvider(int maxSamples, long timeDelta, double conversionFactor) {
        this.timeDelta = timeDelta;
        this.conversionFactor = conversionFactor;

        preallocateBlocks(maxSamples);
    }

    private void preallocateBlocks(int maxSamples) {
        // One block more than the whole-block count, e.g. maxSamples 5000 gives 1 + 4 = 5 blocks,
        // room for 5120 samples.
        final int numBlocks = 1 + (maxSamples / ScaledData.MAX_SAMPLES);

        blocks = new ScaledData[numBlocks];
        blockStartTimes = new long[numBlocks];

        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = new MinMaxScaledData();
        }
    }

    /**
     * Add the readings of one raw HID report.  A gap in the timing starts a new block.
     * @return False if there is no more space for data.
     */
    public boolean addData(byte[] rawHidData) {
        boolean isFilled;

        isFilled = head >= blocks.length;
        if (isFilled) {
            return false;
        }

        long startTime = parseStartTime(rawHidData);
        startTime -= t0;
        // The first report fixes t0, so the stored times start at 0.
        if (firstData) {
            firstData = false;
            t0 = startTime;
            nextExpectedTime = 0;
            blockStartTimes[0] = 0;
        } else if (startTime != nextExpectedTime) {
            breaks += 1;

            head += 1;
            headStarted = false;

            isFilled = head >= blocks.length;
            if (isFilled) {
                return false;
            }

            nextExpectedTime = startTime;
            blockStartTimes[head] = startTime;
        }

        isFilled = head >= blocks.length;
        if (isFilled) {
            return false;
        }

        final int numPoints = parseNumDataPoints(rawHidData);
        // False once the last block fills part way through this report; any readings after that
        // point are dropped.
        boolean result = parseEntries(rawHidData, numPoints);

        return result;
    }

    /**
     * Byte 0 is not read here; the top byte is widened to long before shifting so the result stays
     * unsigned, 0 to 2^32 - 1.
     */
    private static long parseStartTime(byte[] buffer) {
        // Start time is a little-endian 32-bit value in bytes 1 - 4
        long startTime =    ((buffer[0 + 1] & 0xff)
                | ((buffer[1 + 1] & 0xff) << 8)
                | ((buffer[2 + 1] & 0xff) << 16)
                | ((long) (buffer[3 + 1] & 0xff) << 24));
        return startTime;
    }

    public static int parseNumDataPoints(byte[] data) {
        // After the 5 header bytes, byte 5's high nibble is the source and the rest is packed
        // 12-bit readings. A 64-byte report gives (59 * 8 - 4) / 12 = 39.
        int numOfReadings = ((data.length - 5) * 8 - 4) / 12;

        return numOfReadings;
    }

    /**
     * Two readings share three bytes: an even reading takes the low nibble of the previous byte
     * plus the next byte as bits 4-11, and an odd one takes a full byte plus the high nibble of
     * the following byte as bits 8-11, which the next even reading then skips past.
     */
    private boolean parseEntries(byte[] data, int numDataPoints) {
        // Extract the 12-bit data points
        int offset = 6;

        for (int i = 0; i < numDataPoints; ++i) {
            short result;

            if ((i & 1) == 1) {
                result = (short) (data[offset++] & 0xff);
                result |= ((data[offset++] & 0xff) << 4) & 0xf00;
            } else {
                result = (short) (data[offset - 1] & 0xf);
                result |= (data[offset++] & 0xff) << 4;
            }

            boolean didFillBlock = blocks[head].addData(result);
            headStarted = true;
            nextExpectedTime += timeDelta;

            if (didFillBlock) {
                head += 1;
                headStarted = false;
                if (head >= blocks.length) {
                    return false;
                }

                // nextExpectedTime was already advanced past the reading that filled the block, so
                // the new block begins exactly one timeDelta later.
                blockStartTimes[head] = nextExpectedTime;
            }

            totalSamples += 1;
            totalSum     += result;
        }

        return true;
    }

    public long getLastTime() {
        return nextExpectedTime - timeDelta;
    }

    public long getFirstTime() {
        return blockStartTimes[0];
    }

    /**
     * Returns -1 before any reading; otherwise the raw mean times conversionFactor, e.g. sum 3000
     * over 3 samples with factor 0.5 gives 500.
     */
    public double getAverage() {
        if (totalSamples == 0) {
            return -1;
        }

        if (totalSamples != lastCalcAverageSamples) {
            totalAverage = (double) totalSum / totalSamples;
            totalAverage *= conversionFactor;
            lastCalcAverageSamples = totalSamples;
        }


        return totalAverage;
    }

    /**
     * A null start or end means the first or last sample time, and a non-positive maxPoints
     * becomes 600; the entries are the Object arrays the blocks append.
     */
    public Object[] getData(Long start, Long end, int maxPoints) {
        // 1. Default for null and improper values
        if (start == null) {
            start = blockStartTimes[0];
        }
        if (end == null) {
            end = getLastTime();
        }
        if (maxPoints <= 0) {
            maxPoints = 600;
        }

        // 2. Find the scale
        int scale = chooseScale(end - start, maxPoints);

        List<Object> result = new ArrayList<Object>(maxPoints);

        // 3. Find the bins
        final int initialBlock = findBlockContaining(start);
        final int finalBlock = findBlockContaining(end);

        long startTime =  blockStartTimes[0];
        // Start and end both equal the first block's start time, so this adds only the point at
        // that instant, placing it at the front of the result whatever range was asked for.
        blocks[0].appendData(startTime, startTime, scale, result, startTime, timeDelta, conversionFactor);

        // 4. Fill result...
        for (int i = initialBlock; i <= finalBlock && i <= blocks.length; i++) {
            double time = blockStartTimes[i];
            ScaledData block = blocks[i];

            block.appendData(start, end, scale, result, time, timeDelta, conversionFactor);
        }

        int lastBlock;
        // With an untouched head block the newest data ends in the block before it; lastBlock is
        // -1 when nothing has been stored.
        if (headStarted) {
            lastBlock = head;
        } else {
            lastBlock = head - 1;
        }
        long endTime = getLastTime();
        // Ends with the last raw sample, if there is one, at scale 0, whatever scale was chosen.
        if (lastBlock >= 0) {
            blocks[lastBlock].appendData(endTime, endTime, 0, result, blockStartTimes[lastBlock], timeDelta, conversionFactor);
        }

        return result.toArray(new Object[result.size()]);
    }

    /**
     * The time gets no decimals and values get 10-digit scientific notation, Locale.US keeping '.'
     * as the separator; a 2-entry datum becomes [t,v], a 4-entry one [t,[a,b,c]], and other
     * lengths add nothing.
     */
    protected void appendJsString(StringBuilder sb, Object[] datum) {
        if (datum.length == 2) {
            sb.append('[');
            sb.append(String.format(Locale.US, "%.0f", (Number) datum[0]));
            sb.append(',');
            sb.append(String.format(Locale.US, "%.10e", (Number) datum[1]));
            sb.append(']');
        } else if (datum.length == 4) {
            sb.append('[');
            sb.append(String.format(Locale.US, "%.0f", (Number) datum[0]));
            sb.append(',');

            sb.append('[');
            sb.append(String.format(Locale.US, "%.10e", (Number) datum[1]));

            for (int i = 2; i < datum.length; i++) {
                sb.append(',');
                sb.append(String.format(Locale.US, "%.10e", (Number) datum[i]));
            }

            sb.append(']');
            sb.append(']');
        }
    }

    /**
     * Produces text such as [[0,1.0000000000e+00],[10,2.0000000000e+00]].
     */
    public String getDataString(Long start, Long end, int maxPoints) {
        Object[] data = getData(start, end, maxPoints);

        StringBuilder sb = new StringBuilder();
        sb.append('[');

        String prefix = "";

        for (Object o : data) {
            Object[] datum = (Object[]) o;
            sb.append(prefix);
            appendJsString(sb, datum);
            prefix = ",";
        }

        sb.append(']');
        String result = sb.toString();

        return result;
    }

    /**
     * Only blocks up to head are searched. For times {0,1024,2048} and start 1500 the search
     * returns -3, so the block is -(-3) - 2 = 1; a time before the first block, or an exact hit at
     * index 0, comes out negative and is clamped to 0.
     */
    private int findBlockContaining(long start) {
        // Convert start into a block index
        int index = Arrays.binarySearch(blockStartTimes, 0, Math.min(head + 1, blocks.length), start);    // blocks up to head hold samples

        if (index > 0) {  // exact match!
            return index;
        } else {
            // No exact match
            //  index = -(insertion point) - 1
            //  so  insertion point = -index - 1
            int result = -index - 2;
            // We need the interval that start would be indexed in
            if (result > head) {
                result = head;
            }
            if (result < 0) {
                result = 0;
            }

            return result;
        }
    }

    /**
     * Returns ceil(log2) of the samples per output point, capped at SCALE_LEVELS, or 0 when raw
     * data already fits. For a span of 1,000,000 with 600 points and timeDelta 100, the period
     * 1666.7 rounds to a factor of 17, and 32 - numberOfLeadingZeros(16) gives scale 5, buckets of
     * 32 samples.
     */
    private int chooseScale(long time, int maxPoints) {
        float period = time / (float) (maxPoints);

        // Check to see if we even need to scale...
        if (period <= timeDelta) {
            return 0;
        }

        int scaleFactor = Math.round(period / timeDelta);

        int scale = 32 - Integer.numberOfLeadingZeros(scaleFactor - 1);

        if (scale > ScaledData.SCALE_LEVELS) {
            scale = ScaledData.SCALE_LEVELS;
        }

        return scale;
    }
    
    /**
     * A null monitor is replaced so progress calls need no checks, with one unit of work per
     * block. Returns false when there are no samples, the file cannot be opened or a write fails,
     * closing the writer on both write paths.
     */
    public boolean saveData(String filename, final IBridgePM monitor) {
        IBridgePM progress = (monitor != null) ? monitor : new NullPmBridge();
        progress.beginTask("Save file", head + 1);

        if (totalSamples == 0) {
        	progress.done();
            return false;
        }
        FileWriter fileWriter = null;

        try {
            fileWriter = new FileWriter(filename);
        } catch (IOException e) {
        	progress.done();
            return false;
        }

        boolean ok = false;

        try {
            saveCsvHeader(fileWriter);
            saveCsvRows(fileWriter, progress);
            ok = true;
            
        } catch (IOException e) {
            tryToCloseFileWriter(fileWriter);
            progress.done();
            return false;
        }

        tryToCloseFileWriter(fileWriter);
        progress.done();

        return ok;
    }

    protected void saveCsvHeader(FileWriter fileWriter) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("time (us), Value");
        sb.append(NEW_LINE);

        fileWriter.write(sb.toString());
    }
    
    /**
     * Each block's rows restart from its own start time, so gaps between blocks show in the time
     * column. Cancellation is checked only between blocks, and the value is formatted with the
     * default locale, unlike appendJsString.
     */
    protected void saveCsvRows(FileWriter fileWriter, IBridgePM monitor) throws IOException {
        StringBuilder sb = new StringBuilder(100);
        
        for (int index = 0; (index <= head) && (index < blocks.length) && !monitor.isCanceled(); index++) {
            long time = blockStartTimes[index];

            for (int i = 0; i < blocks[index].getN(); i++) {
                sb.setLength(0);

                sb.append( time );
                sb.append(',');

                double value = conversionFactor * blocks[index].getRaw()[i];
                sb.append("\"");
                sb.append(String.format("%.10e", value));
                sb.append("\"");
                sb.append(NEW_LINE);

                // Increment for next time
                time += timeDelta;

                fileWriter.write(sb.toString());
            }
            monitor.worked(1);
        }
    }
    
    /**
     * Returns whether the close succeeded, false for a null writer.
     */
    private boolean tryToCloseFileWriter(FileWriter fileWriter) {
        if (fileWriter == null) {
            return false;
        }

        try {
            fileWriter.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

	public long getTotalSamples() {
		return totalSamples;
	}
	
	/**
	 * Counts reports whose start time did not continue the previous one.
	 */
	public long getNumBreaks() {
		return breaks;
	}

}
