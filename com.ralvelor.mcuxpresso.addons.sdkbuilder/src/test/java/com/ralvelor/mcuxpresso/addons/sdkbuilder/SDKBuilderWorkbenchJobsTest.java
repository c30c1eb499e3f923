package com.ralvelor.mcuxpresso.addons.sdkbuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the SDK builder plug-in that run in the workbench, each beside a started one.
 */
class SDKBuilderWorkbenchJobsTest {

	private static final String WORKBENCH = OsgiRunner.BSN + ".WorkbenchScenarios"; //$NON-NLS-1$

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
	void manifestEditorSavesTheEditedManifest() throws Throwable {
		assertEquals(List.of("SDKEditor", "true", "false", "CPU_A true", "CPU_B true", "CPU_NEW true"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				osgi.call(WORKBENCH, "inWorkbench", "editorSave", "SDK_2.x_EDITED")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
		// the save takes its share of the monitor the editor's save began
		assertFalse(java.nio.file.Files.readString(tmp.resolve("ws/.metadata/.log")).contains("beginTask should only be called once")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void manifestEditorShowsAnSdksManifest() throws Throwable {
		String manifest = Path.of(SDKBuilderWorkbenchJobsTest.class.getResource("/sdk/TESTSDK/TESTSDK_manifest_v3_15.xml").toURI()).toString(); //$NON-NLS-1$
		assertEquals(List.of("sdk.editor.manifest Name: TESTMCU", "sdk.editor.devices Name: TESTMCU"), osgi.call(WORKBENCH, "inWorkbench", "editorShowsManifest", manifest)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
	}
	@Test
	void editorAddsADeviceAfterOneOfItsWidgetsIsDisposed() throws Throwable {
		String manifest = Path.of(SDKBuilderWorkbenchJobsTest.class.getResource("/sdk/TESTSDK/TESTSDK_manifest_v3_15.xml").toURI()).toString(); //$NON-NLS-1$
		// the wait and arrow cursors the page shows while adding are shared by every widget
		assertEquals(List.of("1", "2"), osgi.call(WORKBENCH, "inWorkbench", "editorAddsDeviceAfterAWidgetIsDisposed", manifest)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
	}

	@Test
	void boardTabShowsAndKeepsTheBoardsExamples() throws Throwable {
		String manifest = Path.of(SDKBuilderWorkbenchJobsTest.class.getResource("/sdk/TESTSDK/TESTSDK_manifest_v3_15.xml").toURI()).toString(); //$NON-NLS-1$
		assertEquals(List.of("[testboard_hello_world]", "[testboard_hello_world]"), osgi.call(WORKBENCH, "inWorkbench", "editorKeepsBoardExamples", manifest)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
	}

	@Test
	void boardProjectBecomesAnSdkProject() throws Throwable {
		String root = Path.of(SDKBuilderWorkbenchJobsTest.class.getResource("/sdk").toURI()).toString(); //$NON-NLS-1$
		// the board named in the wizard, on the package of the board project, which is the new SDK's id
		assertEquals(List.of("SDK_2.x_MYBOARD", "<board package=\"TESTMCU_PKG\" name=\"MYBOARD\" brief=\"New board\"", "<definition extID=\"TESTMCU_PKG\"/"), osgi.call(WORKBENCH, "inWorkbench", "boardToSdk", root)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
	}
}
