/*
 * Pairs an SDK board with the manifest it comes from, and adds an internal flag and a map of
 * memory strings keyed by memory block type. Equality and hashing use only the board id and the
 * manifest id. Two wrappers for the same board in the same manifest therefore count as one in sets
 * and maps, whatever their flag or memory.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.types;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlocTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;

import java.util.HashMap;
import java.util.Map;

public class BoardWrapperType {
	private IGenericSdkBoard board;
	private ISDKManifest manifest;
	private boolean internal;
	/**
	 * Starts empty. setMemory keeps one string per block type, so a second call for the same type
	 * replaces the first value.
	 */
	private Map<MemoryBlocTypeEnum, String> memory = new HashMap<MemoryBlocTypeEnum, String>();

	public BoardWrapperType(IGenericSdkBoard board, ISDKManifest manifest) {
		super();
		this.board = board;
		this.manifest = manifest;
	}

	/**
	 * @return the internal
	 */
	public boolean isInternal() {
		return internal;
	}

	/**
	 * @param internal the internal to set
	 */
	public void setInternal(boolean internal) {
		this.internal = internal;
	}

	/**
	 * @return the board
	 */
	public IGenericSdkBoard getBoard() {
		return board;
	}

	/**
	 * @param board the board to set
	 */
	public void setBoard(IGenericSdkBoard board) {
		this.board = board;
	}

	/**
	 * @return the manifest
	 */
	public ISDKManifest getManifest() {
		return manifest;
	}

	/**
	 * @param manifest the manifest to set
	 */
	public void setManifest(ISDKManifest manifest) {
		this.manifest = manifest;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Both wrappers need a non-null board and manifest, because their getId results are
		// compared with equals. The flag and the memory map play no part.
		if (obj instanceof BoardWrapperType) {
			if (this.board.getId().equals(((BoardWrapperType) obj).getBoard().getId())) {
				if (this.manifest.getId().equals(((BoardWrapperType) obj).manifest.getId())) {
					return true;
				}
			}
			return false;
		} else {
			return super.equals(obj);
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Adds the two id hashes, so wrappers that equals treats as the same also get the same
		// code.
		return this.board.getId().hashCode() + this.manifest.getId().hashCode();
	}
	
	public Map<MemoryBlocTypeEnum, String> getMemory()
	{
		// Returns the live map, so changes made through it change this wrapper.
		return this.memory;
	}
	
	public void setMemory(String memory, MemoryBlocTypeEnum type)
	{
		this.memory.put(type, memory);
	}

}
