/*
 * Builds a west workspace in a temporary folder, commits its manifest repository with JGit and
 * runs the gitRepository scenario in the framework, which imports the repository as an SDK and
 * exports a project into its examples. The test then lists the files written under examples and
 * checks them, together with the scenario's trace and the short form of the commit id.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * SDK git repositories (west layout): import and export of a project, through the plug-in in a
 * running framework of its own.
 */
class SDKGitRepositoryTest {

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

	@Test
	void sdkGitRepositoryIsImportedAndAProjectExportedToIt() throws Throwable {
		// a west workspace: the manifest repository "core" (a git repository) beside the SDK content
		Path base = tmp.resolve("west"); //$NON-NLS-1$
		// The manifest file is moved into core/manifests and every other file keeps its relative
		// path; the SDK id becomes SDK_GIT.
		SDKJobsUiTest.copy(SDKJobsUiTest.TEST_SDK, base, "SDK_GIT", name -> name.endsWith("_manifest_v3_15.xml") ? "core/manifests/" + name : name); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The board's examples folder exists before the scenario runs; the export places the
		// project under it.
		Files.createDirectories(base.resolve("examples/testboard")); //$NON-NLS-1$
		Files.createDirectories(base.resolve(".west")); //$NON-NLS-1$
		// The config points west at the core folder and its west.yml, which declares no other
		// projects, so core is the only repository.
		Files.writeString(base.resolve(".west/config"), "[manifest]\npath = core\nfile = west.yml\n"); //$NON-NLS-1$ //$NON-NLS-2$
		Files.writeString(base.resolve("core/west.yml"), "manifest:\n  projects: []\n  self:\n    path: core\n"); //$NON-NLS-1$ //$NON-NLS-2$
		String commit;
		// Initialising core as a repository and adding "." stages west.yml and the manifests
		// folder.
		try (org.eclipse.jgit.api.Git git = org.eclipse.jgit.api.Git.init().setDirectory(base.resolve("core").toFile()).call()) { //$NON-NLS-1$
			git.add().addFilepattern(".").call(); //$NON-NLS-1$
			// Author and committer are set explicitly, so the commit needs no user configuration;
			// its id is kept for the expected trace.
			commit = git.commit().setMessage("SDK manifest").setAuthor("test", "test@example.org").setCommitter("test", "test@example.org").call().getName(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		@SuppressWarnings("unchecked")
		List<String> result = (List<String>) osgi.call(SCENARIOS, "inWorkbench", "gitRepository", new String[] { base.toString(), base.resolve("core/manifests").toString() }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		List<String> exported = new ArrayList<>();
		// Every regular file under examples, relative to base and in sorted order, is appended to
		// the trace as one line.
		try (Stream<Path> files = Files.walk(base.resolve("examples"))) { //$NON-NLS-1$
			files.filter(Files::isRegularFile).sorted().forEach(file -> exported.add(base.relativize(file).toString()));
		}
		result.add("exported " + exported); //$NON-NLS-1$
		// commit.substring(0, 11) is the first 11 characters of the commit id, the form the trace
		// expects.
		assertEquals(List.of("page error null", "git " + base + " SDK_GIT " + commit.substring(0, 11), "dialog ExportToGitSdkRepoDialog", "ok true", "export 0 OK", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				// the project becomes an example of the board in the SDK
				"<example category=\"exported\" id=\"exported_git_project\" name=\"git_project\" brief=\"Exported example\" toolchain=\"mcuxpresso\" compiler=\"compiler_gcc\">", //$NON-NLS-1$
				"<example category=\"demo_apps\" dependency=\"platform.drivers.gpio utility.debug_console\" id=\"testboard_hello_world\" name=\"hello_world\">", //$NON-NLS-1$
				"exported [examples/testboard/exported/git_project/git_project.xml, examples/testboard/exported/git_project/source/hello_world.c]"), result); //$NON-NLS-1$
	}
}
