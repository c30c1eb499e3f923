/*
 * Tests here drive the J-Link launch's DSF services from the test thread by wrapping each
 * asynchronous request in a Query that runs on the session executor and blocks until it answers.
 * The first test builds the services factory from the delegate and starts the backend, command
 * control, processes and registers services in turn. It then runs the launch sequence's memory
 * step and reads and writes a word through the live memory service. The second test runs only the
 * JTAG group of the final launch sequence and expects a missing extra image to fail it. Both end
 * their session in a finally block, so the active-session scan in the first test never meets a
 * leftover session.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.core.debug.launch.tabs.ImageAndSymbolsSettings;
import com.ralvelor.mcuxpresso.core.debug.launch.tabs.ImageAndSymbolsSettings.FileFormat;
import com.ralvelor.mcuxpresso.core.debug.services.IContinuousMemReadingService;
import com.ralvelor.mcuxpresso.core.debug.services.registers.MCUXRegistersService;
import com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkGdbLaunch;
import com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchDelegate;
import com.ralvelor.mcuxpresso.core.debug.support.segger.override.JLinkBackend;
import com.ralvelor.mcuxpresso.core.debug.support.segger.override.JLinkContinuousMemReadingService;
import com.ralvelor.mcuxpresso.core.debug.support.segger.override.JLinkFinalLaunchSequence;
import com.ralvelor.mcuxpresso.core.debug.support.segger.override.JLinkGDBControl_HEAD;
import com.ralvelor.mcuxpresso.core.debug.support.segger.override.JLinkGDBProcesses_HEAD;
import com.ralvelor.mcuxpresso.core.debug.support.segger.override.support.JLinkGDBFakeJtagControl_HEAD;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IProcesses;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.mi.service.IMIBackend;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.junit.jupiter.api.Test;

/**
 * The J-Link launch delegate's services factory makes the session's services; the live memory
 * service reads and writes the target through a second session of the same factory.
 */
public class JLinkLaunchServicesTest {

	/**
	 * One asynchronous request written as a lambda; it must finish the given monitor, with data or
	 * an error, or call never returns.
	 */
	private interface Call<V> {
		void run(DataRequestMonitor<V> rm);
	}

	/**
	 * Runs the request inside a DSF Query on the session executor and blocks in get() until the
	 * monitor is done; an error status makes get() throw and so fails the test. It must not be
	 * called on the executor thread itself, where the query could never run while get() waits.
	 */
	private static <V> V call(DsfSession session, Call<V> call) throws Exception {
		Query<V> query = new Query<V>() {
			@Override
			protected void execute(DataRequestMonitor<V> rm) {
				call.run(rm);
			}
		};
		session.getExecutor().execute(query);
		return query.get();
	}

	/**
	 * Creates the service of the requested type through the factory and initializes it, both on
	 * the executor; the query gets the service only in handleSuccess, while a failed
	 * initialization passes its status on to the query's monitor, so start throws rather than
	 * return a half-started service. The extra arguments go to createService unchanged, here the
	 * launch configuration.
	 */
	private static <V> V start(DsfSession session, IDsfDebugServicesFactory factory, Class<V> type, Object... args) throws Exception {
		return call(session, rm -> {
			V service = factory.createService(type, session, args);
			((IDsfService) service).initialize(new RequestMonitor(session.getExecutor(), rm) {
				@Override
				protected void handleSuccess() {
					rm.setData(service);
					rm.done();
				}
			});
		});
	}

	/**
	 * A final launch sequence over the given attributes whose monitor has no parent; it is used
	 * only to call single steps directly.
	 */
	private static JLinkFinalLaunchSequence sequence(DsfSession session, Map<String, Object> attributes) {
		return new JLinkFinalLaunchSequence(session, attributes, new RequestMonitorWithProgress(session.getExecutor(), new NullProgressMonitor()));
	}

