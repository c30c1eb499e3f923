package com.ralvelor.mcuxpresso.trace.core.configure.mtb;

import com.crt.config.Activator;
import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.capture.GdbRamAccess;
import com.ralvelor.mcuxpresso.trace.core.capture.IDsfGdbRamAccess;
import com.ralvelor.mcuxpresso.trace.core.configure.AutoHaltCscResource;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.MTB_BASE;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.MTB_FLOW;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.MTB_MASTER;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.MTB_POSITION;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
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

public class MtbCoreSightComponent extends CoreSightComponent {

	
	protected Register<MTB_BASE> rBase;
	protected Register<MTB_POSITION> rPosition;
	protected Register<MTB_MASTER> rMaster;
	protected Register<MTB_FLOW> rFlow;

	protected int __mtb_buffer__Address;
	protected int __mtb_buffer__Size;
	protected boolean useBufferArray;
	protected boolean used;
	private boolean autoResume;
	
	/// Trace accumulated since the MTB was last programmed or restarted.
	/// Each entry is one downloaded block of trace (before and after the MTB pointer)
	protected List<byte[]> accumulatedTrace;
	

	/**
	 * True while a thread or DSF callback owns target access for MTB reads and writes.
	 */
	private final AtomicBoolean isAccessingTarget = new AtomicBoolean(false);
	
	
	protected int AWIDTH = 11;
	protected int AWIDTH_NEW = 11;
	protected int quarterSpace = 0;
	protected int CHUNK_SIZE = 128;
	protected int actualSRamBytes;
	
	protected MIExpressionHelper expressionHelper; 
	public static final String MTB_BUFFER_NAME = "__mtb_buffer__";
	protected int[] bufferSizes;
	protected List<Integer> bufferSizesList;
	protected String findBufferMessage = "";
	protected final boolean foundBuffer;
	protected MtbSRamRegions sRamRegions;
	
	protected TargetConfig targetConfig;
	

	public MtbCoreSightComponent(int baseAddress, IRam memory, TargetConfig targetConfig, MIExpressionHelper expressionHelper, ICortex core, ROMTableService romTableService) throws Exception {
		super(baseAddress, memory,core, romTableService);
		
		this.targetConfig = targetConfig;
		// Order matters. discoverSRam needs rPosition. findBuffer needs AWIDTH and
		// actualSRamBytes. checkValues runs last, so it clamps the mask chosen for the buffer.
		initRegisters();
		used = false;
		setAutoResume(false);
		this.expressionHelper = expressionHelper;
		discoverSRam();
		foundBuffer = findBuffer();
		checkValues();
		
		resources.add(new AutoHaltCscResource());
	}

	public MtbCoreSightComponent(int baseAddress, IRam memory, IMemento memento, MIExpressionHelper expressionHelper, TargetConfig targetConfig, ICortex core, ROMTableService romTableService)
			throws Exception {
		super(baseAddress, memory, memento, core, romTableService);
		this.targetConfig = targetConfig;
		
		IMemento cscMemento = memento.getChild(getClass().getSimpleName());
		rBase = new Register<>(cscMemento, MTB_BASE.class);
		rPosition = new Register<>(cscMemento, MTB_POSITION.class);
		rMaster = new Register<>(cscMemento, MTB_MASTER.class);
		rFlow = new Register<>(cscMemento, MTB_FLOW.class);
		
		// These keys must exist, since a missing key unboxes null and throws. Only AutoResume has
		// a default. discoverSRam below overwrites these values when it succeeds.
		AWIDTH=cscMemento.getInteger("AWIDTH");
		CHUNK_SIZE=cscMemento.getInteger("ChunkSize");
		quarterSpace=cscMemento.getInteger("QuarterSpace");
		used = false;
		Boolean autoResumeRet = cscMemento.getBoolean("AutoResume");
		autoResume = (autoResumeRet==null)? false : autoResumeRet.booleanValue();
		actualSRamBytes = cscMemento.getInteger("ActualSRamBytes");
		
		this.expressionHelper = expressionHelper;
		
		discoverSRam();
		
		foundBuffer = findBuffer();

		
		resources.add(new AutoHaltCscResource());

	}
	
	
	private void checkValues() {
		int maskLength = rMaster.get(MTB_MASTER.MASK);
		// A mask region must be smaller than the SRAM. The mask is clamped to AWIDTH-5, which
		// makes the region half of it; for example AWIDTH 11 gives mask 6 and 1024 bytes. The
		// change is only cached until the next MASTER write.
		if((maskLength + 4) >= AWIDTH)
		{
			int newMask = AWIDTH - 4 - 1;
			String message = "Warning: MTB detected a mask length " + maskLength + " with AWIDTH=" + AWIDTH + ". Setting mask to " + newMask;
			rMaster.setValueDelayed(MTB_MASTER.MASK, newMask);
			Reporter.log(message);
		}
	}

