package com.ralvelor.mcuxpresso.trace.core.capture;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataReadMemoryBytesInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataWriteMemoryInfo;

/**
 * methods that should be part of a DSF based interface to RAM implemented by a
 * debug service
 * 
 *
 */
public interface IDsfGdbRamAccess {

	/**
	 * Write a 32 bit word to the specified address. Report success through the given data
	 * request monitor.
	 * @param address
	 * @param word
	 * @param result
	 */
	void writeMemoryDsf(final int address, final int word, final DataRequestMonitor<MIDataWriteMemoryInfo> result);
	/**
	 * Read a block of RAM from the specified address. Report success through the given data
	 * request monitor.
	 * @param address
	 * @param wordCount
	 * @param result
	 */
	void readMemoryDsf(final int address, final int wordCount, final DataRequestMonitor<MIDataReadMemoryBytesInfo> result);
	
}
