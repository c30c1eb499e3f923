package com.ralvelor.mcuxpresso.trace.core.capture;

import com.ralvelor.mcuxpresso.trace.core.IRam;

import org.eclipse.debug.core.model.MemoryByte;

/**
 * Base IRam that formats int addresses as hex strings and leaves the GDB transfers to subclasses.
 */
public abstract class GdbRamAccess implements IRam {

    /**
     * Assemble a little-endian 32bit value from four MemoryBytes starting at offset
     */
    public static int getIntFromMemBytes(MemoryByte[] bytes, int offset){
		int result = 0;
		for(int i = 0; i < Integer.SIZE / Byte.SIZE; i++){
			// Byte i lands at bit 8*i: 0x01, 0x02, 0x03, 0x04 give 0x04030201. Requires offset + 4
			// <= bytes.length.
			result |= ((bytes[i + offset].getValue() & 0xFF) << i * Byte.SIZE);
		}
		return result;
	}

    /**
     * Get a byte array from a MemoryBytes
     * @param memBytes the array of MemoryBytes - assumed all needed
     * @return a byte[] with the bytes
     */
    public static byte[] getBytesFromMemBytes(MemoryByte[] memBytes){
    	byte[] result = new byte[memBytes.length];
    	for(int i = 0; i < memBytes.length; i++ ){
    		result[i] = memBytes[i].getValue();
    	}
    	return result;
    }

    /* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.trace.core.IRam#read32(int)
	 */
    @Override
	public int read32(int address) throws Exception {
		// Addresses print unsigned in lowercase: -4 becomes "0xfffffffc".
		String addStr = "0x" + Integer.toHexString(address);
    	return readMemory(addStr);
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.trace.core.IRam#write32(int, int)
	 */
	@Override
	public boolean write32(int address, int value) throws Exception {
		String addStr = "0x" + Integer.toHexString(address);
		writeMemory(addStr, value);
		// Always true; a failed write surfaces as an exception from writeMemory.
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.trace.core.IRam#readWords(int, int)
	 */
	@Override
	public byte[] readWords(int startAddress, int numberOfWords) throws Exception {
		String addStr = "0x" + Integer.toHexString(startAddress);
		return readMemory(addStr, numberOfWords);
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.trace.core.IRam#writeWords(int, int, int[])
	 */
	@Override
	public boolean writeWords(int startAddress, int numberOfWords, int[] words) throws Exception {
		throw new IllegalStateException("NOT IMPLEMENTED!!!");
		}


		/**
		 * it writes the value argument to the given address as an int value
		 *
		 * @param address
		 * @param value
		 */
		protected abstract void writeMemory(String address, long value) throws Exception;

		/**
		 * it returns the value stored at address
		 *
		 * @param address
		 * @return
		 */
		protected abstract int readMemory(String address) throws Exception;

		/**
		 * it returns bytes from the given address
		 * numOfWords parameter defines number of 32bit words to be returned
		 *
		 * @param address
		 * @param numOfWords
		 * @return
		 */
		protected abstract byte[] readMemory(String address, int numOfWords) throws Exception;


	    /**
	     * Convert array of long numbers to byte array
	     * @param longArray
	     * @return byte array
	     */
	    protected byte[] convertArrayLongtoByte(long[] longArray) {
	        if (longArray == null) {
	            return null;
	        }
	        // Only the low 32 bits of each long are kept, low byte first: 0x1122334455L gives 55
	        // 44 33 22. Null input returns null.
	        byte[] byteArray = new byte[longArray.length * 4];
	        int bytePos = 0;

	        for (long element : longArray) {
	            long longTmp = element;
	            for (int b = 0; b < 4; b++) {
	                byteArray[bytePos++] = (byte) (longTmp & 0xff);
	                longTmp = longTmp >>> 8;
	            }
	        }
	        return byteArray;
	    }
}
