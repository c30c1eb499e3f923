/*
 * Boots the assembled installation inside the test JVM with EclipseStarter, using a copy of its
 * config.ini in a temporary folder so the installation itself stays unchanged. inWorkbench then
 * runs the IDE workbench on the test thread while a second thread waits for it to finish starting.
 * That thread checks each project bundle (a name starting with com.ralvelor., or stubs): it must
 * be resolved, must start its activator, and must have its plugin.xml in the extension registry;
 * every view it contributes must open. The checker then closes the workbench, the framework is
 * shut down, and the workspace log must hold no error entry. Workbench, display and registry
 * classes belong to the framework's class loaders, so they are reached by reflection through
 * bundle and call.
 */
package com.ralvelor.mcuxpresso.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Starts the assembled installation with the IDE workbench (needs a display) and checks that every
 * project bundle resolves, starts its activator and registers its plugin.xml, with no error in the
 * log.
 */
class InstallationStartTest {

	@Test
	void projectBundlesResolveAndStart(@TempDir Path tmp) throws Throwable {
		// The install.dir system property must name the assembled folder; when it is unset, new
		// File(null) throws NullPointerException.
		File install = new File(System.getProperty("install.dir"));
		Path configuration = Files.createDirectories(tmp.resolve("configuration"));
		Files.copy(install.toPath().resolve("configuration/config.ini"), configuration.resolve("config.ini"));
		Map<String, String> properties = new HashMap<>();
		properties.put("osgi.install.area", install.toURI().toString());
		properties.put("osgi.syspath", new File(install, "plugins").getAbsolutePath());
		properties.put("osgi.configuration.area", configuration.toUri().toString());
		properties.put("osgi.instance.area", tmp.resolve("workspace").toUri().toString());
		// no network here: the SDK update site is not read at start
		Path customization = Files.writeString(tmp.resolve("plugin_customization.ini"),
				"com.ralvelor.mcuxpresso.datamodels.generic/sdk.startup.repo.no.refresh=true\n");
		properties.put("eclipse.pluginCustomization", customization.toString());
		// With eclipse.ignoreApp, startup does not run the application, so the test can run the
		// workbench itself in inWorkbench.
		properties.put("eclipse.ignoreApp", "true");
		// a LinkServer installation of the API version the IDE takes, so the first view's check passes
		Path linkServer = Files.writeString(Files.createDirectories(tmp.resolve("LinkServer/binaries")).resolveSibling("LinkServer"),
				"#!/bin/sh\necho 1.0\n");
		linkServer.toFile().setExecutable(true);
		System.setProperty("linkserver.binaries.home", linkServer.resolveSibling("binaries").toString());
		// The framework stays up when an application ends, so only the shutdown in the finally
		// block stops it.
		properties.put("osgi.noShutdown", "true");
		EclipseStarter.setInitialProperties(properties);
		BundleContext context = EclipseStarter.startup(new String[0], null);
		try {
			List<Bundle> project = new ArrayList<>();
			for (Bundle bundle : context.getBundles()) {
				String name = bundle.getSymbolicName();
				if (name.startsWith("com.ralvelor.") || name.equals("stubs")) {
					project.add(bundle);
				}
			}
			// Without this check, the loop below would pass with no bundle checked if no project
			// bundle were installed.
			assertFalse(project.isEmpty());
			Object registry = registry(context);
			inWorkbench(context, () -> {
			for (Bundle bundle : project) {
				String name = bundle.getSymbolicName();
				// A bundle still INSTALLED is unresolved; RESOLVED, STARTING and ACTIVE all pass.
				assertTrue((bundle.getState() & (Bundle.INSTALLED | Bundle.UNINSTALLED)) == 0, name + " is not resolved");
				if (bundle.getHeaders().get("Bundle-Activator") != null) {
					// start() without options ignores a lazy activation policy, so the activator
					// runs now; an activator that throws makes start() throw and fails the test.
					bundle.start();
					assertEquals(Bundle.ACTIVE, bundle.getState(), name + " did not start");
				}
				if (bundle.getEntry("plugin.xml") != null) {
					// The registry knows contributions by contributor name, which is the bundle's
					// symbolic name; the results are arrays of framework classes, so they are
					// counted through Array.
					int contributions = Array.getLength(call(registry, "getExtensions", name))
							+ Array.getLength(call(registry, "getExtensionPoints", name));
					assertTrue(contributions > 0, name + " registered nothing of its plugin.xml");
				}
			}
			// Views are opened only after every bundle has passed the checks above.
			showProjectViews(context, registry, project);
			});
		} finally {
			// Shutdown runs even when the workbench or a check fails, so the framework never
			// outlives the test.
			EclipseStarter.shutdown();
		}
		Path log = tmp.resolve("workspace/.metadata/.log");
		if (Files.exists(log)) {
			String text = Files.readString(log);
			// (?s) lets the pattern cross lines; a 4 after the plug-in id of an !ENTRY line is the
			// severity the Eclipse log uses for errors. A missing log file passes.
			assertFalse(text.matches("(?s).*!ENTRY \\S+ 4 .*"), "errors in the log:\n" + text);
		}
	}

