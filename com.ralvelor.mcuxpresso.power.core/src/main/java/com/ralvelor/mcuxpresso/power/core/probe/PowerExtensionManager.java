package com.ralvelor.mcuxpresso.power.core.probe;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.power.core.Activator;
import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Class handling current data handler extension points
 */
public class PowerExtensionManager
{
	/** The handler extension point ID */
	private static final String EXTENSION_POINT_ID = "com.ralvelor.mcuxpresso.power.core.handler"; //$NON-NLS-1$
	/** An handler extension tag */
	private static final String ELEM_HANDLER = "handler"; //$NON-NLS-1$
	/** The class for the handler */
	private static final String ATT_CLASS = "class"; //$NON-NLS-1$
	/** Extension registry */
	private static List<IExtension> extensionsRegistry = new ArrayList<IExtension>();
	/** Handler extensions */
	private static List<AbstractCurrentData> extensions = new ArrayList<AbstractCurrentData>();
	
	// Handle handler extensions
	static
	{
		// Runs once, on first use of the class; the registry must be read before handlers are
		// built from it.
		initializeExtensionsRegistry(Platform.getExtensionRegistry());
		buildExtension();
	}
		
	/**
	 * Extract extension points from application registry
	 * 
	 * @param registry the registry where the extension is registered
	 */
	private static void initializeExtensionsRegistry(IExtensionRegistry registry)
	{
		IExtensionPoint point = registry.getExtensionPoint(EXTENSION_POINT_ID);
		if (point != null)
		{
			for (IExtension extension : point.getExtensions())
			{
				// Invalid extensions are skipped.
				if (extension.isValid())
				{
					extensionsRegistry.add(extension);
				}
			}
		}
	}
	
	/**
	 * Build handler extensions
	 */
	private static void buildExtension() 
	{
		for (IExtension extension : extensionsRegistry)
		{
			for (IConfigurationElement element : extension.getConfigurationElements())
			{
				if (element.getName().equals(ELEM_HANDLER))
				{
					Object current = null;
					try
					{
						current = element.createExecutableExtension(ATT_CLASS);
					}
					catch (CoreException e)
					{
						// On failure current stays null, so this element is skipped and the
						// remaining ones are still built.
						Activator.getDefault();
						Reporter.log("com.ralvelor.mcuxpresso.power.core", "Unable to create extension for " + extension, e); //$NON-NLS-1$ //$NON-NLS-2$
					}
					// Created objects that are not AbstractCurrentData are dropped without a log
					// entry.
					if (current instanceof AbstractCurrentData)
					{
						AbstractCurrentData handler = (AbstractCurrentData) current;
						extensions.add(handler);
					}
				}
			}
		}
	}
	
	/**
	 * Return the first current data handler
	 */
	public static AbstractCurrentData getCurrentData()
	{
		// Order follows the registry; with no handler registered this returns null.
		return extensions.isEmpty() ? null : extensions.get(0);
	}
}
