/*
 * Builds a Cortex-M4 SWO model that runs with no debugger: target memory is a sparse map of words,
 * the DWT, ITM and TPIU components sit over that map at their fixed bases, and a ROM table factory
 * hands them to the model through the project details' features. The constructor prepares the
 * Eclipse plug-in singletons the model touches, start initializes the model, and sync waits for
 * the parser's queued work. feed pushes bytes straight into the parser, while tests of buffer
 * handling go through dispatchData and poll. dispose releases the model and then the executor.
 */
package com.ralvelor.mcuxpresso.swo.core.parsers;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IDisassembly;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;

import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.models.cortex.CortexDatabase;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractGDBTCPSWOModel;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.ROMTableFactory;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.IOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtArmV7CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResource;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.core.utils.LinkPcToCodeViews;
import com.ralvelor.mcuxpresso.trace.core.utils.MIExpressionHelper;

/**
 * A Cortex-M4 target for the SWO model: its memory is a byte image, its DWT the trace core's
 * component over that image, its trace service a stand-in with no debugger behind it.
 */
public class SwoRig {

	public static final int DWT_BASE = 0xE0001000;
	public static final int ITM_BASE = 0xE0000000;
	public static final int TPIU_BASE = 0xE0040000;

	/** 32-bit words of the target, little-endian when read as bytes */
	public static class ImageRam implements IRam {
		/**
		 * Keyed in unsigned order, so high addresses such as the DWT base, negative as an int,
		 * sort after low ones; words never written read back as 0.
		 */
		public final Map<Integer, Integer> words = new TreeMap<>(Integer::compareUnsigned);

		@Override
		public int read32(int address) {
			return words.getOrDefault(address, 0);
		}

		@Override
		public boolean write32(int address, int value) {
			words.put(address, value);
			return true;
		}

		@Override
		public byte[] readWords(int startAddress, int numberOfWords) {
			byte[] bytes = new byte[numberOfWords * 4];
			for (int i = 0; i < numberOfWords; i++) {
				int word = read32(startAddress + 4 * i);
				for (int b = 0; b < 4; b++) {
					// Byte b of a word is its bits 8b to 8b+7, so 0x40000000 reads as 00 00 00 40.
					bytes[4 * i + b] = (byte) (word >>> (8 * b));
				}
			}
			return bytes;
		}

		@Override
		public boolean writeWords(int startAddress, int numberOfWords, int[] words) {
			// Writes numberOfWords entries from the front of words; a shorter array throws
			// ArrayIndexOutOfBoundsException.
			for (int i = 0; i < numberOfWords; i++) {
				write32(startAddress + 4 * i, words[i]);
			}
			return true;
		}
	}

	public final ImageRam ram = new ImageRam();
	public final ICortex core = CortexDatabase.getInstance().getCortex("cm4"); //$NON-NLS-1$
	/**
	 * Every ROM table console message and section name, one per line.
	 */
	public final StringBuilder console = new StringBuilder();
	public final Service service = new Service();
	public final Model model;
	/**
	 * Public and read by Factory at each call, so a test can put another component in place after
	 * construction.
	 */
	public AbstractDwtCoreSightComponent dwt;
	public com.ralvelor.mcuxpresso.trace.core.configure.ItmCoreSightComponent itm;
	public com.ralvelor.mcuxpresso.trace.core.configure.tpiu.TpiuCoreSightComponent tpiu;
	public DisassemblyParser disassembly;
	/** the probe's raw power data file and its writer */
	public java.io.File rawFile;
	/**
	 * getActualDataSize reports -1 while this is null.
	 */
	public com.ralvelor.mcuxpresso.swo.core.model.power.DataWriter writer;
	/** what the binary and the index give for the project's globals */
	public com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder variables;
	/**
	 * Shared by the DSF session and the service's getExecutor; shut down in dispose.
	 */
	private final DefaultDsfExecutor executor = new DefaultDsfExecutor();
	private final ROMTableService romTable;

