package com.ralvelor.mcuxpresso.tad.common.rtos;

/**
 * System wrapper for macros
 * 
 */
public interface IRtosConfig {
	/**
	 * @return system specific macro description
	 */
	public String getInfo();
	
	/**
	 * @return mapped macro value
	 */
	@Override
	public String toString();
}
