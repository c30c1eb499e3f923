package com.ralvelor.mcuxpresso.power.core.data;

/**
 * Represents power data entered into the database. Any value is the average current in a region.
 * By storing minimum and maximum values as well, we allow for a multi-resolution
 * representation.
 *
 */
public class BlockDataPoint<T extends Number & Comparable<T>> implements Comparable<BlockDataPoint<T>> {

	private
	/**
	 * Time of the block
	 */
	final long time;

	private
	/**
	 * Minimum of a block
	 */
	T min;

	private
	/**
	 * Maximum of a block
	 */
	T max;

	private
	/**
	 * Sum of all values in the block
	 * 
	 * Dont store it as an average as it introduces rounding errors
	 */
	double sum;


	private
	/**
	 * Counts the number of samples. This is useful for accurate averaging.
	 */
	long n;

	private
	/**
	 * Mean of a block
	 * 
	 * We will calculate this only when needed
	 */
	double mean;

	private
	/**
	 * Whether the mean needs recalculating
	 * 
	 * dirtyMean is marked as true when something new is added
	 */
	boolean dirtyMean;

	/**
	 * When creating with only the first point, min and max are the same
	 * 
	 * @param firstValue
	 */
	public BlockDataPoint(Long time, T firstValue) {
		this.time = time;
		this.min = firstValue;
		this.max = firstValue;
		sum = firstValue.doubleValue();
		// With one sample, sum is already the mean, so it is not marked dirty.
		mean = sum;
		n = 1;
		dirtyMean = false;
	}

	/**
	 * Creates a new block out of an existing one.
	 */
	public BlockDataPoint(BlockDataPoint<T> other) {
		time = other.time;
		this.min = other.min;
		this.max = other.max;
		this.sum = other.sum;
		// Never returned: dirtyMean forces a recalculation first.
		mean = -1;		
		n = other.n;
		// Mean is recalculated from sum and n on first request
		dirtyMean = true;
	}

	public void addValue(T value) {
		// min and max use T's ordering, while sum uses the double value.
		if (value.compareTo(max) > 0) {
			max = value;
		}
		if (value.compareTo(min) < 0) {
			min = value;
		}

		sum += value.doubleValue();
		n++;

		dirtyMean = true;
	}

	public void addBlock(BlockDataPoint<T> other) {
		if (other.getMax().compareTo(max) > 0) {
			max = other.getMax();
		}
		if (other.getMin().compareTo(min) < 0) {
			min = other.getMin();
		}
		
		sum += other.sum;
		n += other.n;
		dirtyMean = true;
	}

	public double getMean() {
		if (dirtyMean) {
			// Both constructors set n to at least 1, so this never divides by zero.
			mean = sum / n;
			dirtyMean = false;
		}
		return mean;
	}

	public T getMax() {
		return max;
	}

	public T getMin() {
		return min;
	}

	public long getN() {
		return n;
	}

	public Long getTime() {
		return time;
	}

	@Override
	public int compareTo(BlockDataPoint<T> o) {
		if (time < o.time) {
			return -1;
		} else if (time > o.time) {
			return 1;
		} else { // They are equal
			return 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof BlockDataPoint<?>) {
			if (time == ((BlockDataPoint<?>) obj).getTime()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Truncated to int; times that differ by a multiple of 2^32 share a hash, but equals still
		// tells them apart.
		return (int) time;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append(time);
		sb.append(":>=");
		sb.append(getMin());
		sb.append(",<=");
		sb.append(getMax());
		sb.append(",u=");
		sb.append(getMean());
		sb.append(",n=");
		sb.append(getN());
		sb.append("}");
		return sb.toString();
	}

}