	protected void initRegisters() throws Exception {
		rBase = new Register<>(fMemory, getBaseAddress(), MTB_BASE.class);
		rPosition = new Register<>(fMemory, getBaseAddress(), MTB_POSITION.class);
		rMaster = new Register<>(fMemory, getBaseAddress(), MTB_MASTER.class);
		rFlow = new Register<>(fMemory, getBaseAddress(), MTB_FLOW.class);
	}
	
	
	/*
	 * SRAM base field of MTB is superseded by the mtb.sram.base.address override in the database.
	 */
	public int getSRamBaseAddress()
	{
		ChipVendor cv = targetConfig.getVendorPackage();
		if(cv!=null)
		{
			Object sRamOverride = cv.getDb().getOverride("mtb.sram.base.address", cv);

			if(sRamOverride != null)
			{
				String sRamOverrideStr = sRamOverride.toString();
				try
				{
					// The prefix is expected at the start, since only the first two characters are
					// stripped. Hex goes through Long so values from 0x80000000 up still fit once
					// cast to int. Decimal is limited to the int range.
					if(sRamOverrideStr.contains("0x") || sRamOverrideStr.contains("0X"))
					{
						return (int) Long.parseLong(sRamOverrideStr.substring(2), 16);
					}
					else
					{
						return Integer.parseInt(sRamOverrideStr);						
					}
				}
				catch(NumberFormatException e)
				{
					// Just report it and fall back to the register value
					Reporter.log(e);
				}
			}
		}
		
		return rBase.get(MTB_BASE.BASE);
	}
	
	
	/*
	 * Changes the SRAM base address register; the return value shows what address is being used in calculations.
	 */
	public int setSRamBaseAddress(int newBase)
	{
		rBase.setValueDelayed(MTB_BASE.BASE, newBase);
		// The result may differ from newBase when the database override is set.
		return getSRamBaseAddress();
	}

	/*
	 * returns POINTER from MTB_POSITION as a byte offset.
	 *  
	 */
	public int getRelativePointer() {
		// POINTER counts 8-byte units, so shifting by 3 gives bytes. setRelativePointer drops the
		// low 3 bits on the way back.
		int position = rPosition.get(MTB_POSITION.POINTER);
		// Shift POINTER
		position = position<<3;
		return position;
	}

	/*
	 * returns the absolute address for the MTB pointer.
	 */
	public int getAbsolutePointer() throws Exception {
		return getSRamBaseAddress() + getRelativePointer();
	}

	/*
	 * returns WRAP from MTB_POSITION
	 */
	public boolean isWrapped() {
		if (rPosition.get(MTB_POSITION.WRAP)==1)
			return true;
		return false;
	}

	/*
	 * Set the mask length.
	 * 
	 * Valid range is 0 to 31.
	 * 
	 */
	public int setMask(int newMaskLenght)
	{
		if(newMaskLenght < 0 || newMaskLenght > 31)
		{
			throw new IllegalArgumentException("Mask must be in the range 0 to 31");
		}

		rMaster.setValueDelayed(MTB_MASTER.MASK, newMaskLenght);
		return rMaster.get(MTB_MASTER.MASK);
	}
	
	
	/*
	 * This gets the actual mask in pointer bits for the pointer value.
	 */
	public int getActualMask()
	{		
		// Get raw mask value...
		int maskNum = rMaster.get(MTB_MASTER.MASK);
		return computeActualMask(maskNum);
	}  

	
	public static int computeActualMask(int maskLength)
	{
		// Length 31 is a special case
		if(maskLength == 31)
			return 0;
		
		// Length 31 is handled above because Java takes shift counts modulo 32. Example: length 3
		// gives 1<<7 = 128, and then 0xFFFFFF80 keeps the pointer bits above a 128-byte block.
		int actualMask = 1 << (maskLength+4);
		// Set the bits below the mask boundary and invert...
		actualMask--;
		actualMask = ~actualMask;
		return actualMask;
		
	}

	
	/**
	 * Get the length of the mask
	 */
	public int getMaskLength()
	{	
		return rMaster.get(MTB_MASTER.MASK);
	}
	
	/*
	 * set autoHalt
	 */
	public void setAutoHalt(boolean doAutoHalt) {
		rFlow.setValueDelayed(MTB_FLOW.AUTOHALT, (doAutoHalt ? 1 : 0));
	}

	/*
	 * set autoStop
	 */
	public void setAutoStop(boolean doAutoStop) {
		rFlow.setValueDelayed(MTB_FLOW.AUTOSTOP, (doAutoStop ? 1 : 0));
	}

	/*
	 * get flow.autoStop
	 */
	public boolean getAutoStop() {
		if (rFlow.get(MTB_FLOW.AUTOSTOP)==1)
			return true;
		return false;
	}
	
	/*
	 * get flow.autoHalt
	 */
	public boolean getAutoHalt() {
		if (rFlow.get(MTB_FLOW.AUTOHALT)==1)
			return true;
		return false;
	}

