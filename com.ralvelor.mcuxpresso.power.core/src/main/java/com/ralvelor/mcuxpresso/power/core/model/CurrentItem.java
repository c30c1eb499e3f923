/*
 * Holds one reading: the timestamp widened to an unsigned long, the raw value, a byte-swapped copy
 * of its low 16 bits, and the time divided by 1000 as seconds.
 */
package com.ralvelor.mcuxpresso.power.core.model;

public class CurrentItem {
	
	private final long time;
	private final int raw;
	private final int flipped;
	private final double seconds;
	
	public CurrentItem(final int time,final int raw) {
		this.time = time&0xFFFFFFFFl;
		this.raw = raw;
		// Swaps the two low bytes, so raw 0x1234 gives 0x3412; any higher bits are dropped.
		this.flipped = (raw>>>8&0xFF)|(raw &0xFF)<<8;
		
		this.seconds = time/1000d;
	}

	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("(");
		sb.append(seconds);
		sb.append(", ");
		sb.append(raw);
		sb.append(", ");
		sb.append(flipped);
		sb.append(", ");
		sb.append(time);
		sb.append(")");
		return sb.toString();
	}

	public double getSeconds() {
		return seconds;
	}

	public int getFlipped() {
		return flipped;
	}

	public long getTime() {
		return time;
	}
	
}
