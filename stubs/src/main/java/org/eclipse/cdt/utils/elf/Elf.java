/*
 * Stand-in for CDT's org.eclipse.cdt.utils.elf.Elf (CDT is not served by any registry): reads the
 * kind of an ELF file from its header.
 */
package org.eclipse.cdt.utils.elf;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * ELF file header reader.
 */
public class Elf {

	/**
	 * The kind of an ELF file.
	 */
	public static class Attribute {
		public static final int ELF_TYPE_EXE = 1;
		public static final int ELF_TYPE_SHLIB = 2;
		public static final int ELF_TYPE_OBJ = 3;
		public static final int ELF_TYPE_CORE = 4;

		private final int type;

		Attribute(int type) {
			this.type = type;
		}

		/** @return one of the ELF_TYPE_* values, 0 for an unknown e_type */
		public int getType() {
			return type;
		}
	}

	/**
	 * @return the attributes read from the file's header, or null when it isn't an ELF file
	 * @throws IOException when the file can't be read
	 */
	public static Attribute getAttributes(String file) throws IOException {
		try (RandomAccessFile in = new RandomAccessFile(file, "r")) { //$NON-NLS-1$
			byte[] header = new byte[18];
			if (in.read(header) < header.length || header[0] != 0x7f || header[1] != 'E' || header[2] != 'L'
					|| header[3] != 'F') {
				// A short or non-ELF file gives null here, whereas CDT's reader throws an
				// IOException for it.
				return null;
			}
			// e_type at offset 16, in the byte order of EI_DATA (1 = little endian)
			int eType = header[5] == 1 ? (header[16] & 0xff) | (header[17] & 0xff) << 8
					: (header[17] & 0xff) | (header[16] & 0xff) << 8;
			switch (eType) {
			case 1: // ET_REL
				return new Attribute(Attribute.ELF_TYPE_OBJ);
			case 2: // ET_EXEC
				return new Attribute(Attribute.ELF_TYPE_EXE);
			case 3: // ET_DYN
				return new Attribute(Attribute.ELF_TYPE_SHLIB);
			case 4: // ET_CORE
				return new Attribute(Attribute.ELF_TYPE_CORE);
			default:
				return new Attribute(0);
			}
		}
	}
}
