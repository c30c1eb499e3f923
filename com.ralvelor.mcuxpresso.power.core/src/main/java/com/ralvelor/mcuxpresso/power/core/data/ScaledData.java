package com.ralvelor.mcuxpresso.power.core.data;

import java.util.ArrayList;
import java.util.List;

/**
* Class for storing the collected data at a variety of scaling sizes.  The block of raw data
* is divided into a number of smaller buckets. Within each bucket the average is stored, and
* it is used directly as an approximation for the value within the bucket.
*/
public class ScaledData {

    public static final int SCALE_LEVELS = 10;
    public static final int MAX_SAMPLES = 1024;

    final protected short[] rawData;
    protected List<float[]> data;
    private boolean isFilled;
    private int head;
    protected int nAveraged;

    public ScaledData() {
        this.head = 0;
        this.isFilled = false;
        this.rawData = new short[MAX_SAMPLES];

        data = new ArrayList<float[]>(SCALE_LEVELS);
        preallocateData();
        nAveraged = 0;
    }

    /** Add empty arrays to data to hold the scaled data values averaged at the various levels */
    protected void preallocateData() {
        for (int scale = 1; scale <= SCALE_LEVELS; scale++) {
            // Scale s holds MAX_SAMPLES >> s points, from 512 at scale 1 down to 1 at scale 10.
            // List index is scale - 1.
            int datapoints = MAX_SAMPLES >> scale;
            data.add(new float[datapoints]);
        }
    }

    /**
     * Add a single reading to the current position within the scaled data set.
     * @param point The reading to be added.
     * @return True if this block is now full.
     */
    public boolean addData(short point) {
        // A block holds exactly MAX_SAMPLES readings. The call that stores the last one also
        // builds the scaled layers.
        if (isFilled) {
            throw new IllegalStateException("Attempting to add data to filled block");
        }
        rawData[head] = point;
        head += 1;

        if (head == MAX_SAMPLES) {
            isFilled = true;
            buildScaledData();
            return true;
        } else {
            return false;
        }
    }

    /** Populate the lower scales with the averaged data from the full set.	 */
    protected void buildScaledData() {
        // Only reached with at least one sample, so n stays at least 1 on every layer, and a lone
        // leftover value is copied up unchanged.
        int n = getN();

        // Average this sample set...
        nAveraged = n;
        float[] layerAbove = data.get(0);
        int completePairs = n / 2;
        for (int i = 0; i < completePairs; i++) {
            layerAbove[i] = (rawData[i * 2] + rawData[i * 2 + 1]) / 2.0f;
        }

        int lastBinN;
        if (n > 2 * completePairs) {
            // Odd number, manually copy over the last point...
            layerAbove[completePairs] = rawData[n - 1];

            n = completePairs + 1;
            lastBinN = 1;
        } else {
            n = completePairs;
            lastBinN = 2;
        }

        for (int layer = 1; layer < data.size(); layer++) {
            float[] layerBelow = layerAbove;                    // Source for the averaging is now the previous layer
            completePairs = n / 2;
            layerAbove = data.get(layer);

            int i;
            // The last pair is handled after the loop because it may need the weighted average.
            for (i = 0; i < completePairs - 1; i++) {
                layerAbove[i] = (layerBelow[i * 2] + layerBelow[i * 2 + 1]) / 2.0f;
            }

            i = completePairs - 1;

            // The last bin of a layer can hold fewer raw samples than 1 << layer. lastBinN counts
            // them so the even branch weights the final pair by sample count. For 6 raw samples,
            // layer 2 gets (4 * a + 2 * b) / 6.
            int standardBinSizeForLayer = 1 << layer;

            if (n > 2 * completePairs) {
                // Odd... copy over.
                if (completePairs > 0) {
                    layerAbove[i] = (layerBelow[i * 2] + layerBelow[i * 2 + 1]) / 2.0f;
                }

                layerAbove[completePairs] = layerBelow[n - 1];
                n = completePairs + 1;

            } else {
                // Even, but the bin may not quite be full
                layerAbove[i] = ((standardBinSizeForLayer * layerBelow[i * 2]) + (lastBinN * layerBelow[i * 2 + 1])) / ((float)(lastBinN + standardBinSizeForLayer));
                lastBinN += standardBinSizeForLayer;
                n = completePairs;
            }
        }
    }

    /**
     * Get direct access to the raw (internal) data.
     * @return The raw data.
     */
    public short[] getRaw() {
        // The internal array is returned, and only the first getN() entries hold readings.
        return rawData;
    }

    /**
     * Get the scaled data.
     * @param scale The required scale level.  Must be in the range 1 - 10.
     * @return An array of scaled samples at the requested level.  CAUTION: the internal array
     * is returned directly...  altering the values will affect these readings.
     */
    public float[] getScaled(int scale) {
        // Is the data out of date?
        if (nAveraged < getN()) {
            // Samples were added since the last build, so a partly filled block is averaged on
            // demand.
            buildScaledData();
        }

        return data.get(scale - 1);
    }

    /**
     * Used to find out if this sample set has any more space.
     * @return True if the block is full.
     */
    public boolean isFilled() {
        return isFilled;
    }

    /**
     * Get the number of samples currently held at the lowest scale.
     * @return The size of the raw array.
     */
    public int getN() {
        return head;
    }

    /**
     * Get the number of samples held at a certain scale.
     * @param scale The requested scaling level.  Must be in the range 1 - 10.
     * @return The size of the scaled array.
     */
    public int getNScaled(int scale) {
        int d = 1 << scale;
        int n = head / d;
        // Rounds up: 1000 samples at scale 3 give 125 points, 1001 give 126.
        if (n * d < head) n += 1;
        return n;
    }

    /**
     * start and end are unboxed, so they must not be null. time is the time of this block's first
     * sample.
     */
    public void appendData(Long start, Long end, int scale, List<Object> result, double time, long timeDelta, double conversionFactor) {
        if (scale == 0) {
            short[] rawData = getRaw();
            final int n = getN();
            for (int d = 0; d < n; d++) {
                final short s = rawData[d];

                if (time >= start && time <= end) {
                    result.add(new Object[]{time, s * conversionFactor});
                }

                time += timeDelta;
            }
        } else {
            final int n = getNScaled(scale);
            float[] scaleData = getScaled(scale);
            final double timeMultiplier = 1 << scale;

            for (int d = 0; d < n; d++) {
                final float s = scaleData[d];

                if (time >= start && time <= end) {
                    result.add(new Object[]{time, s * conversionFactor});
                }

                // Points outside [start, end] are skipped but still advance time. Each scaled
                // point spans 2^scale sample intervals.
                time += timeDelta * timeMultiplier;
            }
        }
    }
}
