package com.ralvelor.mcuxpresso.ide;

import com.crt.utils.general.AbstractCommonActivator;

import org.eclipse.jface.resource.ImageRegistry;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the IDE plug-in life cycle
 */
public class Activator extends AbstractCommonActivator {
	/** Image names */
	public static final String IMG_ICON_16 = "icon_16x16.png"; //$NON-NLS-1$
	public static final String IMG_ICON_32 = "icon_32x32.png"; //$NON-NLS-1$
	public static final String IMG_ICON_64 = "icon_64x64.png"; //$NON-NLS-1$
	public static final String IMG_NXP_16 = "NXP_16x16.png"; //$NON-NLS-1$
	public static final String IMG_NXP_32 = "NXP_32x32.png"; //$NON-NLS-1$
	public static final String IMG_NXP_64 = "NXP_64x64.png"; //$NON-NLS-1$

	/**
	 * Reference to the single instance of this plug-in. It is set when the
	 * activator is constructed.
	 */
	private static Activator instance;
	
	/**
	 * Private helper method to set the reference to a common global single instance
	 * @param activator Reference to this plug-in
	 */
	private static void setInstance(Activator activator) {
		// Each construction overwrites this static, so the most recently constructed activator is
		// the one getDefault() returns.
		instance = activator;
	}
	
	/**
	 * Accessor method to get reference to activator. Do note that special care must be
	 * taken if the plug-ins is referencing from it's constructor or plugin start method
	 * as this may not necessarily be set at this point.
	 * @return Reference to activator, or null if activator has not yet been created
	 */
	public static Activator getDefault() {
		// Callers must handle null here. Every image accessor in MCUXpressoConfiguration
		// dereferences this without a check.
		return instance;
	}
		
	/**
	 * Constructor. The constructor is called before the {@link #start(BundleContext)} method is called.
	 */
	public Activator() {
		// Make instance reference available to anyone...
		setInstance(this);
	}
		
	/**
	 * Each declared name must equal a name built by MCUXpressoConfiguration.buildName, base plus
	 * size suffix plus ".png". For example, "icon_" + "32x32" gives IMG_ICON_32. Renaming either
	 * side breaks that image lookup.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry reg) {
        // Declare the images we use in this bundle
		declareImage(IMG_ICON_16);
		declareImage(IMG_ICON_32);
		declareImage(IMG_ICON_64);
		declareImage(IMG_NXP_16);
		declareImage(IMG_NXP_32);
		declareImage(IMG_NXP_64);
	}
	
    @Override
	public void post_start(BundleContext context) {
        // Post start code for the bundle goes here
	}

}
