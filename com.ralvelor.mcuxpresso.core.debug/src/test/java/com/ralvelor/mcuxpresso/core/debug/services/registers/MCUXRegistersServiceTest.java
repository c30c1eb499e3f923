/*
 * Checks the register service's extra groups on a Cortex-M33. General registers come from a table
 * put into the service, memory-mapped ones from a little-endian memory image, and the FPU and
 * banked values from a command control whose every command is recorded. The context chain
 * container, thread, frame mirrors a stopped core. Every service call goes through ask so it runs
 * on the session executor, and the final check on the recorded commands shows which values were
 * fetched from the control rather than the table.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.model.DsfMemoryBlockRetrieval;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRegisters.IBitFieldDMContext;
import org.eclipse.cdt.dsf.debug.service.IRegisters.IRegisterDMContext;
import org.eclipse.cdt.dsf.debug.service.IRegisters.IRegisterGroupDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.mi.service.MIRegisters.MIRegisterDMC;
import org.eclipse.cdt.dsf.mi.service.MIRegisters.MIRegisterGroupDMC;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIResultRecord;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.junit.jupiter.api.Test;

import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.debug.TestCommandControl;
import com.ralvelor.mcuxpresso.core.debug.TestFixture;

/**
 * The Registers view extensions of a Cortex-M33: GDB's registers come from a register table, the
 * memory-mapped ones from a target memory image, FPU and banked registers from the answers of a
 * command control.
 */
public class MCUXRegistersServiceTest {

