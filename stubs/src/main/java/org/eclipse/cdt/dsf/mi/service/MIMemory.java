/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.mi.service.MIMemory (not served by any registry).
 * No GDB or target here: the service answers from a byte image that the test or example gives it
 * with setImage().
 */
package org.eclipse.cdt.dsf.mi.service;

import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.MemoryByte;
import org.osgi.framework.BundleContext;

/**
 * Memory service over a target memory image: regions of bytes at given addresses. Reads give
 * {@code new MemoryByte(b)} (the platform's default flags: readable, writable, little endian
 * known); an access touching a byte outside every region fails, as GDB's does.
 */
public class MIMemory extends AbstractDsfService implements IMemory {

	private final TreeMap<Long, byte[]> fImage = new TreeMap<>();

	public MIMemory(DsfSession session) {
		super(session);
	}

	@Override
	protected BundleContext getBundleContext() {
		return null;
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		super.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), rm) {
			@Override
			protected void handleSuccess() {
				register(new String[] { IMemory.class.getName(), MIMemory.class.getName() }, new Hashtable<String, String>());
				rm.done();
			}
		});
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		unregister();
		super.shutdown(rm);
	}

	/**
	 * Stand-in feed: puts the bytes into the target image at the address.
	 */
	public synchronized void setImage(long address, byte[] bytes) {
		fImage.put(address, bytes.clone());
	}

	/**
	 * No cache is kept: every read goes to the image.
	 */
	public void flushCache(IDMContext context) {
	}

	@Override
	public void getMemory(IMemoryDMContext memoryDMC, IAddress address, long offset, int wordSize, int wordCount,
			DataRequestMonitor<MemoryByte[]> drm) {
		// The context is ignored, so every context reads the same image. The real service reads
		// the memory of the given context's process.
		long start = address.getValue().longValue() + offset;
		MemoryByte[] data = new MemoryByte[wordSize * wordCount];
		synchronized (this) {
			for (int i = 0; i < data.length; i++) {
				Map.Entry<Long, byte[]> region = regionOf(start + i);
				if (region == null) {
					fail(drm, start + i);
					return;
				}
				data[i] = new MemoryByte(region.getValue()[(int) (start + i - region.getKey())]);
			}
		}
		drm.setData(data);
		drm.done();
	}

	@Override
	public void setMemory(IMemoryDMContext memoryDMC, IAddress address, long offset, int wordSize, int wordCount,
			byte[] buffer, RequestMonitor rm) {
		long start = address.getValue().longValue() + offset;
		synchronized (this) {
			for (int i = 0; i < wordSize * wordCount; i++) {
				if (regionOf(start + i) == null) {
					fail(rm, start + i);
					return;
				}
			}
			for (int i = 0; i < wordSize * wordCount; i++) {
				Map.Entry<Long, byte[]> region = regionOf(start + i);
				region.getValue()[(int) (start + i - region.getKey())] = buffer[i];
			}
		}
		// No memory-changed event is dispatched after a write, unlike the real service, which
		// tells the session's listeners which addresses changed.
		rm.done();
	}

	private Map.Entry<Long, byte[]> regionOf(long address) {
		// the latest region put at the highest start at or below the address that covers it
		for (Map.Entry<Long, byte[]> region : fImage.headMap(address, true).descendingMap().entrySet()) {
			if (address - region.getKey() < region.getValue().length) {
				return region;
			}
		}
		return null;
	}

	private static void fail(RequestMonitor rm, long address) {
		rm.setStatus(new Status(IStatus.ERROR, "org.eclipse.cdt.dsf.gdb", "Cannot access memory at address 0x" + Long.toHexString(address))); //$NON-NLS-1$ //$NON-NLS-2$
		rm.done();
	}
}
