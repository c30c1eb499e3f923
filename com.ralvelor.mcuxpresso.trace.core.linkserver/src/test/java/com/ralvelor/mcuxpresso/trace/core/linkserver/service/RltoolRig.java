/*
 * Prepares the plug-ins that the rltool services need so that they run without an OSGi framework,
 * and points their preferences at local resources. start must be called before an rltool service
 * is created. Activators that are already running are left in place, and each step checks its
 * static state first, so repeated calls do not replace it. The preferences are written on every
 * call, so the last caller's control port and energy folder win.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.service;

import java.nio.file.Path;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * The plug-ins the rltool services use, started outside a framework, with their settings pointed
 * at this machine: the energy data folder and the rltool control port.
 */
class RltoolRig {

	/**
	 * Starts the two activators only when getDefault() is null. start receives a null bundle
	 * context because there is no framework to provide one.
	 */
	static void start(Path energyFolder, int controlPort) throws Exception {
		if (com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator.getDefault() == null) {
			new com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator().start(null);
		}
		if (com.ralvelor.mcuxpresso.swo.core.Activator.getDefault() == null) {
			new com.ralvelor.mcuxpresso.swo.core.Activator().start(null);
		}
		// The trace core activator is not started here; an instance is only stored into its
		// private static plugin field, and only when that field is empty.
		java.lang.reflect.Field traceCore = com.ralvelor.mcuxpresso.trace.core.Activator.class.getDeclaredField("plugin"); //$NON-NLS-1$
		traceCore.setAccessible(true);
		if (traceCore.get(null) == null) {
			traceCore.set(null, new com.ralvelor.mcuxpresso.trace.core.Activator());
		}
		// The platform activator's static context is filled with a BundleContext proxy whose every
		// method returns null, and only when no context is present yet.
		java.lang.reflect.Field context = org.eclipse.core.internal.runtime.PlatformActivator.class.getDeclaredField("context"); //$NON-NLS-1$
		context.setAccessible(true);
		if (context.get(null) == null) {
			context.set(null, java.lang.reflect.Proxy.newProxyInstance(RltoolRig.class.getClassLoader(),
					new Class<?>[] { org.osgi.framework.BundleContext.class }, (proxy, method, args) -> null));
		}
		IPreferenceStore rltool = com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator.getDefault().getPreferenceStore();
		// Zero retries, and zero for the data port, alongside the control port that the caller
		// reserved and serves.
		rltool.setValue("rltool.port.retries", 0); //$NON-NLS-1$
		rltool.setValue("rltool.data.port", 0); //$NON-NLS-1$
		rltool.setValue("rltool.control.port", controlPort); //$NON-NLS-1$
		// Energy data is written to the given folder, which the test passes as its temporary
		// directory.
		com.ralvelor.mcuxpresso.swo.core.Activator.getDefault().getPreferenceStore().setValue("energy.path", energyFolder.toString()); //$NON-NLS-1$
	}
}
