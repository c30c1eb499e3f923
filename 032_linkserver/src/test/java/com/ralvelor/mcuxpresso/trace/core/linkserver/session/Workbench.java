package com.ralvelor.mcuxpresso.trace.core.linkserver.session;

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
 * Runs inside the framework (test fragment): the workbench the scenarios run in (the debug UI
 * plug-in needs one to start).
 */
public class Workbench {

	private static Display display;
	private static Thread workbench;

	/**
	 * Runs the work in the workbench's UI thread (registers and the trace data look up the debug
	 * context there); the workbench is started on the first call.
	 */
	public static synchronized Object inWorkbench(Callable<Object> work) throws Exception {
		if (workbench == null) {
			CountDownLatch started = new CountDownLatch(1);
			// what the application container gives a workbench that an application starts
			ServiceRegistration<IApplicationContext> app = FrameworkUtil.getBundle(Workbench.class).getBundleContext()
					.registerService(IApplicationContext.class, stand(IApplicationContext.class,
							Map.of("getArguments", Map.of(IApplicationContext.APPLICATION_ARGS, new String[0]))), null); //$NON-NLS-1$
			workbench = new Thread(() -> {
				display = new Display();
				PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
					@Override
					public String getInitialWindowPerspectiveId() {
						return null;
					}

					@Override
					public void postStartup() {
						started.countDown();
					}
				});
				app.unregister();
			}, "workbench"); //$NON-NLS-1$
			workbench.start();
			started.await();
		}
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
			throw failure[0] instanceof Exception e ? e : new Exception(failure[0]);
		}
		return result[0];
	}

	/**
	 * Ends the session's trace service and closes the workbench started by inWorkbench.
	 */
	public static synchronized void closeWorkbench() throws Exception {
		if (workbench != null) {
			display.syncExec(() -> {
				LinkServerSession.end();
				PlatformUI.getWorkbench().close();
			});
			workbench.join();
			workbench = null;
		}
	}

	/** an outside object that answers the named methods and nothing else */
	@SuppressWarnings("unchecked")
	static <T> T stand(Class<T> type, Map<String, Object> answers) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> answers.containsKey(method.getName()) ? answers.get(method.getName()) : zero(method.getReturnType()));
	}

	static Object zero(Class<?> type) {
		return type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null;
	}
}
