package com.ralvelor.mcuxpresso.trace.core.capture;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Reads the ETB RAM as plain memory at ETB_RAM_ADDRESS, switching CREG_ETBCFG around the read.
 */
public class NxpCaptureEtb extends GenericCaptureEtb {

	protected static final int CREG_ETBCFG = 0x40043128;
	protected static final int ETB_RAM_ADDRESS = 0x2000C000;
 
	public NxpCaptureEtb(IRam memory, EtbProjectDetails projectDetails, IProgressMonitor monitor) throws Exception {
		super(memory, projectDetails, monitor);
	}
	
	/**
	 * NXP uses the programming interface to access ETB memory.
	 * CREG_ETBCFG[0] Bit0 changes the ETB interface from ATB to AHB.
	 * 
	 * Read out the content from the ETB memory with 32bit word accesses,
	 * then switch the interface back.
	 * @param monitor Progress reporting UI
	 * @throws Exception  
	 */
	@Override
	protected void copyDataFromETB(IProgressMonitor monitor) throws Exception {
		// The monitor is used without a null check, so callers must pass one.
		final int totalWork = 1000;
		monitor.beginTask("Downloading ETB", totalWork);
		if (wordsInBuffer == 0) {
			data = new byte[0];
		} else {
			// AHB formatter mode
			enableAHB();
			try {

			final int chunkSize = 512;
			if (wordsInBuffer > chunkSize) {
				data = new byte[wordsInBuffer * 4];
				int wordsRemaining = wordsInBuffer;
				int offset = 0;
				// An example: 1300 words gives 1300 / 512 = 2, so 1000 / (1 + 2) = 333 per chunk,
				// over chunks of 512, 512 and 276 words.
				int workDelta = totalWork / (1 + wordsInBuffer / chunkSize);
				while (wordsRemaining > 0) {
					int wordsToGet = wordsRemaining < chunkSize ? wordsRemaining : chunkSize;
					byte[] chunk = memory.readWords(ETB_RAM_ADDRESS + offset, wordsToGet);
					// offset is in bytes and advances both the source address and the position in
					// data.
					System.arraycopy(chunk, 0, data, offset, chunk.length);
					offset += chunk.length;
					wordsRemaining -= wordsToGet;
					monitor.worked(workDelta);
				}
			} else {
				data = memory.readWords(ETB_RAM_ADDRESS,
						wordsInBuffer);
			}

			} finally {
			// ATP formatter mode, also after a failed read, so that the ETB captures again
			enableATP();
			}

		}
		monitor.done();
	}

	protected void enableAHB() throws Exception {
		this.memory.write32(CREG_ETBCFG, 0x01);
	}

	protected void enableATP() throws Exception {
		this.memory.write32(CREG_ETBCFG, 0x00);
	}

}
