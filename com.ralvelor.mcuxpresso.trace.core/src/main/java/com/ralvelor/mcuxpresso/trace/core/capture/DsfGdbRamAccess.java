/*
 * Reads and writes target memory with GDB MI commands inside a DSF debug session, in two styles.
 * The blocking methods, readMemory and writeMemory, are what the inherited read32, write32 and
 * readWords use; they queue a command and wait up to TIMEOUT for its reply. The methods ending in
 * Dsf only queue the command and report through a DataRequestMonitor. The constructor finds the
 * session from the context and takes the GDB control service and its command factory, which the
 * read and write methods need. Words are four bytes, assembled little-endian.
 */
package com.ralvelor.mcuxpresso.trace.core.capture;

import com.ralvelor.mcuxpresso.trace.core.Activator;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataReadMemoryBytesInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataWriteMemoryInfo;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.model.MemoryByte;

public class DsfGdbRamAccess extends GdbRamAccess implements IDsfGdbRamAccess {
	private final IGDBControl fCommandControl;
	private CommandFactory fCommandFactory;
    /**
     * The blocking calls send their commands to this context's container ancestor, while the Dsf
     * calls use the context as it is.
     */
    private final IDMContext dmContext;
    private final DsfSession session;
	/**
	 * In milliseconds; applies only to the blocking readMemory and writeMemory.
	 */
	private static final long TIMEOUT = 1000;

	/**
	 * Gives null when the debug context does not adapt to an IDMContext, so callers must check the
	 * result.
	 */
	public static GdbRamAccess getGdbRam(IAdaptable debugContext)
	{
    	IDMContext idmc = debugContext.getAdapter(IDMContext.class);
    	if(idmc != null){
        	return new DsfGdbRamAccess(idmc);
    	}
    	return null;
	}

	public DsfGdbRamAccess(IDMContext idmc) {
		dmContext = idmc;
        session = DsfSession.getSession(dmContext.getSessionId());
        if (session == null){
        	// The session may already be gone; leave the command control unset
        	fCommandControl = null;
			return;
        }

		// The tracker is only needed to fetch the control service once, so it is disposed right
		// after, and the command factory is taken from that service.
		DsfServicesTracker tracker = new DsfServicesTracker(Activator.getDefault().getBundle().getBundleContext(), session.getId());
		fCommandControl = tracker.getService(IGDBControl.class);
		if(tracker != null) {
			tracker.dispose();
			tracker = null;
		}
		fCommandFactory = fCommandControl.getCommandFactory();

	}