	/** The trace service of a halted SWD connection */
	public class Service implements ITraceService {
		EtbProjectDetails details;
		IBinaryParser.IBinaryObject binary;
		/** the target runs (else it is halted and can be programmed) */
		public boolean running;

		@Override public EtbProjectDetails getTraceProjectDetails() { return details; }
		@Override public IOwnerDelegator getOwnerDelegator() { return owners; }
		/**
		 * Expression helper, launch, command control, probe, PC linker and disassembly info all
		 * come back null.
		 */
		@Override public MIExpressionHelper getExpressionHelper() { return null; }
		@Override public boolean isExited() { return false; }
		@Override public void restartTarget(RequestMonitor done) { }
		@Override public IRam getIRam() { return ram; }
		@Override public boolean isProgrammable() { return !running; }
		@Override public boolean isTargetRunning() { return running; }
		@Override public LinkPcToCodeViews getPcViewLinker() { return null; }
		@Override public DsfExecutor getExecutor() { return executor; }
		@Override public String[] getDisassembleInfo(DsfExecutor e, CommandFactory f, IGDBControl c, IDisassembly.IDisassemblyDMContext d, int address) { return null; }
		@Override public ILaunch getLaunch() { return null; }
		@Override public IBinaryParser.IBinaryObject getBinary() { return binary; }
		@Override public boolean isSwoSupported() { return true; }
		@Override public ITraceModel getTraceModel() { return model; }
		@Override public boolean usingSwdProtocol() { return true; }
		@Override public IBinaryParser.IBinaryObject getBinary(ILaunch launch) { return binary; }
		@Override public boolean isITRuntimeSupported() { return true; }
		@Override public boolean isCurrentDataProbe() { return false; }
		@Override public IGDBControl getCommandControl() { return null; }
		@Override public IDebugProbe getDebugProbe() { return null; }
		@Override public boolean isOutOfDebugService() { return false; }
		@Override public boolean isImportFileService() { return false; }
		@Override public void partiallyDisposeService(ImmediateRequestMonitor rm) { }
		@Override public void lostResource(ICscResource resource) { }
	}

	/**
	 * Grants every request and release, so no component is ever refused a resource.
	 */
	private final IOwnerDelegator owners = new IOwnerDelegator() {
		@Override public boolean requestResource(ICscResource osr) { return true; }
		@Override public boolean releaseResource(ICscResource osr) { return true; }
	};

	/** The SWO model of a probe that needs no set-up */
	public class Model extends AbstractGDBTCPSWOModel {
		Model() {
			super(service);
			// memory and core are inherited fields set after super returns; SwoRig.this is needed
			// because core here names the model's own field.
			memory = ram;
			core = SwoRig.this.core;
		}

		@Override
		protected boolean initAbstractProbe() {
			// Reports the probe ready, so initialize goes on with no probe to set up.
			return true;
		}

		/** the parser of an rltool PDU stream instead of a plain SWO one */
		public void useRltoolParser() {
			swoParser = new RltoolBasedPacketParser(this);
		}

		@Override
		public java.io.File getSavedRawDataFile() {
			return rawFile;
		}

		@Override
		public long getActualDataSize() {
			// Gives -1 until a test sets writer.
			return writer != null ? writer.getActualDataSize() : -1;
		}

		/** sets the target up for SWO at the baud, as a probe model does once it knows the baud */
		public boolean configureSwo(int baud) {
			return configureTargetForSwo(baud);
		}

		/** one poll of the SWO timer: parses the buffers the probe dispatched */
		public void poll() {
			readSwo();
		}

		@Override
		public DisassemblyParser getDisassemblyParser() {
			return disassembly;
		}

		@Override
		public com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder getVariableFinder() {
			return variables;
		}

