package com.ralvelor.mcuxpresso.trace.core.utils;

public class GrayEncoding {
	/*
	 * Gray Code to / from Binary code
	 *
	 * Gray code is an ordering of the binary numeral system such that two
	 * successive values differ in only one bit (binary digit).
	 * Graycode Example: Let's start with decimal value 0 which
	 * in binary is 000 and increment it to 7 (which is 111 in binary) using
	 * graycode, mark the bit that is changing and the resultant value in a
	 * table.
	 *
	 * Dec BinaryCode GrayCode 0 000 000 1 001 001 2 010 011 3 011 010 4 100
	 * 110 5 101 111 6 110 101 7 111 100
	 */

	/**
	 * Get the gray code for binary <code>n</code>
	 *
	 * @param n
	 *            decimal
	 * @return the gray code = n ^ (n/2)
	 */
	public static long grayEncode(long n) {
		// Example: 6 (110) encodes to 110 ^ 011 = 101, which is 5.
		return (n ^ (n >>> 1));
	}

	/**
	 * Get binary value from gray code <code>n</code>
	 *
	 * @param n
	 *            graycode
	 * @return the binary equivalent
	 */
	public static long grayDecode(long n) {
		long p = n;
		// XOR-ing in every right shift undoes the encoding. Example: 5 (101) becomes 101 ^ 010 ^
		// 001 = 110, which is 6. >>> makes negative inputs end the loop as well.
		while ((n >>>= 1) != 0) {
			p ^= n;
		}
		return p;
	}
}
