/*
 * Simulates target memory as a sparse map from address to byte. code and poke fill the map
 * directly, while write32 and writeWords also log each word so tests can check the writes with
 * lastWrite. Reads assemble bytes little-endian and treat unset bytes as zero.
 */
package com.ralvelor.mcuxpresso.trace.core;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Target memory for the tests: a little-endian byte image (unset bytes read 0) that records every
 * word written, in order.
 */
public class ImageRam implements IRam {

	/**
	 * Compares keys as unsigned so high addresses such as 0xE0000000 sort after 0x1000 rather than
	 * before it.
	 */
	public final TreeMap<Integer, Byte> bytes = new TreeMap<Integer, Byte>(Integer::compareUnsigned);
	public final List<int[]> writes = new ArrayList<int[]>();

	/** Puts little-endian halfwords (Thumb code) from address on. */
	public ImageRam code(int address, int... halfwords) {
		for (int h : halfwords) {
			// Low byte first: code(0x1000, 0x2000) puts 0x00 at 0x1000 and 0x20 at 0x1001, and
			// address ends two past each halfword.
			bytes.put(address++, (byte) h);
			bytes.put(address++, (byte) (h >> 8));
		}
		return this;
	}

	public void poke(int address, int value) {
		for (int i = 0; i < 4; i++) {
			bytes.put(address + i, (byte) (value >> (8 * i)));
		}
	}

	@Override
	public int read32(int address) {
		int v = 0;
		for (int i = 3; i >= 0; i--) {
			// Walks from the highest byte down, so poke(a, 0x12345678) followed by read32(a) gives
			// 0x12345678 back.
			v = (v << 8) | (bytes.getOrDefault(address + i, (byte) 0) & 0xFF);
		}
		return v;
	}

	@Override
	public boolean write32(int address, int value) {
		writes.add(new int[] { address, value });
		poke(address, value);
		return true;
	}

	@Override
	public byte[] readWords(int startAddress, int numberOfWords) {
		byte[] out = new byte[numberOfWords * 4];
		for (int i = 0; i < out.length; i++) {
			out[i] = bytes.getOrDefault(startAddress + i, (byte) 0);
		}
		return out;
	}

	@Override
	public boolean writeWords(int startAddress, int numberOfWords, int[] words) {
		for (int i = 0; i < numberOfWords; i++) {
			// Goes through write32 so each word is also logged.
			write32(startAddress + 4 * i, words[i]);
		}
		return true;
	}

	/** @return the last value written to the address, or null */
	public Integer lastWrite(int address) {
		Integer v = null;
		// Scans the whole log and keeps the last match; poke and code are not logged, so their
		// bytes never show here.
		for (int[] w : writes) {
			if (w[0] == address) {
				v = w[1];
			}
		}
		return v;
	}
}
