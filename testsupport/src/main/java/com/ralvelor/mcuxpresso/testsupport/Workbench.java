/*
 * Runs Eclipse workbench code for tests in two ways: inWorkbench keeps one workbench alive on a
 * daemon thread and runs each piece of work synchronously on its UI thread, while ScenarioAdvisor
 * runs a workbench on the calling thread for a single scenario and closes it afterwards. Both go
 * through run, which registers an IApplicationContext service before creating the workbench. The
 * static display and workbench fields are shared by inWorkbench and closeWorkbench, and both
 * methods are synchronized around them.
 */
package com.ralvelor.mcuxpresso.testsupport;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;

/**
 * The IDE workbench that the plug-ins' UI scenarios run in, inside the framework that
 * {@link PluginFramework} starts (this module is a bundle there; a test fragment imports its
 * package).
 */
public final class Workbench {

	/**
	 * Set on the workbench thread and read by callers after the latch is released.
	 */
	private static Display display;
	private static Thread workbench;

	/**
	 * Runs the work in the UI thread of a workbench that runs on a (daemon) thread of its own; the
	 * workbench is started on the first call and kept for the next ones.
	 */
	public static synchronized Object inWorkbench(Callable<Object> work) throws Exception {
		if (workbench == null) {
			CountDownLatch started = new CountDownLatch(1);
			// The latch is released by postStartup once the workbench is up, or by either catch or
			// finally if it fails, so the caller never waits forever on a failed start.
			workbench = new Thread(() -> {
				try {
					display = new Display();
				} catch (RuntimeException | Error e) {
					started.countDown();
					throw e;
				}
				try {
				run(display, new WorkbenchAdvisor() {
					@Override
					public String getInitialWindowPerspectiveId() {
						return null;
					}

					@Override
					public void postStartup() {
						started.countDown();
					}
				});
				} finally {
					// A count still above zero means startup never finished, so display is cleared
					// to tell the waiting caller it failed.
					if (started.getCount() > 0) {
						display = null;
					}
					started.countDown();
				}
			}, "workbench"); //$NON-NLS-1$
			workbench.setDaemon(true);
			workbench.start();
			// Blocks without a timeout until startup succeeds or fails.
			started.await();
			if (display == null) {
				workbench = null;
				throw new IllegalStateException("no workbench"); //$NON-NLS-1$
			}
		}
		// One-element arrays carry the result and the exception out of the lambda, which syncExec
		// runs on the UI thread while this thread waits.
		Object[] result = new Object[1];
		Throwable[] failure = new Throwable[1];
		display.syncExec(() -> {
			try {
				result[0] = work.call();
			} catch (Throwable e) {
				failure[0] = e;
			}
		});
		if (failure[0] != null) {
			// Errors and other non-Exception throwables are wrapped, since this method declares
			// only Exception.
			throw failure[0] instanceof Exception e ? e : new Exception(failure[0]);
		}
		return result[0];
	}

	/**
	 * Closes the workbench started by {@link #inWorkbench(Callable)}.
	 */
	public static synchronized void closeWorkbench() throws Exception {
		if (workbench != null) {
			// Closing the workbench makes createAndRunWorkbench return on its thread, so join can
			// then wait for that thread to end.
			display.syncExec(() -> PlatformUI.getWorkbench().close());
			workbench.join();
			workbench = null;
		}
	}

	/**
	 * Starts a workbench on this thread, where the display lives, and runs the scenario on another
	 * thread once the workbench has started; the workbench closes when the scenario ends.
	 */
	public static class ScenarioAdvisor extends WorkbenchAdvisor {

		private final String perspective;
		private final Callable<Object> scenario;
		private Object result;
		private Throwable failure;

		/**
		 * @param scenario what runs in the workbench; an InvocationTargetException stands for its cause
		 */
		public ScenarioAdvisor(String perspective, Callable<Object> scenario) {
			this.perspective = perspective;
			this.scenario = scenario;
		}

		@Override
		public String getInitialWindowPerspectiveId() {
			return perspective;
		}

		@Override
		public void postStartup() {
			Display current = PlatformUI.getWorkbench().getDisplay();
			// The scenario runs on its own thread so that the UI thread stays free to process the
			// work it schedules there.
			new Thread(() -> {
				try {
					result = scenario.call();
				} catch (InvocationTargetException e) {
					failure = e.getCause();
				} catch (Throwable e) {
					failure = e;
				} finally {
					// Closing is queued to the UI thread in every outcome, which ends
					// createAndRunWorkbench in run.
					current.asyncExec(() -> PlatformUI.getWorkbench().close());
				}
			}).start();
		}

		/**
		 * @return what the scenario returned
		 */
		public Object run() throws Throwable {
			// Display.getDefault makes this thread the display's thread; this call returns only
			// after the scenario's thread has closed the workbench.
			Workbench.run(Display.getDefault(), this);
			if (failure != null) {
				throw failure;
			}
			return result;
		}
	}

	/**
	 * Runs a workbench on the display (this thread's) with the application context that the platform's
	 * application container gives a workbench that an application starts.
	 */
	private static void run(Display display, WorkbenchAdvisor advisor) {
		// The proxy answers getArguments with an empty application argument list and returns null
		// for every other method.
		IApplicationContext context = (IApplicationContext) Proxy.newProxyInstance(Workbench.class.getClassLoader(),
				new Class<?>[] { IApplicationContext.class }, (proxy, method, args) -> method.getName().equals("getArguments") //$NON-NLS-1$
						? Map.of(IApplicationContext.APPLICATION_ARGS, new String[0]) : null);
		ServiceRegistration<IApplicationContext> app = FrameworkUtil.getBundle(Workbench.class).getBundleContext()
				.registerService(IApplicationContext.class, context, null);
		try {
			PlatformUI.createAndRunWorkbench(display, advisor);
		} finally {
			// The service is unregistered even if the workbench throws, so a later run can
			// register a new one.
			app.unregister();
		}
	}

	private Workbench() {
	}
}