	@Test
	public void theDelegatesFactoryMakesTheServicesAndLiveMemoryGoesThroughASecondSession() throws Exception {
		JLinkGdbServerTest.platform();
		Map<String, Object> attributes = new HashMap<>();
		// Remote start mode; the canRestart assertion below relies on the session being remote.
		attributes.put("org.eclipse.cdt.launch.DEBUGGER_START_MODE", "remote"); //$NON-NLS-1$ //$NON-NLS-2$
		ILaunchConfiguration config = JLinkProbeAndOptionsTest.config(attributes);
		JLinkGdbLaunch launch = new JLinkGdbLaunch(config, "debug", null); //$NON-NLS-1$
		// The delegate's newServiceFactory is reached from an anonymous subclass whose
		// package-private factory() returns it; calling factory() on the new-instance expression
		// compiles because that expression has the anonymous type.
		IDsfDebugServicesFactory factory = new JLinkLaunchDelegate() {
			IDsfDebugServicesFactory factory() {
				return newServiceFactory(config, ""); //$NON-NLS-1$
			}
		}.factory();
		// The launch holds the same factory instance that the test starts its services from.
		launch.setServiceFactory(factory);
		DsfSession session = launch.getSession();
		// Stays null until the live memory service is found, which tells the finally block whether
		// a shutdown is owed.
		JLinkContinuousMemReadingService liveMemory = null;
		try {
			// Each service is fully initialized before the next is requested; only the backend and
			// the command control are given the configuration.
			assertTrue(start(session, factory, IMIBackend.class, config) instanceof JLinkBackend);
			ICommandControlService control = (ICommandControlService) start(session, factory, ICommandControl.class, config);
			assertTrue(control instanceof JLinkGDBControl_HEAD);
			IProcesses processes = start(session, factory, IProcesses.class);
			assertTrue(processes instanceof JLinkGDBProcesses_HEAD);
			assertTrue(start(session, factory, IRegisters.class) instanceof MCUXRegistersService);
			// a remote session (the GDB server's) can always restart
			assertTrue(JLinkLaunchServicesTest.<Boolean> call(session, rm -> ((JLinkGDBProcesses_HEAD) processes).canRestart(null, rm)));

			// the expressions service's live memory service, which the final launch sequence's step starts
			factory.createService(IContinuousMemReadingService.class, session);
			// The step's monitor is the query's, so a failed step fails the test here.
			call(session, rm -> sequence(session, attributes).stepInitMemAccessWhileRunningService(rm));
			// A tracker with no bundle context, looked up by session id, finds the live memory
			// service that the step registered in this session.
			liveMemory = new DsfServicesTracker(null, session.getId()).getService(JLinkContinuousMemReadingService.class);
			DsfSession fakeSession = null;
			// The second session is the one whose ILaunch adapter is the service's FakeGdbLaunch;
			// every active session is scanned, and if several match, the last one wins.
			for (DsfSession active : DsfSession.getActiveSessions()) {
				if (active.getModelAdapter(ILaunch.class) instanceof JLinkContinuousMemReadingService.FakeGdbLaunch) {
					fakeSession = active;
				}
			}
			assertNotNull(fakeSession);
			DsfServicesTracker tracker = new DsfServicesTracker(null, fakeSession.getId());
			// That session's command control is the fake JTAG control, not the main session's GDB
			// control.
			assertTrue(tracker.getService(ICommandControlService.class) instanceof JLinkGDBFakeJtagControl_HEAD);
			// the target: a little-endian word at 0x20000010
			tracker.getService(MIMemory.class).setImage(0x20000000L, new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x78, 0x56, 0x34, 0x12 });
			JLinkContinuousMemReadingService service = liveMemory;
			Addr64 address = new Addr64(BigInteger.valueOf(0x20000010L));
			// A hex-formatted context on the main session's command control; the read itself goes
			// through the live memory service.
			IFormattedValues.FormattedValueDMContext hex = new IFormattedValues.FormattedValueDMContext(session.getId(), control.getContext(), IFormattedValues.HEX_FORMAT);
			assertEquals("0x12345678", JLinkLaunchServicesTest.<String> call(session, rm -> service.getValue(hex, address, 4, rm))); //$NON-NLS-1$

			// Reading these 4 bytes back as 258, that is 0x00000102, shows that setValue takes the
			// value's bytes most significant first, unlike the raw image bytes above.
			call(session, rm -> service.setValue(new byte[] { 0, 0, 0x01, 0x02 }, address, 4, rm));
			IFormattedValues.FormattedValueDMContext decimal = new IFormattedValues.FormattedValueDMContext(session.getId(), control.getContext(),
					IFormattedValues.DECIMAL_FORMAT);
			assertEquals("258", JLinkLaunchServicesTest.<String> call(session, rm -> service.getValue(decimal, address, 4, rm))); //$NON-NLS-1$
		} finally {
			// Shuts the live memory service down through a query before the session ends; this is
			// skipped when an earlier failure left liveMemory null.
			if (liveMemory != null) {
				JLinkContinuousMemReadingService service = liveMemory;
				call(session, rm -> service.shutdown(rm));
			}
			// Ends the session whatever happened, so its services leave the active sessions that
			// other tests scan.
			DsfSession.endSession(session);
		}
	}

	/**
	 * The J-Link steps of the JTAG group (connection and loading) run in the composed sequence: the
	 * extra images are loaded there, and a missing one fails the launch.
	 */
	@Test
	public void theJtagGroupOfTheFinalLaunchSequenceLoadsTheExtraImages() throws Exception {
		JLinkGdbServerTest.platform();
		// Created only when no default instance is set yet.
		if (VariablesPlugin.getDefault() == null) {
			// the steps substitute the variables of the commands and file names
			new VariablesPlugin();
		}
		// while the sequence runs, the debug plug-in's bundle, for the steps' services trackers (the
		// services are the session's)
		java.lang.reflect.Field bundle = org.eclipse.core.runtime.Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		// The private bundle field of Plugin is opened so that the debug plug-in has a bundle only
		// while the sequence runs, and loses it again in the finally block.
		bundle.setAccessible(true);
		Object debugPlugin = com.ralvelor.mcuxpresso.core.debug.Activator.getDefault();
		Map<String, Object> attributes = new HashMap<>();
		// One extra image at a path that does not exist, so loading it must fail.
		attributes.put("com.crt.ctrlcenter.symbolsAndImagesGroupSettings", ImageAndSymbolsSettings.objectToAttribute( //$NON-NLS-1$
				List.of(new ImageAndSymbolsSettings("/nonexistent/core1.axf", "", "", true, false, false, FileFormat.ELF)))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		ILaunchConfiguration config = JLinkProbeAndOptionsTest.config(attributes);
		JLinkGdbLaunch launch = new JLinkGdbLaunch(config, "debug", null); //$NON-NLS-1$
		DsfSession session = launch.getSession();
		try {
			// Only the command control is started; the JTAG group's steps run against this
			// session.
			start(session, new JLinkLaunchDelegate() {
				IDsfDebugServicesFactory factory() {
					return newServiceFactory(config, ""); //$NON-NLS-1$
				}
			}.factory(), ICommandControl.class, config);
			// The proxy bundle answers hashCode with 0 and every other call with null; hashCode
			// needs a real answer because a proxy returning null from a method with a primitive
			// result throws NullPointerException.
			bundle.set(debugPlugin, java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { org.osgi.framework.Bundle.class }, (proxy, method, args) -> method.getName().equals("hashCode") ? 0 : null)); //$NON-NLS-1$
			// Completed from handleCompleted with the final status, success or failure, so the
			// test thread can wait for the whole sequence.
			CompletableFuture<IStatus> done = new CompletableFuture<>();
			// The sequence starts when it is executed on the session executor; only its top-level
			// order is changed.
			session.getExecutor().execute(new JLinkFinalLaunchSequence(session, attributes,
					new RequestMonitorWithProgress(session.getExecutor(), new NullProgressMonitor()) {
						@Override
						protected void handleCompleted() {
							done.complete(getStatus());
						}
					}) {
				@Override
				protected String[] getExecutionOrder(String group) {
					// the launch's JTAG group alone
					return GROUP_TOP_LEVEL.equals(group) ? new String[] { "GROUP_JTAG" } : super.getExecutionOrder(group); //$NON-NLS-1$
				}
			});
			// Waits at most 10 seconds; a sequence that never completes makes get throw
			// TimeoutException.
			IStatus status = done.get(10, TimeUnit.SECONDS);
			// The failure status must name the missing image file; the whole status is printed if
			// it does not.
			assertTrue(status.getMessage().contains("core1.axf"), status.toString()); //$NON-NLS-1$
		} finally {
			// The bundle is reset to null and the session ended even when the sequence failed or
			// timed out.
			bundle.set(debugPlugin, null);
			DsfSession.endSession(session);
		}
	}
}
