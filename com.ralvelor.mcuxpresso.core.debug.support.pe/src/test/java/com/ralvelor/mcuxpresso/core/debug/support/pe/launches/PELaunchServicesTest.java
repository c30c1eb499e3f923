/*
 * Checks that the services factory of the launch delegate builds the session's services as the
 * expected classes, and that these services find each other in the session. start creates one
 * service on the session executor and blocks until it has initialized. The backend and the command
 * control are started before the processes service, which is then asked for the container it
 * debugs. The session is always ended at the end of the test.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.launches;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.core.debug.override.MCUXCommandFactory;
import com.ralvelor.mcuxpresso.core.debug.services.registers.MCUXRegistersService;
import com.ralvelor.mcuxpresso.core.debug.support.pe.PEMicroLiveMemoryTest;
import com.ralvelor.mcuxpresso.core.debug.support.pe.PEProbeDiscoveryTest;
import com.ralvelor.mcuxpresso.core.debug.support.pe.services.PEGDBControl_HEAD;
import com.ralvelor.mcuxpresso.core.debug.support.pe.services.PEMicroGDBBackend;
import com.ralvelor.mcuxpresso.core.debug.support.pe.services.PEMicroProcesses_HEAD;
import com.ralvelor.mcuxpresso.core.debug.support.pe.trace.PEMicroEtbService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory;
import org.eclipse.cdt.dsf.debug.service.IProcesses;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.mi.service.IMIBackend;
import org.eclipse.cdt.dsf.mi.service.IMIProcesses;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.junit.jupiter.api.Test;

/**
 * The P&E launch delegate's services factory makes the session's GDB control, backend, processes
 * and registers services, which find each other in the session.
 */
public class PELaunchServicesTest {

	/**
	 * Creation and initialization run inside a Query on the session executor, as DSF services
	 * require; query.get blocks the test thread. If initialize fails, the parent monitor carries
	 * the error and get throws instead of returning.
	 */
	private static <V> V start(DsfSession session, IDsfDebugServicesFactory factory, Class<V> type, Object... args) throws Exception {
		Query<V> query = new Query<V>() {
			@Override
			protected void execute(final DataRequestMonitor<V> rm) {
				final V service = factory.createService(type, session, args);
				((IDsfService) service).initialize(new RequestMonitor(session.getExecutor(), rm) {
					@Override
					protected void handleSuccess() {
						// The service is returned only after initialize succeeded, so the next
						// service started can already find it in the session.
						rm.setData(service);
						rm.done();
					}
				});
			}
		};
		session.getExecutor().execute(query);
		return query.get();
	}

	@Test
	public void theDelegatesFactoryMakesThePEServicesOfASession() throws Exception {
		// The guard flag in PEProbeDiscoveryTest makes this a no-op when its setup already ran.
		PEProbeDiscoveryTest.start();
		PEMicroLiveMemoryTest.platform();
		Map<String, Object> attributes = new HashMap<>();
		// A relative program path, which the backend is expected to return unchanged.
		attributes.put("org.eclipse.cdt.launch.PROGRAM_NAME", "Debug/blinky.axf"); //$NON-NLS-1$ //$NON-NLS-2$
		ILaunchConfiguration config = PEProbeDiscoveryTest.config(attributes);
		// Launch in debug mode with no source locator; the launch creates the DSF session used
		// throughout the test.
		GdbLaunch launch = new GdbLaunch(config, "debug", null); //$NON-NLS-1$
		DsfSession session = launch.getSession();
		try {
			IDsfDebugServicesFactory factory = new MCUXpressoPELaunchDelegate().newServiceFactory(config, ""); //$NON-NLS-1$

			// The backend and the control receive the launch configuration as their creation
			// argument, while processes and registers receive none.
			IMIBackend backend = start(session, factory, IMIBackend.class, config);
			assertTrue(backend instanceof PEMicroGDBBackend);
			assertEquals("Debug/blinky.axf", ((PEMicroGDBBackend) backend).getProgramPath().toString()); //$NON-NLS-1$
			ICommandControl control = start(session, factory, ICommandControl.class, config);
			assertTrue(control instanceof PEGDBControl_HEAD);
			assertTrue(((PEGDBControl_HEAD) control).getCommandFactory() instanceof MCUXCommandFactory);
			IProcesses processes = start(session, factory, IProcesses.class);
			assertTrue(processes instanceof PEMicroProcesses_HEAD);
			assertTrue(start(session, factory, IRegisters.class) instanceof MCUXRegistersService);

			// the processes service debugs a container under the control's context
			Query<IDMContext[]> debugged = new Query<IDMContext[]>() {
				@Override
				protected void execute(DataRequestMonitor<IDMContext[]> rm) {
					((IMIProcesses) processes).getProcessesBeingDebugged(null, rm);
				}
			};
			// The query runs on the session executor like the service calls; get waits for its
			// answer.
			session.getExecutor().execute(debugged);
			IDMContext[] containers = debugged.get();
			assertEquals(1, containers.length);
			// A single container is expected, and its only parent is the control's context.
			assertArrayEquals(new IDMContext[] { ((PEGDBControl_HEAD) control).getContext() }, containers[0].getParents());

			// The trace service takes the launch rather than the configuration and is only
			// created, not initialized.
			assertTrue(factory.createService(PEMicroEtbService.class, session, launch) instanceof PEMicroEtbService);
		} finally {
			// Ending the session in finally frees it even when an assertion fails midway.
			DsfSession.endSession(session);
		}
	}
}
