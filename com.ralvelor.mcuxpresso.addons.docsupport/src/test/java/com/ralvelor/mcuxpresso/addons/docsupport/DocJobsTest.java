/*
 * Runs the plug-in's jobs in a started OSGi framework and checks their results. It checks that the
 * bundle starts without errors and contributes to the expected extension points. It also checks
 * that a manifest becomes an HTML page, that a project's debug-information tree has the expected
 * shape, and that the package action changes the project's package. Scenarios are called by class
 * and method name through the runner. One framework serves every test of the class, so tests that
 * need the SDK install it again themselves.
 */
package com.ralvelor.mcuxpresso.addons.docsupport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the documentation plug-in, each through its classes in a running framework.
 */
class DocJobsTest {

	/**
	 * Class name of the scenario methods, resolved inside the framework.
	 */
	private static final String SCENARIOS = OsgiRunner.BSN + ".handlers.DocScenarios"; //$NON-NLS-1$

	@TempDir
	static Path tmp;

	private static OsgiRunner osgi;

	@BeforeAll
	static void start() throws Exception {
		// Started once for the class in the shared temp folder; stop() shuts it down after the
		// last test.
		osgi = new OsgiRunner(tmp);
	}

	@AfterAll
	static void stop() throws Exception {
		osgi.stop();
	}

	@Test
	void bundleStartsAndRegistersItsParts() throws Throwable {
		assertEquals(org.osgi.framework.Bundle.ACTIVE, osgi.bundle().getState());
		// An empty string means the start reported no errors.
		assertEquals("", osgi.startErrors); //$NON-NLS-1$
		assertEquals(java.util.Set.of("org.eclipse.ui.commands", "org.eclipse.ui.decorators", "org.eclipse.ui.handlers", "org.eclipse.ui.menus", "org.eclipse.ui.navigator.navigatorContent", "org.eclipse.ui.navigator.viewer"), contributedPoints());
	}

	/**
	 * @return the extension points the plug-in's plugin.xml contributes to, sorted
	 */
	static java.util.Set<String> contributedPoints() throws Throwable {
		// The registry is reached through the runner and reflection, since the test holds no typed
		// reference to the framework's classes.
		Object registry = osgi.call("org.eclipse.core.runtime.Platform", "getExtensionRegistry"); //$NON-NLS-1$ //$NON-NLS-2$
		// A TreeSet counts several extensions to one point once and keeps the points sorted, so
		// the set comparison doesn't depend on order.
		java.util.Set<String> points = new java.util.TreeSet<>();
		for (Object extension : (Object[]) registry.getClass().getMethod("getExtensions", String.class).invoke(registry, OsgiRunner.BSN)) { //$NON-NLS-1$
			points.add((String) extension.getClass().getMethod("getExtensionPointUniqueIdentifier").invoke(extension)); //$NON-NLS-1$
		}
		return points;
	}


	@Test
	void manifestShownAsHtml() throws Throwable {
		Path root = Path.of(DocJobsTest.class.getResource("/sdk").toURI()); //$NON-NLS-1$
		String html = (String) osgi.call(SCENARIOS, "showHtml", root.toString()); //$NON-NLS-1$
		assertTrue(html.contains("<h1>TESTMCU (SDK_2.x_TESTMCU)</h1>"), html); //$NON-NLS-1$
		assertTrue(html.contains("<td>TESTMCU test part</td>"), html); //$NON-NLS-1$
		assertTrue(html.contains("<td>TESTBOARD</td>"), html); //$NON-NLS-1$
		assertTrue(html.contains("demo_apps/hello_world"), html); //$NON-NLS-1$
		assertTrue(html.contains("<td>platform.drivers.gpio</td>"), html); //$NON-NLS-1$
	}

	@Test
	void projectDebugInfoTree() throws Throwable {
		Path root = Path.of(DocJobsTest.class.getResource("/sdk").toURI()); //$NON-NLS-1$
		// Installs the test SDK so that its part is known to the project built below; the page
		// itself is not checked here.
		osgi.call(SCENARIOS, "showHtml", root.toString()); //$NON-NLS-1$
		// the MCU model (SDK data, MCU data, memory, library, symbols, the package change), then
		// the part-support manifest
		assertEquals(java.util.List.of("MCUModel", //$NON-NLS-1$
				" SDKData", "  SDKAttribute sdkName='SDK_2.x_TESTMCU'", "  SDKAttribute sdkVersion='2.15.0'", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				" MCUData", "  String vendor='TESTVENDOR'", "  String part='TESTMCU'", "  String core='cm33'", "  String package='TESTMCU_PKG'", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				" MCUMemModel", "  PROGRAM_FLASH", "  SRAM", " PSLibrary", " PSOptions", "action Change Package", "SDKManifestContainer"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
				osgi.call(SCENARIOS, "debugInfo", root.resolve("TESTSDK/TESTSDK_manifest_v3_15.xml").toString())); //$NON-NLS-1$ //$NON-NLS-2$
		// a project on no part has an MCU model with nothing in it
		assertEquals(java.util.List.of(), osgi.call(SCENARIOS, "debugInfoOfPlainProject")); //$NON-NLS-1$
	}

	@Test
	void changePackageActionSetsTheProjectsPackage() throws Throwable {
		Path root = Path.of(DocJobsTest.class.getResource("/sdk").toURI()); //$NON-NLS-1$
		osgi.call(SCENARIOS, "showHtml", root.toString()); //$NON-NLS-1$
		// The menu shows both packages with the current one checked; after picking the other, the
		// settings hold TESTMCU_QFN.
		assertEquals(java.util.List.of("TESTMCU_PKG checked", "TESTMCU_QFN", "TESTMCU_QFN"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				osgi.call(SCENARIOS, "changePackage", root.resolve("TESTSDK/TESTSDK_manifest_v3_15.xml").toString())); //$NON-NLS-1$ //$NON-NLS-2$
		// Empty means the package change logged no errors.
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
	}
}
