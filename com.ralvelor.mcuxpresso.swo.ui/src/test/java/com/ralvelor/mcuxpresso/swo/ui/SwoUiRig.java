/*
 * Builds what the SWO views need from a target without one: Ram holds 32-bit words in a map and
 * records every write32, and model makes an ISwoTraceModel dynamic proxy that answers from a
 * name-keyed map, then returns the memory, the variable finder or a consumer, then a neutral
 * value. Service is a trace service over a fresh DSF session whose binary has only SystemCoreClock
 * at 0x20000000, returning the given memory and model; its setup hooks are empty.
 */
package com.ralvelor.mcuxpresso.swo.ui;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.trace.core.IRam;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;


/**
 * An SWO trace model whose only parts are the target memory and the binary's symbols.
 */
public class SwoUiRig {

	/** 32-bit words of the target; every write is recorded */
	public static class Ram implements IRam {
		/**
		 * Unsigned order sorts high addresses such as 0xE0041000 after 0x20000000; a word never
		 * written reads 0.
		 */
		public final Map<Integer, Integer> words = new TreeMap<>(Integer::compareUnsigned);
		/**
		 * Pairs of address and value, in order; putting into words directly is not recorded, which
		 * is how scenarios preload registers.
		 */
		public final List<int[]> writes = new ArrayList<>();

		@Override
		public synchronized int read32(int address) {
			return words.getOrDefault(address, 0);
		}

		@Override
		public synchronized boolean write32(int address, int value) {
			writes.add(new int[] { address, value });
			words.put(address, value);
			return true;
		}

		@Override
		public synchronized byte[] readWords(int startAddress, int numberOfWords) {
			// Goes through read32, so subclass overrides apply; a word 0x11223344 at the start
			// yields bytes 44 33 22 11.
			java.nio.ByteBuffer bytes = java.nio.ByteBuffer.allocate(numberOfWords * 4).order(java.nio.ByteOrder.LITTLE_ENDIAN);
			for (int i = 0; i < numberOfWords; i++) {
				bytes.putInt(read32(startAddress + 4 * i));
			}
			return bytes.array();
		}

		@Override
		public boolean writeWords(int startAddress, int numberOfWords, int[] values) {
			// numberOfWords must not exceed values.length; each word goes through write32 and is
			// recorded.
			for (int i = 0; i < numberOfWords; i++) {
				write32(startAddress + 4 * i, values[i]);
			}
			return true;
		}
	}

	/**
	 * @return a model answering getMemory, getVariableFinder and getPacketConsumer from the
	 *         arguments (the consumers by their class, filled in later), and the neutral value of its
	 *         type for every other call
	 */
	public static ISwoTraceModel model(IRam ram, com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder variables, Map<Class<?>, Object> consumers) {
		// No answers, and the recorded calls go to a list nobody keeps.
		return model(ram, variables, consumers, Map.of(), new ArrayList<>());
	}

