package com.ralvelor.mcuxpresso.trace.core.configure;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.capture.GdbRamAccess;
import com.ralvelor.mcuxpresso.trace.core.capture.IDsfGdbRamAccess;
import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.MTB_BASE;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.MTB_FLOW;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.MTB_MASTER;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.MTB_POSITION;
import com.ralvelor.mcuxpresso.trace.core.services.IEtbService;
import com.ralvelor.mcuxpresso.trace.core.utils.MIExpressionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataReadMemoryBytesInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataWriteMemoryInfo;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.IMemento;

/**
 * Represents a single MTB module in the system. This class provides application
 * level access to the MTB registers
 *
 */
public class MtbCoreSightComponent extends CoreSightComponent {
	// The Registers of the MTB
	protected Register<MTB_BASE> rBase;
	protected Register<MTB_POSITION> rPosition;
	protected Register<MTB_MASTER> rMaster;
	protected Register<MTB_FLOW> rFlow;

	// The address of the array holding the data
	protected int __mtb_buffer__Address;
	// Buffer size in bytes
	protected int __mtb_buffer__Size;
	protected boolean useBufferArray;

	// Set to true if we are capturing the trace at any time
	protected boolean used;
	private boolean autoResume;

	// Set to the accumulated trace
	protected List<byte[]> accumulatedTrace;

	/**
	 * Shared by downloadBuffer and the halt handler so their target accesses never overlap.
	 */
	private final AtomicBoolean isAccessingTarget = new AtomicBoolean(false);

	// Number of address bits covering the SRAM
	protected int AWIDTH = 11;
	protected int AWIDTH_NEW = AWIDTH;
	// The number of bytes in a quater of the SRAM region
	protected int quarterSpace = 0;
	// Default chunk size for non-partial downloads- bigger can be requested
	protected int CHUNK_SIZE = 128;
	// The actual amount of SRAM in bytes taken from the discovered SRAM regions
	protected int actualSRamBytes;
	private TargetConfig targetConfig;
	protected MIExpressionHelper expressionHelper;

	public static final String MTB_BUFFER_NAME = "__mtb_buffer__";
	protected final boolean foundBuffer;
	protected String findBufferMessage = "";
	protected List<Integer> bufferSizesList;
	protected int[] bufferSizes;
	protected MtbSRamRegions sRamRegions;

	public MtbCoreSightComponent(int baseAddress, IRam memory, TargetConfig targetConfig,
			MIExpressionHelper expressionHelper) throws Exception {
		super(baseAddress, memory);
		this.targetConfig = targetConfig;
		// Registers must exist before discoverSRam, because it reads the SRAM base from RBASE.
		initRegisters();
		used = false;
		setAutoResume(false);
		this.expressionHelper = expressionHelper;
		// SRAM discovery sets actualSRamBytes and AWIDTH, which findBuffer needs for its size list
		// and pointer search.
		discoverSRam(targetConfig);
		foundBuffer = findBuffer();
		// Runs after findBuffer, because findBuffer may already have changed the mask.
		checkValues();
		resources.add(new AutoHaltCscResource());
	}

	/**
	 * Restore MTB from saved context
	 * 
	 * @param memory
	 *            Memory access object for MCB
	 * @param memento
	 *            Where to get saved state from
	 * @param targetConfig
	 */
	public MtbCoreSightComponent(IRam memory, IMemento memento, MIExpressionHelper expressionHelper,
			TargetConfig targetConfig) throws java.lang.Exception {
		super(memory, memento);
		this.targetConfig = targetConfig;
		// The child key is the runtime class name, so a subclass saves and restores under its own
		// name.
		IMemento cscMemento = memento.getChild(this.getClass().getSimpleName());
		rBase = new Register<MTB_BASE>(cscMemento, MTB_BASE.class);
		rPosition = new Register<MTB_POSITION>(cscMemento, MTB_POSITION.class);
		rMaster = new Register<MTB_MASTER>(cscMemento, MTB_MASTER.class);
		rFlow = new Register<MTB_FLOW>(cscMemento, MTB_FLOW.class);
		AWIDTH = cscMemento.getInteger("AWIDTH");
		CHUNK_SIZE = cscMemento.getInteger("ChunkSize");
		quarterSpace = cscMemento.getInteger("QuarterSpace");
		used = false;
		autoResume = cscMemento.getBoolean("AutoResume");
		actualSRamBytes = cscMemento.getInteger("ActualSRamBytes");
		this.expressionHelper = expressionHelper;
		// Discovery recomputes actualSRamBytes, AWIDTH, quarterSpace and CHUNK_SIZE from the
		// target, after the saved values have been read.
		discoverSRam(targetConfig);
		foundBuffer = findBuffer();
		resources.add(new AutoHaltCscResource());
	}

	/**
	 * Check we don't have ridiculous values in the registers Initially just
	 * check mask length
	 */
	private void checkValues() {
		int maskLength = rMaster.get(MTB_MASTER.MASK);
		// If the mask reaches beyond the address width, set it to AWIDTH-5
		if ((maskLength + 4) >= AWIDTH) {
			int newMask = AWIDTH - 4 - 1;
			String message = "Warning: MTB detected a mask length " + maskLength + " with AWIDTH=" + AWIDTH
					+ ". Setting mask to " + newMask;
			rMaster.setValueDelayed(MTB_MASTER.MASK, newMask);
			Reporter.log(message);
		}
	}

