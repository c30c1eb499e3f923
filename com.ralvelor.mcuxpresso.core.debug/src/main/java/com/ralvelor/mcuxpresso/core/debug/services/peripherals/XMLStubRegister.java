/*
 * Builds a two-level register tree for one peripheral instance. The public constructor makes the
 * parent node with size 0, then one child per XML register, each holding its absolute address and
 * byte size. update walks down from the parent and reads each child through the memory service.
 * modify encodes a number into bytes, writes it and reads it back. Both go through run, which
 * turns interruption or service failure into a DebugException naming the register and its address.
 */
package com.ralvelor.mcuxpresso.core.debug.services.peripherals;

import com.crt.debugcommon.stub.StubRegister;
import com.crt.debugcommon.stub.StubRegisterException;
import com.crt.dsfdebug.peripheral.model.data.PeripheralInstance;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.Peripheral;
import com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.Register;

import java.math.BigInteger;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.debug.model.DsfMemoryBlockRetrieval;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.MemoryByte;

/**
 * A peripheral instance as a register whose children are the registers its XML peripheral
 * describes, each at the instance's base address plus its offset. Values are read from and
 * written to target memory (little endian) through the session's memory service; both block, so
 * they are not called on the session executor.
 */
public class XMLStubRegister extends StubRegister {
	private final DsfMemoryBlockRetrieval retrieval;
	private final IMemory.IMemoryDMContext context;
	/** bytes of the register, 0 for the peripheral itself */
	private final int size;

	public XMLStubRegister(MCXPeripheralDMContext pdmc, DsfMemoryBlockRetrieval retrieval, PeripheralInstance instance,
			IMemory.IMemoryDMContext context) throws StubRegisterException {
		// Size 0 marks the peripheral node, so update recurses into the children instead of
		// reading memory.
		this(instance.getID(), instance.getAddress(), 0, retrieval, context);
		Peripheral peripheral = pdmc.getXmlPeripheral();
		if (peripheral == null) {
			throw new StubRegisterException(String.format("No registers found for %s", instance.getID())); //$NON-NLS-1$
		}
		try {
			for (Register register : peripheral.getRegister()) {
				// Offset and size go through decode, so "0x10" and "16" both work; size is in
				// bits, e.g. offset "0x4", size "32" and base 0x40000000 give a 4-byte child at
				// 0x40000004.
				children.add(new XMLStubRegister(register.getId(), instance.getAddress() + Long.decode(register.getOffset()),
						Integer.decode(register.getSize()) / 8, retrieval, context));
			}
		} catch (NumberFormatException e) {
			// A malformed offset or size in any register fails the whole instance, so no tree is
			// returned.
			throw new StubRegisterException(String.format("Bad register of %s: %s", peripheral.getId(), e.getMessage())); //$NON-NLS-1$
		}
	}

	private XMLStubRegister(String name, long address, int size, DsfMemoryBlockRetrieval retrieval, IMemory.IMemoryDMContext context) {
		super(name, address);
		this.size = size;
		this.retrieval = retrieval;
		this.context = context;
	}

	/**
	 * Reads the value of the register, or of each register of the peripheral, from the target.
	 */
	public void update() throws DebugException {
		if (size == 0) {
			// Children are updated in list order; the first failing read throws and leaves the
			// later children with their previous values.
			for (StubRegister child : children) {
				((XMLStubRegister) child).update();
			}
			return;
		}
		MemoryByte[] bytes = run(new Query<MemoryByte[]>() {
			@Override
			protected void execute(DataRequestMonitor<MemoryByte[]> rm) {
				// Asks for size units of 1 byte each at the register address, so the returned
				// array has size entries.
				retrieval.getServiceTracker().getService().getMemory(context, new Addr64(BigInteger.valueOf(getAddress())), 0, 1, size, rm);
			}
		});
		long v = 0;
		// Assembles little endian by starting from the highest address; e.g. bytes
		// {0x78,0x56,0x34,0x12} give 0x12345678, and the & 0xFF stops negative bytes from
		// sign-extending into v.
		for (int i = size - 1; i >= 0; i--) {
			v = (v << 8) | (bytes[i].getValue() & 0xFF);
		}
		// Pads to two hex digits per byte, e.g. size 2 and v 0xa give "0x000a".
		value = String.format("0x%0" + (size * 2) + "x", v); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Writes the value (decimal or 0x hexadecimal) into the register on the target and reads it
	 * back.
	 */
	public void modify(String newValue) throws DebugException {
		long v;
		try {
			// decode accepts decimal, 0x, 0X or # hex, a leading-0 octal and a sign; surrounding
			// blanks are trimmed first.
			v = Long.decode(newValue.trim());
		} catch (NumberFormatException e) {
			throw error(String.format("Not a number: %s", newValue), e); //$NON-NLS-1$
		}
		byte[] bytes = new byte[size];
		for (int i = 0; i < size; i++) {
			// Low byte goes first, matching the read order; bits above size bytes are dropped,
			// e.g. 0x1234 written to a 1-byte register sends 0x34.
			bytes[i] = (byte) (v >> (8 * i));
		}
		run(new Query<Object>() {
			@Override
			protected void execute(DataRequestMonitor<Object> rm) {
				retrieval.getServiceTracker().getService().setMemory(context, new Addr64(BigInteger.valueOf(getAddress())), 0, 1, size, bytes, rm);
			}
		});
		// Reads back so value shows what the target holds after the write, not what was typed.
		update();
	}

	/**
	 * Runs the query on the session executor and waits for its result.
	 */
	private <V> V run(Query<V> query) throws DebugException {
		// The query runs on the session executor while get blocks this thread; a call from the
		// executor thread itself would wait on its own queue.
		retrieval.getExecutor().execute(query);
		try {
			return query.get();
		} catch (InterruptedException | java.util.concurrent.ExecutionException e) {
			// ExecutionException carries a failure reported by the memory service; interruption is
			// reported the same way.
			throw error(String.format("Register %s at 0x%x: %s", getName(), getAddress(), e.getMessage()), e); //$NON-NLS-1$
		}
	}

	private static DebugException error(String message, Exception e) {
		return new DebugException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, message, e));
	}
}
