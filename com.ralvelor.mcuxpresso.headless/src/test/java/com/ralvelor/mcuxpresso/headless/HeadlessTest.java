/*
 * End-to-end tests of the headless commands, run inside one OSGi framework that OsgiRunner starts
 * once for the whole class. Each test prepares SDK folders and a properties file under the shared
 * temporary folder, then calls HeadlessScenarios.run inside the framework through reflection. It
 * checks the exit code, the captured text and the files written. Tests share tmp, the workspace
 * under tmp/ws and the preferences, so folder names under tmp are kept distinct per test, and
 * sdk(name) copies the test SDK only once per name.
 */
package com.ralvelor.mcuxpresso.headless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The commands of the headless application, each run through {@link MCUXpressoHeadless} in a
 * running framework as the launcher runs it, on the SDK data model's test SDKs (009's test
 * resources).
 */
class HeadlessTest {

	/**
	 * The helper class name is built from OsgiRunner.BSN, which has to equal this package for the
	 * class to be found inside the framework.
	 */
	private static final String SCENARIOS = OsgiRunner.BSN + ".HeadlessScenarios"; //$NON-NLS-1$

	/** 009's test data: "sdk" (one device, one board), "invalid" (a broken SDK), "merge" */
	private static final Path DATA = Path.of("../com.ralvelor.mcuxpresso.core.datamodels/src/test/resources"); //$NON-NLS-1$

	@TempDir
	static Path tmp;

	/**
	 * Started once in start and stopped in stop; every test runs in this same framework.
	 */
	private static OsgiRunner osgi;

	@BeforeAll
	static void start() throws Exception {
		osgi = new OsgiRunner(tmp);
	}

	@AfterAll
	static void stop() throws Exception {
		osgi.stop();
	}

	@SuppressWarnings("unchecked")
	private static List<Object> run(String... args) throws Throwable {
		// The cast to Object passes the String array as one argument instead of spreading it over
		// varargs, matching run(String[]).
		return (List<Object>) osgi.call(SCENARIOS, "run", (Object) args); //$NON-NLS-1$
	}

	/**
	 * @return a properties file with the given lines
	 */
	private static String props(String name, String... lines) throws Exception {
		// Written as tmp/<name>.properties, one line per entry; a name used twice overwrites the
		// earlier file, and no lines give an empty file.
		Path file = tmp.resolve(name + ".properties"); //$NON-NLS-1$
		Files.write(file, List.of(lines));
		return file.toString();
	}

	/**
	 * Copies the tree under from into to. Files.walk lists parents before children, so each folder
	 * exists before its files are copied; a target file that already exists makes Files.copy
	 * throw.
	 */
	private static Path copy(Path from, Path to) throws Exception {
		try (Stream<Path> files = Files.walk(from)) {
			for (Path f : (Iterable<Path>) files::iterator) {
				// Relativizing from against itself gives an empty path, so the first entry walked
				// creates the folder to itself.
				Path target = to.resolve(from.relativize(f).toString());
				if (Files.isDirectory(f)) {
					Files.createDirectories(target);
				} else {
					Files.copy(f, target);
				}
			}
		}
		return to;
	}

	/**
	 * @return a copy of the test SDK with the board's project template, which the validator and
	 *         the project creation ask every board for
	 */
	private static Path sdk(String name) throws Exception {
		// Each name gets its own tmp/<name>/TESTSDK. The copy and the manifest edit happen only on
		// the first call, and later calls with the same name reuse that folder.
		Path sdk = tmp.resolve(name).resolve("TESTSDK"); //$NON-NLS-1$
		if (!Files.isDirectory(sdk)) {
			copy(DATA.resolve("sdk"), sdk); //$NON-NLS-1$
			Path manifest = sdk.resolve("TESTSDK_manifest_v3_15.xml"); //$NON-NLS-1$
			// Inserts a project_template component for testboard just before the closing
			// components tag of the manifest.
			Files.writeString(manifest, Files.readString(manifest).replace("</components>", //$NON-NLS-1$
					"<component id=\"project_template.testboard\" name=\"testboard\" brief=\"Board\" version=\"1.0.0\" full_name=\"Board\" devices=\"TESTMCU\" package_base_path=\"boards/testboard\" project_base_path=\"board\" type=\"project_template\"/></components>")); //$NON-NLS-1$
		}
		return sdk;
	}

