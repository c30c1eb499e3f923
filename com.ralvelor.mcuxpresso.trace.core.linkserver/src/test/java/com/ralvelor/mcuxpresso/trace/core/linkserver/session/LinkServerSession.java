/*
 * Builds, once per JVM inside the running workbench, a LinkServer debug session whose GDB, ROM
 * table, probe discovery and rltool are all replaced by test doubles, and returns the trace
 * service the workbench finds for it. service() does the steps in order: it seeds RAM, creates the
 * project and its target configuration, assembles and links a small program, builds a proxy launch
 * configuration and a GdbLaunch, initialises the doubles one at a time on the session executor,
 * registers the ROM table's components, installs the debug context, starts the rltool double, and
 * finally creates the contributed trace service. The static RAM, RLTOOL and service fields are
 * shared with TraceJobs, which reads and changes them between jobs.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.session;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerDebugServicesFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.override.LSCommandFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.override.LSGDBControl;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSDsfService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSServiceFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.TargetDiscoveryService;
import com.ralvelor.mcuxpresso.romtable.arm.specs.CORE_SIGHT_SPEC;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.core.services.TraceExtensionManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICBuildSetting;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IDisassembly;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandResult;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.GDBBackend;
import org.eclipse.cdt.dsf.mi.service.command.commands.MICommand;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIDataReadMemoryBytes;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataReadMemoryBytesInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIResultRecord;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.MemoryByte;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.debug.ui.contexts.IDebugContextProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Runs inside the started workbench (test fragment): a LinkServer debug session of an LPC1768
 * project, made the workbench's debug context. Its GDB answers from a memory image, its ROM table
 * lists an ETMv3, ETB, ITM, DWT and TPIU, its probe is an LPC-Link2 that the test's discovery
 * service names, and its rltool is a script that streams recorded SWO once trace is started. The
 * trace service is made by the contributed factory and initialised as the connection sequence does.
 */
public class LinkServerSession {

	/**
	 * Name of both the workspace project and its target configuration, and the name the launch
	 * configuration reports.
	 */
	public static final String PROJECT = "traced"; //$NON-NLS-1$
	public static final int ETM = 0xE0041000;
	public static final int ETB = 0xE0042000;
	public static final int ITM = 0xE0000000;
	public static final int DWT = 0xE0001000;
	public static final int TPIU = 0xE0040000;

	/** The target's memory, the commands rltool was sent, and the session's trace service */
	public static final ImageRam RAM = new ImageRam() {
		// Every word write, including those arriving through ImageGdb's -data-write-memory, passes
		// through this override.
		@Override
		public boolean write32(int address, int value) {
			super.write32(address, value);
			if (address == ETM) {
				// Bit 10 of the value written to the ETM's first register is copied into bit 1 of
				// ETM+0x010. For example, writing 0x400 stores 2 there, and writing 0 stores 0.
				// poke is used so the copy does not come back through write32.
				poke(ETM + 0x010, (value >> 10 & 1) << 1); // ETMSR programming bit follows ETMCR's
			}
			return true;
		}
	};
	/**
	 * Every line sent to the rltool control socket, in order. The control thread adds to it and
	 * the jobs read it, so it uses a list that is safe to share between threads.
	 */
	public static final List<String> RLTOOL = new CopyOnWriteArrayList<String>();
	/**
	 * Set once the first call to service() completes. It is never cleared, not even by end().
	 */
	private static ITraceService service;

