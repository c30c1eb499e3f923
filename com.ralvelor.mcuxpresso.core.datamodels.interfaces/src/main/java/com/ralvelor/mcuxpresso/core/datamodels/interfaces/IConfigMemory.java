package com.ralvelor.mcuxpresso.core.datamodels.interfaces;

/**
 * Memory info
 */
public interface IConfigMemory {
	/** Type value for FLASH memory */
	static final int FLASH_MEMORY = 0;
	/** Type value for RAM memory */
	static final int RAM_MEMORY = 1;
	/** Type value for unknown memory */
	static final int UNKNOWN_MEMORY = -1;

	/**
	 * Retrieves memory location address
	 * 
	 * @return Memory location
	 */
	public long getLocation();

	/** 
	 * Retrieves memory name
	 * 
	 * @return Memory name
	 */
	public String getName();

	/** 
	 * Retrieves memory size in bytes
	 * 
	 * @return Memory size
	 */
	public long getSize();
	
	/**
	 * Returns memory type RAM/FLASH/UNKNOWN
	 * 
	 * @return one of {@link #FLASH_MEMORY}, {@link #RAM_MEMORY}, {@link #UNKNOWN_MEMORY}
	 */
	public int getType();
}