	@Override
	protected void writeMemory(String address, long value) throws Exception {
		// Make a string from the 32bit value
		String val = "0x" + Integer.toHexString((int)(value & 0xFFFFFFFFL));
		// One 4-byte word, written at offset 0 from the address string.
		final ICommand<MIDataWriteMemoryInfo> mw = fCommandFactory.createMIDataWriteMemory( DMContexts.getAncestorOfType(dmContext, IRunControl.IContainerDMContext.class), 0, address, 0, 4, val);
		Query<MIDataWriteMemoryInfo> writeQuery = new Query<MIDataWriteMemoryInfo>() {
			@Override
			protected void execute(DataRequestMonitor<MIDataWriteMemoryInfo> rm) {
			fCommandControl.queueCommand(mw, rm);
		}};
		// The immediate executor runs execute on the calling thread, which only queues the
		// command; get then blocks until the request monitor completes or TIMEOUT passes.
		ImmediateExecutor.getInstance().execute(writeQuery);
		MIDataWriteMemoryInfo info= null;
		// Every way the wait can fail is turned into an IOException that names the address.
		try {
			info = writeQuery.get(TIMEOUT, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			throw new IOException(String.format("GDB DSF Unable to write to memory at  %s - thread interupted.", address));
		} catch (TimeoutException e) {
			throw new IOException(String.format("GDB DSF Unable to write to memory at  %s - operation timed out.", address));
		} catch (ExecutionException e) {
			if(e.getCause() != null){
				try{
					throw e.getCause();
				} catch(Throwable f){
					throw new IOException(String.format("GDB DSF Unable to write to memory at  %s - there was an error: %s.", address, e.getLocalizedMessage()));
				}
			} else {
				throw new IOException(String.format("GDB DSF Unable to write to memory at  %s - there was an error: %s.", address, e.getLocalizedMessage()));
			}
		} catch (CancellationException e) {
			throw new IOException(String.format("GDB DSF Unable to write to memory at  %s - operation cancelled.", address));
		}
		// A finished wait can still carry no reply or an MI error reply, and both are reported as
		// IOExceptions.
		if (info == null){
			throw new IOException(String.format("GDB DSF Unable to write to memory at  %s - null request monitor", address));
		}
		if (info.isError()){
			throw new IOException(String.format("GDB DSF Unable to write  %s to memory %s.\n%s", val, address, info.getErrorMsg()));
		}
		Activator.getDefault().trace(String.format("Writing %s to %s", val, address));
	}

	@Override
	protected int readMemory(String address) throws Exception {
		// Reads one word and assembles it little-endian: bytes 78 56 34 12 give 0x12345678.
		byte[] theWord = readMemory(address, 1);
		return ((theWord[3]&0xFF)<<24)|((theWord[2]&0xFF)<<16)|((theWord[1]&0xFF)<<8)|((theWord[0]&0xFF)<<0);
	}

	@Override
	protected byte[] readMemory(String address, int numOfWords) throws Exception {
		if (numOfWords <= 0){
			throw new IllegalArgumentException("Requested a non positive number of words to read: " + numOfWords);
		}
		// Four bytes per word, so 3 words request 12 bytes.
		final int num_bytes = numOfWords * Integer.SIZE / Byte.SIZE;
		final long offset = 0; // Not sure we need this, so will just pass zero
		final ICommand<MIDataReadMemoryBytesInfo> mem = fCommandFactory.createMIDataReadMemoryBytes(DMContexts.getAncestorOfType(dmContext, IRunControl.IContainerDMContext.class),
				address, offset, num_bytes);

		Query<MIDataReadMemoryBytesInfo> writeQuery = new Query<MIDataReadMemoryBytesInfo>() {
			@Override
			protected void execute(DataRequestMonitor<MIDataReadMemoryBytesInfo> rm) {
			fCommandControl.queueCommand(mem, rm);
		}};
		ImmediateExecutor.getInstance().execute(writeQuery);
		MIDataReadMemoryBytesInfo info= null;
		try {
			info = writeQuery.get(TIMEOUT, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			throw new IOException(String.format("GDB DSF Unable to read to memory at  %s - thread interupted.", address));
		} catch (TimeoutException e) {
			throw new IOException(String.format("GDB DSF Unable to read to memory at  %s - operation timed out.", address));
		} catch (ExecutionException e) {
			if(e.getCause() != null){
				try{
					throw e.getCause();
				} catch(Throwable f){
					throw new IOException(String.format("GDB DSF Unable to read to memory at  %s - there was an error: %s.", address, e.getLocalizedMessage()));
				}
			} else {
				throw new IOException(String.format("GDB DSF Unable to read to memory at  %s - there was an error: %s.", address, e.getLocalizedMessage()));
			}
		} catch (CancellationException e) {
			throw new IOException(String.format("GDB DSF Unable to read to memory at  %s - operation cancelled.", address));
		}
		if (info == null){
			throw new IOException(String.format("GDB DSF Unable to read from memory at  %s - null request monitor", address));
		}
		if (info.isError()){
			throw new IOException(String.format("GDB DSF Unable to read from memory at  %s\n%s", address, info.getErrorMsg()));
		}
		MemoryByte[] miMem = info.getMIMemoryBlock();
		// GDB may return fewer bytes than asked for, so the length is checked before copying; any
		// extra bytes are dropped by the copy loop below.
		if (miMem.length < (Integer.SIZE / Byte.SIZE) * numOfWords){
			throw new IOException(String.format("GDB DSF: Fewer bytes than expected (%d vs %d) when trying to read from memory at  %s", miMem.length, (Integer.SIZE / Byte.SIZE) * numOfWords, address));
		}
		byte[] result = new byte[num_bytes];
		for(int i = 0; i < num_bytes; i++){
			result[i] = miMem[i].getValue();
		}
		return result;
	}

	public IDMContext	getContext(){
		return dmContext;
	}

	/**
	 * Wraps rm so that, on success, the first four returned bytes become an int passed to rm; the
	 * wrapper runs on the session executor and, through its parent link, errors reach rm.
	 */
	public void	read32Dsf(int address, DataRequestMonitor<Integer> rm){
		DataRequestMonitor<MIDataReadMemoryBytesInfo> rmCommand = new DataRequestMonitor<MIDataReadMemoryBytesInfo>(session.getExecutor(), rm) {
			@Override
			protected void handleSuccess() {
		        MIDataReadMemoryBytesInfo info = getData();
		        if (info != null){
			        MemoryByte[] miMem = info.getMIMemoryBlock();
					int result = GdbRamAccess.getIntFromMemBytes(miMem, 0/*startEntry*/);
					if(rm != null){
						rm.setData(result);
						rm.done();
					}

		        }
			}};
	    int numberOfWords = 1;
		readMemoryDsf(address, numberOfWords, rmCommand);
	}

	@Override
	public void	readMemoryDsf(int startAddress, int numberOfWords, DataRequestMonitor<MIDataReadMemoryBytesInfo> rm){
		// Unlike readMemory, this applies no timeout; rm completes whenever GDB answers.
		final String address = "0x" + Integer.toHexString(startAddress);
		final int num_bytes = numberOfWords * Integer.SIZE / Byte.SIZE;
		final long offset = 0; // Not sure we need this, so will just pass zero
		final ICommand<MIDataReadMemoryBytesInfo> mem = fCommandFactory.createMIDataReadMemoryBytes(dmContext,
				address, offset, num_bytes);
		fCommandControl.queueCommand(mem, rm);
	}

	/**
	 * The executor on which the control service runs commands and their callbacks.
	 */
	public DsfExecutor getExecutor(){
		return fCommandControl.getExecutor();
	}

	@Override
	public void writeMemoryDsf(int address, int value, DataRequestMonitor<MIDataWriteMemoryInfo> drm) {
		final String addressStr = "0x" + Integer.toHexString(address);
		// Masking an int with 0xFFFFFFFF changes nothing; a negative value still prints as eight
		// hex digits, so -2 becomes "0xfffffffe".
		final String val = "0x" + Integer.toHexString(value & 0xFFFFFFFF);
		final ICommand<MIDataWriteMemoryInfo> mw = fCommandFactory.createMIDataWriteMemory(dmContext, 0, addressStr, 0, 4, val);
		fCommandControl.queueCommand(mw, drm);
	}

	@Override
	public boolean writeWords(int startAddress, int numberOfWords, int[] words) throws Exception {
		boolean status = false;
		// Words are written one at a time, 4 bytes apart: start 0x20000000 with 3 words writes
		// 0x20000000, 0x20000004 and 0x20000008. words needs at least numberOfWords entries, and a
		// failed write throws from write32, which ends the loop.
		for(int i = 0; i < numberOfWords; i++){
			int address = startAddress + i * 4; // assumes integers stored
			status |= write32(address, words[i]);
		}
		// The inherited write32 returns true after every write that does not throw, so this is
		// true for one or more words and false for zero words.
		return status;
	}
}
