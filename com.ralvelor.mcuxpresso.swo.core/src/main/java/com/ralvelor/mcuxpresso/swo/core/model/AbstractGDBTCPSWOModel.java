package com.ralvelor.mcuxpresso.swo.core.model;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.swo.core.parsers.BaseSWOParser;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.capture.DsfGdbRamAccess;
import com.ralvelor.mcuxpresso.trace.core.services.AbstractEtbService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.model.MemoryByte;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A model for handling SWO captures over GDB-TCP client.
 *
 * This model does no timed updates, but relies on the client updating to tell us when it is time to handle
 * data, it then queues that data to be processed immediately. The model does no analysis.
 *
 * This model doesn't have a backend it relies on the GDB-TCP debbugger.
 */
public abstract class AbstractGDBTCPSWOModel extends AbstractSWOModel{

	protected static final int WORD_SIZE = 4;

	// the TCP backend so we can get memory values, and tell it to configure/unconfigure itself.
	protected IGDBControl fCommandControl;

	// data which must be parsed
	protected Queue<Object> dataQueue;
	// control packets from the client
	protected LinkedBlockingQueue<Object> ctrlQueue;

	/**
	 * Guards readSwo so only one caller drains the data queue at a time. A second caller returns
	 * at once instead of waiting.
	 */
	private final AtomicBoolean waitingForSwoRead = new AtomicBoolean(false);

	/**
	 * Memory is looked up here only when there is both a command control and a debug context.
	 * Otherwise getMemory retries the lookup later.
	 */
	public AbstractGDBTCPSWOModel(ITraceService etbService) {
		super(etbService);
		swoParser = new BaseSWOParser(this);
		// A non-blocking concurrent queue, so dispatchData can add buffers while readSwo is
		// draining it.
		dataQueue = new ConcurrentLinkedQueue<>();
		ctrlQueue = new LinkedBlockingQueue<>();

		fCommandControl = etbService.getCommandControl();

		if(fCommandControl != null && DebugUITools.getDebugContext() != null) {
			memory = DsfGdbRamAccess.getGdbRam(DebugUITools.getDebugContext());
		}
	}

	@Override
	public IRam getMemory() {
		// Once memory has been found it is reused. Until then every call retries, and the result
		// is null while there is no debug context.
		if(super.getMemory() != null) {
			return super.getMemory();
		}
		if(DebugUITools.getDebugContext() != null) {
			memory = DsfGdbRamAccess.getGdbRam(DebugUITools.getDebugContext());
		}
		return memory;
	}

	public LinkedBlockingQueue<Object> getCtrlQueue() {
		return ctrlQueue;
	}

	/**
	 * Control packets are queued raw. Data packets pass through probeDecode first. With the
	 * default probeProtocol every buffer counts as data.
	 */
	public void dispatchData(byte[] buffer) {
		if(probeProtocol(buffer)) {
			ctrlQueue.add(buffer);
		} else {
			dataQueue.add(probeDecode(buffer));
		}
	}

	public void updateStats(long full, long lost, long partial, long empty, long fullAnalog, long emptyAnalog) {
		swoParser.updateAllStatistics(full, lost, partial, empty, fullAnalog, emptyAnalog);
	}

	/** Perform any necessary pre-processing of the data before it parsed
	 *
	 * Default implementation does nothing.
	 *
	 * @param buffer The data to be pre-processed (Raw data before decoding)
	 * @return The pre-processed data
	 */
	protected byte[] probeDecode(byte[] buffer) {
		return buffer;
	}

	@Override
	protected void readSwo() {
		if(!waitingForSwoRead.compareAndSet(false, true)) {
			return;
		}
		try {
			byte[] data = null;
			// Drains until poll returns null, so buffers added during the drain are also parsed.
			// An exception from parse ends the drain, and the rest stay queued for the next call.
			do {
				data = (byte[]) dataQueue.poll();
				if(data != null) {
					parse(data);
				}
			}while(data != null);
		} catch (Exception e) {
			Reporter.log(e);
		} finally {
			// Reset in finally so that a failing parse cannot block every later read.
			waitingForSwoRead.set(false);
		}
	}

	@Override
	protected void updateAnalysisStats(boolean enable) {
		// N/A for GDB-TCP - done directly by the probe.
	}

	protected void parse(byte[] data) throws Exception {
		swoParser.parsePackets(data);
	}

