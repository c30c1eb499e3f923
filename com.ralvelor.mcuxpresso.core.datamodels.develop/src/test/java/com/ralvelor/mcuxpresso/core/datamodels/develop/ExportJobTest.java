/*
 * Copies the data model plug-in's test SDK under a temporary sdks folder. Through OsgiRunner it
 * then creates an example project and exports it inside one running framework, and it checks the
 * exported file names and the content of examples.xml. The framework is started once for the class
 * in start and stopped in stop. The static TempDir serves both the framework and the SDK copy.
 */
package com.ralvelor.mcuxpresso.core.datamodels.develop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The export of the SDK projects of the workspace as examples (the command's handler and job), in
 * a running framework, on the test SDK of the SDK data model plug-in.
 */
class ExportJobTest {

	/**
	 * The class is named by the bundle name plus its simple name, so it has to stay in the package
	 * that is named by OsgiRunner.BSN.
	 */
	private static final String SCENARIOS = OsgiRunner.BSN + ".ExportScenarios"; //$NON-NLS-1$

	@TempDir
	static Path tmp;

	private static OsgiRunner osgi;

	@BeforeAll
	static void start() throws Exception {
		osgi = new OsgiRunner(tmp);
	}

	@AfterAll
	static void stop() throws Exception {
		osgi.stop();
	}

	@Test
	void sdkProjectsAreExportedToTheBoardsProject() throws Throwable {
		// The path is relative to the working directory, so the test has to run from this
		// plug-in's folder, next to the data model plug-in.
		Path sdk = Path.of("../com.ralvelor.mcuxpresso.core.datamodels/src/test/resources/sdk").toAbsolutePath().normalize(); //$NON-NLS-1$
		// getParent gives tmp/sdks, which is the install root passed to the scenario; the SDK
		// itself lies one level below it, in TESTSDK.
		Path root = Files.createDirectories(tmp.resolve("sdks/TESTSDK")).getParent(); //$NON-NLS-1$
		try (Stream<Path> files = Files.walk(sdk)) {
			// Files.walk lists each directory before its contents, so every target directory
			// exists before the files inside it are copied.
			for (Path file : (Iterable<Path>) files::iterator) {
				Path target = root.resolve("TESTSDK").resolve(sdk.relativize(file).toString()); //$NON-NLS-1$
				if (Files.isDirectory(file)) {
					Files.createDirectories(target);
				} else {
					Files.copy(file, target);
				}
			}
		}
		osgi.call(SCENARIOS, "createExampleProject", root.toString(), "testboard_hello_world"); //$NON-NLS-1$ //$NON-NLS-2$
		@SuppressWarnings("unchecked")
		Map<String, String> files = (Map<String, String>) osgi.call(SCENARIOS, "export"); //$NON-NLS-1$
		// The scenario returns a TreeMap, so the keys come in sorted order: "project ..." sorts
		// before "testboard/..." because 'p' comes before 't'.
		assertEquals(List.of("project testboard_hello_world", "testboard/dummy/category/hello_world/source/hello_world.c", //$NON-NLS-1$ //$NON-NLS-2$
				"testboard/examples.xml"), List.copyOf(files.keySet())); //$NON-NLS-1$
		String examples = files.get("testboard/examples.xml"); //$NON-NLS-1$
		// the board prefix is taken off the project name to name the example
		assertTrue(examples.contains("category=\"dummy/category\" id=\"hello_world\" name=\"hello_world\""), examples); //$NON-NLS-1$
		assertTrue(examples.contains("dependency=\"platform.drivers.gpio utility.debug_console\""), examples); //$NON-NLS-1$
	}
}
