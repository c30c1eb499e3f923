/*
 * Checks the fault the ExceptionService reports when a core stops. analyse saves a target config
 * for the given core, starts a session whose launch names that project, and fills an MIRegisters
 * table and an MIMemory image. It then initializes memory, registers and the service in that order
 * on the executor and dispatches a stop event. The FaultModel comes back as a model-specific debug
 * event and is waited for through a future. The tests cover a Cortex-M4 hard fault escalated from
 * a bus fault, and two Cortex-M33 secure faults.
 */
package com.ralvelor.mcuxpresso.core.debug.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;
import org.eclipse.cdt.dsf.mi.service.command.events.MIStoppedEvent;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.debug.TestFixture;
import com.ralvelor.mcuxpresso.core.debug.types.FaultModel;
import com.ralvelor.mcuxpresso.core.debug.types.FaultType;

/**
 * Fault analysis on a stop: the exception frame and the system control block fault registers are
 * read from a target memory image, the core registers from a register table.
 */
public class ExceptionServiceTest {

	/** the stopped core: execution, container and memory context */
	private static class CoreContext extends AbstractDMContext implements IRunControl.IContainerDMContext, IMemory.IMemoryDMContext {
		CoreContext(String sessionId) {
			super(sessionId, new IDMContext[0]);
		}