	/** analyses the packet and determines whether it is a control packet for the debugger, which will be passed into the control queue, or a swo data packet which will be decoded and passed to processing as data.
	 *
	 * This method should be overridden to deal with any TCP protocol overheads and additional protocol info.
	 *
	 * @param data the data to be analysed as a control packet or swo data packet.
	 *
	 * @return true, if the data will be treated as a control packet, false if treated as data.
	 *
	 */
	protected boolean probeProtocol(byte[] data) {
		return false;
	}

	/**
	 * Update the value from target and notify variable of the new value.
	 */
	@Override
	public void updateFromTarget(int address, int numBytes, DataRequestMonitor<Integer> rm) {
		// fCommandControl must be non-null here. When no memory context or MIMemory service is
		// found, rm completes with no data. The tracker is disposed as soon as the request is
		// queued, before the asynchronous reply arrives.
		IAdaptable context = DebugUITools.getDebugContext();
		DsfServicesTracker tracker = new DsfServicesTracker(Activator.getDefault().getBundle().getBundleContext(),
				fCommandControl.getSession().getId());
		MIMemory memService = tracker.getService(MIMemory.class);

		IDMContext dmc = null;
		IMemory.IMemoryDMContext memoryDmc = null;
		if (context instanceof IAdaptable) {
			dmc = context.getAdapter(IDMContext.class);
			if (dmc != null) {
				memoryDmc = DMContexts.getAncestorOfType(dmc, IMemory.IMemoryDMContext.class);
			}
		}
		if(memoryDmc != null && memService != null) {
			// Flush first so the read goes to the target rather than returning a cached value.
			memService.flushCache(memoryDmc);
			final Addr64 address64 = new Addr64(BigInteger.valueOf(address));
			memService.getMemory(memoryDmc, address64, 0, 1, numBytes, new DataRequestMonitor<MemoryByte[]>(memService.getExecutor(), rm) {
				@Override
				protected void handleFailure() {
					Reporter.log(getStatus());
					super.handleFailure();
				}

				@Override
				protected void handleSuccess() {
					Integer data = null;
					MemoryByte[] memoryBlock = getData();

					if (memoryBlock != null) {
						try {
							ByteArrayOutputStream os = new ByteArrayOutputStream();
							for (int l = 0; l < memoryBlock.length; l++) {
								MemoryByte block = memoryBlock[l];
								os.write(block.getValue());
							}

							// The bytes are read back as little-endian. The int cast keeps only
							// the low 32 bits, so an 8-byte read is truncated.
							data = (int)bytesToLong(os.toByteArray());
							os.close();
						} catch (Exception e) {
							Reporter.log(e);
						}
					}

					// data is still null if the block was null or conversion threw, but rm is
					// always completed.
					rm.setData(data);
					rm.done();
				}
			});
		} else {
			rm.done();
		}
		tracker.dispose();
	}


	/**
	 * Keeps the low size bytes of x in little-endian order. For example, x=0x12345678 with size 2
	 * gives {0x78, 0x56}. size must be 0 to 8, or arraycopy throws.
	 */
	public static byte[] longToBytes(long x, int size) {

		byte[] result = new byte[size];
		ByteBuffer buffer = ByteBuffer.allocate(8);
		buffer.putLong(x);
		byte[] array = buffer.array();
		// Don't care about losing accuracy.
		System.arraycopy(array, array.length - size, result, 0, size);
		swapBuffer(result);
		return result;
	}

	/**
	 * Reverses the array in place. With an odd length the middle byte stays where it is.
	 */
	private static void swapBuffer(byte[] result) {
		for (int i = 0; i < result.length / 2; i++) {
			byte temp = result[i];
			result[i] = result[result.length - i - 1];
			result[result.length - i - 1] = temp;
		}
	}

	/**
	 * Convert raw bytes to long.
	 *
	 * @param rawValue the raw bytes to convert.
	 * @return the long containing converted value.
	 */
	public long bytesToLong(byte[] rawValue) {
		swapBuffer(rawValue);

		ByteBuffer bb = ByteBuffer.wrap(rawValue);
		long value = 0;

		if (bb.capacity() == 1) {
			// A single byte is read unsigned, giving 0 to 255.
			value = (short)(bb.get()&0xFF);
		} else if (bb.capacity() >= 2 && bb.capacity() < 4) {
			value = bb.getShort() & 0xFFFF;
		} else if (bb.capacity() >= 4 && bb.capacity() < 8) {
			value = bb.getInt() & 0xFFFFFFFFL;
		} else if (bb.capacity() >= 8) {
			value = bb.getLong() & 0xFFFFFFFFFFFFFFFFL;
		}
		return value;
	}

