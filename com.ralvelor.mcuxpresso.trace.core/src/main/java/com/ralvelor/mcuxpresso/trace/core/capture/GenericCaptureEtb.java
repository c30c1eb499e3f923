/*
 * Snapshots the contents of an ETB trace buffer from a target through IRam register accesses, all
 * inside the constructor. The constructor reads target features and state and builds an
 * instruction factory. It then stops capture and waits for the formatter to drain (checkStatus),
 * sizes the buffer from the write pointer or RAM depth (findSize), downloads the words
 * (copyDataFromETB), rotates wrapped data into order (handleOverflow) and restarts capture.
 * checkStatus must run before findSize, which reads the status register it stores, and findSize
 * must run before the download and reorder, which use wordsInBuffer, overflow and overflowEnd.
 */
package com.ralvelor.mcuxpresso.trace.core.capture;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionCache;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionCacheFactory;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionFactory;
import com.ralvelor.mcuxpresso.trace.core.data.StateFromRegisters;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_CONTROL;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_RAM_DEPTH;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_RAM_WRITE_POINTER;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_STATUS;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;

public class GenericCaptureEtb extends CaptureETB {

	protected int registerBase;
	protected IRam memory;
	/**
	 * Number of 32-bit words to download; set by findSize and never negative after it.
	 */
	protected int wordsInBuffer;
	protected boolean overflow;
	/**
	 * Word index that handleOverflow rotates to the front of data when overflow is set.
	 */
	protected int overflowEnd;
	protected final static long DFtimeOut = 1000;
	protected Register<ETB_STATUS> rETB_STATUS;
	protected Register<ETB_CONTROL> rETB_CONTROL;
	protected Register<ETB_RAM_WRITE_POINTER> rETB_RAM_WRITE_POINTER;
	protected Register<ETB_RAM_DEPTH> rETB_RAM_DEPTH;
	
	/**
	 * 
	 * @param memory
	 * @param projectDetails
	 * @param monitor
	 */
	public GenericCaptureEtb(IRam memory, EtbProjectDetails projectDetails, IProgressMonitor monitor) throws Exception {
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		monitor.beginTask("Capturing ETB content", 12000);
		this.memory = memory;
		monitor.subTask("checking target features");
		Features features = projectDetails.getFeatures(memory, false);
		monitor.worked(1000);
		
		registerBase = features.getEtbBase();
		
		int EtmRamBase = features.getEtmBase();
		try {

			monitor.subTask("getting target state");
			state = new StateFromRegisters(memory, EtmRamBase);
			state.setFeatures(features);
			
			monitor.worked(1000);

			monitor.subTask("setting up instruction cache");
			InstructionCache instCache = InstructionCacheFactory.getCache(memory, projectDetails.getEtbService());
			InstructionFactory instructionFactory = new InstructionFactory(instCache);
			state.setInstructionFactory(instructionFactory);
			monitor.worked(1000);

			monitor.subTask("waiting for FIFO buffer to drain");
			// Clears the control word if capture is enabled, then waits for the formatter buffer
			// to empty.
			checkStatus();
			monitor.worked(1000);

			monitor.subTask("getting buffer size");
			findSize();
			monitor.worked(1000);

			monitor.subTask("downloading ETB content");
			copyDataFromETB(SubMonitor.convert(monitor, 5000));

			monitor.subTask("processing");
			handleOverflow();
			monitor.worked(1000);
			/*
			 * Re-enable ETB
			 */
			monitor.subTask("re-enabling ETB");
			renableEtb();
			monitor.done();
			
		} catch (Exception ex) {
			Reporter.log(ex);
			monitor.done();
			if (rETB_CONTROL != null && rETB_CONTROL.get( ETB_CONTROL.TraceCaptEn) == 1) {
				try {
					renableEtb();
				} catch (Exception reEnableEx) {
					Reporter.log(reEnableEx);
				}
			}
			throw ex;
		}
		// Reached only on success; logs the captured bytes as hex.
		Reporter.trace("com.ralvelor.mcuxpresso.trace.core", bytesToHexString(this.data));
	}	

