/*
 * Wraps a manifest device, building core and package adapters once at construction and reporting
 * family, platform, multicore status and total flash and RAM in KB. Totals come from the total
 * memory element when it exists. Otherwise they are summed from the device's memory blocks of the
 * wanted type.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlocTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.TotalMemoryType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * SDK device wrapper - extracts some information
 *
 */
public final class SDKDeviceAdapter extends SDKIdentifiableAdapter implements IGenericSdkDevice {

	/**
	 * Filled in manifest order by the constructor and returned as these same lists, so callers
	 * share them.
	 */
	private final List<IGenericSdkCore> cores;
	private final List<IGenericSdkPackage> packages;

	/**
	 * Create SDK device
	 * 
	 * @param dev
	 */
	public SDKDeviceAdapter(DeviceType dev) {
		super(dev);
		cores = new ArrayList<>();
		for (CoreType core : ((DeviceType) wrappedJaxbObject).getCore()) {
			cores.add(new SDKCoreAdapter(core));
		}
		packages = new ArrayList<>();
		for (PackageType pack : ((DeviceType) wrappedJaxbObject).getPackage()) {
			packages.add(new SDKPackageAdapter(pack));
		}
	}

	@Override
	public List<IGenericSdkCore> getCores() {
		return cores;
	}

	@Override
	public String getFamily() {
		return ((DeviceType) wrappedJaxbObject).getFamily();
	}

	@Override
	public String getPlatform() {
		return ((DeviceType) wrappedJaxbObject).getPlatform();
	}

	public int getTotalFlashMemory() {
		// try the total memory element
		TotalMemoryType totalMemory = ((DeviceType) wrappedJaxbObject).getTotalMemory();
		if (totalMemory != null) {
			// When the total memory element is present, it decides both flash and RAM, and the
			// memory blocks are not read.
			return totalMemory.getFlashSizeKb();
		}
		//... or compute it
		return computeTotalMemory(MemoryBlocTypeEnum.FLASH);
	}

	public int getTotalRamMemory() {
		// try the total memory element
		TotalMemoryType totalMemory = ((DeviceType) wrappedJaxbObject).getTotalMemory();
		if (totalMemory != null) {
			return totalMemory.getRamSizeKb();
		}
		//... or compute it
		return computeTotalMemory(MemoryBlocTypeEnum.RAM);
	}

	@Override
	public List<IGenericSdkPackage> getPackages() {
		return packages;
	}

	private int computeTotalMemory(MemoryBlocTypeEnum type) {
		int total = 0;		
		for (MemoryType mem : ((DeviceType) wrappedJaxbObject).getMemory()) {
			for (MemoryBlockType block : mem.getMemoryBlock()) {
				// The size bytes are read as an unsigned big-endian number and written out in hex;
				// for example, bytes 01 00 00 give "10000", which is 65536 bytes and adds 64 KB,
				// and zero sizes are skipped.
				String hexValue = new BigInteger(1, block.getSize()).toString(16);
				if (!hexValue.equals("0")) {
					// Integer division truncates to whole KB, so a 1536-byte block counts as 1.
					int value = Integer.parseInt(hexValue, 16) / 1024;
					if (block.getType().equals(type)) {
						total += value;						
					}
				}
			}
		}
		return total;
	}

	@Override
	public boolean isMulticore() {
		// More than one core element makes the device multicore.
		if (((DeviceType) wrappedJaxbObject).getCore().size() > 1) {
			return true;
		}
		return false;
	}

	@Override
	public DeviceType getObject() {
		return (DeviceType) wrappedJaxbObject;
	}
}