	/**
	 * Initialise the register set. This method can be overridden for specific
	 * MTB variants
	 * 
	 * @throws Exception
	 */
	protected void initRegisters() throws Exception {
		rBase = new Register<MTB_BASE>(fMemory, getBaseAddress(), MTB_BASE.class);
		rPosition = new Register<MTB_POSITION>(fMemory, getBaseAddress(), MTB_POSITION.class);
		rMaster = new Register<MTB_MASTER>(fMemory, getBaseAddress(), MTB_MASTER.class);
		rFlow = new Register<MTB_FLOW>(fMemory, getBaseAddress(), MTB_FLOW.class);
	}

	/**
	 * Return the base address of the SRAM mapped to the MTB. This is either the RBASE 
	 * register on the MTB or an override in the XML if RBASE is not used.
	 * 
	 * @return SRAM addres based on a database override or the RBASE register
	 */
	public int getSRamBaseAddress() {
		ChipVendor cv = targetConfig.getVendorPackage();
		Object sRamOverride = null;

		if (cv != null) {
			sRamOverride = cv.getDb().getOverride("sram.base.address", cv);
		}
		if (sRamOverride != null) {
			String sRamOverrideStr = sRamOverride.toString();
			try {
				// Case where override is in hex
				if (sRamOverrideStr.contains("0x") || sRamOverrideStr.contains("0X")) {
					// The two characters of the prefix are dropped before parsing as base 16. On a
					// parse failure the error is logged and RBASE is used.
					return Integer.parseInt(sRamOverrideStr.substring(2), 16);
				} else {
					// override as decimal
					return Integer.parseInt(sRamOverrideStr);
				}
			} catch (NumberFormatException e) {
				Reporter.log(e);
			}
		}
		// Used when there is no vendor package, no override, or an override that does not parse.
		return rBase.get(MTB_BASE.BASE);
	}

	/**
	 * Set the base address of the MTB SRAM. Where there is a RBASE register this will write to that register.
	 * Note: MTB requires the SRAM being used to start at a multiple of the SRAM size so this address needs to
	 * be aligned to suit this.
	 * @param newBase The base address for the MTB SRAM
	 * @return The actual value of the address set.
	 */
	public int setSRamBaseAddress(int newBase) {
		rBase.setValueDelayed(MTB_BASE.BASE, newBase);
		// With a database override this returns the override, not the value just queued for RBASE.
		return getSRamBaseAddress();
	}

	/**
	 * @return the "pointer" of the MTB- packet relative to the base Note this
	 *         is a shift of 3 left of the value in the current pointer
	 *         register
	 */
	public int getRelativePointer() {
		// POINTER counts 8-byte packets. Example: 0x46 becomes byte offset 0x230.
		int position = rPosition.get(MTB_POSITION.POINTER);
		// Shift left 3 as 1 step 8 bytes
		// although a pointer of 0x0 could mean top or bottom- can only
		// determine that when we know tstartena etc.
		position = position << 3;
		return position;
	}

	/**
	 * @return the pointer of the MTB- packet absolute to the addressable space
	 *         i.e. POINTER *8 + RBASE
	 * @throws java.lang.Exception
	 */
	public int getAbsolutePointer() throws Exception {
		return getSRamBaseAddress() + getRelativePointer();
	}

