/*
 * Carries board, device and core ids plus a core role as public fields for component support
 * checks. The four-argument constructor accepts SDK model objects, from which it takes getId(), or
 * plain strings. It sets an id to null for any other argument, including null.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

public class ComplexDependenciesParams {

	public String boardId;
	public String deviceId;
	public String coreId;
	public String coreRole;
	
	public ComplexDependenciesParams() {
		boardId = null;
		deviceId = null;
		coreId = null;
		coreRole = null;
	}
	
	/**
	 * Board, device and core are each resolved on their own, so model objects and strings can be
	 * mixed.
	 */
	public ComplexDependenciesParams(Object board, Object device, Object core, String coreRole) {
		this.coreRole = coreRole;
		if(board instanceof IGenericSdkBoard) {
			boardId = ((IGenericSdkBoard)board).getId();
		} else if(board instanceof String) {
			boardId = (String)board;
		} else boardId = null;
		if(device instanceof IGenericSdkDevice) {
			deviceId = ((IGenericSdkDevice)device).getId();
		} else if(device instanceof String) {
			deviceId = (String)device;
		} else deviceId = null;
		if(core instanceof IGenericSdkCore) {
			coreId = ((IGenericSdkCore)core).getId();
		} else if(core instanceof String) {
			coreId = (String)core;
		} else coreId = null;
	}
	
}
