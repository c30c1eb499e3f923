/*
 * Builds an Equinox framework from the bundles on the test class path, with the LinkServer trace
 * plug-in started, through PluginFramework.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.session;

import java.nio.file.Path;

import com.ralvelor.mcuxpresso.testsupport.PluginFramework;

/**
 * An Equinox framework made of the bundles on the test class path, with the LinkServer trace plug-in
 * started; the test classes are its fragment (test resources META-INF/MANIFEST.MF), so scenarios
 * run inside the framework through the plug-in's own classes.
 */
public final class OsgiRunner extends PluginFramework {

	/**
	 * Symbolic name of the plug-in that the framework starts; the test classes are attached to
	 * this plug-in as a fragment.
	 */
	static final String BSN = "com.ralvelor.mcuxpresso.trace.core.linkserver"; //$NON-NLS-1$

	/**
	 * tmp is passed on to PluginFramework together with the symbolic name.
	 */
	public OsgiRunner(Path tmp) throws Exception {
		super(tmp, BSN);
	}
}
