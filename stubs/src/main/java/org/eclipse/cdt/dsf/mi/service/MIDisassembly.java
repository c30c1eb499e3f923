/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.mi.service.MIDisassembly (not served by any
 * registry). GDB is not rebuilt: the mixed source/instruction listing is a table given to the
 * stand-in, answered for the range that starts at or below the requested address.
 */
package org.eclipse.cdt.dsf.mi.service;

import java.math.BigInteger;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IDisassembly;
import org.eclipse.cdt.dsf.debug.service.IMixedInstruction;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.BundleContext;

public class MIDisassembly extends AbstractDsfService implements IDisassembly {

	private final TreeMap<BigInteger, IMixedInstruction[]> fListing = new TreeMap<>();

	public MIDisassembly(DsfSession session) {
		super(session);
	}

	@Override
	protected BundleContext getBundleContext() {
		return null;
	}

	@Override
	public void initialize(RequestMonitor rm) {
		register(new String[] { IDisassembly.class.getName(), MIDisassembly.class.getName() }, new Hashtable<String, String>());
		super.initialize(rm);
	}

	/** Sets the listing of the code that starts at the address. */
	public synchronized void setMixedInstructions(BigInteger start, IMixedInstruction[] instructions) {
		fListing.put(start, instructions);
	}

	public synchronized void getMixedInstructions(IDisassemblyDMContext context, BigInteger startAddress, BigInteger endAddress,
			DataRequestMonitor<IMixedInstruction[]> drm) {
		// The real service asks GDB to disassemble the range. Here the context and endAddress are
		// ignored, and the whole listing stored at the highest start not above startAddress is
		// returned, or an empty array if there is none.
		Map.Entry<BigInteger, IMixedInstruction[]> entry = fListing.floorEntry(startAddress);
		drm.setData(entry != null ? entry.getValue() : new IMixedInstruction[0]);
		drm.done();
	}
}
