/*
 * Checks that the heap and stack usage node turns linker symbols, one word of target memory and
 * the stack pointer into the text of each usage column. The test sets up MIMemory and MIRegisters
 * on one session and initializes them on its executor. It then asks the node for each expression's
 * usage through a Query, because the node answers through a request monitor on that executor. Both
 * expressions use 25% of a range, so the expected numbers can be traced by hand and neither case
 * reports an overflow.
 */
package com.ralvelor.mcuxpresso.core.debug.services.heapstack;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.SyncVariableDataAccess;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.junit.jupiter.api.Test;

import com.crt.utils.buildartifacts.BuildArtifactSymbol;
import com.ralvelor.mcuxpresso.core.debug.TestFixture;

/**
 * Heap and stack usage of a stopped core from the image's symbols: the heap's end is read from
 * the end-of-heap variable in a memory image, the stack's from the stack pointer of a register
 * table.
 */
public class NXPHeapStackVariableVMNodeTest {

	/**
	 * A root data-model context, with no parents, that is both the container and the memory
	 * context the usage query needs.
	 */
	private static class Core extends AbstractDMContext implements IRunControl.IContainerDMContext, IMemory.IMemoryDMContext {
		Core(String sessionId) {
			super(sessionId, new IDMContext[0]);
		}

		@Override
		public boolean equals(Object obj) {
			// Equality and hashing defer to AbstractDMContext's base comparison, so a new Core of
			// the same session matches one the services were asked with.
			return baseEquals(obj);
		}

		@Override
		public int hashCode() {
			return baseHashCode();
		}
	}

	/**
	 * The same address fills both address arguments. Marker symbols get size 0, and only the
	 * end-of-heap variable, which is read from memory, gets a size of 4 bytes.
	 */
	private static BuildArtifactSymbol symbol(String name, long address, long size) {
		return new BuildArtifactSymbol(name, address, address, size);
	}

	@Test
	public void heapAndStackUsageFromSymbolsAndMemory() throws Exception {
		TestFixture.start();
		DefaultDsfExecutor executor = new DefaultDsfExecutor();
		DsfSession session = DsfSession.startSession(executor, "heapstack"); //$NON-NLS-1$
		try {
			MIMemory memory = new MIMemory(session);
			// The end-of-heap variable holds 0x20000a00, stored little-endian at the symbol's
			// address. Heap usage is 0x20000a00 - 0x20000800 = 0x200 = 512 bytes of the 0x800 =
			// 2048 byte range, so 1536 are free and 25% is used.
			memory.setImage(0x20000100L, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0x20000a00).array());
			MIRegisters registers = new MIRegisters(session);
			// The stack range is 0x20008000 - 0x20007000 = 4096 bytes. Usage is measured down from
			// the top: 0x20008000 - 0x20007c00 = 1024 used, 3072 free, 25%.
			registers.putRegister(0, "General Registers", "sp", "0x20007c00"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// Services must initialize on the session executor. The get() blocks until both are
			// registered, so the later queries can find them.
			executor.submit(() -> {
				memory.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
				registers.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
			}).get();

			NXPHeapStackExpression heap = new NXPHeapStackExpression("Heap"); //$NON-NLS-1$
			heap.setHeapStartSymbol(symbol("_pvHeapStart", 0x20000800L, 0)); //$NON-NLS-1$
			heap.setHeapLimitSymbol(symbol("_pvHeapLimit", 0x20001000L, 0)); //$NON-NLS-1$
			heap.setEndOfHeapSymbol(symbol("__end_of_heap", 0x20000100L, 4)); //$NON-NLS-1$
			NXPHeapStackExpression stack = new NXPHeapStackExpression("Stack"); //$NON-NLS-1$
			stack.setStackTopSymbol(symbol("_vStackTop", 0x20008000L, 0)); //$NON-NLS-1$
			stack.setStackBaseSymbol(symbol("_vStackBase", 0x20007000L, 0)); //$NON-NLS-1$

			NXPHeapStackVariableVMNode node = new NXPHeapStackVariableVMNode(null, session, new SyncVariableDataAccess(session));
			Core core = new Core(session.getId());
			for (Object[] expected : new Object[][] {
					{ heap, List.of("0x20000800 - 0x20001000", "0x20000a00", "512", "1536", "25% Heap Used") }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					{ stack, List.of("0x20007000 - 0x20008000", "0x20007c00", "1024", "3072", "25% Stack Used") } }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				// getUsage completes rm asynchronously. The Query runs it on the executor, and
				// get() blocks the test thread until the map arrives.
				Query<Map<String, Object>> query = new Query<Map<String, Object>>() {
					@Override
					protected void execute(DataRequestMonitor<Map<String, Object>> rm) {
						node.getUsage((NXPHeapStackExpression) expected[0], core, rm);
					}
				};
				executor.execute(query);
				Map<String, Object> usage = query.get();
				// The columns are compared in the order range, last used address, used bytes, free
				// bytes and percentage.
				assertEquals(expected[1], List.of(usage.get(NXPHeapStackUsageColumnPresentation.PROP_RANGE), usage.get(NXPHeapStackUsageColumnPresentation.PROP_LASTUSED),
						usage.get(NXPHeapStackUsageColumnPresentation.PROP_USAGE), usage.get(NXPHeapStackUsageColumnPresentation.PROP_FREE),
						usage.get(NXPHeapStackUsageColumnPresentation.PROP_PERCENTAGE)));
				// Neither last-used address lies outside its range, so the overflow flag must be
				// false for both.
				assertEquals(Boolean.FALSE, usage.get(NXPHeapStackUsageColumnPresentation.PROP_OVERFLOW));
			}
		} finally {
			// The session is ended before its executor is shut down, so the services still have a
			// live executor while they dispose.
			DsfSession.endSession(session);
			executor.shutdown();
		}
	}
}