	/*
	 * set flow.autoWatermark
	 * Takes watermark size in bytes as input 
	 * Converts (aligns) and writes value to FLOW.watermark in MTB
	 */
	public void setWatermark(int watermark) {
		// Like POINTER, WATERMARK counts 8-byte units, so the low 3 bits of the byte value are
		// lost.
		rFlow.setValueDelayed(MTB_FLOW.WATERMARK, watermark >> 3);		
	}
	/*
	 * returns watermark in bytes from MTB_FLOW
	 */
	public int getWatermark() {
		return rFlow.get(MTB_FLOW.WATERMARK) << 3;
	}
	
	
	protected Register<MTB_MASTER> getMasterValue() throws Exception {
		rMaster.refresh(fMemory, getBaseAddress());
		// Returns a separate Register built from the freshly read value, so changes to it do not
		// touch rMaster until setMasterValue.
		return new Register<MTB_MASTER>(rMaster.getValue(), MTB_MASTER.class);
	}

	protected int setMasterValue(Register<MTB_MASTER> newMaster) throws Exception {
		rMaster = newMaster;
		rMaster.setValue(fMemory, getBaseAddress());
		return rMaster.getValue();
	}
	
	
	/*
	 * download contents of on target buffer used by MTB.
	 * Returns all trace bytes accumulated so far.
	 */
	public byte[] downloadBuffer(IProgressMonitor monitor) throws Exception {
		
		boolean expected = false;
		boolean update = true;
		
		used = true;
		// IMPORTANT: Set this to true as early as possible in order to prevent processHalt() from doing anything first
		while(!isAccessingTarget.compareAndSet(expected, update))
		{
			// Wait for access to the DAP to become available
			Thread.sleep(10);
		}
		try {
		
		byte[] newData = doDownloadBuffer(monitor);		
		accumulateTrace(newData);
		// WRAP is cleared and the pointer rewound only in the cached value. The POSITION write
		// below puts them on the target.
		setPointerToStartOfRange();
		rPosition.setValue(fMemory, getBaseAddress());
		rMaster.setValue(fMemory, getBaseAddress());
		
		}
		finally
		{
			// allow processHalt() access...
			isAccessingTarget.set(false);
		}
		
		// Returns every block accumulated since program() or restart(), not only this download.
		byte[] data = combineListOfBytes(accumulatedTrace);
		
		return data;

	}
	
	/**
	 * Converts a list of byte arrays into a single 'flat' byte array
	 * @param input
	 * @return
	 */
	private byte[] combineListOfBytes(List<byte[]> input)
	{
		if(input == null)
			return new byte[0];
		
		// Calculate total length
		int totalLength = 0;
		for(byte[] subArray : input)
		{
			totalLength += subArray.length;
		}
	
		byte[] combined = new byte[totalLength];
		
		// Copy data from each buffer into a single array...
		int offset = 0;
		for(byte[] subArray : input)
		{
			System.arraycopy(subArray, 0, combined, offset, subArray.length);
			offset += subArray.length;			
		}
	
		return combined;
	}

