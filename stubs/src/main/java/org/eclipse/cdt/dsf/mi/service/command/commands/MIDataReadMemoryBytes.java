/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.commands.MIDataReadMemoryBytes (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataReadMemoryBytesInfo;

/**
 * -data-read-memory-bytes -o OFFSET ADDRESS COUNT: reads COUNT bytes at ADDRESS + OFFSET.
 */
public class MIDataReadMemoryBytes extends MICommand<MIDataReadMemoryBytesInfo> {

	private final String fAddress;
	private final long fOffset;
	private final int fCount;

	public MIDataReadMemoryBytes(IDMContext ctx, String address, long offset, int count) {
		super(ctx, "-data-read-memory-bytes", new String[] { "-o", Long.toString(offset), address, Integer.toString(count) }); //$NON-NLS-1$ //$NON-NLS-2$
		fAddress = address;
		fOffset = offset;
		fCount = count;
	}

	public String getAddress() {
		return fAddress;
	}

	public long getOffset() {
		return fOffset;
	}

	public int getCount() {
		return fCount;
	}
}
