/*
 * Runs the plug-in's workbench-bound jobs inside a started OSGi framework: opening a manifest as
 * XML in a text editor, and importing a project folder dropped on the workspace. Each scenario
 * goes through WorkbenchScenarios.inWorkbench, which starts a workbench around it and closes it
 * afterwards.
 */
package com.ralvelor.mcuxpresso.addons.docsupport;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the documentation plug-in that run in the workbench, each beside a started one.
 */
class DocWorkbenchJobsTest {

	private static final String WORKBENCH = OsgiRunner.BSN + ".handlers.WorkbenchScenarios"; //$NON-NLS-1$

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
	void manifestShownAsXmlInTheProgramsEditor() throws Throwable {
		Path root = Path.of(DocJobsTest.class.getResource("/sdk").toURI()); //$NON-NLS-1$
		// Expected: the default text editor's id, the manifest file name as its title, and true
		// because the editor text holds the manifest.
		assertEquals(java.util.List.of("org.eclipse.ui.DefaultTextEditor", "TESTSDK_manifest_v3_15.xml", "true"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				osgi.call(WORKBENCH, "inWorkbench", "showXml", root.toString())); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
	}

	@Test
	void projectFolderDroppedOnTheWorkspaceIsImported() throws Throwable {
		Path folder = java.nio.file.Files.createDirectories(tmp.resolve("dropped/blinky")); //$NON-NLS-1$
		// A minimal .project file, so the folder reads as a project named blinky.
		java.nio.file.Files.writeString(folder.resolve(".project"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><projectDescription><name>blinky</name><comment></comment>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<projects></projects><buildSpec></buildSpec><natures></natures></projectDescription>"); //$NON-NLS-1$
		// The drop must go through ProjectDNDImporter and ask Cancel, Copy or Link. Because Link
		// is chosen, the project must end up located at the dropped folder.
		assertEquals(java.util.List.of("ProjectDNDImporter", "[Cancel, Copy, Link]", folder.toString()), //$NON-NLS-1$ //$NON-NLS-2$
				osgi.call(WORKBENCH, "inWorkbench", "dropFolder", folder.toString())); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
	}
}