	/** Get a query which issues a CLI command
	 *
	 * @param commands the CLI command to execute
	 * @return a query which when executed, issues the CLI command and returns whether it succeeded.
	 */
	protected Query<Boolean> getMONQuery(final String commands) {
		// The query yields TRUE on success, and FALSE with the status logged on failure, so a
		// command failure never surfaces as an exception from the query.
		Query<Boolean> query = new Query<Boolean>() {

			@Override
			protected void execute(final DataRequestMonitor<Boolean> rm) {

				fCommandControl.queueCommand(
						new CLICommand(fCommandControl.getContext(),
								commands), new DataRequestMonitor<MIInfo>(getExecutor(), null) {

							@Override
							protected void handleSuccess() {
								rm.setData(Boolean.TRUE);
								rm.done();
							}

							@Override
							protected void handleFailure() {
								Reporter.log(getStatus());
								rm.setData(Boolean.FALSE);
								rm.done();
							}

						});
			}

		};

		return query;
	}

	@Override
	public void updateTargetValue(int address, int numBytes, int value, final SwvExpressionItem swvExpressionItem) {
		// Writes only while the target is stopped. Otherwise the request is dropped without
		// notice.
		if(!((AbstractEtbService)getTraceService()).isTargetStopped()) {
			return;
		}
		DsfServicesTracker tracker = new DsfServicesTracker(Activator.getDefault().getBundle().getBundleContext(),
				fCommandControl.getSession().getId());

		final Addr64 addr = new Addr64(BigInteger.valueOf(address));
		IAdaptable context = DebugUITools.getDebugContext();
		MIMemory service = tracker.getService(MIMemory.class);

		IDMContext dmc = null;
		IMemory.IMemoryDMContext memoryDmc = null;
		if (context instanceof IAdaptable) {
			dmc = context.getAdapter(IDMContext.class);
			if (dmc != null) {
				memoryDmc = DMContexts.getAncestorOfType(dmc, IMemory.IMemoryDMContext.class);
			}
		}
		if(service != null && memoryDmc != null) {
			// Flush so that later reads see the written value and not a stale cached one.
			service.flushCache(memoryDmc);
			// The value is sent as numBytes little-endian bytes. On success the item re-reads
			// itself from the target. A failure is only logged.
			service.setMemory(memoryDmc, addr, 0, 1, numBytes, longToBytes(value, numBytes), new DataRequestMonitor<MemoryByte[]>(service.getExecutor(), null) {

				@Override
				protected void handleFailure() {
					Reporter.log(getStatus());
				}
				@Override
				protected void handleSuccess() {
					swvExpressionItem.updateFromTarget(AbstractGDBTCPSWOModel.this, null);
				}
			});
		}
		tracker.dispose();
	}

	@Override
	public boolean swoAvailableForCurrentProbe() {
		// doesn't matter for IDE
		return true;
	}

	@Override
	public boolean powerAvailableForCurrentProbe() {
		return false;
	}

	@Override
	public boolean getSwoIDEConfig() {

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// The clock variants below read and write this same key, so setting either one changes
		// both.
		return store.getBoolean("swo.ide.config");
	}
	@Override
	public void setSwoIDEConfig(boolean selection) {

		// set the preference store
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setValue("swo.ide.config", selection);
	}

	// FIXME Do we need the extra functions for getting the clock state??
	public boolean getSwoIDEConfigClock() {

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		return store.getBoolean("swo.ide.config");
	}

	public void setSwoIDEConfigClock(boolean selection) {

		// set the preference store
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setValue("swo.ide.config", selection);
	}

	/** Subclasses should return true if the target clock speed option from the IDE takes precedence over the clock speed
	 * received from the debugger target protocol itself.
	 */
	public boolean getIDEOverwritesSWOSpeed() {
		return false;
	}


	@Override
	public Button getSWOConfigCheckBox(Composite container) {
		Button swoConfiguredByIDEButton = new Button(container,SWT.CHECK);
		swoConfiguredByIDEButton.setText(Messages.SWOConfigurer_8);
		swoConfiguredByIDEButton.setToolTipText(Messages.SWOConfigurer_9);
		swoConfiguredByIDEButton.setSelection(getSwoIDEConfig());
		return swoConfiguredByIDEButton;
	}

	@Override
	public long getActualDataSize() {
		return -1;
	}

	public boolean initialize() {
		return true;
	}
}
