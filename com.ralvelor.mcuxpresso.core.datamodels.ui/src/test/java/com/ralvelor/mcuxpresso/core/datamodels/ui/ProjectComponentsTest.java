/*
 * Project tests run through a separate framework: each calls inWorkbench of the class
 * UiJobScenarios with a scenario name and a pair of strings, and compares the list of lines it
 * returns with the expected trace. One framework and one copied test SDK under the shared
 * temporary folder serve every test of the class. Tests that need a changed part copy the SDK to a
 * folder of their own and edit its manifest text before calling.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Managing the SDK components of a project, through the plug-in in a running framework of its own.
 */
class ProjectComponentsTest {

	/**
	 * The scenario class is named as a string, so it is loaded through the framework rather than
	 * referenced from the test.
	 */
	private static final String SCENARIOS = OsgiRunner.BSN + ".UiJobScenarios"; //$NON-NLS-1$

	@TempDir
	static Path tmp;

	private static OsgiRunner osgi;

	/** The folder holding the test SDK the projects are made of */
	private static Path root;

	@BeforeAll
	static void start() throws Exception {
		// Started once for all tests of the class and stopped in stop.
		osgi = new OsgiRunner(tmp);
		root = tmp.resolve("components"); //$NON-NLS-1$
		// The SDK is copied to root/TESTSDK with the id SDK_COMPONENTS and its file names
		// unchanged; the scenarios receive root, the folder above it.
		SDKJobsUiTest.copy(SDKJobsUiTest.TEST_SDK, root.resolve("TESTSDK"), "SDK_COMPONENTS", name -> name); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@AfterAll
	static void stop() throws Exception {
		osgi.stop();
	}

	@Test
	void projectComponentsAreManaged() throws Throwable {
		// a C project: its natures name the C nature twice
		@SuppressWarnings("unchecked")
		List<String> result = (List<String>) osgi.call(SCENARIOS, "inWorkbench", "manageComponents", new String[] { root.toString(), "org.eclipse.cdt.core.cnature" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The two GPIO file lines appear in every state of the project, so they are named once.
		List<String> files = List.of("file drivers/fsl_gpio.c", "file drivers/fsl_gpio.h"); //$NON-NLS-1$ //$NON-NLS-2$
		// The trace gives the project's sdkComponents property followed by its files in path
		// order, first as created, then after the dialog confirms a new selection, then after a
		// refresh.
		assertEquals(List.of("sdkComponents=platform.drivers.gpio;platform.drivers.uart;", files.get(0), files.get(1), //$NON-NLS-1$
				"file drivers/fsl_uart.c", "file drivers/fsl_uart.h", "file source/main.c", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"dialog [platform.drivers.gpio, platform.drivers.uart]", "confirmed true", //$NON-NLS-1$ //$NON-NLS-2$
				// the UART driver is removed, the middleware added
				"sdkComponents=platform.drivers.gpio;middleware.mw_b;", files.get(0), files.get(1), "file mw_b/mw_b.c", "file source/main.c", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				// the refresh brings the deleted GPIO source back, with the dependencies of the components
				"refreshed true", "sdkComponents=platform.drivers.gpio;middleware.mw_b;platform.drivers.common;", "file drivers/fsl_common.c", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"file drivers/fsl_common.h", files.get(0), files.get(1), "file mw_b/mw_b.c", "file source/main.c"), result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	void examplesAreImportedWithoutNamePrefix() throws Throwable {
		// The empty second argument is the name prefix, so the project takes the example's name,
		// hello_world, unchanged.
		assertEquals(List.of("checked hello_world", "project hello_world true"), //$NON-NLS-1$ //$NON-NLS-2$
				osgi.call(SCENARIOS, "inWorkbench", "importExamples", new String[] { root.toString(), "" })); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The second argument is the library chosen for the project; the scenario reports the library
	 * semihosting picks, then the project's linker library option for NewlibNano (none).
	 */
	@Test
	void newProjectTakesTheChosenLibrary() throws Throwable {
		// semihosting gives a C project the Redlib variant without file support
		assertEquals(List.of("semihost library Redlib (semihost-nf)", "project library com.crt.advproject.link.gcc.hdrlib.newlibnano"), //$NON-NLS-1$ //$NON-NLS-2$
				osgi.call(SCENARIOS, "inWorkbench", "newProjectLibrary", new String[] { root.toString(), "NewlibNano (none)" })); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	void multicoreMasterProjectOffersTheSlaveMemory() throws Throwable {
		// the test part with a second, secondary core of a slave role, and three RAM regions
		Path multicore = tmp.resolve("multicore/TESTSDK"); //$NON-NLS-1$
		// A copy of its own with the id SDK_MULTICORE, so the manifest edits leave the shared SDK
		// under root untouched.
		SDKJobsUiTest.copy(SDKJobsUiTest.TEST_SDK, multicore, "SDK_MULTICORE", name -> name); //$NON-NLS-1$
		Path manifest = multicore.resolve("TESTSDK_manifest_v3_15.xml"); //$NON-NLS-1$
		// Text replacements add a slave role definition, a second cm33 core with the secondary
		// boot role and that slave role, an SRAMX block before SRAM and an SRAM1 block at the end
		// of the memory. String.replace leaves the text unchanged when its anchor is missing, so
		// each anchor must exist in the test manifest.
		Files.writeString(manifest, Files.readString(manifest)
				.replace("</compilers>", "</compilers><core_slave_roles_definitions><slave_role id=\"cm33_core1_slave\" name=\"cm33_core1_slave\"/></core_slave_roles_definitions>") //$NON-NLS-1$ //$NON-NLS-2$
				.replace("type=\"cm33\"/>", "type=\"cm33\"/><core id=\"cm33_core1_TESTMCU\" name=\"cm33_core1\" fpu=\"false\" type=\"cm33\" boot_role=\"secondary\" slave_roles=\"cm33_core1_slave\"/>") //$NON-NLS-1$ //$NON-NLS-2$
				.replace("<memoryBlock id=\"SRAM_TESTMCU\"", "<memoryBlock id=\"SRAMX_TESTMCU\" name=\"SRAMX\" addr=\"04000000\" size=\"00008000\" type=\"RAM\" access=\"RW\"/><memoryBlock id=\"SRAM_TESTMCU\"") //$NON-NLS-1$ //$NON-NLS-2$
				.replace("</memory>", "<memoryBlock id=\"SRAM1_TESTMCU\" name=\"SRAM1\" addr=\"20010000\" size=\"00010000\" type=\"RAM\" access=\"RW\"/></memory>")); //$NON-NLS-1$ //$NON-NLS-2$
		// Each option line gives its current value followed by its choices; the scenario receives
		// the folder above TESTSDK, and the slave memory offers SRAM, RAM2, SRAM1 and RAM3 with
		// RAM2 selected.
		assertEquals(List.of("cores Multicore: cm33 cm33 ", "message Choose the project of each slave core.", //$NON-NLS-1$ //$NON-NLS-2$
				"Redlib (nohost-nf) [Redlib (none), Redlib (nohost), Redlib (nohost-nf), Redlib (semihost), Redlib (semihost-nf), Newlib (none), Newlib (nohost), " //$NON-NLS-1$
						+ "Newlib (semihost), NewlibNano (none), NewlibNano (nohost), NewlibNano (semihost)]", //$NON-NLS-1$
				"FPv5-SP (Hard ABI) [None, FPv5-SP (Soft ABI), FPv5-SP (Hard ABI), FPv5-DP (Hard ABI)]", //$NON-NLS-1$
				// TrustZone project type of the compiler and of the linker, by the names of their values
				"None [Secure, Non-secure, None]", "None [Secure, Non-secure, None]", //$NON-NLS-1$ //$NON-NLS-2$
				// the slave's memory block: the RAM after the first, by name and by the linker's alias
				"RAM2 [SRAM, RAM2, SRAM1, RAM3]"), //$NON-NLS-1$
				osgi.call(SCENARIOS, "inWorkbench", "newMulticoreProject", new String[] { multicore.getParent().toString(), "" })); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	void removedComponentLeavesTheHiddenDependencyAKeptComponentNeeds() throws Throwable {
		// the common driver, which GPIO and UART need, is hidden
		Path shared = tmp.resolve("shared/TESTSDK"); //$NON-NLS-1$
		// A copy of its own with the id SDK_SHARED, so hiding a component doesn't affect the other
		// tests.
		SDKJobsUiTest.copy(SDKJobsUiTest.TEST_SDK, shared, "SDK_SHARED", name -> name); //$NON-NLS-1$
		Path manifest = shared.resolve("TESTSDK_manifest_v3_15.xml"); //$NON-NLS-1$
		// The attribute is added after every name="common" in the manifest text.
		Files.writeString(manifest, Files.readString(manifest).replace("name=\"common\"", "name=\"common\" user_visible=\"false\"")); //$NON-NLS-1$ //$NON-NLS-2$
		// Only the lines after "confirmed true", the state after removal, are compared; if that
		// line were missing, indexOf gives -1, so -1 + 1 = 0 and the whole trace is compared.
		@SuppressWarnings("unchecked")
		List<String> result = (List<String>) osgi.call(SCENARIOS, "inWorkbench", "removeComponentOfSharedDependency", new String[] { shared.getParent().toString(), "org.eclipse.cdt.core.cnature" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// the UART driver goes, the common driver stays for the GPIO driver
		assertEquals(List.of("sdkComponents=platform.drivers.gpio;platform.drivers.common;", "file drivers/fsl_common.c", "file drivers/fsl_common.h", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"file drivers/fsl_gpio.c", "file drivers/fsl_gpio.h", "file source/main.c"), result.subList(result.indexOf("confirmed true") + 1, result.size())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
