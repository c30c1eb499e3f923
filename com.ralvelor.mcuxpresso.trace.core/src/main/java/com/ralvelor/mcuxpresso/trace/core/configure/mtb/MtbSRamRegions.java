/*
 * Works out how much SRAM an MTB trace buffer can use, from the RAM blocks in the target
 * configuration. Starting at the given SRAM base, it chains each block whose location equals the
 * end of the previous one, totals their sizes and derives an address width. For each chained
 * region it then builds a display name, its alias, and the power-of-two buffer sizes offered with
 * readable labels. Everything is computed in the constructor, and the getters return the stored
 * arrays themselves.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.mtb;

import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.utils.Conversions;
import com.ralvelor.mcuxpresso.trace.core.utils.MemoryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class MtbSRamRegions {
	protected int totalSRam = 0;

	protected int addressWidth;

	protected String[] aliasNames;

	protected String[] areaNames;

	protected String[][] bufferSizesString;

	protected Integer[][] bufferSizes;

	protected List<RegionInfo> contiguousRegions;

	/**
	 * Keeps a block's size, cast from long to int, and its alias.
	 */
	private static class RegionInfo {
		private final int size;
		private final String alias;

		public RegionInfo(ConfigMemory configMemory) {
			this.size = (int) configMemory.getSize();
			this.alias = configMemory.getAlias();
		}

		public int getSize() {
			return size;
		}

		public String getAlias() {
			return alias;
		}
	}

	public MtbSRamRegions(TargetConfig targetConfig, int sRamBaseAddress) {
		setMaxSRAMfromProject(targetConfig, sRamBaseAddress);
		buildAreaNames(contiguousRegions);
	}

	protected void setMaxSRAMfromProject(TargetConfig targetConfig, int sRamBaseAddress) {
		MemoryInfo memoryInfo = new MemoryInfo(targetConfig);
		ConfigMemory[] configMemory = memoryInfo.getRAM();

		Map<Long, ConfigMemory> memoryBlocks = new HashMap<Long, ConfigMemory>(configMemory.length);

		for (ConfigMemory c : configMemory) {
			memoryBlocks.put(c.getLocation(), c);
		}
		// HashMap.put keeps only the last block for each location, so a smaller map means
		// duplicate locations. The user is warned, and later lookups use that last block.
		if (memoryBlocks.size() < configMemory.length) {
			Status status = new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.trace.core",
					"Issue when calculating SRAM size: Multiple memory blocks with same locations in target configuration.");
			Reporter.errorDialog("Detecting MTB features",
					"Problem when parsing the target information to determine SRAM size.", status);
		}

		contiguousRegions = new ArrayList<RegionInfo>();
		// The mask turns a base at or above 0x80000000 into a positive long rather than a negative
		// one, so it can match the map keys.
		long startAddress = ((long) sRamBaseAddress) & 0xFFFF_FFFFL;
		long totalBytes = 0;
		while (memoryBlocks.containsKey(startAddress)) {
			ConfigMemory configMemoryItem = memoryBlocks.get(startAddress);
			contiguousRegions.add(new RegionInfo(configMemoryItem));
			long size = configMemoryItem.getSize();
			totalBytes += size;
			startAddress += size;
			// A zero-size block would leave startAddress unchanged and loop forever, so it is
			// added but ends the walk.
			if (size == 0) {
				break;
			}
		}
		int actualSRamBytes = (int) totalBytes;
		totalSRam = actualSRamBytes;
		// The width is the number of bits needed for the highest offset: 64 KB gives 0xFFFF, which
		// needs 16 bits, and 1<<16 equals the size. 48 KB also gives 16, but 65536 is not 49152,
		// so the warning is logged. With 0 bytes the width becomes 32, and 1<<32 is 1 in Java,
		// which also triggers the warning.
		addressWidth = 32 - Integer.numberOfLeadingZeros(actualSRamBytes - 1);
		if ((1 << addressWidth) != actualSRamBytes) {
			Reporter.log("Warning: detected memory size is not a power of two: memory = " + actualSRamBytes);
		}
	}

	private void buildAreaNames(List<RegionInfo> regions) {
		areaNames = new String[regions.size()];
		aliasNames = new String[regions.size()];
		bufferSizes = new Integer[regions.size()][];
		bufferSizesString = new String[regions.size()][];
		for (int i = 0; i < regions.size(); i++) {
			RegionInfo configMem = regions.get(i);
			areaNames[i] = String.format("%s (%s)", configMem.getAlias(),
					Conversions.humanReadableByteCount(configMem.getSize(), false));
			aliasNames[i] = configMem.getAlias();
			buildBufferSizesGivenArea(i, regions);
		}
	}

	private void buildBufferSizesGivenArea(int areaIndex, List<RegionInfo> regions) {
		RegionInfo configMem = regions.get(areaIndex);
		int size = configMem.getSize();
		// awidth is floor(log2(size)). For example, a 16 KB region gives 14, or 13 if it is the
		// only region, so it offers 10 sizes from 16 B (1<<4) to 8 KB. A single region under 16
		// bytes, or any region under 8 bytes, makes the array length negative and throws
		// NegativeArraySizeException.
		int awidth = 31 - Integer.numberOfLeadingZeros(size);
		// A single region offers buffer sizes only up to half its size
		if(regions.size() == 1) {
			awidth--;
		}
		bufferSizesString[areaIndex] = new String[awidth - 3];
		bufferSizes[areaIndex] = new Integer[awidth - 3];
		for (int s = 4, j = 0; s <= awidth; s++, j++) {
			bufferSizes[areaIndex][j] = 1 << s;
			bufferSizesString[areaIndex][j] = Conversions.humanReadableByteCount(bufferSizes[areaIndex][j], false);
		}
	}

	public String[] getAliasNames() {
		return aliasNames;
	}

	public String[] getAreaNames() {
		return areaNames;
	}

	public Integer[][] getBufferSizes() {
		return bufferSizes;
	}

	public String[][] getBufferSizesString() {
		return bufferSizesString;
	}

	public int getAddressWidth() {
		return addressWidth;
	}

	public int getTotalSRam() {
		return totalSRam;
	}

}