	protected byte[] doDownloadBuffer(IProgressMonitor monitor) throws Exception
	{
		if (monitor == null) {
			// Should not be needed
			monitor = new NullProgressMonitor();
		}

		// Work is 1000 for reading the position register
		final int workForAutoHaltAndMask = 1 * 1000;
		final int workForDownloadRequests = workForAutoHaltAndMask + (19 * 1000);
		monitor.beginTask("Download MTB buffer", workForDownloadRequests);
		
		rPosition.refresh(fMemory, getBaseAddress());

		List<ChunkInfo> chunks = calcChunksBeforeAndAfterPointer();

		monitor.worked(workForAutoHaltAndMask);
		
		byte[] data = chunkRead(chunks, SubMonitor.convert(monitor, 19 * 1000));
		monitor.done();
		return data;
	}
	
	
	private byte[] chunkRead(List<ChunkInfo> chunks, IProgressMonitor monitor) throws Exception
	{
		// Let's find out how much we need to download first
		int wordsInBuffer = 0;
		
		for(ChunkInfo c : chunks)
		{
			wordsInBuffer += c.getNumWords();
		}


		if (monitor == null) {
			// Shouldn't be needed
			monitor = new NullProgressMonitor();
		}

		if(wordsInBuffer == 0)
		{
			monitor.beginTask("Downloading data", 1);
			monitor.done();
			return new byte[0];
		}
		
		monitor.beginTask("Downloading data", wordsInBuffer);

		byte[] data = new byte[wordsInBuffer * 4];
		int offset = 0;
		for (ChunkInfo chunkInfo : chunks) {
			byte[] chunk = fMemory.readWords(calculateSRamAddress(chunkInfo.getStart()), chunkInfo.getNumWords());
			System.arraycopy(chunk, 0, data, offset, chunk.length);
			offset += chunk.length;
			monitor.worked(chunk.length);
		}

		monitor.done();
		return data;
	}
	
	
	protected List<ChunkInfo> calcChunksBeforeAndAfterPointer() {
		int pointer = getRelativePointer();
		boolean wrapped = isWrapped();
		// Inverting getActualMask gives the offset bits inside the mask region. start is the
		// region start and lengthBytes is the distance written so far. Example: mask length 3 (a
		// 128-byte region, 0x7F) with pointer 0x1A0 gives start 0x180 and 8 words before the
		// pointer. If WRAP is set, 0x7F - 0x20 + 1 = 0x60 bytes (24 words) follow the pointer, so
		// the whole region of 32 words is read.
		int actualMask = ~this.getActualMask();
		int start = pointer & ~actualMask;
		int lengthBytes = pointer&actualMask;
		int lengthWords = lengthBytes>>>2;
		int startWrapped = 0;
		int lengthWordsWrapped = 0;

		if (wrapped) {
			startWrapped = pointer;
			int lengthBytesWrapped = (actualMask - (pointer&actualMask)) + 1;
			lengthWordsWrapped = lengthBytesWrapped >>> 2;
		}
		List<ChunkInfo> result = new ArrayList<ChunkInfo>();

		// The part after the pointer is the oldest trace, so it is listed first. The downloaded
		// bytes are then in time order.
		if (lengthWordsWrapped != 0) {
			// Get chunks for stuff after wrap and add to result
			List<ChunkInfo> chunksAfterPointer = calculateChunkAddresses(startWrapped, lengthWordsWrapped, CHUNK_SIZE);
			result.addAll(chunksAfterPointer);
		}

		// Next get chunks up to the current pointer and add to result
		if(lengthWords != 0)
		{
			List<ChunkInfo> chunksBeforePointer = calculateChunkAddresses(start, lengthWords, CHUNK_SIZE);
			result.addAll(chunksBeforePointer);
		}

		return result;
	}
	
	
	
	protected List<ChunkInfo> calculateChunkAddresses(int start, int wordsInBuffer, int chunkSize)
	{
		// Chunk addresses are relative pointers. Each chunk is limited to a quarter of the SRAM,
		// and is only mapped to a system address when it is read.
		if (4*chunkSize > quarterSpace)
			throw new IllegalArgumentException("Chunk size must be less than a quarter of the adddressable space to handle wrapping");
			
		if(wordsInBuffer==0)
			return new ArrayList<ChunkInfo>(0);
		
		ArrayList<ChunkInfo> chunkAddresses = new ArrayList<ChunkInfo>(wordsInBuffer/chunkSize + 1);

		int wordsRemaining = wordsInBuffer;
		int cStart = start;
		int cEnd = start;	//just to initialise
		int chunkIndex = 0;
		// Relative pointer that maps to the SRAM base, where system addresses wrap around
		int wrapPoint = Math.floorMod(getSRamBaseAddress(), actualSRamBytes);

		while(wordsRemaining > 0)
		{
			// this is its end, how many words does this give us?
			cEnd = cStart | (chunkSize*4)-1;
			if (cStart < wrapPoint && cEnd >= wrapPoint)
				cEnd = wrapPoint - 1;
			int wordsInThisChunk = ((cEnd - cStart)+1)/4;
			int wordsToGet = (wordsRemaining < wordsInThisChunk) ? wordsRemaining : wordsInThisChunk; 

			chunkAddresses.add(new ChunkInfo(chunkIndex, cStart, wordsToGet));

			chunkIndex++;
			wordsRemaining -= (wordsToGet);
			cStart = cEnd + 1;
			
		}

		return chunkAddresses;
	}
	
	protected static class ChunkInfo
	{
        private final int fIndex;
        /** Starting address. */
        private final int fStart;
        /** Number of words, i.e. 32bit. */
        private final int fWords;
        private MIDataReadMemoryBytesInfo fData;
		
        ChunkInfo(int index, int start, int numWords)
        {
            fIndex  = index;
            fStart  = start;
            fWords  = numWords;
            fData   = null;
        }
		
        public int getIndex()
        {
            return fIndex;
        }

        public int getStart()
        {
            return fStart;
        }

        public int getNumWords()
        {
            return fWords;
        }

        /**
         * Null until the asynchronous read for this chunk succeeds.
         */
        public MIDataReadMemoryBytesInfo getData()
        {
            return fData;
        }

        public void setData(MIDataReadMemoryBytesInfo data)
        {
            fData = data;
        }
                
        @Override
        public String toString()
        {
            StringBuffer sb = new StringBuffer("Start: 0x");
            sb.append(Integer.toHexString(fStart));
            sb.append(", Words: 0x");
            sb.append(Integer.toHexString(fWords));
            return sb.toString();
        }
    }

