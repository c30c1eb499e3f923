/*
 * Gives a debug session memory access that does not stop its target, by running a second DSF
 * session built from the same launch configuration and services factory. The constructor registers
 * the service. initialize then creates the second session's backend, command control and memory
 * services one at a time on that session's executor, and finally completes the control's
 * initialization. getValue and setValue look up the second session's MI command control through
 * fakeTracker and queue MI read or write commands on it; both report an error when no second
 * session was started. shutdown ends the second session along with this service.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.override;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.services.IContinuousMemReadingService;
import com.ralvelor.mcuxpresso.core.debug.services.common.IDataFormatter;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Hashtable;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.extensions.GDBControl_HEAD;
import org.eclipse.cdt.dsf.mi.service.IMIBackend;
import org.eclipse.cdt.dsf.mi.service.IMICommandControl;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataReadMemoryBytesInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ISourceLocator;
import org.eclipse.debug.core.model.MemoryByte;
import org.osgi.framework.BundleContext;

/**
 * Reads and writes target memory while the target runs, through a second GDB session connected
 * to the same J-Link GDB server. That session's launch is a {@link FakeGdbLaunch}: its services
 * come from the same services factory, which gives it a control that only connects to the target.
 */
public class JLinkContinuousMemReadingService extends AbstractDsfService implements IContinuousMemReadingService {

	/**
	 * Plug-in id used in the error statuses.
	 */
	private static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.core.debug.support.segger"; //$NON-NLS-1$

	/**
	 * The launch of the second session; it starts no program.
	 */
	public static class FakeGdbLaunch extends GdbLaunch {
		public FakeGdbLaunch(ILaunchConfiguration launchConfiguration, String mode, ISourceLocator locator) {
			super(launchConfiguration, mode, locator);
		}
	}

	/**
	 * Stays null when initialization found no launch or no factory; shutdown uses it to tell
	 * whether a second session exists.
	 */
	private FakeGdbLaunch fakeLaunch;
	/** Finds the second session's services. */
	private DsfServicesTracker fakeTracker;

	/**
	 * Registers the service in its session at once, where the final launch sequence finds it to
	 * initialize it.
	 */
	public JLinkContinuousMemReadingService(DsfSession session) {
		super(session);
		// Registered under both the interface and the class name with no properties, so lookups by
		// either name find it.
		register(new String[] { IContinuousMemReadingService.class.getName(), JLinkContinuousMemReadingService.class.getName() },
				new Hashtable<String, String>());
	}

