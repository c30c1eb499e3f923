/*
 * Target memory for the tests, held as a sparse map of bytes keyed by address. poke and code store
 * bytes least significant first. The IRam reads put those bytes back together, and bytes never
 * written read as 0. writeWords goes through write32, so a subclass that overrides write32, as
 * LinkServerSession.RAM does, sees every word write.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.session;

import com.ralvelor.mcuxpresso.trace.core.IRam;

import java.util.TreeMap;

/**
 * Target memory for the tests: a little-endian byte image (unset bytes read 0).
 */
public class ImageRam implements IRam {

	/**
	 * Keys are compared as unsigned numbers, so addresses such as 0xE0041000, which are negative
	 * as Java ints, sort after 0x20000000 and not before it.
	 */
	private final TreeMap<Integer, Byte> bytes = new TreeMap<Integer, Byte>(Integer::compareUnsigned);

	/** Puts little-endian halfwords (Thumb code) from address on. */
	public void code(int address, int... halfwords) {
		for (int h : halfwords) {
			// The low byte goes to the lower address. For example, 0xBF00 stores 0x00 at address
			// and 0xBF at address+1.
			bytes.put(address++, (byte) h);
			bytes.put(address++, (byte) (h >> 8));
		}
	}

	public void poke(int address, int value) {
		for (int i = 0; i < 4; i++) {
			// Writes the bytes directly, without calling write32, so overrides of write32 can call
			// poke without recursing.
			bytes.put(address + i, (byte) (value >> (8 * i)));
		}
	}

	@Override
	public int read32(int address) {
		int v = 0;
		// Builds the word from the highest address down. The bytes 44 33 22 11 at
		// address..address+3 read back as 0x11223344.
		for (int i = 3; i >= 0; i--) {
			v = (v << 8) | (bytes.getOrDefault(address + i, (byte) 0) & 0xFF);
		}
		return v;
	}

	@Override
	public boolean write32(int address, int value) {
		poke(address, value);
		return true;
	}

	@Override
	public byte[] readWords(int startAddress, int numberOfWords) {
		// Returns raw bytes in address order, numberOfWords * 4 of them, with no alignment
		// required of startAddress.
		byte[] out = new byte[numberOfWords * 4];
		for (int i = 0; i < out.length; i++) {
			out[i] = bytes.getOrDefault(startAddress + i, (byte) 0);
		}
		return out;
	}

	@Override
	public boolean writeWords(int startAddress, int numberOfWords, int[] words) {
		for (int i = 0; i < numberOfWords; i++) {
			// words must hold at least numberOfWords entries. The return value of write32 is
			// ignored and the method always returns true.
			write32(startAddress + 4 * i, words[i]);
		}
		return true;
	}
}
