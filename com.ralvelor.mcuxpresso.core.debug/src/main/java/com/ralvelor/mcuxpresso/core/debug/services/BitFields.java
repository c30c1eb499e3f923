/*
 * Static helpers that build bit masks and read, clear, flip or replace bit fields, where a field
 * is given by its lowest bit position (shift) and its width (len).
 */
package com.ralvelor.mcuxpresso.core.debug.services;

public class BitFields
{

    public static long bit(int n) {
        return 1l<<n;
    }
    public static long bitShift(int x, int n) {
        return (long)x<<n;
    }
    public static long bitMask(int len) {
        return bit(len)-1;
    }
    public static int bitSet(int m, int x) {
        return m|x;
    }
    public static int bitClear(int m, int x) {
        return m&~x;
    }
    public static int bitFlip(int m, int x) {
        return m^x;
    }
    public static boolean bitEq(int m, int x) {
        return (m&x) == x ? true : false;
    }
    public static long bitFieldMask(int shift, int len) {
        return bitMask(len)<<shift;
    }
    public static long bitFieldGet(long m, int shift, int len) {
        return (m>>shift) & bitMask(len);
    }
    public static long bitFieldPrepare(long x, int shift, int len) {
        return (x&bitMask(len))<<shift;
    }
    public static long bitFieldSet(long m, long x, int shift, int len) {
        // Example: m=0xFF, x=2, shift=4, len=2 gives mask 0x30, cleared 0xCF, prepared 0x20,
        // result 0xEF; any bits of x above len are dropped.
        return (m&~bitFieldMask(shift, len)) | bitFieldPrepare(x, shift, len);
    }
}
