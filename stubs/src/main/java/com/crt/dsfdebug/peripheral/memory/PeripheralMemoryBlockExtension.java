/*
 * Stand-in for the IDE debugger's com.crt.dsfdebug.peripheral.memory.PeripheralMemoryBlockExtension
 * (not served by any registry), written from its subclass: the memory block of one peripheral,
 * whose registers the subclass gives. The peripheral view it feeds is not rebuilt: the group only
 * keeps the last value of each register.
 */
package com.crt.dsfdebug.peripheral.memory;

import com.crt.debugcommon.stub.StubRegister;
import com.crt.dsfdebug.peripheral.model.PeripheralDMContext;
import com.crt.dsfdebug.peripheral.model.data.PeripheralInstance;
import com.crt.dsfdebug.peripheral.model.data.PeripheralPath;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.debug.model.DsfMemoryBlockRetrieval;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.debug.core.model.MemoryByte;

/**
 * Gives one peripheral's memory block: the expression and start address come from the peripheral
 * instance, and reads go to the session's memory service through a DSF Query run on the
 * retrieval's executor and awaited, so getBytesFromAddress blocks its caller and turns any failure
 * into a DebugException. The constructor builds the register group at once unless the subclass
 * says it will call getPeripheralGroup itself. A group exists only when getPeripheralRegisters
 * returns at least one register, and this base returns none, so a subclass must override it.
 * Writes and base-address changes always throw, while connections, debug events and disposal do
 * nothing.
 */
public class PeripheralMemoryBlockExtension extends PlatformObject implements IMemoryBlockExtension, IDebugEventSetListener {

	/** The register values of a peripheral as last shown. */
	public static class PeripheralGroup {
		private final Map<String, String> states = new LinkedHashMap<String, String>();

		public synchronized void setState(StubRegister register) {
			states.put(register.getName(), register.getValue());
		}
	}

	protected final DsfMemoryBlockRetrieval fRetrieval;
	protected final IMemory.IMemoryDMContext fContext;
	protected final PeripheralInstance fInstance;
	protected final ICommandControlService fCommandControl;
	private final String fModelId;
	/** the registers' group, null while the peripheral has no registers */
	protected PeripheralGroup group;

	/**
	 * @param subclassGroup true when the subclass makes the group (getPeripheralGroup) once it can
	 *        give its registers
	 */
	public PeripheralMemoryBlockExtension(DsfMemoryBlockRetrieval retrieval, IMemory.IMemoryDMContext context, String modelId,
			PeripheralDMContext pdmc, boolean subclassGroup) {
		fRetrieval = retrieval;
		fContext = context;
		fModelId = modelId;
		fInstance = pdmc.getInstance();
		fCommandControl = new DsfServicesTracker(null, retrieval.getSession().getId()).getService(ICommandControlService.class);
		if (!subclassGroup) {
			getPeripheralGroup();
		}
	}

	/**
	 * Makes the group of the peripheral's registers; none when it has no registers.
	 */
	protected PeripheralGroup getPeripheralGroup() {
		try {
			group = getPeripheralRegisters().length == 0 ? null : new PeripheralGroup();
		} catch (DebugException e) {
			group = null;
		}
		return group;
	}

	public StubRegister[] getPeripheralRegisters() throws DebugException {
		return new StubRegister[0];
	}

	public StubRegister[] getPeripheralRegisters(PeripheralPath path, boolean getFields, boolean force) throws DebugException {
		return getPeripheralRegisters();
	}

	@Override
	public void handleDebugEvents(DebugEvent[] events) {
	}

	@Override
	public String getExpression() {
		return fInstance.getID();
	}

	@Override
	public BigInteger getBigBaseAddress() {
		return BigInteger.valueOf(fInstance.getAddress());
	}

	@Override
	public BigInteger getMemoryBlockStartAddress() {
		return getBigBaseAddress();
	}

	@Override
	public BigInteger getMemoryBlockEndAddress() {
		return null;
	}

	@Override
	public BigInteger getBigLength() {
		return BigInteger.ZERO;
	}

	@Override
	public int getAddressSize() {
		return 4;
	}

	@Override
	public boolean supportBaseAddressModification() {
		return false;
	}

	@Override
	public boolean supportsChangeManagement() {
		return false;
	}

	@Override
	public void setBaseAddress(BigInteger address) throws DebugException {
		throw new DebugException(new Status(IStatus.ERROR, fModelId, "The base address is fixed")); //$NON-NLS-1$
	}

	@Override
	public MemoryByte[] getBytesFromOffset(BigInteger unitOffset, long addressableUnits) throws DebugException {
		return getBytesFromAddress(getBigBaseAddress().add(unitOffset), addressableUnits);
	}

	/**
	 * Reads the target memory through the session's memory service (blocks: not on the executor).
	 */
	@Override
	public MemoryByte[] getBytesFromAddress(BigInteger address, long units) throws DebugException {
		Query<MemoryByte[]> query = new Query<MemoryByte[]>() {
			@Override
			protected void execute(DataRequestMonitor<MemoryByte[]> rm) {
				fRetrieval.getServiceTracker().getService().getMemory(fContext, new Addr64(address), 0, 1, (int) units, rm);
			}
		};
		fRetrieval.getExecutor().execute(query);
		try {
			return query.get();
		} catch (Exception e) {
			throw new DebugException(new Status(IStatus.ERROR, fModelId, e.getMessage(), e));
		}
	}

	@Override
	public void setValue(BigInteger offset, byte[] bytes) throws DebugException {
		throw new DebugException(new Status(IStatus.ERROR, fModelId, "Set the registers of a peripheral")); //$NON-NLS-1$
	}

	@Override
	public void connect(Object client) {
	}

	@Override
	public void disconnect(Object client) {
	}

	@Override
	public Object[] getConnections() {
		return new Object[0];
	}

	@Override
	public void dispose() throws DebugException {
	}

	@Override
	public IMemoryBlockRetrieval getMemoryBlockRetrieval() {
		return fRetrieval;
	}

	@Override
	public int getAddressableSize() throws DebugException {
		return 1;
	}

	@Override
	public long getStartAddress() {
		return fInstance.getAddress();
	}

	@Override
	public long getLength() {
		return 0;
	}

	@Override
	public byte[] getBytes() throws DebugException {
		return new byte[0];
	}

	@Override
	public boolean supportsValueModification() {
		return false;
	}

	@Override
	public void setValue(long offset, byte[] bytes) throws DebugException {
		setValue(BigInteger.valueOf(offset), bytes);
	}

	@Override
	public String getModelIdentifier() {
		return fModelId;
	}

	@Override
	public IDebugTarget getDebugTarget() {
		return null;
	}

	@Override
	public ILaunch getLaunch() {
		return null;
	}
}