		/**
		 * Equality by session and parents, as DSF expects of contexts it compares and uses as
		 * keys.
		 */
		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj);
		}

		@Override
		public int hashCode() {
			return baseHashCode();
		}
	}

	/**
	 * Runs once for every test; the service sends its report as a debug event, so a DebugPlugin
	 * must exist.
	 */
	@BeforeAll
	public static void start() throws Exception {
		TestFixture.start();
		if (DebugPlugin.getDefault() == null) {
			new DebugPlugin();
		}
	}

	/**
	 * Stores a 32-bit value as four little-endian bytes, so 0x00008200 becomes 00 82 00 00.
	 */
	private static void word(MIMemory memory, long address, int value) {
		memory.setImage(address, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
	}

	/**
	 * Stops a core of the given type with the registers of the table and the memory the setup
	 * puts, and returns the fault the service reports.
	 */
	private static FaultModel analyse(String core, Map<String, String> registers, int group, java.util.function.Consumer<MIMemory> image)
			throws Exception {
		// Each core type gets its own project name, so the config saved for cm4 and the one saved
		// for cm33 do not overwrite each other.
		TargetConfig tc = new TargetConfig("fault_" + core); //$NON-NLS-1$
		tc.setCore(core);
		tc.save();
		DefaultDsfExecutor executor = new DefaultDsfExecutor();
		DsfSession session = DsfSession.startSession(executor, "fault"); //$NON-NLS-1$
		CompletableFuture<FaultModel> reported = new CompletableFuture<>();
		// complete keeps only the first FaultModel; later events and other kinds of debug event
		// are ignored.
		IDebugEventSetListener listener = events -> {
			for (DebugEvent event : events) {
				if (event.getKind() == DebugEvent.MODEL_SPECIFIC && event.getData() instanceof FaultModel) {
					reported.complete((FaultModel) event.getData());
				}
			}
		};
		DebugPlugin.getDefault().addDebugEventListener(listener);
		try {
			// The launch's project attribute names the config just saved, which carries the core
			// type.
			session.registerModelAdapter(ILaunch.class, TestFixture.launch(TestFixture.config("fault", //$NON-NLS-1$
					Map.of("org.eclipse.cdt.launch.PROJECT_ATTR", "fault_" + core)))); //$NON-NLS-1$ //$NON-NLS-2$
			MIMemory memory = new MIMemory(session);
			MIRegisters regs = new MIRegisters(session);
			// xPSR and LR are always put in group 0, every other register in the group the test
			// gives: 0 for cm4, 3 for the cm33 secure stack pointers.
			registers.forEach((name, value) -> regs.putRegister(name.startsWith("xpsr") || name.equals("lr") ? 0 : group, "g", name, value)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			image.accept(memory);
			ExceptionService service = new ExceptionService(session, null);
			CoreContext ctx = new CoreContext(session.getId());
			// Both submits are waited on with get, so services are initialized before the stop
			// event and the event is handled before the report is awaited for up to 20 seconds.
			executor.submit(() -> {
				memory.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
				regs.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
				service.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
			}).get();
			executor.submit(() -> service.eventDispatched(new MIStoppedEvent(ctx))).get();
			return reported.get(20, TimeUnit.SECONDS);
		}
		finally {
			DebugPlugin.getDefault().removeDebugEventListener(listener);
			DsfSession.endSession(session);
			executor.shutdown();
		}
	}

	@Test
	public void hardFaultEscalatedFromBusFault() throws Exception {
		// xPSR exception number 3 is HardFault. LR 0xfffffff9 is a return to thread mode on the
		// main stack, so the frame is read at msp 0x20001000 and the report names MSP.
		FaultModel fault = analyse("cm4", Map.of("xpsr", "0x21000003", "lr", "0xfffffff9", "msp", "0x20001000"), 0, memory -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			ByteBuffer frame = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
			// The eight stacked words r0 to r3, r12, LR, PC and xPSR; the stacked PC 0x08000456
			// must appear in the report.
			frame.putInt(0x11).putInt(0x22).putInt(0x33).putInt(0x44).putInt(0x1212).putInt(0x08000123).putInt(0x08000456).putInt(0x21000000);
			memory.setImage(0x20001000L, frame.array());
			// MMSR 0, BFSR PRECISERR|BFARVALID, UFSR 0
			word(memory, 0xE000ED28L, 0x00008200);
			// HFSR with bit 30 set, FORCED, the escalation from a configurable fault; 0xE000ED38
			// holds the bus fault address 0x40001234 that BFARVALID marks as valid.
			word(memory, 0xE000ED2CL, 0x40000000);
			word(memory, 0xE000ED34L, 0);
			word(memory, 0xE000ED38L, 0x40001234);
		});
		assertTrue(fault.getType().contains(FaultType.HARD_FAULT));
		assertTrue(fault.getType().contains(FaultType.BUS_FAULT));
		String report = fault.toString();
		assertTrue(report.contains("0x08000456"), report); //$NON-NLS-1$
		assertTrue(report.contains("FORCED") && report.contains("PRECISERR") && report.contains("BFARVALID"), report); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertTrue(report.contains("0x40001234"), report); //$NON-NLS-1$
		assertEquals("MSP", fault.getDetails().getSp()); //$NON-NLS-1$
	}

	@Test
	public void hardFaultEscalatedFromSecureFault() throws Exception {
		// A zeroed frame on the secure main stack, FORCED in HFSR and an SFSR entry give exactly
		// the two types, hard and secure fault.
		FaultModel fault = analyse("cm33", Map.of("xpsr", "0x01000003", "lr", "0xfffffff9", "msp_s", "0x20001000"), 3, memory -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			memory.setImage(0x20001000L, new byte[32]);
			word(memory, 0xE000ED28L, 0);
			word(memory, 0xE000ED2CL, 0x40000000);
			word(memory, 0xE000ED34L, 0);
			word(memory, 0xE000ED38L, 0);
			// SFSR INVEP
			word(memory, 0xE000EDE4L, 0x01);
			word(memory, 0xE000EDE8L, 0);
		});
		assertEquals(java.util.Set.of(FaultType.HARD_FAULT, FaultType.SECURE_FAULT), java.util.Set.copyOf(fault.getType()));
		assertTrue(fault.toString().contains("INVEP"), fault.toString()); //$NON-NLS-1$
	}

	@Test
	public void secureFaultOnTheSecureProcessStack() throws Exception {
		// xPSR exception number 7 is SecureFault. On this cm33 setup, LR 0xfffffffd selects the
		// secure process stack, so the frame is read at psp_s and the report names PSP_S.
		FaultModel fault = analyse("cm33", Map.of("xpsr", "0x01000007", "lr", "0xfffffffd", "psp_s", "0x30002000"), 3, memory -> { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			memory.setImage(0x30002000L, new byte[32]);
			word(memory, 0xE000ED28L, 0);
			word(memory, 0xE000ED2CL, 0);
			word(memory, 0xE000ED34L, 0);
			word(memory, 0xE000ED38L, 0);
			// SFSR INVEP|SFARVALID
			word(memory, 0xE000EDE4L, 0x41);
			word(memory, 0xE000EDE8L, 0x10000040);
		});
		assertEquals(java.util.Set.of(FaultType.SECURE_FAULT), java.util.Set.copyOf(fault.getType()));
		String report = fault.toString();
		assertTrue(report.contains("INVEP") && report.contains("0x10000040"), report); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("PSP_S", fault.getDetails().getSp()); //$NON-NLS-1$
	}
}
