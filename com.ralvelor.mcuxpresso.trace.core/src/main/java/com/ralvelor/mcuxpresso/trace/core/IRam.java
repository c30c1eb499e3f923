package com.ralvelor.mcuxpresso.trace.core;

/**
 * Word-level access to target memory: addresses are 32-bit ints and words are four bytes in the
 * shown implementations.
 */
public interface IRam {
	/**
	 * It returns size=1 integer value stored at the memory location defined by input address.
	 *
	 * @param address
	 * @return
	 * @throws Exception
	 */
	int read32(int address) throws Exception;

	/**
	 *
	 * @param address
	 * @param value
	 * @return true if no problems occured
	 * @throws Exception
	 */
	boolean write32(int address, int value) throws Exception;
	
	/**
	 * it returns byte array from startAddress, with given size (numberOfWordsstored)
	 *
	 * @param startAddress
	 * @param numberOfWords
	 * @return
	 * @throws Exception
	 */
	byte[] readWords(int startAddress, int numberOfWords) throws Exception;
	
	
	/**
	 * Writes the first numberOfWords entries of words from startAddress. GdbRamAccess throws here,
	 * while DsfGdbRamAccess writes them one word at a time.
	 */
	boolean writeWords(int startAddress, int numberOfWords, int[] words) throws Exception;
}