		@Override
		public boolean updateConfigOptions(org.eclipse.swt.widgets.Composite parent, org.eclipse.ui.forms.widgets.FormToolkit toolkit) {
			// No option controls are added.
			return false;
		}
	}

	/** the ROM table's components: the DWT over the image */
	private class Factory extends ROMTableFactory {
		Factory() {
			// The factory works on this rig's core, owners and ram.
			super(core, owners, ram, null);
		}

		/**
		 * Each getter returns the rig's field as it is when called, so a component replaced after
		 * construction is what the model gets.
		 */
		@Override
		public ROMTableService getROMTableService() {
			return romTable;
		}

		@Override
		public AbstractDwtCoreSightComponent getDwtCSC() {
			return dwt;
		}

		@Override
		public com.ralvelor.mcuxpresso.trace.core.configure.ItmCoreSightComponent getItmCSC() {
			return itm;
		}

		@Override
		public com.ralvelor.mcuxpresso.trace.core.configure.tpiu.TpiuCoreSightComponent getTpiuCSC() {
			return tpiu;
		}
	}

	/**
	 * No listing: disassembly stays null until disassembly(resource) is called.
	 */
	public SwoRig() throws Exception {
		this(null);
	}

	/** A target running the image of the objdump disassembly (a resource), which the model has from the start */
	public SwoRig(String listing) throws Exception {
		// Loaded before anything else, so the model made below can reach it through
		// getDisassemblyParser.
		if (listing != null) {
			disassembly(listing);
		}
		// Skipped when a default Activator already exists, so later rigs in the same JVM do not
		// start another.
		if (Activator.getDefault() == null) {
			new Activator().start(null);
			try {
				new com.ralvelor.mcuxpresso.swo.core.preferences.PreferenceInitializer().initializeDefaultPreferences();
			} catch (IllegalStateException e) {
				// no workspace here: only the energy file folder, set last, stays unset
			}
		}
		// Outside a framework the debug UI plug-in, which the trace registers ask for the debug
		// context, has no bundle to log through: it gets a bare one.
		java.lang.reflect.Field bundle = org.eclipse.core.runtime.Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		bundle.setAccessible(true);
		org.eclipse.core.runtime.Plugin debugUi = org.eclipse.debug.internal.ui.DebugUIPlugin.getDefault();
		// Only an unset bundle is replaced, so a real one in a framework run is left alone.
		if (debugUi.getBundle() == null) {
			// The proxy answers getSymbolicName with the debug UI's id and null to every other
			// method.
			bundle.set(debugUi, java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { org.osgi.framework.Bundle.class },
					(proxy, method, args) -> method.getName().equals("getSymbolicName") ? "org.eclipse.debug.ui" : null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// the trace core plug-in, which needs a workbench to start, is only made
		java.lang.reflect.Field traceCore = com.ralvelor.mcuxpresso.trace.core.Activator.class.getDeclaredField("plugin"); //$NON-NLS-1$
		traceCore.setAccessible(true);
		// The null check keeps a single instance across rigs in the same JVM.
		if (traceCore.get(null) == null) {
			traceCore.set(null, new com.ralvelor.mcuxpresso.trace.core.Activator());
		}
		// and the runtime, which the parser asks whether it runs in development mode, a context
		// with no properties
		java.lang.reflect.Field context = org.eclipse.core.internal.runtime.PlatformActivator.class.getDeclaredField("context"); //$NON-NLS-1$
		context.setAccessible(true);
		if (context.get(null) == null) {
			// Every BundleContext method returns null, property lookups included.
			context.set(null, java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { org.osgi.framework.BundleContext.class },
					(proxy, method, args) -> null));
		}
		DsfSession session = DsfSession.startSession(executor, "swo"); //$NON-NLS-1$
		romTable = new ROMTableService(session) {
			// No console streams are made; consolePrintMessage and consolePrintSectionName append
			// to console instead.
			@Override
			public void createConsoleStreams() {
			}

			@Override
			public void consolePrintMessage(String message) {
				console.append(message).append('\n');
			}

			@Override
			public void consolePrintSectionName(String message) {
				console.append(message).append('\n');
			}
		};
		// Built once the services it needs exist: service, ram and core are set by field
		// initializers before the constructor body runs.
		model = new Model();
		// DWT_CTRL: four comparators, cycle counter and profiling counters present
		ram.write32(DWT_BASE, 0x40000000);
		dwt = new DwtArmV7CoreSightComponent(DWT_BASE, ram, owners, core, romTable);
		itm = new com.ralvelor.mcuxpresso.trace.core.configure.ItmCoreSightComponent(ITM_BASE, ram, core, romTable);
		tpiu = new com.ralvelor.mcuxpresso.trace.core.configure.tpiu.TpiuCoreSightComponent(TPIU_BASE, ram, core, romTable);
		// Made without its constructor, so romTableFactory is the only field set; all others keep
		// their default null, zero or false.
		Features features = bare(Features.class);
		features.romTableFactory = new Factory();
		// Both getFeatures variants return the same object, ignoring the memory and refresh
		// arguments.
		service.details = new EtbProjectDetails(null, service) {
			@Override
			public Features getFeatures() {
				return features;
			}

			@Override
			public Features getFeatures(IRam memory, boolean forceRefresh) {
				return features;
			}

			@Override
			public ICortex getCore() {
				return core;
			}
		};
	}

	/** an object of a class whose constructors need a running debugger, with its fields unset */
	@SuppressWarnings("unchecked")
	private static <T> T bare(Class<T> type) throws Exception {
		// newConstructorForSerialization runs only Object's constructor for the new object, so
		// none of the type's own constructors or field initializers run.
		sun.reflect.ReflectionFactory factory = sun.reflect.ReflectionFactory.getReflectionFactory();
		Constructor<?> constructor = factory.newConstructorForSerialization(type, Object.class.getDeclaredConstructor());
		return (T) constructor.newInstance();
	}

	/** the objdump disassembly of the test image */
	public SwoRig disassembly(String resource) throws Exception {
		// getResource resolves the name against this class's package unless it starts with a
		// slash; a missing resource gives null and toURI throws NullPointerException, and File
		// accepts only file URIs.
		disassembly = new DisassemblyParser(new java.io.File(getClass().getResource(resource).toURI()));
		return this;
	}

	/** Starts the model for the clocks, as the SWO views do on connecting */
	public SwoRig start(long swoClock, long coreClock) {
		// A failed initialization throws IllegalStateException carrying the model's connection
		// status message.
		if (!model.initialize(swoClock, coreClock)) {
			throw new IllegalStateException(model.getSwoConnectionStatusMessage());
		}
		// Returns after the registrations queued by initialize have run.
		return sync();
	}

	/** waits until the parser has run the registrations queued so far */
	public SwoRig sync() {
		try {
			((AbstractSWOParser) model.getSwoParser()).parseExecutor.submit(() -> { }).get();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	/** feeds the bytes through the parser as the probe's SWO stream */
	public void feed(byte[]... packets) throws Exception {
		// Waits first so any pending registration runs before these bytes are parsed.
		sync();
		int length = 0;
		// Joined in argument order: packets of 2 and 3 bytes make a 5-byte stream with the second
		// at offset 2.
		for (byte[] p : packets) {
			length += p.length;
		}
		byte[] stream = new byte[length];
		int at = 0;
		for (byte[] p : packets) {
			System.arraycopy(p, 0, stream, at, p.length);
			at += p.length;
		}
		// Goes to parsePackets directly on the calling thread rather than through dispatchData and
		// poll.
		model.getSwoParser().parsePackets(stream);
	}

	public void dispose() {
		// The model is disposed before its executor stops.
		model.dispose(null);
		executor.shutdown();
	}
}