    /*
	 * program MTB_POSITION, MTB_MASTER and MTB_FLOW with the various values, then reset the accumulated trace
	 */
	public void program() throws Exception {
		applyMtbBufferIfNeeded();
		// POSITION is written before MASTER, which holds EN, so the pointer is in place first.
		// applyMtbBufferIfNeeded runs before any write so the buffer mask and pointer are
		// included.
		rPosition.setValue(fMemory, getBaseAddress());
		rMaster.setValue(fMemory, getBaseAddress());
		rFlow.setValue(fMemory, getBaseAddress());
		used = true;
		// Clear accumulated trace ready for next capture
		accumulatedTrace = null;
	}


	/*
     * refresh all registers.
     */
	public void refresh() throws Exception {
		rPosition.refresh(fMemory, getBaseAddress());
		rMaster.refresh(fMemory, getBaseAddress());
		rFlow.refresh(fMemory, getBaseAddress());
		applyMtbBufferIfNeeded();
		// The clamp is reapplied because the MASK value just read from the target may be out of
		// range.
		checkValues();
	}

	/*
	 * get MASTER.enable
	 */
	public boolean getEnabled() {
		if (rMaster.get(MTB_MASTER.EN)==1)
			return true;
		return false;
	}

	/*
	 * set MASTER.enable
	 */
	public void setEnabled(boolean enable) {
		rMaster.setValueDelayed(MTB_MASTER.EN, (enable ? 1 : 0));
	}

	/*
	 * get MASTER.tstartenabled
	 */
	public boolean getTStartEnabled() {
		if (rMaster.get(MTB_MASTER.TSTARTEN)==1) {
			return true;
		}
		return false;
	}
	
	/*
	 * set MASTER.tstartenabled
	 */
	public void setTStartEnabled(boolean enable) {
		rMaster.setValueDelayed(MTB_MASTER.TSTARTEN, (enable ? 1 : 0));
	}

	/*
	 * get MASTER.tstopenabled
	 */
	public boolean getTStopEnabled() {
		if (rMaster.get(MTB_MASTER.TSTOPEN)==1)
			return true;
		return false;
	}

	/*
	 * set MASTER.tstopenabled
	 */
	public void setTStopEnabled(boolean enable) {
		rMaster.setValueDelayed(MTB_MASTER.TSTOPEN, (enable ? 1 : 0));
	}

	/*
	 * set POSITION.pointer from a byte offset
	 */
	public void setRelativePointer(int value) {
		rPosition.setValueDelayed(MTB_POSITION.POINTER, value>>>3);
		
	}
	/**
	 * @return number of bytes available depending on AWIDTH
	 */
	public int getMaxNumberOfBytes()
	{
		return actualSRamBytes;
	}
	/**
	 * @return the aWIDTH
	 */
	public int getAWidth() {
		return AWIDTH;
	}
	/*
	 * Sets the MTB pointer to be the start of whatever guard region is in use. This setting clears the MTB WRAP flag.
	 */
	public void setPointerToStartOfRange()
	{
		// Do this to ensure trace limited to mask region...
		int start = getRelativePointer() &  computeActualMask(getMaskLength());
		setRelativePointer(start);
		clearWrapFlag();
	}
	
	protected void clearWrapFlag() {
		rPosition.setValueDelayed(MTB_POSITION.WRAP, 0);
		
	}
	
	public int calculateSRamAddress(int pointer) {
		return getAbsolutePointerNew(pointer);
	}
	
	protected int calculateSRamAddressOld(int pointer)
	{
		// All address bits below bit AWIDTH-1 are set in this mask
		int addressSpaceMask = (1 << (AWIDTH-1))-1;
		// Strip off top bits, which implements wrap-around if need be
		int addSpacePointer = pointer & (addressSpaceMask);
		
		// Pointers in the first three quarters map one quarter above the SRAM base,
		// the rest wrap back to the start of SRAM
		int maxAddress = quarterSpace * 3;
		if(addSpacePointer < maxAddress)
		{
			return getSRamBaseAddress() + quarterSpace + addSpacePointer;
			
		}
		else
		{
			return getSRamBaseAddress() + addSpacePointer - (3 * quarterSpace);
		}
		
	}


	public boolean isHaltRequest() {
		if (rMaster.get(MTB_MASTER.HALTREQ)==1)
			return true;
		return false;
	}

	public boolean isUsed()
	{
		return used;
	}
	
	
	public void processHalt(IProgressMonitor monitor, ITraceService etbService) throws Exception  {
		
		processHaltUsingPureDsf(monitor, etbService);

	}
	
	/**
	 * Synchronized because it is called both from the download thread and from DSF executor
	 * callbacks.
	 */
	protected synchronized void accumulateTrace(byte[] newData) {
		if(accumulatedTrace == null)
		{
			accumulatedTrace = new LinkedList<byte[]>();
		}
		
		// We keep the trace as separate, uncombined buffer..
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
			// Shouldn't be needed
			monitor = new NullProgressMonitor();
		}

