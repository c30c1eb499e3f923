/*
 * Checks the peripherals tree built from SVD test files, first offline and then against a fake
 * target. The offline tests load a file, hang the SvdSystem under a RootElement and walk children
 * through the content provider. The online test starts a DSF session with a memory service and a
 * run control that is always suspended, then builds a RegisterElement on a core context so values
 * are read from and written to a byte image. Every test starts the debug activator first.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Hashtable;
import java.util.List;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.debug.core.model.MemoryByte;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

import com.ralvelor.mcuxpresso.addons.peripheralsview.PeripheralsTestSupport;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.OfflinePeripheralsContentProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.SVDUtil.SVDAccess;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.SvdSystem;

/**
 * The peripherals tree built from an SVD file: offline (descriptions) and online (values read from
 * and written to a target memory image).
 */
public class PeripheralsModelTest {

	/** a suspended core, also the memory context */
	private static class CoreContext extends AbstractDMContext implements IMIExecutionDMContext, IMemory.IMemoryDMContext {
		/**
		 * An empty parent array makes this context a root, so two instances built on the same
		 * session id compare equal through baseEquals and hash alike.
		 */
		CoreContext(String sessionId) {
			super(sessionId, new IDMContext[0]);
		}

		/**
		 * AbstractDMContext leaves equality to subclasses; baseEquals compares class, session id
		 * and parents.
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

	/** run control of a target that stays suspended */
	private static class SuspendedRunControl extends AbstractDsfService implements IRunControl {
		/**
		 * The run control is never driven: every command completes its monitor at once with no
		 * effect, and the state queries always answer suspended and not stepping.
		 */
		SuspendedRunControl(DsfSession session) {
			super(session);
		}

		@Override
		protected BundleContext getBundleContext() {
			return null;
		}

		@Override
		public void initialize(RequestMonitor rm) {
			// Registering under the IRunControl interface name lets a DsfServicesTracker on this
			// session find the service; it happens before super.initialize completes the request
			// monitor.
			register(new String[] { IRunControl.class.getName() }, new Hashtable<String, String>());
			super.initialize(rm);
		}

		@Override
		public boolean isSuspended(IExecutionDMContext context) {
			return true;
		}

		@Override
		public boolean isStepping(IExecutionDMContext context) {
			return false;
		}

		@Override
		public void suspend(IExecutionDMContext context, RequestMonitor rm) {
			rm.done();
		}

		@Override
		public void resume(IExecutionDMContext context, RequestMonitor rm) {
			rm.done();
		}

		@Override
		public void step(IExecutionDMContext context, StepType stepType, RequestMonitor rm) {
			rm.done();
		}

		@Override
		public void getExecutionContexts(IContainerDMContext c, DataRequestMonitor<IExecutionDMContext[]> rm) {
			rm.done();
		}
	}

	/**
	 * Loads /demo.svd and fails the test with the collected status text when loading reports any
	 * problem, before the system goes under a fresh root.
	 */
	private static RootElement load(OfflinePeripheralsContentProvider provider) throws Exception {
		MultiStatus status = new MultiStatus("test", 0, "", null); //$NON-NLS-1$ //$NON-NLS-2$
		SvdSystem system = PeripheralsTestSupport.loadSvd("/demo.svd", status); //$NON-NLS-1$
		assertTrue(status.isOK(), status.toString());
		RootElement root = new RootElement("root"); //$NON-NLS-1$
		root.setSystem(system);
		return root;
	}

	private static TreeElement child(TreeElement parent, String name, OfflinePeripheralsContentProvider provider) {
		// Takes the first child with exactly that name; orElseThrow makes a missing child fail the
		// test with NoSuchElementException.
		return parent.getChildren(provider).stream().filter(e -> e.getName().equals(name)).findFirst().orElseThrow();
	}

