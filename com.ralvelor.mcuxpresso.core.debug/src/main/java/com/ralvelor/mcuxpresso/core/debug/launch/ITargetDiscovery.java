package com.ralvelor.mcuxpresso.core.debug.launch;

/**
 * The purpose of the target discovery is to enable linkserver probe (more generic
 * emulator) support to be defined outside of the CRT plugin (i.e. in a plugin on 
 * the path crt/*). In most cases CRT created emulator targetdata files will be 
 * embedded inside local files which can be access by java.io.
 *
 */
public interface ITargetDiscovery {
	
	/**
	 * Return the manufacturer String in lower case format, this is used for matching the 
	 * local target file (/target/linkserver/[one of two formats]/*.local) to related emulators. 
	 * 
	 * [EmulatorName].[EmulatorManufacturer]
	 * or
	 * [EmulatorPrefix].[EmulatorIndex]
	 * 
	 * @return
	 */
	public String getEmulatorManufacturer();
	
	/**
	 * See getEmulatorManufacturer() above, used in conjunction with it to find targetdata files
	 * @return
	 */
	public String getEmulatorName();
	
	/**
	 * The prefix is the first part of the [EmulatorPrefix].[EmulatorIndex] file name form.
	 */
	public String getEmulatorPrefix();
	
	public String getEmulatorStubName();
	
	/**
	 * The index is the second part of the [EmulatorPrefix].[EmulatorIndex] form and is paired with
	 * getEmulatorPrefix().
	 */
	public int getEmulatorIndex();

}
