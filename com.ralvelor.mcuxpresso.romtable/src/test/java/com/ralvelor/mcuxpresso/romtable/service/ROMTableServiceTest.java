/*
 * Drives ROMTableService end to end on a DSF session. Each test lays out 4 KB blocks of
 * little-endian words in the memory service's image, starts memory and service on the session
 * executor, and dispatches a suspended event for one core context. It then waits until nothing is
 * queued. Results come back through getCSCList and through the console text, which an anonymous
 * subclass collects into report.
 */
package com.ralvelor.mcuxpresso.romtable.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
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
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.romtable.arm.specs.CORE_SIGHT_SPEC;

/**
 * ROM table discovery on a suspended target whose debug ROM is a byte image behind the memory
 * service stand-in.
 */
public class ROMTableServiceTest {

	/**
	 * Root table, linked table and two component bases, all 4 KB aligned, which entry() depends
	 * on.
	 */
	private static final long ROM = 0xE00FF000L;
	private static final long LINKED_ROM = 0xE0040000L;
	private static final long ITM = 0xE0000000L;
	private static final long FPB = 0xE0002000L;

	private DefaultDsfExecutor executor;
	private DsfSession session;
	private MIMemory memory;
	/**
	 * Collects everything the service prints; it is fresh for each test because JUnit creates a
	 * new instance per test.
	 */
	private final StringBuilder report = new StringBuilder();

	/** the execution context of the suspended core, also its memory context */
	private static class CoreContext extends AbstractDMContext implements IRunControl.IExecutionDMContext, IMemory.IMemoryDMContext {
		CoreContext(String sessionId) {
			super(sessionId, new IDMContext[0]);
		}

		@Override
		public boolean equals(Object obj) {
			// Equality comes from the base helpers, so contexts made separately for the same
			// session match.
			return baseEquals(obj);
		}

		@Override
		public int hashCode() {
			return baseHashCode();
		}
	}

	@BeforeEach
	public void setUp() throws Exception {
		// System properties are JVM-wide; resetting this here undoes the temporary directory the
		// last test points at.
		System.setProperty(Utils.LINKSERVER_BINARIES_PROPERTY, new File("src/main/resources").getAbsolutePath());
		// The name must equal the project name that launchOf returns.
		TargetConfig tc = new TargetConfig("romdemo");
		tc.setCore("cm33");
		tc.setVendorPackage(new ChipVendor("NXP", "LPC55S69"));
		tc.getVendorPackage().setFamily("LPC55S6x");
		tc.getInfolistDB().setCoreID("cm33_core0_LPC55S69");
		tc.save();

		executor = new DefaultDsfExecutor();
		session = DsfSession.startSession(executor, "test");
		session.registerModelAdapter(ILaunch.class, launchOf("romdemo"));
		memory = new MIMemory(session);
	}

	@AfterEach
	public void tearDown() {
		DsfSession.endSession(session);
		executor.shutdown();
	}

