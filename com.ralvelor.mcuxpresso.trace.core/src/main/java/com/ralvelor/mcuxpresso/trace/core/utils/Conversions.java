package com.ralvelor.mcuxpresso.trace.core.utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.xml.bind.DatatypeConverter;

/**
 * Helper for the various conversions between bytes and ints and vice a versa
 * used for this encoding.
 *
 */
public class Conversions {

	/**
	 * prevents accidental instantiation
	 */
	private Conversions() {

	}

	/**
	 * Converts an <code>int</code> to <code>byte</code> in the form of
	 * little-endian (least significant bytes come first )
	 *
	 * @param num
	 *            the int to convert
	 * @param bytes
	 *            data is stored here
	 * @param start
	 * @return the number of bytes written
	 */
	public static int int2bytes(int num, byte[] bytes, int start) {
		// the first byte stored little-endian
		bytes[start++] = (byte) (num & 0xFF);
		// Only the low 8 bits are kept at each step, so it does not matter that >>= copies the
		// sign bit in. Example: 0x12345678 is written as 78 56 34 12. The caller must leave room
		// for bytes[start..start+3].
		num >>= 8;
		bytes[start++] = (byte) (num & 0xFF);
		num >>= 8;
		bytes[start++] = (byte) (num & 0xFF);
		num >>= 8;
		bytes[start++] = (byte) (num & 0xFF);
		return 4;
	}

	/**
	 * Simple conversion of ints to bytes, assuming 4 bytes per int and using the
	 * little-endian encoding (least significant bytes come first )
	 * @param words the integers to be converted
	 * @return the bytes of the converted integers
	 */
	public static byte[] ints2bytes(int[] words) {
		// Each int takes exactly 4 bytes, so the array is 4 * words.length long and ints2bytes(new
		// int[0]) gives an empty array.
		int numBytes = 4 * words.length;
		byte[] bytes = new byte[numBytes];
		for (int i = 0; i < words.length; i++) {
			// Word i occupies bytes 4*i to 4*i+3, least significant byte first.
			int2bytes(words[i], bytes, i * 4);
		}
		return bytes;
	}

	/**
	 * Creates a String containing the hexadecimal representation of the
	 * <code>words</code>
	 *
	 * @param words
	 * @return String of bytes
	 *
	 */
	public static String words2String(int[] words) {
		byte[] bytes = ints2bytes(words);
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// %02x prints every byte as two hex digits in little-endian order, so a negative byte
			// gives "ff" and not "-1". Example: words {1} gives "01000000".
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}


	/**
	 * Converts a section of a <code>byte[]</code> to a <code>int</code>. The
	 * bytes are stored little-endian, with the lowest byte stored first
	 *
	 * @param packet
	 *            contains the bytes
	 * @param offset
	 *            starting index
	 * @return the int value
	 */
	public static int bytes2int(byte[] packet, int offset) {
		// & 0xff stops a negative byte from sign-extending over the higher bytes. Example: bytes
		// 78 56 34 12 give 0x12345678.
		return ((packet[offset + 3] & 0xff) << 24) | ((packet[offset + 2] & 0xff) << 16) | ((packet[offset + 1] & 0xff) << 8) | (packet[offset] & 0xff);
	}

	/**
	 * Converts a byte array to an int array, using the little-endian encoding
	 * (least significant bytes come first )
	 * @param packet the bytes to convert
	 * @return the int array
	 */
	public static int[] bytes2ints(byte[] packet) {
		// Integer division drops any trailing 1 to 3 bytes. A 7-byte packet gives a single int.
		int len = packet.length / 4;
		int[] words = new int[len];
		int offset = 0;
		for (int i = 0; i < len; i++) {
			words[i] = bytes2int(packet, offset);
			offset += 4;
		}
		return words;
	}

	/**
	 * helper method to create a compressed String using the zlib Deflater and
	 * then Base64 Encoder. Therefor this generates a tight format using only ASCII
	 * characters.
	 *
	 * @param inputString
	 * @return String
	 *
	 */
	public static String compressString(String inputString) {
		int BUFFER_SIZE = 100;
		try {
			// The result of the Deflater is Base64-encoded, so the returned String is ASCII only.
			byte[] input = inputString.getBytes("UTF-8");

			List<byte[]> allBytes = new ArrayList<>();
			Deflater compresser = new Deflater();
			compresser.setInput(input);
			compresser.finish();
			int total = 0;
			while (!compresser.finished()) {
				byte[] output = new byte[BUFFER_SIZE];
				int compressedDataLength = compresser.deflate(output);
				total += compressedDataLength;
				allBytes.add(output);
			}
			compresser.end();
			byte[] combined = concatenateByteList(allBytes);
			return DatatypeConverter.printBase64Binary(combined);
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this branch is not reached in practice.
			return null;
		}
	}

	/**
	 * helper method to retrieve the original String from the compressed String
	 *
	 * @param inputString
	 * @return String
	 *
	 */
	public static String decompressString(String inputString) {
		int BUFFER_SIZE = 100;
		List<byte[]> allBytes = new ArrayList<>();
		try {
			byte[] input = DatatypeConverter.parseBase64Binary(inputString);
			Inflater decompresser = new Inflater();
			decompresser.setInput(input, 0, input.length);
			int total = 0;
			while (!decompresser.finished()) {
				byte[] result = new byte[BUFFER_SIZE];
				int resultLength = decompresser.inflate(result);
				if (resultLength == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
					decompresser.end();
					return null;
				}
				allBytes.add(result);
				total += resultLength;
			}
			decompresser.end();
			byte[] combined = concatenateByteList(allBytes);
			// The last 100-byte buffer is usually only partly filled. Decoding only total bytes
			// keeps its unused zeros out of the string.
			return new String(combined, 0, total, "UTF-8");
		} catch (UnsupportedEncodingException | DataFormatException e) {
			// A corrupt zlib stream makes the method return null and not throw.
			return null;
		}
	}

	/**
	 * Helper method to create a single byte[] from a list of byte[] passed in as a
	 * List
	 *
	 * @param allBytes
	 * @return bytes[]
	 */
	private static byte[] concatenateByteList(List<byte[]> allBytes) {
		int total = 0;
		for (byte[] b : allBytes) {
			total += b.length;
		}
		byte[] combined = new byte[total];
		int offset = 0;
		int remaining = total;
		for (byte[] b : allBytes) {
			int toGet = Math.min(remaining, b.length);
			System.arraycopy(b, 0, combined, offset, toGet);
			offset += toGet;
			remaining -= toGet;
		}
		return combined;
	}


	/**
	 * Helper method to create a String version of the bytes count
	 * @param bytes
	 * @param si powers of 1000 or power os 1024
	 * @return
	 */
	public static String humanReadableByteCount(long bytes, boolean si) {
	    int unit = si ? 1000 : 1024;
	    // Negative counts also take this branch and print as plain bytes.
	    if (bytes < unit) return bytes + " B";
	    // exp is the largest power of unit that is not above bytes. Long.MAX_VALUE gives exp 6,
	    // the last prefix letter.
	    int exp = (int) (Math.log(bytes) / Math.log(unit));
	    String pre = ("" + (si ? "kMGTPE" : "KMGTPE").charAt(exp-1));
	    // Example: 1536 with si false gives "1.5 KB". 1500 with si true gives "1.5 kB".
	    return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}


}
