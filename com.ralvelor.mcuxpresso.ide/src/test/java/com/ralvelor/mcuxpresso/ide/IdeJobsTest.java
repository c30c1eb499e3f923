/*
 * Starts one OSGi framework for the whole class on a shared temporary directory and checks the IDE
 * plug-in by calling static methods of classes inside it by name through osgi.call. Most calls go
 * to IdeScenarios, whose methods return plain strings, lists, maps or booleans that the assertions
 * compare directly. Because the framework and tmp are static, all tests share one workspace and
 * one set of files, so names such as blinky, app.axf and the project folders must not clash
 * between tests.
 */
package com.ralvelor.mcuxpresso.ide;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the IDE plug-in, each through its classes in a running framework.
 */
class IdeJobsTest {

	/**
	 * Class name of the scenarios, built from the bundle symbolic name because IdeScenarios sits
	 * in the plug-in's root package.
	 */
	private static final String SCENARIOS = OsgiRunner.BSN + ".IdeScenarios"; //$NON-NLS-1$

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
		Object settings = osgi.call("com.crt.utils.config.ProductConfiguration", "getConfigurationSettings"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("MCUXpressoConfiguration", settings.getClass().getSimpleName()); //$NON-NLS-1$
		// The contributed points must match this set exactly, so adding or removing an extension
		// in plugin.xml means changing this list.
		assertEquals(java.util.Set.of("org.eclipse.ui.commands", "org.eclipse.ui.handlers", "org.eclipse.ui.menus", "org.eclipse.ui.preferencePages", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"org.eclipse.ui.newWizards", "org.eclipse.ui.importWizards", "org.eclipse.core.runtime.products", "stubs.configurationSettings"), contributedPoints()); //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * @return the extension points the plug-in's plugin.xml contributes to, sorted
	 */
	static java.util.Set<String> contributedPoints() throws Throwable {
		// The registry is used by reflection: getExtensions(BSN) gives the plug-in's extensions,
		// and each one's point id goes into a TreeSet, which sorts them and keeps each point once,
		// e.g. two menus extensions give one entry.
		Object registry = osgi.call("org.eclipse.core.runtime.Platform", "getExtensionRegistry"); //$NON-NLS-1$ //$NON-NLS-2$
		java.util.Set<String> points = new java.util.TreeSet<>();
		for (Object extension : (Object[]) registry.getClass().getMethod("getExtensions", String.class).invoke(registry, OsgiRunner.BSN)) { //$NON-NLS-1$
			points.add((String) extension.getClass().getMethod("getExtensionPointUniqueIdentifier").invoke(extension)); //$NON-NLS-1$
		}
		return points;
	}


	@Test
	void productStartsInTheDevelopPerspective() throws Throwable {
		assertEquals("com.ralvelor.mcuxpresso.swo.ui.perspective.MCXDevelopPerspective", osgi.call(SCENARIOS, "defaultPerspective")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	@SuppressWarnings("unchecked")
	void supportInfoZipHoldsEveryProvidersEntries() throws Throwable {
		// The archive is written into the shared tmp; the map is entry name to UTF-8 text, as
		// exportSupportInfo reads it back.
		Map<String, String> zip = (Map<String, String>) osgi.call(SCENARIOS, "exportSupportInfo", tmp.resolve("support.zip").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		// the general provider's entries
		assertTrue(zip.get("Installation.log").contains("- com.ralvelor.mcuxpresso.ide ("), zip.get("Installation.log")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertTrue(zip.containsKey("Workspace files.log"), zip.keySet().toString()); //$NON-NLS-1$
		assertTrue(zip.containsKey("Installed SDKs.log"), zip.keySet().toString()); //$NON-NLS-1$
		// a log file of the platform keeps its name
		assertEquals("started" + System.lineSeparator(), zip.get("debug.log")); //$NON-NLS-1$ //$NON-NLS-2$
		// the console provider's entries
		assertEquals("make all\nFinished building", zip.get("Build console blinky.log")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void productInformationShowsTheProductAndItsPlugins() throws Throwable {
		List<?> dialog = (List<?>) osgi.call(SCENARIOS, "productInformation"); //$NON-NLS-1$
		// The list is the dialog title, the dialog text, then the address given to launch, in the
		// order productInformation collects them.
		assertEquals("Product Information", dialog.get(0)); //$NON-NLS-1$
		assertTrue(((String) dialog.get(1)).contains("Product: MCUXpresso IDE\n"), (String) dialog.get(1)); //$NON-NLS-1$
		assertTrue(((String) dialog.get(1)).contains("- com.ralvelor.mcuxpresso.ide ("), (String) dialog.get(1)); //$NON-NLS-1$
		assertEquals("https://www.ralvelor.com/mcuxpresso/ide/support", dialog.get(2)); //$NON-NLS-1$
	}

	@Test
	void supportTreeFindsTheProviderOfEachDetail() throws Throwable {
		// True only when every detail's parent is its own provider and there are exactly two
		// providers.
		assertEquals(true, osgi.call(SCENARIOS, "detailsFindTheirProvider")); //$NON-NLS-1$
	}

	@Test
	void importExecutablePageAcceptsOnlyElfExecutables() throws Throwable {
		String check = OsgiRunner.BSN + ".wizard.importexecutable.ElfCheck"; //$NON-NLS-1$
		// A 52-byte 32-bit ELF header: the magic, class 1, data 1 (little endian) and version 1;
		// byte 16 is the low byte of e_type, so 2 marks an executable and 1 a relocatable object.
		byte[] header = new byte[52];
		System.arraycopy(new byte[] { 0x7f, 'E', 'L', 'F', 1, 1, 1 }, 0, header, 0, 7);
		header[16] = 2; // ET_EXEC, little endian
		Path exe = Files.write(tmp.resolve("blinky.axf"), header); //$NON-NLS-1$
		// The buffer is reused, so main.o differs from blinky.axf only in e_type.
		header[16] = 1; // ET_REL
		Path object = Files.write(tmp.resolve("main.o"), header); //$NON-NLS-1$
		// A .axf name with text content shows that the check reads the bytes rather than trusting
		// the extension.
		Path text = Files.writeString(tmp.resolve("notes.axf"), "not an executable at all"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(true, osgi.call(check, "isElfExecutable", exe.toString())); //$NON-NLS-1$
		assertEquals(false, osgi.call(check, "isElfExecutable", object.toString())); //$NON-NLS-1$
		assertEquals(false, osgi.call(check, "isElfExecutable", text.toString())); //$NON-NLS-1$
	}

	@Test
	void importExecutableMakesTheProjectForTheSelectedMcu() throws Throwable {
		// The test SDK is read from the /sdk test resource; sdk is the absolute path of TESTSDK,
		// which is why it appears inside the expected strings.
		Path root = Path.of(IdeJobsTest.class.getResource("/sdk").toURI()); //$NON-NLS-1$
		byte[] header = new byte[52];
		System.arraycopy(new byte[] { 0x7f, 'E', 'L', 'F', 1, 1, 1 }, 0, header, 0, 7);
		header[16] = 2; // ET_EXEC
		Path exe = Files.write(tmp.resolve("app.axf"), header); //$NON-NLS-1$
		// the SDK as the part's database names it: its location and revision
		String sdk = root.resolve("TESTSDK").toString(); //$NON-NLS-1$
		assertEquals(List.of("{boardId=testboard, core=cm33, coreId=cm33_TESTMCU, package=TESTMCU_PKG, sdkName=" + sdk + ", sdkVersion=700}", "true", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				exe.toString(), "TESTMCU " + sdk + " cm33_TESTMCU", "[org.eclipse.cdt.core.cnature] SDK_2.x_TESTMCU"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				osgi.call(OsgiRunner.BSN + ".wizard.importexecutable.ImportExecutableScenarios", "importExecutable", root.toString(), exe.toString())); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void folderProjectImportedInPlaceOrCopied() throws Throwable {
		// Two alike folders are made, one to import in place and one to copy; each .project names
		// the project after its folder.
		for (String name : new String[] { "linked", "copied" }) { //$NON-NLS-1$ //$NON-NLS-2$
			Path folder = Files.createDirectories(tmp.resolve("projects").resolve(name)); //$NON-NLS-1$
			Files.writeString(folder.resolve(".project"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><projectDescription><name>" + name //$NON-NLS-1$ //$NON-NLS-2$
					+ "</name><comment></comment><projects></projects><buildSpec></buildSpec><natures></natures></projectDescription>"); //$NON-NLS-1$
			Files.writeString(folder.resolve("main.c"), "int main(void) { return 0; }"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// With standalone false the project stays at its folder; with true it is copied, and the
		// expected location tmp/ws/copied shows the copy goes under tmp/ws, where main.c must
		// arrive too.
		assertEquals(List.of("0", tmp.resolve("projects/linked").toString()), osgi.call(SCENARIOS, "importFolder", tmp.resolve("projects/linked").toString(), false)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		assertEquals(List.of("0", tmp.resolve("ws/copied").toString()), osgi.call(SCENARIOS, "importFolder", tmp.resolve("projects/copied").toString(), true)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		assertTrue(Files.isRegularFile(tmp.resolve("ws/copied/main.c"))); //$NON-NLS-1$
	}
}