	@Test
	public void offlineTreeFromSvd() throws Exception {
		PeripheralsTestSupport.startDebugActivator();
		OfflinePeripheralsContentProvider provider = new OfflinePeripheralsContentProvider();
		RootElement root = load(provider);

		// The peripherals come in file order, and GPIO2 appears even though it derives from GPIO.
		assertEquals(List.of("GPIO", "GPIO2"), root.getChildren(provider).stream().map(TreeElement::getName).toList()); //$NON-NLS-1$ //$NON-NLS-2$
		RegisterElement ctrl = (RegisterElement) child(child(root, "GPIO", provider), "CTRL", provider); //$NON-NLS-1$ //$NON-NLS-2$
		// The location is the register's absolute address, written as hex text.
		assertEquals("0x40000000", ctrl.getLocation()); //$NON-NLS-1$
		assertEquals(0x15, ctrl.getRegister().getResetValue());
		assertEquals(4, ctrl.getSize());
		assertEquals(SVDAccess.READ_WRITE, ctrl.getAccess());
		FieldElement mode = (FieldElement) child(ctrl, "MODE", provider); //$NON-NLS-1$
		FieldElement ready = (FieldElement) child(ctrl, "READY", provider); //$NON-NLS-1$
		// The names are in enumeration order, so in the cell editor index 0 is OFF, 1 is FAST and
		// 2 is SLOW.
		assertArrayEquals(new String[] { "OFF", "FAST", "SLOW" }, mode.getEnumerationValues()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// enumerated values without prefix are decimal: 12 is FAST, 0x5 SLOW
		assertEquals("FAST", mode.getStringValue("0x1c")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("SLOW", mode.getStringValue("0x15")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(SVDAccess.READ_ONLY, ready.getAccess());
		// READY is read-only, and a field's location is a bracketed position rather than an
		// address.
		assertEquals("[4]", ready.getLocation()); //$NON-NLS-1$

		// the derived register inherits fields and reset value; its own offset and size are read as SVD numbers
		RegisterElement shadow = (RegisterElement) child(child(root, "GPIO", provider), "SHADOW", provider); //$NON-NLS-1$ //$NON-NLS-2$
		// The address is 0x10 above the peripheral base, from the derived register's own offset,
		// while its reset value 0x15 and its fields come from the register it derives from.
		assertEquals("0x40000010", shadow.getLocation()); //$NON-NLS-1$
		assertEquals(2, shadow.getSize());
		assertEquals(0x15, shadow.getRegister().getResetValue());
		// Sorted so that only the set of inherited field names is checked, not their order.
		assertEquals(List.of("MODE", "READY"), shadow.getChildren(provider).stream().map(TreeElement::getName).sorted().toList()); //$NON-NLS-1$ //$NON-NLS-2$

		// the derived peripheral has the registers of its base at its own address
		assertEquals("0x40001000", ((RegisterElement) child(child(root, "GPIO2", provider), "CTRL", provider)).getLocation()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	public void vendorSvdWithEveryElementLoads() throws Exception {
		PeripheralsTestSupport.startDebugActivator();
		OfflinePeripheralsContentProvider provider = new OfflinePeripheralsContentProvider();
		MultiStatus status = new MultiStatus("test", 0, "", null); //$NON-NLS-1$ //$NON-NLS-2$
		// vendor, cpu, addressUnitBits, resetMask, addressBlock, interrupt, cluster, writeConstraint ...
		SvdSystem system = PeripheralsTestSupport.loadSvd("/vendor.svd", status); //$NON-NLS-1$
		assertTrue(status.isOK(), status.toString());
		RootElement root = new RootElement("root"); //$NON-NLS-1$
		root.setSystem(system);
		// Checks that a file using the optional schema elements validates and loads, giving the
		// two peripherals in order.
		assertEquals(List.of("UART0", "UART1"), root.getChildren(provider).stream().map(TreeElement::getName).toList()); //$NON-NLS-1$ //$NON-NLS-2$
		// The list is flat: DATA0 and DATA1 appear as separate children beside CTRL and LEVEL.
		assertEquals(List.of("CTRL", "DATA0", "DATA1", "LEVEL"), child(root, "UART1", provider).getChildren(provider).stream() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.map(TreeElement::getName).toList());
		assertEquals("0x40011008", ((RegisterElement) child(child(root, "UART1", provider), "DATA1", provider)).getLocation()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	public void onlineValuesReadAndWrittenInTargetMemory() throws Exception {
		PeripheralsTestSupport.startDebugActivator();
		// DSF services run on the session executor; each submit(...).get() runs the step there and
		// blocks the test until it finishes.
		DefaultDsfExecutor executor = new DefaultDsfExecutor();
		DsfSession session = DsfSession.startSession(executor, "test"); //$NON-NLS-1$
		try {
			MIMemory memory = new MIMemory(session);
			SuspendedRunControl runControl = new SuspendedRunControl(session);
			// Both services are initialized on the executor thread, with monitors on the immediate
			// executor since nothing waits on them.
			executor.submit(() -> {
				memory.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
				runControl.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
			}).get();
			// These four bytes at 0x40000000 form the CTRL register; read least significant first,
			// they give 0x8000001c, the value asserted below.
			memory.setImage(0x40000000L, new byte[] { 0x1c, 0x00, 0x00, (byte) 0x80 });

			OfflinePeripheralsContentProvider provider = new OfflinePeripheralsContentProvider();
			RootElement root = load(provider);
			GroupElement gpio = (GroupElement) child(root, "GPIO", provider); //$NON-NLS-1$
			CoreContext core = new CoreContext(session.getId());
			// A RegisterElement built with a core context and a services tracker on the session
			// reads its value from target memory, unlike the offline children taken from the
			// provider.
			RegisterElement ctrl = new RegisterElement(gpio,
					((RegisterElement) child(gpio, "CTRL", provider)).getRegister(), core, //$NON-NLS-1$
					new DsfServicesTracker(null, session.getId()), null);

			assertEquals("0x8000001c", ctrl.getValue()); //$NON-NLS-1$
			// The register reads without errors and can be edited, while the read-only READY field
			// below cannot.
			assertFalse(ctrl.hasErrors());
			assertTrue(ctrl.canEdit());
			FieldElement mode = (FieldElement) child(ctrl, "MODE", provider); //$NON-NLS-1$
			// The field value is decoded from the register text, giving the enumeration name.
			assertEquals("FAST", mode.getStringValue(ctrl.getValue())); //$NON-NLS-1$
			assertFalse(((FieldElement) child(ctrl, "READY", provider)).canEdit()); //$NON-NLS-1$

			// choosing SLOW (index 2) writes only the MODE bits back into the image
			mode.setValue(Integer.valueOf(2));
			// Only the MODE bits change: the low byte goes from 0x1c to 0x15 while the top byte
			// 0x80 is kept, so the write merges the field into the current register value.
			assertEquals("0x80000015", ctrl.getValue()); //$NON-NLS-1$
			DataRequestMonitor<MemoryByte[]> read = new DataRequestMonitor<>(ImmediateExecutor.getInstance(), null);
			// Reads the image back directly through IMemory: offset 0, word size 1 and count 4
			// fetch the four bytes at the register address.
			executor.submit(() -> memory.getMemory(core, new Addr32(0x40000000L), 0, 1, 4, read)).get();
			assertNotNull(read.getData());
			// Byte 0 holds the new MODE bits and byte 3 the untouched 0x80, so the write reached
			// memory least significant byte first.
			assertEquals(0x15, read.getData()[0].getValue());
			assertEquals((byte) 0x80, read.getData()[3].getValue());
			// 0x3 gives a null description rather than an empty text.
			assertNull(mode.getEnumerationDescription("0x3")); //$NON-NLS-1$
		}
		finally {
			// Ending the session and shutting the executor down, even when an assertion fails,
			// keeps its thread from running on into later tests.
			DsfSession.endSession(session);
			executor.shutdown();
		}
	}
}
