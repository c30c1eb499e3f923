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
		public final Map<Integer, Integer> words = new TreeMap<>(Integer::compareUnsigned);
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
		public byte[] readWords(int startAddress, int numberOfWords) {
			return new byte[numberOfWords * 4];
		}

		@Override
		public boolean writeWords(int startAddress, int numberOfWords, int[] values) {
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
		return (ISwoTraceModel) Proxy.newProxyInstance(ISwoTraceModel.class.getClassLoader(), new Class<?>[] { ISwoTraceModel.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getMemory": //$NON-NLS-1$
						return ram;
					case "getVariableFinder": //$NON-NLS-1$
						return variables;
					case "getPacketConsumer": //$NON-NLS-1$
						return consumers.get(args[0]);
					case "hashCode": //$NON-NLS-1$
						return System.identityHashCode(proxy);
					case "equals": //$NON-NLS-1$
						return proxy == args[0];
					default:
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
}
