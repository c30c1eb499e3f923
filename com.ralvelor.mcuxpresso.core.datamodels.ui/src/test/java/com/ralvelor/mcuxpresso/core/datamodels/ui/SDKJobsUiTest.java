package com.ralvelor.mcuxpresso.core.datamodels.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The SDK management jobs, each through the plug-in's classes in a running framework, on the test
 * SDK of the SDK data model plug-in (009 test resources "sdk").
 */
class SDKJobsUiTest {

	private static final String SCENARIOS = OsgiRunner.BSN + ".UiJobScenarios"; //$NON-NLS-1$

	/** The test SDK of the SDK data model plug-in. */
	static final Path TEST_SDK = Path.of("../com.ralvelor.mcuxpresso.core.datamodels/src/test/resources/sdk"); //$NON-NLS-1$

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

	/**
	 * Copies the test SDK into a zip, with another SDK id.
	 */
	static void zip(Path sdk, Path zip, String id) throws Exception {
		try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip)); Stream<Path> files = Files.walk(sdk)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				out.putNextEntry(new ZipEntry(sdk.relativize(file).toString().replace(File.separatorChar, '/')));
				byte[] content = Files.readAllBytes(file);
				if (file.getFileName().toString().endsWith("_manifest_v3_15.xml")) { //$NON-NLS-1$
					content = new String(content, StandardCharsets.UTF_8).replace("SDK_2.x_TESTMCU\"", id + "\"").getBytes(StandardCharsets.UTF_8); //$NON-NLS-1$ //$NON-NLS-2$
				}
				out.write(content);
			}
		}
	}

	/**
	 * Copies the test SDK into the folder, with another SDK id; path maps the name of each file.
	 */
	static void copy(Path sdk, Path folder, String id, java.util.function.UnaryOperator<String> path) throws Exception {
		try (Stream<Path> files = Files.walk(sdk)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				Path target = folder.resolve(path.apply(sdk.relativize(file).toString()));
				Files.createDirectories(target.getParent());
				Files.writeString(target, Files.readString(file).replace("SDK_2.x_TESTMCU\"", id + "\"")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	@Test
	void partsOpenInTheWorkbenchWithoutErrors() throws Throwable {
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
		assertEquals(List.of("perspective com.ralvelor.mcuxpresso.swo.ui.perspective.MCXDevelopPerspective", //$NON-NLS-1$
				"view SDKView", "view SDKInstallView", "wizard New C/C++ Project", "wizard Import SDK example(s)", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"import wizard Application Code Hub project", "preferences SDKPreferencePageInstall"), //$NON-NLS-1$ //$NON-NLS-2$
				osgi.call(SCENARIOS, "inWorkbench", "openParts", new String[] { "", "" })); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
	}

	@Test
	void messageOfNoTypeIsShownWithAnIcon() throws Throwable {
		assertEquals(List.of("message SDK list refreshed", "icon Point {16, 16}"), //$NON-NLS-1$ //$NON-NLS-2$
				osgi.call(SCENARIOS, "inWorkbench", "messagePopup", new String[] { "SDK list refreshed", "" })); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Test
	void sdksAreImportedListedAndDeleted() throws Throwable {
		Path zip = tmp.resolve("SDK_ZIP.zip"); //$NON-NLS-1$
		zip(TEST_SDK, zip, "SDK_2.x_TESTMCU_ZIP"); //$NON-NLS-1$
		@SuppressWarnings("unchecked")
		List<String> result = (List<String>) osgi.call(SCENARIOS, "inWorkbench", "importListAndDelete", new String[] { TEST_SDK.toAbsolutePath().normalize().toString(), zip.toString() }); //$NON-NLS-1$
		assertEquals(List.of("installed [SDK_ZIP.zip, sdk]", //$NON-NLS-1$
				"rows [SDK_2.x_TESTMCU (folder), SDK_2.x_TESTMCU_ZIP (zip)]", //$NON-NLS-1$
				"after delete [SDK_ZIP.zip]"), result); //$NON-NLS-1$
	}

	@Test
	void uninstallingOneVersionKeepsTheOthers() throws Throwable {
		// SDKs under the IDE's folder in the user's home may be deleted
		Path staged = tmp.resolve("home/mcuxpresso/staged"); //$NON-NLS-1$
		copy(TEST_SDK, staged.resolve("v2.15"), "SDK_2.x_VERSIONS", path -> path); //$NON-NLS-1$ //$NON-NLS-2$
		copy(TEST_SDK, staged.resolve("v2.16"), "SDK_2.x_VERSIONS", path -> path); //$NON-NLS-1$ //$NON-NLS-2$
		Path manifest = staged.resolve("v2.16/TESTSDK_manifest_v3_15.xml"); //$NON-NLS-1$
		Files.writeString(manifest, Files.readString(manifest).replace("name=\"TESTSDK\" version=\"2.15.0\"", "name=\"TESTSDK\" version=\"2.16.0\"")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(List.of("v2.16"), osgi.call(SCENARIOS, "inWorkbench", "uninstallVersion", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				new String[] { staged.resolveSibling("versions").toString(), "2.15.0" })); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void cancelledImportKeepsTheInstalledSdkOfTheSameName() throws Throwable {
		String folder = TEST_SDK.toAbsolutePath().normalize().toString();
		osgi.call(SCENARIOS, "inWorkbench", "newFolderImport", new String[] { folder, "" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(List.of("installed file true"), osgi.call(SCENARIOS, "cancelImportOfInstalledFolder", folder, "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// the SDK of that name is reported as installed already
		assertTrue(osgi.logErrors().contains("SDK_2.x_TESTMCU"), "no report"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
