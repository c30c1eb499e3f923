/*
 * Reads a register by its memory address instead of through GDB's register list. getValue flushes
 * the memory cache for the frame's memory context, then reads 4 units at the address. It joins the
 * returned bytes, puts them in most-significant-first order when the bytes are little-endian, and
 * formats the result by format code. Setup failures complete rm with empty strings, while read
 * failures complete it with an error status.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.Messages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import javax.xml.bind.DatatypeConverter;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.debug.model.DsfMemoryBlockRetrieval;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.debug.core.model.MemoryByte;
import org.eclipse.debug.internal.ui.views.memory.renderings.RenderingsUtil;

public class MCUXSpecialRegisterMemMapped extends MCUXSpecialRegister {
	/**
	 * A hex or numeric string, parsed with toLong on every read.
	 */
	private String address;
	private DsfMemoryBlockRetrieval retrieval;
	/**
	 * The endianness seen on the last read: 0 little, 1 big, 2 mixed or unknown. It starts at 0
	 * and getBytes(byte[]) reuses it.
	 */
	private int endianess;
	
	public MCUXSpecialRegisterMemMapped(MCUXRegistersService service, int regno, int groupno, String name, String description, String address) {
		super(name, description,regno, service, groupno);
		this.address = address;
		retrieval = (DsfMemoryBlockRetrieval)service.getSession().getModelAdapter(IMemoryBlockRetrieval.class);
	}
		
	@Override
	public void getValue(
			MIRegisters.MIRegisterGroupDMC mcuRegistersGroup, IStack.IFrameDMContext frameDmc,
			final int format, final DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm) {
		
		try {
			IMemory.IMemoryDMContext ctx = DMContexts.getAncestorOfType(frameDmc, IMemory.IMemoryDMContext.class);
			
			// A missing memory context or memory service throws into the outer catch, which
			// completes rm with empty strings rather than an error status.
			if (ctx==null) {
				throw new Exception(Messages.MCUXSpecialRegisterMemMapped_0);
			}
			
			// clear cache to always return up to date data
			
			MIMemory memService = (MIMemory)retrieval.getServiceTracker().getService();
			
			if (memService==null) {
				throw new Exception(Messages.MCUXSpecialRegisterMemMapped_1 + address);
			}
			
			
			memService.flushCache(ctx);
			
			// Reads from offset 0, using the retrieval's addressable size as the unit, for a count
			// of 4; the monitor has no executor and so runs its callbacks immediately.
			memService.getMemory(ctx, new Addr64(BigInteger.valueOf(toLong(address))), 0, retrieval.getAddressableSize(), 4, new ImmediateDataRequestMonitor<MemoryByte[]>(null) {

				@Override
				protected void handleErrorOrWarning() {
					// On error, rm is completed with the error status before the status is logged.
					rm.setStatus(getStatus());
					rm.done();
					Reporter.log(getStatus());
					super.handleErrorOrWarning();
				}

				@Override
				protected void handleSuccess() {
					try {
						MemoryByte[] memoryBlock = getData();
						if (memoryBlock!=null) {
							ByteArrayOutputStream os = new ByteArrayOutputStream();
							for (MemoryByte block: memoryBlock) {
								// Any missing or unreadable byte aborts with an IOException, which
								// the catch below turns into an error status on rm.
								if (block==null || !block.isReadable()) {
									os.close();
									throw new IOException(Messages.MCUXSpecialRegisterMemMapped_1 + address);
								}
								os.write(block.getValue());
							}
							// For example, little-endian bytes 78 56 34 12 are reversed to 12 34
							// 56 78, giving strValue "0x12345678".
							byte[] buffer = getBytes(memoryBlock, DatatypeConverter.printHexBinary(os.toByteArray()));
							String strValue="0x" + DatatypeConverter.printHexBinary(buffer); //$NON-NLS-1$
							long formattedValue = toLong(strValue);
							// Formats 0, 4 and 5 give hex, 1 octal, 2 binary and 3 decimal; any
							// other code leaves rm without data, and each formatted result keeps
							// strValue as its second value.
							switch (format) {
							case 0:
							case 4:
								rm.setData(new IFormattedValues.FormattedValueDMData("0x"+Long.toHexString(formattedValue),strValue));			 //$NON-NLS-1$
								break;
							case 1:
								rm.setData(new IFormattedValues.FormattedValueDMData(Long.toOctalString(formattedValue),strValue));	
								break;
							case 2:
								rm.setData(new IFormattedValues.FormattedValueDMData(Long.toBinaryString(formattedValue),strValue));	
								break;
							case 3:
								rm.setData(new IFormattedValues.FormattedValueDMData(Long.toString(formattedValue),strValue));	
								break;
							case 5:
								rm.setData(new IFormattedValues.FormattedValueDMData("0x"+Long.toHexString(formattedValue),strValue));			 //$NON-NLS-1$
								break;
							}
							os.close();
						}						
					} catch (Exception e) {
						Reporter.log(e);
						rm.setStatus(new Status(IStatus.ERROR, Activator.PLUGIN_ID, e.getMessage(), e));
					}
					// rm is completed after success, after a caught error, and also with no data
					// when the memory block is null.
					rm.done();
				}
			});						
		} catch(Exception e) {
			Reporter.log(e);
			rm.setData(new IFormattedValues.FormattedValueDMData("", ""));	 //$NON-NLS-1$ //$NON-NLS-2$
			rm.done();
		}
	}
	
	// returns 1 for big endian, 0 for little endian, 2 for mixed or unknown
	protected int getBytesEndianess(MemoryByte[] memory)
	{		
		// If the first byte's endianness is unknown, the stored value is returned unchanged, so
		// the first such read counts as little-endian.
		if(!memory[0].isEndianessKnown())
			return endianess;
		if(memory[0].isBigEndian())
			endianess = 1;
		else
			endianess = 0;
		
		for(int idx = 1; idx < memory.length; ++idx)
		{
			// An unknown byte after the first returns 2 without updating the stored value.
			if(!memory[idx].isEndianessKnown())
				return 2;
			
			int byteEndianess = (memory[idx].isBigEndian() ? 1 : 0);
			if(byteEndianess != endianess)
			{
				endianess = 2;
				break;
			}
		}
		return endianess;
	}
	
	public byte[] getBytes(MemoryByte[] currentValues, String data) {
		int endianess = getBytesEndianess(currentValues);
		byte[] bytes = RenderingsUtil.convertHexStringToByteArray(data, currentValues.length, 2);
		// Only little-endian data is reversed; big-endian and mixed data keep their read order.
		if(endianess == 0)
		{
			byte[] swapped = new byte[bytes.length];
			for(int i = 0; i < bytes.length; ++i)
			{
				swapped[bytes.length-i-1] = bytes[i];
			}
			bytes = swapped;
		}
		return bytes;
	}
	
	public byte[] getBytes(byte[] bytes) {
		// This overload uses the endianness stored by the last read rather than checking new
		// bytes.
		if(endianess == 0)
		{
			byte[] swapped = new byte[bytes.length];
			for(int i = 0; i < bytes.length; ++i)
			{
				swapped[bytes.length-i-1] = bytes[i];
			}
			bytes = swapped;
		}
		return bytes;
	}
}
