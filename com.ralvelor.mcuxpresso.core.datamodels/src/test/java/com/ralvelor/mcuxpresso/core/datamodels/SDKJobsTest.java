package com.ralvelor.mcuxpresso.core.datamodels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the SDK data model, each through the plug-in's classes in a running framework, on
 * the test SDK (test resources "sdk": one device, one board, a few components, one example).
 */
class SDKJobsTest {

	private static final String SCENARIOS = OsgiRunner.BSN + ".JobScenarios"; //$NON-NLS-1$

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
	void bundleStartsAndRegistersItsParts() throws Throwable {
		assertEquals(org.osgi.framework.Bundle.ACTIVE, osgi.bundle().getState());
		assertEquals("", osgi.startErrors); //$NON-NLS-1$
		Object registry = osgi.call("org.eclipse.core.runtime.Platform", "getExtensionRegistry"); //$NON-NLS-1$ //$NON-NLS-2$
		for (String point : List.of("com.ralvelor.mcuxpresso.datamodels.sdks", "com.ralvelor.mcuxpresso.datamodels.resources", //$NON-NLS-1$ //$NON-NLS-2$
				"com.ralvelor.mcuxpresso.datamodels.interfaces.notify")) { //$NON-NLS-1$
			assertTrue(registry.getClass().getMethod("getExtensionPoint", String.class).invoke(registry, point) != null, point); //$NON-NLS-1$
		}
		// the SDK provider manager of the generic SDK plug-in and the SDK database of the part support
		assertEquals(List.of("SDKProvider", "SDKChipVendorDatabase"), osgi.call(SCENARIOS, "contributions")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	static Path testSdk() throws URISyntaxException {
		return Path.of(SDKJobsTest.class.getResource("/sdk").toURI()); //$NON-NLS-1$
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

	@Test
	void sdkStoreListsTheFolderAndZipSdks() throws Throwable {
		Path root = Files.createDirectories(tmp.resolve("sdks")); //$NON-NLS-1$
		copy(testSdk(), root.resolve("TESTSDK")); //$NON-NLS-1$
		zip(testSdk(), root.resolve("SDK_ZIP.zip"), "SDK_2.x_TESTMCU_ZIP"); //$NON-NLS-1$ //$NON-NLS-2$
		@SuppressWarnings("unchecked")
		Map<String, List<String>> store = (Map<String, List<String>>) osgi.call(SCENARIOS, "sdkStore", root.toString()); //$NON-NLS-1$
		List<String> content = List.of("board testboard", "device TESTMCU", "component platform.drivers.common", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"component platform.drivers.gpio", "component platform.drivers.uart", "component utility.debug_console", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"component middleware.mw_a", "component middleware.mw_b"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Map.of("SDK_2.x_TESTMCU (folder)", content, "SDK_2.x_TESTMCU_ZIP (zip)", content), store); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
	}

	/**
	 * Copies the test SDK under the root, with another SDK id: the SDK store keeps one SDK of an id
	 * and version.
	 */
	static Path sdk(String root, String id) throws Exception {
		Path folder = Files.createDirectories(tmp.resolve(root));
		copy(testSdk(), folder.resolve("TESTSDK")); //$NON-NLS-1$
		Path manifest = folder.resolve("TESTSDK/TESTSDK_manifest_v3_15.xml"); //$NON-NLS-1$
		Files.writeString(manifest, Files.readString(manifest).replace("SDK_2.x_TESTMCU\"", id + "\"")); //$NON-NLS-1$ //$NON-NLS-2$
		return folder;
	}

	@Test
	void zipResourcesAreReadByTheirPathEnd() throws Throwable {
		Path root = Files.createDirectories(tmp.resolve("zipread")); //$NON-NLS-1$
		zip(testSdk(), root.resolve("SDK_READ.zip"), "SDK_READ"); //$NON-NLS-1$ //$NON-NLS-2$
		// a path that only ends an entry name is found too, and its archive stays open for the read
		assertEquals(Files.readString(testSdk().resolve("devices/TESTMCU/drivers/fsl_gpio.h")), //$NON-NLS-1$
				osgi.call(SCENARIOS, "resource", root.toString(), "drivers/fsl_gpio.h")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	static void copy(Path from, Path to) throws Exception {
		try (Stream<Path> files = Files.walk(from)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Path target = to.resolve(from.relativize(file).toString());
				if (Files.isDirectory(file)) {
					Files.createDirectories(target);
				} else {
					Files.copy(file, target);
				}
			}
		}
	}

	@Test
	void validationReportsTheSchemaAndContentProblems() throws Throwable {
		Path root = Files.createDirectories(tmp.resolve("invalid")); //$NON-NLS-1$
		copy(Path.of(SDKJobsTest.class.getResource("/invalid").toURI()), root);
		copy(sdk("valid", "SDK_VALID").resolve("TESTSDK"), root.resolve("TESTSDK")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		osgi.logErrors();
		@SuppressWarnings("unchecked")
		List<String> messages = (List<String>) osgi.call(SCENARIOS, "validate", root.toString()); //$NON-NLS-1$
		// the invalid manifest is refused: its provider's error listener is told, the schema errors are logged
		assertTrue(messages.contains("error: " + root.resolve("BADSDK") + " is not a valid SDK"), messages.toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String log = osgi.logErrors();
		assertTrue(log.contains("cvc-complex-type.4: Attribute 'family' must appear on element 'device'."), log); //$NON-NLS-1$
		assertTrue(log.contains("cvc-attribute.3: The value 'utility' of attribute 'type' on element 'component' is not valid"), log); //$NON-NLS-1$
		// the valid one passes the schema; the extensive validation checks its content
		assertFalse(messages.stream().anyMatch(m -> m.startsWith("XSD: ")), messages.toString()); //$NON-NLS-1$
		assertEquals(List.of("ERROR: SDK SDK_VALID: board testboard has no board component"), //$NON-NLS-1$
				messages.stream().filter(m -> m.startsWith("ERROR: ")).toList()); //$NON-NLS-1$
		assertTrue(messages.contains("SECTION: Device TESTMCU"), messages.toString()); //$NON-NLS-1$
		assertTrue(messages.contains("MESSAGE: File devices/TESTMCU/mcuxpresso/TESTMCU_FLASH.cfx"), messages.toString()); //$NON-NLS-1$
		assertTrue(messages.contains("MESSAGE: Component debug_console is supported"), messages.toString()); //$NON-NLS-1$
	}

	@Test
	void dependenciesAreResolvedAndConflictsFound() throws Throwable {
		Path root = sdk("deps", "SDK_DEPS"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(List.of("platform.drivers.common", "platform.drivers.uart"), //$NON-NLS-1$ //$NON-NLS-2$
				List.copyOf((java.util.Collection<?>) osgi.call(SCENARIOS, "dependencies", root.toString(), List.of("utility.debug_console", "platform.drivers.gpio")))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(null, osgi.call(SCENARIOS, "dependencies", root.toString(), List.of("middleware.mw_a", "middleware.mw_b"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(List.of(), List.copyOf((java.util.Collection<?>) osgi.call(SCENARIOS, "dependencies", root.toString(), List.of("middleware.mw_a")))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void aConflictInsideAnyOfIsReported() throws Throwable {
		Path root = sdk("anyof", "SDK_ANYOF"); //$NON-NLS-1$ //$NON-NLS-2$
		Path manifest = root.resolve("TESTSDK/TESTSDK_manifest_v3_15.xml"); //$NON-NLS-1$
		// mw_a refuses mw_b through the only alternative of an any_of
		Files.writeString(manifest, Files.readString(manifest).replace("<not>\n          <component_dependency value=\"middleware.mw_b\"/>\n        </not>", //$NON-NLS-1$
				"<any_of><all><not><component_dependency value=\"middleware.mw_b\"/></not></all></any_of>")); //$NON-NLS-1$
		assertEquals(List.of("middleware.mw_b"), List.copyOf((java.util.Collection<?>) osgi.call(SCENARIOS, "conflicts", root.toString(), List.of("middleware.mw_a", "middleware.mw_b")))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Test
	void everyExternalExampleFileOfAZipSdkIsRead() throws Throwable {
		Path sdk = sdk("extsrc", "SDK_EXT").resolve("TESTSDK"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Path manifest = sdk.resolve("TESTSDK_manifest_v3_15.xml"); //$NON-NLS-1$
		String text = Files.readString(manifest);
		// the board's examples are kept in two files outside the manifest
		Files.writeString(manifest, text.substring(0, text.indexOf("<examples>")) //$NON-NLS-1$
				+ "<examples><external path=\"boards/testboard\" type=\"xml\"><files mask=\"a.xml\"/><files mask=\"b.xml\"/></external></examples>" //$NON-NLS-1$
				+ text.substring(text.indexOf("</examples>") + "</examples>".length())); //$NON-NLS-1$ //$NON-NLS-2$
		for (String name : List.of("a", "b")) { //$NON-NLS-1$ //$NON-NLS-2$
			Files.writeString(sdk.resolve("boards/testboard/" + name + ".xml"), //$NON-NLS-1$ //$NON-NLS-2$
					"<examples><example id=\"ext_" + name + "\" name=\"ext_" + name + "\" category=\"demo_apps\"/></examples>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		Path root = Files.createDirectories(tmp.resolve("extzip")); //$NON-NLS-1$
		zip(sdk, root.resolve("SDK_EXT.zip"), "SDK_EXT"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(List.of("ext_a", "ext_b"), osgi.call(SCENARIOS, "externalExamples", root.toString())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	void anExampleWithoutABoardIsRefusedAndNotWritten() throws Throwable {
		Path root = sdk("alone", "SDK_ALONE"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(List.of("severity 4", "changed false"), osgi.call(SCENARIOS, "exampleWithoutBoard", root.toString(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				root.resolve("TESTSDK/TESTSDK_manifest_v3_15.xml").toString())); //$NON-NLS-1$
	}

	@Test
	void mergeAddsTheSubManifestContent() throws Throwable {
		Path repo = Path.of(SDKJobsTest.class.getResource("/merge").toURI()); //$NON-NLS-1$
		Path out = tmp.resolve("merged/MAIN_manifest_v3_15.xml"); //$NON-NLS-1$
		assertEquals(List.of("board board1 package PKG1", "board board2 package PKG1", "source boards/board2/hello2", "definitions 0", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"sub board2_manifest_v3_15.xml", "identified board2_manifest_v3_15.xml"), //$NON-NLS-1$ //$NON-NLS-2$
				osgi.call(SCENARIOS, "merge", repo.resolve("MAIN_manifest_v3_15.xml").toString(), repo.toString(), out.toString())); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void partSupportIsImportedForTheDevice() throws Throwable {
		Path root = sdk("parts", "SDK_PARTS"); //$NON-NLS-1$ //$NON-NLS-2$
		Object parts = osgi.call(SCENARIOS, "partSupport", root.toString(), "TESTMCU", "TESTVENDOR"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(List.of("file Flash/TESTMCU_FLASH.cfx", "file TESTMCU_dir_part.xml", "file info.properties", "file parts.dtd", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"notified 2.15.0|700|" + root.resolve("TESTSDK") + "|TESTSDK|" + root + "|false", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"part TESTVENDOR/TESTMCU TESTFAM TESTMCU_PKG true", "memory PROGRAM_FLASH 0x0 0x80000", "memory SRAM 0x20000000 0x10000"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				parts);
	}

	@Test
	void aPartWithoutSdkHasNoSdkFolders() throws Throwable {
		assertEquals(List.of("install null", "flash LinkServer only true"), osgi.call(SCENARIOS, "foldersOfPartWithoutSdk", "NOSDKMCU")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Test
	void projectsAreCreatedWithTheirSettings() throws Throwable {
		Path root = sdk("projects", "SDK_PROJECTS"); //$NON-NLS-1$ //$NON-NLS-2$
		@SuppressWarnings("unchecked")
		Map<String, List<String>> projects = (Map<String, List<String>>) osgi.call(SCENARIOS, "createProjects", root.toString(), "", //$NON-NLS-1$ //$NON-NLS-2$
				List.of("platform.drivers.gpio"), List.of("gnu.c.compiler.option.preprocessor.def.symbols", //$NON-NLS-1$ //$NON-NLS-2$
						"gnu.c.compiler.option.optimization.flags", "com.crt.advproject.gcc.fpu")); //$NON-NLS-1$ //$NON-NLS-2$
		String debug = "Debug MCU C Compiler "; //$NON-NLS-1$
		String release = "Release MCU C Compiler "; //$NON-NLS-1$
		assertEquals(List.of("sdkName=SDK_PROJECTS", "sdkVersion=2.15.0", //$NON-NLS-1$ //$NON-NLS-2$
				"sdkComponents=platform.drivers.gpio;utility.debug_console;testboard_hello_world;", "boardId=testboard", //$NON-NLS-1$ //$NON-NLS-2$
				"sdkExample=testboard_hello_world", "package=TESTMCU_PKG", "core=cm33", "coreId=cm33_TESTMCU", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				debug + "gnu.c.compiler.option.preprocessor.def.symbols=[HELLO_WORLD=1, __MCUXPRESSO, DEBUG]", //$NON-NLS-1$
				debug + "gnu.c.compiler.option.optimization.flags=-fno-common", //$NON-NLS-1$
				debug + "com.crt.advproject.gcc.fpu=com.crt.advproject.gcc.fpu.fpv5sp.hard", //$NON-NLS-1$
				release + "gnu.c.compiler.option.preprocessor.def.symbols=[HELLO_WORLD=1, __MCUXPRESSO, NDEBUG]", //$NON-NLS-1$
				release + "gnu.c.compiler.option.optimization.flags=-fno-common", //$NON-NLS-1$
				release + "com.crt.advproject.gcc.fpu=com.crt.advproject.gcc.fpu.fpv5sp.hard", //$NON-NLS-1$
				"file drivers/fsl_gpio.c", "file drivers/fsl_gpio.h", "file source/hello_world.c", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"file utilities/fsl_debug_console.c", "file utilities/fsl_debug_console.h"), projects.get("board")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(List.of("sdkName=SDK_PROJECTS", "sdkVersion=2.15.0", "sdkComponents=platform.drivers.gpio;", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"package=TESTMCU_PKG", "core=cm33", "coreId=cm33_TESTMCU", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				debug + "gnu.c.compiler.option.preprocessor.def.symbols=[__MCUXPRESSO, DEBUG]", debug + "gnu.c.compiler.option.optimization.flags=", //$NON-NLS-1$ //$NON-NLS-2$
				debug + "com.crt.advproject.gcc.fpu=com.crt.advproject.gcc.fpu.fpv5sp.hard", //$NON-NLS-1$
				release + "gnu.c.compiler.option.preprocessor.def.symbols=[__MCUXPRESSO, NDEBUG]", release + "gnu.c.compiler.option.optimization.flags=", //$NON-NLS-1$ //$NON-NLS-2$
				release + "com.crt.advproject.gcc.fpu=com.crt.advproject.gcc.fpu.fpv5sp.hard", //$NON-NLS-1$
				"file drivers/fsl_gpio.c", "file drivers/fsl_gpio.h", "file source/main.c"), projects.get("device")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Test
	void emptiedComponentListIsStored() throws Throwable {
		Path root = sdk("emptied", "SDK_EMPTIED"); //$NON-NLS-1$ //$NON-NLS-2$
		osgi.call(SCENARIOS, "createProjects", root.toString(), "emp_", List.of("platform.drivers.gpio"), List.of()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// the project's last component removed: the stored list is emptied, not kept
		assertEquals("", osgi.call(SCENARIOS, "storeComponents", root.toString(), "emp_device_project", "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Test
	void aManifestThatThrowsReleasesTheProvider() throws Throwable {
		Path root = sdk("rc", "SDK_RC"); //$NON-NLS-1$ //$NON-NLS-2$
		Path manifest = root.resolve("TESTSDK/TESTSDK_manifest_v3_15.xml"); //$NON-NLS-1$
		// a version the SDK version parser refuses
		Files.writeString(manifest, Files.readString(manifest).replace("version=\"2.15.0\"", "version=\"2.16.0-rc1\"")); //$NON-NLS-1$ //$NON-NLS-2$
		// the SDK folder itself is the search root
		assertEquals(0, osgi.call(SCENARIOS, "listedAfterImport", root.resolve("TESTSDK").toString())); //$NON-NLS-1$ //$NON-NLS-2$
		osgi.logErrors();
	}

	@Test
	void projectIsExportedAsAnExample() throws Throwable {
		Path root = sdk("export", "SDK_EXPORT"); //$NON-NLS-1$ //$NON-NLS-2$
		osgi.call(SCENARIOS, "createProjects", root.toString(), "exp_", List.of(), List.of()); //$NON-NLS-1$ //$NON-NLS-2$
		@SuppressWarnings("unchecked")
		Map<String, String> files = (Map<String, String>) osgi.call(SCENARIOS, "exportExamples", List.of("exp_board_project")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(List.of("testboard/dummy/category/exp_board_project/source/hello_world.c", "testboard/examples.xml"), List.copyOf(files.keySet())); //$NON-NLS-1$ //$NON-NLS-2$
		String examples = files.get("testboard/examples.xml"); //$NON-NLS-1$
		assertTrue(examples.contains("<example device=\"TESTMCU\" device_core=\"cm33_TESTMCU\" board=\"testboard\" dependency=\"platform.drivers.gpio utility.debug_console\" category=\"dummy/category\" id=\"exp_board_project\""), examples); //$NON-NLS-1$
		assertTrue(examples.contains("<source path=\"dummy/category/exp_board_project/source\" project_relative_path=\"source\" type=\"src\">"), examples); //$NON-NLS-1$
		assertTrue(examples.contains("<value>-fno-common</value>"), examples); //$NON-NLS-1$
	}
}