	/** a context of the core */
	private static class Ctx extends AbstractDMContext {
		/**
		 * Parents are given explicitly, so one class can build both the context chain and the
		 * group-plus-frame pairs the tests pass to getRegisters.
		 */
		Ctx(String sessionId, IDMContext... parents) {
			super(sessionId, parents);
		}

		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj);
		}

		@Override
		public int hashCode() {
			return baseHashCode();
		}
	}

	private static class Container extends Ctx implements IRunControl.IContainerDMContext, IMemory.IMemoryDMContext {
		Container(String sessionId) {
			super(sessionId);
		}
	}

	private static class Thread extends Ctx implements IMIExecutionDMContext {
		Thread(String sessionId, IDMContext parent) {
			super(sessionId, parent);
		}
	}

	private static class Frame extends Ctx implements IStack.IFrameDMContext {
		Frame(String sessionId, IDMContext parent) {
			super(sessionId, parent);
		}
	}

	/**
	 * Set by the test before any ask, because ask and value read it.
	 */
	private DsfSession session;

	/**
	 * Runs request on the session executor inside a Query and blocks until its monitor completes.
	 */
	private <V> V ask(Consumer<DataRequestMonitor<V>> request) throws Exception {
		Query<V> query = new Query<V>() {
			@Override
			protected void execute(DataRequestMonitor<V> rm) {
				request.accept(rm);
			}
		};
		session.getExecutor().execute(query);
		return query.get();
	}

	/**
	 * Builds a formatted-value context for reg in the requested format, then fetches its text. A
	 * context that is not an IFormattedDataDMContext fails the cast.
	 */
	private String value(MCUXRegistersService service, IDMContext reg, String format) throws Exception {
		return this.<IFormattedValues.FormattedValueDMData> ask(
				rm -> service.getFormattedExpressionValue(service.getFormattedValueContext((IFormattedValues.IFormattedDataDMContext) reg, format), rm))
				.getFormattedValue();
	}

	/**
	 * Returns the first context whose register, group or bit field name equals name. When nothing
	 * matches, it throws an AssertionError carrying the missing name, so a missing entry fails the
	 * test with that name.
	 */
	private IDMContext find(IDMContext[] contexts, String name) {
		for (IDMContext ctx : contexts) {
			if (ctx instanceof MIRegisterDMC && ((MIRegisterDMC) ctx).getName().equals(name)
					|| ctx instanceof MIRegisterGroupDMC && ((MIRegisterGroupDMC) ctx).getName().equals(name)
					|| ctx instanceof MCUXBitFieldDMContext && ((MCUXBitFieldDMContext) ctx).getFieldName().equals(name)) {
				return ctx;
			}
		}
		throw new AssertionError(name);
	}

	private static void word(MIMemory memory, long address, int value) {
		memory.setImage(address, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
	}

	@Test
	public void specialGroupsDecodeXpsrReadMemoryMappedAndBankedRegistersAndNameBitFields() throws Exception {
		TestFixture.start();
		// The core name cm33 is saved in the target config regs_cm33, which the launch below
		// reaches through its project attribute.
		TargetConfig tc = new TargetConfig("regs_cm33"); //$NON-NLS-1$
		tc.setCore("cm33"); //$NON-NLS-1$
		tc.save();
		DefaultDsfExecutor executor = new DefaultDsfExecutor();
		session = DsfSession.startSession(executor, "regs"); //$NON-NLS-1$
		try {
			session.registerModelAdapter(ILaunch.class, TestFixture.launch(TestFixture.config("regs", //$NON-NLS-1$
					Map.of("org.eclipse.cdt.launch.PROJECT_ATTR", "regs_cm33")))); //$NON-NLS-1$ //$NON-NLS-2$
			// Registers a memory block retrieval on the session as its IMemoryBlockRetrieval model
			// adapter, next to the launch adapter.
			session.registerModelAdapter(IMemoryBlockRetrieval.class, new DsfMemoryBlockRetrieval(null, null, session));
			MIMemory memory = new MIMemory(session);
			word(memory, 0xE0001004L, 1000); // DWT CYCCNT
			word(memory, 0xE000EF34L, 0xC0000000); // FPCCR
			TestCommandControl control = new TestCommandControl(session);
			List<String> asked = new ArrayList<>();
			// The register number is whatever follows the last space. For example,
			// "-data-list-register-values N 1" yields "1" and is answered 1.5, and "... x 2"
			// yields "2" and is answered 0x20003ff0.
			control.answer = command -> {
				asked.add(command);
				String regNo = command.substring(command.lastIndexOf(' ') + 1);
				return new MIOutput(new MIResultRecord("done", Map.of("register-values", //$NON-NLS-1$ //$NON-NLS-2$
						"[{number=\"" + regNo + "\",value=\"" + (regNo.equals("1") ? "1.5" : "0x20003ff0") + "\"}]")), new MIOOBRecord[0]); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			};
			MCUXRegistersService service = new MCUXRegistersService(session);
			// GDB's list: N Z C flags, Thumb state, SVCall (11) active; s0 and msp_s are shown in their own groups
			for (String[] reg : new String[][] { { "xpsr", "0x6100000b" }, { "s0", "1.5" }, { "msp_s", "0x20003ff0" }, { "lr", "0xfffffff9" } }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				service.putRegister(0, "General Registers", reg[0], reg[1]); //$NON-NLS-1$
			}
			// Memory, then the command control, then the register service are set up on the
			// executor, and get() waits for all three.
			executor.submit(() -> {
				memory.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
				control.start();
				service.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
			}).get();
			Container container = new Container(session.getId());
			Thread thread = new Thread(session.getId(), container);
			Frame frame = new Frame(session.getId(), thread);

			IRegisterGroupDMContext[] groups = ask(rm -> service.getRegisterGroups(frame, rm));
			List<Integer> numbers = new ArrayList<>();
			for (IRegisterGroupDMContext group : groups) {
				numbers.add(((MIRegisterGroupDMC) group).getGroupNo());
			}
			// Group 2 does not appear; the extra groups follow GDB's group 0.
			assertEquals(List.of(0, 1, 3, 4, 5, 6, 7), numbers);
			// The core group lists only xpsr and lr, because s0 and msp_s appear under their own
			// groups instead.
			IRegisterDMContext[] core = ask(rm -> service.getRegisters(new Ctx(session.getId(), groups[0], frame), rm));
			assertEquals(List.of("xpsr", "lr"), List.of(((MIRegisterDMC) core[0]).getName(), ((MIRegisterDMC) core[1]).getName())); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals(2, core.length);

			IRegisterDMContext[] xpsrParts = ask(rm -> service.getRegisters(find(groups, "xPSR"), rm)); //$NON-NLS-1$
			// The top nibble of 0x6100000b is 0110: N and V are clear, Z and C are set, and Q (bit
			// 27) is clear, so set flags are upper case and clear ones lower case. The low byte
			// 0x0b gives exception number 11, and bit 24 gives T.
			assertEquals("nZCvq", value(service, find(xpsrParts, "apsr"), IFormattedValues.NATURAL_FORMAT)); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals("Exception number 0xb", value(service, find(xpsrParts, "ipsr"), IFormattedValues.NATURAL_FORMAT)); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals("T", value(service, find(xpsrParts, "epsr"), IFormattedValues.NATURAL_FORMAT)); //$NON-NLS-1$ //$NON-NLS-2$

			// FPCCR comes from the memory image word 0xC0000000, printed in hex.
			IRegisterDMContext[] fpuMem = ask(rm -> service.getRegisters(new Ctx(session.getId(), find(groups, "FPU-MEM"), frame), rm)); //$NON-NLS-1$
			assertEquals("0xc0000000", value(service, find(fpuMem, "FPCCR"), IFormattedValues.HEX_FORMAT)); //$NON-NLS-1$ //$NON-NLS-2$
			IRegisterDMContext[] cycles = ask(rm -> service.getRegisters(new Ctx(session.getId(), find(groups, "Cycles"), frame), rm)); //$NON-NLS-1$
			assertEquals("1000", value(service, find(cycles, "CYCCNT"), IFormattedValues.DECIMAL_FORMAT)); //$NON-NLS-1$ //$NON-NLS-2$
			// The first cycleDelta equals CYCCNT, 1000. After the counter is set to 1750, the
			// delta is 1750 - 1000 = 750, so each read is measured from the one before it.
			assertEquals("1000", value(service, find(cycles, "cycleDelta"), IFormattedValues.DECIMAL_FORMAT)); //$NON-NLS-1$ //$NON-NLS-2$
			word(memory, 0xE0001004L, 1750);
			assertEquals("750", value(service, find(cycles, "cycleDelta"), IFormattedValues.DECIMAL_FORMAT)); //$NON-NLS-1$ //$NON-NLS-2$

			IRegisterDMContext[] fpu = ask(rm -> service.getRegisters(new Ctx(session.getId(), find(groups, "FPU"), frame), rm)); //$NON-NLS-1$
			// s0 is read with the natural-format command for register 1, whose answer is 1.5.
			assertEquals("1.5", value(service, find(fpu, "s0"), IFormattedValues.NATURAL_FORMAT)); //$NON-NLS-1$ //$NON-NLS-2$
			IRegisterDMContext mspS = ask(rm -> service.findRegister(find(groups, "Secure"), "msp_s", rm)); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals("0x20003ff0", value(service, mspS, IFormattedValues.HEX_FORMAT)); //$NON-NLS-1$
			// Exactly two commands went out, one per banked or FPU read. So xPSR, the
			// memory-mapped registers and the cycle counter never reached the command control, and
			// no read was repeated.
			assertEquals(List.of("-data-list-register-values N 1", "-data-list-register-values x 2"), asked); //$NON-NLS-1$ //$NON-NLS-2$

			IBitFieldDMContext[] fields = ask(rm -> service.getBitFields(core[0], rm));
			// Bit fields of xpsr (core[0]): the exception number 11 is named SVCall in the ISR
			// field.
			assertEquals("SVCall", value(service, find(fields, "ISR"), IFormattedValues.NATURAL_FORMAT)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		finally {
			// The session is ended before its executor is shut down.
			DsfSession.endSession(session);
			executor.shutdown();
		}
	}
}