	@Test
	void bundleStartsAndRegistersTheApplication() throws Throwable {
		assertEquals(org.osgi.framework.Bundle.ACTIVE, osgi.bundle().getState());
		// startErrors must be empty, meaning every bundle started without error.
		assertEquals("", osgi.startErrors); //$NON-NLS-1$
		Object registry = osgi.call("org.eclipse.core.runtime.Platform", "getExtensionRegistry"); //$NON-NLS-1$ //$NON-NLS-2$
		// The application is looked up under the runtime's applications extension point with the
		// headless application's id.
		assertTrue(registry.getClass().getMethod("getExtension", String.class, String.class).invoke(registry, //$NON-NLS-1$
				"org.eclipse.core.runtime.applications", "com.ralvelor.mcuxpresso.headless.application") != null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void usageHelpAndUnknownCommand() throws Throwable {
		// With no arguments the usage text is printed and the exit code is 0.
		List<Object> r = run();
		assertEquals(0, r.get(0));
		String text = (String) r.get(1);
		assertTrue(text.contains("Usage: ") && text.contains("Commands:"), text); //$NON-NLS-1$ //$NON-NLS-2$
		for (String id : List.of("list.info", "sdk.validate", "change.sdk.roots", "manifest.merge", "list.probes", "example.build")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			// Each command id appears between tab characters in the command list.
			assertTrue(text.contains("\t" + id + "\t"), id); //$NON-NLS-1$ //$NON-NLS-2$
		}
		r = run("-help", "list.info"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(0, r.get(0));
		assertTrue(((String) r.get(1)).contains("-run list.info <properties-file> -sdks|-boards|-devices|-components|-sdkpaths [-filter=<regex>]"), (String) r.get(1)); //$NON-NLS-1$
		r = run("-run", "no.such.command"); //$NON-NLS-1$ //$NON-NLS-2$
		// An unknown command gives exit code 1.
		assertEquals(1, r.get(0));
		assertTrue(((String) r.get(1)).contains("Unable to find 'no.such.command'")); //$NON-NLS-1$
	}

	@Test
	void listInfoListsTheBoardsOfTheSdk() throws Throwable {
		// sdk.location names the folder that holds the SDK folders, not the SDK folder itself.
		Path sdks = copy(DATA.resolve("sdk"), tmp.resolve("sdks/TESTSDK")); //$NON-NLS-1$ //$NON-NLS-2$
		String props = props("list", "sdk.location=" + sdks.getParent(), "build.all=true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		List<Object> r = run("-run", "list.info", props, "-boards"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(0, r.get(0), (String) r.get(1));
		// Expects a table row with board name, id and device, each followed by padding and a
		// vertical bar.
		assertTrue(((String) r.get(1)).matches("(?s).*\\| testboard +\\| TESTBOARD +\\| TESTMCU +\\|.*"), (String) r.get(1)); //$NON-NLS-1$
		// the filter keeps only the rows that match
		r = run("-run", "list.info", props, "-boards", "-filter=nomatch"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals(0, r.get(0));
		assertFalse(((String) r.get(1)).contains("testboard"), (String) r.get(1)); //$NON-NLS-1$
		// an unknown option is an error of the command
		r = run("-run", "list.info", props, "-nothing"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// An unknown option gives exit code 2.
		assertEquals(2, r.get(0));
	}

	@Test
	void aCommandThatDiesOfAnErrorExitsWithTwo() throws Throwable {
		Path sdk = copy(DATA.resolve("sdk"), tmp.resolve("long/TESTSDK")); //$NON-NLS-1$
		Path manifest = sdk.resolve("TESTSDK_manifest_v3_15.xml"); //$NON-NLS-1$
		// Replaces the mw_b component name with an x followed by 20000 b characters.
		Files.writeString(manifest, Files.readString(manifest).replace("name=\"mw_b\"", "name=\"x" + "b".repeat(20000) + "\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// the filter overflows the stack on the long component name: the command dies of a StackOverflowError
		List<Object> r = run("-run", "list.info", props("long", "sdk.location=" + sdk.getParent(), "build.all=true"), "-components", "-filter=x(.|\\s)*"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		assertEquals(2, r.get(0));
		// The error's class name appears in the captured output.
		assertTrue(((String) r.get(1)).contains("java.lang.StackOverflowError"), (String) r.get(1)); //$NON-NLS-1$
	}

	@Test
	void sdkValidateCountsWarningsAndReportsTheBrokenSdk() throws Throwable {
		Path sdks = sdk("valid"); //$NON-NLS-1$
		Path report = tmp.resolve("reports/valid.xml"); //$NON-NLS-1$
		List<Object> r = run("-run", "sdk.validate", props("valid", "sdk.location=" + sdks.getParent(), "build.all=true", "report.file=" + report)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		// no errors; the test SDK's device and board have no href, image or html metadata: warnings only
		assertEquals(4, r.get(0), (String) r.get(1));
		// The XML report names the command and carries a total row; the HTML report takes the XML
		// file's name with the .html extension.
		assertTrue(Files.readString(report).contains("command=\"sdk.validate\""));
		assertTrue(Files.readString(report).contains("entry=\"Total Errors/Warnings\" errors=\"0\" warnings=\"6\""), Files.readString(report)); //$NON-NLS-1$
		assertTrue(Files.readString(tmp.resolve("reports/valid.html")).contains("<h1>Report sdk.validate</h1>")); //$NON-NLS-1$ //$NON-NLS-2$

		Path bad = copy(DATA.resolve("invalid"), tmp.resolve("invalid")); //$NON-NLS-1$ //$NON-NLS-2$
		report = tmp.resolve("reports/invalid.xml"); //$NON-NLS-1$
		r = run("-run", "sdk.validate", props("invalid", "sdk.location=" + bad, "build.all=true", "report.file=" + report)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		// The broken SDK gives exit code 3, and its errors appear as ERROR messages in both the
		// XML and the HTML report.
		assertEquals(3, r.get(0), (String) r.get(1));
		String xml = Files.readString(report);
		assertTrue(xml.contains("type=\"ERROR\""), xml); //$NON-NLS-1$
		assertTrue(Files.readString(tmp.resolve("reports/invalid.html")).contains("section ERROR")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void sdkValidateReportsEveryManifestWithWarnings() throws Throwable {
		Path two = sdk("two").getParent(); //$NON-NLS-1$
		// Makes a second copy beside TESTSDK under tmp/two and gives it another id, so the two
		// manifests are told apart in the report.
		Path manifest = copy(two.resolve("TESTSDK"), two.resolve("OTHERSDK")).resolve("TESTSDK_manifest_v3_15.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Files.writeString(manifest, Files.readString(manifest).replace("id=\"SDK_2.x_TESTMCU\"", "id=\"SDK_2.x_OTHER\"")); //$NON-NLS-1$ //$NON-NLS-2$
		Path report = tmp.resolve("reports/two.xml"); //$NON-NLS-1$
		run("-run", "sdk.validate", props("two", "sdk.location=" + two, "build.all=true", "report.file=" + report)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		// one row per manifest, then the totals
		String xml = Files.readString(report);
		assertTrue(xml.contains("entry=\"SDK_2.x_TESTMCU\""), xml); //$NON-NLS-1$
		assertTrue(xml.contains("entry=\"SDK_2.x_OTHER\""), xml); //$NON-NLS-1$
	}

	@Test
	void manifestMergeWritesTheMergedManifest() throws Throwable {
		Path repo = copy(DATA.resolve("merge"), tmp.resolve("repo")); //$NON-NLS-1$ //$NON-NLS-2$
		Path out = tmp.resolve("merged/MAIN_manifest_v3_15.xml"); //$NON-NLS-1$
		// manifest.xml has to lie under repo.location; merged.manifest.xml is the file the merged
		// result is written to.
		List<Object> r = run("-run", "manifest.merge", props("merge", "manifest.xml=" + repo.resolve("MAIN_manifest_v3_15.xml"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"repo.location=" + repo, "merged.manifest.xml=" + out)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(0, r.get(0), (String) r.get(1));
		// The merged file must contain board2.
		assertTrue(Files.readString(out).contains("board2"), Files.readString(out)); //$NON-NLS-1$
		// a manifest outside the repository is refused
		r = run("-run", "manifest.merge", props("outside", "manifest.xml=" + repo.resolve("MAIN_manifest_v3_15.xml"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"repo.location=" + repo.resolve("boards"), "merged.manifest.xml=" + out)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(3, r.get(0));
		assertTrue(((String) r.get(1)).contains("ERROR: The manifest MAIN_manifest_v3_15.xml is not inside the repository")); //$NON-NLS-1$
	}

	@Test
	void changeSdkRootsAddsAndRemovesAFolder() throws Throwable {
		Path root = Files.createDirectories(tmp.resolve("root")); //$NON-NLS-1$
		// Each add or remove changes the data model's SDK roots preference straight away, as
		// sdkRoots reads it directly after the call.
		assertEquals(0, run("-run", "change.sdk.roots", "--add", root.toString()).get(0)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertTrue(((String) osgi.call(SCENARIOS, "sdkRoots")).contains(root.toString())); //$NON-NLS-1$
		assertEquals(0, run("-run", "change.sdk.roots", "--remove", root.toString()).get(0)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertFalse(((String) osgi.call(SCENARIOS, "sdkRoots")).contains(root.toString())); //$NON-NLS-1$
		// A folder that does not exist is refused with exit code 3.
		List<Object> r = run("-run", "change.sdk.roots", "--add", tmp.resolve("missing").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals(3, r.get(0));
		assertTrue(((String) r.get(1)).contains("ERROR: The folder " + tmp.resolve("missing") + " does not exist")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	void setConfigPreferenceWritesTheConfigurationArea() throws Throwable {
		// The argument has the form plugin:key = value; spaces around the equals sign are
		// accepted, and the value is stored in the configuration scope of that plug-in.
		assertEquals(0, run("-run", "set.config.preference", "org.example.headless:color = blue").get(0)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals("blue", osgi.call(SCENARIOS, "configPreference", "org.example.headless", "color")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// Without the colon between plug-in and key, the argument is rejected with exit code 3.
		assertEquals(3, run("-run", "set.config.preference", "org.example.headless.color=red").get(0)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	void partSupportCommandsRunOnTheSdk() throws Throwable {
		// One properties file serves all three part commands, each with verbose output and
		// refresh.part.support set.
		String props = props("parts", "sdk.location=" + sdk("parts").getParent(), "build.all=true", "verbose=true", "refresh.part.support=true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		List<Object> r = run("-run", "partsupport.install", props); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(0, r.get(0), (String) r.get(1));
		// The message names the SDK folder and the manifest's SDK id.
		assertTrue(((String) r.get(1)).contains("Installing part support of " + sdk("parts") + " [ID=SDK_2.x_TESTMCU]"), (String) r.get(1)); //$NON-NLS-1$ //$NON-NLS-2$
		r = run("-run", "list.parts", props); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(0, r.get(0), (String) r.get(1));
		// each vendor and family, with its parts under it
		assertTrue(((String) r.get(1)).contains("TESTVENDOR TESTFAM" + System.lineSeparator() + "   TESTMCU"), (String) r.get(1)); //$NON-NLS-1$ //$NON-NLS-2$
		r = run("-run", "check.dependencies", props); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(0, r.get(0), (String) r.get(1));
		// no probe support plug-in is in the build: no probe is listed
		r = run("-run", "list.probes"); //$NON-NLS-1$ //$NON-NLS-2$
		// An empty probe list still gives exit code 0.
		assertEquals(0, r.get(0), (String) r.get(1));
	}

	@Test
	void optionsCommandsReadTheProjectTypes() throws Throwable {
		// An empty properties file is enough for toolchain.options.
		List<Object> r = run("-run", "toolchain.options", props("tc")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(0, r.get(0), (String) r.get(1));
		assertTrue(((String) r.get(1)).contains("Available options for tool: "), (String) r.get(1)); //$NON-NLS-1$
		r = run("-run", "example.options", props("options", "sdk.location=" + sdk("options").getParent(), "build.all=true", "verbose=true")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		assertEquals(0, r.get(0), (String) r.get(1));
		assertTrue(((String) r.get(1)).contains("Example demo_apps/hello_world of SDK SDK_2.x_TESTMCU for board testboard (device TESTMCU)"), (String) r.get(1)); //$NON-NLS-1$
	}

	@Test
	void buildCommandsCreateTheProjectsWithoutBuilding() throws Throwable {
		Path report = tmp.resolve("reports/examples.xml"); //$NON-NLS-1$
		// With project.build=false the projects are created but not built, as the two output
		// checks below confirm.
		List<Object> r = run("-run", "example.build", props("examples", "sdk.location=" + sdk("examples").getParent(), "build.all=true", "verbose=true", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
				"project.build=false", "report.file=" + report)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(0, r.get(0), (String) r.get(1));
		assertTrue(((String) r.get(1)).contains("Successfully created : 1"), (String) r.get(1)); //$NON-NLS-1$
		assertFalse(((String) r.get(1)).contains("Building configuration"), (String) r.get(1)); //$NON-NLS-1$
		assertTrue(Files.readString(report).contains("entry=\"Successfully created : 1\""), Files.readString(report)); //$NON-NLS-1$
		// Created projects go to the workspace under tmp/ws, in this case in a folder named after
		// the board and the example.
		assertTrue(Files.isDirectory(tmp.resolve("ws/testboard_hello_world"))); //$NON-NLS-1$

		// project.build creates one project for board.id with the given nature; the expected
		// folder is Project_TESTMCU_PKG_testboard.
		r = run("-run", "project.build", props("project", "sdk.location=" + sdk("project").getParent(), "build.all=true", "verbose=true", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
				"project.build=false", "board.id=testboard", "nature=org.eclipse.cdt.core.cnature")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(0, r.get(0), (String) r.get(1));
		assertTrue(((String) r.get(1)).contains("Successfully created : 1"), (String) r.get(1)); //$NON-NLS-1$
		assertTrue(Files.isDirectory(tmp.resolve("ws/Project_TESTMCU_PKG_testboard"))); //$NON-NLS-1$
	}

	@Test
	void sdkPluginsWritesTheP2Tree() throws Throwable {
		Path sdk = sdk("zipped"); //$NON-NLS-1$
		// The file named by scr.file.name has to be inside the SDK that gets zipped.
		Files.writeString(sdk.resolve("SW-Content-Register.txt"), "Package: TESTSDK\nLicense: test\n"); //$NON-NLS-1$ //$NON-NLS-2$
		// The zip goes into tmp/zips/boards, while sdk.location below points at tmp/zips, one
		// level above the zip file.
		Path zips = Files.createDirectories(tmp.resolve("zips/boards")); //$NON-NLS-1$
		try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(Files.newOutputStream(zips.resolve("TESTSDK.zip"))); //$NON-NLS-1$
				Stream<Path> files = Files.walk(sdk)) {
			for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				// Entry names are relative to the SDK folder, so the zip holds the SDK's files
				// with no TESTSDK top folder.
				out.putNextEntry(new java.util.zip.ZipEntry(sdk.relativize(f).toString()));
				out.write(Files.readAllBytes(f));
			}
		}
		Path license = tmp.resolve("license.html"); //$NON-NLS-1$
		Files.writeString(license, "<p>Test license</p>"); //$NON-NLS-1$
		Path keywords = tmp.resolve("keywords.csv"); //$NON-NLS-1$
		Files.writeString(keywords, "testboard,hello_world,Hello,demo;uart\n"); //$NON-NLS-1$
		Path repo = tmp.resolve("p2"); //$NON-NLS-1$
		List<Object> r = run("-run", "sdk.plugins", props("plugins", "sdk.location=" + zips.getParent(), "repo.location=" + repo, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"general.license=" + license, "sdks.csv.keywords=" + keywords, "scr.file.name=SW-Content-Register.txt", "ide.version=11.9.0", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"sign.keystore=ks", "sign.keystore.password=a", "sign.alias=b", "sign.password=c")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals(0, r.get(0), (String) r.get(1));
		// The plug-in folder sits under a 2.15.0 folder and is named from the lower-cased SDK id
		// SDK_2.x_TESTMCU under a fixed prefix, with the version and .qualifier added.
		Path plugin = repo.resolve("2.15.0/com.ralvelor.mcuxpresso.sdk.sdk_2.x_testmcu_2.15.0.qualifier"); //$NON-NLS-1$
		assertTrue(Files.isRegularFile(plugin.resolve("sdks/TESTSDK.zip"))); //$NON-NLS-1$
		assertTrue(Files.readString(plugin.resolve("plugin.xml")).contains("sdk=\"sdks/TESTSDK.zip\"")); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(Files.readString(plugin.resolve("META-INF/MANIFEST.MF")).contains("Bundle-SymbolicName: com.ralvelor.mcuxpresso.sdk.sdk_2.x_testmcu;singleton:=true")); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(Files.readString(repo.resolve("2.15.0/com.ralvelor.mcuxpresso.sdk.sdk_2.x_testmcu_2.15.0.qualifier.feature/feature.xml")).contains("Test license")); //$NON-NLS-1$ //$NON-NLS-2$
		String site = Files.readString(repo.resolve("2.15.0/com.ralvelor.mcuxpresso.sdk.build.updatesite/category.xml")); //$NON-NLS-1$
		// Counts the occurrences of "<category-def ". A limit of -1 keeps trailing empty pieces,
		// so the number of pieces minus one is the count, and exactly one category is expected.
		assertEquals(1, site.split("<category-def ", -1).length - 1, site); //$NON-NLS-1$
		assertTrue(Files.readString(repo.resolve("2.15.0/com.ralvelor.mcuxpresso.sdk.build.updatesite/pom.xml")).contains("<version>2.15.0-SNAPSHOT</version>")); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(Files.readString(repo.resolve("com.ralvelor.mcuxpresso.sdk.build.master/pom.xml")).contains("<module>../2.15.0/com.ralvelor.mcuxpresso.sdk.build.updatesite</module>")); //$NON-NLS-1$ //$NON-NLS-2$
		try (Stream<Path> files = Files.walk(repo)) {
			// No pom.xml anywhere in the written tree may contain the text null.
			for (Path pom : (Iterable<Path>) files.filter(f -> f.endsWith("pom.xml"))::iterator) { //$NON-NLS-1$
				assertFalse(Files.readString(pom).contains("null"), pom.toString()); //$NON-NLS-1$
			}
		}
	}
}
