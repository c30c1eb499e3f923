package com.ralvelor.mcuxpresso.tad.common.model.readers;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.internal.ui.DsfUIPlugin;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIDataReadMemoryBytes;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataReadMemoryBytesInfo;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.MemoryByte;

/**
 * Thread safe memory reader. The main methods
 * ({@link #getMemoryBlock(long, long)}, {@link #getMemoryBlock(long, long, int)}
 * and {@link #readMemoryUntilZero(long)}) are thread safe.
 */
public class MemoryReader {

	private TadModel tadModel;
	private IRunControl.IExecutionDMContext context;
	/**
	 * Used for each read unless setReadTimeout changes it.
	 */
	private static final int DEFAULT_READ_TIMEOUT_MS = 5000;
	private int readTimeout = DEFAULT_READ_TIMEOUT_MS;
	
	public MemoryReader(TadModel tadModel) {
		this.tadModel = tadModel;
	}

	/**
	 * ~3 is an int, but widening it to long sign-extends it, so only the low two bits are cleared.
	 * For example, 0x1007 becomes 0x1004.
	 */
	private static long getAlignedAddress(long address) {
		return address & (~3);
	}

	/**
	 * Rounds up to a multiple of 4. For example, 5 becomes 8, while 8 and 0 stay unchanged.
	 */
	private static long getAlignedSize(long size) {
		long alignedSize = size;
		if ((size & 3) > 0) {
			alignedSize = (size & (~3)) + 4;
		}
		return alignedSize;
	}

	/**
	 * Provides {@link List} of {@link Integer}s, each representing 8 bits of data
	 * commencing at given {@code address}. This method is thread safe.
	 * 
	 * @param address address to start reading
	 * @param length  number of byte integers to provide
	 * @throws DebugException
	 * @return {@link List} of {@link Integer}s, each representing 8 bits of data
	 */
	public synchronized List<Integer> getMemoryBlock(final long address, final long length) throws DebugException {
		// Negative values not accepted.
		if (address < 0 || length < 0) {
			return null;
		}

		// Calculate address and length so that all 4 byte blocks are taken
		final long addressAligned = getAlignedAddress(address);
		// The bytes skipped below the requested address are added before rounding. For example,
		// address 0x1006 with length 3 reads from 0x1004 with length 2+3=5, rounded to 8.
		final long lengthAligned = getAlignedSize(length + Math.abs(address - addressAligned));

		// Read bytes
		final MemoryByte[] bytes = this.readBytes(addressAligned, lengthAligned);
		// Both a failed read and an empty read are logged and yield null.
		if (bytes == null || bytes.length <= 0)
		{
			this.tadModel.getLogger().error(String.format(Messages.Error_CouldNotGetMemoryBlock, address, length));
			return null;
		}

		// Get memory block from read bytes
		final List<Integer> memory = new LinkedList<>();
		final long startAddr = Math.max(address, addressAligned);
		// addressAligned is never above address, so this is the offset within the first word (2 in
		// the example above).
		final long startIndex = Math.abs(startAddr - Math.min(address, addressAligned));
		// The indexes rely on readBytes returning at least startIndex + length bytes.
		for (long i = startIndex; i < startIndex + length; i++) {
			memory.add(this.convertToUnsigned(bytes[(int) i].getValue()));
		}

		return memory;
	}

	/**
	 * <p>
	 * Provides {@link List} of {@link Long}s, each combining the given
	 * {@code wordLength} bytes sequentially into a single integer commencing at
	 * {@code address}.
	 * <p>
	 * For example, for {@code wordLength}s of:
	 * </p>
	 * 
	 * <p>
	 * 1: the integers in the list will be equal to the byte values, sequentially.
	 * </p>
	 * 
	 * <p>
	 * 2: the integers in the list will be equal to the byte values, combined into
	 * 16 bit integers
	 * </p>
	 * 
	 * <p>
	 * 4: the integers in the list will appear as address rows, e.g:
	 * </p>
	 * <ul>
	 * <li><b>[0xAA, 0xBB, 0xCC, 0xDD]</b> into 0xDDCCBBAA</li>
	 * </ul>
	 * 
	 * <p>
	 * This method is thread safe.
	 * </p>
	 * 
	 * @param address    address to start reading
	 * @param length     number of byte integers to provide
	 * @param wordLength number of bytes to combine into integer
	 * @throws DebugException if fails to read bytes from MCU
	 * @return {@link List} of {@link Long}s, each representing one word of data
	 */
	public synchronized List<Long> getMemoryBlock(final long address, final long length, int wordLength)
			throws DebugException {
		// Check input
		if (address < 0 || length < 0 || wordLength < 0) {
			// Negative input and failed reads give null. A wordLength of 0 gives an empty list
			// instead.
			return null;
		}

		// Read memory
		final List<Integer> block = this.getMemoryBlock(address, length);

		// Was read success?
		if (block == null) {
			return null;
		}

		// Go word by word
		final List<Long> list = new LinkedList<>();
		if (wordLength > 0) {
			// This is ceiling division. For example, 10 bytes with wordLength 4 give 3 words.
			final int numBlocks = (block.size() + wordLength - 1) / wordLength;
			for (int i = 0; i < numBlocks; i++) {
				final int addr = i * wordLength;
				long item = 0;
				// Byte j lands at bits j*8, which is little-endian. The length check leaves the
				// upper bytes of a final partial word at zero.
				for (int j = 0; j < wordLength && addr + j < length; j++) {
					item |= ((long) block.get(addr + j)) << (j * 8);
				}
				list.add(item);
			}
		}

		return list;
	}

