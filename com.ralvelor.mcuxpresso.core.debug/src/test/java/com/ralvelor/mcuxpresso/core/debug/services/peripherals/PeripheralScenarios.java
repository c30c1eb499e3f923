/*
 * Drives the MCX peripheral service end to end. It writes a part description to disk, links it
 * through a TargetConfig to a launch built from proxy objects, and seeds a memory image. The
 * service is then obtained through the platform adapter manager and initialized on the session
 * executor. Its peripherals are listed, each block is refreshed through a debug event, and one
 * register is written and read back. Every observation goes into a returned list, so a caller
 * running in another class loader can compare plain values.
 */
package com.ralvelor.mcuxpresso.core.debug.services.peripherals;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.extensions.GDBProcesses_HEAD;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.debug.core.model.MemoryByte;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.debugcommon.stub.StubRegister;
import com.crt.dsfdebug.dsf.services.IPeripheralSessionProxy;
import com.crt.dsfdebug.peripheral.model.IPeripheral;
import com.crt.dsfdebug.peripheral.model.data.PeripheralPath;
import com.ralvelor.mcuxpresso.core.debug.TestCommandControl;
import com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.Peripheral;

/**
 * Peripheral registers of a debugged core from its part description: the service the debugger
 * gets through the adapter factory builds the peripherals from the description, and their blocks
 * read and write the registers in a target memory image.
 */
public final class PeripheralScenarios {

	/**
	 * UART0 matches a peripheral of the same id, and GPIO0 takes the registers of GPIO through
	 * derivedFrom. ADC0 matches nothing, so it has no XML peripheral and no registers. PIN is
	 * declared 16 bits wide, and the other registers have no size attribute.
	 */
	private static final String PART = "<system>\n" //$NON-NLS-1$
			+ " <peripheralInstance id=\"UART0\" location=\"0x40010000\"/>\n" //$NON-NLS-1$
			+ " <peripheralInstance id=\"GPIO0\" derivedFrom=\"GPIO\" location=\"0x40008000\"/>\n" //$NON-NLS-1$
			+ " <peripheralInstance id=\"ADC0\" location=\"0x40020000\"/>\n" //$NON-NLS-1$
			+ " <peripheral id=\"GPIO\"><register id=\"DIR\" offset=\"0x0\"/><register id=\"PIN\" offset=\"0x4\" size=\"16\"/></peripheral>\n" //$NON-NLS-1$
			+ " <peripheral id=\"UART0\"><register id=\"STAT\" offset=\"8\"/></peripheral>\n" //$NON-NLS-1$
			+ "</system>\n"; //$NON-NLS-1$