	/**
	 * Runs the IDE workbench of the started framework on this thread (where the framework's display
	 * lives) while the check runs on another; the workbench's classes are called by reflection.
	 */
	private static void inWorkbench(BundleContext context, Check check) throws Throwable {
		Bundle ui = bundle(context, "org.eclipse.ui.workbench");
		Class<?> platformUI = ui.loadClass("org.eclipse.ui.PlatformUI");
		Class<?> displayClass = ui.loadClass("org.eclipse.swt.widgets.Display");
		Class<?> advisorClass = ui.loadClass("org.eclipse.ui.application.WorkbenchAdvisor");
		Object advisor = bundle(context, "org.eclipse.ui.ide.application")
				.loadClass("org.eclipse.ui.internal.ide.application.IDEWorkbenchAdvisor").getConstructor().newInstance();
		// Display.getDefault creates the display on the calling thread when there is none, which
		// is why the workbench must run on this thread and the check on another.
		Object display = displayClass.getMethod("getDefault").invoke(null);
		// what the application container gives a workbench that an application starts
		BundleContext app = bundle(context, "org.eclipse.equinox.app").getBundleContext();
		Class<?> applicationContext = app.getBundle().loadClass("org.eclipse.equinox.app.IApplicationContext");
		// The proxy answers getArguments with an empty application.args array and every other
		// method with null; the top ranking makes it the service found first.
		app.registerService(applicationContext.getName(), Proxy.newProxyInstance(applicationContext.getClassLoader(),
				new Class<?>[] { applicationContext }, (proxy, method, args) -> method.getName().equals("getArguments")
						? Map.of("application.args", new String[0]) : null),
				new Hashtable<>(Map.of("service.ranking", Integer.MAX_VALUE)));
		// The checker's failure is kept here and rethrown on this thread after join.
		Throwable[] failure = new Throwable[1];
		Thread checker = new Thread(() -> {
			try {
				// The workbench is polled every 200 ms for up to 120 s, until it is running and no
				// longer starting.
				long end = System.currentTimeMillis() + 120_000;
				while (!(Boolean) platformUI.getMethod("isWorkbenchRunning").invoke(null)
						|| (Boolean) call(platformUI.getMethod("getWorkbench").invoke(null), "isStarting")) {
					assertTrue(System.currentTimeMillis() < end, "the workbench did not start");
					Thread.sleep(200);
				}
				check.run();
			} catch (Throwable t) {
				failure[0] = t;
			} finally {
				// The workbench is always closed, even after a failure; otherwise
				// createAndRunWorkbench would never return and join would wait forever. Close runs
				// through asyncExec because it must run on the display's thread.
				try {
					Object workbench = platformUI.getMethod("getWorkbench").invoke(null);
					displayClass.getMethod("asyncExec", Runnable.class).invoke(display, (Runnable) () -> {
						try {
							call(workbench, "close");
						} catch (Exception e) {
							// A Runnable cannot throw checked exceptions, so the reflective
							// failure is wrapped.
							throw new IllegalStateException(e);
						}
					});
				} catch (ReflectiveOperationException e) {
					failure[0] = e;
				}
			}
		}, "check");
		checker.start();
		// This blocks until the checker's close ends the workbench.
		platformUI.getMethod("createAndRunWorkbench", displayClass, advisorClass).invoke(null, display, advisor);
		checker.join();
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	/**
	 * Opens every view that the project's plug-ins contribute in the workbench's window, as Window >
	 * Show View does.
	 */
	private static void showProjectViews(BundleContext context, Object registry, List<Bundle> project) throws Exception {
		Bundle ui = bundle(context, "org.eclipse.ui.workbench");
		Object workbench = ui.loadClass("org.eclipse.ui.PlatformUI").getMethod("getWorkbench").invoke(null);
		Object display = call(workbench, "getDisplay");
		Class<?> page = ui.loadClass("org.eclipse.ui.IWorkbenchPage");
		Exception[] failure = new Exception[1];
		// Only extensions of the views point whose contributor is a project bundle are opened, and
		// only their "view" elements; category elements are skipped.
		for (Object extension : (Object[]) call(call(registry, "getExtensionPoint", "org.eclipse.ui.views"), "getExtensions")) {
			Object contributor = call(call(extension, "getContributor"), "getName");
			if (project.stream().noneMatch(b -> b.getSymbolicName().equals(contributor))) {
				continue;
			}
			for (Object element : (Object[]) call(extension, "getConfigurationElements")) {
				if (!"view".equals(call(element, "getName"))) {
					continue;
				}
				String id = (String) call(element, "getAttribute", "id");
				// syncExec runs the opening on the display's thread and waits for it; a failure
				// inside is stored, then thrown after each view, so the first view that fails
				// stops the loop.
				display.getClass().getMethod("syncExec", Runnable.class).invoke(display, (Runnable) () -> {
					try {
						Object window = call(workbench, "getActiveWorkbenchWindow");
						Object part = page.getMethod("showView", String.class).invoke(call(window, "getActivePage"), id);
						assertTrue(part != null, id);
					} catch (Exception e) {
						failure[0] = new IllegalStateException("view " + id + " did not open", e);
					}
				});
				if (failure[0] != null) {
					throw failure[0];
				}
			}
		}
	}

	private interface Check {
		void run() throws Exception;
	}

	private static Bundle bundle(BundleContext context, String name) {
		for (Bundle bundle : context.getBundles()) {
			if (bundle.getSymbolicName().equals(name)) {
				return bundle;
			}
		}
		// bundle returns the first bundle with the name and throws when none is installed, so a
		// missing workbench bundle fails clearly.
		throw new IllegalStateException(name + " is not installed");
	}

	private static Object call(Object target, String method) throws Exception {
		// getMethod finds only public methods, inherited ones included, on the object's runtime
		// class.
		return target.getClass().getMethod(method).invoke(target);
	}

	/** The extension registry, a class of the started framework, is called by reflection */
	private static Object registry(BundleContext context) throws Exception {
		// getAllServiceReferences, unlike getServiceReferences, skips the check that the caller
		// sees the same interface class, which the test's class loader cannot. It gives null when
		// no registry is registered.
		ServiceReference<?>[] references = context.getAllServiceReferences("org.eclipse.core.runtime.IExtensionRegistry", null);
		return context.getService(references[0]);
	}

	private static Object call(Object target, String method, String argument) throws Exception {
		return target.getClass().getMethod(method, String.class).invoke(target, argument);
	}
}