	/**
	 * Read bytes commencing at {@code address} until a byte containing value {@code 0} is
	 * read.
	 * <p>
	 * This method is thread safe.
	 * </p>
	 * 
	 * @param address start address for reading bytes
	 * @return A {@link List} of the bytes read before the terminating zero (not
	 *         included). The list is empty for a negative address; if reading
	 *         fails, the bytes read so far are returned.
	 * @throws DebugException if fails to read bytes from MCU
	 */
	public synchronized List<Integer> readMemoryUntilZero(final long address) throws DebugException {
		// Check input
		if (address < 0) {
			return new LinkedList<>();
		}

		final LinkedList<Integer> memory = new LinkedList<>();

		// Define reading block size (in bytes)
		final int blockLength = 32;

		// Start reading
		boolean go = true;
		// This is the index of the 32-byte block being read, so block n starts at address + n*32.
		int counter = 0;
		while (go) {
			// Read byte block from MCU
			final MemoryByte[] bytes = this.readBytes(address + counter * blockLength, blockLength);

			// Reading stops only at a zero byte or a failed read. On failure, the bytes collected
			// so far are returned without any terminator.
			if (bytes == null) {
				break;
			}

			// Add bytes. Check end condition
			for (final MemoryByte b : bytes) {
				// If end of string, stop reading
				final int value = this.convertToUnsigned(b.getValue());
				if (value == 0) {
					go = false;
					break;
				}
				memory.add(value);
			}
			counter++;
		}
		return memory;
	}

	private MemoryByte[] readBytes(final long address, final long length) {

		// Negative values not accepted.
		if (address < 0 || length < 0) {
			return null;
		}

		// A new tracker is created per read and is disposed in the finally block on every path.
		final DsfServicesTracker tracker = new DsfServicesTracker(DsfUIPlugin.getBundleContext(),
				this.getContext().getSessionId());
		try {
			// Get stack service
			final IStack stack = tracker.getService(IStack.class);

			// Create memory read command.
			final MIDataReadMemoryBytes mi = new MIDataReadMemoryBytes(this.getContext(),
					"0x" + Long.toString(address, 16), 0, (int) length);

			// Wait until command is done.
			final CountDownLatch gate = new CountDownLatch(1);

			// Define where to get read bytes
			final List<MemoryByte[]> list = Collections.synchronizedList(new ArrayList<MemoryByte[]>());

			// Define GDB query what to do when command completes
			final DataRequestMonitor<MIDataReadMemoryBytesInfo> rm = new DataRequestMonitor<MIDataReadMemoryBytesInfo>(
					stack.getExecutor(), null) {

				// Add data retrieved from GDB query
				@Override
				public void handleSuccess() {
					list.add(this.getData().getMIMemoryBlock());
					gate.countDown();
				}

				// Report error; the read ends at once instead of waiting for the timeout
				@Override
				protected void handleError() {
					super.handleError();
					gate.countDown();
				}
			};

			// Do the GDB query
			final ICommandControl cc = tracker.getService(ICommandControl.class);
			cc.queueCommand(mi, rm);

			// Wait for the results
			try {
				// The await result is ignored. A timeout, error or interrupt is detected below by the
				// list still being empty.
				gate.await(this.readTimeout, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				// stop waiting and continue with what was received
			}
			if (list.isEmpty()) {
				this.tadModel.getLogger().error(Messages.Error_ReadBytesTimout);
				return null;
			}

			// Return read bytes
			return list.get(0);
		} finally {
			tracker.dispose();
		}
	}

	private int convertToUnsigned(int i) {
		// Maps the sign-extended byte back to 0..255. For example, -1 becomes 255.
		return i < 0 ? i & 0xFF : i;
	}

	private IRunControl.IExecutionDMContext getContext() {
		return this.context;
	}

	/**
	 * Sets context (execution thread) from which values are read.
	 * 
	 * @param context to set
	 */
	public void setContext(IRunControl.IExecutionDMContext context) {
		// This must be set before any read, because readBytes takes the session id from it.
		this.context = context;
	}
	
	/**
	 * Sets read timeout for read operations in milliseconds
	 * 
	 * @param milliseconds to set
	 */
	public void setReadTimeout(int milliseconds) {
		this.readTimeout = milliseconds;
	}
}
