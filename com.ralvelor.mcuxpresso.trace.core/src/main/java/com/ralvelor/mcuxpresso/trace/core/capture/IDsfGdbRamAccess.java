package com.ralvelor.mcuxpresso.trace.core.capture;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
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
	
	/** @return the DSF context the memory is accessed through */
	IDMContext getContext();

	/** Read one 32 bit word from the specified address into the given data request monitor. */
	void read32Dsf(int address, DataRequestMonitor<Integer> rm);

	/** @return the executor of the command control */
	DsfExecutor getExecutor();
}