	/**
	 * If a wrap around occurred, correct ordering of data to create snapshot.
	 */
	private void handleOverflow() {
		// With overflowEnd 0 the data is already in order and is left as read.
		if (this.overflow && this.overflowEnd > 0) {
			// Example: 4 words (16 bytes) with overflowEnd 1 copies bytes 4..15 to positions
			// 0..11, then bytes 0..3 to positions 12..15.
			byte[] reorderedData = new byte[data.length];
			System.arraycopy(data, overflowEnd * 4, reorderedData, 0, data.length - overflowEnd * 4);
			System.arraycopy(data, 0, reorderedData, data.length - overflowEnd * 4, overflowEnd * 4);
			data = reorderedData;
		}
	}

	
	private void checkStatus() throws Exception {
		int controlVal = memory.read32(registerBase + 32);
		rETB_CONTROL = new Register<ETB_CONTROL>(controlVal,ETB_CONTROL.class);
		if (rETB_CONTROL.get( ETB_CONTROL.TraceCaptEn) == 1)
		{
			// Writing 0 clears the whole control word, stopping capture before the buffer is read.
			memory.write32(registerBase + 32, 0);
			
		}
		int statusVal = memory.read32(ETB_STATUS.Full.getOffset() + registerBase);
		rETB_STATUS = new Register<ETB_STATUS>(statusVal,ETB_STATUS.class);
		
		// Polls the status register until DFEmpty is set, giving up with IllegalStateException
		// after DFtimeOut (1000) milliseconds.
		long timeout = System.currentTimeMillis() + DFtimeOut;
		while (rETB_STATUS.get( ETB_STATUS.DFEmpty) == 0) {
			if (System.currentTimeMillis() > timeout) {
				throw new IllegalStateException(
						"Timeout waiting for data format buffer to drain");
			}
			statusVal = memory.read32(ETB_STATUS.Full.getOffset() + registerBase);
			rETB_STATUS.setValue(statusVal);
		}
	}

	private void findSize() throws Exception {
		int controlVal = memory.read32(registerBase + 24);
		rETB_RAM_WRITE_POINTER = new Register<ETB_RAM_WRITE_POINTER>(controlVal,ETB_RAM_WRITE_POINTER.class);
		// When full, the buffer has wrapped: its whole RAM depth is read, and the write pointer
		// minus 4 marks the rotation point. Otherwise the pointer minus 4 is the word count, e.g.
		// pointer 10 gives 6 words.
		if (rETB_STATUS.get( ETB_STATUS.Full) == 1)
		{
			int ramDepthVal = memory.read32(registerBase + 4);
			rETB_RAM_DEPTH = new Register<ETB_RAM_DEPTH>(ramDepthVal,ETB_RAM_DEPTH.class);
			wordsInBuffer = rETB_RAM_DEPTH.get( ETB_RAM_DEPTH.DEPTH);
			overflow = true;
			overflowEnd = rETB_RAM_WRITE_POINTER.get( ETB_RAM_WRITE_POINTER.Pointer) - 4;
		} else {
			wordsInBuffer = rETB_RAM_WRITE_POINTER.get( ETB_RAM_WRITE_POINTER.Pointer) - 4;
			overflow = false;
		}
		// Clamps a pointer below 4, e.g. 2 giving -2, to an empty buffer.
		if (wordsInBuffer < 0) {
			wordsInBuffer = 0;
		}
	}

	protected void copyDataFromETB(IProgressMonitor monitor) throws Exception  {
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		// An empty buffer yields a zero-length data array and still completes the monitor.
		if (wordsInBuffer == 0) {
			monitor.beginTask("Downloading ETB", 1);
			monitor.done();
			data = new byte[0];
			return;
		}
		monitor.beginTask("Downloading ETB", wordsInBuffer);
		final int ramReadPointer = 0x14;
		final int ramReadData = 0x10;
		data = new byte[4 * wordsInBuffer];
		// Sets the read pointer to 0, then reads the data register once per word.
		memory.write32(registerBase + ramReadPointer, 0);
		int readData = 0;
		for (int counter = 0; counter < wordsInBuffer; counter++) {
			// 32 bit read - b[0] = b+0; b[1] = b+1; b[2] = b+2; b[3] = b+3
			readData = memory.read32(registerBase + ramReadData);
			// Little-endian unpacking: word 0x11223344 becomes bytes 44 33 22 11.
			this.data[4 * counter] = (byte) (readData & 0xFF);
			this.data[4 * counter + 1] = (byte) ((readData >> 8) & 0xFF);
			this.data[4 * counter + 2] = (byte) ((readData >> 16) & 0xFF);
			this.data[4 * counter + 3] = (byte) ((readData >> 24) & 0xFF);
			monitor.worked(1);
		}
		monitor.done();
	}

	/**
	 * Reenable ETB by resetting the pointers and setting CTL to 1.
	 */
	protected void renableEtb() throws Exception {
		// The write pointer is reset before control is set to 1, so capture restarts from a zeroed
		// pointer.
		final Register<ETB_RAM_WRITE_POINTER> etbRamWritePointer = new Register<ETB_RAM_WRITE_POINTER>(0,ETB_RAM_WRITE_POINTER.class);
		etbRamWritePointer.setValue(memory,registerBase);
		
		final Register<ETB_CONTROL> etbControl = new Register<ETB_CONTROL>(1,ETB_CONTROL.class);
		etbControl.setValue(memory,registerBase);
	}

}
