/*
 * Ties the framework helper to this plug-in's symbolic name and a temporary folder. SDKJobsTest
 * makes one instance for all its tests.
 */
package com.ralvelor.mcuxpresso.core.datamodels;

import java.nio.file.Path;

import com.ralvelor.mcuxpresso.testsupport.PluginFramework;

/**
 * Runs the plug-in as a bundle of an Equinox framework made of the bundles on the test class
 * path; the test classes are a fragment of it (META-INF/MANIFEST.MF of the test resources), so
 * {@link JobScenarios} runs inside the framework through the plug-in's own classes.
 */
final class OsgiRunner extends PluginFramework {

	/**
	 * Also the package prefix from which the tests build the scenario class name.
	 */
	static final String BSN = "com.ralvelor.mcuxpresso.core.datamodels"; //$NON-NLS-1$

	OsgiRunner(Path tmp) throws Exception {
		super(tmp, BSN);
	}
}