	/** the stopped core: container and memory context */
	private static class Core extends AbstractDMContext implements IRunControl.IContainerDMContext, IMemory.IMemoryDMContext {
		/**
		 * A root context with no parents, serving as both the container and the memory context.
		 */
		Core(String sessionId) {
			super(sessionId, new IDMContext[0]);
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

	/**
	 * Builds a proxy that answers equals and hashCode by identity and every other method through
	 * answer. Answer sees only the method name, so overloads share one answer, and methods it does
	 * not know get null.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.util.function.Function<String, Object> answer) {
		return (T) Proxy.newProxyInstance(PeripheralScenarios.class.getClassLoader(), new Class<?>[] { type },
				(p, method, args) -> switch (method.getName()) {
				case "equals" -> p == args[0]; //$NON-NLS-1$
				case "hashCode" -> System.identityHashCode(p); //$NON-NLS-1$
				default -> answer.apply(method.getName());
				});
	}

	/**
	 * Runs call on the session executor inside a Query and waits at most 20 seconds for its
	 * result. If the time runs out, get throws a TimeoutException instead of blocking the test
	 * forever.
	 */
	private static <V> V run(DsfSession session, java.util.function.Consumer<DataRequestMonitor<V>> call) throws Exception {
		Query<V> query = new Query<V>() {
			@Override
			protected void execute(DataRequestMonitor<V> rm) {
				call.accept(rm);
			}
		};
		session.getExecutor().execute(query);
		return query.get(20, TimeUnit.SECONDS);
	}

	/**
	 * Debugs a core of the part the description in the folder describes, with the registers of its
	 * peripherals in a memory image: initialize's outcome, the peripherals, their XML peripherals,
	 * the register values of each after a refresh, the image after writing a register.
	 */
	public static List<Object> partDescription(String folder) throws Exception {
		Path dir = Path.of(folder);
		List<Object> out = new java.util.ArrayList<>();
		// The description is saved as CHIP.xml, which matches the chip name given to ChipVendor
		// and to createFromURL.
		Path part = Files.writeString(dir.resolve("CHIP.xml"), PART); //$NON-NLS-1$
		// The target config is named periph and saved, so it can be found again by the project
		// name the proxy below returns.
		TargetConfig tc = new TargetConfig("periph"); //$NON-NLS-1$
		ChipVendor chip = new ChipVendor("NXP", "CHIP"); //$NON-NLS-1$ //$NON-NLS-2$
		chip.setXMLFile(part.toFile());
		tc.setVendorPackage(chip);
		tc.getInfolistDB().createFromURL(part.toUri().toURL(), "CHIP"); //$NON-NLS-1$
		tc.save();
		// The proxies chain the launch configuration to a mapped resource, then to its project,
		// then to the name periph. No other method of these proxies carries meaning.
		IProject project = proxy(IProject.class, name -> name.equals("getName") ? "periph" : null); //$NON-NLS-1$ //$NON-NLS-2$
		IResource resource = proxy(IResource.class, name -> name.equals("getProject") ? project : null); //$NON-NLS-1$
		ILaunchConfiguration config = proxy(ILaunchConfiguration.class,
				name -> name.equals("getMappedResources") ? new IResource[] { resource } : null); //$NON-NLS-1$

		// as under the product's launcher, whose context class loader finds the classes of the calling
		// bundle (JAXB looks its runtime up there); the session's executor thread inherits it
		Thread.currentThread().setContextClassLoader(MCXPeripheralService.class.getClassLoader());
		GdbLaunch launch = new GdbLaunch(config, "debug", null); //$NON-NLS-1$
		DsfSession session = launch.getSession();
		try {
			MIMemory memory = new MIMemory(session);
			// GPIO0 at 0x40008000 holds DIR = 0x12345678 and, 4 bytes on, PIN = 0xbeef, both
			// little-endian.
			memory.setImage(0x40008000L, new byte[] { 0x78, 0x56, 0x34, 0x12, (byte) 0xef, (byte) 0xbe, 0, 0 });
			// UART0's STAT is at 0x40010000 + 8, and its bytes 01 00 00 80 read as 0x80000001.
			memory.setImage(0x40010008L, new byte[] { 1, 0, 0, (byte) 0x80 });
			new TestCommandControl(session).start();
			GDBProcesses_HEAD processes = new GDBProcesses_HEAD(session);
			// The session proxy answers getAdapter for DsfSession with the session and for ILaunch
			// with the launch. Any other adapter, and any other method, gets null.
			IPeripheralSessionProxy sessionProxy = (IPeripheralSessionProxy) Proxy.newProxyInstance(PeripheralScenarios.class.getClassLoader(),
					new Class<?>[] { IPeripheralSessionProxy.class }, (p, method, args) -> switch (method.getName()) {
					case "getAdapter" -> args[0] == DsfSession.class ? session : args[0] == ILaunch.class ? launch : null; //$NON-NLS-1$
					case "equals" -> p == args[0]; //$NON-NLS-1$
					case "hashCode" -> System.identityHashCode(p); //$NON-NLS-1$
					default -> null;
					});
			// The adapter manager may have to load the bundle of the adapter factory, so
			// loadAdapter is used rather than getAdapter.
			IPeripheral service = (IPeripheral) Platform.getAdapterManager().loadAdapter(sessionProxy, IPeripheral.class.getName());
			CompletableFuture<Boolean> initialized = new CompletableFuture<>();
			// Memory and processes are initialized before the peripheral service on the executor
			// thread. The service's outcome is carried out through the future, because its monitor
			// may finish after submit returns.
			session.getExecutor().submit(() -> {
				memory.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
				processes.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
				service.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null) {
					@Override
					protected void handleCompleted() {
						initialized.complete(isSuccess());
					}
				});
			}).get();
			out.add(initialized.get(20, TimeUnit.SECONDS));

			Core core = new Core(session.getId());
			// The loops below read peripherals[1] as GPIO0, which depends on this array coming
			// back in the order ADC0, GPIO0, UART0 that the test expects.
			IPeripheral.IPeripheralDMContext[] peripherals = run(session, rm -> service.getPeripherals(core, rm));
			for (IPeripheral.IPeripheralDMContext p : peripherals) {
				Peripheral xml = ((MCXPeripheralDMContext) p).getXmlPeripheral();
				// Records instance id and XML peripheral id, so ADC0 shows as ADC0:null.
				out.add(((MCXPeripheralDMContext) p).getInstance().getID() + ":" + (xml == null ? null : xml.getId())); //$NON-NLS-1$
			}

			MCXPeripheralMemoryBlockRetrieval retrieval = (MCXPeripheralMemoryBlockRetrieval) session.getModelAdapter(IMemoryBlockRetrieval.class);
			for (IPeripheral.IPeripheralDMContext p : peripherals) {
				MCXPeripheralMemoryBlockExtension block = (MCXPeripheralMemoryBlockExtension) retrieval.getExtendedMemoryBlock("", p); //$NON-NLS-1$
				// A block without registers adds an empty list and skips the refresh wait.
				if (block.getPeripheralRegisters().length == 0) {
					out.add(List.of());
					continue;
				}
				CompletableFuture<Object> refreshed = new CompletableFuture<>();
				// Waits only for a CONTENT event whose source is this very block, so events from
				// other blocks cannot end the wait early.
				IDebugEventSetListener listener = events -> {
					for (DebugEvent event : events) {
						if (event.getSource() == block && event.getDetail() == DebugEvent.CONTENT) {
							refreshed.complete(event);
						}
					}
				};
				// The listener is added before the refresh is triggered, so a fast event cannot be
				// missed. It is removed in finally even on a timeout.
				DebugPlugin.getDefault().addDebugEventListener(listener);
				try {
					// The argument's value is not looked at here; the call only has to start a
					// refresh that ends in the CONTENT event.
					block.eventReceived(new Object());
					refreshed.get(20, TimeUnit.SECONDS);
				} finally {
					DebugPlugin.getDefault().removeDebugEventListener(listener);
				}
				// The registers are the children of the block's first peripheral register entry,
				// recorded as name=value.
				StubRegister[] registers = block.getPeripheralRegisters()[0].getChildren();
				out.add(Arrays.stream(registers).map(r -> r.getName() + "=" + r.getValue()).collect(Collectors.toList())); //$NON-NLS-1$
			}

			MCXPeripheralMemoryBlockExtension gpio = (MCXPeripheralMemoryBlockExtension) retrieval.getExtendedMemoryBlock("", peripherals[1]); //$NON-NLS-1$
			// Writing 0x1234 to GPIO0.PIN goes through the block to the memory image.
			gpio.setPeripheralRegister(new PeripheralPath("GPIO0.PIN"), "0x1234"); //$NON-NLS-1$ //$NON-NLS-2$
			// Reads four 1-byte units at 0x40008004, PIN's address. The expected bytes 34 12 00 00
			// are 0x1234 in little-endian order.
			MemoryByte[] written = run(session, rm -> memory.getMemory(core, new Addr64(java.math.BigInteger.valueOf(0x40008004L)), 0, 1, 4, rm));
			out.add(List.of(written[0].getValue(), written[1].getValue(), written[2].getValue(), written[3].getValue()));
			// The second child of GPIO0 is PIN, and it must now report the written value.
			out.add(gpio.getPeripheralRegisters()[0].getChildren()[1].getValue());
			return out;
		} finally {
			// The session is ended before its executor is shut down.
			DsfSession.endSession(session);
			session.getExecutor().shutdown();
		}
	}

	/**
	 * Only the static scenario is used, so the class has no instances.
	 */
	private PeripheralScenarios() {
	}
}
