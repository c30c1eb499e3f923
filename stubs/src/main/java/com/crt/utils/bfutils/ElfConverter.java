/*
 * Stand-in for the IDE core's com.crt.utils.bfutils.ElfConverter (not served by any registry),
 * written from its callers: it wraps the bytes of an Intel HEX or binary image into a minimal
 * 32-bit ARM ELF executable with one loadable segment per contiguous block.
 */
package com.crt.utils.bfutils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Converts images to ELF files GDB can load.
 */
public class ElfConverter {

	/**
	 * Converts the Intel HEX file to an ELF file.
	 * 
	 * @return false when the file cannot be read or is not valid Intel HEX
	 */
	public static boolean convertHex(File hex, String elf) {
		TreeMap<Long, ByteArrayOutputStream> blocks = new TreeMap<>();
		try {
			long base = 0;
			long next = -1;
			ByteArrayOutputStream current = null;
			for (String line : Files.readAllLines(hex.toPath())) {
				line = line.strip();
				if (line.isEmpty()) {
					continue;
				}
				if (!line.startsWith(":") || line.length() < 11) { //$NON-NLS-1$
					return false;
				}
				byte[] rec = new byte[(line.length() - 1) / 2];
				int sum = 0;
				for (int i = 0; i < rec.length; i++) {
					rec[i] = (byte) Integer.parseInt(line.substring(1 + 2 * i, 3 + 2 * i), 16);
					sum += rec[i] & 0xFF;
				}
				int len = rec[0] & 0xFF;
				if ((sum & 0xFF) != 0 || rec.length != len + 5) {
					return false;
				}
				int offset = ((rec[1] & 0xFF) << 8) | (rec[2] & 0xFF);
				switch (rec[3]) {
				case 0:
					long address = base + offset;
					if (current == null || address != next) {
						current = new ByteArrayOutputStream();
						blocks.put(address, current);
					}
					current.write(rec, 4, len);
					next = address + len;
					break;
				case 2:
					base = (long) (((rec[4] & 0xFF) << 8) | (rec[5] & 0xFF)) << 4;
					break;
				case 4:
					base = (long) (((rec[4] & 0xFF) << 8) | (rec[5] & 0xFF)) << 16;
					break;
				default:
					break;
				}
			}
		} catch (IOException | NumberFormatException e) {
			return false;
		}
		TreeMap<Long, byte[]> segments = new TreeMap<>();
		blocks.forEach((a, b) -> segments.put(a, b.toByteArray()));
		return write(segments, elf);
	}

	/**
	 * Converts the binary file (loaded at address 0) to an ELF file.
	 * 
	 * @return false when the file cannot be read or written
	 */
	public static boolean convertBin(File bin, String elf) {
		try {
			return write(new TreeMap<>(Map.of(0L, Files.readAllBytes(bin.toPath()))), elf);
		} catch (IOException e) {
			return false;
		}
	}

	private static boolean write(TreeMap<Long, byte[]> segments, String elf) {
		int phnum = segments.size();
		int dataOffset = 52 + 32 * phnum;
		int size = dataOffset + segments.values().stream().mapToInt(b -> b.length).sum();
		ByteBuffer buf = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
		buf.put(new byte[] { 0x7F, 'E', 'L', 'F', 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
		buf.putShort((short) 2).putShort((short) 40).putInt(1); // ET_EXEC, EM_ARM, version
		buf.putInt(segments.isEmpty() ? 0 : segments.firstKey().intValue()); // entry
		buf.putInt(52).putInt(0).putInt(0x05000000); // phoff, shoff, flags (EABI5)
		buf.putShort((short) 52).putShort((short) 32).putShort((short) phnum);
		buf.putShort((short) 40).putShort((short) 0).putShort((short) 0);
		int offset = dataOffset;
		for (Map.Entry<Long, byte[]> s : segments.entrySet()) {
			int len = s.getValue().length;
			buf.putInt(1).putInt(offset).putInt(s.getKey().intValue()).putInt(s.getKey().intValue());
			buf.putInt(len).putInt(len).putInt(7).putInt(4); // PT_LOAD, RWX, align
			offset += len;
		}
		for (byte[] b : List.copyOf(segments.values())) {
			buf.put(b);
		}
		try {
			Files.write(new File(elf).toPath(), buf.array());
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
