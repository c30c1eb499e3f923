package com.ralvelor.mcuxpresso.power.core.model;

/**
 *  A set of statistical information about the value.
 *  Layout (10 bytes): time (4 bytes), sum (3 bytes), min (12 bits), max (12 bits).
 *
 * @see com.ralvelor.mcuxpresso.power.core.model.MeasurementSource
 */
public class AverageDataPoint {
	
	public final long time;
	public final int sum;
	public final int min;
	public final int max;
	
	public static final int RECORD_LEN_BYTES = 10;
	/**
	 * AverageData multiplies record counts by this to get sample counts.
	 */
	public static final int POINTS_PER_RECORD = 679;
	
	/**
	 * Creates a new data point from a section of @p data starting at @p offset
	 * @param data
	 * @param offset
	 */
	public AverageDataPoint(byte[] data, int offset) {
		// Little-endian fields: bytes 0-3 time, 4-6 sum, 7-9 min and max. Max starts one byte
		// after min because byte 8 holds bits of both.
		int delta = 0;
		
		time = get32bits(data, offset);
		delta+=4;
		
		sum = get24bits(data, offset + delta);
		delta+=3;
		
		min = get12bitsOnBoundary(data, offset + delta);
		delta+=1;
		
		max = get12bitsOffBoundary(data, offset + delta);
	}
	
	/**
	 * Example: bytes 01 02 03 04 give 0x04030201.
	 */
	private long get32bits(byte[] data, int offset){
		return  (data[offset +0]&0xFF)    | 
				(data[offset + 1]&0xFF)<<8 | 
				(data[offset + 2]&0xFF)<<16 | 
				((long) (data[offset + 3]&0xFF)) <<24;
	}
	
	/**
	 * The 24-bit sum is never negative; its range is 0 to 16777215.
	 */
	private int get24bits(byte[] data, int offset) {
		return (data[offset +0]&0xFF) |
				(data[offset + 1]&0xFF)<<8 | 
				(data[offset + 2]&0xFF)<<16;
	}
	
	private int get12bitsOnBoundary(byte[] data, int offset) {
		int value = (data[offset  ]&0xFF);
		value |= (data[offset + 1]&0xFF)<<4&0x0F00;
		return value;
	}
	
	/**
	 * The low nibble of the shared byte gives bits 0-3 and the next byte gives bits 4-11. Example:
	 * 0x?5 then 0xAB gives 0xAB5.
	 */
	private int get12bitsOffBoundary(byte[] data, int offset) {
		int value = (data[offset  ]&0x0F);
		value |= (data[offset + 1]&0xFF)<<4;
		return value;
	}
	
	/**
	 * Builds a 10-byte record in the layout the constructor reads.
	 */
	public static byte[] makePacket(long time, int sum,int min, int max) {
		byte[] data = new byte[RECORD_LEN_BYTES];
		int offset = 0;
		
		data[offset++] = (byte) ((time >>  0)&0xFF);
		data[offset++] = (byte) ((time >>  8)&0xFF);
		data[offset++] = (byte) ((time >> 16)&0xFF);
		data[offset++] = (byte) ((time >> 24)&0xFF);
		
		data[offset++] = (byte) ((sum >>  0)&0xFF);
		data[offset++] = (byte) ((sum >>  8)&0xFF);
		data[offset++] = (byte) ((sum >>  16)&0xFF);
		
		data[offset++] = (byte) ((min >>  0)&0xFF);
		data[offset] = (byte) ((min >>  4)&0xF0);
		
		data[offset++] |= (byte) ((max >>  0)&0x0F);
		data[offset] = (byte) ((max >>  4)&0xFF);
		return data;
	}
	
	
	
	/**
	 * The string representation for debugging.
	 * The format is :
	 * <pre><code>  '[' time + ", " sum + ", " + min + ", " + max + ']'  </code></pre> 
	 * @return A message with the object value
	 */
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append('[').append(time)
		.append(", ").append(sum)
		.append(", ").append(min)
		.append(", ").append(max)
		.append(']');
		
		return sb.toString();
	}
}
