/*
 * Builds a minimal local p2 update site by hand, with metadata for a Boards category, a feature
 * group and a bundle, and an artifact repository that maps the bundle to a jar under plugins.
 * Scenarios in the framework then read and install from it. The bundle jar holds a plugin.xml
 * naming an SDK zip inside the jar, and that zip is a copy of the test SDK with the id
 * SDK_2.x_SITE.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Installing an SDK from an update site (a local p2 repository), through the plug-in in a running
 * framework of its own.
 */
class SDKSiteInstallTest {

	private static final String SCENARIOS = OsgiRunner.BSN + ".UiJobScenarios"; //$NON-NLS-1$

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
	 * A local update site: a "Boards" category with one SDK feature, whose bundle describes a board
	 * and holds the SDK zip named in its plugin.xml.
	 */
	private static Path updateSite(String folder) throws Exception {
		// Creates folder/plugins and returns folder, the site root; the SDK zip is rebuilt on each
		// call at the same temporary path.
		Path site = Files.createDirectories(tmp.resolve(folder).resolve("plugins")).getParent(); //$NON-NLS-1$
		Path sdkZip = tmp.resolve("SDK_SITE.zip"); //$NON-NLS-1$
		SDKJobsUiTest.zip(SDKJobsUiTest.TEST_SDK, sdkZip, "SDK_2.x_SITE"); //$NON-NLS-1$
		// The jar name follows the artifact mapping id_version.jar for sdk.testboard at 2.15.0.
		try (ZipOutputStream jar = new ZipOutputStream(Files.newOutputStream(site.resolve("plugins/sdk.testboard_2.15.0.jar")))) { //$NON-NLS-1$
			jar.putNextEntry(new ZipEntry("plugin.xml")); //$NON-NLS-1$
			jar.write("<plugin><extension point=\"com.ralvelor.mcuxpresso.datamodels.sdks\"><sdk sdk=\"sdk/SDK_SITE.zip\"/></extension></plugin>".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
			// other.zip is an entry with no data written, lying beside the SDK zip that plugin.xml
			// names.
			jar.putNextEntry(new ZipEntry("other.zip")); //$NON-NLS-1$
			jar.putNextEntry(new ZipEntry("sdk/SDK_SITE.zip")); //$NON-NLS-1$
			jar.write(Files.readAllBytes(sdkZip));
		}
		// Templates for one provided and one required unit, filled in with a unit id; the range
		// [2.15.0,2.15.0] allows only that exact version.
		String iu = "<provides size='1'><provided namespace='org.eclipse.equinox.p2.iu' name='%s' version='2.15.0'/></provides>"; //$NON-NLS-1$
		String req = "<requires size='1'><required namespace='org.eclipse.equinox.p2.iu' name='%s' range='[2.15.0,2.15.0]'/></requires>"; //$NON-NLS-1$
		// The units chain: the Boards category requires the feature group, which requires the
		// bundle unit; the bundle unit carries the board properties and names its artifact. Each
		// size attribute equals the number of children written.
		Files.writeString(site.resolve("content.xml"), "<?xml version='1.0' encoding='UTF-8'?><?metadataRepository version='1.2.0'?>" //$NON-NLS-1$
				+ "<repository name='SDKs' type='org.eclipse.equinox.internal.p2.metadata.repository.LocalMetadataRepository' version='1'><units size='3'>" //$NON-NLS-1$
				+ "<unit id='boards' version='2.15.0'><properties size='2'><property name='org.eclipse.equinox.p2.name' value='Boards'/>" //$NON-NLS-1$
				+ "<property name='org.eclipse.equinox.p2.type.category' value='true'/></properties>" + iu.formatted("boards") //$NON-NLS-1$ //$NON-NLS-2$
				+ req.formatted("sdk.testboard.feature.group") + "</unit>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<unit id='sdk.testboard.feature.group' version='2.15.0'><properties size='2'><property name='org.eclipse.equinox.p2.name' value='SDK for testboard'/>" //$NON-NLS-1$
				+ "<property name='org.eclipse.equinox.p2.type.group' value='true'/></properties>" + iu.formatted("sdk.testboard.feature.group") //$NON-NLS-1$ //$NON-NLS-2$
				+ req.formatted("sdk.testboard") + "</unit>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<unit id='sdk.testboard' version='2.15.0'><properties size='3'><property name='org.eclipse.equinox.p2.name' value='SDK_2.x_SITE'/>" //$NON-NLS-1$
				+ "<property name='board_0' value='testboard'/><property name='board_keywords_0' value='test'/></properties>" + iu.formatted("sdk.testboard") //$NON-NLS-1$ //$NON-NLS-2$
				+ "<artifacts size='1'><artifact classifier='osgi.bundle' id='sdk.testboard' version='2.15.0'/></artifacts></unit></units></repository>"); //$NON-NLS-1$
		// One mapping rule, so the osgi.bundle artifact resolves to
		// plugins/sdk.testboard_2.15.0.jar under the site root.
		Files.writeString(site.resolve("artifacts.xml"), "<?xml version='1.0' encoding='UTF-8'?><?artifactRepository version='1.1.0'?>" //$NON-NLS-1$
				+ "<repository name='SDKs' type='org.eclipse.equinox.p2.artifact.repository.simpleRepository' version='1'>" //$NON-NLS-1$
				+ "<mappings size='1'><rule filter='(classifier=osgi.bundle)' output='${repoUrl}/plugins/${id}_${version}.jar'/></mappings>" //$NON-NLS-1$
				+ "<artifacts size='1'><artifact classifier='osgi.bundle' id='sdk.testboard' version='2.15.0'/></artifacts></repository>"); //$NON-NLS-1$
		return site;
	}

	@Test
	void sdkIsInstalledFromAnUpdateSite() throws Throwable {
		// The site is passed as a URI string, and the second argument is unused.
		@SuppressWarnings("unchecked")
		List<String> result = (List<String>) osgi.call(SCENARIOS, "inWorkbench", "installFromSite", new String[] { updateSite("site").toUri().toString(), "" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// osgi.logErrors is the failure message, so any logged error is shown when the trace
		// differs.
		assertEquals(List.of("error null", "Boards SDK_2.x_SITE 2.15.000 board=testboard", //$NON-NLS-1$ //$NON-NLS-2$
				"installed [osgi.bundle,sdk.testboard,2.15.0] 0", "sdk true true"), result, osgi.logErrors()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The site folder's name holds a space and is passed as a plain file path rather than a URI;
	 * only reading is checked, so the trace ends after the site's listing.
	 */
	@Test
	void updateSiteFolderWithASpaceInItsPathIsRead() throws Throwable {
		// the preference holds the plain path of the folder
		assertEquals(List.of("error null", "Boards SDK_2.x_SITE 2.15.000 board=testboard"), //$NON-NLS-1$ //$NON-NLS-2$
				osgi.call(SCENARIOS, "inWorkbench", "readSite", new String[] { updateSite("local site").toString(), "" })); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