	@Override
	protected BundleContext getBundleContext() {
		// The tracker of the second session is also opened in this bundle context.
		return GdbPlugin.getBundleContext();
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		// The base initialization reports to the caller's monitor on failure. On success the
		// second session is started, and the caller's monitor completes only when that session is
		// ready.
		super.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), rm) {
			@Override
			protected void handleSuccess() {
				startFakeSession(rm);
			}
		});
	}

	/**
	 * Starts the second session's backend, control and memory services, then connects its control
	 * to the target. Without a launch and services factory, no second session starts.
	 */
	private void startFakeSession(final RequestMonitor rm) {
		// The cast requires the session's launch adapter to be a GdbLaunch.
		GdbLaunch launch = (GdbLaunch) getSession().getModelAdapter(ILaunch.class);
		// Without them the service still initializes, but with no second session, so every later
		// read or write fails with an error status.
		if (launch == null || launch.getServiceFactory() == null) {
			rm.done();
			return;
		}
		final ILaunchConfiguration config = launch.getLaunchConfiguration();
		final IDsfDebugServicesFactory factory = launch.getServiceFactory();
		// Same configuration and mode as the debug launch, with no source locator; the new launch
		// creates its own DSF session.
		fakeLaunch = new FakeGdbLaunch(config, launch.getLaunchMode(), null);
		fakeLaunch.setServiceFactory(factory);
		final DsfSession fakeSession = fakeLaunch.getSession();
		fakeTracker = new DsfServicesTracker(getBundleContext(), fakeSession.getId());
		// Services are created in this order, the backend first and the memory service last.
		final Class<?>[] services = { IMIBackend.class, ICommandControl.class, IMemory.class };
		// run creates services[next], advances next and initializes the service; success calls run
		// again on the second session's executor. A failure goes to rm and stops the chain, and
		// once all three services are up, run takes the completion branch.
		fakeSession.getExecutor().execute(new Runnable() {
			private int next = 0;

			@Override
			public void run() {
				if (next == services.length) {
					// The factory's control must be a GDBControl_HEAD. Its completion, success or
					// error, becomes the status of the initialization.
					GDBControl_HEAD control = fakeTracker.getService(GDBControl_HEAD.class);
					control.completeInitialization(new RequestMonitorWithProgress(getExecutor(), new NullProgressMonitor()) {
						@Override
						protected void handleCompleted() {
							rm.setStatus(getStatus());
							rm.done();
						}
					});
					return;
				}
				// Every service receives the launch configuration as its creation argument.
				IDsfService service = (IDsfService) factory.createService(services[next++], fakeSession, config);
				service.initialize(new RequestMonitor(fakeSession.getExecutor(), rm) {
					@Override
					protected void handleSuccess() {
						run();
					}
				});
			}
		});
	}

	@Override
	public void getValue(IFormattedValues.FormattedValueDMContext valCtx, IAddress address, int byteCount, DataRequestMonitor<String> rm) {
		// With no formatter and no data type, the result comes from format.
		getValue(valCtx, address, byteCount, null, null, rm);
	}

	/**
	 * Reads the bytes through the second session; the little-endian target bytes are read as one
	 * number, formatted by the formatter when given, else in the context's format.
	 */
	@Override
	public void getValue(final IFormattedValues.FormattedValueDMContext valCtx, IAddress address, int byteCount,
			final IDataFormatter formatter, final String dataType, final DataRequestMonitor<String> rm) {
		// fakeTracker is null when no second session was started.
		IMICommandControl control = fakeTracker == null ? null : fakeTracker.getService(IMICommandControl.class);
		if (control == null) {
			rm.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, "Cannot read memory.")); //$NON-NLS-1$
			rm.done();
			return;
		}
		// Reads byteCount bytes at offset 0 from the address written in hex with a 0x prefix.
		control.queueCommand(
				control.getCommandFactory().createMIDataReadMemoryBytes(control.getContext(), "0x" + address.getValue().toString(16), 0, byteCount), //$NON-NLS-1$
				new DataRequestMonitor<MIDataReadMemoryBytesInfo>(getExecutor(), rm) {
					@Override
					protected void handleSuccess() {
						MemoryByte[] block = getData().getMIMemoryBlock();
						StringBuilder hex = new StringBuilder();
						// Bytes are joined last to first, so target bytes 78 56 34 12 become the
						// text 12345678.
						for (int i = block.length - 1; i >= 0; i--) {
							hex.append(String.format("%02X", block[i].getValue())); //$NON-NLS-1$
						}
						String formatID = valCtx.getFormatID();
						// A formatter with a data type takes precedence, then a formatter alone,
						// then the built-in format.
						rm.setData(formatter != null && dataType != null ? formatter.format(hex.toString(), dataType, formatID)
								: formatter != null ? formatter.format(hex.toString(), formatID) : format(hex.toString(), formatID));
						rm.done();
					}
				});
	}

	/**
	 * The hex text is parsed as a non-negative number, so leading zeros vanish; an empty text
	 * throws NumberFormatException. Example: "0010" gives "020" octal, "10000" binary, "16"
	 * natural or decimal, and "0x10" for any other format.
	 */
	private static String format(String hexValue, String formatID) {
		BigInteger value = new BigInteger(hexValue, 16);
		if (IFormattedValues.OCTAL_FORMAT.equals(formatID)) {
			return "0" + value.toString(8); //$NON-NLS-1$
		} else if (IFormattedValues.BINARY_FORMAT.equals(formatID)) {
			return value.toString(2);
		} else if (IFormattedValues.NATURAL_FORMAT.equals(formatID) || IFormattedValues.DECIMAL_FORMAT.equals(formatID)) {
			return value.toString();
		}
		return "0x" + value.toString(16); //$NON-NLS-1$
	}

	/**
	 * Writes the value, given most significant byte first, as little-endian target bytes through
	 * the second session.
	 */
	@Override
	public void setValue(byte[] byteArray, final IAddress address, final int byteCount, final RequestMonitor rm) {
		final IMICommandControl control = fakeTracker == null ? null : fakeTracker.getService(IMICommandControl.class);
		if (control == null) {
			rm.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, "Cannot write memory.")); //$NON-NLS-1$
			rm.done();
			return;
		}
		// The swap works on a copy, so the caller's array stays as it was given.
		final byte[] bytes = byteArray.clone();
		Utils.swapBytesStreamInPlace(bytes);
		// The command is queued on the second session's executor; its monitor runs on this
		// service's executor and passes the result status to rm. Arrays.copyOf keeps only the
		// first byteCount swapped bytes, or pads with zeros when byteCount is larger.
		fakeLaunch.getSession().getExecutor().execute(() -> control.queueCommand(
				control.getCommandFactory().createMIDataWriteMemoryBytes(control.getContext(), "0x" + address.getValue().toString(16), //$NON-NLS-1$
						Arrays.copyOf(bytes, byteCount)),
				new DataRequestMonitor<MIInfo>(getExecutor(), rm)));
	}

	/**
	 * Ends the second session with this service.
	 */
	@Override
	public void shutdown(RequestMonitor rm) {
		unregister();
		// fakeLaunch and fakeTracker are set together, so the tracker exists here. The second
		// session is ended without waiting for it, and the base shutdown follows at once.
		if (fakeLaunch != null) {
			fakeTracker.dispose();
			fakeLaunch.shutdownSession(new RequestMonitor(ImmediateExecutor.getInstance(), null));
		}
		super.shutdown(rm);
	}
}
