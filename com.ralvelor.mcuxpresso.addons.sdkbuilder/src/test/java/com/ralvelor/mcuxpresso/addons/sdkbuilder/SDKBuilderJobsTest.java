/*
 * Runs the plug-in's non-UI jobs inside a started framework. One framework is started for the
 * whole class in a static temporary folder and stopped after all tests, so the workspace is shared
 * between tests. Each test calls a static scenario method by class and method name through
 * osgi.call, which runs it with the bundle's own classes, and compares the list of strings it
 * returns.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the SDK builder plug-in, each through its classes in a running framework.
 */
class SDKBuilderJobsTest {

	/**
	 * Named by string because the scenario class must be loaded inside the framework, not by the
	 * test's class loader.
	 */
	private static final String SCENARIOS = OsgiRunner.BSN + ".SDKBuilderScenarios"; //$NON-NLS-1$

	@TempDir
	static Path tmp;

	private static OsgiRunner osgi;

	/**
	 * Static, so the framework and its workspace outlive single tests.
	 */
	@BeforeAll
	static void start() throws Exception {
		osgi = new OsgiRunner(tmp);
	}

	@AfterAll
	static void stop() throws Exception {
		osgi.stop();
	}

	@Test
	void bundleStartsAndRegistersItsParts() throws Throwable {
		// The bundle must have started cleanly, with no recorded start errors.
		assertEquals(org.osgi.framework.Bundle.ACTIVE, osgi.bundle().getState());
		assertEquals("", osgi.startErrors); //$NON-NLS-1$
		// The sorted set is compared as a set, so only the membership of the contributed extension
		// points matters, not their order.
		assertEquals(java.util.Set.of("org.eclipse.core.contenttype.contentTypes", "org.eclipse.core.resources.natures", "org.eclipse.ui.commands", "org.eclipse.ui.editors", "org.eclipse.ui.handlers", "org.eclipse.ui.menus", "org.eclipse.ui.newWizards"), contributedPoints());
	}

	/**
	 * @return the extension points the plug-in's plugin.xml contributes to, sorted
	 */
	static java.util.Set<String> contributedPoints() throws Throwable {
		// The registry belongs to the framework's class loader, so its methods are called by
		// reflection rather than through compiled types.
		Object registry = osgi.call("org.eclipse.core.runtime.Platform", "getExtensionRegistry"); //$NON-NLS-1$ //$NON-NLS-2$
		java.util.Set<String> points = new java.util.TreeSet<>();
		for (Object extension : (Object[]) registry.getClass().getMethod("getExtensions", String.class).invoke(registry, OsgiRunner.BSN)) { //$NON-NLS-1$
			points.add((String) extension.getClass().getMethod("getExtensionPointUniqueIdentifier").invoke(extension)); //$NON-NLS-1$
		}
		return points;
	}


	/**
	 * Both calls sit in one test because editAndSave reads the manifest file that newSdkProject
	 * wrote to the same project.
	 */
	@Test
	void newSdkProjectThenEditAndSaveTheManifest() throws Throwable {
		// the nature is set and the manifest keeps every external id
		assertEquals(List.of("true", "sdk_manifest_v3_15.xml", "CPU_A", "CPU_B"), osgi.call(SCENARIOS, "newSdkProject", "MYSDK")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		assertEquals(List.of("The ID must not be empty", "CPU_A", "CPU_C", "NEW_ID"), osgi.call(SCENARIOS, "editAndSave", "MYSDK")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}

	/**
	 * Expected total: 64 KB for the first block plus 32 KB for the second gives 96.
	 */
	@Test
	void deviceMemoryAndDebugParamsAreEdited() throws Throwable {
		// an inner block overlaps; the total adds both blocks; a new parameter stores its key
		assertEquals(List.of("The memory block FLASH2 overlaps another block", "96", "Internal cache", "internal.cache"), osgi.call(SCENARIOS, "editDevice")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	@Test
	void partSupportWritesTheProjectsManifest() throws Throwable {
		// The folder of test SDKs on the test class path, handed over as a plain path string.
		Path root = Path.of(SDKBuilderJobsTest.class.getResource("/sdk").toURI()); //$NON-NLS-1$
		// the manifest processed for the project, beside the devices folder of its part
		assertEquals(List.of("TESTSDK_manifest_v3_15.xml", "devices"), osgi.call(OsgiRunner.BSN + ".builder.PartSupportScenarios", "addPartSupport", root.toString())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
