/*
 * Static helpers that answer debug-launch questions for a chip whose configuration database is an
 * SDKChipVendorDatabase. They report whether the project's memory layout has external flash, give
 * the SDK core name, and find the probe device id stored in core or device metadata. Each method
 * first resolves the device, core, board or example from that database using the chip and the
 * project. It returns false or null when the database is of another type or a lookup finds
 * nothing.
 */
package com.ralvelor.mcuxpresso.core.datamodels.debug;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlocTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;

public abstract class SDKDebugHelper {

	/**
	 * Metadata keys of the compatible_device.<probe> form; getProbeDeviceId takes any key as
	 * propName, and its helpers fall back to the plain compatible_device key.
	 */
	public static final String META_SEGGER_DEVICE = "compatible_device.segger"; //$NON-NLS-1$
	public static final String META_PEMICRO_DEVICE = "compatible_device.pemicro"; //$NON-NLS-1$

	public static boolean hasExternalFlash(ChipVendor chip, IProject project) {

		AbstractChipConfigurationDatabase db = chip.getDb();
		if (db instanceof SDKChipVendorDatabase) {
			SDKChipVendorDatabase sdkDB = (SDKChipVendorDatabase) db;

			IGenericSdkDevice device = sdkDB.findDevice(chip.getChip());
			IGenericSdkBoard board = sdkDB.findBoard(project);
			IGenericSdkCore core = device != null ? SDKChipVendorDatabase.getProjectCore(project, device) : null;
			ExampleType example = sdkDB.findExample(project, device);

			// The external variant of the example is used only when the example names one and a
			// board is known; on any failure the error is logged and the original example is kept.
			if (example != null && example.getExternal() != null && board != null) {
				try {
					ISDKManifest manifest = sdkDB.getManifest(project);
					example = SDKManifestProvider.useExternalExample(manifest, device.getId(), board.getId(), example);
				}
				catch (Exception e) {
					Reporter.log(e);
				}
			}

			List<MemoryType> memories = new ArrayList<MemoryType>();

			// Example memory takes precedence: device core memory and board memory are combined
			// only when there is no example or it lists no memory, so an example without external
			// flash gives false even if the board has some.
			if (example != null && !example.getMemory().isEmpty()) {
				memories.addAll(example.getMemory());
			} else {
				if (device != null) {
					String coreId = null;
					if(core != null) {
						coreId = core.getId();
					}
					
					if(sdkDB.getManifest(project) != null) {
						// A null core id is passed on when the project core cannot be resolved.
						memories.addAll(sdkDB.getManifest(project).adaptCoreMemory(device.getId(), coreId));
					}
				}
				if (board != null) {
					memories.addAll(((BoardType)board.getObject()).getMemory());
				}
			}

			// Returns true at the first block typed EXT_FLASH; an empty memory list gives false.
			for (MemoryType memory : memories) {
				for (MemoryBlockType block : memory.getMemoryBlock()) {
					if (MemoryBlocTypeEnum.EXT_FLASH.equals(block.getType())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public static String getSdkCoreName(ChipVendor chip, IProject project) {

		AbstractChipConfigurationDatabase db = chip.getDb();
		if (db instanceof SDKChipVendorDatabase) {
			SDKChipVendorDatabase sdkDB = (SDKChipVendorDatabase) db;

			IGenericSdkDevice device = sdkDB.findDevice(chip.getChip());
			IGenericSdkCore core = device != null ? SDKChipVendorDatabase.getProjectCore(project, device) : null;

			if (core != null) {
				return core.getName();
			}
		}
		return null;
	}

	public static String getProbeDeviceId(ChipVendor chip, IProject project, String propName) {

		AbstractChipConfigurationDatabase db = chip.getDb();
		if (db instanceof SDKChipVendorDatabase) {

			// Core metadata wins over device metadata: the device is read only when no core is
			// found or neither key is set on the core. For example, with META_SEGGER_DEVICE the
			// order is core compatible_device.segger, core compatible_device, then the same two
			// keys on the device.
			IGenericSdkCore coreType = ((SDKChipVendorDatabase) db).findCore(chip.getChip(), project);
			if (coreType != null) {
				String probeDeviceId = getMetadataProbeDeviceIdFromCore(coreType, propName);
				if (probeDeviceId != null) {
					return probeDeviceId;
				}
			}

			IGenericSdkDevice deviceType = ((SDKChipVendorDatabase) db).findDevice(chip.getChip());
			return deviceType != null ? getMetadataProbeDeviceIdFromDevice(deviceType, propName) : null;
		}
		return null;
	}

	private static String getMetadataProbeDeviceIdFromCore(IGenericSdkCore core, String propName) {
		// The metadata value is cast to String, so a value of another type throws
		// ClassCastException.
		String temp = (String) core.getMetadata(propName, false, null);
		if(temp == null) {
			temp = (String) core.getMetadata("compatible_device", false, null);
		}
		return temp;
	}

	private static String getMetadataProbeDeviceIdFromDevice(IGenericSdkDevice device, String propName) {
		String temp = (String)device.getMetadata(propName, false, null);
		if(temp == null) {
			temp = (String) device.getMetadata("compatible_device", false, null);
		}
		return temp;
	}
}
