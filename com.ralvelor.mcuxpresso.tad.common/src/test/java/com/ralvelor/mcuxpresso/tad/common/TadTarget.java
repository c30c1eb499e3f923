/*
 * Builds a halted target for model tests: a DSF session with memory, expression, command and stack
 * services, and a little-endian RAM buffer that the test fills through alloc, variable and the put
 * methods. halt loads the buffer into the memory service and replays run-control events, and
 * request waits for one view's answer. Addresses handed out start at ramStart and only grow.
 */
package com.ralvelor.mcuxpresso.tad.common;

import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.model.IDataListener;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.gdb.service.command.GDBControl;
import org.eclipse.cdt.dsf.mi.service.MIExpressions;
import org.eclipse.cdt.dsf.mi.service.MIExpressions.Type;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.mi.service.MIStack;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.console.ConsolePlugin;

/**
 * Test helper: a halted target for the TAD models. A debug session with the memory, symbol,
 * stack and command services, a RAM image the test writes, and the run-control events the
 * debugger sends until the model is ready.
 */
public class TadTarget {

	/**
	 * Four-byte unsigned type, registered under its name in the constructor.
	 */
	public static final Type U32 = Type.integer("unsigned int", 4, false);
	public static final Type CHAR = Type.character("char", true);

	public final DsfSession session;
	public final MIExpressions symbols;
	/** The stopped thread the events name. */
	public final IRunControl.IExecutionDMContext thread;
	private final MIMemory memory;
	private final GDBControl control;
	private final ByteBuffer ram;
	private final long ramStart;
	private long next;

	/** The platform parts the models need outside a running workbench. */
	public static void platform() {
		// Creates the display on the calling thread if none exists, before the color registry is
		// touched.
		Display.getDefault();
		// as the workbench does at its start, on the display's thread
		JFaceResources.getColorRegistry();
		// The activator's constructor sets its shared instance, so constructing one is enough for
		// getDefault.
		if (TadCommonActivator.getDefault() == null) {
			new TadCommonActivator();
		}
		if (ConsolePlugin.getDefault() == null) {
			new ConsolePlugin();
		}
	}

	/** Starts a debug session; every started model gets it. */
	public TadTarget(long ramStart, int size) {
		this.ramStart = ramStart;
		this.next = ramStart;
		// ByteBuffer.allocate zeroes the bytes, so unwritten RAM reads as zero and text copies
		// need no written terminator.
		this.ram = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
		session = DsfSession.startSession(new DefaultDsfExecutor(), "test");
		memory = new MIMemory(session);
		symbols = new MIExpressions(session);
		control = new GDBControl(session);
		for (AbstractDsfService s : new AbstractDsfService[] { memory, symbols, control, new MIStack(session) }) {
			s.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
		}
		symbols.addType("unsigned int", U32);
		// The thread's parent is the command service's context, so the events name a thread of
		// this session.
		thread = new Thread(session.getId(), control.getContext());
		symbols.addType("char", CHAR);
	}

	/** @return the address of size free bytes of RAM, 8-byte aligned */
	public long alloc(int size) {
		long a = next;
		// Rounds up to a multiple of 8: size 4 takes 8 bytes and size 9 takes 16.
		next += (size + 7) / 8 * 8;
		return a;
	}

	/** A variable of the program, placed in RAM. */
	public long variable(String name, Type type) {
		long a = alloc(type.size());
		symbols.addSymbol(name, a, type);
		return a;
	}

	public void put32(long address, long value) {
		// Offset from ramStart, little-endian, low 32 bits: put32(0x20000004, 0x1234) writes 34 12
		// 00 00 at offset 4. An address outside the buffer throws IndexOutOfBoundsException.
		ram.putInt((int) (address - ramStart), (int) value);
	}

	public void put8(long address, int value) {
		ram.put((int) (address - ramStart), (byte) value);
	}

	/** Writes a member (path such as "a.b") of the struct at the address. */
	public void put(long address, Type struct, String member, long value) {
		// Always a 4-byte write at the member's offset, whatever the member's type.
		put32(address + struct.offsetOf(member), value);
	}

	/** @return the address of a zero-terminated copy of the text in RAM */
	public long text(String text) {
		long a = alloc(text.length() + 1);
		// US_ASCII turns characters it cannot encode into '?', so the byte count matches the
		// length allocated.
		byte[] b = text.getBytes(StandardCharsets.US_ASCII);
		for (int i = 0; i < b.length; i++) {
			put8(a + i, b[i]);
		}
		return a;
	}

	/** Loads the RAM into the target and stops it the way a debugger does until the model is ready. */
	public void halt(TadModel model) throws Exception {
		memory.setImage(ramStart, ram.array());
		// Three stops, a resume, then the final stop, so the target ends suspended on the last
		// event.
		for (boolean suspended : new boolean[] { true, true, true, false, true }) {
			event(suspended);
		}
		if (!model.isTadReady()) {
			throw new IllegalStateException("model not ready");
		}
	}

	/** Sends a suspended or resumed event and waits until the session has dispatched it. */
	public void event(boolean suspended) throws Exception {
		Object e = suspended ? new IRunControl.ISuspendedDMEvent() {
			public IRunControl.IExecutionDMContext getDMContext() { return thread; }
			public IRunControl.StateChangeReason getReason() { return IRunControl.StateChangeReason.BREAKPOINT; }
		} : new IRunControl.IResumedDMEvent() {
			public IRunControl.IExecutionDMContext getDMContext() { return thread; }
			public IRunControl.StateChangeReason getReason() { return IRunControl.StateChangeReason.USER_REQUEST; }
		};
		session.dispatchEvent(e, null);
		// The executor runs tasks in order, so once this empty task completes the dispatched event
		// has been handled.
		session.getExecutor().submit(() -> null).get();
	}

	/** Asks the model for a view's data as the view's controller does, and waits for the answer. */
	public static TadFactoryData request(TadModel model, String view) throws Exception {
		CompletableFuture<TadFactoryData> answer = new CompletableFuture<>();
		model.requestViewData(new IDataListener() {
			public void dataReady(TadFactoryData data) { answer.complete(data); }
			public void dataEmpty(TadFactoryData data) { answer.complete(data); }
			// A corrupted answer completes with null, so callers must allow for null data.
			public void dataCorrupted() { answer.complete(null); }
		}, view);
		// Waits at most 60 seconds, then throws TimeoutException.
		return answer.get(60, TimeUnit.SECONDS);
	}

	static class Thread extends AbstractDMContext implements IRunControl.IExecutionDMContext {
		Thread(String session, IDMContext parent) {
			super(session, new IDMContext[] { parent });
		}

		@Override
		public boolean equals(Object o) {
			// Equality and hash come from the base class, built on the session id and parents, so
			// two instances built alike compare equal.
			return baseEquals(o);
		}

		@Override
		public int hashCode() {
			return baseHashCode();
		}
	}
}