	/**
	 * Starts the session on the first call; rltool will stream the given PDUs once told "trace start".
	 *
	 * @return the trace service the workbench finds for its debug context
	 */
	static synchronized ITraceService service(Path tmp, byte[] swoStream) throws Exception {
		// Later calls return the cached service and ignore their arguments, which is why TraceJobs
		// can pass null, null once a job has already run.
		if (service != null) {
			return service;
		}
		// The image is seeded before any service is initialised, so that the first reads of these
		// registers already see these values.
		RAM.poke(ETM + 0x004, 0x80000000); // ETMCCR: ETMIDR present
		RAM.poke(ETM + 0x1E4, 0x4114F253); // ETMIDR: ETMv3.5
		RAM.poke(ETB + 0x004, 0x400); // ETB RAM depth
		RAM.poke(DWT, 0x40000000); // DWT_CTRL: 4 comparators
		// Eight Thumb NOPs fill 0x1000 to 0x100F, covering the addresses where the linked program
		// below places main and work.
		RAM.code(0x1000, 0xBF00, 0xBF00, 0xBF00, 0xBF00, 0xBF00, 0xBF00, 0xBF00, 0xBF00); // Thumb NOPs

		// The project must not exist yet; the guard above ensures this runs only once per JVM.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(PROJECT);
		project.create(null);
		project.open(null);
		TargetConfig tc = new TargetConfig(PROJECT);
		tc.setCore("cm3"); //$NON-NLS-1$
		ChipVendor part = new ChipVendor("NXP", "LPC1768"); //$NON-NLS-1$ //$NON-NLS-2$
		part.setVendorFamily("LPC"); //$NON-NLS-1$
		tc.setVendorPackage(part);
		tc.save();
		// The chain from project description to active configuration to build setting is given as
		// maps from method name to answer, with the builder's working directory set to the project
		// location.
		ICBuildSetting build = Workbench.stand(ICBuildSetting.class, Map.of("getBuilderCWD", project.getLocation())); //$NON-NLS-1$
		ICConfigurationDescription active = Workbench.stand(ICConfigurationDescription.class, Map.of("getBuildSetting", build)); //$NON-NLS-1$
		CoreModel.getDefault().setProjectDescription(project, Workbench.stand(ICProjectDescription.class, Map.of("getActiveConfiguration", active))); //$NON-NLS-1$

		// the program: main's two NOPs, then work's NOP at 0x1004, as in the memory image
		Files.writeString(tmp.resolve("traced.s"), ".syntax unified\n.cpu cortex-m3\n.thumb\n.global main\n.type main, %function\nmain: nop\nnop\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ ".global work\n.type work, %function\nwork: nop\nbx lr\n"); //$NON-NLS-1$
		// Assembles and links in the temporary folder with the text section at 0x1000 and main as
		// the entry point. inheritIO sends the tools' output to the test console, and waitFor
		// blocks until the shell exits.
		new ProcessBuilder("sh", "-c", "arm-none-eabi-as -o traced.o traced.s && arm-none-eabi-ld -Ttext=0x1000 -e main -o traced.axf traced.o") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.directory(tmp.toFile()).inheritIO().start().waitFor();
		Path program = tmp.resolve("traced.axf"); //$NON-NLS-1$
		// Copied into a HashMap because Map.of results cannot be changed and setAttribute stores
		// into this map.
		Map<String, Object> attributes = new HashMap<String, Object>(Map.of("org.eclipse.cdt.launch.PROJECT_ATTR", PROJECT, //$NON-NLS-1$
				"org.eclipse.cdt.launch.PROGRAM_NAME", program.toString())); //$NON-NLS-1$
		ILaunchConfigurationWorkingCopy config = (ILaunchConfigurationWorkingCopy) Proxy.newProxyInstance(LinkServerSession.class.getClassLoader(),
				new Class<?>[] { ILaunchConfigurationWorkingCopy.class }, (proxy, method, args) -> switch (method.getName()) {
				// Returns the stored attribute or, when none is stored, the default passed as the
				// second argument.
				case "getAttribute" -> attributes.getOrDefault(args[0], args[1]); //$NON-NLS-1$
				case "setAttribute" -> attributes.put((String) args[0], args[1]); //$NON-NLS-1$
				// The proxy is its own working copy and its own original, and saving it changes
				// nothing, so every attribute lives in the one map.
				case "getWorkingCopy", "doSave", "getOriginal" -> proxy; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				case "getName" -> PROJECT; //$NON-NLS-1$
				case "equals" -> proxy == args[0]; //$NON-NLS-1$
				// Any other method returns Workbench.zero of its return type.
				default -> Workbench.zero(method.getReturnType());
				});
		// The launch is in debug mode, and LinkServerDebugServicesFactory, set next, is the
		// factory used later by createService.
		GdbLaunch launch = new GdbLaunch(config, "debug", null); //$NON-NLS-1$
		launch.setServiceFactory(new LinkServerDebugServicesFactory());
		DsfSession session = launch.getSession();

		// Must exist before discovery and the trace service, which take its command factory and
		// control from it.
		LSGDBControl gdb = new ImageGdb(session);
		// The console methods are overridden with empty bodies, so the ROM table service prints
		// nothing and opens no console streams.
		ROMTableService rom = new ROMTableService(session) {
			@Override
			public void createConsoleStreams() {
			}

			@Override
			public void consolePrintMessage(String message) {
			}

			@Override
			public void consolePrintSectionName(String message) {
			}

			@Override
			public void consolePrintWriteValue(int address, int value, String details) {
			}
		};
		// The probe's name and serial are the only answers given; the name is an LPC-Link2.
		IEmus probe = Workbench.stand(IEmus.class, Map.of("getName", "LPC-LINK2 CMSIS-DAP", "getUniqueSerialNumber", "ABC123")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// Script settings report both SWV and SWO as enabled, whatever the launch configuration
		// holds.
		TargetDiscoveryService discovery = new Discovery(session, launch, probe, new LaunchScriptUtils(config, false, new NullProgressMonitor()) {
			@Override
			public boolean getSwv() {
				return true;
			}

			@Override
			public boolean getSwo() {
				return true;
			}
		});
		// Backend of the session, built on the same proxy configuration.
		GDBBackend backend = new GDBBackend(session, config);
		// Each service finishes initialising before the next one starts, because run waits on its
		// monitor; the order is GDB, ROM table, discovery, backend.
		for (org.eclipse.cdt.dsf.service.IDsfService s : List.of(gdb, rom, discovery, backend)) {
			run(session, rm -> s.initialize(rm));
		}
		// The components are registered after the ROM table service has initialised, at the
		// addresses that the image was seeded with.
		rom.addDiscoveredCSC(CORE_SIGHT_SPEC.CM3_ETM, ETM);
		rom.addDiscoveredCSC(CORE_SIGHT_SPEC.CS_ETB, ETB);
		rom.addDiscoveredCSC(CORE_SIGHT_SPEC.CM3_CM4_ITM, ITM);
		rom.addDiscoveredCSC(CORE_SIGHT_SPEC.CS_DWT, DWT);
		rom.addDiscoveredCSC(CORE_SIGHT_SPEC.CM3_TPIU, TPIU);
		// The debug context must be in place before the trace service is looked up from it below.
		makeDebugContext(session, launch);
		// The rltool script and its control socket are ready before the trace service is created
		// and can start rltool.
		startRltool(tmp, swoStream);

		// the connection sequence's step: the contributed factory makes its service, which is started
		ILSServiceFactory factory = null;
		// Scans the service extensions for the one whose class ends in
		// .LSTraceAndPowerServiceFactory. If several match, the last one wins; if none match,
		// factory stays null and is passed on as null.
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.ralvelor.mcuxpresso.core.debug.support.linkserver.services")) { //$NON-NLS-1$
			if (element.getAttribute("dsfservice").endsWith(".LSTraceAndPowerServiceFactory")) { //$NON-NLS-1$ //$NON-NLS-2$
				factory = (ILSServiceFactory) element.createExecutableExtension("dsfservice"); //$NON-NLS-1$
			}
		}
		// The service is created through the launch's own factory with GDB's command factory and
		// control, as the connection sequence would do.
		ILSDsfService created = launch.getServiceFactory().createService(ILSDsfService.class, session, factory, launch,
				gdb.getCommandFactory(), gdb, null);
		run(session, rm -> created.initialize(rm));
		// The service is looked up again from the workbench's current debug context, so the value
		// returned is the one that the trace and SWO views would find.
		service = TraceExtensionManager.findEtbService(DebugUITools.getDebugContext());
		return service;
	}

	/** The probe of the launch, as discovery found it, and the launch's target settings */
	static class Discovery extends TargetDiscoveryService {
		/**
		 * A discovery with no project, holding only the probe selected in the constructor.
		 */
		private final TargetDiscovery discovery = new TargetDiscovery((IProject) null, false, false);
		private final LaunchScriptUtils utils;

		Discovery(DsfSession session, ILaunch launch, IEmus probe, LaunchScriptUtils utils) {
			super(session, launch);
			discovery.setSelectedEmulator(probe);
			this.utils = utils;
		}

		/**
		 * The progress monitor is ignored, and the same prepared discovery is returned on every
		 * call.
		 */
		@Override
		public TargetDiscovery getTargetDiscovery(IProgressMonitor monitor) {
			return discovery;
		}

		@Override
		public LaunchScriptUtils getLaunchScriptUtils() {
			return utils;
		}
	}

	/**
	 * GDB of the session: memory reads and writes go to the image, the program's lines and
	 * disassembly come from the stand-in; other commands end with no output
	 */
	static class ImageGdb extends LSGDBControl {
		/**
		 * An empty done result record; commands handled here get their result built from it.
		 */
		private static final MIOutput DONE = new MIOutput(new MIResultRecord("done"), new MIOOBRecord[0]); //$NON-NLS-1$

		ImageGdb(DsfSession session) {
			super(session, new LSCommandFactory());
		}

		@SuppressWarnings("unchecked")
		@Override
		public <V extends ICommandResult> void queueCommand(ICommand<V> command, DataRequestMonitor<V> rm) {
			MICommand<?> mi = (MICommand<?>) command;
			// Line lookups and disassembly are passed on to LSGDBControl's own queue and are not
			// answered from the image.
			if (mi.getOperation().startsWith("info line") || mi.getOperation().equals("-data-disassemble")) { //$NON-NLS-1$ //$NON-NLS-2$
				super.queueCommand(command, rm);
				return;
			}
			// Long.decode accepts the hex string; intValue then keeps the low 32 bits, so
			// "0xE0041000" matches the negative int ETM. The byte count is divided by 4, so a
			// count of 10 reads 2 words, that is 8 bytes.
			if (command instanceof MIDataReadMemoryBytes read) {
				byte[] bytes = RAM.readWords(Long.decode(read.getAddress()).intValue(), read.getCount() / 4);
				MemoryByte[] block = new MemoryByte[bytes.length];
				for (int i = 0; i < bytes.length; i++) {
					block[i] = new MemoryByte(bytes[i]);
				}
				rm.setData((V) new MIDataReadMemoryBytesInfo(block));
			} else {
				// Parameter 2 is decoded as the address and parameter 5 as the value, and the
				// write goes through RAM.write32 so the ETM override applies.
				if (mi.getOperation().equals("-data-write-memory")) { //$NON-NLS-1$
					RAM.write32(Long.decode(mi.getParameters()[2]).intValue(), Long.decode(mi.getParameters()[5]).intValue());
				}
				// Every other command, including the memory write, completes with a done result
				// and no output.
				rm.setData((V) mi.getResult(DONE));
			}
			// The monitor completes before queueCommand returns, so callers receive their data
			// synchronously on the calling thread.
			rm.done();
		}
	}

	/** The session's launch and context are what the workbench's debug views show */
	private static void makeDebugContext(DsfSession session, GdbLaunch launch) {
		// The context proxy carries the session id and has no parents; equality is by identity,
		// and every other method returns Workbench.zero of its return type.
		IDMContext dmc = (IDMContext) Proxy.newProxyInstance(IDMContext.class.getClassLoader(),
				new Class<?>[] { IDisassembly.IDisassemblyDMContext.class }, (proxy, method, args) -> switch (method.getName()) {
				case "getSessionId" -> session.getId(); //$NON-NLS-1$
				case "getParents" -> new IDMContext[0]; //$NON-NLS-1$
				case "equals" -> proxy == args[0]; //$NON-NLS-1$
				default -> Workbench.zero(method.getReturnType());
				});
		IAdaptable context = new IAdaptable() {
			@SuppressWarnings("unchecked")
			@Override
			public <T> T getAdapter(Class<T> adapter) {
				// Adapts only to IDMContext and ILaunch; any other type yields null.
				return adapter == IDMContext.class ? (T) dmc : adapter == ILaunch.class ? (T) launch : null;
			}
		};
		// A provider is added to the active window's context service with no part and with empty
		// listener methods, so it never announces changes; its context is found only when the
		// manager asks for the active one.
		DebugUITools.getDebugContextManager().getContextService(PlatformUI.getWorkbench().getActiveWorkbenchWindow())
				.addDebugContextProvider(new IDebugContextProvider() {
					@Override
					public IWorkbenchPart getPart() {
						return null;
					}

					@Override
					public void addDebugContextListener(IDebugContextListener listener) {
					}

					@Override
					public void removeDebugContextListener(IDebugContextListener listener) {
					}

					@Override
					public ISelection getActiveContext() {
						return new StructuredSelection(context);
					}
				});
	}

	/**
	 * The rltool the service starts is a script writing the stream into the data pipe it is given,
	 * once the control socket (played here) is told "trace start"; every command is acknowledged,
	 * "trace connect" with the baud asked for.
	 */
	private static void startRltool(Path tmp, byte[] swoStream) throws Exception {
		// The stream file and the started and go markers all live in the temporary folder. The
		// service starts the script once the directories.bin property points there.
		Path stream = Files.write(tmp.resolve("swo.bin"), swoStream); //$NON-NLS-1$
		Path started = tmp.resolve("started"); //$NON-NLS-1$
		Path go = tmp.resolve("go"); //$NON-NLS-1$
		Path rltool = tmp.resolve("rltool"); //$NON-NLS-1$
		// The whole block is redirected to the pipe, so the pipe is opened before the script waits
		// for go and stays open through the 30 s sleep after the stream has been copied.
		Files.writeString(rltool, "#!/bin/sh\n" //$NON-NLS-1$
				+ "while [ $# -gt 0 ]; do [ \"$1\" = -o ] && pipe=$2; shift; done\n" //$NON-NLS-1$
				+ "touch '" + started + "'\n{ while [ ! -f '" + go + "' ]; do sleep 0.05; done; cat '" + stream + "'; sleep 30; } > \"$pipe\"\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		rltool.toFile().setExecutable(true);
		// These preferences are set on the plug-in's running activator, because this code runs
		// inside the framework.
		System.setProperty("directories.bin", tmp.toString()); //$NON-NLS-1$
		int port;
		// A free port is found by binding to port 0 and closing again; the control thread binds it
		// once the script has started.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		var prefs = com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator.getDefault().getPreferenceStore();
		prefs.setValue("rltool.port.retries", 0); //$NON-NLS-1$
		prefs.setValue("rltool.data.port", 0); //$NON-NLS-1$
		prefs.setValue("rltool.control.port", port); //$NON-NLS-1$
		// A daemon thread plays rltool's control socket: one loopback client whose lines are
		// recorded in RLTOOL, each answered with OK.
		Thread control = new Thread(() -> {
			try {
				while (!Files.exists(started)) {
					Thread.sleep(5);
				}
				try (ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
						Socket socket = server.accept();
						BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
						PrintWriter out = new PrintWriter(socket.getOutputStream(), true)) {
					for (String line; (line = in.readLine()) != null;) {
						RLTOOL.add(line);
						if (line.startsWith("trace connect ")) { //$NON-NLS-1$
							// Takes the third space-separated token as the baud. "trace connect
							// 2000000" is answered with 2000000 on two lines, followed by the OK
							// below.
							String baud = line.split(" ")[2]; //$NON-NLS-1$
							out.println(baud + "\n" + baud); //$NON-NLS-1$
						} else if (line.equals("trace start")) { //$NON-NLS-1$
							// Creating go releases the script's wait, so the stream enters the
							// pipe only after trace has started.
							Files.createFile(go);
						}
						out.println("OK"); //$NON-NLS-1$
					}
				}
			} catch (Exception e) {
				// the service closed the socket
			}
		});
		// Daemon, so it cannot keep the JVM alive; it ends when the service closes the socket or
		// any exception occurs.
		control.setDaemon(true);
		control.start();
	}

	/**
	 * One step of service initialisation, handed the monitor that it must complete.
	 */
	private interface Step {
		void run(org.eclipse.cdt.dsf.concurrent.RequestMonitor rm);
	}

	/** runs a step on the session's executor and waits for its monitor */
	private static void run(DsfSession session, Step step) throws Exception {
		// The Query runs the step on the session's executor, as DSF services require.
		Query<Object> query = new Query<Object>() {
			@Override
			protected void execute(DataRequestMonitor<Object> rm) {
				step.run(rm);
			}
		};
		session.getExecutor().execute(query);
		// Blocks the caller until the step's monitor completes; a failed monitor makes get throw.
		query.get();
	}

	/** ends the session's trace service */
	static synchronized void end() {
		// Disposes the service but leaves it cached, so a later call to service() returns the same
		// instance.
		if (service != null) {
			service.partiallyDisposeService(new org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor());
		}
	}
}