	/**
	 * @return <code>true</code> if the pointer is wrapping the buffer,
	 *         <code>false</code> otherwise
	 */
	public boolean isWrapped() {
		if (rPosition.get(MTB_POSITION.WRAP) == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Set the mask length for the MTB
	 * 
	 * @param newMaskLenght The new MTB mask length. 0 through 31 are valid mask lengths.
	 * @return Actual mask value (in case capped)
	 */
	public int setMask(int newMaskLenght) {
		if ((newMaskLenght < 0) || (newMaskLenght > 31)) {
			throw new IllegalArgumentException("Mask must be in the range 0 to 31");
		}
		rMaster.setValueDelayed(MTB_MASTER.MASK, newMaskLenght);
		return rMaster.get(MTB_MASTER.MASK);
	}

	/**
	 * Return the actual address mask which indicates precision of trigger and
	 * how much to "turn around" the buffer
	 * 
	 * @return The actual mask amount (including the 4-bit shift)
	 */
	public int getActualMask() {
		int maskNum = rMaster.get(MTB_MASTER.MASK);
		return computeActualMask(maskNum);
	}

	public static int computeActualMask(int maskLength) {
		// Java keeps only the low 5 bits of a shift count, so 1 << 35 would act as 1 << 3; length
		// 31 is handled here instead and keeps no address bits.
		if (maskLength == 31) {
			return 0;
		}
		// Example: mask length 3 gives 1 << 7 = 0x80, minus one 0x7F, inverted 0xFFFFFF80.
		int actualMask = 1 << (maskLength + 4);
		actualMask--;
		actualMask = ~actualMask;
		return actualMask;
	}

	/**
	 * Return the number of bits in the address mask This directly comes from
	 * the mask register
	 * 
	 * @return Mask length
	 */
	public int getMaskLength() {
		return rMaster.get(MTB_MASTER.MASK);
	}

	/**
	 * Set whether or not the MTB will halt when the watermark is reached.
	 * @param doAutoHalt
	 *            If <code>true</code>, MTB will autohalt, otherwise it won't
	 */
	public void setAutoHalt(boolean doAutoHalt) {
		rFlow.setValueDelayed(MTB_FLOW.AUTOHALT, (doAutoHalt ? 1 : 0));
	}

	/**
	 * Set whether or not the MTB will stop tracing when the watermark is reached.
	 * @param doAutoStop
	 *            If <code>true</code>, MTB will autostop, otherwise it won't
	 */
	public void setAutoStop(boolean doAutoStop) {
		rFlow.setValueDelayed(MTB_FLOW.AUTOSTOP, (doAutoStop ? 1 : 0));
	}

	/**
	 * @return <code>true</code> if AUTOSTOP is set, otherwise <code>false
	 *         </code>.
	 */
	public boolean getAutoStop() {
		if (rFlow.get(MTB_FLOW.AUTOSTOP) == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return <code>true</code> if AUTOHALT is set, otherwise <code>false</code>.
	 */
	public boolean getAutoHalt() {
		if (rFlow.get(MTB_FLOW.AUTOHALT) == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Set the watermark, i.e. where the WRAP value gets set and or halt for
	 * Auto. This is done in multiples of 8 bytes
	 * 
	 * @param watermark
	 *            In bytes, multiple of 8
	 */
	public void setWatermark(int watermark) {
		// /8 to get into 8 byte multiples
		rFlow.setValueDelayed(MTB_FLOW.WATERMARK, (watermark >> 3));
	}

	/**
	 * Get the watermark, i.e. where the WRAP value gets set
	 * 
	 * @return Watermark position, in bytes, multiple of 8
	 */
	public int getWatermark() {
		// The register holds 8-byte units. Example: setWatermark(0x237) stores 0x46, read back as
		// 0x230.
		return (rFlow.get(MTB_FLOW.WATERMARK) << 3);
	}

	/**
	 * Get the MTB master register value
	 * 
	 * @return Master register
	 */
	protected Register<MTB_MASTER> getMasterValue() throws Exception {
		// Update value
		rMaster.refresh(fMemory, getBaseAddress());
		// Create and return a copy
		Register<MTB_MASTER> newMaster = new Register<MTB_MASTER>(rMaster.getValue(), MTB_MASTER.class);
		// Callers edit this copy; the cached register and the target change only through
		// setMasterValue.
		return newMaster;
	}

	protected int setMasterValue(Register<MTB_MASTER> newMaster) throws Exception {
		rMaster = newMaster;
		// The given register replaces the cached one and is written to the target immediately.
		rMaster.setValue(fMemory, getBaseAddress());
		return rMaster.getValue();
	}

	/**
	 * Download the packet buffer from the device, move the pointer back to the
	 * start of the range and return all trace accumulated so far
	 * 
	 * @throws java.lang.Exception
	 */
	public byte[] downloadBuffer(IProgressMonitor monitor) throws Exception {
		used = true;

		// Only one download or halt handler touches the target at a time; this caller polls every
		// 10 ms until the flag is free.
		while (!isAccessingTarget.compareAndSet(false, true)) {
			Thread.sleep(10);
		}

		try {
			byte[] newData = doDownloadBuffer(monitor);
			accumulateTrace(newData);
			// The trace is stored before the pointer moves. The two writes then flush the delayed
			// pointer, WRAP and mask values to the target.
			setPointerToStartOfRange();
			rPosition.setValue(fMemory, getBaseAddress());
			rMaster.setValue(fMemory, getBaseAddress());
		} finally {
			isAccessingTarget.set(false);
		}
		byte[] data = combineListOfBytes(accumulatedTrace);
		// Returns everything accumulated since the last program() or restart(), not only this
		// download.
		return data;
	}

	/**
	 * Combines a List of byte[] into a single byte[]
	 * 
	 * @param input
	 *            a List<byte[]> to combine
	 * @return a byte[] containing the concatenated contents of all byte[]
	 */
	private byte[] combineListOfBytes(List<byte[]> input) {
		// A null list, meaning nothing accumulated yet, gives an empty array.
		if (input == null) {
			return new byte[0];
		}
		// Get total size
		int size = 0;
		for (byte[] subArray : input) {
			size += subArray.length;
		}

		// Allocate result
		byte[] combined = new byte[size];

		// Copy in data
		int offset = 0;
		for (byte[] subArray : input) {
			System.arraycopy(subArray, 0, combined, offset, subArray.length);
			offset += subArray.length;
		}

		return combined;
	}

	protected byte[] doDownloadBuffer(IProgressMonitor monitor) throws Exception {
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		// 1000 units cover the position read and chunk planning; the remaining 19000 go to the
		// chunk reads.
		monitor.beginTask("Download MTB buffer", 20000);

		// Read current position as we need to start downloading from here
		rPosition.refresh(fMemory, getBaseAddress());

		List<ChunkInfo> chunks = calcChunksBeforeAndAfterPointer();

		monitor.worked(1000);
		byte[] data = chunkRead(chunks, SubMonitor.convert(monitor, 19000));
		monitor.done();
		return data;
	}

	/**
	 * Non-DSF download of the buffer
	 * 
	 * @param chunks
	 * @return the downloaded data
	 * @throws Exception
	 */
	private byte[] chunkRead(List<ChunkInfo> chunks, IProgressMonitor monitor) throws Exception {
		int wordsInBuffer = 0;
		for (ChunkInfo c : chunks) {
			wordsInBuffer += c.getNumWords();
		}

		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}

		// Handle case where there is no data to be downloaded, i.e. empty
		// buffer
		if (wordsInBuffer == 0) {
			// An empty buffer still completes the monitor and returns zero bytes.
			monitor.beginTask("Downloading data", 1);
			monitor.done();
			return new byte[0];
		}

		monitor.beginTask("Downloading data", wordsInBuffer);

		byte[] data = new byte[wordsInBuffer * 4];
		int offset = 0;

		// Iterate over the chunks
		for (ChunkInfo chunkInfo : chunks) {
			byte[] chunk = fMemory.readWords(calculateSRamAddress(chunkInfo.getStart()), chunkInfo.getNumWords());

			System.arraycopy(chunk, 0, data, offset, chunk.length);
			offset += chunk.length;

			monitor.worked(chunk.length);
		}

		monitor.done();

		return data;
	}

	/**
	 * Work out the chunks to read after the pointer (if wrapped) and before it.
	 * 
	 * @return List of ChunkInfos to pass to chunkRead/DsfChunkRead
	 */
	protected List<ChunkInfo> calcChunksBeforeAndAfterPointer() {
		// Get position pointer and calculate which is NOT the valid area
		// therefore the bit most recently written which will have just been
		// partially filled.
		// So download from the old to the new, if wrapped, discard read of
		// old
		int pointer = getRelativePointer();

		boolean wrapped = isWrapped();

		// Inverting gives the offset bits inside the mask window. Example: mask length 3 makes
		// getActualMask() 0xFFFFFF80, so actualMask is 0x7F and the window is 128 bytes.
		int actualMask = ~getActualMask();

		// Calculate between 0x0 and pointer (i.e. mask off things about ptr)
		// Get any unmasked bits- this is the number of bytes before ptr

		int start = pointer & ~actualMask;

		// Get any masked bits- this is the number of bytes before we hit ptr
		// again going backwards from 0x(mask/2)
		int lengthBytes = pointer & actualMask;
		// Example: pointer 0x230 with actualMask 0x7F gives start 0x200 and 0x30 bytes before the
		// pointer, i.e. 12 words from 0x200 to 0x22F.
		int lengthWords = lengthBytes >>> 2;

		int lengthWordsWrapped = 0;
		if (wrapped) {
			// Get any unmasked bits of (-1)- this is the number of bytes before
			// 0x0 going backwards from mask value
			int lengthBytesWrapped = (actualMask - (pointer & actualMask)) + 1;
			lengthWordsWrapped = lengthBytesWrapped >>> 2;
		}

		// Now create a list of ChunkInfos depending on how we are wrapped
		List<ChunkInfo> result = new ArrayList<ChunkInfo>();

		// The part after the pointer holds the older trace and is queued first, so the download
		// comes out in time order: 0x230..0x27F, then 0x200..0x22F, one full 128-byte window.
		// Without WRAP only the part before the pointer is read.
		if (lengthWordsWrapped != 0) {
			int startWrapped = pointer;
			List<ChunkInfo> chunksAfterPointer = calculateChunkAddresses(startWrapped, lengthWordsWrapped, CHUNK_SIZE);
			result.addAll(chunksAfterPointer);
		}

		if (lengthWords != 0) {
			List<ChunkInfo> chunksBeforePointer = calculateChunkAddresses(start, lengthWords, CHUNK_SIZE);
			result.addAll(chunksBeforePointer);
		}

		return result;
	}

	/**
	 * @param start
	 *            Starting address to read from
	 * @param wordsInBuffer
	 *            Number of 32-bit words in the buffer
	 * @param chunkSize
	 *            In words
	 * @return List of ChunkInfos (these are start address and number of words
	 *         to read)
	 */
	protected List<ChunkInfo> calculateChunkAddresses(int start, int wordsInBuffer, int chunkSize) {
		// Example: 4096 bytes of SRAM gives quarterSpace 1024 and CHUNK_SIZE 256 words, exactly
		// 1024 bytes, which passes. While quarterSpace is still 0 any chunk size throws.
		if ((chunkSize * 4) > quarterSpace) {
			throw new IllegalArgumentException(
					"Chunk size must be less than a quarter of the adddressable space to handle wrapping");
		}

		if (wordsInBuffer == 0) {
			return new ArrayList<ChunkInfo>(0);
		}

		ArrayList<ChunkInfo> chunkAddresses = new ArrayList<ChunkInfo>((wordsInBuffer / chunkSize) + 1);

		int wordsRemaining = wordsInBuffer;
		int cStart = start;
		int cEnd = start;
		int chunkIndex = 0;
		// Relative pointer that maps to the SRAM base, where system addresses wrap around
		int wrapPoint = Math.floorMod(getSRamBaseAddress(), actualSRamBytes);
		while (wordsRemaining > 0) {
			// Need to work out end as we need it for chunk size
			cEnd = cStart | (chunkSize * 4 - 1);
			if (cStart < wrapPoint && cEnd >= wrapPoint) {
				cEnd = wrapPoint - 1;
			}

			// Can only read max footprint in 1 call
			int wordsInThisChunk = (cEnd - cStart + 1) / 4;

			// If we can't read up to cEnd at least read to the end of the
			// footprint and do final chunk from there
			int wordsToGet = (wordsRemaining < wordsInThisChunk) ? wordsRemaining : wordsInThisChunk;
			chunkAddresses.add(new ChunkInfo(chunkIndex, cStart, wordsToGet));

			chunkIndex++;
			wordsRemaining -= wordsToGet;
			cStart = (cEnd + 1);
		}
		return chunkAddresses;
	}

	protected class ChunkInfo {
		private final int fIndex;
		private final int fStart;
		private final int fWords;
		private MIDataReadMemoryBytesInfo fData;

		ChunkInfo(int index, int start, int numWords) {
			fIndex = index;
			fStart = start;
			fWords = numWords;
			fData = null;
		}

		public int getIndex() {
			return fIndex;
		}

		public int getStart() {
			return fStart;
		}

		public int getNumWords() {
			return fWords;
		}

		public MIDataReadMemoryBytesInfo getData() {
			return fData;
		}

		public void setData(MIDataReadMemoryBytesInfo data) {
			fData = data;
		}

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("Start: 0x");
			sb.append(Integer.toHexString(fStart));
			sb.append(", Words: 0x");
			sb.append(Integer.toHexString(fWords));
			return sb.toString();
		}
	}

	/**
	 * For an MTB, this just sets up the Trace RAM, that is: debugging packets
	 * only State of the MTB is retained (as we're not really stopping it) and
	 * the status is determined by the user setting tStart with something else,
	 * perhaps setMasterValue
	 * 
	 * @throws java.lang.Exception
	 */
	public void program() throws Exception {
		// Delay flushing the new value in case we want to use a buffer array
		applyMtbBufferIfNeeded();
		// applyMtbBufferIfNeeded runs first so its cached mask and pointer go out with these
		// writes.
		rPosition.setValue(fMemory, getBaseAddress());
		rMaster.setValue(fMemory, getBaseAddress());
		// Flush the new value
		rFlow.setValue(fMemory, getBaseAddress());
		used = true;
		// Starting a new capture discards trace accumulated earlier.
		accumulatedTrace = null;
	}

	/**
	 * Read the MTB registers from the target
	 * 
	 * @throws java.lang.Exception
	 */
	public void refresh() throws Exception {
		rPosition.refresh(fMemory, getBaseAddress());
		rMaster.refresh(fMemory, getBaseAddress());
		rFlow.refresh(fMemory, getBaseAddress());
		// Refreshing overwrites the cached mask and pointer, so the buffer settings are applied
		// again and the mask is rechecked.
		applyMtbBufferIfNeeded();
		checkValues();
	}

	/**
	 * @return <code>true</code> if the MTB is enabled, <code>false</code>
	 *         otherwise
	 */
	public boolean getEnabled() {
		if (rMaster.get(MTB_MASTER.EN) == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Set the enabled state of the MTB
	 * 
	 * @param enable
	 *            <code>true</code> means enable the MTB
	 */
	public void setEnabled(boolean enable) {
		rMaster.setValueDelayed(MTB_MASTER.EN, (enable ? 1 : 0));
	}

	/**
	 * @return <code>true</code> if TStart is enabled, <code>false</code>
	 *         otherwise
	 */
	public boolean getTStartEnabled() {
		if (rMaster.get(MTB_MASTER.TSTARTEN) == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Set the TStart/tStartEn state of the MTB
	 * 
	 * @param enable
	 *            <code>true</code> means enable the TStart
	 */
	public void setTStartEnabled(boolean enable) {
		rMaster.setValueDelayed(MTB_MASTER.TSTARTEN, (enable ? 1 : 0));
	}

	/**
	 * @return <code>true</code> if TStop is enabled, <code>false</code>
	 *         otherwise
	 */
	public boolean getTStopEnabled() {
		if (rMaster.get(MTB_MASTER.TSTOPEN) == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Set the TStop state of the MTB
	 * 
	 * @param enable
	 *            <code>true</code> means enable the TStop
	 */
	public void setTStopEnabled(boolean enable) {
		rMaster.setValueDelayed(MTB_MASTER.TSTOPEN, (enable ? 1 : 0));
	}

	/**
	 * Set the start point for the MTB to write the trace packets to Note that
	 * calling this when the MTB is enabled is pointless
	 * 
	 * @param value
	 *            The MTB SRAM-relative address to set. Note that this value must be 
	 *            contained within the size of the SRAM, and be divisible by 8 (or else it
	 *            will be rounded down).
	 **/
	public void setRelativePointer(int value) {
		// Value is in bytes, POINTER in 8-byte packets
		rPosition.setValueDelayed(MTB_POSITION.POINTER, (value >>> 3));
	}

	/**
	 * Set the number of address bits available
	 * 
	 * @param awidth
	 *            Number of bits
	 **/
	public void setAWidth(int awidth) {
		AWIDTH = awidth;
		// Also set CHUNK_SIZE (i.e. read size chunk from MTB on download)
		// a quarter of the total
		int totalBytes = getMaxNumberOfBytes();
		quarterSpace = totalBytes / 4;
		// Example: 4096 bytes gives quarterSpace 1024 and CHUNK_SIZE 256; the chunk size counts
		// words, so a chunk spans a full quarter.
		CHUNK_SIZE = quarterSpace / 4;
	}

	/**
	 * Return the total number of bytes counted when registering the Trace RAM
	 * 
	 * @return actualSRamBytes
	 */
	public int getMaxNumberOfBytes() {
		return actualSRamBytes;
	}

	/**
	 * Return the number of address bits available covering the SRAM
	 * (log2(actuaSRamBytes))
	 * 
	 * @return awidth Number of bits covering SRAM total bytes
	 */
	public int getAWidth() {
		return AWIDTH;
	}

	/**
	 * Move the pointer to the start of the current range, i.e. can be used to
	 * read the trace buffer from the start
	 */
	public void setPointerToStartOfRange() {
		// Clear all the bits from the ptr mask as we wrapped and the base of
		// the range is 0x0 now from BASE+0x0 to BASE+0x0+ActualMask
		int start = getRelativePointer() & computeActualMask(getMaskLength());
		// Example: pointer 0x230 with mask length 3 becomes 0x200. The pointer and WRAP changes
		// are only cached; callers write rPosition afterwards.
		setRelativePointer(start);
		clearWrapFlag();
	}

	protected void clearWrapFlag() {
		rPosition.setValueDelayed(MTB_POSITION.WRAP, 0);
	}

	/**
	 * Return the actual physical address in SRAM for the trace buffer This uses
	 * the Trace RAM base address combined with a wrap-adjusted version of the
	 * relative offset
	 * 
	 * @param pointer to adjust relative to the physical address
	 */
	public int calculateSRamAddress(int pointer) {
		return getAbsolutePointerNew(pointer);
	}

	protected int calculateSRamAddressOld(int pointer) {
		// This function finds the address from the pointer value
		// It must be aware of AWIDTH and that the buffer can be split
		// into:
		// 1st quarter- normal space, preceded by other memory (?)
		// 2nd quarter- MTB watermark- if set, causes immediate halt
		// 3rd quarter- wrap area i.e. will be unwritten unless in 0->masklen
		// 4th quarter- wrap if set i.e. will be unwritten unless in 0->masklen

		// addSpacePointer is relative to 0x0 of 3rd quarter
		int addressSpaceMask = (1 << (AWIDTH - 1)) - 1;
		int addSpacePointer = pointer & addressSpaceMask;

		// As we've masked off everything beyond AWIDTH we can now just map
		// (3 quarters) to 1st quarter and 1st quarter to (3rd quarter)
		int maxAddress = quarterSpace * 3;
		if (addSpacePointer < maxAddress) {
			// 1st quarter- add addSpacePointer+quarterSpace
			return getSRamBaseAddress() + quarterSpace + addSpacePointer;
		} else {
			// 3rd quarter- minus maxAddress to get 0 to quarterSpace
			// Must be aware that values beyond physical space are mirrored back
			// into here
			return getSRamBaseAddress() + addSpacePointer - (3 * quarterSpace);
		}
	}

	/**
	 * @return true if a halt is due
	 */
	public boolean isHaltRequest() {
		if (rMaster.get(MTB_MASTER.HALTREQ) == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return true if the trace has been used
	 */
	public boolean isUsed() {
		return used;
	}

	public void processHalt(IProgressMonitor monitor, IEtbService etbService) throws Exception {
		processHaltUsingPureDsf(monitor, etbService);
	}

	/**
	 * Called both from the DSF executor and from the downloadBuffer caller's thread.
	 */
	protected synchronized void accumulateTrace(byte[] newData) {
		if (accumulatedTrace == null) {
			accumulatedTrace = new LinkedList<byte[]>();
		}
		accumulatedTrace.add(newData);
	}

	public boolean isAutoResume() {
		return autoResume;
	}

	public void setAutoResume(boolean autoResume) {
		this.autoResume = autoResume;
	}

	public void processHaltResume(IProgressMonitor monitor) throws Exception {
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		monitor.beginTask("Processing MTB auto halt resume", 2000);

		monitor.done();
	}

	protected void processHaltUsingPureDsf(IProgressMonitor monitor, IEtbService etbService) {
		assert (monitor != null) : "Progress monitor must be non-null - do null check before calling processHaltUsingPureDsf";

		// We will do this asynchronously, so we need to work out how many
		// commands will be run in advance.
		int totalWork = autoResume ? 10060 : 10040;
		String message = autoResume ? "Downloading buffer, resetting MTB and resuming" : "Downloading buffer and resetting MTB";
		monitor.beginTask(message, totalWork);

		// If we're already exited then don't try to do anything
		if (etbService.isExited()) {
			monitor.done();
			return;
		}

		// Trying to do two things at once on the target is bad, so if we're already
		// accessing the target, we need to give up.
		if (!isAccessingTarget.compareAndSet(false, true)) {
			monitor.done();
			return;
		}

		final DsfExecutor executor = etbService.getExecutor();

		if (fMemory instanceof IDsfGdbRamAccess) {
			IDsfGdbRamAccess dsfMemory = (IDsfGdbRamAccess) fMemory;

			// Get the MTB_POSITION register and the MTB_MASTER register
			final DataRequestMonitor<MIDataReadMemoryBytesInfo> checkRegistersThenDownload = new DataRequestMonitor<MIDataReadMemoryBytesInfo>(executor,
					null) {
				@Override
				protected void handleSuccess() {
					// Check the MTB_MASTER register (2nd word) to see if HALTREQ is set
					int masterValue = GdbRamAccess.getIntFromMemBytes(getData().getMIMemoryBlock(), 4);
					// The two words read start at the MTB base, so offset 0 is POSITION and offset
					// 4 is MASTER.
					rMaster.setValue(masterValue);
					if (isHaltRequest()) {
						int positionValue = GdbRamAccess.getIntFromMemBytes(getData().getMIMemoryBlock(), 0);
						rPosition.setValue(positionValue);

						monitor.worked(20);

						// Work out how many chunks we need to read
						final List<ChunkInfo> chunks = calcChunksBeforeAndAfterPointer();

						// We will do all the memory accesses then get a CRM to finish up.
						CountingRequestMonitor doMemoryAccessesCrm = new CountingRequestMonitor(executor, null) {
							@Override
							protected void handleSuccess() {
								// Set the actual data
								for (ChunkInfo c : chunks) {
									byte[] newData = GdbRamAccess.getBytesFromMemBytes(c.getData().getMIMemoryBlock());
									accumulateTrace(newData);
								}

								isAccessingTarget.set(false);
								monitor.done();
								super.handleSuccess();
							}

							@Override
							protected void handleFailure() {
								isAccessingTarget.set(false);
								monitor.done();
								super.handleFailure();
							}
						};
						// Each chunk to read, write position and master register, and restartTarget, if applicable.
						int numExtraCommands = autoResume ? 3 : 2;
						// The counting monitor fires only when every chunk read, both register
						// writes and the optional restart have completed. Adding or removing a
						// command means changing this count.
						doMemoryAccessesCrm.setDoneCount(chunks.size() + numExtraCommands);
						for (final ChunkInfo c : chunks) {
							dsfMemory.readMemoryDsf(calculateSRamAddress(c.getStart()), c.getNumWords(),
									new DataRequestMonitor<MIDataReadMemoryBytesInfo>(executor, doMemoryAccessesCrm) {
										@Override
										protected void handleSuccess() {
											c.setData(getData());

											// Update progress monitor
											monitor.worked(10000 / chunks.size());
											super.handleSuccess();
										}
									});
						}

						// Write to the register that the position of the wrap is, and that tracing has stopped
						applyMtbBufferIfNeeded();
						// The chunk list was computed from the pointer just read, so the cached
						// registers can now be moved. The changes reach the target only through
						// the two writes below.
						setPointerToStartOfRange();
						rMaster.setValueDelayed(MTB_MASTER.HALTREQ, 0);

						dsfMemory.writeMemoryDsf(getBaseAddress() + 0, rPosition.getValue(),
								new DataRequestMonitor<MIDataWriteMemoryInfo>(executor, doMemoryAccessesCrm) {
									@Override
									protected void handleSuccess() {
										monitor.worked(20);
										super.handleSuccess();
									}
								});

						// Write the master register with HALTREQ cleared
						dsfMemory.writeMemoryDsf(getBaseAddress() + 4, rMaster.getValue(),
								new DataRequestMonitor<MIDataWriteMemoryInfo>(executor, doMemoryAccessesCrm) {
									@Override
									protected void handleSuccess() {
										monitor.worked(20);
										super.handleSuccess();
									}
								});

						// Resume target if auto resume is set
						if (autoResume) {
							etbService.restartTarget(new RequestMonitor(executor, doMemoryAccessesCrm) {
								@Override
								protected void handleSuccess() {
									monitor.worked(20);
									if (monitor.isCanceled()) {
										// A cancelled monitor switches auto resume off for later
										// halts too, not just this one.
										autoResume = false;
									}
									super.handleSuccess();
								}
							});
						}
					} else {
						// Nothing to do - we have finished
						isAccessingTarget.set(false);
						applyMtbBufferIfNeeded();
						monitor.done();
					}

					super.handleSuccess();
				}

				@Override
				@ConfinedToDsfExecutor("fExecutor")
				protected void handleFailure() {
					isAccessingTarget.set(false);
					monitor.done();
					super.handleFailure();
				}
			};

			// Get start of MTB registers and read the top two (POSITION and MASTER)
			dsfMemory.readMemoryDsf(getBaseAddress(), 2, checkRegistersThenDownload);

			// Wait until the DSF work is complete before returning
			while (isAccessingTarget.get()) {
				try {
					// The caller is blocked until a DSF callback clears the flag: after all chunk
					// data is accumulated, when no halt was requested, or when a read or write
					// fails.
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		} else {
			// We need go no further, as we don't support this
			isAccessingTarget.set(false);
			monitor.done();
		}

	}

	@Override
	public IMemento save(IMemento memento) {
		IMemento cscMemento = super.save(memento);
		// Save the registers
		rBase.save(cscMemento);
		rPosition.save(cscMemento);
		rMaster.save(cscMemento);
		rFlow.save(cscMemento);

		cscMemento.putInteger("AWIDTH", AWIDTH);
		cscMemento.putInteger("ChunkSize", CHUNK_SIZE);
		cscMemento.putInteger("QuarterSpace", quarterSpace);
		cscMemento.putInteger("ActualSRamBytes", actualSRamBytes);
		cscMemento.putBoolean("AutoResume", autoResume);

		return cscMemento;
	}

	/**
	 * Given a pointer (which starts at 0 at the base address for the SRAM
	 * but wraps at the end of the actual SRAM) return the address relative 
	 * to the start of the area.
	 * 
	 * @param p
	 *            The MTB SRAM-relative pointer (which wraps at end of SRAM given by SRAM width)
	 * @return the absolute address in ram which this pointers to
	 */
	public int getAbsolutePointerNew(int p) {
		// This is a map where the "working" physical space is from
		// base to base+pow_2_AWIDTH (the end of the physical SRAM)
		int base = getSRamBaseAddress();
		// The modulo arithmetic below assumes this byte count is the size of the window the MTB
		// pointer wraps in.
		int pow_2_AWIDTH = actualSRamBytes;
		// The pointer is mapped into a window of actualSRamBytes bytes that starts at the
		// size-aligned address, wrapping back to base. Example: base 0x20000400 and 0x1000 bytes
		// gives base % size = 0x400, so pointer 0 maps to 0x20001000 and pointer 0x400 maps to
		// base itself.
		int systemAddress = base + (p + pow_2_AWIDTH - (base % pow_2_AWIDTH)) % pow_2_AWIDTH;

		return systemAddress;
	}

	public int getAbsolutePointerNew() {
		return getAbsolutePointerNew(getRelativePointer());
	}

	protected void discoverSRam(TargetConfig targetConfig) {
		sRamRegions = new MtbSRamRegions(targetConfig, getSRamBaseAddress());
		actualSRamBytes = sRamRegions.getTotalSRam();
		setAWidth(sRamRegions.getAddressWidth());
	}

	protected boolean findBuffer() {
		boolean success = false;
		String address = null;
		String size = null;
		findBufferMessage = "";

		buildBufferSizes();
		IAdaptable debugContext = DebugUITools.getDebugContext();
		IDMContext dmContext = debugContext.getAdapter(IDMContext.class);

		try {
			address = expressionHelper.getAddressOfExpression(dmContext, MTB_BUFFER_NAME);
			size = expressionHelper.getSizeOfExpression(dmContext, MTB_BUFFER_NAME);
		} catch (Exception e) {
			Reporter.log("Failed when trying to find MTB buffer variable: "+MTB_BUFFER_NAME);
			findBufferMessage = String.format(
					"Unable to locate the buffer variable %s on the target", MTB_BUFFER_NAME);
		}

		if (address != null && size != null) {
			success = true;
			// Long.decode handles the leading "0x" and addresses above 0x7fffffff
			long addressValue = java.lang.Long.decode(address);
			__mtb_buffer__Address = (int) addressValue;
			int sizeValue = Integer.decode(size);
			__mtb_buffer__Size = sizeValue;

			if (!bufferSizesList.contains(sizeValue)) {
				findBufferMessage += String.format(
						"The buffer variable %s has a invalid size: it must be a power of 2 number of bytes. ",
						MTB_BUFFER_NAME);
				success = false;
			}
			else {
				// Index counts down from the largest size, so this yields log2(size) - 4. Example
				// with awidth 11: 16 bytes is index 6, giving mask 0; 1024 bytes is index 0,
				// giving mask 6, and getMaskSize() is then 1 << 10.
				int maskLen = bufferSizesList.size() - 1 - bufferSizesList.indexOf(sizeValue);
				setMask(maskLen);
			}

			// The MTB window must start at a multiple of its own size.
			if ((addressValue % sizeValue) != 0) {
				findBufferMessage += String.format(
						"The buffer variable %s is not aligned on a multiple of it's length. Please review how to add the buffer to your project.",
						MTB_BUFFER_NAME);
				success = false;
			}
			else {
				// Try to set the relative pointer from the address
				if (!setAbsolutePointer(__mtb_buffer__Address)) {
					findBufferMessage += String.format(
							"Failed to convert the address of %s into a MTB pointer address.",
							MTB_BUFFER_NAME);
					success = false;
				}
			}
		}

		// Any error leaves useBufferArray false, and setUseBufferArray cannot turn it on later.
		if (!success) {
			Reporter.log(findBufferMessage);
			useBufferArray = false;

		} else {
			useBufferArray = true;
		}
		return success;
	}

	private boolean setAbsolutePointer(int address) {
		// we must search for the address, starting from zero
		// in steps of the mask size

		if(getMaskSize() == 0) {
			throw new IllegalStateException("Mask size is zero!");
		}
		// Candidate pointers step by the window size; if none maps onto the address, false is
		// returned and the pointer is left unchanged.
		for (int relPointer = 0; relPointer < actualSRamBytes; relPointer += getMaskSize()) {
			int sramAddress = calculateSRamAddress(relPointer);
			if (sramAddress == address) {
				setRelativePointer(relPointer);
				return true;
			}
		}
		return false;
	}

	/**
	 * @return Mask size in bytes, i.e. MTB will have stored in the last n bytes
	 * (since this equates to the MTB_MASTER.MASK bits + 4)
	 */
	private int getMaskSize() {
		return 1 << (getMaskLength() + 4);
	}

	public List<Integer> getBufferSizes() {
		return bufferSizesList;
	}

	protected void buildBufferSizes() {
		int awidth = getAWidth();
		Integer[] bufferSizes = new Integer[awidth - 4];

		int i = 0;
		// Sizes run from 2^(awidth-1) down to 16 bytes. Example: awidth 11 gives seven entries,
		// 1024, 512, ..., 16. An awidth below 4 makes the array size negative and throws.
		for (int s = awidth - 1; s > 3; s--) {
			bufferSizes[i] = 1 << s;
			i++;
		}

		bufferSizesList = Collections.unmodifiableList(Arrays.asList(bufferSizes));
	}

	/**
	 * Whether or not a __mtb_buffer__ buffer was found on the target.
	 * @return true if a __mtb_buffer__ was found successfully, false otherwise
	 */
	public boolean foundBuffer() {
		return foundBuffer;
	}

	/**
	 * Control whether the __mtb_buffer__ or discovered SRAM should be used.
	 * Note that this will change the mask/wrapping points but does not affect the
	 * discovered SRAM base and number of bytes.
	 * 
	 * @param useBufferArray whether we should use the buffer
	 */
	public void setUseBufferArray(boolean useBufferArray) {
		// Requests are ignored unless a valid buffer was found when the object was built.
		if (foundBuffer) {
			this.useBufferArray = useBufferArray;
		}
	}

	/**
	 * Whether or not the buffer array is being used
	 * @return true if the buffer array is being used
	 */
	public boolean getUseBufferArray() {
		return useBufferArray;
	}

	/**
	 * @return size of the array __mtb_buffer__ (or zero if not found)
	 */
	public int getBufferArraySize() {
		return __mtb_buffer__Size;
	}

	/**
	 * @return address of array __mtb_buffer__ (or zero if not found)
	 */
	public int getBufferArrayAddress() {
		return __mtb_buffer__Address;
	}
	
	protected void applyMtbBufferIfNeeded() {
		// Fix up the mask size and pointer to match the discovered
		// __mtb_buffer__ buffer variable
		if (useBufferArray) {
			// The mask and pointer are only cached here; they reach the target with the next
			// POSITION and MASTER writes.
			int maskLen = bufferSizesList.size() - 1 - bufferSizesList.indexOf(__mtb_buffer__Size);
			setMask(maskLen);
			setAbsolutePointer(__mtb_buffer__Address);
		}
	}
	
	public void restart() {
		// Clear out all accumulated data
		accumulatedTrace = null;
		used = false;
		// Restores the buffer mask and pointer in the cache only, ready for the next program().
		applyMtbBufferIfNeeded();
	}

	public MtbSRamRegions getSRamRegions() {
		return sRamRegions;
	}
}