	/**
	 * A launch whose configuration maps to the named project (the debugger's launch isn't had
	 * here).
	 */
	private static ILaunch launchOf(String projectName) {
		// Every project method except getName returns the proxy itself. The configuration answers
		// every call with the one-project array, and the launch answers every call with the
		// configuration.
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> method.getName().equals("getName") ? projectName : proxy);
		ILaunchConfiguration config = (ILaunchConfiguration) Proxy.newProxyInstance(ILaunchConfiguration.class.getClassLoader(),
				new Class<?>[] { ILaunchConfiguration.class }, (proxy, method, args) -> new IResource[] { project });
		return (ILaunch) Proxy.newProxyInstance(ILaunch.class.getClassLoader(), new Class<?>[] { ILaunch.class },
				(proxy, method, args) -> config);
	}

	/** puts a 4KB block into the image, with the given 32-bit words at their offsets */
	private void block(long base, int... offsetsAndWords) {
		// Unset words stay zero; arguments come as offset and word pairs, and an odd count throws
		// at the missing word.
		ByteBuffer bytes = ByteBuffer.allocate(0x1000).order(ByteOrder.LITTLE_ENDIAN);
		for (int i = 0; i < offsetsAndWords.length; i += 2) {
			bytes.putInt(offsetsAndWords[i], offsetsAndWords[i + 1]);
		}
		// Each call adds one image, and addresses covered by no image are what the
		// unreadable-memory test depends on.
		memory.setImage(base, bytes.array());
	}

	/** a ROM table entry (present, 32-bit format) pointing at the component */
	private static int entry(long table, long component) {
		// The offset is wrapped to 32 bits and its low 12 bits are replaced by 0x3. For the FPB
		// from the root, 0xE0002000 - 0xE00FF000 = -0xFD000, which masks to 0xFFF03000 and gives
		// 0xFFF03003; 0xE00FF000 + 0xFFF03000 wraps back to 0xE0002000.
		return (int) (((component - table) & 0xFFFFF000L) | 0x3);
	}

	/** the peripheral and component id words of a component */
	private void component(long base, int cid1, int pid0, int pid1, int pid2, int pid4, int devarch) {
		// Writes CIDR1 at 0xFF4, PIDR0 to PIDR2 at 0xFE0 to 0xFE8, a zero PIDR3, PIDR4 at 0xFD0,
		// devarch at 0xFBC and 0x43 at the DEVTYPE offset; CIDR0, CIDR2 and CIDR3 stay zero.
		block(base, 0xFF4, cid1, 0xFE0, pid0, 0xFE4, pid1, 0xFE8, pid2, 0xFEC, 0, 0xFD0, pid4, 0xFBC, devarch, 0xFCC, 0x43);
	}

	/** starts the service, suspends the core and waits until the service has no more work */
	private ROMTableService scan() throws Exception {
		// Console output goes into report so the tests can match the exact text.
		ROMTableService service = new ROMTableService(session) {
			@Override
			public void createConsoleStreams() {
				// no console outside the workbench: the report is collected below
			}

			@Override
			public void consolePrintMessage(String message) {
				report.append(message).append('\n');
			}

			@Override
			public void consolePrintSectionName(String message) {
				report.append(String.format(Messages.SWOTraceConsole_3, message)).append('\n');
			}
		};
		Query<Object> start = new Query<Object>() {
			@Override
			protected void execute(DataRequestMonitor<Object> rm) {
				// Memory is initialised first, and only on success does the service start. Both
				// complete the same monitor, so start.get() returns after both or throws on the
				// first failure.
				memory.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), rm) {
					@Override
					protected void handleSuccess() {
						service.initialize(rm);
					}
				});
			}
		};
		executor.execute(start);
		start.get();
		CoreContext core = new CoreContext(session.getId());
		// The suspend event starts the service's work on the executor, hence the wait below.
		session.dispatchEvent(new IRunControl.ISuspendedDMEvent() {
			@Override
			public IRunControl.IExecutionDMContext getDMContext() {
				return core;
			}

			@Override
			public IRunControl.StateChangeReason getReason() {
				return IRunControl.StateChangeReason.USER_REQUEST;
			}
		}, null);
		// the executor runs one task at a time: an empty queue seen from a task means no work is left
		while (!executor.submit(() -> executor.getQueue().isEmpty()).get()) {
			// Each check is a fresh task, and the sleep keeps the loop from flooding the queue it
			// is watching.
			Thread.sleep(1);
		}
		return service;
	}

	@Test
	public void findsComponentsThroughLinkedTables() throws Exception {
		// The root lists the linked table, the FPB and a third word without entry()'s low bits,
		// which adds nothing to the map. Its CIDR1 of 0x10 is class 0x1, the value both tables
		// carry.
		block(ROM, 0x0, entry(ROM, LINKED_ROM), 0x4, entry(ROM, FPB), 0x8, 0x00001002, 0xFF4, 0x10);
		block(LINKED_ROM, 0x0, entry(LINKED_ROM, ITM), 0xFF4, 0x10);
		// CoreSight (class 0x9) ITM of a Cortex-M33, told apart by its DEVARCH
		component(ITM, 0x90, 0x21, 0xBD, 0x0B, 0x04, 0x47701A01);
		// Cortex-M3/M4 flash patch unit, a class 0xE component
		component(FPB, 0xE0, 0x03, 0xB0, 0x2B, 0x04, 0);

		ROMTableService service = scan();

		// Keys are int casts of the addresses, so the ITM's 0xE0000000 becomes -536870912.
		Map<Integer, CORE_SIGHT_SPEC> found = service.getCSCList();
		assertEquals(Map.of((int) ITM, CORE_SIGHT_SPEC.CM33_ITM, (int) FPB, CORE_SIGHT_SPEC.CM3_CM4_FPB), found);
		// The enum constant keeps the base address it was matched at; enum constants live for the
		// whole JVM, so this value outlives the test.
		assertEquals((int) ITM, CORE_SIGHT_SPEC.CM33_ITM.getCompBaseAddress());
		String text = report.toString();
		// the linked table's only entry is the ITM, found after its table's last entry was read
		assertFalse(text.contains("No linked ROM tables found"), text);
		assertTrue(text.startsWith("ROM table base address of the core: 0xE00FF000\n---- ROM table ----\n"), text);
		// Values print in decimal, e.g. PID2 0x2B as 43 with Revision from bits 7:4, which is 2;
		// the ITM's 0x0B gives 0.
		assertTrue(text.endsWith("Found: Address 0xE0002000 CID1 = 224 PID0 = 3 PID1 = 176 PID2 = 43 PID3 = 0 Revision = 2\n"
				+ "Found: Address 0xE0000000 CID1 = 144 PID0 = 33 PID1 = 189 PID2 = 11 PID3 = 0 DEVARCH = 0x47701A01 Revision = 0\n"), text);
	}

	@Test
	public void reportsATableWithoutEntries() throws Exception {
		// Only CIDR1 is set, so the first entry word reads zero.
		block(ROM, 0xFF4, 0x10);
		scan();
		assertTrue(report.toString().endsWith("---- ROM table ----\nNo linked ROM tables found\n"), report::toString);
	}

	@Test
	public void reportsUnreadableMemoryAndGoesOn() throws Exception {
		long unreadable = 0xE0001000L;
		// Three entries: a component that can't be identified, a table that can't be read, and the
		// FPB, which must still be found.
		block(ROM, 0x0, entry(ROM, unreadable), 0x4, entry(ROM, LINKED_ROM), 0x8, entry(ROM, FPB), 0xFF4, 0x10);
		// a component whose id words can't be read: only its CIDR1 word is in the image
		memory.setImage(unreadable + 0xFF4, new byte[] { (byte) 0xE0, 0, 0, 0 });
		// a linked table whose entries can't be read
		memory.setImage(LINKED_ROM + 0xFF4, new byte[] { 0x10, 0, 0, 0 });
		component(FPB, 0xE0, 0x03, 0xB0, 0x2B, 0x04, 0);

		ROMTableService service = scan();

		assertEquals(Map.of((int) FPB, CORE_SIGHT_SPEC.CM3_CM4_FPB), service.getCSCList());
		assertTrue(report.indexOf("Unable to identify the component at address E0001000\n") >= 0, report::toString);
		assertTrue(report.indexOf("Unable to read memory at address 0xE0040000\n") >= 0, report::toString);
		assertTrue(report.indexOf("Unable to parse the ROM table at address 0xE0040000\n") >= 0, report::toString);
	}

	@Test
	public void chipEntryOfTheCoreIndexAndFamilyComponentsApply(@TempDir Path linkServer) throws Exception {
		// Builds a LinkServer directory holding the schema and a components file, then points the
		// property at it.
		Path coresight = Files.createDirectories(linkServer.resolve("coresight"));
		Files.copy(Path.of("src/main/resources/coresight/coresightComponents.xsd"), coresight.resolve("coresightComponents.xsd"));
		// the chip/family target: its entry for core index 0 (this core, "core0") replaces the
		// generic base address, the one for index 1 doesn't; its component is listed in no table
		Files.writeString(coresight.resolve("coresightComponents.xml"), "<targets>"
				+ "<target id=\"generic\"><core id=\"cm33\" romBaseAddr=\"E00FF000\"/></target>"
				+ "<target id=\"lpc55s6.\"><component type=\"ITM\" address=\"E0000000\"/>"
				+ "<core id=\"c.33\" index=\"0\" romBaseAddr=\"E0060000\"/><core id=\"cm3.\" index=\"1\" romBaseAddr=\"E0050000\"/></target>"
				+ "</targets>");
		System.setProperty(Utils.LINKSERVER_BINARIES_PROPERTY, linkServer.toString());
		// The table at the chip's base lists only the FPB, so the ITM is found through the file's
		// component element alone.
		block(0xE0060000L, 0x0, entry(0xE0060000L, FPB), 0xFF4, 0x10);
		component(FPB, 0xE0, 0x03, 0xB0, 0x2B, 0x04, 0);
		component(ITM, 0x90, 0x21, 0xBD, 0x0B, 0x04, 0x47701A01);

		ROMTableService service = scan();

		assertEquals(Map.of((int) ITM, CORE_SIGHT_SPEC.CM33_ITM, (int) FPB, CORE_SIGHT_SPEC.CM3_CM4_FPB), service.getCSCList());
		// The report names the chip's base rather than the generic core one.
		assertTrue(report.indexOf("ROM table base address of the chip: 0xE0060000\n") >= 0, report::toString);
	}
}
