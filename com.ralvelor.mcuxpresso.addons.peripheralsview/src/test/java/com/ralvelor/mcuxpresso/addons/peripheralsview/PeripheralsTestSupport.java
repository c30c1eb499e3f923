/*
 * Stands up, once per test JVM, the debug activator the views need, using proxies for the OSGi
 * bundle and context and an in-memory preference store. It then loads SVD test resources validated
 * against the schema. Tests call startDebugActivator before building any view model, then loadSvd.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview;

import java.io.InputStream;
import java.lang.reflect.Proxy;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.SvdSystem;
import com.ralvelor.mcuxpresso.core.debug.Activator;

/**
 * What the platform gives the views: the started debug activator (its preferences in memory), and
 * the SVD system of a test file, validated against the schema the data model plug-in ships.
 */
public final class PeripheralsTestSupport {

	/**
	 * Guards against starting the activator twice; it is read and set only inside the synchronized
	 * method.
	 */
	private static boolean started;

	private PeripheralsTestSupport() {
	}

	public static synchronized void startDebugActivator() throws Exception {
		if (started) {
			return;
		}
		IPreferenceStore store = new PreferenceStore();
		// A one-slot array lets the context proxy return the bundle that is created after it,
		// since the lambda can capture only an effectively final variable.
		Bundle[] bundle = new Bundle[1];
		BundleContext context = (BundleContext) Proxy.newProxyInstance(PeripheralsTestSupport.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> method.getName().equals("getBundle") ? bundle[0] : null); //$NON-NLS-1$
		bundle[0] = (Bundle) Proxy.newProxyInstance(PeripheralsTestSupport.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "getSymbolicName" -> Activator.PLUGIN_ID; //$NON-NLS-1$
				case "getBundleContext" -> context; //$NON-NLS-1$
				case "getState" -> Bundle.ACTIVE; //$NON-NLS-1$
				// A proxy that returns null for a method with a primitive result throws, so
				// hashCode, equals and getState must be answered; identity semantics let the
				// bundle serve as a map key.
				case "hashCode" -> System.identityHashCode(proxy); //$NON-NLS-1$
				case "equals" -> proxy == args[0]; //$NON-NLS-1$
				default -> null;
				});
		new Activator() {
			@Override
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		}.start(context);
		started = true;
	}

	public static SvdSystem loadSvd(String resource, MultiStatus status) throws Exception {
		// The stream is closed once createInstance returns, so SvdSystem must have read it
		// completely by then.
		try (InputStream svd = PeripheralsTestSupport.class.getResourceAsStream(resource)) {
			return SvdSystem.createInstance(new StreamSource(svd),
					SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(
							PeripheralsTestSupport.class.getResource("/rsc/svd-schema_1_3_6.xsd")), //$NON-NLS-1$
					status);
		}
	}
}