	/**
	 * @return a model as above that also gives the answers by method name and records each other
	 *         call as "name args"
	 */
	public static ISwoTraceModel model(IRam ram, com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder variables, Map<Class<?>, Object> consumers,
			Map<String, Object> answers, List<String> calls) {
		return (ISwoTraceModel) Proxy.newProxyInstance(ISwoTraceModel.class.getClassLoader(), new Class<?>[] { ISwoTraceModel.class },
				(proxy, method, args) -> {
					// Answers win over every case below, including getMemory; only answered calls
					// are recorded.
					if (answers.containsKey(method.getName())) {
						calls.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args))); //$NON-NLS-1$
						return answers.get(method.getName());
					}
					switch (method.getName()) {
					case "getMemory": //$NON-NLS-1$
						return ram;
					case "getVariableFinder": //$NON-NLS-1$
						return variables;
					case "getPacketConsumer": //$NON-NLS-1$
						// An exact match on the class passed, or null when none was added.
						return consumers.get(args[0]);
					case "hashCode": //$NON-NLS-1$
						// Identity hashCode and equals let the proxy work as a map key.
						return System.identityHashCode(proxy);
					case "equals": //$NON-NLS-1$
						return proxy == args[0];
					default:
						// Primitive booleans, ints, longs and doubles get zero-like values;
						// objects and void get null.
						Class<?> t = method.getReturnType();
						if (t == boolean.class) {
							return false;
						}
						if (t == int.class) {
							return 0;
						}
						if (t == long.class) {
							return 0L;
						}
						return t == double.class ? (Object) 0.0 : null;
					}
				});
	}

	/**
	 * The trace service of a debug session on a project-less target whose memory is the image, SWO
	 * model the given one and binary's only symbol SystemCoreClock at 0x20000000.
	 */
	public static class Service extends com.ralvelor.mcuxpresso.trace.core.services.AbstractEtbService {
		private final IRam ram;
		private final com.ralvelor.mcuxpresso.trace.core.model.ITraceModel model;
		/** whether the probe programs the trace components while the target runs */
		public boolean runtime;

		public Service(IRam ram, com.ralvelor.mcuxpresso.trace.core.model.ITraceModel model) {
			this(ram, model, null);
		}

		/** A service of a session on the project */
		public Service(IRam ram, com.ralvelor.mcuxpresso.trace.core.model.ITraceModel model, org.eclipse.core.resources.IProject project) {
			// A new session and executor per service, and a launch whose configuration proxy
			// returns the default argument of getAttribute and null from everything else.
			super(org.eclipse.cdt.dsf.service.DsfSession.startSession(new org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor(), "test"), //$NON-NLS-1$
					new org.eclipse.cdt.dsf.gdb.launching.GdbLaunch((org.eclipse.debug.core.ILaunchConfiguration) Proxy.newProxyInstance(
							Service.class.getClassLoader(), new Class<?>[] { org.eclipse.debug.core.ILaunchConfiguration.class },
							(proxy, method, args) -> method.getName().equals("getAttribute") ? args[1] : null), "debug", null)); //$NON-NLS-1$ //$NON-NLS-2$
			this.ram = ram;
			this.model = model;
			isSwoSupported = true;
			// The project may be null, as with the two-argument constructor.
			setTraceProjectDetails(new com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails(project, this));
		}

		@Override
		public org.eclipse.cdt.core.IBinaryParser.IBinaryObject getBinary() {
			return new org.eclipse.cdt.core.IBinaryParser.IBinaryObject() {
				@Override
				public org.eclipse.core.runtime.IPath getPath() {
					return null;
				}

				@Override
				public org.eclipse.cdt.core.IBinaryParser.ISymbol[] getSymbols() {
					// The single symbol is 4 bytes long and lies at the same address Target writes
					// the 96 MHz clock to.
					return new org.eclipse.cdt.core.IBinaryParser.ISymbol[] { new org.eclipse.cdt.core.IBinaryParser.ISymbol() {
						@Override public String getName() { return "SystemCoreClock"; } //$NON-NLS-1$
						@Override public int getType() { return VARIABLE; }
						@Override public org.eclipse.cdt.core.IAddress getAddress() { return new org.eclipse.cdt.utils.Addr32(0x20000000); }
						@Override public long getSize() { return 4; }
					} };
				}
			};
		}

		@Override
		public IRam getIRam() {
			return ram;
		}

		@Override
		protected com.ralvelor.mcuxpresso.trace.core.model.ITraceModel createTraceModel() {
			return model;
		}

		@Override
		protected boolean initClient() {
			return true;
		}

		@Override
		protected void initOwnerDelegator() {
		}

		@Override
		protected void registerService() {
		}

		@Override
		protected void initMemory() {
		}

		@Override
		public String[] getDisassembleInfo(org.eclipse.cdt.dsf.concurrent.DsfExecutor executor, org.eclipse.cdt.dsf.mi.service.command.CommandFactory factory,
				org.eclipse.cdt.dsf.gdb.service.command.IGDBControl control, org.eclipse.cdt.dsf.debug.service.IDisassembly.IDisassemblyDMContext context, int address) {
			// GDB knows no line of the address
			return new String[0];
		}

		@Override
		public void handleDebugEvents(org.eclipse.debug.core.DebugEvent[] events) {
		}

		@Override
		public boolean isITRuntimeSupported() {
			// False unless a scenario sets runtime.
			return runtime;
		}

		@Override
		public boolean isCurrentDataProbe() {
			return false;
		}

		@Override
		public void partiallyDisposeService(org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor rm) {
			// Completes at once, so disposal never waits.
			rm.done();
		}
	}
}
