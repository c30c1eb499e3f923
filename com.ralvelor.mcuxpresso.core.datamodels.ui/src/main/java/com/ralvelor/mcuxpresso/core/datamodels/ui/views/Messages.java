/*
 * NLS fills each public static field from the same-named key in this package's messages bundle.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import org.eclipse.osgi.util.NLS;

/**
 * Where localized string are centralized.
 * 
 */
public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	public static String SelectMCUTreeViewer_0;
	public static String SelectMCUTreeViewer_1;
	
	private Messages() {
	}
}