		int workForAutoHaltAndMask = 1 * 1000;
		int workForDownloadRequests = 1 * 1000;
		int totalWork = workForAutoHaltAndMask + workForDownloadRequests;
		monitor.beginTask("Processing MTB auto halt resume", totalWork);
		
		
		
		monitor.done();

	}

	
	protected void processHaltUsingPureDsf(IProgressMonitor monitor, ITraceService etbService) {		
		
		assert(monitor != null) : "Progress monitor must be non-null - do null check before calling processHaltUsingPureDsf";
		
		int totalWork = (this.autoResume) ? 10060 : 10040;
		
		String message = (this.autoResume) ? "Downloading buffer, resetting MTB and resuming" : "Downloading buffer and resetting MTB"; 
		
		monitor.beginTask(message, totalWork);
		
		boolean expected = false;
		boolean update = true;
		
		
		if(etbService.isExited())
		{
			monitor.done();
			return;
		}
		
		// If downloadBuffer or another halt already holds the DAP, this halt is skipped and
		// nothing is read.
		if(!isAccessingTarget.compareAndSet(expected, update))
		{
			monitor.done();
			return;
		}
			
		
		DsfExecutor executor = etbService.getExecutor();
		if(! (fMemory instanceof IDsfGdbRamAccess))
		{
			isAccessingTarget.set(false);
			monitor.done();
			return;
		}
		final IDsfGdbRamAccess dsfMemory = (IDsfGdbRamAccess)fMemory;
			
		DataRequestMonitor<MIDataReadMemoryBytesInfo> checkRegistersThenDownload = new DataRequestMonitor<MIDataReadMemoryBytesInfo>(executor, null) {
			@Override
            protected void handleSuccess() {
				// Get the value of the Master register, which has been read in one command together with position
				int masterValue = GdbRamAccess.getIntFromMemBytes(getData().getMIMemoryBlock(), 4); 
				MtbCoreSightComponent.this.rMaster.setValue(masterValue);
				
				// If no HALTREQ set, then do nothing here
				if(MtbCoreSightComponent.this.isHaltRequest())
				{
					int positionValue = GdbRamAccess.getIntFromMemBytes(getData().getMIMemoryBlock(), 0); 
					// Set the POS register values...
					MtbCoreSightComponent.this.rPosition.setValue(positionValue);
					monitor.worked(20);
					
					// calc chunks before and after pointer..
					final List<ChunkInfo> chunks = MtbCoreSightComponent.this.calcChunksBeforeAndAfterPointer();
					CountingRequestMonitor doMemoryAccessesCrm = new CountingRequestMonitor(executor, null) {
						@Override
						protected void handleFailure() {
							// Relinquish control of the DAP...
							MtbCoreSightComponent.this.isAccessingTarget.set(false);
							monitor.done();
							super.handleFailure();
						}

						@Override
						protected void handleSuccess() {
							
							// It's time to accumulate the trace
							for (ChunkInfo c : chunks) {
								// Get from the read memory values
								byte[] newData = GdbRamAccess.getBytesFromMemBytes(c.getData().getMIMemoryBlock());
								MtbCoreSightComponent.this.accumulateTrace(newData);
							}
							
							// lose control of the DAP...
							MtbCoreSightComponent.this.isAccessingTarget.set(false);
							
							monitor.done();
							
							super.handleSuccess();
						}
					}; 
					
					// Done count is one per chunk read plus the POSITION and MASTER writes, plus
					// the restart when auto-resume is on. The DAP is released once all of them
					// have completed, also when one of them failed.
					int numExtraCommands =  MtbCoreSightComponent.this.autoResume? 3 : 2;  
					
					doMemoryAccessesCrm.setDoneCount(chunks.size() + numExtraCommands);
					// Issue requests for chunks...
					for (ChunkInfo c : chunks) {
						dsfMemory.readMemoryDsf(
								calculateSRamAddress(c.getStart()), c.getNumWords(),
								new DataRequestMonitor<MIDataReadMemoryBytesInfo>(executor, doMemoryAccessesCrm) {
							@Override
				            protected void handleSuccess() {
								c.setData(getData());		
								monitor.worked(10000 / chunks.size());
								super.handleSuccess();
							}
						});					
					}
					
					// Change mask
					MtbCoreSightComponent.this.applyMtbBufferIfNeeded();
					// And POINTER to the right place as well
					
					MtbCoreSightComponent.this.setPointerToStartOfRange();
					
					// Clear HALTREQ
					MtbCoreSightComponent.this.rMaster.setValueDelayed(MTB_MASTER.HALTREQ, 0);

					// Write new values to pointer + mask for next run
					dsfMemory.writeMemoryDsf(MtbCoreSightComponent.this.getBaseAddress() + 0, MtbCoreSightComponent.this.rPosition.getValue(),
							new DataRequestMonitor<MIDataWriteMemoryInfo>(executor, doMemoryAccessesCrm)
					{
						@Override
						protected void handleSuccess() {
							monitor.worked(20);
							super.handleSuccess();					
						}						
					});
					dsfMemory.writeMemoryDsf(MtbCoreSightComponent.this.getBaseAddress() + 4, MtbCoreSightComponent.this.rMaster.getValue(),
							new DataRequestMonitor<MIDataWriteMemoryInfo>(executor, doMemoryAccessesCrm)
					{
						@Override
						protected void handleSuccess() {
							monitor.worked(20);
							super.handleSuccess();					
						}						
					});
					
					if(MtbCoreSightComponent.this.autoResume)
					{
						etbService.restartTarget(new RequestMonitor(executor, doMemoryAccessesCrm) {

							@Override
							protected void handleSuccess() {
								monitor.worked(20);
								if(monitor.isCanceled())
								{
									// If the monitor is cancelled, stop resuming automatically
									MtbCoreSightComponent.this.autoResume = false;
								}
								super.handleSuccess();					
							}
							
						});
					}
				
				}
				else
				{
					// Relinquish control of the DAP...
					MtbCoreSightComponent.this.isAccessingTarget.set(false);

					MtbCoreSightComponent.this.applyMtbBufferIfNeeded();
					monitor.done();
				}
								
				super.handleSuccess();
			}
			
			
			@Override
			@ConfinedToDsfExecutor ( "fExecutor" )
			protected void handleFailure() {
				
				// Relinquish control of the DAP... 
				MtbCoreSightComponent.this.isAccessingTarget.set(false);
				monitor.done();
				
				super.handleFailure();
			}
			
		};
		
		// POSITION is at offset 0 and MASTER at offset 4, so a single 2-word read fetches both for
		// the HALTREQ check.
		dsfMemory.readMemoryDsf(this.getBaseAddress(), 2, checkRegistersThenDownload);
		
		// Wait for control of the DAP to be relinquished...
		while(this.isAccessingTarget.get())
		{
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
				
	}


	@Override
	public IMemento save(IMemento memento) {
		// Keys written here must match those read by the memento constructor.
		IMemento cscMemento  = super.save(memento);
		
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
	public int getAbsolutePointerNew(int p)
	{
		int base = getSRamBaseAddress();
        int pow_2_AWIDTH = actualSRamBytes;
        
        // Maps a relative pointer to the address in [base, base + actualSRamBytes) whose low
        // AWIDTH bits equal the pointer, with the low 3 bits dropped. Example with base 0x20000100
        // and 2048 bytes: base%size is 0x100, so p = 0x100 maps to the base itself and p = 0 maps
        // to 0x20000800. An actualSRamBytes of zero makes the modulo throw ArithmeticException.
        return base + ((p&~7)+pow_2_AWIDTH-(base%pow_2_AWIDTH))%pow_2_AWIDTH;
	}
	public int getAbsolutePointerNew()
	{
		return getAbsolutePointerNew(getRelativePointer());
	}
    protected void discoverSRam() {
		sRamRegions = new MtbSRamRegions(targetConfig, getSRamBaseAddress());
		try {
			// POINTER is written as 0xffff, and the number of its bits that are set afterwards
			// gives the pointer width. POINTER counts 8-byte units, so AWIDTH is that count plus
			// 3. Example: 8 set bits give AWIDTH 11, 2048 bytes, quarterSpace 512 and CHUNK_SIZE
			// 128 words, which is exactly the largest chunk calculateChunkAddresses accepts (4 *
			// 128 = 512).
			rPosition.setValueDelayed(MTB_POSITION.POINTER, 0xffff);
			rPosition.setValue(fMemory, getBaseAddress());
			int position = rPosition.get(MTB_POSITION.POINTER);
			int N = Integer.bitCount(position);
			AWIDTH = N + 3;
			actualSRamBytes = (int) Math.pow(2, AWIDTH);
			quarterSpace = actualSRamBytes/4;
			CHUNK_SIZE = quarterSpace/4;
		}
		catch(Exception e) {
			Reporter.logError(Activator.getDefault().getPluginID(), "Error while setting value for MTB_POSITION register");
		}
	}
	
	/**
	 * Find the user buffer.
	 * 
	 * @return
	 */
	protected boolean findBuffer() {
		boolean success = false;
		String address = null;
		String size = null;
		findBufferMessage = "";
		// build up list of valid sizes
		buildBufferSizes();
		
		IAdaptable debugContext = DebugUITools.getDebugContext();
		if (debugContext != null) {

			IDMContext dmContext = debugContext.getAdapter(IDMContext.class);
		
			try {
				address = expressionHelper.getAddressOfExpression(dmContext, MTB_BUFFER_NAME);
				size = expressionHelper.getSizeOfExpression(dmContext, MTB_BUFFER_NAME);
			} catch (Exception e) {
				// Missing variable, no big deal
				Reporter.log("Failed when trying to find MTB buffer variable: "+MTB_BUFFER_NAME);
				findBufferMessage = String.format("Unable to locate the buffer variable %s on the target", MTB_BUFFER_NAME);
			}
			
			// more validation
			if ((address != null) && (size != null)) {
				success = true;
	            long addressValue = Long.decode(address);
	            __mtb_buffer__Address = (int)addressValue;    
	            int sizeValue = Integer.decode(size);
	            __mtb_buffer__Size = sizeValue;

	            // first check that the buffer is the correct size
	            if (!bufferSizesList.contains(sizeValue)) {
	            	findBufferMessage += String.format("The buffer variable %s has a invalid size: it must be a power of 2 number of bytes. ", MTB_BUFFER_NAME);
	            	success = false;
	            }
	            else {
					int sizeIndex = bufferSizesList.indexOf(sizeValue);
					// bufferSizesList runs from largest to smallest, so index i maps to mask
					// length size-1-i. Example with AWIDTH 11: the list is 1024 down to 16 (7
					// entries), so 1024 bytes gives mask 6 (2^(6+4)) and 16 bytes gives mask 0.
					int maskLen = bufferSizesList.size() - 1 - sizeIndex;
					setMask(maskLen);	            	
	            }

	            // next check that the address is a multiple of the length
	            if (addressValue % sizeValue != 0) {
					findBufferMessage += String.format("The buffer variable %s is not aligned on a multiple of it's length. Please review how to add the buffer to your project.", MTB_BUFFER_NAME);
					success = false;
	            }
	            else {
		            // setAbsolutePointer steps by the mask size, so the mask set above must
		            // already be in place.
		            if (!setAbsolutePointer(__mtb_buffer__Address)) {
						findBufferMessage += String.format("Failed to convert the address of %s into a MTB pointer address.", MTB_BUFFER_NAME);
						success = false;
		            }
	            }
			}
		}
		
		// report any errors
		if (!success) {
			Reporter.log(findBufferMessage);
			useBufferArray = false; // revert to default
		}
		else {
			useBufferArray = true;
		}
		
		return success;
	}
	
	/**
	 * This method requires that the mask size has already been set!
	 * @param address
	 * @return
	 */
	private boolean setAbsolutePointer(int address) {
		
		int maskSize = getMaskSize();
		
		if (maskSize == 0) {
			throw new IllegalStateException("Mask size is zero!");
		}
		
		// Only an address inside the SRAM window that is aligned to the mask size can match.
		// Example: base 0x20000100, 2048 bytes, buffer 0x20000400 of 256 bytes: relPointer 0x400
		// maps to base + 0x300, which matches.
		for (int relPointer = 0; relPointer < actualSRamBytes; relPointer += getMaskSize()) {
			int sramAddress = calculateSRamAddress(relPointer);
			if (sramAddress == address) {
				setRelativePointer(relPointer);
				return true;
			}
		}
		
		return false;
	}
	
	private int getMaskSize() {
		int maskLength = getMaskLength();
		// mask length of N means pointer is aligned to blocks of size 2 ^ (N + 4)
		return 1 << (maskLength + 4);
	}
	
	public List<Integer> getBufferSizes() {
		return bufferSizesList;
	}
	
	protected void buildBufferSizes() {
		int awidth = getAWidth();
		// Sizes run from 2^(AWIDTH-1) down to 16, so a buffer may be at most half the SRAM. An
		// AWIDTH below 4 gives a negative array size and throws.
		Integer[] bufferSizes = new Integer[awidth-4];
		int i = 0;
		for (int s = awidth-1; s > 3; s--) {
			bufferSizes[i] = (1 << s);
			i++;
		}
		bufferSizesList = Collections.unmodifiableList(Arrays.asList(bufferSizes));
	}

	public boolean foundBuffer() {
		return foundBuffer;
	}
	
	public void setUseBufferArray(boolean useBufferArray) {
		// Has no effect unless a valid buffer was found at construction.
		if (foundBuffer) {
			this.useBufferArray = useBufferArray;
		}
	}
	
	public boolean getUseBufferArray() {
		return useBufferArray;
	}
	
	public int getBufferArraySize() {
		return __mtb_buffer__Size;
	}
	
	public int getBufferArrayAddress() {
		return __mtb_buffer__Address;
	}
	
	protected void applyMtbBufferIfNeeded()
	{
		if(useBufferArray)
		{
			int sizeValue = __mtb_buffer__Size;
			int sizeIndex = bufferSizesList.indexOf(sizeValue);
			int maskLen = bufferSizesList.size() - 1 - sizeIndex;
			setMask(maskLen);

			setAbsolutePointer(__mtb_buffer__Address);			
		}		
	}

	// Get ready to start next capture
	public void restart()
	{
		// Clear accumulated trace ready for next capture
		accumulatedTrace = null;
		
		// Clear used flag ready for next run
		used = false;
	
		// Only cached values change here. They reach the target on the next program() or halt.
		applyMtbBufferIfNeeded();
	}
	
	public MtbSRamRegions getSRamRegions() {
		return sRamRegions;
		
	}

}
